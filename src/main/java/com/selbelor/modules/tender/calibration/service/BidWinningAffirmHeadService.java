/*
 * Declares the operations on bid winning confirmation heads on top of IService CRUD. A head is
 * written together with its confirmation items, materials and purchase attachments through
 * saveMain, updateMain or saveOrUpdate. submit, updateAuditStatus and publish act on an existing
 * head. The query methods read confirmation data by subpackage, often narrowed by an affirm type.
 */
package com.selbelor.modules.tender.calibration.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.attachment.vo.TenderFieldCategoryPriceVo;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmHead;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmItem;
import com.selbelor.modules.tender.calibration.entity.PurchaseBidWinningAffirmMaterial;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmHeadVO;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmPriceItemVo;
import java.util.List;

public interface BidWinningAffirmHeadService extends IService<BidWinningAffirmHead> {

    void saveMain(BidWinningAffirmHead winningAffirmHead, List<BidWinningAffirmItem> winningAffirmItemList, List<PurchaseBidWinningAffirmMaterial> winningAffirmMaterialList, List<PurchaseAttachmentDTO> attachmentList);

    void updateMain(BidWinningAffirmHead winningAffirmHead, List<BidWinningAffirmItem> winningAffirmItemList, List<PurchaseBidWinningAffirmMaterial> winningAffirmMaterialList, List<PurchaseAttachmentDTO> attachmentList);

    void submit(BidWinningAffirmHead purchaseTenderProjectBidWinningAffirmHead);

    /**
     * The head is identified by id; the process instance id and bpmn type arrive together with the
     * new audit status.
     */
    void updateAuditStatus(String id, String processInstanceId, String auditStatus, String bpmnType);

    void publish(BidWinningAffirmHead bidWinningAffirmHead);

    void deleteMain(String id);

    void deleteBatchMain(List<String> idList);

    List<BidWinningAffirmHead> queryBidWinningBySubpackageAndAffirmType(String subpackageId, String affirmType);

    BidWinningAffirmHeadVO queryBidWinningConfirmInfo(BidWinningAffirmHead bidWinningAffirmHead, String affirmType);

    List<TenderFieldCategoryPriceVo> queryFieldCategoryBySubpackageId(String subpackageId);

    BidWinningAffirmHeadVO queryBidWinningConfirmInitInfoBySubpackageId(BidWinningAffirmHead bidWinningAffirmHead, String affirmType);

    /**
     * This four-argument overload also takes the items, materials and attachments, unlike the
     * inherited IService.saveOrUpdate(entity), which writes only the head row.
     */
    void saveOrUpdate(BidWinningAffirmHead bidWinningAffirmHead, List<BidWinningAffirmItem> bidWinningAffirmItemList, List<PurchaseBidWinningAffirmMaterial> winningAffirmMaterialList, List<PurchaseAttachmentDTO> attachmentList);

    /**
     * Narrows the subpackage lookup by both quote type and evaluation type.
     */
    List<BidWinningAffirmPriceItemVo> queryAffirmItemVoList(String subpackageId, String quoteType, String evaluationType);

    BidWinningAffirmHeadVO queryBidWinningAffirmBySubpackageId(String subpackageId);
}
