/*
 * Drives the root activity through its start-up, bottom tabs, side drawer, first-run notices, Back
 * handling and web page fragment, checking what each leaves on screen, in G and in preferences.
 * Each test starts a fresh ActivityRoot after the shared AppRun setup, so no web service answers.
 * Drawer moves are animated, so those checks go through runUntil instead of asserting straight
 * after a click.
 */
package project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dralerix.engdic.FragmentWebView;
import com.dralerix.engdic.G;
import com.dralerix.engdic.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

public class ActivityRootTest extends AppRun
{
    @Test
    public void startLoadsTheAppAndShowsTheHomePage()
    {
        // The event list is static, so it is emptied first to make sure FragMain was logged by
        // this start.
        FirebaseAnalytics.events.clear();
        ActivityRoot activity = start();

        for (Typeface font : new Typeface[]{G.typefaceFont, G.typefaceFontBold, G.typefaceFontLight, G.typefaceFontMedium, G.typefaceFontUltraLight, G.typefaceIcon})
            assertNotNull(font);
        assertTrue(new File(G.DIR_APP_DATABASE).isDirectory());
        assertEquals("Engineering Dictionary", ((TextView) activity.findViewById(R.id.txtToolbarTitle)).getText().toString());
        AHBottomNavigation bar = activity.findViewById(R.id.bottomNavigationBar);
        assertEquals(5, bar.getItemsCount());
        // Position 4 is the last of the five tabs, the home page, matching the Main tag checked
        // below.
        assertEquals(4, bar.getCurrentItem());
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("Main");
        assertTrue(main instanceof FragmentMain);
        assertEquals(R.id.fragMain, main.getId());
        assertTrue(FirebaseAnalytics.events.contains("FragMain"));
    }

    @Test
    public void eachBottomTabSetsTheToolbarAndPutsItsPage()
    {
        ActivityRoot activity = start();
        AHBottomNavigation bar = activity.findViewById(R.id.bottomNavigationBar);
        // All three arrays are indexed by tab position: the fragment tag, the toolbar title and
        // the toolbar visibility that tab must set.
        String[] tags = {"Store", "Calendar", "Me", "MaterialPrice", "Main"};
        String[] titles = {"Store", "Calendar", "Me", "Material Price", "Engineering Dictionary"};
        int[] toolbar = {View.GONE, View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE};
        for (int position = 0; position < 5; position++)
        {
            bar.setCurrentItem(position);
            // Lets posted work, such as a committed fragment transaction, run before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(toolbar[position], activity.findViewById(R.id.toolbar).getVisibility());
            assertEquals(titles[position], ((TextView) activity.findViewById(R.id.txtToolbarTitle)).getText().toString());
            Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragMain);
            // Every tab page is expected to be a FragmentMain, told apart only by its tag.
            assertTrue(page instanceof FragmentMain);
            assertEquals(tags[position], page.getTag());
        }
    }

    @Test
    public void drawerOpensClosesAndItsEntriesOpenTheirPages() throws Exception
    {
        ActivityRoot activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        assertEquals("Version : 1.0", ((TextView) activity.findViewById(R.id.txtAppVersion)).getText().toString());

        // The menu button toggles the drawer, so two clicks open and then close it.
        activity.findViewById(R.id.txtSlidingMenu).performClick();
        assertTrue(runUntil(activity, () -> drawer.isDrawerOpen(GravityCompat.START)));
        activity.findViewById(R.id.txtSlidingMenu).performClick();
        assertTrue(runUntil(activity, () -> !drawer.isDrawerOpen(GravityCompat.START)));

        drawer.openDrawer(GravityCompat.START);
        assertTrue(runUntil(activity, () -> drawer.isDrawerOpen(GravityCompat.START)));
        // A drawer entry both closes the drawer and starts a view Intent for its page.
        activity.findViewById(R.id.layoutSMHelp).performClick();
        assertTrue(runUntil(activity, () -> !drawer.isDrawerOpen(GravityCompat.START)));
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertTrue(help.getDataString().startsWith("https://engdic.example/help/"));
        activity.findViewById(R.id.layoutSMAboutUs).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://engdic.example/contact-us/"));
    }

    @Test
    public void aPageThatNothingOpensShowsCantShowPage()
    {
        ActivityRoot activity = start();
        // With checkActivities on, Robolectric throws when no activity handles an Intent, so the
        // app must catch that and show the toast instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.layoutSMHelp).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No app can show this page", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changesAndWelcomeNoticesShowOnceAndWelcomeHelpOpensTheHelpPage()
    {
        ActivityRoot activity = start();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Both notices show on the first start, the changes notice before the welcome, and both
        // flags are already stored before any button is pressed.
        assertEquals(2, shown.size());
        assertEquals("What's new", ((TextView) shown.get(0).findViewById(R.id.txtTitle)).getText().toString());
        Dialog welcome = shown.get(1);
        assertEquals("Welcome", ((TextView) welcome.findViewById(R.id.txtTitle)).getText().toString());
        assertFalse(G.preferences.getBoolean("FIRST_USE", true));
        assertEquals(1, G.preferences.getInt("newVersionChanges", 0));

        // The welcome's No button is expected to open the help page.
        welcome.findViewById(R.id.btnNo).performClick();
        assertFalse(welcome.isShowing());
        assertEquals("https://engdic.example/help/", shadowOf(activity).getNextStartedActivity().getDataString());

        // A second start adds no dialog, since the stored flags now suppress both notices; the
        // shown list still holds the first two.
        start();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void backClosesTheDrawerFirstThenClosesTheAppOnASecondPressWithinTwoSeconds() throws Exception
    {
        ActivityRoot activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        drawer.openDrawer(GravityCompat.START);
        assertTrue(runUntil(activity, () -> drawer.isDrawerOpen(GravityCompat.START)));
        activity.onBackPressed();
        assertTrue(runUntil(activity, () -> !drawer.isDrawerOpen(GravityCompat.START)));
        // The first Back only closes the drawer and shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());

        activity.onBackPressed();
        assertEquals("Press Back again to close the app", ShadowToast.getTextOfLatestToast());
        // Waiting just past two seconds lets the first press expire, so the next Back only shows
        // the toast again instead of closing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        // A press within two seconds of the previous one finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webPageFragmentShowsItsLayoutInTheAppFont()
    {
        ActivityRoot activity = start();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragMain, new FragmentWebView()).commitNow();
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.fragMain).getView();
        // The fragment's root is taken to be a ViewGroup whose first child is the title TextView.
        TextView title = (TextView) ((android.view.ViewGroup) page).getChildAt(0);
        // assertSame checks for the very Typeface object from G, not only an equal one.
        assertSame(G.typefaceFont, title.getTypeface());
    }
}
