/*
 * Carries a purchase order header between layers. Each field maps through MyBatis-Plus @TableField
 * to the named column, except participateQuantity and creator, which are marked exist = false and
 * are left out of generated SQL. Lombok @Data supplies accessors, equals, hashCode and toString,
 * and further fields come from BaseDTO. Date fields with both @JsonFormat and @DateTimeFormat are
 * bound from request parameters and written to JSON as yyyy-MM-dd in GMT+8, so the time of day is
 * dropped. Code fields name a dictionary through @Dict, and length limits are declared with
 * @SrmLength.
 */
package com.selbelor.modules.extend.api.dto.order;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * The equals and hashCode that Lombok generates compare only the fields declared here, because
 * callSuper = false leaves BaseDTO's fields out. Two instances that differ only in inherited
 * fields therefore compare equal and hash alike, which matters if they are kept in sets or used as
 * map keys.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaseOrderHeadDTO extends BaseDTO {

    /**
     * A fixed serialVersionUID keeps the serialized class version stable across compatible edits,
     * such as adding a field, so stored or transmitted instances still deserialize.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 2)
    @SrmLength(max = 100)
    private String templateNumber;

    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 3)
    @SrmLength(max = 100)
    private String templateName;

    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 4)
    @SrmLength(max = 100)
    private String templateVersion;

    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 50)
    private String templateAccount;

    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 5)
    @SrmLength(max = 50)
    private String busAccount;

    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 6)
    @SrmLength(max = 50)
    private String relationId;

    /**
     * Not a database column, so MyBatis-Plus never reads or writes it; it holds a value only while
     * set in memory or passed through the API.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 25)
    private Integer participateQuantity;

    @TableField(value = "order_number")
    @ApiModelProperty(value = "订单号", position = 7)
    @KeyWord
    @SrmLength(max = 100)
    private String orderNumber;

    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商id", position = 8)
    @SrmLength(max = 50)
    private String toElsAccount;

    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码", position = 9)
    @SrmLength(max = 100)
    private String supplierCode;

    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 10)
    @KeyWord
    @SrmLength(max = 100)
    private String supplierName;

    @ApiModelProperty(value = "采购商名称", position = 11)
    @TableField(value = "purchase_name")
    @KeyWord
    @SrmLength(max = 100)
    private String purchaseName;

    @TableField(value = "order_type")
    @ApiModelProperty(value = "订单类型", position = 11)
    @Dict(dicCode = "srmOrderType")
    @SrmLength(max = 100)
    private String orderType;

    @TableField(value = "order_desc")
    @ApiModelProperty(value = "订单描述", position = 12)
    @SrmLength(max = 1000)
    private String orderDesc;

    /**
     * Date only, in GMT+8. A Date at 23:30 UTC falls at 07:30 the next day in GMT+8, so its JSON
     * shows the next calendar day. On input, a yyyy-MM-dd parameter binds to midnight of that day.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "order_date")
    @ApiModelProperty(value = "订单日期", position = 13)
    private Date orderDate;

    @TableField(value = "order_version")
    @ApiModelProperty(value = "订单版本", position = 14)
    @SrmLength(max = 100)
    private String orderVersion;

    /**
     * Held as a string code from 0 to 5 that the srmOrderStatus dictionary resolves. For example,
     * "1" means awaiting supplier confirmation and "5" means confirmed.
     */
    @TableField(value = "order_status")
    @ApiModelProperty(value = "订单状态：0：新建、1：待供应商确认、2：待采购确认交期、3：供应商退回、4：采购退回、5：已确认", position = 15)
    @Dict(dicCode = "srmOrderStatus")
    @SrmLength(max = 100)
    private String orderStatus;

    /**
     * Codes "0" and "1" mark an order as unpublished or published, and "2" and "3" mark the same
     * two states after a change, so a changed order can be told apart from a first release.
     */
    @TableField(value = "send_status")
    @ApiModelProperty(value = "发送状态：0：未发布、1：已发布、2：变更未发布、3：变更已发布", position = 15)
    @Dict(dicCode = "srmOrderSendStatus")
    @SrmLength(max = 100)
    private String sendStatus;

    /**
     * Codes run from "0", nothing delivered, through "3", all received, to "4", received beyond
     * the ordered quantity.
     */
    @TableField(value = "delivery_status")
    @ApiModelProperty(value = "交货状态：0：未交货、1：发货在途、2：部分收货、3：全部收货、4：超量收货", position = 16)
    @Dict(dicCode = "srmOrderDeliveryStatus")
    @SrmLength(max = 100)
    private String deliveryStatus;

    /**
     * Approval state from "0", not submitted, through "1", in progress, to "2", approved, or "3",
     * rejected, resolved through srmAuditStatus.
     */
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 17)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    @TableField(value = "flow_id")
    @ApiModelProperty(value = "流程id", position = 18)
    @SrmLength(max = 50)
    private String flowId;

    @TableField(value = "is_urgency_order")
    @ApiModelProperty(value = "紧急订单标识：0：不紧急、1：紧急", position = 19)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String urgencyOrder;

    /**
     * The dicCode here is a condition, not a plain code. ${company} refers to this field, and the
     * condition selects rows of purchase_organization_info whose org_category_code is companyCode.
     * The display text joins org_code and org_name with an underscore, so code 1000 with name
     * North gives "1000_North".
     */
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码", position = 20)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dictTable =  "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;

    @TableField(value = "company_name")
    @ApiModelProperty(value = "公司名称", position = 21)
    @SrmLength(max = 100)
    private String companyName;

    /**
     * Same lookup pattern as company, but the placeholder is purchaseOrg and the category is
     * purchaseOrganization.
     */
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 22)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",dictTable =  "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;

    @TableField(value = "purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 23)
    @SrmLength(max = 100)
    private String purchaseOrgName;

    /**
     * Same lookup pattern, using the purchaseGroup placeholder and the purchaseGroup category.
     */
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组", position = 24)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",dictTable =  "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;

    @TableField(value = "purchase_group_name")
    @ApiModelProperty(value = "采购组名称", position = 25)
    @SrmLength(max = 100)
    private String purchaseGroupName;

    /**
     * Same lookup pattern, using the factory placeholder and the factory category, so one table
     * serves all four organisation levels.
     */
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂代码", position = 26)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",dictTable =  "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String factory;

    @TableField(value = "factory_name")
    @ApiModelProperty(value = "工厂名称", position = 27)
    @SrmLength(max = 100)
    private String factoryName;

    @TableField(value = "payment_clause")
    @ApiModelProperty(value = "付款条件", position = 28)
    @Dict(dicCode = "paymentTerm")
    @SrmLength(max = 100)
    private String paymentClause;

    @TableField(value = "payment_way")
    @ApiModelProperty(value = "付款方式", position = 29)
    @Dict(dicCode = "paymentMethod")
    @SrmLength(max = 100)
    private String paymentWay;

    @TableField(value = "currency")
    @ApiModelProperty(value = "币别", position = 30)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String currency;

    @TableField(value = "is_freeze")
    @ApiModelProperty(value = "是否冻结/暂挂", position = 31)
    @Dict(dicCode = "srmOrderIsFreeze")
    @SrmLength(max = 100)
    private String freeze;

    /**
     * Amount including tax. BigDecimal keeps decimal values exact. It is stored as given, and
     * nothing in this class derives it from totalNetAmount.
     */
    @TableField(value = "total_tax_amount")
    @ApiModelProperty(value = "含税总金额", position = 32)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal totalTaxAmount;

    /**
     * Amount excluding tax, kept separately from totalTaxAmount.
     */
    @TableField(value = "total_net_amount")
    @ApiModelProperty(value = "未税总金额", position = 33)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal totalNetAmount;

    @TableField(value = "project_number")
    @ApiModelProperty(value = "项目编号", position = 34)
    @SrmLength(max = 100)
    private String projectNumber;

    @TableField(value = "project_name")
    @ApiModelProperty(value = "项目名称", position = 35)
    @SrmLength(max = 100)
    private String projectName;

    @TableField(value = "contract_number")
    @ApiModelProperty(value = "合同编号", position = 36)
    @SrmLength(max = 100)
    private String contractNumber;

    @TableField(value = "contract_name")
    @ApiModelProperty(value = "合同名称", position = 37)
    @SrmLength(max = 100)
    private String contractName;

    @TableField(value = "delivery_address")
    @ApiModelProperty(value = "交货地址", position = 38)
    @SrmLength(max = 100)
    private String deliveryAddress;

    @TableField(value = "receive_contact")
    @ApiModelProperty(value = "收货联系人", position = 39)
    @SrmLength(max = 100)
    private String receiveContact;

    @TableField(value = "receive_phone")
    @ApiModelProperty(value = "收货联系人电话", position = 40)
    @SrmLength(max = 100)
    private String receivePhone;

    @TableField(value = "purchase_principal")
    @ApiModelProperty(value = "需方负责人", position = 41)
    @SrmLength(max = 100)
    private String purchasePrincipal;

    @TableField(value = "supplier_principal")
    @ApiModelProperty(value = "供方负责人", position = 42)
    @SrmLength(max = 100)
    private String supplierPrincipal;

    @TableField(value = "purchase_remark")
    @ApiModelProperty(value = "需方备注", position = 43)
    @SrmLength(max = 1000)
    private String purchaseRemark;

    @TableField(value = "supplier_remark")
    @ApiModelProperty(value = "供方备注", position = 44)
    @SrmLength(max = 1000)
    private String supplierRemark;

    /**
     * A yn flag stored as a string code, like isAudit, isBom and isEsign.
     */
    @TableField(value = "is_send")
    @ApiModelProperty(value = "是否自动发送", position = 45)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String isSend;

    @TableField(value = "is_audit")
    @ApiModelProperty(value = "isAudit", position = 45)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String isAudit;

    /**
     * The value "bpmn" selects one workflow type. A null value and "uflo" both select the uflo
     * type, so an unset field is not an error case for the label's meaning.
     */
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
    @SrmLength(max = 100)
    private String workFlowType;

    @TableField(value = "is_bom")
    @ApiModelProperty(value = "isBom", position = 45)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String isBom;

    /**
     * Resolved through srmOrderSourceType. sourceId and sourceSystem further down name the
     * originating record and system.
     */
    @TableField(value = "source_type")
    @ApiModelProperty(value = "sourceType", position = 45)
    @Dict(dicCode = "srmOrderSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    @TableField(value = "send_time")
    @ApiModelProperty(value = "sendTime", position = 45)
    private Date sendTime;

    @TableField(value = "confirm_time")
    @ApiModelProperty(value = "confirmTime", position = 45)
    private Date confirmTime;

    /**
     * Despite the is prefix, this is resolved through srmSupplierCoordinationWay rather than the
     * yn dictionary, so values are not limited to yes or no.
     */
    @TableField(value = "is_teamwork")
    @ApiModelProperty(value = "isTeamwork", position = 45)
    @Dict(dicCode = "srmSupplierCoordinationWay")
    @SrmLength(max = 100)
    private String isTeamwork;

    @TableField(value = "is_order_cost")
    @ApiModelProperty(value = "isOrderCost", position = 45)
    @SrmLength(max = 100)
    private String isOrderCost;

    /**
     * The label gives "0" for no and "1" for yes. The property drops the is prefix of its column
     * is_must_material_number.
     */
    @TableField(value = "is_must_material_number")
    @ApiModelProperty(value = "物料编号必填：0:否、1：是", position = 28)
    @SrmLength(max = 100)
    private String mustMaterialNumber;
    
    @TableField(value = "is_create_oem")
    @ApiModelProperty(value = "是否自动创建OEM", position = 53)
    @SrmLength(max = 100)
    private String createOem;

    /**
     * Not mapped to a column. It only carries a value in memory or over the API.
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String creator;

    /**
     * The bookkeeping currency, resolved through the same srmCurrency dictionary as currency.
     */
    @TableField(value = "charge_currency")
    @ApiModelProperty(value = "记账本位币", position = 66)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String chargeCurrency;

    /**
     * Exchange rate held as a BigDecimal. Nothing in this class applies it to any amount.
     */
    @ApiModelProperty(value = "汇率", position = 67)
    @TableField(value = "exchange")
    @SrmLength(max = 12)
    private BigDecimal exchange;

    @TableField(value = "source_id")
    @ApiModelProperty(value = "来源id", position = 68)
    @SrmLength(max = 50)
    private String sourceId;

    @TableField(value = "source_system")
    @ApiModelProperty(value = "来源系统", position = 69)
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max = 100)
    private String sourceSystem;

    /**
     * Push-back state: "0" not pushed, "1" pushed, "2" push failed, "3" no push needed.
     * interfaceMsg below holds the message returned by the interface.
     */
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 70)
    @TableField(value = "return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max = 100)
    private String returnState;

    @ApiModelProperty(value = "接口返回信息", position = 71)
    @TableField(value = "interface_msg")
    private String interfaceMsg;

    /**
     * documentId and documentParentId together express a parent link between linked records, per
     * their labels.
     */
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private String documentId;

    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;

    @ApiModelProperty(value = "是否启用电签", position = 72)
    @TableField(value = "is_esign")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String isEsign;

    @ApiModelProperty(value = "电子签章类型", position = 72)
    @TableField(value = "sign_type")
    @SrmLength(max = 100)
    private String signType;

    /**
     * The esign start and final statuses use separate dictionaries, orderEsignStatus and
     * esignFinalStatus, so starting and finishing a signature are tracked independently.
     */
    @ApiModelProperty(value = "签署发起状态", position = 73)
    @TableField(value = "esign_start_status")
    @Dict(dicCode = "orderEsignStatus")
    @SrmLength(max = 100)
    private String esignStartStatus;

    @ApiModelProperty(value = "签署完成状态", position = 74)
    @TableField(value = "esign_final_status")
    @Dict(dicCode = "esignFinalStatus")
    @SrmLength(max = 100)
    private String esignFinalStatus;

    @ApiModelProperty(value = "供应商公司代码", position = 75)
    @TableField(value = "to_company")
    @SrmLength(max = 50)
    private String toCompany;

    @ApiModelProperty(value = "附加费用规则名称", position = 97)
    @TableField(value = "order_cost_name")
    private String orderCostName;

    @ApiModelProperty(value = "订单性质", position = 98)
    @TableField(value = "sucon_nature")
    private String suconNature;

    @ApiModelProperty(value = "代理方式", position = 99)
    @TableField(value = "agent_flag")
    @Dict(dicCode = "agentFlag")
    private String agentFlag;

    /**
     * Prepayment for this order, while prePayAcc holds the accumulated prepayment. Both are plain
     * BigDecimal values with no formatting annotation.
     */
    @ApiModelProperty(value = "预付款", position = 100)
    @TableField(value = "prepay")
    private BigDecimal prepay;

    @ApiModelProperty(value = "仓库名称", position = 101)
    @TableField(value = "storer_name")
    private String storerName;

    @ApiModelProperty(value = "交接方式", position = 102)
    @TableField(value = "switch_mode")
    @Dict(dicCode = "switchMode")
    private String switchMode;

    /**
     * The storage id is resolved through erpStorageId, while storerName holds the display name
     * alongside it.
     */
    @ApiModelProperty(value = "仓库ID", position = 103)
    @TableField(value = "storer_id")
    @Dict(dicCode = "erpStorageId")
    private String storerId;

    @ApiModelProperty(value = "发货人ID", position = 104)
    @TableField(value = "deputy_id")
    private String deputyId;

    @ApiModelProperty(value = "发货人", position = 105)
    @TableField(value = "deputy_name")
    private String deputyName;

    @ApiModelProperty(value = "销售渠道", position = 106)
    @TableField(value = "saline")
    @Dict(dicCode = "saline")
    private String saline;

    @ApiModelProperty(value = "备案总单ID", position = 107)
    @TableField(value = "redoc_id")
    private String redocId;

    @ApiModelProperty(value = "超上限审批原因", position = 108)
    @TableField(value = "reason_approval")
    private String reasonApproval;

    /**
     * Completion date, handled date-only in GMT+8 like orderDate.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "采购订单完成日期", position = 109)
    @TableField(value = "fin_date")
    private Date finDate;

    @ApiModelProperty(value = "累计预付款", position = 110)
    @TableField(value = "pre_pay_acc")
    private BigDecimal prePayAcc;

    @ApiModelProperty(value = "制单人", position = 111)
    @TableField(value = "input_man_name")
    private String inputManName;

    @ApiModelProperty(value = "采购订单ID", position = 112)
    @TableField(value = "sucon_id")
    private String suconId;

    @ApiModelProperty(value = "供应商ID", position = 113)
    @TableField(value = "supply_id")
    private String supplyId;

    /**
     * Business date, handled date-only in GMT+8.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "业务日期", position = 114)
    @TableField(value = "cre_date")
    private Date creDate;

    @ApiModelProperty(value = "fi", position = 113)
    @TableField(value = "fi")
    private String fi;

    @ApiModelProperty(value = "应收单ID", position = 113)
    @TableField(value = "seq_id")
    private String seqId;

    @ApiModelProperty(value = "应收单ID", position = 113)
    @TableField(value = "dtl_lines")
    private String dtlLines;

    /**
     * The start of a validity range, handled date-only in GMT+8 on output.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "开始日期", position = 114)
    @TableField(value = "validbegdate")
    private Date validbegdate;

    /**
     * The end of the validity range, with the same date-only GMT+8 handling as validbegdate, so
     * the two compare at day precision once serialized.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "结束日期", position = 114)
    @TableField(value = "validenddate")
    private Date validenddate;

}
