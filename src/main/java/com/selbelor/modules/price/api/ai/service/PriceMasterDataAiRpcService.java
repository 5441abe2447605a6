package com.selbelor.modules.price.api.ai.service;

import java.util.List;

/**
* @Description: 物料主数据新接口
 *
 */

public interface PriceMasterDataAiRpcService {

    /**
     * 报价接口
     * @param materialNumbers
     * @return
     */
    String materialPriceQuery(List<String> materialNumbers);

    /**
     * 获取物料报价信息
     * @param elsAccount
     * @param materialNumber
     * @param supplierCode
     * @param pageNo
     * @param pageSize
     */
    String materialPriceQuery(String elsAccount, String materialNumber, String supplierCode, Integer pageNo, Integer pageSize);
}
