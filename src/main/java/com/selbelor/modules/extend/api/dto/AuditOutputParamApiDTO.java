/*
 * Carries the outcome of one approval step as a Lombok data object.
 */
package com.selbelor.modules.extend.api.dto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AuditOutputParamApiDTO {

	private static final long serialVersionUID = 1L;

	private String processRootId;
	private String auditStatus;
	private String submitUser;
	private String bpmnType;
	/**
	 * Lombok's setter stores the given list reference itself rather than a copy.
	 */
	private List<String> nextAuditUserList;
	private String opinion;
}
