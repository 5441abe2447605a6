/*
 * Declares delivery item lookups by ERP delivery number: a batch list over many codes, and a
 * single item fetched by a head number plus a delivery number.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseDeliveryItemExtendDTO;

import java.util.List;

public interface PurchaseDeliveryExtendRpcService {
    List<PurchaseDeliveryItemExtendDTO> listItemByERPDeliveryNumber(List<String> erpBillCodes);

    PurchaseDeliveryItemExtendDTO getDeliveryItemByERP(String headERPDeliveryNumber, String erpDeliveryNumber);
}
