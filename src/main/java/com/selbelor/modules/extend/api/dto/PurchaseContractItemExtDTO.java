/*
 * Carries one line item of a purchase contract, with the contract header's details copied beside
 * it. The line fields cover plant, storage location, material, quantity, unit, price and amount,
 * tax, currency and source-document links. Most of these fields carry a FieldDescribe label, but
 * the source ids, purchase unit, document ids, the twenty flex fields and the trailing header
 * fields carry none. Nothing here derives one value from another, so amounts, prices and dates
 * stay consistent only if callers fill them that way. Lombok produces every accessor, so adding a
 * field here adds it to the getters, setters and equality.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
    @Accessors(chain = true)
	public class PurchaseContractItemExtDTO extends BaseDTO {
		/**
		 * Java serialization checks this value when it reads an object back, so changing it makes
		 * previously serialized instances fail to load.
		 */
		private static final long serialVersionUID = 1L;

		/**关联id*/
		@FieldDescribe(name="关联id")
	    private String relationId;
		
		/**头表id*/
		@FieldDescribe(name="头表id")
	    private String headId;
		
		/**行号*/
		@FieldDescribe(name="行号")
	    private String itemNumber;
		
		/**工厂代码*/
		@FieldDescribe(name="工厂代码")
	    private String factory;
		
		/**工厂名称*/
		@FieldDescribe(name="工厂名称")
	    private String factoryName;
		
		/**库存地点代码*/
		@FieldDescribe(name="库存地点代码")
	    private String storageLocation;
		
		/**库存地点名称*/
		@FieldDescribe(name="库存地点名称")
	    private String storageLocationName;
		
		/**物料唯一标识*/
		@FieldDescribe(name="物料唯一标识")
	    private String materialId;
		
		/**物料编码*/
		@FieldDescribe(name="物料编码")
	    private String materialNumber;
		
		/**物料描述*/
		@FieldDescribe(name="物料描述")
	    private String materialDesc;
		
		/**物料规格*/
		@FieldDescribe(name="物料规格")
	    private String materialSpec;
		
		/**物料组*/
		@FieldDescribe(name="物料组")
	    private String materialGroup;
		
		/**物料组名称*/
		@FieldDescribe(name="物料组名称")
	    private String materialGroupName;
		
		/**采购周期*/
		@FieldDescribe(name="采购周期")
	    private String purchaseCycle;
		
		/**采购类型*/
		@FieldDescribe(name="采购类型")
	    private String purchaseType;
		
		/**需求日期*/
		@FieldDescribe(name="需求日期")
	    private Date requireDate;
		
		/**订单数量*/
		@FieldDescribe(name="订单数量")
	    private BigDecimal quantity;
		
		/**数量单位*/
		@FieldDescribe(name="数量单位")
	    private String quantityUnit;
		
		/**最小包装量*/
		@FieldDescribe(name="最小包装量")
	    private BigDecimal minPackQuantity;
		
		/**最小订单量*/
		@FieldDescribe(name="最小订单量")
	    private BigDecimal minOrderQuantity;
		
		/**含税价*/
		@FieldDescribe(name="含税价")
	    private BigDecimal price;
		
		/**净价*/
		@FieldDescribe(name="净价")
	    private BigDecimal netPrice;
		
		/**税码*/
		@FieldDescribe(name="税码")
	    private String taxCode;
		
		/**税率*/
		@FieldDescribe(name="税率")
	    private String taxRate;
		
		/**价格单位*/
		@FieldDescribe(name="价格单位")
	    private String priceUnit;
		
		/**订单单位*/
		@FieldDescribe(name="订单单位")
	    private String orderUnit;
		
		/**币别*/
		@FieldDescribe(name="币别")
	    private String currency;
		
		/**价格基数*/
		@FieldDescribe(name="价格基数")
	    private String priceBase;
		
		/**含税金额*/
		@FieldDescribe(name="含税金额")
	    private BigDecimal taxAmount;
		
		/**未税金额*/
		@FieldDescribe(name="未税金额")
	    private BigDecimal netAmount;
		
		/**来源类型*/
		@FieldDescribe(name="来源类型")
	    private String sourceType;
		
		/**来源单号*/
		@FieldDescribe(name="来源单号")
	    private String sourceNumber;
		
		/**来源单行号*/
		@FieldDescribe(name="来源单行号")
	    private String sourceItemNumber;
		
		/**来源id*/
	    private String sourceId;
		
		/**来源行id*/
	    private String sourceItemId;
		
		/**需方备注*/
		@FieldDescribe(name="需方备注")
	    private String purchaseRemark;
		
		/**采购单位*/
		private String purchaseUnit;
		
		/**供方备注*/
		@FieldDescribe(name="供方备注")
	    private String supplierRemark;
		
		/**文件id*/
	    private String documentId;
		
		/**文件保存行id*/
	    private String documenItemtId;
		
		/**文件夹父id*/
	    private String documentParentId;
		
		/**flexField1*/
	    private String fbk1;
		
		/**flexField2*/
	    private String fbk2;
		
		/**flexField3*/
	    private String fbk3;
		
		/**flexField4*/
	    private String fbk4;
		
		/**flexField5*/
	    private String fbk5;
		
		/**flexField6*/
	    private String fbk6;
		
		/**flexField7*/
	    private String fbk7;
		
		/**flexField8*/
	    private String fbk8;
		
		/**flexField9*/
	    private String fbk9;
		
		/**flexField10*/
	    private String fbk10;

		/**flexField11*/
	    private String fbk11;
		
		/**flexField12*/
	    private String fbk12;
		
		/**flexField13*/
	    private String fbk13;
		
		/**flexField14*/
	    private String fbk14;
		
		/**flexField15*/
	    private String fbk15;
		
		/**flexField16*/
	    private String fbk16;
		
		/**flexField17*/
	    private String fbk17;
		
		/**flexField18*/
	    private String fbk18;
		
		/**flexField19*/
	    private String fbk19;
		
		/**flexField20*/
	    private String fbk20;

		/**扩展字段*/
		private String extendField;

		/**合同代码*/
		private String contractNumber;

		/**合同主体*/
		private String toElsAccount;

		/**生效日期*/
		private Date effectiveDate;

		/**有效日期*/
		private Date expiryDate;

	

    /** 合同头的供应商、名称、事业部、业务实体、付款条件、到期日与物料大、中、小类（绩效源数据） */
    private String supplierCode;
    private String supplierName;
    private String contractName;
    /**
     * The business unit and business entity are separate free strings, and nothing here checks
     * that they belong together.
     */
    private String businessUnit;
    private String businessEntity;
    private String paymentCondition;
    /**
     * This is a separate value from expiryDate and effectiveDate above, and no code in the class
     * keeps it in step with them.
     */
    private Date contractExpirationDate;
    /**
     * These three category levels are independent strings with no checked parent-child link, so a
     * caller must fill them together for them to stay consistent.
     */
    private String materialCategory;
    private String materialMiddleCategory;
    private String materialSmallCategory;
}
