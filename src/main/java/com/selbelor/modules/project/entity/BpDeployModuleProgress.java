/*
 * Maps one row of the bp_deploy_module_progress table to a MyBatis-Plus entity, with each field
 * bound to its column through @TableField and described for Swagger, where position sets the order
 * of properties. Lombok generates the accessors, and its setters return this so calls can be
 * chained. Its equals and hashCode compare only the fields declared here, so two objects with the
 * same head_id, module_name and other values are equal even when their inherited BaseEntity fields
 * differ. The module name also carries the dictionary code srmModuleName through @Dict.
 */
package com.selbelor.modules.project.entity;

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
 * @Description: bp_deploy_module_progress
 */
@Data
@TableName("bp_deploy_module_progress")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "bp_deploy_module_progress对象", description = "部署申请模块进展表")
public class BpDeployModuleProgress extends BaseEntity {
	/**
	 * Pinned to 1 so the serialization identity does not change when the class is recompiled or
	 * fields are added, and Java then matches fields by name when reading older copies.
	 */
	private static final long serialVersionUID = 1L;

    /**销售合同id*/
	@ApiModelProperty(value = "销售合同id", position = 2)
	@TableField(value = "head_id")
	private java.lang.String  headId;

    /**客户ELS号*/
	@ApiModelProperty(value = "客户ELS号", position = 3)
	@TableField(value = "to_els_account")
	private java.lang.String  toElsAccount;

    /**合同编号*/
	@ApiModelProperty(value = "合同编号", position = 4)
	@TableField(value = "contract_number")
	private java.lang.String  contractNumber;

    /**模块名称*/
	@ApiModelProperty(value = "模块名称", position = 5)
	@Dict(dicCode = "srmModuleName")
    @TableField(value = "module_name")
	private java.lang.String  moduleName;

    /**当前状态*/
	@ApiModelProperty(value = "当前状态", position = 6)
	@TableField(value = "current_status")
	private java.lang.String  currentStatus;

    /**进展说明*/
	@ApiModelProperty(value = "进展说明", position = 7)
	@TableField(value = "progress_desc")
	private java.lang.String  progressDesc;

    /**createById*/
	@ApiModelProperty(value = "createById", position = 8)
	@TableField(value = "create_by_id")
	private java.lang.String  createById;

    /**修改人ID*/
	@ApiModelProperty(value = "修改人ID", position = 9)
	@TableField(value = "update_by_id")
	private java.lang.String  updateById;

    /**数据版本*/
	@ApiModelProperty(value = "数据版本", position = 10)
	@TableField(value = "data_version")
	private java.lang.Integer dataVersion;

    /**name*/
	@ApiModelProperty(value = "name", position = 11)
	@TableField(value = "name")
	private java.lang.String  name;
}
