/*
 * Holds one payment-application header row, mapped by MyBatis-Plus with each field bound to the
 * column named in its @TableField. Lombok generates the accessors, and its setters return this, so
 * calls can be chained. equals and hashCode compare only the fields declared here, ignoring any
 * inherited from BaseEntity. The @Dict lookups on company, purchaseOrg and purchaseGroup embed the
 * field's own value through ${...} placeholders, so that value must be set before the lookup runs.
 * participateQuantity is marked exist = false, so it is carried in memory and JSON but never read
 * from or written to the table.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_payment_apply_head对象
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_payment_apply_head")
@ToString
@ApiModel(value = "sale_payment_apply_head对象", description = "销售申请付款头")
public class SalePaymentApplyHead extends BaseEntity {
    /**
     * The version number is fixed rather than computed by the JVM from the class's shape. Adding
     * or removing any of the many columns below therefore does not by itself change the stream ID
     * used when instances are serialized.
     */
    private static final long serialVersionUID = 1L;

    /**关联id*/
    @TableField("relation_id")
    @ApiModelProperty(value = "relationId", position = 2)
    @SrmLength(max = 50, scopeTitle ="关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private String relationId;
    /**业务ELS账号*/
    @TableField("bus_account")
    @ApiModelProperty(value = "业务ELS账号", position = 3)
    @SrmLength(max = 50, scopeTitle ="业务账号", scopeI18key = "i18n_field_busAccount")
    private String busAccount;
    /**付款申请编号*/
    @TableField("payment_apply_number")
    @ApiModelProperty(value = "付款申请编号", position = 4)
    @SrmLength(max = 100, scopeTitle ="付款申请编号", scopeI18key = "i18n_field_BVUVAy_a937902b")
    @KeyWord
    private String paymentApplyNumber;
    /**供应商付款申请号*/
    @TableField("to_payment_apply_number")
    @ApiModelProperty(value = "供应商付款申请号", position = 5)
    @SrmLength(max = 100, scopeTitle ="供应商付款申请号", scopeI18key = "i18n_field_toPaymentApplyNumber")
    private String toPaymentApplyNumber;
    /**采购ELS账号*/
    @TableField("to_els_account")
    @ApiModelProperty(value = "采购ELS账号", position = 6)
    @SrmLength(max = 50,scopeTitle ="供应商ELS号", scopeI18key = "i18n_field_RdXWWWy_299eb058")
    private String toElsAccount;
    /**供应商名称*/
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 7)
    @SrmLength(max = 100, scopeTitle ="供应商名称", scopeI18key = "i18n_field_supplierName")
    private String supplierName;
    /**采购商名称*/
    @TableField("purchase_name")
    @ApiModelProperty(value = "采购商名称", position = 8)
    @SrmLength(max = 100, scopeTitle ="采购商名称", scopeI18key = "i18n_field_purchaseName")
    private String purchaseName;
    /**付款申请类型(预付款，月结款，尾款等)*/
    @TableField("payment_apply_type")
    @ApiModelProperty(value = "付款申请类型(预付款，月结款，尾款等)", position = 9)
    @Dict(dicCode = "srmPaymentApplyType")
    @SrmLength(max = 100, scopeTitle ="付款申请类型", scopeI18key = "i18n_field_paymentApplyType")
    private String paymentApplyType;
    /**申请日期*/
    @TableField("payment_apply_date")
    @ApiModelProperty(value = "申请日期", position = 10)
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date paymentApplyDate;
    /**付款申请单状态(已清，未清，作废)*/
    @TableField("payment_apply_status")
    @ApiModelProperty(value = "付款申请单状态(已清，未清，作废)", position = 11)
    @Dict(dicCode = "srmPaymentApplyStatus")
    @SrmLength(max = 100, scopeTitle ="付款申请单状态", scopeI18key = "i18n_field_paymentApplyStatus")
    private String paymentApplyStatus;
    /**公司代码*/
    @TableField("company")
    @ApiModelProperty(value = "公司代码", position = 12)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100, scopeTitle ="公司", scopeI18key = "i18n_massProdHead9f6_companyCode")
    private String company;
    /**采购组织*/
    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织", position = 13)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100, scopeTitle ="采购组织", scopeI18key = "i18n_field_purchaseOrg")
    private String purchaseOrg;
    /**采购组*/
    @ApiModelProperty(value = "采购组", position = 8)
    @TableField("purchase_group")
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;
    /**收款方账号*/
    @TableField("receiver_bank_account")
    @ApiModelProperty(value = "收款方账号", position = 14)
    @SrmLength(max = 50, scopeTitle ="收款方账号", scopeI18key = "i18n_field_receiverBankAccount")
    private String receiverBankAccount;
    /**收款方开户行*/
    @TableField("receiver_bank")
    @ApiModelProperty(value = "收款方开户行", position = 15)
    @SrmLength(max = 100, scopeTitle ="收款方开户行", scopeI18key = "i18n_field_receiverBank")
    private String receiverBank;
    /**收款方账号名*/
    @TableField("receiver_bank_bccount_name")
    @ApiModelProperty(value = "收款方账号名", position = 16)
    @SrmLength(max = 100, scopeTitle ="收款方账号名", scopeI18key = "i18n_field_receiverBankBccountName")
    private String receiverBankBccountName;
    /**币别*/
    @TableField("currency")
    @ApiModelProperty(value = "币别", position = 17)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100, scopeTitle ="币别", scopeI18key = "i18n_field_currency")
    private String currency;
    /**本位币*/
    @TableField("standard_coin")
    @ApiModelProperty(value = "本位币", position = 18)
    @SrmLength(max = 100, scopeTitle ="本位币", scopeI18key = "i18n_field_localCurrency")
    @Dict(dicCode = "srmCurrency")
    private String standardCoin;
    /**汇率*/
    @TableField("exchange_rate")
    @ApiModelProperty(value = "汇率", position = 19)
    @SrmLength(max = 12, scopeTitle ="汇率", scopeI18key = "i18n_title_exchangeRate")
    private BigDecimal exchangeRate;
    /**应付总金额(含税)*/
    @TableField("tax_total_amount")
    @ApiModelProperty(value = "应付总金额(含税)", position = 20)
    @SrmLength(max = 12, scopeTitle ="应付总金额(含税)", scopeI18key = "i18n_field_taxTotalAmount")
    private BigDecimal taxTotalAmount;
    /**应付总金额(不含税)*/
    @TableField("no_tax_total_amount")
    @ApiModelProperty(value = "应付总金额(不含税)", position = 21)
    @SrmLength(max = 12, scopeTitle ="应付总金额(不含税)", scopeI18key = "i18n_field_noTaxTotalAmount")
    private BigDecimal noTaxTotalAmount;
    /**申请总金额(含税)*/
    @TableField("payment_amount")
    @ApiModelProperty(value = "申请总金额(含税)", position = 22)
    @SrmLength(max = 12, scopeTitle ="申请总金额(含税)", scopeI18key = "i18n_field_paymentAmount")
    private BigDecimal paymentAmount;
    /**申请总金额(不含税)*/
    @TableField("no_taxt_payment_amount")
    @ApiModelProperty(value = "申请总金额(不含税)", position = 23)
    @SrmLength(max = 12, scopeTitle ="申请总金额(不含税)", scopeI18key = "i18n_field_noTaxtPaymentAmount")
    private BigDecimal noTaxtPaymentAmount;
    /**应付税额*/
    @TableField("tax_amount")
    @ApiModelProperty(value = "应付税额", position = 24)
    @SrmLength(max = 12, scopeTitle ="应付税额", scopeI18key = "i18n_field_dBff_2c358213")
    private BigDecimal taxAmount;
    /**付款方式*/
    @TableField("pay_way")
    @ApiModelProperty(value = "付款方式", position = 25)
    @Dict(dicCode = "paymentMethod")
    @SrmLength(max = 100, scopeTitle ="付款方式", scopeI18key = "i18n_field_paymentWay")
    private String payWay;
    /**付款条件*/
    @TableField("payment_clause")
    @ApiModelProperty(value = "付款条件", position = 26)
    @Dict(dicCode = "paymentTerm")
    @SrmLength(max = 100, scopeTitle ="付款条件", scopeI18key = "i18n_field_paymentClause")
    private String paymentClause;
    /**付款基准日期*/
    @TableField("payment_benchmark_date")
    @ApiModelProperty(value = "付款基准日期", position = 27)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date paymentBenchmarkDate;
    /**推送状态*/
    @TableField("is_push")
    @ApiModelProperty(value = "推送状态", position = 28)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100, scopeTitle ="推送状态", scopeI18key = "i18n_field_YdzE_2f77f324")
    private String push;
    /**对方系统付款申请单号*/
    @TableField("peer_system_number")
    @ApiModelProperty(value = "对方系统付款申请单号", position = 29)
    @SrmLength(max = 100, scopeTitle ="对方系统付款申请单号", scopeI18key = "i18n_field_peerSystemNumber")
    private String peerSystemNumber;
    /**申请税额*/
    @TableField("apply_tax_amount")
    @ApiModelProperty(value = "申请税额", position = 30)
    @SrmLength(max = 12, scopeTitle ="申请税额", scopeI18key = "i18n_field_applyTaxAmount")
    private BigDecimal applyTaxAmount;
    /**策略编号*/
    @TableField("stretegy_code")
    @ApiModelProperty(value = "策略编号", position = 31)
    @SrmLength(max = 100, scopeTitle ="策略编号", scopeI18key = "i18n_field_tacticsNumber")
    private String stretegyCode;
    /**审批状态*/
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态", position = 32)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100, scopeTitle ="审批状态", scopeI18key = "i18n_field_auditStatus")
    private String auditStatus;
    /**审批状态*/
    @TableField("send_status")
    @ApiModelProperty(value = "审批状态", position = 33)
    @Dict(dicCode = "srmSendStatus")
    @SrmLength(max = 100, scopeTitle ="审批状态", scopeI18key = "i18n_field_auditStatus")
    private String sendStatus;
    /**流程代码*/
    @TableField("flow_id")
    @ApiModelProperty(value = "流程代码", position = 34)
    @SrmLength(max = 50, scopeTitle ="流程代码", scopeI18key = "i18n_field_QLoo_337e27e8")
    private String flowId;
    /**提交审批人子账号*/
    @TableField("submit_audit_acount")
    @ApiModelProperty(value = "提交审批人子账号", position = 35)
    @SrmLength(max = 100, scopeTitle ="提交审批人子账号", scopeI18key = "i18n_field_submitAuditAcount")
    private String submitAuditAcount;
    /**采购负责人*/
    @TableField("purchase_principal")
    @ApiModelProperty(value = "采购负责人", position = 36)
    @SrmLength(max = 100, scopeTitle ="采购负责人", scopeI18key = "i18n_field_purchasePrincipal")
    private String purchasePrincipal;
    /**销售负责人*/
    @TableField("sale_principal")
    @ApiModelProperty(value = "销售负责人", position = 37)
    @SrmLength(max = 100, scopeTitle ="销售负责人", scopeI18key = "i18n_field_salePrincipal")
    private String salePrincipal;
    /**采购方备注*/
    @TableField("purchase_remark")
    @ApiModelProperty(value = "采购方备注", position = 38)
    @SrmLength(max = 1000, scopeTitle ="采购方备注", scopeI18key = "i18n_field_purRemark")
    private String purchaseRemark;
    /**销售方备注*/
    @TableField("sale_remark")
    @ApiModelProperty(value = "销售方备注", position = 39)
    @SrmLength(max = 1000, scopeTitle ="销售方备注", scopeI18key = "i18n_field_XlCqd_5bef994c")
    private String saleRemark;
    /**申请单说明*/
    @TableField("apply_explain")
    @ApiModelProperty(value = "申请单说明", position = 40)
    @SrmLength(max = 1000, scopeTitle ="申请单说明", scopeI18key = "i18n_field_explain")
    private String applyExplain;
    /**未核销金额*/
    @TableField("un_written_off_amount")
    @ApiModelProperty(value = "未核销金额", position = 39)
    @SrmLength(max = 12, scopeTitle ="未核销金额", scopeI18key = "i18n_field_LnXHf_df6664de")
    private BigDecimal unWrittenOffAmount;
    /**预付核销总额*/
    @TableField("pre_pay_write_off_amount")
    @ApiModelProperty(value = "预付核销总额", position = 39)
    @SrmLength(max = 12, scopeTitle ="预付核销总额", scopeI18key = "i18n_field_UBnXkf_ca86de5e")
    private BigDecimal prePayWriteOffAmount;
    /**实付总金额*/
    @TableField("pay_amount")
    @ApiModelProperty(value = "实付总金额", position = 39)
    @SrmLength(max = 12, scopeTitle ="实付总金额", scopeI18key = "i18n_field_KBkHf_305ffd2d")
    private BigDecimal payAmount;
    /**结算总金额*/
    @TableField("closing_amount")
    @ApiModelProperty(value = "结算总金额", position = 39)
    @SrmLength(max = 12, scopeTitle ="结算总金额", scopeI18key = "i18n_field_ydkHf_34d8a4c3")
    private BigDecimal closingAmount;
    /**银行交易流水号*/
    @TableField("bank_serial_number")
    @ApiModelProperty(value = "银行交易流水号", position = 39)
    @SrmLength(max = 100, scopeTitle ="银行交易流水号", scopeI18key = "i18n_field_bankSerialNumber")
    private String bankSerialNumber;
    /**实付日期*/
    @TableField("transaction_time")
    @ApiModelProperty(value = "实际付款日期", position = 39)
    private Date transactionTime;
    /**付款开户行*/
    @TableField("payment_bank")
    @ApiModelProperty(value = "付款开户行", position = 39)
    @SrmLength(max = 100, scopeTitle ="付款开户行", scopeI18key = "i18n_field_paymentBank")
    private String paymentBank;
    /**付款开户账号*/
    @TableField("payment_bank_account")
    @ApiModelProperty(value = "付款账号", position = 39)
    @SrmLength(max = 50, scopeTitle ="付款账号", scopeI18key = "i18n_field_paymentBankAccount")
    private String paymentBankAccount;
    /**付款开户账户名*/
    @TableField("payment_bank_account_name")
    @ApiModelProperty(value = "付款账户名", position = 39)
    @SrmLength(max = 50, scopeTitle ="付款账户名", scopeI18key = "i18n_field_paymentBankAccountName")
    private String paymentBankAccountName;
    /**付款失败原因*/
    @TableField("payment_fail_reason")
    @ApiModelProperty(value = "付款失败原因", position = 39)
    @SrmLength(max = 1000, scopeTitle ="付款失败原因", scopeI18key = "i18n_field_paymentFailrReason")
    private String paymentFailReason;
    /**模板编号*/
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号", position = 41)
    @SrmLength(max = 100, scopeTitle ="模板编号", scopeI18key = "i18n_title_templateNumber")
    private String templateNumber;
    /**版本*/
    @TableField("template_version")
    @ApiModelProperty(value = "版本", position = 42)
    @SrmLength(max = 100, scopeTitle ="模板版本", scopeI18key = "i18n_field_templateVersion")
    private String templateVersion;
    /**模板账号*/
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 50,scopeTitle ="模板账号", scopeI18key = "i18n_title_templateNumber")
    private String templateAccount;
    /**模板名称*/
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 43)
    @SrmLength(max = 100, scopeTitle ="模板名称", scopeI18key = "i18n_field_templateName")
    private String templateName;
    /**扩展字段*/
    @TableField("extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 44)
    private String extendFields;
    /**fbk1*/
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 45)
    @SrmLength(max = 100, scopeTitle ="fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**fbk2*/
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 46)
    @SrmLength(max = 100, scopeTitle ="fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**fbk3*/
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 47)
    @SrmLength(max = 100, scopeTitle ="fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**fbk4*/
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 48)
    @SrmLength(max = 100, scopeTitle ="fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**fbk5*/
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 49)
    @SrmLength(max = 100, scopeTitle ="fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    /**fbk6*/
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 50)
    @SrmLength(max = 100, scopeTitle ="fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;
    /**fbk7*/
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 51)
    @SrmLength(max = 100, scopeTitle ="fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;
    /**fbk8*/
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 52)
    @SrmLength(max = 100, scopeTitle ="fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;
    /**fbk9*/
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 53)
    @SrmLength(max = 100, scopeTitle ="fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;
    /**fbk10*/
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 54)
    @SrmLength(max = 100, scopeTitle ="fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;
    /**fbk11*/
    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11", position = 55)
    @SrmLength(max = 100, scopeTitle ="fbk11", scopeI18key = "i18n_field_WWWWW_5cb818f")
    private String fbk11;
    /**fbk12*/
    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12", position = 56)
    @SrmLength(max = 100, scopeTitle ="fbk12", scopeI18key = "i18n_field_WWWWW_5cb8190")
    private String fbk12;
    /**fbk13*/
    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13", position = 57)
    @SrmLength(max = 100, scopeTitle ="fbk13", scopeI18key = "i18n_field_WWWWW_5cb8191")
    private String fbk13;
    /**fbk14*/
    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14", position = 58)
    @SrmLength(max = 100, scopeTitle ="fbk14", scopeI18key = "i18n_field_WWWWW_5cb8192")
    private String fbk14;
    /**fbk15*/
    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15", position = 59)
    @SrmLength(max = 100, scopeTitle ="fbk15", scopeI18key = "i18n_field_WWWWW_5cb8193")
    private String fbk15;
    /**fbk16*/
    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16", position = 60)
    @SrmLength(max = 100, scopeTitle ="fbk16", scopeI18key = "i18n_field_WWWWW_5cb8194")
    private String fbk16;
    /**fbk17*/
    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17", position = 61)
    @SrmLength(max = 100, scopeTitle ="fbk17", scopeI18key = "i18n_field_WWWWW_5cb8195")
    private String fbk17;
    /**fbk18*/
    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18", position = 62)
    @SrmLength(max = 100, scopeTitle ="fbk18", scopeI18key = "i18n_field_WWWWW_5cb8196")
    private String fbk18;
    /**fbk19*/
    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19", position = 63)
    @SrmLength(max = 100, scopeTitle ="fbk19", scopeI18key = "i18n_field_WWWWW_5cb8197")
    private String fbk19;
    /**fbk20*/
    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20", position = 64)
    @SrmLength(max = 100, scopeTitle ="fbk20", scopeI18key = "i18n_field_WWWWW_5cb81ad")
    private String fbk20;
    /**fbk21*/
    @TableField("fbk21")
    @ApiModelProperty(value = "fbk21", position = 65)
    @SrmLength(max = 100, scopeTitle ="fbk21", scopeI18key = "i18n_field_WWWWW_5cb81ae")
    private String fbk21;
    /**fbk22*/
    @TableField("fbk22")
    @ApiModelProperty(value = "fbk22", position = 66)
    @SrmLength(max = 100, scopeTitle ="fbk22", scopeI18key = "i18n_field_WWWWW_5cb81af")
    private String fbk22;
    /**fbk23*/
    @TableField("fbk23")
    @ApiModelProperty(value = "fbk23", position = 67)
    @SrmLength(max = 100, scopeTitle ="fbk23", scopeI18key = "i18n_field_WWWWW_5cb81b0")
    private String fbk23;
    /**fbk24*/
    @TableField("fbk24")
    @ApiModelProperty(value = "fbk24", position = 68)
    @SrmLength(max = 100, scopeTitle ="fbk24", scopeI18key = "i18n_field_WWWWW_5cb81b1")
    private String fbk24;
    /**fbk25*/
    @TableField("fbk25")
    @ApiModelProperty(value = "fbk25", position = 69)
    @SrmLength(max = 100, scopeTitle ="fbk25", scopeI18key = "i18n_field_WWWWW_5cb81b2")
    private String fbk25;
    /**fbk26*/
    @TableField("fbk26")
    @ApiModelProperty(value = "fbk26", position = 70)
    @SrmLength(max = 100, scopeTitle ="fbk26", scopeI18key = "i18n_field_WWWWW_5cb81b3")
    private String fbk26;
    /**fbk27*/
    @TableField("fbk27")
    @ApiModelProperty(value = "fbk27", position = 71)
    @SrmLength(max = 100, scopeTitle ="fbk27", scopeI18key = "i18n_field_WWWWW_5cb81b4")
    private String fbk27;
    /**fbk28*/
    @TableField("fbk28")
    @ApiModelProperty(value = "fbk28", position = 72)
    @SrmLength(max = 100, scopeTitle ="fbk28", scopeI18key = "i18n_field_WWWWW_5cb81b5")
    private String fbk28;
    /**fbk29*/
    @TableField("fbk29")
    @ApiModelProperty(value = "fbk29", position = 73)
    @SrmLength(max = 100, scopeTitle ="fbk29", scopeI18key = "i18n_field_WWWWW_5cb81b6")
    private String fbk29;
    /**fbk30*/
    @TableField("fbk30")
    @ApiModelProperty(value = "fbk30", position = 74)
    @SrmLength(max = 100, scopeTitle ="fbk30", scopeI18key = "i18n_field_WWWWW_5cb81cc")
    private String fbk30;
    /**联查id*/
    @TableField("document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private String documentId;
    /**父节点id*/
    @TableField("document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;
    /**参与数量*/
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 25)
    private Integer participateQuantity;

    /**
     * 实际付款日期
     */
    @TableField("payment_actual_date")
    @ApiModelProperty(value = "实际付款日期", position = 6)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date paymentActualDate;
}
