/*
 * Holds one purchase-order line item as a flat set of mutable fields: links to its order head,
 * supplier and source document, material and plant data, quantities, prices and tax, status flags,
 * SAP-side accounting fields and twenty free fbk slots. Lombok generates the getters, toString and
 * an equals/hashCode built only from the fields declared here, while every setter is hand-written,
 * stores its argument unchanged and returns this so calls can be chained. No method derives one
 * field from another, so prices, amounts and quantities agree with each other only if callers set
 * them together.
 */
package com.selbelor.modules.extend.order.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * PO计划订单行项目表单
 */
@Getter
@ToString
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseOrderItemExtendDTO extends BaseDTO {
	/**
	 * Pinned at 1L so that, if instances go through Java serialization, adding or reordering
	 * fields does not change the class's stream identity; changing this number makes previously
	 * written streams fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
    /**模板类型：order 订单,plan 计划订单*/
    private String templateNumber;
    /**模板版本：来源于设置表*/
    private String templateVersion;
    /**模板类型：UCAC 公有云通用orderItemB20,UCBA 公有云百度,UCPW 本地化金蝶*/
    private String templateAccount;
    /**供应商账号,3.3.1供需关系表指定的供应商账号*/
    private String supplierCode;
    /**供应商名称*/
    private String supplierName;
    /**3.3.1供需关系表id*/
    private String relationId;
    /**所属父信息，3.3.1els_purchase_order_head ID*/
    private String headId;
    /**接收方账号*/
    private String toElsAccount;
    /**订单号,3.3.1els_purchase_order_head单据号*/
    private String orderNumber;
    /**订单行号,只取行号整数位，小数位分段码单独取*/
    private String itemNumber;
    /**行项目类型,POITEM采购订单行类型*/
    private String itemType;
    /**行项目状态,POITEM行项目状态*/
    private String itemStatus;
    /**行项目状态(字典翻译,不对应数据库字段)*/
    private String itemStatus_dictText;
    /**己方发送状态,0否/1是，是否己方已发送单据*/
    private String sendStatus;
    /**工厂,3.3.1els_purchase_order_head.factory(默认)*/
    private String factory;
    /**工厂名称,3.3.1els_purchase_order_head.factory_name(默认)*/
    private String factoryName;
    /**库存地点,3.3.1els_purchase_order_head.storage_location(默认)*/
    private String storageLocation;
    /**库位名称,3.3.1els_purchase_order_head.storage_location_name(默认)*/
    private String storageLocationName;
    /**物料编码*/
    private String materialNumber;
    /**物料名称*/
    private String materialName;
    /**客户物料号*/
    private String saleMaterialNumber;
    /**描述或备注*/
    private String materialDesc;
    /**3.3.1els_material_info.id物料ID*/
    private String materialId;
    /**物料规格（品质描述）*/
    private String materialSpec;
    /**物料组,3.3.1:els_purchase_order_head.material_group(默认)*/
    private String materialGroup;
    /**物料组名称*/
    private String materialGroupName;
    /**品类编码*/
    private String cateCode;
    /**品类名称*/
    private String cateName;
    /**采购周期*/
    private String purchaseCycle;
    /**订单单据类型,OR标准采购订单,JNB标准service订单*/
    private String purchaseType;
    /**订货日期*/
    private Date requireDate;
    /**采购数量，发货数量*/
    private BigDecimal quantity;
    /**订单数量单位*/
    private String quantityUnit;
    /**计价单位，用于订单-收货*/
    private String purchaseUnit;
    /**最小包装数量*/
    private BigDecimal minPackQuantity;
    /**最小订货量*/
    private BigDecimal minOrderQuantity;
    /**含税单价,含附加费的含税单价*/
    private BigDecimal price;
    /**税率，净价=含税价/（1+税率）*/
    private BigDecimal tax;
    /**净价      ，含税价/（1+tax）*/
    private BigDecimal netPrice;
    /**税码*/
    private String taxCode;
    /**税率*/
    private String taxRate;
    /**价格单位*/
    private String priceUnit;
    /**订单数量单位*/
    private String orderUnit;
    /**行项目货币代码,3.3.1els_purchase_order_head.currency(默认)*/
    private String currency;
    /**价格单位*/
    private String priceBase;
    /**含税金额*/
    private BigDecimal taxAmount;
    /**净额*/
    private BigDecimal netAmount;
    /**已收货数量*/
    private BigDecimal receiveQuantity;
    /**已发货(在途)数量*/
    private BigDecimal onWayQuantity;
    /**未发货数量*/
    private BigDecimal notDeliveryQuantity;
    /**授权可发货数量*/
    private BigDecimal deliveryQuantity;
    /**剩余待送货数量*/
    private BigDecimal remainNoticeQuantity;
    /**请求数量*/
    private BigDecimal requireQuantity;
    /**批次*/
    private String orderBatch;
    /**是否需检验,0:不检验 1:检验*/
    private Integer qualityTest;
    /**无需检验原因*/
    private String checkQuality;
    /**是否预制发票,0否 1是*/
    private Integer estimate;
    /**收货地址*/
    private String deliveryAddress;
    /**我方联系人*/
    private String receiveContact;
    /**我方联系方式*/
    private String receivePhone;
    /**上游单据类型,询价单/合同/定价单/订单*/
    private String sourceType;
    /**上游单据号*/
    private String sourceNumber;
    /**上游行项目号*/
    private String sourceItemNumber;
    /**上游单据表头id*/
    private String sourceId;
    /**上游单据行项目id*/
    private String sourceItemId;
    /**采购备注*/
    private String purchaseRemark;
    /**供应商备注,涉及附件有3种来源，S+root，S+itemId，S+supplierRemark则本字段名称变更*/
    private String supplierRemark;
    /**拒绝原因*/
    private String rejectReason;
    /**供应商责任方 */
    private String responsibleParty;
    /**供应商责任方原因*/
    private String responsibleReason;
    /**采购负责人,采购员，3.1liveof_tenant:realname*/
    private String purchasePrincipal;
    /**供应商负责人*/
    private String supplierPrincipal;
    /**是否关闭,0否/1是*/
    private Integer close;
    /**是否冻结,0否/1是*/
    private Integer freeze;
    /**是否退货,0否/1是*/
    private Integer returned;
    /**是否JIT管控,0否/1是，在客户同步了JIT订单的基础上，erp再传此信息，则行项目为JIT处理*/
    private String jit;
    /**是否删除，0/1，撤回时删除或直接取消时删除*/
    private Integer deleteOrder;
    /**资产编码，SERVICE类型订单行项目使用 3.3.2.22els_pc_asset_info_manage.asset_code*/
    private String assertCode;
    /**确认时间*/
    private Date confirmTime;
    /**无价值*/
    private Integer free;
    /**工程项目*/
    private String wbs;
    /**传配送单据id*/
    private String documentId;
    /**传配送单据行号*/
    private String documenItemtId;
    /**来源单号*/
    private String documentParentId;
    /**自定义字段 fbk1-fbk20*/
    private String fbk1;
    /**
     * The fbk2 to fbk20 slots below, like fbk1, are plain Strings with no format or length rule in
     * this class; their setters override methods inherited from BaseDTO, so they are written
     * through whichever reference type the caller holds.
     */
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
    /**扩展字段*/
    private String extendField;
    /**进度模板id*/
    private String orderProgressTemplateId;
    /**进度模板编号*/
    private String orderProgressTemplateNumber;
    /**进度模板名称*/
    private String orderProgressTemplateName;
    /**上游未付款金额(订单/发货单行项目)*/
    private BigDecimal sourceUnPaidAmount;
    /**上游已付款金额(订单/发货单行项目)*/
    private BigDecimal sourcePaidAmount;
    /**上游设置中的本次付款金额（订单/发货单行项目）*/
    private BigDecimal sourcePaymentAmount;
    /**上游已收货未收票金额(订单/发货单行项目，根据上游单据号和行号汇总)*/
    private BigDecimal sourceClosingAmount;
    /**平台订单ID*/
    private String poolOrderId;
    /**平台代码*/
    private String platformCode;
    /**平台商品货号*/
    private String skuCode;
    /**平台订单类型*/
    private String orderType;
    /**订单需求追踪：来源于SAP的采购需求订单*/
    private String requirementTracking;
    /**行发货状态*/
    private String itemDeliveryStatus;
    /**项目类别：SAP-PS模块的项目*/
    private String projectCategory;
    /**科目分配：SAP传过来的内容*/
    private String subjectAssignment;
    /**成本中心：SAP传过来的内容*/
    private String costCenter;
    /**成本 描述*/
    private String costCenterDesc;
    /**销售订单凭证*/
    private String saleVoucherNumber;
    /**销售订单项目*/
    private String saleVoucherItemNumber;
    /**客户订单：SAP传过来的内容*/
    private String customerOrder;
    /**项目描述*/
    private String projectDesc;
    /**网络号*/
    private String networkNumber;
    /**毛利润预算：SAP传过来的内容（项目成本中心，网络，项目描述，毛利润预算）*/
    private String grossProfit;
    /**事业部*/
    private String division;
    /**BU*/
    private String bu;
    /**品牌/产品线*/
    private String productLine;
    /**客户名称*/
    private String customerName;
    /**方案/关税要点*/
    private String tariffPoint;
    /**入库方式*/
    private String warehousingMethod;
    /**付款条款*/
    private String paymentClause;
    /**付款比例（数字）*/
    private BigDecimal payNumber;
    /**退货原因*/
    private String returnReason;
    /**采购图纸*/
    private String procurementDrawings;
    /**SAP单据号*/
    private String sapOrderNumber;
    /**服务总账号*/
    private String serviceGeneralLedger;
    /**大区-总监*/
    private String zperson;
    /**大区-经理*/
    private String zkhjl;
    /**PR申请人*/
    private String prApplicant;

	public PurchaseOrderItemExtendDTO setTemplateNumber(String templateNumber) {
		this.templateNumber = templateNumber;
		return this;
	}

	public PurchaseOrderItemExtendDTO setTemplateVersion(String templateVersion) {
		this.templateVersion = templateVersion;
		return this;
	}

	public PurchaseOrderItemExtendDTO setTemplateAccount(String templateAccount) {
		this.templateAccount = templateAccount;
		return this;
	}

	/**
	 * Supplier code and name are separate fields set by separate calls; nothing here looks the
	 * name up from the code, so a caller that changes one must change the other.
	 */
	public PurchaseOrderItemExtendDTO setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
		return this;
	}

	public PurchaseOrderItemExtendDTO setSupplierName(String supplierName) {
		this.supplierName = supplierName;
		return this;
	}

	public PurchaseOrderItemExtendDTO setRelationId(String relationId) {
		this.relationId = relationId;
		return this;
	}

	/**
	 * headId ties this line to its order head; the setter does not check that the id exists or
	 * that orderNumber belongs to the same head.
	 */
	public PurchaseOrderItemExtendDTO setHeadId(String headId) {
		this.headId = headId;
		return this;
	}

	public PurchaseOrderItemExtendDTO setToElsAccount(String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	public PurchaseOrderItemExtendDTO setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
		return this;
	}

	/**
	 * The value is stored exactly as passed, with no truncation. Per the field comment only the
	 * integer part of the line number belongs here, so the caller must pass "10" rather than
	 * "10.1".
	 */
	public PurchaseOrderItemExtendDTO setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
		return this;
	}

	public PurchaseOrderItemExtendDTO setItemType(String itemType) {
		this.itemType = itemType;
		return this;
	}

	/**
	 * Changing itemStatus does not refresh itemStatus_dictText; after this call the display text
	 * still shows the old status until setItemStatus_dictText is called too.
	 */
	public PurchaseOrderItemExtendDTO setItemStatus(String itemStatus) {
		this.itemStatus = itemStatus;
		return this;
	}

	/**
	 * The underscore in the name flows into the Lombok getter, getItemStatus_dictText, so any
	 * property-name-based mapping of this field keys on that exact spelling.
	 */
	public PurchaseOrderItemExtendDTO setItemStatus_dictText(String itemStatus_dictText) {
		this.itemStatus_dictText = itemStatus_dictText;
		return this;
	}

	/**
	 * sendStatus is a String, unlike the Integer flags such as close and freeze, so a caller must
	 * compare it with "1" and not with the number 1.
	 */
	public PurchaseOrderItemExtendDTO setSendStatus(String sendStatus) {
		this.sendStatus = sendStatus;
		return this;
	}

	/**
	 * The field comments name the order head as the default source for factory, storage location,
	 * material group and currency, but these setters apply no fallback; passing null leaves the
	 * field null.
	 */
	public PurchaseOrderItemExtendDTO setFactory(String factory) {
		this.factory = factory;
		return this;
	}

	public PurchaseOrderItemExtendDTO setFactoryName(String factoryName) {
		this.factoryName = factoryName;
		return this;
	}

	public PurchaseOrderItemExtendDTO setStorageLocation(String storageLocation) {
		this.storageLocation = storageLocation;
		return this;
	}

	public PurchaseOrderItemExtendDTO setStorageLocationName(String storageLocationName) {
		this.storageLocationName = storageLocationName;
		return this;
	}

	public PurchaseOrderItemExtendDTO setMaterialNumber(String materialNumber) {
		this.materialNumber = materialNumber;
		return this;
	}

	public PurchaseOrderItemExtendDTO setMaterialName(String materialName) {
		this.materialName = materialName;
		return this;
	}

	public PurchaseOrderItemExtendDTO setSaleMaterialNumber(String saleMaterialNumber) {
		this.saleMaterialNumber = saleMaterialNumber;
		return this;
	}

	public PurchaseOrderItemExtendDTO setMaterialDesc(String materialDesc) {
		this.materialDesc = materialDesc;
		return this;
	}

	public PurchaseOrderItemExtendDTO setMaterialId(String materialId) {
		this.materialId = materialId;
		return this;
	}

	public PurchaseOrderItemExtendDTO setMaterialSpec(String materialSpec) {
		this.materialSpec = materialSpec;
		return this;
	}

	public PurchaseOrderItemExtendDTO setMaterialGroup(String materialGroup) {
		this.materialGroup = materialGroup;
		return this;
	}

	public PurchaseOrderItemExtendDTO setMaterialGroupName(String materialGroupName) {
		this.materialGroupName = materialGroupName;
		return this;
	}

	public PurchaseOrderItemExtendDTO setCateCode(String cateCode) {
		this.cateCode = cateCode;
		return this;
	}

	public PurchaseOrderItemExtendDTO setCateName(String cateName) {
		this.cateName = cateName;
		return this;
	}

	public PurchaseOrderItemExtendDTO setPurchaseCycle(String purchaseCycle) {
		this.purchaseCycle = purchaseCycle;
		return this;
	}

	public PurchaseOrderItemExtendDTO setPurchaseType(String purchaseType) {
		this.purchaseType = purchaseType;
		return this;
	}

	/**
	 * The Date reference is stored, not copied, so a caller that later mutates the same Date
	 * object also changes requireDate here; the Lombok getter likewise hands out the stored
	 * instance.
	 */
	public PurchaseOrderItemExtendDTO setRequireDate(Date requireDate) {
		this.requireDate = requireDate;
		return this;
	}

	/**
	 * quantity takes part in Lombok's equals, which uses BigDecimal.equals, and that method
	 * compares scale; two items that differ only in 5.0 versus 5.00 are therefore not equal, and
	 * they hash differently.
	 */
	public PurchaseOrderItemExtendDTO setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
		return this;
	}

	public PurchaseOrderItemExtendDTO setQuantityUnit(String quantityUnit) {
		this.quantityUnit = quantityUnit;
		return this;
	}

	public PurchaseOrderItemExtendDTO setPurchaseUnit(String purchaseUnit) {
		this.purchaseUnit = purchaseUnit;
		return this;
	}

	public PurchaseOrderItemExtendDTO setMinPackQuantity(BigDecimal minPackQuantity) {
		this.minPackQuantity = minPackQuantity;
		return this;
	}

	public PurchaseOrderItemExtendDTO setMinOrderQuantity(BigDecimal minOrderQuantity) {
		this.minOrderQuantity = minOrderQuantity;
		return this;
	}

	/**
	 * price is the tax-inclusive unit price; setting it recomputes neither netPrice nor any amount
	 * field.
	 */
	public PurchaseOrderItemExtendDTO setPrice(BigDecimal price) {
		this.price = price;
		return this;
	}

	/**
	 * Only the rate is stored. The field comments define net = gross / (1 + tax), so with price
	 * 113 and tax 0.13 a caller must also set netPrice to 113 / 1.13 = 100; nothing in this class
	 * does that division.
	 */
	public PurchaseOrderItemExtendDTO setTax(BigDecimal tax) {
		this.tax = tax;
		return this;
	}

	/**
	 * No rounding or scale is applied, so whatever scale the caller's division produced is kept,
	 * and it affects equals as noted for quantity.
	 */
	public PurchaseOrderItemExtendDTO setNetPrice(BigDecimal netPrice) {
		this.netPrice = netPrice;
		return this;
	}

	public PurchaseOrderItemExtendDTO setTaxCode(String taxCode) {
		this.taxCode = taxCode;
		return this;
	}

	/**
	 * taxRate is a String while tax is a BigDecimal; the two are stored independently, and setting
	 * one leaves the other untouched.
	 */
	public PurchaseOrderItemExtendDTO setTaxRate(String taxRate) {
		this.taxRate = taxRate;
		return this;
	}

	public PurchaseOrderItemExtendDTO setPriceUnit(String priceUnit) {
		this.priceUnit = priceUnit;
		return this;
	}

	public PurchaseOrderItemExtendDTO setOrderUnit(String orderUnit) {
		this.orderUnit = orderUnit;
		return this;
	}

	public PurchaseOrderItemExtendDTO setCurrency(String currency) {
		this.currency = currency;
		return this;
	}

	public PurchaseOrderItemExtendDTO setPriceBase(String priceBase) {
		this.priceBase = priceBase;
		return this;
	}

	/**
	 * taxAmount and netAmount are stored as given, not derived from quantity times price, so
	 * callers that change quantity or price must also recompute both amounts.
	 */
	public PurchaseOrderItemExtendDTO setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
		return this;
	}

	public PurchaseOrderItemExtendDTO setNetAmount(BigDecimal netAmount) {
		this.netAmount = netAmount;
		return this;
	}

	/**
	 * The received, on-way, not-delivered, deliverable and remaining quantities are each set on
	 * their own; no sum or non-negative rule ties them to quantity inside this class.
	 */
	public PurchaseOrderItemExtendDTO setReceiveQuantity(BigDecimal receiveQuantity) {
		this.receiveQuantity = receiveQuantity;
		return this;
	}

	public PurchaseOrderItemExtendDTO setOnWayQuantity(BigDecimal onWayQuantity) {
		this.onWayQuantity = onWayQuantity;
		return this;
	}

	public PurchaseOrderItemExtendDTO setNotDeliveryQuantity(BigDecimal notDeliveryQuantity) {
		this.notDeliveryQuantity = notDeliveryQuantity;
		return this;
	}

	public PurchaseOrderItemExtendDTO setDeliveryQuantity(BigDecimal deliveryQuantity) {
		this.deliveryQuantity = deliveryQuantity;
		return this;
	}

	public PurchaseOrderItemExtendDTO setRemainNoticeQuantity(BigDecimal remainNoticeQuantity) {
		this.remainNoticeQuantity = remainNoticeQuantity;
		return this;
	}

	public PurchaseOrderItemExtendDTO setRequireQuantity(BigDecimal requireQuantity) {
		this.requireQuantity = requireQuantity;
		return this;
	}

	public PurchaseOrderItemExtendDTO setOrderBatch(String orderBatch) {
		this.orderBatch = orderBatch;
		return this;
	}

	/**
	 * qualityTest is an Integer, so null is a third state distinct from 0 and 1, and the setter
	 * accepts values outside the 0/1 range documented on the field.
	 */
	public PurchaseOrderItemExtendDTO setQualityTest(Integer qualityTest) {
		this.qualityTest = qualityTest;
		return this;
	}

	/**
	 * checkQuality holds the reason text for skipping inspection; it is not cleared when
	 * qualityTest is set to 1.
	 */
	public PurchaseOrderItemExtendDTO setCheckQuality(String checkQuality) {
		this.checkQuality = checkQuality;
		return this;
	}

	public PurchaseOrderItemExtendDTO setEstimate(Integer estimate) {
		this.estimate = estimate;
		return this;
	}

	public PurchaseOrderItemExtendDTO setDeliveryAddress(String deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
		return this;
	}

	public PurchaseOrderItemExtendDTO setReceiveContact(String receiveContact) {
		this.receiveContact = receiveContact;
		return this;
	}

	public PurchaseOrderItemExtendDTO setReceivePhone(String receivePhone) {
		this.receivePhone = receivePhone;
		return this;
	}

	public PurchaseOrderItemExtendDTO setSourceType(String sourceType) {
		this.sourceType = sourceType;
		return this;
	}

	public PurchaseOrderItemExtendDTO setSourceNumber(String sourceNumber) {
		this.sourceNumber = sourceNumber;
		return this;
	}

	public PurchaseOrderItemExtendDTO setSourceItemNumber(String sourceItemNumber) {
		this.sourceItemNumber = sourceItemNumber;
		return this;
	}

	public PurchaseOrderItemExtendDTO setSourceId(String sourceId) {
		this.sourceId = sourceId;
		return this;
	}

	public PurchaseOrderItemExtendDTO setSourceItemId(String sourceItemId) {
		this.sourceItemId = sourceItemId;
		return this;
	}

	public PurchaseOrderItemExtendDTO setPurchaseRemark(String purchaseRemark) {
		this.purchaseRemark = purchaseRemark;
		return this;
	}

	public PurchaseOrderItemExtendDTO setSupplierRemark(String supplierRemark) {
		this.supplierRemark = supplierRemark;
		return this;
	}

	public PurchaseOrderItemExtendDTO setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
		return this;
	}

	public PurchaseOrderItemExtendDTO setResponsibleParty(String responsibleParty) {
		this.responsibleParty = responsibleParty;
		return this;
	}

	public PurchaseOrderItemExtendDTO setResponsibleReason(String responsibleReason) {
		this.responsibleReason = responsibleReason;
		return this;
	}

	public PurchaseOrderItemExtendDTO setPurchasePrincipal(String purchasePrincipal) {
		this.purchasePrincipal = purchasePrincipal;
		return this;
	}

	public PurchaseOrderItemExtendDTO setSupplierPrincipal(String supplierPrincipal) {
		this.supplierPrincipal = supplierPrincipal;
		return this;
	}

	/**
	 * close, freeze and returned are boxed Integers documented as 0/1; each setter stores any
	 * value including null, so callers that read them must handle null before unboxing.
	 */
	public PurchaseOrderItemExtendDTO setClose(Integer close) {
		this.close = close;
		return this;
	}

	public PurchaseOrderItemExtendDTO setFreeze(Integer freeze) {
		this.freeze = freeze;
		return this;
	}

	public PurchaseOrderItemExtendDTO setReturned(Integer returned) {
		this.returned = returned;
		return this;
	}

	/**
	 * jit is a String flag rather than an Integer, unlike close, freeze and returned, so it needs
	 * a string comparison.
	 */
	public PurchaseOrderItemExtendDTO setJit(String jit) {
		this.jit = jit;
		return this;
	}

	/**
	 * deleteOrder is stored as given; setting it to 1 removes nothing itself, and any deletion
	 * must be done by whatever code reads this flag.
	 */
	public PurchaseOrderItemExtendDTO setDeleteOrder(Integer deleteOrder) {
		this.deleteOrder = deleteOrder;
		return this;
	}

	public PurchaseOrderItemExtendDTO setAssertCode(String assertCode) {
		this.assertCode = assertCode;
		return this;
	}

	/**
	 * As with requireDate, the Date is kept by reference, so later changes to the caller's object
	 * show up here.
	 */
	public PurchaseOrderItemExtendDTO setConfirmTime(Date confirmTime) {
		this.confirmTime = confirmTime;
		return this;
	}

	public PurchaseOrderItemExtendDTO setFree(Integer free) {
		this.free = free;
		return this;
	}

	public PurchaseOrderItemExtendDTO setWbs(String wbs) {
		this.wbs = wbs;
		return this;
	}

	public PurchaseOrderItemExtendDTO setDocumentId(String documentId) {
		this.documentId = documentId;
		return this;
	}

	/**
	 * The method name matches the field spelling documenItemtId exactly, and the Lombok getter is
	 * getDocumenItemtId; renaming either side alone breaks the pairing of bean property names.
	 */
	public PurchaseOrderItemExtendDTO setDocumenItemtId(String documenItemtId) {
		this.documenItemtId = documenItemtId;
		return this;
	}

	public PurchaseOrderItemExtendDTO setDocumentParentId(String documentParentId) {
		this.documentParentId = documentParentId;
		return this;
	}

	@Override
	public PurchaseOrderItemExtendDTO setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	@Override
	public PurchaseOrderItemExtendDTO setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	@Override
	public PurchaseOrderItemExtendDTO setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	@Override
	public PurchaseOrderItemExtendDTO setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	@Override
	public PurchaseOrderItemExtendDTO setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	@Override
	public PurchaseOrderItemExtendDTO setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}

	@Override
	public PurchaseOrderItemExtendDTO setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}

	@Override
	public PurchaseOrderItemExtendDTO setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}

	@Override
	public PurchaseOrderItemExtendDTO setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}

	/**
	 * Same covariant override as the other fbk setters: the inherited signature is kept, and only
	 * the return type is narrowed so chains keep this class's setters in reach.
	 */
	@Override
	public PurchaseOrderItemExtendDTO setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}

	@Override
	public PurchaseOrderItemExtendDTO setFbk11(String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}

	@Override
	public PurchaseOrderItemExtendDTO setFbk12(String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}

	@Override
	public PurchaseOrderItemExtendDTO setFbk13(String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}

	@Override
	public PurchaseOrderItemExtendDTO setFbk14(String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}

	@Override
	public PurchaseOrderItemExtendDTO setFbk15(String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}

	@Override
	public PurchaseOrderItemExtendDTO setFbk16(String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}

	@Override
	public PurchaseOrderItemExtendDTO setFbk17(String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}

	@Override
	public PurchaseOrderItemExtendDTO setFbk18(String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}

	@Override
	public PurchaseOrderItemExtendDTO setFbk19(String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}

	@Override
	public PurchaseOrderItemExtendDTO setFbk20(String fbk20) {
		this.fbk20 = fbk20;
		return this;
	}

	/**
	 * extendField is a single free-form String; this class neither parses nor checks it.
	 */
	public PurchaseOrderItemExtendDTO setExtendField(String extendField) {
		this.extendField = extendField;
		return this;
	}

	/**
	 * The progress template id, number and name are three separate fields; nothing here keeps them
	 * pointing at the same template.
	 */
	public PurchaseOrderItemExtendDTO setOrderProgressTemplateId(String orderProgressTemplateId) {
		this.orderProgressTemplateId = orderProgressTemplateId;
		return this;
	}

	public PurchaseOrderItemExtendDTO setOrderProgressTemplateNumber(String orderProgressTemplateNumber) {
		this.orderProgressTemplateNumber = orderProgressTemplateNumber;
		return this;
	}

	public PurchaseOrderItemExtendDTO setOrderProgressTemplateName(String orderProgressTemplateName) {
		this.orderProgressTemplateName = orderProgressTemplateName;
		return this;
	}

	/**
	 * The four source payment amounts (unpaid, paid, this payment, closing) are independent
	 * setters; nothing checks that paid plus unpaid matches any total.
	 */
	public PurchaseOrderItemExtendDTO setSourceUnPaidAmount(BigDecimal sourceUnPaidAmount) {
		this.sourceUnPaidAmount = sourceUnPaidAmount;
		return this;
	}

	public PurchaseOrderItemExtendDTO setSourcePaidAmount(BigDecimal sourcePaidAmount) {
		this.sourcePaidAmount = sourcePaidAmount;
		return this;
	}

	public PurchaseOrderItemExtendDTO setSourcePaymentAmount(BigDecimal sourcePaymentAmount) {
		this.sourcePaymentAmount = sourcePaymentAmount;
		return this;
	}

	public PurchaseOrderItemExtendDTO setSourceClosingAmount(BigDecimal sourceClosingAmount) {
		this.sourceClosingAmount = sourceClosingAmount;
		return this;
	}

	/**
	 * poolOrderId, platformCode, skuCode and orderType are stored as plain Strings with no
	 * cross-check between them.
	 */
	public PurchaseOrderItemExtendDTO setPoolOrderId(String poolOrderId) {
		this.poolOrderId = poolOrderId;
		return this;
	}

	public PurchaseOrderItemExtendDTO setPlatformCode(String platformCode) {
		this.platformCode = platformCode;
		return this;
	}

	public PurchaseOrderItemExtendDTO setSkuCode(String skuCode) {
		this.skuCode = skuCode;
		return this;
	}

	public PurchaseOrderItemExtendDTO setOrderType(String orderType) {
		this.orderType = orderType;
		return this;
	}

	public PurchaseOrderItemExtendDTO setRequirementTracking(String requirementTracking) {
		this.requirementTracking = requirementTracking;
		return this;
	}

	public PurchaseOrderItemExtendDTO setItemDeliveryStatus(String itemDeliveryStatus) {
		this.itemDeliveryStatus = itemDeliveryStatus;
		return this;
	}

	/**
	 * The SAP-side accounting fields from here on (project category, subject assignment, cost
	 * center and so on) are carried as text exactly as received.
	 */
	public PurchaseOrderItemExtendDTO setProjectCategory(String projectCategory) {
		this.projectCategory = projectCategory;
		return this;
	}

	public PurchaseOrderItemExtendDTO setSubjectAssignment(String subjectAssignment) {
		this.subjectAssignment = subjectAssignment;
		return this;
	}

	public PurchaseOrderItemExtendDTO setCostCenter(String costCenter) {
		this.costCenter = costCenter;
		return this;
	}

	public PurchaseOrderItemExtendDTO setCostCenterDesc(String costCenterDesc) {
		this.costCenterDesc = costCenterDesc;
		return this;
	}

	public PurchaseOrderItemExtendDTO setSaleVoucherNumber(String saleVoucherNumber) {
		this.saleVoucherNumber = saleVoucherNumber;
		return this;
	}

	public PurchaseOrderItemExtendDTO setSaleVoucherItemNumber(String saleVoucherItemNumber) {
		this.saleVoucherItemNumber = saleVoucherItemNumber;
		return this;
	}

	public PurchaseOrderItemExtendDTO setCustomerOrder(String customerOrder) {
		this.customerOrder = customerOrder;
		return this;
	}

	public PurchaseOrderItemExtendDTO setProjectDesc(String projectDesc) {
		this.projectDesc = projectDesc;
		return this;
	}

	public PurchaseOrderItemExtendDTO setNetworkNumber(String networkNumber) {
		this.networkNumber = networkNumber;
		return this;
	}

	/**
	 * grossProfit is a String even though it names a budget figure, so any arithmetic on it needs
	 * a parse by the caller first.
	 */
	public PurchaseOrderItemExtendDTO setGrossProfit(String grossProfit) {
		this.grossProfit = grossProfit;
		return this;
	}

	public PurchaseOrderItemExtendDTO setDivision(String division) {
		this.division = division;
		return this;
	}

	public PurchaseOrderItemExtendDTO setBu(String bu) {
		this.bu = bu;
		return this;
	}

	public PurchaseOrderItemExtendDTO setProductLine(String productLine) {
		this.productLine = productLine;
		return this;
	}

	public PurchaseOrderItemExtendDTO setCustomerName(String customerName) {
		this.customerName = customerName;
		return this;
	}

	public PurchaseOrderItemExtendDTO setTariffPoint(String tariffPoint) {
		this.tariffPoint = tariffPoint;
		return this;
	}

	public PurchaseOrderItemExtendDTO setWarehousingMethod(String warehousingMethod) {
		this.warehousingMethod = warehousingMethod;
		return this;
	}

	public PurchaseOrderItemExtendDTO setPaymentClause(String paymentClause) {
		this.paymentClause = paymentClause;
		return this;
	}

	/**
	 * The ratio is stored with no scaling or range check; whether it holds 30 or 0.3 for the same
	 * share is settled by the code that fills and reads it.
	 */
	public PurchaseOrderItemExtendDTO setPayNumber(BigDecimal payNumber) {
		this.payNumber = payNumber;
		return this;
	}

	public PurchaseOrderItemExtendDTO setReturnReason(String returnReason) {
		this.returnReason = returnReason;
		return this;
	}

	public PurchaseOrderItemExtendDTO setProcurementDrawings(String procurementDrawings) {
		this.procurementDrawings = procurementDrawings;
		return this;
	}

	/**
	 * sapOrderNumber is separate from orderNumber; setting one never touches the other.
	 */
	public PurchaseOrderItemExtendDTO setSapOrderNumber(String sapOrderNumber) {
		this.sapOrderNumber = sapOrderNumber;
		return this;
	}

	public PurchaseOrderItemExtendDTO setServiceGeneralLedger(String serviceGeneralLedger) {
		this.serviceGeneralLedger = serviceGeneralLedger;
		return this;
	}

	/**
	 * zperson and zkhjl are stored as plain Strings with no checks.
	 */
	public PurchaseOrderItemExtendDTO setZperson(String zperson) {
		this.zperson = zperson;
		return this;
	}

	public PurchaseOrderItemExtendDTO setZkhjl(String zkhjl) {
		this.zkhjl = zkhjl;
		return this;
	}

	/**
	 * The final setter follows the same assign-and-return-this rule as all the others, so adding a
	 * field here means adding a matching setter by hand, because Lombok generates only the getter.
	 */
	public PurchaseOrderItemExtendDTO setPrApplicant(String prApplicant) {
		this.prApplicant = prApplicant;
		return this;
	}
}
