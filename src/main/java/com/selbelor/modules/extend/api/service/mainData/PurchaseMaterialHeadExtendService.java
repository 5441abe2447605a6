/*
 * Contract for extended material master headers: save one header, or list headers by material
 * numbers, with a separate ZK lookup.
 */
package com.selbelor.modules.extend.api.service.mainData;

import com.selbelor.modules.extend.api.dto.mainData.PurchaseMaterialHeadDTOExtend;

import java.util.List;

public interface PurchaseMaterialHeadExtendService {
    void saveMain(PurchaseMaterialHeadDTOExtend purchaseMaterialHeadDTOExtend);

    List<PurchaseMaterialHeadDTOExtend> listByMaterialNumbers(List<String> materialNumbers);

    List<PurchaseMaterialHeadDTOExtend> listByMaterialNumberForZK(List<String> materialNumbers);
}
