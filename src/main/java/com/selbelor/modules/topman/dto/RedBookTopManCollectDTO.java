package com.selbelor.modules.topman.dto;

import com.selbelor.modules.enterpriseresource.entity.RedBookTopManInformation;

import lombok.Data;

import java.io.Serializable;

/**
 * 小红书达人收藏请求
 */
@Data
public class RedBookTopManCollectDTO implements Serializable {
    /**
     * Fixed version ID keeps serialized requests compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    /** 收藏状态：1 收藏，0 取消收藏 */
    private String collect;

    /** 任务类型（达人搜索、直播达人、明星账号等） */
    private String taskType;

    /** 达人信息 */
    private RedBookTopManInformation entity;
}
