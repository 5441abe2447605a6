/*
 * Contract for price-adjustment request documents. A head with its item lines and attachments can
 * be saved, updated, confirmed, checked for duplicate prices, turned into price-adjustment
 * documents for a whole head or a single item, cancelled, deleted and read back.
 */
package com.selbelor.modules.price.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestHead;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestItem;
import com.selbelor.modules.price.vo.PurchaseInformationRecordsRequestHeadVO;

import java.util.List;

public interface PurchaseInformationRecordsRequestHeadService extends BaseService<PurchaseInformationRecordsRequestHead> {
    /**
     * The head, its items and its attachments are passed together, and failures are declared as
     * ELSBootException.
     */
    void saveMain(PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead, List<PurchaseInformationRecordsRequestItem> purchaseInformationRecordsRequestItemList, List<PurchaseAttachmentDTO> attachmentList) throws ELSBootException;

    void updateMain(PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead,
                    List<PurchaseInformationRecordsRequestItem> purchaseInformationRecordsRequestItemList, List<PurchaseAttachmentDTO> attachmentList) throws ELSBootException;

    void delMain(String id);

    /**
     * Batch form of delMain, taking a list of head ids.
     */
    void delBatchMain(List<String> idList);

    /**
     * 确认
     */
    void publish(PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead, List<PurchaseInformationRecordsRequestItem> purchaseInformationRecordsRequestItemList, List<PurchaseAttachmentDTO> attachmentList) throws ELSBootException;

    /**
     * 发起调价-生成调价单据
     */
    void createPriceByHead(String informationRecordsRequestId) throws ELSBootException;

    /**
     * Single-line counterpart of createPriceByHead; it takes an item id and declares no checked
     * exception.
     */
    void createPriceByItem(String informationRecordsRequestItemId);

    /**
     * 重复校验
     */
    List<PurchaseInformationRecords> checkPrice(PurchaseInformationRecordsRequestHead head, List<PurchaseInformationRecordsRequestItem> itemList, boolean isFromUserClick) throws ELSBootException;

    /**
     * 取消调价功能
     */
    void cancel(String informationRecordsRequestId);

    /**
     * Looks up by head id and returns a fastjson object, whereas queryById returns the typed view
     * object.
     */
    JSONObject getInformationRecordsRequestDataById(String headId);

    /**
     * 根据id查询
     * @param headId
     * @return
     */
    PurchaseInformationRecordsRequestHeadVO queryById(String headId);
}
