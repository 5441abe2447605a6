/*
 * Declares the purchaser side of tender questions over IService CRUD. add takes the supplier-side
 * head, items and attachments and returns a purchaser head. purchaseReply returns an item, and
 * saleReply takes the supplier head, one item and attachments. close and deleteMain act on a head
 * id.
 */
package com.selbelor.modules.tender.clarification.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderMentoringHead;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderMentoringItem;
import com.selbelor.modules.tender.clarification.entity.SaleTenderMentoringHead;
import com.selbelor.modules.tender.clarification.entity.SaleTenderMentoringItem;
import com.selbelor.modules.tender.clarification.vo.PurchaseTenderMentoringItemVO;
import java.util.List;

public interface PurchaseTenderMentoringHeadService extends IService<PurchaseTenderMentoringHead> {
    PurchaseTenderMentoringHead add(SaleTenderMentoringHead saleTenderMentoringHead, List<SaleTenderMentoringItem> saleTenderMentoringItems, List<SaleAttachmentDTO> saleAttachmentDTOS);

    PurchaseTenderMentoringItem purchaseReply(PurchaseTenderMentoringItemVO purchaseTenderMentoringItemVO);

    void saleReply(SaleTenderMentoringHead saleTenderMentoringHead, SaleTenderMentoringItem saleTenderMentoringItem, List<SaleAttachmentDTO> saleAttachmentList);

    void close(String id);

    void deleteMain(String id);

    /**
     * Takes the page and wrapper ready-made, so the caller sets every filter, including any tenant
     * condition.
     */
    IPage<PurchaseTenderMentoringHead> queryTenderPage(Page<PurchaseTenderMentoringHead> page, QueryWrapper<PurchaseTenderMentoringHead> queryWrapper);
}
