/*
 * Holds the common header sent with each request: caller identity, interface code, timestamp,
 * record count, auth code and trace ID. Lombok @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package com.selbelor.modules.extend.api.dto.ifs.request;

import lombok.Data;

import java.io.Serializable;

@Data
public class IFSRequestBaseHeadDTO implements Serializable {
    /**
     * Fixing this at 1 keeps already-serialized instances readable after changes that Java
     * serialization treats as compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 接口版本号
     */
    private String apiVersion;
    /**
     * 请求方应用唯一编号
     */
    private String reqAppId;
    /**
     * 该请求接口的唯一编码
     */
    private String reqName;
    /**
     * 请求方时间戳
     */
    private String reqTime;

    /**
     * 记录数
     */
    private String rowCount;
    /**
     * 认证码
     */
    private String authCode;
    /**
     * 事务ID唯一(用于日志跟踪)
     */
    private String transID;
}
