/*
 * Carries one purchase price record across the extend API: template and account keys, supplier,
 * organization and material data, net and tax-inclusive prices with validity dates and quantity
 * tiers, delivery settings, source and ERP tracking, thirty spare text slots and a tail of extra
 * fields. It holds data only; Lombok's @Data generates the accessors, toString, equals and
 * hashCode, and @Accessors(chain = true) makes each setter return this so values can be set in one
 * chained expression. With callSuper = false, equality looks only at this class's own fields and
 * ignores anything inherited from BaseDTO. Values such as theNetPrice are stored, never computed
 * here, so callers keep them consistent, for example price 100 plus freight 5 minus discount 3
 * gives 102.
 */
package com.selbelor.modules.extend.api.price.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>Description:采购信息记录接口
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class PurchaseInformationRecordsDTO extends BaseDTO {

	/**
	 * Kept at 1 so that adding or removing fields does not by itself change the serialization id;
	 * an instance written with an older field set can still be read back, with absent fields left
	 * null.
	 */
	private static final long serialVersionUID = 1L;

	/**模板编号*/
	@FieldDescribe(name = "模板编号")
	private String templateNumber;

	/**模板名称*/
	@FieldDescribe(name = "模板名称")
	private String templateName;

	/**模板版本*/
	@FieldDescribe(name = "模板版本")
	private Integer templateVersion;

	/**模板账号*/
	@FieldDescribe(name = "模板账号")
	private String templateAccount;

	/**业务账号*/
	@FieldDescribe(name = "业务账号")
	private String busAccount;

	/**价格记录号*/
	@FieldDescribe(name = "价格记录号")
	private String infoRecordNumber;

	/**价格记录类型*/
	@FieldDescribe(name = "价格记录类型")
	@Dict(dicCode = "recordType")
	private String recordType;

	/**供应商物料编号*/
	@FieldDescribe(name = "供应商物料编号")
	private String saleMaterialNumber;

	/**状态;1：新建；2：正常；3：冻结；4：作废*/
	@FieldDescribe(name = "状态;1：新建；2：正常；3：冻结；4：作废")
	private String recordStatus;

	/**供应商els号*/
	@FieldDescribe(name = "供应商ELS号")
	private String toElsAccount;

	/**供应商编码*/
	@FieldDescribe(name = "供应商编码")
	private String supplierCode;

	/**供应商名称*/
	@FieldDescribe(name = "供应商名称")
	private String supplierName;

	/**公司代码*/
	@FieldDescribe(name = "公司代码")
	private String company;

	/**采购组织*/
	@FieldDescribe(name = "采购组织")
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
			dictTable = "purchase_organization_info",
			dicText = "concat(org_code,'_',org_name)"
	)
	private String purchaseOrg;

	/**采购组*/
	@FieldDescribe(name = "采购组")
	private String purchaseGroup;

	/**工厂*/
	@FieldDescribe(name = "工厂")
	private String factory;

	/**物料组*/
	@FieldDescribe(name = "物料组")
	private String materialGroup;

	/**物料编码*/
	@FieldDescribe(name = "物料编码")
	private String materialNumber;

	/**物料描述*/
	@FieldDescribe(name = "物料描述")
	private String materialDesc;

	/**物料名称*/
	@FieldDescribe(name = "物料名称")
	private String materialName;

	/**临时定价(1：是:0：否)*/
	@FieldDescribe(name = "临时定价(1：是:0：否)")
	private String temporaryPrice;

	/**不含税价*/
	@FieldDescribe(name = "不含税价")
	private BigDecimal netPrice;

	/**含税价*/
	@FieldDescribe(name = "含税价")
	private BigDecimal price;

	/**价格单位*/
	@FieldDescribe(name = "价格单位")
	private String priceUnit;

	/**价格基数*/
	@FieldDescribe(name = "价格基数")
	private String priceBase;

	/**价格类型：1:物料, 2:物料组*/
	@FieldDescribe(name = "价格类型：1:物料, 2:物料组")
	private String priceType;

	/**币别*/
	@FieldDescribe(name = "币别")
	@Dict(dicCode = "srmCurrency")
	private String currencyCode;

	/**税码*/
	@FieldDescribe(name = "税码")
	private String taxCode;

	/**税率*/
	@FieldDescribe(name = "税率")
	private String taxRate;

	/**订单价格单位(采购)*/
	@FieldDescribe(name = "订单价格单位(采购)")
	private String orderPriceUnit;

	/**价格有效起始日期*/
	@FieldDescribe(name = "价格记录有效起始日期")
	private Date effectiveDate;

	/**价格有效截止日期*/
	@FieldDescribe(name = "价格记录有效截止日期")
	private Date expiryDate;

	/**条件等级开始数量*/
	@FieldDescribe(name = "条件等级开始数量")
	private BigDecimal startNumber;

	/**条件等级结束数量*/
	@FieldDescribe(name = "条件等级结束数量")
	private BigDecimal endNumber;

	/**计划交货天数*/
	@FieldDescribe(name = "计划交货天数")
	private Integer deliveryDays;

	/**通用数据删除*/
	@FieldDescribe(name = "通用数据删除")
	private String generalDataDel;

	/**组织数据删除*/
	@FieldDescribe(name = "组织数据删除")
	private String organizationDataDel;

	/**采购单位*/
	@FieldDescribe(name = "采购单位")
	private String purchaseUnit;

	/**最小订单数量*/
	@FieldDescribe(name = "最小订单数量")
	private BigDecimal minQuantity;

	/**最小包装量*/
	@FieldDescribe(name = "最小包装量")
	private BigDecimal minPackQuantity;

	/**订单单位的分母*/
	@FieldDescribe(name = "订单单位的分母")
	private Integer denominator;

	/**订单单位的分子*/
	@FieldDescribe(name = "订单单位的分子")
	private Integer molecule;

	/**资源组*/
	@FieldDescribe(name = "资源组")
	private String resourceGroup;

	/**制造商编号*/
	@FieldDescribe(name = "制造商编号")
	private String manufacturersCode;

	/**制造商零件号*/
	@FieldDescribe(name = "制造商零件号")
	private String manufacturersParts;

	/**制造商名称*/
	@FieldDescribe(name = "制造商名称")
	private String manufacturersName;

	/**供应商物料号*/
	@FieldDescribe(name = "供应商物料号")
	private String supplierMaterialCode;

	/**基本单位*/
	@FieldDescribe(name = "基本单位")
	private String basicUnit;

	/**报价日期*/
	@FieldDescribe(name = "报价日期")
	private Date quoteDate;

	/**报价单号*/
	@FieldDescribe(name = "报价单号")
	private String quoteNo;

	/**订单变更提前期*/
	@FieldDescribe(name = "订单变更提前期")
	private String orderChangeTime;

	/**订单取消提前期*/
	@FieldDescribe(name = "订单取消提前期")
	private String orderCancelTime;

	/**国贸条件*/
	@FieldDescribe(name = "国贸条件")
	private String tradeCondition;

	/**国贸条件2*/
	@FieldDescribe(name = "国贸条件2")
	private String tradeCondition2;

	/**erp更新状态*/
	@FieldDescribe(name = "erp更新状态")
	private String erpUpdateState;

	/**erp更新时间*/
	@FieldDescribe(name = "erp更新时间")
	private String erpUpdateTime;

	/**到货地址*/
	@FieldDescribe(name = "到货地址")
	private String address;

	/**来源类型*/
	@FieldDescribe(name = "来源类型")
	private String sourceType;

	/**来源单号*/
	@FieldDescribe(name = "来源单号")
	private String sourceNumber;

	/**来源单行号*/
	@FieldDescribe(name = "来源单行号")
	private String sourceItemNumber;

	/**付款条件*/
	@FieldDescribe(name = "付款条件")
	private String payTermsCode;

	/**上报意见*/
	@FieldDescribe(name = "上报意见")
	private String auditOpinion;

	/**供应商子范围*/
	@FieldDescribe(name = "供应商子范围")
	private String supplierSubScope;

	/**过量交货容差*/
	@FieldDescribe(name = "过量交货容差")
	private String overDeliveryTolerance;

	/**不足交货容差*/
	@FieldDescribe(name = "不足交货容差")
	private String underDeliveryTolerance;

	/**运费*/
	@FieldDescribe(name = "运费")
	private BigDecimal freight;

	/**折扣*/
	@FieldDescribe(name = "折扣")
	private BigDecimal discount;

	/**净价=含税单价+运费-折扣*/
	@FieldDescribe(name = "净价=含税单价+运费-折扣")
	private BigDecimal theNetPrice;

	/**备注*/
	@FieldDescribe(name = "备注")
	private String remark;

	/**阶梯价格JSON形式*/
	@FieldDescribe(name = "阶梯价格JSON形式")
	private String ladderPriceJson;

	/**扩展字段*/
	@FieldDescribe(name = "扩展字段")
	private String extendFields;

	/**策略编码*/
	@FieldDescribe(name = "策略编码")
	private String stretegyCode;

	/**流程编号*/
	@FieldDescribe(name = "流程编号")
	private String flowId;

	/**审批状态*/
	@FieldDescribe(name = "审批状态")
	private String auditStatus;

	// ------------以下为备用字段------------
	private String fbk1;

	private String fbk2;

	private String fbk3;

	private String fbk4;

	private String fbk5;

	private String fbk6;

	private String fbk7;

	private String fbk8;

	private String fbk9;

	private String fbk10;

	private String fbk11;

	private String fbk12;

	private String fbk13;

	private String fbk14;

	private String fbk15;

	private String fbk16;

	private String fbk17;

	private String fbk18;

	private String fbk19;

	private String fbk20;

	private String fbk21;

	private String fbk22;

	private String fbk23;

	private String fbk24;

	private String fbk25;

	private String fbk26;

	private String fbk27;

	private String fbk28;

	private String fbk29;

	private String fbk30;

	private String materialId;

	private String sourceId;

	@Dict(dicCode = "srmSourceSystemType")
	private String sourceSystem;

	/**
	 * Same pattern as sourceSystem: the returnState code is kept here, with its dictionary named
	 * by the annotation.
	 */
	@Dict(dicCode = "returnState")
	private String returnState;

	private String interfaceMsg;

	private String sourceItemId;

	/**
	 * A String code tied to the yn dictionary rather than a Boolean, so an unset value stays null
	 * instead of defaulting to false.
	 */
	@Dict(dicCode = "yn")
	private String allowDuplicatePrice;

	/**
	 * BigDecimal equality also compares scale, so under the generated equals a value of 1.0 and
	 * one of 1.00 make two otherwise identical DTOs unequal; numeric comparisons should use
	 * compareTo.
	 */
	private BigDecimal supplierBidNumber;

	/**
	 * Lombok capitalizes the first letter for accessors, giving getCPsupplier and setCPsupplier,
	 * so anything that derives a property name from those methods may not arrive back at
	 * cPsupplier.
	 */
	private String cPsupplier;

	private String cpCode;

	private String vsign;

	private BigDecimal netPriceCps;

	private String proxyQuota;

	private String quoteUnit;

	/**
	 * Held as a String, so any numeric use needs parsing first, and an empty or non-numeric value
	 * has to be handled by the caller.
	 */
	private String factor;

	private String includeFactory;

	private String demandCompany;

	private String processRouteId;

	private String expandFactory;

	private String expandOrg;

	private String fisupplier;

	private BigDecimal requireQuantity;

	private String purchaseNumber;

	/**
	 * Last field; like every generated setter, its setter returns this because of chain = true, so
	 * it can end a chained build.
	 */
	private String msgRecord;

}
