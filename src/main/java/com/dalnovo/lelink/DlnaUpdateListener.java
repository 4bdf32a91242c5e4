/*
 * Receives cast updates as an int code plus a DlnaUpdateInfo that carries the update's text and
 * optional payload.
 */
package com.dalnovo.lelink;

import com.dalnovo.lelink.bean.DlnaUpdateInfo;

/** Codes: 10 connected, 20 playing, 21 paused, 22 done, 23 stopped, 24 sought, 25 position, 26 error, 27 loading. */
public interface DlnaUpdateListener {
    void onUpdateText(int what, DlnaUpdateInfo info);
}
