/*
 * Looks up material source records for a list of material numbers, a status, and effective and
 * expiry dates. It forwards all four arguments, in the same order, to
 * PurchaseMaterialSourceRpcService.selectList and returns the list unchanged.
 */
package com.selbelor.modules.demand.rpc.service.impl;

import com.selbelor.modules.demand.rpc.PurchaseMaterialSourceLocalRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialSourceRpcService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialSourceRpcSingleService implements PurchaseMaterialSourceLocalRpcService {

    @Resource
    private PurchaseMaterialSourceRpcService purchaseMaterialSourceRpcService;

    @Override
    public List<PurchaseMaterialSourceDTO> selectList(List<String> materialNumberList, String status, Date effectiveDate, Date expiryDate) {
        return purchaseMaterialSourceRpcService.selectList(materialNumberList,status,effectiveDate,expiryDate);
    }
}
