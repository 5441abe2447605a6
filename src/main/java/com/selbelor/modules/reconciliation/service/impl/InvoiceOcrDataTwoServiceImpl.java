/*
 * Service for InvoiceOcrDataTwo rows that adds two lookups by main id on top of the inherited base
 * CRUD, each passing its argument straight to a mapper query.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataTwo;
import com.selbelor.modules.reconciliation.mapper.InvoiceOcrDataTwoMapper;
import com.selbelor.modules.reconciliation.service.InvoiceOcrDataTwoService;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvoiceOcrDataTwoServiceImpl extends BaseServiceImpl<InvoiceOcrDataTwoMapper, InvoiceOcrDataTwo> implements InvoiceOcrDataTwoService {


    @Autowired
    private InvoiceOcrDataTwoMapper invoiceOcrDataTwoMapper;

    @Override
    public List<InvoiceOcrDataTwo> selectByMainId(String mainId) {
        return invoiceOcrDataTwoMapper.selectByMainId(mainId);
    }

    @Override
    public List<InvoiceOcrDataTwo> selectByMainIds(Collection<String> headIdSet) {
        // Uses the inherited baseMapper rather than the injected field; both are typed as
        // InvoiceOcrDataTwoMapper, and the id collection is passed on unchanged.
        return baseMapper.selectByMainIds(headIdSet);
    }


}
