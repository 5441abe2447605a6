package com.selbelor.modules.order.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * The order permission configuration of a material category in a factory (purchase_order_permission_config): its purchase organisation and, for centralised delivery ("1"), the delivery address with its receiver (fbk9) and phone (fbk10).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("purchase_order_permission_config")
@Accessors(chain = true)
public class PurchaseOrderPermissionConfig extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String purchaseOrg;

    private String purchaseFactory;

    private String cateCode;

    /**
     * A String flag, not a boolean: "1" marks centralised delivery, so compare as text.
     */
    private String centralizedDelivery;

    private String deliveryAddress;

    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;

    private String fbk6;

    private String fbk7;

    private String fbk8;

    /**
     * fbk9 and fbk10 hold the receiver and phone of deliveryAddress; no other fbk column has a
     * meaning set here.
     */
    private String fbk9;

    private String fbk10;

    private String fbk11;

    private String fbk12;

    private String fbk13;

    private String fbk14;

    private String fbk15;

    private String fbk16;

    private String fbk17;

    private String fbk18;

    private String fbk19;

    private String fbk20;
}
