/*
 * Carries supplier master data, including ERP codes, status and audit codes, payment and tax
 * settings, template details, contact details, push results and ten spare extension slots, as a
 * flat bean that extends BaseDTO. It holds no logic. Lombok generates every accessor at compile
 * time, and the status-like fields, such as supplier status, audit status and source type, hold
 * their numeric codes as strings rather than enums. Most fields carry a FieldDescribe label,
 * mostly in Chinese. Several do not, including localCurrency, the fbk slots and the contact,
 * interface and source fields.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@Accessors(chain = true)
public class SupplierMasterDataApiDTO extends BaseDTO {

    /**
     * Fixed serialization version identifier used by Java serialization. Changing it makes
     * instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 调用接口的ELS账号*/
    @FieldDescribe(name = "toElsAccount")
    private String toElsAccount;
    /** 采购方公司名 */
    @FieldDescribe(name = "采购方公司名")
    private String purchaseName;
    /** 供应商名称*/
    @FieldDescribe(name = "供应商名称")
    private String supplierName;
    /** 供应商ERP编码*/
    @FieldDescribe(name = "供应商ERP编码")
    private String supplierCode;
    /** 供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商*/
    @FieldDescribe(name = "供应商状态：0：陌生供应商、1：潜在供应商、2：合格供应商、3：淘汰供应商")
    private String supplierStatus;
    /** 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @FieldDescribe(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    private String auditStatus;
    /** 流程id*/
    @FieldDescribe(name = "流程id")
    private String flowId;
    /** 供应商来源类型：0：公开注册、1：邀请注册、2：采购代注册*/
    @FieldDescribe(name = "来源类型：0：公开注册、1：邀请注册、2：采购代注册")
    private String sourceType;
    /** 供应商类型*/
    @FieldDescribe(name = "供应商类型")
    private String supplierType;
    /** 供应商级别ABCD*/
    @FieldDescribe(name = "供应商级别ABCD")
    private String supplierLevel;
    /** 绩效评级ABCD*/
    @FieldDescribe(name = "绩效评级ABCD")
    private String performanceLevel;
    /** 币别*/
    @FieldDescribe(name = "币别")
    private String currency;
    /** 税码*/
    @FieldDescribe(name = "税码")
    private String taxCode;
    /** 账户组*/
    @FieldDescribe(name = "账户组")
    private String accountGroup;
    /** 付款条件*/
    @FieldDescribe(name = "付款条件")
    private String paymentClause;
    /** 付款条件描述*/
    @FieldDescribe(name = "付款条件描述")
    private String paymentClauseDesc;
    /** 冻结功能*/
    @FieldDescribe(name = "冻结功能")
    private String frozenFunction;
    /** 客户指定*/
    @FieldDescribe(name = "客户指定")
    private String client;
    /** 授权代理品牌*/
    @FieldDescribe(name = "授权代理品牌")
    private String authorizedBrand;
    /** 准入品类*/
    @FieldDescribe(name = "准入品类")
    private String accessCategory;
    /** 状态*/
    @FieldDescribe(name = "状态")
    private String status;
    /** 供应商组*/
    @FieldDescribe(name = "供应商组")
    private String supplierGroup;
    /** 供应商分类*/
    @FieldDescribe(name = "供应商分类")
    private String supplierClassify;
    /** 公司代码*/
    @FieldDescribe(name = "公司代码")
    private String companyCode;
    /** 本地货币*/
    private String localCurrency;
    /** 模板编号*/
    @FieldDescribe(name = "模板编号")
    private String templateNumber;
    /** 模板版本*/
    @FieldDescribe(name = "版本")
    private String templateVersion;
    /** 模板名称*/
    @FieldDescribe(name = "模板名称")
    private String templateName;
    /** 扩展字段1*/
    private String fbk1;
    /** 扩展字段2*/
    private String fbk2;
    /** 扩展字段3*/
    private String fbk3;
    /** 扩展字段4*/
    private String fbk4;
    /** 扩展字段5*/
    private String fbk5;
    /** 扩展字段6*/
    private String fbk6;
    /** 扩展字段7*/
    private String fbk7;
    /** 扩展字段8*/
    private String fbk8;
    /** 扩展字段9*/
    private String fbk9;
    /** 扩展字段10*/
    private String fbk10;
    /**
     * This field and the next two have neither a doc comment nor a FieldDescribe label.
     */
    private String name;
    /**
     * Like name above, it has no FieldDescribe label and no doc comment.
     */
    private String principal;
    /**
     * A single free-form String, separate from the numbered fbk1 to fbk10 slots above.
     */
    private String extendField;

    /** 是否需要审批*/
    @FieldDescribe(name = "是否需要审批")
    private String needAudit;
    /** 审批策略*/
    @FieldDescribe(name = "审批策略")
    private String auditStrategy;
    /** 变更信息id*/
    @FieldDescribe(name = "变更信息id")
    private String changeInfoId;
    /** 是否需要协同*/
    @FieldDescribe(name = "是否协同")
    private String needCoordination;
    /** 企业基本信息记录修改id*/
    @FieldDescribe(name = "企业基本信息记录修改id")
    private String enterpriseInfoRecordId;
    /** 供应商联系人名字*/
    private String personName;
    /** 联系人子账号*/
    private String personSubAccount;
    /** 联系人手机号*/
    private String personPhone;
    /** 联系人邮箱*/
    private String personEmail;
    /** 模板账号*/
    private String templateAccount;
    /** 主数据平台推送状态*/
    private String interfaceStatus;
    /** 主数据平台推送备注*/
    private String interfaceMessage;
    /** 封装供应商来源系统*/
    private String sourceSystem;
    /** 封装供应商来源ID*/
    private String sourceId;
    /** 供应商期限*/
    private Date supplierTermDate;
    /** 业务账号*/
    private String busAccount;
    /** 默认协同*/
    private String supicCoordination;

}
