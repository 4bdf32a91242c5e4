/*
 * The profile from user/info; its field names are also the keys that updateUser sends.
 */
package com.dalnovo.com.http.bean;

public class UserBean {
    public String nickname;
    public String name;
    public String sex;
    public String company;
    public String job;
}
