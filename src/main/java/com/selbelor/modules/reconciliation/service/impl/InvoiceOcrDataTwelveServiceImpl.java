/*
 * Spring service for InvoiceOcrDataTwelve records. It extends BaseServiceImpl's generic
 * persistence with two lookups that fetch records by one main id or by a collection of them, each
 * forwarding its argument directly to the mapper.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTwelve;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataTwelveMapper;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataTwelveService;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvoiceOcrDataTwelveServiceImpl extends BaseServiceImpl<InvoiceOcrDataTwelveMapper, InvoiceOcrDataTwelve> implements InvoiceOcrDataTwelveService {

    /**
     * Injected mapper; only the single-id lookup reads it.
     */
    @Autowired
	private InvoiceOcrDataTwelveMapper invoiceOcrDataTwelveMapper;
	
	@Override
	public List<InvoiceOcrDataTwelve> selectByMainId(String mainId) {
		return invoiceOcrDataTwelveMapper.selectByMainId(mainId);
	}

    @Override
    public List<InvoiceOcrDataTwelve> selectByMainIds(Collection<String> headIdSet) {
        // Goes through the inherited baseMapper rather than the injected field, and the collection
        // reaches the query as given.
        return baseMapper.selectByMainIds(headIdSet);
    }
}
