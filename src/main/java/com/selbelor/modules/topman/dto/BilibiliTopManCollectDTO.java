package com.selbelor.modules.topman.dto;

import com.selbelor.modules.topman.entity.BilibiliTopManEntity;

import lombok.Data;

import java.io.Serializable;

/**
 * A Bilibili talent to collect (or no longer collect) or to add to the talent library.
 */
@Data
public class BilibiliTopManCollectDTO implements Serializable {

    /**
     * The collect value goes through MarkYn.check, so only "1" or "0" pass.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 是否收藏（MarkYn）
     */
    private String collect;

    /**
     * 任务类型
     */
    private String taskType;

    /**
     * 达人
     */
    private BilibiliTopManEntity entity;
}
