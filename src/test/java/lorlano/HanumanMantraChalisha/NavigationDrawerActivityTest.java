/*
 * Robolectric tests for the home screen NavigationDrawerActivity and the pages it opens. They
 * check which activity each tap starts, the title shown for each saved language, the stored
 * preferences, and BaseActivity's permission callbacks. Helpers store the language before start,
 * open and settle the drawer, and read started Intents from the shadow application after clearing
 * whatever the start itself queued. The class serves as its own PermissionCallback and records the
 * calls in one string.
 */
package lorlano.HanumanMantraChalisha;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import lorlano.HanumanMantraChalisha.base.PermissionCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerActivityTest implements PermissionCallback {
    private static final String WEB_LINK = "http://play.google.com/store/apps/details?id=lorlano.HanumanMantraChalisha";
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Order matters: the first six match grid ids 1 to 6, the first seven are the pages checked
     * for title and text, and all nine line up with the drawer items tested below.
     */
    private static final Class<?>[] SCREENS = {MantraPage.class, ChalishaPage.class, AartiPage.class, Pooja108Names.class,
            SundarkandPage.class, BajarangBanPage.class, AboutUs.class, NavigationDrawerActivity.class, Settings.class};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The three callbacks append to this string, so the order of outcomes is checked as one
     * string; "permanently" takes no trailing space.
     */
    private String permissionCalls = "";

    public void onGranted() {
        permissionCalls += "granted ";
    }

    public void onDenied() {
        permissionCalls += "denied ";
    }

    public void onPermanentlyDenied() {
        permissionCalls += "permanently";
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Activity.MODE_PRIVATE);
    }

    private Intent next() {
        // Takes the oldest queued started-activity Intent, or null when none was started.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String title(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.app_bar)).getTitle().toString();
    }

    /** Starts the home screen, minus its permission request. */
    private NavigationDrawerActivity start(String language) {
        // With null the language stays unset, so the home screen opens its first-run language
        // dialog; with a language stored, no dialog appears.
        if (language != null) {
            prefs("Language_Change").edit().putString("language", language).commit();
        }
        NavigationDrawerActivity activity = setupActivity(NavigationDrawerActivity.class);
        // Drops the Intents queued during startup, so next() returns only what a later tap starts.
        shadowOf(app).clearNextStartedActivities();
        return activity;
    }

    /** Runs the frames, not drawn here, that slide the drawer to its end. */
    private static boolean isOpen(DrawerLayout drawer) {
        // Advances the clock past the slide; computeScroll then moves the drawer to where its
        // animation ends.
        idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll();
        idleMainLooper();
        // Child 1 of the layout is the drawer these tests check.
        return drawer.isDrawerOpen(drawer.getChildAt(1));
    }

    private Intent select(NavigationDrawerActivity activity, int item) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opens without animation, so the item is handled from a fully open drawer, and the assert
        // proves that handling it closed the drawer.
        drawer.openDrawer(activity.navigationView, false);
        activity.navigationView.getMenu().performIdentifierAction(item, 0);
        assertFalse(isOpen(drawer));
        return next();
    }

    @Test
    public void startsHomeScreen() {
        NavigationDrawerActivity activity = start("en");
        assertEquals("Home", title(activity));
        assertEquals(6, ((GridView) activity.findViewById(R.id.grid)).getCount());
        assertEquals(activity.getColor(R.color.toolbar_color), activity.getWindow().getStatusBarColor());
        // Startup requests both storage permissions, and start() leaves that request recorded.
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals("main", prefs("MyPref").getString("activity", null));
        assertNull(getLatestAlertDialog());
    }

    @Test
    public void languageDialogCancelChangesNothingAndOkAppliesTheCheckedLanguage() {
        start(null);
        // Taps row 1 in the first-run dialog, then cancels: no language is stored and nothing is
        // started.
        shadowOf(getLatestAlertDialog()).clickOnItem(1);
        getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleMainLooper();
        assertNull(prefs("Language_Change").getString("language", null));
        assertNull(next());
        // The next first start preselects the tapped language, and OK alone applies it.
        NavigationDrawerActivity activity = start(null);
        AlertDialog dialog = getLatestAlertDialog();
        assertEquals(1, dialog.getListView().getCheckedItemPosition());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        // OK finishes this screen and starts a new one, whose title is in Hindi, row 1.
        assertTrue(activity.isFinishing());
        assertEquals("मुख्य पृष्ठ", title(buildActivity(NavigationDrawerActivity.class, next()).setup().get()));
    }

    @Test
    public void gridTilesOpenTheirPages() {
        GridView grid = start("en").findViewById(R.id.grid);
        for (int i = 0; i < 6; i++) {
            // A null view makes getView build a new tile; clicking tile i must start SCREENS[i].
            grid.getAdapter().getView(i, null, grid).performClick();
            assertEquals(SCREENS[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        NavigationDrawerActivity activity = start("en");
        int[] items = {R.id.nav_mantra, R.id.nav_chalisha, R.id.nav_aarti, R.id.nav_names, R.id.nav_sundarkand,
                R.id.nav_bajarangban, R.id.nav_about_us, R.id.nav_home, R.id.nav_settings};
        for (int i = 0; i < items.length; i++) {
            Intent intent = select(activity, items[i]);
            assertEquals(SCREENS[i].getName(), intent.getComponent().getClassName());
            // Only the Settings entry, index 8, carries "navi", the value Settings checks before
            // restarting home.
            assertEquals(i == 8 ? "navi" : null, intent.getStringExtra("activityname"));
        }
    }

    @Test
    public void shareSendsTheStoreLink() {
        Intent share = select(start("en"), R.id.nav_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(WEB_LINK, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        NavigationDrawerActivity activity = start("en");
        // With activity checking off, the market Intent is recorded as started without being
        // resolved.
        assertEquals("market://details?id=lorlano.HanumanMantraChalisha", select(activity, R.id.nav_send).getDataString());
        // With checking on, an Intent that nothing resolves throws, so only the registered web
        // link can start.
        shadowOf(app).checkActivities(true);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_LINK)), new ResolveInfo());
        assertEquals(WEB_LINK, select(activity, R.id.nav_send).getDataString());
    }

    @Test
    public void moreAppsOpensTheStoreSearchOrElseNothing() {
        NavigationDrawerActivity activity = start("en");
        assertEquals("market://search?q=SampleStudio", select(activity, R.id.nav_more).getDataString());
        shadowOf(app).checkActivities(true);
        // With checking on and nothing registered, the screen starts nothing.
        assertNull(select(activity, R.id.nav_more));
    }

    @Test
    public void backClosesAnOpenDrawerBeforeLeaving() {
        NavigationDrawerActivity activity = start("en");
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(activity.navigationView, false);
        // The first back only closes the drawer, and the screen keeps running; the second back
        // finishes it.
        activity.onBackPressed();
        assertFalse(isOpen(drawer) || activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pagesOpenWithTheirTitleAndText() {
        String[] titles = {"Mantra", "Chalisa", "Aarti", "108 Names", "Sundarkand", "Bajarang Baan", "About Us"};
        Set<CharSequence> texts = new HashSet<>();
        for (int i = 0; i < titles.length; i++) {
            Activity page = setupActivity(SCREENS[i].asSubclass(Activity.class));
            assertEquals(titles[i], title(page));
            // Set.add is false on a repeat, so every page must show different text.
            assertTrue(texts.add(((TextView) page.findViewById(R.id.text)).getText()));
        }
    }

    @Test
    public void settingsStoresTheChosenLanguageAndReturnsToAFreshHome() {
        // Seeds index 1, so the list must open with row 1 checked.
        prefs("MY_SHARED_PREF").edit().putInt("SAVED_RADIO_BUTTON_INDEX", 1).commit();
        // Uses the drawer's own Intent, so Settings gets "navi" and takes the restart path.
        Settings settings = buildActivity(Settings.class, select(start("en"), R.id.nav_settings)).setup().get();
        ListView languages = settings.findViewById(R.id.languages);
        assertEquals(1, languages.getCheckedItemPosition());
        // Row 2 stores index 2 and code "gu", finishes Settings and starts a home screen whose
        // title is in Gujarati.
        languages.performItemClick(null, 2, 2);
        assertEquals(2, prefs("MY_SHARED_PREF").getInt("SAVED_RADIO_BUTTON_INDEX", -1));
        assertTrue(settings.isFinishing());
        assertEquals("મુખ્ય પૃષ્ઠ", title(buildActivity(NavigationDrawerActivity.class, next()).setup().get()));
    }

    @Test
    public void permissionsReportGrantedDeniedAndPermanentlyDenied() {
        // Granted before the start, so the home screen's own request leaves none pending.
        shadowOf(app).grantPermissions(STORAGE);
        NavigationDrawerActivity activity = start("en");
        // Everything is held, so onGranted fires at once and nothing is asked.
        activity.requestAppPermissions(STORAGE, this);
        shadowOf(app).denyPermissions(STORAGE);
        // Now refused, so the system is asked and no callback fires yet.
        activity.requestAppPermissions(STORAGE, this);
        assertEquals("granted ", permissionCalls);
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;
        // 0 is PERMISSION_GRANTED and -1 PERMISSION_DENIED, so an all-zero result gives onGranted.
        activity.onRequestPermissionsResult(code, STORAGE, new int[]{0, 0});
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[1], true);
        // STORAGE[1] is refused with a rationale, so onDenied is called.
        activity.onRequestPermissionsResult(code, STORAGE, new int[]{0, -1});
        // STORAGE[0] is refused without a rationale, so onPermanentlyDenied is called and index 1
        // is never read.
        activity.onRequestPermissionsResult(code, STORAGE, new int[]{-1, 0});
        assertEquals("granted granted denied permanently", permissionCalls);
    }
}
