/*
 * Persists contract history snapshots, each a head row with item, content-item and attachment
 * children. Saving inserts the head and then each child list, linked by the head's id. Updating
 * rewrites the head, deletes item and content-item rows by head id and reinserts them from the
 * given lists. Deletion removes item and content-item rows before the head. Attachments go through
 * the base RPC service and are only ever inserted here.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.PurchaseContractContentItemHis;
import com.selbelor.modules.contract.entity.PurchaseContractHeadHis;
import com.selbelor.modules.contract.entity.PurchaseContractItemHis;
import com.selbelor.modules.contract.mapper.PurchaseContractContentItemHisMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractHeadHisMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractItemHisMapper;
import com.selbelor.modules.contract.service.PurchaseContractHeadHisService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseContractHeadHisServiceImpl extends ServiceImpl<PurchaseContractHeadHisMapper, PurchaseContractHeadHis> implements PurchaseContractHeadHisService {

	@Resource
	private PurchaseContractHeadHisMapper purchaseContractHeadHisMapper;
	@Resource
	private PurchaseContractItemHisMapper purchaseContractItemHisMapper;
	@Resource
	private PurchaseContractContentItemHisMapper purchaseContractContentItemHisMapper;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseContractHeadHis purchaseContractHeadHis, List<PurchaseContractItemHis> purchaseContractItemHisList,List<PurchaseContractContentItemHis> purchaseContractContentItemHisList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// The head is inserted first because insertData links every child to the head's id.
		purchaseContractHeadHisMapper.insert(purchaseContractHeadHis);
		insertData(purchaseContractHeadHis, purchaseContractItemHisList, purchaseContractContentItemHisList, purchaseAttachmentList);
	}
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseContractHeadHis purchaseContractHeadHis, List<PurchaseContractItemHis> purchaseContractItemHisList,List<PurchaseContractContentItemHis> purchaseContractContentItemHisList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		purchaseContractHeadHisMapper.updateById(purchaseContractHeadHis);
		
		// Item and content-item children are deleted by head id before being reinserted, so the
		// passed lists become the full set. Attachments are not deleted here, so the passed
		// attachments are added as new rows alongside any already stored.
		purchaseContractItemHisMapper.deleteByMainId(purchaseContractHeadHis.getId());
		purchaseContractContentItemHisMapper.deleteByMainId(purchaseContractHeadHis.getId());
		insertData(purchaseContractHeadHis, purchaseContractItemHisList, purchaseContractContentItemHisList, purchaseAttachmentList);
	}

	
	/**
	 * The item and content-item lists are iterated directly, so they must be non-null, though they
	 * may be empty, in which case no batch insert is issued. The attachment list alone may be
	 * null.
	 */
	private void insertData(PurchaseContractHeadHis purchaseContractHeadHis, List<PurchaseContractItemHis> purchaseContractItemHisList,List<PurchaseContractContentItemHis> purchaseContractContentItemHisList, List<PurchaseAttachmentDTO> purchaseAttachmentList){
		for (PurchaseContractItemHis entity : purchaseContractItemHisList) {
			//外键设置
			entity.setHeadId(purchaseContractHeadHis.getId());
			SysUtil.setSysParam(entity,purchaseContractHeadHis);
		}
		if(!purchaseContractItemHisList.isEmpty()) {
			purchaseContractItemHisMapper.insertBatchSomeColumn(purchaseContractItemHisList);
		}
		for (PurchaseContractContentItemHis entity : purchaseContractContentItemHisList) {
			//外键设置
			entity.setHeadId(purchaseContractHeadHis.getId());
			SysUtil.setSysParam(entity,purchaseContractHeadHis);
		}
		if(!purchaseContractContentItemHisList.isEmpty()) {
			purchaseContractContentItemHisMapper.insertBatchSomeColumn(purchaseContractContentItemHisList);
		}
		if(!CollectionUtils.isEmpty(purchaseAttachmentList)) {
			for(PurchaseAttachmentDTO attachment: purchaseAttachmentList) {
				// Clearing the id makes each attachment a new row. The uploader account is taken
				// from the head's account, and the system fields are copied from the head.
				attachment.setId(null);
				attachment.setHeadId(purchaseContractHeadHis.getId());
				attachment.setUploadElsAccount(purchaseContractHeadHis.getElsAccount());
				SysUtil.setSysParam(attachment, purchaseContractHeadHis);
			}
			invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentList);
		}
	}
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Children are removed before the head, so no item or content-item row is left pointing at
		// a deleted head.
		purchaseContractItemHisMapper.deleteByMainId(id);
		purchaseContractContentItemHisMapper.deleteByMainId(id);
		purchaseContractHeadHisMapper.deleteById(id);
	}
	
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is handled like delMain, and toString gives the string key that deleteByMainId
		// expects.
		for(Serializable id:idList) {
			purchaseContractItemHisMapper.deleteByMainId(id.toString());
			purchaseContractContentItemHisMapper.deleteByMainId(id.toString());
			purchaseContractHeadHisMapper.deleteById(id);
		}
	}

}
