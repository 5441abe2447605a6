package com.selbelor.modules.tender.clarification.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.attachment.entity.CustomColumnModel;
import com.selbelor.modules.tender.clarification.entity.PurchaseClarificationTenderBidLetter;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderClarificationInfo;
import com.selbelor.modules.tender.clarification.vo.PurchaseTenderClarificationInfoVO;

import java.util.List;

/**
 * The clarifications the purchaser sends to the suppliers of a subpackage, with their files and,
 * when the tender documents change, the clarification copies of the bid letters and evaluation
 * rules.
 */
public interface PurchaseTenderClarificationInfoService extends IService<PurchaseTenderClarificationInfo> {

    /**
     * The caller builds the conditions in the wrapper; the page comes back from the mapper's own
     * query.
     */
    IPage<PurchaseTenderClarificationInfo> queryTenderPage(Page<PurchaseTenderClarificationInfo> page, QueryWrapper<PurchaseTenderClarificationInfo> queryWrapper);

    PurchaseTenderClarificationInfo add(PurchaseTenderClarificationInfoVO clarificationInfoVO);

    PurchaseTenderClarificationInfo edit(PurchaseTenderClarificationInfoVO clarificationInfoVO);

    /**
     * Creates the clarification first when the VO has no id, then replaces its copies of the bid
     * letters and the evaluation rules.
     */
    PurchaseTenderClarificationInfoVO changeAttachment(PurchaseTenderClarificationInfoVO clarificationInfoVO);

    /**
     * Removes those copies again and marks the clarification as not changing the tender documents.
     */
    PurchaseTenderClarificationInfoVO changeAttachmentClear(String id, String subpackageId);

    /**
     * Adds or edits the clarification, then sends it, all in one call.
     */
    void submit(PurchaseTenderClarificationInfoVO clarificationInfoVO);

    void publish(String id);

    List<PurchaseClarificationTenderBidLetter> queryTenderBidLetterList(String clarificationId);

    List<CustomColumnModel> queryPriceColumn(String bidLetterId);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * Returns null when no clarification has this id.
     */
    PurchaseTenderClarificationInfoVO queryById(String id, String subpackageId);

    /**
     * One more supplier confirmed the clarification.
     */
    void addConfirmNumber(String id);
}
