/*
 * Carries one purchase order line between layers as a plain data holder, with no logic, validation
 * or derived values. Every field is private and reached through the hand-written accessors below.
 * Each setter returns this, so calls can be chained, as in new
 * PurchaseOrderItemUnifyExtendDTO().setHeadId(id).setItemNumber("10"). Lombok's @Data does not
 * generate accessors whose names already exist here, so it adds only equals, hashCode, toString
 * and the constructor. Many fields carry @Dict annotations that name either a dictionary code or a
 * table lookup, which leaves the translation from code to text to whatever reads the annotation.
 */
package com.selbelor.modules.extend.api.order.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 订单行项目信息
 */
@Data
public class PurchaseOrderItemUnifyExtendDTO extends BaseDTO {
	/**
	 * Java serialization compares this value when reading an instance back. Keeping it at 1 lets
	 * previously written forms load after recompiling. Changing it makes them fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String templateNumber;
	private String templateVersion;
	/**
	 * Nothing in this class requires templateAccount to be set together with templateNumber and
	 * templateVersion; each of the three can be null on its own.
	 */
	private String templateAccount;
	private String supplierName;
	/**
	 * 关联id
	 */
	private String relationId;
	/**
	 * 订单信息PurchaseOrder id
	 */
	private String headId;
	/**
	 * 订单发布方
	 */
	private String toElsAccount;
	/**
	 * 订单编号
	 */
	private String orderNumber;
	/**
	 * 行号
	 */
	private String itemNumber;
	/**
	 * 项目类型
	 */
	private String itemType;
	/**
	 * 业务账号
	 */
	private String busAccount;
	/**
	 * 行状态
	 */
	@Dict(dicCode = "srmOrderItemStatus")
	private String itemStatus;
	/**
	 * 参与确认数量
	 */
	private Integer participateQuantity;
	/**
	 * 下发状态
	 */
	@Dict(dicCode = "srmOrderSendStatus")
	private String sendStatus;
	/**
	 * 工厂
	 */
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dicText = "concat(org_code,'_',org_name)", dictTable = "purchase_organization_info")
	private String factory;
	/**
	 * 工厂名称
	 */
	private String factoryName;
	/**
	 * 库存地
	 */
	@Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'", dicText = "concat(org_code,'_',org_name)", dictTable = "purchase_organization_info")
	private String storageLocation;
	/**
	 * 库存地名称
	 */
	private String storageLocationName;
	/**
	 * 物料编码
	 */
	private String materialNumber;
	/**
	 * 销售商物料编号
	 */
	private String saleMaterialNumber;
	/**
	 * 物料描述
	 */
	private String materialDesc;
	/**
	 * 物料名称
	 */
	private String materialName;
	/**
	 * 物料规格
	 */
	private String materialSpec;
	/**
	 * 物料组
	 */
	@Dict(dicCode = "MaterialGroup")
	private String materialGroup;
	/**
	 * 物料组名称
	 */
	private String materialGroupName;
	/**
	 * 物料品类编号
	 */
	private String cateCode;
	/**
	 * 物料品类名称
	 */
	private String cateName;
	/**
	 * 采购周期
	 */
	private String purchaseCycle;
	/**
	 * 采购类型
	 */
	@Dict(dicCode = "srmOrderItemPurchaseType")
	private String purchaseType;
	/**
	 * 交货日期
	 */
	private Date requireDate;
	/**
	 * 数量
	 */
	private BigDecimal quantity;
	/**
	 * 数量单位
	 */
	private String quantityUnit;
	/**
	 * 采购单位
	 */
	@Dict(dicCode = "unitCode")
	private String purchaseUnit;
	/**
	 * 最小包装数
	 */
	private BigDecimal minPackQuantity;
	/**
	 * 最小起订量
	 */
	private BigDecimal minOrderQuantity;
	/**
	 * 含税单价
	 */
	private BigDecimal price;
	/**
	 * 不含税单价
	 */
	private BigDecimal netPrice;
	/**
	 * 税码
	 */
	private String taxCode;
	/**
	 * 税率
	 */
	private String taxRate;

	/**
	 * 价格单位
	 */
	private String priceUnit;
	/**
	 * 订货单位
	 */
	private String orderUnit;
	/**
	 * 币种
	 */
	private String currency;
	/**
	 * 价格基础
	 */
	private String priceBase;
	/**
	 * 含税金额
	 */
	private BigDecimal taxAmount;
	/**
	 * 不含税金额
	 */
	private BigDecimal netAmount;
	/**
	 * 已收货数量
	 */
	private BigDecimal receiveQuantity;
	/**
	 * 在途数量
	 */
	private BigDecimal onWayQuantity;
	/**
	 * 未送货数量
	 */
	private BigDecimal notDeliveryQuantity;
	/**
	 * 已送货数量
	 */
	private BigDecimal deliveryQuantity;
	/**
	 * 剩余通知数量
	 */
	private BigDecimal remainNoticeQuantity;
	/**
	 * 订单批次
	 */
	private String orderBatch;
	/**
	 * 是否免检
	 */
	@Dict(dicCode = "yn")
	private Integer qualityTest;
	/**
	 * 质检
	 */
	@Dict(dicCode = "yn")
	private String checkQuality;
	/**
	 * 是否免发票
	 */
	@Dict(dicCode = "yn")
	private Integer estimate;
	/**
	 * 交货地址
	 */
	private String deliveryAddress;
	/**
	 * 联系人
	 */
	private String receiveContact;
	/**
	 * 联系人电话
	 */
	private String receivePhone;
	/**
	 * 来源类型
	 */
	@Dict(dicCode = "srmOrderSourceType")
	private String sourceType;
	/**
	 * 来源编号
	 */
	private String sourceNumber;
	/**
	 * 来源行号
	 */
	private String sourceItemNumber;
	/**
	 * 来源id
	 */
	private String sourceId;
	/**
	 * 来源物料id
	 */
	private String sourceItemId;
	/**
	 * 采购商备注
	 */
	private String purchaseRemark;
	/**
	 * 供应商备注
	 */
	private String supplierRemark;
	/**
	 * 拒绝原因
	 */
	@Dict(dicCode = "srmOrderItemRefuseReason")
	private String rejectReason;
	/**
	 * 责任方
	 */
	@Dict(dicCode = "srmOrderDeliveryResponsible")
	private String responsibleParty;
	/**
	 * 责任原因
	 */
	@Dict(dicCode = "srmRejectReason")
	private String responsibleReason;
	/**
	 * 采购负责人
	 */
	private String purchasePrincipal;
	/**
	 * 供应商负责人
	 */
	private String supplierPrincipal;
	/**
	 * 是否关闭
	 */
	@Dict(dicCode = "yn")
	private Integer close;
	/**
	 * 是否冻结
	 */
	@Dict(dicCode = "srmOrderIsFreeze")
	private Integer freeze;
	/**
	 * 是否退货
	 */
	@Dict(dicCode = "yn")
	private Integer returned;
	/**
	 * JIT 排程器
	 */
	@Dict(dicCode = "deliveryArrange")
	private String jit;
	/**
	 * 删除标识
	 */
	@Dict(dicCode = "yn")
	private Integer deleteOrder;
	/**
	 * 确认标识
	 */
	private String assertCode;
	/**
	 * 确认时间
	 */
	private Date confirmTime;
	/**
	 * 是否免费
	 */
	private Integer free;
	/**
	 * 单据ID
	 */
	private String documentId;
	/**
	 * 单据表体ID
	 */
	private String documentParentId;
	/**
	 * WBS
	 */
	private String wbs;
	/**
	 * fbk1
	 */
	private String fbk1;
	/**
	 * fbk2
	 */
	private String fbk2;
	/**
	 * fbk3
	 */
	private String fbk3;
	/**
	 * fbk4
	 */
	private String fbk4;
	/**
	 * fbk5
	 */
	private String fbk5;
	/**
	 * fbk6
	 */
	private String fbk6;
	/**
	 * fbk7
	 */
	private String fbk7;
	/**
	 * fbk8
	 */
	private String fbk8;
	/**
	 * fbk9
	 */
	private String fbk9;
	/**
	 * fbk10
	 */
	private String fbk10;
	/**
	 * fbk11
	 */
	private String fbk11;
	/**
	 * fbk12
	 */
	private String fbk12;
	/**
	 * fbk13
	 */
	private String fbk13;
	/**
	 * fbk14
	 */
	private String fbk14;
	/**
	 * fbk15
	 */
	private String fbk15;
	/**
	 * fbk16
	 */
	private String fbk16;
	/**
	 * fbk17
	 */
	private String fbk17;
	/**
	 * fbk18
	 */
	private String fbk18;
	/**
	 * fbk19
	 */
	private String fbk19;
	/**
	 * fbk20
	 */
	private String fbk20;
	/**
	 * 订单行项目扩展字段
	 */
	private String extendField;
	/**
	 * 订单进度模板ID
	 */
	private String orderProgressTemplateId;
	/**
	 * 订单进度模板编码
	 */
	private String orderProgressTemplateNumber;
	/**
	 * 订单进度模板名称
	 */
	private String orderProgressTemplateName;
	/**
	 * 是否能进度汇报
	 */
	private String avaliableReport;
	/**
	 * 订单类型
	 */
	@Dict(dicCode = "srmOrderType")
	private String orderType;
	/**
	 * 所属公司代码
	 */
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dicText = "concat(org_code,'_',org_name)", dictTable = "purchase_organization_info")
	private String company;
	/**采购组织名字*/
	private String purchaseOrgName;
	/**
	 * 采购组代码
	 */
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dicText = "concat(org_code,'_',org_name)", dictTable = "purchase_organization_info")
	private String purchaseGroup;
	/**
	 * 采购组织代码
	 */
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dicText = "concat(org_code,'_',org_name)", dictTable = "purchase_organization_info")
	private String purchaseOrg;
	/**
	 * 不足交货限度数量
	 */
	private BigDecimal lackTolerance;
	/**
	 * 超交限度数量
	 */
	private BigDecimal overTolerance;
	/**物料id*/
	private String materialId;
	/**
	 * 未拆分数量
	 */
	private BigDecimal notSplitQuantity;
	/**
	 * 运费金额
	 */
	private BigDecimal freightPrice;
	/**
	 * 数据完整填充状态
	 */
	@Dict(dicCode = "yn")
	private String completeStatus;
	/**原产地编码*/
	@Dict(dicCode = "origin_code = '${originCode}'", dicText = "origin_desc", dictTable = "origin_master_data")
	private String originCode;
	/**原产地名称*/
	private String originDesc;
	/**申请人*/
	private String applicant;
	/**规格*/
	private String specification;
	/**型号*/
	private String model;
	/**物料单位*/
	private String unit;
	/**税率*/
	private BigDecimal tax;
	/**是否赠品*/
	@Dict(dicCode = "yn")
	private String isGift;
	/**是否首次交易*/
	@Dict(dicCode = "yn")
	private String isFirst;
	/**合同编号*/
	private String contractNumber;
	/**合同名称*/
	private String contractName;

	// 以下为setter方法
	public PurchaseOrderItemUnifyExtendDTO setTemplateNumber(String templateNumber) {
		// Stores the argument exactly as given, null included, and returns this so the next setter
		// can follow in the same expression. Every setter in this class works this way.
		this.templateNumber = templateNumber;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setTemplateVersion(String templateVersion) {
		this.templateVersion = templateVersion;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setTemplateAccount(String templateAccount) {
		this.templateAccount = templateAccount;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setSupplierName(String supplierName) {
		this.supplierName = supplierName;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setRelationId(String relationId) {
		this.relationId = relationId;
		return this;
	}
	/**
	 * headId points at the order header by id, and orderNumber holds the same order by its number.
	 * Setting one never updates the other, so a caller that needs both must set both.
	 */
	public PurchaseOrderItemUnifyExtendDTO setHeadId(String headId) {
		this.headId = headId;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setToElsAccount(String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setItemType(String itemType) {
		this.itemType = itemType;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setBusAccount(String busAccount) {
		this.busAccount = busAccount;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setItemStatus(String itemStatus) {
		this.itemStatus = itemStatus;
		return this;
	}
	/**
	 * Unlike the other quantities, which are BigDecimal, this one is an Integer, so a fractional
	 * count such as 2.5 cannot be held here.
	 */
	public PurchaseOrderItemUnifyExtendDTO setParticipateQuantity(Integer participateQuantity) {
		this.participateQuantity = participateQuantity;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setSendStatus(String sendStatus) {
		this.sendStatus = sendStatus;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setFactory(String factory) {
		this.factory = factory;
		return this;
	}
	/**
	 * factoryName is a separate field and nothing here fills it from the factory lookup, so it
	 * stays null unless set explicitly.
	 */
	public PurchaseOrderItemUnifyExtendDTO setFactoryName(String factoryName) {
		this.factoryName = factoryName;
		return this;
	}
	/**
	 * Uses the same table lookup as factory but with org_category_code 'location'. The same
	 * org_code can therefore resolve differently depending on which field holds it.
	 */
	public PurchaseOrderItemUnifyExtendDTO setStorageLocation(String storageLocation) {
		this.storageLocation = storageLocation;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setStorageLocationName(String storageLocationName) {
		this.storageLocationName = storageLocationName;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setMaterialNumber(String materialNumber) {
		this.materialNumber = materialNumber;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setSaleMaterialNumber(String saleMaterialNumber) {
		this.saleMaterialNumber = saleMaterialNumber;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setMaterialDesc(String materialDesc) {
		this.materialDesc = materialDesc;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setMaterialName(String materialName) {
		this.materialName = materialName;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setMaterialSpec(String materialSpec) {
		this.materialSpec = materialSpec;
		return this;
	}
	/**
	 * materialGroup is tied to the MaterialGroup dictionary, while materialGroupName beside it has
	 * no annotation. The two are stored independently and may disagree.
	 */
	public PurchaseOrderItemUnifyExtendDTO setMaterialGroup(String materialGroup) {
		this.materialGroup = materialGroup;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setMaterialGroupName(String materialGroupName) {
		this.materialGroupName = materialGroupName;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setCateCode(String cateCode) {
		this.cateCode = cateCode;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setCateName(String cateName) {
		this.cateName = cateName;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setPurchaseCycle(String purchaseCycle) {
		this.purchaseCycle = purchaseCycle;
		return this;
	}
	/**
	 * Expects a code from the srmOrderItemPurchaseType dictionary named on the field.
	 */
	public PurchaseOrderItemUnifyExtendDTO setPurchaseType(String purchaseType) {
		this.purchaseType = purchaseType;
		return this;
	}
	/**
	 * Keeps the caller's Date object itself rather than a copy. Changing that Date afterwards, for
	 * example with setTime, also changes this line's required date.
	 */
	public PurchaseOrderItemUnifyExtendDTO setRequireDate(Date requireDate) {
		this.requireDate = requireDate;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setQuantityUnit(String quantityUnit) {
		this.quantityUnit = quantityUnit;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setPurchaseUnit(String purchaseUnit) {
		this.purchaseUnit = purchaseUnit;
		return this;
	}
	/**
	 * Neither minPackQuantity nor minOrderQuantity is checked against quantity here. A quantity of
	 * 5 with a minimum order of 10 is stored without complaint.
	 */
	public PurchaseOrderItemUnifyExtendDTO setMinPackQuantity(BigDecimal minPackQuantity) {
		this.minPackQuantity = minPackQuantity;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setMinOrderQuantity(BigDecimal minOrderQuantity) {
		this.minOrderQuantity = minOrderQuantity;
		return this;
	}
	/**
	 * price and netPrice are set independently. Nothing here derives one from the other and
	 * taxRate; a price of 113 at rate 13 does not produce a netPrice of 100.
	 */
	public PurchaseOrderItemUnifyExtendDTO setPrice(BigDecimal price) {
		this.price = price;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setTaxCode(String taxCode) {
		this.taxCode = taxCode;
		return this;
	}
	/**
	 * taxRate is a String, while tax further down is a BigDecimal. A rate kept here as "13" must
	 * be parsed before any arithmetic.
	 */
	public PurchaseOrderItemUnifyExtendDTO setTaxRate(String taxRate) {
		this.taxRate = taxRate;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setPriceUnit(String priceUnit) {
		this.priceUnit = priceUnit;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setOrderUnit(String orderUnit) {
		this.orderUnit = orderUnit;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setCurrency(String currency) {
		this.currency = currency;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setPriceBase(String priceBase) {
		this.priceBase = priceBase;
		return this;
	}
	/**
	 * taxAmount and netAmount are stored as given. This class never recomputes either from price,
	 * netPrice or quantity.
	 */
	public PurchaseOrderItemUnifyExtendDTO setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setNetAmount(BigDecimal netAmount) {
		this.netAmount = netAmount;
		return this;
	}
	/**
	 * The receipt, on-way, delivered, not-delivered and remaining-notice quantities are
	 * independent fields. Nothing keeps notDeliveryQuantity equal to quantity minus
	 * deliveryQuantity.
	 */
	public PurchaseOrderItemUnifyExtendDTO setReceiveQuantity(BigDecimal receiveQuantity) {
		this.receiveQuantity = receiveQuantity;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setOnWayQuantity(BigDecimal onWayQuantity) {
		this.onWayQuantity = onWayQuantity;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setNotDeliveryQuantity(BigDecimal notDeliveryQuantity) {
		this.notDeliveryQuantity = notDeliveryQuantity;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setDeliveryQuantity(BigDecimal deliveryQuantity) {
		this.deliveryQuantity = deliveryQuantity;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setRemainNoticeQuantity(BigDecimal remainNoticeQuantity) {
		this.remainNoticeQuantity = remainNoticeQuantity;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setOrderBatch(String orderBatch) {
		this.orderBatch = orderBatch;
		return this;
	}
	/**
	 * qualityTest is an Integer tied to the yn dictionary, while checkQuality, set next, is a
	 * String tied to the same dictionary. A caller must pass the type each one declares.
	 */
	public PurchaseOrderItemUnifyExtendDTO setQualityTest(Integer qualityTest) {
		this.qualityTest = qualityTest;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setCheckQuality(String checkQuality) {
		this.checkQuality = checkQuality;
		return this;
	}
	/**
	 * estimate is another Integer flag on the yn dictionary, the same type as qualityTest rather
	 * than checkQuality.
	 */
	public PurchaseOrderItemUnifyExtendDTO setEstimate(Integer estimate) {
		this.estimate = estimate;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setDeliveryAddress(String deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setReceiveContact(String receiveContact) {
		this.receiveContact = receiveContact;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setReceivePhone(String receivePhone) {
		this.receivePhone = receivePhone;
		return this;
	}
	/**
	 * Expects a code from the srmOrderSourceType dictionary. The sourceNumber, sourceItemNumber,
	 * sourceId and sourceItemId fields that follow are plain strings with no lookup.
	 */
	public PurchaseOrderItemUnifyExtendDTO setSourceType(String sourceType) {
		this.sourceType = sourceType;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setSourceNumber(String sourceNumber) {
		this.sourceNumber = sourceNumber;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setSourceItemNumber(String sourceItemNumber) {
		this.sourceItemNumber = sourceItemNumber;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setSourceId(String sourceId) {
		this.sourceId = sourceId;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setSourceItemId(String sourceItemId) {
		this.sourceItemId = sourceItemId;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setPurchaseRemark(String purchaseRemark) {
		this.purchaseRemark = purchaseRemark;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setSupplierRemark(String supplierRemark) {
		this.supplierRemark = supplierRemark;
		return this;
	}
	/**
	 * rejectReason uses the srmOrderItemRefuseReason dictionary, while responsibleReason uses
	 * srmRejectReason. Despite the similar names, the two reason fields draw codes from different
	 * dictionaries.
	 */
	public PurchaseOrderItemUnifyExtendDTO setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
		return this;
	}
	/**
	 * Expects a code from the srmOrderDeliveryResponsible dictionary.
	 */
	public PurchaseOrderItemUnifyExtendDTO setResponsibleParty(String responsibleParty) {
		this.responsibleParty = responsibleParty;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setResponsibleReason(String responsibleReason) {
		this.responsibleReason = responsibleReason;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setPurchasePrincipal(String purchasePrincipal) {
		this.purchasePrincipal = purchasePrincipal;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setSupplierPrincipal(String supplierPrincipal) {
		this.supplierPrincipal = supplierPrincipal;
		return this;
	}
	/**
	 * close, returned and deleteOrder are Integer flags on the yn dictionary.
	 */
	public PurchaseOrderItemUnifyExtendDTO setClose(Integer close) {
		this.close = close;
		return this;
	}
	/**
	 * freeze is an Integer like close, but its codes come from the srmOrderIsFreeze dictionary
	 * rather than yn.
	 */
	public PurchaseOrderItemUnifyExtendDTO setFreeze(Integer freeze) {
		this.freeze = freeze;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setReturned(Integer returned) {
		this.returned = returned;
		return this;
	}
	/**
	 * jit is a String whose codes come from the deliveryArrange dictionary.
	 */
	public PurchaseOrderItemUnifyExtendDTO setJit(String jit) {
		this.jit = jit;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setDeleteOrder(Integer deleteOrder) {
		this.deleteOrder = deleteOrder;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setAssertCode(String assertCode) {
		this.assertCode = assertCode;
		return this;
	}
	/**
	 * As with requireDate, the Date reference is kept, so later changes to that object by the
	 * caller show through here.
	 */
	public PurchaseOrderItemUnifyExtendDTO setConfirmTime(Date confirmTime) {
		this.confirmTime = confirmTime;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setFree(Integer free) {
		this.free = free;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setDocumentId(String documentId) {
		this.documentId = documentId;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setDocumentParentId(String documentParentId) {
		this.documentParentId = documentParentId;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setWbs(String wbs) {
		this.wbs = wbs;
		return this;
	}
	@Override
	public PurchaseOrderItemUnifyExtendDTO setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}
	@Override
	public PurchaseOrderItemUnifyExtendDTO setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}
	@Override
	public PurchaseOrderItemUnifyExtendDTO setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}
	@Override
	public PurchaseOrderItemUnifyExtendDTO setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}
	@Override
	public PurchaseOrderItemUnifyExtendDTO setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}
	@Override
	public PurchaseOrderItemUnifyExtendDTO setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}
	@Override
	public PurchaseOrderItemUnifyExtendDTO setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}
	@Override
	public PurchaseOrderItemUnifyExtendDTO setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}
	@Override
	public PurchaseOrderItemUnifyExtendDTO setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}
	@Override
	public PurchaseOrderItemUnifyExtendDTO setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}
	@Override
	public PurchaseOrderItemUnifyExtendDTO setFbk11(String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}
	@Override
	public PurchaseOrderItemUnifyExtendDTO setFbk12(String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}
	@Override
	public PurchaseOrderItemUnifyExtendDTO setFbk13(String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}
	@Override
	public PurchaseOrderItemUnifyExtendDTO setFbk14(String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}
	@Override
	public PurchaseOrderItemUnifyExtendDTO setFbk15(String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}
	@Override
	public PurchaseOrderItemUnifyExtendDTO setFbk16(String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}
	@Override
	public PurchaseOrderItemUnifyExtendDTO setFbk17(String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}
	@Override
	public PurchaseOrderItemUnifyExtendDTO setFbk18(String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}
	@Override
	public PurchaseOrderItemUnifyExtendDTO setFbk19(String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}
	@Override
	public PurchaseOrderItemUnifyExtendDTO setFbk20(String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}
	/**
	 * extendField is a single String with no structure enforced here. Any format inside it is up
	 * to the code that writes and reads it.
	 */
	public PurchaseOrderItemUnifyExtendDTO setExtendField(String extendField) {
		this.extendField = extendField;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setOrderProgressTemplateId(String orderProgressTemplateId) {
		this.orderProgressTemplateId = orderProgressTemplateId;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setOrderProgressTemplateNumber(String orderProgressTemplateNumber) {
		this.orderProgressTemplateNumber = orderProgressTemplateNumber;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setOrderProgressTemplateName(String orderProgressTemplateName) {
		this.orderProgressTemplateName = orderProgressTemplateName;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setAvaliableReport(String avaliableReport) {
		this.avaliableReport = avaliableReport;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setOrderType(String orderType) {
		this.orderType = orderType;
		return this;
	}
	/**
	 * company uses the purchase_organization_info lookup with org_category_code 'companyCode'. Its
	 * text follows the same code_name pattern as factory.
	 */
	public PurchaseOrderItemUnifyExtendDTO setCompany(String company) {
		this.company = company;
		return this;
	}
	/**
	 * purchaseOrgName is not filled from the purchaseOrg lookup, so it must be set separately when
	 * needed.
	 */
	public PurchaseOrderItemUnifyExtendDTO setPurchaseOrgName(String purchaseOrgName) {
		this.purchaseOrgName = purchaseOrgName;
		return this;
	}
	/**
	 * purchaseGroup resolves with org_category_code 'purchaseGroup'. purchaseOrg, set below,
	 * resolves with 'purchaseOrganization' in the same table.
	 */
	public PurchaseOrderItemUnifyExtendDTO setPurchaseGroup(String purchaseGroup) {
		this.purchaseGroup = purchaseGroup;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setPurchaseOrg(String purchaseOrg) {
		this.purchaseOrg = purchaseOrg;
		return this;
	}
	/**
	 * lackTolerance and overTolerance are plain BigDecimal values. Nothing here compares delivered
	 * quantities against them.
	 */
	public PurchaseOrderItemUnifyExtendDTO setLackTolerance(BigDecimal lackTolerance) {
		this.lackTolerance = lackTolerance;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setOverTolerance(BigDecimal overTolerance) {
		this.overTolerance = overTolerance;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setMaterialId(String materialId) {
		this.materialId = materialId;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setNotSplitQuantity(BigDecimal notSplitQuantity) {
		this.notSplitQuantity = notSplitQuantity;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setFreightPrice(BigDecimal freightPrice) {
		this.freightPrice = freightPrice;
		return this;
	}
	/**
	 * completeStatus is a String on the yn dictionary. Nothing in this class sets or checks it
	 * based on which other fields are filled.
	 */
	public PurchaseOrderItemUnifyExtendDTO setCompleteStatus(String completeStatus) {
		this.completeStatus = completeStatus;
		return this;
	}
	/**
	 * originCode looks up origin_master_data rather than purchase_organization_info. Its text is
	 * the origin_desc column alone, with no code prefix, unlike the organization fields.
	 */
	public PurchaseOrderItemUnifyExtendDTO setOriginCode(String originCode) {
		this.originCode = originCode;
		return this;
	}
	/**
	 * originDesc is independent of the originCode lookup and is null unless set.
	 */
	public PurchaseOrderItemUnifyExtendDTO setOriginDesc(String originDesc) {
		this.originDesc = originDesc;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setApplicant(String applicant) {
		this.applicant = applicant;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setSpecification(String specification) {
		this.specification = specification;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setModel(String model) {
		this.model = model;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setUnit(String unit) {
		this.unit = unit;
		return this;
	}
	/**
	 * tax is a BigDecimal, while taxRate above is a String. Setting one leaves the other
	 * unchanged.
	 */
	public PurchaseOrderItemUnifyExtendDTO setTax(BigDecimal tax) {
		this.tax = tax;
		return this;
	}
	/**
	 * isGift and isFirst are String flags on the yn dictionary, unlike the Integer flags such as
	 * close.
	 */
	public PurchaseOrderItemUnifyExtendDTO setIsGift(String isGift) {
		this.isGift = isGift;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setIsFirst(String isFirst) {
		this.isFirst = isFirst;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setContractNumber(String contractNumber) {
		this.contractNumber = contractNumber;
		return this;
	}
	public PurchaseOrderItemUnifyExtendDTO setContractName(String contractName) {
		this.contractName = contractName;
		return this;
	}

	// 以下为getter方法
	public String getTemplateNumber() {
		// Returns the stored value as is, which is null when the field was never set. Every getter
		// in this class works this way, with no defaults or copying.
		return templateNumber;
	}
	public String getTemplateVersion() {
		return templateVersion;
	}
	public String getTemplateAccount() {
		return templateAccount;
	}
	public String getSupplierName() {
		return supplierName;
	}
	public String getRelationId() {
		return relationId;
	}
	public String getHeadId() {
		return headId;
	}
	public String getToElsAccount() {
		return toElsAccount;
	}
	public String getOrderNumber() {
		return orderNumber;
	}
	public String getItemNumber() {
		return itemNumber;
	}
	public String getItemType() {
		return itemType;
	}
	public String getBusAccount() {
		return busAccount;
	}
	public String getItemStatus() {
		return itemStatus;
	}
	/**
	 * The value is boxed and may be null. Unboxing it into an int without a null check throws
	 * NullPointerException.
	 */
	public Integer getParticipateQuantity() {
		return participateQuantity;
	}
	public String getSendStatus() {
		return sendStatus;
	}
	public String getFactory() {
		return factory;
	}
	public String getFactoryName() {
		return factoryName;
	}
	public String getStorageLocation() {
		return storageLocation;
	}
	public String getStorageLocationName() {
		return storageLocationName;
	}
	public String getMaterialNumber() {
		return materialNumber;
	}
	public String getSaleMaterialNumber() {
		return saleMaterialNumber;
	}
	public String getMaterialDesc() {
		return materialDesc;
	}
	public String getMaterialName() {
		return materialName;
	}
	public String getMaterialSpec() {
		return materialSpec;
	}
	public String getMaterialGroup() {
		return materialGroup;
	}
	public String getMaterialGroupName() {
		return materialGroupName;
	}
	public String getCateCode() {
		return cateCode;
	}
	public String getCateName() {
		return cateName;
	}
	public String getPurchaseCycle() {
		return purchaseCycle;
	}
	public String getPurchaseType() {
		return purchaseType;
	}
	/**
	 * Returns the same Date object held by this instance, so a caller that modifies it alters this
	 * line's required date.
	 */
	public Date getRequireDate() {
		return requireDate;
	}
	/**
	 * BigDecimal is immutable, so handing out the stored reference cannot let a caller change this
	 * object's quantity.
	 */
	public BigDecimal getQuantity() {
		return quantity;
	}
	public String getQuantityUnit() {
		return quantityUnit;
	}
	public String getPurchaseUnit() {
		return purchaseUnit;
	}
	public BigDecimal getMinPackQuantity() {
		return minPackQuantity;
	}
	public BigDecimal getMinOrderQuantity() {
		return minOrderQuantity;
	}
	public BigDecimal getPrice() {
		return price;
	}
	public BigDecimal getNetPrice() {
		return netPrice;
	}
	public String getTaxCode() {
		return taxCode;
	}
	/**
	 * Returns text, not a number, so arithmetic needs a parse step first, while getTax returns a
	 * BigDecimal ready for use.
	 */
	public String getTaxRate() {
		return taxRate;
	}
	public String getPriceUnit() {
		return priceUnit;
	}
	public String getOrderUnit() {
		return orderUnit;
	}
	public String getCurrency() {
		return currency;
	}
	public String getPriceBase() {
		return priceBase;
	}
	public BigDecimal getTaxAmount() {
		return taxAmount;
	}
	public BigDecimal getNetAmount() {
		return netAmount;
	}
	public BigDecimal getReceiveQuantity() {
		return receiveQuantity;
	}
	public BigDecimal getOnWayQuantity() {
		return onWayQuantity;
	}
	public BigDecimal getNotDeliveryQuantity() {
		return notDeliveryQuantity;
	}
	public BigDecimal getDeliveryQuantity() {
		return deliveryQuantity;
	}
	public BigDecimal getRemainNoticeQuantity() {
		return remainNoticeQuantity;
	}
	public String getOrderBatch() {
		return orderBatch;
	}
	/**
	 * An Integer flag may be null. Comparing it with equals avoids both unboxing a null and
	 * relying on reference equality of boxed values.
	 */
	public Integer getQualityTest() {
		return qualityTest;
	}
	public String getCheckQuality() {
		return checkQuality;
	}
	public Integer getEstimate() {
		return estimate;
	}
	public String getDeliveryAddress() {
		return deliveryAddress;
	}
	public String getReceiveContact() {
		return receiveContact;
	}
	public String getReceivePhone() {
		return receivePhone;
	}
	public String getSourceType() {
		return sourceType;
	}
	public String getSourceNumber() {
		return sourceNumber;
	}
	public String getSourceItemNumber() {
		return sourceItemNumber;
	}
	public String getSourceId() {
		return sourceId;
	}
	public String getSourceItemId() {
		return sourceItemId;
	}
	public String getPurchaseRemark() {
		return purchaseRemark;
	}
	public String getSupplierRemark() {
		return supplierRemark;
	}
	public String getRejectReason() {
		return rejectReason;
	}
	public String getResponsibleParty() {
		return responsibleParty;
	}
	public String getResponsibleReason() {
		return responsibleReason;
	}
	public String getPurchasePrincipal() {
		return purchasePrincipal;
	}
	public String getSupplierPrincipal() {
		return supplierPrincipal;
	}
	/**
	 * Same null caution as getQualityTest. Unboxing a null close flag in a condition throws
	 * NullPointerException.
	 */
	public Integer getClose() {
		return close;
	}
	public Integer getFreeze() {
		return freeze;
	}
	public Integer getReturned() {
		return returned;
	}
	public String getJit() {
		return jit;
	}
	public Integer getDeleteOrder() {
		return deleteOrder;
	}
	public String getAssertCode() {
		return assertCode;
	}
	/**
	 * Returns the stored Date reference, not a copy, just as getRequireDate does.
	 */
	public Date getConfirmTime() {
		return confirmTime;
	}
	public Integer getFree() {
		return free;
	}
	public String getDocumentId() {
		return documentId;
	}
	public String getDocumentParentId() {
		return documentParentId;
	}
	public String getWbs() {
		return wbs;
	}
	public String getFbk1() {
		return fbk1;
	}
	public String getFbk2() {
		return fbk2;
	}
	public String getFbk3() {
		return fbk3;
	}
	public String getFbk4() {
		return fbk4;
	}
	public String getFbk5() {
		return fbk5;
	}
	public String getFbk6() {
		return fbk6;
	}
	public String getFbk7() {
		return fbk7;
	}
	public String getFbk8() {
		return fbk8;
	}
	public String getFbk9() {
		return fbk9;
	}
	public String getFbk10() {
		return fbk10;
	}
	public String getFbk11() {
		return fbk11;
	}
	public String getFbk12() {
		return fbk12;
	}
	public String getFbk13() {
		return fbk13;
	}
	public String getFbk14() {
		return fbk14;
	}
	public String getFbk15() {
		return fbk15;
	}
	public String getFbk16() {
		return fbk16;
	}
	public String getFbk17() {
		return fbk17;
	}
	public String getFbk18() {
		return fbk18;
	}
	public String getFbk19() {
		return fbk19;
	}
	public String getFbk20() {
		return fbk20;
	}
	/**
	 * Returns the raw extendField text without parsing it.
	 */
	public String getExtendField() {
		return extendField;
	}
	public String getOrderProgressTemplateId() {
		return orderProgressTemplateId;
	}
	public String getOrderProgressTemplateNumber() {
		return orderProgressTemplateNumber;
	}
	public String getOrderProgressTemplateName() {
		return orderProgressTemplateName;
	}
	public String getAvaliableReport() {
		return avaliableReport;
	}
	public String getOrderType() {
		return orderType;
	}
	public String getCompany() {
		return company;
	}
	public String getPurchaseOrgName() {
		return purchaseOrgName;
	}
	public String getPurchaseGroup() {
		return purchaseGroup;
	}
	public String getPurchaseOrg() {
		return purchaseOrg;
	}
	public BigDecimal getLackTolerance() {
		return lackTolerance;
	}
	public BigDecimal getOverTolerance() {
		return overTolerance;
	}
	public String getMaterialId() {
		return materialId;
	}
	public BigDecimal getNotSplitQuantity() {
		return notSplitQuantity;
	}
	public BigDecimal getFreightPrice() {
		return freightPrice;
	}
	public String getCompleteStatus() {
		return completeStatus;
	}
	public String getOriginCode() {
		return originCode;
	}
	public String getOriginDesc() {
		return originDesc;
	}
	public String getApplicant() {
		return applicant;
	}
	public String getSpecification() {
		return specification;
	}
	public String getModel() {
		return model;
	}
	public String getUnit() {
		return unit;
	}
	/**
	 * Returns the BigDecimal tax field, which is independent of the String returned by getTaxRate.
	 */
	public BigDecimal getTax() {
		return tax;
	}
	public String getIsGift() {
		return isGift;
	}
	public String getIsFirst() {
		return isFirst;
	}
	public String getContractNumber() {
		return contractNumber;
	}
	public String getContractName() {
		// Returns the contract name exactly as set, independent of contractNumber.
		return contractName;
	}
}
