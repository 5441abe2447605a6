package com.selbelor.modules.price.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.price.entity.SingleTimeInformationRecords;

import java.util.List;

/**
 * @Description: 采购信息记录
 */
public interface SingleTimeInformationRecordsService extends IService<SingleTimeInformationRecords> {
    /**
     * 新增
     *
     * @param purchaseInformationRecords
     */
    void add(SingleTimeInformationRecords purchaseInformationRecords);

    /**
     * 检查状态
     *
     * @param purchaseInformationRecords
     */
    void checkStatus(SingleTimeInformationRecords purchaseInformationRecords);

    /**
     * 编辑
     *
     * @param sapPurchaseInformationRecords
     */
    void edit(SingleTimeInformationRecords sapPurchaseInformationRecords);

    /**
     * 删除
     *
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    void deleteBatch(List<String> idList);

    /**
     * 作废
     *
     * @param id
     */
    void cancelPurchaseInformationRecords(String id);

    /**
     * 根据供应商编码获取价格记录
     *
     * @param supplierCode 供应商编码
     * @param factory      工厂代码
	 * @param materialNumber 物料编号
	 * @param purchaseType 采购类型
     * @return
     */
    List<SingleTimeInformationRecords> getEffectiveRecordListBySupplierCode(String supplierCode, String factory, String materialNumber, String purchaseType);
}
