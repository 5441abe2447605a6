/*
 * Keeps the seller's copy of a supplier rectification report, meaning a head record and its line
 * items, and mirrors the seller's decisions onto the buyer's copy. Save and update write the head
 * first and then upsert its items through insertData. Delete removes the items, then the
 * attachments over RPC, then the head. Confirm and refuse change status on both copies; a sale
 * record finds its purchase counterpart through its relationId. Each public method runs under
 * @SrmTransaction, which rolls back on a RuntimeException.
 */
package com.selbelor.modules.quality.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.AttachmentSendDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportItem;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportItem;
import com.selbelor.modules.quality.enumerate.SupplierRectificationItemStatusEnum;
import com.selbelor.modules.quality.enumerate.SupplierRectificationStatusEnum;
import com.selbelor.modules.quality.mapper.SaleSupplierRectificationReportHeadMapper;
import com.selbelor.modules.quality.mapper.SaleSupplierRectificationReportItemMapper;
import com.selbelor.modules.quality.service.PurchaseSupplierRectificationReportHeadService;
import com.selbelor.modules.quality.service.PurchaseSupplierRectificationReportItemService;
import com.selbelor.modules.quality.service.SaleSupplierRectificationReportHeadService;
import com.selbelor.modules.quality.service.SaleSupplierRectificationReportItemService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import javax.annotation.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 销方-供应商整改回复表头
 */
@Service
public class SaleSupplierRectificationReportHeadServiceImpl extends ServiceImpl<SaleSupplierRectificationReportHeadMapper, SaleSupplierRectificationReportHead> implements SaleSupplierRectificationReportHeadService {

	@Resource
	private SaleSupplierRectificationReportHeadMapper saleSupplierRectificationReportHeadMapper;
	@Resource
	private SaleSupplierRectificationReportItemMapper saleSupplierRectificationReportItemMapper;

	@Autowired
	private SaleSupplierRectificationReportItemService saleSupplierRectificationReportItemService;
	/**
	 * RPC client used to delete sale attachments by head id and to send sale files to the
	 * counterpart account.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * The head is inserted before insertData runs so that the id filled in by the insert can be
	 * written into each item's headId.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(SaleSupplierRectificationReportHead saleSupplierRectificationReportHead, List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList, List<SaleAttachmentDTO> saleAttachmentList) {
		saleSupplierRectificationReportHeadMapper.insert(saleSupplierRectificationReportHead);
		insertData(saleSupplierRectificationReportHead, saleSupplierRectificationReportItemList, saleAttachmentList);
	}

	/**
	 * Items are upserted with saveOrUpdateBatch. Item rows already stored under this head but
	 * missing from the list are neither updated nor removed.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(SaleSupplierRectificationReportHead saleSupplierRectificationReportHead, List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList, List<SaleAttachmentDTO> saleAttachmentList) {
		saleSupplierRectificationReportHeadMapper.updateById(saleSupplierRectificationReportHead);
		insertData(saleSupplierRectificationReportHead, saleSupplierRectificationReportItemList, saleAttachmentList);
	}

	/**
	 * Links every item to the head and stamps system parameters on it, using the head as the
	 * source through SysUtil.setSysParam. An empty list skips the batch call. A null list fails
	 * with a NullPointerException in the loop.
	 */
	private void insertData(SaleSupplierRectificationReportHead saleSupplierRectificationReportHead,
							List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList,
							List<SaleAttachmentDTO> saleAttachmentList) {
		for(SaleSupplierRectificationReportItem entity:saleSupplierRectificationReportItemList) {
			//外键设置
			entity.setHeadId(saleSupplierRectificationReportHead.getId());
			SysUtil.setSysParam(entity, saleSupplierRectificationReportHead);
		}
		// Skips the batch call when there are no items.
		if (!saleSupplierRectificationReportItemList.isEmpty()) {
			saleSupplierRectificationReportItemService.saveOrUpdateBatch(saleSupplierRectificationReportItemList);
		}
	}

	/**
	 * Deletes the child rows first, then the attachments stored under this head id, and the head
	 * itself last.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		saleSupplierRectificationReportItemMapper.deleteByMainId(id);
		invokeBaseRpcService.deleteSaleAttachmentByMainId(id);
		saleSupplierRectificationReportHeadMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// The mapper's deleteByMainId and the RPC take a String, so each id is converted with
		// toString(). deleteById accepts the Serializable directly.
		for(Serializable id:idList) {
			saleSupplierRectificationReportItemMapper.deleteByMainId(id.toString());
			invokeBaseRpcService.deleteSaleAttachmentByMainId(id.toString());
			saleSupplierRectificationReportHeadMapper.deleteById(id);
		}
	}

	/**
	 * Marks the given items as CONFIRM on both sides. Each entity is new and carries only an id
	 * and itemStatus, so updateById writes the status and leaves the other columns alone, provided
	 * MyBatis-Plus skips null fields. For example, sale items A and B with relationIds PA and PB
	 * produce purchase updates for PA and PB and sale updates for A and B.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void comfirmRectificationRow(SaleSupplierRectificationReportHead saleSupplierRectificationReportHead, List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList) {
		List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItems = new ArrayList<>();
		List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItemList = new ArrayList<>();
		for (SaleSupplierRectificationReportItem saleSupplierRectificationReportItem : saleSupplierRectificationReportItemList) {
			SaleSupplierRectificationReportItem supplierRectificationReportItem = new SaleSupplierRectificationReportItem();
			PurchaseSupplierRectificationReportItem purchaseSupplierRectificationReportItem = new PurchaseSupplierRectificationReportItem();
			supplierRectificationReportItem.setId(saleSupplierRectificationReportItem.getId());
			// The purchase-side item is addressed by the sale item's relationId, not by its own
			// id.
			purchaseSupplierRectificationReportItem.setId(saleSupplierRectificationReportItem.getRelationId());
			supplierRectificationReportItem.setItemStatus(SupplierRectificationItemStatusEnum.CONFIRM.getValue());
			purchaseSupplierRectificationReportItem.setItemStatus(SupplierRectificationItemStatusEnum.CONFIRM.getValue());
			saleSupplierRectificationReportItems.add(supplierRectificationReportItem);
			purchaseSupplierRectificationReportItemList.add(purchaseSupplierRectificationReportItem);
		}
		// The purchase service is looked up from the Spring context at call time rather than
		// injected. Purchase rows are updated before sale rows.
		if (CollectionUtil.isNotEmpty(purchaseSupplierRectificationReportItemList)) {
			SpringContextUtils.getBean(PurchaseSupplierRectificationReportItemService.class).updateBatchById(purchaseSupplierRectificationReportItemList);
		}
		if (CollectionUtil.isNotEmpty(saleSupplierRectificationReportItems)) {
			SpringContextUtils.getBean(SaleSupplierRectificationReportItemService.class).updateBatchById(saleSupplierRectificationReportItems);
		}
	}

	/**
	 * Moves both heads to EVALUATIONING. It then copies the supplier's reply fields (realCause,
	 * planType, planDesc, salePrincipal, finishTime) from each sale item onto the matching
	 * purchase item. Last, it sends the head's attachments to the buyer.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void confirmRectification(SaleSupplierRectificationReportHead saleSupplierRectificationReportHead, List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList) {
		SaleSupplierRectificationReportHead supplierRectificationReportHead = new SaleSupplierRectificationReportHead();
		supplierRectificationReportHead.setId(saleSupplierRectificationReportHead.getId());
		supplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.EVALUATIONING.getValue());
		PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = new PurchaseSupplierRectificationReportHead();
		purchaseSupplierRectificationReportHead.setId(saleSupplierRectificationReportHead.getRelationId());
		purchaseSupplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.EVALUATIONING.getValue());
		// Sparse heads carry only id and status, so only the rectification status changes on each
		// side.
		this.updateById(supplierRectificationReportHead);
		SpringContextUtils.getBean(PurchaseSupplierRectificationReportHeadService.class).updateById(purchaseSupplierRectificationReportHead);
		if (CollectionUtil.isNotEmpty(saleSupplierRectificationReportItemList)) {
			List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItems = new ArrayList<>();
			List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItems = new ArrayList<>();
			for (SaleSupplierRectificationReportItem item : saleSupplierRectificationReportItemList) {
				SaleSupplierRectificationReportItem saleSupplierRectificationReportItem = new SaleSupplierRectificationReportItem();
				PurchaseSupplierRectificationReportItem purchaseSupplierRectificationReportItem = new PurchaseSupplierRectificationReportItem();
				saleSupplierRectificationReportItem.setId(item.getId());
				saleSupplierRectificationReportItem.setRealCause(item.getRealCause());
				saleSupplierRectificationReportItem.setPlanType(item.getPlanType());
				saleSupplierRectificationReportItem.setPlanDesc(item.getPlanDesc());
				saleSupplierRectificationReportItem.setSalePrincipal(item.getSalePrincipal());
				saleSupplierRectificationReportItem.setFinishTime(item.getFinishTime());
				// copyProperties copies every property with a matching name from the sparse sale
				// item, including its id. The next line therefore has to replace that id with
				// relationId so the update hits the purchase row.
				BeanUtils.copyProperties(saleSupplierRectificationReportItem, purchaseSupplierRectificationReportItem);
				purchaseSupplierRectificationReportItem.setId(item.getRelationId());
				saleSupplierRectificationReportItems.add(saleSupplierRectificationReportItem);
				purchaseSupplierRectificationReportItems.add(purchaseSupplierRectificationReportItem);
			}
			SpringContextUtils.getBean(PurchaseSupplierRectificationReportItemService.class).updateBatchById(purchaseSupplierRectificationReportItems);
			SpringContextUtils.getBean(SaleSupplierRectificationReportItemService.class).updateBatchById(saleSupplierRectificationReportItems);
		}

		// Runs even when no items were passed. The file send is keyed by the sale head id, and
		// toSend maps the purchase head id (relationId) to the receiving account toElsAccount.
		AttachmentSendDTO sendVO = new AttachmentSendDTO();
		sendVO.setElsAccount(saleSupplierRectificationReportHead.getElsAccount());
		sendVO.setHeadId(saleSupplierRectificationReportHead.getId());
		Map<String,String> toSend = new HashMap<>();
		toSend.put(saleSupplierRectificationReportHead.getRelationId(),saleSupplierRectificationReportHead.getToElsAccount());
		sendVO.setToSend(toSend);
		invokeBaseRpcService.sendSaleFile(sendVO);
	}

	/**
	 * Moves both heads to RETURNED. The attachment list only decides whether the send happens,
	 * because sendSaleFile gets head ids and accounts, not the list's contents.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void refuseRectification(SaleSupplierRectificationReportHead saleSupplierRectificationReportHead, List<SaleAttachmentDTO> saleAttachmentDTOList) {
		SaleSupplierRectificationReportHead supplierRectificationReportHead = new SaleSupplierRectificationReportHead();
		supplierRectificationReportHead.setId(saleSupplierRectificationReportHead.getId());
		supplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.RETURNED.getValue());
		PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = new PurchaseSupplierRectificationReportHead();
		purchaseSupplierRectificationReportHead.setId(saleSupplierRectificationReportHead.getRelationId());
		purchaseSupplierRectificationReportHead.setRectificationStatus(SupplierRectificationStatusEnum.RETURNED.getValue());
		this.updateById(supplierRectificationReportHead);
		if (CollectionUtil.isNotEmpty(saleAttachmentDTOList)) {
			AttachmentSendDTO sendVO = new AttachmentSendDTO();
			// The sender account comes from the current tenant here, whereas confirmRectification
			// takes it from the head's elsAccount.
			sendVO.setElsAccount(TenantContext.getTenant());
			sendVO.setHeadId(supplierRectificationReportHead.getId());
			Map<String,String> toSend = new HashMap<>();
			// The purchase head's id is the relationId set above, so the mapping matches the one
			// used in confirmRectification.
			toSend.put(purchaseSupplierRectificationReportHead.getId(),saleSupplierRectificationReportHead.getToElsAccount());
			sendVO.setToSend(toSend);
			invokeBaseRpcService.sendSaleFile(sendVO);
		}
		// In this method the purchase head is updated after the file send, while
		// confirmRectification updates both heads before sending.
		SpringContextUtils.getBean(PurchaseSupplierRectificationReportHeadService.class).updateById(purchaseSupplierRectificationReportHead);
	}
}
