/*
 * Declares clarification tender bid letter rows read or removed by main id.
 * queryPurchaseTenderBidLetter takes a clarification id instead, on top of IService CRUD.
 */
package com.selbelor.modules.tender.clarification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationTenderBidLetter;
import java.util.List;

public interface PurchaseClarificationTenderBidLetterService extends IService<PurchaseClarificationTenderBidLetter> {
    List<PurchaseClarificationTenderBidLetter> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    List<PurchaseClarificationTenderBidLetter> queryPurchaseTenderBidLetter(String clarificationId);
}
