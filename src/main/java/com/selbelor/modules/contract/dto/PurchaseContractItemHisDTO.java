/*
 * Carries one line item of a purchase contract history record between layers: material, plant and
 * storage location, quantities, prices, tax, source document references and both parties' remarks.
 * Lombok generates every accessor, so the class has no logic of its own. Quantities and amounts
 * are BigDecimal, but taxRate and priceBase are strings, so callers must parse them before any
 * arithmetic.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;

@Data
public class PurchaseContractItemHisDTO extends BaseDTO {
	
	/**
	 * A fixed version number keeps serialized instances readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

    /**关联id*/
	private java.lang.String relationId;
	/**头表id*/
	private java.lang.String headId;
	/**行项目号*/
	private java.lang.String itemNumber;
	/**工厂/业务主体*/
	private java.lang.String factory;
	/**工厂/业务主体名称*/
	private java.lang.String factoryName;
	/**存储地点*/
	private java.lang.String storageLocation;
	/**存储地点名称*/
	private java.lang.String storageLocationName;
	/**物料id*/
	private java.lang.String materialId;
	/**物料编码*/
	private java.lang.String materialNumber;
	/**物料名称*/
	private java.lang.String materialDesc;
	/**物料规格描述*/
	private java.lang.String materialSpec;
	/**物料组*/
	private java.lang.String materialGroup;
	/**物料组描述*/
	private java.lang.String materialGroupName;
	/**采购周期*/
	private java.lang.String purchaseCycle;
	/**采购类型*/
	private java.lang.String purchaseType;
	/**需求时间*/
	private java.util.Date requireDate;
	/**采购数量*/
	private java.math.BigDecimal quantity;
	/**单位*/
	private java.lang.String quantityUnit;
	/**最小包装数*/
	private java.math.BigDecimal minPackQuantity;
	/**最小订单数量*/
	private java.math.BigDecimal minOrderQuantity;
	/**单价*/
	private java.math.BigDecimal price;
	/**净单价*/
	private java.math.BigDecimal netPrice;
	/**税码*/
	private java.lang.String taxCode;
	/**税码税率*/
	private java.lang.String taxRate;
	/**价格单位*/
	private java.lang.String priceUnit;
	/**订单单位*/
	private java.lang.String orderUnit;
	/**货币*/
	private java.lang.String currency;
	/**基准价格*/
	private java.lang.String priceBase;
	/**总行税额*/
	private java.math.BigDecimal taxAmount;
	/**总行净额*/
	private java.math.BigDecimal netAmount;
	/**来源单据类型*/
	private java.lang.String sourceType;
	/**来源单据号*/
	private java.lang.String sourceNumber;
	/**来源单据项目号*/
	private java.lang.String sourceItemNumber;
	/**来源单据id*/
	private java.lang.String sourceId;
	/**来源单据行id*/
	private java.lang.String sourceItemId;
	/**采购方备注*/
	private java.lang.String purchaseRemark;
	/**供应商备注*/
	private java.lang.String supplierRemark;

}
