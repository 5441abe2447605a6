/*
 * Adapts the rebate module's local material-head interface onto PurchaseMaterialHeadRpcService;
 * each of the three methods forwards to the injected service and returns its list unchanged.
 */
package com.selbelor.modules.rebate.api.service.impl;

import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;
import com.selbelor.modules.rebate.rpc.PurchaseMaterialHeadLocalRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialHeadRpcSingleServiceImpl implements PurchaseMaterialHeadLocalRpcService {

    @Resource
    private PurchaseMaterialHeadRpcService purchaseMaterialHeadRpcService;

    @Override
    public List<PurchaseMaterialHeadDTO> listByIds(List<String> ids) {
        // The local name listByIds maps onto the delegate's listByMaterialIds, so the ids passed
        // in are used as material ids.
        return purchaseMaterialHeadRpcService.listByMaterialIds(ids);
    }

    @Override
    public List<PurchaseMaterialHeadDTO> listAll() {
        return purchaseMaterialHeadRpcService.listAll();
    }

    @Override
    public List<PurchaseMaterialHeadDTO> listByNumbersBySale(List<String> materialNumbers, String elsAccount) {
        return purchaseMaterialHeadRpcService.listByNumbersBySale(materialNumbers,elsAccount);
    }
}
