/*
 * Holds one OA notification as plain string fields. The service fills them through the setters,
 * and fastjson turns the object into the JSON body that is hashed and posted.
 */
package com.selbelor.modules.uflo.vo;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Serializable with a fixed serialVersionUID of 1, so the serialized form stays compatible only
 * while the field set is unchanged.
 */
public class OaMessageVO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Ordinals 1 to 15 fix the JSON key order, which here follows the alphabetical order of the
     * names. A new field needs its own ordinal, because the md5 header is computed over the
     * serialized text.
     */
    @JSONField(ordinal = 1)
    private String content;
    @JSONField(ordinal = 2)
    private String h5url;
    @JSONField(ordinal = 3)
    private String senderName;
    @JSONField(ordinal = 4)
    private String state;
    @JSONField(ordinal = 5)
    private String system;
    @JSONField(ordinal = 6)
    private String taskId;

    @JSONField(ordinal = 7)
    private String thirdCode;
    @JSONField(ordinal = 8)
    private String thirdEmail;
    @JSONField(ordinal = 9)
    private String thirdLoginName;
    @JSONField(ordinal = 10)
    private String thirdMobile;
    @JSONField(ordinal = 11)
    private String thirdName;
    @JSONField(ordinal = 12)
    private String timestamp;

    @JSONField(ordinal = 13)
    private String title;
    @JSONField(ordinal = 14)
    private String url;
    /**
     * workState is the only field the service may leave null.
     */
    @JSONField(ordinal = 15)
    private String workState;

    public String getContent() {
        return content;
    }

    public String getH5url() {
        return h5url;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getState() {
        return state;
    }

    public String getSystem() {
        return system;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    public String getThirdEmail() {
        return thirdEmail;
    }

    public String getThirdLoginName() {
        return thirdLoginName;
    }

    public String getThirdMobile() {
        return thirdMobile;
    }

    public String getThirdName() {
        return thirdName;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getWorkState() {
        return workState;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public void setH5url(final String h5url) {
        this.h5url = h5url;
    }

    public void setSenderName(final String senderName) {
        this.senderName = senderName;
    }

    public void setState(final String state) {
        this.state = state;
    }

    public void setSystem(final String system) {
        this.system = system;
    }

    public void setTaskId(final String taskId) {
        this.taskId = taskId;
    }

    public void setThirdCode(final String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public void setThirdEmail(final String thirdEmail) {
        this.thirdEmail = thirdEmail;
    }

    public void setThirdLoginName(final String thirdLoginName) {
        this.thirdLoginName = thirdLoginName;
    }

    public void setThirdMobile(final String thirdMobile) {
        this.thirdMobile = thirdMobile;
    }

    public void setThirdName(final String thirdName) {
        this.thirdName = thirdName;
    }

    /**
     * Receives the timestamp already turned into text by the service.
     */
    public void setTimestamp(final String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    /**
     * Holds the auto-login link, token included, so the serialized body carries that token.
     */
    public void setUrl(final String url) {
        this.url = url;
    }

    /**
     * Not called when the service gets a blank workState, so null here means none was given.
     */
    public void setWorkState(final String workState) {
        this.workState = workState;
    }
}
