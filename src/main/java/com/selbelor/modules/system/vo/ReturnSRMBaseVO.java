package com.selbelor.modules.system.vo;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * SRM返回值类
 *
 */
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@ToString(callSuper = true)
public class ReturnSRMBaseVO {
	
    /**
     * 租户号 例如S01
     */
    private String elsAccount;       
    /**
     * 标识
     */
    private String status;
    /**
     * 业务类型
     */
    private String businessType;
    /**
     * 业务参数
     */
    private String otherData;
    /**
     * 头部数据
     */
    private String headerData;
    /**
     * 行数据
     */
    private String itemDatas;
    /**
     * 头部className
     */
    private String headerDataClassName;
    /**
     * 行数据class
     */
    private String itemDataClassName;
    /**
     * 业务参数className
     */
    private String otherDataClassName;
    /**
     * 业务实现类
     */
    private String implementationClassName;
    /**
     * 业务实现方法
     */
    private String implementationMethodName;
    /**
     * 消息
     */
    private String message;
    /**
     * 返回的包装JSON
     */
    private String data;
    /**
     * api_id 鉴权为Basic鉴权需要传递
     */
    private String appid;
    /**
     * api_secret 鉴权为Basic鉴权需要传递
     */
    private String secret;
    /**
     * loginId 鉴权为Basic鉴权需要传递
     */
    private String loginid;
    /**
     * 前端指定微信公众号/小程序入参
     */
    private String contentType;



}
