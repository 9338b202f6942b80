/*
 * Gathers the app's shared static state and helper routines: theme colors, repeat and shuffle
 * flags, screen tags and request codes live in public static fields that other classes read and
 * write directly. Most helpers read or write one private SharedPreferences file named after the
 * app_name string, while the last played song is stored as Gson JSON in a second file. The theme
 * color fields stay 0 until colorInitChange loads them from preferences, so it must run before
 * anything that paints with them, such as the album art failure tint. The other helpers query the
 * MediaStore for song paths, album art and media IDs, tint or blur images, format durations and
 * file sizes, share a track, set the ringtone and check API levels.
 */
package com.obvirix.common;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.obvirix.main.AllTracksScreen;
import com.obvirix.main.R;
import com.obvirix.model.SongsDetailsModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DecimalFormat;
import java.util.Objects;

public class Utils {

    public static final int REQUEST_APP_SETTINGS = 111;
    public static final int WRITE_EXTERNAL_STORAGE_PERMISSION = 200;
    public static final int NOTIFICATION_PERMISSION = 300;
    /**
     * A single LiveData shared by every caller, so any observer sees each progress value posted by
     * any class.
     */
    public static MutableLiveData<Integer> progressValue = new MutableLiveData<>();

    /**
     * Holds the active repeat mode and should be one of the three values below; it starts at 0,
     * which matches REPEAT_MODE_OFF.
     */
    public static int REPEAT_MODE = 0;
    public static int REPEAT_MODE_OFF = 0;
    public static int REPEAT_MODE_ONE = 1;
    public static int REPEAT_MODE_ALL = 2;

    /**
     * The four theme colors are packed ARGB ints and stay 0 (fully transparent) until
     * colorInitChange fills them in.
     */
    public static int TEXT_COLOR = 0;
    public static int ICON_COLOR = 0;
    public static int PRIMARY_COLOR = 0;
    public static int SECONDARY_COLOR = 0;
    /**
     * Empty until a screen assigns one of the tag strings below.
     */
    public static String CURRENT_SCREEN="";
    public static String ALL_TRACKS_SCREEN="ALL_TRACKS";
    public static String FAVORITES_SCREEN="FAVORITES_SCREEN";
    /**
     * Shares its value with ALL_TRACKS_SCREEN, so a string comparison against CURRENT_SCREEN
     * cannot tell the two apart.
     */
    public static String ALL_NEW_TRACKS_SCREEN="ALL_TRACKS";
    public static String ALBUM_SCREEN="ALBUM_TRACKS";
    /**
     * Shares its value with ALBUM_SCREEN, so a string comparison cannot tell the two apart.
     */
    public static String NEW_MAIN_ACTIVITY="ALBUM_TRACKS";
    public static String ALBUM_SONG_SCREEN="ALBUM_SONG_TRACKS";
    public static String SEARCH_SONG_SCREEN="SEARCH_SCREEN";
    public static String GENERIC_SONG_SCREEN="GENERIC_SCREEN";
    public static String IS_EQUALIZER_ON_OFF="IS_EQUALIZER_ON_OFF";
    public static String SLEEP_HOURS="SLEEP_HOURS";
    public static String SLEEP_MINT="SLEEP_MINT";
    public static String SLEEP_TIME="SLEEP_TIME";
    public static String IS_EIGHT_D_ON_OFF="IS_EIGHT_D_ON_OFF";
    public static String IS_SOUND_ON_OFF="IS_SOUND_ON_OFF";
    /**
     * Also used as the preference key for the saved volume in setVolumeToPref and getVolumeToPref.
     */
    public static String SOUND_VALUE="SOUND_VALUE";
    public static String VS_SETTING="VS_SETTING";
    public static String EQ_SETTING="EQ_SETTING";
    public static String BASS_SETTING="BASS_SETTING";
    public static String IS_EQUALIZER_ON_OFF_FIRST_TIME="IS_EQUALIZER_ON_OFF_FIRST_TIME";

    public static String PLAYLIST_SONG_SCREEN="PLAYLISTS_SONG_SCREEN";
    public static String PLAYLIST_LIST_SCREEN="PLAYLISTS_LIST_SCREEN";
    public static Boolean LOCK_SCREEN_SHOW=false;

    public static int THEME_REQUEST_CODE=199 ;
    public static int THEME_COLOR_CHANGED=200 ;
    public static int THEME_ADDED=201 ;
    public static boolean shuffle = false;
    public static boolean eightDSong = false;
    public static boolean next = false;
    public static boolean previous = false;
    public static boolean isShuffleListChanged = false;

    public static String PLAYLIST_POPUP="PLAYLIST_POPUP";
    public static int PLAYLIST_SHOW_POPUP=1;
    public static int PLAYLIST_LIST_ITEM=2;

    /**
     * DrawableCompat.wrap may return a different object from the one passed in, so callers must
     * use the returned drawable; the tint is set only on that wrapper.
     */
    public static Drawable setTint(Drawable d, int color) {
        Drawable wrappedDrawable = DrawableCompat.wrap(d);
        DrawableCompat.setTint(wrappedDrawable, color);
        return wrappedDrawable;
    }

    public static void changeDrawableColor(Context context , int id,int newColor) {
        // requireNonNull throws if the resource id does not resolve to a drawable; mutate() gives
        // this drawable its own state, so the SRC_IN filter does not spread to other drawables
        // loaded from the same resource.
        Drawable mDrawable = Objects.requireNonNull(ContextCompat.getDrawable(context, id)).mutate();
        // SRC_IN keeps only the drawable's alpha shape and fills it with newColor.
        mDrawable.setColorFilter(new PorterDuffColorFilter(newColor, PorterDuff.Mode.SRC_IN));
    }

    public static String getStringFromPref(Context context, String key, String defaultText) {
        // Every int, string, boolean and long helper shares one preferences file named after the
        // app_name string, so keys must be unique across all of them.
        SharedPreferences prf = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return prf.getString(key, defaultText);
    }

    /**
     * Write helpers swallow any exception and only print it, so a failed write shows up only in
     * the log.
     */
    public static void setStringToPref(Context context, String key, String value) {
        try {
            SharedPreferences prf = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prf.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setIntToPref(Context context, String key, int value) {
        try {
            SharedPreferences prf = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prf.edit();
            editor.putInt(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The default comes back both when the key is missing and when nothing has been saved yet.
     */
    public static int getIntFromPref(Context context, String key, int defaultID) {
        SharedPreferences prf = context.getSharedPreferences(context.getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
        return prf.getInt(key, defaultID);
    }

    public static Boolean getBooleanFromPref(Context context, String key, boolean defaultText) {
        SharedPreferences prf = context.getSharedPreferences(context.getResources()
                .getString(R.string.app_name), Context.MODE_PRIVATE);
        return prf.getBoolean(key, defaultText);
    }

    public static long getLongFromPref(Context context, String key, long defaultText) {
        SharedPreferences prf = context.getSharedPreferences(context.getResources()
                .getString(R.string.app_name), Context.MODE_PRIVATE);
        return prf.getLong(key, defaultText);
    }

    public static void setBooleanToPref(Context context, String key, Boolean value) {
        try {
            SharedPreferences prf = context.getSharedPreferences(context.getResources()
                    .getString(R.string.app_name), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prf.edit();
            editor.putBoolean(key, value);
            // apply queues the write in the background, and commit then writes the same editor
            // synchronously before returning.
            editor.apply();
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setLongToPref(Context context, String key, long value) {
        try {
            SharedPreferences prf = context.getSharedPreferences(context.getResources()
                    .getString(R.string.app_name), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prf.edit();
            editor.putLong(key, value);
            editor.apply();
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stored in a separate preferences file named by the lastsongdetails string, as Gson JSON
     * under the key taken from the last_song string resource.
     */
    public static void setLastSongToPref(Context context, SongsDetailsModel songsDetailsModel) {
        try {
            SharedPreferences prf = context.getSharedPreferences(context.getResources().
                    getString(R.string.lastsongdetails), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prf.edit();
            Gson gson = new Gson();
            String json = gson.toJson(songsDetailsModel);
            editor.putString(context.getString(R.string.last_song), json);
            editor.apply();
        } catch (Exception e) {
            AppLog.e("Utils ", e.toString());
        }
    }

    public static SongsDetailsModel getLastSongToPref(Context context) {
        SharedPreferences prf = context.getSharedPreferences(context.getResources().
                getString(R.string.lastsongdetails), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // With the empty default, Gson returns null when no JSON is stored, so callers must handle
        // a null song.
        String json = prf.getString("LAST_SONG", "");
        return gson.fromJson(json, SongsDetailsModel.class);
    }

    public static void setVolumeToPref(Context context, int volume) {
        SharedPreferences prf = context.getSharedPreferences(context.getResources().
                getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prf.edit();
        editor.putInt(SOUND_VALUE, volume);
        editor.apply();
    }

    public static int getVolumeToPref(Context context) {
        SharedPreferences prf = context.getSharedPreferences(context.getResources()
                .getString(R.string.app_name), Context.MODE_PRIVATE);
        // Returns 0 when no volume has been saved.
        return prf.getInt(SOUND_VALUE,0);
    }

    /**
     * duration is in milliseconds. For example 3,725,000 becomes 3725 s, giving seconds 05,
     * minutes (3725 % 3600) / 60 = 02 and hours 01, so "01:02:05". 185,000 has zero hours and
     * gives "03:05".
     */
    public static String getElapsedTimeHoursMinutesSecondsString(int duration) {
        String secondsString;
        String minutesString;
        String hoursString;
        // Builds the pattern "%02d", which pads each field to two digits.
        String format = String.format("%%0%dd", 2);
        duration = duration / 1000;
        secondsString = String.format(format, duration % 60);
        minutesString = String.format(format, (duration % 3600) / 60);
        hoursString = String.format(format, duration / 3600);
        return hoursString.equals("00")
                ? minutesString + ":" + secondsString
                : hoursString + ":" + minutesString + ":" + secondsString;
    }

    /**
     * Appends albumId to the MediaStore album art base URI; the URI is built locally and says
     * nothing about whether art exists.
     */
    public static Uri getAlbumArtUri(long albumId) {
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }

    public static void albumArtDisplay(long albumId, ImageView albumCoverImageView, Context context) {
        try {
            if (Utils.getAlbumArtUri(albumId) != null) {
                // Glide shows the blank song image while loading; the listener only adjusts the
                // color filter, and both callbacks return false so Glide still applies its usual
                // result to the view.
                Glide.with(context).load(Utils.getAlbumArtUri(albumId)).placeholder(R.drawable.img_song_blank_new).
                        listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // On failure the placeholder stays visible, and SRC_ATOP paints it
                                // in the current SECONDARY_COLOR theme color.
                                albumCoverImageView.setColorFilter(SECONDARY_COLOR, android.graphics.PorterDuff.Mode.SRC_ATOP);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Clears a tint left over from an earlier failed load in the same
                                // view, so real artwork shows in its own colors.
                                albumCoverImageView.clearColorFilter();
                                return false;
                            }
                        })
                        .into(albumCoverImageView);
            }
        } catch (Exception e) {
            // Any error is only logged and the view keeps whatever it last showed.
            AppLog.e("Utils ", "Album Art Display Error: " + e);
        }
    }

    /**
     * inSampleSize shrinks the image before blurring, e.g. 4 yields a quarter of the width and
     * height, which makes the blur cheaper.
     */
    public static Drawable createBlurredImageFromBitmap(Bitmap bitmap, Context context, int inSampleSize) {
        RenderScript rs = RenderScript.create(context);
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Re-encoding to JPEG at quality 100 and decoding again is what lets BitmapFactory apply
        // inSampleSize to an already decoded bitmap; any alpha channel is lost here.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArray), null, options);

        // The output allocation copies the input's type, so the blurred pixels have the same size
        // and format as the decoded bitmap.
        Allocation input = Allocation.createFromBitmap(rs, bitmap);
        Allocation output = Allocation.createTyped(rs, input.getType());
        //Intrinsic Gaussian blur filter
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25; 3 gives a light blur.
        theIntrinsic.setRadius(3f);
        theIntrinsic.setInput(input);
        theIntrinsic.forEach(output);
        // The result overwrites the downsampled bitmap, and the RenderScript objects are then
        // released so native memory is freed.
        output.copyTo(bitmap);
        input.destroy();
        output.destroy();
        theIntrinsic.destroy();
        rs.destroy();

        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Each color is saved as a decimal int string such as "-1" for white. An empty value falls
     * back to the default, and a non-empty value that is not an integer makes Integer.parseInt
     * throw NumberFormatException.
     */
    public static void colorInitChange(Context context){
        AppLog.e("ROAR MUSIC","color int change");
        String colorStr = Utils.getStringFromPref(context,context.getString
                (R.string.strTextColor),"");
        String iconColorStr = Utils.getStringFromPref(context,context.getString
                (R.string.strIconColor),"");
        String secondaryColorStr = Utils.getStringFromPref(context,context.getString
                (R.string.strsScondaryColor),"");
        String primaryColorStr = Utils.getStringFromPref(context,context.getString
                (R.string.strPrimaryColor),"");
        if (!colorStr.equalsIgnoreCase("")){
            TEXT_COLOR = Integer.parseInt(colorStr);
        }else{
            // Empty means no color has been chosen yet, so white text is the default.
            TEXT_COLOR = Color.parseColor("#FFFFFF");
            AppLog.e("ContentValues", "user first time ----------");
        }

        if (!iconColorStr.equalsIgnoreCase("")){
            ICON_COLOR = Integer.parseInt(iconColorStr);
        }else{
            ICON_COLOR = Color.parseColor("#FFFFFF");
        }

        if (!secondaryColorStr.equalsIgnoreCase("")){
            SECONDARY_COLOR = Integer.parseInt(secondaryColorStr);
        }else{
            // Default accent color, also used by albumArtDisplay to tint failed album art.
            SECONDARY_COLOR = Color.parseColor("#F48773");
        }

        if (!primaryColorStr.equalsIgnoreCase("")){
            PRIMARY_COLOR = Integer.parseInt(primaryColorStr);
        }else{
            PRIMARY_COLOR = Color.parseColor("#172A38");
        }
    }

    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToastColorChanged(Context context, String message){
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Does nothing when the MediaStore gives no path for the id; every failure, including a
     * missing file provider or no app to handle the chooser, is caught and only printed.
     */
    public static void shareTrack(Context context, long id) {
        try {
            final String path = Utils.getSongPathFull(context, id);
            if (path != null) {
                final File file = new File(path);
                final Intent intent = new Intent(Intent.ACTION_SEND);
                Uri uri;
                // From API 24 a content URI comes from FileProvider. The authority must match the
                // provider declared as package name plus ".file_provider", or getUriForFile
                // throws.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context,
                            context.getApplicationContext().getPackageName() +
                                    ".file_provider", file);
                } else {
                    // Below API 24 a plain file URI is passed directly to the receiving app.
                    uri = Uri.parse("file://" + file.getAbsolutePath());
                }

                intent.setType("audio/*");
                intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
                intent.addFlags(
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(intent, "Share"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the DATA column, the file path, of the audio row with this _ID, or null when the
     * resolver returns no cursor.
     */
    public static String getSongPathFull(Context context, long id) {
        final String[] projection = new String[]{
                android.provider.MediaStore.Audio.AudioColumns._ID,
                android.provider.MediaStore.Audio.AudioColumns.DATA,
                android.provider.MediaStore.Audio.AudioColumns.ALBUM_ID,};
        final String whereVal = "" + id;
        // The id is a long formatted into the clause, so only digits and a minus sign can enter
        // the SQL.
        final String where = android.provider.MediaStore.Audio.AudioColumns._ID + " IN (" + whereVal + ")";
        final Cursor cursor = context.getContentResolver().query(
                android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, where,
                null, null);
        if (cursor == null) {
            return null;
        }
        final String path;
        try {
            cursor.moveToFirst();
            // Index 1 is DATA because of the projection order above; the finally block closes the
            // cursor even if reading throws.
            path = cursor.getString(1);
        } finally {
            cursor.close();
        }
        return path;
    }

    /**
     * Looks up the album art URI of the given music file in the media store.
     * Returns Uri.EMPTY when the file is not found.
     */
    public static Uri getArtUriFromMusicFile(Context context, File musicFile) {

        long albumId;
        Cursor cursor;

        ContentResolver contentResolver = context.getContentResolver();
        Uri allSongsUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Audio.AudioColumns.ALBUM_ID};
        // Only rows flagged as music whose stored path equals the file's absolute path match; the
        // path is bound as an argument instead of being concatenated.
        String selection = MediaStore.Audio.AudioColumns.IS_MUSIC + "=1"
                + " AND "
                + MediaStore.Audio.Media.DATA + " = ?";
        String[] selectionArgs = {musicFile.getAbsolutePath()};

        cursor = contentResolver.query(allSongsUri, projection, selection, selectionArgs, null);

        AppLog.d("ContentValues","Cursor count:" + (cursor != null ? cursor.getCount() : 0));

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // Takes the first match; the album id is appended to the album art base URI the same
            // way getAlbumArtUri does.
            albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID));
            Uri sArtworkUri = Uri
                    .parse("content://media/external/audio/albumart");
            Uri albumArtworkUri = ContentUris.withAppendedId(sArtworkUri, albumId);
            cursor.close();
            return albumArtworkUri;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return Uri.EMPTY;
        }
    }

    /**
     * Widens Integer or Long album ids to long, e.g. Integer 42 becomes 42L. Any other type, and
     * null, gives 0.
     */
    public static long albumIdConvert(Object o) {
        if (o instanceof Integer) {
            return Long.parseLong(Integer.toString((Integer) o));
        } else if (o instanceof Long) {
            return (Long) o;
        }
        return 0;
    }

    /**
     * Looks the path up in the MediaStore Files table of the external volume and returns its _ID,
     * or 0 when nothing matches or no cursor comes back.
     */
    public static long getFilePathToMediaID(String songPath, Context context)
    {
        long id = 0;
        ContentResolver cr = context.getContentResolver();

        Uri uri = MediaStore.Files.getContentUri("external");

        // Images.Media.DATA is the same path column shared by all MediaStore tables, so it also
        // matches audio rows in the Files table.
        String selection = MediaStore.Images.Media.DATA;

// Select columns
        final String[] projection = {
                MediaStore.Audio.Media._ID
        };

// Query where field = ?
        final String whereClause = selection + "=?";

        final String[] selectionArgs = new String[]
                { songPath };

// Get the result (set of rows)
        final Cursor cursor = cr.query(uri, projection, whereClause, selectionArgs, null);

// Did we get a result?
        if (cursor != null)
        {
            // If several rows match, the loop keeps the id of the last one.
            while (cursor.moveToNext())
            {
                id =  Long.parseLong(cursor.getString(cursor.getColumnIndex
                        (android.provider.MediaStore.Audio.AudioColumns._ID)));
            }
            cursor.close();
        }
        return id;
    }

    /**
     * The URI written to the system ringtone setting comes from AllTracksScreen.getSongFileUri for
     * the song's id; the title query only confirms that exactly one MediaStore row exists and
     * supplies the name for the toast.
     */
    public static void setRingtone(Context context, SongsDetailsModel songsDetailsModel) {
        Uri oldRingtoneUri = AllTracksScreen.getSongFileUri(songsDetailsModel.getID());
        final ContentResolver resolver = context.getContentResolver();
        try {
            final Cursor cursor = resolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[] { MediaStore.Audio.AudioColumns.TITLE },
                    BaseColumns._ID + "=?",
                    new String[] { String.valueOf(songsDetailsModel.getID()) },
                    null);
            if (cursor != null) {
                try {
                    // With zero rows, or more than one, nothing is written and no toast is shown.
                    if (cursor.getCount() == 1) {
                        cursor.moveToFirst();
                        // Writing to Settings.System needs the write settings permission; without
                        // it a SecurityException is thrown and silently ignored below, so the
                        // ringtone stays unchanged. requiresDialog reports that case.
                        Settings.System.putString(resolver, Settings.System.RINGTONE,
                                String.valueOf(oldRingtoneUri));
                        Utils.showToast(context, context.getString(R.string.x_has_been_set_as_ringtone,
                                cursor.getString(0)));
                    }
                } finally {
                    cursor.close();
                }
            }
        } catch (SecurityException ignored) {
        }

    }

    public static boolean isMonoAudioEnabled(@NonNull Context context) {
        boolean monoAudio = false;
        try {
            // Reads the system setting "master_mono"; 1 means mono output is on, and a missing
            // setting leaves the result false.
            monoAudio = Settings.System.getInt(context.getContentResolver(), "master_mono") == 1;
        } catch (Settings.SettingNotFoundException ignored) {
        }
        return monoAudio;
    }

    /**
     * Uses base 1024. For example 1536 gives log10(1536) / log10(1024) ≈ 1.06, so digitGroups is 1
     * and the result is "1.5 KB". Zero or negative sizes give "0" with no unit.
     */
    public static String getFileSize(final long size) {
        if(size <= 0) return "0";
        final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
        int digitGroups = (int) (Math.log10(size)/Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static boolean hasMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M; //API 23 and above
    }

    /**
     * True on API 23 and above when the app cannot yet write system settings, which setRingtone
     * needs.
     */
    public static boolean requiresDialog(Context context) {
        return hasMarshmallow() && !Settings.System.canWrite(context);
    }

    /**
     * Draws onto a new ARGB_8888 bitmap the same size as the source and leaves the source
     * untouched; SRC_ATOP paints the color only where source pixels are opaque, so transparent
     * areas stay clear.
     */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        Bitmap bitmapResult = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasResult = new Canvas(bitmapResult);
        canvasResult.drawBitmap(bitmap, 0, 0, paint);
        return bitmapResult;
    }

    public static boolean hasS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static boolean hasQ(){
        return Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.Q;
    }

    public static boolean isTablet(@NonNull Context context) {
        // The masked screenLayout size bits are LARGE or XLARGE on tablets, so this returns true
        // for both.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Uses the app's internal files directory, so no storage permission is needed; returns null if
     * the folder is missing and mkdirs fails.
     */
    public static File createWavFolder(Context context) {
        File wavFolder = new File(context.getFilesDir(), "wav_files");
        if (!wavFolder.exists()) {
            boolean created = wavFolder.mkdirs();
            if (!created) {
                return null;
            }
        }
        return wavFolder;
    }

    /**
     * Only builds the File object under the wav folder; the file itself is not created. Returns
     * null when the folder cannot be made.
     */
    public static File getWavFile(Context context, String fileName) {
        File wavFolder = createWavFolder(context);
        if (wavFolder != null) {
            return new File(wavFolder, fileName);
        }
        return null;
    }

}
