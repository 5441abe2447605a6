/*
 * Declares lookups of purchase information records, either by account list plus material list or
 * by goods ids.
 */
package com.selbelor.modules.extend.api.service.materialExtend;

import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;

import java.util.List;

public interface PurchaseInformationRecordsRpcService {


    /**
     * 根据物料号集合去查询物料数据
     * @param elsAccount
     * @param list
     * @return
     */
    List<PurchaseInformationRecordsDTO> selectByToElsAccountAndMaterial(List<String> elsAccount, List<String> list);

    /**
     * Takes goods ids as Integer, unlike the String id lists elsewhere.
     */
    List<PurchaseInformationRecordsDTO> selectByGoodsid(List<Integer> goodsIds);

}
