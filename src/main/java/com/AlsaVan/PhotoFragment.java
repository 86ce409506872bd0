/*
 * Shows the title bar over a local photo or video. The activity passes in the path, the type and
 * its handler, and this code shows the file name after the last slash. It always hides the share
 * button and shows the back button only when asked to. The path is copied into the static
 * GlobalInfo.CurrentLocalPreviewPhotoPath, and the share and delete actions read it from there
 * rather than from the field. Pressing back posts 1111 to the handler, and the activity that built
 * this fragment answers that by finishing.
 */
package com.AlsaVan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotix.wcmapp3.global.App.GlobalInfo;
import com.sollera.link720.R;

import java.io.File;
import java.io.IOException;

public class PhotoFragment extends Fragment {

	private Context mContext = null;
	private GLViewFragment  glFragment=null;
	private ImageView backButton = null;
	private Button shareButton = null;
	private TextView photoNameTextView = null;
	private RelativeLayout relativeLayout = null;

	private Bitmap bitmap;

	public PhotoFragment(){
	}

	private boolean showFullScreen=false;
	private String filepath="";
	private int fileType=0;
	private Handler mHandler=null;
	/**
	 * Used by the activity; the empty constructor leaves the path empty, the handler null and the
	 * back button hidden.
	 */
	@SuppressLint("ValidFragment")
	public PhotoFragment(GLViewFragment glFrag,String imgpath,int type,Handler h,boolean showBack){
		glFragment=glFrag;
		filepath=imgpath;
		mHandler=h;
		fileType=type;
		showBackBtn=showBack;
	}

	boolean showBackBtn=false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View v = inflater.inflate(R.layout.alsavan_fragment_photo, container, false);
        // The context comes from the parent container, and the dialog and popup are later built on
        // it.
        mContext = container.getContext();
		backButton = (ImageView) v.findViewById(R.id.left_button);
		shareButton = (Button) v.findViewById(R.id.local_photo_share_button);
		photoNameTextView = (TextView) v.findViewById(R.id.local_photo_name);
		relativeLayout = (RelativeLayout) v.findViewById(R.id.local_photo_top_bar);

		// Set here because the share and delete actions read the path from this static, not from
		// filepath.
		GlobalInfo.CurrentLocalPreviewPhotoPath = filepath;

		// lastIndexOf returns -1 when there is no slash, so the whole path is shown; "/a/b/c.jpg"
		// shows "c.jpg".
		int start = filepath.lastIndexOf("/");
		photoNameTextView.setText(filepath.substring(start+1));

		shareButton.setVisibility(View.GONE);//don't show share button
		backButton.setVisibility(showBackBtn?View.VISIBLE:View.GONE);

		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(mHandler!=null){
					// The activity's handler maps 1111 to finish(); with a null handler the button
					// does nothing.
					mHandler.sendEmptyMessage(1111);
				}
			}
		});

        return v;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		
		// The settings item is consumed here with no other action.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * The dialog can't be cancelled by back or an outside tap; the negative button, labeled
	 * delete, removes the file at the shared preview path if it exists.
	 */
	private void showDeleteEnsureDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

		builder.setCancelable(false);

		builder.setTitle(R.string.image_delete_des);

		builder.setNegativeButton(R.string.gallery_delete, new android.content.DialogInterface.OnClickListener() {



			public void onClick(DialogInterface dialog, int whichButton) {

				 String photoPath = GlobalInfo.CurrentLocalPreviewPhotoPath;
				  File file = new File(photoPath);
                  if(file.exists()){
                	  file.delete(); 
                  }
				 dialog.dismiss();
                 // After the delete it starts the shell input command twice with key event 4; an
                 // IOException from starting either is ignored.
                 Runtime runtime = Runtime.getRuntime();  
                 try {  
                     runtime.exec("input keyevent 4");  
                     runtime.exec("input keyevent 4");
                 } catch (IOException e) {}
			}

		});

		builder.setPositiveButton(R.string.gallery_cancel, new android.content.DialogInterface.OnClickListener() {



			public void onClick(DialogInterface dialog, int whichButton) {

				dialog.dismiss();

			}

		});

		builder.create().show();

	}

	/**
	 * Builds a new popup from the more_popup_dialog layout on each call and anchors it below the
	 * given view.
	 */
	private void showPopupWindows(View view) {

		// 加载popupWindow的布局文件
		LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = layoutInflater.inflate(R.layout.more_popup_dialog, null);
		PopupWindow popup = new PopupWindow(contentView,
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight();
		int w = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
		popup.setContentView(contentView);
		// A quarter of the display width plus 50 pixels: a 1080-pixel display gives 270 + 50 =
		// 320.
		popup.setWidth(w/4+50);
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.update();

		ColorDrawable dw = new ColorDrawable(0x0000000);
		popup.setBackgroundDrawable(dw);
		popup.setAnimationStyle(R.style.AnimationPreview); //设置动画

		contentView.findViewById(R.id.popup_share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String photoPath = GlobalInfo.CurrentLocalPreviewPhotoPath;
				Uri imageUri = Uri.fromFile(new File(photoPath));

				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
				// Type 0 is shared as an image and any other type as a video.
				shareIntent.setType((fileType==0)?"image/*":"video/*");
				startActivity(Intent.createChooser(shareIntent,mContext.getResources().getString(R.string.gallery_share_to)));
			}
		});

		contentView.findViewById(R.id.Local_photo_popup_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Deleting always goes through the confirmation dialog first.
				showDeleteEnsureDialog();
			}
		});

		if (!popup.isShowing()) {
			popup.showAsDropDown(view);
		} else {
			popup.dismiss();
		}
	}
}
