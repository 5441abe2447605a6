/*
 * Serializable container that gathers a bid evaluation's outcome in one object: the winning
 * candidates, the qualified suppliers' attachments and review rankings, the award-letter format
 * group, and the tender task and review IDs with a save flag.
 */
package com.selbelor.modules.tender.evaluation.vo;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidWinningCandidate;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaBidAttachmentInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class EvaResultVO implements Serializable {

	/**
	 * Fixed so serialized instances stay readable after recompiling; changing it breaks
	 * deserializing data written under the old value.
	 */
	private static final long serialVersionUID = 4856647098421243592L;
	/*
    * 定中标候选人
    * */
	private List<PurchaseTenderProjectBidWinningCandidate> bidWinningCandidateList;

	/*
     * 合格供应商
     * */
	private List<PurchaseTenderProjectEvaBidAttachmentInfo> evaBidAttachmentInfoList;

	/*
    * 合格供应商评审情况
    * */
	private List<SupplierEvaRankingVO> supplierEvaRanking;

	/*
	 * 中标通知书
	 */
	private PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup;

	/*
	 * 招标项目id
	 * */
	private String tenderTaskId;

    /*
    * 评审ID
    * */
	private String headId;

	/*
    * 是否保存
    * */
	private String save;
}
