/*
 * Declares a remote service contract for reading purchase material head records, returning either
 * every material or only those whose material numbers appear in the given list.
 */
package com.selbelor.modules.extend.material.service;

import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;

import java.util.List;

public interface InvokeEcnToMaterialRpcService {

    /**
     * 获取所有物料
     * @return
     */
    public List<PurchaseMaterialHeadDTO> getAllMaterial();

    /**
     * 根据物料编码条件筛选
     * @param materialNumbers
     * @return
     */
    public List<PurchaseMaterialHeadDTO> queryByMaterialNumbers(List<String> materialNumbers);
}
