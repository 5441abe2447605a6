/*
 * Spring service for InvoiceOcrDataThree records. It adds lookups by one main id or several to
 * BaseServiceImpl's generic persistence, and both go through the same injected mapper with their
 * arguments unchanged.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataThree;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataThreeMapper;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataThreeService;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvoiceOcrDataThreeServiceImpl extends BaseServiceImpl<InvoiceOcrDataThreeMapper, InvoiceOcrDataThree> implements InvoiceOcrDataThreeService {

    /**
     * Injected mapper that both lookup methods call.
     */
    @Autowired
	private InvoiceOcrDataThreeMapper invoiceOcrDataThreeMapper;
	
	@Override
	public List<InvoiceOcrDataThree> selectByMainId(String mainId) {
		return invoiceOcrDataThreeMapper.selectByMainId(mainId);
	}

    @Override
    public List<InvoiceOcrDataThree> selectByMainIds(Collection<String> headIdSet) {
        // Reads through the injected field, as selectByMainId does; the collection is passed on
        // without any checks.
        return invoiceOcrDataThreeMapper.selectByMainIds(headIdSet);
    }
}
