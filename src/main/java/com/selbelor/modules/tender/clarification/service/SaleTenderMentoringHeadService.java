/*
 * Declares the sale-side tender mentoring service for a head with item and attachment children.
 * saveMain and updateMain write the head together with its items and sale attachments, while
 * publish, close and the delete methods act by id. purchaseReply takes a purchase-side head, one
 * item and purchase attachments, saleReply takes a sale item VO and returns the item, and
 * queryById returns an assembled VO.
 */
package com.selbelor.modules.tender.clarification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderMentoringHead;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderMentoringItem;
import com.selbelor.modules.tender.clarification.entity.SaleTenderMentoringHead;
import com.selbelor.modules.tender.clarification.entity.SaleTenderMentoringItem;
import com.selbelor.modules.tender.clarification.vo.SaleTenderMentoringHeadVO;
import com.selbelor.modules.tender.clarification.vo.SaleTenderMentoringItemVO;
import java.util.List;

public interface SaleTenderMentoringHeadService extends IService<SaleTenderMentoringHead> {
    void saveMain(SaleTenderMentoringHead saleTenderMentoringHead, List<SaleTenderMentoringItem> saleTenderMentoringItemList, List<SaleAttachmentDTO> attachmentList);

    void updateMain(SaleTenderMentoringHead saleTenderMentoringHead, List<SaleTenderMentoringItem> saleTenderMentoringItemList, List<SaleAttachmentDTO> attachmentList);

    void deleteMain(String id);

    void deleteBatchMain(List<String> idList);

    void publish(String id);

    /**
     * This is the only method here that takes purchase-side entities and purchase attachments
     * instead of sale-typed arguments.
     */
    void purchaseReply(PurchaseTenderMentoringHead purchaseTenderMentoringHead, PurchaseTenderMentoringItem purchaseTenderMentoringItem, List<PurchaseAttachmentDTO> purchaseAttachmentList);

    SaleTenderMentoringItem saleReply(SaleTenderMentoringItemVO saleTenderMentoringItemVO);

    void close(String id);

    SaleTenderMentoringHeadVO queryById(String id);
}
