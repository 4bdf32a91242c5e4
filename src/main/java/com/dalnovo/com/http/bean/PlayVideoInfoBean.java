/*
 * Filled by Gson from the video/info reply, so each field name, resourse included, must match its
 * JSON key; initPlayer reads url and title.
 */
package com.dalnovo.com.http.bean;

public class PlayVideoInfoBean {
    private String title;
    private String description;
    private String resourse;
    private String url;
    private String teacher;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getResourse() {
        return resourse;
    }

    public String getUrl() {
        return url;
    }

    public String getTeacher() {
        return teacher;
    }
}
