/*
 * Holds one line of a sample order as a plain data carrier: the purchaser and supplier,
 * organisation and material, dates and required quantity, prices and tax, the line's status, its
 * source document and its remarks, plus twenty spare text fields and one extension field. It
 * contains no logic of its own; Lombok generates every accessor, so callers only fill and read
 * fields. Money and quantity fields are BigDecimal for exact decimal arithmetic, while the tax
 * rate, the status and the quote method are Strings. So the status codes "0" to "6" and the
 * quote-method codes "0" and "1" described in the field comments are compared as text, not as
 * numbers. Most fields carry a @FieldDescribe name that code reading that annotation can use as a
 * human-readable label.
 */
package com.selbelor.modules.sample.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
public class  SaleSampleItemDTO extends BaseDTO {
	/**
	 * Fixes the Java serialization version at 1. Java serialization checks this value when reading
	 * data back, so changing it makes data serialized before the change unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 关联id
	 */
	@FieldDescribe(name = "关联id")
	private java.lang.String relationId;
	/**
	 * 头表id
	 */
	@FieldDescribe(name = "头表id")
	private java.lang.String headId;
	/**
	 * 样品单号
	 */
	@FieldDescribe(name = "样品单号")
	private java.lang.String sampleNumber;
	/**
	 * 样品单行号
	 */
	@FieldDescribe(name = "样品单行号")
	private java.lang.String itemNumber;
	/**
	 * 采购商名称
	 */
	@FieldDescribe(name = "采购商名称")
	private java.lang.String purchaseName;
	/**
	 * 供应商账号
	 */
	@FieldDescribe(name = "供应商账号")
	private java.lang.String toElsAccount;
	/**
	 * 供应商ERP编码
	 */
	@FieldDescribe(name = "供应商ERP编码")
	private java.lang.String supplierCode;
	/**
	 * 供应商名称
	 */
	@FieldDescribe(name = "供应商名称")
	private java.lang.String supplierName;
	/**
	 * 供应商状态
	 */
	@FieldDescribe(name = "供应商状态")
	private java.lang.String supplierStatus;
	/**
	 * 送样模式
	 */
	@FieldDescribe(name = "送样模式")
	private java.lang.String sampleDeliveryMode;
	/**
	 * 0：新建、1：待供应商确认、2：待采购方处理、3：已转需求、4：需求退回、5：已收货、6：关闭
	 */
	@FieldDescribe(name = "0：新建、1：待供应商确认、2：待采购方处理、3：已转需求、4：需求退回、5：已收货、6：关闭")
	private java.lang.String itemStatus;
	/**
	 * 采购组
	 */
	@FieldDescribe(name = "采购组")
	private java.lang.String purchaseGroup;
	/**
	 * 采购组织
	 */
	@FieldDescribe(name = "采购组织")
	private java.lang.String purchaseOrg;
	/**
	 * 公司代码
	 */
	@FieldDescribe(name = "公司代码")
	private java.lang.String company;
	/**
	 * 工厂
	 */
	@FieldDescribe(name = "工厂")
	private java.lang.String factory;
	/**
	 * 库存地点
	 */
	@FieldDescribe(name = "库存地点")
	private java.lang.String storageLocation;
	/**
	 * 供应商物料编码
	 */
	@FieldDescribe(name = "供应商物料编码")
	private java.lang.String saleMaterialNumber;
	/**
	 * 物料编码
	 */
	@FieldDescribe(name = "物料编码")
	private java.lang.String materialNumber;
	/**
	 * 物料描述
	 */
	@FieldDescribe(name = "物料描述")
	private java.lang.String materialDesc;
	/**
	 * 物料规格
	 */
	@FieldDescribe(name = "物料规格")
	private java.lang.String materialSpec;
	/**
	 * 物料组
	 */
	@FieldDescribe(name = "物料组")
	private java.lang.String materialGroup;
	/**
	 * 物料组名称
	 */
	@FieldDescribe(name = "物料组名称")
	private java.lang.String materialGroupName;
	/**
	 * 物料分类编码
	 */
	@FieldDescribe(name = "物料分类编码")
	private java.lang.String cateCode;
	/**
	 * 物料分类名称
	 */
	@FieldDescribe(name = "物料分类名称")
	private java.lang.String cateName;
	/**
	 * 需求日期
	 */
	@FieldDescribe(name = "需求日期")
	private java.util.Date requireDate;
	/**
	 * 交货日期
	 */
	@FieldDescribe(name = "交货日期")
	private java.util.Date deliveryDate;
	/**
	 * 需求数量
	 */
	@FieldDescribe(name = "需求数量")
	private BigDecimal	requireQuantity;
	/**
	 * 数量单位
	 */
	@FieldDescribe(name = "数量单位")
	private java.lang.String quantityUnit;
	/**
	 * 物流单号
	 */
	@FieldDescribe(name = "物流单号")
	private java.lang.String trackingNumber;
	/**
	 * 含税价
	 */
	@FieldDescribe(name = "含税价")
	private BigDecimal	price;
	/**
	 * 净价
	 */
	@FieldDescribe(name = "净价")
	private BigDecimal	netPrice;
	/**
	 * 含税金额
	 */
	@FieldDescribe(name = "含税金额")
	private BigDecimal	taxAmount;
	/**
	 * 未税金额
	 */
	@FieldDescribe(name = "未税金额")
	private BigDecimal	netAmount;
	/**
	 * 税码
	 */
	@FieldDescribe(name = "税码")
	private java.lang.String taxCode;
	/**
	 * 税率
	 */
	@FieldDescribe(name = "税率")
	private java.lang.String taxRate;
	/**
	 * 价格单位
	 */
	@FieldDescribe(name = "价格单位")
	private java.lang.String priceUnit;
	/**
	 * 币别
	 */
	@FieldDescribe(name = "币别")
	private java.lang.String currency;
	/**
	 * 报价方式：0：常规报价、1：阶梯报价
	 */
	@FieldDescribe(name = "报价方式：0：常规报价、1：阶梯报价")
	private java.lang.String quotePriceWay;
	/**
	 * 阶梯报价JSON
	 */
	@FieldDescribe(name = "阶梯报价JSON")
	private java.lang.String ladderPriceJson;
	/**
	 * 成本组成JSON
	 */
	@FieldDescribe(name = "成本组成JSON")
	private Object costFormJson;
	/**
	 * 拒绝原因
	 */
	@FieldDescribe(name = "拒绝原因")
	private java.lang.String rejectReason;
	/**
	 * 责任方
	 */
	@FieldDescribe(name = "责任方")
	private java.lang.String responsibleParty;
	/**
	 * 责任方
	 */
	@FieldDescribe(name = "责任方")
	private java.lang.String responsibleReason;
	/**
	 * 来源类型
	 */
	@FieldDescribe(name = "来源类型")
	private java.lang.String sourceType;
	/**
	 * 来源单号
	 */
	@FieldDescribe(name = "来源单号")
	private java.lang.String sourceNumber;
	/**
	 * 来源单行号
	 */
	@FieldDescribe(name = "来源单行号")
	private java.lang.String sourceItemNumber;
	/**
	 * 来源单行id
	 */
	@FieldDescribe(name = "来源单行id")
	private java.lang.String sourceItemId;
	/**
	 * 需方备注
	 */
	@FieldDescribe(name = "需方备注")
	private java.lang.String purchaseRemark;
	/**
	 * 供方备注
	 */
	@FieldDescribe(name = "供方备注")
	private java.lang.String supplierRemark;
	/**
	 * 样品用途
	 */
	@FieldDescribe(name = "样品用途")
	private java.lang.String sampleUsage;
	/**
	 * 备用字段1
	 */
	private java.lang.String fbk1;
	/**
	 * 备用字段2
	 */
	private java.lang.String fbk2;
	/**
	 * 备用字段3
	 */
	private java.lang.String fbk3;
	/**
	 * 备用字段4
	 */
	private java.lang.String fbk4;
	/**
	 * 备用字段5
	 */
	private java.lang.String fbk5;
	/**
	 * 备用字段6
	 */
	private java.lang.String fbk6;
	/**
	 * 备用字段7
	 */
	private java.lang.String fbk7;
	/**
	 * 备用字段8
	 */
	private java.lang.String fbk8;
	/**
	 * 备用字段9
	 */
	private java.lang.String fbk9;
	/**
	 * 备用字段10
	 */
	private java.lang.String fbk10;
	/**
	 * 备用字段11
	 */
	private java.lang.String fbk11;
	/**
	 * 备用字段12
	 */
	private java.lang.String fbk12;
	/**
	 * 备用字段13
	 */
	private java.lang.String fbk13;
	/**
	 * 备用字段14
	 */
	private java.lang.String fbk14;
	/**
	 * 备用字段15
	 */
	private java.lang.String fbk15;
	/**
	 * 备用字段16
	 */
	private java.lang.String fbk16;
	/**
	 * 备用字段17
	 */
	private java.lang.String fbk17;
	/**
	 * 备用字段18
	 */
	private java.lang.String fbk18;
	/**
	 * 备用字段19
	 */
	private java.lang.String fbk19;
	/**
	 * 备用字段20
	 */
	private java.lang.String fbk20;
	/**
	 * 扩展字段
	 */
	private java.lang.String extendField;
	
	
	
	private String  materialId;
	private String  documentId;
	private String  documenItemtId;
	/**
	 * The generated accessors follow the field names exactly, as in getDocumenItemtId on the line
	 * above, so renaming any of these fields also renames its getter and setter and any JSON
	 * property derived from them.
	 */
	private String  documentParentId;

}
