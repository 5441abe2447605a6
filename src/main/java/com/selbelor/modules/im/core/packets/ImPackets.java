/*
 * Holds a WebSocket text frame plus cluster routing fields: nullable Boolean flags and id lists
 * that callers read and set. The two fromText factories fill the frame body with encoded JSON text
 * and keep a parsed or original object in data, so receivers need not decode the body again.
 */
package com.selbelor.modules.im.core.packets;

import com.alibaba.fastjson2.JSON;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.tio.websocket.common.Opcode;
import org.tio.websocket.common.WsResponse;

/**
 * Equality compares only the fields declared here and ignores inherited frame state such as the
 * body.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ImPackets extends WsResponse {
    /**
     * 服务标识
     */
    private String serverId;
    /**
     * 内部传输标记
     */
    private boolean fromCluster;

    /**
     * 单聊
     */
    private Boolean clusterToUser;
    /**
     * userIds and groupList start empty rather than null, so callers can add to them straight
     * away; ubBindUserIds starts null.
     */
    private List<String> userIds = new ArrayList<>();
    /**
     * 群聊
     */
    private Boolean clusterToGroup;
    /**
     * 群发
     */
    private Boolean clusterToAll;
    /**
     * 用户绑定组
     */
    private Boolean clusterBind;
    private String bindUserId;
    private String bindGroupId;
    /**
     * 解绑
     */
    private Boolean clusterUbBind;
    private List<String> ubBindUserIds;
    private String unBindGroupId;
    /**
     * 集群组消息
     */
    private List<ClusterToGroupPackets> groupList = new ArrayList<>();
    /**
     * 消息id
     */
    private String messageId;

    /**
     * 退出
     */
    private Boolean clusterToLogout;
    private String logoutUserId;


    /**
     * 消息对象
     */
    private Object data;

    public static ImPackets fromText(String text, String charset) {
        ImPackets wsRequest = new ImPackets();
        try {
            // getBytes runs before the parse, so an unsupported charset skips both, and the packet
            // is returned with no body or data.
            wsRequest.setBody(text.getBytes(charset));
            // Malformed JSON throws an unchecked exception, which the catch below does not handle.
            Object data = JSON.parse(text);
            wsRequest.setData(data);
        } catch (UnsupportedEncodingException e) {
        }
        wsRequest.setWsEof(true);
        wsRequest.setWsOpcode(Opcode.TEXT);
        return wsRequest;
    }

    public static ImPackets fromText(WsResultPackets wsResult) {
        ImPackets wsRequest = new ImPackets();
        try {
            // UTF-8 is always available, and data is still set afterwards either way.
            wsRequest.setBody(WsResultPackets.toJsonString(wsResult).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }
        wsRequest.setWsEof(true);
        wsRequest.setWsOpcode(Opcode.TEXT);
        wsRequest.setData(wsResult);
        return wsRequest;
    }
}
