/*
 * Exposes purchase contract heads and items to the integrated API by delegating to the contract
 * head and item services. Reads turn entities into DTOs with SysUtil.copyProperties. Writes go the
 * other way: the DTO is first copied into the entity class, then saved. The JSON lookups and the
 * integrated search pass straight through to the head service. The class holds no state beyond the
 * two injected services, so calls need no particular order.
 */
package com.selbelor.modules.api.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.api.service.ContractByIntegratedApiService;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.PurchaseContractItemService;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ContractByIntegratedApiSingleServiceImpl implements ContractByIntegratedApiService {

    @Autowired
    private PurchaseContractHeadService purchaseContractHeadService;

    @Autowired
    private PurchaseContractItemService purchaseContractItemService;

    @Override
    public PurchaseContractHeadDTO getContractHeadHeadById(String id) {
        // getById looks the head up by primary key, and the result is copied into a
        // PurchaseContractHeadDTO before it is returned.
        return SysUtil.copyProperties(purchaseContractHeadService.getById(id), PurchaseContractHeadDTO.class);
    }

    @Override
    public JSONObject getContractDataById(String id) {
        return purchaseContractHeadService.getContractDataById(id);
    }

    @Override
    public JSONArray getContractDataById(List<String> list) {
        return purchaseContractHeadService.getContractDataById(list);
    }

    @Override
    public JSONArray getContractDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
        return purchaseContractHeadService.getContractDataByIntegraSerach(integratedSerachConditionDTO);
    }

    @Override
    public List<PurchaseContractItemDTO> listContractItem(String contractId) {
        // selectByMainId loads the items that belong to the given contract head id. The list form
        // of copyProperties turns them into a list of item DTOs.
        return SysUtil.copyProperties(purchaseContractItemService.selectByMainId(contractId),PurchaseContractItemDTO.class);
    }

    @Override
    public void updateContractHeadHeadById(PurchaseContractHeadDTO purchaseDTO) {
        // updateById matches the row by the id carried in the copied entity, so the DTO must hold
        // the id of an existing head.
        purchaseContractHeadService.updateById(SysUtil.copyProperties(purchaseDTO, PurchaseContractHead.class));
    }

    @Override
    public void updateBatchContractItem(List<PurchaseContractItemDTO> purchaseItemDTOS) {
        // The batch update also matches each row by the id of its copied entity, so every DTO in
        // the list needs its id set.
        purchaseContractItemService.updateBatchById(SysUtil.copyProperties(purchaseItemDTOS, PurchaseContractItem.class));
    }

}
