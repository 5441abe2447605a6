/*
 * Declares operations on the bid letter format groups of a clarification, on top of IService CRUD.
 * Groups, bid letters and price opening templates are read by a main id or clarification id.
 * addTenderBidLetter writes from a single group value object.
 */
package com.selbelor.modules.tender.clarification.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationBidLetterFormatGroup;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationPriceOpeningsTemplate;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationTenderBidLetter;
import com.selbelor.modules.tender.clarification.vo.PurchaseClarificationBidLetterFormatGroupVO;
import java.util.List;

public interface PurchaseClarificationBidLetterFormatGroupService extends IService<PurchaseClarificationBidLetterFormatGroup> {
    List<PurchaseClarificationBidLetterFormatGroup> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    PurchaseClarificationBidLetterFormatGroupVO queryBidLetterFormatGroup(String mainId);

    List<PurchaseClarificationTenderBidLetter> queryTenderBidLetterList(String clarificationId);

    /**
     * Takes a list of bid letter ids, so the templates for many letters come back from one call.
     */
    List<PurchaseClarificationPriceOpeningsTemplate> selectByBidLetterIdList(List<String> bidLetterIdList);

    void addTenderBidLetter(PurchaseClarificationBidLetterFormatGroupVO bidLetterFormatGroupVo);
}
