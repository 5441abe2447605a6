package com.selbelor.modules.material.api.service;

import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialItemDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;

import java.util.Collection;
import java.util.List;

/**
 * @description: 物料主数据
 */
public interface PurchaseMaterialHeadRpcService {

    /**
     * 获取可检验并且启用的列表
     * @param numberList
     * @return
     */
    List<PurchaseMaterialHeadDTO> selectCheckQuantityMaterialByNumbers(List<String> numberList);

    /**
     * 更新
     * @param dto
     */
    void updateById(PurchaseMaterialHeadDTO dto);


    /**
     * 查询物料
     * @param materialNumberList
     * @return
     */
    List<PurchaseMaterialHeadDTO> listByMaterialNumbers(List<String> materialNumberList);

    /**
     * 新增
     * @param headDTO
     * @param itemDTOList
     * @param unitDTOList
     */
    void saveMain(PurchaseMaterialHeadDTO headDTO, List<PurchaseMaterialItemDTO> itemDTOList, List<PurchaseMaterialUnitDTO> unitDTOList);

    /**
     * 根据物料编码查询物料主数据
     * @param materialNumber
     * @return
     */
    PurchaseMaterialHeadDTO getMaterialHeadByNumber(String materialNumber);

    /**
     * 根据物料和相关工厂查询物料数据
     * @param factoryId
     * @param elsAccount
     * @return
     */
    List<PurchaseMaterialItemDTO> selectByMainIdAndFactory(String factoryId, String elsAccount);

    /**
     * 根据物料id获取物料单位信息
     * @param mainId
     * @return
     */
    List<PurchaseMaterialUnitDTO> selectByMain(String mainId);

    /**
     * 根据物料编码获取物料单位信息
     * @param materialNumber
     * @return
     */
    List<PurchaseMaterialUnitDTO> selectByMaterialNumber(String materialNumber);

    /**
     * 更新物料数据
     * @param headDTO
     * @param attachments
     */
    void update(PurchaseMaterialHeadDTO headDTO, List<String> attachments);

    /** 通过主数据idList 查询物料单位列表 */
    List<PurchaseMaterialUnitDTO> selectUnitByMaterialIds(List<String> materialIds);

    /**
     * Accepts any Collection of material ids, unlike the List-based lookups here, so a Set can be
     * passed as is. The result is one head DTO per material found, and its order is not tied to
     * the input order, so callers should match results by id rather than by position.
     */
    List<PurchaseMaterialHeadDTO> listByMaterialIds(Collection<String> materialIds);

    /** 通过主数据Id list获取物料工厂数据list */
    List<PurchaseMaterialItemDTO> selectByMainIds(List<String> ids);

    /** 根据物料分类查询物料主数据 */
    List<PurchaseMaterialHeadDTO> listByCatalog(String catalog);

    /** 查询有效物料列表 */
    List<PurchaseMaterialHeadDTO> listAll();

    /** 根据物料编码 销售类型查询SRM是否存在该物料 */
    List<PurchaseMaterialHeadDTO> listByNumbersBySale(List<String> numberList, String saleType);

    /** ERP工厂 */
    List<PurchaseMaterialItemDTO> selectItemByMaterialNumberList(Collection<String> materialNumberList);
}
