/*
 * Carries one purchase-order delivery-plan row between layers as a plain Lombok bean. It holds
 * identifiers linking the row to a template, head and item, the plan's dates and quantities,
 * status flags held as integers, and twenty free-text extension slots. Lombok generates getters,
 * setters that return this, and toString. It also generates equals and hashCode from the fields
 * declared here only, because callSuper is false, so two instances that differ only in inherited
 * BaseDTO state compare equal. The fbk setters are written by hand and override methods of
 * BaseDTO, so code holding a BaseDTO reference can fill these slots.
 */
package com.selbelor.modules.extend.api.delivery.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 采购订单交付计划表扩展传输用实体
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ToString
public class PurchaseOrderDeliveryPlanExtendDTO extends BaseDTO {
	/**
	 * A fixed serial version keeps serialized instances readable after compatible field changes,
	 * instead of failing on a recomputed identifier.
	 */
	private static final long serialVersionUID = 1L;

	/**关系ID*/
	private String relationId;

	/**头ID*/
	private String headId;

	/**模板名称*/
	private String templateName;

	/**模板编号*/
	private String templateNumber;
	/**模板账号名称*/
	private String templateAccount;

	/**模板版本*/
	private String templateVersion;

	/**行ID*/
	private String itemId;

	/**采购客户*/
	private String toElsAccount;

	/**采购订单行号*/
	private String itemNumber;

	/**客户采购订单行号*/
	private String orderItemNumber;

	/**客户采购订单号*/
	private String orderNumber;

	/**发布状态*/
	private Integer publishStatus;

	/**确认状态*/
	private Integer confirmStatus;

	/**原交货日期*/
	private Date originalRequireDate;

	/**需求日期*/
	private Date requireDate;

	/**数量*/
	private BigDecimal quantity;

	/**源类型*/
	private String sourceType;

	/**收货数量*/
	private BigDecimal receiveQuantity;

	/**已发货数量*/
	private BigDecimal onWayQuantity;

	/**已送货数量*/
	private BigDecimal deliveryQuantity;

	/**扣货数量*/
	private BigDecimal returnQuantity;

	/**计划待发货数量*/
	private BigDecimal planToDeliveryQuantity;

	/**原计划发货时间*/
	private Date originalPlanDeliveryDate;

	/**原计划发货数量*/
	private BigDecimal originalPlanDeliveryQuantity;

	/**执行基准时间*/
	private Date performanceBaseDate;

	/**计划发货时间*/
	private Date planDeliveryDate;

	/**计划发货数量*/
	private BigDecimal planDeliveryQuantity;

	/**采购备注*/
	private String purchaseRemark;

	/**供应商备注*/
	private String supplierRemark;

	/**责任方*/
	private String responsibleParty;

	/**是否关闭*/
	private Integer close;

	/**是否冻结*/
	private Integer freeze;

	/**是否删除计划*/
	private Integer deletePlan;

	/**是否执行考核*/
	private String isPerformance;

	/**物料描述*/
	private String materialDesc;

	/**物料编号*/
	private String materialNumber;

	/**扩展字段 fbk1 - fbk20*/
	private String fbk1;
	/**
	 * Each fbk slot is an untyped string whose meaning is set by the caller. When adding or
	 * renaming a slot, keep its hand-written setter below in step with it.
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

	@Override
	public PurchaseOrderDeliveryPlanExtendDTO setFbk1(String fbk1) {
		// Writes this class's own field, so a value set through a BaseDTO reference lands where
		// the Lombok-generated getFbk1 and toString of this class read it.
		this.fbk1 = fbk1;
		// Returning this lets calls chain, matching the chained style Lombok applies to every
		// other setter here.
		return this;
	}
	@Override
	public PurchaseOrderDeliveryPlanExtendDTO setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}
	@Override
	public PurchaseOrderDeliveryPlanExtendDTO setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}
	@Override
	public PurchaseOrderDeliveryPlanExtendDTO setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}
	@Override
	public PurchaseOrderDeliveryPlanExtendDTO setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}
	@Override
	public PurchaseOrderDeliveryPlanExtendDTO setFbk6(String fbk6) {
		this.fbk6 = fbk6;
		return this;
	}
	@Override
	public PurchaseOrderDeliveryPlanExtendDTO setFbk7(String fbk7) {
		this.fbk7 = fbk7;
		return this;
	}
	@Override
	public PurchaseOrderDeliveryPlanExtendDTO setFbk8(String fbk8) {
		this.fbk8 = fbk8;
		return this;
	}
	@Override
	public PurchaseOrderDeliveryPlanExtendDTO setFbk9(String fbk9) {
		this.fbk9 = fbk9;
		return this;
	}
	@Override
	public PurchaseOrderDeliveryPlanExtendDTO setFbk10(String fbk10) {
		this.fbk10 = fbk10;
		return this;
	}
	@Override
	public PurchaseOrderDeliveryPlanExtendDTO setFbk11(String fbk11) {
		this.fbk11 = fbk11;
		return this;
	}
	@Override
	public PurchaseOrderDeliveryPlanExtendDTO setFbk12(String fbk12) {
		this.fbk12 = fbk12;
		return this;
	}
	@Override
	public PurchaseOrderDeliveryPlanExtendDTO setFbk13(String fbk13) {
		this.fbk13 = fbk13;
		return this;
	}
	@Override
	public PurchaseOrderDeliveryPlanExtendDTO setFbk14(String fbk14) {
		this.fbk14 = fbk14;
		return this;
	}
	@Override
	public PurchaseOrderDeliveryPlanExtendDTO setFbk15(String fbk15) {
		this.fbk15 = fbk15;
		return this;
	}
	@Override
	public PurchaseOrderDeliveryPlanExtendDTO setFbk16(String fbk16) {
		this.fbk16 = fbk16;
		return this;
	}
	@Override
	public PurchaseOrderDeliveryPlanExtendDTO setFbk17(String fbk17) {
		this.fbk17 = fbk17;
		return this;
	}
	@Override
	public PurchaseOrderDeliveryPlanExtendDTO setFbk18(String fbk18) {
		this.fbk18 = fbk18;
		return this;
	}
	@Override
	public PurchaseOrderDeliveryPlanExtendDTO setFbk19(String fbk19) {
		this.fbk19 = fbk19;
		return this;
	}
	@Override
	public PurchaseOrderDeliveryPlanExtendDTO setFbk20(String fbk20) {
		this.fbk20 = fbk20;
		// If this returned void instead, it would no longer match the chained setters, and a call
		// chain running through the fbk slots would stop here.
		return this;
	}

	/**扩展用*/
	private String extendField;
	/**工厂*/
	private String factory;
	/**仓库*/
	private String storageLocation;

	/**单据号*/
	private String documentId;

	/**单据行号*/
	private String documentItemId;

	/**父单据号*/
	private String documentParentId;

	/**采购单位*/
	private String purchaseUnit;
}
