package com.selbelor.modules.im.core.packets;

import java.io.Serializable;

import lombok.Data;

/**
 * 群成员（IM协议）
 */
@Data
public class GroupChatUserPackets implements Serializable {

    /**
     * One membership: groupChatId names the group and userId the member.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID
     */
    private String id;

    /**
     * 群ID
     */
    private String groupChatId;

    /**
     * 用户ID
     */
    private String userId;
}
