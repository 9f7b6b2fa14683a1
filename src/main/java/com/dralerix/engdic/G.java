/*
 * Application subclass that keeps process-wide state in static fields and prepares it in onCreate.
 * It loads typefaces from assets, reads saved settings from the default SharedPreferences, creates
 * the app directories, and opens the SQLite dictionary into database. The first time, it copies
 * that dictionary from the assets into the databases directory. Other classes read these statics
 * directly, so context, preferences, the typefaces and database are null until onCreate has run.
 * Several paths and addresses are built from PACKAGE_NAME's initial literal during class
 * initialization, so reassigning PACKAGE_NAME in onCreate does not change them.
 */
package com.dralerix.engdic;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.multidex.MultiDex;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import struct.StructAds;
import struct.StructApp;

public class G extends Application
{
    public static final String APP_STORE_ADDRESS;
    /**
     * Evaluated when the class loads. DIR_APP and DIR_APP_DOWNLOAD are built from it, so they
     * point into external storage.
     */
    public static final String DIR_SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String LOG_TAG = "LOG_APP";
    public static final String DATABASE_NAME = "EDdb.sqlite";
    public static final int DATABASE_SIZE = 00 * 1024 * 1024;
    public static final int DATABASE_VERSION = 1;
    public static String PACKAGE_NAME = "com.dralerix.engdic";
    public static String AppVOR;
    public static int LockUpdateVC;
    /**
     * Built from PACKAGE_NAME's initial literal during class initialization. This value and the
     * DIR_APP_DATABASE, DIR_APP_CACHE, DIR_APP_IMAGE and DIR_APP_TEMP paths derived from it are
     * not updated when onCreate reassigns PACKAGE_NAME.
     */
    public static String DIR_PACKAGE = "/data/data/" + PACKAGE_NAME;
    public static final String DIR_APP = DIR_SDCARD + "/EngineerDic";
    public static final String DIR_APP_DOWNLOAD = DIR_APP + "/Downloads/";
    public static final String DIR_APP_DATABASE = DIR_PACKAGE + "/databases/";
    public static final String DIR_APP_CACHE = DIR_PACKAGE + "/Caches";
    public static final String DIR_APP_IMAGE = DIR_PACKAGE + "/Caches/Image/";
    public static final String DIR_APP_TEMP = DIR_PACKAGE + "/Caches/Temp/";
    public static final String WEBSITE_APP = "https://dictionary.example/";
    public static final String WEBSITE_APP_ADDRESS = WEBSITE_APP + "app";
    public static final String WEBSITE_APP_HELP = "https://dictionary.example/help/";
    public static final String WEBSITE_APP_CONTACT_US = "https://dictionary.example/contact-us/";
    /**
     * Default only: getPreferencesData replaces it with the stored value, falling back to this
     * same string when the key is absent.
     */
    public static String WEBSITE_WEBSERVICE_COMMAND = WEBSITE_APP + "api/service.php?action=";
    public static final String TELEGRAM_SUPPORT_URL = "https://t.me/ExampleSupport";
    public static final String WEBSITE_WEBSERVICE_URL = "http://files.example/EngineerAssist/Files/";
    public static final String WEBSITE_IMAGE_URL = "http://files.example/EngineerAssist/Images/";
    public static final String WEBSITE_DOWNLOAD_URL = "http://files.example/EngineerAssist/Downloads/";
    public static String GOOGLE_PLAY_APP_ADDRESS;
    public static final String UTM_GOOGLE = "?utm_source=EngDic&utm_medium=App&utm_campaign=AppToSite";
    public static final int API_ConnectionTimeout = 10 * 1000;
    public static final int API_SocketTimeout = 10 * 1000;
    public static String ShareText;
    public static int appVersionCodeAvailable;
    public static String appVersionNameAvailable;
    public static boolean isAppOnReview;
    public static int newVersionChanges;
    public static boolean newVersionAvailable;
    public static boolean newVersionNotice;
    public static boolean firstUse;


    public static SQLiteDatabase database;
    /**
     * A Handler built with no Looper binds to the looper of whichever thread first initializes
     * class G, and the constructor throws if that thread has none.
     */
    public final static Handler HANDLER = new Handler();
    public static boolean getAppDataComplete ;
    public static StructApp AppData = new StructApp();


    public static int PosNewsRss;
    public static Context context;
    public static SharedPreferences preferences;
    public static LayoutInflater inflater;
    public static int DataBaseVersion;
    public static Activity currentActivity;

    /**
     * All six are assigned in onCreate and are null before it runs. AdapterWord's ViewHolder reads
     * typefaceIcon when it is created.
     */
    public static Typeface typefaceFont, typefaceFontBold, typefaceFontLight, typefaceFontMedium, typefaceFontUltraLight, typefaceIcon;

    public static final int DIALOG_BUTTON_YES = 1;
    public static final int DIALOG_BUTTON_NO = 2;
    public static final int DIALOG_BUTTON_OTHER = 3;
    public static final int DIALOG_BUTTON_SHARE = 4;
    /**
     * Also the chunk size for copying the bundled database in openDatabase, so each read moves at
     * most 8192 bytes.
     */
    public static final int DOWNLOAD_BUFFER_SIZE = 1024 * 8;


    public static String ADMOB_APP_ID = "ADMOB_APP_ID_PLACEHOLDER";
    public static String ADMOB_BANNER_ID = "ADMOB_BANNER_ID_PLACEHOLDER";
    public static String ADMOB_INTERSTITIAL_ID = "ADMOB_INTERSTITIAL_ID_PLACEHOLDER";
    public static String ADMOB_REWARDED_INTERSTITIAL_ID = "ADMOB_REWARDED_INTERSTITIAL_ID_PLACEHOLDER";
    public static String ADMOB_REWARDVIDEO_ID = "ADMOB_REWARDVIDEO_ID_PLACEHOLDER";
    public static String ADMOB_NATIVE_ID = "ADMOB_NATIVE_ID_PLACEHOLDER";
    public static String ADMOB_APP_OPEN_ID = "ADMOB_APP_OPEN_ID_PLACEHOLDER";

    public static int ReferCoinPrize;
    public static int UserCoinPrize;
    public static int coinsDailyLimit;
    public static boolean isShowRefereeSubmit;
    public static int adEveryHour;
    public static long LastAdMobShowMS;
    public static int ONE_DIP;
    public static int adCountShow;
    public static int adSource;
    public static boolean isShowAdMob;
    public static int coinsToActive;
    public static boolean isShowAd;
    public static int noAdsUserSee;
    public static int noAdsLimit;
    public static int noClickToShowAds;
    public static int USER_COINS;
    public static double USER_COINS_ACTIVE_UNTIL;
    /**
     * Patterns for String.format with int arguments. For example, TimeFormat with 9 and 5 gives
     * "09 : 05", and DateFormat with 1, 2 and 3 gives "0001/02/03".
     */
    public static String TimeFormat = "%02d : %02d";
    public static String DateFormat = "%04d/%02d/%02d";
    public static String DateFullFormat = "%04d/%02d/%02d  %02d:%02d";


    static {
        // Static initializers run in textual order, so PACKAGE_NAME already holds its literal
        // here. Both store addresses keep that value even after onCreate replaces PACKAGE_NAME.
        GOOGLE_PLAY_APP_ADDRESS = APP_STORE_ADDRESS = "https://play.google.com/store/apps/details?id=" + PACKAGE_NAME;
    }

    public static ArrayList<StructAds> Slider = new ArrayList<>();


    @Override
    public void onCreate()
    {
        super.onCreate();
        // The application context is stored first because the preferences lookup below uses it.
        context = getApplicationContext();
        typefaceFont = Typeface.createFromAsset(getAssets(), "Fonts/IRANSans.ttf");
        typefaceFontBold = Typeface.createFromAsset(getAssets(), "Fonts/IRANSans_Bold.ttf");
        typefaceFontLight = Typeface.createFromAsset(getAssets(), "Fonts/IRANSans_Light.ttf");
        typefaceFontMedium = Typeface.createFromAsset(getAssets(), "Fonts/IRANSans_Medium.ttf");
        typefaceFontUltraLight = Typeface.createFromAsset(getAssets(), "Fonts/IRANSans_UltraLight.ttf");
        typefaceIcon = Typeface.createFromAsset(getAssets(), "Fonts/FontIcon.ttf");
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Must follow the assignment of preferences, which getPreferencesData reads without a null
        // check.
        getPreferencesData();
        PACKAGE_NAME = context.getPackageName();
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // mkdirs returns false rather than throwing when a directory exists or cannot be created,
        // and the results are ignored. Any failure only shows up when a later write into that
        // directory fails.
        new File(DIR_APP_DOWNLOAD).mkdirs();
        new File(DIR_APP_DATABASE).mkdirs();
        new File(DIR_APP_CACHE).mkdirs();
        new File(DIR_APP_TEMP).mkdirs();
        new File(DIR_APP_IMAGE).mkdirs();
        // Runs after the mkdirs calls so the databases directory exists when the bundled copy is
        // written into it.
        openDatabase();
        // Pixels per dp, rounded to nearest. A density of 2.625 gives (int) 3.125 = 3, and 1.5
        // gives (int) 2.0 = 2.
        ONE_DIP = (int) (1 * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Opens the dictionary in DIR_APP_DATABASE, copying it there from the assets first where it is
     * not there yet.
     */
    private void openDatabase()
    {
        File file = new File(DIR_APP_DATABASE + DATABASE_NAME);
        // The copy happens only when the file is absent, so an existing database file is never
        // replaced by this method.
        if ( !file.exists())
        {
            // try-with-resources closes both streams whether the copy finishes or throws. If
            // opening the asset fails, the output file is never created.
            try (InputStream input = getAssets().open(DATABASE_NAME); OutputStream output = new FileOutputStream(file))
            {
                byte[] buffer = new byte[DOWNLOAD_BUFFER_SIZE];
                int length;
                // read returns -1 at end of stream, which ends the loop. Each chunk writes only
                // the length bytes actually read.
                while ((length = input.read(buffer)) > 0)
                    output.write(buffer, 0, length);
            }
            catch (IOException e)
            {
                // The error is only logged. Any partly written file stays in place, and because
                // the file then exists, later launches skip the copy.
                Log.e(LOG_TAG, "Can't copy the database", e);
            }
        }
        // Opens the file whether or not the copy succeeded. If the file was never created,
        // openOrCreateDatabase creates a new empty database there.
        database = SQLiteDatabase.openOrCreateDatabase(file, null);
    }

    private void getPreferencesData()
    {
        // Defaults apply when a key was never saved: firstUse, newVersionNotice and isAppOnReview
        // default to true, and the counters default to 0.
        firstUse = preferences.getBoolean("FIRST_USE", true);
        newVersionChanges = preferences.getInt("newVersionChanges", 0);
        newVersionNotice = preferences.getBoolean("NEW_VERSION_NOTICE", true);
        newVersionAvailable = preferences.getBoolean("NEW_VERSION_AVAILABLE", false);
        AppVOR = preferences.getString("AppVOR", "");
        isAppOnReview = preferences.getBoolean("isAppOnReview", true);
        WEBSITE_WEBSERVICE_COMMAND = preferences.getString("WEBSITE_WEBSERVICE_COMMAND", G.WEBSITE_APP + "api/service.php?action=");

        appVersionCodeAvailable = preferences.getInt("APP_VERSION_CODE_AVAILABLE", 0);
        // Defaults to 1, the same value as DATABASE_VERSION.
        DataBaseVersion = preferences.getInt("DataBaseVersion", 1);
        LockUpdateVC = preferences.getInt("LockUpdateVC", 0);

        PosNewsRss = preferences.getInt("PosNewsRss", 0);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can be
        // loaded by onCreate and everything after it.
        MultiDex.install(this);
    }
}
