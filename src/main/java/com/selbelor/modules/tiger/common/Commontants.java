package com.selbelor.modules.tiger.common;

/**
 * 常量定义类
 */
public interface Commontants {

    /**
     * 禁用的用户名称-admin
     */
    String ADMIN = "admin";

    /**
     * 禁用的用户id-1
     */
    String ID = "1";

}
