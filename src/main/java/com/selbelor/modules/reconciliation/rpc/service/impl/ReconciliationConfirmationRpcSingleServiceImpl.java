/*
 * Reads and updates reconciliation confirmations on both the sale and the purchase side for other
 * modules, converting between the shared DTO and each side's entity. The two getters copy matching
 * properties into a new DTO. The purchase update converts the whole DTO and updates by id. The
 * sale update writes only four sign-related columns.
 */
package com.selbelor.modules.reconciliation.rpc.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.confirm.entity.PurchaseReconciliationConfirmation;
import com.selbelor.modules.confirm.entity.SaleReconciliationConfirmation;
import com.selbelor.modules.confirm.service.PurchaseReconciliationConfirmationService;
import com.selbelor.modules.confirm.service.SaleReconciliationConfirmationService;
import com.selbelor.modules.reconciliation.api.dto.ReconciliationConfirmationDTO;
import com.selbelor.modules.reconciliation.api.service.ReconciliationConfirmationRpcService;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ReconciliationConfirmationRpcSingleServiceImpl implements ReconciliationConfirmationRpcService {

    @Autowired
    private SaleReconciliationConfirmationService saleReconciliationConfirmationService;
    @Autowired
    private PurchaseReconciliationConfirmationService purchaseReconciliationConfirmationService;

    /**
     * Returns a new, empty DTO rather than null when no sale confirmation has this id, so callers
     * must detect a missing record from its empty fields.
     */
    @Override
    public ReconciliationConfirmationDTO getSaleReconciliationConfirmationById(String id) {
        SaleReconciliationConfirmation saleReconciliationConfirmation = saleReconciliationConfirmationService.getById(id);
        ReconciliationConfirmationDTO reconciliationConfirmationDTO = new ReconciliationConfirmationDTO();
        if (saleReconciliationConfirmation == null){
            return reconciliationConfirmationDTO;
        }
        // Spring BeanUtils copies properties whose names and types match; entity fields with no
        // counterpart in the DTO are dropped.
        BeanUtils.copyProperties(saleReconciliationConfirmation, reconciliationConfirmationDTO);
        return reconciliationConfirmationDTO;
    }

    /**
     * Mirrors the sale getter for the purchase entity, including the empty DTO returned when
     * nothing is found.
     */
    @Override
    public ReconciliationConfirmationDTO getPurchaseReconciliationConfirmationById(String id) {
        PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = purchaseReconciliationConfirmationService.getById(id);
        ReconciliationConfirmationDTO reconciliationConfirmationDTO = new ReconciliationConfirmationDTO();
        if (purchaseReconciliationConfirmation == null){
            return reconciliationConfirmationDTO;
        }
        BeanUtils.copyProperties(purchaseReconciliationConfirmation, reconciliationConfirmationDTO);
        return reconciliationConfirmationDTO;
    }

    @Override
    public void updatePurchaseConfirmationById(ReconciliationConfirmationDTO reconciliationConfirmationDTO) {
        // The whole DTO is converted to the purchase entity, and updateById then writes that
        // entity against the row whose id it carries.
        PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = SysUtil.copyProperties(reconciliationConfirmationDTO, PurchaseReconciliationConfirmation.class);
        purchaseReconciliationConfirmationService.updateById(purchaseReconciliationConfirmation);
    }

    /**
     * Unlike the purchase update, this writes exactly four columns, sign status, sign initiate,
     * prepared-by status and electronic sign status, on the sale confirmation whose id equals the
     * DTO's id. set writes null values too, so a null in any of those DTO fields clears that
     * column.
     */
    @Override
    public void updateSaleConfirmationByRelationId(ReconciliationConfirmationDTO reconciliationConfirmationDTO) {
        UpdateWrapper<SaleReconciliationConfirmation> updateWrapper = new UpdateWrapper<>();
        updateWrapper.lambda().set(SaleReconciliationConfirmation::getSignStatus, reconciliationConfirmationDTO.getSignStatus());
        updateWrapper.lambda().set(SaleReconciliationConfirmation::getSignInitiate, reconciliationConfirmationDTO.getSignInitiate());
        updateWrapper.lambda().set(SaleReconciliationConfirmation::getPreparedByStatus, reconciliationConfirmationDTO.getPreparedByStatus());
        updateWrapper.lambda().set(SaleReconciliationConfirmation::getElectronicSignStatus, reconciliationConfirmationDTO.getElectronicSignStatus());
        updateWrapper.lambda().eq(SaleReconciliationConfirmation::getId, reconciliationConfirmationDTO.getId());
        // Columns not named above are left as they are, and the boolean result is ignored, so a
        // missing row changes nothing and raises no error.
        saleReconciliationConfirmationService.update(updateWrapper);
    }
}
