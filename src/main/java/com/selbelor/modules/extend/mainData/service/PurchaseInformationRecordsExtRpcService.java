/*
 * Declares operations on purchase information record DTOs: pushDataToSap for an account, lookup by
 * source id, and creating price filter list entries.
 */
package com.selbelor.modules.extend.mainData.service;

import com.selbelor.modules.extend.mainData.dto.PurchaseInformationRecordsExtDTO;
import com.selbelor.modules.extend.mainData.dto.PurchasePriceFilterListExtDTO;

import java.util.List;

public interface PurchaseInformationRecordsExtRpcService {

    void pushDataToSap(List<PurchaseInformationRecordsExtDTO> purchaseInformationRecordsExtDTOS, String elsAccount);

    /**
     * Returns a list, so one sourceId can map to several records.
     */
    List<PurchaseInformationRecordsExtDTO> getPriceFormSourceId(String sourceId);

    void createPriceFilterList(List<PurchasePriceFilterListExtDTO> priceFilterListExtDTOS);
}
