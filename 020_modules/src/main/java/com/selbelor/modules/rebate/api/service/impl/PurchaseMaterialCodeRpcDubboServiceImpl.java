/*
 * Implements the rebate module's local material-code interface by forwarding to the material
 * module's PurchaseMaterialCodeRpcService.
 */
package com.selbelor.modules.rebate.api.service.impl;

import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialCodeRpcService;
import com.selbelor.modules.rebate.rpc.PurchaseMaterialCodeLocalRpcService;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Service
@Slf4j
public class PurchaseMaterialCodeRpcDubboServiceImpl implements PurchaseMaterialCodeLocalRpcService {


    @Override
    public List<PurchaseMaterialCodeDTO> listMaterialCodeBySale(List<String> codes, String elsAccount) {
        // Resolved per call through SrmRpcUtil; the codes list and elsAccount pass through
        // untouched, and nothing here checks for null or empty input.
        PurchaseMaterialCodeRpcService purchaseMaterialCodeRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseMaterialCodeRpcService.class);
        return purchaseMaterialCodeRpcService.listMaterialCodeBySale(codes, elsAccount);
    }

}
