package com.selbelor.modules.mainData.service;

import com.alibaba.fastjson.JSONObject;

/**
 * The start, cancel and callBack methods all use the id of the source form. The type parameter
 * passed to start is the display-dimension code sent by the front end.
 */
public interface OaInformationRecordsRequestRpcService {

    /**
     * OA审批流程调用接口
     * @param id
     *          审批流程的来源表单id
     * @param type
     *          前端传的展示维度编码
     *
     */
    void start(String id, String type);

    /**
     * OA审批流程调用接口
     * @param id
     *          审批流程的来源表单id
     *
     */
    void cancel(String id);

    /**
     *  OA 流程状态回传
     * @param json
     */
    void callBack(JSONObject json);

}
