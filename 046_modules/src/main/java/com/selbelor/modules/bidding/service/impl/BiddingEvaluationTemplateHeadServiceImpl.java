/*
 * Creates, edits, publishes, copies and deletes bid evaluation templates, each stored as one head
 * row and its item rows. Saving and updating both derive the audit status from the needAudit flag,
 * reset the template to INVALID and write the head before the items, so the items can carry the
 * head's id. Updating replaces all items by deleting them under the head id and inserting the list
 * again. Publishing reuses the update path and then writes TAKE_EFFECT. Copying clears ids and
 * audit fields on a VO snapshot and sends it through the save path.
 */
package com.selbelor.modules.bidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateHead;
import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateItem;
import com.selbelor.modules.bidding.enumerate.BiddingEvaluationTemplateStatusEnum;
import com.selbelor.modules.bidding.mapper.BiddingEvaluationTemplateHeadMapper;
import com.selbelor.modules.bidding.mapper.BiddingEvaluationTemplateItemMapper;
import com.selbelor.modules.bidding.service.BiddingEvaluationTemplateHeadService;
import com.selbelor.modules.bidding.service.BiddingEvaluationTemplateItemService;
import com.selbelor.modules.bidding.vo.BiddingEvaluationTemplateHeadVO;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BiddingEvaluationTemplateHeadServiceImpl extends ServiceImpl<BiddingEvaluationTemplateHeadMapper, BiddingEvaluationTemplateHead> implements BiddingEvaluationTemplateHeadService {

	/**
	 * Used for the head writes: insert on save, updateById on update and deleteById on delete.
	 */
	@Autowired
    private BiddingEvaluationTemplateHeadMapper biddingEvaluationTemplateHeadMapper;
	/**
	 * Used only for deleteByMainId, which removes every item of a head before a re-insert or a
	 * delete.
	 */
	@Autowired
	private BiddingEvaluationTemplateItemMapper biddingEvaluationTemplateItemMapper;
	/**
	 * Used only for the batch insert of items in insertData.
	 */
	@Autowired
	private BiddingEvaluationTemplateItemService biddingEvaluationTemplateItemService;

	/**
	 * The evaluation number comes from the base RPC code generator under the key
	 * biddingEvaluationTemplate, with the head passed along. Only needAudit "0" gives
	 * NO_AUDIT_REQUIRED. Any other value, null included, gives AUDIT_NEW.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(BiddingEvaluationTemplateHead biddingEvaluationTemplateHead,
               List<BiddingEvaluationTemplateItem> biddingEvaluationTemplateItemList) {
		// 生成业务单号
		biddingEvaluationTemplateHead.setEvaluationNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
				.getNextCode("biddingEvaluationTemplate", biddingEvaluationTemplateHead));
		// 生成审批状态
		if ("0".equals(biddingEvaluationTemplateHead.getNeedAudit())) {
			biddingEvaluationTemplateHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		} else {
			biddingEvaluationTemplateHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}
		// Every newly saved template starts INVALID. Only publish moves it to TAKE_EFFECT.
		biddingEvaluationTemplateHead.setTemplateStatus(BiddingEvaluationTemplateStatusEnum.INVALID.getValue());
		// The head is inserted first so its generated id exists when insertData copies it into
		// each item's headId.
		biddingEvaluationTemplateHeadMapper.insert(biddingEvaluationTemplateHead);
		if (CollectionUtil.isNotEmpty(biddingEvaluationTemplateItemList)) {
		    insertData(biddingEvaluationTemplateHead, biddingEvaluationTemplateItemList);
		}
	}

	/**
	 * This applies the same audit rule as saveMain and also resets the status to INVALID. An edit
	 * of a published template therefore makes it INVALID again, unless it goes through publish.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(BiddingEvaluationTemplateHead biddingEvaluationTemplateHead,
							List<BiddingEvaluationTemplateItem> biddingEvaluationTemplateItemList) {
		// 生成审批状态
		if ("0".equals(biddingEvaluationTemplateHead.getNeedAudit())) {
			biddingEvaluationTemplateHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		} else {
			biddingEvaluationTemplateHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}
		biddingEvaluationTemplateHead.setTemplateStatus(BiddingEvaluationTemplateStatusEnum.INVALID.getValue());
		// Items are not merged. After the head update, all old items are deleted and the given
		// list is inserted again, so an empty or null list leaves the head with no items.
		biddingEvaluationTemplateHeadMapper.updateById(biddingEvaluationTemplateHead);

		//1.先删除子表数据
		biddingEvaluationTemplateItemMapper.deleteByMainId(biddingEvaluationTemplateHead.getId());
		//2.子表数据重新插入
        if (CollectionUtil.isNotEmpty(biddingEvaluationTemplateItemList)) {
            insertData(biddingEvaluationTemplateHead, biddingEvaluationTemplateItemList);
        }
	}

    /**
     * 封装插入数据
     *
     * @param biddingEvaluationTemplateHead     抬头
     * @param biddingEvaluationTemplateItemList 行
     */
    private void insertData(BiddingEvaluationTemplateHead biddingEvaluationTemplateHead,
                            List<BiddingEvaluationTemplateItem> biddingEvaluationTemplateItemList) {
        // Both callers already skip null and empty lists. This guard covers any other caller.
        if (biddingEvaluationTemplateItemList == null) {
            return;
        }
        // Item numbers follow list order starting at 1. Three items become "1", "2" and "3", and
        // an update renumbers them from scratch.
        int i = 1;
        for (BiddingEvaluationTemplateItem entity : biddingEvaluationTemplateItemList) {
            //外键设置
            entity.setHeadId(biddingEvaluationTemplateHead.getId());
            // The head is given as the second argument, so each item is filled from its head after
            // headId is set.
            SysUtil.setSysParam(entity, biddingEvaluationTemplateHead);
            entity.setItemNumber(String.valueOf(i));
            i++;
        }
        if (!biddingEvaluationTemplateItemList.isEmpty()) {
            // Items are written in batches of up to 2000 rows. For example, 4500 items go out as
            // batches of 2000, 2000 and 500.
            biddingEvaluationTemplateItemService.saveBatch(biddingEvaluationTemplateItemList, 2000);
        }
    }

	/**
	 * The items are deleted before the head, so no item rows stay behind that point to a removed
	 * head id.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		biddingEvaluationTemplateItemMapper.deleteByMainId(id);
		biddingEvaluationTemplateHeadMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is handled like delMain, items first and then the head. An empty list deletes
		// nothing.
		for(Serializable id:idList) {
			biddingEvaluationTemplateItemMapper.deleteByMainId(id.toString());
			biddingEvaluationTemplateHeadMapper.deleteById(id);
		}
	}

	/**
	 * The updateMain call sets INVALID, and the updateById that follows overwrites it with
	 * TAKE_EFFECT.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
    public void publish(BiddingEvaluationTemplateHead biddingEvaluationTemplateHead,
						 List<BiddingEvaluationTemplateItem> biddingEvaluationTemplateItemList) {
        // This runs the full update path first, including the audit status rule and the delete and
        // re-insert of all items, before the status write below.
        this.updateMain(biddingEvaluationTemplateHead, biddingEvaluationTemplateItemList);
        biddingEvaluationTemplateHead.setTemplateStatus(BiddingEvaluationTemplateStatusEnum.TAKE_EFFECT.getValue());
        this.updateById(biddingEvaluationTemplateHead);
    }

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void copyData(BiddingEvaluationTemplateHeadVO evaluationTemplateHeadVO) {
		// The copy is built from the VO's properties. builderHead then strips identity and audit
		// fields, so the insert creates a new row.
		BiddingEvaluationTemplateHead evaluationTemplateHead = SysUtil.copyProperties(evaluationTemplateHeadVO, BiddingEvaluationTemplateHead.class);
		//构建抬头信息
		builderHead(evaluationTemplateHead);

		List<BiddingEvaluationTemplateItem> biddingEvaluationTemplateItems = evaluationTemplateHeadVO.getBiddingEvaluationTemplateItemList();
		//构建行信息
		if (CollectionUtil.isNotEmpty(biddingEvaluationTemplateItems)) {
			// Item ids are cleared so each copied item is inserted under a new id and not under
			// the source row's id. insertData then points headId at the new head.
			biddingEvaluationTemplateItems.parallelStream().forEach(item ->{
				item.setId(null);
			});
		}

		// builderHead sets needAudit to "0", so saveMain replaces the AUDIT_NEW set there with
		// NO_AUDIT_REQUIRED. saveMain also draws a new evaluation number for the copy.
		this.saveMain(evaluationTemplateHead, biddingEvaluationTemplateItems);
	}

	/**
	 * 构建抬头信息
	 *
	 * @param evaluationTemplateHead
	 */
	private void builderHead(BiddingEvaluationTemplateHead evaluationTemplateHead) {
		// Clearing the id makes the later insert generate a fresh one. Creator and updater fields
		// are cleared so that they are not carried over from the source template.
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
