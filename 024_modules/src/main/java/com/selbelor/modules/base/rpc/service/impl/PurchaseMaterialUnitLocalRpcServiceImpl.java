/*
 * Answers purchase-material unit queries by material number, handing the number straight to
 * PurchaseMaterialHeadRpcService and returning its list unchanged.
 */
package com.selbelor.modules.base.rpc.service.impl;

import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;
import com.selbelor.modules.system.rpc.service.PurchaseMaterialUnitLocalRpcService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialUnitLocalRpcServiceImpl implements PurchaseMaterialUnitLocalRpcService {
    /**
     * Optional injection: without a PurchaseMaterialHeadRpcService bean the field is null, so
     * selectByMaterialNumber relies on one being present.
     */
    @Autowired(required = false)
    private PurchaseMaterialHeadRpcService purchaseMaterialHeadRpcService;
    @Override
    public List<PurchaseMaterialUnitDTO> selectByMaterialNumber(String number) {
        return purchaseMaterialHeadRpcService.selectByMaterialNumber(number);
    }
}
