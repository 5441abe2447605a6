/*
 * Maps one row of table bp_project_main_plan_change through MyBatis-Plus. Each row records a
 * change to a project's main plan: the project's id, number and name, JSON snapshots of the data
 * before and after the change and of the changed fields, the approval status, and the linked flow.
 * It also holds ten spare columns, fbk1 to fbk10. Lombok generates accessors and setters that
 * return this, so calls can be chained. equals and hashCode compare only the fields declared here
 * and ignore those inherited from BaseEntity. @SrmLength caps string lengths, and the audit status
 * carries the dictionary code srmAuditStatus.
 */
package com.selbelor.modules.project.entity;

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
 * @Description: bp_project_main_plan_change
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("bp_project_main_plan_change")
@ApiModel(value = "bp_project_main_plan_change对象", description = "项目主计划变更")
public class ProjectMainPlanChange extends BaseEntity {

    /**
     * Java serialization checks this fixed value. If it changes, instances serialized earlier fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**项目id*/
	@ApiModelProperty(value = "项目id", position = 2)
	@TableField(value = "project_id")
	@SrmLength(max = 50)
    private String projectId;

	/**项目编号*/
	@ApiModelProperty(value = "项目编号", position = 3)
	@TableField(value = "project_number")
	@SrmLength(max = 50)
	@KeyWord
    private String projectNumber;

	/**项目名称*/
	@ApiModelProperty(value = "项目名称", position = 4)
	@TableField(value = "project_name")
	@SrmLength(max = 100)
	@KeyWord
    private String projectName;

	/**修改前的数据json*/
	@ApiModelProperty(value = "修改前的数据json", position = 5)
	@TableField(value = "before_data")
    private String beforeData;

	/**修改后的数据json*/
	@ApiModelProperty(value = "修改后的数据json", position = 6)
	@TableField(value = "after_data")
    private String afterData;

	/**修改的字段数据json*/
	@ApiModelProperty(value = "修改的字段数据json", position = 7)
	@TableField(value = "field_data")
    private String fieldData;

	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批*/
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", position = 8)
	@TableField(value = "audit_status")
	@SrmLength(max = 100)
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**流程id*/
	@ApiModelProperty(value = "流程id", position = 9)
	@TableField(value = "flow_id")
	@SrmLength(max = 50)
    private String flowId;

	/**工作流类型*/
	@ApiModelProperty(value = "工作流类型", position = 10)
	@TableField(value = "work_flow_type")
	@SrmLength(max = 100)
    private String workFlowType;

	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 11)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
    private String fbk1;

	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 12)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
    private String fbk2;

	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 13)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
    private String fbk3;

	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 14)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
    private String fbk4;

	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 15)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
    private String fbk5;

	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 16)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
    private String fbk6;

	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 17)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
    private String fbk7;

	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 18)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
    private String fbk8;

	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 19)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
    private String fbk9;

	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 20)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
    private String fbk10;


    /**
     * exist = false tells MyBatis-Plus that this field has no column. Generated inserts and
     * updates never write it, and generated selects leave it null, so other code must fill it. The
     * Lombok equals and hashCode still include it.
     */
    @TableField(exist = false)
    private Integer participateQuantity;
}
