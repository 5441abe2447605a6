/*
 * Carries the header fields of an OA request as plain Strings; Lombok @Data generates the getters,
 * setters, equals, hashCode and toString for them.
 */
package com.selbelor.modules.extend.api.dto.oa.request;

import java.io.Serializable;

import lombok.Data;

/**
 * OA对接请求头
 */
@Data
public class KMRequestBaseHeadDTO implements Serializable {
    private static final long serialVersionUID = 1L;


    /***接口版本 */
    private String apiVersion;
    /***请求应用ID */
    private String reqAppId;
    /***请求名称 */
    private String reqName;
    /***请求时间 */
    private String reqTime;
    /***行数 */
    private String rowCount;
    /***授权码 */
    private String authCode;
    /***交易流水号 */
    private String transID;
}
