package com.selbelor.modules.enterpriseorgan.responsevo;

import com.selbelor.common.aspect.annotation.Dict;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 企业的小红书MCN机构一行：行业信息的小红书机构及企业添加它的记录
 */
@Data
public class XhsElsTopManEnterpriseOrganMcnBodyData implements Serializable {
    /**
     * Fixed serial version. platform and confirmStatus are tagged with the sourcePlatform and
     * confirmStatus dictionaries. The counts are BigDecimal.
     */
    private static final long serialVersionUID = 1L;

    /** 企业机构记录id */
    private String id;
    /**
     * Account the organisation belongs to.
     */
    private String orgElsAccount;
    /** 平台 */
    @Dict(dicCode = "sourcePlatform")
    private String platform;
    private String logo;
    /** 机构名称 */
    private String organName;
    /** 认证企业 */
    private String authenEnterprise;
    /** 机构类型 */
    private String organType;
    /** 签约博主数 */
    private BigDecimal signerNum;
    /** 粉丝数 */
    private BigDecimal fanNum;
    /** 笔记数 */
    private BigDecimal noteNum;
    /** 直播数 */
    private BigDecimal liveNum;
    /** 小红书号 */
    private String xhsAccount;
    /** 负责人 */
    private String lead;
    /** 确认状态 */
    @Dict(dicCode = "confirmStatus")
    private String confirmStatus;
    /** 机构ID（行业信息的机构） */
    private String organId;
    /** 公司 */
    private String company;
    /** 确认时间 */
    private Date confirmedTime;
}
