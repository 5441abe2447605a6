/*
 * Declares a remote-call contract for updating the demand pool from one material head and its list
 * of material items.
 */
package com.selbelor.modules.extend.api.demand;

import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.extend.api.material.dto.PurchaseMaterialItemDTO;

import java.util.List;

public interface PurchaseDemandPoolRpcService {
    /**
     * Head and items are passed separately, and the method returns nothing, so callers get no
     * result back from the update.
     */
    void updateDemandPoolByMaterial(PurchaseMaterialHeadDTO head, List<PurchaseMaterialItemDTO> purchaseMaterialItemList);
}
