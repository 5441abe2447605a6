package com.selbelor.modules.inquiry.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import java.util.List;

/**
 * Service of PublishToB2BService; the members PublishToB2BServiceImpl carries.
 */
public interface PublishToB2BService {

    /**
     * There are three overloads: a raw JSON head with an item array, or an enquiry or e-bidding
     * head with its items.
     */
    void publishToB2B(JSONObject body, JSONArray itemList);

    void publishToB2B(PurchaseEnquiryHead head, List<PurchaseEnquiryItem> itemList);

    void publishToB2B(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList);
}
