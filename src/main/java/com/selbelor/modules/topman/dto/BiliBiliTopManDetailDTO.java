package com.selbelor.modules.topman.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * The Bilibili talent whose details or analyses a page asks for.
 */
@Data
public class BiliBiliTopManDetailDTO implements Serializable {

    /**
     * Fixed version ID keeps serialized requests compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * B站账号（upper_mid）
     */
    private String stationId;

    /**
     * 达人ID（mcn_id）
     */
    private String topmanId;

    /**
     * "1": fetched again from the spider instead of the cache
     */
    private String clearCache;

    /**
     * 统计天数（day_range）
     */
    private Integer dayRange;

    /**
     * 1: 粉丝分析, else 观众分析
     */
    private Integer fansType;
}
