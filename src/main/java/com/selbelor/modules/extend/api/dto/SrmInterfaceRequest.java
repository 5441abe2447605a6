package com.selbelor.modules.extend.api.dto;

import com.alibaba.fastjson.JSONObject;
import lombok.Data;

/**
 * @Description: SrmInterfaceRequest
 */
@Data
public class SrmInterfaceRequest<T> {
    /**
     * 业务账号
     */
    String bus_account;
    /**
     * 接口编码
     */
    String srm_interface_code;
    /**
     * 请求体
     */
    T body;
    /**
     * 请求头参数
     */
    JSONObject header_param;
    /**
     * URL 参数
     */
    JSONObject url_param;
}
