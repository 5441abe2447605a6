package com.selbelor.modules.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

@ApiModel(value = "统计采购订单和合同页面入参", description = "统计采购订单和合同页面入参")
public class PurchaseRequestAndStatistics extends BaseHeadEntity {
    @KeyWord
    @SrmLength(max = 100)
    private String id;
    //订单基础信息===================================
    @TableField(value = "number")
    @ApiModelProperty(value = "单号", position = 4)
    @KeyWord
    @SrmLength(max = 100)
    private String number;
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 32)
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * The fbk12 to fbk20 columns are generic business slots, each limited to 100 characters. Their
     * meaning is not fixed by this class.
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12",position = 68)
    @SrmLength(max = 100)
    private String fbk12;
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13",position = 69)
    @SrmLength(max = 100)
    private String fbk13;
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14",position = 70)
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * 业务字段
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15",position = 71)
    @SrmLength(max = 100)
    private String fbk15;
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16",position = 72)
    @SrmLength(max = 100)
    private String fbk16;
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17",position = 73)
    @SrmLength(max = 100)
    private String fbk17;
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18",position = 74)
    @SrmLength(max = 100)
    private String fbk18;
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19",position = 75)
    @SrmLength(max = 100)
    private String fbk19;
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20",position = 76)
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段",position = 77)
    private String extendField;

    /**
     * The ELS account fields for the performing party, invoiced party and payee are limited to 50
     * characters. Their name and code fields allow 100.
     */
    @ApiModelProperty(value = "履约方ELS账号",position = 100)
    @TableField(value = "performing_party_els_account")
    @SrmLength(max = 50)
    private String performingPartyElsAccount;

    @ApiModelProperty(value = "履约方编码",position = 101)
    @TableField(value = "performing_party_code")
    @SrmLength(max = 100)
    private String performingPartyCode;

    @ApiModelProperty(value = "履约方名称",position = 102)
    @TableField(value = "performing_party_name")
    @SrmLength(max = 100)
    private String performingPartyName;

    @ApiModelProperty(value = "履约方地址",position = 103)
    @TableField(value = "performing_party_address")
    @SrmLength(max = 100)
    private String performingPartyAddress;

    @ApiModelProperty(value = "履约方邮件",position = 104)
    @TableField(value = "performing_party_mail")
    @SrmLength(max = 100)
    private String performingPartyMail;

    @ApiModelProperty(value = "履约方联系电话",position = 105)
    @TableField(value = "performing_party_phone")
    @SrmLength(max = 100)
    private String performingPartyPhone;

    @ApiModelProperty(value = "开票方Els账号",position = 106)
    @TableField(value = "invoiced_els_account")
    @SrmLength(max = 50)
    private String invoicedElsAccount;

    @ApiModelProperty(value = "开票方ERP编码",position = 107)
    @TableField(value = "invoiced_erp_code")
    @SrmLength(max = 100)
    private String invoicedErpCode;

    @ApiModelProperty(value = "开票方名称",position = 108)
    @TableField(value = "invoiced_name")
    @SrmLength(max = 100)
    private String invoicedName;

    @ApiModelProperty(value = "开票方税号",position = 109)
    @TableField(value = "invoiced_tax_number")
    @SrmLength(max = 100)
    private String invoicedTaxNumber;

    @ApiModelProperty(value = "开票方电话",position = 110)
    @TableField(value = "invoiced_phone")
    @SrmLength(max = 100)
    private String invoicedPhone;

    @ApiModelProperty(value = "开票方地址",position = 111)
    @TableField(value = "invoiced_address")
    @SrmLength(max = 100)
    private String invoicedAddress;

    @ApiModelProperty(value = "开票方银行开户行",position = 112)
    @TableField(value = "invoiced_bank_name")
    @SrmLength(max = 100)
    private String invoicedBankName;

    /**
     * Bank account numbers are limited to 50 characters, while bank names allow 100.
     */
    @ApiModelProperty(value = "开票方银行账号",position = 113)
    @TableField(value = "invoiced_bank_account")
    @SrmLength(max = 50)
    private String invoicedBankAccount;

    @ApiModelProperty(value = "复核员",position = 114)
    @TableField(value = "reviewer")
    @SrmLength(max = 100)
    private String reviewer;

    @ApiModelProperty(value = "开票员",position = 115)
    @TableField(value = "billing_clerk")
    @SrmLength(max = 100)
    private String billingClerk;

    @ApiModelProperty(value = "收款方ELS账号",position = 116)
    @TableField(value = "payee_els_account")
    @SrmLength(max = 50)
    private String payeeElsAccount;

    @ApiModelProperty(value = "收款方ERP编码",position = 117)
    @TableField(value = "payee_erp_code")
    @SrmLength(max = 100)
    private String payeeErpCode;

    @ApiModelProperty(value = "收款方名称",position = 118)
    @TableField(value = "payee_name")
    @SrmLength(max = 100)
    private String payeeName;

    @ApiModelProperty(value = "收款方地址",position = 119)
    @TableField(value = "payee_address")
    @SrmLength(max = 100)
    private String payeeAddress;

    @ApiModelProperty(value = "收款方邮件",position = 120)
    @TableField(value = "payee_mail")
    @SrmLength(max = 100)
    private String payeeMail;

    @ApiModelProperty(value = "收款方联系电话",position = 121)
    @TableField(value = "payee_phone")
    @SrmLength(max = 100)
    private String payeePhone;

    @ApiModelProperty(value = "收款方银行开户行",position = 122)
    @TableField(value = "payee_bank_name")
    @SrmLength(max = 100)
    private String payeeBankName;

    @ApiModelProperty(value = "收款方银行账号",position = 123)
    @TableField(value = "payee_bank_account")
    @SrmLength(max = 50)
    private String payeeBankAccount;

    @ApiModelProperty(value = "收款人",position = 124)
    @TableField(value = "payee")
    @SrmLength(max = 100)
    private String payee;

    @ApiModelProperty(value = "付款方式",position = 125)
    @TableField(value = "payment_type")
    @SrmLength(max = 100)
    private String paymentType;

    @ApiModelProperty(value = "付款条件",position = 126)
    @TableField(value = "payment_condition")
    @SrmLength(max = 100)
    private String paymentCondition;
    /**
     * This note is allowed 1000 characters, the same larger limit used by orderDesc and
     * supplierRemark.
     */
    @TableField(value = "refund_remark")
    @ApiModelProperty(value = "合同退回备注",position = 78)
    @SrmLength(max = 1000)
    private String refundRemark;
    /**
     * The yn dictionary turns the stored flag into a label. Other flag fields below use the same
     * dictionary.
     */
    @ApiModelProperty(value = "补录标识",position = 127)
    @TableField(value = "supplement")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String supplement;
    /**
     * 招标分包ID
     */
    @TableField(value = "subpackage_id")
    @ApiModelProperty(value = "招标分包ID",position = 78)
    @SrmLength(max = 50)
    private String subpackageId;

    //订单基础信息===================================
    /**
     * 订单号
     */
    @TableField(value = "order_number")
    @ApiModelProperty(value = "订单号",position = 7)
    @KeyWord
    @SrmLength(max = 100)
    private String orderNumber;
    @TableField(value = "order_type")
    @ApiModelProperty(value = "订单类型",position = 11)
    @Dict(dicCode = "srmOrderType")
    @SrmLength(max = 100)
    private String orderType;
    @TableField(value = "order_desc")
    @ApiModelProperty(value = "订单描述",position = 12)
    @SrmLength(max = 1000)
    private String orderDesc;
    /**
     * 订单日期
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "order_date")
    @ApiModelProperty(value = "订单日期",position = 13)
    private Date orderDate;
    @TableField(value = "order_version")
    @ApiModelProperty(value = "订单版本",position = 14)
    @SrmLength(max = 100)
    private String orderVersion;
    /**
     * The status codes are stored as strings and turned into labels through the srmOrderStatus
     * dictionary. The codes in the description text and the dictionary entries have to stay in
     * step.
     */
    @TableField(value = "order_status")
    @ApiModelProperty(value = "订单状态：0：新建、1：待供应商确认、2：待采购确认交期、3：供应商退回、4：采购退回、5：已确认",position = 15)
    @Dict(dicCode = "srmOrderStatus")
    @SrmLength(max = 100)
    private String orderStatus;
    /**
     * The send status has its own dictionary, separate from orderStatus. A changed order moves to
     * codes 2 and 3 rather than returning to 0 and 1.
     */
    @TableField(value = "send_status")
    @ApiModelProperty(value = "发送状态：0：未发布、1：已发布、2：变更未发布、3：变更已发布",position = 15)
    @Dict(dicCode = "srmOrderSendStatus")
    @SrmLength(max = 100)
    private String sendStatus;
    /**
     * Code 4 means more was received than ordered. Statistics that treat 3 as the last state would
     * leave it out.
     */
    @TableField(value = "delivery_status")
    @ApiModelProperty(value = "交货状态：0：未交货、1：发货在途、2：部分收货、3：全部收货、4：超量收货",position = 16)
    @Dict(dicCode = "srmOrderDeliveryStatus")
    @SrmLength(max = 100)
    private String deliveryStatus;
    /**
     * The Java name drops the is_ prefix of the column. Queries built from field names must use
     * urgencyOrder, while SQL uses is_urgency_order. freeze, mustMaterialNumber and createOem
     * follow the same pattern.
     */
    @TableField(value = "is_urgency_order")
    @ApiModelProperty(value = "紧急订单标识：0：不紧急、1：紧急",position = 19)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String urgencyOrder;
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂代码",position = 26)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String factory;
    @TableField(value = "factory_name")
    @ApiModelProperty(value = "工厂名称",position = 27)
    @SrmLength(max = 100)
    private String factoryName;
    /**
     * 付款条件代码
     */
    @TableField(value = "payment_clause")
    @ApiModelProperty(value = "付款条件",position = 28)
    @Dict(dicCode = "paymentTerm")
    @SrmLength(max = 100)
    private String paymentClause;
    /**
     * This is resolved through paymentMethod. paymentType above is a separate, undictionaried
     * column.
     */
    @TableField(value = "payment_way")
    @ApiModelProperty(value = "付款方式",position = 29)
    @Dict(dicCode = "paymentMethod")
    @SrmLength(max = 100)
    private String paymentWay;
    @TableField(value = "is_freeze")
    @ApiModelProperty(value = "是否冻结/暂挂",position = 31)
    @Dict(dicCode = "srmOrderIsFreeze")
    @SrmLength(max = 100)
    private String freeze;
    @TableField(value = "project_number")
    @ApiModelProperty(value = "项目编号",position = 34)
    @SrmLength(max = 100)
    private String projectNumber;
    @TableField(value = "project_name")
    @ApiModelProperty(value = "项目名称",position = 35)
    @SrmLength(max = 100)
    private String projectName;
    @TableField(value = "delivery_address")
    @ApiModelProperty(value = "交货地址",position = 38)
    @SrmLength(max = 100)
    private String deliveryAddress;
    @TableField(value = "receive_contact")
    @ApiModelProperty(value = "收货联系人",position = 39)
    @SrmLength(max = 100)
    private String receiveContact;
    @TableField(value = "receive_phone")
    @ApiModelProperty(value = "收货联系人电话",position = 40)
    @SrmLength(max = 100)
    private String receivePhone;
    /**
     * 供方负责人
     */
    @TableField(value = "supplier_principal")
    @ApiModelProperty(value = "供方负责人",position = 42)
    @SrmLength(max = 100)
    private String supplierPrincipal;
    @TableField(value = "supplier_remark")
    @ApiModelProperty(value = "供方备注",position = 44)
    @SrmLength(max = 1000)
    private String supplierRemark;
    /**
     * Unlike urgencyOrder, this field keeps the is prefix in its Java name as well as in the
     * column.
     */
    @TableField(value = "is_send")
    @ApiModelProperty(value = "是否自动发送",position = 45)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String isSend;

    @TableField(value = "is_audit")
    @ApiModelProperty(value = "isAudit",position = 45)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String isAudit;
    @TableField(value = "is_bom")
    @ApiModelProperty(value = "isBom",position = 45)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String isBom;
    @TableField(value = "source_type")
    @ApiModelProperty(value = "sourceType",position = 45)
    @Dict(dicCode = "srmOrderSourceType")
    @SrmLength(max = 100)
    private String sourceType;
    @TableField(value = "send_time")
    @ApiModelProperty(value = "sendTime",position = 45)
    private Date sendTime;
    @TableField(value = "confirm_time")
    @ApiModelProperty(value = "confirmTime",position = 45)
    private Date confirmTime;
    /**
     * Despite the is prefix, this field is resolved through a coordination-way dictionary rather
     * than yn, so it can hold more than two values.
     */
    @TableField(value = "is_teamwork")
    @ApiModelProperty(value = "isTeamwork",position = 45)
    @Dict(dicCode = "srmSupplierCoordinationWay")
    @SrmLength(max = 100)
    private String isTeamwork;
    /**
     * 其他费用名称
     */
    @TableField(value = "order_cost_name")
    @ApiModelProperty(value = "orderCostName",position = 45)
    @SrmLength(max = 100)
    private String orderCostName;
    /**
     * This has no dictionary, unlike the other is_ flags, so it is returned exactly as stored.
     */
    @TableField(value = "is_order_cost")
    @ApiModelProperty(value = "isOrderCost",position = 45)
    @SrmLength(max = 100)
    private String isOrderCost;
    /**
     * 物料编号是否必填
     */
    @TableField(value = "is_must_material_number")
    @ApiModelProperty(value = "物料编号必填：0:否、1：是",position = 28)
    @SrmLength(max = 100)
    private String mustMaterialNumber;
    /**
     * 设置字段：是否自动创建OEM物料
     */
    @TableField(value = "is_create_oem")
    @ApiModelProperty(value = "是否自动创建OEM",position = 53)
    @SrmLength(max = 100)
    private String createOem;
    /**
     * exist = false means this is not a column. MyBatis-Plus neither selects nor writes it, so it
     * only carries a value within the request.
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String creator;
    /**
     * 记账本位币
     */
    @TableField(value = "charge_currency")
    @ApiModelProperty(value = "记账本位币",position = 66)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String chargeCurrency;
    /**
     * 汇率
     */
    @ApiModelProperty(value = "汇率",position = 67)
    @TableField(value = "exchange")
    @SrmLength(max = 12)
    private BigDecimal exchange;
    /**
     * This holds the SRM-side source record ID. erpOrderId below holds the ERP-side ID.
     */
    @TableField(value = "source_id")
    @ApiModelProperty(value = "SRM来源ID",position = 68)
    @SrmLength(max = 50)
    private String sourceId;

    /**
     * 对应的ERP订单ID
     */
    @TableField(value = "erp_order_id")
    @ApiModelProperty(value = "ERP订单ID",position = 68)
    @SrmLength(max = 50)
    private String erpOrderId;

    @TableField(value = "source_system")
    @ApiModelProperty(value = "来源系统",position = 69)
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max = 100)
    private String sourceSystem;
    /**
     * The codes are string values resolved through the returnState dictionary. Code 3 marks
     * records that never need pushing, so it is not a failure state.
     */
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送",position = 70)
    @TableField(value = "return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max = 100)
    private String returnState;

    /**
     * 接口返回信息
     */
    @ApiModelProperty(value = "接口返回信息",position = 71)
    @TableField(value = "interface_msg")
    @SrmLength(max = 100)
    private String interfaceMsg;


    /**
     * This uses yn. The start and final signing states use their own dictionaries, which hold more
     * than two values.
     */
    @ApiModelProperty(value = "是否启用电签",position = 72)
    @TableField(value = "is_esign")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String isEsign;
    @ApiModelProperty(value = "签署发起状态",position = 73)
    @TableField(value = "esign_start_status")
    @Dict(dicCode = "orderEsignStatus")
    @SrmLength(max = 100)
    private String esignStartStatus;


    @ApiModelProperty(value = "签署完成状态",position = 74)
    @TableField(value = "esign_final_status")
    @Dict(dicCode = "esignFinalStatus")
    @SrmLength(max = 100)
    private String esignFinalStatus;

    /**
     * 供应商公司代码
     */
    @ApiModelProperty(value = "供应商公司代码",position = 75)
    @TableField(value = "to_company")
    @SrmLength(max = 50)
    private String toCompany;


    /**
     * 申请部门
     */
    @TableField(value = "apply_dept")
    @ApiModelProperty(value = "申请部门",position = 19)
    @Dict(dicCode = "org_code = '${applyDept}' and org_category_code = 'dept'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String applyDept;


    @TableField(value = "approval_number")
    @ApiModelProperty(value = "审批编号",position = 76)
    @SrmLength(max = 100)
    private String approvalNumber;

    @TableField(value = "price_approval_number")
    @ApiModelProperty(value = "价格审批编号",position = 77)
    @SrmLength(max = 100)
    private String priceApprovalNumber;

    /**
     * This returns the stored id, which may be null when the request did not include one.
     */
    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getSupplierName() {
        return supplierName;
    }
}
