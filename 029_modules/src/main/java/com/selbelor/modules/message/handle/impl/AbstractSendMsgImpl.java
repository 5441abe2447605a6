/*
 * Base for the per-channel message senders: sendMsg runs the subclass's doSendMsg and then
 * publishes an operation-log record to the message queue, so a send that throws produces no log
 * entry. Shared helpers build links into the service: getServiceBuilder starts from the configured
 * service address, and getUrl adds a subclass-supplied OAuth path formatted with the business
 * account plus an encoded route. getJustConfig fetches third-party credentials over RPC. The
 * config map is looked up from the Spring context when an instance is created and the RPC client
 * when the class loads, so neither may happen before the context is ready.
 */
package com.selbelor.modules.message.handle.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.URLUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.account.api.dto.JustAuthConfigDTO;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.handle.ISendMsgService;
import com.selbelor.modules.message.vo.MsgVO;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractSendMsgImpl implements ISendMsgService {

    private static final Logger log = LoggerFactory.getLogger(AbstractSendMsgImpl.class);

    protected static final String DING_TALK_SEND_MSG_URL = "https://oapi.dingtalk.com/topapi/message/corpconversation/asyncsend_v2";
    protected static final String DING_TALK_OAUTH2_URL = "/els/account/thirdLogin/render/%s/mobile/dingtalk_account";
    protected static final String FEISHU_SEND_MSG_URL = "https://open.feishu.cn/open-apis/im/v1/messages?receive_id_type=union_id";
    protected static final String FEISHU_OAUTH2_URL = "/els/account/thirdLogin/render/%s/mobile/feishu";
    protected static final String WECHAT_EP_SEND_MSG_URL = "https://qyapi.weixin.qq.com/cgi-bin/message/send";
    protected static final String WECHAT_EP_OAUTH2_URL = "/els/account/thirdLogin/render/%s/mobile/wechat_enterprise_web";
    protected static final String WECHAT_MP_SEND_MSG_URL = "https://api.weixin.qq.com/cgi-bin/message/template/send";
    protected static final String WECHAT_MP_OAUTH2_URL = "/els/account/thirdLogin/render/%s/mobile/wechat_mp";
    protected static final String WECHAT_MP_DEVELOP_OAUTH2_URL = "/els/account/thirdLogin/render/%s/mobile/wechat_enterprise_develop";
    protected static final String WECHAT_MP_GET_USER = "https://api.weixin.qq.com/cgi-bin/user/get";

    /**
     * Resolved once per instance at construction; getServiceBuilder reads service.address from it.
     */
    protected Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();

    /**
     * Static, so it is looked up when the class is first loaded and shared by every sender
     * subclass.
     */
    private static final InvokeAccountRpcService RPC_SERVICE = SpringContextUtils.getBean(InvokeAccountRpcService.class);

    /**
     * 发送消息
     *
     * @param msgVO
     */
    public abstract void doSendMsg(MsgVO msgVO);

    @Override
    public void sendMsg(MsgVO msgVO) {
        // Called first and unguarded: an exception here reaches the caller and the log write below
        // never runs.
        this.doSendMsg(msgVO);
        // 写入发送日志
        try {
            // The record carries the sender's account, user id and real name plus the business
            // module and operation, with a fixed logType.
            JSONObject object = new JSONObject();
            object.put("logType", 2);
            object.put("elsAccount", msgVO.getSendAccount().getElsAccount());
            object.put("userid", msgVO.getSendAccount().getSubAccount());
            object.put("username", msgVO.getSendAccount().getRealname());
            object.put("busModule", msgVO.getBusinessType());
            object.put("operateName", msgVO.getOperateType());
            String msgContent = msgVO.getMsgContent();
            // The content is a template; when params exist their properties are copied into a map
            // and substituted, so the log holds rendered text. Blank content leaves logContent out
            // of the record.
            if (StrUtil.isNotBlank(msgContent)) {
                if (msgVO.getParams() != null) {
                    Map<String, Object> paramsMap = new HashMap<>();
                    BeanUtil.copyProperties(msgVO.getParams(), paramsMap);
                    msgContent = TemplateParseUtil.getTemplateText("",msgContent,paramsMap);
                }
                object.put("logContent", msgContent);
            }
            MqUtil.sendLogMsg(object.toJSONString());
        }catch (Exception e){
            // Logging failures are only recorded locally, so a completed send never fails because
            // of the log step.
            log.error("AbstractSendMsgImpl_log failed:",e);
        }
    }

    /**
     * Picks the separator for appending a query parameter: a blank url gives "?", "a?b=1" gives
     * "&", and "a" gives "?".
     */
    protected String getConcat(String url){
        if(StrUtil.isBlank(url)){
            return "?";
        }
        return url.contains("?")?"&":"?";
    }

    protected StringBuilder getServiceBuilder(){
        // A fresh builder is returned on each call, so callers can append without affecting each
        // other.
        return new StringBuilder(config.get("service.address"));
    }


    /**
     * 获得处理完成的URL
     *
     * @param urlParam
     * @return
     */
    protected String getUrl(String urlParam, String busAccount) {
        // encodeAll escapes the whole route, including its own ? and &, so it stays a single
        // routeUri value. With service address S, busAccount B and an OAuth path of the form
        // /x/%s/y, the result is S/x/B/y?routeUri= followed by the encoded route.
        String routeUri = URLUtil.encodeAll(urlParam);

        return getServiceBuilder()
                .append(String.format(this.getOauthUrl(), busAccount))
                .append("?routeUri=")
                .append(routeUri)
                .toString();
    }

    /**
     * 获得子类URL
     *
     * @return
     */
    protected String getOauthUrl() {
        // Fails by default; a subclass must override this before getUrl can be used, otherwise
        // getUrl throws.
        throw new ELSBootException("Please rewrite method to get oauth url");
    }

    protected JustAuthConfigDTO getJustConfig(String busAccount, String type) {
        // A missing credential set is logged and turned into a translated ELSBootException naming
        // the type, so callers never receive null.
        JustAuthConfigDTO config = RPC_SERVICE.getOneConfig(busAccount, type);
        if (null == config) {
            log.error(":::请先完善第三方凭证管理中的配置:{}", type);
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VWMQnICUiER_2444fda8", "请先完善第三方凭证配置:") + type);
        }
        return config;
    }

    protected boolean checkIfConfigByCurrentAccount(MsgVO msg, String bussAccount) {
        // 查看配置
        Map<String, List<ElsMsgConfigItem>> msgItemAccountMap = msg.getMsgItemAccountMap();
        // True whenever the account has an entry at all, even an empty list; the email sender uses
        // this to choose between skipping and falling back.
        return msgItemAccountMap.containsKey(bussAccount);
    }
}
