/*
 * Turns a string course type into the live-or-replay flag and hands the room details to
 * LiveRoomActivity.join unchanged.
 */
package com.dalnovo.com.helper;

import android.app.Activity;

import com.gensee.LiveRoomActivity;

public class GenseeLiveManager {
    /** Type "1" joins the live room; any other type plays the room's replay. */
    public static void goToVideo(Activity activity, String type, String number, String domain, String nickName, String joinPwd) {
        LiveRoomActivity.join(activity, "1".equals(type), number, domain, nickName, joinPwd);
    }
}
