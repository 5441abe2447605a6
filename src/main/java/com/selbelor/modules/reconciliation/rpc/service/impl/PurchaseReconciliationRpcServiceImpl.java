/*
 * Looks up purchase reconciliations by reconciliation number and returns them as DTOs for the
 * reconciliation RPC interface. getSupplierReconciliation queries through
 * PurchaseReconciliationService with a MyBatis-Plus equality filter, then copies each entity into
 * a new PurchaseReconciliationDTO.
 */
package com.selbelor.modules.reconciliation.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.modules.reconciliation.api.dto.PurchaseReconciliationDTO;
import com.selbelor.modules.reconciliation.api.service.PurchaseReconciliationRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("reconciliationPurchaseReconciliationRpcServiceImpl")
public class PurchaseReconciliationRpcServiceImpl implements PurchaseReconciliationRpcService {

    @Autowired
    private PurchaseReconciliationService purchaseReconciliationService;
    @Override
    public List<PurchaseReconciliationDTO> getSupplierReconciliation(String numNo) {
        List<PurchaseReconciliationDTO> result = new ArrayList<>();
        // A null number returns the empty list without querying. An empty string is not caught
        // here and is matched as given.
        if(numNo==null){
            return result;
        }

        LambdaQueryWrapper<PurchaseReconciliation> wapper = new LambdaQueryWrapper<>();
        wapper.eq(PurchaseReconciliation::getReconciliationNumber,numNo);

        List<PurchaseReconciliation> list = purchaseReconciliationService.list(wapper);

        // When nothing matches, the same empty list comes back, so every path returns a list and
        // never null.
        if(CollectionUtils.isEmpty(list)){
            return result;
        }

        for (PurchaseReconciliation item:list){
            PurchaseReconciliationDTO dto = new PurchaseReconciliationDTO();
            // copyProperties copies same-named properties of compatible types. DTO fields with no
            // matching entity property keep their defaults.
            BeanUtils.copyProperties(item,dto);
            result.add(dto);
        }

        return result;
    }
}
