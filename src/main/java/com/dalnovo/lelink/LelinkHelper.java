/*
 * Adapts LelinkPlayer events to a DlnaUpdateListener. Each event index is mapped through CODES to
 * the listener's code, and the event's text and data are wrapped in a DlnaUpdateInfo.
 */
package com.dalnovo.lelink;

import com.dalnovo.lelink.bean.DlnaUpdateInfo;
import com.lelink.sdk.LelinkPlayer;

public class LelinkHelper implements LelinkPlayer.Listener {
    /** The codes of LelinkPlayer's events, in their order. */
    private static final int[] CODES = {10, 27, 20, 21, 22, 23, 24, 25, 26};
    private final DlnaUpdateListener listener;

    public LelinkHelper(DlnaUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(int event, String text, Object data) {
        // Event 0 becomes code 10 and event 2 becomes code 20. An event outside 0 to 8 throws
        // ArrayIndexOutOfBoundsException.
        listener.onUpdateText(CODES[event], new DlnaUpdateInfo(text, data));
    }
}
