/*
 * Holds the relative redirect paths for the PC and mobile login pages.
 */
package com.selbelor.modules.justauth.constant;

public interface RedirectUriConstant {

    String PC = "/user/qcLogin";

    String MOBILE = "/mobile";
}
