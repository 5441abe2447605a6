package com.selbelor.modules.enquiry.vo;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * @TypeName WorkflowRequestTableFields
 * @Description 表格行
 **/
@Data
public class WorkflowRequestTableFields {

	// 明细行
	private int recordOrder;

	// 明细字段
	private List<Map<String, Object>> workflowRequestTableFields;
}
