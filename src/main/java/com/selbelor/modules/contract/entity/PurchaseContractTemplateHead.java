/*
 * Holds one row of the purchase_contract_template_head table as a plain data object. MyBatis-Plus
 * binds the class to that table through @TableName and binds each field to its column through
 * @TableField. Lombok generates the accessors, equality and string form at compile time, so the
 * class has no hand-written methods and no logic of its own. String fields also carry @SrmLength
 * upper bounds, and several carry @Dict lookups whose codes and tables are written inline. The
 * Swagger annotations describe the same fields for the API documentation.
 */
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

@Data
@TableName("purchase_contract_template_head")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper=false)
@ApiModel(value="purchase_contract_template_head对象", description="采购合同模板头")
public class PurchaseContractTemplateHead extends BaseEntity {

    /**
     * Java serialization compares this value when an instance is read back. Keeping it at 1L lets
     * data written before a compatible field change still load, whereas changing it makes that
     * data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

 	/**模板编号*/
	@ApiModelProperty(value = "模板编号", position = 2)
	@SrmLength(max = 100)
	@TableField("template_number")
	private String templateNumber;
 	/**模板名称*/
	@ApiModelProperty(value = "模板名称", position = 3)
	@SrmLength(max = 100, scopeTitle = "模板名称", scopeI18key = "i18n_title_templateName")
	@TableField("template_name")
	private String templateName;
 	/**模板版本*/
	@ApiModelProperty(value = "模板版本", position = 4)
	@SrmLength(max = 100)
	@TableField("template_version")
	private String templateVersion;
 	/**模板账号*/
	@ApiModelProperty(value = "模板账号", position = 6)
	@SrmLength(max = 50)
	@TableField("template_account")
	private String templateAccount;
 	/**合同模板编码*/
	@ApiModelProperty(value = "合同模板编码", position = 5)
	@KeyWord
	@SrmLength(max = 100)
	@TableField("contract_template_number")
	private String contractTemplateNumber;
 	/**合同模板名称*/
	@ApiModelProperty(value = "合同模板名称", position = 6)
	@KeyWord
	@SrmLength(max = 100, scopeTitle = "合同模板名称", scopeI18key = "i18n_field_contractTemplateName")
	@TableField("contract_template_name")
	private String contractTemplateName;
 	/**合同模板版本*/
	@ApiModelProperty(value = "合同模板版本", position = 7)
	@TableField("contract_template_version")
	private Integer contractTemplateVersion;
 	/**模板描述*/
	@ApiModelProperty(value = "模板描述", position = 8)
	@SrmLength(max = 1000, scopeTitle = "模板描述", scopeI18key = "i18n_field_templateDesc")
	@TableField("template_desc")
	private String templateDesc;
 	/**模板类型*/
	@ApiModelProperty(value = "模板类型", position = 9)
	@Dict(dicCode = "srmContractTemplateType")
	@SrmLength(max = 100)
	@TableField("template_type")
	private String templateType;
 	/**模板状态：1、正常；2：作废*/
	@ApiModelProperty(value = "模板状态：1、正常；2：作废", position = 10)
	@Dict(dicCode = "srmTemplateStatus")
	@SrmLength(max = 100)
	@TableField("template_status")
	private String templateStatus;
 	/**审批状态*/
	@ApiModelProperty(value = "审批状态", position = 11)
	@Dict(dicCode="srmAuditStatus")
	@SrmLength(max = 100)
	@TableField("audit_status")
	private String auditStatus;
	/**
	 * 流程id
	 */
	@ApiModelProperty(value = "流程id", position = 12)
	@SrmLength(max = 50)
	@TableField("flow_id")
	private String flowId;
	 /**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
	@ApiModelProperty(value ="工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
	@SrmLength(max = 100)
	@TableField("work_flow_type")
	private String workFlowType;

 	/**采购组*/
	@ApiModelProperty(value = "采购组", position = 13)
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
			dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	@TableField("purchase_group")
	private String purchaseGroup;
 	/**采购组名称*/
	@ApiModelProperty(value = "采购组名称", position = 14)
	@SrmLength(max = 100)
	@TableField("purchase_group_name")
	private String purchaseGroupName;
 	/**采购组织*/
	@ApiModelProperty(value = "采购组织", position = 15)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
			dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	@TableField("purchase_org")
	private String purchaseOrg;
 	/**采购组织名称*/
	@ApiModelProperty(value = "采购组织名称", position = 16)
	@SrmLength(max = 100)
	@TableField("purchase_org_name")
	private String purchaseOrgName;
 	/**公司代码*/
	@ApiModelProperty(value = "公司代码", position = 17)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
			dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100)
	@TableField("company")
	private String company;
 	/**公司名称*/
	@ApiModelProperty(value = "公司名称", position = 18)
	@SrmLength(max = 100)
	@TableField("company_name")
	private String companyName;
 	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 19)
	@SrmLength(max = 100)
	@TableField("fbk1")
	private String fbk1;
 	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 20)
	@SrmLength(max = 100)
	@TableField("fbk2")
	private String fbk2;
 	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 21)
	@SrmLength(max = 100)
	@TableField("fbk3")
	private String fbk3;
 	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 22)
	@SrmLength(max = 100)
	@TableField("fbk4")
	private String fbk4;
 	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 23)
	@SrmLength(max = 100)
	@TableField("fbk5")
	private String fbk5;
 	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 24)
	@SrmLength(max = 100)
	@TableField("fbk6")
	private String fbk6;
 	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 25)
	@SrmLength(max = 100)
	@TableField("fbk7")
	private String fbk7;
 	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 26)
	@SrmLength(max = 100)
	@TableField("fbk8")
	private String fbk8;
 	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 27)
	@SrmLength(max = 100)
	@TableField("fbk9")
	private String fbk9;
 	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 28)
	@SrmLength(max = 100)
	@TableField("fbk10")
	private String fbk10;
 	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段", position = 29)
	@TableField("extend_field")
	private String extendField;

}
