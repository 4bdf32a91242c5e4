// Stand-in for the toast library (not served here).
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {
  private static Application application;

  public static void init(Application app) {
    application = app;
  }

  public static void show(int id) {
    show(application.getText(id));
  }

  public static void show(CharSequence text) {
    // Unlike the library, needs a Looper thread.
    Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
  }
}
