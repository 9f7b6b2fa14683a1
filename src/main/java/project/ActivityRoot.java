/*
 * Hosts the app's main screen: a drawer menu, a five-item bottom bar and a container,
 * R.id.fragMain, whose content goTOFragment swaps for a FragmentMain under a tab-specific tag. On
 * create it starts two web-service reads. Their callbacks fill the shared G.AppData and G.Slider,
 * redisplay the home fragment once slides arrive, and may show the update dialog. onResume shows
 * dialogs for version changes, a newer release and first use, each gated by flags held in G and
 * written through Preferences. The back button closes the drawer, or otherwise needs a second
 * press within two seconds to exit.
 */
package project;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.dralerix.engdic.ActivityEnhanced;
import com.dralerix.engdic.G;
import com.dralerix.engdic.Preferences;
import com.dralerix.engdic.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import listener.OnDialogButtonListener;

import modules.HelperUiFont;
import modules.ModuleDialog;
import modules.ModuleInfo;
import modules.ModuleWebServiceVolley;

import struct.StructAds;
import struct.StructApp;

public class ActivityRoot extends ActivityEnhanced
{
   /**
    * Items are added from item5 down to item1, so position 0 is the Store item and position 4 the
    * home item.
    */
   AHBottomNavigation bottomNavigationBar;
   private TextView txtToolbarTitle;
   private TextView txtIconSlidingMenu;
   private DrawerLayout drawerLayout;
   private TextView txtAppVersion;
   private ViewGroup toolbar;
   private ViewGroup layoutLogin, layoutLogout, layoutSMEarnCoin;
   /**
    * Fragment that the next goTOFragment call installs; every caller in this class assigns it just
    * before calling.
    */
   private Fragment setFragment;
   /**
    * Loaded interstitial: null until onAdLoaded runs, and set back to null once the ad has been
    * shown or loading has failed.
    */
   private InterstitialAd mInterstitialAd;
   //-------------------------------------------------------------------------------
   private boolean doubleBackToExitPressedOnce = false;


   /**
    * Order matters here: views must be found before the bottom bar and drawer are configured, and
    * setFragment must be set before goTOFragment. The two web-service reads return asynchronously,
    * so the home fragment is first built with whatever G.Slider holds at this point and is rebuilt
    * by getAds when slides arrive.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.root);

      // Hands the whole window's view tree to HelperUiFont.setFont, covering the drawer as well as
      // the content area.
      HelperUiFont.setFont((ViewGroup) getWindow().getDecorView());

      definePageComponents();
      defaultPageCondition();

      defineSlidingMenuComponents();
      setFragment = new FragmentMain();
      goTOFragment("Main");
      getAppData();
      getAds();

      // The same icon both opens and closes the start-side drawer, depending on its current state.
      txtIconSlidingMenu.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            if (drawerLayout.isDrawerOpen(GravityCompat.START))
               drawerLayout.closeDrawer(GravityCompat.START);
            else drawerLayout.openDrawer(GravityCompat.START);
         }
      });
   }

   private void definePageComponents()
   {
      bottomNavigationBar = findViewById(R.id.bottomNavigationBar);
      txtIconSlidingMenu = findViewById(R.id.txtSlidingMenu);
      toolbar = findViewById(R.id.toolbar);
      txtToolbarTitle = findViewById(R.id.txtToolbarTitle);

      // The size is in sp, so it scales with the user's font-size setting.
      txtIconSlidingMenu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
   }

   private void defaultPageCondition()
   {
      defaultBottomNavigationBarCondition();

   }

   /**
    * Positions map as 0 Store, 1 Calendar, 2 Me, 3 Price and 4 home, so setCurrentItem(4) starts
    * on the home item, matching the Main fragment that onCreate shows. The tab listener is
    * attached after setCurrentItem, so this initial selection does not reach it.
    */
   private void defaultBottomNavigationBarCondition()
   {
      AHBottomNavigationItem item1 = new AHBottomNavigationItem(R.string.RootPage, R.drawable.icon_home, R.color.White);
      AHBottomNavigationItem item2 = new AHBottomNavigationItem(R.string.ActivityPrice, R.drawable.icon_price, R.color.White);
      AHBottomNavigationItem item3 = new AHBottomNavigationItem(R.string.ActivityMe, R.drawable.icon_me, R.color.White);
      AHBottomNavigationItem item4 = new AHBottomNavigationItem(R.string.ActivityCalendar, R.drawable.icon_calendar, R.color.White);
      AHBottomNavigationItem item5 = new AHBottomNavigationItem(R.string.Store, R.drawable.icon_store, R.color.White);

      bottomNavigationBar.addItem(item5);
      bottomNavigationBar.addItem(item4);
      bottomNavigationBar.addItem(item3);
      bottomNavigationBar.addItem(item2);
      bottomNavigationBar.addItem(item1);

      bottomNavigationBar.setBehaviorTranslationEnabled(false);
      bottomNavigationBar.setColored(false);
      bottomNavigationBar.setAccentColor(Color.parseColor("#000000"));
      bottomNavigationBar.setInactiveColor(Color.parseColor("#9E9E9E"));
      bottomNavigationBar.setTitleTypeface(G.typefaceFont);
      bottomNavigationBar.setTitleTextSizeInSp(10, 0);
      bottomNavigationBar.setForceTint(true);
      bottomNavigationBar.setTranslucentNavigationEnabled(true);
      // Only the selected item shows its title; the others show just their icon, tinted with the
      // inactive grey.
      bottomNavigationBar.setTitleState(AHBottomNavigation.TitleState.SHOW_WHEN_ACTIVE);
      bottomNavigationBar.setCurrentItem(4);

      bottomNavigationBar.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener()
      {
         @Override
         public boolean onTabSelected(int position, boolean wasSelected)
         {
            // Each case installs a new FragmentMain under a different tag. The tag is what getAds
            // looks up, so only the default case, position 4, yields a fragment that a slide
            // refresh will replace. The toolbar is hidden for Store and Me and shown for the rest.
            // wasSelected is not checked, so tapping the current item again rebuilds its fragment.
            // Returning true marks the selection as handled.
            switch (position)
            {
               case 0:
                  toolbar.setVisibility(View.GONE);
                  txtToolbarTitle.setText(R.string.ActivityStore);
                  setFragment = new FragmentMain();
                  goTOFragment("Store");
                  break;
               case 1:
                  toolbar.setVisibility(View.VISIBLE);
                  txtToolbarTitle.setText(R.string.ActivityCalendar);
                  setFragment = new FragmentMain();
                  goTOFragment("Calendar");
                  break;
               case 2:
                  toolbar.setVisibility(View.GONE);
                  txtToolbarTitle.setText(R.string.ActivityMe);
                  setFragment = new FragmentMain();
                  goTOFragment("Me");
                  break;
               case 3:
                  toolbar.setVisibility(View.VISIBLE);
                  txtToolbarTitle.setText(R.string.ActivityPrice);
                  setFragment = new FragmentMain();
                  goTOFragment("MaterialPrice");
                  break;
               default:
                  toolbar.setVisibility(View.VISIBLE);
                  txtToolbarTitle.setText(R.string.AppName);
                  setFragment = new FragmentMain();
                  goTOFragment("Main");
                  break;
            }
            return true;
         }

      });

      bottomNavigationBar.setOnNavigationPositionListener(new AHBottomNavigation.OnNavigationPositionListener()
      {
         @Override
         public void onPositionChange(int y)
         {
         }
      });
   }

   /**
    * Reads the app data from the web service. A version code above the stored one is stored and
    * clears the notice, so that noticeNewVersion shows the update dialog once.
    */
   private void getAppData()
   {
      new ModuleWebServiceVolley()
              .url(G.WEBSITE_WEBSERVICE_COMMAND + "getAppData")
              .listener(new Response.Listener<String>()
              {
                 @Override
                 public void onResponse(String response)
                 {
                    try
                    {
                       // An empty response body makes Gson return null, and the method then
                       // returns with G untouched. Malformed JSON throws and is only logged, so
                       // G.getAppDataComplete keeps its previous value.
                       StructApp appData = new Gson().fromJson(response, StructApp.class);
                       if (appData == null)
                          return;
                       G.AppData = appData;
                       G.getAppDataComplete = true;
                       // The server code is compared with the stored available code, not the
                       // installed one. The notice flag is therefore reset only when the server
                       // announces a code higher than the stored one; for example, stored 10 and
                       // server 12 stores 12 and resets it. The installed version is checked
                       // later, in noticeNewVersion.
                       if (G.AppData.VersionCode > G.appVersionCodeAvailable)
                       {
                          Preferences.setAppVersionCodeAvailable(G.AppData.VersionCode);
                          Preferences.setNewVersionNotice(false);
                       }
                       // onResume may have run before this response arrived, when noticeNewVersion
                       // returns early on G.getAppDataComplete, so the check is repeated here once
                       // the data is in G.
                       noticeNewVersion();
                    }
                    catch (Exception e)
                    {
                       Log.i(G.LOG_TAG, "getAppData: " + e);
                    }
                 }
              })
              .read();
   }

   /**
    * Reads the slides from the web service into G.Slider, then shows the home page again where it
    * is showing, so that the slides appear.
    */
   private void getAds()
   {
      new ModuleWebServiceVolley()
              .url(G.WEBSITE_WEBSERVICE_COMMAND + "getAds")
              .listener(new Response.Listener<String>()
              {
                 @Override
                 public void onResponse(String response)
                 {
                    try
                    {
                       // The TypeToken keeps the generic element type, so Gson builds StructAds
                       // objects rather than generic maps.
                       ArrayList<StructAds> slides = new Gson().fromJson(response, new TypeToken<ArrayList<StructAds>>() {}.getType());
                       if (slides == null)
                          return;
                       G.Slider = slides;
                       // Only a fragment currently registered under the Main tag is replaced,
                       // which is the home item's fragment. If another item is showing, the new
                       // slides appear the next time home is opened, because each FragmentMain
                       // reads G.Slider when its view is created.
                       if (getSupportFragmentManager().findFragmentByTag("Main") != null)
                       {
                          setFragment = new FragmentMain();
                          goTOFragment("Main");
                       }
                    }
                    catch (Exception e)
                    {
                       Log.i(G.LOG_TAG, "getAds: " + e);
                    }
                 }
              })
              .read();
   }

   /**
    * Starts ActivityDictionary with a TYPE extra chosen by the clicked view's id. An id that
    * matches none of the four cases still starts it, but with no TYPE extra. Both the intent and
    * the launch use G.currentActivity rather than this activity.
    */
   public void onClick(View v)
   {
      Intent go = new Intent(G.currentActivity, ActivityDictionary.class);

      switch (v.getId())
      {
         case R.id.layoutArchitecture:
            go.putExtra("TYPE", "Arc");
            break;

         case R.id.layoutCivil:
            go.putExtra("TYPE", "Civil");
            break;

         case R.id.layoutElectrical:
            go.putExtra("TYPE", "Electrical");
            break;

         case R.id.layoutMechanical:
            go.putExtra("TYPE", "Mechanical");
            break;
      }

      G.currentActivity.startActivity(go);
   }

   /**
    * Loads an interstitial and shows it as soon as it loads, on G.currentActivity, so it appears
    * over whichever activity G records as current at that moment. MobileAds.initialize is called
    * first with a completion listener that does nothing, and the load does not wait for it.
    */
   private void showAdInterstitial()
   {
      Log.i(G.LOG_TAG, "showAd");
      MobileAds.initialize(this, new OnInitializationCompleteListener()
      {
         @Override
         public void onInitializationComplete(InitializationStatus initializationStatus)
         {


         }
      });


      AdRequest adRequest = new AdRequest.Builder().build();
      InterstitialAd.load(this, G.ADMOB_INTERSTITIAL_ID, adRequest, new InterstitialAdLoadCallback()
      {

         @Override
         public void onAdLoaded(InterstitialAd interstitialAd)
         {
            // The mInterstitialAd reference will be null until
            // an ad is loaded.
            mInterstitialAd = interstitialAd;
            Log.i(G.LOG_TAG, "onAdLoaded");

            // The callback is attached before show, so its onAdShowedFullScreenContent can clear
            // mInterstitialAd and the same ad object is not shown twice.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
            {
               @Override
               public void onAdDismissedFullScreenContent()
               {
                  // Called when fullscreen content is dismissed.
                  Log.d(G.LOG_TAG, "The ad was dismissed.");
               }

               @Override
               public void onAdFailedToShowFullScreenContent(AdError adError)
               {
                  // Called when fullscreen content failed to show.
                  Log.d(G.LOG_TAG, "The ad failed to show.");
               }

               @Override
               public void onAdShowedFullScreenContent()
               {
                  // Called when fullscreen content is shown.
                  // Make sure to set your reference to null so you don't
                  // show it a second time.
                  mInterstitialAd = null;
                  Log.d(G.LOG_TAG, "The ad was shown.");
               }
            });

            if (mInterstitialAd != null)
            {
               mInterstitialAd.show(G.currentActivity);
            }
            else
            {
               Log.d(G.LOG_TAG, "The interstitial ad wasn't ready yet.");
            }
         }

         @Override
         public void onAdFailedToLoad(LoadAdError loadAdError)
         {
            // A failed load only logs the SDK message and clears the reference; nothing retries.
            Log.i(G.LOG_TAG, loadAdError.getMessage());
            // Handle the error
            mInterstitialAd = null;

         }
      });
   }

   private void defineSlidingMenuComponents()
   {
      drawerLayout = findViewById(R.id.drawerLayout);

      txtAppVersion = findViewById(R.id.txtAppVersion);
      // The label joins the Version string resource with the installed version name from
      // ModuleInfo, once, when the activity is created.
      txtAppVersion.setText(getResources().getString(R.string.Version) + " : " + ModuleInfo.getVersionName());
   }

   /**
    * Header, home and footer only close the drawer. Help and about close it first and then open a
    * web page. If no installed app can handle the view intent, startActivity throws, and the catch
    * shows the CantShowPage toast instead of letting the activity crash.
    */
   public void onClickSlidingMenu(View v)
   {
      switch (v.getId())
      {
         case R.id.layoutSMHeader:
            closeSlidingMenu();
            break;
         case R.id.layoutSMHome:
            closeSlidingMenu();
            break;
         case R.id.layoutSMFooter:
            closeSlidingMenu();
            break;
         case R.id.layoutSMHelp:
            closeSlidingMenu();
            try
            {
               Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://engdic.example/help/?utm_source=EngDic&utm_medium=App&utm_campaign=AppToSite"));
               startActivity(browserIntent);
            }
            catch (Exception e)
            {
               Toast.makeText(G.context, G.context.getResources().getString(R.string.CantShowPage), Toast.LENGTH_LONG).show();
            }
            break;
         case R.id.layoutSMAboutUs:
            closeSlidingMenu();
            try
            {
               Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://engdic.example/contact-us/?utm_source=EngDic&utm_medium=App&utm_campaign=AppToSite"));
               startActivity(browserIntent);
            }
            catch (Exception e)
            {
               Toast.makeText(G.context, G.context.getResources().getString(R.string.CantShowPage), Toast.LENGTH_LONG).show();
            }
            break;
      }
   }

   /**
    * Closes only when open, so every menu handler can call it unconditionally.
    */
   private void closeSlidingMenu()
   {
      if (drawerLayout.isDrawerOpen(GravityCompat.START))
         drawerLayout.closeDrawer(GravityCompat.START);
   }

   /**
    * Closes the drawer before launching, so it is not left open when the user comes back.
    */
   private void goToActivity(Class nextClass)
   {
      closeSlidingMenu();

      Intent go = new Intent(G.currentActivity, nextClass);
      G.currentActivity.startActivity(go);
   }

   private void showToast(String message)
   {
      Toast.makeText(G.context, message, Toast.LENGTH_LONG).show();
   }

   /**
    * Replaces whatever occupies R.id.fragMain with setFragment and registers it under tag; callers
    * must assign setFragment first. commit() schedules the transaction rather than running it at
    * once, so findFragmentByTag sees the new fragment only after the main thread has processed it.
    */
   private void goTOFragment(String tag)
   {
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.replace(R.id.fragMain, setFragment, tag);
      fragmentTransaction.commit();
   }

   /**
    * The stored flag is cleared before the dialog is built, so the welcome dialog appears at most
    * once even if it is dismissed. The no button, labelled Help, opens the help page.
    */
   private void isFirstUse()
   {
      if (G.firstUse)
      {
         Preferences.setFirstUse(false);

         OnDialogButtonListener dialogListener = new OnDialogButtonListener()
         {
            @Override
            public void OnDialogButton(int whichButton)
            {
               switch (whichButton)
               {
                  // The yes button needs no action in this listener; only the no button, which
                  // opens the help page, does anything.
                  case G.DIALOG_BUTTON_YES:
                     break;

                  case G.DIALOG_BUTTON_NO:
                     try
                     {
                        // Same catch-and-toast pattern as the drawer links: if no app can handle
                        // the view intent, a toast is shown instead of a crash.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://engdic.example/help/"));
                        startActivity(browserIntent);
                     }
                     catch (Exception e)
                     {
                        Toast.makeText(G.context, G.context.getResources().getString(R.string.CantShowPage), Toast.LENGTH_LONG).show();
                     }
                     break;
               }
            }
         };

         ModuleDialog dialog = new ModuleDialog();
         dialog.listener(dialogListener)
                 .title(G.context.getResources().getString(R.string.Welcome))
                 .message(G.context.getResources().getString(R.string.FirstUse_Message))
                 .btnOtherV(View.GONE)
                 .prgV(View.GONE)
                 .btnYes(G.context.getResources().getString(R.string.INoticed))
                 .btnNo(G.context.getResources().getString(R.string.Help))
                 .execute(this);

      }
   }

   /**
    * All four checks must pass: this is not the first use, so isFirstUse's welcome dialog takes
    * priority; app data has arrived; the notice has not yet been shown; and the installed code is
    * below the server's. Example: installed 12, server 14 and notice false stores true and shows
    * the dialog; installed 14, or server 12, shows nothing.
    */
   private void noticeNewVersion()
   {
      if (G.firstUse)
         return;

      if (G.getAppDataComplete)
         if (G.newVersionNotice == false)
            if (ModuleInfo.getVersionCode() < G.AppData.VersionCode)
            {
               // The flag is stored before the dialog is built, so the notice counts as shown even
               // if the activity is left before a button is pressed. getAppData resets it when a
               // higher version code arrives.
               Preferences.setNewVersionNotice(true);

               OnDialogButtonListener dialogListener = new OnDialogButtonListener()
               {
                  @Override
                  public void OnDialogButton(int whichButton)
                  {
                     switch (whichButton)
                     {
                        case G.DIALOG_BUTTON_YES:
                           try
                           {
                              Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(G.APP_STORE_ADDRESS));
                              startActivity(browserIntent);
                           }
                           catch (Exception e)
                           {
                              Toast.makeText(G.context, G.context.getResources().getString(R.string.CantShowPage), Toast.LENGTH_LONG).show();
                           }

                           break;

                        case G.DIALOG_BUTTON_NO:
                           break;
                     }
                  }
               };

               ModuleDialog dialog = new ModuleDialog();
               // The dialog is not cancelable, so it closes only through a button: Update opens
               // G.APP_STORE_ADDRESS, and the other button does nothing further.
               dialog.listener(dialogListener)
                       .title(G.context.getResources().getString(R.string.UpdateTitle))
                       .message(G.context.getResources().getString(R.string.UpdateMessage))
                       .btnYes(G.context.getResources().getString(R.string.Update))
                       .btnNo(G.context.getResources().getString(R.string.INoticed))
                       .btnOtherV(View.GONE)
                       .prgV(View.GONE)
                       .cancelable(false)
                       .execute(this);
            }
   }

   private void noticeNewVersionChanges()
   {
      // Shows the changes dialog when the stored code is below the installed one, then stores the
      // installed code through Preferences. Example: stored 11, installed 12 shows the dialog and
      // stores 12; after an update to 13, the comparison passes again. Only the yes button is
      // visible, and its listener does nothing.
      if (G.newVersionChanges < ModuleInfo.getVersionCode())
      {
         OnDialogButtonListener dialogListener = new OnDialogButtonListener()
         {
            @Override
            public void OnDialogButton(int whichButton)
            {
            }
         };

         ModuleDialog dialog = new ModuleDialog();
         dialog.listener(dialogListener)
                 .title(G.context.getResources().getString(R.string.NewVersionChanges))
                 .message(G.context.getResources().getString(R.string.NewVersionChangesDes))
                 .btnOtherV(View.GONE)
                 .btnNoV(View.GONE)
                 .prgV(View.GONE)
                 .btnYes(G.context.getResources().getString(R.string.INoticed))
                 .execute(this);

         Preferences.setNewVersionChanges(ModuleInfo.getVersionCode());
      }
   }

   /**
    * An open drawer takes the press and nothing else happens. Otherwise the first press sets the
    * flag and shows CloseAppNote, and a second press within 2000 ms exits. Example: presses at 0
    * ms and 1500 ms exit; presses at 0 ms and 2500 ms only show the toast again, because the flag
    * was reset at 2000 ms.
    */
   @Override
   public void onBackPressed()
   {
      if (drawerLayout.isDrawerOpen(GravityCompat.START))
         drawerLayout.closeDrawer(GravityCompat.START);
      else
      {
         if (doubleBackToExitPressedOnce)
         {
            try
            {
               // finishAffinity also finishes the activities below this one in the same task; on
               // versions before API 16 only this activity is finished. super.onBackPressed then
               // runs the default back handling.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
               {
                  // For Android version 4.1 and greater
                  //noinspection NewApi
                  finishAffinity();
               }
               else
               {
                  //For Android version  under 4.1
                  finish();
               }
            }
            catch (Exception e)
            {
               e.printStackTrace();
            }
            super.onBackPressed();
            return;
         }

         this.doubleBackToExitPressedOnce = true;
         Toast.makeText(this, getResources().getString(R.string.CloseAppNote), Toast.LENGTH_SHORT).show();

         // A reset runnable is posted on every non-exiting press and is never cancelled.
         G.HANDLER.postDelayed(new Runnable()
         {
            @Override
            public void run()
            {
               doubleBackToExitPressedOnce = false;
            }
         }, 2000);
      }
   }

   /**
    * The changes dialog is checked first, outside the try. noticeNewVersion and isFirstUse share
    * one try with an empty catch, so an exception from noticeNewVersion also skips isFirstUse. On
    * first use, noticeNewVersion returns at once and leaves the screen to isFirstUse's welcome
    * dialog.
    */
   @Override
   protected void onResume()
   {
      super.onResume();
      noticeNewVersionChanges();
      try
      {
         noticeNewVersion();
         isFirstUse();
      }
      catch (Exception e)
      {

      }

   }

}
