/*
 * Spring service for InvoiceOcrDataSeven records. Generic persistence comes from BaseServiceImpl,
 * and two added methods fetch the records for one main id or for a collection of them by direct
 * mapper calls.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataSeven;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataSevenMapper;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataSevenService;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvoiceOcrDataSevenServiceImpl extends BaseServiceImpl<InvoiceOcrDataSevenMapper, InvoiceOcrDataSeven> implements InvoiceOcrDataSevenService {

    /**
     * Injected mapper; only selectByMainId reads it.
     */
    @Autowired
	private InvoiceOcrDataSevenMapper invoiceOcrDataSevenMapper;
	
	@Override
	public List<InvoiceOcrDataSeven> selectByMainId(String mainId) {
		return invoiceOcrDataSevenMapper.selectByMainId(mainId);
	}

    /**
     * Multi-id query made through the inherited baseMapper instead of the injected field, with the
     * collection passed as given.
     */
    @Override
    public List<InvoiceOcrDataSeven> selectByMainIds(Collection<String> headIdSet) {
        return baseMapper.selectByMainIds(headIdSet);
    }
}
