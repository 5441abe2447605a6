/*
 * Maps one row of the purchase_contract_template_head_his table to a MyBatis-Plus entity, with
 * each field bound to its column by @TableField and described for the OpenAPI schema by @Schema.
 * Lombok @Data generates the accessors, equals, hashCode and toString. Because callSuper is false,
 * inherited BaseEntity fields take no part in equality, so two instances that differ only in those
 * fields compare equal. Most string fields carry an @SrmLength maximum of 50, 100 or 1000, while
 * extendField and the Integer contractTemplateVersion carry none. Fields tagged @Dict name a
 * dictionary code, and the contract template number and name are also tagged @KeyWord.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 采购合同模板历史头
 */
@Data
@TableName("purchase_contract_template_head_his")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_contract_template_head_his对象", description = "采购合同模板历史头")
public class PurchaseContractTemplateHeadHis extends BaseEntity {

	/**
	 * Java compares this fixed value when deserializing, so keeping it at 1L lets instances
	 * serialized before a field was added or removed still load, while changing it makes such
	 * earlier streams fail with InvalidClassException. Adding a field below does not require
	 * changing it, because default serialization leaves any field missing from the stream at its
	 * default value. Every field declared below is a String or Integer, so that default is null.
	 */
	private static final long serialVersionUID = 1L;

    /**模板id*/
    @TableField(value = "template_id")
    @Schema(description = "模板id")
    @SrmLength(max = 50)
    private String templateId;

    /**模板编号*/
    @TableField(value = "template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;

    /**模板名称*/
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**模板描述*/
    @TableField(value = "template_desc")
    @Schema(description = "模板描述")
    @SrmLength(max = 1000)
    private String templateDesc;

    /**模板类型*/
    @TableField(value = "template_type")
    @Schema(description = "模板类型")
    @Dict("srmContractTemplateType")
    @SrmLength(max = 100)
    private String templateType;

    /**模板版本*/
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;

    /**模板账号*/
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /**合同模板编码*/
    @TableField(value = "contract_template_number")
    @Schema(description = "合同模板编码")
    @SrmLength(max = 100)
    @KeyWord
    private String contractTemplateNumber;

    /**合同模板名称*/
    @TableField(value = "contract_template_name")
    @Schema(description = "合同模板名称")
    @KeyWord
    @SrmLength(max = 100)
    private String contractTemplateName;

    /**合同模板版本*/
    @TableField(value = "contract_template_version")
    @Schema(description = "合同模板版本")
    private Integer contractTemplateVersion;

    /**模板状态：1、正常；2：作废*/
    @TableField(value = "template_status")
    @Schema(description = "模板状态：1、正常；2：作废")
    @Dict("srmTemplateStatus")
    @SrmLength(max = 100)
    private String templateStatus;

    /**审批状态*/
    @TableField(value = "audit_status")
    @Schema(description = "审批状态")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**流程id*/
    @TableField(value = "flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50)
    private String flowId;

    /**采购组*/
    @TableField(value = "purchase_group")
    @Schema(description = "采购组")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**采购组名称*/
    @TableField(value = "purchase_group_name")
    @Schema(description = "采购组名称")
    @SrmLength(max = 100)
    private String purchaseGroupName;

    /**采购组织*/
    @TableField(value = "purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**采购组织名称*/
    @TableField(value = "purchase_org_name")
    @Schema(description = "采购组织名称")
    @SrmLength(max = 100)
    private String purchaseOrgName;

    /**公司代码*/
    @TableField(value = "company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100)
    private String company;

    /**公司名称*/
    @TableField(value = "company_name")
    @Schema(description = "公司名称")
    @SrmLength(max = 100)
    private String companyName;

    /**fbk1*/
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**扩展字段*/
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    private String extendField;

    /**供应商ELS账号*/
    @TableField(value = "to_els_account")
    @Schema(description = "供应商ELS账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**供应商编码*/
    @TableField(value = "supplier_code")
    @Schema(description = "供应商编码")
    @SrmLength(max = 100)
    private String supplierCode;

    /**供应商名称*/
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /**语种*/
    @TableField(value = "language")
    @Schema(description = "语种")
    @SrmLength(max = 100)
    @Dict("translateLanguage")
    private String language;

    /**是否双语*/
    @TableField(value = "is_bilingual")
    @Schema(description = "是否双语")
    @SrmLength(max = 100)
    @Dict("yn")
    private String bilingual;

    /**物料分类编码*/
    @TableField(value = "cate_code")
    @Schema(description = "物料分类编码")
    @SrmLength(max = 100)
    private String cateCode;

    /**物料分类名称*/
    @TableField(value = "cate_name")
    @Schema(description = "物料分类名称")
    @SrmLength(max = 100)
    private String cateName;
}
