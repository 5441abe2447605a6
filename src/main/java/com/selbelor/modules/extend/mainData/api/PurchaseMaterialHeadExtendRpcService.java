/*
 * Declares material header queries by material number combined with one factory, a factory list or
 * an extra fbk2 value, plus queries by a batch of filled-in DTOs or by a list of material numbers.
 */
package com.selbelor.modules.extend.mainData.api;

import com.selbelor.modules.extend.mainData.dto.PurchaseMaterialHeadExtendRpcDTO;

import java.util.List;

public interface PurchaseMaterialHeadExtendRpcService {

    PurchaseMaterialHeadExtendRpcDTO selectByMaterialNumberAndFactory(String materialNumber, String factory);

    PurchaseMaterialHeadExtendRpcDTO selectByMaterialByFbk2(String materialNumber, String factory, String fbk2);

    /**
     * Checks one material number against many factories, so results come back as a list rather
     * than as one record.
     */
    List<PurchaseMaterialHeadExtendRpcDTO> selectByMaterialNumberAndFactoryList(String materialNumber, List<String> factoryCodeList);

    /**
     * 批量查询物料
     * @param materialHeadList
     * @return
     */
    List<PurchaseMaterialHeadExtendRpcDTO> selectBatchByCondiytion(List<PurchaseMaterialHeadExtendRpcDTO> materialHeadList);


    List<PurchaseMaterialHeadExtendRpcDTO> selectListByMaterialNumber(List<String> materialNumberList);
}
