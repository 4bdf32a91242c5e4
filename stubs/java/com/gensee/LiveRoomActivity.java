// Stand-in for the live-class service SDK (not served here): a screen showing the room it joined.
package com.gensee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class LiveRoomActivity extends Activity {

  public static void join(Activity from, boolean live, String number, String domain, String nickName, String joinPwd) {
    from.startActivity(new Intent(from, LiveRoomActivity.class).putExtra("live", live).putExtra("number", number)
        .putExtra("nickName", nickName));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView room = new TextView(this);
    Intent intent = getIntent();
    room.setText((intent.getBooleanExtra("live", false) ? "直播 " : "回放 ") + intent.getStringExtra("number") + " "
        + intent.getStringExtra("nickName"));
    setContentView(room);
  }
}
