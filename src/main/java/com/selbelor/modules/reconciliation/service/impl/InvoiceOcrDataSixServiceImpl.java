/*
 * Spring service for InvoiceOcrDataSix records. It adds single and multiple main-id lookups to
 * BaseServiceImpl's generic persistence, each forwarding its argument unchanged to a mapper query.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataSix;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataSixMapper;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataSixService;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvoiceOcrDataSixServiceImpl extends BaseServiceImpl<InvoiceOcrDataSixMapper, InvoiceOcrDataSix> implements InvoiceOcrDataSixService {

    /**
     * Injected mapper, read only by the single-id lookup.
     */
    @Autowired
	private InvoiceOcrDataSixMapper invoiceOcrDataSixMapper;
	
	@Override
	public List<InvoiceOcrDataSix> selectByMainId(String mainId) {
		return invoiceOcrDataSixMapper.selectByMainId(mainId);
	}

    /**
     * Reads through the inherited baseMapper, not the injected field; no check is made on the
     * collection before the query.
     */
    @Override
    public List<InvoiceOcrDataSix> selectByMainIds(Collection<String> headIdSet) {
        return baseMapper.selectByMainIds(headIdSet);
    }
}
