/*
 * Extends a tender item row with evaluation and pricing data: technical and composite scores,
 * rank, round, win flag, online status, initial and previous-round prices with and without tax,
 * the decrease, an attachment and nested supplier quotes. Lombok's equals and hashCode compare
 * only the fields declared here and ignore the inherited item fields, so two rows for different
 * items with equal scores and prices count as equal.
 */
package com.selbelor.modules.newbidding.vo;

import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.modules.newbidding.entity.PurchaseTenderItem;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 报价行VO
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class QuoteItemVO extends PurchaseTenderItem {

	@ApiModelProperty(value = "技术分", position = 22)
	@BigDecimalFormat(scale = 2)
	private BigDecimal technologyScore;
	@ApiModelProperty(value = "综合分", position = 22)
	@BigDecimalFormat(scale = 2)
	private BigDecimal compositeScore;
	@ApiModelProperty(value = "排名", position = 22)
	private Integer sort;
	@ApiModelProperty(value = "轮次", position = 22)
	private Integer rounds;
	@ApiModelProperty(value = "轮次ID", position = 22)
	private String roundsId;
	@ApiModelProperty(value = "是否中标", position = 22)
	private String isWin;
	@ApiModelProperty(value = "在线状态", position = 22)
	private String online;
	@ApiModelProperty(value = "初始报价-含税", position = 22)
	private BigDecimal initPrice;
	@ApiModelProperty(value = "初始报价-不含税", position = 22)
	private BigDecimal initNetPrice;
	@ApiModelProperty(value = "上一轮报价-含税", position = 22)
	private BigDecimal prePrice;
	@ApiModelProperty(value = "上一轮报价-不含税", position = 22)
	private BigDecimal preNetPrice;
	@ApiModelProperty(value = "降幅", position = 22)
	private String decrease;
	@ApiModelProperty(value = "附件", position = 46)
	private String attachment;
	/**
	 * Left null until set, unlike the lists in the tender head VO, which start empty.
	 */
	private List<SupplierQuoteVO> supplierQuoteList;
}
