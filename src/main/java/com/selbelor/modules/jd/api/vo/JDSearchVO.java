/*
 * Holds the filters passed to JDService search and searchJdMall.
 */
package com.selbelor.modules.jd.api.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * The price bounds min and max are strings, not numbers, so parsing them is left to whoever reads
 * them.
 */
@Data
public class JDSearchVO implements Serializable {
    private static final long serialVersionUID = 8301137649696738670L;

    /** 搜索关键字 */
    private String keyWord;
    /** 最低价 */
    private String min;
    /** 最高价 */
    private String max;
    /** 品牌ID */
    private String brands;
    /** 分类ID */
    private String catId;
    /** 一级id */
    private String cid1;
    /** 二级id */
    private String cid2;
}
