/*
 * Builds and shows the app's themed dialogs: an auto-start notice, delete and mono-audio
 * confirmations, a ringtone settings prompt, two playlist pickers, playlist-name entry and a song
 * details card. Most methods share one static Dialog field. Each first dismisses whatever that
 * field holds if it is showing, then builds a fresh titleless Dialog in the customAlertDialog
 * style, colours its views from the Utils colour fields, sizes the window and shows it. The two
 * playlist pickers instead build a local BottomSheetDialog that never touches the shared field.
 * Button handlers run the caller's Runnable or listener and dismiss, in an order that differs per
 * method, and they read the static field at click time.
 */
package com.obvirix.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvirix.adapter.PlaylistAdapterNew;
import com.obvirix.database.DatabaseHelper;
import com.obvirix.dataloaders.PlaylistLoader;
import com.obvirix.main.R;
import com.obvirix.model.Playlist;
import com.obvirix.model.SongsDetailsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AppDialog {
    /**
     * Holds the most recent centre dialog built here. It starts null, is replaced on every call of
     * those methods and is never reset to null, so a dismissed dialog stays referenced until the
     * next call.
     */
    public static Dialog dialog;


    /**
     * Shows a non-cancelable notice with a single OK button. Pressing OK stores true under the
     * autoStartDialog preference key, dismisses, and only then runs onYesClick, so the flag is
     * already saved when the callback runs.
     */
    public static void showAutoStartDialog(Context mContext, Runnable onYesClick) {
        // Dismissing first keeps at most one dialog from the shared field on screen; the null
        // check covers the very first call.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(mContext, R.style.customAlertDialog);
        // Android requires requestWindowFeature before content is added, so this has to come
        // before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancel turned off, back press and outside touches do not close it, so OK is the
        // only way out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.auto_start_dialog);

        // First width is 85% of the screen width in pixels, e.g. 918 for a 1080-pixel screen; the
        // diagonal check further down sets the width again before show.
        int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // findViewById returns null when the layout lacks an id; these views are used unchecked,
        // so auto_start_dialog must contain every one of them.
        LinearLayout customMainLayout = dialog.findViewById(R.id.customMainLayout);
        TextView customTitle = dialog.findViewById(R.id.autoStartTitle);
        TextView customMsg = dialog.findViewById(R.id.autoStartMsg);
        customTitle.setText(mContext.getString(R.string.app_name));
        customMsg.setText(mContext.getString(R.string.autoStartMsg));
        Button customOKBtn = dialog.findViewById(R.id.autoStartOkbtn);
        customOKBtn.setText(mContext.getString(R.string.strOk));
        // Utils colours are read when the dialog is built, so a later colour change shows only in
        // dialogs built after it.
        customMainLayout.setBackgroundColor(Utils.PRIMARY_COLOR);
        customTitle.setTextColor(Utils.TEXT_COLOR);
        customMsg.setTextColor(Utils.TEXT_COLOR);
        customOKBtn.setTextColor(Utils.TEXT_COLOR);


        // The lambda reads the static field when clicked, so it dismisses whichever dialog the
        // field holds at that moment.
        customOKBtn.setOnClickListener(view -> {
            Utils.setBooleanToPref(mContext, mContext.getString(R.string.autoStartDialog), true);

            dialog.dismiss();
            onYesClick.run();
        });


        // Sizes the window by physical screen size. Pixel width and height are divided by their
        // dpi to get inches, and the diagonal follows from Pythagoras. Example: 1080 by 2340
        // pixels at 400 dpi gives 2.7 and 5.85 inches, a diagonal of about 6.44, so the
        // smaller-screen branch gives 85%, 918 pixels; screens of 7 inches or more get 70%.
        DisplayMetrics metrics = new DisplayMetrics();
        if (dialog.getWindow() != null) {
            dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // An int divided by a float gives float division, so fractional inches are kept.
            double yInch = metrics.heightPixels / metrics.ydpi;
            double xInch = metrics.widthPixels / metrics.xdpi;
            double diagonalInches = Math.sqrt(xInch * xInch + yInch * yInch);
            int w;
            if (diagonalInches >= 7.0) {
                w = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.70);
            } else {
                w = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.85);
            }
            // Height wraps the content; this call fixes the width actually used when the dialog
            // opens.
            dialog.getWindow().setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        dialog.show();

    }


    /**
     * Non-cancelable confirmation whose message is the title argument. Yes runs onYesClick and
     * then dismisses; No dismisses and then calls dialogCallback.onNoClick. Each button triggers
     * exactly one of the two callbacks.
     */
    public static void showDeleteDialogNew(Context mContext, String title, DeleteDialogCallBack dialogCallback, Runnable onYesClick) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(mContext,R.style.customAlertDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alert_dialog_delect_song);

        TextView dialogTitle = dialog.findViewById(R.id.tvDialogTitle);
        ConstraintLayout deleteLayout = dialog.findViewById(R.id.deleteLayout);
        ConstraintLayout deleteLayoutMain = dialog.findViewById(R.id.deleteLayoutMain);
        // Tint lists recolour the layouts' existing background drawables instead of replacing
        // them, so any shape defined in the layout is kept.
        deleteLayoutMain.setBackgroundTintList(ColorStateList.valueOf(Utils.PRIMARY_COLOR));
        deleteLayout.setBackgroundTintList(ColorStateList.valueOf(Utils.SECONDARY_COLOR));

        // The caller's text is shown as given; no resource lookup happens for it.
        dialogTitle.setText(title);
        dialogTitle.setTextColor(Utils.TEXT_COLOR);

        Button btnYes = dialog.findViewById(R.id.btnYes);
        Button btnNo = dialog.findViewById(R.id.btnNO);

        // Yes gets a filled rounded rectangle in the secondary colour with a 20-pixel radius (5 *
        // 4); No below gets only a 2-pixel outline in the same colour and radius.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Utils.SECONDARY_COLOR);
        gradientDrawable.setCornerRadius(5 * 4);
        btnYes.setBackgroundDrawable(gradientDrawable);
        btnYes.setTextColor(Utils.TEXT_COLOR);
        // onYesClick runs while the dialog is still showing; it is dismissed right after the
        // callback returns.
        btnYes.setOnClickListener(view -> {
            onYesClick.run();
            dialog.dismiss();

        });

        int basecolor = Color.parseColor("#555555");
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setStroke(2, Utils.SECONDARY_COLOR);
        gradientDrawable2.setCornerRadius(5 * 4);
        btnNo.setBackgroundDrawable(gradientDrawable2);
        btnNo.setTextColor(Utils.TEXT_COLOR);
        // The dialog is gone before onNoClick runs, so the callback may open another dialog
        // through this class.
        btnNo.setOnClickListener(view -> {
            dialog.dismiss();
            dialogCallback.onNoClick();
        });


        DisplayMetrics metrics = new DisplayMetrics();
        if (dialog.getWindow() != null) {
            dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            double yInch = metrics.heightPixels / metrics.ydpi;
            double xInch = metrics.widthPixels / metrics.xdpi;
            double diagonalInches = Math.sqrt(xInch * xInch + yInch * yInch);
            int w;
            if (diagonalInches >= 7.0) {
                w = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.70);
            } else {
                // Phones get 89% here instead of the 85% of the auto-start notice, e.g. 961 of
                // 1080 pixels.
                w = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.89);
            }
            dialog.getWindow().setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A transparent window background lets the tinted, rounded layout shapes show without the
        // window's own background behind them.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Mono-audio prompt on the shared settings layout. OK runs onYesClick before dismissing;
     * Cancel dismisses before running onCancelClick. Any exception while building is printed and
     * swallowed, so the caller gets no signal and the dialog may not appear.
     */
    public static void showMonoAudioDialog(Context mContext, Runnable onYesClick, Runnable onCancelClick) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Replaces the shared field, so a dialog opened earlier by this class no longer
            // receives dismissals from later clicks.
            dialog = new Dialog(mContext, R.style.customAlertDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_settings_layout);

            ConstraintLayout customMainLayout = dialog.findViewById(R.id.settingMainLayout);
            AppCompatTextView customTitle = dialog.findViewById(R.id.customTitle);
            AppCompatTextView customMsg = dialog.findViewById(R.id.customMsg);

            Button customOKBtn = dialog.findViewById(R.id.customOkbtn);
            Button customCancelBtn = dialog.findViewById(R.id.customCancelbtn);

            // One drawable gives the whole card a primary fill, a 2-pixel secondary border and
            // 45-pixel radii; the eight values are x and y radii for top-left, top-right,
            // bottom-right and bottom-left in that order.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(2, Utils.SECONDARY_COLOR);
            gradientDrawable.setColor(Utils.PRIMARY_COLOR);
            gradientDrawable.setCornerRadii(new float[]{5 * 9, 5 * 9, 5 * 9, 5 * 9, 5 * 9, 5 * 9, 5 * 9, 5 * 9});
            customMainLayout.setBackground(gradientDrawable);

            customTitle.setText(mContext.getString(R.string.strMonoAudioTitle));
            customMsg.setText(mContext.getString(R.string.strMonoAudioMsg));

            customTitle.setTextColor(Utils.TEXT_COLOR);
            customMsg.setTextColor(Utils.TEXT_COLOR);
            customOKBtn.setTextColor(Utils.TEXT_COLOR);
            customCancelBtn.setTextColor(Utils.TEXT_COLOR);

            // The callback runs before the dialog closes.
            customOKBtn.setOnClickListener(view -> {
                onYesClick.run();
                dialog.dismiss();
            });

            // The dialog closes before the cancel callback runs.
            customCancelBtn.setOnClickListener(view -> {
                dialog.dismiss();
                onCancelClick.run();
            });

            // No diagonal sizing runs here, so the width comes from the layout and the
            // customAlertDialog style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ringtone prompt using the same layout, card drawable and colours as the mono-audio prompt.
     * OK runs onYesClick and then dismisses; Cancel only dismisses and calls nothing back. Build
     * failures are printed and swallowed.
     */
    public static void showSettingsDialog(Context mContext, Runnable onYesClick) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = new Dialog(mContext, R.style.customAlertDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_settings_layout);

            ConstraintLayout customMainLayout = dialog.findViewById(R.id.settingMainLayout);

            AppCompatTextView customTitle = dialog.findViewById(R.id.customTitle);
            AppCompatTextView customMsg = dialog.findViewById(R.id.customMsg);

            customTitle.setText(mContext.getString(R.string.strSetRingtone));
            customMsg.setText(mContext.getString(R.string.strRingtoneMsg));
            Button customOKBtn = dialog.findViewById(R.id.customOkbtn);
            Button customCancelBtn = dialog.findViewById(R.id.customCancelbtn);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(2, Utils.SECONDARY_COLOR);
            gradientDrawable.setColor(Utils.PRIMARY_COLOR);
            gradientDrawable.setCornerRadii(new float[]{5 * 9, 5 * 9, 5 * 9, 5 * 9, 5 * 9, 5 * 9, 5 * 9, 5 * 9});
            customMainLayout.setBackground(gradientDrawable);

            customTitle.setTextColor(Utils.TEXT_COLOR);
            customMsg.setTextColor(Utils.TEXT_COLOR);

            customOKBtn.setTextColor(Utils.TEXT_COLOR);
            customCancelBtn.setTextColor(Utils.TEXT_COLOR);

            customOKBtn.setOnClickListener(view -> {
                onYesClick.run();
                dialog.dismiss();
            });
            // Cancel has no callback, so the caller cannot tell a cancel from the dialog simply
            // closing.
            customCancelBtn.setOnClickListener(view -> dialog.dismiss());

            DisplayMetrics metrics = new DisplayMetrics();
            if (dialog.getWindow() != null) {
                dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                double yInch = metrics.heightPixels / metrics.ydpi;
                double xInch = metrics.widthPixels / metrics.xdpi;
                double diagonalInches = Math.sqrt(xInch * xInch + yInch * yInch);
                int w;
                if (diagonalInches >= 7.0) {
                    w = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.70);
                } else {
                    w = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.89);
                }
                dialog.getWindow().setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Transparent window background so the rounded card drawable shows without the
            // window's own background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Bottom sheet for adding several songs at once. It collects the IDs of every song in songList
     * in order and, on a row tap, passes the row index, those IDs and the displayed list to
     * onItemClick before dismissing. Exceptions, such as a missing background layout, are printed
     * and the sheet is not shown.
     */
    public static void showPlayListBottomDialogMultipartAdd(Context mContext, ArrayList<SongsDetailsModel> songList, DatabaseHelper sqLiteDBHandler, OnYesClickListener onItemClick) {
        try {

            // getting all playlist list from database;
            List<Playlist> playList = sqLiteDBHandler.getAllPlaylists();

            // Placeholder entry for creating a new playlist
            Playlist playlistModel = new Playlist(-1L,"Create a new Playlist",-1);
            // Inserting at index 0 shifts every stored playlist down by one, so the position
            // handed to the listener indexes this list, with 0 as the placeholder row built from
            // -1 values. The list returned by getAllPlaylists must therefore support add.
            playList.add(0, playlistModel);

            // This local variable shadows the static field, so this sheet is not dismissed by the
            // centre dialogs and does not dismiss them.
            BottomSheetDialog dialog = new BottomSheetDialog(mContext,
                    R.style.MyTransparentBottomSheetDialogTheme);

            dialog.setContentView(R.layout.custom_menu_layout);

            // context menu title text
            TextView customTitle = dialog.findViewById(R.id.customTitle);

            // Title and cancel icon are null-checked, so the sheet still opens if the layout lacks
            // them; the two background layouts are used unchecked and must exist.
            if (customTitle != null) {
                customTitle.setText(mContext.getString(R.string.strAddToPlayList));
                customTitle.setTextColor(Utils.TEXT_COLOR);
            }

            AppCompatImageView imgCancel = dialog.findViewById(R.id.imgCancel);
            ConstraintLayout playlistItemLayoutBack = dialog.findViewById(R.id.playlistItemLayoutBack);
            ConstraintLayout playlistItemLayoutBackSecond = dialog.findViewById(R.id.playlistItemLayoutBackSecond);

            //cancel dialog
            if (imgCancel != null) {
                // Closing by the icon calls nothing back.
                imgCancel.setOnClickListener(v -> {
                    dialog.dismiss();
                });
                imgCancel.setColorFilter(Utils.ICON_COLOR);
            }


            // Example: three songs with IDs 12, 40 and 7 give {12, 40, 7}; an empty songList gives
            // an empty array and the sheet still opens.
            long[] songIds = new long[songList.size()];

            for (int i = 0; i < songList.size(); i++) {
                songIds[i] = songList.get(i).getID();
            }


            // The inner layout takes the primary colour and the outer one the secondary colour,
            // the same pairing as the single-song picker.
            playlistItemLayoutBackSecond.setBackgroundTintList(ColorStateList.valueOf(Utils.PRIMARY_COLOR));
            playlistItemLayoutBack.setBackgroundTintList(ColorStateList.valueOf(Utils.SECONDARY_COLOR));

            RecyclerView listMenu = dialog.findViewById(R.id.menuList);
            if (listMenu != null) {
                listMenu.setLayoutManager(new LinearLayoutManager(mContext));
                // The adapter shows the list including the placeholder. Only onItemClick is wired
                // to the caller; selectSong does nothing in this picker.
                PlaylistAdapterNew playlistAdapter = new PlaylistAdapterNew(playList, mContext, Utils.PLAYLIST_POPUP, new PlaylistAdapterNew.PlayListCallBack() {
                    @Override
                    public void onItemClick(int i) {
                        // The listener gets the same list object the adapter shows, so position
                        // maps straight to an entry, placeholder included.
                        onItemClick.onYesClick(i, songIds, playList);
                        dialog.dismiss();
                    }

                    @Override
                    public void selectSong(int i, Playlist playlistModel, int selectedCount, boolean isAdd) {

                    }
                }, Utils.PLAYLIST_SHOW_POPUP);
                listMenu.setAdapter(playlistAdapter);
                // Lets the list take part in nested scrolling inside the sheet.
                listMenu.setNestedScrollingEnabled(true);
            }
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows a bottom sheet listing the playlists created by the user
     * that are stored in the SQLite database.
     */

    public static void showPlayListDialogNew(Context mContext, SongsDetailsModel song, DatabaseHelper sqLiteDBHandler, OnYesClickListener onItemClick) {

        // Single-song version of the picker, with the same placeholder at index 0 and the same
        // listener contract. Unlike the multi-song method it has no try block, so a failure here
        // reaches the caller.
        AppLog.e("TAG", "onclick add to play list song :: ________");

        // getting all playlist list from database;
        List<Playlist> playList = sqLiteDBHandler.getAllPlaylists();

        // Placeholder entry for creating a new playlist
        Playlist playlistModel = new Playlist(-1L,"Create a new Playlist",-1);
        // Same shift as in the multi-song picker: stored playlists start at index 1.
        playList.add(0, playlistModel);

        BottomSheetDialog dialog = new BottomSheetDialog(mContext,
                R.style.MyTransparentBottomSheetDialogTheme);

        dialog.setContentView(R.layout.custom_menu_layout);

        // context menu title text
        TextView customTitle = dialog.findViewById(R.id.customTitle);
        ConstraintLayout playlistItemLayoutBack = dialog.findViewById(R.id.playlistItemLayoutBack);
        ConstraintLayout playlistItemLayoutBackSecond = dialog.findViewById(R.id.playlistItemLayoutBackSecond);

        AppCompatImageView imgCancel = dialog.findViewById(R.id.imgCancel);
        AppCompatImageView imgAddPlayList = dialog.findViewById(R.id.imgAddPlayList);

        // Both icons are tinted with the icon colour when present; the add icon gets no click
        // handler here.
        if (imgCancel != null) {
            imgCancel.setColorFilter(Utils.ICON_COLOR);
        }
        if (imgAddPlayList != null) {
            imgAddPlayList.setColorFilter(Utils.ICON_COLOR);
        }

        if (customTitle != null) {
            customTitle.setText(mContext.getString(R.string.strAddToPlayList));
            customTitle.setTextColor(Utils.TEXT_COLOR);
        }

        // These two layouts are dereferenced without a null check, so the layout must contain
        // both.
        playlistItemLayoutBackSecond.setBackgroundTintList(ColorStateList.valueOf(Utils.PRIMARY_COLOR));
        playlistItemLayoutBack.setBackgroundTintList(ColorStateList.valueOf(Utils.SECONDARY_COLOR));

        RecyclerView listMenu = dialog.findViewById(R.id.menuList);
        // A one-element array gives the listener the same long[] shape as the multi-song picker,
        // e.g. {55} for a song whose ID is 55.
        long[] songIds = {song.getID()};
        if (listMenu != null) {
            listMenu.setLayoutManager(new LinearLayoutManager(mContext));
            PlaylistAdapterNew playlistAdapter = new PlaylistAdapterNew(playList, mContext, Utils.PLAYLIST_POPUP, new PlaylistAdapterNew.PlayListCallBack() {
                @Override
                public void onItemClick(int i) {
                    // The callback runs first, then the sheet closes.
                    onItemClick.onYesClick(i, songIds, playList);
                    dialog.dismiss();
                }

                @Override
                public void selectSong(int i, Playlist playlistModel, int selectedCount, boolean isAdd) {

                }
            }, Utils.PLAYLIST_SHOW_POPUP);
            listMenu.setAdapter(playlistAdapter);
            listMenu.setNestedScrollingEnabled(true);
        }

        // Looks up the same cancel icon again before wiring its close click.
        imgCancel = dialog.findViewById(R.id.imgCancel);

        //cancel dialog
        if (imgCancel != null) {
            imgCancel.setOnClickListener(v -> {
                dialog.dismiss();
            });
        }
        // Only the local sheet is shown; the shared field keeps whatever centre dialog it held.
        dialog.show();

    }


    /**
     * Receives a row tap from either playlist picker: position indexes playList, where 0 is the
     * "Create a new Playlist" placeholder, and songIds holds the chosen song IDs in order.
     */
    public interface OnYesClickListener {
        void onYesClick(int position, long[] songIds, List<Playlist> playList);
    }

    /**
     * interface for NO click call back
     */

    public interface DeleteDialogCallBack {

        /**
         * Called only from the delete dialog's No button, after that dialog has been dismissed.
         */
        void onNoClick();
    }



    /**
     * create playlist using SQLite Database;
     */
    public static void createPlaylistMultipleSongUsingSQLLite(Context context, SongsDetailsModel songsDetailsModel, List<Playlist> playList, DatabaseHelper sqLiteDBHandler, ArrayList<SongsDetailsModel> songList, DatabaseHelper.AddDataInPlayListCallBack listContextual) {
        // Shows a name-entry dialog and, for a non-blank name not already in playList, hands the
        // name, the song, the song list, the database helper and listContextual to
        // PlaylistLoader.createMultiplePlaylistNew. Build failures are printed and swallowed; the
        // click handler runs later, outside this try, so its exceptions are not caught here.
        try {
            AppLog.e("DIALOG PLAYLIST SQLITE DATA :: ", "songs size :: " + songList.size() + " create playlist :: " + playList);
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            dialog = new Dialog(context,R.style.customAlertDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            // Non-cancelable, so only the OK button or the cancel icon closes it.
            dialog.setContentView(R.layout.create_playlist_layout);

            AppCompatTextView createPlayListTitle = dialog.findViewById(R.id.playListCustomTitle);
            createPlayListTitle.setText(context.getString(R.string.strCreateANewPlaylist));

            // This lookup and the ones after it are used without null checks, so
            // create_playlist_layout must contain each id.
            AppCompatEditText edtCreatePlayListTitle = dialog.findViewById(R.id.edtCreatePlayListTitle);
            edtCreatePlayListTitle.setTextColor(Utils.TEXT_COLOR);

            AppCompatButton playListOkBtn = dialog.findViewById(R.id.playListCustomOkbtn);
            AppCompatImageView imgCancel = dialog.findViewById(R.id.imgCancel);
            ConstraintLayout layoutPlaylistBackground = dialog.findViewById(R.id.layoutPlaylistBackground);
            ConstraintLayout layoutPlaylistBackgroundLayout = dialog.findViewById(R.id.layoutPlaylistBackgroundLayout);

            createPlayListTitle.setTextColor(Utils.TEXT_COLOR);
            // Hint colour is the text colour at half opacity when the text colour is opaque:
            // masking with 0x80ffffff keeps the RGB bits and only the top alpha bit, so 0xFF202020
            // becomes 0x80202020, while an alpha of 0x7F or below becomes fully transparent.
            int hintcolor = Utils.TEXT_COLOR;
            hintcolor = hintcolor & 0x80ffffff;
            edtCreatePlayListTitle.setHintTextColor(hintcolor);
            edtCreatePlayListTitle.setTextColor(Utils.TEXT_COLOR);

            playListOkBtn.setTextColor(Utils.TEXT_COLOR);
            imgCancel.setColorFilter(Utils.ICON_COLOR);


            // Tints the edit field's background, such as its underline, in the secondary colour.
            edtCreatePlayListTitle.setBackgroundTintList(ColorStateList.valueOf(Utils.SECONDARY_COLOR));

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Utils.SECONDARY_COLOR);
            // 30-pixel corner radius on the OK button's filled background.
            gradientDrawable.setCornerRadius(30);
            playListOkBtn.setBackgroundDrawable(gradientDrawable);
            layoutPlaylistBackground.setBackgroundTintList(ColorStateList.valueOf(Utils.PRIMARY_COLOR));
            layoutPlaylistBackgroundLayout.setBackgroundTintList(ColorStateList.valueOf(Utils.SECONDARY_COLOR));
            playListOkBtn.setOnClickListener(view -> {
                // The trimmed text must be non-empty; a blank name shows a toast and leaves the
                // dialog open. requireNonNull throws if the field returns null text.
                if (!Objects.requireNonNull(edtCreatePlayListTitle.getText()).toString().trim().isEmpty()) {
                    // The dialog closes before the duplicate check, so a duplicate name shows its
                    // toast with the dialog already gone.
                    if (dialog.isShowing())
                        dialog.dismiss();

                    String palyListNameTXT = edtCreatePlayListTitle.getText().toString().trim();

                    // Trimmed, case-insensitive comparison against the names in playList, e.g. "
                    // Rock " matches an existing "rock"; a null playlist name never matches. Only
                    // the list passed in is checked.
                    boolean isNamePresent = false;
                    for (int i = 0; i < playList.size(); i++) {
                        if (palyListNameTXT.equalsIgnoreCase(playList.get(i).getName())) {
                            isNamePresent = true;
                            break;
                        }
                    }
                    if (isNamePresent) {
                        Utils.showToast(context, context.getString(R.string.strPlaylistExist));
                    } else {
                        AppLog.e("DIALOG PLAYLIST SQLITE DATA :: ", "songs size second :: " + songList.size());
                        // Creation and the database work happen in PlaylistLoader; this method
                        // only validates the name.
                        PlaylistLoader.createMultiplePlaylistNew(context, palyListNameTXT, songsDetailsModel, songList, sqLiteDBHandler, listContextual);
                    }
                } else {
                    Utils.showToast(context, "Please enter playlist name");
                }
            });
            // The cancel icon closes without calling anything back.
            imgCancel.setOnClickListener(v -> dialog.dismiss());
            // Same diagonal sizing as the other centre dialogs: 70% of the width on screens of 7
            // inches or more, else 89%.
            DisplayMetrics metrics = new DisplayMetrics();
            if (dialog.getWindow() != null) {
                dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                double yInch = metrics.heightPixels / metrics.ydpi;
                double xInch = metrics.widthPixels / metrics.xdpi;
                double diagonalInches = Math.sqrt(xInch * xInch + yInch * yInch);
                int w;
                if (diagonalInches >= 7.0) {
                    w = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.70);
                } else {
                    w = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.89);
                }
                dialog.getWindow().setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creting play list using SQLite Database
     */
    public static void createPlayListUsingSQLite(Context context, SongsDetailsModel songsDetailsModel, List<Playlist> playList, DatabaseHelper sqLiteDBHandler) {
        // Single-song counterpart of createPlaylistMultipleSongUsingSQLLite: same dialog, colours
        // and validation, but a new name goes to PlaylistLoader.createPlaylistNew with only the
        // song and the database helper, and no completion callback is passed.
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
            // Replaces the shared field after dismissing any dialog it still shows, as the other
            // centre dialogs do.
            dialog = new Dialog(context,R.style.customAlertDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.create_playlist_layout);

            AppCompatTextView createPlayListTitle = dialog.findViewById(R.id.playListCustomTitle);
            createPlayListTitle.setText(context.getString(R.string.strCreateANewPlaylist));
            createPlayListTitle.setTextColor(Utils.TEXT_COLOR);

            AppCompatEditText edtCreatePlayListTitle = dialog.findViewById(R.id.edtCreatePlayListTitle);
            ConstraintLayout layoutPlaylistBackground = dialog.findViewById(R.id.layoutPlaylistBackground);
            ConstraintLayout layoutPlaylistBackgroundLayout = dialog.findViewById(R.id.layoutPlaylistBackgroundLayout);

            layoutPlaylistBackground.setBackgroundTintList(ColorStateList.valueOf(Utils.PRIMARY_COLOR));
            layoutPlaylistBackgroundLayout.setBackgroundTintList(ColorStateList.valueOf(Utils.SECONDARY_COLOR));

            AppCompatButton playListOkBtn = dialog.findViewById(R.id.playListCustomOkbtn);
            AppCompatImageView imgCancel = dialog.findViewById(R.id.imgCancel);

            playListOkBtn.setTextColor(Utils.TEXT_COLOR);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Utils.SECONDARY_COLOR);
            gradientDrawable.setCornerRadius(30);
            playListOkBtn.setBackgroundDrawable(gradientDrawable);
            // Same half-opacity hint derivation as the multi-song version.
            edtCreatePlayListTitle.setBackgroundTintList(ColorStateList.valueOf(Utils.SECONDARY_COLOR));
            int hintcolor = Utils.TEXT_COLOR;
            hintcolor = hintcolor & 0x80ffffff;
            edtCreatePlayListTitle.setHintTextColor(hintcolor);
            edtCreatePlayListTitle.setTextColor(Utils.TEXT_COLOR);

            // Same order as the multi-song version: blank text keeps the dialog open with a toast;
            // otherwise it closes first and then either warns about a duplicate or creates the
            // playlist.
            playListOkBtn.setOnClickListener(view -> {
                if (!Objects.requireNonNull(edtCreatePlayListTitle.getText()).toString().trim().isEmpty()) {
                    if (dialog.isShowing())
                        dialog.dismiss();

                    String palyListNameTXT = edtCreatePlayListTitle.getText().toString().trim();

                    boolean isNamePresent = false;
                    for (int i = 0; i < playList.size(); i++) {
                        // Case-insensitive match on the trimmed name, so "Chill" and "chill" count
                        // as the same playlist.
                        if (palyListNameTXT.equalsIgnoreCase(playList.get(i).getName())) {
                            isNamePresent = true;
                            break;
                        }
                    }
                    if (isNamePresent) {
                        Utils.showToast(context, context.getString(R.string.strPlaylistExist));
                    } else {
                        PlaylistLoader.createPlaylistNew(context, palyListNameTXT, songsDetailsModel, sqLiteDBHandler);
                    }
                } else {
                    Utils.showToast(context, "Please enter playlist name");
                }
            });
            imgCancel.setOnClickListener(v -> dialog.dismiss());

            imgCancel.setColorFilter(Utils.ICON_COLOR);

            DisplayMetrics metrics = new DisplayMetrics();
            if (dialog.getWindow() != null) {
                dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                double yInch = metrics.heightPixels / metrics.ydpi;
                double xInch = metrics.widthPixels / metrics.xdpi;
                double diagonalInches = Math.sqrt(xInch * xInch + yInch * yInch);
                int w;
                if (diagonalInches >= 7.0) {
                    w = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.70);
                } else {
                    w = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.89);
                }
                dialog.getWindow().setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Transparent window background so the tinted layouts show without the window's own
            // background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Shows a dialog which contains details of a song such as song name, artist name, path of song,
     * Size and Duration of Songs.
     *
     * @param mContext context
     * @param song     Contains song Object for which to display details.
     */
    public static void showSongDetailsInfoDialog(Context mContext, SongsDetailsModel song) {

        // Cancelable, unlike the other centre dialogs, so back press or an outside touch also
        // closes it. Everything runs inside the try, so a failing lookup or parse is printed and
        // nothing is shown.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = new Dialog(mContext,R.style.customAlertDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.alert_dialog_song_details);
            dialog.setCancelable(true);

            AppCompatTextView tvDialogTitle = dialog.findViewById(R.id.tvDialogTitle);
            ConstraintLayout songInfoBlurLayout = dialog.findViewById(R.id.songInfoBlurLayout);
            AppCompatTextView tvSongName = dialog.findViewById(R.id.tvSongName);
            AppCompatTextView tvArtistName = dialog.findViewById(R.id.tvArtistsName);
            AppCompatTextView songsPath = dialog.findViewById(R.id.tvsongPath);
            AppCompatTextView tvTotalDuration = dialog.findViewById(R.id.tvTotalDuration);
            AppCompatTextView tvTotalSize = dialog.findViewById(R.id.tvSongSize);
            AppCompatTextView tvDialogTitleSongName = dialog.findViewById(R.id.tvDialogTitleSongName);
            AppCompatTextView tvDialogTitleArtistName = dialog.findViewById(R.id.tvDialogTitleArtistName);
            AppCompatTextView tvDialogTitlePath = dialog.findViewById(R.id.tvDialogTitlePath);
            AppCompatTextView tvDialogTitleDuration = dialog.findViewById(R.id.tvDialogTitleDuration);
            AppCompatTextView tvDialogTitleSize = dialog.findViewById(R.id.tvDialogTitleSize);
            AppCompatButton ok = dialog.findViewById(R.id.tvOK);

            GradientDrawable gdFeed = new GradientDrawable();
            gdFeed.setColor(Utils.SECONDARY_COLOR);
            // The title strip gets 45-pixel radii on its top two corners only (the last four
            // values, bottom-right and bottom-left, are 0), so only its top edge is rounded,
            // matching the top of the card drawn below.
            gdFeed.setCornerRadii(new float[]{5 * 9, 5 * 9, 5 * 9, 5 * 9, 0, 0, 0, 0});
            tvDialogTitle.setBackgroundDrawable(gdFeed);
            tvDialogTitle.setTextColor(Utils.TEXT_COLOR);
            tvSongName.setTextColor(Utils.TEXT_COLOR);
            tvArtistName.setTextColor(Utils.TEXT_COLOR);
            songsPath.setTextColor(Utils.TEXT_COLOR);
            tvTotalDuration.setTextColor(Utils.TEXT_COLOR);
            tvTotalSize.setTextColor(Utils.TEXT_COLOR);
            ok.setTextColor(Utils.TEXT_COLOR);

            tvDialogTitleSongName.setTextColor(Utils.TEXT_COLOR);
            tvDialogTitleArtistName.setTextColor(Utils.TEXT_COLOR);
            tvDialogTitlePath.setTextColor(Utils.TEXT_COLOR);
            tvDialogTitleDuration.setTextColor(Utils.TEXT_COLOR);
            tvDialogTitleSize.setTextColor(Utils.TEXT_COLOR);

            // OK gets a filled secondary background with a 20-pixel radius; the card behind
            // everything gets the primary fill and a 2-pixel secondary border.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Utils.SECONDARY_COLOR);
            gradientDrawable.setCornerRadius(20);
            ok.setBackgroundDrawable(gradientDrawable);

            GradientDrawable gradientDrawable1 = new GradientDrawable();
            gradientDrawable1.setStroke(2, Utils.SECONDARY_COLOR);
            gradientDrawable1.setColor(Utils.PRIMARY_COLOR);
            gradientDrawable1.setCornerRadii(new float[]{5 * 9, 5 * 9, 5 * 9, 5 * 9, 5 * 9, 5 * 9, 5 * 9, 5 * 9});

            songInfoBlurLayout.setBackground(gradientDrawable1);
            // Duration is formatted by Utils from the song's duration; size is stored as a string
            // and parsed to long, so a non-numeric or null size throws here and the dialog is not
            // shown.
            String duration = Utils.getElapsedTimeHoursMinutesSecondsString(song.getDuration());
            String size = Utils.getFileSize(Long.parseLong(song.getSize()));

            // The path shown is the song's data path as stored in the model.
            tvSongName.setText(song.getTitle());
            tvArtistName.setText(song.getArtistName());
            songsPath.setText(song.getDataPath());
            tvTotalDuration.setText(duration);
            tvTotalSize.setText(size);

            // The isShowing check makes a repeated tap on OK do nothing.
            ok.setOnClickListener(view -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });

            // Same diagonal sizing rule as the other dialogs, with 89% on smaller screens.
            DisplayMetrics metrics = new DisplayMetrics();
            if (dialog.getWindow() != null) {
                dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                double yInch = metrics.heightPixels / metrics.ydpi;
                double xInch = metrics.widthPixels / metrics.xdpi;
                double diagonalInches = Math.sqrt(xInch * xInch + yInch * yInch);
                int w;
                if (diagonalInches >= 7.0) {
                    w = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.70);
                } else {
                    w = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.89);
                }
                dialog.getWindow().setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload with the same layout and song data that paints only the title background with
     * setBackgroundColor and leaves text colours and the other backgrounds to the layout. Failures
     * are printed and swallowed.
     */
    public static void showSongDetailsInfoDialog(Context mContext, SongsDetailsModel song, Activity activity, int currentPlayNext) {
try{
    AppLog.e(" showSongDetailsInfoDialog_","----------------------");

    if (dialog != null && dialog.isShowing()) {
        dialog.dismiss();
    }
    dialog = new Dialog(mContext,R.style.customAlertDialog);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Cancelable like the other details overload, so back press or an outside touch closes it.
    dialog.setCancelable(true);
    dialog.setContentView(R.layout.alert_dialog_song_details);

    AppCompatTextView tvDialogTitleSongName = dialog.findViewById(R.id.tvDialogTitleSongName);
    AppCompatTextView tvDialogTitleArtistName = dialog.findViewById(R.id.tvDialogTitleArtistName);
    AppCompatTextView tvDialogTitlePath = dialog.findViewById(R.id.tvDialogTitlePath);
    AppCompatTextView tvDialogTitleDuration = dialog.findViewById(R.id.tvDialogTitleDuration);
    AppCompatTextView tvDialogTitleSize = dialog.findViewById(R.id.tvDialogTitleSize);


    AppCompatTextView dialogTitle = dialog.findViewById(R.id.tvDialogTitle);
    AppCompatTextView tvSongName = dialog.findViewById(R.id.tvSongName);
    AppCompatTextView tvArtistName = dialog.findViewById(R.id.tvArtistsName);
    AppCompatTextView songsPath = dialog.findViewById(R.id.tvsongPath);
    AppCompatTextView tvTotalDuration = dialog.findViewById(R.id.tvTotalDuration);
    AppCompatTextView tvTotalSize = dialog.findViewById(R.id.tvSongSize);
    AppCompatTextView ok = dialog.findViewById(R.id.tvOK);

    // A plain colour fill, with no rounded-corner drawable as in the other overload.
    dialogTitle.setBackgroundColor(Utils.SECONDARY_COLOR);


    String duration = Utils.getElapsedTimeHoursMinutesSecondsString(song.getDuration());
    // Same parse as the other overload: size must be a numeric string, otherwise the catch below
    // swallows the failure before show.
    String size = Utils.getFileSize(Long.parseLong(song.getSize()));

    tvSongName.setText(song.getTitle());
    tvArtistName.setText(song.getArtistName());
    songsPath.setText(song.getDataPath());
    tvTotalDuration.setText(duration);
    tvTotalSize.setText(size);

    // Dismisses only if still showing, so a repeated tap is harmless.
    ok.setOnClickListener(view -> {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

    });

    // 70% of the screen width on screens of 7 inches or more, 89% otherwise.
    DisplayMetrics metrics = new DisplayMetrics();
    if (dialog.getWindow() != null) {
        dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double yInch = metrics.heightPixels / metrics.ydpi;
        double xInch = metrics.widthPixels / metrics.xdpi;
        double diagonalInches = Math.sqrt(xInch * xInch + yInch * yInch);
        int w;
        if (diagonalInches >= 7.0) {
            w = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.70);
        } else {
            w = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.89);
        }
        dialog.getWindow().setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // Transparent window background so only the layout's own backgrounds are visible.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.show();
    AppLog.e(" showSongDetailsInfoDialog_","++++++++++++++++++++");

}catch (Exception e){
    e.printStackTrace();
}


    }


}
