/*
 * Bundles one flow instance with its task trail, submitter details, approval input and output, and
 * the role and user relations of its next, current and historical nodes.
 */
package com.selbelor.modules.extend.api.dto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class FlowInfoApiDTO {

	/**
	 * 流程实例
	 */
	private A1FlowInstanceEntityApiDTO flowInstance;

	/**
	 * 任务轨迹
	 */
	private List<A1FlowTaskTrajectoryApiDTO> flowTaskTrajectories;

	/**
	 * 提交人工号
	 */
	private String submitUserSubAccount;

	/**
	 * 提交人邮箱
	 */
	private String submitUserEmail;

	/**
	 * 审批传入参数
	 */
	private AuditInputParamApiDTO auditInputParamDTO;

	/**
	 * 审批返回参数
	 */
	private AuditOutputParamApiDTO auditOutputParamDTO;

	/**
	 * 下一个节点所属角色及人员
	 */
	private List<FlowTaskUserRelationApiDTO> nextNodeFlowTaskUserRelations;

	/**
	 * 本流程当前节点所属角色及人员
	 */
	private List<FlowTaskUserRelationApiDTO> currentNodeFlowTaskUserRelations;

	/**
	 * 本流程当前节点及本流程历史节点所属角色及人员
	 */
	private List<FlowTaskUserRelationApiDTO> hisNodeFlowTaskUserRelations;

	/**
	 * 业务类型
	 */
	private String businessTypeName;
}
