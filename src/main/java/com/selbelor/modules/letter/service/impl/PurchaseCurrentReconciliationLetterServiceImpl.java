/*
 * Keeps purchase-side current reconciliation letters (a head with its items and attachments) and
 * mirrors each into a sale-side copy for the counterparty account. Saving, updating and publishing
 * all go through insertData, which links items and attachments to the head and puts the closing
 * balance on the latest item. Update and publish first delete the stored items and attachments, so
 * the lists passed in replace them. Publishing checks the status, sets it to "2" and calls
 * sendSale, which drops any earlier sale copy, writes a fresh one through sendSaleItem and stores
 * the new sale id in the head's relationId. Deletion is allowed only in status "1".
 */
package com.selbelor.modules.letter.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.letter.entity.PurchaseCurrentReconciliationLetter;
import com.selbelor.modules.letter.entity.PurchaseCurrentReconciliationLetterItem;
import com.selbelor.modules.letter.entity.SaleCurrentReconciliationLetter;
import com.selbelor.modules.letter.entity.SaleCurrentReconciliationLetterItem;
import com.selbelor.modules.letter.mapper.PurchaseCurrentReconciliationLetterItemMapper;
import com.selbelor.modules.letter.mapper.PurchaseCurrentReconciliationLetterMapper;
import com.selbelor.modules.letter.mapper.SaleCurrentReconciliationLetterItemMapper;
import com.selbelor.modules.letter.service.PurchaseCurrentReconciliationLetterService;
import com.selbelor.modules.letter.service.SaleCurrentReconciliationLetterService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class PurchaseCurrentReconciliationLetterServiceImpl extends BaseServiceImpl<PurchaseCurrentReconciliationLetterMapper, PurchaseCurrentReconciliationLetter> implements PurchaseCurrentReconciliationLetterService {

	@Autowired
	private PurchaseCurrentReconciliationLetterMapper purchaseCurrentReconciliationLetterMapper;
	@Autowired
	private PurchaseCurrentReconciliationLetterItemMapper purchaseCurrentReconciliationLetterItemMapper;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	@Resource
	private SaleCurrentReconciliationLetterService saleCurrentReconciliationLetterService;
	@Autowired
	private SaleCurrentReconciliationLetterItemMapper saleCurrentReconciliationLetterItemMapper;
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseCurrentReconciliationLetter purchaseCurrentReconciliationLetter,List<PurchaseCurrentReconciliationLetterItem> purchaseCurrentReconciliationLetterItemList, List<PurchaseAttachmentDTO> attachments) {
		// The number comes from the code generator under the "srmReconciliationLetter" rule and is
		// set before the insert, so the stored row carries it.
		String nextCode = invokeBaseRpcService.getNextCode("srmReconciliationLetter", purchaseCurrentReconciliationLetter, purchaseCurrentReconciliationLetter.getElsAccount());
		purchaseCurrentReconciliationLetter.setReconciliationLetterNumber(nextCode);
		// The head is inserted before insertData because insertData reads the head id to set each
		// item's and attachment's headId.
		purchaseCurrentReconciliationLetterMapper.insert(purchaseCurrentReconciliationLetter);
		super.setHeadDefaultValue(purchaseCurrentReconciliationLetter);
		this.insertData(purchaseCurrentReconciliationLetter,purchaseCurrentReconciliationLetterItemList,attachments);
	}

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(PurchaseCurrentReconciliationLetter purchaseCurrentReconciliationLetter,List<PurchaseCurrentReconciliationLetterItem> purchaseCurrentReconciliationLetterItemList,List<PurchaseAttachmentDTO> attachments) {
        // Total payable is recomputed only when both parts are present, e.g. 100.00 + 25.50 =
        // 125.50; if either part is null, the caller's value is kept.
        BigDecimal accountsPayable = purchaseCurrentReconciliationLetter.getAccountsPayable();
        BigDecimal otherPayable = purchaseCurrentReconciliationLetter.getOtherPayables();
        if(null != accountsPayable && null != otherPayable){
            purchaseCurrentReconciliationLetter.setTotalPayable(accountsPayable.add(otherPayable));
        }
        // Items and attachments are replaced, not merged: all stored rows for this head are
        // deleted and the given lists inserted again, so an item left out of the list is removed.
        purchaseCurrentReconciliationLetterMapper.updateById(purchaseCurrentReconciliationLetter);
        purchaseCurrentReconciliationLetterItemMapper.deleteByMainId(purchaseCurrentReconciliationLetter.getId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseCurrentReconciliationLetter.getId().toString());
        this.insertData(purchaseCurrentReconciliationLetter,purchaseCurrentReconciliationLetterItemList,attachments);
    }

	/**
	 * Shared by saveMain, updateMain and punish; it writes the given items and attachments under
	 * the head and expects any older rows to be removed already.
	 */
	private void insertData(PurchaseCurrentReconciliationLetter purchaseCurrentReconciliationLetter,List<PurchaseCurrentReconciliationLetterItem> purchaseCurrentReconciliationLetterItemList, List<PurchaseAttachmentDTO> attachments) {
		if(!CollectionUtils.isEmpty(purchaseCurrentReconciliationLetterItemList)) {
            // Finds the item with the latest createTime. Because the test is <= 0, the first item
            // always matches itself and a later item with an equal time wins, e.g. times 9:00,
            // 10:00, 10:00 pick the third item.
            Date maxDate = purchaseCurrentReconciliationLetterItemList.get(0).getCreateTime();
            String maxId = new String();
			for (PurchaseCurrentReconciliationLetterItem entity : purchaseCurrentReconciliationLetterItemList) {
				//外键设置
				entity.setHeadId(purchaseCurrentReconciliationLetter.getId());
				if(maxDate.compareTo(entity.getCreateTime()) <= 0){
                    maxId = entity.getId();
                    maxDate = entity.getCreateTime();
                }
			}
			//同时只有一只是最终的 是需要赋值期末
            for (PurchaseCurrentReconciliationLetterItem entity : purchaseCurrentReconciliationLetterItemList) {
                if(entity.getId().equals(maxId)){
                    entity.setAfterTerm(purchaseCurrentReconciliationLetter.getTotalPayable());
                    break;
                }
            }
			if(!purchaseCurrentReconciliationLetterItemList.isEmpty()) {
				purchaseCurrentReconciliationLetterItemMapper.insertBatchSomeColumn(purchaseCurrentReconciliationLetterItemList);
			}
		}
        if(!CollectionUtils.isEmpty(attachments)) {
            for (PurchaseAttachmentDTO attachment : attachments) {
                //外键设置
                attachment.setId(null);
                attachment.setHeadId(purchaseCurrentReconciliationLetter.getId());
                attachment.setRelationId(IdWorker.getIdStr());
                attachment.setUploadElsAccount(purchaseCurrentReconciliationLetter.getElsAccount());
                attachment.setBusinessType("reconciliationLetter");
                attachment.setSendStatus("0");
                SysUtil.setSysParam(attachment, purchaseCurrentReconciliationLetter);
            }
            invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachments);
        }
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain (String id) {
		PurchaseCurrentReconciliationLetter main = this.getById(id);
		// Only status "1" may be deleted, and any other status aborts before anything is removed;
		// items, head and attachments are then deleted by the same id.
		if (!main.getStatus().equals("1")) {
			throw new ELSBootException(main.getReconciliationLetterNumber()+"单据，不符合可删除状态，不允许删除");
		}
		purchaseCurrentReconciliationLetterItemMapper.deleteByMainId(id);
		purchaseCurrentReconciliationLetterMapper.deleteById(id);
		invokeBaseRpcService.deletePurchaseAttachmentByMainId(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Every stored letter is checked first and each offending number is collected, so a single
		// exception names them all, e.g. "A单据,B单据,"; ids with no stored letter are not checked.
		if (!CollectionUtils.isEmpty(idList)) {
			List<PurchaseCurrentReconciliationLetter> list = listByIds(idList);
			if (!CollectionUtils.isEmpty(list)) {
				StringBuffer sb = new StringBuffer();
				for (PurchaseCurrentReconciliationLetter letter : list) {
					if (!letter.getStatus().equals("1")) {
						sb.append(letter.getReconciliationLetterNumber() + "单据,");
					}
				}
				if (StrUtil.isNotBlank(sb)) {
					throw new ELSBootException(sb + "不符合可删除状态，不允许删除");
				}
			}
		}
		// Deletion runs only after the check passes; attachments are removed with one RPC call per
		// id.
		purchaseCurrentReconciliationLetterMapper.deleteBatchIds(idList);
		purchaseCurrentReconciliationLetterItemMapper.deleteByMainIds(idList);
		for (Serializable id : idList) {
			invokeBaseRpcService.deletePurchaseAttachmentByMainId(id.toString());
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void punishBatch(List<String> idList) {
		// An empty selection is rejected outright.
		if (CollectionUtils.isEmpty(idList)) {
			throw new ELSBootException("请选择单据进行发布");
		}
		List<PurchaseCurrentReconciliationLetter> headList = listByIds(idList);
		if(!CollectionUtils.isEmpty(headList)){
			StringBuffer sb = new StringBuffer();
			for (PurchaseCurrentReconciliationLetter letter : headList) {
				String status = letter.getStatus();
				String conform = letter.getConform();
				// Publishable states are status "1", or status "3" with conform "0". As in
				// delBatchMain, every letter is checked before any is sent, so one bad letter
				// stops the whole batch.
				if (!status.equals("1")
						&& !(status.equals("3")&& conform.equals("0"))) {
					sb.append(letter.getReconciliationLetterNumber() + "单据,");
				}
			}
			if (StrUtil.isNotBlank(sb)) {
				throw new ELSBootException(sb + "不符合可发布状态，不允许发布");
			}
			for (PurchaseCurrentReconciliationLetter letter : headList) {
				//要发送数据,同时更改状态
				letter.setStatus("2");
				List<PurchaseCurrentReconciliationLetterItem> itemList = purchaseCurrentReconciliationLetterItemMapper.selectByMainId(letter.getId());
				List<PurchaseAttachmentDTO> attachments = invokeBaseRpcService.selectPurchaseAttachmentByMainId(letter.getId());
				this.sendSale(letter,itemList,attachments);
				String url = "id=" + letter.getId();
				// The message goes from the head's account to its counterparty account, with
				// "id=<head id>" as the link parameter.
				super.sendMsg(letter.getElsAccount(), Lists.newArrayList(letter.getToElsAccount()),letter,url,"reconciliationLetter","publish");
			}
		}
	}

	/**
	 * Carries no transaction annotation of its own, so it runs inside the calling method's
	 * transaction. Callers set the status before calling, because the head is saved at the end.
	 */
	void sendSale(PurchaseCurrentReconciliationLetter letter,List<PurchaseCurrentReconciliationLetterItem> itemList,List<PurchaseAttachmentDTO> attachments){
		LoginUser sysUser = SysUtil.getLoginUser();
		if (null != sysUser) {
			// fbk1 records the sub account of the logged-in user, if there is one.
			letter.setFbk1(sysUser.getSubAccount());
		}
		//删除销售端的单据
		if(!StringUtils.isEmpty(letter.getRelationId())){
			saleCurrentReconciliationLetterService.delMain(letter.getRelationId());
			saleCurrentReconciliationLetterItemMapper.deleteByMainId(letter.getRelationId());
			invokeBaseRpcService.deleteSaleAttachmentByMainId(letter.getRelationId());
		}

		SaleCurrentReconciliationLetter saleHead = new SaleCurrentReconciliationLetter();
		// The sale head starts as a field copy of the purchase head. It then gets a new id and the
		// two accounts swapped, so the counterparty owns it, and its relationId links back to the
		// purchase head.
		BeanUtils.copyProperties(letter,saleHead);
		saleHead.setId(IdWorker.getIdStr());
		saleHead.setElsAccount(letter.getToElsAccount());
		saleHead.setToElsAccount(letter.getElsAccount());
		saleHead.setBusAccount(letter.getElsAccount());
		saleHead.setRelationId(letter.getId());
		saleCurrentReconciliationLetterService.save(saleHead);
		this.sendSaleItem(itemList,attachments,saleHead);
		// The new sale id is stored as the purchase head's relationId, and updateById also
		// persists the status and fbk1 set earlier.
		letter.setRelationId(saleHead.getId());
		this.updateById(letter);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void punish(PurchaseCurrentReconciliationLetter purchaseCurrentReconciliationLetter,
			List<PurchaseCurrentReconciliationLetterItem> purchaseCurrentReconciliationLetterItemList,List<PurchaseAttachmentDTO> attachments) {
		// Status is checked on the object passed in, not on the stored row; the rule is the same
		// as in punishBatch.
		String status = purchaseCurrentReconciliationLetter.getStatus();
		String conform = purchaseCurrentReconciliationLetter.getConform();
		if (!status.equals("1")
				&& !(status.equals("3")&& conform.equals("0"))) {
			throw new ELSBootException(purchaseCurrentReconciliationLetter.getReconciliationLetterNumber() + "单据，不符合可发布状态，不允许发布");
		}
		purchaseCurrentReconciliationLetter.setStatus("2");
        // Unlike updateMain, totalPayable is not recomputed here. The items and attachments are
        // replaced through insertData, and the same lists are then copied to the sale side.
        purchaseCurrentReconciliationLetterItemMapper.deleteByMainId(purchaseCurrentReconciliationLetter.getId());
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseCurrentReconciliationLetter.getId().toString());
        this.insertData(purchaseCurrentReconciliationLetter,purchaseCurrentReconciliationLetterItemList,attachments);
        this.sendSale(purchaseCurrentReconciliationLetter,purchaseCurrentReconciliationLetterItemList,attachments);

		//消息发送
		String url = "id=" + purchaseCurrentReconciliationLetter.getId();
		super.sendMsg(purchaseCurrentReconciliationLetter.getElsAccount(), Lists.newArrayList(purchaseCurrentReconciliationLetter.getToElsAccount()),purchaseCurrentReconciliationLetter,url,"reconciliationLetter","publish");
	}

	/**
	 * Each purchase item becomes a sale item with the accounts swapped, headId set to the sale
	 * head and relationId set to the purchase item id.
	 */
	void sendSaleItem(List<PurchaseCurrentReconciliationLetterItem> itemList, List<PurchaseAttachmentDTO> attachments, SaleCurrentReconciliationLetter saleHead) {
  		if(!CollectionUtils.isEmpty(itemList)){
			List<SaleCurrentReconciliationLetterItem> saleItemList = new ArrayList<>();
			for (PurchaseCurrentReconciliationLetterItem entity : itemList) {
				SaleCurrentReconciliationLetterItem saleItem = new SaleCurrentReconciliationLetterItem();
				BeanUtils.copyProperties(entity,saleItem);
				saleItem.setElsAccount(entity.getToElsAccount());
				saleItem.setToElsAccount(entity.getElsAccount());
				saleItem.setHeadId(saleHead.getId());
				saleItem.setRelationId(entity.getId());
				saleItemList.add(saleItem);
			}
			if(!saleItemList.isEmpty()){
				saleCurrentReconciliationLetterItemMapper.insertBatchSomeColumn(saleItemList);
			}
		}

		if(!CollectionUtils.isEmpty(attachments)) {
			List<SaleAttachmentDTO> saleAttachmentDTOList = new ArrayList<>();
			for (PurchaseAttachmentDTO attachment : attachments) {
				SaleAttachmentDTO saleAttachmentDTO = new SaleAttachmentDTO();
				BeanUtils.copyProperties(attachment,saleAttachmentDTO);
				// Sale attachments link to the purchase attachment through relationId and belong
				// to the sale head's account; the id is cleared so they are inserted as new rows.
				saleAttachmentDTO.setRelationId(attachment.getId());
				saleAttachmentDTO.setElsAccount(saleHead.getElsAccount());
				saleAttachmentDTO.setHeadId(saleHead.getId());
				saleAttachmentDTO.setId(null);
				saleAttachmentDTOList.add(saleAttachmentDTO);
			}
			invokeBaseRpcService.insertSaleAttachmentBatchSomeColumn(saleAttachmentDTOList);
		}
	}
}
