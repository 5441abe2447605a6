/*
 * Holds one planned delivery line of a purchase order as a flat bean with order and order-line
 * numbers, supplier, material, plant, and planned date and quantity. Lombok generates accessors,
 * equals, hashCode and toString, and setters return this for chaining.
 */
package com.selbelor.modules.extend.api.dto.order;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 采购订单交货计划行(PurchaseOrderDeliveryPlan)实体类
 */
@Data
@Accessors(chain = true)
public class PurchaseOrderDeliveryPlanSimpleExtendDTO {

    /**
     * Static, so Lombok leaves it out of the generated accessors, equals, hashCode and toString.
     */
    private static final long serialVersionUID = 1L;

	private String id;
	/** 行号 */
	private String itemNumber;
	/** 采购订单行编号 */
	private String orderItemNumber;
	/** 采购订单编号 */
	private String orderNumber;
	/** 采购组织 */
	private String company;
	/** 卖方ELS账号 */
	private String toElsAccount;
	/** 供应商编码 */
	private String supplierCode;
	/** 供应商名称 */
	private String supplierName;
	/** 物料编码 */
	private String materialNumber;
	/** 物料描述 */
	private String materialDesc;
	/** 工厂 */
	private String factory;
	/** 计划交货日期 */
	private Date planDeliveryDate;
	/** 计划交货数量 */
	private BigDecimal planDeliveryQuantity;
	
}
