/*
 * Declares a remote lookup that takes a batch of material codes and returns the BOM line records
 * found for them.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseBomItemInfoDTO;

import java.util.List;

public interface DealMainDataItemModelRpcService {


    /**
     * 根据物料编码查询BOM行信息
     *
     * @param materialCodeList
     * @return
     */
    List<PurchaseBomItemInfoDTO> getBomItemListByMaterialNumber(List<String> materialCodeList);

}
