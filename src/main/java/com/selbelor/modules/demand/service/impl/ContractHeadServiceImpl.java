/*
 * Keeps a contract head and its lines in step, with each public method running in one transaction
 * that a runtime exception rolls back in full. Saving inserts the head before stamping its id onto
 * each line, updating rewrites the head and then replaces every line, and deleting removes lines
 * before the head.
 */
package com.selbelor.modules.demand.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.demand.entity.ContractHead;
import com.selbelor.modules.demand.entity.ContractItem;
import com.selbelor.modules.demand.mapper.ContractHeadMapper;
import com.selbelor.modules.demand.service.ContractHeadService;
import com.selbelor.modules.demand.service.ContractItemService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 合同主
 */
@Service
public class ContractHeadServiceImpl extends BaseServiceImpl<ContractHeadMapper, ContractHead> implements ContractHeadService {
	@Autowired
	private ContractItemService contractItemService;
	
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(ContractHead contractHead, List<ContractItem> contractItemList) {
		// Runs before insertData, which reads contractHead.getId() for each line, so the head must
		// carry its id once this insert returns.
		super.baseMapper.insert(contractHead);
		super.setHeadDefaultValue(contractHead);
		insertData(contractHead,contractItemList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(ContractHead contractHead,List<ContractItem> contractItemList) {
		int count = super.baseMapper.updateById(contractHead);
		// Zero updated rows means no head has this id; the assertion then throws an
		// IllegalArgumentException, which rolls the transaction back before any line is touched.
		Assert.isTrue(0!=count, I18nUtil.translate("", ""));
		// Replace-all: the old lines go first, so a null or empty list leaves the head with no
		// lines.
		contractItemService.deleteByMainId(contractHead.getId());
		insertData(contractHead,contractItemList);
	}

	private void insertData(ContractHead contractHead, List<ContractItem> contractItemList) {
		if (CollectionUtils.isEmpty(contractItemList)) {
			return;
		}
		for (ContractItem entity : contractItemList) {
			entity.setHeadId(contractHead.getId());
			//系统参数赋值
			SysUtil.setSysParam(entity, contractHead);
		}
		// Writes in batches of 2000 rows, so 4500 lines go out as 2000, 2000 and 500.
		contractItemService.saveBatch(contractItemList, 2000);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		contractItemService.deleteByMainId(id);
		super.baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		for(Serializable id:idList) {
			contractItemService.deleteByMainId(id.toString());
			super.baseMapper.deleteById(id);
		}
	}
}
