/*
 * Supplies ViewPager pages that each show one song's album art inside a card colored with the
 * primary color. instantiateItem inflates a page, starts an asynchronous Universal Image Loader
 * request for the art and adds the page to the container. It returns the page view itself as the
 * key that isViewFromObject compares and destroyItem removes. Replacing the list through
 * setSongsDetailsModelArrayList, together with getItemPosition, makes the pager rebuild every
 * page.
 */
package com.obvirix.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.obvirix.common.AppLog;
import com.obvirix.common.Utils;
import com.obvirix.main.R;
import com.obvirix.model.SongsDetailsModel;

import java.util.ArrayList;

public class SongPagerAdapter extends PagerAdapter {

    String TAG = this.getClass().getSimpleName();
    private LayoutInflater layoutInflater;
    Context context;
    /**
     * Held by reference; the page count follows its size.
     */
    private ArrayList<SongsDetailsModel> songsDetailsModelArrayList;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public SongPagerAdapter(Context context, ArrayList<SongsDetailsModel> songsDetailsModelArrayList) {
        try {
            this.context = context;
            this.songsDetailsModelArrayList = songsDetailsModelArrayList;
            this.layoutInflater = LayoutInflater.from(context);
            imageLoader = ImageLoader.getInstance();

            // Art is cached in memory and on disk, and EXIF orientation is respected.
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .build();

        } catch (Exception e) {
            AppLog.e(TAG, e.toString());
        }
    }

    /**
     * Swaps in a new list and notifies the pager; because getItemPosition reports every page as
     * gone, all pages are recreated.
     */
    public void setSongsDetailsModelArrayList(ArrayList<SongsDetailsModel> songsDetaillist) {
        this.songsDetailsModelArrayList = songsDetaillist;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View view = layoutInflater.inflate(R.layout.song_pager_item, container, false);

        SongImgHolder songImgHolder = new SongImgHolder();

        songImgHolder.imgSong = view.findViewById(R.id.mainScreenImgSongPreview);
        songImgHolder.songCardView = (CardView) view.findViewById(R.id.mainScreenImgCard);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);

        songImgHolder.songCardView.setCardBackgroundColor(Utils.PRIMARY_COLOR);

        SongsDetailsModel song = songsDetailsModelArrayList.get(position);

        if (songsDetailsModelArrayList.size() > 0) {
            // When Utils gives no URI, no request is made and the image view keeps whatever the
            // layout gives it.
            if (Utils.getAlbumArtUri(Utils.albumIdConvert(song.getAlbumID())) != null) {
                imageLoader.displayImage(Utils.getAlbumArtUri(Utils.albumIdConvert(song.getAlbumID())).toString(), songImgHolder.imgSong, options, new SimpleImageLoadingListener() {

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                        // On failure the generic music drawable is shown, tinted with
                        // SECONDARY_COLOR.
                        songImgHolder.imgSong.setImageResource(R.drawable.music);
                        songImgHolder.imgSong.setColorFilter(Utils.SECONDARY_COLOR);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    }

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }
                }, (s, view1, i, i1) -> {

                });
            }
        } else {
            songImgHolder.imgSong.setImageResource(R.drawable.music);
            songImgHolder.imgSong.setColorFilter(Utils.SECONDARY_COLOR);
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root of the inflated song_pager_item layout to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        return songsDetailsModelArrayList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager treat every existing page as removed on each data change,
        // so it destroys and re-creates pages instead of keeping stale art.
        return POSITION_NONE;
    }

    /**
     * Holds the two views of a page only while instantiateItem sets it up; it is not stored on the
     * view.
     */
    public static class SongImgHolder {

        public CardView songCardView;
        public AppCompatImageView imgSong;
    }
}
