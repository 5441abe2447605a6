package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 采购合同模板历史头对象 purchase_contract_template_head_his
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_contract_template_head_his")
@ApiModel(value = "purchase_contract_template_head_his对象", description = "采购合同模板历史头")
public class PurchaseContractTemplateHeadHis extends BaseEntity {

	/**
	 * Fixes the serialization identity at 1 instead of letting the JVM compute one from the class
	 * shape. When instances go through Java serialization, adding or removing fields then keeps
	 * older streams readable: missing fields come back as null, and fields that are no longer
	 * declared are skipped. Changing this number makes any previously serialized instance fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

    /**模板id*/
    @TableField(value = "template_id")
    @ApiModelProperty(value = "模板id", position = 2)
    @SrmLength(max = 50)
    private String templateId;

    /**模板编号*/
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 3)
    @SrmLength(max = 100)
    private String templateNumber;

    /**模板名称*/
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 4)
    @SrmLength(max = 100)
    private String templateName;

    /**模板描述*/
    @TableField(value = "template_desc")
    @ApiModelProperty(value = "模板描述", position = 5)
    @SrmLength(max = 1000)
    private String templateDesc;

    /**模板类型*/
    @TableField(value = "template_type")
    @ApiModelProperty(value = "模板类型", position = 6)
    @Dict(dicCode = "srmContractTemplateType")
    @SrmLength(max = 100)
    private String templateType;

    /**模板版本*/
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 7)
    @SrmLength(max = 100)
    private String templateVersion;

    /**模板账号*/
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 50)
    private String templateAccount;

    /**合同模板编码*/
    @TableField(value = "contract_template_number")
    @ApiModelProperty(value = "合同模板编码", position = 8)
    @KeyWord
    @SrmLength(max = 100)
    private String contractTemplateNumber;

    /**合同模板名称*/
    @TableField(value = "contract_template_name")
    @ApiModelProperty(value = "合同模板名称", position = 9)
    @KeyWord
    @SrmLength(max = 100)
    private String contractTemplateName;

    /**合同模板version*/
    @TableField(value = "contract_template_version")
    @ApiModelProperty(value = "合同模板版本", position = 10)
    private Integer contractTemplateVersion;

    /**模板状态：1、正常；2：作废*/
    @TableField(value = "template_status")
    @ApiModelProperty(value = "模板状态：1、正常；2：作废", position = 11)
    @Dict(dicCode = "srmTemplateStatus")
    @SrmLength(max = 100)
    private String templateStatus;

    /**审批状态*/
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态", position = 12)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**流程id*/
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "流程id", position = 13)
    @SrmLength(max = 50)
    private String flowId;

    /**采购组*/
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组", position = 14)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'"
            , dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**采购组名称*/
    @TableField(value = "purchase_group_name")
    @ApiModelProperty(value = "采购组名称", position = 15)
    @SrmLength(max = 100)
    private String purchaseGroupName;

    /**采购组织*/
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织", position = 16)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'"
            , dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**采购组织名称*/
    @TableField(value = "purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 17)
    @SrmLength(max = 100)
    private String purchaseOrgName;

    /**公司代码*/
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码", position = 18)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'"
            , dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;

    /**公司名称*/
    @TableField(value = "company_name")
    @ApiModelProperty(value = "公司名称", position = 19)
    @SrmLength(max = 100)
    private String companyName;

    /**fbk1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 20)
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 21)
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 22)
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 23)
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 24)
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 25)
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 26)
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 27)
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 28)
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 29)
    @SrmLength(max = 100)
    private String fbk10;

    /**扩展字段*/
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段", position = 30)
    private String extendField;

}
