/*
 * Detail response for bid evaluation management: the inherited evaluation head plus the
 * multi-round quote flag and its operator, the purchase executor's account, and expert tasks
 * grouped in a map by a string key. Only getters, setters and toString are generated, so equality
 * is whatever the superclass defines; the all-arguments constructor takes only the four fields
 * declared here.
 */
package com.selbelor.modules.tender.evaluation.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaExpertTask;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 评标管理详情返回
 */
@Tag(name = "PurchaseTenderProjectBidEvaHeadVO", description = "评标管理详情返回")
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseTenderProjectBidEvaHeadVO extends PurchaseTenderProjectBidEvaHead {

	private static final long serialVersionUID = 1L;

	/**
	 * 多轮报价操作人
	 */
	@Schema(description = "多轮报价操作人")
	private String stageQuoteOperator;

	/**
	 * 是否多轮报价:0-否，1-是
	 */
	@Schema(description = "是否多轮报价:0-否，1-是")
	@Dict("yn")
	private String stageQuote;

	/**
	 * 采购执行人els账号
	 */
	@Schema(description = "采购执行人els账号")
	private String purchaseExecutorAccount;

	/**
	 * 详情信息
	 */
	@Schema(description = "详情信息")
	private Map<String, List<PurchaseTenderProjectEvaExpertTask>> expertTaskList;


}
