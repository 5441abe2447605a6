/*
 * Spring service for InvoiceOcrDataFive records that adds lookups by main id to the generic
 * persistence of BaseServiceImpl. The single-id and multi-id queries both forward their argument
 * directly to the mapper.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFive;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataFiveMapper;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataFiveService;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvoiceOcrDataFiveServiceImpl extends BaseServiceImpl<InvoiceOcrDataFiveMapper, InvoiceOcrDataFive> implements InvoiceOcrDataFiveService {

    /**
     * Injected mapper; selectByMainId is the only method that reads it.
     */
    @Autowired
	private InvoiceOcrDataFiveMapper invoiceOcrDataFiveMapper;
	
	@Override
	public List<InvoiceOcrDataFive> selectByMainId(String mainId) {
		return invoiceOcrDataFiveMapper.selectByMainId(mainId);
	}

    /**
     * Uses the inherited baseMapper instead of the injected field and passes the id collection
     * through without checks.
     */
    @Override
    public List<InvoiceOcrDataFive> selectByMainIds(Collection<String> headIdSet) {
        return baseMapper.selectByMainIds(headIdSet);
    }
}
