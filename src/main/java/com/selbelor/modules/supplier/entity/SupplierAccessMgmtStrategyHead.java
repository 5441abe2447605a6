/*
 * Maps one row of supplier_access_mgmt_strategy_head through MyBatis-Plus, and Lombok generates
 * chained setters and an equals/hashCode that ignores fields inherited from BaseEntity. Coded
 * fields such as policyStatus, policyType, accountGroup and accessLink keep string codes, with
 * @Dict naming the dictionary that turns each code into display text. purchaseOrg's display text
 * is looked up in purchase_organization_info by substituting its own value for ${purchaseOrg}, and
 * shows as org_code, an underscore, then org_name. The @SrmLength caps are mostly 100, but
 * accountGroup allows 50 and remark 1000. participateQuantity, itemList and toElsAccount are
 * marked exist = false, so they are never read or written as columns and other code must fill
 * them.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.List;

/**
 * @Description: 准入策略维护(头)
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_access_mgmt_strategy_head")
@ApiModel(value = "supplier_access_mgmt_strategy_head对象", description = "供应商管理-准入策略维护(头)")
public class SupplierAccessMgmtStrategyHead extends BaseEntity {

    /**
     * Under Java serialization, changing this value makes previously serialized instances of this
     * class fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 准入策略编号
     */
    @TableField(value = "policy_number")
    @ApiModelProperty(value = "准入策略编号", position = 2)
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "准入策略编号", scopeI18key = "i18n_field_rNiNAy_3f42158f")
    @BusinessNumber
    private String policyNumber;

    /**
     * 准入策略状态：0-新建，1-已发布，2-作废
     */
    @TableField(value = "policy_status")
    @ApiModelProperty(value = "准入策略状态：0-新建，1-已发布，2-作废", position = 3)
    @Dict(dicCode = "srmAccessMgmtPolicyStatus")
    @SrmLength(max = 100, scopeTitle = "准入策略状态", scopeI18key = "i18n_field_rNiNzE_3f40a1f9")
    private String policyStatus;

    /**
     * 准入策略标题
     */
    @TableField(value = "policy_desc")
    @ApiModelProperty(value = "准入策略标题", position = 4)
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "准入策略标题", scopeI18key = "i18n_field_rNiNBD_3f3f8f5f")
    private String policyDesc;

    /**
     * 准入策略类型：0-新增供应商，1-新增物料分类
     */
    @TableField(value = "policy_type")
    @ApiModelProperty(value = "准入策略类型：0-新增供应商，1-新增物料分类", position = 5)
    @Dict(dicCode = "srmAccessMgmtPolicyType")
    @SrmLength(max = 100, scopeTitle = "准入策略类型", scopeI18key = "i18n_field_rNiNAc_3f41c85e")
    private String policyType;

    /**
     * 采购组织
     */
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 6)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100, scopeTitle = "采购组织", scopeI18key = "i18n_field_purchaseOrg")
    private String purchaseOrg;

    /**
     * 采购组织名称
     */
    @TableField(value = "purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 7)
    @SrmLength(max = 100, scopeTitle = "采购组织名称", scopeI18key = "i18n_massProdHead92a_purchaseOrgCode_dictText")
    private String purchaseOrgName;

    /**
     * 物料分类编码
     */
    @TableField(value = "cate_code")
    @ApiModelProperty(value = "物料分类编码", position = 8)
    @SrmLength(max = 100, scopeTitle = "物料分类编码", scopeI18key = "i18n_title_materialClassificationCode")
    private String cateCode;

    /**
     * 物料分类名称
     */
    @TableField(value = "cate_name")
    @ApiModelProperty(value = "物料分类名称", position = 9)
    @SrmLength(max = 100, scopeTitle = "物料分类名称", scopeI18key = "i18n_field_cateName")
    private String cateName;

    /**
     * 供应商账户组：C001-普通供应商，C002-内部供应商，C003-结算供应商，C004-一次性供应商，C005-临时供应商
     */
    @TableField(value = "account_group")
    @ApiModelProperty(value = "供应商账户组：C001-普通供应商，C002-内部供应商，C003-结算供应商，C004-一次性供应商，C005-临时供应商", position = 10)
    @Dict(dicCode = "srmAccountGroup")
    @SrmLength(max = 50, scopeTitle = "供应商账户组", scopeI18key = "i18n_field_accountGroup")
    private String accountGroup;

    /**
     * 准入环节：0-资质审查，1-样品检测，2-现场考察
     */
    @TableField(value = "access_link")
    @ApiModelProperty(value = "准入环节：0-资质审查，1-样品检测，2-现场考察", position = 11)
    @Dict(dicCode = "srmAccessMgmtAccessLink")
    @SrmLength(max = 100, scopeTitle = "准入环节", scopeI18key = "i18n_field_rNSy_266c2152")
    private String accessLink;

    /**
     * 备注
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 12)
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;

    /**
     * 备用字段
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段 ", position = 13)
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "")
    private String fbk1;

    /**
     * 备用字段
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段 ", position = 14)
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "")
    private String fbk2;

    /**
     * 备用字段
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段 ", position = 15)
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "")
    private String fbk3;

    /**
     * 备用字段
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段 ", position = 16)
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "")
    private String fbk4;

    /**
     * 备用字段
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段 ", position = 17)
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "")
    private String fbk5;

    /**
     * 备用字段
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段 ", position = 18)
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "")
    private String fbk6;

    /**
     * 备用字段
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段 ", position = 19)
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "")
    private String fbk7;

    /**
     * 备用字段
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段 ", position = 20)
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "")
    private String fbk8;

    /**
     * 备用字段
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段 ", position = 21)
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "")
    private String fbk9;

    /**
     * 备用字段
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段 ", position = 22)
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "")
    private String fbk10;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段 ", position = 33)
    private Object extendFields;

    /**
     * 参与数量
     */
    @TableField(exist = false, value = "participate_quantity")
    private Integer participateQuantity;

    /**
     * 准入策略维护(行)列表
     */
    @TableField(exist = false)
    private List<SupplierAccessMgmtStrategyItem> itemList;

    /**
     * 接收方ELS账号
     */
    @TableField(exist = false)
    private String toElsAccount;

    /**
     * 审批状态
     */
    @TableField("audit_status")
    @Dict("srmAuditStatus")
    private String auditStatus;

    /**
     * 审批流程ID
     */
    @TableField("flow_id")
    private String flowId;


}
