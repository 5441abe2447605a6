package com.selbelor.modules.im.core.packets;

import com.alibaba.fastjson2.JSON;

import java.io.Serializable;

import lombok.Data;

/**
 * 推送给客户端的消息：消息类型（见 {@link WsMsgTypePackets}）及数据
 */
@Data
public class WsResultPackets implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 消息类型
     */
    private String msgType;

    /**
     * 消息数据
     */
    private Object data;

    /**
     * 是否广播
     */
    private boolean broadcasting;

    /**
     * 转为 JSON 文本
     */
    public String toJsonString() {
        // Every getter goes into the JSON, so broadcasting is sent to clients along with msgType
        // and data.
        return JSON.toJSONString(this);
    }

    /**
     * 转为 JSON 文本
     *
     * @param wsResult 消息
     * @return JSON 文本
     */
    public static String toJsonString(WsResultPackets wsResult) {
        // Gives the same text as the instance method, for callers that hold the message as an
        // argument.
        return JSON.toJSONString(wsResult);
    }
}
