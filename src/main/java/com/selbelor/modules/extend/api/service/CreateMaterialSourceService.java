/*
 * Declares one call that takes a list of purchase material item DTOs and returns a String result
 * for the material source request.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseAvailablematerialsItemDTO;

import java.util.List;

public interface CreateMaterialSourceService {
    /**
     * 创建供应链整合请求
     * @param purchaseAvailablematerialsItemDTOList 采购物料梭子段
     * @return String
     */
    String createMaterialSource(List<PurchaseAvailablematerialsItemDTO> purchaseAvailablematerialsItemDTOList);
}
