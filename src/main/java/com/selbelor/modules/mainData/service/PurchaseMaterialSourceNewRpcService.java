/*
 * Declares two list queries over material source records taking the same two codes; the second
 * also takes a sub-account argument.
 */
package com.selbelor.modules.mainData.service;

import com.selbelor.modules.mainData.dto.PurchaseMaterialSourceExtendDTO;

import java.util.List;

public interface PurchaseMaterialSourceNewRpcService {
    List<PurchaseMaterialSourceExtendDTO> selectList(String currencyCode, String currentCode);

    List<PurchaseMaterialSourceExtendDTO> selectListBysupplierCode(String currencyCode, String currentCode, String subAccount);
}
