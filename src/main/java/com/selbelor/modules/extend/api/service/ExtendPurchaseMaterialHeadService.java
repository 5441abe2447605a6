/*
 * Declares material head lookups: one by a single material ID, and one returning all heads for a
 * list of material numbers.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.ExtendPurchaseMaterialHeadDTO;

import java.util.List;

public interface ExtendPurchaseMaterialHeadService {
    ExtendPurchaseMaterialHeadDTO selectMaterialHeadByMaterialId(String materialId);
    List<ExtendPurchaseMaterialHeadDTO> selectMaterialHeadByMaterialNumber(List<String> materialNumber);
}
