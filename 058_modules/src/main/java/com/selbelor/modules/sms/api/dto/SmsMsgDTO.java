/*
 * Serializable data holder for one text message request, carrying sender and receiver companies, a
 * link, a type code, an account and extra JSON, with accessors generated by Lombok.
 */
package com.selbelor.modules.sms.api.dto;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: msg实体
 */
@Data
public class SmsMsgDTO  implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 短信模版参数
     */
    private String sendCompany;
    /**
     * 短信发送给目标公司
     */
    private String receiveCompany;
    /**
     * 短信跳转地址
     */
    private String url;
    /**
     * 1.竞标 2.好友 3.专属客户
     */
    private String type;

    /**
     * 账号
     */
    private ElsSubAccountDTO account;

    private String smsCode;
    /**
     * isDefault 1确认短信 2开标短信
     */
    private String isDefault;


    /**
     * Free-form JSON payload whose keys this class does not constrain.
     */
    private JSONObject object;

    /**
     * 短信标题
     */
    private String smsTitle;

}
