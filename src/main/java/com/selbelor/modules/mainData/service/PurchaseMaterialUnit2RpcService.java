/*
 * Declares a batch lookup taking material codes and returning unit records grouped in a map keyed
 * by string.
 */
package com.selbelor.modules.mainData.service;

import com.selbelor.modules.mainData.dto.PurchaseMaterialUnit2DTO;

import java.util.List;
import java.util.Map;

public interface PurchaseMaterialUnit2RpcService {
    public Map<String, List<PurchaseMaterialUnit2DTO>> getPurchaseMaterialUnitList(List<String> materialCodeList);
}
