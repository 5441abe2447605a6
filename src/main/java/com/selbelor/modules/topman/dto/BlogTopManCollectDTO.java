package com.selbelor.modules.topman.dto;

import com.selbelor.modules.topman.entity.BlogTopManEntity;

import lombok.Data;

import java.io.Serializable;

/**
 * A Weibo blogger to collect (or no longer collect) or to add to the talent library.
 */
@Data
public class BlogTopManCollectDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 是否收藏（MarkYn）
     */
    private String collect;

    /**
     * 博主
     */
    private BlogTopManEntity entity;
}
