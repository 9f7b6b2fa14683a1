/*
 * Launches stubs/webservice/WebService.java as a child Java process, reads its URL from the first
 * output line and collects every later line in a queue. Each test points G at that URL and
 * rewrites the JSON file given to the service as app data, so a test chooses the version code the
 * app sees. The tests cover the home slider fed from the ads file, ad click reporting and the
 * update notice.
 */
package project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.dralerix.engdic.G;
import com.dralerix.engdic.Preferences;
import com.dralerix.engdic.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app against the web service stand-in, started as README says on a free loopback port.
 */
public class FragmentMainTest extends AppRun
{
    private static Process service;
    private static String url;
    private static Path appData, ads;
    private static final BlockingQueue<String> printed = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void startService() throws Exception
    {
        appData = Files.createTempFile("appdata", ".json");
        // Two ads: the first has a full link and the second only the text short, so a click on one
        // opens a page and on the other does not.
        ads = Files.writeString(Files.createTempFile("ads", ".json"),
                "[{\"code\": 7, \"image\": \"a.jpg\", \"link\": \"https://engdic.example/a/\"}, {\"code\": 8, \"image\": \"b.jpg\", \"link\": \"short\"}]");
        // Runs the source file with this JVM's own java launcher; the 0 argument lets the service
        // take a free port.
        service = new ProcessBuilder(ProcessHandle.current().info().command().get(), "stubs/webservice/WebService.java", "0", appData.toString(), ads.toString())
                .redirectErrorStream(true).start();
        BufferedReader output = new BufferedReader(new InputStreamReader(service.getInputStream()));
        url = output.readLine();
        // A reader thread keeps draining the output, so the child never blocks on a full pipe, and
        // the tests poll the lines it prints.
        new Thread(() -> output.lines().forEach(printed::add)).start();
    }

    @AfterClass
    public static void stopService()
    {
        service.destroy();
    }

    @Before
    public void pointAtService() throws Exception
    {
        G.WEBSITE_WEBSERVICE_COMMAND = url;
        // Version code 1 is the default, so the service names no newer version unless a test
        // writes a higher one.
        Files.writeString(appData, "{\"VersionCode\": 1}");
    }

    private static View page(ActivityRoot activity)
    {
        return activity.getSupportFragmentManager().findFragmentByTag("Main").getView();
    }

    @Test
    public void slidesFromTheServiceShowAndALongLinkOpensAndIsReported() throws Exception
    {
        ActivityRoot activity = start();
        // Slides arrive asynchronously, so the looper runs until G.Slider holds both ads and the
        // slider has replaced the placeholder image.
        assertTrue(runUntil(activity, () -> G.Slider.size() == 2 && page(activity).findViewById(R.id.slider).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, page(activity).findViewById(R.id.imgSlider).getVisibility());

        SliderLayout slider = page(activity).findViewById(R.id.slider);
        assertTrue(slider.getCurrentSlider().getUrl().endsWith("/a.jpg"));
        slider.getCurrentSlider().getView().performClick();
        assertEquals("https://engdic.example/a/", shadowOf(activity).getNextStartedActivity().getDataString());
        runUntil(activity, () -> !printed.isEmpty());
        // Clicking a slide reports it to the service, which prints one line naming the ad's code
        // and click count.
        assertEquals("updateAds code=7 clicks=1", printed.poll(1, TimeUnit.SECONDS));

        slider.moveNextPosition(false);
        assertTrue(slider.getCurrentSlider().getUrl().endsWith("/b.jpg"));
        slider.getCurrentSlider().getView().performClick();
        // The second ad's link is too short to open, so no Intent starts and nothing is reported.
        assertNull(shadowOf(activity).getNextStartedActivity());
        runUntil(activity, () -> false);
        assertTrue(printed.isEmpty());
    }

    @Test
    public void withNoServiceTheSliderHidesAndNoUpdateShows() throws Exception
    {
        super.pointAtNoService();
        Preferences.setFirstUse(false);
        Preferences.setNewVersionChanges(1);
        Files.writeString(appData, "{\"VersionCode\": 9}");
        ActivityRoot activity = start();
        runUntil(activity, () -> false);
        assertEquals(View.GONE, page(activity).findViewById(R.id.slider).getVisibility());
        assertEquals(View.VISIBLE, page(activity).findViewById(R.id.imgSlider).getVisibility());
        // The version code 9 written above never reaches the app, since the service is
        // unreachable, so no update dialog shows.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void updateNoticeShowsOnceWhenTheServiceNamesANewerVersion() throws Exception
    {
        // Turning off the first-use and changes notices leaves the update notice as the only
        // dialog that can show.
        Preferences.setFirstUse(false);
        Preferences.setNewVersionChanges(1);
        ActivityRoot activity = start();
        assertTrue(runUntil(activity, () -> G.getAppDataComplete));
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        Files.writeString(appData, "{\"VersionCode\": 2}");
        activity = start();
        assertTrue(runUntil(activity, () -> ShadowDialog.getShownDialogs().size() == 1));
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("A new version of the app is available.", ((TextView) update.findViewById(R.id.txtMessage)).getText().toString());
        update.findViewById(R.id.btnYes).performClick();
        assertEquals(G.APP_STORE_ADDRESS, shadowOf(activity).getNextStartedActivity().getDataString());

        // Resetting the flag makes the next start fetch the app data again; the count staying at
        // one shows the notice is not repeated.
        G.getAppDataComplete = false;
        activity = start();
        assertTrue(runUntil(activity, () -> G.getAppDataComplete));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
