package com.selbelor.modules.third.base.vo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 云市场订单实例：平台实例与金蝶云星辰实例详情合在一起，id 为平台实例id
 */
@Data
public class ThirdPartyInstanceAndXcVo implements Serializable {

    /**
     * A flat view of a ThirdPartyInstance and its ThirdPartyInstanceXc details. The instance
     * fields come first, then the Xc fields from orderIdEncry on. orderId appears once because
     * both tables share it, and id is the platform instance's id, not the Xc row's. elsAccount and
     * deleted are not declared in ThirdPartyInstance itself.
     */
    private static final long serialVersionUID = 1L;

    /** 平台实例id */
    private String id;

    /** 租户 */
    private String elsAccount;

    /** 删除标记 */
    private Integer deleted;

    /** 第三方类型 */
    private String thirdType;

    /** 第三方实例id */
    private String thirdId;

    /** 云市场订单ID */
    private String orderId;

    /** 云市场订单编号 */
    private String orderNumber;

    /** 支付时间 */
    private Date payTime;

    /** 商城用户Id */
    private String accountId;

    /** 商城用户名称 */
    private String accountName;

    /** 商品id */
    private String productId;

    /** 商品名称 */
    private String productName;

    /** 是否试用（1 是 0 否） */
    private Integer trial;

    /** 购买时长 */
    private Integer timeSpan;

    /** 购买时长单位（m 按月） */
    private String timeUnit;

    /** 服务过期时间 */
    private Date instanceExpireTime;

    /** 实例状态（1 已生效 0 未生效） */
    private Integer status;

    /** 消息通知状态 */
    private String noticeState;

    /** 加密订单Id */
    private String orderIdEncry;

    /** 订单信息 */
    private String orderInfo;

    /** 应用信息 */
    private String appInfo;

    /** 增值服务信息 */
    private String serviceInfo;

    /** 第三方服务商信息 */
    private String supplierInfo;

    /** 用户预留的联系信息 */
    private String contactInfo;

    /** 环境配置信息 */
    private String productEnvtInfo;

    /** 用户信息 */
    private String buyerInfo;

    /** 购买方企业信息 */
    private String buyerCompanyInfo;

    /** 商品摘要信息 */
    private String orderItemSummaryInfo;

    /** api调用次数 */
    private String apiQuoteInfo;

    /** 购买的分组 */
    private String buyGroups;

    /** 分组梯度的单价 */
    private String groupGrads;

    /** 模型信息 */
    private String modelInfos;

    /** 功能信息 */
    private String buyFeatures;

    /** 购买的服务 */
    private String buyServices;

    /** 支付信息 */
    private String orderPaymentItemList;

    /** 机构信息 */
    private String institutionInfo;

    /** 销售信息 */
    private String salesInfo;
}
