/*
 * Service for the suppliers taking part in an evaluation clarification. It reads and deletes them
 * by one mainId, and selectByMainIds fetches the suppliers for many main ids in a single mapper
 * call.
 */
package com.selbelor.modules.tender.clarification.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationSupplier;
import com.selbelor.modules.tender.clarification.mapper.PurchaseTenderEvaClarificationSupplierMapper;
import com.selbelor.modules.tender.clarification.service.PurchaseTenderEvaClarificationSupplierService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseTenderEvaClarificationSupplierServiceImpl extends BaseServiceImpl<PurchaseTenderEvaClarificationSupplierMapper, PurchaseTenderEvaClarificationSupplier> implements PurchaseTenderEvaClarificationSupplierService {
	

	@Override
	public List<PurchaseTenderEvaClarificationSupplier> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

    @Override
    public List<PurchaseTenderEvaClarificationSupplier> selectByMainIds(List<String> ids) {
        // One query serves the whole id list, not one query per id. How an empty or null list
        // behaves depends on that mapper query.
        return baseMapper.selectByMainIds(ids);
    }
}
