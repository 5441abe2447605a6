/*
 * Maps one row of els_background_file_task, which records a background file-generation task: its
 * name, file path, type, parameters, status, failure count, expiration time and error message. The
 * type and status hold codes from the excelTaskType and taskRunningStatus dictionaries through
 * @Dict, and @SrmLength caps the length of the string columns. Lombok @Data generates the
 * accessors, and callSuper = false makes equals and hashCode ignore the fields inherited from
 * BaseEntity.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 
 * @Description: 后台文件生成任务
 * 
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Tag(name = "els_background_filer_task对象", description = "后台文件生成任务")
@TableName("els_background_file_task")
public class BackgroundFileTask extends BaseEntity {

	/**
	 * Fixed serialization version for this serializable entity.
	 */
	private static final long serialVersionUID = 1L;

	/** 任务名称 **/
	@TableField(value = "task_name")
	@SrmLength(max = 100)
	private String taskName;

	/** 任务文件路径 **/
	@TableField(value = "task_file_path")
	@SrmLength(max = 1000)
	private String taskFilePath;

	/** 任务类型 -字典excelTaskType **/
	@Dict("excelTaskType")
	@TableField(value = "task_type")
	@SrmLength(max = 100)
	private String taskType;

	/** 操作业务类型 **/
	@TableField(value = "task_opt_business_type")
	@SrmLength(max = 100)
	private String taskOptBusinessType;

	/** 任务参数 **/
	@TableField(value = "task_param")
	private String taskParam;

	/** 任务状态 -字典taskRunningStatus **/
	@Dict("taskRunningStatus")
	@TableField(value = "task_status")
	@SrmLength(max = 100)
	private String taskStatus;

	/** 失败次数 **/
	@TableField(value = "fail_times")
	private Integer failTimes;

	/** 失效时间 **/
	@TableField(value = "expiration_time")
	private Date expirationTime;

	/** 错误信息 **/
	@TableField(value = "error_message")
	private String errorMessage;
}
