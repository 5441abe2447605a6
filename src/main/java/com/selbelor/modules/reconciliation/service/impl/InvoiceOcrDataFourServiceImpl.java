/*
 * Spring service for InvoiceOcrDataFour records. On top of the inherited BaseServiceImpl
 * persistence, it returns the records tied to one main id or to many, each by forwarding the
 * argument straight to a mapper query.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataFour;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataFourMapper;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataFourService;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvoiceOcrDataFourServiceImpl extends BaseServiceImpl<InvoiceOcrDataFourMapper, InvoiceOcrDataFour> implements InvoiceOcrDataFourService {

    /**
     * Injected mapper; only selectByMainId reads it.
     */
    @Autowired
	private InvoiceOcrDataFourMapper invoiceOcrDataFourMapper;
	
	@Override
	public List<InvoiceOcrDataFour> selectByMainId(String mainId) {
		return invoiceOcrDataFourMapper.selectByMainId(mainId);
	}

    /**
     * Queries through the inherited baseMapper rather than the injected field; no empty or null
     * check is done on the collection here.
     */
    @Override
    public List<InvoiceOcrDataFour> selectByMainIds(Collection<String> headIdSet) {
        return baseMapper.selectByMainIds(headIdSet);
    }
}
