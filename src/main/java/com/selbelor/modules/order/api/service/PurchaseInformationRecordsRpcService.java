/*
 * Declares one query that returns a list of information-record DTOs.
 */
package com.selbelor.modules.order.api.service;

import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;

import java.util.List;

public interface PurchaseInformationRecordsRpcService {

    /**
     * Takes four string criteria (account, factory id, type and material id) and returns a List of
     * DTOs.
     */
    List<PurchaseInformationRecordsDTO> selectListByOrderUpdate(String elsAccount, String factoryId, String type,
                                                          String materialId);
}
