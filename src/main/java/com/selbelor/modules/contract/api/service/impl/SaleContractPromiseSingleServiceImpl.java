/*
 * Exposes sale contract promise items over RPC: the two list queries and the reconciliation check
 * go straight to SalePromiseItemService, while the single read and the batch update map between
 * SaleContractPromiseDTO and the SalePromiseItem entity with Spring BeanUtils.
 */
package com.selbelor.modules.contract.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.contract.dto.SaleContractPromiseDTO;
import com.selbelor.modules.contract.entity.SalePromiseItem;
import com.selbelor.modules.contract.service.SaleContractPromiseRpcService;
import com.selbelor.modules.contract.service.SalePromiseItemService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@RpcService
public class SaleContractPromiseSingleServiceImpl implements SaleContractPromiseRpcService {

    @Autowired
    private SalePromiseItemService salePromiseItemService;

    @Override
    public List<SaleContractPromiseDTO> listSaleContractPromiseDTO(SaleContractPromiseDTO param) {
        return salePromiseItemService.listSaleContractPromiseDTO(param);
    }

    @Override
    public SaleContractPromiseDTO getById(String id) {
        // An empty DTO is returned when no item matches the id, so callers get an object with null
        // fields instead of null.
        SaleContractPromiseDTO saleContractPromise = new SaleContractPromiseDTO();
        SalePromiseItem salePromiseItem = salePromiseItemService.getById(id);
        if (salePromiseItem != null) {
            BeanUtils.copyProperties(salePromiseItem, saleContractPromise);
        }
        return saleContractPromise;
    }

    @Override
    public void updateSaleContractPromiseItemListById(List<SaleContractPromiseDTO> saleContractPromiseList) {
        // A null or empty list returns early, so updateBatchById is never called without items.
        if (CollectionUtils.isEmpty(saleContractPromiseList)) {
            return;
        }
        List<SalePromiseItem> list = new ArrayList<>();
        for (SaleContractPromiseDTO saleContractPromise : saleContractPromiseList) {
            SalePromiseItem salePromiseItem = new SalePromiseItem();
            BeanUtils.copyProperties(saleContractPromise, salePromiseItem);
            // Amount is set to null after copying, so no amount value from the caller is passed on
            // to the batch update.
            salePromiseItem.setAmount(null);
            list.add(salePromiseItem);
        }
        salePromiseItemService.updateBatchById(list);
    }

    @Override
    public List<SaleContractPromiseDTO> listSaleContractPromiseItemDTO(SaleContractPromiseDTO param) {
        // This is a separate query from listSaleContractPromiseDTO; both take the same DTO as
        // filter and are delegated to the service unchanged.
        return salePromiseItemService.listSaleContractPromiseItemDTO(param);
    }

    @Override
    public List<SaleContractPromiseDTO> checkHasReconciliation(Set<String> reconciliationNumbers) {
        return salePromiseItemService.checkHasReconciliation(reconciliationNumbers);
    }
}
