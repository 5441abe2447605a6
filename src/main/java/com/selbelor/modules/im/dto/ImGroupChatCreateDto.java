package com.selbelor.modules.im.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 群成员增删：群ID及成员用户ID
 */
@Data
public class ImGroupChatCreateDto implements Serializable {

    /**
     * userId is a list, so one request adds or removes many members of one group.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 群ID
     */
    private String groupChatId;

    /**
     * 成员用户ID
     */
    private List<String> userId;
}
