package com.selbelor.modules.enquiry.vo;

import java.util.List;

import lombok.Data;

/**
 * @TypeName WorkflowRequestTableRecordsVo
 * @Description 表格对象
 **/
@Data
public class WorkflowRequestTableRecordsVo {

	// 明细表名
	private String tableDBName;

	// 单据行信息
	private List<WorkflowRequestTableFields> workflowRequestTableRecords;

}
