/*
 * Maps one row of purchase_org_factory_workflowid, pairing a purchase organization and factory
 * code with an OA workflow id plus template, account and business-type details. Lombok generates
 * getters, setters, equals and hashCode; setters return this for chaining, and equality ignores
 * fields inherited from BaseEntity. The Dict annotations tie businessType to the dictionary code
 * businessType and point purchaseOrg and factory at purchase_organization_info, with
 * ${purchaseOrg} and ${factory} placeholders naming this entity's own fields. The display text for
 * purchaseOrg is concat(org_code,'_',org_name), so code 1000 with name East gives 1000_East, while
 * factory shows org_name alone.
 */
package com.selbelor.modules.workflowid.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 组织工厂与流程ID关系
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_org_factory_workflowid")
@ApiModel(value="purchase_org_factory_workflowid对象", description="组织工厂与流程ID关系")
public class PurchaseOrgFactoryWorkflowid extends BaseEntity {
    /**
     * Instances serialized under this value deserialize only while it stays 1L. Changing it makes
     * Java raise InvalidClassException for previously serialized data.
     */
    private static final long serialVersionUID = 1L;
	/**联查id*/
	@ApiModelProperty(value = "联查id", position = 2)
	@TableField(value = "document_id")
	private Object documentId;

	/**父节点id*/
	@ApiModelProperty(value = "父节点id", position = 3)
	@TableField(value = "document_parent_id")
	private Object documentParentId;

	/**业务方账号*/
	@ApiModelProperty(value = "业务方账号", position = 4)
	@TableField(value = "bus_account")
	private String busAccount;

	/**模板名称*/
	@ApiModelProperty(value = "模板名称", position = 5)
	@TableField(value = "template_name")
	private String templateName;

	/**模板编码*/
	@ApiModelProperty(value = "模板编码", position = 6)
	@TableField(value = "template_number")
	private String templateNumber;

	/**版本*/
	@ApiModelProperty(value = "版本", position = 7)
	@TableField(value = "template_version")
	private Integer templateVersion;

	/**模板账号*/
	@ApiModelProperty(value = "模板账号", position = 8)
	@TableField(value = "template_account")
	private String templateAccount;

	/**业务类型*/
	@ApiModelProperty(value = "业务类型", position = 9)
	@Dict(dicCode = "businessType")
	@TableField(value = "business_type")
	private String businessType;

	/**采购组织*/
	@ApiModelProperty(value = "采购组织", position = 10)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@TableField(value = "purchase_org")
	private String purchaseOrg;

	/**采购组织名称*/
	@ApiModelProperty(value = "采购组织名称", position = 11)
	@TableField(value = "purchase_org_name")
	private String purchaseOrgName;

	/**工厂代码*/
	@ApiModelProperty(value = "工厂代码", position = 12)
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",dictTable = "purchase_organization_info",dicText = "org_name")
	@TableField(value = "factory")
	private String factory;

	/**工厂名称*/
	@ApiModelProperty(value = "工厂名称", position = 13)
	@TableField(value = "factory_name")
	private String factoryName;

	/**OA流程ID*/
	@ApiModelProperty(value = "OA流程ID", position = 14)
	@TableField(value = "workflow_id")
	private String workflowId;

	/**创建人ID*/
	@ApiModelProperty(value = "创建人ID", position = 15)
	@TableField(value = "create_by_id")
	private String createById;

	/**修改人ID*/
	@ApiModelProperty(value = "修改人ID", position = 16)
	@TableField(value = "update_by_id")
	private String updateById;

	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 17)
	@TableField(value = "fbk1")
	private String fbk1;

	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 18)
	@TableField(value = "fbk2")
	private String fbk2;

	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 19)
	@TableField(value = "fbk3")
	private String fbk3;

	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 20)
	@TableField(value = "fbk4")
	private String fbk4;

	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 21)
	@TableField(value = "fbk5")
	private String fbk5;

	
}
