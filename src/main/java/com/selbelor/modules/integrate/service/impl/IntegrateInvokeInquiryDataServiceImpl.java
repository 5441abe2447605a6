/*
 * Answers an integration search by loading procurement documents of one kind (purchase requests,
 * bidding, e-bidding or enquiries) with their line items, and returning them as a JSON array.
 * listInquiryData picks the kind from the condition and calls the matching private helper to fetch
 * head rows. It then runs one batch query for the items of all those heads and attaches each
 * head's items to a view object copied from that head. The view list is wrapped in a Result and
 * passed through the dictionary aspect bean, then re-serialized by dictAspectVO. All four query
 * helpers use the same filter layout, and each uses createQW to build the document_id
 * alternatives.
 */
package com.selbelor.modules.integrate.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.bidding.vo.PurchaseBiddingHeadVO;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.integrate.service.IntegrateInvokeInquiryDataService;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring service bean whose only state is the injected head and item services, one pair per
 * document kind, so nothing is kept between calls.
 */
@Slf4j
@Service
public class IntegrateInvokeInquiryDataServiceImpl implements IntegrateInvokeInquiryDataService {

    /**
     * Head services are queried through list(QueryWrapper); item services through lambdaQuery
     * filtered by headId.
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
     * Returns an empty array unless businessDataType is exactly "head". A blank or unrecognised
     * businessTypeCore also yields an empty array, because objects starts empty and no case
     * replaces it. The condition object itself must not be null, since its getter is called first.
     */
    @Override
    public JSONArray listInquiryData(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
        // The equals check alone already rejects null and blank values, so the outcome depends
        // only on the value being "head".
        if  (StringUtils.isNotBlank(integratedSerachConditionDTO.getBusinessDataType()) && "head".equals(integratedSerachConditionDTO.getBusinessDataType())){
            String businessTypeCore = integratedSerachConditionDTO.getBusinessTypeCore();
            // Default result for an unmatched type or an empty head list; a case overwrites it
            // only when heads were found.
            JSONArray objects = new JSONArray();
            if (StringUtils.isNotBlank(businessTypeCore)){
             switch (businessTypeCore){
                 //采购申请
                 case "purchaseRequest": {
                     List<PurchaseRequestHeadVO> headVOList = new ArrayList<>();
                     // Head rows matching every supplied filter; despite the variable name these
                     // are purchase request heads.
                     List<PurchaseRequestHead> purchaseContractHeads = getRequestDataByIntegraSerach(integratedSerachConditionDTO);
                     if (!CollectionUtils.isEmpty(purchaseContractHeads)){
                         // The distinct head ids feed a single IN query below, so items for all
                         // heads come back in one round trip rather than one query per head; the
                         // list is non-empty here because the heads were checked.
                         List<String> collect = purchaseContractHeads.stream().map(PurchaseRequestHead::getId).distinct().collect(Collectors.toList());
                         List<PurchaseRequestItem> list = purchaseRequestItemService.lambdaQuery().in(PurchaseRequestItem::getHeadId, collect).list();
                         // Groups items by headId: each item starts its own one-element list, and
                         // the merge function appends later lists onto the first. For example,
                         // items A and B under h1 and C under h2 give {h1:[A,B], h2:[C]}. Mutating
                         // value1 only touches a list created inside this collector.
                         Map<String, List<PurchaseRequestItem>> collectItem = list.stream().collect(Collectors.toMap(PurchaseRequestItem::getHeadId, p->{
                                 List<PurchaseRequestItem> getNameList = new ArrayList<>();
                                 getNameList.add(p);
                                 return getNameList;
                             },(value1,value2)->{
                                 value1.addAll(value2);
                                 return value1;
                             })
                         );
                         for (PurchaseRequestHead purchaseRequestHead : purchaseContractHeads) {
                             PurchaseRequestHeadVO purchaseRequestHeadVO = new PurchaseRequestHeadVO();
                             // Spring BeanUtils copies properties whose names and types match from
                             // the entity to the view; a head with no items is still added, just
                             // without an item list being set.
                             BeanUtils.copyProperties(purchaseRequestHead,purchaseRequestHeadVO);
                             if (collectItem.containsKey(purchaseRequestHead.getId())){
                                 purchaseRequestHeadVO.setPurchaseRequestItemList(collectItem.get(purchaseRequestHead.getId()));
                             }
                             headVOList.add(purchaseRequestHeadVO);
                         }
                        // Result.ok wraps the list for the dictionary aspect; the returned array
                        // holds one JSON object per head, in the order the heads were queried.
                        objects = dictAspectVO(Result.ok(headVOList));
                     }
                     break;
                 }
                 // Same steps as purchaseRequest, using bidding heads and the bidding item
                 // service.
                 case "bidding": {
                     List<PurchaseBiddingHeadVO> biddingHeadVOS = new ArrayList<>();
                     List<PurchaseBiddingHead> biddingDataByIntegraSerach = getBiddingDataByIntegraSerach(integratedSerachConditionDTO);
                     if (!CollectionUtils.isEmpty(biddingDataByIntegraSerach)){
                         List<String> collect = biddingDataByIntegraSerach.stream().map(PurchaseBiddingHead::getId).distinct().collect(Collectors.toList());
                         List<PurchaseBiddingItem> list = purchaseBiddingItemService.lambdaQuery().in(PurchaseBiddingItem::getHeadId, collect).list();
                         Map<String, List<PurchaseBiddingItem>> collectItem = list.stream().collect(Collectors.toMap(PurchaseBiddingItem::getHeadId, p->{
                                     List<PurchaseBiddingItem> getNameList = new ArrayList<>();
                                     getNameList.add(p);
                                     return getNameList;
                                 },(value1,value2)->{
                                     value1.addAll(value2);
                                     return value1;
                                 })
                         );
                         for (PurchaseBiddingHead purchaseBiddingHead : biddingDataByIntegraSerach) {
                             PurchaseBiddingHeadVO purchaseBiddingHeadVO = new PurchaseBiddingHeadVO();
                             BeanUtils.copyProperties(purchaseBiddingHead,purchaseBiddingHeadVO);
                             if (collectItem.containsKey(purchaseBiddingHead.getId())){
                                 purchaseBiddingHeadVO.setPurchaseBiddingItemList(collectItem.get(purchaseBiddingHead.getId()));
                             }
                             biddingHeadVOS.add(purchaseBiddingHeadVO);
                         }
                         // This case returns at once instead of assigning objects, so the log call
                         // after the switch is not reached for bidding results.
                         return dictAspectVO(Result.ok(biddingHeadVOS));
                     }
                     break;
                 }
                 // Same steps as purchaseRequest, using e-bidding heads and the e-bidding item
                 // service.
                 case "ebidding": {
                     List<PurchaseEbiddingHeadVO> ebiddingHeadVOS = new ArrayList<>();
                     List<PurchaseEbiddingHead> ebiddingDataByIntegraSerach = getEbiddingDataByIntegraSerach(integratedSerachConditionDTO);
                     if (!CollectionUtils.isEmpty(ebiddingDataByIntegraSerach)){
                         List<String> collect = ebiddingDataByIntegraSerach.stream().map(PurchaseEbiddingHead::getId).distinct().collect(Collectors.toList());
                         List<PurchaseEbiddingItem> list = purchaseEbiddingItemService.lambdaQuery().in(PurchaseEbiddingItem::getHeadId, collect).list();
                         Map<String, List<PurchaseEbiddingItem>> collectItem = list.stream().collect(Collectors.toMap(PurchaseEbiddingItem::getHeadId, p->{
                                     List<PurchaseEbiddingItem> getNameList = new ArrayList<>();
                                     getNameList.add(p);
                                     return getNameList;
                                 },(value1,value2)->{
                                     value1.addAll(value2);
                                     return value1;
                                 })
                         );
                         for (PurchaseEbiddingHead purchaseEbiddingHead : ebiddingDataByIntegraSerach) {
                             PurchaseEbiddingHeadVO ebiddingHeadVO = new PurchaseEbiddingHeadVO();
                             BeanUtils.copyProperties(purchaseEbiddingHead,ebiddingHeadVO);
                             if (collectItem.containsKey(purchaseEbiddingHead.getId())){
                                 ebiddingHeadVO.setPurchaseEbiddingItemList(collectItem.get(purchaseEbiddingHead.getId()));
                             }
                             ebiddingHeadVOS.add(ebiddingHeadVO);
                         }
                        objects = dictAspectVO(Result.ok(ebiddingHeadVOS));
                     }
                     break;
                 }
                 // Same steps as purchaseRequest, using enquiry heads and the enquiry item
                 // service.
                 case "enquiry": {
                     List<PurchaseEnquiryHeadVO> enquiryHeadVOS = new ArrayList<>();
                     List<PurchaseEnquiryHead> enquiryDataByIntegraSerach = getEnquiryDataByIntegraSerach(integratedSerachConditionDTO);
                     if (!CollectionUtils.isEmpty(enquiryDataByIntegraSerach)){
                         List<String> collect = enquiryDataByIntegraSerach.stream().map(PurchaseEnquiryHead::getId).distinct().collect(Collectors.toList());
                         List<PurchaseEnquiryItem> list = purchaseEnquiryItemService.lambdaQuery().in(PurchaseEnquiryItem::getHeadId, collect).list();
                         Map<String, List<PurchaseEnquiryItem>> collectItem = list.stream().collect(Collectors.toMap(PurchaseEnquiryItem::getHeadId, p->{
                                     List<PurchaseEnquiryItem> getNameList = new ArrayList<>();
                                     getNameList.add(p);
                                     return getNameList;
                                 },(value1,value2)->{
                                     value1.addAll(value2);
                                     return value1;
                                 })
                         );
                         for (PurchaseEnquiryHead purchaseEnquiryHead : enquiryDataByIntegraSerach) {
                             PurchaseEnquiryHeadVO enquiryHeadVO = new PurchaseEnquiryHeadVO();
                             BeanUtils.copyProperties(purchaseEnquiryHead,enquiryHeadVO);
                             if (collectItem.containsKey(purchaseEnquiryHead.getId())){
                                 enquiryHeadVO.setPurchaseEnquiryItemList(collectItem.get(purchaseEnquiryHead.getId()));
                             }
                             enquiryHeadVOS.add(enquiryHeadVO);
                         }
                        objects = dictAspectVO(Result.ok(enquiryHeadVOS));
                     }
                     break;
                 }
             }
            }
            // size() here is the number of documents in the array, and the whole JSON text is
            // logged with it; an empty result logs as [].
            log.info("Inquiry查询单据返回字节长度:"+objects.size()+"jsonArray格式"+objects.toJSONString());
            return objects;
        } else {
          return new JSONArray();
        }
    }



    /**
     * Looks up the bean named dictAspect from the Spring context on each call and runs its
     * parseDictText on the Result. It then serializes the Result's payload with fastjson and
     * parses it back, so the caller gets generic JSON objects instead of view beans. The payload
     * is read only after parseDictText has run, so whatever that call leaves in the Result is what
     * gets serialized. The cast throws if the bean under that name is not a DictAspect.
     */
    private JSONArray dictAspectVO(Result<?> result) {
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(result);
        // Every caller passes a list as the payload, which serializes to a JSON array that
        // parseArray can read.
        JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(result.getResult()));
        return jsonArray;
    }

    //采购申请
    private List<PurchaseRequestHead> getRequestDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
        // Builds the filters for purchase request heads. Every added condition is ANDed with the
        // others, and a blank or null field in the search condition adds nothing, so an empty
        // condition applies no filter from this method.
        QueryWrapper<PurchaseRequestHead> queryWrapper = new QueryWrapper<>();
        if (StringUtils.isNotBlank(integratedSerachConditionDTO.getBusinessTypeNumber())){
            // MyBatis-Plus like matches %value%, so a partial request number matches any request
            // number that contains it.
            queryWrapper.lambda().like(PurchaseRequestHead::getRequestNumber,integratedSerachConditionDTO.getBusinessTypeNumber());
        }
        if (StringUtils.isNotBlank(integratedSerachConditionDTO.getIntegratedId())){
            // Substring match on the document id, in the same %value% form.
            queryWrapper.lambda().like(PurchaseRequestHead::getDocumentId,integratedSerachConditionDTO.getIntegratedId());
        }
        if (!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())){
            // and(...) puts the createQW alternatives in one parenthesised group, so the ORs
            // inside do not loosen the other filters; ids [a, b] add AND (document_id LIKE '%a%'
            // OR document_id = 'b').
            queryWrapper.and(p->createQW(p,integratedSerachConditionDTO.getBusinessTypeIntegrateIds()));
        }
        if (!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())){
            // The same id list is also matched against the primary key; both conditions are ANDed,
            // so a row must satisfy the document_id group and also have its id in the list.
            queryWrapper.lambda().in(BaseEntity::getId,integratedSerachConditionDTO.getBusinessTypeIntegrateIds());
        }
        if (integratedSerachConditionDTO.getBeginDate() !=null){
            // Lower bound on createTime is inclusive; either bound may be given without the other.
            queryWrapper.lambda().ge(BaseEntity::getCreateTime,integratedSerachConditionDTO.getBeginDate());
        }
        if (integratedSerachConditionDTO.getEndDate() !=null){
            queryWrapper.lambda().le(BaseEntity::getCreateTime,integratedSerachConditionDTO.getEndDate());
        }
        // Conditions added through lambda() share the wrapper's condition list, so every filter
        // above reaches this query.
        return purchaseRequestHeadService.list(queryWrapper);
    }

    /**
     * 动态生成sql语句，外层也是and条件内存通过or拼接
     * 对应语句：  and (document_id like '%demo%' or document_id = 'demo1')
     * @param qw   sql构建对象
     * @param collect 集成APPid 数组
     * @param <T>  实体类型
     */
    public static <T> void createQW(QueryWrapper<T> qw,List<String> collect){
        // Only the first id gets a substring LIKE; each later id must equal document_id exactly,
        // and index serves only to tell the first pass from the rest. An empty list adds no
        // condition. The column is named as a literal, so any entity type T used here needs a
        // document_id column.
        int index = 0;
        for (String s : collect) {
            if (index == 0){
                // nested puts the LIKE in its own parentheses; each later or(...) appends OR
                // (document_id = s) after it.
                qw.nested(nestedQw -> nestedQw.like("document_id",s));
                index++;
            } else {
                qw.or(orQw->orQw.eq("document_id",s));
            }
        }
    }

    //inquiry
        private List<PurchaseEnquiryHead> getEnquiryDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
            // Same filters as the purchase request helper, but the number filter targets
            // enquiryNumber.
            QueryWrapper<PurchaseEnquiryHead> queryWrapper = new QueryWrapper<>();
            if (StringUtils.isNotBlank(integratedSerachConditionDTO.getBusinessTypeNumber())){
                queryWrapper.lambda().like(PurchaseEnquiryHead::getEnquiryNumber,integratedSerachConditionDTO.getBusinessTypeNumber());
            }
            if (StringUtils.isNotBlank(integratedSerachConditionDTO.getIntegratedId())){
                queryWrapper.lambda().like(PurchaseEnquiryHead::getDocumentId,integratedSerachConditionDTO.getIntegratedId());
            }
            if (!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())){
                // Same grouped document_id alternatives as for purchase requests, built by
                // createQW.
                queryWrapper.and(p->createQW(p,integratedSerachConditionDTO.getBusinessTypeIntegrateIds()));
            }
            if (!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())){
                queryWrapper.lambda().in(BaseEntity::getId,integratedSerachConditionDTO.getBusinessTypeIntegrateIds());
            }
            if (integratedSerachConditionDTO.getBeginDate() !=null){
                // Inclusive lower bound on createTime, as in the purchase request helper.
                queryWrapper.lambda().ge(BaseEntity::getCreateTime,integratedSerachConditionDTO.getBeginDate());
            }
            if (integratedSerachConditionDTO.getEndDate() !=null){
                queryWrapper.lambda().le(BaseEntity::getCreateTime,integratedSerachConditionDTO.getEndDate());
            }
            // A null or empty result is caught by CollectionUtils.isEmpty in listInquiryData,
            // which then leaves the output array empty.
            return purchaseEnquiryHeadService.list(queryWrapper);
        }
        //招标
    private List<PurchaseBiddingHead> getBiddingDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
        // Same filters as the purchase request helper, but the number filter targets
        // biddingNumber.
        QueryWrapper<PurchaseBiddingHead> queryWrapper = new QueryWrapper<>();
        if (StringUtils.isNotBlank(integratedSerachConditionDTO.getBusinessTypeNumber())){
            queryWrapper.lambda().like(PurchaseBiddingHead::getBiddingNumber,integratedSerachConditionDTO.getBusinessTypeNumber());
        }
        if (StringUtils.isNotBlank(integratedSerachConditionDTO.getIntegratedId())){
            queryWrapper.lambda().like(PurchaseBiddingHead::getDocumentId,integratedSerachConditionDTO.getIntegratedId());
        }
        if (!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())){
            // Same grouped document_id alternatives, ANDed with the other filters.
            queryWrapper.and(p->createQW(p,integratedSerachConditionDTO.getBusinessTypeIntegrateIds()));

        }
        if (!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())){
            // Same primary-key restriction by the id list, so rows must match both this and the
            // document_id group.
            queryWrapper.lambda().in(BaseEntity::getId,integratedSerachConditionDTO.getBusinessTypeIntegrateIds());
        }
        if (integratedSerachConditionDTO.getBeginDate() !=null){
            queryWrapper.lambda().ge(BaseEntity::getCreateTime,integratedSerachConditionDTO.getBeginDate());
        }
        if (integratedSerachConditionDTO.getEndDate() !=null){
            queryWrapper.lambda().le(BaseEntity::getCreateTime,integratedSerachConditionDTO.getEndDate());
        }
        // Rows come back in whatever order the head service returns them, and listInquiryData
        // keeps that order.
        return purchaseBiddingHeadService.list(queryWrapper);
    }
    //竞价
        private List<PurchaseEbiddingHead> getEbiddingDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
            // Same filters as the purchase request helper, but the number filter targets
            // ebiddingNumber.
            QueryWrapper<PurchaseEbiddingHead> queryWrapper = new QueryWrapper<>();
            if (StringUtils.isNotBlank(integratedSerachConditionDTO.getBusinessTypeNumber())){
                queryWrapper.lambda().like(PurchaseEbiddingHead::getEbiddingNumber,integratedSerachConditionDTO.getBusinessTypeNumber());
            }
            if (StringUtils.isNotBlank(integratedSerachConditionDTO.getIntegratedId())){
                queryWrapper.lambda().like(PurchaseEbiddingHead::getDocumentId,integratedSerachConditionDTO.getIntegratedId());
            }
            if (!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())){
                // Same grouped document_id alternatives, ANDed with the other filters.
                queryWrapper.and(p->createQW(p,integratedSerachConditionDTO.getBusinessTypeIntegrateIds()));
            }
            if (!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())){
                // Same primary-key restriction by the id list.
                queryWrapper.lambda().in(BaseEntity::getId,integratedSerachConditionDTO.getBusinessTypeIntegrateIds());
            }
            if (integratedSerachConditionDTO.getBeginDate() !=null){
                queryWrapper.lambda().ge(BaseEntity::getCreateTime,integratedSerachConditionDTO.getBeginDate());
            }
            if (integratedSerachConditionDTO.getEndDate() !=null){
                // Inclusive upper bound; together with beginDate it forms a closed range, so rows
                // created exactly at either bound are included.
                queryWrapper.lambda().le(BaseEntity::getCreateTime,integratedSerachConditionDTO.getEndDate());
            }
            // An empty result makes the e-bidding case in listInquiryData skip the item query
            // entirely.
            return purchaseEbiddingHeadService.list(queryWrapper);
        }
}
