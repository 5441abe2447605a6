/*
 * Keeps supplier-side trial production records (a head, its item rows and its attachments) and
 * mirrors them with the purchase side. addByPurchase builds a sale-side copy from a purchase head
 * and its items, swaps the two account fields, and links each new row back to its source through
 * relationId. updateMain writes edits to the sale rows. When type is 2 it also marks the trial
 * ended and pushes item check results and attachments back to the purchase rows named by those
 * relationIds, then sends a message. Heads are always inserted before their items, and deleted
 * after them.
 */
package com.selbelor.modules.trial.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionHead;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionItem;
import com.selbelor.modules.trial.entity.SaleTrialProductionHead;
import com.selbelor.modules.trial.entity.SaleTrialProductionItem;
import com.selbelor.modules.trial.enumerate.PurchaseTrialProductionHeadEnum;
import com.selbelor.modules.trial.mapper.PurchaseTrialProductionHeadMapper;
import com.selbelor.modules.trial.mapper.PurchaseTrialProductionItemMapper;
import com.selbelor.modules.trial.mapper.SaleTrialProductionHeadMapper;
import com.selbelor.modules.trial.mapper.SaleTrialProductionItemMapper;
import com.selbelor.modules.trial.service.SaleTrialProductionHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 销售方试制管理表
 */
@Service
public class SaleTrialProductionHeadServiceImpl extends BaseServiceImpl<SaleTrialProductionHeadMapper, SaleTrialProductionHead> implements SaleTrialProductionHeadService {

	/**
	 * Mappers for the sale-side head table and its item table.
	 */
	@Autowired
	private SaleTrialProductionHeadMapper saleTrialProductionHeadMapper;
	@Autowired
	private SaleTrialProductionItemMapper saleTrialProductionItemMapper;

	/**
	 * Purchase-side mappers, used only in the type 2 branch of updateMain to write results back to
	 * the linked purchase rows.
	 */
	@Autowired
	private PurchaseTrialProductionHeadMapper purchaseTrialProductionHeadMapper;
	@Autowired
	private PurchaseTrialProductionItemMapper purchaseTrialProductionItemMapper;

	/**
	 * Remote service through which all attachment reads and writes go, for both sale and purchase
	 * attachments.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * insertData reads saleTrialProductionHead.getId() as each item's headId, so the head must be
	 * inserted first.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(SaleTrialProductionHead saleTrialProductionHead, List<SaleTrialProductionItem> saleTrialProductionItemList) {
		saleTrialProductionHeadMapper.insert(saleTrialProductionHead);
		//保存明细
		insertData(saleTrialProductionHead, saleTrialProductionItemList);
	}

	/**
	 * 更新主表
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(SaleTrialProductionHead saleTrialProductionHead, List<SaleTrialProductionItem> saleTrialProductionItemList, List<SaleAttachmentDTO> attachments, Integer type) {
		// type为2时表示试制完成
		if (type != null && 2 == type) {
			// The status is set on the incoming head before updateById, so the end state is
			// written in the same head update.
			saleTrialProductionHead.setTrialStatus(PurchaseTrialProductionHeadEnum.TRIAL_END.getValue());
		}
		//1. 销售方试制主表
		saleTrialProductionHeadMapper.updateById(saleTrialProductionHead);
		//2. 销售方试制子表
		if (saleTrialProductionItemList != null) {
			// Items are updated by their own ids only; rows missing from the list are left as they
			// are, and no new items are inserted here.
			for (SaleTrialProductionItem entity : saleTrialProductionItemList) {
				saleTrialProductionItemMapper.updateById(entity);
			}
		}
		//3. 销售方试制附件
		if (attachments != null) {
			// Attachments are replaced as a whole: every sale attachment under the head id is
			// deleted and each given one is inserted. A null list leaves them untouched, while an
			// empty list removes them all.
			invokeBaseRpcService.deleteSaleAttachmentByMainId(saleTrialProductionHead.getId());
			for (SaleAttachmentDTO saleAttachment : attachments) {
				invokeBaseRpcService.insertSaleAttachment(saleAttachment);
			}
		}

		// The sync back to the purchase side runs only for type 2, after all sale-side writes are
		// done.
		if (type != null && 2 == type) {
			// 更新采购方试制主表状态
			PurchaseTrialProductionHead purchaseTrialProductionHead = new PurchaseTrialProductionHead();
			// relationId holds the purchase head id, as set in addByPurchase. The fresh object
			// carries only that id and the end status.
			purchaseTrialProductionHead.setId(saleTrialProductionHead.getRelationId());
			purchaseTrialProductionHead.setTrialStatus(PurchaseTrialProductionHeadEnum.TRIAL_END.getValue());
			purchaseTrialProductionHeadMapper.updateById(purchaseTrialProductionHead);

			// 更新采购方试制子表记录
			if (saleTrialProductionItemList != null) {
				for (SaleTrialProductionItem entity : saleTrialProductionItemList) {
					// Each purchase item is found through the sale item's relationId, set in
					// addByPurchase to the purchase item id. Only the inspection fields below are
					// copied across.
					PurchaseTrialProductionItem purchaseTrialProductionItem = new PurchaseTrialProductionItem();
					purchaseTrialProductionItem.setId(entity.getRelationId());
					purchaseTrialProductionItem.setCheckType(entity.getCheckType());
					purchaseTrialProductionItem.setCheckStandard(entity.getCheckStandard());
					purchaseTrialProductionItem.setCheckMethod(entity.getCheckMethod());
					purchaseTrialProductionItem.setDefectLevel(entity.getDefectLevel());
					purchaseTrialProductionItem.setCheckQuantity(entity.getCheckQuantity());
					purchaseTrialProductionItem.setQualifiedQuantity(entity.getQualifiedQuantity());
					purchaseTrialProductionItem.setDefectiveQuantity(entity.getDefectiveQuantity());
					purchaseTrialProductionItem.setQualified(entity.getQualified());
					purchaseTrialProductionItem.setDefectiveType(entity.getDefectiveType());
					purchaseTrialProductionItem.setDefectiveDesc(entity.getDefectiveDesc());
					purchaseTrialProductionItem.setPrincipal(entity.getPrincipal());
					purchaseTrialProductionItemMapper.updateById(purchaseTrialProductionItem);
				}
			}

			// 同步试制附件数据
			if (attachments != null) {
				// Purchase attachments under the linked purchase head are deleted, then rebuilt
				// one by one from the sale list.
				invokeBaseRpcService.deletePurchaseAttachmentByMainId(saleTrialProductionHead.getRelationId());
				for (SaleAttachmentDTO saleAttachment : attachments) {
					PurchaseAttachmentDTO attachment = SysUtil.copyProperties(saleAttachment, PurchaseAttachmentDTO.class);
					// The id is cleared so the insert creates a new row. elsAccount becomes the
					// sale head's toElsAccount (the purchase account), headId the purchase head,
					// and relationId points back to the sale attachment.
					attachment.setId(null);
					attachment.setElsAccount(saleTrialProductionHead.getToElsAccount());
					attachment.setHeadId(saleTrialProductionHead.getRelationId());
					attachment.setRelationId(saleAttachment.getId());
					invokeBaseRpcService.insertPurchaseAttachment(attachment);

					// Each sale attachment is marked with sendStatus "1" and saved right after its
					// purchase copy is inserted.
					saleAttachment.setSendStatus("1");
					invokeBaseRpcService.updateSaleAttachment(saleAttachment);
				}
			}

			// 发送一条消息给采购方
			super.sendMessage(saleTrialProductionHead.getToElsAccount(), "trialProduction",
					"recordSupplier", saleTrialProductionHead.getId(),
					"saleTrialProductionHeadBusDataServiceImpl",
					Lists.newArrayList(saleTrialProductionHead.getToElsAccount()));
		}
	}

	/**
	 * @Description: 插入子表数据
	 * @param saleTrialProductionHead
	 * @param saleTrialProductionItemList
	 */
	private void insertData(SaleTrialProductionHead saleTrialProductionHead, List<SaleTrialProductionItem> saleTrialProductionItemList) {
		//保存子表
		for (SaleTrialProductionItem entity : saleTrialProductionItemList) {
			//外键设置
			entity.setHeadId(saleTrialProductionHead.getId());
			// Called once per item, with the head as second argument, before the batch insert.
			SysUtil.setSysParam(entity,saleTrialProductionHead);
		}
		// An empty list skips the batch insert entirely.
		if(!saleTrialProductionItemList.isEmpty()){
			saleTrialProductionItemMapper.insertBatchSomeColumn(saleTrialProductionItemList);
		}
	}
	/**
	 * Items are removed by head id before the head itself. Attachments and purchase-side rows are
	 * not touched.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		saleTrialProductionItemMapper.deleteByMainId(id);
		saleTrialProductionHeadMapper.deleteById(id);
	}

	/**
	 * Applies the same item-then-head delete to each id in turn; toString turns the id into the
	 * String that deleteByMainId takes.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		for (Serializable id : idList) {
			saleTrialProductionItemMapper.deleteByMainId(id.toString());
			saleTrialProductionHeadMapper.deleteById(id);
		}
	}

	/**
	 * Returns the id of the new sale head. Steps run head, then items, then attachments, because
	 * items and attachments need the head id.
	 */
	@Override
	public String addByPurchase(PurchaseTrialProductionHead purchaseTrialProductionHead, List<PurchaseTrialProductionItem> purchaseTrialProductionItemList) {
		// The purchase account is kept before copying because the accounts swap. For example,
		// purchase elsAccount A and toElsAccount B become sale elsAccount B and toElsAccount A.
		String elsAccount = purchaseTrialProductionHead.getElsAccount();

		// 1. 保存销售方试制主表数据
		SaleTrialProductionHead saleTrialHead = new SaleTrialProductionHead();
		// copyProperties also copies the purchase id, so relationId keeps it as the link and the
		// id is then nulled so the insert makes a new row.
		BeanUtils.copyProperties(purchaseTrialProductionHead, saleTrialHead);
		saleTrialHead.setRelationId(purchaseTrialProductionHead.getId());
		saleTrialHead.setElsAccount(purchaseTrialProductionHead.getToElsAccount());
		saleTrialHead.setToElsAccount(elsAccount);
		// 供应商名称/编号
		saleTrialHead.setSupplierName(purchaseTrialProductionHead.getSupplierName());
		saleTrialHead.setSupplierCode(purchaseTrialProductionHead.getSupplierCode());
		saleTrialHead.setId(null);
		// 插入主表信息
		saleTrialProductionHeadMapper.insert(saleTrialHead);

		// 2. 保存销售方试制子表数据
		List<SaleTrialProductionItem> saleTrialProductionItemList = new ArrayList<>();
		// Each sale item gets the new sale head id as headId, the purchase item id as relationId,
		// the same account swap, and a cleared id.
		for (PurchaseTrialProductionItem purchaseEntity : purchaseTrialProductionItemList) {
			SaleTrialProductionItem saleTrialItem = new SaleTrialProductionItem();
			BeanUtils.copyProperties(purchaseEntity, saleTrialItem);
			saleTrialItem.setHeadId(saleTrialHead.getId());
			saleTrialItem.setRelationId(purchaseEntity.getId());
			saleTrialItem.setElsAccount(purchaseTrialProductionHead.getToElsAccount());
			saleTrialItem.setToElsAccount(elsAccount);
			saleTrialItem.setId(null);
			SysUtil.setSysParam(saleTrialItem, saleTrialHead);

			saleTrialProductionItemList.add(saleTrialItem);
		}
		// 插入子表信息
		if (!saleTrialProductionItemList.isEmpty()) {
			saleTrialProductionItemMapper.insertBatchSomeColumn(saleTrialProductionItemList);
		}

		// 3. 采购方试制附件信息转为销售方附件
		List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(purchaseTrialProductionHead.getId());
		List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
		for (PurchaseAttachmentDTO attachment : attachmentList) {
			SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
			BeanUtils.copyProperties(attachment, saleAttachmentDTO);
			saleAttachmentDTO.setRelationId(attachment.getId());
			saleAttachmentDTO.setElsAccount(purchaseTrialProductionHead.getToElsAccount());
			saleAttachmentDTO.setHeadId(saleTrialHead.getId());
			saleAttachmentDTO.setId(null);
			saleAttachmentDTOList.add(saleAttachmentDTO);
		}
		// 插入销售方附件信息
		invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentDTOList);

		return saleTrialHead.getId();
	}

	/**
	 * Loads the head, wraps it in Result.ok and lets parseDictText rework the result. The cast
	 * expects the payload to be a JSONObject afterwards.
	 */
	@Override
	public JSONObject getTrialProductionDataById(String id) {
		SaleTrialProductionHead saleTrialProductionHead = this.getById(id);

		Result<?> result = Result.ok(saleTrialProductionHead);
		// The aspect bean is looked up by name from the Spring context rather than injected.
		DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
		dictAspect.parseDictText(result);

		return (JSONObject) result.getResult();
	}

}
