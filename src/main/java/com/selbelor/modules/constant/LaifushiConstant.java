/*
 * Holds one fixed account code as a shared string constant.
 */
package com.selbelor.modules.constant;

public class LaifushiConstant {

    public final static String ELS_ACCOUNT = "3107679";
}
