/*
 * Enumerates the kinds of WebSocket messages the IM module exchanges. These cover membership and
 * friend notices, unread counts, friend, customer-service and group chat messages, send-id
 * returns, ping, and video-call signalling. Each constant pairs a lowercase string code with a
 * persisting flag, and Lombok exposes both through getters.
 */
package com.selbelor.modules.im.core.packets;

import lombok.Getter;

public enum WsMsgTypePackets {
    ADD_CHAT_GROUP_USER_SUCCESS("add_chat_group_user_success", false),
    DELETE_CHAT_GROUP_USER_SUCCESS("delete_chat_group_user_success", false),
    ADD_FRIEND_REQUEST("add_friend_request", false),
    ADD_FRIEND_AGREE("add_friend_agree", false),
    DELETE_FRIEND_SUCCESS("delete_friend_success", false),
    CREATE_CHAT_GROUP_SUCCESS("create_chat_group_success", false),
    DELETE_CHAT_GROUP_SUCCESS("delete_chat_group_success", false),
    FRIEND_UNREAD_MESSAGE("friend_unread_message", false),
    GROUP_UNREAD_MESSAGE("group_unread_message", false),
    //消息类型 单聊，群聊，客服
    FRIEND_MESSAGE("friend", false),
    KEFU_MESSAGE("kefu", false),
    GROUP_MESSAGE("group", false),
    SEND_MESSAGE_ID_RETURN("send_message_id_return", false),
    MSG_PING("msg_ping", false),
    /**
     * 视频请求邀请
     */
    MSG_VIDEO_REQUEST("msg_video_request", false),
    MSG_VIDEO_ACCEPT("msg_video_accept", false),
    MSG_VIDEO_REJECT("msg_video_reject", false);

    /**
     * String code carried by each constant, for example "friend" for FRIEND_MESSAGE and "group"
     * for GROUP_MESSAGE.
     */
    private @Getter
    String msgType;

    /**
     * 是否持久化,true 代表持久化
     */
    public @Getter
    boolean persisting;

    /**
     * Every constant above passes false here, so no message type is currently flagged for
     * persisting.
     */
    private WsMsgTypePackets(String msgType, boolean persisting) {
        this.msgType = msgType;
        this.persisting = persisting;
    }

    /**
     * No constant uses this constructor, so it would leave msgType null and persisting false.
     */
    WsMsgTypePackets() {
    }
}
