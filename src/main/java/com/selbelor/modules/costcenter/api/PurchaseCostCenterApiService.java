/*
 * Declares the purchase cost center contract: create, update and delete cost centers, then query
 * them by cost center code, by purchasing company, or by both lists together.
 */
package com.selbelor.modules.costcenter.api;

import com.selbelor.modules.costcenter.dto.CostCenterCompanyDTO;
import com.selbelor.modules.costcenter.dto.PurchaseCostCenterDTO;

import java.util.List;

public interface PurchaseCostCenterApiService {

    void savePurchaseCostCenter(PurchaseCostCenterDTO purchaseCostCenterDTO);

    void updatePurchaseCostCenter(PurchaseCostCenterDTO purchaseCostCenterDTO);

    void delPurchaseCostCenter(String purchaseCostCenterDTO);

    void delBatchPurchaseCostCenter(List<String > purchaseCostCenterDTOs);

    /**
     * Returns company and cost center code pairs for the given cost center codes, one
     * CostCenterCompanyDTO per pair.
     */
    List<CostCenterCompanyDTO> getCompanyByCostCenterCode(List<String> costCenterCode);

    List<PurchaseCostCenterDTO> listCostCenterByCompanyAndCode(List<String> companys);

    List<PurchaseCostCenterDTO> listByCodes(List<String> costCenterCodes, List<String> purchaseCompanyCodes);
}
