package com.selbelor.modules.tender.attachment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHistory;

/**
 * @Description: 调整标段附件表历史
 */
public interface PurchaseTenderProjectAttachmentHistoryService extends IService<PurchaseTenderProjectAttachmentHistory> {

}
