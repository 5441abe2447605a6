package com.selbelor.modules.supplier.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierMasterFrozen;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.supplier.vo.SupplierMasterFrozenVO;

import java.util.List;

/**
 * Service for freeze records on supplier master data. A freeze is either by state type, matched on
 * accounts and frozenType, or by source evidence, matched on a head id.
 */
public interface SupplierMasterFrozenService extends IService<SupplierMasterFrozen> {
    /**
     * 判断是否已经存在对应的frozen类型的数据
     * @param masterDataIds
     * @param elsAccount
     * @param toElsAccount
     * @param frozenType
     * @return com.selbelor.modules.supplier.entity.SupplierMasterFrozen
     */
    SupplierMasterFrozen isExistFrozenStateData(List<String> masterDataIds, String elsAccount, String toElsAccount, String frozenType);

    /**
     * 判断是否已通过该证据冻结过供应商主数据字段
     * @param supplierMasterFrozenVO
     * @return com.selbelor.modules.supplier.entity.SupplierMasterFrozen
     */
    SupplierMasterFrozen isExistFrozenSource (SupplierMasterFrozenVO supplierMasterFrozenVO);

    /**
     * 根据头部id及有效性标识获取冻结明细
     * @param headId
     * @param isInvalid
     * @return java.util.List<com.selbelor.modules.supplier.entity.SupplierMasterFrozen>
     */
    List<SupplierMasterFrozen> getDataListByHeadidAndIsInvalid (String headId, String isInvalid);


    /**
     * 获取冻结的masterDataId集合：如果为状态类型
     * @param elsAccount
     * @param toElsAccount
     * @param frozenType
     * @return java.util.List<java.lang.String>
     */
    List<String> getFrozenMasterDadaIdList(String elsAccount, String toElsAccount, String frozenType);

    /**
     * 根据头部id获取masterDataId集合：如果为证据类型
     * @param headId
     * @return java.util.List<java.lang.String>
     */
    List<String> getFrozenMasterDadaIdListToSource(String headId);

    /**
     * 根据masterId生成在freeze要保存的数据
     * @param supplierMasterData
     * @param supplierMasterDataVO
     * @return java.util.List<com.selbelor.modules.supplier.entity.SupplierMasterFrozen>
     */
    List<SupplierMasterFrozen> saveMainByMasterId(SupplierMasterData supplierMasterData, SupplierMasterDataVO supplierMasterDataVO);

    /**
     * 添加
     * @param supplierMasterFrozen
     */
    void saveSupplierMasterFrozen(SupplierMasterFrozen supplierMasterFrozen);

    /**
     * 修改
     * @param supplierMasterFrozen
     */
    void updateSupplierMasterFrozen(SupplierMasterFrozen supplierMasterFrozen);

    /**
     * 删除
     * @param id
     * @return void
     */
    void delSupplierMasterFrozen(String id);

    /**
     * 批量删除
     * @param idList
     * @return void
     */
    void delBatchSupplierMasterFrozen(List<String> idList);
}
