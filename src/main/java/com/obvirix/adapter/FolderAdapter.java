/*
 * Shows folders by name with a tinted icon; tapping the icon opens the folder's songs, and in
 * selection mode each row shows a toggle. Checked folders are kept in a set so a toggle's state
 * survives holder reuse, and each change is reported through FolderADCallBack. Binding styles the
 * row, wires both listeners and plays a scale animation the first time a higher position appears.
 * Removal by index or by path edits the list and notifies only the removed row.
 */
package com.obvirix.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvirix.common.AppLog;
import com.obvirix.common.Utils;
import com.obvirix.main.R;
import com.obvirix.model.Folder;
import com.obvirix.ui.activity.FolderActivityNew;

import java.util.ArrayList;
import java.util.HashSet;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<Folder> folder_ArrayList;
    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;
    public FolderADCallBack callBack;
    private int lastPosition = -1;
    public boolean isUnSelected = false;
    /**
     * Holds the folders whose toggles are checked; binding reads it to restore a recycled toggle's
     * state.
     */
    private final HashSet<Folder> checkedFolders = new HashSet<>();

    public FolderAdapter(Context context, ArrayList<Folder> folderList, FolderADCallBack callBack) {
        this.context = context;
        this.folder_ArrayList = folderList;
        imageLoader = ImageLoader.getInstance();
        // Each new adapter empties the shared ImageLoader memory and disk caches.
        imageLoader.clearMemoryCache();
        imageLoader.clearDiskCache();
        this.callBack = callBack;

        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        try {

            Folder folder = folder_ArrayList.get(i);
            String folderName = folder.getFolder_name();
            holder.tvFolderName.setText(folderName);

            holder.imgFolder.setColorFilter(Utils.SECONDARY_COLOR);
            holder.tvFolderName.setTextColor(Utils.TEXT_COLOR);
            DisplayMetrics dm = new DisplayMetrics();
            // context must be an Activity; any other context throws here, and the catch below logs
            // it and leaves the row only partly bound.
            Activity activity = (Activity) context;
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            AppLog.e("TAG", "folder path :: " + folder.getFolder_path());

            // Runs after the toggle has flipped, so isChecked is the new state; the set and the
            // callback are updated to match.
            holder.tobDeleteSong.setOnClickListener(view -> {
                if (holder.tobDeleteSong.isChecked()) {
                    isUnSelected = true;
                    checkedFolders.add(folder);
                    callBack.deleteFolder(i,folder,true);
                } else {
                    isUnSelected = false;
                    checkedFolders.remove(folder);
                    callBack.deleteFolder(i,folder,false);
                }
            });

            Drawable defaultRadButtonDrawable = holder.tobDeleteSong.getBackground();
            Drawable updatedRadBtnDrawable = Utils.setTint(defaultRadButtonDrawable, Utils.ICON_COLOR);
            holder.tobDeleteSong.setButtonDrawable(updatedRadBtnDrawable);
            // Assumes context is a FolderActivityNew; other activities throw on tap.
            holder.imgFolder.setOnClickListener(view -> ((FolderActivityNew) context).folderSongList(folder));
            setAnimation(holder.relSongLayout,i);
            if (folder.getShowRadioButton()) {
                holder.tobDeleteSong.setVisibility(View.VISIBLE);
                // The toggle is set from the set rather than left as recycled, so a reused holder
                // cannot show another folder's check.
                holder.tobDeleteSong.setChecked(checkedFolders.contains(folder));
            } else {
                holder.tobDeleteSong.setVisibility(View.GONE);
                holder.tobDeleteSong.setChecked(false);
                // Binding any row with its toggle hidden empties the whole set, which ends
                // selection for every folder.
                checkedFolders.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.e("foldr  adapter "," on bind view holder ------ "+e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return folder_ArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView tvFolderName;
        AppCompatImageView imgFolder;
        ConstraintLayout relSongLayout;
        ToggleButton tobDeleteSong;

        public ViewHolder(View v) {
            super(v);
            try {
                tvFolderName = v.findViewById(R.id.tvItemFolderName);
                imgFolder = v.findViewById(R.id.imgFolder);
                relSongLayout = v.findViewById(R.id.relSongLayout);
                imgFolder.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                tobDeleteSong = v.findViewById(R.id.tobDeleteSong);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface FolderADCallBack {
        void deleteFolder(int id, Folder tempFolder, boolean checked);
    }

    /**
     * position must be a valid index, or remove throws.
     */
    public void removeFolder(int position) {
        folder_ArrayList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Matches by folder path and removes only the first match; a folder with no match leaves the
     * list unchanged.
     */
    public void removeFolder(Folder tempFolder) {
        for (int i = 0; i < folder_ArrayList.size(); i++) {
            if (folder_ArrayList.get(i).getFolder_path().equals(tempFolder.getFolder_path())) {
                folder_ArrayList.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }
    /**
     * lastPosition only grows, so scrolling back up does not replay the animation, and a row
     * animates only when its position passes the highest seen so far.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_animation);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

}
