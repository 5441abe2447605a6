package com.selbelor.modules.order.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 订单权限配置：采购组织、工厂、物料分类与收货方式的对应。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaseOrderPermissionConfigDTO extends BaseDTO {

    /**
     * equals and hashCode use only the five fields here; BaseDTO fields never tell two configs
     * apart.
     */
    private static final long serialVersionUID = 1L;

    /** 采购组织 */
    private String purchaseOrg;

    /** 采购工厂 */
    private String purchaseFactory;

    /** 物料分类编码 */
    private String cateCode;

    /** 是否集中收货 */
    private String centralizedDelivery;

    /** 收货地址 */
    private String deliveryAddress;
}
