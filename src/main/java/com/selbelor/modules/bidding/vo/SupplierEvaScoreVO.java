/*
 * Holds one supplier's evaluation score with its account, name and code, as a standalone
 * serializable row.
 */
package com.selbelor.modules.bidding.vo;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SupplierEvaScoreVO implements Serializable {

	private static final long serialVersionUID = 1L;

	@Schema(description = "供应商账号")
	private String toElsAccount;

	@Schema(description = "供应商名称")
	private String supplierName;

	@Schema(description = "供应商编码")
	private String supplierCode;
	
	/**
	 * BigDecimal keeps the score exact rather than binary floating point. Compare scores with
	 * compareTo, since equals also checks scale.
	 */
	@Schema(description = "评分")
	private BigDecimal score;

}
