/*
 * Service for purchase-side clarifications of a sourcing document, on top of the MyBatis-Plus
 * CRUD. Save, update and publish take the clarification together with its attachment list.
 * Deletion works by id or by a list of ids, and getDataById returns the data as JSON.
 */
package com.selbelor.modules.bidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.bidding.entity.PurchaseClarificationInfo;
import java.util.List;

/**
 * Service of PurchaseClarificationInfo.
 */
public interface PurchaseClarificationInfoService extends IService<PurchaseClarificationInfo> {

    void savePurchaseClarificationInfo(PurchaseClarificationInfo purchaseClarificationInfo, List<PurchaseAttachmentDTO> attachments);

    void updatePurchaseClarificationInfo(PurchaseClarificationInfo purchaseClarificationInfo, List<PurchaseAttachmentDTO> attachments);

    void delPurchaseClarificationInfo(String id);

    void delBatchPurchaseClarificationInfo(List<String> idList);

    /**
     * Same arguments as save and update, so publishing receives the full clarification and
     * attachments.
     */
    void publish(PurchaseClarificationInfo purchaseClarificationInfo, List<PurchaseAttachmentDTO> attachments);

    /**
     * Works from four plain strings, without a clarification entity; the supplier is identified by
     * its account and name.
     */
    void addClarificationInfoForSupplier(String businessType, String businessNumber, String toElsAccount, String supplierName);

    JSONObject getDataById(String id);
}
