/*
 * Contract to generate price data from material headers and to update sample headers found by
 * check number for a type.
 */
package com.selbelor.modules.extend.api.service.sample;

import com.selbelor.modules.extend.api.dto.mainData.PurchaseMaterialHeadDTOExtend;

import java.util.List;

/**
 * @Description: 样品头表
 */

public interface PurchaseSampleExtendHeadService {
    void generatePriceData(List<PurchaseMaterialHeadDTOExtend> purchaseMaterialHeads);

    void updatePurchaseSampleHeadByCheckNumber(List<String> collect, String type);
}
