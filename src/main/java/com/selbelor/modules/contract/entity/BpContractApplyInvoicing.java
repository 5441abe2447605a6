/*
 * Holds one contract invoicing record as a flat row that MyBatis-Plus maps onto table
 * bp_contract_apply_invoicing, covering the customer and contract, the invoicing application, the
 * issued invoice, collection and approval data, and the invoicing company's bank details. Fields
 * marked TableField(exist = false) are not table columns and live only in memory and JSON: the
 * not-yet-invoiced tax and amount figures, the two billing proportions, isApply,
 * participateQuantity and failMessage. Lombok Data generates the getters, and Accessors(chain =
 * true) makes each generated setter return this so calls can be chained. Lombok skips equals,
 * hashCode and toString here because they are written by hand, and all three read fields only
 * through those getters. The three methods cover the same set of fields declared in this class and
 * ignore state inherited from BaseHeadEntity.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 合同开票管理
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName(value = "bp_contract_apply_invoicing")
@ApiModel(value = "bp_contract_apply_invoicing",description = "合同开票管理")
@Accessors(chain = true)
public class BpContractApplyInvoicing extends BaseHeadEntity {
    /**
     * Fixed at 1L, so Java serialization still accepts a stream written before a field was added
     * or removed. On read, a field the stream lacks stays null, and a stream field with no match
     * in this class is skipped. Changing this constant makes every previously serialized instance
     * fail to deserialize with InvalidClassException, including instances held in any cache or
     * session that stores objects in serialized form.
     */
    private static final long serialVersionUID = 1L;

    /**
     * busAccount
     */
    @ApiModelProperty(value = "busAccount", position = 2)
    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * 客户ELS号
     */
    @ApiModelProperty(value = "客户ELS号", position = 3)
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 客户名称
     */
    @Excel(name = "客户名称", width = 15)
    @TableField("customer_name")
    @ApiModelProperty(value = "客户名称", position = 3)
    @KeyWord
    private String customerName;

    /**
     * 开票申请单号
     */
    @ApiModelProperty(value = "开票申请单号", position = 3)
    @TableField("apply_number")
    @SrmLength(max = 20)
    private String applyNumber;

    /**
     * 合同编号
     */
    @ApiModelProperty(value = "合同编号", position = 4)
    @TableField("contract_number")
    @SrmLength(max = 255)
    @KeyWord
    private String contractNumber;

    /**
     * 阶段
     */
    @ApiModelProperty(value = "阶段", position = 5)
    @TableField("stage")
    @SrmLength(max = 255)
    @Dict(dicCode = "stage")
    private String stage;

    /**
     * 款项类型
     */
    @ApiModelProperty(value = "款项类型", position = 6)
    @TableField("payment_type")
    @SrmLength(max = 255)
    @Dict(dicCode = "paymentTypeOptions")
    private String paymentType;

    /**
     * 税率
     */
    @ApiModelProperty(value = "税率", position = 7)
    @TableField("tax_rate")
    @SrmLength(max = 255)
    @Dict(dicCode = "salesContractTaxRate")
    private String taxRate;

    /**
     * 含税金额
     */
    @ApiModelProperty(value = "含税金额", position = 8)
    @TableField("tax_included_amount")
    private BigDecimal taxIncludedAmount;

    /**
     * 不含税金额
     */
    @ApiModelProperty(value = "不含税金额", position = 9)
    @TableField("tax_excluding_amount")
    private BigDecimal taxExcludingAmount;

    /**
     * 税额
     */
    @ApiModelProperty(value = "税额", position = 10)
    @TableField("tax")
    private BigDecimal tax;

    /**
     * 商务经理ID
     */
    @ApiModelProperty(value = "商务经理ID", position = 11)
    @TableField("business_manager_id")
    @SrmLength(max = 255)
    private String businessManagerId;

    /**
     * 商务经理
     */
    @ApiModelProperty(value = "商务经理", position = 11)
    @TableField("business_manager")
    @SrmLength(max = 255)
    private String businessManager;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 12)
    @TableField("remarks")
    @SrmLength(max = 255)
    private String remarks;

    /**
     * 审批日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "审批日期", position = 13)
    @TableField("approval_date")
    private Date approvalDate;


    /**
     * 开票内容
     */
    @ApiModelProperty(value = "开票内容", position = 14)
    @TableField("invoicing_content")
    @SrmLength(max = 255)
    @Dict(dicCode = "invoicingContent")
    private String invoicingContent;

    /**
     * 发票类型
     */
    @ApiModelProperty(value = "发票类型", position = 15)
    @TableField("invoice_type")
    @SrmLength(max = 255)
    @Dict(dicCode = "invoiceType")
    private String invoiceType;

    /**
     * 申请不含税金额
     */
    @ApiModelProperty(value = "申请不含税金额", position = 16)
    @TableField("apply_tax_excluding_amount")
    private BigDecimal applyTaxExcludingAmount;

    /**
     * 申请含税金额
     */
    @ApiModelProperty(value = "申请含税金额", position = 17)
    @TableField("apply_tax_included_amount")
    private BigDecimal applyTaxIncludedAmount;

    /**
     * 申请备注
     */
    @ApiModelProperty(value = "申请备注", position = 18)
    @TableField("apply_remarks")
    @SrmLength(max = 255)
    private String applyRemarks;

    /**
     * 申请人
     */
    @ApiModelProperty(value = "申请人", position = 19)
    @TableField("apply_person")
    @SrmLength(max = 255)
    private String applyPerson;

    /**
     * 申请人子账号
     */
    @ApiModelProperty(value = "申请人子账号", position = 19)
    @TableField("apply_person_account")
    @SrmLength(max = 255)
    private String applyPersonAccount;

    /**
     * 申请日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "申请日期", position = 20)
    @TableField("apply_date")
    @Excel(databaseFormat = "yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
    private Date applyDate;

    /**
     * 发票号
     */
    @ApiModelProperty(value = "发票号", position = 21)
    @TableField("invoice_number")
    private String invoiceNumber;

    /**
     * 发票税率
     */
    @ApiModelProperty(value = "发票税率", position = 22)
    @TableField("invoice_tax_rate")
    @SrmLength(max = 255)
    @Dict(dicCode = "salesContractTaxRate")
    private String invoiceTaxRate;

    /**
     * 发票不含税金额
     */
    @ApiModelProperty(value = "发票不含税金额", position = 23)
    @TableField("invoice_tax_excluding_amount")
    private BigDecimal invoiceTaxExcludingAmount;

    /**
     * 发票含税金额
     */
    @ApiModelProperty(value = "发票含税金额", position = 24)
    @TableField("invoice_tax_included_amount")
    private BigDecimal invoiceTaxIncludedAmount;

    /**
     * 开票日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "开票日期", position = 25)
    @TableField("invoicing_date")
    private Date invoicingDate;

    /**
     * 开票备注
     */
    @ApiModelProperty(value = "开票备注", position = 26)
    @TableField("invoicing_remarks")
    @SrmLength(max = 255)
    private String invoicingRemarks;

    /**
     * 开票类型
     */
    @ApiModelProperty(value = "开票类型", position = 27)
    @TableField("invoicing_type")
    @SrmLength(max = 255)
    @Dict(dicCode = "invoicingType")
    private String invoicingType;

    /**
     * 收款计划id
     */
    @ApiModelProperty(value = "收款计划id", position = 28)
    @TableField("collection_plan_id")
    @SrmLength(max = 32)
    private String collectionPlanId;

    /**
     * 收款状态
     */
    @ApiModelProperty(value = "收款状态", position = 29)
    @TableField("collection_status")
    @SrmLength(max = 255)
    private String collectionStatus;

    /**
     * 合同名称
     */
    @ApiModelProperty(value = "合同名称", position = 30)
    @TableField("contract_name")
    @SrmLength(max = 255)
    @KeyWord
    private String contractName;

    /**
     * 邮寄地址
     */
    @ApiModelProperty(value = "邮寄地址", position = 31)
    @TableField("mailing_address")
    @SrmLength(max = 255)
    private String mailingAddress;

    /**
     * 收件人
     */
    @ApiModelProperty(value = "收件人", position = 32)
    @TableField("receive_person")
    @SrmLength(max = 255)
    private String receivePerson;

    /**
     * 联系电话
     */
    @ApiModelProperty(value = "联系电话", position = 33)
    @TableField("contact_number")
    @SrmLength(max = 255)
    private String contactNumber;

    /**
     * 开票编号
     */
    @ApiModelProperty(value = "开票编号", position = 34)
    @TableField("invoicing_number")
    @SrmLength(max = 255)
    private String invoicingNumber;

    /**
     * 电子邮箱
     */
    @ApiModelProperty(value = "电子邮箱", position = 35)
    @TableField("email")
    @SrmLength(max = 255)
    private String email;

    /**
     * 开票金额
     */
    @ApiModelProperty(value = "开票金额", position = 36)
    @TableField("invoicing_amount")
    private BigDecimal invoicingAmount;

    /**
     * 未开票金额
     */
    @ApiModelProperty(value = "未开票金额", position = 36)
    @TableField("not_invoicing_amount")
    private BigDecimal notInvoicingAmount;

    /**
     * 合同占比
     */
    @Excel(name = "合同占比", width = 15)
    @TableField("contract_percentage")
    @ApiModelProperty(value = "合同占比", position = 23)
    private String contractPercentage;

    /**
     * 收款金额
     */
    @ApiModelProperty(value = "收款金额", position = 37)
    @TableField("collection_amount")
    private BigDecimal collectionAmount;

    /**
     * Record source, held as a String in column type; the API description lists 1 for a record
     * produced by an invoicing application and 2 for one produced by importing historical invoice
     * data. Because the type is String, code that branches on it must compare against the text "1"
     * or "2" rather than numbers, and equals below treats "1" and " 1" as different values.
     */
    @ApiModelProperty(value = "类型（1：开票申请生成 2：导入历史发票数据生成）", position = 38)
    @TableField("type")
    @Dict(dicCode = "applyInvoicingSource")
    private String type;

    /**
     * Invoicing status, held as a String. The column name billingstatus has no underscore and
     * matches the field name exactly, so Lombok names the accessors getBillingstatus and
     * setBillingstatus with a lower-case s, which is how toString, equals and hashCode call it.
     * Renaming the field renames those generated accessors and breaks every caller that uses the
     * current names.
     */
    @ApiModelProperty(value = "开票状态", position = 39)
    @TableField("billingstatus")
    @SrmLength(max = 255)
    @Dict(dicCode = "invoicingStatus")
    private String billingstatus;

    /**
     * Unit price as a BigDecimal, which keeps the decimal digits exactly. Equality below uses
     * BigDecimal.equals, which also compares scale, so a price of 10.0 and one of 10.00 make two
     * otherwise identical records unequal and usually give them different hash codes.
     */
    @ApiModelProperty(value = "单价", position = 40)
    @TableField("price")
    private BigDecimal price;

    /**
     * 数量
     */
    @ApiModelProperty(value = "数量", position = 41)
    @TableField("num")
    private Integer num;

    /**
     * Unit text, stored as given with no Dict annotation. Like every other declared field it takes
     * part in equals and hashCode, so two records that differ only in unit, including a difference
     * in case or trailing spaces, compare unequal.
     */
    @ApiModelProperty(value = "单位", position = 42)
    @TableField("unit")
    @SrmLength(max = 255)
    private String unit;

    /**
     * 是否需要审批
     */
    @ApiModelProperty(value = "是否需要审批", position = 43)
    @TableField("is_need_audit")
    @SrmLength(max = 20)
    private String needAudit;

    /**
     * 审批策略
     */
    @ApiModelProperty(value = "审批策略", position = 44)
    @TableField("audit_strategy")
    @SrmLength(max = 255)
    @Dict(dicCode = "yn")
    private String auditStrategy;

    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批
     */
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", position = 45)
    @TableField("audit_status")
    @SrmLength(max = 4)
   @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**
     * 审批流程编号
     */
    @ApiModelProperty(value = "审批流程编号", position = 46)
    @TableField("flow_id")
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号", position = 47)
    @TableField("template_number")
    @SrmLength(max = 200)
    private String templateNumber;

    /**
     * 版本
     */
    @ApiModelProperty(value = "版本", position = 48)
    @TableField("template_version")
    @SrmLength(max = 255)
    private String templateVersion;

    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 49)
    @TableField("template_name")
    @SrmLength(max = 255)
    private String templateName;

    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 50)
    @TableField("template_account")
    @SrmLength(max = 20)
    private String templateAccount;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 51)
    @TableField("fbk1")
    @SrmLength(max = 50)
    private String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 52)
    @TableField("fbk2")
    @SrmLength(max = 50)
    private String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 53)
    @TableField("fbk3")
    @SrmLength(max = 50)
    private String fbk3;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 54)
    @TableField("fbk4")
    @SrmLength(max = 50)
    private String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 55)
    @TableField("fbk5")
    @SrmLength(max = 50)
    private String fbk5;

    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 56)
    @TableField("fbk6")
    @SrmLength(max = 50)
    private String fbk6;

    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 57)
    @TableField("fbk7")
    @SrmLength(max = 50)
    private String fbk7;

    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 58)
    @TableField("fbk8")
    @SrmLength(max = 50)
    private String fbk8;

    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 59)
    @TableField("fbk9")
    @SrmLength(max = 50)
    private String fbk9;

    /**
     * name
     */
    @ApiModelProperty(value = "name", position = 60)
    @TableField("name")
    @SrmLength(max = 255)
    private String name;

    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 61)
    @TableField("fbk10")
    @SrmLength(max = 50)
    private String fbk10;

    /**
     * 开票公司
     */
    @ApiModelProperty(value = "开票公司", position = 61)
    @TableField("billing_issuing_company")
    @SrmLength(max = 225)
    private String billingIssuingCompany;


    /**
     * 开票公司名称
     */
    @ApiModelProperty(value = "开票公司名称", position = 61)
    @TableField("name_invoicing_company")
    @SrmLength(max = 225)
    private String nameInvoicingCompany;

    /**
     * 开户行
     */
    @ApiModelProperty(value = "开户行", position = 61)
    @TableField("bank")
    @SrmLength(max = 225)
    private String bank;

    /**
     * 纳税人识别号
     */
    @ApiModelProperty(value = "纳税人识别号", position = 61)
    @TableField("taxpayer_number")
    @SrmLength(max = 50)
    private String taxpayerNumber;

    /**
     * 开户行账号
     */
    @ApiModelProperty(value = "开户行账号", position = 61)
    @TableField("bank_account")
    @SrmLength(max = 50)
    private String bankAccount;

    /**
     * 开户地址
     */
    @ApiModelProperty(value = "开户地址", position = 61)
    @TableField("account_address")
    @SrmLength(max = 50)
    private String accountAddress;

    /**
     * 注册电话
     */
    @ApiModelProperty(value = "注册电话", position = 61)
    @TableField("register_phone")
    @SrmLength(max = 50)
    private String registerPhone;

     /**
     * 合同类型
     */
	@TableField("contract_type")
    @ApiModelProperty(value = "合同类型",position = 8)
    @Dict(dicCode = "contractTypeOptions")
    private String contractType;

    /**
     * 签约日期
     */
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("contract_date")
    @ApiModelProperty(value = "签约日期",position = 18)
    private Date contractDate;

    /**
     * 甲方
     */
	@TableField("party_a")
    @ApiModelProperty(value = "甲方",position = 6)
    private String partyA;

    /**
     * 合同状态
     */
	@TableField("contract_status")
    @ApiModelProperty(value = "合同状态",position = 10)
    @Dict(dicCode = "salesContractStatus")
    private String contractStatus;

    /**
     * 部署方式
     */
	@TableField("deployment_method")
    @ApiModelProperty(value = "部署方式",position = 30)
    @Dict(dicCode = "deployMode")
    private String deploymentMethod;

    /**
     * 签约期限
     */
	@TableField("sign_up_period")
    @ApiModelProperty(value = "签约期限",position = 26)
    @Dict(dicCode = "signUpPeriod")
    private String signUpPeriod;

    /**
     * 签约类型
     */
	@TableField("sign_up_type")
    @ApiModelProperty(value = "签约类型",position = 23)
    @Dict(dicCode = "contractType")
    private String signUpType;

    /**
     * 累计单到比例
     */
    @TableField(exist = false)
    private String proportionBilling;
    /**
     * 累计开票未到比例
     */
    @TableField(exist = false)
    private String notProportionBilling;
    /**
     * 未开票税率
     */
    @TableField(exist = false)
    private String notInvoicedTaxRate;
    /**
     * 未开票税额
     */
    @TableField(exist = false)
    private BigDecimal notInvoicedTax;
    /**
     * 未开票含税金额
     */
    @TableField(exist = false)
    private BigDecimal notInvoicedInTaxAmount;
    /**
     * 未开票不含税金额
     */
    @TableField(exist = false)
    private BigDecimal notInvoicedExTaxAmount;

    /**
     * 是否去申请开票
     */
    @TableField(exist = false)
    private String isApply;
    /**
     * 参与数量
     */
    @TableField(exist = false, value = "participate_quantity")
    private Integer participateQuantity;
    /**
     * 填充失败返回信息
     */
    @TableField(exist = false)
    private String failMessage;


    /**
     * 是否提交:0-否，1-是
     */
    @TableField(value = "submit")
    @ApiModelProperty(value = "是否提交:0-否，1-是", position = 45)
    @SrmLength(max = 4)
    @Dict(dicCode = "yn")
    private String submit;

    /**
     * 来源
     */
    @TableField(value = "source")
    @ApiModelProperty(value = "来源", position = 45)
    @SrmLength(max = 20)
    private String source;

    /**
     * Builds the text by concatenating every field declared in this class through its getter, in
     * declaration order, so a subclass that overrides a getter changes what is printed. A null
     * field prints as the word null, and a BigDecimal prints with its scale, so 100.00 stays
     * 100.00. Inherited BaseHeadEntity fields do not appear, and the not-persisted fields such as
     * failMessage and isApply are included alongside the persisted ones.
     */
    @Override
    public String toString() {
        // Date fields are appended through Date.toString, which uses the JVM default time zone and
        // a long format such as day, month, time, zone and year, not the GMT+8 yyyy-MM-dd pattern
        // set by JsonFormat. For example, an approvalDate at 00:00 GMT+8 prints in a JVM running
        // on UTC as 16:00 on the previous calendar day, while the JSON output shows the original
        // day.
        return "BpContractApplyInvoicing(" +
                "busAccount=" + this.getBusAccount() +
                ", toElsAccount=" + this.getToElsAccount() +
                ", customerName=" + this.getCustomerName() +
                ", applyNumber=" + this.getApplyNumber() +
                ", contractNumber=" + this.getContractNumber() +
                ", stage=" + this.getStage() +
                ", paymentType=" + this.getPaymentType() +
                ", taxRate=" + this.getTaxRate() +
                ", taxIncludedAmount=" + this.getTaxIncludedAmount() +
                ", taxExcludingAmount=" + this.getTaxExcludingAmount() +
                ", tax=" + this.getTax() +
                ", businessManagerId=" + this.getBusinessManagerId() +
                ", businessManager=" + this.getBusinessManager() +
                ", remarks=" + this.getRemarks() +
                ", approvalDate=" + this.getApprovalDate() +
                ", invoicingContent=" + this.getInvoicingContent() +
                ", invoiceType=" + this.getInvoiceType() +
                ", applyTaxExcludingAmount=" + this.getApplyTaxExcludingAmount() +
                ", applyTaxIncludedAmount=" + this.getApplyTaxIncludedAmount() +
                ", applyRemarks=" + this.getApplyRemarks() +
                ", applyPerson=" + this.getApplyPerson() +
                ", applyPersonAccount=" + this.getApplyPersonAccount() +
                ", applyDate=" + this.getApplyDate() +
                ", invoiceNumber=" + this.getInvoiceNumber() +
                ", invoiceTaxRate=" + this.getInvoiceTaxRate() +
                ", invoiceTaxExcludingAmount=" + this.getInvoiceTaxExcludingAmount() +
                ", invoiceTaxIncludedAmount=" + this.getInvoiceTaxIncludedAmount() +
                ", invoicingDate=" + this.getInvoicingDate() +
                ", invoicingRemarks=" + this.getInvoicingRemarks() +
                ", invoicingType=" + this.getInvoicingType() +
                ", collectionPlanId=" + this.getCollectionPlanId() +
                ", collectionStatus=" + this.getCollectionStatus() +
                ", contractName=" + this.getContractName() +
                ", mailingAddress=" + this.getMailingAddress() +
                ", receivePerson=" + this.getReceivePerson() +
                ", contactNumber=" + this.getContactNumber() +
                ", invoicingNumber=" + this.getInvoicingNumber() +
                ", email=" + this.getEmail() +
                ", invoicingAmount=" + this.getInvoicingAmount() +
                ", notInvoicingAmount=" + this.getNotInvoicingAmount() +
                ", contractPercentage=" + this.getContractPercentage() +
                ", collectionAmount=" + this.getCollectionAmount() +
                ", type=" + this.getType() +
                ", billingstatus=" + this.getBillingstatus() +
                ", price=" + this.getPrice() +
                ", num=" + this.getNum() +
                ", unit=" + this.getUnit() +
                ", needAudit=" + this.getNeedAudit() +
                ", auditStrategy=" + this.getAuditStrategy() +
                ", auditStatus=" + this.getAuditStatus() +
                ", flowId=" + this.getFlowId() +
                ", templateNumber=" + this.getTemplateNumber() +
                ", templateVersion=" + this.getTemplateVersion() +
                ", templateName=" + this.getTemplateName() +
                ", templateAccount=" + this.getTemplateAccount() +
                ", fbk1=" + this.getFbk1() +
                ", fbk2=" + this.getFbk2() +
                ", fbk3=" + this.getFbk3() +
                ", fbk4=" + this.getFbk4() +
                ", fbk5=" + this.getFbk5() +
                ", fbk6=" + this.getFbk6() +
                ", fbk7=" + this.getFbk7() +
                ", fbk8=" + this.getFbk8() +
                ", fbk9=" + this.getFbk9() +
                ", name=" + this.getName() +
                ", fbk10=" + this.getFbk10() +
                ", billingIssuingCompany=" + this.getBillingIssuingCompany() +
                ", nameInvoicingCompany=" + this.getNameInvoicingCompany() +
                ", bank=" + this.getBank() +
                ", taxpayerNumber=" + this.getTaxpayerNumber() +
                ", bankAccount=" + this.getBankAccount() +
                ", accountAddress=" + this.getAccountAddress() +
                ", registerPhone=" + this.getRegisterPhone() +
                ", contractType=" + this.getContractType() +
                ", contractDate=" + this.getContractDate() +
                ", partyA=" + this.getPartyA() +
                ", contractStatus=" + this.getContractStatus() +
                ", deploymentMethod=" + this.getDeploymentMethod() +
                ", signUpPeriod=" + this.getSignUpPeriod() +
                ", signUpType=" + this.getSignUpType() +
                ", proportionBilling=" + this.getProportionBilling() +
                ", notProportionBilling=" + this.getNotProportionBilling() +
                ", notInvoicedTaxRate=" + this.getNotInvoicedTaxRate() +
                ", notInvoicedTax=" + this.getNotInvoicedTax() +
                ", notInvoicedInTaxAmount=" + this.getNotInvoicedInTaxAmount() +
                ", notInvoicedExTaxAmount=" + this.getNotInvoicedExTaxAmount() +
                ", isApply=" + this.getIsApply() +
                ", participateQuantity=" + this.getParticipateQuantity() +
                ", failMessage=" + this.getFailMessage() +
                ", submit=" + this.getSubmit() +
                ", source=" + this.getSource() +
                ")";
    }

    /**
     * Two instances are equal only when every field declared in this class, persisted or not,
     * holds an equal value, compared with each value's own equals. Fields inherited from
     * BaseHeadEntity are never compared, so two records that differ only in inherited state
     * compare equal. Any field added to this class must be added here and in hashCode, in matching
     * form, or equal objects could end up with different hash codes.
     */
    @Override
    public boolean equals(final Object o) {
        // The same reference is equal straight away, which skips the long field-by-field walk
        // below.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException. Instances of a subclass pass this test and are filtered by the
        // canEqual call two steps later.
        if (!(o instanceof BpContractApplyInvoicing)) return false;
        // The cast cannot fail because the instanceof test above has already passed. After this,
        // other is read only through its getters, so a subclass that overrides a getter takes part
        // in the comparison.
        final BpContractApplyInvoicing other = (BpContractApplyInvoicing) o;
        // Asks the other object whether it accepts this class as a peer. If a subclass overrides
        // canEqual to accept only its own type, the comparison fails from either side, which keeps
        // a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual((Object) this)) return false;
        // num is compared first. In the ternary below, two nulls count as equal and exactly one
        // null counts as unequal. Otherwise the check delegates to Integer.equals, so 5 equals 5
        // whether or not the two Integer objects are the same cached instance.
        final Object this$num = this.getNum();
        final Object other$num = other.getNum();
        if (this$num == null ? other$num != null : !this$num.equals(other$num)) return false;
        // participateQuantity has exist = false, so it is never loaded from the table. Two
        // instances read from the same row become unequal here as soon as code sets this value on
        // one of them and not the other.
        final Object this$participateQuantity = this.getParticipateQuantity();
        final Object other$participateQuantity = other.getParticipateQuantity();
        if (this$participateQuantity == null ? other$participateQuantity != null : !this$participateQuantity.equals(other$participateQuantity))
            return false;
        // String fields such as busAccount compare with String.equals, which is sensitive to case
        // and whitespace. "A01" differs from "a01" and from "A01 ", and no trimming or normalising
        // happens anywhere in this method.
        final Object this$busAccount = this.getBusAccount();
        final Object other$busAccount = other.getBusAccount();
        if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount))
            return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals(other$toElsAccount))
            return false;
        final Object this$customerName = this.getCustomerName();
        final Object other$customerName = other.getCustomerName();
        if (this$customerName == null ? other$customerName != null : !this$customerName.equals(other$customerName))
            return false;
        // applyNumber is compared like any other field and does not act as a key. Two instances
        // with the same applyNumber but different remarks are unequal, and two instances that both
        // have a null applyNumber can still be equal.
        final Object this$applyNumber = this.getApplyNumber();
        final Object other$applyNumber = other.getApplyNumber();
        if (this$applyNumber == null ? other$applyNumber != null : !this$applyNumber.equals(other$applyNumber))
            return false;
        final Object this$contractNumber = this.getContractNumber();
        final Object other$contractNumber = other.getContractNumber();
        if (this$contractNumber == null ? other$contractNumber != null : !this$contractNumber.equals(other$contractNumber))
            return false;
        // stage holds the stored dictionary code, not a display label, so equality rests on the
        // raw text the row carries.
        final Object this$stage = this.getStage();
        final Object other$stage = other.getStage();
        if (this$stage == null ? other$stage != null : !this$stage.equals(other$stage)) return false;
        final Object this$paymentType = this.getPaymentType();
        final Object other$paymentType = other.getPaymentType();
        if (this$paymentType == null ? other$paymentType != null : !this$paymentType.equals(other$paymentType))
            return false;
        final Object this$taxRate = this.getTaxRate();
        final Object other$taxRate = other.getTaxRate();
        if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
        // BigDecimal.equals checks scale as well as value. A taxIncludedAmount of 100 (scale 0)
        // against 100.00 (scale 2) makes the records unequal even though compareTo would return 0
        // for the pair.
        final Object this$taxIncludedAmount = this.getTaxIncludedAmount();
        final Object other$taxIncludedAmount = other.getTaxIncludedAmount();
        if (this$taxIncludedAmount == null ? other$taxIncludedAmount != null : !this$taxIncludedAmount.equals(
                other$taxIncludedAmount))
            return false;
        final Object this$taxExcludingAmount = this.getTaxExcludingAmount();
        final Object other$taxExcludingAmount = other.getTaxExcludingAmount();
        if (this$taxExcludingAmount == null ? other$taxExcludingAmount != null : !this$taxExcludingAmount.equals(
                other$taxExcludingAmount))
            return false;
        // No relation among tax, taxIncludedAmount and taxExcludingAmount is checked here. Each
        // amount is compared on its own, so two records whose amounts do not add up can still be
        // equal if every amount matches exactly.
        final Object this$tax = this.getTax();
        final Object other$tax = other.getTax();
        if (this$tax == null ? other$tax != null : !this$tax.equals(other$tax)) return false;
        final Object this$businessManagerId = this.getBusinessManagerId();
        final Object other$businessManagerId = other.getBusinessManagerId();
        if (this$businessManagerId == null ? other$businessManagerId != null : !this$businessManagerId.equals(
                other$businessManagerId))
            return false;
        final Object this$businessManager = this.getBusinessManager();
        final Object other$businessManager = other.getBusinessManager();
        if (this$businessManager == null ? other$businessManager != null : !this$businessManager.equals(
                other$businessManager))
            return false;
        final Object this$remarks = this.getRemarks();
        final Object other$remarks = other.getRemarks();
        if (this$remarks == null ? other$remarks != null : !this$remarks.equals(other$remarks)) return false;
        // Date.equals compares the millisecond values from getTime. Two approval dates on the same
        // day but at different times are unequal, even though JsonFormat would render both as the
        // same yyyy-MM-dd text.
        final Object this$approvalDate = this.getApprovalDate();
        final Object other$approvalDate = other.getApprovalDate();
        if (this$approvalDate == null ? other$approvalDate != null : !this$approvalDate.equals(other$approvalDate))
            return false;
        final Object this$invoicingContent = this.getInvoicingContent();
        final Object other$invoicingContent = other.getInvoicingContent();
        if (this$invoicingContent == null ? other$invoicingContent != null : !this$invoicingContent.equals(
                other$invoicingContent))
            return false;
        final Object this$invoiceType = this.getInvoiceType();
        final Object other$invoiceType = other.getInvoiceType();
        if (this$invoiceType == null ? other$invoiceType != null : !this$invoiceType.equals(other$invoiceType))
            return false;
        // The requested amount without tax follows the same scale-sensitive BigDecimal rule: 500.0
        // against 500.00 counts as a difference.
        final Object this$applyTaxExcludingAmount = this.getApplyTaxExcludingAmount();
        final Object other$applyTaxExcludingAmount = other.getApplyTaxExcludingAmount();
        if (this$applyTaxExcludingAmount == null ? other$applyTaxExcludingAmount != null : !this$applyTaxExcludingAmount.equals(
                other$applyTaxExcludingAmount))
            return false;
        final Object this$applyTaxIncludedAmount = this.getApplyTaxIncludedAmount();
        final Object other$applyTaxIncludedAmount = other.getApplyTaxIncludedAmount();
        if (this$applyTaxIncludedAmount == null ? other$applyTaxIncludedAmount != null : !this$applyTaxIncludedAmount.equals(
                other$applyTaxIncludedAmount))
            return false;
        final Object this$applyRemarks = this.getApplyRemarks();
        final Object other$applyRemarks = other.getApplyRemarks();
        if (this$applyRemarks == null ? other$applyRemarks != null : !this$applyRemarks.equals(other$applyRemarks))
            return false;
        final Object this$applyPerson = this.getApplyPerson();
        final Object other$applyPerson = other.getApplyPerson();
        if (this$applyPerson == null ? other$applyPerson != null : !this$applyPerson.equals(other$applyPerson))
            return false;
        final Object this$applyPersonAccount = this.getApplyPersonAccount();
        final Object other$applyPersonAccount = other.getApplyPersonAccount();
        if (this$applyPersonAccount == null ? other$applyPersonAccount != null : !this$applyPersonAccount.equals(
                other$applyPersonAccount))
            return false;
        // applyDate is compared to the millisecond, like approvalDate. A date parsed from
        // yyyy-MM-dd input and one set from a full timestamp on the same day are unequal.
        final Object this$applyDate = this.getApplyDate();
        final Object other$applyDate = other.getApplyDate();
        if (this$applyDate == null ? other$applyDate != null : !this$applyDate.equals(other$applyDate))
            return false;
        final Object this$invoiceNumber = this.getInvoiceNumber();
        final Object other$invoiceNumber = other.getInvoiceNumber();
        if (this$invoiceNumber == null ? other$invoiceNumber != null : !this$invoiceNumber.equals(other$invoiceNumber))
            return false;
        final Object this$invoiceTaxRate = this.getInvoiceTaxRate();
        final Object other$invoiceTaxRate = other.getInvoiceTaxRate();
        if (this$invoiceTaxRate == null ? other$invoiceTaxRate != null : !this$invoiceTaxRate.equals(
                other$invoiceTaxRate))
            return false;
        final Object this$invoiceTaxExcludingAmount = this.getInvoiceTaxExcludingAmount();
        final Object other$invoiceTaxExcludingAmount = other.getInvoiceTaxExcludingAmount();
        if (this$invoiceTaxExcludingAmount == null ? other$invoiceTaxExcludingAmount != null : !this$invoiceTaxExcludingAmount.equals(
                other$invoiceTaxExcludingAmount))
            return false;
        final Object this$invoiceTaxIncludedAmount = this.getInvoiceTaxIncludedAmount();
        final Object other$invoiceTaxIncludedAmount = other.getInvoiceTaxIncludedAmount();
        if (this$invoiceTaxIncludedAmount == null ? other$invoiceTaxIncludedAmount != null : !this$invoiceTaxIncludedAmount.equals(
                other$invoiceTaxIncludedAmount))
            return false;
        // invoicingDate follows the same millisecond comparison, so any time-of-day part left in
        // the value decides equality.
        final Object this$invoicingDate = this.getInvoicingDate();
        final Object other$invoicingDate = other.getInvoicingDate();
        if (this$invoicingDate == null ? other$invoicingDate != null : !this$invoicingDate.equals(other$invoicingDate))
            return false;
        final Object this$invoicingRemarks = this.getInvoicingRemarks();
        final Object other$invoicingRemarks = other.getInvoicingRemarks();
        if (this$invoicingRemarks == null ? other$invoicingRemarks != null : !this$invoicingRemarks.equals(
                other$invoicingRemarks))
            return false;
        final Object this$invoicingType = this.getInvoicingType();
        final Object other$invoicingType = other.getInvoicingType();
        if (this$invoicingType == null ? other$invoicingType != null : !this$invoicingType.equals(other$invoicingType))
            return false;
        // collectionPlanId is compared as plain text. Records tied to the same plan but differing
        // in any other field are still unequal.
        final Object this$collectionPlanId = this.getCollectionPlanId();
        final Object other$collectionPlanId = other.getCollectionPlanId();
        if (this$collectionPlanId == null ? other$collectionPlanId != null : !this$collectionPlanId.equals(
                other$collectionPlanId))
            return false;
        final Object this$collectionStatus = this.getCollectionStatus();
        final Object other$collectionStatus = other.getCollectionStatus();
        if (this$collectionStatus == null ? other$collectionStatus != null : !this$collectionStatus.equals(
                other$collectionStatus))
            return false;
        final Object this$contractName = this.getContractName();
        final Object other$contractName = other.getContractName();
        if (this$contractName == null ? other$contractName != null : !this$contractName.equals(other$contractName))
            return false;
        final Object this$mailingAddress = this.getMailingAddress();
        final Object other$mailingAddress = other.getMailingAddress();
        if (this$mailingAddress == null ? other$mailingAddress != null : !this$mailingAddress.equals(other$mailingAddress))
            return false;
        final Object this$receivePerson = this.getReceivePerson();
        final Object other$receivePerson = other.getReceivePerson();
        if (this$receivePerson == null ? other$receivePerson != null : !this$receivePerson.equals(other$receivePerson))
            return false;
        final Object this$contactNumber = this.getContactNumber();
        final Object other$contactNumber = other.getContactNumber();
        if (this$contactNumber == null ? other$contactNumber != null : !this$contactNumber.equals(other$contactNumber))
            return false;
        final Object this$invoicingNumber = this.getInvoicingNumber();
        final Object other$invoicingNumber = other.getInvoicingNumber();
        if (this$invoicingNumber == null ? other$invoicingNumber != null : !this$invoicingNumber.equals(other$invoicingNumber))
            return false;
        // Contact fields such as email compare exactly as stored, so a difference in letter case
        // alone makes records unequal.
        final Object this$email = this.getEmail();
        final Object other$email = other.getEmail();
        if (this$email == null ? other$email != null : !this$email.equals(other$email)) return false;
        final Object this$invoicingAmount = this.getInvoicingAmount();
        final Object other$invoicingAmount = other.getInvoicingAmount();
        if (this$invoicingAmount == null ? other$invoicingAmount != null : !this$invoicingAmount.equals(
                other$invoicingAmount))
            return false;
        final Object this$notInvoicingAmount = this.getNotInvoicingAmount();
        final Object other$notInvoicingAmount = other.getNotInvoicingAmount();
        if (this$notInvoicingAmount == null ? other$notInvoicingAmount != null : !this$notInvoicingAmount.equals(
                other$notInvoicingAmount))
            return false;
        // contractPercentage is a String, so its values compare as text rather than numbers. "30"
        // differs from "30%", and "0.3" differs from "0.30".
        final Object this$contractPercentage = this.getContractPercentage();
        final Object other$contractPercentage = other.getContractPercentage();
        if (this$contractPercentage == null ? other$contractPercentage != null : !this$contractPercentage.equals(
                other$contractPercentage))
            return false;
        final Object this$collectionAmount = this.getCollectionAmount();
        final Object other$collectionAmount = other.getCollectionAmount();
        if (this$collectionAmount == null ? other$collectionAmount != null : !this$collectionAmount.equals(
                other$collectionAmount))
            return false;
        // type is compared as text, so a value of "1" and one of " 1" or "01" are unequal, even
        // though the API description gives only the values 1 and 2.
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$billingstatus = this.getBillingstatus();
        final Object other$billingstatus = other.getBillingstatus();
        if (this$billingstatus == null ? other$billingstatus != null : !this$billingstatus.equals(other$billingstatus))
            return false;
        // price uses BigDecimal.equals, so a record that has been through arithmetic that changed
        // its scale, such as multiplying by an Integer num, can stop matching a stored copy with
        // the original scale.
        final Object this$price = this.getPrice();
        final Object other$price = other.getPrice();
        if (this$price == null ? other$price != null : !this$price.equals(other$price)) return false;
        final Object this$unit = this.getUnit();
        final Object other$unit = other.getUnit();
        if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit)) return false;
        // needAudit is compared as text, so differently spelled yes or no values are never treated
        // as the same.
        final Object this$needAudit = this.getNeedAudit();
        final Object other$needAudit = other.getNeedAudit();
        if (this$needAudit == null ? other$needAudit != null : !this$needAudit.equals(other$needAudit))
            return false;
        final Object this$auditStrategy = this.getAuditStrategy();
        final Object other$auditStrategy = other.getAuditStrategy();
        if (this$auditStrategy == null ? other$auditStrategy != null : !this$auditStrategy.equals(other$auditStrategy))
            return false;
        // auditStatus is compared as the stored code string. The API description lists codes 0 to
        // 4, and a record in approval (1) is unequal to the same record once approved (2).
        final Object this$auditStatus = this.getAuditStatus();
        final Object other$auditStatus = other.getAuditStatus();
        if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus))
            return false;
        final Object this$flowId = this.getFlowId();
        final Object other$flowId = other.getFlowId();
        if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId)) return false;
        final Object this$templateNumber = this.getTemplateNumber();
        final Object other$templateNumber = other.getTemplateNumber();
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber))
            return false;
        final Object this$templateVersion = this.getTemplateVersion();
        final Object other$templateVersion = other.getTemplateVersion();
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion))
            return false;
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName))
            return false;
        final Object this$templateAccount = this.getTemplateAccount();
        final Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(
                other$templateAccount))
            return false;
        // fbk1 to fbk10 are each compared as separate Strings in fixed field order, so the same
        // text placed in different fbk slots still makes two records unequal.
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
        final Object this$fbk2 = this.getFbk2();
        final Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
        final Object this$fbk3 = this.getFbk3();
        final Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
        final Object this$fbk4 = this.getFbk4();
        final Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
        final Object this$fbk5 = this.getFbk5();
        final Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
        final Object this$fbk6 = this.getFbk6();
        final Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
        final Object this$fbk7 = this.getFbk7();
        final Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
        final Object this$fbk8 = this.getFbk8();
        final Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
        final Object this$fbk9 = this.getFbk9();
        final Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
        // name sits between fbk9 and fbk10 in declaration order, and that order is kept here and
        // in hashCode.
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$fbk10 = this.getFbk10();
        final Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
        // The invoicing company and bank fields from here to registerPhone are compared one by
        // one, so editing any bank detail on a copy makes it unequal to the original.
        final Object this$billingIssuingCompany = this.getBillingIssuingCompany();
        final Object other$billingIssuingCompany = other.getBillingIssuingCompany();
        if (this$billingIssuingCompany == null ? other$billingIssuingCompany != null : !this$billingIssuingCompany.equals(
                other$billingIssuingCompany))
            return false;
        final Object this$nameInvoicingCompany = this.getNameInvoicingCompany();
        final Object other$nameInvoicingCompany = other.getNameInvoicingCompany();
        if (this$nameInvoicingCompany == null ? other$nameInvoicingCompany != null : !this$nameInvoicingCompany.equals(
                other$nameInvoicingCompany))
            return false;
        final Object this$bank = this.getBank();
        final Object other$bank = other.getBank();
        if (this$bank == null ? other$bank != null : !this$bank.equals(other$bank)) return false;
        final Object this$taxpayerNumber = this.getTaxpayerNumber();
        final Object other$taxpayerNumber = other.getTaxpayerNumber();
        if (this$taxpayerNumber == null ? other$taxpayerNumber != null : !this$taxpayerNumber.equals(
                other$taxpayerNumber))
            return false;
        final Object this$bankAccount = this.getBankAccount();
        final Object other$bankAccount = other.getBankAccount();
        if (this$bankAccount == null ? other$bankAccount != null : !this$bankAccount.equals(other$bankAccount))
            return false;
        final Object this$accountAddress = this.getAccountAddress();
        final Object other$accountAddress = other.getAccountAddress();
        if (this$accountAddress == null ? other$accountAddress != null : !this$accountAddress.equals(other$accountAddress))
            return false;
        final Object this$registerPhone = this.getRegisterPhone();
        final Object other$registerPhone = other.getRegisterPhone();
        if (this$registerPhone == null ? other$registerPhone != null : !this$registerPhone.equals(other$registerPhone))
            return false;
        final Object this$contractType = this.getContractType();
        final Object other$contractType = other.getContractType();
        if (this$contractType == null ? other$contractType != null : !this$contractType.equals(other$contractType))
            return false;
        // contractDate is compared to the millisecond, like the other Date fields, regardless of
        // the yyyy-MM-dd pattern used for JSON and form binding.
        final Object this$contractDate = this.getContractDate();
        final Object other$contractDate = other.getContractDate();
        if (this$contractDate == null ? other$contractDate != null : !this$contractDate.equals(other$contractDate))
            return false;
        final Object this$partyA = this.getPartyA();
        final Object other$partyA = other.getPartyA();
        if (this$partyA == null ? other$partyA != null : !this$partyA.equals(other$partyA)) return false;
        final Object this$contractStatus = this.getContractStatus();
        final Object other$contractStatus = other.getContractStatus();
        if (this$contractStatus == null ? other$contractStatus != null : !this$contractStatus.equals(other$contractStatus))
            return false;
        final Object this$deploymentMethod = this.getDeploymentMethod();
        final Object other$deploymentMethod = other.getDeploymentMethod();
        if (this$deploymentMethod == null ? other$deploymentMethod != null : !this$deploymentMethod.equals(
                other$deploymentMethod))
            return false;
        final Object this$signUpPeriod = this.getSignUpPeriod();
        final Object other$signUpPeriod = other.getSignUpPeriod();
        if (this$signUpPeriod == null ? other$signUpPeriod != null : !this$signUpPeriod.equals(other$signUpPeriod))
            return false;
        final Object this$signUpType = this.getSignUpType();
        final Object other$signUpType = other.getSignUpType();
        if (this$signUpType == null ? other$signUpType != null : !this$signUpType.equals(other$signUpType))
            return false;
        // From here on, proportionBilling, notProportionBilling and the notInvoiced fields have
        // exist = false. They are filled in memory, so their values depend on what the caller has
        // computed, not on the stored row.
        final Object this$proportionBilling = this.getProportionBilling();
        final Object other$proportionBilling = other.getProportionBilling();
        if (this$proportionBilling == null ? other$proportionBilling != null : !this$proportionBilling.equals(
                other$proportionBilling))
            return false;
        final Object this$notProportionBilling = this.getNotProportionBilling();
        final Object other$notProportionBilling = other.getNotProportionBilling();
        if (this$notProportionBilling == null ? other$notProportionBilling != null : !this$notProportionBilling.equals(
                other$notProportionBilling))
            return false;
        final Object this$notInvoicedTaxRate = this.getNotInvoicedTaxRate();
        final Object other$notInvoicedTaxRate = other.getNotInvoicedTaxRate();
        if (this$notInvoicedTaxRate == null ? other$notInvoicedTaxRate != null : !this$notInvoicedTaxRate.equals(
                other$notInvoicedTaxRate))
            return false;
        // notInvoicedTax and the two notInvoiced amounts below are BigDecimal, so they follow the
        // same scale-sensitive comparison as the persisted amounts.
        final Object this$notInvoicedTax = this.getNotInvoicedTax();
        final Object other$notInvoicedTax = other.getNotInvoicedTax();
        if (this$notInvoicedTax == null ? other$notInvoicedTax != null : !this$notInvoicedTax.equals(other$notInvoicedTax))
            return false;
        final Object this$notInvoicedInTaxAmount = this.getNotInvoicedInTaxAmount();
        final Object other$notInvoicedInTaxAmount = other.getNotInvoicedInTaxAmount();
        if (this$notInvoicedInTaxAmount == null ? other$notInvoicedInTaxAmount != null : !this$notInvoicedInTaxAmount.equals(
                other$notInvoicedInTaxAmount))
            return false;
        final Object this$notInvoicedExTaxAmount = this.getNotInvoicedExTaxAmount();
        final Object other$notInvoicedExTaxAmount = other.getNotInvoicedExTaxAmount();
        if (this$notInvoicedExTaxAmount == null ? other$notInvoicedExTaxAmount != null : !this$notInvoicedExTaxAmount.equals(
                other$notInvoicedExTaxAmount))
            return false;
        // isApply is a String flag with no fixed values shown here; null and any text compare
        // unequal, and so do two different texts.
        final Object this$isApply = this.getIsApply();
        final Object other$isApply = other.getIsApply();
        if (this$isApply == null ? other$isApply != null : !this$isApply.equals(other$isApply)) return false;
        // failMessage is never loaded from the table. A record carrying a fill-failure message is
        // unequal to the same record without one, which affects deduplication through a HashSet or
        // a contains check on a List.
        final Object this$failMessage = this.getFailMessage();
        final Object other$failMessage = other.getFailMessage();
        if (this$failMessage == null ? other$failMessage != null : !this$failMessage.equals(other$failMessage))
            return false;
        final Object this$submit = this.getSubmit();
        final Object other$submit = other.getSubmit();
        if (this$submit == null ? other$submit != null : !this$submit.equals(other$submit)) return false;
        // source is the last field checked. Because each check returns false on the first
        // mismatch, the order of the checks affects only speed, never the result.
        final Object this$source = this.getSource();
        final Object other$source = other.getSource();
        if (this$source == null ? other$source != null : !this$source.equals(other$source)) return false;
        // Reached only when every declared field has matched. hashCode may use only fields
        // compared here, so equal objects always produce equal hash codes.
        return true;
    }

    /**
     * Returns true for this class and every subclass. It is protected so that a subclass adding
     * fields can narrow it to its own type, and equals above calls it on the other object to keep
     * the relation symmetric.
     */
    protected boolean canEqual(final Object other) {
        // A null argument gives false because instanceof is false for null.
        return other instanceof BpContractApplyInvoicing;
    }

    /**
     * Folds the same fields that equals compares, in the same order, into one int. Any setter call
     * that changes a field also changes the hash, so an instance changed after being used as a
     * HashMap key or HashSet element can no longer be found there.
     */
    @Override
    public int hashCode() {
        // Each step computes result * 59 + fieldHash. Int arithmetic wraps around on overflow
        // without error, so large intermediate values are expected here.
        final int PRIME = 59;
        // Starts at 1. With num null, the first step gives 1 * 59 + 43 = 102, and with
        // participateQuantity also null, the second gives 102 * 59 + 43 = 6061.
        int result = 1;
        final Object $num = this.getNum();
        // A null field contributes the constant 43, and a set Integer contributes its own value.
        // For example, num = 3 gives 1 * 59 + 3 = 62 after the first step.
        result = result * PRIME + ($num == null ? 43 : $num.hashCode());
        final Object $participateQuantity = this.getParticipateQuantity();
        // participateQuantity is not persisted, yet it changes the hash. Setting it on an instance
        // already stored in a hash-based collection moves that instance to a different bucket.
        result = result * PRIME + ($participateQuantity == null ? 43 : $participateQuantity.hashCode());
        final Object $busAccount = this.getBusAccount();
        result = result * PRIME + ($busAccount == null ? 43 : $busAccount.hashCode());
        final Object $toElsAccount = this.getToElsAccount();
        result = result * PRIME + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        final Object $customerName = this.getCustomerName();
        result = result * PRIME + ($customerName == null ? 43 : $customerName.hashCode());
        final Object $applyNumber = this.getApplyNumber();
        result = result * PRIME + ($applyNumber == null ? 43 : $applyNumber.hashCode());
        final Object $contractNumber = this.getContractNumber();
        result = result * PRIME + ($contractNumber == null ? 43 : $contractNumber.hashCode());
        final Object $stage = this.getStage();
        result = result * PRIME + ($stage == null ? 43 : $stage.hashCode());
        final Object $paymentType = this.getPaymentType();
        result = result * PRIME + ($paymentType == null ? 43 : $paymentType.hashCode());
        final Object $taxRate = this.getTaxRate();
        result = result * PRIME + ($taxRate == null ? 43 : $taxRate.hashCode());
        final Object $taxIncludedAmount = this.getTaxIncludedAmount();
        // BigDecimal.hashCode depends on the scale as well as the unscaled value, which keeps it
        // consistent with the scale-sensitive equals. 100 and 100.00 usually hash differently.
        result = result * PRIME + ($taxIncludedAmount == null ? 43 : $taxIncludedAmount.hashCode());
        final Object $taxExcludingAmount = this.getTaxExcludingAmount();
        result = result * PRIME + ($taxExcludingAmount == null ? 43 : $taxExcludingAmount.hashCode());
        final Object $tax = this.getTax();
        result = result * PRIME + ($tax == null ? 43 : $tax.hashCode());
        final Object $businessManagerId = this.getBusinessManagerId();
        result = result * PRIME + ($businessManagerId == null ? 43 : $businessManagerId.hashCode());
        final Object $businessManager = this.getBusinessManager();
        result = result * PRIME + ($businessManager == null ? 43 : $businessManager.hashCode());
        final Object $remarks = this.getRemarks();
        result = result * PRIME + ($remarks == null ? 43 : $remarks.hashCode());
        final Object $approvalDate = this.getApprovalDate();
        // Date.hashCode is derived from the millisecond value by XORing its high and low 32-bit
        // halves, so two dates on the same day but at different times usually hash differently,
        // matching equals.
        result = result * PRIME + ($approvalDate == null ? 43 : $approvalDate.hashCode());
        final Object $invoicingContent = this.getInvoicingContent();
        result = result * PRIME + ($invoicingContent == null ? 43 : $invoicingContent.hashCode());
        final Object $invoiceType = this.getInvoiceType();
        result = result * PRIME + ($invoiceType == null ? 43 : $invoiceType.hashCode());
        final Object $applyTaxExcludingAmount = this.getApplyTaxExcludingAmount();
        result = result * PRIME + ($applyTaxExcludingAmount == null ? 43 : $applyTaxExcludingAmount.hashCode());
        final Object $applyTaxIncludedAmount = this.getApplyTaxIncludedAmount();
        result = result * PRIME + ($applyTaxIncludedAmount == null ? 43 : $applyTaxIncludedAmount.hashCode());
        final Object $applyRemarks = this.getApplyRemarks();
        result = result * PRIME + ($applyRemarks == null ? 43 : $applyRemarks.hashCode());
        final Object $applyPerson = this.getApplyPerson();
        result = result * PRIME + ($applyPerson == null ? 43 : $applyPerson.hashCode());
        final Object $applyPersonAccount = this.getApplyPersonAccount();
        result = result * PRIME + ($applyPersonAccount == null ? 43 : $applyPersonAccount.hashCode());
        final Object $applyDate = this.getApplyDate();
        // applyDate contributes through the same millisecond-based Date hash, so any time-of-day
        // part affects the result.
        result = result * PRIME + ($applyDate == null ? 43 : $applyDate.hashCode());
        final Object $invoiceNumber = this.getInvoiceNumber();
        result = result * PRIME + ($invoiceNumber == null ? 43 : $invoiceNumber.hashCode());
        final Object $invoiceTaxRate = this.getInvoiceTaxRate();
        result = result * PRIME + ($invoiceTaxRate == null ? 43 : $invoiceTaxRate.hashCode());
        final Object $invoiceTaxExcludingAmount = this.getInvoiceTaxExcludingAmount();
        result = result * PRIME + ($invoiceTaxExcludingAmount == null ? 43 : $invoiceTaxExcludingAmount.hashCode());
        final Object $invoiceTaxIncludedAmount = this.getInvoiceTaxIncludedAmount();
        result = result * PRIME + ($invoiceTaxIncludedAmount == null ? 43 : $invoiceTaxIncludedAmount.hashCode());
        final Object $invoicingDate = this.getInvoicingDate();
        result = result * PRIME + ($invoicingDate == null ? 43 : $invoicingDate.hashCode());
        final Object $invoicingRemarks = this.getInvoicingRemarks();
        result = result * PRIME + ($invoicingRemarks == null ? 43 : $invoicingRemarks.hashCode());
        final Object $invoicingType = this.getInvoicingType();
        result = result * PRIME + ($invoicingType == null ? 43 : $invoicingType.hashCode());
        final Object $collectionPlanId = this.getCollectionPlanId();
        result = result * PRIME + ($collectionPlanId == null ? 43 : $collectionPlanId.hashCode());
        final Object $collectionStatus = this.getCollectionStatus();
        result = result * PRIME + ($collectionStatus == null ? 43 : $collectionStatus.hashCode());
        final Object $contractName = this.getContractName();
        result = result * PRIME + ($contractName == null ? 43 : $contractName.hashCode());
        final Object $mailingAddress = this.getMailingAddress();
        result = result * PRIME + ($mailingAddress == null ? 43 : $mailingAddress.hashCode());
        final Object $receivePerson = this.getReceivePerson();
        result = result * PRIME + ($receivePerson == null ? 43 : $receivePerson.hashCode());
        final Object $contactNumber = this.getContactNumber();
        result = result * PRIME + ($contactNumber == null ? 43 : $contactNumber.hashCode());
        final Object $invoicingNumber = this.getInvoicingNumber();
        result = result * PRIME + ($invoicingNumber == null ? 43 : $invoicingNumber.hashCode());
        final Object $email = this.getEmail();
        result = result * PRIME + ($email == null ? 43 : $email.hashCode());
        final Object $invoicingAmount = this.getInvoicingAmount();
        result = result * PRIME + ($invoicingAmount == null ? 43 : $invoicingAmount.hashCode());
        final Object $notInvoicingAmount = this.getNotInvoicingAmount();
        result = result * PRIME + ($notInvoicingAmount == null ? 43 : $notInvoicingAmount.hashCode());
        final Object $contractPercentage = this.getContractPercentage();
        result = result * PRIME + ($contractPercentage == null ? 43 : $contractPercentage.hashCode());
        final Object $collectionAmount = this.getCollectionAmount();
        result = result * PRIME + ($collectionAmount == null ? 43 : $collectionAmount.hashCode());
        final Object $type = this.getType();
        // type contributes through String.hashCode. For example, "1" hashes to 49 and "2" to 50,
        // so records that differ only in type get different hash codes.
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $billingstatus = this.getBillingstatus();
        result = result * PRIME + ($billingstatus == null ? 43 : $billingstatus.hashCode());
        final Object $price = this.getPrice();
        // price adds its BigDecimal hash here, so rescaling the price changes the hash in step
        // with equals.
        result = result * PRIME + ($price == null ? 43 : $price.hashCode());
        final Object $unit = this.getUnit();
        result = result * PRIME + ($unit == null ? 43 : $unit.hashCode());
        final Object $needAudit = this.getNeedAudit();
        result = result * PRIME + ($needAudit == null ? 43 : $needAudit.hashCode());
        final Object $auditStrategy = this.getAuditStrategy();
        result = result * PRIME + ($auditStrategy == null ? 43 : $auditStrategy.hashCode());
        final Object $auditStatus = this.getAuditStatus();
        result = result * PRIME + ($auditStatus == null ? 43 : $auditStatus.hashCode());
        final Object $flowId = this.getFlowId();
        result = result * PRIME + ($flowId == null ? 43 : $flowId.hashCode());
        final Object $templateNumber = this.getTemplateNumber();
        result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        final Object $templateVersion = this.getTemplateVersion();
        result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        final Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        final Object $templateAccount = this.getTemplateAccount();
        result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
        final Object $fbk1 = this.getFbk1();
        // Each fbk slot is folded in at its own position. Because every step multiplies the
        // earlier result by 59, swapping the values of fbk1 and fbk2 usually changes the final
        // hash.
        result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
        final Object $fbk2 = this.getFbk2();
        result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
        final Object $fbk3 = this.getFbk3();
        result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
        final Object $fbk4 = this.getFbk4();
        result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
        final Object $fbk5 = this.getFbk5();
        result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
        final Object $fbk6 = this.getFbk6();
        result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
        final Object $fbk7 = this.getFbk7();
        result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
        final Object $fbk8 = this.getFbk8();
        result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
        final Object $fbk9 = this.getFbk9();
        result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $fbk10 = this.getFbk10();
        result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
        final Object $billingIssuingCompany = this.getBillingIssuingCompany();
        result = result * PRIME + ($billingIssuingCompany == null ? 43 : $billingIssuingCompany.hashCode());
        final Object $nameInvoicingCompany = this.getNameInvoicingCompany();
        result = result * PRIME + ($nameInvoicingCompany == null ? 43 : $nameInvoicingCompany.hashCode());
        final Object $bank = this.getBank();
        result = result * PRIME + ($bank == null ? 43 : $bank.hashCode());
        final Object $taxpayerNumber = this.getTaxpayerNumber();
        result = result * PRIME + ($taxpayerNumber == null ? 43 : $taxpayerNumber.hashCode());
        final Object $bankAccount = this.getBankAccount();
        result = result * PRIME + ($bankAccount == null ? 43 : $bankAccount.hashCode());
        final Object $accountAddress = this.getAccountAddress();
        result = result * PRIME + ($accountAddress == null ? 43 : $accountAddress.hashCode());
        final Object $registerPhone = this.getRegisterPhone();
        result = result * PRIME + ($registerPhone == null ? 43 : $registerPhone.hashCode());
        final Object $contractType = this.getContractType();
        result = result * PRIME + ($contractType == null ? 43 : $contractType.hashCode());
        final Object $contractDate = this.getContractDate();
        result = result * PRIME + ($contractDate == null ? 43 : $contractDate.hashCode());
        final Object $partyA = this.getPartyA();
        result = result * PRIME + ($partyA == null ? 43 : $partyA.hashCode());
        final Object $contractStatus = this.getContractStatus();
        result = result * PRIME + ($contractStatus == null ? 43 : $contractStatus.hashCode());
        final Object $deploymentMethod = this.getDeploymentMethod();
        result = result * PRIME + ($deploymentMethod == null ? 43 : $deploymentMethod.hashCode());
        final Object $signUpPeriod = this.getSignUpPeriod();
        result = result * PRIME + ($signUpPeriod == null ? 43 : $signUpPeriod.hashCode());
        final Object $signUpType = this.getSignUpType();
        result = result * PRIME + ($signUpType == null ? 43 : $signUpType.hashCode());
        final Object $proportionBilling = this.getProportionBilling();
        // The not-persisted proportion and notInvoiced fields are hashed like stored ones, so the
        // hash of a row loaded from the table changes once these computed values are filled in.
        result = result * PRIME + ($proportionBilling == null ? 43 : $proportionBilling.hashCode());
        final Object $notProportionBilling = this.getNotProportionBilling();
        result = result * PRIME + ($notProportionBilling == null ? 43 : $notProportionBilling.hashCode());
        final Object $notInvoicedTaxRate = this.getNotInvoicedTaxRate();
        result = result * PRIME + ($notInvoicedTaxRate == null ? 43 : $notInvoicedTaxRate.hashCode());
        final Object $notInvoicedTax = this.getNotInvoicedTax();
        result = result * PRIME + ($notInvoicedTax == null ? 43 : $notInvoicedTax.hashCode());
        final Object $notInvoicedInTaxAmount = this.getNotInvoicedInTaxAmount();
        result = result * PRIME + ($notInvoicedInTaxAmount == null ? 43 : $notInvoicedInTaxAmount.hashCode());
        final Object $notInvoicedExTaxAmount = this.getNotInvoicedExTaxAmount();
        result = result * PRIME + ($notInvoicedExTaxAmount == null ? 43 : $notInvoicedExTaxAmount.hashCode());
        final Object $isApply = this.getIsApply();
        result = result * PRIME + ($isApply == null ? 43 : $isApply.hashCode());
        final Object $failMessage = this.getFailMessage();
        // failMessage is hashed as well, so attaching a failure message to an instance changes its
        // hash code.
        result = result * PRIME + ($failMessage == null ? 43 : $failMessage.hashCode());
        final Object $submit = this.getSubmit();
        result = result * PRIME + ($submit == null ? 43 : $submit.hashCode());
        final Object $source = this.getSource();
        // source is the last field folded in, the same position it has in equals.
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        // Returns the wrapped int as is. Different objects can share a value, which is why
        // hash-based collections also call equals before treating two instances as the same.
        return result;
    }
}
