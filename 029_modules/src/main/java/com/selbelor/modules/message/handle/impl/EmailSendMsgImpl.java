/*
 * Delivers a message by email: doSendMsg chooses the template items, chooses the email sender
 * configurations, renders subject and body from the message params and tries each configuration in
 * turn until one succeeds. Template items are looked up under the business account, then the
 * receiving account, and then under the "100000" key, unless the business account already has an
 * entry in the account map. Before each attempt, EmailRpcPersistence.rebuildToSend can end the
 * send or supply a replacement configuration. getAuthUrl builds the login link that the templates
 * can reference as audthUrl.
 */
package com.selbelor.modules.message.handle.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.URLUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.api.dto.ElsEmailSendLogDto;
import com.selbelor.api.dto.EmailSendRebuildDto;
import com.selbelor.common.email.ElsEmailBuilder;
import com.selbelor.common.email.sender.ElsMailSender;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.rpc.service.MessageInvokeBaseService;
import com.selbelor.modules.message.vo.MsgVO;
import com.selbelor.rpc.service.EmailRpcPersistence;

import java.util.List;
import java.util.Map;

import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.mail.javamail.JavaMailSender;

/**
 * 邮件消息通知
 *
 */
public class EmailSendMsgImpl extends AbstractSendMsgImpl {
    private static final Logger log = LoggerFactory.getLogger(EmailSendMsgImpl.class);

    @Override
    public void doSendMsg(MsgVO msg) {
        log.info("EmailSendMsgImpl准备执行发送邮件消息的逻辑.");
        ElsSubAccountDTO account = msg.getReceiveAccount();
        Map<String, List<ElsMsgConfigItem>> elsMsgConfigItem = msg.getElsMsgConfigItem();
        // Items keyed by the business account are preferred; the fallbacks below apply only when
        // this lookup yields nothing.
        List<ElsMsgConfigItem> elsMsgConfigItems = elsMsgConfigItem.get(msg.getBusAccount());

        // 当前消息发送的配置为空，查询上层配置
        if (CollectionUtil.isEmpty(elsMsgConfigItems)) {

            // Second choice: items keyed by the receiving account.
            elsMsgConfigItems = elsMsgConfigItem.get(msg.getToElsAccount());

            // 当前账号是否配置了消息通知
            boolean configFlag = checkIfConfigByCurrentAccount(msg, msg.getBusAccount());
            // 当前账号有消息配置但没有邮件配置，不发送
            if (CollectionUtil.isEmpty(elsMsgConfigItems) && configFlag) {
                // Reached when the business account has an entry in the account map but neither
                // lookup found items; the mail is skipped instead of falling back.
                log.error("EmailSendMsgImpl当前账号{}没有没有配置邮箱发送:{}",msg.getBusAccount(),msg.toString());
                return;
            }

            // 当前账号没有配置，使用平台账号的配置
            if (CollectionUtil.isEmpty(elsMsgConfigItems) && !configFlag) {
                // Only reached when the business account has no entry in the account map at all.
                elsMsgConfigItems = elsMsgConfigItem.get("100000");
            }
        }
        if (CollectionUtil.isEmpty(elsMsgConfigItems)) {
            // Finding no items anywhere ends the method silently, without an error.
            return;
        }
        MessageInvokeBaseService messageInvokeBaseService = SpringContextUtils.getBean(MessageInvokeBaseService.class);
        // Sender configurations belong to the account that owns the first chosen item; if that
        // account has none, the sending account's own configurations are used.
        List<ElsEmailConfigDTO> emailConfigs = messageInvokeBaseService.getEmailConfigs(elsMsgConfigItems.get(0).getElsAccount());
        if (CollectionUtil.isEmpty(emailConfigs)) {
            // 那么就用当前账号的
            emailConfigs = messageInvokeBaseService.getEmailConfigs(msg.getSendAccount().getElsAccount());
        }

        // A receiver without an email address is logged and skipped, not treated as an error.
        if (StrUtil.isEmpty(account.getEmail())) {
            log.error("EmailSendMsgImpl ==>::: 消息接收方没有配置邮箱，无法接收邮箱消息,");
            return;
        }
        // 取第一条消息配置
        ElsMsgConfigItem item = elsMsgConfigItems.get(0);
        // Storing the raw template here lets sendMsg in the base class render the same content for
        // the operation log after this method returns.
        msg.setMsgContent(item.getMsgContent());
        log.info("EmailSendMsgImpl ==> start send email to:" + account.getEmail());
        try {
            int size = emailConfigs.size();
            // Position of the current configuration, used below to mark the last attempt.
            Integer index = 0 ;
            for (ElsEmailConfigDTO config : emailConfigs) {
                // Every pass sets the recipient, the acting account, the subject and the body
                // again on the configuration being tried.
                config.setTo(new String[]{account.getEmail()});
                config.setCurrentElsAccount(msg.getSendAccount().getElsAccount());
                String msgContent = item.getMsgContent();
                String msgTitle = item.getMsgTitle();
                // Rendering happens only when the body is non-blank and params exist. A blank body
                // leaves the config's content untouched, and in every case without rendering the
                // raw title becomes the subject.
                if (CharSequenceUtil.isNotBlank(msgContent)) {
                    if (msg.getParams() != null) {
                        JSONObject object = SysUtil.objectToJSON(msg.getParams());
                        // audthUrl is added to the params before the body and title are rendered,
                        // so both templates can include the login link. A non-blank urlParam is
                        // appended to linkUrl after "?"; otherwise linkUrl is itself rendered as a
                        // template with the params.
                        if (CharSequenceUtil.isNotBlank(item.getLinkUrl())) {
                            if (CharSequenceUtil.isNotBlank(msg.getUrlParam())) {
                                object.put("audthUrl", getAuthUrl(item.getLinkUrl() + "?" + msg.getUrlParam(), account));
                            } else {
                                object.put("audthUrl", getAuthUrl(TemplateParseUtil.getTemplateText("", item.getLinkUrl(), object), account));
                            }
                        }
                        msgContent = TemplateParseUtil.getTemplateText("", msgContent, object);
                        msgTitle = TemplateParseUtil.getTemplateText("", msgTitle, object);
                    }
                    config.setContent(msgContent);
                }
                config.setSubject(msgTitle);
                config.setNeedCc(true);

                EmailRpcPersistence retrySendBuilder = SpringContextUtils.getBean(EmailRpcPersistence.class);
                ElsEmailSendLogDto sendLogDto = new ElsEmailSendLogDto();
                sendLogDto.setMsgItemConfigContent(JSON.toJSONString(msg));
                EmailSendRebuildDto rebuildVo = retrySendBuilder.rebuildToSend(config, sendLogDto);
                // A null result is thrown inside the try, so it surfaces as the generic
                // send-failure exception below.
                if (null == rebuildVo) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_BSAjIhdWtjSVIm_3cd1e218", "服务器邮件发送逻辑有误，请检查"));
                }
                // A set flag ends the whole method at once, and no further configuration is tried.
                if (rebuildVo.isFlag()) {
                    return;
                }
                // The rebuilt configuration replaces the loop's one and is what the mail sender is
                // built from.
                config = rebuildVo.getConfigDTO();
                ElsMailSender mailSender = ElsEmailBuilder.buildElsMailSender(config, null, null);
                // 最后一个邮箱配置发送失败时才持久化
                config.setPersistenceWhileFailed(index==(size-1));
                boolean result = mailSender.sendEmail(config, null);
                // The first success returns. A failure moves on to the next configuration, and if
                // all of them fail the method returns normally without throwing.
                if (result) {
                    log.info("EmailSendMsgImpl ==>:::发件人:{} 发送邮件给:{},end to send email...", config.getEmailUsername(), account.getEmail());
                    return;
                }
                index++;
            }
        } catch (Exception e) {
            // Any exception from rendering, rebuilding or sending is logged by message only and
            // rethrown as a translated generic failure, so sendMsg then writes no log.
            log.error("EmailSendMsgImpl ==>{}", e.getMessage());
            throw new ELSBootException(I18nUtil.translate("i18n_alert_XHVIhdXHKm_7ea856a4", "消息组件发送消息失败"));
        }
    }

    // 发送邮件
    private boolean sendMessage(JavaMailSender mailSender, MimeMessage message) {
        try {
            mailSender.send(message);
            return true;
        } catch (Exception e) {
            log.error("EmailSendMsgImpl==>sendMessage:{}", e.getMessage());
        }
        return false;
    }

    /**
     * 获得跳转过去的URL
     *
     * @param redirectUri
     * @return
     */
    private String getAuthUrl(String redirectUri, ElsSubAccountDTO account) {
        // The redirect is fully encoded so its own ? and & stay inside the redirect value: for
        // /a?b=1 the query reads redirect=%2Fa%3Fb%3D1&token=... The token is derived from the
        // receiver's account, sub-account and password.
        Map<String, String> config = SpringContextUtils.getBean(StaticConfig.class).getConfig();
        StringBuilder url = new StringBuilder(config.get("service.address"))
                .append("/user/login?redirect=")
                .append(URLUtil.encodeAll(redirectUri))
                .append("&token=")
                .append(JwtUtil.getOutToken(account.getElsAccount(), account.getSubAccount(), account.getPassword()));

        return url.toString();
    }

    public static void main(String[] args) {

        String url = "/srm/bidding/sale/SaleBiddingHeadList?templateNumber=TC2021051401&templateVersion=1&id=1404452506648141826&busAccount=307000";
        System.out.println(URLUtil.encodeAll(url));

    }
}
