package com.selbelor.modules.demand.utils;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.org.utils.HuiHongInterfaceUtil;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * Request helpers of the Xinghe in-house platform (token header, paging and update-time window,
 * decryption of the answer) for the purchase request pull; the platform's own helper does the work.
 */
@Component
public class HuiHongInterfaceInquiryUtil {

    /**
     * All three methods pass straight through to this helper, so the pull uses exactly its header,
     * time window and decryption.
     */
    @Resource
    private HuiHongInterfaceUtil huiHongInterfaceUtil;

    /**
     * Header with the platform's bearer token.
     */
    public JSONObject builHeaderJsonObject() {
        return huiHongInterfaceUtil.builHeaderJsonObject();
    }

    /**
     * Paging parameters and the update-time window: "month" is the last month, anything else the
     * last 7 days.
     */
    public JSONObject builUrlJsonObject(int pageIndex, int rowsPerPage, String type) {
        // A null type is passed on as an empty string, so it takes the 7-day window rather than
        // reaching the helper as null.
        return huiHongInterfaceUtil.builUrlJsonObject(pageIndex, rowsPerPage, type == null ? "" : type);
    }

    /**
     * The decrypted "data" of an answer.
     */
    public JSONObject getData(JSONObject resultObj) {
        return huiHongInterfaceUtil.getData(resultObj);
    }
}
