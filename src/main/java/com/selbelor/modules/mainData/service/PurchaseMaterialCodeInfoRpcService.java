/*
 * Declares one batch lookup from a list of category codes to material code info records.
 */
package com.selbelor.modules.mainData.service;

import com.selbelor.modules.mainData.dto.PurchaseMaterialCodeInfoDTO;

import java.util.List;

public interface PurchaseMaterialCodeInfoRpcService {
    List<PurchaseMaterialCodeInfoDTO> selectMaterialCateListByCodeList(List<String> cateCodeList);
}
