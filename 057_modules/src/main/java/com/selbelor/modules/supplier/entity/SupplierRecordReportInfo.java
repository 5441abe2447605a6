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

@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="supplier_master_data供应商基本信息对象", description="供应商基本信息")
public class SupplierRecordReportInfo extends BaseEntity implements Serializable {
    /**
     * Keep this value fixed while the class stays Serializable. Changing it makes previously
     * serialized instances fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This column alias prefix is not read by any code in this class. Its only effect here is as a
     * constant that other code may reference by name.
     */
    private static final String prefix = "sah_";

    /**
     * This is a prefix constant for contact columns, declared alongside the other prefixes.
     * Nothing in this class reads it.
     */
    private static final String SUPPLIER_CONTACT_PREFIX = "con_";

    /**
     * This is a prefix constant for access columns. It is not referenced within this class.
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
     * Swagger position only orders properties in the generated API document. The values 6, 26, 27
     * and 28 have no effect on storage or validation.
     */
    @ApiModelProperty(value = "模板账号", position = 6)
    @TableField("template_account")
    @SrmLength(max = 50)
    private String templateAccount;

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
     * This id links the record to an enterprise-info change record. It is capped at 50 characters,
     * the same cap as the other id fields in this class.
     */
    @ApiModelProperty(value = "企业基本信息记录修改id")
    @TableField("enterprise_info_record_id")
    @SrmLength(max = 50)
    private String enterpriseInfoRecordId;

    /**
     * The fbkN columns carry meaning only through their ApiModelProperty text and dictionary code.
     * This one is translated through the _ft_gysly_list dictionary.
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "引入渠道或场景")
    @SrmLength(max = 100)
    @Dict(dicCode = "_ft_gysly_list")
    private String fbk1;
    @TableField("fbk2")
    @ApiModelProperty(value = "公司类别")
    @SrmLength(max = 100)
    @Dict(dicCode = "_ft_gslb")
    private String fbk2;
    @TableField("fbk3")
    @ApiModelProperty(value = "供应商主营业务")
    private String fbk3;
    /**
     * The label simply repeats the column name, so nothing in this class gives fbk4 a meaning.
     */
    @ApiModelProperty(value = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * Like fbk4, this field is labelled only by its column name.
     */
    @ApiModelProperty(value = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * Like fbk4, this field is labelled only by its column name.
     */
    @ApiModelProperty(value = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * The default tax rate is stored as a String, not a number. Any arithmetic on it has to parse
     * the value first.
     */
    @TableField("fbk7")
    @ApiModelProperty(value = "默认税率")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * The label text is kept exactly as declared, since it appears verbatim in the API document.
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

    /**
     * Like name, this field has no explicit column mapping.
     */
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
     * This id points to the change-information record this report belongs to.
     */
    @TableField("change_info_id")
    @ApiModelProperty(value = "变更信息id")
    @SrmLength(max = 50)
    private String changeInfoId;

    /**
     * Despite the is-prefix, this is a String translated through the srmSupplierCoordinationWay
     * dictionary, not a boolean.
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
     * This field records which system the record came from, translated through the
     * srmSourceSystemType dictionary.
     */
    @ApiModelProperty(value = "来源系统")
    @TableField("source_system")
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max = 100)
    private String sourceSystem;

    /**
     * This is the record id in the source system, paired with sourceSystem.
     */
    @ApiModelProperty(value = "来源id")
    @TableField("source_id")
    @SrmLength(max = 50)
    private String sourceId;

    /**
     * This is the write-back status, translated through sysInterfaceStatus. It is paired with
     * interfaceMsg, which holds up to 1000 characters of the returned message.
     */
    @ApiModelProperty(value = "回写状态")
    @TableField("return_state")
    @Dict(dicCode = "sysInterfaceStatus")
    @SrmLength(max = 100)
    private String returnState;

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
     * This field has no length cap and no dictionary.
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
     * This spare column has no length cap or dictionary, and the same holds for fbk18 and fbk19.
     */
    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段")
    private String fbk17;

    /**
     * This is a spare column with no length cap or dictionary.
     */
    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段")
    private String fbk18;

    /**
     * This is a spare column with no length cap or dictionary.
     */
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
     * The short name is capped at 20 characters.
     */
    @TableField("alias_name")
    @ApiModelProperty(value = "简称")
    @SrmLength(max = 20)
    private String aliasName;

    /**
     * The country value is at most 3 characters and is translated through the Country dictionary.
     */
    @ApiModelProperty(value = "国家")
    @TableField("country")
    @SrmLength(max = 3)
    @Dict(dicCode = "Country")
    private String country;

    /**
     * The province uses the bankProvince dictionary and is capped at 3 characters, so it must be a
     * short code rather than a name.
     */
    @TableField("province")
    @ApiModelProperty(value = "省份")
    @Dict(dicCode = "bankProvince")
    @SrmLength(max = 3)
    private String province;

    /**
     * The city is capped at 10 characters.
     */
    @ApiModelProperty(value = "市")
    @TableField("city")
    @SrmLength(max = 10)
    private String city;

    /**
     * The registered address has no length cap.
     */
    @ApiModelProperty(value = "注册地址")
    @TableField("reg_location")
    private String regLocation;

    /**
     * This is the currency of the paid-in capital, capped at 20 characters.
     */
    @ApiModelProperty(value = "实收注册资本币种")
    @TableField("actual_capital_currency")
    @SrmLength(max = 20)
    private String actualCapitalCurrency;

    /**
     * The unified social credit code is capped at 20 characters.
     */
    @TableField("credit_code")
    @ApiModelProperty(value = "统一社会信用代码")
    @SrmLength(max = 20)
    private String creditCode;

    /**
     * Registered capital is in units of ten thousand and stored as text. For example, "500" means
     * 5,000,000.
     */
    @TableField("reg_capital")
    @ApiModelProperty(value = "注册资金（万元）")
    @SrmLength(max = 20)
    private String regCapital;

    /**
     * Only the date part is kept. Serialization uses GMT+8, so a value stored at midnight in
     * another zone can shift by a day.
     */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "成立日期")
    @TableField("establish_time")
    private Date establishTime;

    /**
     * This is a keyword-searchable field, capped at 160 characters.
     */
    @ApiModelProperty(value = "法人")
    @TableField("legal_person_name")
    @KeyWord
    @SrmLength(max = 160)
    private String legalPersonName;

    /**
     * The business category is capped at 5 characters.
     */
    @TableField("business_category")
    @ApiModelProperty(value = "经营类别")
    @Dict(dicCode = "_ft_jylb_list")
    @SrmLength(max = 5)
    private String businessCategory;

    /**
     * The payment object type is capped at 2 characters.
     */
    @TableField("payment_object_type")
    @ApiModelProperty(value = "付款对象类型")
    @Dict(dicCode = "srmApplyType")
    @SrmLength(max = 2)
    private String paymentObjectType;

    /**
     * The dictionary condition substitutes ${company}, not this field's own value. The displayed
     * text is org_code, an underscore, then org_name.
     */
    @TableField("internal_company_code")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @ApiModelProperty(value = "内部供应商对应的公司代码")
    @SrmLength(max = 4)
    private String internalCompanyCode;

    /**
     * This field has no length cap.
     */
    @TableField("bukrs")
    @Dict(dicCode = "ftJSZTCode")
    @ApiModelProperty(value = "结算主体代码")
    private String bukrs;

    /**
     * The tax classification is capped at 20 characters.
     */
    @TableField("tax_sort")
    @Dict(dicCode = "_ft_sfl_list")
    @ApiModelProperty(value = "税分类")
    @SrmLength(max = 20)
    private String taxSort;

    /**
     * The invoice type is capped at 20 characters.
     */
    @TableField("invoice_type")
    @Dict(dicCode = "srmRebateInvoiceType")
    @ApiModelProperty(value = "发票类型")
    @SrmLength(max = 20)
    private String invoiceType;

    /**
     * This field shares the paymentMethod dictionary with sapPaymentMethodCode.
     */
    @TableField("payment_method")
    @ApiModelProperty(value = "付款方式")
    @Dict(dicCode = "paymentMethod")
    private String paymentMethod;

    /**
     * This field uses the erpPaymentMethod dictionary and has no length cap.
     */
    @TableField("payment_method_code")
    @ApiModelProperty(value = "ERP付款方式编码")
    @Dict(dicCode = "erpPaymentMethod")
    private String paymentMethodCode;

    /**
     * The ERP payment method name is capped at 10 characters.
     */
    @TableField("payment_method_name")
    @ApiModelProperty(value = "ERP付款方式名称")
    @SrmLength(max = 10)
    private String paymentMethodName;

    /**
     * This field is capped at 10 characters and uses the same paymentMethod dictionary as
     * paymentMethod.
     */
    @TableField("sap_payment_method_code")
    @ApiModelProperty(value = "SAP付款方式编码")
    @Dict(dicCode = "paymentMethod")
    @SrmLength(max = 10)
    private String sapPaymentMethodCode;

    /**
     * This field has no length cap.
     */
    @TableField("sap_payment_method_name")
    @ApiModelProperty(value = "SAP付款方式名称")
    private String sapPaymentMethodName;

    /**
     * This is the payment way, translated through the paymentWay dictionary.
     */
    @ApiModelProperty(value = "付款方法")
    @TableField("payment_way")
    @Dict(dicCode = "paymentWay")
    private String paymentWay;

    /**
     * This field is separate from paymentClause. It uses the paymentTerms dictionary, while
     * paymentClause uses paymentTerm.
     */
    @ApiModelProperty(value = "付款条件")
    @TableField("payment_terms")
    @Dict(dicCode = "paymentTerms")
    private String paymentTerms;

    /**
     * The service scope is translated through the serviceScope dictionary.
     */
    @TableField("service_scope")
    @ApiModelProperty(value = "服务范围")
    @Dict(dicCode = "serviceScope")
    private String serviceScope;

    /**
     * This field shares the coreCompetency dictionary with fbk20.
     */
    @TableField("core_competency")
    @ApiModelProperty(value = "核心能力")
    @Dict(dicCode = "coreCompetency")
    private String coreCompetency;

    /**
     * The cooperation status is translated through the cooperationStatus dictionary.
     */
    @TableField("cooperation_status")
    @Dict(dicCode = "cooperationStatus")
    @ApiModelProperty(value = "合作状态")
    private String cooperationStatus;

    /**
     * The access review status is translated through the accessApproveResult dictionary.
     */
    @TableField("access_approve_result")
    @ApiModelProperty(value = "准入审核状态")
    @Dict(dicCode = "accessApproveResult")
    private String accessApproveResult;

    /**
     * The handler's account has no length cap.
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
     * This is a spare column with no length cap or dictionary.
     */
    @TableField("fbk21")
    @ApiModelProperty(value = "备用字段")
    private String fbk21;

    /**
     * This is a spare column with no length cap or dictionary.
     */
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

}
