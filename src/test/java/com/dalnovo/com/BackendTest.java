/*
 * Base class for Robolectric tests that need the backend. One BackendServer on port 8080 serves
 * the whole test class. The helpers run the main looper so that posted work and replies are
 * handled before assertions.
 */
package com.dalnovo.com;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalnovo.server.BackendServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** Runs the backend stand-in on the base_url port for one test class. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
  protected static BackendServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    // Starts once per class, so state held by the server carries over between the tests of one
    // class.
    server = new BackendServer(8080);
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  /** ButterKnife re-enables all clicks through a posted task. */
  @After
  public void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Runs the main looper until the condition holds. */
  public static void await(BooleanSupplier condition) throws InterruptedException {
    // Allows 500 tries with a 10 ms sleep each, roughly five seconds plus idling time, before
    // failing.
    for (int i = 0; i < 500; i++) {
      // Idles before each check, so a condition that becomes true only after posted tasks run is
      // still found on the first pass.
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      Thread.sleep(10);
    }
    fail("timed out");
  }
}
