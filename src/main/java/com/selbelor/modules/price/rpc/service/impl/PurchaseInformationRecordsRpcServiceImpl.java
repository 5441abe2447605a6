/*
 * Serves the order module's RPC lookup of purchase information records by handing each call to the
 * price module's record service.
 */
package com.selbelor.modules.price.rpc.service.impl;

import com.selbelor.modules.order.api.service.PurchaseInformationRecordsRpcService;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under an explicit bean name so injection can select this implementation by name.
 */
@Service("orderPurchaseInformationRecordsRpcServiceImpl")
public class PurchaseInformationRecordsRpcServiceImpl implements PurchaseInformationRecordsRpcService {
    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;

    @Override
    public List<PurchaseInformationRecordsDTO> selectListByOrderUpdate(String toElsAccount, String materialNumber, String purchaseOrg, String factory) {
        // Arguments pass through unchanged and in order; the delegate decides filtering and
        // errors.
        return purchaseInformationRecordsService.selectListByOrderUpdate(toElsAccount,materialNumber,purchaseOrg,factory);
    }
}
