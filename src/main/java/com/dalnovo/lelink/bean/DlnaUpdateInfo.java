/*
 * Carries one cast update's text and its payload; both fields are public and can be changed after
 * construction.
 */
package com.dalnovo.lelink.bean;

public class DlnaUpdateInfo {
    public String text;
    /** For code 25, long[]{total, current} in seconds. */
    public Object data;

    public DlnaUpdateInfo(String text, Object data) {
        this.text = text;
        this.data = data;
    }
}
