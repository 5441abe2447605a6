/*
 * Holds two static constants, an account string and an integer query limit.
 */
package com.selbelor.common.constant;

public class BaishanCloudInterfaceConstant {

    public final static String ELS_ACCOUNT = "1739406"; // 账号
    public final static Integer INTERFACE_LIST_QUERY_LIMIT_SIZE = 50; // 白山云接口列表 读取上限


}
