/*
 * Maps one row of the purchase_contract_head table to a MyBatis-Plus entity, adding fields to
 * those inherited from BaseHeadEntity. Each persisted field names its column in @TableField.
 * Fields marked exist = false (participateQuantity, participateSimpleQuantity,
 * targetQuantityAlready and the three show flags) are skipped by MyBatis-Plus when it builds SQL,
 * but they still travel through Jackson and the generated accessors. The three date fields use the
 * yyyy-MM-dd pattern twice: Jackson reads it in the GMT+8 zone, and Spring uses it to bind request
 * parameters. The only hand-written logic is checkRequestAmount, which tests contractType alone.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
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

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_contract_head")
@ReadConfig(ReadConfigType.HEAD)
@ApiModel(value = "purchase_contract_head对象", description = "采购合同头")
public class PurchaseContractHead extends BaseHeadEntity {
    /**
     * Keep this value fixed. Changing it makes instances serialized under the old value fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 采购商名称
     */
    @TableField("purchase_name")
    @ApiModelProperty(value = "采购商名称", position = 2)
    @SrmLength(max = 100)
    private String purchaseName;
    /**
     * 参与数量
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 81)
    private Integer participateQuantity;
    /**
     * 参与数量
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 80)
    private Integer participateSimpleQuantity;
    /**
     * 业务账号
     */
    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号", position = 3)
    @SrmLength(max = 50)
    private String busAccount;
    /**
     * 关联id
     */
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id", position = 4)
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 合同单号
     */
    @TableField("contract_number")
    @ApiModelProperty(value = "合同单号", position = 4)
    @KeyWord
    @SrmLength(max = 100)
    private String contractNumber;
    /**
     * 合同名称
     */
    @TableField("contract_name")
    @ApiModelProperty(value = "合同名称", position = 5)
    @KeyWord
    @SrmLength(max = 100)
    private String contractName;
    /**
     * 合同描述
     */
    @TableField("contract_desc")
    @ApiModelProperty(value = "合同描述", position = 6)
    @SrmLength(max = 1000)
    private String contractDesc;
    /**
     * 合同类型
     */
    @TableField("contract_type")
    @ApiModelProperty(value = "合同类型", position = 7)
    @Dict(dicCode = "srmContractType")
    @SrmLength(max = 100)
    private String contractType;
    /**
     * 履约方式
     */
    @TableField("promise_type")
    @ApiModelProperty(value = "履约方式", position = 9)
    @Dict(dicCode = "srmPromiseType")
    @SrmLength(max = 100)
    private String promiseType;
    /**
     * 累计付款申请金额
     */
    @TableField("acc_payment_requisition_amount")
    @ApiModelProperty(value = "累计付款申请金额", position = 21)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal accPaymentRequisitionAmount;
    /**
     * 已支付金额
     */
    @TableField("amount_paid")
    @ApiModelProperty(value = "已支付金额", position = 21)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal amountPaid;
    /**
     * 合同版本
     */
    @TableField("contract_version")
    @ApiModelProperty(value = "合同版本", position = 8)
    @SrmLength(max = 100)
    private String contractVersion;
    /**
     * 签订地址
     */
    @TableField("contract_sign_address")
    @ApiModelProperty(value = "签订地址", position = 9)
    @SrmLength(max = 100)
    private String contractSignAddress;
    /**
     * 签订日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("contract_sign_date")
    @ApiModelProperty(value = "签订日期", position = 10)
    private Date contractSignDate;
    /**
     * 生效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("effective_date")
    @ApiModelProperty(value = "生效日期", position = 11)
    private Date effectiveDate;
    /**
     * 失效日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("expiry_date")
    @ApiModelProperty(value = "失效日期", position = 12)
    private Date expiryDate;
    /**
     * Initial (laid-in) amount
     */
    @TableField("initial_amount")
    @ApiModelProperty(value = "铺底金额")
    private BigDecimal initialAmount;
    /**
     * SAP initial agreement number
     */
    @TableField("sap_initial_agreement_no")
    @ApiModelProperty(value = "SAP铺底协议号")
    private String sapInitialAgreementNo;
    /**
     * Opinion of the last approval step
     */
    @TableField("audit_opinion")
    @ApiModelProperty(value = "审批意见")
    private String auditOpinion;
    /**
     * 解铺单号
     */
    @ApiModelProperty(value = "解铺单号", position = 5)
    @TableField(value = "release_initial_no")
    private String releaseInitialNo;
    /**
     * 结算方式
     */
    @ApiModelProperty(value = "结算方式", example = "现金结算")
    @TableField(value = "settlement_method")
    @Dict(dicCode = "settlementMethod")
    private String settlementMethod;
    /**
     * 铺底类型
     */
    @ApiModelProperty(value = "铺底类型", position = 1)
    @TableField(value = "initial_type")
    private String initialType;
    /**
     * 预铺底金额
     */
    @ApiModelProperty(value = "预铺底金额", position = 2)
    @TableField(value = "forecast_initial_amount")
    private BigDecimal forecastInitialAmount;
    /**
     * 实际铺底金额
     */
    @ApiModelProperty(value = "实际铺底金额", example = "5000.00")
    @TableField(value = "laid_amount")
    private BigDecimal laidAmount;
    /**
     * 未铺住金额
     */
    @ApiModelProperty(value = "未铺住金额", example = "2000.00")
    @TableField(value = "occupied_amount")
    private BigDecimal occupiedAmount;
    /**
     * 解铺底金额
     */
    @ApiModelProperty(value = "解铺底金额", position = 5)
    @TableField(value = "release_initial_amount")
    private BigDecimal releaseInitialAmount;
    /**
     * 解铺底次数
     */
    @ApiModelProperty(value = "解铺底次数", position = 6)
    @TableField(value = "release_initial_times")
    private BigDecimal releaseInitialTimes;
    /**
     * 未解铺金额
     */
    @ApiModelProperty(value = "未解铺金额", position = 7)
    @TableField(value = "unreleased_amount")
    private BigDecimal unreleasedAmount;
    /**
     * 应付暂估金额
     */
    @ApiModelProperty(value = "应付暂估金额", position = 8)
    @TableField(value = "accounts_payable_estimate")
    private BigDecimal accountsPayableEstimate;
    /**
     * 应付账款
     */
    @ApiModelProperty(value = "应付账款", example = "3000.00")
    @TableField(value = "accounts_payable")
    private BigDecimal accountsPayable;
    /**
     * 库存成本额
     */
    @ApiModelProperty(value = "库存成本额", example = "10000.00")
    @TableField(value = "inventory_cost_amount")
    private BigDecimal inventoryCostAmount;
    /**
     * 铺底状态
     */
    @ApiModelProperty(value = "铺底状态", example = "已完成")
    @TableField(value = "initial_status")
    private String initialStatus;
    /**
     * 合同状态
     */
    @TableField("contract_status")
    @ApiModelProperty(value = "合同状态", position = 13)
    @Dict(dicCode = "srmContractStatus")
    @SrmLength(max = 100)
    private String contractStatus;
    /**
     * 审批状态
     */
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态", position = 14)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;
    /**
     * 流程id
     */
    @TableField("flow_id")
    @ApiModelProperty(value = "流程id", position = 15)
    @SrmLength(max = 50)
    private String flowId;
    /**
     * 合同层级
     */
    @TableField("contract_levels")
    @ApiModelProperty(value = "合同层级", position = 18)
    @Dict(dicCode = "srmContractLevels")
    @SrmLength(max = 100)
    private String contractLevels;
    /**
     * 主合同id
     */
    @TableField("master_contract_id")
    @ApiModelProperty(value = "主合同id", position = 16)
    @SrmLength(max = 50)
    private String masterContractId;
    /**
     * 主合同单号
     */
    @TableField("master_contract_number")
    @ApiModelProperty(value = "主合同单号", position = 17)
    @SrmLength(max = 100)
    private String masterContractNumber;
    /**
     * 主合同名称
     */
    @TableField("master_contract_name")
    @ApiModelProperty(value = "主合同名称", position = 18)
    @SrmLength(max = 100)
    private String masterContractName;
    /**
     * 价格单位
     */
    @TableField("price_unit")
    @ApiModelProperty(value = "价格单位", position = 19)
    @SrmLength(max = 100)
    private String priceUnit;
    /**
     * 币别
     */
    @TableField("currency")
    @ApiModelProperty(value = "币别", position = 20)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String currency;
    /**
     * 含税总金额
     */
    @TableField("total_tax_amount")
    @ApiModelProperty(value = "含税总金额", position = 21)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal totalTaxAmount;
    /**
     * 未税总金额
     */
    @TableField("total_net_amount")
    @ApiModelProperty(value = "未税总金额", position = 22)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal totalNetAmount;
    /**
     * 工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流
     */
    @TableField("work_flow_type")
    @ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
    @SrmLength(max = 100)
    private String workFlowType;
    /**
     * 模板id
     */
    @TableField("template_id")
    @ApiModelProperty(value = "模板id", position = 23)
    @SrmLength(max = 50)
    private String templateId;
    /**
     * 模板编号
     */
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号", position = 24)
    @SrmLength(max = 100)
    private String templateNumber;
    /**
     * 模板名称
     */
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 25)
    @SrmLength(max = 100)
    private String templateName;
    /**
     * 模板版本
     */
    @TableField("template_version")
    @ApiModelProperty(value = "模板版本", position = 26)
    @SrmLength(max = 100)
    private String templateVersion;
    /**
     * 模板账号
     */
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 50)
    private String templateAccount;
    /**
     * 合同模板编码
     */
    @TableField("contract_template_number")
    @ApiModelProperty(value = "合同模板编码", position = 27)
    @SrmLength(max = 100)
    private String contractTemplateNumber;
    /**
     * 合同模板名称
     */
    @TableField("contract_template_name")
    @ApiModelProperty(value = "合同模板名称", position = 28)
    @SrmLength(max = 100)
    private String contractTemplateName;
    /**
     * 合同模板版本
     */
    @TableField("contract_template_version")
    @ApiModelProperty(value = "合同模板版本", position = 29)
    private Integer contractTemplateVersion;
    /**
     * 供应商id
     */
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商id", position = 30)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 供应商编码
     */
    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商编码", position = 31)
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 审批意见
     */
    @TableField("audit_remark")
    @ApiModelProperty(value = "审批意见", position = 73)
    @SrmLength(max = 1000)
    private String auditRemark;
    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 32)
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 供应商地址
     */
    @TableField("supplier_address")
    @ApiModelProperty(value = "供应商地址", position = 33)
    @SrmLength(max = 100)
    private String supplierAddress;
    /**
     * 协同方式
     */
    @TableField("is_need_coordination")
    @ApiModelProperty(value = "协同方式", position = 37)
    @Dict(dicCode = "srmSupplierCoordinationWay")
    @SrmLength(max = 100)
    private String needCoordination;
    /**
     * 供应商邮件
     */
    @TableField("supplier_mail")
    @ApiModelProperty(value = "供应商邮件", position = 34)
    @SrmLength(max = 100)
    private String supplierMail;
    /**
     * 供应商电话
     */
    @TableField("supplier_phone")
    @ApiModelProperty(value = "供应商电话", position = 35)
    @SrmLength(max = 100)
    private String supplierPhone;
    /**
     * 供应商法定代表人
     */
    @TableField("supplier_legal_person")
    @ApiModelProperty(value = "供应商法定代表人", position = 36)
    @SrmLength(max = 100)
    private String supplierLegalPerson;
    /**
     * 供应商税号
     */
    @TableField("supplier_tax_number")
    @ApiModelProperty(value = "供应商税号", position = 37)
    @SrmLength(max = 100)
    private String supplierTaxNumber;
    /**
     * 供应商开户行
     */
    @TableField("supplier_bank_name")
    @ApiModelProperty(value = "供应商开户行", position = 38)
    @SrmLength(max = 100)
    private String supplierBankName;
    /**
     * 供应商银行账号
     */
    @TableField("supplier_bank_account")
    @ApiModelProperty(value = "供应商银行账号", position = 39)
    @SrmLength(max = 50)
    private String supplierBankAccount;
    /**
     * 地址
     */
    @TableField("address")
    @ApiModelProperty(value = "地址", position = 40)
    @SrmLength(max = 100)
    private String address;
    /**
     * 电话
     */
    @TableField("phone")
    @ApiModelProperty(value = "电话", position = 41)
    @SrmLength(max = 100)
    private String phone;
    /**
     * 邮件
     */
    @TableField("mail")
    @ApiModelProperty(value = "邮件", position = 42)
    @SrmLength(max = 100)
    private String mail;
    /**
     * 法定代表人
     */
    @TableField("legal_person")
    @ApiModelProperty(value = "法定代表人", position = 43)
    @SrmLength(max = 100)
    private String legalPerson;
    /**
     * 税号
     */
    @TableField("tax_number")
    @ApiModelProperty(value = "税号", position = 44)
    @SrmLength(max = 100)
    private String taxNumber;
    /**
     * 开户行
     */
    @TableField("bank_name")
    @ApiModelProperty(value = "开户行", position = 45)
    @SrmLength(max = 100)
    private String bankName;
    /**
     * 银行账号
     */
    @TableField("bank_account")
    @ApiModelProperty(value = "银行账号", position = 46)
    @SrmLength(max = 50)
    private String bankAccount;
    /**
     * 采购组
     */
    @TableField("purchase_group")
    @ApiModelProperty(value = "采购组", position = 47)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;
    /**
     * 采购组名称
     */
    @TableField("purchase_group_name")
    @ApiModelProperty(value = "采购组名称", position = 48)
    @SrmLength(max = 100)
    private String purchaseGroupName;
    /**
     * 采购组织
     */
    @TableField("purchase_org")
    @ApiModelProperty(value = "采购组织", position = 49)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**
     * 采购组织名称
     */
    @TableField("purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 50)
    @SrmLength(max = 100)
    private String purchaseOrgName;
    /**
     * 公司代码
     */
    @TableField("company")
    @ApiModelProperty(value = "公司代码", position = 51)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;
    /**
     * 公司名称
     */
    @TableField("company_name")
    @ApiModelProperty(value = "公司名称", position = 52)
    @SrmLength(max = 100)
    private String companyName;
    /**
     * 是否电子签章
     */
    @TableField("is_sign")
    @ApiModelProperty(value = "是否电子签章", position = 57)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String sign;
    /**
     * 电子签章类型
     */
    @TableField("sign_type")
    @ApiModelProperty(value = "电子签章类型", position = 57)
    @SrmLength(max = 100)
    private String signType;
    /**
     * 是否发起签署
     */
    @TableField("is_start_sign")
    @ApiModelProperty(value = "是否发起签署", position = 52)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String startSign;
    /**
     * 签署状态
     */
    @TableField("is_end_sign")
    @ApiModelProperty(value = "签署状态", position = 52)
    @Dict(dicCode = "srmEsignStatus")
    @SrmLength(max = 100)
    private String endSign;
    /**
     * 目标值类型
     */
    @TableField("target_type")
    @ApiModelProperty(value = "目标值类型", position = 60)
    @Dict(dicCode = "srmContractTargetType")
    @SrmLength(max = 100)
    private String targetType;
    /**
     * 目标值
     */
    @TableField("target_quantity")
    @ApiModelProperty(value = "目标值", position = 60)
    @SrmLength(max = 100)
    private String targetQuantity;
    /**
     * 目标值
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "目标值", position = 60)
    @SrmLength(max = 100)
    private String targetQuantityAlready;
    /**
     * 采购负责人
     */
    @TableField("purchase_principal")
    @ApiModelProperty(value = "采购负责人", position = 53)
    @SrmLength(max = 100)
    private String purchasePrincipal;
    /**
     * 销售负责人
     */
    @TableField("sale_principal")
    @ApiModelProperty(value = "销售负责人", position = 54)
    @SrmLength(max = 100)
    private String salePrincipal;
    /**
     * 采购备注
     */
    @TableField("purchase_remark")
    @ApiModelProperty(value = "采购备注", position = 55)
    @SrmLength(max = 1000)
    private String purchaseRemark;
    /**
     * 销售备注
     */
    @TableField("sale_remark")
    @ApiModelProperty(value = "销售备注", position = 56)
    @SrmLength(max = 1000)
    private String saleRemark;
    /**
     * 是否文件下载水印
     */
    @TableField("is_water_mark")
    @ApiModelProperty(value = "是否文件下载水印", position = 56)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String waterMark;
    /**
     * 水印内容
     */
    @TableField("water_mark_comment")
    @ApiModelProperty(value = "水印内容", position = 56)
    @SrmLength(max = 100)
    private String waterMarkComment;
    /**
     * 是否显示标的
     */
    @TableField("is_show_item")
    @ApiModelProperty(value = "是否显示标的", position = 65)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String showItem;
    /**
     * 是否合同行自定义1
     */
    @TableField("is_show_custom_1")
    @ApiModelProperty(value = "是否合同行自定义1", position = 65)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String showCustom1;
    /**
     * 是否合同行自定义2
     */
    @TableField("is_show_custom_2")
    @ApiModelProperty(value = "合同行自定义1", position = 66)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String showCustom2;
    /**
     * 是否合同行自定义3
     */
    @TableField("is_show_custom_3")
    @ApiModelProperty(value = "合同行自定义1", position = 67)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String showCustom3;
    /**
     * 是否合同行自定义4
     */
    @TableField("is_show_custom_4")
    @ApiModelProperty(value = "合同行自定义1", position = 68)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String showCustom4;
    /**
     * 是否合同行自定义5
     */
    @TableField("is_show_custom_5")
    @ApiModelProperty(value = "合同行自定义1", position = 69)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String showCustom5;
    /**
     * 联查id
     */
    @TableField("document_id")
    @ApiModelProperty(value = "联查id", position = 6)
    private String documentId;
    /**
     * 父节点ID
     */
    @TableField("document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
    private String documentParentId;
    /**
     * fbk1
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 57)
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 58)
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 59)
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 60)
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 61)
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 62)
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 63)
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 64)
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 65)
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 66)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * fbk11
     */
    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11", position = 67)
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * fbk12
     */
    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12", position = 68)
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * fbk13
     */
    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13", position = 69)
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * fbk14
     */
    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14", position = 70)
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * fbk15
     */
    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15", position = 71)
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * fbk16
     */
    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16", position = 72)
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * fbk17
     */
    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17", position = 73)
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * fbk18
     */
    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18", position = 74)
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * fbk19
     */
    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19", position = 75)
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * fbk20
     */
    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20", position = 76)
    @SrmLength(max = 100)
    private String fbk20;
    /**
     * 扩展字段
     */
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 77)
    private String extendField;
    /**
     * 履约方ELS账号
     */
    @ApiModelProperty(value = "履约方ELS账号", position = 100)
    @TableField("performing_party_els_account")
    @SrmLength(max = 50)
    private String performingPartyElsAccount;

    /**
     * 履约方编码
     */
    @ApiModelProperty(value = "履约方编码", position = 101)
    @TableField("performing_party_code")
    @SrmLength(max = 100)
    private String performingPartyCode;

    /**
     * 履约方名称
     */
    @ApiModelProperty(value = "履约方名称", position = 102)
    @TableField("performing_party_name")
    @SrmLength(max = 100)
    private String performingPartyName;

    /**
     * 履约方地址
     */
    @ApiModelProperty(value = "履约方地址", position = 103)
    @TableField("performing_party_address")
    @SrmLength(max = 100)
    private String performingPartyAddress;

    /**
     * 履约方邮件
     */
    @ApiModelProperty(value = "履约方邮件", position = 104)
    @TableField("performing_party_mail")
    @SrmLength(max = 100)
    private String performingPartyMail;

    /**
     * 履约方联系电话
     */
    @ApiModelProperty(value = "履约方联系电话", position = 105)
    @TableField("performing_party_phone")
    @SrmLength(max = 100)
    private String performingPartyPhone;

    /**
     * 开票方Els账号
     */
    @ApiModelProperty(value = "开票方Els账号", position = 106)
    @TableField("invoiced_els_account")
    @SrmLength(max = 50)
    private String invoicedElsAccount;

    /**
     * 开票方ERP编码
     */
    @ApiModelProperty(value = "开票方ERP编码", position = 107)
    @TableField("invoiced_erp_code")
    @SrmLength(max = 100)
    private String invoicedErpCode;

    /**
     * 开票方名称
     */
    @ApiModelProperty(value = "开票方名称", position = 108)
    @TableField("invoiced_name")
    @SrmLength(max = 100)
    private String invoicedName;

    /**
     * 开票方税号
     */
    @ApiModelProperty(value = "开票方税号", position = 109)
    @TableField("invoiced_tax_number")
    @SrmLength(max = 100)
    private String invoicedTaxNumber;

    /**
     * 开票方电话
     */
    @ApiModelProperty(value = "开票方电话", position = 110)
    @TableField("invoiced_phone")
    @SrmLength(max = 100)
    private String invoicedPhone;

    /**
     * 开票方地址
     */
    @ApiModelProperty(value = "开票方地址", position = 111)
    @TableField("invoiced_address")
    @SrmLength(max = 100)
    private String invoicedAddress;

    /**
     * 开票方银行开户行
     */
    @ApiModelProperty(value = "开票方银行开户行", position = 112)
    @TableField("invoiced_bank_name")
    @SrmLength(max = 100)
    private String invoicedBankName;

    /**
     * 开票方银行账号
     */
    @ApiModelProperty(value = "开票方银行账号", position = 113)
    @TableField("invoiced_bank_account")
    @SrmLength(max = 50)
    private String invoicedBankAccount;

    /**
     * 复核员
     */
    @ApiModelProperty(value = "复核员", position = 114)
    @TableField("reviewer")
    @SrmLength(max = 100)
    private String reviewer;

    /**
     * 开票员
     */
    @ApiModelProperty(value = "开票员", position = 115)
    @TableField("billing_clerk")
    @SrmLength(max = 100)
    private String billingClerk;


    /**
     * 收款方ELS账号
     */
    @ApiModelProperty(value = "收款方ELS账号", position = 116)
    @TableField("payee_els_account")
    @SrmLength(max = 50)
    private String payeeElsAccount;

    /**
     * 收款方ERP编码
     */
    @ApiModelProperty(value = "收款方ERP编码", position = 117)
    @TableField("payee_erp_code")
    @SrmLength(max = 100)
    private String payeeErpCode;

    /**
     * 收款方名称
     */
    @ApiModelProperty(value = "收款方名称", position = 118)
    @TableField("payee_name")
    @SrmLength(max = 100)
    private String payeeName;

    /**
     * 收款方地址
     */
    @ApiModelProperty(value = "收款方地址", position = 119)
    @TableField("payee_address")
    @SrmLength(max = 100)
    private String payeeAddress;

    /**
     * 收款方邮件
     */
    @ApiModelProperty(value = "收款方邮件", position = 120)
    @TableField("payee_mail")
    @SrmLength(max = 100)
    private String payeeMail;

    /**
     * 收款方联系电话
     */
    @ApiModelProperty(value = "收款方联系电话", position = 121)
    @TableField("payee_phone")
    @SrmLength(max = 100)
    private String payeePhone;

    /**
     * 收款方银行开户行
     */
    @ApiModelProperty(value = "收款方银行开户行", position = 122)
    @TableField("payee_bank_name")
    @SrmLength(max = 100)
    private String payeeBankName;

    /**
     * 收款方银行账号
     */
    @ApiModelProperty(value = "收款方银行账号", position = 123)
    @TableField("payee_bank_account")
    @SrmLength(max = 50)
    private String payeeBankAccount;

    /**
     * 收款人
     */
    @ApiModelProperty(value = "收款人", position = 124)
    @TableField("payee")
    @SrmLength(max = 100)
    private String payee;

    /**
     * 付款方式
     */
    @ApiModelProperty(value = "付款方式", position = 125)
    @TableField("payment_type")
    @SrmLength(max = 100)
    private String paymentType;

    /**
     * 付款条件
     */
    @ApiModelProperty(value = "付款条件", position = 126)
    @TableField("payment_condition")
    @SrmLength(max = 100)
    private String paymentCondition;

    /**
     * 合同退回备注
     */
    @TableField("refund_remark")
    @ApiModelProperty(value = "合同退回备注", position = 78)
    @SrmLength(max = 1000)
    private String refundRemark;

    /**
     * 补录标识
     */
    @ApiModelProperty(value = "补录标识", position = 127)
    @TableField("supplement")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String supplement;
    /**
     * 招标分包ID
     */
    @TableField("subpackage_id")
    @ApiModelProperty(value = "招标分包ID", position = 78)
    @SrmLength(max = 50)
    private String subpackageId;

    /**
     * 产品类型标识符
     */
    @ApiModelProperty(value = "产品类型标识符", position = 135)
    @TableField("flag")
    private String flag;

    /**
     * 总监标识符
     */
    @ApiModelProperty(value = "总监标识符", position = 136)
    @TableField("identifier")
    private String identifier;

    /**
     * 经办人标识符
     */
    @ApiModelProperty(value = "经办人标识符", position = 137)
    @TableField("manager_flag")
    private String managerFlag;

    /**
     * 表头是否展示
     */
    @TableField(exist = false)
    private boolean headShow = false;

    /**
     * 行是否展示
     */
    @TableField(exist = false)
    private boolean itemShow = false;

    /**
     * 计划是否展示
     */
    @TableField(exist = false)
    private boolean planShow = false;

    /**
     * Returns true only when contractType is exactly "2" or "frameworkAgreement". The comparison
     * is case-sensitive and takes no trimming, so " 2" or "FrameworkAgreement" return false. A
     * null contractType also returns false and does not throw, because the literals are the
     * receivers of equals. The result depends on no other field, so callers get the same answer
     * however the amount fields are set.
     */
    public boolean checkRequestAmount() {
        // The two checks are evaluated left to right and stop at the first match. For contractType
        // "frameworkAgreement", the "2" test fails, the second test matches, and the method
        // returns true. For "1", both tests fail and it returns false. Jackson only treats methods
        // named get or is as properties, so this method does not become a JSON property of the
        // entity.
        return "2".equals(contractType) || "frameworkAgreement".equals(contractType);
    }
    /**
     * 业务类型 (4: the contract is closed when it is pushed in)
     */
    @TableField("business_type")
    @ApiModelProperty(value = "业务类型")
    @Dict(dicCode = "contractBusinessType")
    private String businessType;

}
