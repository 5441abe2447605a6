/*
 * Declares the calls the sample module makes into the main data module. Organizations are looked
 * up by id, or filtered by id, account and category code. Material relations are fetched in one
 * batch for a set of material numbers and supplier accounts and come back as a map. Material units
 * and the material head are each looked up by a single material number.
 */
package com.selbelor.modules.sample.rpc.service;

import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;

import java.util.List;
import java.util.Map;

/**
 * 样品，与主数据模块的rpc互调接口
 */
public interface SampleInvokeMainDataRpcService {
    /**
     * 根据单位id查询单位信息
     */
    PurchaseOrganizationInfoDTO selectById(String id);


    /**
     * 根据单位id、账户、组织类别编码查询企业采购组织信息
     */
    List<PurchaseOrganizationInfoDTO> listByIdAndCateCode(String id, String elsAccount, String orgCategoryCode);

    /**
     * 供方账号和物料信息批量查询物料对应关系信息
     *
     * @param materialNumberList 物料编码
     * @param toElsAccountList 供方账号
     */
    Map<String,PurchaseMaterialRelationDTO> findByMaterialAndAccount(List<String> materialNumberList, List<String> toElsAccountList);

    /**
     * 根据物料编码查询物料单位信息
     */
    List<PurchaseMaterialUnitDTO> selectByMaterialNumber(String number);

    /**
     * Returns the head record for one material number; the implementation resolves a different
     * remote service here than the one used for units and relations.
     */
    PurchaseMaterialHeadDTO getMaterialHeadByNumber(String materialNumber);
}
