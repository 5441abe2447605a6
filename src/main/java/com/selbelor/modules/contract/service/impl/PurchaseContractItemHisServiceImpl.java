/*
 * Gives access to contract item history rows: a lookup of all rows under one main id through a
 * custom mapper query, and insert, update, single delete and batch delete through the inherited
 * base mapper, each a single call with no checks of its own.
 */
package com.selbelor.modules.contract.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.contract.entity.PurchaseContractItemHis;
import com.selbelor.modules.contract.mapper.PurchaseContractItemHisMapper;
import com.selbelor.modules.contract.service.PurchaseContractItemHisService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseContractItemHisServiceImpl extends ServiceImpl<PurchaseContractItemHisMapper, PurchaseContractItemHis> implements PurchaseContractItemHisService {
	
	/**
	 * Typed mapper handle used for the custom selectByMainId query, which the generic base mapper
	 * methods do not offer.
	 */
	@Resource
	private PurchaseContractItemHisMapper purchaseContractItemHisMapper;

	@Override
	public List<PurchaseContractItemHis> selectByMainId(String mainId) {
		return purchaseContractItemHisMapper.selectByMainId(mainId);
	}

    @Override
    public void saveContractItemHis(PurchaseContractItemHis contractItemHis) {
        baseMapper.insert(contractItemHis);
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
        baseMapper.deleteBatchIds(idList);
    }
}
