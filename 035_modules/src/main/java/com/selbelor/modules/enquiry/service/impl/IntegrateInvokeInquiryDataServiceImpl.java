/*
 * Turns an integrated search request into a JSON array of upstream purchase documents of one
 * chosen kind: purchase request, bidding, ebidding or enquiry. listInquiryData picks the kind from
 * the core business type and calls the matching private helper, which lists head records filtered
 * by document number and creation-time range. It then passes the distinct head ids to that kind's
 * head service, whose by-id method builds the JSON rows. The four helpers share one filter pattern
 * and differ only in entity and number column. Beyond the injected services the class keeps no
 * state, so calls need no ordering.
 */
package com.selbelor.modules.enquiry.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.service.IntegrateInvokeInquiryDataService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class IntegrateInvokeInquiryDataServiceImpl implements IntegrateInvokeInquiryDataService {

    private static final Logger log = LoggerFactory.getLogger(IntegrateInvokeInquiryDataServiceImpl.class);

    /**
     * Each head service used below serves a search twice: list() runs the wrapper a helper built,
     * then its by-id method turns the matched ids into JSON.
     */
    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;

    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    @Autowired
    private PurchaseBiddingHeadService purchaseBiddingHeadService;

    @Autowired
    private PurchaseBiddingItemService purchaseBiddingItemService;

    @Autowired
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;

    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;

    @Autowired
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;

    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;


    /**
     * 上游单据查询
     */
    @Override
    public JSONArray listInquiryData(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
        // Stays null unless the data type is exactly "head" and a core business type is given, so
        // callers receive null, not an empty array, on every other path.
        JSONArray result = null;
        // equals is case-sensitive, so values such as "Head" or "HEAD" fall through and the method
        // returns null.
        if(StringUtils.isNotBlank(integratedSerachConditionDTO.getBusinessDataType())
                && "head".equals(integratedSerachConditionDTO.getBusinessDataType())){
            /**
             * 1、根据业务类型查询
             *         2、根据询价id查询询价单的
             */
            String businessTypeCore = integratedSerachConditionDTO.getBusinessTypeCore();
            String businessTypeOther = integratedSerachConditionDTO.getBusinessTypeOther();
            // 获取当前单据主表id
            List<String> ids = new ArrayList<>();
            // With a core type present, the switch below decides the JSON; without one, only the
            // integrated ids are parsed.
            if(StringUtils.isNotBlank(businessTypeCore)){
                // Starts empty so that an unknown core type, or a search with no matching heads,
                // still yields an empty array instead of null.
                JSONArray objects = new JSONArray();
                switch (businessTypeCore){
                    case "purchaseRequest":
                        // For example, businessTypeNumber "PR01" with only a begin date gives a
                        // query for request numbers containing PR01 created at or after that date.
                        List<PurchaseRequestHead> purchaseContractHeads = getRequestDataByIntegraSerach(integratedSerachConditionDTO);
                        if (!CollectionUtils.isEmpty(purchaseContractHeads)) {
                            // Entity ids from BaseEntity drive the JSON lookup, while the document
                            // ids collected next go into ids; distinct drops repeats before either
                            // is used.
                            List<String> subject = purchaseContractHeads.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
                            ids = purchaseContractHeads.stream().map(PurchaseRequestHead::getDocumentId).distinct().collect(Collectors.toList());
                            objects = purchaseRequestHeadService.getRequestDataById(subject);
                        }
                        break;
                    case "bidding":
                        // Same steps as the purchase-request case, run against bidding heads and
                        // the bidding head service.
                        List<PurchaseBiddingHead> biddingDataByIntegraSerach = getBiddingDataByIntegraSerach(integratedSerachConditionDTO);
                        if (!CollectionUtils.isEmpty(biddingDataByIntegraSerach)) {
                            List<String> subject = biddingDataByIntegraSerach.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
                            ids = biddingDataByIntegraSerach.stream().map(PurchaseBiddingHead::getDocumentId).distinct().collect(Collectors.toList());
                            objects = purchaseBiddingHeadService.getBiddingDataById(subject);
                        }
                        break;
                    case "ebidding":
                        // Same steps again, against ebidding heads and the ebidding head service.
                        List<PurchaseEbiddingHead> ebiddingDataByIntegraSerach = getEbiddingDataByIntegraSerach(integratedSerachConditionDTO);
                        if (!CollectionUtils.isEmpty(ebiddingDataByIntegraSerach)) {
                            List<String> subject = ebiddingDataByIntegraSerach.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
                            ids = ebiddingDataByIntegraSerach.stream().map(PurchaseEbiddingHead::getDocumentId).distinct().collect(Collectors.toList());
                            objects = purchaseEbiddingHeadService.getEbinddingDataById(subject);
                        }
                        break;
                    case "enquiry":
                        // Same steps again, against enquiry heads and the enquiry head service.
                        List<PurchaseEnquiryHead> enquiryDataByIntegraSerach = getEnquiryDataByIntegraSerach(integratedSerachConditionDTO);
                        if (!CollectionUtils.isEmpty(enquiryDataByIntegraSerach)) {
                            List<String> subject = enquiryDataByIntegraSerach.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
                            ids = enquiryDataByIntegraSerach.stream().map(PurchaseEnquiryHead::getDocumentId).distinct().collect(Collectors.toList());
                            objects = purchaseEnquiryHeadService.getEnquiryDataById(subject);
                        }
                        break;
                }
                // Assigned even when nothing matched, in which case it is the empty array created
                // above.
                result = objects;
            }else{
                // Splits the comma-separated integrated ids, so "a1,b2" becomes [a1, b2]; no query
                // runs on this path and result stays null.
                ids = Arrays.stream(integratedSerachConditionDTO.getIntegratedId().split(",")).collect(Collectors.toList());
            }

        }

        return result;
    }



    /**
     * 采购申请
     * @param integratedSerachConditionDTO
     * @return
     */
    private List<PurchaseRequestHead> getRequestDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
        // Conditions added here are joined with AND; a request with no number and no dates adds
        // none, so list() returns every purchase request head.
        QueryWrapper<PurchaseRequestHead> queryWrapper = new QueryWrapper<>();
        if(StringUtils.isNotBlank(integratedSerachConditionDTO.getBusinessTypeNumber())){//有单据编号
            // MyBatis-Plus like matches %value%, so this is a substring match on the request
            // number rather than an exact one.
            queryWrapper.lambda().like(PurchaseRequestHead::getRequestNumber,integratedSerachConditionDTO.getBusinessTypeNumber());
        }
        if(integratedSerachConditionDTO.getBeginDate() != null){//有开始时间
            // ge here and le below make both ends of the creation-time range inclusive; either
            // bound may be given without the other.
            queryWrapper.lambda().ge(PurchaseRequestHead::getCreateTime,integratedSerachConditionDTO.getBeginDate());
        }
        if(integratedSerachConditionDTO.getEndDate() != null){//有结束时间
            queryWrapper.lambda().le(PurchaseRequestHead::getCreateTime,integratedSerachConditionDTO.getEndDate());
        }
        // list() loads all matches at once with no paging, so a wide date range brings back every
        // head within it.
        return purchaseRequestHeadService.list(queryWrapper);
    }

    /**
     * 询价单
     * @param integratedSerachConditionDTO
     * @return
     */
    private List<PurchaseEnquiryHead> getEnquiryDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
        // Same filters as the purchase-request helper, with the number matched as a substring of
        // the enquiry number.
        QueryWrapper<PurchaseEnquiryHead> queryWrapper = new QueryWrapper<>();
        if(StringUtils.isNotBlank(integratedSerachConditionDTO.getBusinessTypeNumber())){//有单据编号
            queryWrapper.lambda().like(PurchaseEnquiryHead::getEnquiryNumber,integratedSerachConditionDTO.getBusinessTypeNumber());
        }
        if(integratedSerachConditionDTO.getBeginDate() != null){//有开始时间
            queryWrapper.lambda().ge(PurchaseEnquiryHead::getCreateTime,integratedSerachConditionDTO.getBeginDate());
        }
        if(integratedSerachConditionDTO.getEndDate() != null){//有结束时间
            queryWrapper.lambda().le(PurchaseEnquiryHead::getCreateTime,integratedSerachConditionDTO.getEndDate());
        }
        return purchaseEnquiryHeadService.list(queryWrapper);
    }

    /**
     * 招标
     * @param integratedSerachConditionDTO
     * @return
     */
    private List<PurchaseBiddingHead> getBiddingDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
        // Same filters as the purchase-request helper, with the number matched as a substring of
        // the bidding number.
        QueryWrapper<PurchaseBiddingHead> queryWrapper = new QueryWrapper<>();
        if(StringUtils.isNotBlank(integratedSerachConditionDTO.getBusinessTypeNumber())){//有单据编号
            queryWrapper.lambda().like(PurchaseBiddingHead::getBiddingNumber,integratedSerachConditionDTO.getBusinessTypeNumber());
        }
        if(integratedSerachConditionDTO.getBeginDate() != null){//有开始时间
            queryWrapper.lambda().ge(PurchaseBiddingHead::getCreateTime,integratedSerachConditionDTO.getBeginDate());
        }
        if(integratedSerachConditionDTO.getEndDate() != null){//有结束时间
            queryWrapper.lambda().le(PurchaseBiddingHead::getCreateTime,integratedSerachConditionDTO.getEndDate());
        }
        return purchaseBiddingHeadService.list(queryWrapper);
    }

    /**
     * 竞价
     * @param integratedSerachConditionDTO
     * @return
     */
    private List<PurchaseEbiddingHead> getEbiddingDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
        // Same filters as the purchase-request helper, with the number matched as a substring of
        // the ebidding number.
        QueryWrapper<PurchaseEbiddingHead> queryWrapper = new QueryWrapper<>();
        if(StringUtils.isNotBlank(integratedSerachConditionDTO.getBusinessTypeNumber())){//有单据编号
            queryWrapper.lambda().like(PurchaseEbiddingHead::getEbiddingNumber,integratedSerachConditionDTO.getBusinessTypeNumber());
        }
        if(integratedSerachConditionDTO.getBeginDate() != null){//有开始时间
            queryWrapper.lambda().ge(PurchaseEbiddingHead::getCreateTime,integratedSerachConditionDTO.getBeginDate());
        }
        if(integratedSerachConditionDTO.getEndDate() != null){//有结束时间
            queryWrapper.lambda().le(PurchaseEbiddingHead::getCreateTime,integratedSerachConditionDTO.getEndDate());
        }
        return purchaseEbiddingHeadService.list(queryWrapper);
    }
}
