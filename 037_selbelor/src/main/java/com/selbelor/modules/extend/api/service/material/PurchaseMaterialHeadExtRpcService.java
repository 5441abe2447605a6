package com.selbelor.modules.extend.api.service.material;

import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;

public interface PurchaseMaterialHeadExtRpcService {

    /**
     * Looks a material up by number without filtering by the ELS account.
     */
    PurchaseMaterialHeadDTO selectWithoutElsAccountByMaterialNumber(String materialNumber);
}
