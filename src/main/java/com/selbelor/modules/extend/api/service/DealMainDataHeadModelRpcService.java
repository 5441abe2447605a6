/*
 * Declares a remote lookup that takes a batch of material codes and returns the BOM header records
 * found for them.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseBomHeadInfoDTO;

import java.util.List;

public interface DealMainDataHeadModelRpcService {


    /**
     * 根据物料编码查询BOM头信息
     *
     * @param materialCodeList
     * @return
     */
    List<PurchaseBomHeadInfoDTO> getBomHeadListByMaterialNumber(List<String> materialCodeList);

}
