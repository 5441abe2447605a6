/*
 * Extends the purchase voucher item with order-side price and net price, purchase and price units,
 * SAP order number, purchase principal, material name, and inventory and consignment-invoice
 * flags.
 */
package com.selbelor.modules.extend.delivery.api.dto;

import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = false, equals and hashCode compare only the nine fields added here and ignore
 * all inherited ones; Accessors makes the generated setters chainable.
 */
@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
public class PurchaseVoucherItemNewDTO extends PurchaseVoucherItemDTO {

    /** 订单价格 */
    private BigDecimal orderPrice;
    /** 订单净价 */
    private BigDecimal orderNetPrice;
    /** 订单采购计量单位 */
    private String orderPurchaseUnit;
    /** 订单价格计量单位 */
    private String orderPriceUnit;
    /** sap订单号*/
    private String sapOrderNumber;
    /** 采购负责人 */
    private String purchasePrincipal;
    /** 物料描述 */
    private String materialName;
    /** 库存标识 */
    private String inventoryIdentification;
    /** 寄售发票标识 */
    private String consignmentInvoiceIdentification;

}
