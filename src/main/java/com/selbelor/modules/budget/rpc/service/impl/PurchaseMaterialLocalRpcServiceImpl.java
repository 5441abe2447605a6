/*
 * Makes the material module's purchase-material lookups available inside the budget module. Each
 * call goes straight to the injected PurchaseMaterialCodeRpcService, and its list comes back as
 * is, with no filtering or caching here.
 */
package com.selbelor.modules.budget.rpc.service.impl;

import com.selbelor.modules.budget.rpc.PurchaseMaterialLocalRpcService;
import com.selbelor.modules.material.api.dto.CostCenterManageDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;
import com.selbelor.modules.material.api.service.PurchaseMaterialCodeRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialLocalRpcServiceImpl implements PurchaseMaterialLocalRpcService {

    /**
     * Resolved by field name, then by type; both methods depend on it.
     */
    @Resource
    private PurchaseMaterialCodeRpcService purchaseMaterialCodeRpcService;

    public List<CostCenterManageDTO> listCostCenterByElsAccount() {
        return purchaseMaterialCodeRpcService.listCostCenterByElsAccount();
    }

    public List<PurchaseMaterialCodeDTO> listByElsAccount() {
        return purchaseMaterialCodeRpcService.listByElsAccount();
    }
}
