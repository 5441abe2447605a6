/*
 * Extends the tender clarification info entity with its project attachments, bid letter format
 * group, evaluation principles and evaluation clause groups, so one clarification's related data
 * sits in one object.
 */
package com.selbelor.modules.tender.clarification.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationEvaluationPrinciples;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderClarificationInfo;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class PurchaseTenderClarificationInfoVO extends PurchaseTenderClarificationInfo {

	private static final long serialVersionUID = 1L;
	
	// 项目附件集合
	private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();

    // 投标书格式
    private  PurchaseClarificationBidLetterFormatGroupVO tenderBidLetterFormatGroupVo;

    // 评标办法信息
    private PurchaseClarificationEvaluationPrinciples purchaseTenderEvaluationPrinciples;

	// 评标条款集合
	private List<PurchaseClarificationEvaluationGroupVO> tenderEvaluationInfoVoList = new ArrayList<>(10);
	
}
