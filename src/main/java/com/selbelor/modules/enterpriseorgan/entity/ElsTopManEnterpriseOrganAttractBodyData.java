/*
 * Holds one enterprise organization's business-attraction figures for serialization: identity and
 * platform, counts of talents, goods and stores, average commission rate, lead contact and
 * confirmation state. The class has no hand-written logic.
 */
package com.selbelor.modules.enterpriseorgan.entity;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field listed here.
 */
@Data
public class ElsTopManEnterpriseOrganAttractBodyData implements Serializable {
    /**
     * Record identifier, kept separate from the organization's own organId field.
     */
    private String id;

    /**
     * 企业els账号
     */
    private String orgElsAccount;
    /**
     * Tagged with the sourcePlatform dictionary code, so the stored value is a code within that
     * dictionary.
     */
    @Dict(dicCode = "sourcePlatform")
    private String platform;
    /**
     * logo
     */
    private String logo;
    /**
     * 机构名称
     */
    private String organName;
    /**
     * Held as a String, unlike the numeric counts below, which use BigDecimal.
     */
    private String settledDays;
    /**
     * 机构类型
     */
    private String organType;
    /**
     * 签约达人数量
     */
    private BigDecimal talentNum;
    /**
     * 达人名下单品总数
     */
    private BigDecimal totalSingleGoodsNum;
    /**
     * 服务商品量
     */
    private BigDecimal serviceGoodsNum;
    /**
     * 服务商量
     */
    private BigDecimal serviceStoreNum;
    /**
     * 主推单品量
     */
    private BigDecimal singleGoodsNum;
    /**
     * 主推店铺量
     */
    private BigDecimal singleStoreNum;
    /**
     * 平均佣金率
     */
    private BigDecimal commissionAvg;
    /**
     * 线索人
     */
    private String lead;
    /**
     * 是否确认
     */
    @Dict(dicCode = "confirmStatus")
    private String confirmStatus;

    /**
     * 机构id
     */
    private String organId;

    /**
     * 公司
     */
    private String company;
    /**
     * 确认时间
     */
    private Date confirmedTime;
}
