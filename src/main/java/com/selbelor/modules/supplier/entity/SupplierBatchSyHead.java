/*
 * Maps one row of the supplier_batch_sy_head table through MyBatis-Plus, holding template
 * identity, the document number, document and approval status, a workflow id, and the company and
 * purchasing organisation with their names. Each @TableField names its column, so a field can
 * differ from its column, as audit is stored in is_audit. Lombok @Data generates accessors, and
 * @Accessors(chain = true) makes every setter return the entity, so a head can be filled with
 * chained calls. Swagger positions order the properties in API docs, starting at 2 here. The
 * company and purchaseOrg fields carry @Dict settings against purchase_organization_info: the
 * field's own value fills the ${...} placeholder in the condition, org_category_code picks
 * companyCode or purchaseOrganization rows, and the text expression joins org_code and org_name
 * with an underscore, so code C01 with name North reads C01_North.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: supplier_batch_sy_head对象
 */
@Data
@TableName("supplier_batch_sy_head")
@ApiModel(value="supplier_batch_sy_head对象", description="供应商批量首营头")
@Accessors(chain = true)
public class SupplierBatchSyHead extends BaseEntity {
	/**
	 * Fixed so that serialized heads stay readable after the class is recompiled.
	 */
	private static final long serialVersionUID = 1L;

    /**模板编号*/
    @ApiModelProperty(value = "模板编号",position = 2)
    @TableField(value="template_number")
    private String templateNumber;
    /**模板名称*/
    @ApiModelProperty(value = "模板名称",position = 3)
    @TableField(value="template_name")
    private String templateName;
    /**模板版本*/
    @ApiModelProperty(value = "模板版本",position = 4)
    @TableField(value="template_version")
    private Integer templateVersion;
    /**模板账号*/
    @ApiModelProperty(value = "模板账号",position = 5)
    @TableField(value="template_account")
    private String templateAccount;
    /**单号*/
    @ApiModelProperty(value = "单号",position = 6)
    @TableField(value="supplier_sy_number")
    @KeyWord
    private String supplierSyNumber;
    /**单据状态*/
    @ApiModelProperty(value = "单据状态",position = 7)
    @TableField(value="supplier_sy_status")
    private String supplierSyStatus;
    /**是否审批*/
    @ApiModelProperty(value = "是否审批",position = 8)
    @TableField(value="is_audit")
    @Dict(dicCode = "yn")
    private String audit;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝",position = 9)
    @TableField(value="audit_status")
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;
    /**流程id*/
    @ApiModelProperty(value = "流程id",position = 10)
    @TableField(value="flow_id")
    private String flowId;
    /**品类经理*/
    @ApiModelProperty(value = "品类经理",position = 11)
    @TableField(value="category_manager")
    private String categoryManager;
    /**公司*/
    @ApiModelProperty(value = "公司",position = 12)
    @TableField(value="company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText ="concat(org_code,'_',org_name)" )
    private String company;
    /**公司名称*/
    @ApiModelProperty(value = "公司名称",position = 13)
    @TableField(value="company_name")
    private String companyName;
    /**采购组织*/
    @ApiModelProperty(value = "采购组织",position = 14)
    @TableField(value="purchase_org")
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",dictTable = "purchase_organization_info",dicText ="concat(org_code,'_',org_name)" )
    private String purchaseOrg;
    /**采购组织名称*/
    @ApiModelProperty(value = "采购组织名称",position = 15)
    @TableField(value="purchase_org_name")
    private String purchaseOrgName;
    /**备注说明*/
    @ApiModelProperty(value = "备注说明",position = 16)
    @TableField(value="remark")
    private String remark;

}
