/*
 * Spring service for InvoiceOcrDataTen records. It inherits generic persistence from
 * BaseServiceImpl and exposes lookups by one main id or many, both delegating directly to mapper
 * queries.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTen;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataTenMapper;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataTenService;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvoiceOcrDataTenServiceImpl extends BaseServiceImpl<InvoiceOcrDataTenMapper, InvoiceOcrDataTen> implements InvoiceOcrDataTenService {

    /**
     * Injected mapper; selectByMainId is its only reader.
     */
    @Autowired
	private InvoiceOcrDataTenMapper invoiceOcrDataTenMapper;
	
	@Override
	public List<InvoiceOcrDataTen> selectByMainId(String mainId) {
		return invoiceOcrDataTenMapper.selectByMainId(mainId);
	}

    /**
     * Uses the inherited baseMapper rather than the injected field and forwards the collection
     * untouched.
     */
    @Override
    public List<InvoiceOcrDataTen> selectByMainIds(Collection<String> headIdSet) {
        return baseMapper.selectByMainIds(headIdSet);
    }
}
