/*
 * Extends the YouTube upload activity and adds no behaviour; onCreate only defers to the
 * superclass.
 */
package com.AlsaVan.Share;

import android.os.Bundle;

import com.velranex.youtubeupload.sdk.activity.UploadVideoActivity;

public class ShareYouTube extends UploadVideoActivity {

    private String tempRootPath = "";
    private String videoTitleName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
