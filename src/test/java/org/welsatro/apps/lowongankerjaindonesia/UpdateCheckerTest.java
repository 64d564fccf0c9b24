package org.welsatro.apps.lowongankerjaindonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import updateserver.UpdateServer;

// MainActivity starts UpdateChecker itself; the update server stand-in answers through the proxy settings
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {
	private static final String PKG = "org.welsatro.apps.lowongankerjaindonesia";
	private File data;
	private HttpServer server;

	@Before
	public void startServer() throws Exception {
		data = File.createTempFile("updates", ".properties");
		server = UpdateServer.start(data.getPath(), 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopServer() {
		server.stop(0);
		data.delete();
	}

	private MainActivity startWith(int versionCode, String marketURL) throws Exception {
		Files.writeString(data.toPath(), PKG + ".versionCode=" + versionCode + "\n" + PKG + ".message=Ada versi baru\n"
				+ PKG + ".downloadURL=http://storefront.example/app.apk\n" + PKG + ".marketURL=" + marketURL + "\n"
				+ PKG + ".oklabel=Perbarui\n" + PKG + ".cancellabel=Nanti\n");
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void newerVersionOffersTheUpdate() throws Exception {
		MainActivity activity = startWith(2, "market://details?id=" + PKG);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Ada versi baru", shadowOf(dialog).getMessage());
		assertEquals("Nanti", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		assertEquals("Perbarui", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=" + PKG, shadowOf(activity).getNextStartedActivity().getDataString());

		activity = startWith(2, "");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://storefront.example/app.apk", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void sameVersionOrNoServerGivesNoDialog() throws Exception {
		startWith(1, "");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		server.stop(0);
		startWith(2, "");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
