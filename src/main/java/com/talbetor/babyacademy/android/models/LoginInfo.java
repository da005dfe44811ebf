package com.talbetor.babyacademy.android.models;

import java.io.Serializable;

/**
 * Name and e-mail taken from a social login, passed to RegisterActivity as the "loginInfo" extra.
 */
public class LoginInfo implements Serializable {
    boolean success;
    String firstName;
    String lastName;
    String email;

    /**
     * Must stay Serializable, with serializable fields, to travel as an Intent extra.
     */
    public LoginInfo(boolean success, String firstName, String lastName, String email) {
        this.success = success;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }
}
