/*
 * Describes one supplier's quote in one round of a multi-round bid, tied to its quote head and
 * line, evaluation record and subpackage. Most fields are mapped to table columns through
 * MyBatis-Plus TableField. The status, review mode and current step are kept as string codes ("0"
 * or "1") tagged with the project's Dict codes, while stage holds the round as an Integer.
 * processType and currentStep have no explicit column mapping. The two timestamps share one text
 * pattern in both directions.
 */
package com.selbelor.modules.tender.sale.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 多轮报价明细
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class SaleTenderQuotedPriceDetailInfoVO extends BaseEntity {
	/**
	 * Jackson writes quotedPriceTime and quotedPriceEndTime in GMT+8, but DateTimeFormat parses
	 * request parameters with the same pattern and no zone, so the server's default zone applies
	 * there; the fixed serialVersionUID keeps serialized copies compatible across field edits.
	 */
	private static final long serialVersionUID = 1L;
	
	/**多轮报价头ID*/
	@TableField(value ="quoted_price_head_id")
	@Schema(description = "多轮报价头ID")
    private String quotedPriceHeadId;
	/**多轮报价行ID*/
	@TableField(value ="quoted_price_item_id")
	@Schema(description = "多轮报价行ID")
    private String quotedPriceItemId;
	/**采购评标信息Id*/
	@TableField(value ="eva_info_id")
	@Schema(description = "采购评标信息Id")
    private String evaInfoId;
	/**分包Id*/
	@TableField(value ="subpackage_id")
	@Schema(description = "分包Id")
    private String subpackageId;
	/**供应商账号*/
	@TableField(value ="supplier_account")
	@Schema(description = "供应商账号")
    private String supplierAccount;
	/**供应商名称*/
	@TableField(value ="supplier_name")
	@Schema(description = "供应商名称")
    private String supplierName;
	/**报价时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value ="quoted_price_time")
	@Schema(description = "报价时间")
    private Date quotedPriceTime;
	/**状态：0-未报价，1-已报价*/
	@TableField(value ="status")
	@Dict("tenderSupplierQuotedPriceStatus")
	@Schema(description = "状态：0-未报价，1-已报价")
    private String status;
	/**轮次*/
	@TableField(value ="stage")
	@Schema(description = "轮次")
    private Integer stage;
	/**报价截止时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value ="quoted_price_end_time")
	@Schema(description = "报价截止时间")
    private Date quotedPriceEndTime;
	/**评审阶段：0-一步法，1-二步法*/
    @Schema(description = "评审阶段：0-一步法，1-二步法")
    @Dict("tenderProcessType")
    private String processType;
	/**当前步骤：0-第一步，1-第二步*/
	@Schema(description = "当前步骤：0-第一步，1-第二步")
    @Dict("resultTenderEvaluationPeriod")
	private String currentStep;
}
