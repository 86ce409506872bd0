/*
 * Feeds a GridView with one cell per video path, each cell three quarters as tall as it is wide.
 * getView starts a ThumbnailTask only when a cell shows a new path. The adapter keeps the running
 * tasks in a set so cancelAllTasks can stop them. Each finished task removes itself and sets its
 * bitmap only if the cell still shows its path.
 */
package com.lannotix.wcmapp3.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.sollera.link720.R;

import java.util.HashSet;
import java.util.Set;

/**
 * A cell per video, a third of the screen wide. Each cell's imageView3 carries the video's path as
 * its tag and shows the video's thumbnail, loaded off the main thread.
 */
public class LocalVideoAdapter extends BaseAdapter {
    private Context mContext;
    private String[] videoPaths;
    private int itemWidth;
    private Set<ThumbnailTask> taskCollection = new HashSet<ThumbnailTask>();

    public LocalVideoAdapter(Context context, String[] videoPaths, GridView gridView, int screenWidth) {
        this.mContext = context;
        this.videoPaths = videoPaths;
        // Integer division: a 1080-pixel screen gives 360-pixel cells, which getView makes 270
        // pixels high.
        this.itemWidth = screenWidth / 3;
    }

    @Override
    public int getCount() {
        return videoPaths.length;
    }

    @Override
    public Object getItem(int position) {
        return videoPaths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Layout params are set only on freshly inflated views; recycled views keep the ones
            // they already have.
            view = LayoutInflater.from(mContext).inflate(R.layout.local_video_item, parent, false);
            view.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth * 3 / 4));
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView3);
        String path = videoPaths[position];
        // When a recycled cell comes back for the same path, the tag check skips reloading, so
        // scrolling does not restart its thumbnail.
        if (!path.equals(imageView.getTag())) {
            imageView.setTag(path);
            // Cleared so the previous video's thumbnail does not show while the new one loads.
            imageView.setImageDrawable(null);
            ThumbnailTask task = new ThumbnailTask(imageView, path);
            taskCollection.add(task);
            task.execute();
        }
        return view;
    }

    public void cancelAllTasks() {
        for (ThumbnailTask task : taskCollection) {
            // cancel(false) lets a running decode finish, but AsyncTask then calls onCancelled
            // instead of onPostExecute, so no bitmap is set.
            task.cancel(false);
        }
        // Cleared here because cancelled tasks never reach onPostExecute to remove themselves.
        taskCollection.clear();
    }

    private class ThumbnailTask extends AsyncTask<Void, Void, Bitmap> {
        private ImageView imageView;
        private String path;

        ThumbnailTask(ImageView imageView, String path) {
            this.imageView = imageView;
            this.path = path;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            // Returns null when the file cannot be decoded, and the cell then stays empty.
            return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread, like getView, so the set is only touched from one thread.
            taskCollection.remove(this);
            // A recycled cell may show another video by now.
            if (bitmap != null && path.equals(imageView.getTag())) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
