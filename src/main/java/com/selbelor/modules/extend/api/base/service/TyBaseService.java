/*
 * Collects cross-module lookups used by the extend module. These cover voucher items, material
 * sources, dictionaries, order items, organization info, raw-milk origins and vendor code mapping.
 * It also includes a few write operations: cutting off price-source dates, updating voucher items,
 * cancelling sources and deleting attachments in batches.
 */
package com.selbelor.modules.extend.api.base.service;

import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.extend.api.order.dto.OriginRawMilkVO;
import com.selbelor.modules.extend.api.vo.PurchaseMaterialSourceVO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface TyBaseService {

    /**
     * Narrows the results by company, organization and a list of material codes.
     */
    List<PurchaseVoucherItemDTO> getPurchaseVoucherItem(String companyCode, String organizationCode, List<String> materialCodeList);

    /**
     * 获取物料货源
     */
    List<PurchaseMaterialSourceVO> getMaterialSource(List<String> materialCodes, boolean valueOf);

    /**
     * Returns the dictionary as a map from string to string for the given code.
     */
    Map<String, String> getDict(String dictCode);

    List<PurchaseOrderItemDTO> getOrderItem(String elsAccount, String schemaCode);

    void cutOffPriceSourceDate(String elsAccount, String supCode);

    void updatePurchaseVoucherItem(String schemaCode, String elsAccount, boolean b);

    /**
     * Takes a string id and returns a string id.
     */
    String generateId(String id);

    void cancelMaterialSourceOrPrice(String reqNo);

    List<PurchaseOrganizationInfoDTO> getOrgInfo(List<String> orgCode, List<String> companyCode);

    /**
     * Takes two parallel id lists: attachment ids and contract ids.
     */
    void deleteAttachmentBatch(List<String> contractAttachmentIds, List<String> contractIds);

    List<OriginRawMilkVO> getOriginRawMilk();

    /**
     * Takes three sets of codes and names plus a Boolean flag, and returns a string-to-string map.
     */
    Map<String, String> getOldOrNewCode(Set<String> vendorCodes, Set<String> vendorName, Set<String> tenantNames, Boolean aBoolean);

}
