/*
 * The app's home screen. It applies a saved UI language before building its views, or asks for one
 * on first launch. It then sets up a toolbar, a navigation drawer and a six-tile grid. Drawer taps
 * either open a content page or hand off to sharing, rating and store search. The language dialog
 * stores its choice in two preference files: "MY_SHARED_PREF" remembers the dialog's selection,
 * and "Language_Change" holds the code that onCreate applies. Confirming a language restarts the
 * activity so every string reloads.
 */
package lorlano.HanumanMantraChalisha;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lorlano.HanumanMantraChalisha.base.BaseActivity;
import lorlano.HanumanMantraChalisha.base.PermissionCallback;

public class NavigationDrawerActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    private ToolbarHelper toolbarHelper;
    private FirebaseAnalytics analytics;
    /**
     * Overwritten in onCreate with the stored language, which is null when none has been saved
     * yet.
     */
    String savedLanguage="hi";
    /**
     * languageCode is shared by the dialog's choice listener, saveIndexPref and the OK handler. It
     * starts as "en".
     */
    String selectedLanguageLabel=null,languageCode="en";
    int selectedLanguageIndex;
    SharedPreferences prefs;
    Toolbar toolbar;
    NavigationView navigationView;

    /**
     * Called on each radio tap. It stores the row index and the current languageCode together, so
     * the next dialog preselects the last tapped row. commit() writes synchronously.
     */
    private void saveIndexPref(String key, int index) {
        SharedPreferences.Editor editor = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE).edit();
        editor.putInt(key, index);
        editor.putString("lanname", languageCode);
        editor.commit();
    }

    /**
     * Labels are resolved in the current locale, so this must run after setAppLocale. The third
     * argument runs from "1" to "6", following the list order.
     */
    private List<GridItem> buildMenuItems() {
        List<GridItem> list = new ArrayList<>();
        list.add(new GridItem(getString(R.string.mantra), R.drawable.splashscreen, "1"));
        list.add(new GridItem(getString(R.string.chalisa), R.drawable.img_2, "2"));
        list.add(new GridItem(getString(R.string.aarti), R.drawable.img_3, "3"));
        list.add(new GridItem(getString(R.string.pooja), R.drawable.img_4, "4"));
        list.add(new GridItem(getString(R.string.menu_sundarkand), R.drawable.img_5, "5"));
        list.add(new GridItem(getString(R.string.menu_bajaranban), R.drawable.img_6, "6"));
        return  list;
    }


    /**
     * Depends on setContentView having run, because it looks up the grid view.
     */
    private void setupGrid()
    {
        List<GridItem> list =buildMenuItems();
        GridView gridView= findViewById(R.id.grid);
        gridView.setAdapter(new PageGridAdapter(NavigationDrawerActivity.this, list));
    }


    /**
     * Static, so it is shared by every instance of this activity.
     */
    private static Locale currentLocale;

    /**
     * An empty code leaves the locale unchanged. Only resources loaded afterwards pick up the
     * change, which is why onCreate calls this before setContentView and the OK handler restarts
     * the activity.
     */
    public void setAppLocale(String localeCode){
        if(localeCode.equalsIgnoreCase("")){
            return;
        }
        currentLocale = new Locale(localeCode);
        Locale.setDefault(currentLocale);
        Configuration config = new Configuration();
        config.locale = currentLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }


    /**
     * Most branches only build an intent, which is launched once at the end. Share, rate and
     * "more" start their own activities instead. The drawer closes in every case, and returning
     * true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        Intent intent=null;
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            // Starts a fresh copy of this screen on top of the current one.
            intent=   new Intent(NavigationDrawerActivity.this,NavigationDrawerActivity.class);
        }
        else if (id == R.id.nav_chalisha) {
            intent=   new Intent(NavigationDrawerActivity.this,ChalishaPage.class);

        } else if (id == R.id.nav_mantra) {
            intent=   new Intent(NavigationDrawerActivity.this,MantraPage.class);


        } else if (id == R.id.nav_aarti) {
            intent=   new Intent(NavigationDrawerActivity.this,AartiPage.class);

        } else if (id == R.id.nav_names) {
            intent=   new Intent(NavigationDrawerActivity.this,Pooja108Names.class);

        } else if (id == R.id.nav_bajarangban) {
            intent=   new Intent(NavigationDrawerActivity.this,BajarangBanPage.class);

        }
        else if (id == R.id.nav_sundarkand) {
            intent=   new Intent(NavigationDrawerActivity.this,SundarkandPage.class);

        }
        else if (id == R.id.nav_settings) {
            intent=   new Intent(NavigationDrawerActivity.this,Settings.class);
            // The extra tells Settings which screen opened it.
            intent.putExtra("activityname","navi");
        }
        else if (id == R.id.nav_share) {
            // The store page link is built from this app's package name and sent as plain text
            // with ACTION_SEND.
            Uri rateuri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
            System.out.println("Link in >>>" + rateuri);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, "" + rateuri);
            share.setType("text/plain");
            startActivity(share);
        } else if (id == R.id.nav_send) {
            Uri rateuri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, rateuri);
            // These flags open the store outside this task and keep it out of the back stack.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // No store app installed: fall back to the web page
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            }

        } else if (id == R.id.nav_about_us) {
            intent=   new Intent(NavigationDrawerActivity.this,AboutUs.class);

        }
        else if (id == R.id.nav_more) {
            // Any failure here, such as no app handling market links, is swallowed, so the tap
            // does nothing.
            try {
                Intent otherApp = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=Sample Studio"));
                otherApp.setData(Uri.parse("market://search?q=SampleStudio"));
                startActivity(otherApp);
            } catch (Exception e) {
            }
        }
        // Items that already handled their own launch leave intent unset
        if (intent != null) {
            startActivity(intent);
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Logs an "app_open_time" event with page_name "home", tags the user property "page" with the
     * same value, and turns collection on.
     */
    void initAnalytics() {
        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        String page = "home";

        bundle.putString("page_name", page);
        analytics.logEvent("app_open_time", bundle);

        analytics.setUserProperty("page", page);

        analytics.setAnalyticsCollectionEnabled(true);
        analytics.a(10000L);
        analytics.b(500L);


    }




    /**
     * Must run before onCreate builds the drawer toggle, which reads the toolbar field.
     */
    public void setupToolbar() {
        toolbar = findViewById(R.id.app_bar);
        toolbarHelper = new ToolbarHelper();
        toolbarHelper.setup(this, toolbar, this, getString(R.string.home), true, false, getFragmentManager());
        toolbar.setTitleTextColor(getResources().getColor(R.color.fonttext));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed, so an open drawer closes instead of leaving the
                // screen.
                onBackPressed();
            }
        });
    }

    /**
     * Rows map to codes by position: 0 is English, 1 is Hindi, 2 is Gujarati. Gujarati appears
     * only on API 21 and above.
     */
    public void showLanguageDialog(){
        final String[] labels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            labels = new String[]{getString(R.string.btn_en),getString(R.string.btn_hi),getString(R.string.btn_GUJ)};
        }
        else {
            labels = new String[]{getString(R.string.btn_en),getString(R.string.btn_hi)};
        }
        SharedPreferences indexPrefs = getSharedPreferences("MY_SHARED_PREF", MODE_PRIVATE);
        // The saved index preselects a row. It defaults to 0, which is English.
        selectedLanguageIndex = indexPrefs.getInt("SAVED_RADIO_BUTTON_INDEX", 0);
        // Restoring languageCode means pressing OK without tapping a row reapplies the previous
        // choice.
        languageCode = indexPrefs.getString("lanname", languageCode);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setTitle(getString(R.string.language_Settings));
        builder.setSingleChoiceItems(labels, selectedLanguageIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The code resets to "en" first, so a label that matches no resource falls back to
                // English. For example, tapping row 1 gives the btn_hi label, so the code becomes
                // "hi" and index 1 is saved with "lanname" set to "hi".
                languageCode="en";
                selectedLanguageIndex = i;
                selectedLanguageLabel=labels[selectedLanguageIndex];
                if(selectedLanguageLabel!=null)
                {
                    if(selectedLanguageLabel.equalsIgnoreCase(getString(R.string.btn_en)))
                    {
                        languageCode="en";

                    }
                    else   if(selectedLanguageLabel.equalsIgnoreCase(getString(R.string.btn_hi)))
                    {
                        languageCode="hi";

                    }
                    else   if(selectedLanguageLabel.equalsIgnoreCase(getString(R.string.btn_GUJ)))
                    {
                        languageCode="gu";

                    }
                }
                saveIndexPref("SAVED_RADIO_BUTTON_INDEX", selectedLanguageIndex);
            }
        });
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The code goes to "Language_Change", the file onCreate reads on startup. The
                // activity then relaunches itself and finishes, so the layout inflates again in
                // the new language.
                setAppLocale(languageCode);
                SharedPreferences.Editor edit = getApplicationContext().getSharedPreferences("Language_Change", MODE_PRIVATE).edit();
                edit.putString("language", languageCode);
                edit.commit();
                dialogInterface.dismiss();
                Intent intent = new Intent(NavigationDrawerActivity.this, NavigationDrawerActivity.class);
                startActivity(intent);
                finish();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        // Dialog buttons exist only once the dialog is shown, so show() must come before
        // getButton.
        AlertDialog alertDialog = builder.show();
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources()
                .getColorStateList(R.color.red_500));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources()
                .getColorStateList(R.color.toolbar_color));

    }

    @Override
    public void onBackPressed() {
        // While the drawer is open, Back closes it. Otherwise Back gets the default handling.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The locale has to be applied before setContentView. With no stored language the dialog is
     * shown. A stored empty string skips both the locale change and the dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseCrashlytics.getInstance().a("NavigationDrawer");
        prefs = getApplicationContext().getSharedPreferences("Language_Change", MODE_PRIVATE);
        savedLanguage= prefs.getString("language", null);
        System.out.println("language"+savedLanguage);
        if (savedLanguage != null) {
            if (savedLanguage.length() > 0) {
                setAppLocale(savedLanguage);
            }
        }
        else
        {
            showLanguageDialog();
        }
        setContentView(R.layout.activity_navigation_drawer);
        // Status bar colouring needs API 21, the level where setStatusBarColor exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.toolbar_color));
        }

        setupToolbar();
        // Every callback is empty, so whether storage access is granted changes nothing on this
        // screen.
        requestAppPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                new PermissionCallback() {
            @Override
            public void onGranted() {}

            @Override
            public void onDenied() {}

            @Override
            public void onPermanentlyDenied() {}
        });
        initAnalytics();
        // From here on, prefs points at "MyPref" rather than "Language_Change". The "activity"
        // entry is set to "main" on each creation.
        prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor prefsedit = prefs.edit();
        prefsedit.putString("activity", "main");
        prefsedit.commit();
        setupGrid();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle listens to drawer events, and syncState matches the toolbar icon to the
        // drawer's current open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Marks the options menu as out of date so it is prepared again, then leaves item handling
        // to the superclass.
        invalidateOptionsMenu();

        return super.onOptionsItemSelected(item);
    }
}
