package com.selbelor.modules.im.core.packets;

import java.io.Serializable;

import lombok.Data;

/**
 * 群聊信息（IM协议）
 */
@Data
public class GroupChatPackets implements Serializable {

    /**
     * Keep the serial version fixed when fields are added, so instances serialized earlier can
     * still be read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 群ID
     */
    private String id;

    /**
     * 群聊名称
     */
    private String groupChatName;

    /**
     * 群聊头像
     */
    private String groupChatHeadPortrait;

    /**
     * 群主id
     */
    private String groupChatMasterId;

    /**
     * 群聊管理员
     */
    private String groupChatAdmin;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 业务单号
     */
    private String businessNumber;
}
