/*
 * Declares the purchaser side of evaluation clarifications over IService CRUD. A head is written
 * with its supplier rows and attachments through saveMain, updateMain or saveOrUpdate, while
 * publish takes the head with attachments only. changeRecord works from a record entity. reply
 * takes the supplier-side head and an item value object.
 */
package com.selbelor.modules.tender.clarification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationHead;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationRecord;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationSupplier;
import com.selbelor.modules.tender.clarification.entity.SaleTenderEvaClarificationHead;
import com.selbelor.modules.tender.clarification.vo.SaleTenderEvaClarificationItemVO;
import java.util.List;

public interface PurchaseTenderEvaClarificationHeadService extends IService<PurchaseTenderEvaClarificationHead> {
    void saveMain(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead, List<PurchaseTenderEvaClarificationSupplier> purchaseTenderEvaClarificationSupplierList, List<PurchaseAttachmentDTO> attachmentList);

    void updateMain(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead, List<PurchaseTenderEvaClarificationSupplier> purchaseTenderEvaClarificationSupplierList, List<PurchaseAttachmentDTO> attachmentList);

    void publish(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead, List<PurchaseAttachmentDTO> attachmentList);

    void deleteMain(String id);

    void changeRecord(PurchaseTenderEvaClarificationRecord purchaseTenderEvaClarificationRecord);

    /**
     * This overload also takes the supplier rows and attachments, unlike the inherited
     * IService.saveOrUpdate(entity), which writes only the head row.
     */
    void saveOrUpdate(PurchaseTenderEvaClarificationHead purchaseTenderEvaClarificationHead, List<PurchaseTenderEvaClarificationSupplier> purchaseTenderEvaClarificationSupplierList, List<PurchaseAttachmentDTO> attachmentList);

    void reply(SaleTenderEvaClarificationHead saleTenderEvaClarificationHead, SaleTenderEvaClarificationItemVO saleTenderEvaClarificationItemVO);
}
