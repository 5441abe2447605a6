package com.selbelor.modules.quartz.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.selbelor.common.system.base.entity.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 定时任务：按 jobNameKey 在调度器里登记，到点用 parameter 运行 jobClassName 指定的任务类。
 */
@Data
@TableName("quartz_job")
@EqualsAndHashCode(callSuper = false)
public class QuartzJob extends BaseEntity {

    /**
     * Fixed serial version id. QuartzJobStartupRunner trims jobNameKey before checking the
     * scheduler, so surrounding spaces in the stored key do not affect that existence check.
     */
    private static final long serialVersionUID = 1L;

    /** 任务唯一键，也是调度器里的任务名 */
    @TableField("job_name_key")
    private String jobNameKey;

    /** 任务类全名 */
    @TableField("job_class_name")
    private String jobClassName;

    /** cron 表达式 */
    @TableField("cron_expression")
    private String cronExpression;

    /** 运行参数，多为 JSON */
    @TableField("parameter")
    private String parameter;

    /** 描述 */
    @TableField("description")
    private String description;

    /** 状态：0 正常，-1 停止 */
    @TableField("status")
    private Integer status;

    /** 创建方式，如 systemCreate、manuallyCreate、alert */
    @TableField("job_type")
    private String jobType;

    /** 最近一次运行时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField("last_execution_time")
    private Date lastExecutionTime;
}
