/*
 * Holds one delivery-plan line of a purchase order as a plain data carrier: identifiers that link
 * it to a head, an item and a source document, dates and quantities for planned, received, shipped
 * and returned goods, and descriptive fields about supplier, material, factory and order. Values
 * go in through the handwritten chained setters, each of which stores its argument and returns the
 * same instance, and come out through getters generated by Lombok. toString reads those generated
 * getters. The class has no shared state and no required call order, and nothing here computes one
 * field from another. The MyBatis-Plus and Swagger annotations only describe column mapping and
 * API documentation.
 */
package com.selbelor.modules.extend.api.dto.order;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.api.dto.BaseDTO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
public class PurchaseOrderDeliveryPlanExtendDTO extends BaseDTO {

	/**
	 * This is a fixed version number for Java serialization. It only matters if the class is
	 * Serializable through BaseDTO, and changing it makes previously serialized instances
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;
    /**主键*/
	private String relationId;
	/**表头ID*/
	private String headId;
	/**表体ID*/
	private String itemId;
	/**货源所有系统编码*/
	private String toElsAccount;
	/**物料编号*/
	private String itemNumber;
	/**行号*/
	private String orderItemNumber;
	/**采购订单号*/
	private String orderNumber;
	/**发布状态*/
	private Integer publishStatus;
	/**确认状态*/
	private Integer confirmStatus;
	/**原始需求日期*/
	private Date originalRequireDate;
	/**需求日期*/
	private Date requireDate;
	/**采购数量*/
	private BigDecimal quantity;
	/**采购单位*/
	private String purchaseUnit;
	/**已收货数量*/
	private BigDecimal receiveQuantity;
	/**在途数量（用于SAP对接）*/
	private BigDecimal onWayQuantity;
	/**未交付数量（用于SAP对接）*/
	private BigDecimal notDeliveryQuantity;
	/**SAP未交付订单数量（用于SAP对接，该项是SAP原本的数据）*/
	private BigDecimal sapNotDeliveryQuantity;
	/**未交付订单数量（用于SAP对接,该项是返给供应商的数据）*/
	private BigDecimal notDeliveryOrderQuantity;
	/**已发货数量*/
	private BigDecimal deliveryQuantity;
	/**退货数量*/
	private BigDecimal returnQuantity;
	/**批准运中数量*/
	private BigDecimal planToDeliveryQuantity;
	/**原始交付计划日期*/
	private Date originalPlanDeliveryDate;
	/**原始交付计划数量*/
	private BigDecimal originalPlanDeliveryQuantity;
	/**绩效基准日期*/
	private Date performanceBaseDate;
	/**计划交货日期*/
	private Date planDeliveryDate;
	/**交付计划数量*/
	private BigDecimal planDeliveryQuantity;
	/**SAP交付计划数量（用于SAP对接，该项是SAP原本的数据）*/
	private BigDecimal sapPlanDeliveryQuantity;
	/**采购备注*/
	private String purchaseRemark;
	/**供应商备注*/
	private String supplierRemark;
	/**责任方*/
	private String responsibleParty;
	/**关闭*/
    private Integer close;
    /**冻结*/
    private Integer freeze;
    /**删除计划*/
    private Integer deletePlan;
    /**是否已绩效*/
    private String isPerformance;
    /**预留字段*/
    private String extendField;
    /**业务单据ID*/
    @TableField("document_id")
    private String documentId;
    /**业务单据表体ID*/
    @TableField("document_item_id")
    private String documentItemId;
    /**
     * The three document fields name their columns explicitly, and those names are the snake-case
     * form of the field names. participateQuantity below is marked exist = false, so MyBatis-Plus
     * leaves it out of the SQL it builds for this class, while it still travels in the object and
     * in toString.
     */
    @TableField("document_parent_id")
    private String documentParentId;
    /**参与数量*/
    @TableField(exist = false)
    private Integer participateQuantity;

    /**
     * The position value only orders properties in the generated Swagger documentation. It has no
     * effect on serialization or storage, and values here are neither unique nor in declaration
     * order.
     */
    @ApiModelProperty(value = "来源类型", position = 31)
    private String sourceType;
    @ApiModelProperty(value = "来源单号", position = 32)
    private String sourceNumber;
    @ApiModelProperty(value = "来源单行号", position = 33)
    private String sourceItemNumber;
    @ApiModelProperty(value = "来源Id", position = 47)
    private String sourceId;
    @ApiModelProperty(value = "来源单行id", position = 45)
    private String sourceItemId;
    /**
     * Three properties share position 21, so Swagger decides their relative order itself. Other
     * groups repeat positions too, such as 35, 36 and 69.
     */
    @ApiModelProperty(value = "SAP订单号", position = 21)
    private String sapOrderNumber;
    @ApiModelProperty(value = "SAP订单行号", position = 21)
    private String sapOrderItemNumber;
    /**
     * sapPlan is a String, unlike the Integer flags close, freeze and deletePlan, so comparisons
     * must use equals on text rather than numeric checks.
     */
    @ApiModelProperty(value = "是否sap交货计划", position = 21)
    private String sapPlan;
    @ApiModelProperty(value = "基本单位", position = 35)
    private String baseUnit;
    @ApiModelProperty(value = "周", position = 35)
    private String week;
    @ApiModelProperty(value = "供应商ERP编码", position = 2)
    private String supplierCode;
    @ApiModelProperty(value = "当前工程版本", position = 35)
    private String revlv;
    @ApiModelProperty(value = "厂商料号/描述", position = 35)
    private String manufacturerDesc;
    /**
     * minPackQuantity is stored as a String, not a BigDecimal like the other quantities. Any
     * arithmetic with it requires parsing first, which throws NumberFormatException on non-numeric
     * text.
     */
    @ApiModelProperty(value = "最小包装量", position = 36)
    private String minPackQuantity;
    @ApiModelProperty(value = "PO版本", position = 36)
    private String poVersion;
    @ApiModelProperty(value = "来源系统", position = 69)
    private String sourceSystem;
    @ApiModelProperty(value = "拆分key", position = 69)
    private String splitKey;
    @ApiModelProperty(value = "采购组", position = 69)
    private String purchaseGroup;
    /**
     * 公司代码
     */
    @ApiModelProperty(value = "公司代码", position = 20)
    private String company;
    /**
     * 交货地址
     */
    @ApiModelProperty(value = "交货地址", position = 42)
    private String deliveryAddress;
    /**
     * 订单类型
     */
    @ApiModelProperty(value = "订单类型", position = 11)
    private String orderType;
    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 2)
    private String supplierName;
    /**
     * 订单版本
     */
    @ApiModelProperty(value = "订单版本", position = 14)
    private String orderVersion;
    /**
     * 到货周期
     */
    @ApiModelProperty(value = "到货周期", position = 75)
    private String deliveryCycle;
    /**
     * 批次
     */
    @ApiModelProperty(value = "批次", position = 29)
    private String batchNumber;
    /**
     * 删除标识
     */
    @ApiModelProperty(value = "删除标识", position = 30)
    private String deletedFlag;
    /**
     * 需方负责人
     */
    @ApiModelProperty(value = "需方负责人", position = 41)
    private String purchasePrincipal;
    /**
     * 物料编码
     */
    @ApiModelProperty(value = "物料编码", position = 13)
    private String materialNumber;
    /**
     * 物料描述
     */
    @ApiModelProperty(value = "物料描述", position = 14)
    private String materialDesc;
    /**
     * 工厂代码
     */
    @ApiModelProperty(value = "工厂代码", position = 9)
    private String factory;
    /**
     * 工厂名称
     */
    @ApiModelProperty(value = "工厂名称", position = 10)
    private String factoryName;
    /**
     * 库存地点代码
     */
    @ApiModelProperty(value = "库存地点代码", position = 11)
    private String storageLocation;

	/**
	 * Each setter below stores its argument as given, with no null check, trimming or validation,
	 * and returns this. That allows a chain such as new
	 * PurchaseOrderDeliveryPlanExtendDTO().setHeadId("h1").setItemId("i1").setQuantity(BigDecimal.TEN),
	 * which yields one instance holding all three values.
	 */
	public PurchaseOrderDeliveryPlanExtendDTO setRelationId(String relationId){
		this.relationId = relationId;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setHeadId(String headId){
		this.headId = headId;
		return this;
	}
	public PurchaseOrderDeliveryPlanExtendDTO setItemId(String itemId){
		this.itemId = itemId;
		return this;
	}
	public PurchaseOrderDeliveryPlanExtendDTO setToElsAccount(String toElsAccount){
		this.toElsAccount = toElsAccount;
		return this;
	}
	public PurchaseOrderDeliveryPlanExtendDTO setItemNumber(String itemNumber){
		this.itemNumber = itemNumber;
		return this;
	}
	public PurchaseOrderDeliveryPlanExtendDTO setOrderItemNumber(String orderItemNumber){
		this.orderItemNumber = orderItemNumber;
		return this;
	}
	public PurchaseOrderDeliveryPlanExtendDTO setOrderNumber(String orderNumber){
		this.orderNumber = orderNumber;
		return this;
	}
	public PurchaseOrderDeliveryPlanExtendDTO setPublishStatus(Integer publishStatus){
		this.publishStatus = publishStatus;
		return this;
	}
	public PurchaseOrderDeliveryPlanExtendDTO setConfirmStatus(Integer confirmStatus){
		this.confirmStatus = confirmStatus;
		return this;
	}
	/**
	 * The Date is stored by reference, not copied. A caller that later calls setTime on the same
	 * Date object changes this DTO's originalRequireDate too, and the same holds for every Date
	 * setter here.
	 */
	public PurchaseOrderDeliveryPlanExtendDTO setOriginalRequireDate(Date originalRequireDate){
		this.originalRequireDate = originalRequireDate;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setRequireDate(Date requireDate){
		this.requireDate = requireDate;
		return this;
	}
	public PurchaseOrderDeliveryPlanExtendDTO setQuantity(BigDecimal quantity){
		this.quantity = quantity;
		return this;
	}
	public PurchaseOrderDeliveryPlanExtendDTO setPurchaseUnit(String purchaseUnit){
		this.purchaseUnit = purchaseUnit;
		return this;
	}
	public PurchaseOrderDeliveryPlanExtendDTO setReceiveQuantity(BigDecimal receiveQuantity){
		this.receiveQuantity = receiveQuantity;
		return this;
	}
	public PurchaseOrderDeliveryPlanExtendDTO setOnWayQuantity(BigDecimal onWayQuantity){
		this.onWayQuantity = onWayQuantity;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setNotDeliveryQuantity(BigDecimal notDeliveryQuantity){
		this.notDeliveryQuantity = notDeliveryQuantity;
		return this;
	}
	/**
	 * The SAP figure and notDeliveryOrderQuantity are independent fields. Setting one never
	 * updates the other, and neither is derived from quantity or receiveQuantity here, so callers
	 * must keep them consistent themselves.
	 */
	public PurchaseOrderDeliveryPlanExtendDTO setSapNotDeliveryQuantity(BigDecimal sapNotDeliveryQuantity) {
		this.sapNotDeliveryQuantity = sapNotDeliveryQuantity;
		return this;
	}
	public PurchaseOrderDeliveryPlanExtendDTO setNotDeliveryOrderQuantity(BigDecimal notDeliveryOrderQuantity) {
		this.notDeliveryOrderQuantity = notDeliveryOrderQuantity;
		return this;
	}
	public PurchaseOrderDeliveryPlanExtendDTO setDeliveryQuantity(BigDecimal deliveryQuantity){
		this.deliveryQuantity = deliveryQuantity;
		return this;
	}
	public PurchaseOrderDeliveryPlanExtendDTO setReturnQuantity(BigDecimal returnQuantity){
		this.returnQuantity = returnQuantity;
		return this;
	}
	public PurchaseOrderDeliveryPlanExtendDTO setPlanToDeliveryQuantity(BigDecimal planToDeliveryQuantity){
		this.planToDeliveryQuantity = planToDeliveryQuantity;
		return this;
	}
	public PurchaseOrderDeliveryPlanExtendDTO setOriginalPlanDeliveryDate(Date originalPlanDeliveryDate){
		this.originalPlanDeliveryDate = originalPlanDeliveryDate;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setOriginalPlanDeliveryQuantity(BigDecimal originalPlanDeliveryQuantity){
		this.originalPlanDeliveryQuantity = originalPlanDeliveryQuantity;
		return this;
	}
	public PurchaseOrderDeliveryPlanExtendDTO setPerformanceBaseDate(Date performanceBaseDate){
		this.performanceBaseDate = performanceBaseDate;
		return this;
	}
	public PurchaseOrderDeliveryPlanExtendDTO setPlanDeliveryDate(Date planDeliveryDate){
		this.planDeliveryDate = planDeliveryDate;
		return this;
	}
	/**
	 * No check ties planDeliveryQuantity to quantity or to originalPlanDeliveryQuantity. A plan of
	 * 120 against an order of 100 is stored without complaint.
	 */
	public PurchaseOrderDeliveryPlanExtendDTO setPlanDeliveryQuantity(BigDecimal planDeliveryQuantity){
		this.planDeliveryQuantity = planDeliveryQuantity;
		return this;
	}


	/**
	 * Kept apart from planDeliveryQuantity so that the value received from SAP and the working
	 * plan value can differ. Writing one leaves the other unchanged.
	 */
	public PurchaseOrderDeliveryPlanExtendDTO setSapPlanDeliveryQuantity(BigDecimal sapPlanDeliveryQuantity) {
		this.sapPlanDeliveryQuantity = sapPlanDeliveryQuantity;
		return this;
	}
	public PurchaseOrderDeliveryPlanExtendDTO setPurchaseRemark(String purchaseRemark){
		this.purchaseRemark = purchaseRemark;
		return this;
	}
	public PurchaseOrderDeliveryPlanExtendDTO setSupplierRemark(String supplierRemark){
		this.supplierRemark = supplierRemark;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setResponsibleParty(String responsibleParty){
		this.responsibleParty = responsibleParty;
		return this;
	}

	/**
	 * close, freeze and deletePlan are nullable Integer. An unset value is null, not 0, so
	 * unboxing such as if (dto.getClose() == 1) throws NullPointerException when the field was
	 * never set.
	 */
	public PurchaseOrderDeliveryPlanExtendDTO setClose(Integer close){
		this.close = close;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setFreeze(Integer freeze){
		this.freeze = freeze;
		return this;
	}
	public PurchaseOrderDeliveryPlanExtendDTO setDeletePlan(Integer deletePlan){
		this.deletePlan = deletePlan;
		return this;
	}

	/**
	 * isPerformance is text, not a Boolean. Whatever marker string the caller stores is kept
	 * exactly as given.
	 */
	public PurchaseOrderDeliveryPlanExtendDTO setIsPerformance(String isPerformance){
		this.isPerformance = isPerformance;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setExtendField(String extendField){
		this.extendField = extendField;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setDocumentId(String documentId){
		this.documentId = documentId;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setDocumentItemId(String documentItemId){
		this.documentItemId = documentItemId;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setDocumentParentId(String documentParentId) {
		this.documentParentId = documentParentId;
		return this;
	}

	/**
	 * The value set here is held only in memory. Because of exist = false on the field,
	 * MyBatis-Plus does not write it to or read it from the table when mapping this class.
	 */
	public PurchaseOrderDeliveryPlanExtendDTO setParticipateQuantity(Integer participateQuantity) {
		this.participateQuantity = participateQuantity;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setSourceType(String sourceType) {
		this.sourceType = sourceType;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setSourceNumber(String sourceNumber) {
		this.sourceNumber = sourceNumber;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setSourceItemNumber(String sourceItemNumber) {
		this.sourceItemNumber = sourceItemNumber;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setSourceId(String sourceId) {
		this.sourceId = sourceId;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setSourceItemId(String sourceItemId) {
		this.sourceItemId = sourceItemId;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setSapOrderNumber(String sapOrderNumber) {
		this.sapOrderNumber = sapOrderNumber;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setSapOrderItemNumber(String sapOrderItemNumber) {
		this.sapOrderItemNumber = sapOrderItemNumber;
		return this;
	}

	/**
	 * Like the other text flags, any string is accepted, including null and the empty string, with
	 * no mapping to a fixed set of values.
	 */
	public PurchaseOrderDeliveryPlanExtendDTO setSapPlan(String sapPlan) {
		this.sapPlan = sapPlan;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setBaseUnit(String baseUnit) {
		this.baseUnit = baseUnit;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setWeek(String week) {
		this.week = week;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
		return this;
	}

	/**
	 * The field is named revlv and is kept under that exact name in getters, setters and toString
	 * output.
	 */
	public PurchaseOrderDeliveryPlanExtendDTO setRevlv(String revlv) {
		this.revlv = revlv;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setManufacturerDesc(String manufacturerDesc) {
		this.manufacturerDesc = manufacturerDesc;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setMinPackQuantity(String minPackQuantity) {
		this.minPackQuantity = minPackQuantity;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setPoVersion(String poVersion) {
		this.poVersion = poVersion;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setSourceSystem(String sourceSystem) {
		this.sourceSystem = sourceSystem;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setSplitKey(String splitKey) {
		this.splitKey = splitKey;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setPurchaseGroup(String purchaseGroup) {
		this.purchaseGroup = purchaseGroup;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setCompany(String company) {
		this.company = company;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setDeliveryAddress(String deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
		return this;
	}

	/**
	 * orderType is a free-form String. Nothing here checks it against known order types.
	 */
	public PurchaseOrderDeliveryPlanExtendDTO setOrderType(String orderType) {
		this.orderType = orderType;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setSupplierName(String supplierName) {
		this.supplierName = supplierName;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setOrderVersion(String orderVersion) {
		this.orderVersion = orderVersion;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setDeliveryCycle(String deliveryCycle) {
		this.deliveryCycle = deliveryCycle;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setBatchNumber(String batchNumber) {
		this.batchNumber = batchNumber;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setDeletedFlag(String deletedFlag) {
		this.deletedFlag = deletedFlag;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setPurchasePrincipal(String purchasePrincipal) {
		this.purchasePrincipal = purchasePrincipal;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setMaterialNumber(String materialNumber) {
		this.materialNumber = materialNumber;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setMaterialDesc(String materialDesc) {
		this.materialDesc = materialDesc;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setFactory(String factory) {
		this.factory = factory;
		return this;
	}

	public PurchaseOrderDeliveryPlanExtendDTO setFactoryName(String factoryName) {
		this.factoryName = factoryName;
		return this;
	}

	/**
	 * This is the last handwritten setter. A field added after storageLocation gets a chained
	 * setter from Lombok unless one is written here, and it will not appear in toString unless
	 * added there by hand.
	 */
	public PurchaseOrderDeliveryPlanExtendDTO setStorageLocation(String storageLocation) {
		this.storageLocation = storageLocation;
		return this;
	}

    @Override
	public String toString() {
		// Values are concatenated through the getters. Dates use Date.toString, which formats in
		// the JVM default time zone, and BigDecimal uses its own toString, which can show exponent
		// notation: new BigDecimal("1E+3") prints as 1E+3, not 1000.
		return "PurchaseOrderDeliveryPlanExtendDTO(" +
				"relationId=" + getRelationId() +
				", headId=" + getHeadId() +
				", itemId=" + getItemId() +
				", toElsAccount=" + getToElsAccount() +
				", itemNumber=" + getItemNumber() +
				", orderItemNumber=" + getOrderItemNumber() +
				", orderNumber=" + getOrderNumber() +
				", publishStatus=" + getPublishStatus() +
				", confirmStatus=" + getConfirmStatus() +
				", originalRequireDate=" + getOriginalRequireDate() +
				", requireDate=" + getRequireDate() +
				", quantity=" + getQuantity() +
				", purchaseUnit=" + getPurchaseUnit() +
				", receiveQuantity=" + getReceiveQuantity() +
				", onWayQuantity=" + getOnWayQuantity() +
				", notDeliveryQuantity=" + getNotDeliveryQuantity() +
				", sapNotDeliveryQuantity=" + getSapNotDeliveryQuantity() +
				", notDeliveryOrderQuantity=" + getNotDeliveryOrderQuantity() +
				", deliveryQuantity=" + getDeliveryQuantity() +
				", returnQuantity=" + getReturnQuantity() +
				", planToDeliveryQuantity=" + getPlanToDeliveryQuantity() +
				", originalPlanDeliveryDate=" + getOriginalPlanDeliveryDate() +
				", originalPlanDeliveryQuantity=" + getOriginalPlanDeliveryQuantity() +
				", performanceBaseDate=" + getPerformanceBaseDate() +
				", planDeliveryDate=" + getPlanDeliveryDate() +
				", planDeliveryQuantity=" + getPlanDeliveryQuantity() +
				", sapPlanDeliveryQuantity=" + getSapPlanDeliveryQuantity() +
				", purchaseRemark=" + getPurchaseRemark() +
				", supplierRemark=" + getSupplierRemark() +
				", responsibleParty=" + getResponsibleParty() +
				", close=" + getClose() +
				", freeze=" + getFreeze() +
				", deletePlan=" + getDeletePlan() +
				", isPerformance=" + getIsPerformance() +
				", extendField=" + getExtendField() +
				", documentId=" + getDocumentId() +
				", documentItemId=" + getDocumentItemId() +
				", documentParentId=" + getDocumentParentId() +
				", participateQuantity=" + getParticipateQuantity() +
				", sourceType=" + getSourceType() +
				", sourceNumber=" + getSourceNumber() +
				", sourceItemNumber=" + getSourceItemNumber() +
				", sourceId=" + getSourceId() +
				", sourceItemId=" + getSourceItemId() +
				", sapOrderNumber=" + getSapOrderNumber() +
				", sapOrderItemNumber=" + getSapOrderItemNumber() +
				", sapPlan=" + getSapPlan() +
				", baseUnit=" + getBaseUnit() +
				", week=" + getWeek() +
				", supplierCode=" + getSupplierCode() +
				", revlv=" + getRevlv() +
				", manufacturerDesc=" + getManufacturerDesc() +
				", minPackQuantity=" + getMinPackQuantity() +
				", poVersion=" + getPoVersion() +
				", sourceSystem=" + getSourceSystem() +
				", splitKey=" + getSplitKey() +
				", purchaseGroup=" + getPurchaseGroup() +
				", company=" + getCompany() +
				", deliveryAddress=" + getDeliveryAddress() +
				", orderType=" + getOrderType() +
				", supplierName=" + getSupplierName() +
				", orderVersion=" + getOrderVersion() +
				", deliveryCycle=" + getDeliveryCycle() +
				", batchNumber=" + getBatchNumber() +
				", deletedFlag=" + getDeletedFlag() +
				", purchasePrincipal=" + getPurchasePrincipal() +
				", materialNumber=" + getMaterialNumber() +
				", materialDesc=" + getMaterialDesc() +
				", factory=" + getFactory() +
				", factoryName=" + getFactoryName() +
				", storageLocation=" + getStorageLocation() +
				")";
	}
}
