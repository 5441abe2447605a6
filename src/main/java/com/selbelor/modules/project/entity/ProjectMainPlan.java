/*
 * Maps one row of the bp_project_main_plan table onto a MyBatis-Plus entity that inherits its
 * shared columns from BaseEntity. Lombok generates the accessors, and chained setters return this.
 * Equality and hashing skip the BaseEntity fields, so two plans with different inherited values
 * can still be equal. The main plan status is kept as a string, with the values 0 new, 1
 * submitted, 2 started, 3 completed and 4 voided.
 */
package com.selbelor.modules.project.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @desc   : 项目主计划表实体类
 * 
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("bp_project_main_plan")
@ApiModel(value="bp_project_main_plan对象", description="项目主计划表")
public class ProjectMainPlan extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	/**主计划状态*/
	@TableField(value = "main_plan_status")
	@ApiModelProperty(value = "主计划状态，0：新建，1：已提交，2：已启动，3：已完成，4：已作废", position = 35)
	@Dict(dicCode = "mainPlanStatus")
	private String mainPlanStatus;
	
	/**
	 * The API docs give this the same position, 35, as mainPlanStatus.
	 */
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态", position = 35)
	@Dict(dicCode = "srmAuditStatus")
	private String auditStatus;
    
	/**
	 * This holds the id of the project's basic-info record as a string, not as a loaded object.
	 */
	@ApiModelProperty(value = "项目基本信息id", position = 2)
	@TableField(value = "project_id")
	@SrmLength(max = 50)
	private String projectId;
	
	@ApiModelProperty(value = "项目名称", position = 3)
	@TableField(value = "project_name")
	@SrmLength(max = 100)
	@KeyWord
	private String projectName;
	
	@TableField(value = "project_manager_id")
	@ApiModelProperty(value = "项目经理id", position = 12)
	private String projectManagerId;
	
	@TableField(value = "project_manager_name")
	@ApiModelProperty(value = "项目经理名称", position = 13)
	@KeyWord
	private String projectManagerName;
	
	
	/**
	 * Cycle and stage are both stored as dictionary codes rather than as free text.
	 */
	@ApiModelProperty(value = "项目分期", position = 4)
	@TableField(value = "project_cycle")
	@SrmLength(max = 100)
	@Dict(dicCode = "byStages")
	private String projectCycle;
	
	@ApiModelProperty(value = "项目阶段", position = 5)
	@TableField(value = "project_stage")
	@SrmLength(max = 100)
	@Dict(dicCode = "stage")
	private String projectStage;
	
	
	/**
	 * The column has the is_ prefix but the field does not, so Lombok generates getRelationReceive
	 * and setRelationReceive.
	 */
	@ApiModelProperty(value = "是否关联回款计划", position = 6)
	@TableField(value = "is_relation_receive")
	@SrmLength(max = 100)
	@Dict(dicCode = "yn")
	private String relationReceive;
	
	@ApiModelProperty(value = "回款金额", position = 7)
	@TableField(value = "receive_amount")
	@SrmLength(max = 16)
	private BigDecimal receiveAmount;
	
	/**
	 * Jackson writes this date in GMT+8 no matter what zone the server uses, so an instant at
	 * 20:00 UTC is written as the next calendar day. Fastjson and Spring form binding use the same
	 * yyyy-MM-dd pattern.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "初始计划开始日期", position = 8)
	@TableField(value = "init_plan_start_date")
	@Excel(databaseFormat = "yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	private Date initPlanStartDate;
	
	/**
	 * The current start date has its own column next to the initial one, so both are stored, and
	 * both have position 8.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "计划开始日期", position = 8)
	@TableField(value = "plan_start_date")
	@Excel(databaseFormat = "yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	private Date planStartDate;
	
	/**
	 * This is the initial finish date; it and planFinishDate both have position 9.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "初始计划完成日期", position = 9)
	@TableField(value = "init_plan_finish_date")
	@Excel(databaseFormat = "yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	private Date initPlanFinishDate;
	
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "计划完成日期", position = 9)
	@TableField(value = "plan_finish_date")
	@Excel(databaseFormat = "yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	private Date planFinishDate;
	
	/**
	 * The actual start and finish dates use the same formatting as the planned dates.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "实际开始日期", position = 10)
	@TableField(value = "actual_start_date")
	@Excel(databaseFormat = "yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	private Date actualStartDate;
	
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@ApiModelProperty(value = "实际完成日期", position = 11)
	@TableField(value = "actual_finish_date")
	@Excel(databaseFormat = "yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
	@JSONField(format = "yyyy-MM-dd")
	private Date actualFinishDate;
    
	/**
	 * Remarks get the largest length cap in the class, 1000.
	 */
	@ApiModelProperty(value = "备注", position = 12)
	@TableField(value = "remark")
	@SrmLength(max = 1000)
    private String remark;
	
	@ApiModelProperty(value = "fbk1", position = 13)
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
    private String fbk1;
    
	@ApiModelProperty(value = "fbk2", position = 14)
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
    private String fbk2;
	
	@ApiModelProperty(value = "fbk3", position = 15)
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
    private String fbk3;
	
	@ApiModelProperty(value = "fbk4", position = 16)
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
    private String fbk4;
	
	@ApiModelProperty(value = "fbk5", position = 17)
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
    private String fbk5;
	
	@ApiModelProperty(value = "fbk6", position = 18)
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
    private String fbk6;
	
	@ApiModelProperty(value = "fbk7", position = 19)
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
    private String fbk7;
	
	@ApiModelProperty(value = "fbk8", position = 20)
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
    private String fbk8;
	
	@ApiModelProperty(value = "fbk9", position = 21)
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
    private String fbk9;
	
	@ApiModelProperty(value = "fbk10", position = 22)
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
    private String fbk10;
	
	/**
	 * exist = false keeps this out of MyBatis-Plus's generated SQL, so it is only filled in by
	 * code, and it stays null until then.
	 */
	@TableField(exist = false)
	private Integer participateQuantity;
}
