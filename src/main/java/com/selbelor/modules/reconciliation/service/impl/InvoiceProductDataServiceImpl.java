/*
 * Service for InvoiceProductData rows that adds one lookup by main id on top of the inherited base
 * CRUD and passes the id straight to the injected mapper.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.reconciliation.entity.InvoiceProductData;
import com.selbelor.modules.reconciliation.mapper.InvoiceProductDataMapper;
import com.selbelor.modules.reconciliation.service.InvoiceProductDataService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvoiceProductDataServiceImpl extends BaseServiceImpl<InvoiceProductDataMapper, InvoiceProductData> implements InvoiceProductDataService {


@Autowired
    private InvoiceProductDataMapper invoiceProductDataMapper;

	@Override
    public List<InvoiceProductData> selectByMainId(String mainId) {
		// No check is made on mainId here, so a null or blank value goes to the mapper query as
		// given.
		return invoiceProductDataMapper.selectByMainId(mainId);
    }
}
