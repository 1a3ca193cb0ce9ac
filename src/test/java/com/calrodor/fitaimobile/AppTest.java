/*
 * Robolectric tests that check the app's generated resource ids, manifest settings, splash theme
 * and dev server settings in a simulated Android runtime. Each test reads the shared Application
 * and its Resources, taken once per test instance, and compares them with fixed expected values.
 */
package com.calrodor.fitaimobile;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyIdNamesAndLoadsItsResource() throws Exception {
    // Each nested class of R is one resource type, named by its simple name; its public int fields
    // are read statically through reflection.
    for (Class<?> c : R.class.getDeclaredClasses()) {
      String type = c.getSimpleName();
      for (Field f : c.getFields()) {
        int id = f.getInt(null);
        assertEquals("com.calrodor.fitaimobile:" + type + "/" + f.getName(), res.getResourceName(id));
        // Loading each id by its type makes a dangling id throw and fail the test; mipmap and
        // other unlisted types fall to the drawable loader.
        switch (type) {
          case "color": res.getColor(id, null); break;
          case "integer": res.getInteger(id); break;
          case "raw": res.openRawResource(id).close(); break;
          case "string": res.getString(id); break;
          case "style": res.newTheme().applyStyle(id, true); break;
          default: res.getDrawable(id, null);
        }
      }
    }
  }

  @Test
  public void appLoadsWithItsNameIconAndTheme() {
    var info = app.getApplicationInfo();
    assertEquals("fitaimobile", info.loadLabel(app.getPackageManager()));
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void splashThemeKeepsAppThemeColourOverItsBackground() {
    var a = app.obtainStyledAttributes(R.style.Theme_App_SplashScreen,
        new int[] {android.R.attr.windowBackground, android.R.attr.colorPrimary});
    // getResourceId yields the referenced id, or 0 if unset, so this checks which colour resources
    // the theme points at, not their values.
    assertEquals(R.color.splashscreen_background, a.getResourceId(0, 0));
    assertEquals(R.color.colorPrimary, a.getResourceId(1, 0));
  }

  @Test
  public void devServerIsThisMachine() {
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
  }
}
