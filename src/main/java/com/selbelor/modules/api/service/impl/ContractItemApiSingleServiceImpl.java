/*
 * Looks up purchase contract items by a set of ids through the contract item service, and returns
 * them as DTO copies or as an empty list when the lookup finds nothing.
 */
package com.selbelor.modules.api.service.impl;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.api.service.ContractItemApiService;
import com.selbelor.modules.contract.dto.PurchaseContractItemDTO;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.service.PurchaseContractItemService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ContractItemApiSingleServiceImpl implements ContractItemApiService {

    @Autowired
    @Lazy
    private PurchaseContractItemService purchaseContractItemService;

    @Override
    public List<PurchaseContractItemDTO> listContractItem(String elsAccount, Set<String> items) {
        List<PurchaseContractItem> purchaseContractItems = purchaseContractItemService.listByIds(items);
        // CollectionUtils.isEmpty treats both a null and an empty result as empty, so the copy
        // step only runs when there is at least one entity.
        if(CollectionUtils.isEmpty(purchaseContractItems)){
            return new ArrayList<>();
        }
        return SysUtil.copyProperties(purchaseContractItems, PurchaseContractItemDTO.class);
    }
}
