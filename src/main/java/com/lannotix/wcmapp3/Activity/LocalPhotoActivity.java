/*
 * Shows one stored photo from a path passed in the launching intent, decoded at half resolution,
 * with its file name in a top bar that each tap on the image shows or hides. The path is also
 * copied into GlobalInfo.CurrentLocalPreviewPhotoPath, and the share and delete handlers read that
 * shared field rather than curPhotoPath. The share button opens a drop-down popup offering share
 * through a system chooser, or delete. Delete closes the popup, asks for confirmation, removes the
 * file and finishes the screen. The decoded bitmap lives as long as the screen and is recycled in
 * onDestroy.
 */
package com.lannotix.wcmapp3.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotix.wcmapp3.global.App.GlobalInfo;
import com.sollera.link720.R;

import java.io.File;

public class LocalPhotoActivity extends Activity {


    /**
     * Decoded image shown in imageView; this screen owns it and recycles it in onDestroy, so it
     * must not be drawn after that.
     */
    private Bitmap bitmap;

    private Context mContext;
    private String curPhotoPath;

    private ImageView imageView;
    private RelativeLayout relativeLayout;
    private Button shareButton;
    private TextView photoNameTextView;
    /**
     * True while the top bar is visible; the first tap makes it visible and each later tap flips
     * it.
     */
    private boolean showFullScreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_local_photo);
        imageView = (ImageView) findViewById(R.id.local_photo_view);
        shareButton = (Button) findViewById(R.id.local_photo_share_button);
        photoNameTextView =(TextView)findViewById(R.id.local_photo_name);
        relativeLayout = (RelativeLayout) findViewById(R.id.local_photo_top_bar);
        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        // The extras must carry "curfilePath": getExtras returns null when the intent has none, so
        // b.getString would throw here.
        curPhotoPath = b.getString("curfilePath");
        // The popup's share and delete actions read this global, not curPhotoPath, so it has to be
        // set before the popup can open.
        GlobalInfo.CurrentLocalPreviewPhotoPath = curPhotoPath;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 halves each side, so a 4000x3000 photo decodes to 2000x1500, a
        // quarter of the pixels and memory.
        options.inSampleSize = 2;
        bitmap = BitmapFactory.decodeFile(curPhotoPath, options);
        imageView.setImageBitmap(bitmap);
        //for show file path
        int start = curPhotoPath.lastIndexOf("/");
        // For "/sdcard/a.jpg" start is 7 and the label is "a.jpg"; with no slash lastIndexOf gives
        // -1, so start + 1 is 0 and the whole path shows.
        photoNameTextView.setText(curPhotoPath.substring(start + 1));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!showFullScreen) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    showFullScreen = true;
                } else {
                    relativeLayout.setVisibility(View.GONE);
                    showFullScreen = false;
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindows(shareButton);

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips a failed decode (null) and an already recycled bitmap; recycling frees the pixel
        // memory now instead of waiting for collection.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.local_photo, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a confirmation dialog that cannot be cancelled by back or an outside touch. The
     * negative button is labelled delete and the positive one cancel. Delete removes the file only
     * if it exists, ignores delete's result, and finishes the screen either way.
     */
    private void showDeleteEnsureDialog() {
        AlertDialog.Builder deleteEnsureDialog = new AlertDialog.Builder(mContext);
        deleteEnsureDialog.setCancelable(false);
        deleteEnsureDialog.setTitle(R.string.image_delete_des);
        deleteEnsureDialog.setNegativeButton(R.string.gallery_delete, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String photoPath = GlobalInfo.CurrentLocalPreviewPhotoPath;
                File file = new File(photoPath);
                if (file.exists()) {
                    file.delete();
                }
                finish();

            }
        });
        deleteEnsureDialog.setPositiveButton(R.string.gallery_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        deleteEnsureDialog.create().show();
    }
    private void showPopupWindows(View view) {
        LayoutInflater layoutInflater
                = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View conentView = layoutInflater.inflate(R.layout.more_popup_dialog, null);
        final PopupWindow popupWindow = new PopupWindow(conentView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,true);

        int h = ((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight();
        // The popup is a quarter of the display width plus 50 pixels, so a 1080-pixel-wide display
        // gives 270 + 50 = 320.
        int w = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
        // 设置SelectPicPopupWindow的View
        popupWindow.setContentView(conentView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        popupWindow.setWidth(w / 4 + 50);
        // 设置SelectPicPopupWindow弹出窗体的高
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // Colour 0 gives a fully transparent background; a background drawable lets outside
        // touches and back dismiss the popup.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.AnimationPreview);
        conentView.findViewById(R.id.popup_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String photoPath = GlobalInfo.CurrentLocalPreviewPhotoPath;
                Uri imageUri = Uri.fromFile(new File(photoPath));
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.setType("image/*");
                startActivity(Intent.createChooser(shareIntent, mContext.getResources().getString(R.string.gallery_share_to)));

            }
        });
        conentView.findViewById(R.id.Local_photo_popup_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes, so it is not left showing when the screen finishes.
                popupWindow.dismiss();
                // The dialog is built on mContext, the activity, so it does not depend on the
                // popup that was just dismissed.
                showDeleteEnsureDialog();

            }
        });

        // 显示窗口
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(view);
        } else {
            popupWindow.dismiss();
        }
    }
}
