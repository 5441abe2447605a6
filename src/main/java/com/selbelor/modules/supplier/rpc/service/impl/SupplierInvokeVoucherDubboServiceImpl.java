package com.selbelor.modules.supplier.rpc.service.impl;

import com.selbelor.modules.supplier.rpc.service.SupplierInvokeVoucherRpcService;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Look-ups of the supplier module in the receipt (voucher) documents.
 */
@Service
public class SupplierInvokeVoucherDubboServiceImpl implements SupplierInvokeVoucherRpcService {

    /**
     * Accounts of the suppliers with receipts in the period. No receipt module is part of this
     * program, so no supplier has receipts and the list is empty.
     */
    @Override
    public List<String> selectVoucherElsAccount(Date startTime, Date endTime) {
        // The period arguments are not read. Callers get the same empty list for any range, and
        // Collections.emptyList cannot be added to.
        return Collections.emptyList();
    }
}
