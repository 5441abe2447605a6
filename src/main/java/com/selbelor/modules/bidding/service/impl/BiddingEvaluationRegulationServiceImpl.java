/*
 * Writes and deletes an evaluation regulation together with its selection rows as one unit. On
 * save or update, the regulation's full mark is derived from the selection scores according to its
 * input type, and a regulation number comes from the RPC code service. The head row is then
 * written, and insertData links each selection to the head and batch-inserts them. Updates first
 * delete all existing selections of the head, so the supplied list replaces them. Deletes remove
 * the selections before the head.
 */
package com.selbelor.modules.bidding.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.bidding.entity.BiddingEvaluationRegulation;
import com.selbelor.modules.bidding.entity.BiddingEvaluationRegulationSelection;
import com.selbelor.modules.bidding.enumerate.QuestionTypesEnum;
import com.selbelor.modules.bidding.mapper.BiddingEvaluationRegulationMapper;
import com.selbelor.modules.bidding.mapper.BiddingEvaluationRegulationSelectionMapper;
import com.selbelor.modules.bidding.service.BiddingEvaluationRegulationSelectionService;
import com.selbelor.modules.bidding.service.BiddingEvaluationRegulationService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.micrometer.core.instrument.util.StringUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 评审条例
 */
@Service
public class BiddingEvaluationRegulationServiceImpl extends ServiceImpl<BiddingEvaluationRegulationMapper, BiddingEvaluationRegulation> implements BiddingEvaluationRegulationService {

	@Autowired
	private BiddingEvaluationRegulationMapper biddingEvaluationRegulationMapper;
	@Autowired
	private BiddingEvaluationRegulationSelectionMapper biddingEvaluationRegulationSelectionMapper;
	@Autowired
	private BiddingEvaluationRegulationSelectionService biddingEvaluationRegulationSelectionService;
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * Creates a regulation; the head is inserted before insertData because each selection is given
	 * the head's id as its headId.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(BiddingEvaluationRegulation biddingEvaluationRegulation,List<BiddingEvaluationRegulationSelection> biddingEvaluationRegulationSelectionList,List<PurchaseAttachmentDTO> attachmentList) {
		// The full mark is recomputed only when there is at least one selection and the input type
		// is set and is not short answer; otherwise any fullMark already on the entity is kept. A
		// set type that is neither choose-one nor choose-more gets a full mark of zero.
		if (biddingEvaluationRegulationSelectionList != null&& biddingEvaluationRegulationSelectionList.size() > 0 && StringUtils.isNotBlank(biddingEvaluationRegulation.getInputType()) && !biddingEvaluationRegulation.getInputType().equals(QuestionTypesEnum.SHORT_ANSWER.getValue())) {
			BigDecimal fullMark = BigDecimal.ZERO;
			// Choose-one takes the highest non-null score, starting from zero: scores 3, null and
			// 5 give 5, and all-null or all-negative scores leave 0.
			if (QuestionTypesEnum.CHOOSE_ONE.getValue().equals(biddingEvaluationRegulation.getInputType())) {
				for (BiddingEvaluationRegulationSelection regulationSelection : biddingEvaluationRegulationSelectionList) {
					if (regulationSelection.getScore() != null && fullMark.compareTo(regulationSelection.getScore()) < 0) {
						fullMark = regulationSelection.getScore();
					}
				}
			}

			// Choose-more sums the non-null scores, so 3, null and 5 give 8.
			if (QuestionTypesEnum.CHOOSE_MORE.getValue().equals(biddingEvaluationRegulation.getInputType())) {
				for (BiddingEvaluationRegulationSelection regulationSelection : biddingEvaluationRegulationSelectionList) {
					if (regulationSelection.getScore() != null) {
						fullMark = regulationSelection.getScore().add(fullMark);
					}
				}
			}
			biddingEvaluationRegulation.setFullMark(fullMark);
		}
		// A new number is requested on every save, even if the caller already set one.
		biddingEvaluationRegulation.setRegulationNumber(invokeBaseRpcService.getNextCode("biddingRegulationNumber",biddingEvaluationRegulation));
		biddingEvaluationRegulationMapper.insert(biddingEvaluationRegulation);
		insertData(biddingEvaluationRegulation, biddingEvaluationRegulationSelectionList, attachmentList);
	}
	
	/**
	 * Uses the same full-mark rule as saveMain, then replaces the regulation's selections
	 * wholesale.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(BiddingEvaluationRegulation biddingEvaluationRegulation,List<BiddingEvaluationRegulationSelection> biddingEvaluationRegulationSelectionList,List<PurchaseAttachmentDTO> attachmentList) {
		if (biddingEvaluationRegulationSelectionList != null && biddingEvaluationRegulationSelectionList.size() > 0 && StringUtils.isNotBlank(biddingEvaluationRegulation.getInputType()) && !biddingEvaluationRegulation.getInputType().equals(QuestionTypesEnum.SHORT_ANSWER.getValue())) {
			BigDecimal fullMark = BigDecimal.ZERO;
			if (QuestionTypesEnum.CHOOSE_ONE.getValue().equals(biddingEvaluationRegulation.getInputType())) {
				for (BiddingEvaluationRegulationSelection regulationSelection : biddingEvaluationRegulationSelectionList) {
					if (regulationSelection.getScore() != null && fullMark.compareTo(regulationSelection.getScore()) < 0) {
						fullMark = regulationSelection.getScore();
					}
				}
			}

			if (QuestionTypesEnum.CHOOSE_MORE.getValue().equals(biddingEvaluationRegulation.getInputType())) {
				for (BiddingEvaluationRegulationSelection regulationSelection : biddingEvaluationRegulationSelectionList) {
					if (regulationSelection.getScore() != null) {
						fullMark = regulationSelection.getScore().add(fullMark);
					}
				}
			}
			biddingEvaluationRegulation.setFullMark(fullMark);
		}
		// Unlike saveMain, an existing number is kept; one is fetched only when it is blank.
		if(StringUtils.isBlank(biddingEvaluationRegulation.getRegulationNumber())){
			biddingEvaluationRegulation.setRegulationNumber(invokeBaseRpcService.getNextCode("biddingRegulationNumber",biddingEvaluationRegulation));
		}
		// updateById reports how many rows changed; on 0 the method throws before the selections
		// are touched.
		int count = biddingEvaluationRegulationMapper.updateById(biddingEvaluationRegulation);
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改"));
		}
		// Deleting every existing selection before re-inserting means rows missing from the list
		// are dropped, and a null or empty list leaves none.
		biddingEvaluationRegulationSelectionMapper.deleteByMainId(biddingEvaluationRegulation.getId());
		insertData(biddingEvaluationRegulation, biddingEvaluationRegulationSelectionList, attachmentList);
	}

	/**
	 * Sets headId on each selection and passes it with the head to SysUtil.setSysParam; a null
	 * list is skipped and an empty one inserts nothing.
	 */
	private void insertData(BiddingEvaluationRegulation biddingEvaluationRegulation, List<BiddingEvaluationRegulationSelection> biddingEvaluationRegulationSelectionList, List<PurchaseAttachmentDTO> attachmentList) {
		if (biddingEvaluationRegulationSelectionList != null) {
			for (BiddingEvaluationRegulationSelection entity : biddingEvaluationRegulationSelectionList) {
				//外键设置
				entity.setHeadId(biddingEvaluationRegulation.getId());
				SysUtil.setSysParam(entity, biddingEvaluationRegulation);
			}
			if (!biddingEvaluationRegulationSelectionList.isEmpty()) {
				// Inserts through the selection service in batches of up to 2000 rows.
				biddingEvaluationRegulationSelectionService.saveBatch(biddingEvaluationRegulationSelectionList, 2000);
			}
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		biddingEvaluationRegulationSelectionMapper.deleteByMainId(id);
		biddingEvaluationRegulationMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Children are deleted before each head; deleteByMainId takes a String, so the id is
		// converted with toString, while deleteById accepts it as Serializable.
		for (Serializable id : idList) {
			biddingEvaluationRegulationSelectionMapper.deleteByMainId(id.toString());
			biddingEvaluationRegulationMapper.deleteById(id);
		}
	}

}
