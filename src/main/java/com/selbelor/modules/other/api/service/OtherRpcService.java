package com.selbelor.modules.other.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.other.api.dto.LicenseDTO;

/**
 * 其他模块对外的服务：许可信息与磐石平台接口调用
 */
public interface OtherRpcService {

    /**
     * 许可信息
     */
    LicenseDTO getLicenseInfo();

    /**
     * 按接口编码调用磐石平台
     *
     * @param interfaceCode 接口编码
     * @param body          请求体
     * @return 平台返回的内容
     */
    JSONObject callPanshi(String interfaceCode, JSONObject body);
}
