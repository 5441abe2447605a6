/*
 * Spring service for InvoiceOcrDataThirteen records. Beyond the generic persistence of
 * BaseServiceImpl, it returns the records for a single main id or for a collection of main ids,
 * each by passing the argument straight to a mapper query.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataThirteen;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataThirteenMapper;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataThirteenService;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvoiceOcrDataThirteenServiceImpl extends BaseServiceImpl<InvoiceOcrDataThirteenMapper, InvoiceOcrDataThirteen> implements InvoiceOcrDataThirteenService {

    /**
     * Injected mapper used only by selectByMainId.
     */
    @Autowired
	private InvoiceOcrDataThirteenMapper invoiceOcrDataThirteenMapper;
	
	@Override
	public List<InvoiceOcrDataThirteen> selectByMainId(String mainId) {
		return invoiceOcrDataThirteenMapper.selectByMainId(mainId);
	}

    /**
     * Batch lookup made through the inherited baseMapper instead of the injected field; the id
     * collection is not validated here.
     */
    @Override
    public List<InvoiceOcrDataThirteen> selectByMainIds(Collection<String> headIdSet) {
        return baseMapper.selectByMainIds(headIdSet);
    }
}
