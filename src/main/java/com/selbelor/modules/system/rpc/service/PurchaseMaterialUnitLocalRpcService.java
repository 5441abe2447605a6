package com.selbelor.modules.system.rpc.service;

import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;

import java.util.List;

/**
 * 物料的计量单位换算
 */
public interface PurchaseMaterialUnitLocalRpcService {

    /**
     * 按物料编码查询其计量单位
     */
    List<PurchaseMaterialUnitDTO> selectByMaterialNumber(String materialNumber);
}
