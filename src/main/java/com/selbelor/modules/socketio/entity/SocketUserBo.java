package com.selbelor.modules.socketio.entity;

import com.corundumstudio.socketio.SocketIOClient;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * socket.io 连接上的用户：握手时由 token 和 url 参数得出
 */
@Data
public class SocketUserBo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 用户ID
     */
    private String userId;

    private String elsAccount;

    private String subAccount;

    /**
     * 角色（如 pur 采购方、sale 供应商）
     */
    private String role;

    /**
     * 分组（如竞价单ID）
     */
    private String group;

    /**
     * 业务单据ID（如竞价单ID）
     */
    private String businessId;

    /**
     * 订阅的事件
     */
    private String socketEvent;

    /**
     * 握手时的全部 url 参数
     */
    private Map<String, List<String>> otherMsg;

    /**
     * 连接
     */
    private transient SocketIOClient client;
}
