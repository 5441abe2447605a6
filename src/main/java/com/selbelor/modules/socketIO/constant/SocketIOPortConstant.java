/*
 * Port number constant for the Socket.IO connection.
 */
package com.selbelor.modules.socketIO.constant;

public interface SocketIOPortConstant {
    /**
     * socketIO连接端口
     */
    int port = 9090;

}
