/*
 * Keeps an evaluation template head and its item rows in step. Save and update set the audit
 * status from needAudit and reset the template status to INVALID before writing the head. Update
 * then deletes the head's items, and insertData re-inserts the supplied ones numbered from 1 in
 * list order. Publishing runs the full update and only then marks the head TAKE_EFFECT. Copying
 * clears the head's identity fields and the item ids, then goes through saveMain.
 */
package com.selbelor.modules.bidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateHead;
import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateItem;
import com.selbelor.modules.bidding.enumerate.BiddingEvaluationTemplateStatusEnum;
import com.selbelor.modules.bidding.mapper.BiddingEvaluationTemplateHeadMapper;
import com.selbelor.modules.bidding.mapper.BiddingEvaluationTemplateItemMapper;
import com.selbelor.modules.bidding.service.BiddingEvaluationTemplateHeadService;
import com.selbelor.modules.bidding.service.BiddingEvaluationTemplateItemService;
import com.selbelor.modules.bidding.vo.BiddingEvaluationTemplateHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 评审模板主表
 */
@Service
public class BiddingEvaluationTemplateHeadServiceImpl extends ServiceImpl<BiddingEvaluationTemplateHeadMapper, BiddingEvaluationTemplateHead> implements BiddingEvaluationTemplateHeadService {

	@Autowired
	private BiddingEvaluationTemplateHeadMapper biddingEvaluationTemplateHeadMapper;
	@Autowired
	private BiddingEvaluationTemplateItemMapper biddingEvaluationTemplateItemMapper;
	@Autowired
	private BiddingEvaluationTemplateItemService biddingEvaluationTemplateItemService;
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(BiddingEvaluationTemplateHead biddingEvaluationTemplateHead, List<BiddingEvaluationTemplateItem> biddingEvaluationTemplateItemList) {
		// A fresh evaluation number is assigned on every save, copies included.
		biddingEvaluationTemplateHead.setEvaluationNumber(invokeBaseRpcService.getNextCode("biddingEvaluationTemplate", biddingEvaluationTemplateHead));
		// Only the exact string "0" means no audit; null or any other value gives AUDIT_NEW.
		if ("0".equals(biddingEvaluationTemplateHead.getNeedAudit())) {
			biddingEvaluationTemplateHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		} else {
			biddingEvaluationTemplateHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}
		// New templates start INVALID; publish is what sets TAKE_EFFECT.
		biddingEvaluationTemplateHead.setTemplateStatus(BiddingEvaluationTemplateStatusEnum.INVALID.getValue());
		biddingEvaluationTemplateHeadMapper.insert(biddingEvaluationTemplateHead);
		insertData(biddingEvaluationTemplateHead, biddingEvaluationTemplateItemList);
	}

	/**
	 * Applies the same audit and INVALID rules but keeps the evaluation number, then replaces all
	 * items.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(BiddingEvaluationTemplateHead biddingEvaluationTemplateHead, List<BiddingEvaluationTemplateItem> biddingEvaluationTemplateItemList) {
		if ("0".equals(biddingEvaluationTemplateHead.getNeedAudit())) {
			biddingEvaluationTemplateHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		} else {
			biddingEvaluationTemplateHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}
		biddingEvaluationTemplateHead.setTemplateStatus(BiddingEvaluationTemplateStatusEnum.INVALID.getValue());
		biddingEvaluationTemplateHeadMapper.updateById(biddingEvaluationTemplateHead);
		// After the delete the supplied list becomes the complete item set, renumbered from 1.
		biddingEvaluationTemplateItemMapper.deleteByMainId(biddingEvaluationTemplateHead.getId());
		insertData(biddingEvaluationTemplateHead, biddingEvaluationTemplateItemList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		biddingEvaluationTemplateItemMapper.deleteByMainId(id);
		biddingEvaluationTemplateHeadMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		for (Serializable id : idList) {
			biddingEvaluationTemplateItemMapper.deleteByMainId(id.toString());
			biddingEvaluationTemplateHeadMapper.deleteById(id);
		}
	}

	/**
	 * Sets headId, passes each item with the head to SysUtil.setSysParam and assigns itemNumber by
	 * 1-based position, so three items get "1", "2" and "3"; a null list is skipped and an empty
	 * one inserts nothing.
	 */
	private void insertData(BiddingEvaluationTemplateHead biddingEvaluationTemplateHead, List<BiddingEvaluationTemplateItem> biddingEvaluationTemplateItemList) {
		if (biddingEvaluationTemplateItemList != null) {
			int i = 1;
			for (BiddingEvaluationTemplateItem entity : biddingEvaluationTemplateItemList) {
				//外键设置
				entity.setHeadId(biddingEvaluationTemplateHead.getId());
				SysUtil.setSysParam(entity, biddingEvaluationTemplateHead);
				entity.setItemNumber(String.valueOf(i));
				i++;
			}
			if (!biddingEvaluationTemplateItemList.isEmpty()) {
				// Batch-inserts through the item service, up to 2000 rows per batch.
				biddingEvaluationTemplateItemService.saveBatch(biddingEvaluationTemplateItemList, 2000);
			}
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void publish(BiddingEvaluationTemplateHead biddingEvaluationTemplateHead, List<BiddingEvaluationTemplateItem> biddingEvaluationTemplateItemList) {
		// updateMain resets the status to INVALID, so TAKE_EFFECT must be set after it and the
		// head written a second time.
		updateMain(biddingEvaluationTemplateHead, biddingEvaluationTemplateItemList);
		biddingEvaluationTemplateHead.setTemplateStatus(BiddingEvaluationTemplateStatusEnum.TAKE_EFFECT.getValue());
		updateById(biddingEvaluationTemplateHead);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void copyData(BiddingEvaluationTemplateHeadVO evaluationTemplateHeadVO) {
		BiddingEvaluationTemplateHead evaluationTemplateHead = SysUtil.copyProperties(evaluationTemplateHeadVO, BiddingEvaluationTemplateHead.class);
		builderHead(evaluationTemplateHead);
		List<BiddingEvaluationTemplateItem> biddingEvaluationTemplateItems = evaluationTemplateHeadVO.getBiddingEvaluationTemplateItemList();
		if (CollectionUtil.isNotEmpty(biddingEvaluationTemplateItems)) {
			// Nulling the ids keeps the copied items from being saved under the source items' ids.
			biddingEvaluationTemplateItems.parallelStream().forEach(item -> item.setId(null));
		}
		// saveMain recomputes the audit status, and builderHead set needAudit to "0", so the copy
		// ends up NO_AUDIT_REQUIRED and INVALID.
		saveMain(evaluationTemplateHead, biddingEvaluationTemplateItems);
	}

	/**
	 * Clears the id and creator and updater fields so the copy is inserted as a new record.
	 */
	private void builderHead(BiddingEvaluationTemplateHead evaluationTemplateHead) {
		evaluationTemplateHead.setId(null);
		evaluationTemplateHead.setTemplateStatus(BiddingEvaluationTemplateStatusEnum.INVALID.getValue());
		evaluationTemplateHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		evaluationTemplateHead.setNeedAudit("0");
		evaluationTemplateHead.setCreateBy(null);
		evaluationTemplateHead.setCreateTime(null);
		evaluationTemplateHead.setCreateById(null);
		evaluationTemplateHead.setUpdateBy(null);
		evaluationTemplateHead.setUpdateTime(null);
		evaluationTemplateHead.setUpdateById(null);
	}

}
