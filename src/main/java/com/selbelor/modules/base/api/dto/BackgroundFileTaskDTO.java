/*
 * Lombok data holder for a background Excel task record; taskType and taskStatus carry @Dict
 * annotations naming the excelTaskType and taskRunningStatus dictionaries.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.util.Date;

/**
 * @description: 后台Excel任务表
 */
@Data
public class BackgroundFileTaskDTO extends BaseDTO {

    /**
     * The version is fixed, so changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 任务名称 */
    private String taskName;

    /** 文件地址 */
    private String taskFilePath;

    /** 任务执行类型 */
    @Dict("excelTaskType")
    private String taskType;

    /** 业务属性 */
    private String taskOptBusinessType;

    /** excel参数 */
    private String taskParam;

    /** 任务状态 */
    @Dict("taskRunningStatus")
    private String taskStatus;

    /** 失败次数 */
    private Integer failTimes;

    /** 过期时间 */
    private Date expirationTime;

    /** 错误信息 */
    private String errorMessage;

}
