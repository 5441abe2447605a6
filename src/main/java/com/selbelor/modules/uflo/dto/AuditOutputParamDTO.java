/*
 * Holds the result of an audit step: the root process instance id as a string, the audit status,
 * the submitting user and the users for the next node, with Lombok getters, setters and toString.
 */
package com.selbelor.modules.uflo.dto;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

@Getter
@Setter
@ToString
public class AuditOutputParamDTO  implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 流程实例Id
	 */
	private String processRootId;

	/**
	 * 审核状态
	 */
	private String auditStatus;

	/**
	 * 提交人
	 */
	private String submitUser;

	/**
	 * 下一节点用户
	 */
	private List<String> nextAuditUserList;
}
