/*
 * Carries one background file task's data, from its name, type and file path to status, failure
 * count, expiry and error text; Lombok's @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.selbelor.modules.backgroudFileTask.entity;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.util.Date;

@Data
public class BackgroundFileTaskDTO {

	private static final long serialVersionUID = 1L;

	private String taskName;		// 任务名称

	private String taskFilePath;	// 上/下载的文件路径

	@Dict(dicCode = "excelTaskType")
	private String taskType;		// 任务类型

	private String taskOptBusinessType;	// 任务操作的业务类型

	private String taskParam;		// 任务参数信息

	@Dict(dicCode = "taskRunningStatus")
    private String taskStatus;		// 任务状态

	/**
	 * Boxed Integer, so the failure count can be null when it was never set.
	 */
	private Integer failTimes;		// 失败次数

	private Date expirationTime;	// 过期时间

	private String errorMessage;	// 错误信息

	private String elsAccount;		// 所属公司
}
