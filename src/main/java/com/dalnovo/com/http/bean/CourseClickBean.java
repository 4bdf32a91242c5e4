/*
 * Carries a course cid plus the type, number, domain, nickName and joinPwd that
 * GenseeLiveManager.goToVideo takes, where type "1" means the live room.
 */
package com.dalnovo.com.http.bean;

public class CourseClickBean {
    private String type;
    private String cid;
    private String number;
    private String domain;
    private String nickName;
    private String joinPwd;

    public String getType() {
        return type;
    }

    public String getCid() {
        return cid;
    }

    public String getNumber() {
        return number;
    }

    public String getDomain() {
        return domain;
    }

    public String getNickName() {
        return nickName;
    }

    public String getJoinPwd() {
        return joinPwd;
    }
}
