package com.selbelor.modules.tender.evaluation.vo;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;

import javax.validation.Valid;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 供应商评审组结果
 */
@Data
public class SupplierEvaGroupResultVO extends BaseDTO {

	/**
	 * 投标函格式组
	 */
	@Valid
	private PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup;
	/**
	 * 评标小组信息
	 */
	@Valid
	private PurchaseTenderEvaluationGroupVO evaluationGroupVO;
	/**
	 * 评审组类型
	 */
	private String evaluationGroupType;
	/**
	 * 供应商信息
	 */
	@Valid
	private List<SupplierVO> supplierList;
	/**
	 * 评审结果List
	 */
	@Valid
	Map<String, List<PurchaseTenderProjectBidEvaRegulationResultVO>> evaResultListMap;
}
