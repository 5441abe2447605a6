package com.selbelor.modules.third.base.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 金蝶云星辰云市场订单实例详情（third_party_instance_xc）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("third_party_instance_xc")
@Schema(description = "金蝶云星辰云市场订单实例详情")
public class ThirdPartyInstanceXc extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Joins to ThirdPartyInstance.orderId. ThirdPartyInstanceAndXcVo keeps one orderId, and its id
     * is the platform instance's.
     */
    @Schema(description = "云市场订单ID")
    @TableField("order_id")
    private String orderId;

    /**
     * ThirdPushOrderPayDTO carries the same pair, but there orderId is a Long while here it is a
     * String.
     */
    @Schema(description = "加密订单Id")
    @TableField("order_id_encry")
    private String orderIdEncry;

    /**
     * This and the following info columns are plain Strings. The entity parses nothing inside
     * them, so any structure is up to the code that reads them.
     */
    @Schema(description = "订单信息")
    @TableField("order_info")
    private String orderInfo;

    @Schema(description = "应用信息")
    @TableField("app_info")
    private String appInfo;

    @Schema(description = "增值服务信息")
    @TableField("service_info")
    private String serviceInfo;

    @Schema(description = "第三方服务商信息")
    @TableField("supplier_info")
    private String supplierInfo;

    @Schema(description = "用户预留的联系信息")
    @TableField("contact_info")
    private String contactInfo;

    @Schema(description = "环境配置信息")
    @TableField("product_envt_info")
    private String productEnvtInfo;

    @Schema(description = "用户信息")
    @TableField("buyer_info")
    private String buyerInfo;

    @Schema(description = "购买方企业信息")
    @TableField("buyer_company_info")
    private String buyerCompanyInfo;

    @Schema(description = "商品摘要信息")
    @TableField("order_item_summary_info")
    private String orderItemSummaryInfo;

    /**
     * A String column, not a number, even though it holds the API call counts.
     */
    @Schema(description = "api调用次数")
    @TableField("api_quote_info")
    private String apiQuoteInfo;

    @Schema(description = "购买的分组")
    @TableField("buy_groups")
    private String buyGroups;

    @Schema(description = "分组梯度的单价")
    @TableField("group_grads")
    private String groupGrads;

    @Schema(description = "模型信息")
    @TableField("model_infos")
    private String modelInfos;

    @Schema(description = "功能信息")
    @TableField("buy_features")
    private String buyFeatures;

    @Schema(description = "购买的服务")
    @TableField("buy_services")
    private String buyServices;

    @Schema(description = "支付信息")
    @TableField("order_payment_item_list")
    private String orderPaymentItemList;

    @Schema(description = "机构信息")
    @TableField("institution_info")
    private String institutionInfo;

    @Schema(description = "销售信息")
    @TableField("sales_info")
    private String salesInfo;
}
