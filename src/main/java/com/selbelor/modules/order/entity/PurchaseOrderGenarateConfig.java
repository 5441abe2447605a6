package com.selbelor.modules.order.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * The order generation configuration (purchase_order_genarate_config) of a material group (configTypeValue), purchase request type and line purchase type: the order type and template of the orders made from requests.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("purchase_order_genarate_config")
@Accessors(chain = true)
public class PurchaseOrderGenarateConfig extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The material group; with purchaseRequestType and itemPurchaseType it selects which
     * configuration row applies.
     */
    private String configTypeValue;

    private String purchaseRequestType;

    private String itemPurchaseType;

    /**
     * The order type, and the template fields below, are what an order generated under this
     * configuration takes.
     */
    private String orderType;

    private String templateNumber;

    private String templateName;

    private String templateVersion;

    private String templateAccount;

    private String quantityCondition;

    private String priceInfo;

    private String quantityReturn;
}
