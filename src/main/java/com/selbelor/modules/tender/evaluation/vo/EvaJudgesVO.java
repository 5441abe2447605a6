/*
 * Carries a judge's name, account and sub-account; the Excel and Schema annotations give each
 * field its export column header and API description.
 */
package com.selbelor.modules.tender.evaluation.vo;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.excel.Excel;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 评委信息VO
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class EvaJudgesVO extends BaseDTO {

	private static final long serialVersionUID = 8106327791722308693L;
	/**
	 * Each Excel column is 15 wide; the generated equals and hashCode ignore BaseDTO's fields
	 * because callSuper is false.
	 */
	@Excel(name = "评委名称", width = 15)
	@Schema(description = "评委名称")
	private String judgesName;

	@Excel(name = "评委ELS账号", width = 15)
	@Schema(description = "评委ELS账号")
	private String judgesElsAccount;

	@Excel(name = "评委ELS子账号", width = 15)
	@Schema(description = "评委ELS子账号")
	private String judgesElsSubAccount;
}
