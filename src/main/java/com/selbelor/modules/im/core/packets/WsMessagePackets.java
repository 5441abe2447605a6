/*
 * A serializable WebSocket envelope that pairs a connection code, an operation instruction and a
 * connect type with a WsMessageDataPackets payload; Lombok @Data supplies its accessors, equals
 * and hashCode.
 */
package com.selbelor.modules.im.core.packets;

import java.io.Serializable;

import lombok.Data;

@Data
public class WsMessagePackets implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 连接码
     */
    private String connCode;
    /**
     * 操作指令
     */
    private String connOpt;
    /**
     * 消息内容
     */
    private WsMessageDataPackets message;
    /**
     * 连接类型
     */
    private String connectType;
}
