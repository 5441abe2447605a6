/*
 * Manages the supplier-side copy of a trial production document (a head with items and
 * attachments) and keeps it linked to the buyer-side copy. addByPurchase builds the sale head,
 * items and attachments from a purchase document and stores each source id in relationId.
 * updateMain later follows those relationIds back to write results onto the purchase head, items
 * and attachments when the trial is ended. Items point to their head through headId, and
 * attachments are stored through the RPC service rather than local mappers.
 */
package com.selbelor.modules.trial.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.service.DictTranslateService;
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
import com.selbelor.modules.trial.service.SaleTrialProductionItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SaleTrialProductionHeadServiceImpl extends BaseServiceImpl<SaleTrialProductionHeadMapper, SaleTrialProductionHead> implements SaleTrialProductionHeadService {

	@Autowired
	private SaleTrialProductionHeadMapper saleTrialProductionHeadMapper;
	@Autowired
	private SaleTrialProductionItemMapper saleTrialProductionItemMapper;
	@Autowired
	private SaleTrialProductionItemService saleTrialProductionItemService;

	@Autowired
	private PurchaseTrialProductionHeadMapper purchaseTrialProductionHeadMapper;
	@Autowired
	private PurchaseTrialProductionItemMapper purchaseTrialProductionItemMapper;
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	
	
	/**
	 * Inserts the head first so that insertData can copy its id into each item; both steps run in
	 * one transaction that rolls back on RuntimeException.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(SaleTrialProductionHead saleTrialProductionHead, List<SaleTrialProductionItem> saleTrialProductionItemList) {
		saleTrialProductionHeadMapper.insert(saleTrialProductionHead);
		insertData(saleTrialProductionHead, saleTrialProductionItemList);
	}
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(SaleTrialProductionHead saleTrialProductionHead, List<SaleTrialProductionItem> saleTrialProductionItemList,List<SaleAttachmentDTO> attachments,Integer type) {
		// Type 2 is the end-trial case: the sale head is marked TRIAL_END before it is written,
		// and the block further down pushes the results to the purchase side; any other type, or
		// null, saves only the sale side.
		if(type!= null && 2 == type){
			saleTrialProductionHead.setTrialStatus(PurchaseTrialProductionHeadEnum.TRIAL_END.getValue());
		}
		saleTrialProductionHeadMapper.updateById(saleTrialProductionHead);
		// A null item list skips item updates; items are updated one by one by id, so none are
		// added or removed here.
		if(saleTrialProductionItemList != null ){
			for(SaleTrialProductionItem entity:saleTrialProductionItemList){
				saleTrialProductionItemMapper.updateById(entity);
			}
		}
		if(attachments!= null){
			// Attachments are replaced wholesale: all stored for this head are deleted and the
			// given ones inserted, so an empty list clears them while null leaves them untouched.
			invokeBaseRpcService.deleteSaleAttachmentByMainId(saleTrialProductionHead.getId());
			for(SaleAttachmentDTO saleAttachment:attachments){
				invokeBaseRpcService.insertSaleAttachment(saleAttachment);
			}
		}
		if(type!= null && 2 == type){
			PurchaseTrialProductionHead purchaseTrialProductionHead = new PurchaseTrialProductionHead();
			// The purchase head is found through the sale head's relationId, which addByPurchase
			// set to the purchase head id; the update object carries only that id and the end
			// status.
			purchaseTrialProductionHead.setId(saleTrialProductionHead.getRelationId());
			purchaseTrialProductionHead.setTrialStatus(PurchaseTrialProductionHeadEnum.TRIAL_END.getValue());
			purchaseTrialProductionHeadMapper.updateById(purchaseTrialProductionHead);
			if(saleTrialProductionItemList != null){
				for(SaleTrialProductionItem entity:saleTrialProductionItemList){
					PurchaseTrialProductionItem purchaseTrialProductionItem = new PurchaseTrialProductionItem();
					// Each sale item's relationId is the id of the purchase item it was copied
					// from in addByPurchase, so the inspection results entered on the sale side
					// are written back onto that purchase item.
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
			if(attachments!= null){
				invokeBaseRpcService.deletePurchaseAttachmentByMainId(saleTrialProductionHead.getRelationId());
				for(SaleAttachmentDTO saleAttachment:attachments){
					PurchaseAttachmentDTO attachment = (PurchaseAttachmentDTO) SysUtil.copyProperties(saleAttachment, PurchaseAttachmentDTO.class);
					// The linked purchase head's attachments were just deleted, so clearing the
					// copied id makes each copy a new record; it belongs to toElsAccount, hangs on
					// the purchase head, and its relationId points back to the sale attachment it
					// came from.
					attachment.setId(null);
					attachment.setElsAccount(saleTrialProductionHead.getToElsAccount());
					attachment.setHeadId(saleTrialProductionHead.getRelationId());
					attachment.setRelationId(saleAttachment.getId());
					invokeBaseRpcService.insertPurchaseAttachment(attachment);
					// After the copy is stored, the sale attachment's sendStatus is set to "1" and
					// saved back through the RPC service.
					saleAttachment.setSendStatus("1");
					invokeBaseRpcService.updateSaleAttachment(saleAttachment);
				}
			}
			// Notifies the buyer account (toElsAccount) about this sale head once its data has
			// been pushed across.
			super.sendMessage(saleTrialProductionHead.getToElsAccount(),"trialProduction","recordSupplier",saleTrialProductionHead.getId(),"saleTrialProductionHeadBusDataServiceImpl", Lists.newArrayList(saleTrialProductionHead.getToElsAccount()));
		}
	}

	/**
	 * Sets headId and the shared system fields from the head on every item, then batch-saves them
	 * unless the list is empty; the head must already carry its id, and a null list throws
	 * NullPointerException at the loop.
	 */
	private void insertData(SaleTrialProductionHead saleTrialProductionHead,
							List<SaleTrialProductionItem> saleTrialProductionItemList){
		for(SaleTrialProductionItem entity:saleTrialProductionItemList){
			//外键设置
			entity.setHeadId(saleTrialProductionHead.getId());
			//设置sys全局参数
			SysUtil.setSysParam(entity,saleTrialProductionHead);
		}
		if(!saleTrialProductionItemList.isEmpty()){
			saleTrialProductionItemService.saveBatch(saleTrialProductionItemList);
		}
	}
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Removes the head's items by headId, then the head itself, within one transaction.
		saleTrialProductionItemMapper.deleteByMainId(id);
		saleTrialProductionHeadMapper.deleteById(id);
	}
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id goes through the same two deletes as delMain, all inside one transaction; the
		// item delete takes the id as a string.
		for(Serializable id:idList){
			saleTrialProductionItemMapper.deleteByMainId(id.toString());
			saleTrialProductionHeadMapper.deleteById(id);
		}
	}
	/**
	 * Builds the supplier-side copy of a purchase document and returns the new sale head id.
	 */
	@Override
	public String addByPurchase(PurchaseTrialProductionHead purchaseTrialProductionHead, List<PurchaseTrialProductionItem> purchaseTrialProductionItemList) {
		String elsAccount = purchaseTrialProductionHead.getElsAccount();
		SaleTrialProductionHead saleTrialHead = new SaleTrialProductionHead();
		// Copies matching properties, then swaps the accounts: with purchase elsAccount A and
		// toElsAccount B, the sale head gets elsAccount B and toElsAccount A, while relationId
		// keeps the purchase head id.
		BeanUtils.copyProperties(purchaseTrialProductionHead, saleTrialHead);
		saleTrialHead.setRelationId(purchaseTrialProductionHead.getId());
		saleTrialHead.setElsAccount(purchaseTrialProductionHead.getToElsAccount());
		saleTrialHead.setToElsAccount(elsAccount);
		saleTrialHead.setSupplierName(purchaseTrialProductionHead.getSupplierName());
		saleTrialHead.setSupplierCode(purchaseTrialProductionHead.getSupplierCode());
		// Nulling the copied id makes the insert create a new row; the id it generates is read
		// afterwards as headId for the items and attachments.
		saleTrialHead.setId(null);
		saleTrialProductionHeadMapper.insert(saleTrialHead);

		List<SaleTrialProductionItem> saleTrialProductionItemList = new ArrayList<>();
		for(PurchaseTrialProductionItem purchaseEntity:purchaseTrialProductionItemList){
			SaleTrialProductionItem saleTrialItem = new SaleTrialProductionItem();
			BeanUtils.copyProperties(purchaseEntity, saleTrialItem);
			// Items get the same account swap as the head, and relationId keeps the purchase item
			// id that updateMain later writes back to.
			saleTrialItem.setHeadId(saleTrialHead.getId());
			saleTrialItem.setRelationId(purchaseEntity.getId());
			saleTrialItem.setElsAccount(purchaseTrialProductionHead.getToElsAccount());
			saleTrialItem.setToElsAccount(elsAccount);
			saleTrialItem.setId(null);
			//设置sys全局参数
			SysUtil.setSysParam(saleTrialItem,saleTrialHead);
			saleTrialProductionItemList.add(saleTrialItem);
		}
		if(!saleTrialProductionItemList.isEmpty()){
			saleTrialProductionItemService.saveBatch(saleTrialProductionItemList);
		}
		// Attachments stored under the purchase head are copied to sale attachments under the new
		// sale head, keeping each source id in relationId; the batch insert is called even when
		// none were found.
		List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(purchaseTrialProductionHead.getId());
		List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
		for(PurchaseAttachmentDTO attachment: attachmentList){
			SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
			BeanUtils.copyProperties(attachment, saleAttachmentDTO);
			saleAttachmentDTO.setRelationId(attachment.getId());
			saleAttachmentDTO.setElsAccount(purchaseTrialProductionHead.getToElsAccount());
			saleAttachmentDTO.setHeadId(saleTrialHead.getId());
			saleAttachmentDTO.setId(null);
			saleAttachmentDTOList.add(saleAttachmentDTO);
		}
		invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentDTOList);
		return saleTrialHead.getId();
	}

	@Override
	public JSONObject getTrialProductionDataById(String id) {
		// Loads only the head, not its items, and returns it as JSON after dictionary translation
		// by the DictTranslateService bean taken from the Spring context.
		SaleTrialProductionHead saleTrialProductionHead = this.getById(id);
		Result.ok(saleTrialProductionHead);
		JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(saleTrialProductionHead,new DictTranslateAspectParam());
		return jsonObject;
	}
}
