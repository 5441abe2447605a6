package com.selbelor.modules.im.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户在一个群的未读消息数
 */
@Data
public class GroupMessageUserDto implements Serializable {

    /**
     * Fixed at 1, so earlier serialized instances still deserialize while the fields keep their
     * names.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 群ID
     */
    private String groupId;

    /**
     * 未读消息数
     */
    private Integer msgCount;
}
