/*
 * Spring service for InvoiceOcrDataNine records. It extends BaseServiceImpl's generic persistence
 * with lookups by one main id or several, each handing its argument unchanged to the mapper.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataNine;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataNineMapper;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataNineService;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvoiceOcrDataNineServiceImpl extends BaseServiceImpl<InvoiceOcrDataNineMapper, InvoiceOcrDataNine> implements InvoiceOcrDataNineService {

    /**
     * Injected mapper; selectByMainId alone reads it.
     */
    @Autowired
	private InvoiceOcrDataNineMapper invoiceOcrDataNineMapper;
	
	@Override
	public List<InvoiceOcrDataNine> selectByMainId(String mainId) {
		return invoiceOcrDataNineMapper.selectByMainId(mainId);
	}

    /**
     * Goes through the inherited baseMapper instead of the injected field and does not inspect the
     * collection before querying.
     */
    @Override
    public List<InvoiceOcrDataNine> selectByMainIds(Collection<String> headIdSet) {
        return baseMapper.selectByMainIds(headIdSet);
    }
}
