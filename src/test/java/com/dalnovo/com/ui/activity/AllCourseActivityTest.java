/*
 * Launches the app's launcher activity, found through the package manager, and waits for the
 * course grid to show seven entries. It then checks each entry's label and span size, clicks two
 * entries, and checks the WebActivity intent that was started.
 */
package com.dalnovo.com.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.*;
import android.widget.TextView;

import com.dalnovo.com.BackendTest;
import com.dalnovo.com.R;

import org.junit.Test;
import org.robolectric.*;

public class AllCourseActivityTest extends BackendTest {

  @Test
  public void theLauncherShowsCategoriesAndOpensACourse() throws Exception {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dalnovo.com");
    // The class is taken from the launch intent, so the test follows whichever activity the
    // manifest marks as launcher.
    Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
        .asSubclass(Activity.class), launch).setup().get();
    RecyclerView grid = activity.findViewById(R.id.rv_course);
    await(() -> grid.getChildCount() == 7);
    String shown = "";
    for (int i = 0; i < 7; i++) {
      // Appends "label:span " for each of the seven children in order, reading spans from the
      // grid's SpanSizeLookup.
      shown += ((TextView) grid.getChildAt(i)).getText() + ":" + ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup().getSpanSize(i) + " ";
    }
    assertEquals("会计实务:3 基础会计:1 财务报表:1 成本核算:1 税务筹划:3 增值税:1 个税:1 ", shown);
    grid.getChildAt(0).performClick();
    grid.getChildAt(5).performClick();
    // getNextStartedActivity returns the earliest intent not yet taken, so this passes only if the
    // click on child 0 started no activity.
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("201 http://localhost:8080/h5?cid=201", next.getStringExtra("cid") + " " + next.getStringExtra("url"));
  }
}
