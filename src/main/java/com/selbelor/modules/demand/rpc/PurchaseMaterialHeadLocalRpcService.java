/*
 * Declares the material master data calls the demand module makes. Material heads can be read by
 * number or by a list of numbers, their factory items and units by head id or material number, and
 * heads written alone or together with their item and unit lists.
 */
package com.selbelor.modules.demand.rpc;

import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialItemDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;

import java.util.List;

/**
 * @Description: 物料主数据查询事务接口
 */
public interface PurchaseMaterialHeadLocalRpcService {
    /**
     * 根据物料编码，查询启动库存管理的物料
     * @param elsAccount
     * @param list
     * @return
     */
    List<PurchaseMaterialHeadDTO> selectCheckQuantityMaterialByNumbers(String elsAccount,List<String> list);

    /**
     * Writes back one head DTO only; unlike saveMain, no item or unit lists are passed.
     */
    void updateById(PurchaseMaterialHeadDTO head);

    /**
     * Looks up heads for several material numbers in one call, with no account argument, unlike
     * selectCheckQuantityMaterialByNumbers.
     */
    List<PurchaseMaterialHeadDTO> listByMaterialNumbers(List<String> materialNumbers);

    /**
     * Saves a head together with its item and unit lists in a single call.
     */
    void saveMain(PurchaseMaterialHeadDTO head, List<PurchaseMaterialItemDTO> itemList, List<PurchaseMaterialUnitDTO> unitList);

    /**
     * Single-head lookup by material number, again without an account argument.
     */
    PurchaseMaterialHeadDTO getMaterialHeadByNumber(String materialNumber);

    /**
     * Item lines of one head id narrowed to one factory; selectByMainIds gives the items of
     * several ids with no factory filter.
     */
    List<PurchaseMaterialItemDTO> selectByMainIdAndFactory(String mainId, String factory);

    /**
     * 更新物料单据
     * @param head
     * @param unitList
     */
    void update(PurchaseMaterialHeadDTO head, List<String> unitList);

    /**
     * 根据物料sysid，查询物料下所有计量单位
     * @param mainId
     * @return
     */
    List<PurchaseMaterialUnitDTO> selectByMain(String mainId);

    /**
     * 物料编码查询有效的物料单位信息
     * @param materialNumber
     * @return
     */
    List<PurchaseMaterialUnitDTO> selectByMaterialNumber(String materialNumber);

    /**
     * 批量获取物料多单位信息
     * @param ids
     * @return
     */
    List<PurchaseMaterialUnitDTO> listUnitByMaterialIds(List<String> ids);
    /**
     * 根据物料sysid查询物料工厂数据
     * @param ids
     * @return
     */
    List<PurchaseMaterialItemDTO> selectByMainIds(List<String> ids);
}
