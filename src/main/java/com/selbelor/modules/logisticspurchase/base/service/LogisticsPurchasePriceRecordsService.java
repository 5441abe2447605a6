/*
 * Declares the logistics purchase price record service, built on BaseOpenService rather than
 * IService. Records are saved and updated together with a list of purchase attachments, and only
 * those two calls declare ELSBootException. The other calls freeze, thaw, cancel, delete, price
 * and check records, and list suppliers from information records for an account, material and
 * plant.
 */
package com.selbelor.modules.logisticspurchase.base.service;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.BaseOpenService;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.logisticspurchase.base.entity.LogisticsPurchasePriceRecords;

import java.util.List;

/**
 * @Description: 物流采购价格记录
 */
public interface LogisticsPurchasePriceRecordsService extends BaseOpenService<LogisticsPurchasePriceRecords> {
    /**
     * 创建物流价格记录
     *
     * @param logisticsPurchasePriceRecords,attachmentList
     */
    void saveLogisticsPurchasePriceRecords(LogisticsPurchasePriceRecords logisticsPurchasePriceRecords, List<PurchaseAttachmentDTO> attachmentList) throws ELSBootException;

    /**
     * 编辑物流的价格记录
     *
     * @param logisticsPurchasePriceRecords ,attachmentList
     */
    void updateLogisticsPurchasePriceRecords(LogisticsPurchasePriceRecords logisticsPurchasePriceRecords, List<PurchaseAttachmentDTO> attachmentList) throws ELSBootException;

    /**
     * 冻结(或半冻结)当前物流采购价格记录
     *
     * @param id
     */
    void frozenLogisticsPurchasePriceRecords(String id);

    /**
     * 解冻当前物流的价格记录
     *
     * @param id
     */
    void thawLogisticsPurchasePriceRecords(String id);

    /**
     * 作废物流的价格记录
     *
     * @param id
     */
    void cancelLogisticsPurchasePriceRecords(String id);

    /**
     * 作废物流价格记录
     */
    void cancelBySourceNumber(String pNumber, String ppNumber, List<String> enquiryItemIdList);

    /**
     * 删除物流价格记录
     *
     * @param id
     */
    void delLogisticsPurchasePriceRecords(String id);

    /**
     * 批量删除物流价格记录
     *
     * @param idList
     */
    void delBatchLogisticsPurchasePriceRecords(List<String> idList);

    void calculatePrice(LogisticsPurchasePriceRecords logisticsPurchasePriceRecords);

    void checkStatus(LogisticsPurchasePriceRecords logisticsPurchasePriceRecords);

    /**
     * Uses the same account, material and plant key as the route-differentiation supplier list,
     * but returns DictDTO entries instead of LineSupplierListVO.
     */
    List<DictDTO> getInformationRecordsSupplierList(String elsAccount, String materialNumber, String plantCode);
}
