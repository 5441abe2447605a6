/*
 * Stores sale-side standard heads with their items and, on submit, scores the items the logged-in
 * sale sub-account answered, then mirrors answers, scores, statuses and attachments onto the
 * linked purchase-side head and items. saveMain and updateMain both go through insertData, which
 * stamps each item from the head, rebuilds the head's summary strings and batch-saves the items.
 * The summaries are one "participants_respondents_itemStatus" entry and one "scorer_itemStatus"
 * entry per item, joined by commas. submit finds the purchase head through the stored sale head's
 * relationId, and finds each purchase item through the sale item's relationId.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.supplier.entity.PurchaseStandardHead;
import com.selbelor.modules.supplier.entity.PurchaseStandardItem;
import com.selbelor.modules.supplier.entity.SaleStandardHead;
import com.selbelor.modules.supplier.entity.SaleStandardItem;
import com.selbelor.modules.supplier.entity.SupplierStandardRegulationSelection;
import com.selbelor.modules.supplier.enumerate.ItemizedCheckStatusEnum;
import com.selbelor.modules.supplier.enumerate.QuestionTypesEnum;
import com.selbelor.modules.supplier.mapper.PurchaseStandardHeadMapper;
import com.selbelor.modules.supplier.mapper.PurchaseStandardItemMapper;
import com.selbelor.modules.supplier.mapper.SaleStandardHeadMapper;
import com.selbelor.modules.supplier.mapper.SaleStandardItemMapper;
import com.selbelor.modules.supplier.mapper.SupplierStandardRegulationSelectionMapper;
import com.selbelor.modules.supplier.service.PurchaseStandardItemService;
import com.selbelor.modules.supplier.service.SaleStandardHeadService;
import com.selbelor.modules.supplier.service.SaleStandardItemService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleStandardHeadServiceImpl extends ServiceImpl<SaleStandardHeadMapper, SaleStandardHead> implements SaleStandardHeadService {

	/**
	 * Sale-side head mapper; the supplier* field names here all refer to the sale-side tables.
	 */
	@Autowired
	private SaleStandardHeadMapper supplierStandardHeadMapper;
	@Autowired
	private SaleStandardItemMapper supplierStandardItemMapper;
	/**
	 * The two purchase-side mappers are used only by submit and rebuildPurchaseHead, to copy
	 * results onto the purchase document.
	 */
	@Autowired
	private PurchaseStandardHeadMapper purchaseStandardHeadMapper;
	@Autowired
	private PurchaseStandardItemMapper purchaseStandardItemMapper;
	/**
	 * Supplies the per-option scores, keyed by option name, that submit adds up for choice
	 * questions.
	 */
	@Autowired
	private SupplierStandardRegulationSelectionMapper supplierStandardRegulationSelectionMapper;

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(SaleStandardHead supplierStandardHead, List<SaleStandardItem> supplierStandardItemList) {
		// insertData reads supplierStandardHead.getId() for every item, so the head is inserted
		// first.
		supplierStandardHeadMapper.insert(supplierStandardHead);
		// Passing null attachments skips the attachment block in insertData.
		insertData(supplierStandardHead, supplierStandardItemList, null);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(SaleStandardHead supplierStandardHead, List<SaleStandardItem> supplierStandardItemList,  List<SaleAttachmentDTO> attachments) {
		// Items are replaced rather than merged: any item missing from the new list is gone after
		// the delete below.
		supplierStandardHeadMapper.updateById(supplierStandardHead);
		//1.先删除子表数据
		supplierStandardItemMapper.deleteByMainId(supplierStandardHead.getId());
		//2.子表数据重新插入
		insertData(supplierStandardHead, supplierStandardItemList, attachments);
	}

	private void insertData(SaleStandardHead supplierStandardHead, List<SaleStandardItem> supplierStandardItemList, List<SaleAttachmentDTO> attachments) {
		// Each item gets the head id and the head's system fields, and takes the head's
		// toElsAccount only when its own is blank.
		for (SaleStandardItem entity : supplierStandardItemList) {
			entity.setHeadId(supplierStandardHead.getId());
			SysUtil.setSysParam(entity, supplierStandardHead);
			if (StrUtil.isBlank(entity.getToElsAccount())) {
				entity.setToElsAccount(supplierStandardHead.getToElsAccount());
			}
		}
		// With an empty item list no rows are saved and the head's summary strings keep their
		// previous values.
		if (!supplierStandardItemList.isEmpty()) {
			// This rebuildHead overload also writes the head through updateById, so saveMain
			// writes the head twice, once by insert and once by update.
			rebuildHead(supplierStandardHead, supplierStandardItemList);
			SpringContextUtils.getBean(SaleStandardItemService.class).saveBatch(supplierStandardItemList);
		}

		//附件
		if(attachments!=null&& CollectionUtil.isNotEmpty(attachments)){
			for (SaleAttachmentDTO attachment : attachments) {
				attachment.setHeadId(supplierStandardHead.getId());
				attachment.setUploadElsAccount(supplierStandardHead.getElsAccount());
				attachment.setSendStatus("0");
				SysUtil.setSysParam(attachment, supplierStandardHead);
			}
			 SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).updateAttachmentBatchById(attachments);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Items are removed before their head, so no item ever points at a head that is already
		// deleted.
		supplierStandardItemMapper.deleteByMainId(id);
		supplierStandardHeadMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Ids are deleted one by one; toString is used because the item mapper takes a String
		// parent id.
		for (Serializable id : idList) {
			supplierStandardItemMapper.deleteByMainId(id.toString());
			supplierStandardHeadMapper.deleteById(id);
		}
	}

	/**
	 * Reloads the saved items from the database and sets the summary strings on the head object
	 * without writing the head; submit writes it afterwards. For example, participants "sale",
	 * respondents "u1_x" and status "2" give the entry "sale_u1_x_2". The loaded items are saved
	 * back unchanged.
	 */
	private void rebuildHead(SaleStandardHead saleStandardHead) {
		List<SaleStandardItem> saleStandardItemList = supplierStandardItemMapper.selectByMainId(saleStandardHead.getId());
		if (CollectionUtil.isNotEmpty(saleStandardItemList)) {
			List<String> respondentsListStr = new ArrayList<String>();
			List<String> scoerListStr = new ArrayList<String>();
			String respondentsList = "";
			String scoerList = "";
			BigDecimal fullMark = BigDecimal.ZERO;
			for (SaleStandardItem item : saleStandardItemList) {
				respondentsListStr.add(item.getParticipants() + "_" + item.getRespondents() + "_" + item.getItemStatus());
				scoerListStr.add(item.getScorer() + "_" + item.getItemStatus());

			}
			if (CollUtil.isNotEmpty(respondentsListStr)) {
				respondentsList = StrUtil.join(",", respondentsListStr);
			}
			if (CollUtil.isNotEmpty(scoerListStr)) {
				scoerList = StrUtil.join(",", scoerListStr);
			}
			saleStandardHead.setRespondentsList(respondentsList);
			saleStandardHead.setScorerList(scoerList);
			SpringContextUtils.getBean(SaleStandardItemService.class).updateBatchById(saleStandardItemList);
		}
	}

	/**
	 * Builds the same summaries as the one-argument overload, but from the in-memory list it is
	 * given, and writes the head straight away.
	 */
	private void rebuildHead(SaleStandardHead saleStandardHead,List<SaleStandardItem> saleStandardItemList) {
			List<String> respondentsListStr = new ArrayList<String>();
			List<String> scoerListStr = new ArrayList<String>();
			String respondentsList = "";
			String scoerList = "";
			BigDecimal fullMark = BigDecimal.ZERO;
			for (SaleStandardItem item : saleStandardItemList) {
				respondentsListStr.add(item.getParticipants() + "_" + item.getRespondents() + "_" + item.getItemStatus());
				scoerListStr.add(item.getScorer() + "_" + item.getItemStatus());

			}
			if (CollUtil.isNotEmpty(respondentsListStr)) {
				respondentsList = StrUtil.join(",", respondentsListStr);
			}
			if (CollUtil.isNotEmpty(scoerListStr)) {
				scoerList = StrUtil.join(",", scoerListStr);
			}
			saleStandardHead.setRespondentsList(respondentsList);
			saleStandardHead.setScorerList(scoerList);
			supplierStandardHeadMapper.updateById(saleStandardHead);
	}

	/**
	 * Purchase-side counterpart of the one-argument rebuildHead, except that it writes the head
	 * itself. submit calls it after updating the mirrored items, so the reload sees their new
	 * statuses.
	 */
	private void rebuildPurchaseHead(PurchaseStandardHead purchaseStandardHead) {
		List<PurchaseStandardItem> purchaseStandardItems = purchaseStandardItemMapper.selectByMainId(purchaseStandardHead.getId());
		if (CollectionUtil.isNotEmpty(purchaseStandardItems)) {
			List<String> respondentsListStr = new ArrayList<String>();
			List<String> scoerListStr = new ArrayList<String>();
			String respondentsList = "";
			String scoerList = "";
			BigDecimal fullMark = BigDecimal.ZERO;
			for (PurchaseStandardItem item : purchaseStandardItems) {
				respondentsListStr.add(item.getParticipants() + "_" + item.getRespondents() + "_" + item.getItemStatus());
				scoerListStr.add(item.getScorer() + "_" + item.getItemStatus());

			}
			if (CollUtil.isNotEmpty(respondentsListStr)) {
				respondentsList = StrUtil.join(",", respondentsListStr);
			}
			if (CollUtil.isNotEmpty(scoerListStr)) {
				scoerList = StrUtil.join(",", scoerListStr);
			}
			purchaseStandardHead.setRespondentsList(respondentsList);
			purchaseStandardHead.setScorerList(scoerList);
			purchaseStandardHeadMapper.updateById(purchaseStandardHead);
			SpringContextUtils.getBean(PurchaseStandardItemService.class).updateBatchById(purchaseStandardItems);
		}
	}

	/**
	 * The head starts as BE_EVALUATING; the item loop below may change it to ANSWER_IN or FINISH.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void submit(SaleStandardHead supplierStandardHead, List<SaleStandardItem> supplierStandardItemList, List<SaleAttachmentDTO> attachmentList) {

		//流程默认设置为-待评价
		supplierStandardHead.setStandardStatus(ItemizedCheckStatusEnum.BE_EVALUATING.getValue());
		// Raw sum of the scores of the items this user answered, before it is turned into a
		// percentage at the end.
		BigDecimal scoreTotal = BigDecimal.ZERO;
		LoginUserDTO loginUser = SysUtil.getLoginUser();
		//销售方行号 -> 采购方头Id_采购方行号
		Map<String, String> itemAttachment = new HashMap<>();

		// With a null item list, all scoring and purchase sync is skipped and the sale head is not
		// written; only attachments are handled.
		if(supplierStandardItemList!=null) {
			// The purchase head id comes from the stored record, not from the incoming head
			// object.
			SaleStandardHead storedHead = supplierStandardHeadMapper.selectById(supplierStandardHead.getId());
			String purchaseHeadId = storedHead != null ? storedHead.getRelationId() : null;
			boolean existFlag = false;
			boolean checkInFlag = false;
			List<PurchaseStandardItem> purchaseStandardItems = new ArrayList<>();
			for (SaleStandardItem entity : supplierStandardItemList) {
				// Only items with participant "sale" whose respondents value starts with the login
				// sub-account (the part before the first "_") are answered here. Every other item
				// is only checked for ANSWER_IN.
				if ("sale".equals(entity.getParticipants()) && loginUser.getSubAccount().equals(entity.getRespondents().split("_")[0])) {
					// Choice items with a selection are finished and scored. Example: options A=2
					// and B=3 with answer "A,B" give a score of 5.
					if (!QuestionTypesEnum.SHORT_ANSWER.getValue().equals(entity.getInputType()) && StrUtil.isNotBlank(entity.getSelectAnswer())) {
						entity.setItemStatus(ItemizedCheckStatusEnum.FINISH.getValue());
						List<SupplierStandardRegulationSelection> regulations = supplierStandardRegulationSelectionMapper.selectByMainId(entity.getStandardId());
						Map<String, BigDecimal> scoreMap = new HashMap<>();
						for (SupplierStandardRegulationSelection selection : regulations) {
							scoreMap.put(selection.getSelectName(), selection.getScore());
						}
						// The answer field takes precedence over selectAnswer when it is not
						// blank. Names missing from scoreMap add nothing, and a repeated option
						// name keeps the score of the last selection row.
						String[] answers = StrUtil.isNotBlank(entity.getAnswer()) ? entity.getAnswer().split(",") : entity.getSelectAnswer().split(",");
						BigDecimal score = new BigDecimal(0);
						for (String answer : answers) {
							if (scoreMap.get(answer) != null) {
								score = score.add(scoreMap.get(answer));
							}
						}
						entity.setScore(score);
						scoreTotal = scoreTotal.add(entity.getScore());
					} else if (StrUtil.isNotBlank(entity.getAnswer())) {
						entity.setItemStatus(ItemizedCheckStatusEnum.BE_EVALUATING.getValue());
						existFlag = true;
					} else if (!"1".equals(entity.getMust())) {
						entity.setItemStatus(ItemizedCheckStatusEnum.BE_EVALUATING.getValue());
					}

					// The purchase item is mirrored only if it exists and belongs to the purchase
					// head linked to the stored sale head.
					PurchaseStandardItem item = purchaseStandardItemMapper.selectById(entity.getRelationId());
					if (item != null && StrUtil.isNotBlank(purchaseHeadId) && purchaseHeadId.equals(item.getHeadId())) {
						//同步采购方
						item.setItemStatus(entity.getItemStatus());
						// Links the purchase item back to this sale item.
						item.setRelationId(entity.getId());
						item.setAnswer(entity.getAnswer());
						item.setSelectAnswer(entity.getSelectAnswer());
						item.setScore(entity.getScore());
						purchaseStandardItems.add(item);
						itemAttachment.put(entity.getItemNumber(), item.getHeadId()+"_"+item.getItemNumber());
					}
				}else{
					// Another respondent's item still in ANSWER_IN makes the head ANSWER_IN and
					// blocks FINISH.
					if(ItemizedCheckStatusEnum.ANSWER_IN.getValue().equals(entity.getItemStatus())) {
						existFlag=true;
						supplierStandardHead.setStandardStatus(ItemizedCheckStatusEnum.ANSWER_IN.getValue());
					}

				}

			}
			// When nothing blocked completion, the head and every mirrored purchase item are
			// finished. The head's finish flag becomes "1" unless accessAuditBefore is "1".
			if (!existFlag && !checkInFlag) {
				supplierStandardHead.setStandardStatus(ItemizedCheckStatusEnum.FINISH.getValue());
				if(!"1".equals(supplierStandardHead.getAccessAuditBefore())){
					supplierStandardHead.setFinish("1");
				}
				for (PurchaseStandardItem purchaseStandardItem : purchaseStandardItems) {
					purchaseStandardItem.setItemStatus(ItemizedCheckStatusEnum.FINISH.getValue());
				}
			}

			// Converts the sum to a percentage of the full mark, rounded down to 2 places. For
			// example, 7 out of 30 gives 23.33. BigDecimal.divide throws ArithmeticException when
			// the full mark is zero, and a null full mark leaves the raw sum.
			if (supplierStandardHead.getFullMark() != null) {
				scoreTotal = scoreTotal.multiply(BigDecimal.valueOf(100)).divide(supplierStandardHead.getFullMark(), 2, BigDecimal.ROUND_DOWN);
			}

			supplierStandardHead.setTotalScore(scoreTotal);
			// Items are saved before rebuildHead reloads them, so the summaries reflect the new
			// statuses. The updateById below then stores the summaries and the total.
			if(!supplierStandardItemList.isEmpty()) {
				SpringContextUtils.getBean(SaleStandardItemService.class).updateBatchById(supplierStandardItemList);
				rebuildHead(supplierStandardHead);
			}
			supplierStandardHeadMapper.updateById(supplierStandardHead);
			// Collects the ids of the mirrored items, so the second pass below does not count
			// their scores twice.
			Set<String> purchaseIds=new HashSet<>();
			BigDecimal totalScore =BigDecimal.ZERO;
			//同步到到采购方
			PurchaseStandardHead purchaseStandardHead = StrUtil.isNotBlank(purchaseHeadId) ? purchaseStandardHeadMapper.selectById(purchaseHeadId) : null;
			// Scores of the mirrored items are summed whatever their participant;
			// rebuildPurchaseHead then updates the same head object that is used below.
			if(!purchaseStandardItems.isEmpty()) {
				for (PurchaseStandardItem purchaseStandardItem : purchaseStandardItems) {
					purchaseStandardItemMapper.updateById(purchaseStandardItem);
					purchaseIds.add(purchaseStandardItem.getId());
					if(purchaseStandardItem.getScore()!=null) {
						totalScore = totalScore.add(purchaseStandardItem.getScore());
					}
				}
				rebuildPurchaseHead(purchaseStandardHead);
			}
			// Scans the purchase head's other items. A mandatory item in ANSWER_IN sets flag, and
			// an item in BE_EVALUATING sets finishFlag. Only items with participant "purchase" add
			// their scores.
			if(purchaseStandardHead!=null){
					purchaseStandardHead.setRelationId(supplierStandardHead.getId());
					List<PurchaseStandardItem> items = purchaseStandardItemMapper.selectByMainId(purchaseStandardHead.getId());
					boolean flag=false;
					boolean finishFlag=false;
					for (PurchaseStandardItem purchaseStandardItem : items) {
					    if(!purchaseIds.contains(purchaseStandardItem.getId())){
							if(ItemizedCheckStatusEnum.ANSWER_IN.getValue().equals(purchaseStandardItem.getItemStatus())&&"1".equals(purchaseStandardItem.getMust())){
								flag=true;
							}else if(ItemizedCheckStatusEnum.BE_EVALUATING.getValue().equals(purchaseStandardItem.getItemStatus())){
								finishFlag=true;
							}
							if(purchaseStandardItem.getScore()!=null&&"purchase".equals(purchaseStandardItem.getParticipants())) {
								totalScore = totalScore.add(purchaseStandardItem.getScore());
							}
						}
					}

					// Same percentage rule as for the sale head, applied to the purchase head's
					// own full mark.
					if (purchaseStandardHead.getFullMark() != null) {
						totalScore = totalScore.multiply(BigDecimal.valueOf(100)).divide(purchaseStandardHead.getFullMark(), 2, BigDecimal.ROUND_DOWN);
					}
					purchaseStandardHead.setTotalScore(totalScore);
					// Precedence runs from a mandatory ANSWER_IN, to other items still evaluating,
					// to sale items still evaluating, and only then to FINISH, which also sets
					// finish "1" unless accessAuditBefore is "1".
					if(flag) {
						purchaseStandardHead.setStandardStatus(ItemizedCheckStatusEnum.ANSWER_IN.getValue());
					}else if(finishFlag){
						purchaseStandardHead.setStandardStatus(ItemizedCheckStatusEnum.BE_EVALUATING.getValue());
					}else if(existFlag){
						purchaseStandardHead.setStandardStatus(ItemizedCheckStatusEnum.BE_EVALUATING.getValue());
					}else{
						purchaseStandardHead.setStandardStatus(ItemizedCheckStatusEnum.FINISH.getValue());
						if(!"1".equals(purchaseStandardHead.getAccessAuditBefore())){
							purchaseStandardHead.setFinish("1");
						}
					}
				purchaseStandardHeadMapper.updateById(purchaseStandardHead);
			}


		}

		// Each attachment gets the head's system fields, the head id, a cleared id and send status
		// "1".
		List<PurchaseAttachmentDTO> purchaseAttachments = new ArrayList<>();
		if(CollectionUtil.isNotEmpty(attachmentList)) {
			for (SaleAttachmentDTO attachment : attachmentList) {
				SysUtil.setSysParam(attachment, supplierStandardHead);
				attachment.setHeadId(supplierStandardHead.getId());
				attachment.setId(null);
				attachment.setSendStatus("1");
				// An attachment is copied to the purchase side only when its item number maps to a
				// mirrored purchase item and the current tenant and login sub-account uploaded it.
				if (itemAttachment.containsKey(attachment.getItemNumber())) {
					if (TenantContext.getTenant().equals(attachment.getUploadElsAccount()) && loginUser.getSubAccount().equals(attachment.getUploadSubAccount())) {
						PurchaseAttachmentDTO purchaseAttachment = new PurchaseAttachmentDTO();
						BeanUtils.copyProperties(attachment, purchaseAttachment);
						purchaseAttachment.setId(null);
						purchaseAttachment.setRelationId(attachment.getId());
						// The copy belongs to the sale head's toElsAccount. Its head id and item
						// number are split out of the mapped value, so "P1_0003" gives head "P1"
						// and item number "0003".
						purchaseAttachment.setElsAccount(supplierStandardHead.getToElsAccount());
						purchaseAttachment.setHeadId(itemAttachment.get(attachment.getItemNumber()).split("_")[0]);
						purchaseAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
						purchaseAttachment.setItemNumber(itemAttachment.get(attachment.getItemNumber()).split("_")[1]);
						purchaseAttachments.add(purchaseAttachment);
					}
				}
			}
			// All sale attachments are written back, whether or not any were copied; purchase
			// copies are inserted only when at least one exists.
			SrmRpcUtil.getExecuteServiceImpl(SaleAttachmentRpcService.class).updateAttachmentBatchById(attachmentList);
			if(purchaseAttachments.size()>0) {
				SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).insertBatchSomeColumn(purchaseAttachments);
			}
		}

	}
	
}
