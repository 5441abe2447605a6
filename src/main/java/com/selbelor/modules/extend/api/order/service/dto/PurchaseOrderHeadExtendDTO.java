/*
 * Carries one purchase order header together with its order lines and delivery plan lines, so the
 * whole order can move between layers as a single object. Lombok generates the getters and
 * setters, and with chaining each setter returns this, so `new
 * PurchaseOrderHeadExtendDTO().setOrderNumber("A").setCurrency("CNY")` builds one instance. The
 * generated equals and hashCode read only fields declared here, since callSuper is false: two
 * objects that differ only in BaseDTO fields compare equal. They also compare both nested lists
 * element by element. The BigDecimal amounts are compared with BigDecimal.equals, which checks
 * scale, so a totalTaxAmount of 1.0 and one of 1.00 make the objects unequal. The status fields
 * are strings holding the codes listed in their comments, and nothing here checks them against
 * those codes.
 */
package com.selbelor.modules.extend.api.order.service.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import com.selbelor.modules.extend.api.delivery.dto.PurchaseOrderDeliveryPlanExtendDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * 订单主表扩展表
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseOrderHeadExtendDTO extends BaseDTO {
    /**
     * Java serialization checks this fixed value when it reads a stream, and that check only
     * applies if the class is Serializable through BaseDTO. Keeping it at 1L after fields are
     * added or removed lets data written earlier still be read, with unknown fields dropped and
     * missing ones left at their defaults. Changing the value makes earlier serialized instances
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /** 模板编号 */
    @FieldDescribe(name = "模板编号")
    private String templateNumber;
    /** 模板名称 */
    @FieldDescribe(name = "模板名称")
    private String templateName;
    /** 模板版本 */
    @FieldDescribe(name = "模板版本")
    private String templateVersion;
    /** 模板账号 */
    @FieldDescribe(name = "模板账号")
    private String templateAccount;
    /** 业务账号 */
    @FieldDescribe(name = "业务账号")
    private String busAccount;
    /** 关联id */
    @FieldDescribe(name = "关联id")
    private String relationId;

    /** 订单号 */
    @FieldDescribe(name = "订单号")
    private String orderNumber;
    /** 供应商id */
    @FieldDescribe(name = "供应商id")
    private String toElsAccount;
    /** 供应商ERP编码 */
    @FieldDescribe(name = "供应商ERP编码")
    private String supplierCode;
    /** 供应商名称 */
    @FieldDescribe(name = "供应商名称")
    private String supplierName;
    /** 采购商名称 */
    @FieldDescribe(name = "采购商名称")
    private String purchaseName;
    /** 订单类型 */
    @FieldDescribe(name = "订单类型")
    private String orderType;
    /** 订单描述 */
    @FieldDescribe(name = "订单描述")
    private String orderDesc;
    /** 订单日期 */
    @FieldDescribe(name = "订单日期")
    private Date orderDate;
    /** 动态表单ID */
    private String documentId;
    /** 动态表父ID */
    private String documentParentId;
    /** 订单版本 */
    @FieldDescribe(name = "订单版本")
    private String orderVersion;
    /** 订单状态：0：新建、1：待供应商确认、2：待采购确认交期、3：供应商退回、4：采购退回、5：已确认 */
    @FieldDescribe(name = "订单状态：0：新建、1：待供应商确认、2：待采购确认交期、3：供应商退回、4：采购退回、5：已确认")
    private String orderStatus;
    /** 发送状态：0：未发布、1：已发布、2：变更未发布、3：变更已发布 */
    @FieldDescribe(name = "发送状态：0：未发布、1：已发布、2：变更未发布、3：变更已发布")
    private String sendStatus;
    /** 交货状态：0：未交货、1：发货在途、2：部分收货、3：全部收货、4：超量收货 */
    @FieldDescribe(name = "交货状态：0：未交货、1：发货在途、2：部分收货、3：全部收货、4：超量收货")
    private String deliveryStatus;
    /** 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝 */
    @FieldDescribe(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    private String auditStatus;
    /** 流程id */
    @FieldDescribe(name = "流程id")
    private String flowId;
    /** 紧急订单标识：0：不紧急、1：紧急 */
    @FieldDescribe(name = "紧急订单标识：0：不紧急、1：紧急")
    private String urgencyOrder;
    /** 公司代码 */
    @FieldDescribe(name = "公司代码")
    private String company;
    /** 公司名称 */
    @FieldDescribe(name = "公司名称")
    private String companyName;
    /** 采购组织 */
    @FieldDescribe(name = "采购组织")
    private String purchaseOrg;
    /** 采购组织名称 */
    @FieldDescribe(name = "采购组织名称")
    private String purchaseOrgName;
    /** 采购组 */
    @FieldDescribe(name = "采购组")
    private String purchaseGroup;
    /** 采购组名称 */
    @FieldDescribe(name = "采购组名称")
    private String purchaseGroupName;
    /** 工厂代码 */
    @FieldDescribe(name = "工厂代码")
    private String factory;
    /** 工厂名称 */
    @FieldDescribe(name = "工厂名称")
    private String factoryName;
    /** 付款条件 */
    @FieldDescribe(name = "付款条件")
    private String paymentClause;
    /** 付款方式 */
    @FieldDescribe(name = "付款方式")
    private String paymentWay;
    /** 币别 */
    @FieldDescribe(name = "币别")
    private String currency;
    /** 是否冻结/暂挂 */
    @FieldDescribe(name = "是否冻结/暂挂")
    private String freeze;
    /** 含税总金额 */
    @FieldDescribe(name = "含税总金额")
    private BigDecimal totalTaxAmount;
    /** 未税总金额 */
    @FieldDescribe(name = "未税总金额")
    private BigDecimal totalNetAmount;
    /** 项目编号 */
    @FieldDescribe(name = "项目编号")
    private String projectNumber;
    /** 项目名称 */
    @FieldDescribe(name = "项目名称")
    private String projectName;
    /** 合同编号 */
    @FieldDescribe(name = "合同编号")
    private String contractNumber;
    /** 合同名称 */
    @FieldDescribe(name = "合同名称")
    private String contractName;
    /** 交货地址 */
    @FieldDescribe(name = "交货地址")
    private String deliveryAddress;
    /** 收货联系人 */
    @FieldDescribe(name = "收货联系人")
    private String receiveContact;
    /** 收货联系人电话 */
    @FieldDescribe(name = "收货联系人电话")
    private String receivePhone;
    /** 需方负责人 */
    @FieldDescribe(name = "需方负责人")
    private String purchasePrincipal;
    /** 供方负责人 */
    @FieldDescribe(name = "供方负责人")
    private String supplierPrincipal;
    /** 需方备注 */
    @FieldDescribe(name = "需方备注")
    private String purchaseRemark;
    /** 供方备注 */
    @FieldDescribe(name = "供方备注")
    private String supplierRemark;
    /** 是否自动发送 */
    @FieldDescribe(name = "是否自动发送")
    private String isSend;
    /** isAudit */
    @FieldDescribe(name = "isAudit")
    private String isAudit;
    /** isBom */
    @FieldDescribe(name = "isBom")
    private String isBom;
    /** sourceType */
    @FieldDescribe(name = "sourceType")
    private String sourceType;
    /** sendTime */
    @FieldDescribe(name = "sendTime")
    private Date sendTime;
    /** confirmTime */
    @FieldDescribe(name = "confirmTime")
    private Date confirmTime;
    /** isTeamwork */
    @FieldDescribe(name = "isTeamwork")
    private String isTeamwork;
    /** isOrderCost */
    @FieldDescribe(name = "isOrderCost")
    private String isOrderCost;
    /** 签章方式 */
    private String signType;
    /** fbk1 */
    private String fbk1;
    /** fbk2 */
    private String fbk2;
    /** fbk3 */
    private String fbk3;
    /** fbk4 */
    private String fbk4;
    /** fbk5 */
    private String fbk5;
    /** fbk6 */
    private String fbk6;
    /** fbk7 */
    private String fbk7;
    /** fbk8 */
    private String fbk8;
    /** fbk9 */
    private String fbk9;
    /** fbk10 */
    private String fbk10;
    /** fbk11 */
    private String fbk11;
    /** fbk12 */
    private String fbk12;
    /** fbk13 */
    private String fbk13;
    /** fbk14 */
    private String fbk14;
    /** fbk15 */
    private String fbk15;
    /** fbk16 */
    private String fbk16;
    /** fbk17 */
    private String fbk17;
    /** fbk18 */
    private String fbk18;
    /** fbk19 */
    private String fbk19;
    /** fbk20 */
    private String fbk20;
    /** 扩展字段 */
    private String extendField;
    /** 订单行 */
    private List<PurchaseOrderItemExtendDTO> purchaseOrderItemList;
    /** 交货计划行 */
    private List<PurchaseOrderDeliveryPlanExtendDTO> purchaseOrderDeliveryPlanList;

    /** isEsign */
    private String isEsign;
    /** esignStartStatus */
    private String esignStartStatus;
    /** esignFinalStatus */
    private String esignFinalStatus;
    /** 源头单据未付款金额 */
    private BigDecimal sourceUnPaidAmount;
    /** 源头单据已付款金额 */
    private BigDecimal sourcePaidAmount;
    /** 源头单据本次付款金额 */
    private BigDecimal sourcePaymentAmount;
    /** 源头单据闭账金额 */
    private BigDecimal sourceClosingAmount;
    /** 接口状态 */
    private String interfaceStatus;
    /** 接口短文本 */
    private String interfaceMessage;
    /** 是否OEM */
    private String createOem;
    /** 必须零件标识 */
    private String mustMaterialNumber;
    /** 是否共担物料 */
    private String cPsupplier;
    /** 检验/报关/发货条件 */
    private String tradeCondition;

}
