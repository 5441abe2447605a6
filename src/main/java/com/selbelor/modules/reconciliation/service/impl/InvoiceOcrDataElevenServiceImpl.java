/*
 * Spring service for InvoiceOcrDataEleven records. Generic persistence comes from BaseServiceImpl,
 * and two added lookups return the records for a single main id or for a collection of main ids,
 * each by a direct mapper call.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataEleven;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataElevenMapper;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataElevenService;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvoiceOcrDataElevenServiceImpl extends BaseServiceImpl<InvoiceOcrDataElevenMapper, InvoiceOcrDataEleven> implements InvoiceOcrDataElevenService {

    /**
     * Injected mapper used only by the single-id lookup below.
     */
    @Autowired
	private InvoiceOcrDataElevenMapper invoiceOcrDataElevenMapper;
	
	@Override
	public List<InvoiceOcrDataEleven> selectByMainId(String mainId) {
		return invoiceOcrDataElevenMapper.selectByMainId(mainId);
	}

    /**
     * Multi-id lookup that goes through the inherited baseMapper, not the injected field, and
     * hands the collection over as given.
     */
    @Override
    public List<InvoiceOcrDataEleven> selectByMainIds(Collection<String> headIdSet) {
        return baseMapper.selectByMainIds(headIdSet);
    }
}
