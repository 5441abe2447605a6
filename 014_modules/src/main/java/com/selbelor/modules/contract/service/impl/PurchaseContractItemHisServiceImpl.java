/*
 * Thin service over the contract-row history table: a lookup of rows by their head id, plus single
 * and batch save, update and delete that pass straight through to MyBatis-Plus.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.contract.entity.PurchaseContractItemHis;
import com.selbelor.modules.contract.mapper.PurchaseContractItemHisMapper;
import com.selbelor.modules.contract.service.PurchaseContractItemHisService;

import jakarta.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 合同单行记录
 * @Description: 合同单行记录
 */
@Service
public class PurchaseContractItemHisServiceImpl extends ServiceImpl<PurchaseContractItemHisMapper, PurchaseContractItemHis> implements PurchaseContractItemHisService {
	@Resource
	private PurchaseContractItemHisMapper purchaseContractItemHisMapper;
	@Override
	public List<PurchaseContractItemHis> selectByMainId(String mainId) {
		// Returns the rows whose head reference equals mainId, using the query defined on the
		// mapper.
		return purchaseContractItemHisMapper.selectByMainId(mainId);
	}

	@Override
	public void saveContractItemHis(PurchaseContractItemHis contractItemHis) {
		save(contractItemHis);
	}

	@Override
	public void updateContractItemHis(PurchaseContractItemHis contractItemHis) {
		baseMapper.updateById(contractItemHis);
	}

	@Override
	public void delContractItemHis(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchContractItemHis(List<String> idList) {
		// Removes every row whose primary key is in idList in one statement.
		baseMapper.deleteBatchIds(idList);
	}
}
