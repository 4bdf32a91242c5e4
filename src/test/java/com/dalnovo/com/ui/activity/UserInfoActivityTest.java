/*
 * Checks UserInfoActivity's rows. They fill from the backend. Clicking a row opens an AlertDialog
 * with a text field, and confirming a value saves it to the server and shows it in the row. A
 * blank value is rejected with a toast, and the back icon finishes the screen.
 */
package com.dalnovo.com.ui.activity;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalnovo.com.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

public class UserInfoActivityTest extends BackendTest {
  private final UserInfoActivity activity = Robolectric.setupActivity(UserInfoActivity.class);

  /**
   * Clicks a row, takes the EditText as the first child of the latest dialog's custom view, types
   * the value and presses the positive button.
   */
  private void edit(int row, String value) throws Exception {
    activity.findViewById(row).performClick();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(value);
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // An always-true condition just idles the main looper once, so work posted by the click runs.
    await(() -> true);
  }

  @Test
  public void rowsShowTheUserAndEditsAreSaved() throws Exception {
    // Waits for the job row to fill, which signals that the user has loaded.
    await(() -> activity.tvJob.length() > 0);
    assertEquals("小林林晓女大诺", "" + activity.tvNickname.getText() + activity.tvName.getText()
        + activity.tvSex.getText() + activity.tvCompany.getText());
    edit(R.id.rl_company, "大诺财税");
    await(() -> activity.tvCompany.getText().toString().equals("大诺财税"));
    // server.user holds the saved user as JSON text, so the new company must appear in it.
    assertTrue(server.user.contains("\"company\": \"大诺财税\""));

    // A single space counts as empty: a toast shows empty_value and the job keeps its old value,
    // 会计.
    edit(R.id.rl_job, " ");
    assertEquals(activity.getString(R.string.empty_value), ShadowToast.getTextOfLatestToast());
    assertEquals("会计", activity.tvJob.getText().toString());
    activity.findViewById(R.id.iv_back).performClick();
    assertTrue(activity.isFinishing());
  }
}
