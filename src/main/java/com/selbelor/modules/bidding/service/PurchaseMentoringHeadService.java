/*
 * Service for purchase-side mentoring heads with their item lines and attachments, on top of the
 * MyBatis-Plus CRUD. Save and update take the head, its items and attachments. Publish
 * additionally takes one single item next to the list.
 */
package com.selbelor.modules.bidding.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.bidding.entity.PurchaseMentoringHead;
import com.selbelor.modules.bidding.entity.PurchaseMentoringItem;
import java.util.List;

/**
 * Service of PurchaseMentoringHead.
 */
public interface PurchaseMentoringHeadService extends IService<PurchaseMentoringHead> {

    void saveMain(PurchaseMentoringHead purchaseMentoringHead, List<PurchaseMentoringItem> purchaseMentoringItemList, List<PurchaseAttachmentDTO> attachments);

    void updateMain(PurchaseMentoringHead purchaseMentoringHead, List<PurchaseMentoringItem> purchaseMentoringItemList, List<PurchaseAttachmentDTO> attachments);

    /**
     * Beyond the lists passed to save and update, publish receives one extra PurchaseMentoringItem
     * as a separate argument.
     */
    void publish(PurchaseMentoringHead purchaseMentoringHead, List<PurchaseMentoringItem> purchaseMentoringItemList, List<PurchaseAttachmentDTO> attachments, PurchaseMentoringItem purchaseMentoringItem);

    /**
     * Takes plain strings only, with the same shape as the clarification service's
     * addClarificationInfoForSupplier.
     */
    void addMentoringInfoForSupplier(String businessType, String businessNumber, String toElsAccount, String supplierName);

    JSONObject getDataById(String id);
}
