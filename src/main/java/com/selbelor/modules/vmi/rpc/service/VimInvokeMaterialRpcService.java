/*
 * Contract for fetching purchase material header records for a list of material numbers.
 */
package com.selbelor.modules.vmi.rpc.service;

import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;

import java.util.List;

public interface VimInvokeMaterialRpcService {
	
    /**
     * 根据物料编号查询物料信息
     * @param materialNumberList
     * @return
     */
    List<PurchaseMaterialHeadDTO> list(List<String> materialNumberList);

}
