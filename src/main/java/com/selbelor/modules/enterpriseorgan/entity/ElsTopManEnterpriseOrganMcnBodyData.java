/*
 * Holds one MCN agency's statistics row as a serializable bean; its two dictionary-annotated
 * fields carry codes tagged with the sourcePlatform and confirmStatus lists.
 */
package com.selbelor.modules.enterpriseorgan.entity;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, and equals and hashCode over every field, so two rows with
 * equal values compare equal.
 */
@Data
public class ElsTopManEnterpriseOrganMcnBodyData implements Serializable {
    private String id;
    private String orgElsAccount;
    /**
     * 平台
     */
    @Dict(dicCode = "sourcePlatform")
    private String platform;
    /**
     * logo
     */
    private String logo;
    /**
     * MCN机构
     */
    private String organName;

    /**
     * 入驻天数
     */
    private String settledDays;
    /**
     * 机构类型
     */
    private String organType;
    /**
     * 旗下达人数
     */
    private BigDecimal talentNum;
    /**
     * 粉丝数
     */
    private BigDecimal fansNum;
    /**
     * 旗下优质账号
     */
    private BigDecimal qualityNum;
    /**
     * 优质账号粉丝数
     */
    private BigDecimal qualityFansNum;
    /**
     * 账号播放量
     */
    private BigDecimal playNum;
    /**
     * 展示账号数
     */
    private BigDecimal playTalentNum;
    /**
     * 热点爆发
     */
    private BigDecimal burstOrder;
    /**
     * 进入排行
     */
    private BigDecimal intoRanking;
    private String lead;

    /**
     * 认领状态
     */
    @Dict(dicCode = "confirmStatus")
    private String confirmStatus;
    private String organId;
    private String company;
    /**
     * Lombok's accessors pass this mutable Date by reference, so changing the returned object
     * alters the row.
     */
    private Date confirmedTime;

}
