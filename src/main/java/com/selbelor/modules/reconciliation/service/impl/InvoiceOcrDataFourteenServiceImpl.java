/*
 * Spring service for InvoiceOcrDataFourteen records. It builds on BaseServiceImpl for generic
 * persistence and adds two read methods that fetch records by one main id or by a collection of
 * main ids. Both delegate directly to mapper queries.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFourteen;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataFourteenMapper;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataFourteenService;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvoiceOcrDataFourteenServiceImpl extends BaseServiceImpl<InvoiceOcrDataFourteenMapper, InvoiceOcrDataFourteen> implements InvoiceOcrDataFourteenService {

    /**
     * Injected mapper, used only by the single-id lookup.
     */
    @Autowired
	private InvoiceOcrDataFourteenMapper invoiceOcrDataFourteenMapper;
	
	@Override
	public List<InvoiceOcrDataFourteen> selectByMainId(String mainId) {
		return invoiceOcrDataFourteenMapper.selectByMainId(mainId);
	}

    /**
     * Batch lookup through the inherited baseMapper, not the injected field; the collection
     * reaches the mapper exactly as passed.
     */
    @Override
    public List<InvoiceOcrDataFourteen> selectByMainIds(Collection<String> headIdSet) {
        return baseMapper.selectByMainIds(headIdSet);
    }
}
