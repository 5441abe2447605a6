/*
 * Holds one supplier row that combines master data, a main contact (con_ columns), an admission
 * application (sah_ columns) and document checks (sv_ columns), each field tied to its column by
 * MyBatis-Plus @TableField and described for Swagger by @ApiModelProperty. Lombok @Data generates
 * accessors for every field except those with a hand-written getter at the end; those getters pass
 * the stored value through formatString, so callers get "" instead of null and multi-line text
 * flattened to one line. Many fields carry @Dict codes that pair the stored code with a dictionary
 * or with rows of purchase_organization_info. Date fields are written by Jackson in GMT+8.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;
import java.math.BigDecimal;
import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import cn.hutool.core.util.StrUtil;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value="supplier_master_data供应商基本信息对象", description="供应商基本信息")
public class SupplierRecordReportInfo extends BaseEntity implements Serializable {
    /**
     * Kept at 1; changing it makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Static, so neither MyBatis-Plus nor Jackson treats it as a property; the string matches the
     * column prefix of the admission fields further down, such as sah_access_number and
     * sah_audit_status.
     */
    private static final String prefix = "sah_";

    /**
     * Matches the con_ column prefix of the contact fields conPosition, conName, conTelphone and
     * conEmail.
     */
    private static final String SUPPLIER_CONTACT_PREFIX = "con_";

    /**
     * Matches the sv_ column prefix of the document-check fields at the end of the class,
     * svBusinessLicense through svProjectCase.
     */
    private static final String SUPPLIER_ACCESS_PREFIX = "sv_";

    /**
     * 业务账号
     */
    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;
    /**
     * toElsAccount
     */
    @TableField("to_els_account")
    @ApiModelProperty(value = "toElsAccount")
    @KeyWord
    @SrmLength(max = 20)
    private String toElsAccount;
    /**
     * 采购方公司名
     */
    @TableField("purchase_name")
    @ApiModelProperty(value = "采购方公司名")
    @KeyWord
    @SrmLength(max = 100)
    private String purchaseName;
    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称")
    @KeyWord
    @SrmLength(max = 40)
    private String supplierName;

    /**
     * 供应商ERP编码
     */
    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商ERP编码")
    @KeyWord
    @SrmLength(max = 20)
    private String supplierCode;

    /**
     * 供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商
     */
    @TableField("supplier_status")
    @ApiModelProperty(value = "供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商")
    @Dict(dicCode = "srmSupplierStatus")
    @SrmLength(max = 20)
    private String supplierStatus;

    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * 流程id
     */
    @TableField("flow_id")
    @ApiModelProperty(value = "流程id")
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 来源类型：0：公开注册、1：邀请注册、2：采购代注册
     */
    @TableField("source_type")
    @ApiModelProperty(value = "来源类型：0：公开注册、1：邀请注册、2：采购代注册")
    @Dict(dicCode = "srmSupplierSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * 供应商类型
     */
    @TableField("supplier_type")
    @ApiModelProperty(value = "供应商类型")
    @SrmLength(max = 100)
    private String supplierType;

    /**
     * 供应商级别ABCD
     */
    @TableField("supplier_level")
    @ApiModelProperty(value = "供应商级别ABCD")
    @SrmLength(max = 100)
    private String supplierLevel;

    /**
     * 绩效评级ABCD
     */
    @TableField("performance_level")
    @ApiModelProperty(value = "绩效评级ABCD")
    @Dict(dicCode = "performanceLevel")
    @SrmLength(max = 100)
    private String performanceLevel;

    /**
     * 币别
     */
    @TableField("currency")
    @ApiModelProperty(value = "币别")
    @Dict(dicCode = "currencyInvoice")
    @SrmLength(max = 100)
    private String currency;

    /**
     * 税码
     */
    @TableField("tax_code")
    @ApiModelProperty(value = "税码")
    @SrmLength(max = 20)
    private String taxCode;

    /**
     * 账户组
     */
    @TableField("account_group")
    @ApiModelProperty(value = "账户组")
    @Dict(dicCode = "srmAccountGroup")
    @SrmLength(max = 4)
    private String accountGroup;

    /**
     * 付款条件
     */
    @TableField("payment_clause")
    @ApiModelProperty(value = "付款条件")
    @SrmLength(max = 20)
    @Dict(dicCode = "paymentTerm")
    private String paymentClause;
    /**
     * 付款条件描述
     */
    @TableField("payment_clause_desc")
    @ApiModelProperty(value = "付款条件描述")
    @SrmLength(max = 200)
    @Dict(dicCode = "paymentTerm")
    private String paymentClauseDesc;
    /**
     * 客户指定
     */
    @TableField("client")
    @ApiModelProperty(value = "客户指定")
    @Dict(dicCode = "yn")
    private String client;
    /**
     * 授权代理品牌
     */
    @TableField("authorized_brand")
    @ApiModelProperty(value = "授权代理品牌")
    @SrmLength(max = 100)
    private String authorizedBrand;

    /**
     * 准入品类
     */
    @TableField("access_category")
    @ApiModelProperty(value = "准入品类")
    private String accessCategory;

    /**
     * 状态
     */
    @TableField("status")
    @ApiModelProperty(value = "状态")
    @Dict(dicCode = "suppierFreezeStatus")
    @SrmLength(max = 20)
    private String status;

    /**
     * 供应商组，采购组
     */
    @TableField("supplier_group")
    @ApiModelProperty(value = "供应商组，采购组")
    @Dict(dicCode = "org_code = '${supplierGroup}' and org_category_code = 'purchaseGroup'",
            dictTable = "purchase_organization_info", dicText = "org_name")
    private String supplierGroup;
    /**
     * 供应商分类
     */
    @TableField("supplier_classify")
    @ApiModelProperty(value = "供应商分类")
    @Dict(dicCode = "supplierGroup")
    @SrmLength(max = 1000)
    private String supplierClassify;
    /**
     * 公司代码
     */
    @TableField("company_code")
    @ApiModelProperty(value = "公司代码")
    @SrmLength(max = 100)
    private String companyCode;

    /**
     * The position values only order properties in the generated Swagger model; they change
     * neither the column mapping nor the JSON output.
     */
    @ApiModelProperty(value = "模板账号", position = 6)
    @TableField("template_account")
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * templateNumber, templateVersion and templateName each allow 100 characters, twice the 50
     * allowed for templateAccount.
     */
    @ApiModelProperty(value = "模板编号", position = 26)
    @TableField("template_number")
    @SrmLength(max = 100)
    private String templateNumber;
    @ApiModelProperty(value = "版本", position = 27)
    @TableField("template_version")
    @SrmLength(max = 100)
    private String templateVersion;
    @ApiModelProperty(value = "模板名称", position = 28)
    @TableField("template_name")
    @SrmLength(max = 100)
    private String templateName;
    /**
     * Kept as a string id of at most 50 characters, the same limit used for flowId, changeInfoId
     * and sourceId.
     */
    @ApiModelProperty(value = "企业基本信息记录修改id")
    @TableField("enterprise_info_record_id")
    @SrmLength(max = 50)
    private String enterpriseInfoRecordId;

    /**
     * The column name is generic, so its meaning comes only from the label and the _ft_gysly_list
     * dictionary, which sahFbk5 also uses. getFbk1 below passes it through formatString, so a null
     * value reads as "".
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "引入渠道或场景")
    @SrmLength(max = 100)
    @Dict(dicCode = "_ft_gysly_list")
    private String fbk1;
    /**
     * Uses the _ft_gslb dictionary, the same one sahSupplierClassify uses, so both hold codes from
     * a single list.
     */
    @TableField("fbk2")
    @ApiModelProperty(value = "公司类别")
    @SrmLength(max = 100)
    @Dict(dicCode = "_ft_gslb")
    private String fbk2;
    /**
     * Unlike fbk1 and fbk2 it has no length rule and no dictionary, so any free text is accepted;
     * getFbk3 flattens its line breaks.
     */
    @TableField("fbk3")
    @ApiModelProperty(value = "供应商主营业务")
    private String fbk3;
    /**
     * fbk4 through fbk6 have no dictionary and their label is just the field name; each allows 100
     * characters and is read through formatString.
     */
    @ApiModelProperty(value = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @ApiModelProperty(value = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @ApiModelProperty(value = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * The default tax rate is kept as text rather than a number, so it is not parsed or
     * range-checked here; getFbk7 returns "" when it is null.
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "默认税率")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * Kept as text with no dictionary, so no fixed set of values is enforced for this yes/no style
     * label.
     */
    @TableField("fbk8")
    @ApiModelProperty(value = "否被正式审核")
    @SrmLength(max = 100)
    private String fbk8;

    /** 禁用状态 */
    @TableField("fbk9")
    @ApiModelProperty(value = "禁用状态")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 是否通过审核
     */
    @TableField("fbk10")
    @ApiModelProperty(value = "是否通过审核")
    @SrmLength(max = 100)
    private String fbk10;

    @SrmLength(max = 100)
    private String name;

    @ApiModelProperty(value = "采购负责人")
    @SrmLength(max = 100)
    private String principal;

    @SrmLength(max = 100)
    private String extendField;
    /**
     * 是否需要审批
     */
    @TableField("is_need_audit")
    @ApiModelProperty(value = "是否需要审批")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String isNeedAudit;
    /**
     * 审批策略
     */
    @TableField("audit_strategy")
    @ApiModelProperty(value = "审批策略")
    @SrmLength(max = 100)
    private String auditStrategy;

    /**
     * Held as a 50-character string id.
     */
    @TableField("change_info_id")
    @ApiModelProperty(value = "变更信息id")
    @SrmLength(max = 50)
    private String changeInfoId;

    /**
     * The type is String, not boolean, so Lombok names the accessors getIsNeedCoordination and
     * setIsNeedCoordination and keeps the is prefix in the JSON key; the same applies to
     * isNeedAudit.
     */
    @TableField("is_need_coordination")
    @ApiModelProperty(value = "是否协同")
    @Dict(dicCode = "srmSupplierCoordinationWay")
    @SrmLength(max = 100)
    private String isNeedCoordination;

    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField("supplier_term_date")
    @ApiModelProperty(value = "临时供应商期限")
    private Date supplierTermDate;

    /**
     * sourceSystem and sourceId together record where the row came from; the system value is a
     * srmSourceSystemType dictionary code.
     */
    @ApiModelProperty(value = "来源系统")
    @TableField("source_system")
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max = 100)
    private String sourceSystem;

    /**
     * Limited to 50 characters, like the other string ids in this class.
     */
    @ApiModelProperty(value = "来源id")
    @TableField("source_id")
    @SrmLength(max = 50)
    private String sourceId;

    /**
     * Holds a sysInterfaceStatus dictionary code; interfaceMsg below keeps the matching message
     * text.
     */
    @ApiModelProperty(value = "回写状态")
    @TableField("return_state")
    @Dict(dicCode = "sysInterfaceStatus")
    @SrmLength(max = 100)
    private String returnState;

    /**
     * Allows up to 1000 characters, so long messages must be cut to that length before they pass
     * the length rule.
     */
    @ApiModelProperty(value = "接口返回信息")
    @TableField("interface_msg")
    @SrmLength(max = 1000)
    private String interfaceMsg;
    /**
     * 本位币
     */
    @TableField("local_currency")
    @ApiModelProperty(value = "本位币")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String localCurrency;

    /**
     * No length rule and no dictionary; the value is stored as given.
     */
    @TableField("success_pk_id")
    @ApiModelProperty(value = "successPkId")
    private String successPkId;

    /**
     * 准入品类名称
     */
    @TableField("fbk11")
    @ApiModelProperty(value = "准入品类名称")
    private String fbk11;

    /**
     * 备用字段
     */
    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段")
    private String fbk12;

    /**
     * 备用字段
     */
    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段")
    private String fbk13;

    /**
     * 备用字段
     */
    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段")
    private String fbk14;

    /**
     * 备用字段
     */
    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段")
    private String fbk15;

    /**
     * 是否竞对
     */
    @TableField("fbk16")
    @ApiModelProperty(value = "是否示例企业竞对")
    @Dict(dicCode = "yn")
    private String fbk16;

    /**
     * fbk17 through fbk19 are plain columns, each read through formatString by its getter below.
     */
    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段")
    private String fbk17;

    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段")
    private String fbk18;

    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段")
    private String fbk19;

    /**
     * 商务能力
     */
    @TableField("fbk20")
    @ApiModelProperty(value = "商务能力")
    @Dict(dicCode = "coreCompetency")
    private String fbk20;

    /**
     * The short name allows only 20 characters, where most name fields here allow 100.
     */
    @TableField("alias_name")
    @ApiModelProperty(value = "简称")
    @SrmLength(max = 20)
    private String aliasName;

    /**
     * Limited to 3 characters, so only a short Country dictionary code fits, not a country name.
     */
    @ApiModelProperty(value = "国家")
    @TableField("country")
    @SrmLength(max = 3)
    @Dict(dicCode = "Country")
    private String country;

    /**
     * Province codes come from the bankProvince dictionary and are limited to 3 characters, like
     * country.
     */
    @TableField("province")
    @ApiModelProperty(value = "省份")
    @Dict(dicCode = "bankProvince")
    @SrmLength(max = 3)
    private String province;

    /**
     * City is free text of at most 10 characters with no dictionary.
     */
    @ApiModelProperty(value = "市")
    @TableField("city")
    @SrmLength(max = 10)
    private String city;

    /**
     * Has no length rule; getRegLocation flattens it, so an address stored as "Line1\r\nLine2"
     * reads as "Line1 Line2".
     */
    @ApiModelProperty(value = "注册地址")
    @TableField("reg_location")
    private String regLocation;

    /**
     * Read through formatString, so an unset currency reads as "" rather than null.
     */
    @ApiModelProperty(value = "实收注册资本币种")
    @TableField("actual_capital_currency")
    @SrmLength(max = 20)
    private String actualCapitalCurrency;

    /**
     * Limited to 20 characters; the admission copy in sahFbk9 allows 100.
     */
    @TableField("credit_code")
    @ApiModelProperty(value = "统一社会信用代码")
    @SrmLength(max = 20)
    private String creditCode;

    /**
     * Kept as text in units of ten thousand according to its label, so "500" stands for 5,000,000;
     * getRegCapital returns "" when it is null.
     */
    @TableField("reg_capital")
    @ApiModelProperty(value = "注册资金（万元）")
    @SrmLength(max = 20)
    private String regCapital;

    /**
     * Only the date is written, taken in GMT+8, so any instant after 16:00 UTC appears as the next
     * calendar day.
     */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "成立日期")
    @TableField("establish_time")
    private Date establishTime;

    /**
     * Allows 160 characters, the widest name limit in this class.
     */
    @ApiModelProperty(value = "法人")
    @TableField("legal_person_name")
    @KeyWord
    @SrmLength(max = 160)
    private String legalPersonName;

    /**
     * A code of at most 5 characters from the _ft_jylb_list dictionary, read through formatString.
     */
    @TableField("business_category")
    @ApiModelProperty(value = "经营类别")
    @Dict(dicCode = "_ft_jylb_list")
    @SrmLength(max = 5)
    private String businessCategory;

    /**
     * A code of at most 2 characters from the srmApplyType dictionary.
     */
    @TableField("payment_object_type")
    @ApiModelProperty(value = "付款对象类型")
    @Dict(dicCode = "srmApplyType")
    @SrmLength(max = 2)
    private String paymentObjectType;

    /**
     * dicText concatenates code and name with an underscore, so org_code "1000" and org_name "Head
     * Office" give "1000_Head Office"; the filter keeps only rows whose org_category_code is
     * companyCode. The stored code itself is limited to 4 characters.
     */
    @TableField("internal_company_code")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @ApiModelProperty(value = "内部供应商对应的公司代码")
    @SrmLength(max = 4)
    private String internalCompanyCode;

    /**
     * No length rule; the value is a ftJSZTCode dictionary code.
     */
    @TableField("bukrs")
    @Dict(dicCode = "ftJSZTCode")
    @ApiModelProperty(value = "结算主体代码")
    private String bukrs;

    /**
     * Uses the _ft_sfl_list dictionary, with codes of at most 20 characters.
     */
    @TableField("tax_sort")
    @Dict(dicCode = "_ft_sfl_list")
    @ApiModelProperty(value = "税分类")
    @SrmLength(max = 20)
    private String taxSort;

    /**
     * Read through formatString, so an unset invoice type reads as "".
     */
    @TableField("invoice_type")
    @Dict(dicCode = "srmRebateInvoiceType")
    @ApiModelProperty(value = "发票类型")
    @SrmLength(max = 20)
    private String invoiceType;

    /**
     * Uses the paymentMethod dictionary, the same one sapPaymentMethodCode uses.
     */
    @TableField("payment_method")
    @ApiModelProperty(value = "付款方式")
    @Dict(dicCode = "paymentMethod")
    private String paymentMethod;

    /**
     * The ERP code uses the erpPaymentMethod dictionary, while its name below is free text of at
     * most 10 characters.
     */
    @TableField("payment_method_code")
    @ApiModelProperty(value = "ERP付款方式编码")
    @Dict(dicCode = "erpPaymentMethod")
    private String paymentMethodCode;

    /**
     * Not tied to paymentMethodCode by any code here, so the two can disagree unless a caller
     * keeps them in step.
     */
    @TableField("payment_method_name")
    @ApiModelProperty(value = "ERP付款方式名称")
    @SrmLength(max = 10)
    private String paymentMethodName;

    /**
     * Shares the paymentMethod dictionary with paymentMethod, and its code allows at most 10
     * characters.
     */
    @TableField("sap_payment_method_code")
    @ApiModelProperty(value = "SAP付款方式编码")
    @Dict(dicCode = "paymentMethod")
    @SrmLength(max = 10)
    private String sapPaymentMethodCode;

    /**
     * Free text with no length rule.
     */
    @TableField("sap_payment_method_name")
    @ApiModelProperty(value = "SAP付款方式名称")
    private String sapPaymentMethodName;

    /**
     * Uses the paymentWay dictionary, separate from the two payment-method dictionaries above.
     */
    @ApiModelProperty(value = "付款方法")
    @TableField("payment_way")
    @Dict(dicCode = "paymentWay")
    private String paymentWay;

    /**
     * Uses the paymentTerms dictionary, which differs from the paymentTerm dictionary used by
     * paymentClause.
     */
    @ApiModelProperty(value = "付款条件")
    @TableField("payment_terms")
    @Dict(dicCode = "paymentTerms")
    private String paymentTerms;

    /**
     * The serviceScope dictionary is also used by fbk31 and sahServiceScope.
     */
    @TableField("service_scope")
    @ApiModelProperty(value = "服务范围")
    @Dict(dicCode = "serviceScope")
    private String serviceScope;

    /**
     * The coreCompetency dictionary is shared with fbk20, fbk26, fbk28, fbk30, fbk32, fbk33 and
     * sahCoreCompetency, so all these ratings draw from one list.
     */
    @TableField("core_competency")
    @ApiModelProperty(value = "核心能力")
    @Dict(dicCode = "coreCompetency")
    private String coreCompetency;

    /**
     * Uses the cooperationStatus dictionary, as sahCooperationStatus does.
     */
    @TableField("cooperation_status")
    @Dict(dicCode = "cooperationStatus")
    @ApiModelProperty(value = "合作状态")
    private String cooperationStatus;

    /**
     * Uses the accessApproveResult dictionary; sahAccessApproveStatus further down has no
     * dictionary.
     */
    @TableField("access_approve_result")
    @ApiModelProperty(value = "准入审核状态")
    @Dict(dicCode = "accessApproveResult")
    private String accessApproveResult;

    /**
     * Account of the person handling the record according to its label; no length rule.
     */
    @ApiModelProperty(value = "处理人")
    @TableField("transfer_account")
    private String transferAccount;

    /**
     * 公司特征-企业规模
     */
    @ApiModelProperty(value = "公司规模")
    @TableField("company_size")
    @Dict(dicCode = "ftCompanySize")
    private String companySize;
    /**
     * 公司特征-企业性质
     */
    @ApiModelProperty(value = "公司性质")
    @TableField("company_nature")
    @Dict(dicCode = "ftCompanyNature")
    private String companyNature;

    /**
     * 供应商信息确认状态
     */
    @ApiModelProperty(value = "供应商信息确认状态")
    @TableField("supplier_info_confirm_status")
    @Dict(dicCode = "supplierInfoConfirmStatus")
    private String supplierInfoConfirmStatus;
    /**
     * 公司经营额（近3年）
     */
    @ApiModelProperty(value = "公司经营额（近3年）")
    @TableField("business_volume")
    @SrmLength(max = 100)
    private String businessVolume;
    /**
     * 主要客户
     */
    @ApiModelProperty(value = "主要客户")
    @TableField("key_customers")
    @SrmLength(max = 1000)
    private String keyCustomers;
    /**
     * 近三年主要业绩
     */
    @ApiModelProperty(value = "近三年主要业绩")
    @TableField("key_achievements")
    private String keyAchievements;
    /**
     * 同类项目经验
     */
    @ApiModelProperty(value = "同类项目经验")
    @TableField("project_experience")
    private String projectExperience;
    /**
     * 知识产权
     */
    @ApiModelProperty(value = "知识产权")
    @TableField("intellectual_property_right")
    private String intellectualPropertyRight;
    /**
     * 获得国家或其他奖项
     */
    @ApiModelProperty(value = "获得国家或其他奖项")
    @TableField("prize")
    private String prize;

    /**
     * fbk21 through fbk23 are the last fields read through formatString; from fbk24 onward
     * Lombok's getters return the raw value, null included.
     */
    @TableField("fbk21")
    @ApiModelProperty(value = "备用字段")
    private String fbk21;

    @TableField("fbk22")
    @ApiModelProperty(value = "备用字段")
    private String fbk22;

    /**
     * 备用字段
     */
    @TableField("fbk23")
    @ApiModelProperty(value = "备用字段")
    private String fbk23;

    /**
     * 备用字段
     */
    @TableField("fbk24")
    @ApiModelProperty(value = "备用字段")
    private String fbk24;

	/**
	 * No dictionary and no length rule.
	 */
	@TableField(value = "fbk25")
	@ApiModelProperty(value = "备用字段")
	private String fbk25;



    /**
     * Delivery capability, rated with the coreCompetency dictionary like the other capability
     * fields.
     */
    @ApiModelProperty(value = "交付能力")
    @TableField(value = "fbk26")
    @Dict(dicCode = "coreCompetency")
    private String fbk26;



    /**
     * Plain spare column with no dictionary.
     */
    @ApiModelProperty(value = "备用字段")
    @TableField(value = "fbk27")
    private String fbk27;

    /**
     * Cost capability, using the coreCompetency dictionary.
     */
    @ApiModelProperty(value = "成本能力")
    @TableField(value = "fbk28")
    @Dict(dicCode = "coreCompetency")
    private String fbk28;


    /**
     * Plain spare column with no dictionary.
     */
    @ApiModelProperty(value = "备用字段")
    @TableField(value = "fbk29")
    private String fbk29;


    /**
     * Technical capability, using the coreCompetency dictionary.
     */
    @ApiModelProperty(value = "技术能力")
    @TableField(value = "fbk30")
    @Dict(dicCode = "coreCompetency")
    private String fbk30;



    /**
     * Preferred service region, using the serviceScope dictionary.
     */
    @ApiModelProperty(value = "服务优势区域")
    @TableField(value = "fbk31")
    @Dict(dicCode = "serviceScope")
    private String fbk31;

    /**
     * Quality capability, using the coreCompetency dictionary.
     */
    @ApiModelProperty(value = "质量能力")
    @TableField(value = "fbk32")
    @Dict(dicCode = "coreCompetency")
    private String fbk32;


    /**
     * Service capability, using the coreCompetency dictionary.
     */
    @ApiModelProperty(value = "服务能力")
    @TableField(value = "fbk33")
    @Dict(dicCode = "coreCompetency")
    private String fbk33;


    /**
     * A code from the yn dictionary.
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "资源提前储备")
    @TableField(value = "fbk34")
    private String fbk34;


    /**
     * Plain spare column with no dictionary.
     */
    @ApiModelProperty(value = "备用字段")
    @TableField(value = "fbk35")
    private String fbk35;




    /**
     * fbk36 through fbk40 have positions 98 to 102, which place them last in the Swagger model.
     */
    @ApiModelProperty(value = "备用字段", position = 98)
    @TableField(value = "fbk36")
    private String fbk36;


    @ApiModelProperty(value = "备用字段", position = 99)
    @TableField(value = "fbk37")
    private String fbk37;



    @ApiModelProperty(value = "备用字段", position = 100)
    @TableField(value = "fbk38")
    private String fbk38;



    @ApiModelProperty(value = "备用字段", position = 101)
    @TableField(value = "fbk39")
    private String fbk39;



    @ApiModelProperty(value = "备用字段", position = 102)
    @TableField(value = "fbk40")
    private String fbk40;


	/**
	 * The contact fields use positions 6 to 9 in the Swagger model.
	 */
	@ApiModelProperty(value = "职位", position = 6)
	@TableField(value = "con_position")
	@SrmLength(max = 100)
	private String conPosition;

	/**
	 * The contact name allows 35 characters.
	 */
	@KeyWord
	@ApiModelProperty(value = "姓名", position = 7)
	@TableField(value = "con_name")
	@SrmLength(max = 35)
	private String conName;


	/**
	 * The limit of 16 leaves room for an international prefix, for example "+86" plus 11 digits is
	 * 14 characters.
	 */
	@KeyWord
	@ApiModelProperty(value = "手机号", position = 8)
	@TableField(value = "con_telphone")
	@SrmLength(max = 16)
	private String conTelphone;


	/**
	 * Free text of at most 100 characters; no format is checked here.
	 */
	@ApiModelProperty(value = "邮箱", position = 9)
	@TableField(value = "con_email")
	@SrmLength(max = 100)
	private String conEmail;


    /**
     * 准入单号
     */
    @ApiModelProperty(value = "准入单号", position = 3)
	@TableField("sah_access_number")
    @KeyWord
	@SrmLength(max = 100)
    private String sahAccessNumber;

    /**
     * 准入描述
     */
    @ApiModelProperty(value = "准入描述", position = 4)
	@TableField("sah_access_name")
	@SrmLength(max = 1000)
    private String sahAccessName;

    /**
     * 供应商ELS账号
     */
    @ApiModelProperty(value = "供应商ELS账号", position = 5)
	@TableField("sah_to_els_account")
    @KeyWord
	@SrmLength(max = 50)
    private String sahToElsAccount;

    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 6)
	@TableField("sah_supplier_name")
    @KeyWord
	@SrmLength(max = 100)
    private String sahSupplierName;

    /**
     * 供应商类型
     */
    @ApiModelProperty(value = "供应商类型 ", position = 7)
	@TableField("sah_supplier_classify")
	@SrmLength(max = 1000)
	@Dict(dicCode = "_ft_gslb")
    private String sahSupplierClassify;

	/**
	 * 供应商类别
	 */
	@ApiModelProperty(value = "供应商类别名称 ", position = 8)
	@TableField("sah_supplier_classify_name")
	@SrmLength(max = 1000)
	private String sahSupplierClassifyName;

    /**
     * 采购组织
     */
    @ApiModelProperty(value = "采购组织", position = 9)
	@TableField("sah_purchase_org")
	@Dict(dicCode = "org_code = '${sahPurchaseOrg}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "org_name")
	@SrmLength(max = 100)
    private String sahPurchaseOrg;

	/**
	 * 采购组织名称
	 */
	@ApiModelProperty(value = "采购组织名称", position = 10)
	@TableField(value = "sah_purchase_org_name")
	@SrmLength(max = 100)
	private String sahPurchaseOrgName;


	/**
	 * 公司代码
	 */
	@ApiModelProperty(value = "公司代码", position = 17)
	@TableField(value = "sah_company")
	@Dict(dicCode = "org_code = '${sahCompany}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	private String sahCompany;


	/**
	 * 申请部门
	 */
	@ApiModelProperty(value = "申请部门", position = 19)
	@TableField(value = "sah_apply_dept")
	@Dict(dicCode = "org_code = '${sahApplyDept}' and org_category_code = 'dept'", dictTable = "purchase_organization_info", dicText = "org_name")
	@SrmLength(max = 100)
	private String sahApplyDept;

	/**
	 * 部门名称
	 */
	@ApiModelProperty(value = "部门名称", position = 10)
	@TableField(value = "sah_apply_dept_name")
	@SrmLength(max = 100)
	private String sahApplyDeptName;


	/**
	 * 准入品类编码
	 */
	@ApiModelProperty(value = "准入品类", position = 11)
	@TableField(value = "sah_cate_code")
	private String sahCateCode;


	/**
	 * 准入品类
	 */
	@ApiModelProperty(value = "准入品类名称", position = 12)
	@TableField(value = "sah_cate_name")
	private String sahCateName;


	/**
	 * 准入方式
	 */
	@ApiModelProperty(value = "条例类型(准入方式：验厂，样品等)", position = 13)
	@TableField(value = "sah_regulation_type")
	@Dict(dicCode = "regulationType")
	@SrmLength(max = 1000)
	private String sahRegulationType;


	/**
	 * Industry is free text of at most 100 characters.
	 */
	@ApiModelProperty(value = "行业", position = 14)
	@TableField(value = "sah_industry")
	@SrmLength(max = 100)
	private String sahIndustry;


	/**
	 * Its label lists "bpmn", and null or "uflo", as the values that select the workflow type.
	 */
	@TableField(value = "sah_work_flow_type")
	@ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流",position = 30)
	@SrmLength(max = 100)
	private String sahWorkFlowType;

    /**
     * 审批状态
     */
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 15)
    @TableField(value = "sah_audit_status")
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
    private String sahAuditStatus;


	/**
	 * 是否需要审批
	 */
	@ApiModelProperty(value = "是否需要审批", position = 17)
	@TableField(value = "sah_required_audit")
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String sahRequiredAudit;



	/**
	 * 供应商范围
	 */
	@ApiModelProperty(value = "供应商范围 ", position = 19)
	@TableField(value = "sah_fbk1")
	@Dict(dicCode = "srmSupplierStatus")
	@SrmLength(max = 100)
	private String sahFbk1;



	/**
	 * Spare admission column, free text of at most 100 characters.
	 */
	@ApiModelProperty(value = "备用字段 ", position = 20)
	@TableField(value = "sah_fbk2")
	@SrmLength(max = 100)
	private String sahFbk2;




	/**
	 * Uses the _ft_gyszrmd_list dictionary.
	 */
	@ApiModelProperty(value = "备用字段 ", position = 21)
	@TableField(value = "sah_fbk3")
	@SrmLength(max = 100)
	@Dict(dicCode = "_ft_gyszrmd_list")
	private String sahFbk3;



	/**
	 * Labelled as cooperation status but coded with the srmAccessPolicyType dictionary, not
	 * cooperationStatus.
	 */
	@ApiModelProperty(value = "供应商合作状态 ", position = 22)
	@TableField(value = "sah_fbk4")
	@SrmLength(max = 100)
	@Dict(dicCode = "srmAccessPolicyType")
	private String sahFbk4;



	/**
	 * Shares the _ft_gysly_list dictionary with fbk1.
	 */
	@ApiModelProperty(value = "备用字段 ", position = 23)
	@TableField(value = "sah_fbk5")
	@SrmLength(max = 100)
	@Dict(dicCode = "_ft_gysly_list")
	private String sahFbk5;



	/**
	 * Spare admission column with no dictionary.
	 */
	@ApiModelProperty(value = "备用字段 ", position = 24)
	@TableField(value = "sah_fbk6")
	@SrmLength(max = 100)
	private String sahFbk6;


	/**
	 * Spare admission column with no dictionary.
	 */
	@ApiModelProperty(value = "备用字段 ", position = 25)
	@TableField(value = "sah_fbk7")
	@SrmLength(max = 100)
	private String sahFbk7;



	/**
	 * Business scope has no length rule, so long text is accepted.
	 */
	@ApiModelProperty(value = "经营范围 ", position = 26)
	@TableField(value = "sah_fbk8")
	private String sahFbk8;



	/**
	 * The admission copy of the credit code allows 100 characters, against 20 for creditCode.
	 */
	@ApiModelProperty(value = "统一社会信用代码 ", position = 27)
	@TableField(value = "sah_fbk9")
	@SrmLength(max = 100)
	private String sahFbk9;


	/**
	 * Uses the srmAccountGroup dictionary, the same as accountGroup.
	 */
	@ApiModelProperty(value = "供应商性质 ", position = 28)
	@TableField(value = "sah_fbk10")
	@SrmLength(max = 100)
	@Dict(dicCode = "srmAccountGroup")
	private String sahFbk10;


	/**
	 * First cooperation project, free text of at most 100 characters.
	 */
	@ApiModelProperty(value = "首次合作项目 ", position = 29)
	@TableField(value = "sah_fbk11")
	@SrmLength(max = 100)
	private String sahFbk11;


	/**
	 * The admission score result is kept as text of at most 100 characters, not as a number.
	 */
	@ApiModelProperty(value = "准入审核评分结果 ", position = 30)
	@TableField(value = "sah_fbk12")
	@SrmLength(max = 100)
	private String sahFbk12;


	/**
	 * Commercial terms text with no length rule.
	 */
	@ApiModelProperty(value = "备用字段 商务条件说明 ", position = 31)
	@TableField(value = "sah_fbk13")
	private String sahFbk13;


	/**
	 * sahFbk14, sahFbk19, sahFbk20 and sahFbk21 name the evaluators of the purchasing, finance,
	 * product or technical, and demand departments.
	 */
	@ApiModelProperty(value = "备用字段 采购部评估人 ", position = 32)
	@TableField(value = "sah_fbk14")
	@SrmLength(max = 100)
	private String sahFbk14;


	/**
	 * Uses ftCompanyNature, the same dictionary as companyNature.
	 */
	@ApiModelProperty(value = "公司性质 ", position = 33)
	@TableField(value = "sah_fbk15")
	@SrmLength(max = 100)
	@Dict(dicCode = "ftCompanyNature")
	private String sahFbk15;


	/**
	 * Uses ftCompanySize, the same dictionary as companySize.
	 */
	@ApiModelProperty(value = "公司规模 ", position = 34)
	@TableField(value = "sah_fbk16")
	@SrmLength(max = 100)
	@Dict(dicCode = "ftCompanySize")
	private String sahFbk16;


	/**
	 * Spare admission column with no dictionary.
	 */
	@ApiModelProperty(value = "备用字段 ", position = 35)
	@TableField(value = "sah_fbk17")
	@SrmLength(max = 100)
	private String sahFbk17;


	/**
	 * Uses the supplierDataDetail dictionary.
	 */
	@ApiModelProperty(value = "备用字段 ", position = 36)
	@TableField(value = "sah_fbk18")
	@SrmLength(max = 100)
	@Dict(dicCode = "supplierDataDetail")
	private String sahFbk18;


	/**
	 * Evaluator for the finance department.
	 */
	@ApiModelProperty(value = "财务部门 评估人 ", position = 37)
	@TableField(value = "sah_fbk19")
	@SrmLength(max = 100)
	private String sahFbk19;


	/**
	 * Evaluator for the product or technical department.
	 */
	@ApiModelProperty(value = "产品/技术部门 评估人 ", position = 38)
	@TableField(value = "sah_fbk20")
	@SrmLength(max = 100)
	private String sahFbk20;


	/**
	 * Evaluator for the demand department.
	 */
	@ApiModelProperty(value = "需求部门 评估人 ", position = 38)
	@TableField(value = "sah_fbk21")
	@SrmLength(max = 100)
	private String sahFbk21;



    /**
     * 准入策略描述
     */
    @ApiModelProperty(value = "准入策略描述", position = 43)
    @TableField(value = "sah_policy_desc")
    @KeyWord
	@SrmLength(max = 1000)
    private String sahPolicyDesc;



	@ApiModelProperty(value = "采购负责人，申请人", position = 43)
	@SrmLength(max = 100)
	private String sahPrincipal;


	/**
	 * Date only, in GMT+8, so an instant after 16:00 UTC shows as the next day.
	 */
	@JsonFormat(timezone = "GMT+8" , pattern="yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "要求完成日期", position = 44)
	@TableField(value = "sah_required_completion_date")
	private Date sahRequiredCompletionDate;

	/**
	 * The only BigDecimal in the class; it keeps the minimum score exactly, with no rounding from
	 * binary floating point.
	 */
	@ApiModelProperty(value = "最低分", position = 31)
	@TableField(value = "sah_lowest_mark")
	@SrmLength(max = 12)
	private BigDecimal sahLowestMark;


	/**
	 * Holds an accessStatus dictionary code that records the state of the admission document.
	 */
	@TableField(value = "sah_access_status")
	@ApiModelProperty(value = "单据状态", position = 17)
	@Dict(dicCode = "accessStatus")
	@SrmLength(max = 100)
	private String sahAccessStatus;


	/**
	 * Copy recipients in a single text column of at most 100 characters.
	 */
	@ApiModelProperty(value = "抄送人员", position = 17)
	@TableField(value = "sah_copy_data")
	@SrmLength(max = 100)
	private String sahCopyData;


	/**
	 * This field and sahPaymentClauseDesc both use the paymentTerm dictionary, as paymentClause
	 * and paymentClauseDesc do.
	 */
	@TableField(value = "sah_payment_clause")
	@ApiModelProperty(value = "ERP付款条件名称")
	@SrmLength(max = 20)
	@Dict(dicCode = "paymentTerm")
	private String sahPaymentClause;

	/**
	 * The description allows 200 characters, against 20 for the clause code.
	 */
	@TableField(value = "sah_payment_clause_desc")
	@ApiModelProperty(value = "付款条件描述")
	@SrmLength(max = 200)
	@Dict(dicCode = "paymentTerm")
	private String sahPaymentClauseDesc;

	/**
	 * The sah payment-method fields copy the pattern of the unprefixed ones: ERP code in
	 * erpPaymentMethod, SAP code in paymentMethod, names as free text.
	 */
	@TableField(value = "sah_payment_method_code")
	@ApiModelProperty(value = "ERP付款方式编码")
	@Dict(dicCode = "erpPaymentMethod")
	private String sahPaymentMethodCode;

	/**
	 * Free text with no length rule, unlike paymentMethodName, which allows 10 characters.
	 */
	@TableField(value = "sah_payment_method_name")
	@ApiModelProperty(value = "ERP付款方式名称")
	private String sahPaymentMethodName;

	/**
	 * Uses the paymentMethod dictionary, as sapPaymentMethodCode does.
	 */
	@TableField(value = "sah_sap_payment_method_code")
	@ApiModelProperty(value = "SAP付款方式编码")
	@Dict(dicCode = "paymentMethod")
	private String sahSapPaymentMethodCode;

	/**
	 * Free text with no length rule.
	 */
	@TableField(value = "sah_sap_payment_method_name")
	@ApiModelProperty(value = "SAP付款方式名称")
	private String sahSapPaymentMethodName;

	/**
	 * Uses the serviceScope dictionary.
	 */
	@TableField(value = "sah_service_scope")
	@ApiModelProperty(value = "服务范围")
	@Dict(dicCode = "serviceScope")
	private String sahServiceScope;

	/**
	 * Uses the coreCompetency dictionary.
	 */
	@TableField(value = "sah_core_competency")
	@ApiModelProperty(value = "核心能力")
	@Dict(dicCode = "coreCompetency")
	private String sahCoreCompetency;

	/**
	 * Uses the cooperationStatus dictionary, as cooperationStatus does.
	 */
	@TableField(value = "sah_cooperation_status")
	@Dict(dicCode = "cooperationStatus")
	@ApiModelProperty(value = "合作状态")
	private String sahCooperationStatus;

	/**
	 * Purchasing organization opinion, free text with no length rule.
	 */
	@TableField(value = "sah_purchase_opinion")
	@ApiModelProperty(value = "采购组织意见")
	private String sahPurchaseOpinion;

	/**
	 * Each evaluating department has an explanation, a result coded in supplierAccessResult and a
	 * GMT+8 date-time; this block is the product or technical department.
	 */
	@ApiModelProperty(value = "产品/技术部门 评估说明", position = 6)
	@TableField(value = "sah_tec_eva_explain")
	private String sahTecEvaExplain;

	/**
	 * Result code from the supplierAccessResult dictionary.
	 */
	@ApiModelProperty(value = "产品/技术部门 结果", position = 6)
	@TableField(value = "sah_tec_eva_result")
	@Dict(dicCode = "supplierAccessResult")
	private String sahTecEvaResult;

	/**
	 * Written as local time in GMT+8 to the second.
	 */
	@JsonFormat(timezone = "GMT+8" , pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "产品/技术部门 评估日期", position = 6)
	@TableField(value = "sah_tec_eva_date")
	private Date sahTecEvaDate;

	/**
	 * Demand department block: explanation, result and date.
	 */
	@ApiModelProperty(value = "需求部门 评估说明", position = 6)
	@TableField(value = "sah_demand_eva_explain")
	private String sahDemandEvaExplain;

	/**
	 * Result code from the supplierAccessResult dictionary.
	 */
	@ApiModelProperty(value = "需求部门 结果", position = 6)
	@TableField(value = "sah_demand_eva_result")
	@Dict(dicCode = "supplierAccessResult")
	private String sahDemandEvaResult;

	/**
	 * Written as local time in GMT+8 to the second.
	 */
	@JsonFormat(timezone = "GMT+8" , pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "需求部门 评估日期", position = 6)
	@TableField(value = "sah_demand_eva_date")
	private Date sahDemandEvaDate;

	/**
	 * Finance department block: explanation, result and date.
	 */
	@ApiModelProperty(value = "财务部门 评估说明", position = 6)
	@TableField(value = "sah_accountant_eva_explain")
	private String sahAccountantEvaExplain;

	@ApiModelProperty(value = "财务部门 结果", position = 6)
	@TableField(value = "sah_accountant_eva_result")
	@Dict(dicCode = "supplierAccessResult")
	private String accountantEvaResult;

	/**
	 * Written as local time in GMT+8 to the second.
	 */
	@JsonFormat(timezone = "GMT+8" , pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "财务部门 评估日期", position = 6)
	@TableField(value = "sah_accountant_eva_date")
	private Date sahAccountantEvaDate;

	/**
	 * Other-departments block: explanation, evaluator, result and date.
	 */
	@ApiModelProperty(value = "其他部门 评估说明", position = 6)
	@TableField(value = "sah_other_eva_explain")
	private String sahOtherEvaExplain;

	/**
	 * Allows 255 characters, more than the 100 allowed for the other evaluator fields.
	 */
	@ApiModelProperty(value = "其他部门 评估人 ", position = 38)
	@TableField(value = "sah_other_eva_user")
	@SrmLength(max = 255)
	private String sahOtherEvaUser;

	/**
	 * Result code from the supplierAccessResult dictionary.
	 */
	@ApiModelProperty(value = "其他部门 结果", position = 6)
	@TableField(value = "sah_other_eva_result")
	@Dict(dicCode = "supplierAccessResult")
	private String sahOtherEvaResult;

    /**
     * 其他部门 评估日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "sah_other_eva_date")
    @ApiModelProperty(value = "其他部门 评估日期",position = 6)
    private Date sahOtherEvaDate;

    /**
     * 采购组
     */
    @TableField(value = "sah_purchase_group")
    @ApiModelProperty(value = "采购组",position = 25)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
            dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String sahPurchaseGroup;

    /**
     * 是否通过准入审核
     */
    @TableField(value = "sah_access_approve_status")
    @ApiModelProperty(value = "是否通过准入审核")
    @SrmLength(max = 100)
    private String sahAccessApproveStatus;

    /**
     * 内部评估
     */
    @TableField(value = "sah_internal_evaluation")
    @ApiModelProperty(value = "内部评估",position = 6)
    @Dict(dicCode = "internalEvaluation")
    private String sahInternalEvaluation;

    /**
     * 采购部门结果
     */
    @TableField(value = "sah_supplier_access_result")
    @ApiModelProperty(value = "采购部门结果",position = 6)
    @Dict(dicCode = "supplierAccessResult")
    private String sahSupplierAccessResult;

    /**
     * 采购部门 评估日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "sah_purchase_eva_date")
    @ApiModelProperty(value = "采购部门 评估日期",position = 6)
    private Date sahPurchaseEvaDate;
    /**
     * 准入终审
     */
    @TableField(value = "sah_supplier_access_last_result")
    @ApiModelProperty(value = "准入终审",position = 6)
    @Dict(dicCode = "supplierAccessLastResult")
    private String sahSupplierAccessLastResult;
    /**
     * 供应商管理专员：评估人
     */
    @TableField(value = "sah_supplier_commissioner_assessor")
    @ApiModelProperty(value = "供应商管理专员：评估人",position = 6)
    private String sahSupplierCommissionerAssessor;
    /**
     * 供应商管理专员 评估日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "sah_supplier_eva_date")
    @ApiModelProperty(value = "供应商管理专员 评估日期",position = 6)
    private Date sahSupplierEvaDate;
    /**
     * 预计年合作金额
     */
    @TableField(value = "sah_pre_cooperation_amount")
    @ApiModelProperty(value = "预计年合作金额",position = 6)
    @Dict(dicCode = "preCooperationAmount")
    private String sahPreCooperationAmount;


    /**
     * 营业执照
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "营业执照",position = 7)
    @TableField(value = "sv_business_license")
    private String svBusinessLicense;

    /**
     * 开票资料
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "开票资料",position = 8)
    @TableField(value = "sv_invoicing_data")
    private String svInvoicingData;

    /**
     * 财务报表
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "财务报表",position = 9)
    @TableField(value = "sv_financial_statements")
    private String svFinancialStatements;

    /**
     * 资质证书
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "资质证书",position = 12)
    @TableField(value = "sv_qualification_certificate")
    private String svQualificationCertificate;

    /**
     * 保密协议
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "保密协议",position = 13)
    @TableField(value = "sv_confidentiality_agreement")
    private String svConfidentialityAgreement;

    /**
     * 廉洁协议
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "廉洁协议",position = 14)
    @TableField(value = "sv_integrity_agreement")
    private String svIntegrityAgreement;

    /**
     * 质保协议
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "质保协议",position = 16)
    @TableField(value = "sv_warranty_agreement")
    private String svWarrantyAgreement;

    /**
     * 项目案例/合同
     */
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "项目案例/合同")
    @TableField(value = "sv_project_case")
    private String svProjectCase;

    /**
     * Replaces the getter Lombok would generate, so every read of accessCategory goes through
     * formatString and returns "" when the field is null or empty.
     */
    public String getAccessCategory() {
        return formatString(accessCategory);
    }

    /**
     * Replaces the Lombok getter; multi-line classify text comes back as one line.
     */
    public String getSupplierClassify() {
        return formatString(supplierClassify);
    }

    /**
     * Replaces the Lombok getter; fbk1 through fbk23 all read this way.
     */
    public String getFbk1() {
        return formatString(fbk1);
    }

    public String getFbk2() {
        return formatString(fbk2);
    }

    public String getFbk3() {
        return formatString(fbk3);
    }

    public String getFbk4() {
        return formatString(fbk4);
    }

    public String getFbk5() {
        return formatString(fbk5);
    }

    public String getFbk6() {
        return formatString(fbk6);
    }

    public String getFbk7() {
        return formatString(fbk7);
    }

    public String getFbk8() {
        return formatString(fbk8);
    }

    public String getFbk9() {
        return formatString(fbk9);
    }

    public String getFbk10() {
        return formatString(fbk10);
    }

    /**
     * Replaces the Lombok getter; the field itself is unchanged, only the returned value is
     * cleaned.
     */
    public String getName() {
        return formatString(name);
    }

    /**
     * Replaces the Lombok getter for auditStrategy; a null strategy reads as "".
     */
    public String getAuditStrategy() {
        return formatString(auditStrategy);
    }

    public String getFbk11() {
        return formatString(fbk11);
    }

    public String getFbk12() {
        return formatString(fbk12);
    }

    public String getFbk13() {
        return formatString(fbk13);
    }

    public String getFbk14() {
        return formatString(fbk14);
    }

    public String getFbk15() {
        return formatString(fbk15);
    }

    public String getFbk16() {
        return formatString(fbk16);
    }

    public String getFbk17() {
        return formatString(fbk17);
    }

    public String getFbk18() {
        return formatString(fbk18);
    }

    public String getFbk19() {
        return formatString(fbk19);
    }

    public String getFbk20() {
        return formatString(fbk20);
    }

    /**
     * Replaces the Lombok getter; a stored "A\r\nB" reads as "A B".
     */
    public String getRegLocation() {
        return formatString(regLocation);
    }

    public String getActualCapitalCurrency() {
        return formatString(actualCapitalCurrency);
    }

    /**
     * Replaces the Lombok getter; unset capital reads as "" rather than null.
     */
    public String getRegCapital() {
        return formatString(regCapital);
    }

    public String getBusinessCategory() {
        return formatString(businessCategory);
    }

    public String getPaymentObjectType() {
        return formatString(paymentObjectType);
    }

    /**
     * Replaces the Lombok getter for invoiceType.
     */
    public String getInvoiceType() {
        return formatString(invoiceType);
    }

    /**
     * Replaces the Lombok getter for fbk21.
     */
    public String getFbk21() {
        return formatString(fbk21);
    }

    public String getFbk22() {
        return formatString(fbk22);
    }

    /**
     * Replaces the Lombok getter for fbk23, the last field read this way.
     */
    public String getFbk23() {
        return formatString(fbk23);
    }

	/**
	 * Shared cleanup behind the custom getters. It takes a parameter, so Jackson does not treat it
	 * as a property, and it never changes the field it reads from.
	 */
	public String formatString(String value) {
		// StrUtil.isEmpty is true for null and "", so callers always get a non-null string; a
		// value of only spaces is not empty and passes through.
		if (StrUtil.isEmpty(value)) {
			return "";
		}
		// Removes each carriage return, turns each line feed into a space, and turns each
		// backslash into a space (the regex "\\\\" matches one backslash). For example "a\r\nb\\c"
		// becomes "a\nb\\c", then "a b\\c", then "a b c".
		return value.replaceAll("\r", "").replace("\n", " ").replaceAll("\\\\", " ");
	}

}
