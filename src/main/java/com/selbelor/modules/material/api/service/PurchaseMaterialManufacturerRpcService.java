/*
 * Declares operations on purchase material manufacturer records carried as
 * PurchaseMaterialManufacturerDTO: create, edit, delete by id or id list, and queries by
 * manufacturer or material codes.
 */
package com.selbelor.modules.material.api.service;

import com.selbelor.modules.material.api.dto.PurchaseMaterialManufacturerDTO;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface PurchaseMaterialManufacturerRpcService {

    /**
     * 新增
     */
    void savePurchaseMaterialManufacturer(PurchaseMaterialManufacturerDTO purchaseMaterialManufacturerDTO);

    /**
     * 编辑
     */
    void updatePurchaseMaterialManufacturer(PurchaseMaterialManufacturerDTO purchaseMaterialManufacturerDTO);

    /**
     * 删除
     */
    void delPurchaseMaterialManufacturer(String id);

    /**
     * 批量删除
     */
    void delBatchPurchaseMaterialManufacturer(List<String> purchaseMaterialManufacturerIds);

    /**
     * 批量查询
     */
    List<PurchaseMaterialManufacturerDTO> getBatchByMaterialNumber(Set<String> mangfactureCodes);

    /**
     * 根据销售公司，制造商编码查询物料信息
     */
    List<PurchaseMaterialManufacturerDTO> listByManufacturersCodeBySale(String mangfactureCode);

    /**
     * Unlike getBatchByMaterialNumber, whose set is named mangfactureCodes and which returns DTOs,
     * this takes material numbers and yields a String-to-String map, not full records.
     */
    Map<String,String> getBatchByMaterialNumberNew(Set<String> materialNumbers);
}
