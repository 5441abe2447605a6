package com.selbelor.modules.mainData.service;

import com.alibaba.fastjson.JSONObject;

/**
 * start and viewOa return a String, while the request-records variant returns nothing. callBack
 * receives the status payload from the OA process as fastjson JSON.
 */
public interface OaResultEnquiryDXRpcService {

    /**
     * OA审批流程调用接口
     * @param id
     *          审批流程的来源表单id
     * @return String
     */
    String start(String id);

    /**
     * OA审批流程调用接口
     * @param id
     *          审批流程的来源表单id
     *
     */
    void cancel(String id);

    /**
     * OA审批流程调用接口
     * @param id
     * @return String
     */
    String viewOa(String id);
    /**
     *  OA 流程状态回传
     * @param json
     */
    void callBack(JSONObject json);

}
