/*
 * Maps the purchase_custom_form_head table and adds business, status, supplier, purchasing
 * organisation, company and responsible-person columns to the fields inherited from
 * BaseHeadEntity. Lombok generates accessors, and because of callSuper = false, equals and
 * hashCode compare only the fields declared here. Two heads that differ only in inherited fields
 * therefore count as equal. formNumber, toElsAccount and supplierName are marked with KeyWord.
 * extendField is declared with exist = false, so MyBatis-Plus leaves it out of the SQL it builds
 * for this table and it lives only on the object. templateVersion is a boxed Integer, so it can be
 * null when the column is empty.
 */
package com.selbelor.modules.custom.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: purchase_custom_form_head
 */

@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_custom_form_head")
@Tag(name = "purchase_custom_form_head对象", description = "采购自定义表单头表")
public class PurchaseCustomFormHead extends BaseHeadEntity {
    /**
     * An explicit serial version keeps serialized heads tied to this declaration rather than to a
     * compiler-computed value that would shift whenever fields are added.
     */
    private static final long serialVersionUID = 1L;

    /**业务类型*/
    @TableField(value = "business_type")
    @Schema(description = "业务类型")
    private String businessType;
    /**模板版本号*/
    @TableField(value = "template_version")
    @Schema(description = "模板版本号")
    private Integer templateVersion;
    /**表单编号*/
    @TableField(value = "form_number")
    @Schema(description = "表单编号")
    @KeyWord
    private String formNumber;
    /**表单状态*/
    @TableField(value = "form_status")
    @Schema(description = "表单状态")
    private String formStatus;
    /**审批状态*/
    @TableField(value = "audit_status")
    @Schema(description = "审批状态")
    private String auditStatus;
    /**流程ID*/
    @TableField(value = "flow_id")
    @Schema(description = "流程ID")
    private String flowId;
    /**供应商ELS账号*/
    @TableField(value = "to_els_account")
    @Schema(description = "供应商ELS账号")
    @KeyWord
    private String toElsAccount;
    /**供应商编码*/
    @TableField(value = "supplier_code")
    @Schema(description = "供应商编码")
    private String supplierCode;
    /**供应商名称*/
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @KeyWord
    private String supplierName;
    /**关联id*/
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    private String relationId;
    /**采购组*/
    @TableField(value = "purchase_group")
    @Schema(description = "采购组")
    private String purchaseGroup;
    /**采购组名称*/
    @TableField(value = "purchase_group_name")
    @Schema(description = "采购组名称")
    private String purchaseGroupName;
    /**采购组织*/
    @TableField(value = "purchase_org")
    @Schema(description = "采购组织")
    private String purchaseOrg;
    /**采购组织名称*/
    @TableField(value = "purchase_org_name")
    @Schema(description = "采购组织名称")
    private String purchaseOrgName;
    /**公司代码*/
    @TableField(value = "company")
    @Schema(description = "公司代码")
    private String company;
    /**公司名称*/
    @TableField(value = "company_name")
    @Schema(description = "公司名称")
    private String companyName;
    /**需方负责人*/
    @TableField(value = "purchase_principal")
    @Schema(description = "需方负责人")
    private String purchasePrincipal;
    /**销售负责人*/
    @TableField(value = "sale_principal")
    @Schema(description = "销售负责人")
    private String salePrincipal;
    /** 拓展字段*/
    @TableField(exist = false)
    private String extendField;

}
