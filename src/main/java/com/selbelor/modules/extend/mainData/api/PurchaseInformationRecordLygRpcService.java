package com.selbelor.modules.extend.mainData.api;

import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;

import java.util.List;

/**
 * Purchase information record lookups keyed by inquiry source, inquiry items, material and
 * factory, plus batch update and id queries.
 */
public interface PurchaseInformationRecordLygRpcService {

    /**
     * 推送数据到ERP
     * @param inquiryId 询价单id
     */
    void pushDataToErp(String inquiryId);

    /**
     * 根据询价单Item主键查询引用结果
     * @param inquiryItemIds 询价单Item主键
     */
    List<PurchaseInformationRecordsDTO> getBySourceItemIds(List<String> inquiryItemIds);

    /**
     * 根据询价单id与物料编号/工厂查询引用结果
     * @param inquiryId 询价单id
     * @param materialNumber 物料编号
     * @param factory 工厂
     * @return
     */
    List<PurchaseInformationRecordsDTO> getBySourceIdAndMaterial(String inquiryId, String materialNumber, String factory);

    /**
     * 根据询价单id与物料编号/型号/库存地点查询引用结果
     * @param inquiryId 询价单id
     * @param materialNumber 物料编号
     * @param model 型号
     * @param inventoryLocation 库存地点
     * @return
     */
    List<PurchaseInformationRecordsDTO> getBySourceIdAndMaterialModelSpace(String inquiryId, String materialNumber, String model, String inventoryLocation);

    /**
     * 根据物料编号、工厂查询采购信息记录
     *
     * @param materialNumber,factory 物料编号,工厂
     * @return 采购信息记录
     */
    List<PurchaseInformationRecordsDTO> selectByMaterialNumberAndFactory(String materialNumber, String factory);

    /**
     * 批量修改数据
     * @param informationRecordsList
     */
    void updateList(List<PurchaseInformationRecordsDTO> informationRecordsList);

    /**
     * 批量查询数据
     * @param ids
     * @return
     */
    List<PurchaseInformationRecordsDTO> listByIdList(List<String> ids);

}
