/*
 * Answers integration searches for procurement documents by loading head records of one business
 * type that match the search conditions, attaching each head's line items, and returning the
 * result as a fastjson array after dictionary translation. listInquiryData picks the business type
 * from the condition DTO and calls the matching private query builder to fetch heads. It then runs
 * one IN query for all their items and groups them by head id before building view objects. The
 * four query builders share one pattern of optional filters, and createQW supplies the document-id
 * clause they all reuse. Input that does not ask for head-level summarising, or that names no
 * known business type, yields an empty array.
 */
package com.selbelor.modules.integrate.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.aspect.DictTranslateAspect;
import com.selbelor.common.api.vo.Result;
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

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring service bean holding one head service and one item service per business type (request,
 * bidding, ebidding, enquiry); it keeps no state beyond these injected services.
 */
@Service
@Slf4j
public class IntegrateInvokeInquiryDataServiceImpl implements IntegrateInvokeInquiryDataService {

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
     * Returns the matching heads with their items as a JSON array; the DTO must be non-null
     * because its getters are called unguarded.
     */
    @Override
    public JSONArray listInquiryData(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
        // businessDataType 汇总方式，仅处理 head（汇总到单据）
        if(StrUtil.isNotBlank(integratedSerachConditionDTO.getBusinessDataType())){
            // The comparison is exact and case-sensitive, so any other non-blank value falls
            // through to the empty array at the end.
            if("head".equals(integratedSerachConditionDTO.getBusinessDataType())){
                //查询单据  返回表头及其行项目
                String businessTypeCore = integratedSerachConditionDTO.getBusinessTypeCore();

                // Stays empty when the type is blank, matches no case, or the query finds no
                // heads, so callers get an empty array rather than null.
                JSONArray objects = new JSONArray();
                if(StrUtil.isNotBlank(businessTypeCore)){
                    // Each case follows the same four steps: query heads, load all their items in
                    // one query, group items by head id, then copy each head into a VO carrying
                    // its item list.
                    switch (businessTypeCore){
                        case "purchaseRequest":
                            List<PurchaseRequestHead> purchaseContractHeads = getRequestDataByIntegraSerach(integratedSerachConditionDTO);
                            List<PurchaseRequestHeadVO> headVOList = new ArrayList<>();
                            // With no heads the item query is skipped entirely and the empty
                            // default result is kept.
                            if(!CollectionUtils.isEmpty(purchaseContractHeads)){
                                // Duplicate head ids are removed so each id appears once in the IN
                                // list used for the item query.
                                List<String> collect = purchaseContractHeads.stream().map(PurchaseRequestHead::getId).distinct().collect(Collectors.toList());
                                // One query fetches items for every head at once instead of one
                                // query per head.
                                List<PurchaseRequestItem> list = purchaseRequestItemService.lambdaQuery().in(PurchaseRequestItem::getHeadId,collect).list();
                                // The value mapper wraps each item in a new list and the merge
                                // function appends lists sharing a key, giving head id to items;
                                // for items A(h1), B(h2), C(h1) the map is h1 to [A, C] and h2 to
                                // [B], in query-result order.
                                Map<String, List<PurchaseRequestItem>> collectItem= list.stream().collect(Collectors.toMap(PurchaseRequestItem::getHeadId,p->{
                                    List<PurchaseRequestItem> getNameList=new ArrayList<PurchaseRequestItem>();
                                    getNameList.add(p);
                                    return getNameList;
                                },(List<PurchaseRequestItem> value1, List<PurchaseRequestItem> value2)->{
                                    value1.addAll(value2);
                                    return value1;
                                }));
                                // Heads are visited in the order the head query returned them, so
                                // the output array keeps that order.
                                for(PurchaseRequestHead head : purchaseContractHeads){
                                    PurchaseRequestHeadVO purchaseRequestHeadVO = new PurchaseRequestHeadVO();
                                    // Spring copies every property with a matching name and
                                    // compatible type from the entity onto the VO; the item list
                                    // is set separately below.
                                    BeanUtils.copyProperties(head,purchaseRequestHeadVO);
                                    // Heads with no items are still added to the output, just
                                    // without their item list being set.
                                    if(collectItem.containsKey(head.getId())){
                                        purchaseRequestHeadVO.setPurchaseRequestItemList(collectItem.get(head.getId()));
                                    }
                                    // The VO list is wrapped in Result.ok so it can go through the
                                    // same dictionary translation used for ordinary responses.
                                    headVOList.add(purchaseRequestHeadVO);
                                }
                                //返回前字典翻译
                                objects = dictAspectVO(Result.ok(headVOList));
                            }
                            break;
                        // Bidding heads are assembled with the same grouping steps as requests,
                        // using the bidding item service and VO.
                        case "bidding" :
                            List<PurchaseBiddingHead> biddingDataByIntegraSerach = getBiddingDataByIntegraSerach(integratedSerachConditionDTO);
                            List<PurchaseBiddingHeadVO> biddingHeadVOS = new ArrayList<>();
                            if(!CollectionUtils.isEmpty(biddingDataByIntegraSerach)){
                                List<String> collect = biddingDataByIntegraSerach.stream().map(PurchaseBiddingHead::getId).distinct().collect(Collectors.toList());
                                List<PurchaseBiddingItem> list = purchaseBiddingItemService.lambdaQuery().in(PurchaseBiddingItem::getHeadId,collect).list();
                                Map<String, List<PurchaseBiddingItem>> collectItem= list.stream().collect(Collectors.toMap(PurchaseBiddingItem::getHeadId,p->{
                                    List<PurchaseBiddingItem> getNameList=new ArrayList<PurchaseBiddingItem>();
                                    getNameList.add(p);
                                    return getNameList;
                                },(List<PurchaseBiddingItem> value1, List<PurchaseBiddingItem> value2)->{
                                    value1.addAll(value2);
                                    return value1;
                                }));
                                // As in the request branch, each head becomes one VO and gets its
                                // items only when the grouped map has its id.
                                for(PurchaseBiddingHead head : biddingDataByIntegraSerach){
                                    PurchaseBiddingHeadVO headVO = new PurchaseBiddingHeadVO();
                                    BeanUtils.copyProperties(head,headVO);
                                    if(collectItem.containsKey(head.getId())){
                                        headVO.setPurchaseBiddingItemList(collectItem.get(head.getId()));
                                    }
                                    biddingHeadVOS.add(headVO);
                                }
                                //返回前字典翻译
                                return dictAspectVO(Result.ok(biddingHeadVOS));
                            }
                            break;
                        // Electronic bidding uses the same head, item, group and copy sequence
                        // with its own services and VO type.
                        case "ebidding" :
                            List<PurchaseEbiddingHead> ebiddingDataByIntegraSerach = getEbiddingDataByIntegraSerach(integratedSerachConditionDTO);
                            List<PurchaseEbiddingHeadVO> ebiddingHeadVOS = new ArrayList<>();
                            if(!CollectionUtils.isEmpty(ebiddingDataByIntegraSerach)){
                                List<String> collect = ebiddingDataByIntegraSerach.stream().map(PurchaseEbiddingHead::getId).distinct().collect(Collectors.toList());
                                List<PurchaseEbiddingItem> list = purchaseEbiddingItemService.lambdaQuery().in(PurchaseEbiddingItem::getHeadId,collect).list();
                                Map<String, List<PurchaseEbiddingItem>> collectItem= list.stream().collect(Collectors.toMap(PurchaseEbiddingItem::getHeadId,p->{
                                    List<PurchaseEbiddingItem> getNameList=new ArrayList<PurchaseEbiddingItem>();
                                    getNameList.add(p);
                                    return getNameList;
                                },(List<PurchaseEbiddingItem> value1, List<PurchaseEbiddingItem> value2)->{
                                    value1.addAll(value2);
                                    return value1;
                                }));
                                // Output order again follows the ebidding head query, and heads
                                // lacking items keep the VO's item list unset.
                                for(PurchaseEbiddingHead head : ebiddingDataByIntegraSerach){
                                    PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
                                    BeanUtils.copyProperties(head,headVO);
                                    if(collectItem.containsKey(head.getId())){
                                        headVO.setPurchaseEbiddingItemList(collectItem.get(head.getId()));
                                    }
                                    ebiddingHeadVOS.add(headVO);
                                }
                                //返回前字典翻译
                                objects = dictAspectVO(Result.ok(ebiddingHeadVOS));
                            }
                            break;
                        // Enquiry documents go through the same assembly, using enquiry head and
                        // item services.
                        case "enquiry" :
                            List<PurchaseEnquiryHead> enquiryDataByIntegraSerach = getEnquiryDataByIntegraSerach(integratedSerachConditionDTO);

                            List<PurchaseEnquiryHeadVO> enquiryHeadVOS = new ArrayList<>();
                            if(!CollectionUtils.isEmpty(enquiryDataByIntegraSerach)){
                                List<String> collect = enquiryDataByIntegraSerach.stream().map(PurchaseEnquiryHead::getId).distinct().collect(Collectors.toList());
                                List<PurchaseEnquiryItem> list = purchaseEnquiryItemService.lambdaQuery().in(PurchaseEnquiryItem::getHeadId,collect).list();
                                Map<String, List<PurchaseEnquiryItem>> collectItem= list.stream().collect(Collectors.toMap(PurchaseEnquiryItem::getHeadId,p->{
                                    List<PurchaseEnquiryItem> getNameList=new ArrayList<PurchaseEnquiryItem>();
                                    getNameList.add(p);
                                    return getNameList;
                                },(List<PurchaseEnquiryItem> value1, List<PurchaseEnquiryItem> value2)->{
                                    value1.addAll(value2);
                                    return value1;
                                }));
                                // Each enquiry head is copied into a VO and given its grouped
                                // items when any were found for its id.
                                for(PurchaseEnquiryHead head : enquiryDataByIntegraSerach){
                                    PurchaseEnquiryHeadVO headVO = new PurchaseEnquiryHeadVO();
                                    BeanUtils.copyProperties(head,headVO);
                                    if(collectItem.containsKey(head.getId())){
                                        headVO.setPurchaseEnquiryItemList(collectItem.get(head.getId()));
                                    }
                                    enquiryHeadVOS.add(headVO);
                                }
                                //返回前字典翻译
                                objects = dictAspectVO(Result.ok(enquiryHeadVOS));
                            }
                            break;
                    }
                }
                // Logs the element count of the array followed by its full JSON text.
                log.info("Inquiry查询单据返回字节长度:"+objects.size()+"jsonArray格式"+objects.toJSONString());
                return objects;
            }
        }
        // Reached when businessDataType is blank or any value other than head.
        return new JSONArray();
    }

    /**
     * Looks up the DictTranslateAspect bean from the Spring context, calls its dictTranslate on
     * the wrapped result, then converts the result payload into a JSONArray.
     */
    private JSONArray dictAspectVO(Result<?> result) {
        // The bean is fetched on every call rather than injected into a field.
        DictTranslateAspect bean = SpringContextUtils.getBean(DictTranslateAspect.class);
        bean.dictTranslate(result);
        // Serialises whatever result.getResult() holds to JSON text and parses it back as an
        // array, so the returned JSONArray is built from the payload after dictTranslate has run
        // on it.
        JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(result.getResult()));
        return jsonArray;
    }

    /**
     * 根据集成检索条件做采购申请单据检索
     */
    private List<PurchaseRequestHead> getRequestDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
        // Every filter below is optional and only added when its input is present; added filters
        // are joined with AND.
        QueryWrapper<PurchaseRequestHead> queryWrapper = new QueryWrapper<>();
        if (StrUtil.isNotBlank(integratedSerachConditionDTO.getBusinessTypeNumber())) {
            // MyBatis-Plus like wraps the value in wildcards, so a search number of PR01 matches
            // any request number containing PR01.
            queryWrapper.lambda().like(PurchaseRequestHead::getRequestNumber, integratedSerachConditionDTO.getBusinessTypeNumber());
        }
        if (StrUtil.isNotBlank(integratedSerachConditionDTO.getIntegratedId())) {
            queryWrapper.lambda().like(PurchaseRequestHead::getDocumentId, integratedSerachConditionDTO.getIntegratedId());
        }
        if (!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())) {
            // Wrapping createQW inside and(...) puts its OR chain in parentheses; for ids [d1, d2]
            // this adds AND ((document_id LIKE '%d1%') OR (document_id = 'd2')).
            queryWrapper.and(p -> createQW(p, integratedSerachConditionDTO.getBusinessTypeIntegrateIds()));
        }
        if (!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())) {
            // The same id list also restricts the primary key with an IN clause, ANDed with the
            // document-id clause above.
            queryWrapper.lambda().in(PurchaseRequestHead::getId, integratedSerachConditionDTO.getBusinessTypeIntegrateIds());
        }
        if (integratedSerachConditionDTO.getBeginDate() != null) {
            // Both date bounds are inclusive; with a begin date set and no end date, every head
            // created at or after it passes.
            queryWrapper.lambda().ge(PurchaseRequestHead::getCreateTime, integratedSerachConditionDTO.getBeginDate());
        }
        if (integratedSerachConditionDTO.getEndDate() != null) {
            // Combined with the begin bound this gives createTime BETWEEN begin AND end, both ends
            // included.
            queryWrapper.lambda().le(PurchaseRequestHead::getCreateTime, integratedSerachConditionDTO.getEndDate());
        }
        // Runs the built query through the head service and returns all matching rows with no
        // paging.
        return purchaseRequestHeadService.list(queryWrapper);
    }

    /**
     * Fills the given wrapper with conditions on the raw column document_id: the first value
     * becomes a nested LIKE and each later value an OR'd equality; callers wrap it in and(...) so
     * the ORs stay grouped.
     */
    public static <T> void createQW(QueryWrapper<T> qw, List<String> collect) {
        // The counter only separates the first element from the rest and stays at one after the
        // first pass.
        int index = 0 ;
        for(String s : collect){
            if(index==0){
                // For a single-element list only this LIKE clause is produced, with no OR.
                qw.nested(qw1 -> qw1.like("document_id", s));
                index++ ;
            }else{
                // Each value after the first adds OR (document_id = value), so for [d1, d2, d3]
                // the chain ends with two equality terms.
                qw.or(qw1 -> qw1.eq("document_id", s));
            }
        }
    }

    /**
     * Builds the enquiry head query with the same optional filters as the request query, matching
     * the search number against the enquiry number column.
     */
    private List<PurchaseEnquiryHead> getEnquiryDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
        QueryWrapper<PurchaseEnquiryHead> queryWrapper = new QueryWrapper<>();
        if (StrUtil.isNotBlank(integratedSerachConditionDTO.getBusinessTypeNumber())) {
            queryWrapper.lambda().like(PurchaseEnquiryHead::getEnquiryNumber, integratedSerachConditionDTO.getBusinessTypeNumber());
        }
        if (StrUtil.isNotBlank(integratedSerachConditionDTO.getIntegratedId())) {
            queryWrapper.lambda().like(PurchaseEnquiryHead::getDocumentId, integratedSerachConditionDTO.getIntegratedId());
        }
        if (!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())) {
            // Enquiry heads take the same grouped document_id clause from createQW as the other
            // business types.
            queryWrapper.and(p -> createQW(p, integratedSerachConditionDTO.getBusinessTypeIntegrateIds()));
        }
        if (!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())) {
            queryWrapper.lambda().in(PurchaseEnquiryHead::getId, integratedSerachConditionDTO.getBusinessTypeIntegrateIds());
        }
        if (integratedSerachConditionDTO.getBeginDate() != null) {
            queryWrapper.lambda().ge(PurchaseEnquiryHead::getCreateTime, integratedSerachConditionDTO.getBeginDate());
        }
        if (integratedSerachConditionDTO.getEndDate() != null) {
            queryWrapper.lambda().le(PurchaseEnquiryHead::getCreateTime, integratedSerachConditionDTO.getEndDate());
        }
        // Returns every enquiry head satisfying the ANDed filters, or all heads when none were
        // supplied.
        return purchaseEnquiryHeadService.list(queryWrapper);
    }

    /**
     * Builds the bidding head query with the same optional filters, matching the search number
     * against the bidding number column.
     */
    private List<PurchaseBiddingHead> getBiddingDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
        QueryWrapper<PurchaseBiddingHead> queryWrapper = new QueryWrapper<>();
        if (StrUtil.isNotBlank(integratedSerachConditionDTO.getBusinessTypeNumber())) {
            queryWrapper.lambda().like(PurchaseBiddingHead::getBiddingNumber, integratedSerachConditionDTO.getBusinessTypeNumber());
        }
        if (StrUtil.isNotBlank(integratedSerachConditionDTO.getIntegratedId())) {
            queryWrapper.lambda().like(PurchaseBiddingHead::getDocumentId, integratedSerachConditionDTO.getIntegratedId());
        }
        if (!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())) {
            // The grouped document_id clause is added only when the integrate id list is
            // non-empty.
            queryWrapper.and(p -> createQW(p, integratedSerachConditionDTO.getBusinessTypeIntegrateIds()));
        }
        if (!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())) {
            queryWrapper.lambda().in(PurchaseBiddingHead::getId, integratedSerachConditionDTO.getBusinessTypeIntegrateIds());
        }
        if (integratedSerachConditionDTO.getBeginDate() != null) {
            queryWrapper.lambda().ge(PurchaseBiddingHead::getCreateTime, integratedSerachConditionDTO.getBeginDate());
        }
        if (integratedSerachConditionDTO.getEndDate() != null) {
            queryWrapper.lambda().le(PurchaseBiddingHead::getCreateTime, integratedSerachConditionDTO.getEndDate());
        }
        // Returns every matching bidding head in one unpaged list.
        return purchaseBiddingHeadService.list(queryWrapper);
    }

    /**
     * Builds the electronic bidding head query with the same optional filters, matching the search
     * number against the ebidding number column.
     */
    private List<PurchaseEbiddingHead> getEbiddingDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
        QueryWrapper<PurchaseEbiddingHead> queryWrapper = new QueryWrapper<>();
        if (StrUtil.isNotBlank(integratedSerachConditionDTO.getBusinessTypeNumber())) {
            queryWrapper.lambda().like(PurchaseEbiddingHead::getEbiddingNumber, integratedSerachConditionDTO.getBusinessTypeNumber());
        }
        if (StrUtil.isNotBlank(integratedSerachConditionDTO.getIntegratedId())) {
            queryWrapper.lambda().like(PurchaseEbiddingHead::getDocumentId, integratedSerachConditionDTO.getIntegratedId());
        }
        if (!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())) {
            // As in the other builders, createQW is wrapped in and(...) so its OR terms cannot
            // widen the other filters.
            queryWrapper.and(p -> createQW(p, integratedSerachConditionDTO.getBusinessTypeIntegrateIds()));
        }
        if (!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())) {
            queryWrapper.lambda().in(PurchaseEbiddingHead::getId, integratedSerachConditionDTO.getBusinessTypeIntegrateIds());
        }
        if (integratedSerachConditionDTO.getBeginDate() != null) {
            queryWrapper.lambda().ge(PurchaseEbiddingHead::getCreateTime, integratedSerachConditionDTO.getBeginDate());
        }
        if (integratedSerachConditionDTO.getEndDate() != null) {
            queryWrapper.lambda().le(PurchaseEbiddingHead::getCreateTime, integratedSerachConditionDTO.getEndDate());
        }
        // Returns every matching ebidding head in one unpaged list for the ebidding branch to pair
        // with its items.
        return purchaseEbiddingHeadService.list(queryWrapper);
    }

}
