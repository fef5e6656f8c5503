package rx.com.chidao;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** What the tests share: one backend stand-in per JVM, and waiting on the main looper for a reply. */
public final class TestSupport {

	private static BackendServer server;

	private TestSupport() {
	}

	/** Starts the stand-in on a free port once and points both API addresses at it. */
	public static synchronized BackendServer server() {
		if (server == null) {
			server = BackendServer.start(0);
			System.setProperty("chidao.base.url", server.url());
			System.setProperty("chidao.center.url", server.url());
		}
		return server;
	}

	/** Runs the main looper until the condition holds; fails after ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for the screen");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
