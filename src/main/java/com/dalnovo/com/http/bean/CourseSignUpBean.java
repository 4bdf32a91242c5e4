/*
 * Serializable so it can travel in an Intent; CourseOrderActivity reads it from the course extra
 * and signs up by its cid.
 */
package com.dalnovo.com.http.bean;

import java.io.Serializable;

public class CourseSignUpBean implements Serializable {
    private String cid;
    private String title;
    private String price;

    public String getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
