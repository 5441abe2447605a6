package com.selbelor.modules.mainData.service;

import com.alibaba.fastjson.JSONObject;

/**
 * The methods mirror the DX variant, and here too start and viewOa return a String. Each id is the
 * id of the source form for the approval process.
 */
public interface OaResultEnquiryRpcService {

    /**
     * OA审批流程调用接口
     * @param id
     *          审批流程的来源表单id
     *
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
     *  查看OA审批流程
     * @param id
     *          审批流程的来源表单id
     */
    String viewOa(String id);

    /**
     *  OA 流程状态回传
     * @param json
     */
    void callBack(JSONObject json);

}
