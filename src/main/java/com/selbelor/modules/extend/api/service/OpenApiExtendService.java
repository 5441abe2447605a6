package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.extend.api.dto.OpenApiExtendDTO;

public interface OpenApiExtendService {

    /**
     * 预调用验证
     *
     * @param params
     * @param appKey
     * @param nonce
     * @param sign
     * @param checkIsExist
     * @return OpenApiExtendDTO
     */
    OpenApiExtendDTO preInvokeVerify(JSONObject params, String appKey, String nonce, String sign, boolean checkIsExist);
}
