/*
 * Base for channel senders: sendMsg hands each message to the subclass's doSendMsg. Protected
 * helpers let subclasses pick a query separator, build a link that goes through third-party login
 * before reaching the business page, load an account's third-party credentials and check for an
 * account-specific message configuration.
 */
package com.selbelor.modules.message.handle.impl;

import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.URLUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.StaticConfigEls;
import com.selbelor.modules.justauth.entity.JustAuthConfig;
import com.selbelor.modules.justauth.service.JustAuthConfigService;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.handle.ISendMsgService;
import com.selbelor.modules.message.vo.MsgVO;

import java.util.List;
import java.util.Map;

public abstract class AbstractSendMsgImpl implements ISendMsgService {

    protected static final String DING_TALK_SEND_MSG_URL = "https://oapi.dingtalk.com/topapi/message/corpconversation/asyncsend_v2";
    protected static final String DING_TALK_OAUTH2_URL = "/els/account/thirdLogin/render/%s/mobile/dingtalk_account";

    /**
     * 实现发送消息的功能
     * @param msg 消息对象
     */
    public abstract void doSendMsg(MsgVO msg);

    @Override
    public void sendMsg(MsgVO msgVO) {
        this.doSendMsg(msgVO);
    }

    /**
     * 链接上追加参数时的连接符
     */
    protected String getConcat(String url) {
        // Blank or null gives "?", "/a" gives "?", and "/a?x=1" gives "&", so an appended
        // parameter never adds a second question mark.
        if (StrUtil.isBlank(url)) {
            return "?";
        }
        return url.contains("?") ? "&" : "?";
    }

    /**
     * 消息中的链接：经第三方登录后跳转到业务页面
     */
    protected String getUrl(String urlParam, String busAccount) {
        // Joins the service.address setting, the login path with busAccount in its %s, and a fully
        // encoded routeUri; it throws unless getOauthUrl is overridden.
        return SpringContextUtils.getBean(StaticConfigEls.class).getConfig().get("service.address")
                + String.format(this.getOauthUrl(), busAccount)
                + "?routeUri=" + URLUtil.encodeAll(urlParam);
    }

    /**
     * 第三方登录的地址（%s 为业务账号），由发送第三方消息的实现给出
     */
    protected String getOauthUrl() {
        throw new ELSBootException("Please rewrite method to get oauth url");
    }

    /**
     * 业务账号的第三方凭证配置
     */
    protected JustAuthConfig getJustConfig(String busAccount, String type) {
        JustAuthConfig config = SpringContextUtils.getBean(JustAuthConfigService.class).getOneConfig(busAccount, type);
        // A missing config throws at once, with the translated prompt followed by the type, rather
        // than returning null.
        if (null == config) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VWMQnICUiER_2444fda8", "请先完善第三方凭证配置:") + type);
        }
        return config;
    }

    /**
     * 业务账号是否有自己的消息配置
     */
    protected boolean checkIfConfigByCurrentAccount(MsgVO msg, String busAccount) {
        Map<String, List<ElsMsgConfigItem>> msgItemAccountMap = msg.getMsgItemAccountMap();
        // True only if the map exists and holds this account as a key, even when that account's
        // list is empty.
        return msgItemAccountMap != null && msgItemAccountMap.containsKey(busAccount);
    }
}
