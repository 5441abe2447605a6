package com.selbelor.modules.integration.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;

/**
 * 调用外部接口
 */
public interface CallInterfaceService {


    /**
     * 获取token
     * @param tenantId 租户id
     * @param companyCode 公司号
     * @param code 编码
     * @param accessToken 令牌
     */
    String getToken(String tenantId,String companyCode,String code,String accessToken);

    /**
     * Posts paramObj to the given url and wraps the reply in a Result.
     */
    Result<?> callInterfacePost(String url, JSONObject paramObj);

    /**
     * Unlike the other post methods, no url is passed in.
     */
    Result<?> callTianYanCommonPost (JSONObject paramObj);

    Result<?> callEsignCommonPost (String url ,JSONObject paramObj);

    Result<?> callInterfacePost1(String url, JSONObject paramObj);

    /**
     * Like callInterfacePost, but an accepted call answers with the platform's whole answer (status, message, data) as JSON.
     */
    Result<?> callInterfacePostResult(String interfaceCode, JSONObject paramObj);
}
