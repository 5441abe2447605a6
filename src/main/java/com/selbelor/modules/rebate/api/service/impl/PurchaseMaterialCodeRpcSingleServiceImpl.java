/*
 * Adapts the rebate module's local material-code interface onto PurchaseMaterialCodeRpcService;
 * the single method forwards its codes and elsAccount to the injected service and returns its list
 * as is.
 */
package com.selbelor.modules.rebate.api.service.impl;

import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialCodeRpcService;
import com.selbelor.modules.rebate.rpc.PurchaseMaterialCodeLocalRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialCodeRpcSingleServiceImpl implements PurchaseMaterialCodeLocalRpcService {

    @Resource
    private PurchaseMaterialCodeRpcService purchaseMaterialCodeRpcService;

    @Override
    public List<PurchaseMaterialCodeDTO> listMaterialCodeBySale(List<String> codes,String elsAccount) {
        // Whatever happens on empty or null input is decided by the delegate, not here.
        return purchaseMaterialCodeRpcService.listMaterialCodeBySale(codes,elsAccount);
    }
}
