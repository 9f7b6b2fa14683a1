package project;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Looper;

import com.dralerix.engdic.G;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import struct.StructApp;

/**
 * Starts the app as Android does (Robolectric creates G from the manifest, then ActivityRoot) and
 * lets it run. The app's static state is reset and pointed at a loopback port where no web
 * service listens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun
{
    @Before
    public void pointAtNoService() throws Exception
    {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
        {
            G.WEBSITE_WEBSERVICE_COMMAND = "http://127.0.0.1:" + socket.getLocalPort() + "/api/service.php?action=";
        }
        G.Slider = new ArrayList<>();
        G.AppData = new StructApp();
        G.getAppDataComplete = false;
    }

    static ActivityRoot start()
    {
        return Robolectric.buildActivity(ActivityRoot.class).setup().get();
    }

    /** Runs the main looper, drawing frames so that animations move, until the condition holds. */
    static boolean runUntil(Activity activity, BooleanSupplier condition) throws InterruptedException
    {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++)
        {
            Thread.sleep(16);
            activity.getWindow().getDecorView().draw(new Canvas());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        return condition.getAsBoolean();
    }
}
