/*
 * Row type that ksPageAttractList fills, one object per record of the paged attract list. It holds
 * the source organization's identity, its selling figures as BigDecimal, the lead, and the
 * confirmation state. Platform and confirmStatus are tagged with @Dict codes.
 */
package com.selbelor.modules.enterpriseorgan.responsevo;

import com.selbelor.common.aspect.annotation.Dict;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class KsElsPurchaserOrganAttractBodyData implements Serializable {

    /**id*/
    private String id;

    /**来源平台*/
    @Dict( dicCode = "sourcePlatform")
    private String platform;

    /**来源机构名称*/
    private String organName;

    /**来源机构ID*/
    private String organCode;

    /**组织架构机构类型：MCN|达人(organEnum)*/
    private String organType;

    /**机构链接*/
    private String link;

    /** 达人联系方式 */
    private String linkInformation;

    /**机构带货场次数*/
    private BigDecimal activityNum;

    /**单场带货款数*/
    private BigDecimal singleGoodsNum;

    /**单场带货门店数*/
    private BigDecimal singleStoreNum;

    /**单店日均出单量*/
    private BigDecimal singleQuantityAvg;

    /**客单价*/
    private BigDecimal customerPrice;

    /**佣金*/
    private BigDecimal commissionAvg;

    /**服务费*/
    private BigDecimal serviceFeeAvg;

    /**线索*/
    private String lead;

    /**确认状态(confirmStatus)*/
    @Dict( dicCode = "confirmStatus")
    private String confirmStatus;

    private String organId;

    private String orgElsAccount;

    /**公司*/
    private String company;
}
