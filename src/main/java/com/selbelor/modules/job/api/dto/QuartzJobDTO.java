package com.selbelor.modules.job.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 定时任务的传输对象，字段与定时任务实体同名，以便按属性复制。
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class QuartzJobDTO extends BaseDTO {

    /**
     * Field names must stay equal to the entity's, or property copying silently skips the renamed
     * field.
     */
    private static final long serialVersionUID = 1L;

    /** 任务唯一键 */
    private String jobNameKey;

    /** 任务类全名 */
    private String jobClassName;

    /** cron 表达式 */
    private String cronExpression;

    /** 运行参数 */
    private String parameter;

    /** 描述 */
    private String description;

    /** 状态：0 正常，-1 停止 */
    private Integer status;
}
