/*
 * Declares the sale-side service for evaluation clarifications. A head is added from a
 * purchase-side head with its suppliers and attachments, and a purchase head can also be passed
 * through changeRecord. Replies are handled as SaleTenderEvaClarificationItem records built from a
 * VO, and generic CRUD comes from MyBatis-Plus IService.
 */
package com.selbelor.modules.tender.clarification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationHead;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationSupplier;
import com.selbelor.modules.tender.clarification.entity.SaleTenderEvaClarificationHead;
import com.selbelor.modules.tender.clarification.entity.SaleTenderEvaClarificationItem;
import com.selbelor.modules.tender.clarification.vo.SaleTenderEvaClarificationItemVO;
import java.util.List;

public interface SaleTenderEvaClarificationHeadService extends IService<SaleTenderEvaClarificationHead> {
    void add(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead,List<PurchaseTenderEvaClarificationSupplier> purchaseTenderEvaClarificationSuppliers,List<PurchaseAttachmentDTO> attachmentList);

    void changeRecord(PurchaseTenderEvaClarificationHead evaClarificationHead);

    /**
     * replyAdd, replyEdit and replySubmit all take the same VO type and return the resulting item
     * entity.
     */
    SaleTenderEvaClarificationItem replyAdd(SaleTenderEvaClarificationItemVO saleTenderEvaClarificationItemVO);

    SaleTenderEvaClarificationItem replyEdit(SaleTenderEvaClarificationItemVO saleTenderEvaClarificationItemVO);

    SaleTenderEvaClarificationItem replySubmit(SaleTenderEvaClarificationItemVO saleTenderEvaClarificationItemVO);
}
