/*
 * Maps one row of els_background_file_task through MyBatis-Plus and records a background
 * file-generation task: its name, output file path, type, business type, parameters, run status,
 * failure count, expiry time and error message. The Dict annotations mark taskType and taskStatus
 * as codes from the excelTaskType and taskRunningStatus dictionaries. Lombok generates accessors
 * whose setters return this, so calls can be chained. Because callSuper is false, equals and
 * hashCode compare only the fields declared here, so two tasks that differ only in inherited
 * BaseEntity fields count as equal.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @description: 后台文件生成任务对象
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_background_file_task")
@ApiModel(value = "els_background_filer_task对象", description = "后台文件生成任务")
public class BackgroundFileTask extends BaseEntity {
    /**
     * A fixed serial version keeps serialized task objects compatible as long as this value stays
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 任务名称
     */
    @TableField(value = "task_name")
    private String taskName;

    /**
     * 文件路径
     */
    @TableField(value = "task_file_path")
    private String taskFilePath;

    /**
     * 任务类型
     */
    @Dict(dicCode = "excelTaskType")
    @TableField(value = "task_type")
    private String taskType;

    /**
     * 业务类型
     */
    @TableField(value = "task_opt_business_type")
    private String taskOptBusinessType;

    /**
     * 任务参数
     */
    @TableField(value = "task_param")
    private String taskParam;

    /**
     * 任务运行状态
     */
    @Dict(dicCode = "taskRunningStatus")
    @TableField(value = "task_status")
    private String taskStatus;

    /**
     * 失败次数
     */
    @TableField(value = "fail_times")
    private Integer failTimes;

    /**
     * 过期时间
     */
    @TableField(value = "expiration_time")
    private Date expirationTime;

    /**
     * 错误信息
     */
    @TableField(value = "error_message")
    private String errorMessage;

}
