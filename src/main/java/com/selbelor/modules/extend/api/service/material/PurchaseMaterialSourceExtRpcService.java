/*
 * Declares a single lookup of one material source item by factory code, supplier code and material
 * number.
 */
package com.selbelor.modules.extend.api.service.material;

import com.selbelor.modules.extend.api.dto.material.PurchaseMaterialSourceItemExtDTO;

public interface PurchaseMaterialSourceExtRpcService {
    PurchaseMaterialSourceItemExtDTO getMaterialSourceItem(String factoryCode, String supplierCode, String materialNumber);
}
