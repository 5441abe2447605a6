package com.selbelor.modules.demand.rpc;

import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;

import java.util.List;

/**
 * @Description: 物料分类RPC服务接口
 */
public interface PurchaseMaterialCateRpcService {

    /**
     * 通过物料分类Code获得父级对象
     *
     * @param lists
     * @return
     */
    List<PurchaseMaterialCodeDTO> selectMaterialCateListByCodeList(List<String> lists);

}
