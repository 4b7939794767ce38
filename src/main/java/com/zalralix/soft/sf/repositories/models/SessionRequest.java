package com.zalralix.soft.sf.repositories.models;

import lombok.Getter;

/**
 * The credentials typed at login.
 */
@Getter
public class SessionRequest {

    private String username;
    private String password;

    private SessionRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public static SessionRequest of(String username, String password) {
        return new SessionRequest(username, password);
    }
}
