/*
 * Builds the public view of a tender notice for the PublicInquiryService contract. getPublicResult
 * loads the notice head, its items and the subpackages those items refer to. It flattens them into
 * one info object per item, combining deadlines from the head with settings from the subpackage.
 * Subpackages are loaded in one batch by distinct id and indexed in a map, so each item's details
 * come from a lookup rather than a separate query.
 */
package com.selbelor.modules.tender.project.service.impl;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.inquiry.service.PublicInquiryService;
import com.selbelor.modules.inquiry.vo.PublicInquiryVO;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeHead;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderNoticeItem;
import com.selbelor.modules.tender.notice.service.PurchaseTenderNoticeHeadService;
import com.selbelor.modules.tender.notice.service.PurchaseTenderNoticeItemService;
import com.selbelor.modules.tender.notice.vo.PurchaseTenderNoticeInfoVO;
import com.selbelor.modules.tender.notice.vo.PurchaseTenderNoticeVO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.mapper.PurchaseTenderProjectHeadMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseTenderProjectServiceImpl extends BaseServiceImpl<PurchaseTenderProjectHeadMapper, PurchaseTenderProjectHead> implements PublicInquiryService {

    @Autowired
    private PurchaseTenderNoticeHeadService purchaseTenderNoticeHeadService;
    @Autowired
    private PurchaseTenderNoticeItemService purchaseTenderNoticeItemService;
    @Autowired
    private PurchaseTenderProjectSubpackageInfoServiceImpl purchaseTenderProjectSubpackageInfoService;

    @Override
    @SrmTransaction
    public void apply(PublicInquiryVO inquiryVO) {

    }

    @Override
    public Result<?> getPublicResult(String headId) {
        PurchaseTenderNoticeVO purchaseTenderNoticeVO = new PurchaseTenderNoticeVO();
        PurchaseTenderNoticeHead purchaseTenderNoticeHead = purchaseTenderNoticeHeadService.getById(headId);
        // A missing notice head is not an error: the result is a success wrapping an empty VO with
        // no info list.
        if(null == purchaseTenderNoticeHead){
            return Result.ok(purchaseTenderNoticeVO);
        }
        // Copies the head's same-named, type-compatible properties into the VO; the per-item list
        // is set separately at the end.
        BeanUtils.copyProperties(purchaseTenderNoticeHead,purchaseTenderNoticeVO);
        List<PurchaseTenderNoticeItem> purchaseTenderNoticeItems = purchaseTenderNoticeItemService.selectByMainId(headId);
        // distinct keeps the batch load from asking for one subpackage twice when several items
        // share it.
        List<String> subpackageIds = purchaseTenderNoticeItems.stream().map(PurchaseTenderNoticeItem::getSubpackageId).distinct().collect(Collectors.toList());
        List<PurchaseTenderProjectSubpackageInfo> purchaseTenderProjectSubpackageInfos = purchaseTenderProjectSubpackageInfoService.selectBatchIds(subpackageIds);
        // On a duplicate id the merge function keeps the first subpackage, so toMap does not throw
        // on repeated keys.
        Map<String, PurchaseTenderProjectSubpackageInfo> subpackageInfoMap = purchaseTenderProjectSubpackageInfos.stream().collect(Collectors.toMap(BaseEntity::getId, noticeItem -> noticeItem, (o1, o2) -> o1));
        List<PurchaseTenderNoticeInfoVO> purchaseTenderNoticeInfoVOS = new ArrayList<>();
        // One info object is built per notice item, not per distinct subpackage, so two items
        // sharing subpackage S give two entries with the same subpackage details.
        purchaseTenderNoticeItems.forEach(item ->{
            PurchaseTenderNoticeInfoVO purchaseTenderNoticeInfoVO = new PurchaseTenderNoticeInfoVO();
            purchaseTenderNoticeInfoVO.setTenderProjectId(item.getTenderProjectId());
            purchaseTenderNoticeInfoVO.setSubpackageId(item.getSubpackageId());
            purchaseTenderNoticeInfoVO.setSubpackageName(item.getSubpackageName());
            // These four deadlines come from the notice head and are identical across all items.
            purchaseTenderNoticeInfoVO.setSignUpEndTime(purchaseTenderNoticeHead.getSignUpEndTime());
            purchaseTenderNoticeInfoVO.setBiddingEndTime(purchaseTenderNoticeHead.getBiddingEndTime());
            purchaseTenderNoticeInfoVO.setFileSubmitEndTime(purchaseTenderNoticeHead.getFileSubmitEndTime());
            purchaseTenderNoticeInfoVO.setFileClarificationEndTime(purchaseTenderNoticeHead.getFileClarificationEndTime());
            // Each item's subpackage id must match a loaded subpackage, since the result of this
            // lookup is dereferenced directly below.
            PurchaseTenderProjectSubpackageInfo purchaseTenderProjectSubpackageInfo = subpackageInfoMap.get(item.getSubpackageId());
            purchaseTenderNoticeInfoVO.setTenderProjectName(purchaseTenderProjectSubpackageInfo.getTenderProjectName());
            purchaseTenderNoticeInfoVO.setSignUp(purchaseTenderProjectSubpackageInfo.getSignUp());
            purchaseTenderNoticeInfoVO.setBidding(purchaseTenderProjectSubpackageInfo.getBidding());
            purchaseTenderNoticeInfoVO.setSubpackageNumber(purchaseTenderProjectSubpackageInfo.getSubpackageNumber());
            purchaseTenderNoticeInfoVO.setTenderType(purchaseTenderProjectSubpackageInfo.getTenderType());
            purchaseTenderNoticeInfoVO.setCheckType(purchaseTenderProjectSubpackageInfo.getCheckType());
            purchaseTenderNoticeInfoVO.setProcessType(purchaseTenderProjectSubpackageInfo.getProcessType());
            purchaseTenderNoticeInfoVO.setBidOpenType(purchaseTenderProjectSubpackageInfo.getBidOpenType());
            purchaseTenderNoticeInfoVO.setEvaluationType(purchaseTenderProjectSubpackageInfo.getEvaluationType());
            purchaseTenderNoticeInfoVO.setConsortiumBidding(purchaseTenderProjectSubpackageInfo.getConsortiumBidding());
            purchaseTenderNoticeInfoVO.setSignUpType(purchaseTenderProjectSubpackageInfo.getSignUpType());
            // The remaining times, from sign-up start to bidding start, come from the subpackage
            // and so may differ between items.
            purchaseTenderNoticeInfoVO.setSignUpBeginTime(purchaseTenderProjectSubpackageInfo.getSignUpBeginTime());
            purchaseTenderNoticeInfoVO.setPreFileClarificationEndTime(purchaseTenderProjectSubpackageInfo.getPreFileClarificationEndTime());
            purchaseTenderNoticeInfoVO.setPreOpenBiddingTime(purchaseTenderProjectSubpackageInfo.getPreOpenBiddingTime());
            purchaseTenderNoticeInfoVO.setBiddingBeginTime(purchaseTenderProjectSubpackageInfo.getBiddingBeginTime());
            purchaseTenderNoticeInfoVOS.add(purchaseTenderNoticeInfoVO);
        });
        // With no items the list is empty, and the VO still carries the copied head fields.
        purchaseTenderNoticeVO.setPurchaseTenderNoticeInfoVOS(purchaseTenderNoticeInfoVOS);
        return Result.ok(purchaseTenderNoticeVO);
    }
}
