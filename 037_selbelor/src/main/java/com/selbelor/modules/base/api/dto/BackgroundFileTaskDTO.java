/*
 * Data carrier for a background file task: its name, file path, type, business type, parameter,
 * status, failure count, expiry time and last error message.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Lombok generates getters, setters that return this for chaining, and equals/hashCode over this
 * class's own fields only, not BaseDTO's.
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
public class BackgroundFileTaskDTO extends BaseDTO {
    private static final long serialVersionUID = 1;
    private  String taskName;
    private  String taskFilePath;
    @Dict(dicCode = "excelTaskType")
    private  String taskType;
    private  String taskOptBusinessType;
    private  String taskParam;
    @Dict(dicCode = "taskRunningStatus")
    private  String taskStatus;
    private  Integer failTimes;
    private  Date expirationTime;
    private String errorMessage;
}
