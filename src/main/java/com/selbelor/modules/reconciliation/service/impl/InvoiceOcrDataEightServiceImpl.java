/*
 * Spring service for InvoiceOcrDataEight records. It inherits generic persistence from
 * BaseServiceImpl and adds two lookups, by one main id or by several. Each lookup passes its
 * argument unchanged to a mapper query.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataEight;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataEightMapper;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataEightService;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvoiceOcrDataEightServiceImpl extends BaseServiceImpl<InvoiceOcrDataEightMapper, InvoiceOcrDataEight> implements InvoiceOcrDataEightService {

    /**
     * Injected mapper; only selectByMainId reads it.
     */
    @Autowired
	private InvoiceOcrDataEightMapper invoiceOcrDataEightMapper;
	
	@Override
	public List<InvoiceOcrDataEight> selectByMainId(String mainId) {
		return invoiceOcrDataEightMapper.selectByMainId(mainId);
	}

    /**
     * Calls the inherited baseMapper rather than the injected field, and the collection is not
     * checked or filtered before the query.
     */
    @Override
    public List<InvoiceOcrDataEight> selectByMainIds(Collection<String> headIdSet) {
        return baseMapper.selectByMainIds(headIdSet);
    }
}
