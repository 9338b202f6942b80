/*
 * Backs a ListView of playlists in one of two modes, chosen by playListType. Utils.PLAYLIST_POPUP
 * renders plain title rows; any other value renders full rows with a song count, a menu button and
 * a tap action. The menu dialog offers Rename and Delete. Delete asks for confirmation, then
 * removes the playlist's members and its row from MediaStore. Rename checks the new name against
 * the list, then calls PlaylistLoader. Both cast the context to PlaylistScreen to refresh it, so
 * full-row mode needs that screen as host.
 */
package com.obvirix.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvirix.common.AppLog;
import com.obvirix.common.CircleImageView;
import com.obvirix.common.ListPopupItem;
import com.obvirix.common.Utils;
import com.obvirix.dataloaders.PlaylistLoader;
import com.obvirix.main.PlaylistScreen;
import com.obvirix.main.R;
import com.obvirix.model.Playlist;

import java.util.ArrayList;
import java.util.List;

public class PlaylistAdapter extends BaseAdapter {
    private final List<Playlist> items;
    /**
     * Fixed at construction, so all rows of one adapter use the same layout and holder type, which
     * keeps the tag casts in getView consistent.
     */
    private final String playListType;
    private final Context context;
    private final LayoutInflater inflater;

    /**
     * Highest position animated so far. Starting at -1 makes position 0 animate on first display.
     */
    private int lastPosition = -1;
    private final DisplayImageOptions options;
    private final ImageLoader imageLoader;

    /**
     * Like the other adapters, it clears the shared ImageLoader caches on each construction before
     * building its cache options.
     */
    public PlaylistAdapter(List<Playlist> items, Context context, String paramPlayListType) {
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.playListType = paramPlayListType;

        imageLoader = ImageLoader.getInstance();
        // CLEAR IMAGE CACHE
        imageLoader.clearMemoryCache();
        imageLoader.clearDiskCache();

        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Playlist getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        // Every row reports id 0.
        return 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The mode check ignores case, so any capitalisation of the popup constant selects
        // title-only rows.
        if (playListType.equalsIgnoreCase(Utils.PLAYLIST_POPUP)) {

            PopupViewHolder holder;

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_list_popup, parent, false);
                holder = new PopupViewHolder();

                holder.popupMainLayout = convertView.findViewById(R.id.popupMainLayout);
                holder.tvTitle = convertView.findViewById(R.id.popupText);

                convertView.setTag(holder);
            } else {
                holder = (PopupViewHolder) convertView.getTag();
            }

            // Popup rows show only the name; no click listener is set here.
            final String title = items.get(position).getName();
            holder.tvTitle.setText(title);
            holder.tvTitle.setTextColor(Utils.TEXT_COLOR);

        } else {

            // Any failure while binding a full row is printed, and the row is returned filled as
            // far as binding got.
            try {
                PlayListViewHolder holder;

                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_playlist_layout, parent, false);
                    holder = new PlayListViewHolder();

                    holder.tvPlayListName = convertView.findViewById(R.id.tvItemPlayListName);
                    holder.tvSongCount = convertView.findViewById(R.id.tvItemSongCount);
                    holder.imgPlayList = convertView.findViewById(R.id.playListImage);
                    holder.imgMenu = convertView.findViewById(R.id.imgListMenu);
                    holder.relPlayListLayout = convertView.findViewById(R.id.relPlayListLayout);

                    // Renders the menu icon in a hardware layer.
                    holder.imgMenu.setLayerType(View.LAYER_TYPE_HARDWARE, null);

                    convertView.setTag(holder);
                } else {
                    holder = (PlayListViewHolder) convertView.getTag();
                }

                final Playlist playlist = items.get(position);
                String pTitle = playlist.getName();
                long id = playlist.getId();

                holder.tvPlayListName.setText(pTitle);
                holder.tvPlayListName.setTextColor(Utils.TEXT_COLOR);
                holder.imgMenu.setColorFilter(Utils.ICON_COLOR);
                // For example, a count of 12 is shown as "12 " followed by the strSongs text.
                holder.tvSongCount.setText(playlist.getSongCount() + " " + context.getString(R.string.strSongs));
                holder.tvSongCount.setTextColor(Utils.TEXT_COLOR);

                // Captures the list and this position, so the menu acts on whichever playlist sits
                // at that index when an action is chosen.
                holder.imgMenu.setOnClickListener(v -> showMenuDailog(items, position));
                // Captures this row's Playlist and its id at bind time for
                // PlaylistScreen.allTrackScreen.
                holder.relPlayListLayout.setOnClickListener(v -> ((PlaylistScreen) context).allTrackScreen(playlist, id));
                setAnimation(holder.relPlayListLayout, position);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return convertView;
    }

    /**
     * Animates a row only when it is deeper than any row shown before. If positions 0 to 7 are
     * bound, each one animates; scrolling back to 3 does not, and reaching 8 animates again.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated

        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_animation);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public static class PlayListViewHolder {
        AppCompatTextView tvPlayListName;
        AppCompatTextView tvSongCount;
        AppCompatImageView imgMenu;
        CircleImageView imgPlayList;
        RelativeLayout relPlayListLayout;
    }

    public static class PopupViewHolder {
        LinearLayout popupMainLayout;
        AppCompatTextView tvTitle;
    }

    /*==================== show menu dailog ================*/
    private void showMenuDailog(final List<Playlist> list, final int position) {
        try {

            // Order matters: the click handler treats index 0 as Rename and any other index as
            // Delete.
            List<ListPopupItem> items_ = new ArrayList<>();
            items_.add(new ListPopupItem("Rename", R.drawable.draw_edit));
            items_.add(new ListPopupItem("Delete", R.drawable.draw_delete));

            final Dialog dialog = new Dialog(context, R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated without a parent because the dialog becomes its owner through
            // setContentView.
            View view = inflater.inflate(R.layout.custom_menu_layout, null, false);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            TextView customTitle = dialog.findViewById(R.id.customTitle);
            customTitle.setVisibility(View.GONE);

            ListPopupWindowAdapter popupWindowAdapter = new ListPopupWindowAdapter(items_, context);
            ListView listView = dialog.findViewById(R.id.menuList);
            listView.setAdapter(popupWindowAdapter);
            listView.setOnItemClickListener((adapterView, itemView, which, rowId) -> {
                // The menu closes before the follow-up dialog opens, so the two are never shown at
                // once.
                dialog.dismiss();
                if (which == 0) {
                    renamePlayListTitleDialog(list, position);
                } else {
                    showDeleteDailog(position);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /* ===================== show delete confirmation dailog ====================== */
    private void showDeleteDailog(final int position) {

        // A confirmation dialog that can't be dismissed by back or outside taps; only its Yes and
        // No buttons close it.
        try {
            final Dialog dialog = new Dialog(context, R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.custom_settings_layout, null, false);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            LinearLayout customMainLayout = dialog.findViewById(R.id.customMainLayout);

            TextView customTitle = dialog.findViewById(R.id.customTitle);
            TextView customMsg = dialog.findViewById(R.id.customMsg);

            customTitle.setText(context.getString(R.string.strDelete));
            customMsg.setText(context.getString(R.string.strDeletePlayListMsg));

            Button customOkbtn = dialog.findViewById(R.id.customOkbtn);
            Button customCancelbtn = dialog.findViewById(R.id.customCancelbtn);

            customTitle.setTextColor(Utils.TEXT_COLOR);
            customMsg.setTextColor(Utils.TEXT_COLOR);
            customOkbtn.setTextColor(Utils.TEXT_COLOR);
            customCancelbtn.setTextColor(Utils.TEXT_COLOR);

            customOkbtn.setText(context.getString(R.string.strYes));
            customCancelbtn.setText(context.getString(R.string.strNo));

            // The id is read from items by position at the moment Yes is pressed.
            customOkbtn.setOnClickListener(v -> {
                dialog.dismiss();
                // DELETE PLAYLIST

                deletePlaylist(items.get(position).getId());
            });

            customCancelbtn.setOnClickListener(v -> dialog.dismiss());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /* ======================= DELETE PLAY LIST ======================== */
    private void deletePlaylist(long playlistId) {
        // Deletes in two steps on the "external" volume: first the member rows through the Members
        // URI for this id, whose result is not checked, then the playlist row matched by _ID.
        AppLog.e("Play list Adapter", "SELECTED PLAY LIST ID :" + playlistId);
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);

        resolver.delete(uri, null, null);

        AppLog.e("Play list Adapter", "URI :" + uri);
        String idKey = MediaStore.Audio.Playlists._ID;
        String[] selectionArgs = new String[]{playlistId + ""};

        // The return value is the number of playlist rows removed; 1 means exactly this playlist
        // went.
        int deleteId = resolver.delete(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, idKey + "=?", selectionArgs);
        AppLog.e("Play list Adapter", "DELETE ID :" + deleteId);

        AppLog.e("Play list Adapter", "WHERE VAL :" + deleteId);

        // On success the screen reloads its playlists, then this adapter redraws. Any other count,
        // such as 0 for an id that is no longer present, only shows the failure toast.
        if (deleteId == 1) {
            Utils.showToast(context, context.getString(R.string.strDeleted));
            // UPDATE MAIN PLAY LSIT
            ((PlaylistScreen) context).updatePlayList();
            // UPDATE PLAY LSIT
            notifyDataSetChanged();
        } else {
            Utils.showToast(context, context.getString(R.string.strUnableDelete));
        }
    }

    /**
     * Deletes by name. It looks up the id with getPlayListId, deletes member rows and then the
     * playlist row by _id, and toasts the name plus " Deleted" whatever the delete count.
     */
    private void deletePlaylist_(String name) {

        AppLog.e("TAG", "AAAAAAAAAAAAAAAAAAA  play list :: " + name);
        String playListId = getPlayListId(name);
        AppLog.e("TAG", "AAAAAAAAAAAAAAAAAAA  play list ID :: " + playListId);

        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external",
                Long.parseLong(name));

        resolver.delete(uri, null, null);

        String idKey = "_id";

        String[] list = new String[]{playListId};
        int deleteId = resolver.delete(
                MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                idKey + "=?", list); // REMOVE PLAY LIST
        AppLog.e("Play list Adapter", "AAAAAAAAAAAAAAAAAAA DELETE ID :" + deleteId);

        Toast.makeText(context, name + " Deleted", Toast.LENGTH_SHORT).show();

    }


    /**
     * Returns the _ID of the first playlist whose NAME equals the argument, as a string, or ""
     * when no playlist matches.
     */
    public String getPlayListId(String playListName) {
        Uri mUri = MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI;
        String[] selectionArgs = {playListName};
        String id = "";

        String[] projection = {MediaStore.Audio.Playlists._ID,
                MediaStore.Audio.Playlists.NAME};
        String selection = MediaStore.Audio.Playlists.NAME + "=?";
        Cursor cursor = context.getContentResolver().query(
                mUri, projection, selection, selectionArgs, null);
        // A fresh cursor sits before its first row, so moveToFirst is needed before reading the
        // id.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            id = cursor.getString(cursor
                    .getColumnIndex(MediaStore.Audio.Playlists._ID));
        }
        cursor.close();

        return id;

    }

    @SuppressLint("NotifyDataSetChanged")
    public void renamePlayListTitleDialog(final List<Playlist> playlist, final int paramID) {

        // Opens a dialog that cannot be cancelled, prefilled with the current name of
        // playlist.get(paramID); paramID is a list index, not a playlist id.
        try {

            final Dialog dialog = new Dialog(context, R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View mView = inflater.inflate(R.layout.create_playlist_layout, null, false);
            dialog.setContentView(mView);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            LinearLayout customMainLayout = dialog.findViewById(R.id.customMainLayout);
            TextView customTitle = dialog.findViewById(R.id.playListCustomTitle);
            customTitle.setText(context.getString(R.string.strRenamePlaylist));

            EditText editTextPlayListTitle = dialog.findViewById(R.id.edtCreatePlayListTitle);
            editTextPlayListTitle.setTextColor(Utils.TEXT_COLOR);
            editTextPlayListTitle.setHint(context.getString(R.string.strEditPlaylist));
            editTextPlayListTitle.setText(playlist.get(paramID).getName());

            Button customOkbtn = dialog.findViewById(R.id.playListCustomOkbtn);

            customTitle.setTextColor(Utils.TEXT_COLOR);
            customOkbtn.setTextColor(Utils.TEXT_COLOR);

            customOkbtn.setText(context.getString(R.string.strYes));

            customOkbtn.setOnClickListener(v -> {
                // The typed name is trimmed, so "Rock " and "Rock" count as the same.
                String playListText = editTextPlayListTitle.getText().toString().trim();
                boolean isExist = false;
                // Compares case-insensitively against every name in the list, including the
                // playlist being renamed. Entering "rock" for a playlist called "Rock", or leaving
                // the name as it is, therefore counts as existing.
                for (int i = 0; i < playlist.size(); i++) {
                    if (playListText.equalsIgnoreCase(playlist.get(i).getName())) {
                        isExist = true;
                        break;
                    }
                }
                // On a clash only a toast appears and the dialog stays open for another try.
                if (isExist) {
                    Utils.showToast(context, context.getString(R.string.strPlaylistExist));
                } else {
                    // PlaylistScreen reloads only when the loader reports success; the dialog
                    // closes either way.
                    boolean isRenamed = PlaylistLoader.renamePlayListName(context, playListText, playlist.get(paramID).getId());
                    if (isRenamed) {
                        ((PlaylistScreen) context).updatePlayList();
                    }
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
