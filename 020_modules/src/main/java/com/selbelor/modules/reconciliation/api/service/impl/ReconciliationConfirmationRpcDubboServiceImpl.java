/*
 * Exposes reading and updating of sale and purchase reconciliation confirmation records over RPC,
 * converting between the entities and one shared ReconciliationConfirmationDTO. The two getters
 * load a record by id and copy its matching properties into a new DTO. The purchase update copies
 * the whole DTO into an entity and updates by id. The sale update writes only the three
 * sign-status fields to the row whose id matches the DTO's id.
 */
package com.selbelor.modules.reconciliation.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmation;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmation;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationService;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationService;
import com.selbelor.modules.reconciliation.api.dto.ReconciliationConfirmationDTO;
import com.selbelor.modules.reconciliation.api.service.ReconciliationConfirmationRpcService;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class ReconciliationConfirmationRpcDubboServiceImpl implements ReconciliationConfirmationRpcService {


    @Autowired
    private SaleReconciliationConfirmationService saleReconciliationConfirmationService;
    @Autowired
    private PurchaseReconciliationConfirmationService purchaseReconciliationConfirmationService;



    @Override
    public ReconciliationConfirmationDTO getSaleReconciliationConfirmationById(String id) {

        SaleReconciliationConfirmation saleReconciliationConfirmation = saleReconciliationConfirmationService.getById(id);
        ReconciliationConfirmationDTO reconciliationConfirmationDTO = new ReconciliationConfirmationDTO();
        // A missing record yields an empty DTO rather than null. Callers therefore cannot detect
        // absence with a null check and must inspect fields such as the DTO's id.
        if (saleReconciliationConfirmation == null) {
            return reconciliationConfirmationDTO;
        }
        // Spring's BeanUtils copies only properties whose names match and whose types are
        // assignable. Entity fields with no DTO counterpart are dropped.
        BeanUtils.copyProperties(saleReconciliationConfirmation,reconciliationConfirmationDTO);

        return reconciliationConfirmationDTO;
    }

    @Override
    public ReconciliationConfirmationDTO getPurchaseReconciliationConfirmationById(String id) {
        PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = purchaseReconciliationConfirmationService.getById(id);
        ReconciliationConfirmationDTO reconciliationConfirmationDTO = new ReconciliationConfirmationDTO();
        // Same rule as the sale getter: an unknown id returns an empty DTO, never null.
        if (purchaseReconciliationConfirmation == null) {
            return reconciliationConfirmationDTO;
        }
        BeanUtils.copyProperties(purchaseReconciliationConfirmation,reconciliationConfirmationDTO);
        return reconciliationConfirmationDTO;
    }

    @Override
    public void updatePurchaseConfirmationById(ReconciliationConfirmationDTO reconciliationConfirmationDTO) {
        PurchaseReconciliationConfirmation  purchaseReconciliationConfirmation=
                SysUtil.copyProperties(reconciliationConfirmationDTO,PurchaseReconciliationConfirmation.class);
        // The target row is picked by the id carried over from the DTO, so the DTO must have its
        // id set for any row to change.
        purchaseReconciliationConfirmationService.updateById(purchaseReconciliationConfirmation);
    }

    /**
     * Despite the method name, the row is matched on the entity's id, taken from the DTO's id.
     */
    @Override
    public void updateSaleConfirmationByRelationId(ReconciliationConfirmationDTO reconciliationConfirmationDTO) {
        UpdateWrapper<SaleReconciliationConfirmation> updateWrapper = new UpdateWrapper<>();
        // Only signStatus, signInitiate and electronicSignStatus are set. Each is set even when
        // the DTO value is null, so a null in the DTO writes null to that column.
        updateWrapper.lambda().set(SaleReconciliationConfirmation::getSignStatus,reconciliationConfirmationDTO.getSignStatus());
        updateWrapper.lambda().set(SaleReconciliationConfirmation::getSignInitiate,reconciliationConfirmationDTO.getSignInitiate());
        updateWrapper.lambda().set(SaleReconciliationConfirmation::getElectronicSignStatus,reconciliationConfirmationDTO.getElectronicSignStatus());
        // This id condition is what limits the update to one record; without it, the set clauses
        // would apply to every row.
        updateWrapper.lambda().eq(SaleReconciliationConfirmation::getId,reconciliationConfirmationDTO.getId());
        saleReconciliationConfirmationService.update(updateWrapper);
    }
}
