/*
 * Maintains contract history records as a head row with two child tables (contract rows and
 * content rows), plus attachments stored through the attachment RPC service. saveMain and
 * updateMain both write the head first and then call insertData, which stamps each child with the
 * head id and saves each list in one batch. updateMain first clears both child tables, so the
 * submitted lists replace what was stored. delMain and delBatchMain remove children before the
 * head, and every public write is declared to roll back on RuntimeException.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.contract.entity.PurchaseContractContentItemHis;
import com.selbelor.modules.contract.entity.PurchaseContractHeadHis;
import com.selbelor.modules.contract.entity.PurchaseContractItemHis;
import com.selbelor.modules.contract.mapper.PurchaseContractContentItemHisMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractHeadHisMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractItemHisMapper;
import com.selbelor.modules.contract.service.PurchaseContractContentItemHisService;
import com.selbelor.modules.contract.service.PurchaseContractHeadHisService;
import com.selbelor.modules.contract.service.PurchaseContractItemHisService;

import jakarta.annotation.Resource;

import java.io.Serializable;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseContractHeadHisServiceImpl extends ServiceImpl<PurchaseContractHeadHisMapper, PurchaseContractHeadHis> implements PurchaseContractHeadHisService {
    @Resource
    private PurchaseContractHeadHisMapper purchaseContractHeadHisMapper;
    @Resource
    private PurchaseContractItemHisMapper purchaseContractItemHisMapper;
	@Resource
	private PurchaseContractItemHisService purchaseContractItemHisService;
    @Resource
    private PurchaseContractContentItemHisMapper purchaseContractContentItemHisMapper;
    @Resource
    private PurchaseContractContentItemHisService purchaseContractContentItemHisService;
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseContractHeadHis purchaseContractHeadHis, List<PurchaseContractItemHis> purchaseContractItemHisList,List<PurchaseContractContentItemHis> purchaseContractContentItemHisList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// The head is inserted first because insertData reads its id to set each child's headId,
		// so the id must be present on the object after this call.
		purchaseContractHeadHisMapper.insert(purchaseContractHeadHis);
		insertData(purchaseContractHeadHis, purchaseContractItemHisList, purchaseContractContentItemHisList, purchaseAttachmentList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseContractHeadHis purchaseContractHeadHis,List<PurchaseContractItemHis> purchaseContractItemHisList,List<PurchaseContractContentItemHis> purchaseContractContentItemHisList, List<PurchaseAttachmentDTO> purchaseAttachmentList) {
		// Children are not patched: both child tables are emptied by head id and rebuilt from the
		// lists passed in, so rows left out of the lists are gone after the update.
		purchaseContractHeadHisMapper.updateById(purchaseContractHeadHis);
		
		//1.先删除子表数据
		purchaseContractItemHisMapper.deleteByMainId(purchaseContractHeadHis.getId());
        purchaseContractContentItemHisMapper.deleteByMainId(purchaseContractHeadHis.getId());
        
        //2.子表数据重新插入
        insertData(purchaseContractHeadHis, purchaseContractItemHisList, purchaseContractContentItemHisList, purchaseAttachmentList);
	}


	/**
	 * Both row lists are looped over directly, so they must be non-null, though they may be empty;
	 * the attachment list may be null. An empty row list skips its batch save.
	 */
	private void insertData(PurchaseContractHeadHis purchaseContractHeadHis,List<PurchaseContractItemHis> purchaseContractItemHisList,
							List<PurchaseContractContentItemHis> purchaseContractContentItemHisList, List<PurchaseAttachmentDTO> purchaseAttachmentList){
		for(PurchaseContractItemHis entity:purchaseContractItemHisList){
			//外键设置
			entity.setHeadId(purchaseContractHeadHis.getId());
			SysUtil.setSysParam(entity,purchaseContractHeadHis);
		}
		if(!purchaseContractItemHisList.isEmpty()){
			purchaseContractItemHisService.saveBatch(purchaseContractItemHisList);
		}

        for(PurchaseContractContentItemHis entity:purchaseContractContentItemHisList){
            //外键设置
            entity.setHeadId(purchaseContractHeadHis.getId());
            SysUtil.setSysParam(entity,purchaseContractHeadHis);
        }
        if(!purchaseContractContentItemHisList.isEmpty()){
            purchaseContractContentItemHisService.saveBatch(purchaseContractContentItemHisList);
        }

        // 保存附件
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachmentDTO attachment : purchaseAttachmentList) {
                // Clearing the id stores each attachment as a new record under this head instead
                // of keeping the id it arrived with; the uploader account is taken from the head's
                // elsAccount.
                attachment.setId(null);
                attachment.setHeadId(purchaseContractHeadHis.getId());
                attachment.setUploadElsAccount(purchaseContractHeadHis.getElsAccount());
                SysUtil.setSysParam(attachment, purchaseContractHeadHis);
            }
            // The attachment service is looked up on each call through SrmRpcUtil and receives the
            // whole list in one batch insert.
            PurchaseAttachmentRpcService purchaseAttachmentRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class);
            purchaseAttachmentRpcService.insertBatchSomeColumn(purchaseAttachmentList);
        }
     }

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Child rows are removed before the head so that none is left referring to a deleted head
		// id.
		purchaseContractItemHisMapper.deleteByMainId(id);
        purchaseContractContentItemHisMapper.deleteByMainId(id);
        purchaseContractHeadHisMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Each id is handled as in delMain, one after another; an empty list deletes nothing. The
		// element is read as Serializable and turned back into a string for the child deletes.
		for(Serializable id:idList){
			purchaseContractItemHisMapper.deleteByMainId(id.toString());
            purchaseContractContentItemHisMapper.deleteByMainId(id.toString());
            purchaseContractHeadHisMapper.deleteById(id);
		}
	}

}
