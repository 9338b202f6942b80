/*
 * Robolectric tests of the theme screen: applying a built-in theme, buying and then adding,
 * renaming and deleting custom themes, checking theme names, and what stays selected when the
 * applied theme goes away. Each test starts a playing app with Playing.start and opens the theme
 * screen from drawer entry 7 for a result. Child screens are built from the intent their parent
 * started, and back hands the child's result to the parent as on return. Rows come from a
 * ListView, whose children exist only for visible positions, so row scrolls before it reads one.
 * Checks read both the views and the theme table through DatabaseHelper, whose isThemeFlag values
 * mark the selected theme.
 */
package com.obvirix.settings;

import static com.obvirix.settings.Playing.drawer;
import static com.obvirix.settings.Playing.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obvirix.common.Utils;
import com.obvirix.database.DatabaseHelper;
import com.obvirix.main.AddThemeScreen;
import com.obvirix.main.R;
import com.obvirix.main.ThemeScreen;
import com.obvirix.model.ThemeModel;
import com.obvirix.ui.activity.NewMainActivity;
import com.obvirix.widget.RoarWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The theme screen, opened from the main screen's drawer for a result. */
@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

    /**
     * Drawer position of the themes entry, used by themes for every test.
     */
    private static final int THEMES = 7;

    @Test
    public void builtInThemeColoursTheScreensNotificationAndWidget() throws Exception {
        NewMainActivity main = Playing.start();
        ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(main));
        // The home-screen widget is created before the theme changes, so the check below sees its
        // background recoloured afterwards.
        View widget = home.getViewFor(home.createWidget(RoarWidget.class, R.layout.roar_widget_layout));
        ThemeScreen themes = themes(main);

        tap(row(themes, 1), R.id.itemThemeSelectedCheckBox);   // Theme 1: light grey, blue, black text
        int primary = Color.parseColor("#F2F2F2");
        // The theme screen recolours itself at once, before the result goes back to the main
        // screen.
        assertEquals(primary, background(themes, R.id.themeScreenMainLayout));
        back(themes, main);
        assertEquals(primary, background(main, R.id.mainLayout));
        assertEquals(Color.BLACK, ((TextView) main.findViewById(R.id.tvSongName)).getCurrentTextColor());
        idle(1600);
        // The first posted notification is the playing one; its colour takes the new primary.
        Notification playing = shadowOf(main.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(primary, playing.color);
        // The widget background is tinted with the primary in SRC_ATOP mode, and
        // PorterDuffColorFilter compares equal on colour and mode.
        assertEquals(new PorterDuffColorFilter(primary, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) widget.findViewById(R.id.widgetBackgroundImageView)).getColorFilter());

        // Kept: the list marks it, and the next start of the app shows it.
        assertEquals(List.of(false, true, false), flags(main));
        // A new main activity, built without the launcher intent, reads the stored theme.
        NewMainActivity restarted = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        assertEquals(primary, background(restarted, R.id.mainLayout));
    }

    @Test
    public void customThemeNeedsThePurchaseThenIsAddedEditedAndDeleted() throws Exception {
        NewMainActivity main = Playing.start();
        ThemeScreen themes = themes(main);

        // Unpaid, and no store on the device: the purchase flow finds no product, nothing opens.
        themes.findViewById(R.id.themeScreenImgAdd).performClick();
        idle(500);
        // Nothing is started for a result, and the stored purchase flag is still false.
        assertNull(shadowOf(themes).getNextStartedActivityForResult());
        assertFalse(Utils.getBooleanFromPref(themes, themes.getString(R.string.inapp_purchase_product), false));

        Utils.setBooleanToPref(themes, themes.getString(R.string.inapp_purchase_product), true);   // the store says paid
        themes.findViewById(R.id.themeScreenImgAdd).performClick();
        // With the flag set, the add button starts AddThemeScreen for a result.
        AddThemeScreen add = child(themes, AddThemeScreen.class);
        ((EditText) add.findViewById(R.id.addThemeScreenEdtAddUpdateTheme)).setText("ocean blue");
        add.findViewById(R.id.addThemeScreenAddBtn).performClick();
        back(add, themes);
        assertEquals(4, list(themes).getCount());
        // The new theme is the fourth row, position 3, after the three built-in ones. Its name
        // gets a capital first letter, so ocean blue shows as Ocean blue.
        assertEquals("Ocean blue", name(row(themes, 3)));

        tap(row(themes, 3), R.id.itemThemeEdit);
        AddThemeScreen edit = child(themes, AddThemeScreen.class);
        EditText editName = edit.findViewById(R.id.addThemeScreenEdtAddUpdateTheme);
        // The edit screen opens with the current name filled in.
        assertEquals("Ocean blue", editName.getText().toString());
        editName.setText("Sea");
        edit.findViewById(R.id.addThemeScreenUpdateBtn).performClick();
        back(edit, themes);
        assertEquals("Sea", name(row(themes, 3)));

        // Delete asks first; btnYes on the latest dialog confirms it, leaving the three built-in
        // themes in both the list and the table.
        tap(row(themes, 3), R.id.ItemThemeDelete);
        tapDialog(R.id.btnYes);
        assertEquals(3, list(themes).getCount());
        assertEquals(3, new DatabaseHelper(themes).getAllThemeData().size());
    }

    /** Unselecting the applied theme, or deleting it, applies the default theme again. */
    @Test
    public void leavingTheAppliedThemeFallsBackToTheDefault() throws Exception {
        NewMainActivity main = Playing.start();
        ThemeScreen themes = themes(main);
        // The primary used when no theme is applied. Both the live Utils.PRIMARY_COLOR and the
        // stored preference fall back to it.
        int defaultPrimary = Color.parseColor("#172A38");
        // Ticking row 2 applies a black primary. Ticking it again unselects it and restores the
        // default, with only the first theme flagged.
        tap(row(themes, 2), R.id.itemThemeSelectedCheckBox);
        assertEquals(Color.BLACK, Utils.PRIMARY_COLOR);
        tap(row(themes, 2), R.id.itemThemeSelectedCheckBox);
        assertEquals(defaultPrimary, Utils.PRIMARY_COLOR);
        assertEquals(List.of(true, false, false), flags(themes));

        Utils.setBooleanToPref(themes, themes.getString(R.string.inapp_purchase_product), true);
        themes.findViewById(R.id.themeScreenImgAdd).performClick();
        AddThemeScreen add = child(themes, AddThemeScreen.class);
        ((EditText) add.findViewById(R.id.addThemeScreenEdtAddUpdateTheme)).setText("Mine");
        add.findViewById(R.id.addThemeScreenAddBtn).performClick();
        back(add, themes);
        tap(row(themes, 3), R.id.itemThemeSelectedCheckBox);
        // A ticked custom theme applies its own primary, here #e1c714, before it is deleted.
        assertEquals(Color.parseColor("#e1c714"), Utils.PRIMARY_COLOR);
        tap(row(themes, 3), R.id.ItemThemeDelete);
        tapDialog(R.id.btnYes);
        assertEquals(defaultPrimary, Utils.PRIMARY_COLOR);
        // The preference holds the colour as the decimal string of its int.
        assertEquals(String.valueOf(defaultPrimary), Utils.getStringFromPref(themes, themes.getString(R.string.strPrimaryColor), ""));
        assertEquals(List.of(true, false, false), flags(themes));
    }

    /** Deleting the applied theme while the list is scrolled down, then picking another, leaves one selected. */
    @Test
    public void afterDeletingTheAppliedThemeFarDownOnlyThePickedOneIsSelected() throws Exception {
        NewMainActivity main = Playing.start();
        ThemeScreen themes = themes(main);
        Utils.setBooleanToPref(themes, themes.getString(R.string.inapp_purchase_product), true);
        // Five custom themes make eight rows, so the lower ones are reached by scrolling.
        for (String name : new String[]{"Mine", "Sea", "Sand", "Moss", "Rust"}) {
            themes.findViewById(R.id.themeScreenImgAdd).performClick();
            AddThemeScreen add = child(themes, AddThemeScreen.class);
            ((EditText) add.findViewById(R.id.addThemeScreenEdtAddUpdateTheme)).setText(name);
            add.findViewById(R.id.addThemeScreenAddBtn).performClick();
            back(add, themes);
        }
        // Mine, at row 3, is applied and then deleted. Theme 1, at row 1, is then ticked.
        tap(row(themes, 3), R.id.itemThemeSelectedCheckBox);
        tap(row(themes, 3), R.id.ItemThemeDelete);
        tapDialog(R.id.btnYes);
        tap(row(themes, 1), R.id.itemThemeSelectedCheckBox);

        // Seven themes remain, and only row 1 is flagged.
        assertEquals(List.of(false, true, false, false, false, false, false), flags(themes));
    }

    /** A theme needs a name of letters, digits and spaces that no theme has yet. */
    @Test
    public void addRefusesAMissingOddOrTakenName() throws Exception {
        NewMainActivity main = Playing.start();
        ThemeScreen themes = themes(main);
        Utils.setBooleanToPref(themes, themes.getString(R.string.inapp_purchase_product), true);
        themes.findViewById(R.id.themeScreenImgAdd).performClick();
        AddThemeScreen add = child(themes, AddThemeScreen.class);
        EditText name = add.findViewById(R.id.addThemeScreenEdtAddUpdateTheme);

        // A name of spaces only counts as missing.
        name.setText("  ");
        add.findViewById(R.id.addThemeScreenAddBtn).performClick();
        assertEquals(add.getString(R.string.strPleaseEnterThemeName), ShadowToast.getTextOfLatestToast());
        // A hyphen is not a letter, digit or space.
        name.setText("Dark-Mode");
        add.findViewById(R.id.addThemeScreenAddBtn).performClick();
        assertEquals("Theme name must not contain special characters.", ShadowToast.getTextOfLatestToast());
        // theme 1 is refused as taken by the built-in Theme 1, so the name check ignores case.
        name.setText("theme 1");
        add.findViewById(R.id.addThemeScreenAddBtn).performClick();
        assertEquals(add.getString(R.string.strLblThemeExist), ShadowToast.getTextOfLatestToast());

        // After all three refusals the add screen stays open and the table still holds only the
        // three built-in themes.
        assertFalse(add.isFinishing());
        assertEquals(3, new DatabaseHelper(add).getAllThemeData().size());
    }

    /** Opens the theme screen from the drawer, as the main screen does: for a result. */
    private static ThemeScreen themes(NewMainActivity main) {
        drawer(main, THEMES);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The drawer entry must start the theme screen with THEME_REQUEST_CODE; the assert fails
        // if it is started in any other way.
        assertEquals(Utils.THEME_REQUEST_CODE, started.requestCode);
        return show(ThemeScreen.class, started.intent);
    }

    /** The screen that parent started for a result. */
    private static <T extends Activity> T child(Activity parent, Class<T> type) {
        // Fails when the last activity the parent started for a result is of another class.
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return show(type, started.intent);
    }

    /**
     * setup creates, starts and resumes the activity; the 300 ms idle then runs work it posted.
     */
    private static <T extends Activity> T show(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(300);
        return activity;
    }

    /** The child has finished (or is left with back): its result goes to the parent. */
    private static void back(Activity child, Activity parent) {
        // A child that finished itself, as after Add or Update, gets no back press. Either way,
        // its result code and data go to the parent together with the child's start intent.
        if (!child.isFinishing()) {
            child.onBackPressed();
        }
        ShadowActivity shadow = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        idle(300);
    }

    private static ListView list(ThemeScreen themes) {
        return themes.findViewById(R.id.themeScreenThemeListView);
    }

    private static View row(ThemeScreen themes, int position) {
        ListView list = list(themes);
        // setSelection scrolls the position into view. Children are indexed from the first visible
        // one, so position 5 with first visible 2 is child 3.
        list.setSelection(position);
        idle(100);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // Null when the position is past the end of the list or still off screen.
        assertNotNull("no row " + position, row);
        return row;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.itemTvThemeName)).getText().toString();
    }

    private static void tap(View row, int id) {
        row.findViewById(id).performClick();
        idle(300);
    }

    /**
     * Acts on the latest dialog shown anywhere, so it must follow the tap that opened that dialog.
     */
    private static void tapDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle(300);
    }

    private static int background(Activity activity, int id) {
        // Throws ClassCastException if the background is not a plain ColorDrawable.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    /**
     * Flags in the order getAllThemeData returns them. Built-in Theme 1 comes second in that
     * order, as the first test's List.of(false, true, false) shows.
     */
    private static List<Boolean> flags(Activity activity) {
        List<Boolean> flags = new ArrayList<>();
        for (ThemeModel theme : new DatabaseHelper(activity).getAllThemeData()) {
            flags.add(theme.isThemeFlag());
        }
        return flags;
    }
}
