/*
 * Carries one supplier's organization-level settings as a Lombok data class on top of BaseEntity,
 * with setters that return this so they can be chained. Each field is bound to a table column
 * through @TableField, which is how the Java name accessed maps to is_access, and most fields also
 * carry an @SrmLength maximum. Some @Dict entries only name a dictionary code. Others hold a
 * condition on purchase_organization_info whose ${...} placeholder names a field of this class,
 * plus concat(org_code,'_',org_name) as the text. Date fields read and write JSON as yyyy-MM-dd in
 * GMT+8, and @DateTimeFormat uses the same pattern when Spring binds request values.
 */
package com.selbelor.modules.extend.api.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 *
 * @Description: 供应商组织信息扩展
 *
 */
@Data
@Accessors(chain = true)
public class SupplierOrgInfoExtDTO extends BaseEntity {
    /**
     * Java serialization compares this value when it reads back a stored instance. Keep it at 1L
     * across field changes unless old serialized copies should be rejected, because a different
     * value makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商主数据对应id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "供应商主数据对应id",position = 2)
    @SrmLength(max = 50)
    private java.lang.String headId;

    /**
     * 采购ELS账号
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "采购ELS账号",position = 3)
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;

    /**
     * 组织UUid
     */
    @TableField(value = "org_id")
    @ApiModelProperty(value = "组织UUid ",position = 3)
    @SrmLength(max = 50)
    private java.lang.String orgId;

    /**
     * 组织类别编码
     */
    @TableField(value = "org_category_id")
    @ApiModelProperty(value = "组织类别编码 ",position = 4)
    @SrmLength(max = 50)
    private java.lang.String orgCategoryId;

    /**
     * 组织类别描述
     */
    @TableField(value = "org_category_desc")
    @ApiModelProperty(value = "组织类别描述 ",position = 5)
    @SrmLength(max = 1000)
    private java.lang.String orgCategoryDesc;

    /**
     * 组织编码
     */
    @TableField(value = "org_code")
    @ApiModelProperty(value = "组织编码 ",position = 6)
    @Dict(dicCode = "org_code = '${orgCode}' and org_category_code = 'purchaseOrganization'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private java.lang.String orgCode;

    /**
     * 组织描述
     */
    @TableField(value = "org_desc")
    @ApiModelProperty(value = "组织描述 ",position = 7)
    @SrmLength(max = 1000)
    private java.lang.String orgDesc;

    /**
     * 地址编码
     */
    @TableField(value = "addr_id")
    @ApiModelProperty(value = "地址编码 ",position = 8)
    @SrmLength(max = 50)
    private java.lang.String addrId;

    /**
     * 地址描述
     */
    @TableField(value = "addr_desc")
    @ApiModelProperty(value = "地址描述 ",position = 9)
    @SrmLength(max = 1000)
    private java.lang.String addrDesc;

    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注 ",position = 10)
    @SrmLength(max = 1000)
    private java.lang.String remark;

    /**
     * 付款条件代码
     */
    @TableField(value = "pay_condition_code")
    @ApiModelProperty(value = "付款条件代码 ",position = 11)
    @Dict(dicCode = "paymentTerm")
    @SrmLength(max = 100)
    private java.lang.String payConditionCode;

    /**
     * 付款方式
     */
    @TableField(value = "payment_method")
    @ApiModelProperty(value = "付款方式 ",position = 12)
    @Dict(dicCode = "paymentMethod")
    @SrmLength(max = 100)
    private java.lang.String paymentMethod;

    /**
     * 状态  0-正常，1-冻结
     */
    @TableField(value = "frozen_flag")
    @ApiModelProperty(value = "状态 0-正常，1-冻结",position = 13)
    @Dict(dicCode="suppierFreezeStatus")
    @SrmLength(max = 100)
    private java.lang.String frozenFlag;

    /**
     * 冻结功能 采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）
     */
    @TableField(value = "frozen_function")
    @ApiModelProperty(value = "冻结功能 采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）",position = 14)
    @Dict(dicCode = "srmFreezeFunction")
    @SrmLength(max = 100)
    private java.lang.String frozenFunction;

    /**
     * 总帐中的统驭科目
     */
    @TableField(value = "ledger_subject")
    @ApiModelProperty(value = "总帐中的统驭科目 ",position = 15)
    @SrmLength(max = 100)
    private java.lang.String ledgerSubject;

    /**
     * 将要考虑的支付方法的清单
     */
    @TableField(value = "payment_list")
    @ApiModelProperty(value = "将要考虑的支付方法的清单 ",position = 16)
    @SrmLength(max = 100)
    private java.lang.String paymentList;

    /**
     * 采购组
     */
    @TableField(value = "procurement_section")
    @ApiModelProperty(value = "采购组 ",position = 17)
    @Dict(dicCode = "org_code = '${procurementSection}' and org_category_code = 'purchaseGroup'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private java.lang.String procurementSection;

    /**
     * 采购组名称
     */
    @TableField(value = "procurement_section_name")
    @ApiModelProperty(value = "采购组名称 ",position = 18)
    @SrmLength(max = 100)
    private java.lang.String procurementSectionName;

    /**
     * 负责人
     */
    @TableField(value = "principal")
    @ApiModelProperty(value = "负责人 ",position = 19)
    @SrmLength(max = 100)
    private java.lang.String principal;

    /**
     * 数据来源
     */
    @TableField(value = "data_source")
    @ApiModelProperty(value = "数据来源 ",position = 20)
    @SrmLength(max = 100)
    private java.lang.String dataSource;

    /**
     * 组织全称
     */
    @TableField(value = "org_full_desc")
    @ApiModelProperty(value = "组织全称 ",position = 21)
    @SrmLength(max = 1000)
    private java.lang.String orgFullDesc;

    /**
     * 组织英文名称
     */
    @TableField(value = "org_en_desc")
    @ApiModelProperty(value = "组织英文名称 ",position = 22)
    @SrmLength(max = 1000)
    private java.lang.String orgEnDesc;

    /**
     * 收货员
     */
    @TableField(value = "receive_clerk")
    @ApiModelProperty(value = "收货员 ",position = 23)
    @SrmLength(max = 100)
    private java.lang.String receiveClerk;

    /**
     * 备用字段
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段 ",position = 24)
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**
     * 备用字段
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段 ",position = 25)
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**
     * 备用字段
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段 ",position = 26)
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    /**
     * 备用字段
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段 ",position = 27)
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**
     * 备用字段
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段 ",position = 28)
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**
     * 备用字段
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段 ",position = 29)
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    /**
     * 备用字段
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段 ",position = 30)
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    /**
     * 备用字段
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段 ",position = 31)
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    /**
     * 备用字段
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段 ",position = 32)
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    /**
     * 备用字段
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段 ",position = 33)
    @SrmLength(max = 100)
    private java.lang.String fbk10;

    /**
     * 备用字段
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段 ",position = 34)
    @SrmLength(max = 100)
    private java.lang.String fbk11;

    /**
     * 备用字段
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段 ",position = 35)
    @SrmLength(max = 100)
    private java.lang.String fbk12;

    /**
     * 备用字段
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段 ",position = 36)
    @SrmLength(max = 100)
    private java.lang.String fbk13;

    /**
     * 备用字段
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段 ",position = 37)
    @SrmLength(max = 100)
    private java.lang.String fbk14;

    /**
     * 备用字段
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段 ",position = 38)
    @SrmLength(max = 100)
    private java.lang.String fbk15;

    /**
     * 备用字段
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段 ",position = 39)
    @SrmLength(max = 100)
    private java.lang.String fbk16;

    /**
     * 备用字段
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段 ",position = 40)
    @SrmLength(max = 100)
    private java.lang.String fbk17;

    /**
     * 备用字段
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段 ",position = 41)
    @SrmLength(max = 100)
    private java.lang.String fbk18;

    /**
     * 备用字段
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段 ",position = 42)
    @SrmLength(max = 100)
    private java.lang.String fbk19;

    /**
     * 备用字段
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段 ",position = 43)
    @SrmLength(max = 100)
    private java.lang.String fbk20;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段 ",position = 44)
    private java.lang.Object extendFields;

    /**
     * 币别
     */
    @TableField(value = "currency")
    @ApiModelProperty(value = "币别",position = 45)
    @Dict(dicCode = "currencyInvoice")
    @SrmLength(max = 100)
    private String currency;

    /**
     * 税码
     */
    @TableField(value = "tax_code")
    @ApiModelProperty(value = "税码",position = 46)
    @SrmLength(max = 100)
    private String taxCode;

    /**
     * 付款条件描述
     */
    @TableField(value = "payment_clause_desc")
    @ApiModelProperty(value = "付款条件描述",position = 47)
    @SrmLength(max = 1000)
    private String paymentClauseDesc;

    /**
     * 公司代码
     */
    @TableField(value = "company_code")
    @ApiModelProperty(value = "公司代码",position = 48)
    @Dict(dicCode = "org_code = '${companyCode}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String companyCode;

    /**
     * SRM准入方式(准入方式：验厂，样品等)
     */
    @TableField(value = "regulation_type")
    @ApiModelProperty(value = "SRM准入方式(准入方式：验厂，样品等)",position = 49)
    @Dict(dicCode = "srmAccessMethod")
    @SrmLength(max = 100)
    private String regulationType;

    /**
     * 是否准入数据
     */
    @TableField(value = "is_access")
    @ApiModelProperty(value = "是否准入数据",position = 49)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String accessed;

    /**
     * 准入品类
     */
    @TableField(value = "access_category")
    @ApiModelProperty(value = "准入品类",position = 50)
    @SrmLength(max = 100)
    private String accessCategory;

    /**
     * 往来单位性质
     */
    @ApiModelProperty(value = "往来单位性质",position = 58)
    @TableField(value = "business_nature")
    @SrmLength(max = 32)
    private String businessNature;

    /**
     * 往来单位助记码
     */
    @ApiModelProperty(value = "往来单位助记码",position = 59)
    @TableField(value = "shorthand_code")
    @SrmLength(max = 32)
    private String shorthandCode;

    /**
     * 往来单位类型
     */
    @ApiModelProperty(value = "往来单位类型",position = 60)
    @TableField(value = "business_type")
    @SrmLength(max = 32)
    private String businessType;

    /**
     * 经营方式/机构等级
     */
    @ApiModelProperty(value = "经营方式/机构等级",position = 61)
    @TableField(value = "operation_type")
    @SrmLength(max = 32)
    private String operationType;

    /**
     * 销售样单
     */
    @ApiModelProperty(value = "销售样单", position = 62)
    @TableField("sale_sample_order_status")
    @SrmLength(max = 32)
    private String saleSampleOrderStatus;

    /**
     * 付款帐期
     */
    @ApiModelProperty(value = "付款帐期",position = 63)
    @TableField(value = "payment_period")
    @SrmLength(max = 32)
    private String paymentPeriod;

    /**
     * 是否控制委托范围
     */
    @ApiModelProperty(value = "是否控制委托范围",position = 65)
    @TableField(value = "control_delegation_scope")
    @SrmLength(max = 32)
    private String controlDelegationScope;

    /**
     * 是否控制GMP
     */
    @ApiModelProperty(value = "是否控制GMP",position = 66)
    @TableField(value = "control_gmp")
    @SrmLength(max = 32)
    private String controlGmp;

    /**
     * 是否控制合同
     */
    @ApiModelProperty(value = "是否控制合同",position = 67)
    @TableField(value = "control_contract")
    @SrmLength(max = 32)
    private String controlContract;

    /**
     * 是否控制经营范围
     */
    @ApiModelProperty(value = "是否控制经营范围",position = 68)
    @TableField(value = "control_operate_scope")
    @SrmLength(max = 2)
    private String controlOperateScope;

    /**
     * 药品档案编号
     */
    @ApiModelProperty(value = "药品档案编号",position = 69)
    @TableField(value = "drug_dossier_number")
    @SrmLength(max = 32)
    private String drugDossierNumber;

    /**
     * 非药品档案编号
     */
    @ApiModelProperty(value = "非药品档案编号",position = 70)
    @TableField(value = "non_drug_dossier_number")
    @SrmLength(max = 32)
    private String nonDrugDossierNumber;

    /**
     * 档案号生成日期
     */
    @ApiModelProperty(value = "档案号生成日期",position = 71)
    @TableField(value = "dossier_time")
    @SrmLength(max = 16)
    private String dossierTime;

    /**
     * 纳税类型
     */
    @ApiModelProperty(value = "纳税类型",position = 72)
    @TableField(value = "tax_type")
    @SrmLength(max = 32)
    private String taxType;

    /**
     * 我方采购员
     */
    @ApiModelProperty(value = "我方采购员",position = 73)
    @TableField(value = "purchase_person")
    @SrmLength(max = 32)
    private String purchasePerson;

    /**
     * 销售政策
     */
    @ApiModelProperty(value = "销售政策",position = 74)
    @TableField(value = "sale_policy")
    @SrmLength(max = 32)
    private String salePolicy;

    /**
     * 外部标识
     */
    @ApiModelProperty(value = "外部标识",position = 75)
    @TableField(value = "external_no")
    @SrmLength(max = 32)
    private String externalNo;

    /**
     * 资信额度
     */
    @ApiModelProperty(value = "资信额度",position = 76)
    @TableField(value = "credit_limit")
    @SrmLength(max = 32)
    private String creditLimit;

    /**
     * 应收账期
     */
    @ApiModelProperty(value = "应收账期",position = 77)
    @TableField(value = "payment_days")
    @SrmLength(max = 32)
    private String paymentDays;

    /**
     * 临时资信额度
     */
    @ApiModelProperty(value = "临时资信额度",position = 78)
    @TableField(value = "temporary_credit_limit")
    @SrmLength(max = 32)
    private String temporaryCreditLimit;

    /**
     * 临时应收账期
     */
    @ApiModelProperty(value = "临时应收账期",position = 79)
    @TableField(value = "temporary_payment_days")
    @SrmLength(max = 32)
    private String temporaryPaymentDays;

    /**
     * 临时资信开始日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "临时资信开始日期",position = 80)
    @TableField(value = "temporary_begin_time")
    private Date temporaryBeginTime;

    /**
     * 临时资信结束日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "临时资信结束日期",position = 81)
    @TableField(value = "temporary_end_time")
    private Date temporaryEndTime;

    /**
     * 信用等级
     */
    @ApiModelProperty(value = "信用等级",position = 82)
    @TableField(value = "credit_level")
    @SrmLength(max = 32)
    private String creditLevel;

    /**
     * 首次业务时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "首次业务时间",position = 83)
    @TableField(value = "first_business_time")
    private Date firstBusinessTime;

    /**
     * 末次业务时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "末次业务时间",position = 84)
    @TableField(value = "last_business_time")
    private Date lastBusinessTime;

    /**
     * 不良记录
     */
    @ApiModelProperty(value = "不良记录",position = 85)
    @TableField(value = "bad_records")
    @SrmLength(max = 32)
    private String badRecords;

    /**
     * 发票返点
     */
    @ApiModelProperty(value = "发票返点",position = 86)
    @TableField(value = "invoice_rebate")
    @SrmLength(max = 32)
    private String invoiceRebate;

    /**
     * 返点比率2
     */
    @ApiModelProperty(value = "返点比率2",position = 87)
    @TableField(value = "rebate_ratio")
    @SrmLength(max = 32)
    private String rebateRatio;

    /**
     * 覆盖区域
     */
    @ApiModelProperty(value = "覆盖区域",position = 88)
    @TableField(value = "coverage")
    @SrmLength(max = 32)
    private String coverage;

    /**
     * 单位监管码
     */
    @ApiModelProperty(value = "单位监管码",position = 89)
    @TableField(value = "supervision_code")
    @SrmLength(max = 32)
    private String supervisionCode;

    /**
     * 订单有效天数
     */
    @ApiModelProperty(value = "订单有效天数",position = 90)
    @TableField(value = "order_validity_days")
    @SrmLength(max = 32)
    private String orderValidityDays;

    /**
     * 应收应付类型
     */
    @ApiModelProperty(value = "应收应付类型",position = 91)
    @TableField(value = "payment_type")
    @SrmLength(max = 32)
    private String paymentType;

    /**
     * 临时授权日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "临时授权日期",position = 92)
    @TableField(value = "temporary_authorization_date")
    private Date temporaryAuthorizationDate;

    /**
     * 可混批
     */
    @ApiModelProperty(value = "可混批",position = 93)
    @TableField(value = "mixable_batch")
    @SrmLength(max = 32)
    private String mixableBatch;

    /**
     * 可老批
     */
    @ApiModelProperty(value = "可老批",position = 94)
    @TableField(value = "old_batch")
    @SrmLength(max = 32)
    private String oldBatch;

    /**
     * 按批号开票
     */
    @ApiModelProperty(value = "按批号开票",position = 95)
    @TableField(value = "invoice_by_batch")
    @SrmLength(max = 32)
    private String invoiceByBatch;

    /**
     * 是否控制信用
     */
    @ApiModelProperty(value = "是否控制信用",position = 97)
    @TableField(value = "control_credit")
    @SrmLength(max = 32)
    private String controlCredit;
    /**
     * 两票制供应商类型
     */
    @ApiModelProperty(value = "两票制供应商类型",position = 98)
    @TableField(value = "two_ticket_supplier_type")
    @SrmLength(max = 32)
    private String twoTicketSupplierType;
    /**
     * 两票制客户类型
     */
    @ApiModelProperty(value = "两票制客户类型",position = 99)
    @TableField(value = "two_ticket_system_customer_type")
    @SrmLength(max = 32)
    private String twoTicketSystemCustomerType;
    /**
     * 是否进货审批
     */
    @ApiModelProperty(value = "是否进货审批",position = 100)
    @TableField(value = "purchase_approval")
    @SrmLength(max = 32)
    private String purchaseApproval;
    /**
     * 执照年审
     */
    @ApiModelProperty(value = "执照年审",position = 101)
    @TableField(value = "annual_license_review")
    @SrmLength(max = 32)
    private String annualLicenseReview;

    /**
     * 协议在途天数
     */
    @ApiModelProperty(value = "协议在途天数",position = 102)
    @TableField("agreement_transit_days")
    private Integer agreementTransitDays;

    /**
     * 协议在途天数违约金
     */
    @ApiModelProperty(value = "协议在途天数违约金",position = 103)
    @TableField("agreement_penalty")
    private Integer agreementPenalty;

    /**
     * 月底近效期退货
     */
    @ApiModelProperty(value = "月底近效期退货",position = 104)
    @TableField("jx_th_flag")
    @SrmLength(max = 32)
    private String jxThFlag;

    /**
     * 月底退货近效期天数
     */
    @ApiModelProperty(value = "月底退货近效期天数",position = 105)
    @TableField("jx_th")
    private Integer jxTh;

    /**
     * 月底退货最低期天数
     */
    @ApiModelProperty(value = "月底退货最低期天数",position = 106)
    @TableField("jx_thless")
    private Integer jxThless;

    /**
     * 退货方式
     */
    @ApiModelProperty(value = "退货方式",position = 107)
    @TableField("return_method")
    @SrmLength(max = 32)
    private String returnMethod;

    /**
     * 供应商入驻码
     */
    @ApiModelProperty(value = "供应商入驻码",position = 108)
    @TableField("supplier_entry_code")
    @SrmLength(max = 32)
    private String supplierEntryCode;

    /**
     * 供应商监管码
     */
    @ApiModelProperty(value = "供应商监管码",position = 109)
    @TableField("supplier_supervision_code")
    @SrmLength(max = 32)
    private String supplierSupervisionCode;

    /**
     * 财务编码
     */
    @ApiModelProperty(value = "财务编码",position = 110)
    @TableField("finance_no")
    @SrmLength(max = 32)
    private String financeNo;

    /**
     * 预付款退换货算法类型
     */
    @ApiModelProperty(value = "预付款退换货算法类型",position = 110)
    @TableField("prepayment_return_algorithm_type")
    @SrmLength(max = 32)
    private String prepaymentReturnAlgorithmType;
}
