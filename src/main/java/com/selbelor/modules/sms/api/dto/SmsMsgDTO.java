/*
 * Serializable bean that holds the data for one SMS send request: company names, a link, a type,
 * the sub-account involved, an SMS code, a default flag, a JSON parameter object and a title.
 * Fields are plain private values reached through getters and setters that do no validation or
 * defaulting, so any field not set stays null.
 */
package com.selbelor.modules.sms.api.dto;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;

import java.io.Serializable;

public class SmsMsgDTO implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes instances serialized earlier fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;


    private String sendCompany;

    /**
     * 收件公司
     */
    private String receiveCompany;

    private String url;

    /**
     * 类型
     */
    private String type;

    /**
     * 账号信息
     */
    private ElsSubAccountDTO account;
    private String smsCode;
    /**
     * Held as a String rather than a boolean, so the values it accepts are decided by callers.
     */
    private String isDefault;
    /**
     * The setter stores the given fastjson object by reference and the getter returns that same
     * instance, so changes made to it by a caller show up in this DTO.
     */
    private JSONObject object;
    private String smsTitle;

    public String getSendCompany() {
        return sendCompany;
    }

    public String getReceiveCompany() {
        return receiveCompany;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public ElsSubAccountDTO getAccount() {
        return account;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public JSONObject getObject() {
        return object;
    }

    public String getSmsTitle() {
        return smsTitle;
    }

    public void setSendCompany(final String sendCompany) {
        this.sendCompany = sendCompany;
    }

    public void setReceiveCompany(final String receiveCompany) {
        this.receiveCompany = receiveCompany;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setAccount(final ElsSubAccountDTO account) {
        this.account = account;
    }

    public void setSmsCode(final String smsCode) {
        this.smsCode = smsCode;
    }

    public void setIsDefault(final String isDefault) {
        this.isDefault = isDefault;
    }

    public void setObject(final JSONObject object) {
        this.object = object;
    }

    public void setSmsTitle(final String smsTitle) {
        this.smsTitle = smsTitle;
    }
}
