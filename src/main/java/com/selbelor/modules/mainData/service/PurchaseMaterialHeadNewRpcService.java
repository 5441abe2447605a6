/*
 * Declares material master lookups: list queries by material numbers, names or both, BigDecimal
 * queries keyed by material, unit and specification, a single-record query by material and
 * factory, and one batch call taking a list.
 */
package com.selbelor.modules.mainData.service;

import com.selbelor.modules.extend.api.dto.PurchaseMaterialHeadApiExtendDTO;
import com.selbelor.modules.mainData.dto.PurchaseMaterialHeadInfoDTO;

import java.math.BigDecimal;
import java.util.List;

public interface PurchaseMaterialHeadNewRpcService {
    List<PurchaseMaterialHeadApiExtendDTO> listByMaterialNumber(List<String> materialNumberList);

    List<PurchaseMaterialHeadApiExtendDTO> listByMaterialName(List<String> materialNameList);

    List<PurchaseMaterialHeadApiExtendDTO> listByMaterials(List<String> materialNumberList, List<String> materialNameList);

    BigDecimal selectByMaterialUnit(String materialNumber, String unit, String productSpecification);

    /**
     * Adds a factory key to the query above; both return BigDecimal, so compare results with
     * compareTo rather than equals.
     */
    BigDecimal selectByMaterialFactoryUnit(String materialNumber, String factory, String unit, String productSpecification);

    PurchaseMaterialHeadInfoDTO selectByMaterialCodeAndFactory(String materialNumber, String factory);

    void sourcingTimesAddOne(List<String> allAddList);
}
