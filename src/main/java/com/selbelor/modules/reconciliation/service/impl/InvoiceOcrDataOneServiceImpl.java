/*
 * Spring service for InvoiceOcrDataOne records. It adds two lookups by main id to the generic
 * persistence inherited from BaseServiceImpl, and both run through the same injected mapper with
 * their arguments unchanged.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataOne;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataOneMapper;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataOneService;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvoiceOcrDataOneServiceImpl extends BaseServiceImpl<InvoiceOcrDataOneMapper, InvoiceOcrDataOne> implements InvoiceOcrDataOneService {

    /**
     * Injected mapper that serves both lookup methods.
     */
    @Autowired
	private InvoiceOcrDataOneMapper invoiceOcrDataOneMapper;
	
	@Override
	public List<InvoiceOcrDataOne> selectByMainId(String mainId) {
		return invoiceOcrDataOneMapper.selectByMainId(mainId);
	}

    @Override
    public List<InvoiceOcrDataOne> selectByMainIds(Collection<String> headIdSet) {
        // Like selectByMainId, this reads through the injected field; the collection is forwarded
        // without checks.
        return invoiceOcrDataOneMapper.selectByMainIds(headIdSet);
    }
}
