/*
 * Carries one delivery record for a pool order: supplier, template, order and shipment
 * identifiers, delivery date, note and status as text, plus its line items.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

import java.util.List;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here and ignore those
 * inherited from BaseDTO.
 */
@Data
public class PoolOrderDeliveryDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    private String toElsAccount;
    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 模板编号
     */
    private String templateNumber;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 版本号
     */
    private Integer templateVersion;

    /**
     * elsAccount
     */
    private String templateAccount;

    /**
     * 业务主体
     */
    private String busAccount;

    /**
     * 订单编号
     */
    private String orderNumber;

    /**
     * orderId
     */
    private String orderId;
    /**
     * 发货单ID
     */
    private String packageId;

    /**
     * 发货编号
     */
    private String code;

    /**
     * 单据编号
     */
    private String deliveryCode;
    /**
     * 发货日期
     */
    private String deliveryTime;
    /**
     * 发货备注
     */
    private String deliveryName;

    /**
     * 发货状态
     */
    private String deliveryStatus;

    /**
     * Not initialised, so it stays null until a setter fills it; check for null before iterating.
     */
    private List<PoolOrderDeliveryItemDTO> itemList;
}
