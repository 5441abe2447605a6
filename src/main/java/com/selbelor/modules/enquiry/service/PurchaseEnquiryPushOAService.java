package com.selbelor.modules.enquiry.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;

import java.util.List;

/**
 * 价格申请单推送OA接口
 */
public interface PurchaseEnquiryPushOAService {

    /**
     * 推送价格申请单到OA
     *
     * @param vo 价格申请单主表Vo信息
     * @param itemList 价格申请单子表信息
     * @return OA接口返回结果
     */
    JSONObject submitOA(PurchaseEnquiryHead vo, List<PurchaseEnquiryItem> itemList);
}
