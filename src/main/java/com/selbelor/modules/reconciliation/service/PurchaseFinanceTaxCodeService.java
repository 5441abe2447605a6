package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.reconciliation.entity.PurchaseFinanceTaxCode;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Service of PurchaseFinanceTaxCode
 */
public interface PurchaseFinanceTaxCodeService extends IService<PurchaseFinanceTaxCode> {

    /**
     * Adds a single tax code record.
     */
    void add(PurchaseFinanceTaxCode purchaseFinanceTaxCode);

    void edit(PurchaseFinanceTaxCode purchaseFinanceTaxCode);

    void delete(String id);

    /**
     * Deletes every record whose id is in idList.
     */
    void deleteBatch(List<String> idList);

    void savePurchaseFinanceTaxCodeBatch(List<PurchaseFinanceTaxCode> entityList);

    /**
     * Tax codes of the given purchase material codes, looked up for the sale side under
     * busAccount.
     */
    List<PurchaseFinanceTaxCode> listTaxCodeBySale(Set<String> purchaseMaterialCodeSet, String busAccount);

    List<PurchaseFinanceTaxCode> listFeeBySale(Set<String> goodsAndServicesNames, String busAccount, String category);

    /**
     * Returns a map built from the material heads and material numbers under busAccount.
     */
    Map<String, String> handleTaxCategoryCode(Map<String, PurchaseMaterialHeadDTO> materialHeadMap, List<String> materialNumbers, String busAccount);
}
