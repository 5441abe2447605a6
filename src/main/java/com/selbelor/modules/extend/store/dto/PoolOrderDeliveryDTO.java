/*
 * Carries one delivery record of a pool order: the receiving supplier, the grouping template, the
 * order and package it belongs to, and the courier number, date, company and statuses. Lombok
 * generates the accessors, equality and string form, and the shared base fields come from BaseDTO.
 */
package com.selbelor.modules.extend.store.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * With chaining enabled, each generated setter returns this, so calls such as new
 * PoolOrderDeliveryDTO().setOrderNumber(n).setCode(c) can be strung together.
 */
@Data
@Accessors(chain = true)
public class PoolOrderDeliveryDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    /**
     * 接收供应商额工厂编码
     */
    private String toElsAccount;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 分组编码
     */
    private String templateNumber;
    /**
     * 分组名称
     */
    private String templateName;
    /**
     * 版本号
     */
    private Integer templateVersion;
    /**
     * 用户工号
     */
    private String templateAccount;
    /**
     * 业务编码
     */
    private String busAccount;
    /**
     * 订单编号
     */
    private String orderNumber;
    /**
     * 订单ID
     */
    private String orderId;
    /**
     * 包裹ID
     */
    private String packageId;
    /**
     * 发货单编号
     */
    private String code;
    /**
     * 快递编号
     */
    private String deliveryCode;
    /**
     * 发货日期
     */
    private String deliveryTime;
    /**
     * 快递公司
     */
    private String deliveryName;
    /**
     * 发货状态
     */
    private String deliveryStatus;
    /**
     * 创建人id
     */
    private String createById;
    /**
     * 修改人id
     */
    private String updateById;
    /**
     * 平台订单状态
     */
    private String platOrderStatus;

}
