package com.selbelor.modules.order.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * The delivery address of an organisation (factory) of the account (purchase_delivery_order_address).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("purchase_delivery_order_address")
@Accessors(chain = true)
public class PurchaseDeliveryOrderAddress extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Organisation code, for example a factory code; the address below is the delivery address of
     * that organisation.
     */
    private String organizationNo;

    private String address;
}
