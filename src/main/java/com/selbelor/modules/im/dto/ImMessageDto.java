package com.selbelor.modules.im.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 群聊分页查询条件
 */
@Data
public class ImMessageDto implements Serializable {

    /**
     * userId is filled with the logged-in user. column and order only set the sort.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 用户ID（取当前登录用户）
     */
    private String userId;

    /**
     * 排序字段
     */
    private String column;

    /**
     * 排序方式：asc / desc
     */
    private String order;
}
