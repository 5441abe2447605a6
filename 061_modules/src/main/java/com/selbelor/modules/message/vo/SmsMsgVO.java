/*
 * Mutable SMS message holder with Lombok getters and setters and only the implicit no-arg
 * constructor.
 */
package com.selbelor.modules.message.vo;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import lombok.Getter;
import lombok.Setter;

/**
 * @Description: 短信消息对象
 */
@Getter
@Setter
public class SmsMsgVO {

    private String sendCompany;
    private String receiveCompany;
    private String url;
    private String type;
    private ElsSubAccountDTO account;
    private String smsCode;
    private String isDefault;
    /**
     * Free-form key/value payload held as a fastjson JSONObject.
     */
    private JSONObject object;
    private String smsTitle;

}
