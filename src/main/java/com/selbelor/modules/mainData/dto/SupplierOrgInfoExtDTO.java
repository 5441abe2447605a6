/*
 * Holds one supplier's organization-level record together with copies of supplier master fields as
 * a flat bean, with each persisted field bound to a column by MyBatis-Plus, mostly through
 * explicit @TableField names. Lombok generates the accessors, equals, hashCode and toString, so
 * the class body is only field declarations and their annotations. Coded values carry @Dict: plain
 * codes such as paymentTerm name a dictionary, while orgCode, procurementSection, companyCode and
 * factory give a condition on purchase_organization_info whose ${...} placeholder names the field
 * itself, with concat(org_code,'_',org_name) as text, so code 1000 with name Plant A reads
 * 1000_Plant A. Fields marked exist = false travel with the object but are never mapped to the
 * table.
 */
package com.selbelor.modules.mainData.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;
import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SupplierOrgInfoExtDTO extends BaseEntity{

    /**
     * A fixed serialVersionUID stops Java serialization from deriving the version from the class
     * shape, so adding or removing fields here does not by itself change the stream version, while
     * changing this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 供应商主数据对应id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "供应商主数据对应id",position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 采购ELS账号
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "采购ELS账号",position = 3)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 组织UUid
     */
    @TableField(value = "org_id")
    @ApiModelProperty(value = "组织UUid ",position = 3)
    @SrmLength(max = 50)
    private String orgId;

    /**
     * 组织类别编码
     */
    @TableField(value = "org_category_id")
    @ApiModelProperty(value = "组织类别编码 ",position = 4)
    @SrmLength(max = 50)
    private String orgCategoryId;

    /**
     * 组织类别描述
     */
    @TableField(value = "org_category_desc")
    @ApiModelProperty(value = "组织类别描述 ",position = 5)
    @SrmLength(max = 1000)
    private String orgCategoryDesc;

    /**
     * 组织编码
     */
    @TableField(value = "org_code")
    @ApiModelProperty(value = "组织编码 ",position = 6)
    @Dict(dicCode = "org_code = '${orgCode}' and org_category_code = 'purchaseOrganization'",dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String orgCode;

    /**
     * 组织描述
     */
    @TableField(value = "org_desc")
    @ApiModelProperty(value = "组织描述 ",position = 7)
    @SrmLength(max = 1000)
    private String orgDesc;

    /**
     * 地址编码
     */
    @TableField(value = "addr_id")
    @ApiModelProperty(value = "地址编码 ",position = 8)
    @SrmLength(max = 50)
    private String addrId;

    /**
     * 地址描述
     */
    @TableField(value = "addr_desc")
    @ApiModelProperty(value = "地址描述 ",position = 9)
    @SrmLength(max = 1000)
    private String addrDesc;

    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注 ",position = 10)
    @SrmLength(max = 1000)
    private String remark;

    /**
     * 付款条件代码
     */
    @TableField(value = "pay_condition_code")
    @ApiModelProperty(value = "付款条件代码 ",position = 11)
    @Dict(dicCode = "paymentTerm")
    @SrmLength(max = 100)
    private String payConditionCode;

    /**
     * 付款方式
     */
    @TableField(value = "payment_method")
    @ApiModelProperty(value = "付款方式 ",position = 12)
    @Dict(dicCode = "paymentMethod")
    @SrmLength(max = 100)
    private String paymentMethod;

    /**
     * 状态
     * 0-正常，1-冻结
     */
    @TableField(value = "frozen_flag")
    @ApiModelProperty(value = "状态 0-正常，1-冻结",position = 13)
    @Dict(dicCode = "suppierFreezeStatus")
    @SrmLength(max = 100)
    private String frozenFlag;

    /**
     * 冻结功能
     * 采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）
     */
    @TableField(value = "frozen_function")
    @ApiModelProperty(value = "冻结功能 采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）",position = 14)
    @Dict(dicCode = "srmFreezeFunction")
    private String frozenFunction;

    /**
     * 总帐中的统驭科目
     */
    @TableField(value = "ledger_subject")
    @ApiModelProperty(value = "总帐中的统驭科目 ",position = 15)
    @SrmLength(max = 100)
    private String ledgerSubject;

    /**
     * 将要考虑的支付方法的清单
     */
    @TableField(value = "payment_list")
    @ApiModelProperty(value = "将要考虑的支付方法的清单 ",position = 16)
    @SrmLength(max = 100)
    private String paymentList;

    /**
     * 采购组
     */
    @TableField(value = "procurement_section")
    @ApiModelProperty(value = "采购组 ",position = 17)
    @Dict(dicCode = "org_code = '${procurementSection}' and org_category_code = 'purchaseGroup'",dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String procurementSection;

    /**
     * 采购组名称
     */
    @TableField(value = "procurement_section_name")
    @ApiModelProperty(value = "采购组名称 ",position = 18)
    @SrmLength(max = 100)
    private String procurementSectionName;

    /**
     * 负责人
     */
    @TableField(value = "principal")
    @ApiModelProperty(value = "负责人 ",position = 19)
    @SrmLength(max = 100)
    private String principal;

    /**
     * 数据来源
     */
    @TableField(value = "data_source")
    @ApiModelProperty(value = "数据来源 ",position = 20)
    @SrmLength(max = 100)
    private String dataSource;

    /**
     * 组织全称
     */
    @TableField(value = "org_full_desc")
    @ApiModelProperty(value = "组织全称 ",position = 21)
    @SrmLength(max = 1000)
    private String orgFullDesc;

    /**
     * 组织英文名称
     */
    @TableField(value = "org_en_desc")
    @ApiModelProperty(value = "组织英文名称 ",position = 22)
    @SrmLength(max = 1000)
    private String orgEnDesc;

    /**
     * 收货员
     */
    @TableField(value = "receive_clerk")
    @ApiModelProperty(value = "收货员 ",position = 23)
    @SrmLength(max = 100)
    private String receiveClerk;
    /**
     * 判断是否提送了SAP
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "判断是否提送了SAP ",position = 24)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 国际贸易条款（第1部分）
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "国际贸易条款（第1部分） ",position = 25)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 国际贸易条款位置1
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "国际贸易条款位置1 ",position = 26)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 国际贸易条款位置2
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "国际贸易条款位置2 ",position = 27)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 国际贸易条款版本
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "国际贸易条款版本 ",position = 28)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 总部账号
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "总部账号 ",position = 29)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 准入业务类型
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "准入业务类型 ",position = 30)
    @SrmLength(max = 100)
    @Dict(dicCode = "accessBusinessType")
    private String fbk7;

    /**
     * 备用字段
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段 ",position = 31)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段 ",position = 32)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段 ",position = 33)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 备用字段
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段 ",position = 34)
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * 备用字段
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段 ",position = 35)
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * 备用字段
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段 ",position = 36)
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * 备用字段
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段 ",position = 37)
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * 备用字段
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段 ",position = 38)
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * 备用字段
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段 ",position = 39)
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * 备用字段
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段 ",position = 40)
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * 备用字段
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段 ",position = 41)
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * 备用字段
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段 ",position = 42)
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * 备用字段
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段 ",position = 43)
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段 ",position = 44)
    private Object  extendFields;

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
    @Dict(dicCode = "org_code = '${companyCode}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String companyCode;

    /**
     * 工厂
     */
    @TableField(value = "factory")
    @ApiModelProperty(value = "工厂",position = 48)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String factory;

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
     * 采购方公司名
     */
    @TableField(value = "purchase_name")
    @ApiModelProperty(value = "采购方公司名",position = 36)
    @KeyWord
    @SrmLength(max = 100)
    private String purchaseName;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称",position = 3)
    @KeyWord
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 供应商ERP编码
     */
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商ERP编码",position = 4)
    @KeyWord
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商
     */
    @TableField(value = "supplier_status")
    @ApiModelProperty(value = "供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商",position = 5)
    @Dict(dicCode = "srmSupplierStatus")
    @SrmLength(max = 100)
    private String supplierStatus;

    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 6)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * 流程id
     */
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "流程id",position = 7)
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 来源类型：0：公开注册、1：邀请注册、2：采购代注册
     */
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型：0：公开注册、1：邀请注册、2：采购代注册",position = 8)
    @Dict(dicCode = "srmSupplierSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    /**
     * 供应商类型
     */
    @TableField(value = "supplier_type")
    @ApiModelProperty(value = "供应商类型",position = 9)
    @SrmLength(max = 100)
    private String supplierType;

    /**
     * 供应商级别ABCD
     */
    @TableField(value = "supplier_level")
    @ApiModelProperty(value = "供应商级别ABCD",position = 10)
    @SrmLength(max = 100)
    private String supplierLevel;

    /**
     * 绩效评级ABCD
     */
    @TableField(value = "performance_level")
    @ApiModelProperty(value = "绩效评级ABCD",position = 11)
    @Dict(dicCode = "performanceLevel")
    @SrmLength(max = 100)
    private String performanceLevel;

    /**
     * 账户组
     */
    @TableField(value = "account_group")
    @ApiModelProperty(value = "账户组",position = 14)
    @Dict(dicCode = "srmAccountGroup")
    @SrmLength(max = 50)
    private String accountGroup;

    /**
     * 付款条件
     */
    @TableField(value = "payment_clause")
    @ApiModelProperty(value = "付款条件",position = 15)
    @SrmLength(max = 100)
    private String paymentClause;

    /**
     * 客户指定
     */
    @TableField(value = "client")
    @ApiModelProperty(value = "客户指定",position = 17)
    @Dict(dicCode = "yn")
    private String client;

    /**
     * 授权代理品牌
     */
    @TableField(value = "authorized_brand")
    @ApiModelProperty(value = "授权代理品牌",position = 18)
    @SrmLength(max = 100)
    private String authorizedBrand;

    /**
     * 状态
     */
    @TableField(value = "status")
    @ApiModelProperty(value = "状态",position = 20)
    @Dict(dicCode = "suppierFreezeStatus")
    @SrmLength(max = 100)
    private String status;

    /**
     * 供应商组
     */
    @TableField(value = "supplier_group")
    @ApiModelProperty(value = "供应商组",position = 21)
    @SrmLength(max = 100)
    private String supplierGroup;

    /**
     * 供应商分类
     */
    @TableField(value = "supplier_classify")
    @ApiModelProperty(value = "供应商分类",position = 22)
    @Dict(dicCode = "Supplier_class2")
    @SrmLength(max = 100)
    private String supplierClassify;

    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号",position = 26)
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;
    /**
     * 版本
     */
    @ApiModelProperty(value = "版本",position = 27)
    @TableField(value = "template_version")
    @SrmLength(max = 100)
    private String templateVersion;
    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称",position = 28)
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;
    /**
     * 企业基本信息记录修改id
     */
    @ApiModelProperty(value = "企业基本信息记录修改id",position = 28)
    @TableField(value = "enterprise_info_record_id")
    @SrmLength(max = 50)
    private String enterpriseInfoRecordId;

    @SrmLength(max = 100)
    private String name;
    /**
     * This is distinct from extendFields above. That field is an Object bound explicitly to
     * extend_fields with no length cap, while this one is a String capped at 100 characters and
     * mapped by default naming, which under the usual camel-case-to-underscore setting gives
     * extend_field. Lombok generates separate getExtendField and getExtendFields accessors, so
     * setting one leaves the other unchanged.
     */
    @SrmLength(max = 100)
    private String extendField;

    /**
     * 是否需要审批
     */
    @TableField(value = "is_need_audit")
    @ApiModelProperty(value = "是否需要审批",position = 34)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String needAudit;

    /**
     * 审批策略
     */
    @TableField(value = "audit_strategy")
    @ApiModelProperty(value = "审批策略",position = 35)
    @SrmLength(max = 100)
    private String auditStrategy;

    /**
     * 变更信息id
     */
    @TableField(value = "change_info_id")
    @ApiModelProperty(value = "变更信息id",position = 36)
    @SrmLength(max = 50)
    private String changeInfoId;

    /**
     * 是否协同
     */
    @TableField(value = "is_need_coordination")
    @ApiModelProperty(value = "是否协同",position = 37)
    @Dict(dicCode = "srmSupplierCoordinationWay")
    @SrmLength(max = 100)
    private String needCoordination;
    @TableField(value = "person_phone")
    @SrmLength(max = 100)
    private String personPhone;
    /**
     * Because this is a String rather than a boolean, Lombok keeps the prefix and generates
     * getIsPerson and setIsPerson, so Jackson exposes the property as isPerson. By contrast,
     * accessed is bound to the column is_access only through its annotation, and its accessors are
     * getAccessed and setAccessed. The yn dictionary code is the same one used by accessed, client
     * and needAudit.
     */
    @TableField(value = "is_person")
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String isPerson;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号",position = 6)
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 临时供应商期限
     */
    @TableField(value = "supplier_term_date")
    @ApiModelProperty(value = "临时供应商期限",position = 11)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date supplierTermDate;

    /**
     *来源系统
     */
    @ApiModelProperty(value = "来源系统",position = 4)
    @TableField(value = "source_system")
    @Dict(dicCode = "srmSourceSystemType")
    @SrmLength(max = 100)
    private String sourceSystem;

    /**
     * 来源id
     */
    @ApiModelProperty(value = "来源id",position = 4)
    @TableField(value = "source_id")
    @SrmLength(max = 50)
    private String sourceId;
    /**
     * 回写状态
     */
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送",position = 4)
    @TableField(value = "return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max = 100)
    private String returnState;

    /**
     * 接口返回信息
     */
    @ApiModelProperty(value = "接口返回信息",position = 4)
    @TableField(value = "interface_msg")
    @SrmLength(max = 1000)
    private String interfaceMsg;

    /**
     * Swagger position values here only order the listing and are not unique in this class: 54 is
     * shared with incoterms, 48 and 49 each appear twice, and 4 appears on several fields. The
     * dictionary is srmCurrency, while currency above uses currencyInvoice, so the two currency
     * fields are translated from different code lists. The push-state fields around it also use
     * separate dictionaries: returnState for return_state and interfaceStatus for
     * interface_status.
     */
    @ApiModelProperty(value = "本位币",position = 54)
    @TableField(value = "local_currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String localCurrency;

    /**
     * 推送商城接口状态
     */
    @ApiModelProperty(value = "推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送")
    @TableField(value = "interface_status")
    @Dict(dicCode = "interfaceStatus")
    @SrmLength(max = 100)
    private String interfaceStatus;

    /**
     * 商城接口返回信息
     */
    @ApiModelProperty(value = "商城接口返回信息")
    @TableField(value = "interface_message")
    @SrmLength(max = 4000)
    private String interfaceMessage;



    /**
     * 供方变更单协同条件：供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商
     */
    @ApiModelProperty(value = "供方变更单协同条件：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商")
    @TableField(value = "supic_coordination")
    @Dict(dicCode = "srmSupplierStatus")
    @SrmLength(max = 100)
    private String supicCoordination;

    /**
     * 联系人姓名
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String personName;

    /**
     * 子账号
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String personSubAccount;
    /**
     * 子账号密码
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String personPassword;

    /**
     * 联系人邮箱
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String personEmail;

    /**
     * 参与数量
     */
    @TableField(exist = false, value = "participate_quantity")
    private Integer participateQuantity;

    /**
     * 过滤标识
     */
    @TableField(exist = false)
    private String filterFlag;

    /**
     * 账期
     */
    @TableField(value = "account_period")
    @ApiModelProperty(value = "账期",position = 51)
    @SrmLength(max = 100)
    private String accountPeriod;

    /**
     * 汇现比例
     */
    @TableField(value = "spot_ratio")
    @ApiModelProperty(value = "汇现比例",position = 52)
    @SrmLength(max = 100)
    private String spotRatio;

    /**
     * 总部
     */
    @TableField(value = "head_office")
    @ApiModelProperty(value = "总部",position = 53)
    @SrmLength(max = 100)
    private String headOffice;

    /**
     * 国际贸易条款
     */
    @TableField(value = "incoterms")
    @ApiModelProperty(value = "国际贸易条款",position = 54)
    @SrmLength(max = 100)
    private String incoterms;

    @TableField(exist = false)
    private String accessTemplateNumber;

    /**
     * text likewise has no column, so any value set here is not stored and is absent when the row
     * is read back, because exist = false keeps it out of the mapped select.
     */
    @TableField(exist = false)
    private String text;
}
