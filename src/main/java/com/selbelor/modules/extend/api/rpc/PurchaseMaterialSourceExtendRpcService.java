/*
 * Declares a batch lookup that takes a list of material numbers and returns the material module's
 * source DTOs.
 */
package com.selbelor.modules.extend.api.rpc;

import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;

import java.util.List;

public interface PurchaseMaterialSourceExtendRpcService {

    /**
     * 根据物料编号 查询
     * @param materialCodeList
     * @return
     */
    List<PurchaseMaterialSourceDTO> listByMaterialNumbers(List<String> materialCodeList);
}
