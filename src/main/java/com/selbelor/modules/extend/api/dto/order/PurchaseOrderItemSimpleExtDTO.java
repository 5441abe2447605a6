/*
 * Carries one purchase order line as a flat bean with supplier, material, company and plant, the
 * required date, and the ordered and delivered quantities as BigDecimal. Lombok generates
 * accessors, equals, hashCode and toString, and setters return this for chaining.
 */
package com.selbelor.modules.extend.api.dto.order;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
* @Description: 采购订单行(PurchaseOrderItem)实体类
*/
@Data
@Accessors(chain = true)
public class PurchaseOrderItemSimpleExtDTO   {

    /**
     * Static, so it is left out of the generated accessors and of equality and string output.
     */
    private static final long serialVersionUID = 1L;
    /** ID */
	private String id;
	/** 采购订单号 */
	private String orderNumber;
	/** 订单行编号 */
	private String itemNumber;
	/** 卖方ELS账号 */
	private String toElsAccount;
	/** 供应商编码 */
	private String supplierCode;
	/** 供应商名称 */
	private String supplierName;
	/** 物料编码 */
	private String materialNumber;
	/** 物料名称 */
	private String materialName;
	/** 物料描述 */
	private String materialDesc;
	/** 需求日期 */
	private Date requireDate;
	/** 采购数量 */
	private BigDecimal quantity;
	/** 发货数量 */
	private BigDecimal deliveryQuantity;
	/** 公司 */
	private String company;
	/** 工厂 */
	private String factory;
	
}
