/*
 * Event names shared by the @OnEvent handlers and by the connect handler's per-event session
 * registration.
 */
package com.selbelor.modules.socketIO.constant;

public interface SocketEventConstant {

    /**
     * 实时日志监听
     */
    String SYS_LOG =  "viewLog";

    /**
     * 系统在线人数
     */
    String SYS_USER_ONLINE =  "sysUserOnline";


}
