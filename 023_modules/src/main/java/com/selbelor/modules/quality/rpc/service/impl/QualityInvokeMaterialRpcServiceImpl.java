package com.selbelor.modules.quality.rpc.service.impl;

import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialHeadRpcService;
import com.selbelor.modules.quality.rpc.service.QualityInvokeMaterialRpcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Lets the quality module look up material heads through the material service.
 */
@Service
public class QualityInvokeMaterialRpcServiceImpl implements QualityInvokeMaterialRpcService {
    @Autowired
    private PurchaseMaterialHeadRpcService purchaseMaterialHeadRpcService;

    /**
     * Returns the material head for the number as given by the material service.
     */
    @Override
    public PurchaseMaterialHeadDTO getMaterialHeadByNumber(String materialNumber) {
        return purchaseMaterialHeadRpcService.getMaterialHeadByNumber(materialNumber);
    }
}
