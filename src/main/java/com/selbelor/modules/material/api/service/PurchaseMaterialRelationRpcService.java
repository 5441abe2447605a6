package com.selbelor.modules.material.api.service;

import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;

import java.util.List;
import java.util.Map;

/**
 * 物料与供应商物料的对照关系
 */
public interface PurchaseMaterialRelationRpcService {

    /**
     * 批量获取物料对照关系
     *
     * @param materialNumberList 物料编码
     * @param toElsAccountList   供应商账号
     * @return 对照关系
     */
    Map<String, PurchaseMaterialRelationDTO> findByMaterialAndAccount(List<String> materialNumberList, List<String> toElsAccountList);

    /**
     * 获取一个物料与一个供应商的对照关系
     *
     * @param materialNumber 物料编码
     * @param toElsAccount   供应商账号
     * @return 对照关系
     */
    PurchaseMaterialRelationDTO findByMaterialAndAccount(String materialNumber, String toElsAccount);

    /**
     * 获取物料的计量单位
     *
     * @param number 物料编码
     * @return 计量单位
     */
    List<PurchaseMaterialUnitDTO> selectByMaterialNumber(String number);
}
