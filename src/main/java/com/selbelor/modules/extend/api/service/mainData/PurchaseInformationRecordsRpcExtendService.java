/*
 * Contract for purchase information records: lookup of effective prices, several parameter-based
 * queries and creation of material sources.
 */
package com.selbelor.modules.extend.api.service.mainData;

import com.selbelor.modules.extend.api.dto.PurchaseInformationRecordsExtendDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;

import java.util.Date;
import java.util.List;

public interface PurchaseInformationRecordsRpcExtendService {
    /**
     * Returns the records in effect for one material, filtered by organization, plant, station,
     * supplier and price type.
     */
    List<PurchaseInformationRecordsDTO> getEffectiveRecordList(
            String materialNumber,
            String purOrganizationCode,
            String plantCode,
            String stationCode,
            String supplierCode,
            String priceType);

    void createMaterialSource(List<PurchaseInformationRecordsDTO> informationRecordsList);

    List<PurchaseInformationRecordsDTO> listPriceByParam(List<String> list);

    List<PurchaseInformationRecordsDTO> getEffectiveRecordExtendList(String materialNumber, String purchasingOrg, String supplierCode, String factory, String purchaseGroup, String infoType);

    /**
     * Filters by a material code list, a startDate to endDate range, and several status fields.
     */
    List<PurchaseInformationRecordsDTO> selectList(List<String> materialCodeList, String sku, String supplyArea, Date startDate, Date endDate, String status, String audit, String type, String businessId, String receiveDeliveryTimes);
    /**
     * Takes the same kind of input as listPriceByParam but returns the extended DTO type.
     */
    List<PurchaseInformationRecordsExtendDTO> listPriceByParam2(List<String> list);
}
