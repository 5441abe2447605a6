/*
 * Extends the tender margin header entity with display data: the subpackage name and the tender
 * project name and number, described for the OpenAPI schema, plus the margin payment items and
 * refund records linked to it.
 */
package com.selbelor.modules.tender.sale.vo;

import com.selbelor.modules.tender.sale.entity.SaleTenderProjectMarginHead;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectRefund;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 招标保证金
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class SaleTenderProjectMarginHeadVO extends SaleTenderProjectMarginHead {
	/**
	 * Neither list below is initialized, so both are null until a setter or the all-args
	 * constructor fills them.
	 */
	private static final long serialVersionUID = 1L;
	
	/**分包名称*/
    @Schema(description = "分包名称")
    private java.lang.String subpackageName;
    /**招标项目名称*/
    @Schema(description = "招标项目名称")
    private java.lang.String tenderProjectName;
    /**招标项目编号*/
    @Schema(description = "招标项目编号")
    private java.lang.String tenderProjectNumber;
	/**保证金缴纳*/
	private List<SaleTenderProjectMarginItemVO> purchaseTenderProjectMarginItemList;
	/**保证金退还*/
	private List<SaleTenderProjectRefund> purchaseTenderProjectRefundList;
}
