/*
 * Declares a single batch save taking a list of fixed-info transfer objects.
 */
package com.selbelor.modules.mainData.service;

import com.selbelor.modules.mainData.dto.PurchaseFixedInfoDTO;

import java.util.List;

public interface PurchaseFixedInfoRpcService {
    public void saveBatch(List<PurchaseFixedInfoDTO> list);
}
