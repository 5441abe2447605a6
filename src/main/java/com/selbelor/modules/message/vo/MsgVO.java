/*
 * Carries one message through sending: business and operation type, business and target accounts,
 * sender and receiver sub-accounts, payload params, URL parameters, and the resolved message type
 * and content. Every field is a plain mutable property with no validation. The one piece of logic,
 * currentConfigItem, picks the config row for the message from elsMsgConfigItem, looked up first
 * by busAccount; msgItemAccountMap has the same shape but is not consulted there.
 */
package com.selbelor.modules.message.vo;

import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.system.entity.ElsSubAccount;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * @Description: 消息
 */
public class MsgVO implements Serializable {
    /**
     * Fixed at 1L, so adding or removing fields does not change the serialized version id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Lists may be null or empty per key; currentConfigItem skips those when choosing a row.
     */
    private Map<String, List<ElsMsgConfigItem>> elsMsgConfigItem;
    private ElsSubAccount account;
    private LoginUser loginUser;
    private String businessType;
    private String operateType;
    /**
     * Untyped payload; toString prints it through its own toString.
     */
    private Object params;
    private String urlParam;

    /**
     * First lookup key for currentConfigItem; a null value or a key absent from the map falls
     * through to the next choice.
     */
    private String busAccount;
    private String msgConfigAccount;
    private ElsSubAccount receiveAccount;
    private ElsSubAccount sendAccount;
    /**
     * Target account; unlike busAccount it plays no part in choosing the config row.
     */
    private String toElsAccount;
    private Map<String, List<ElsMsgConfigItem>> msgItemAccountMap;
    private String msgType;
    private String msgContent;

    public MsgVO() {
    }

    /**
     * Stores the given maps and objects by reference, so later changes to them by the caller show
     * through this object.
     */
    public MsgVO(final Map<String, List<ElsMsgConfigItem>> elsMsgConfigItem, final ElsSubAccount account, final LoginUser loginUser, final String businessType, final String operateType, final Object params, final String urlParam, final String busAccount, final String msgConfigAccount, final ElsSubAccount receiveAccount, final ElsSubAccount sendAccount, final String toElsAccount, final Map<String, List<ElsMsgConfigItem>> msgItemAccountMap, final String msgType, final String msgContent) {
        this.elsMsgConfigItem = elsMsgConfigItem;
        this.account = account;
        this.loginUser = loginUser;
        this.businessType = businessType;
        this.operateType = operateType;
        this.params = params;
        this.urlParam = urlParam;
        this.busAccount = busAccount;
        this.msgConfigAccount = msgConfigAccount;
        this.receiveAccount = receiveAccount;
        this.sendAccount = sendAccount;
        this.toElsAccount = toElsAccount;
        this.msgItemAccountMap = msgItemAccountMap;
        this.msgType = msgType;
        this.msgContent = msgContent;
    }

    /**
     * 本条消息所用的配置行：业务账号的配置，没有时取平台（100000）的配置，再没有时取任一账号的配置；
     * 同一账号有多行时取第一行
     */
    public ElsMsgConfigItem currentConfigItem() {
        // A null or empty map gives null before any lookup is tried.
        if (this.elsMsgConfigItem == null || this.elsMsgConfigItem.isEmpty()) {
            return null;
        }
        List<ElsMsgConfigItem> items = this.elsMsgConfigItem.get(this.busAccount);
        if (items == null || items.isEmpty()) {
            items = this.elsMsgConfigItem.get("100000");
        }
        if (items == null || items.isEmpty()) {
            // Takes the first non-empty list in the map's iteration order, so with several
            // accounts which one wins depends on the map type and its contents.
            items = this.elsMsgConfigItem.values().stream().filter(list -> list != null && !list.isEmpty()).findFirst().orElse(null);
        }
        // Example: with busAccount "A" and the map {A=[], 100000=[x, y]}, the A list is empty, so
        // the 100000 list is used and x is returned; if every list is empty or null, the result is
        // null.
        return items == null ? null : items.get(0);
    }

    /**
     * Replacing the map changes what the next currentConfigItem call returns, since nothing is
     * cached.
     */
    public void setElsMsgConfigItem(final Map<String, List<ElsMsgConfigItem>> elsMsgConfigItem) {
        this.elsMsgConfigItem = elsMsgConfigItem;
    }

    public void setAccount(final ElsSubAccount account) {
        this.account = account;
    }

    public void setLoginUser(final LoginUser loginUser) {
        this.loginUser = loginUser;
    }

    public void setBusinessType(final String businessType) {
        this.businessType = businessType;
    }

    public void setOperateType(final String operateType) {
        this.operateType = operateType;
    }

    public void setParams(final Object params) {
        this.params = params;
    }

    public void setUrlParam(final String urlParam) {
        this.urlParam = urlParam;
    }

    public void setBusAccount(final String busAccount) {
        this.busAccount = busAccount;
    }

    public void setMsgConfigAccount(final String msgConfigAccount) {
        this.msgConfigAccount = msgConfigAccount;
    }

    public void setReceiveAccount(final ElsSubAccount receiveAccount) {
        this.receiveAccount = receiveAccount;
    }

    public void setSendAccount(final ElsSubAccount sendAccount) {
        this.sendAccount = sendAccount;
    }

    public void setToElsAccount(final String toElsAccount) {
        this.toElsAccount = toElsAccount;
    }

    public void setMsgItemAccountMap(final Map<String, List<ElsMsgConfigItem>> msgItemAccountMap) {
        this.msgItemAccountMap = msgItemAccountMap;
    }

    public void setMsgType(final String msgType) {
        this.msgType = msgType;
    }

    public void setMsgContent(final String msgContent) {
        this.msgContent = msgContent;
    }

    public Map<String, List<ElsMsgConfigItem>> getElsMsgConfigItem() {
        return this.elsMsgConfigItem;
    }

    public ElsSubAccount getAccount() {
        return this.account;
    }

    public LoginUser getLoginUser() {
        return this.loginUser;
    }

    public String getBusinessType() {
        return this.businessType;
    }

    public String getOperateType() {
        return this.operateType;
    }

    public Object getParams() {
        return this.params;
    }

    public String getUrlParam() {
        return this.urlParam;
    }

    public String getBusAccount() {
        return this.busAccount;
    }

    public String getMsgConfigAccount() {
        return this.msgConfigAccount;
    }

    public ElsSubAccount getReceiveAccount() {
        return this.receiveAccount;
    }

    public ElsSubAccount getSendAccount() {
        return this.sendAccount;
    }

    public String getToElsAccount() {
        return this.toElsAccount;
    }

    public Map<String, List<ElsMsgConfigItem>> getMsgItemAccountMap() {
        return this.msgItemAccountMap;
    }

    public String getMsgType() {
        return this.msgType;
    }

    public String getMsgContent() {
        return this.msgContent;
    }

    @Override
    public String toString() {
        // Includes Object's class-and-hash form via super.toString and every field, nested objects
        // through their own toString, so the output can be long and contains the loginUser and
        // params values.
        return "MsgVO(super=" + super.toString() + ", elsMsgConfigItem=" + this.getElsMsgConfigItem() + ", account=" + this.getAccount() + ", loginUser=" + this.getLoginUser() + ", businessType=" + this.getBusinessType() + ", operateType=" + this.getOperateType() + ", params=" + this.getParams() + ", urlParam=" + this.getUrlParam() + ", busAccount=" + this.getBusAccount() + ", msgConfigAccount=" + this.getMsgConfigAccount() + ", receiveAccount=" + this.getReceiveAccount() + ", sendAccount=" + this.getSendAccount() + ", toElsAccount=" + this.getToElsAccount() + ", msgItemAccountMap=" + this.getMsgItemAccountMap() + ", msgType=" + this.getMsgType() + ", msgContent=" + this.getMsgContent() + ")";
    }
}
