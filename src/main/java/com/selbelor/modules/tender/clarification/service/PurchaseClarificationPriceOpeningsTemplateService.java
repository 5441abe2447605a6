/*
 * Declares price opening template rows read or removed by main id, plus a lookup over a list of
 * bid letter ids, on top of IService CRUD.
 */
package com.selbelor.modules.tender.clarification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationPriceOpeningsTemplate;
import java.util.List;

public interface PurchaseClarificationPriceOpeningsTemplateService extends IService<PurchaseClarificationPriceOpeningsTemplate> {
    List<PurchaseClarificationPriceOpeningsTemplate> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    List<PurchaseClarificationPriceOpeningsTemplate> selectByBidLetterIds(List<String> bidLetterIdList);
}
