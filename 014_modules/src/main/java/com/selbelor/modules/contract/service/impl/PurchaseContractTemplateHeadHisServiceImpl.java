/*
 * Keeps contract template history as a head row with one table of template-row children. saveMain
 * inserts the head and then the children. updateMain updates the head, clears its children by head
 * id and reinserts the given list, so that list fully replaces what was stored. Deletes remove
 * children before the head, and every public write is declared to roll back on RuntimeException.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateHeadHis;
import com.selbelor.modules.contract.entity.PurchaseContractTemplateItemHis;
import com.selbelor.modules.contract.mapper.PurchaseContractTemplateHeadHisMapper;
import com.selbelor.modules.contract.mapper.PurchaseContractTemplateItemHisMapper;
import com.selbelor.modules.contract.service.PurchaseContractTemplateHeadHisService;
import com.selbelor.modules.contract.service.PurchaseContractTemplateItemHisService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 合同模版主表记录
 */
@Service
public class PurchaseContractTemplateHeadHisServiceImpl extends ServiceImpl<PurchaseContractTemplateHeadHisMapper, PurchaseContractTemplateHeadHis> implements PurchaseContractTemplateHeadHisService {
	@Autowired
	private PurchaseContractTemplateHeadHisMapper purchaseContractTemplateHeadHisMapper;
	@Autowired
	private PurchaseContractTemplateItemHisMapper purchaseContractTemplateItemHisMapper;
	@Autowired
	private PurchaseContractTemplateItemHisService purchaseContractTemplateItemHisService;

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseContractTemplateHeadHis purchaseContractTemplateHeadHis, List<PurchaseContractTemplateItemHis> purchaseContractTemplateItemHisList) {
		// The head must carry its id after this insert, because insertData copies that id into
		// each child's headId.
		purchaseContractTemplateHeadHisMapper.insert(purchaseContractTemplateHeadHis);
		insertData(purchaseContractTemplateHeadHis, purchaseContractTemplateItemHisList);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseContractTemplateHeadHis purchaseContractTemplateHeadHis, List<PurchaseContractTemplateItemHis> purchaseContractTemplateItemHisList) {
		purchaseContractTemplateHeadHisMapper.updateById(purchaseContractTemplateHeadHis);

		//1.先删除子表数据
		purchaseContractTemplateItemHisMapper.deleteByMainId(purchaseContractTemplateHeadHis.getId());

		//2.子表数据重新插入
		insertData(purchaseContractTemplateHeadHis, purchaseContractTemplateItemHisList);
	}


	/**
	 * The list must be non-null because it is looped over directly. When it is empty, both the
	 * loop and the batch save do nothing, which on update leaves the head with no children.
	 */
	private void insertData(PurchaseContractTemplateHeadHis purchaseContractTemplateHeadHis, List<PurchaseContractTemplateItemHis> purchaseContractTemplateItemHisList) {
		for (PurchaseContractTemplateItemHis entity : purchaseContractTemplateItemHisList) {
			//外键设置
			entity.setHeadId(purchaseContractTemplateHeadHis.getId());
			SysUtil.setSysParam(entity, purchaseContractTemplateHeadHis);
		}
		if (!purchaseContractTemplateItemHisList.isEmpty()) {
			purchaseContractTemplateItemHisService.saveBatch(purchaseContractTemplateItemHisList);
		}
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Children are deleted first and then the head, within one transaction, so no child is
		// left referring to a removed head.
		purchaseContractTemplateItemHisMapper.deleteByMainId(id);
		purchaseContractTemplateHeadHisMapper.deleteById(id);
	}

	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Repeats the delMain steps for each id in turn; an empty list does nothing.
		for (Serializable id : idList) {
			purchaseContractTemplateItemHisMapper.deleteByMainId(id.toString());
			purchaseContractTemplateHeadHisMapper.deleteById(id);
		}
	}

}
