/*
 * Declares one query for purchase enquiry records by a list of receiving accounts within a
 * start/end time range given as strings.
 */
package com.selbelor.modules.extend.api.service.inquiry;

import com.selbelor.modules.extend.api.dto.inquiry.PurchaseEnquiryDTO;

import java.util.List;

public interface PurchaseEnquiryExtendRpcService {

    /**
     * 接收工厂，开始时间，结束时间查询采购询价单数据
     * @param toElsAccounts
     * @param startTimeStr
     * @param endTimeStr
     * @return
     */
    List<PurchaseEnquiryDTO> selectListByToElsAccounts(List<String> toElsAccounts, String startTimeStr, String endTimeStr);
}
