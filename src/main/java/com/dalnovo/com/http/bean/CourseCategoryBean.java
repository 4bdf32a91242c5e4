/*
 * One named category of the course list, with the courses AllCourseActivity shows under its
 * header.
 */
package com.dalnovo.com.http.bean;

import java.util.List;

public class CourseCategoryBean {
    public String name;
    public List<Course> courses;

    public static class Course {
        public String cid;
        public String title;
        public String url;
    }
}
