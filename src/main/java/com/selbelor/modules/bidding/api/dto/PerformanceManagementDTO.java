/*
 * Carries one performance record header between services: its number, organization code and name,
 * year, scoring template and audit status.
 */
package com.selbelor.modules.bidding.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Chained setters return this, so a header can be filled in one expression.
 */
@Data
@Accessors(chain = true)
public class PerformanceManagementDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**绩效编号*/
	private String performanceNumber;

	/**组织编码*/
	private String orgCode;

	/**组织名称*/
	private String orgName;

	/**年度*/
	private String annual;

	/**绩效评分模板*/
	private String performanceTemplateNumber;

	/**审核状态*/
	private String auditStatus;

	/**说明*/
	private String description;


}
