package com.selbelor.modules.demand.api.service;

import com.selbelor.modules.demand.api.dto.EnquiryMergeRelationDto;
import com.selbelor.modules.demand.api.dto.PurchaseEnquiryHeadDTO;
import com.selbelor.modules.demand.api.dto.PurchaseEnquiryItemDTO;

import java.util.List;

/**
 * Lookups over the enquiry-to-merged-order relation, split between the enquiry side (enquiry
 * number plus item number) and the merge-order side, where fbk1 carries the merge order head id;
 * list results may hold several relations per key.
 */
public interface EnquiryMergeRelationRpcService {

    /**
     * 根据询价单号、询价单明细号 获取对应的询价单合并订单关系
     * @param enquiryNumber
     * @param itemNum
     */
    List<EnquiryMergeRelationDto> getEnquiryMergeRelation(String enquiryNumber, String itemNum);

    /**
     * 根据mergeOrderHeadId 获取对应的询价单合并订单关系
     * @param fbk1 mergeOrderId
     */
    List<EnquiryMergeRelationDto> getEnquiryMergeRelationByFbk1(String fbk1);

    /**
     * 根据询价单号、询价单明细号、epId 查询询价单明细
     * @param enquiryNumber
     * @param itemNum
     * @param epId
     */
    PurchaseEnquiryItemDTO findPurchaseEnquiryItemByEnquiryNumberAndItemNum(String enquiryNumber, String itemNum, String epId);

    /**
     * 根据询价单号查询询价单
     * @param enquiryNumber
     */
    PurchaseEnquiryHeadDTO findPurchaseEnquiryByEnquiryNumber(String enquiryNumber);

}
