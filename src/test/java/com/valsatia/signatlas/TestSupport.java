package com.valsatia.signatlas;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.SignAtlasServer;

/** Test helpers: the server stand-in (fresh data per test, one port per run) and waiting out background tasks. */
public final class TestSupport {
  private static SignAtlasServer server;
  private static int port;

  /** Starts the server stand-in anew on the run's port, with the seed's data, and points signatlas.url at it. */
  public static SignAtlasServer freshServer() throws Exception {
    if (server != null) {
      server.stop();
    }
    server = SignAtlasServer.start(port);
    port = Integer.parseInt(server.url().replaceAll(".*:", ""));
    System.setProperty("signatlas.url", server.url());
    return server;
  }

  /** Runs the main looper until the condition holds, letting AsyncTasks and threads finish. */
  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 15000;
    while (!condition.getAsBoolean()) {
      shadowOf(Looper.getMainLooper()).idle();
      assertTrue("timed out", System.currentTimeMillis() < end);
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Sets the Session as a login with these permissions would. */
  public static void session(boolean scan, boolean deploy, boolean inspect, boolean decommission, boolean manufacture, boolean epc) {
    Session.setHasScanSignPerm(scan);
    Session.setHasDeployPerm(deploy);
    Session.setHasInspectPerm(inspect);
    Session.setHasDecommissionPerm(decommission);
    Session.setHasManufaturePerm(manufacture);
    Session.setHasEPCManagerPerm(epc);
    Session.setEmail("admin@signs.example");
    Session.setPassword("admin123");
    Session.setCurrentOrgId(10);
    Session.setMasterOrgId(10);
    Session.setUserId(1);
    Session.setActive(true);
  }
}
