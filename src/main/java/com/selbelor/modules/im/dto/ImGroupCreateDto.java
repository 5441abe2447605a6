package com.selbelor.modules.im.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 创建群聊：手动创建或按单据创建（单据群聊的群ID为单据ID）
 */
@Data
public class ImGroupCreateDto implements Serializable {

    /**
     * For document chats, id is the document ID, so the same document always gives the same group
     * ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 群ID（按单据创建时为单据ID）
     */
    private String id;

    /**
     * 群聊名称
     */
    private String groupChatName;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 业务单号
     */
    private String businessNumber;

    /**
     * 群成员用户ID
     */
    private List<String> userIds;
}
