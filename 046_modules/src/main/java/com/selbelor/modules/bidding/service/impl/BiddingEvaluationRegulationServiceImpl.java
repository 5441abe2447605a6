/*
 * Saves, updates and deletes bidding evaluation rules together with their selection options. For
 * choice-type rules, saveMain and updateMain first derive the full mark from the option scores.
 * They then assign a regulation number from the remote code service, write the head row and hand
 * the options to insertData, which links each option to the head id and batch-inserts them. Update
 * checks the row count of the head update, then deletes the old options and re-inserts the new
 * set. Deletes remove options before heads.
 */
package com.selbelor.modules.bidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.bidding.entity.BiddingEvaluationRegulation;
import com.selbelor.modules.bidding.entity.BiddingEvaluationRegulationSelection;
import com.selbelor.modules.bidding.enumerate.QuestionTypesEnum;
import com.selbelor.modules.bidding.mapper.BiddingEvaluationRegulationMapper;
import com.selbelor.modules.bidding.mapper.BiddingEvaluationRegulationSelectionMapper;
import com.selbelor.modules.bidding.service.BiddingEvaluationRegulationSelectionService;
import com.selbelor.modules.bidding.service.BiddingEvaluationRegulationService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: bidding_evaluation_regulation
 */
@Service
public class BiddingEvaluationRegulationServiceImpl extends ServiceImpl<BiddingEvaluationRegulationMapper, BiddingEvaluationRegulation> implements BiddingEvaluationRegulationService {

	/**
	 * Writes the rule head rows: insert, update by id and delete by id.
	 */
	@Autowired
	private BiddingEvaluationRegulationMapper biddingEvaluationRegulationMapper;
	/**
	 * Used only for deleteByMainId, which clears all options of one head before an update or
	 * delete.
	 */
	@Autowired
	private BiddingEvaluationRegulationSelectionMapper biddingEvaluationRegulationSelectionMapper;
	/**
	 * Used for the batched option insert in insertData.
	 */
	@Autowired
	private BiddingEvaluationRegulationSelectionService biddingEvaluationRegulationSelectionService;
	
	/**
	 * Order matters: the head is inserted before insertData so that the options can take the head
	 * id as their headId.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(BiddingEvaluationRegulation biddingEvaluationRegulation, List<BiddingEvaluationRegulationSelection> biddingEvaluationRegulationSelectionList, List<PurchaseAttachmentDTO> projectAttachmentList) {
		// The full mark is recomputed only when options exist and the input type is set and is not
		// short-answer; otherwise the caller's fullMark value is kept.
		if(CollectionUtil.isNotEmpty(biddingEvaluationRegulationSelectionList) && StrUtil.isNotBlank(biddingEvaluationRegulation.getInputType()) && !biddingEvaluationRegulation.getInputType().equals(QuestionTypesEnum.SHORT_ANSWER.getValue())){
			BigDecimal fullMark = BigDecimal.ZERO;
			if(QuestionTypesEnum.CHOOSE_ONE.getValue().equals(biddingEvaluationRegulation.getInputType())){
				for(BiddingEvaluationRegulationSelection selection:biddingEvaluationRegulationSelectionList){
					if(selection.getScore() != null){
						// Single choice keeps the highest score, for example 3, 5, null, 2 gives
						// 5; if no score is positive, the full mark stays 0.
						if(fullMark.compareTo(selection.getScore()) < 0){
							fullMark = selection.getScore();
						}
					}
				}
			}
			if(QuestionTypesEnum.CHOOSE_MORE.getValue().equals(biddingEvaluationRegulation.getInputType())){
				for(BiddingEvaluationRegulationSelection selection:biddingEvaluationRegulationSelectionList){
					if(selection.getScore() != null){
						// Multiple choice adds up every non-null score, for example 3, 5, null, 2
						// gives 10.
						fullMark = selection.getScore().add(fullMark);
					}
				}
			}
			// Any other non-blank input type reaches here with nothing added, so its full mark is
			// set to zero.
			biddingEvaluationRegulation.setFullMark(fullMark);
		}
		// A new number is drawn on every save under the "biddingRegulationNumber" rule and
		// overwrites any number the caller supplied.
		String nextCode = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("biddingRegulationNumber", biddingEvaluationRegulation);
		biddingEvaluationRegulation.setRegulationNumber(nextCode);
		biddingEvaluationRegulationMapper.insert(biddingEvaluationRegulation);
		insertData(biddingEvaluationRegulation, biddingEvaluationRegulationSelectionList, projectAttachmentList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(BiddingEvaluationRegulation biddingEvaluationRegulation, List<BiddingEvaluationRegulationSelection> biddingEvaluationRegulationSelectionList, List<PurchaseAttachmentDTO> projectAttachmentList) {
		if(CollectionUtil.isNotEmpty(biddingEvaluationRegulationSelectionList) && StrUtil.isNotBlank(biddingEvaluationRegulation.getInputType()) && !biddingEvaluationRegulation.getInputType().equals(QuestionTypesEnum.SHORT_ANSWER.getValue())){
			BigDecimal fullMark = BigDecimal.ZERO;
			if(QuestionTypesEnum.CHOOSE_ONE.getValue().equals(biddingEvaluationRegulation.getInputType())){
				for(BiddingEvaluationRegulationSelection selection:biddingEvaluationRegulationSelectionList){
					if(selection.getScore() != null){
						if(fullMark.compareTo(selection.getScore()) < 0){
							fullMark = selection.getScore();
						}
					}
				}
			}
			if(QuestionTypesEnum.CHOOSE_MORE.getValue().equals(biddingEvaluationRegulation.getInputType())){
				for(BiddingEvaluationRegulationSelection selection:biddingEvaluationRegulationSelectionList){
					if(selection.getScore() != null){
						fullMark = selection.getScore().add(fullMark);
					}
				}
			}
			biddingEvaluationRegulation.setFullMark(fullMark);
		}
		// An existing regulation number is kept; only a blank one is filled from the code service.
		if((StrUtil.isBlank(biddingEvaluationRegulation.getRegulationNumber()))){
			String nextCode = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("biddingRegulationNumber", biddingEvaluationRegulation);
			biddingEvaluationRegulation.setRegulationNumber(nextCode);
		}
		// 主表编辑乐观锁
		int count = biddingEvaluationRegulationMapper.updateById(biddingEvaluationRegulation);
		// Zero updated rows means the stored record no longer matches, so the method throws before
		// the options are touched.
		if (count == 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52",
					"当前数据已失效，请重新刷新后提交更改"));
		}
		//1.先删除子表数据
		biddingEvaluationRegulationSelectionMapper.deleteByMainId(biddingEvaluationRegulation.getId());
		
		//2.子表数据重新插入
		insertData(biddingEvaluationRegulation, biddingEvaluationRegulationSelectionList, projectAttachmentList);
	}


	/**
	 * 批量插入数据
	 * 
	 * @param biddingEvaluationRegulation
	 * @param biddingEvaluationRegulationSelectionList
	 * @param projectAttachmentList
	 */
	private void insertData(BiddingEvaluationRegulation biddingEvaluationRegulation, List<BiddingEvaluationRegulationSelection> biddingEvaluationRegulationSelectionList, List<PurchaseAttachmentDTO> projectAttachmentList) {
		//保存-选项规则
		if(biddingEvaluationRegulationSelectionList!=null){
			// Each option gets the head id as its foreign key, and the head is passed to
			// SysUtil.setSysParam as the source of its system parameters.
			for(BiddingEvaluationRegulationSelection entity:biddingEvaluationRegulationSelectionList){
				//外键设置
				entity.setHeadId(biddingEvaluationRegulation.getId());
				SysUtil.setSysParam(entity, biddingEvaluationRegulation);
			}
			// A null list skips the whole block and an empty list skips only the insert; saveBatch
			// writes in chunks of 2000 rows.
			if(!biddingEvaluationRegulationSelectionList.isEmpty()){
				biddingEvaluationRegulationSelectionService.saveBatch(biddingEvaluationRegulationSelectionList,2000);
			}
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Options are deleted by head id before the head itself is deleted.
		biddingEvaluationRegulationSelectionMapper.deleteByMainId(id);
		biddingEvaluationRegulationMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Ids are handled one at a time, with two deletes each, so n ids cost 2n statements.
		for(Serializable id:idList) {
			biddingEvaluationRegulationSelectionMapper.deleteByMainId(id.toString());
			biddingEvaluationRegulationMapper.deleteById(id);
		}
	}

}
