/*
 * Checks that the launcher intent opens LoginActivity and that its email, password, remember and
 * sign-in views exist. It then checks that, for a given session, the Dashboard shows only the
 * permitted sections.
 */
package com.valsatia.signatlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

  @Test
  public void launcherOpensLoginAndDashboardShowsOnlyPermittedSections() throws Exception {
    TestSupport.freshServer();
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.valsatia.signatlas");
    assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    for (int id : new int[] {R.id.email, R.id.password, R.id.rememberPassword, R.id.sign_in_button}) {
      assertNotNull(login.findViewById(id));
    }

    // The six flags true, false, true, false, false, true match the shown array below, VISIBLE,
    // GONE, VISIBLE, GONE, GONE, VISIBLE, in the order of sections.
    TestSupport.session(true, false, true, false, false, true);
    Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
    int[] sections = {R.id.scanLayout, R.id.installLayout, R.id.inspectLayout, R.id.uninstallLayout, R.id.manufactureLayout, R.id.epcLayout};
    int[] shown = {View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE};
    for (int i = 0; i < sections.length; i++) {
      assertEquals(shown[i], dashboard.findViewById(sections[i]).getVisibility());
    }
    // With at least one section allowed, the no-permissions notice must stay hidden.
    assertEquals(View.GONE, dashboard.findViewById(R.id.noPerms).getVisibility());
  }
}
