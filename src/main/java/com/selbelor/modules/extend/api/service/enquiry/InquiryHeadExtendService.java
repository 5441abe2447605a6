package com.selbelor.modules.extend.api.service.enquiry;

import com.selbelor.modules.extend.api.dto.inquiry.PurchaseBiddingHeadExtendDTO;
import com.selbelor.modules.extend.api.dto.inquiry.PurchaseEnquiryHeadExtendDTO;

import java.util.List;

/**
 * @description: 询价单/竞价单头表
 */
public interface InquiryHeadExtendService {

    /**
     * 根据id查询询价单头表
     * @param id 询价单id
     * @return 询价单头表
     */
    PurchaseEnquiryHeadExtendDTO getEnquiryHeadById(String id);

    /**
     * 根据多个询价单id查询询价单头表
     * @param enquiryIds 询价单id
     * @return 询价单头表
     */
    List<PurchaseEnquiryHeadExtendDTO> getEnquiryHeadByIds(List<String> enquiryIds);

    /**
     * 根据id查询竞价单头表
     * @param id 竞价单id
     * @return 竞价单头表
     */
    PurchaseBiddingHeadExtendDTO getBiddingHeadById(String id);

    /**
     * 根据多个竞价单id查询竞价单头表
     * @param biddingIds 竞价单id
     * @return 竞价单头表
     */
    List<PurchaseBiddingHeadExtendDTO> getBiddingHeadByIds(List<String> biddingIds);

}
