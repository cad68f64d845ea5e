/*
 * Launches the app the way its launcher would and shows the result: the fresh server's address,
 * the started screen, the text found in its visible views, and a picture of it. The activity class
 * comes from the manifest's launch intent and is loaded by name. Printing walks the view tree
 * depth-first, and the saved picture needs the native graphics mode, which draws real pixels.
 */
package com.valsatia.signatlas;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): runs the server stand-in, opens the manifest's launcher activity under Robolectric, prints the
 * title and the text of its visible views, and saves the screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    // freshServer also sets signatlas.url, so the launched screen talks to this server.
    System.out.println("Server stand-in at " + TestSupport.freshServer().url());
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    // asSubclass throws ClassCastException if the launcher's component is not an Activity.
    Activity activity = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    System.out.println("Screen: " + activity.getClass().getSimpleName() + " - " + activity.getTitle());
    View root = activity.getWindow().getDecorView();
    print(root);
    // The decor view is measured and laid out at exactly 480 by 800 before drawing; without this
    // it has no size and draws nothing.
    root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 480, 800);
    Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // FileOutputStream throws FileNotFoundException when the target directory does not exist under
    // the working directory.
    try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Saved target/screen.png");
  }

  /**
   * Skips a view that is not VISIBLE together with all its children. A TextView prints its text,
   * or its hint when the text is empty, and prints nothing when it has neither.
   */
  private static void print(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
    } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
      System.out.println("  " + view.getClass().getSimpleName() + " (hint): " + ((TextView) view).getHint());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
