/*
 * Sends one email notification for a message. It first picks the message config items: those for
 * the business account, then those for the recipient account, then a default key, and it returns
 * silently if none are found. When the item owner's email configs include some with raffles status
 * "1", it renders the first item and hands the first such config, once rebuilt, to the remote
 * raffles mail call. Otherwise it loads configs over RPC and tries them in order until one send
 * succeeds or the persistence layer reports it handled. In both paths, rebuildToSend on
 * EmailRpcPersistence must run before any send, and link URLs become login redirects from
 * getAuthUrl.
 */
package com.selbelor.modules.message.handle.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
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
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.extend.api.base.dto.ElsEmailConfigExtendDTO;
import com.selbelor.modules.message.entity.ElsEmailConfig;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.rpc.service.MessageInvokeBaseService;
import com.selbelor.modules.message.service.ElsEmailConfigExtendService;
import com.selbelor.modules.message.vo.MsgVO;
import com.selbelor.rpc.service.EmailRpcPersistence;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.mail.javamail.JavaMailSender;

/**
 * @Description: 发送邮件
 */
public class RafflesEmailSendMsgImpl extends AbstractSendMsgImpl{
    private static final Logger log = LoggerFactory.getLogger(RafflesEmailSendMsgImpl.class);

    @Override
    public void doSendMsg(MsgVO msg) {
        log.info("RafflesEmailSendMsgImpl准备执行发送邮件消息的逻辑.");
        ElsSubAccount account = msg.getReceiveAccount();
        Map<String, List<ElsMsgConfigItem>> elsMsgConfigItem = msg.getElsMsgConfigItem();
        // Config items are keyed by account, so the business account's own items take priority
        // over any fallback.
        List<ElsMsgConfigItem> elsMsgConfigItems = elsMsgConfigItem.get(msg.getBusAccount());
        if (CollectionUtil.isEmpty(elsMsgConfigItems)) {
            elsMsgConfigItems = elsMsgConfigItem.get(msg.getToElsAccount());
            // The inherited check decides the fallback: if the business account has its own
            // configuration, a missing item list ends the send with an error log; only when it has
            // none are the items under "100000" used.
            boolean configFlag = checkIfConfigByCurrentAccount(msg,msg.getBusAccount());
            if (CollectionUtil.isEmpty(elsMsgConfigItems) && configFlag) {
                log.error("RafflesEmailSendMsgImpl当前账号{}没有没有配置邮箱发送:{}", msg.getBusAccount(), msg.toString());
                return;
            } else if (CollectionUtil.isEmpty(elsMsgConfigItems) && !configFlag) {
                elsMsgConfigItems = elsMsgConfigItem.get("100000");
            }
        }
        if (CollectionUtil.isEmpty(elsMsgConfigItems)) {
            return;
        }

        ElsEmailConfigExtendService elsEmailConfigExtendService = (ElsEmailConfigExtendService) SpringContextUtils.getBean(ElsEmailConfigExtendService.class);
        // Email configs are looked up by the account that owns the first chosen item, not by the
        // sender.
        List<ElsEmailConfig> emailConfigList = elsEmailConfigExtendService.getEmailConfigs(elsMsgConfigItems.get(0).getElsAccount());
        // The constant-first equals means configs with a null status are simply dropped;
        // collecting to a list keeps their original order.
        List<ElsEmailConfig> rafflesEmailConfigList = emailConfigList.parallelStream().filter(config -> ("1").equals(config.getRafflesStatus())).collect(Collectors.toList());
        if(CollectionUtil.isNotEmpty(rafflesEmailConfigList)){
            ElsMsgConfigItem item= elsMsgConfigItems.get(0);
            List<ElsEmailConfigDTO> emailConfigs = Convert.toList(ElsEmailConfigDTO.class, rafflesEmailConfigList);
            msg.setMsgContent(item.getMsgContent());
            log.info("RafflesEmailSendMsgImpl ==> start send email to:"+account.getEmail());
            try {
                Integer index = 0;
                int size = emailConfigs.size();
                for (ElsEmailConfigDTO config : emailConfigs) {
                    // Each config is addressed to the receiver's single email, and the sender's
                    // account is recorded as the current account.
                    config .setTo(new String[]{account.getEmail()});
                    config .setCurrentElsAccount(msg.getSendAccount().getElsAccount());
                    String  msgContent = item.getMsgContent();
                    String msgTitle = item.getMsgTitle();
                    // Templates are rendered only when the content is non-blank and params exist.
                    // A blank content leaves the config's content unchanged, while the raw or
                    // rendered title is always set as the subject.
                    if(CharSequenceUtil.isNotBlank(msgContent)){
                        if(null != msg.getParams()){
                            JSONObject object = SysUtil.objectToJSON(msg.getParams());
                            if(CharSequenceUtil.isNotBlank(item.getLinkUrl())){
                                if(CharSequenceUtil.isNotBlank(msg.getUrlParam())){
                                    // When urlParam is present it is appended raw to the link.
                                    // Otherwise the link URL itself is filled in as a template
                                    // from the message params. The result is stored under the key
                                    // "audthUrl", spelled as the templates expect.
                                    object.put("audthUrl", getAuthUrl(item.getLinkUrl()+getConcat(item.getLinkUrl())+msg.getUrlParam(),account));
                                }else{
                                    object.put("audthUrl", getAuthUrl(TemplateParseUtil.getTemplateText("",item.getLinkUrl(), object), account));
                                }
                            }
                            // Title and content are both rendered from the same params object, so
                            // they also see the "audthUrl" entry added above.
                            msgContent = TemplateParseUtil.getTemplateText("",msgContent, object);
                            msgTitle = TemplateParseUtil.getTemplateText("",msgTitle, object);
                        }
                        config.setContent(msgContent);
                    }
                    config.setSubject(msgTitle);
                    config.setNeedCc(true);
                    //邮件重发对象
                    EmailRpcPersistence retrySendBuilder = SpringContextUtils.getBean(EmailRpcPersistence.class);
                    ElsEmailSendLogDto dto = new ElsEmailSendLogDto();
                    // The whole message is serialized into the log DTO, so the persistence call
                    // has the full context of this send.
                    dto.setMsgItemConfigContent(JSON.toJSONString(msg));
                    EmailSendRebuildDto rebuildVo = retrySendBuilder.rebuildToSend(config,dto);
                    // A null result becomes an exception, but the catch below replaces it with the
                    // generic send-failure message.
                    if(null == rebuildVo){
                        throw new ELSBootException(I18nUtil.translate("", "服务器邮件发送逻辑有误，请检查"));
                    }
                    // Only an unset flag leads to a send from here; when the flag is set, the
                    // rebuilt config is not used at all.
                    if(!rebuildVo.isFlag()){
                        ElsEmailConfigDTO configDTO = rebuildVo.getConfigDTO();
                        MessageInvokeBaseService messageInvokeBaseService = (MessageInvokeBaseService) SpringContextUtils.getBean(MessageInvokeBaseService.class);
                        ElsEmailConfigExtendDTO configExtendDTO = new ElsEmailConfigExtendDTO();
                        // Properties with matching names are copied from the rebuilt config into
                        // the extend DTO that the remote raffles call takes.
                        BeanUtils.copyProperties(configDTO,configExtendDTO);
                        messageInvokeBaseService.sendRafflesMail(configExtendDTO);
                        log.info("Raffles EmailSendMsgImpl ==>:::发件人:{} 发送邮件给:{},end to send email...",configDTO.getEmailUsername(), account.getEmail());
                    }
                    // The loop always stops after the first raffles config, whether or not a send
                    // was made.
                    break;
                }
            } catch (Exception e) {
                log.error("Raffles EmailSendMsgImpl ==>{}", e.getMessage());
                log.error(e.getMessage(), e);
                // Any failure, including an exception from the remote call, reaches the caller as
                // this one translated message.
                throw new ELSBootException(I18nUtil.translate("", "消息组件发送消息失败"));
            }

        }else{
            MessageInvokeBaseService messageInvokeBaseService = (MessageInvokeBaseService) SpringContextUtils.getBean(MessageInvokeBaseService.class);
            // Configs come from the item owner's account first; only if that gives none are the
            // sender account's configs used.
            List<ElsEmailConfigDTO> emailConfigs = messageInvokeBaseService.getEmailConfigs(elsMsgConfigItems.get(0).getElsAccount());
            if (CollectionUtil.isEmpty(emailConfigs)) {
                emailConfigs =  messageInvokeBaseService.getEmailConfigs(msg.getSendAccount().getElsAccount());
            }
            // Without a recipient address nothing is sent; this check runs after the configs are
            // fetched.
            if (StrUtil.isEmpty(account.getEmail())) {
                log.error("EmailSendMsgImpl ==>::: 消息接收方没有配置邮箱，无法接收邮箱消息,");
                return;
            }
            ElsMsgConfigItem item= elsMsgConfigItems.get(0);
            msg.setMsgContent(item.getMsgContent());
            log.info("EmailSendMsgImpl ==> start send email to:"+account.getEmail());
            try {
                int size = emailConfigs.size();
                Integer index = 0;
                // Each config is tried in turn. The loop ends at the first successful send, the
                // first set flag, or the first config rebuilt with the fixed host below.
                for (ElsEmailConfigDTO config : emailConfigs) {
                    config.setTo(new String[]{account.getEmail()});
                    config.setCurrentElsAccount(msg.getSendAccount().getElsAccount());
                    String msgContent = item.getMsgContent();
                    String msgTitle = item.getMsgTitle();
                    if(CharSequenceUtil.isNotBlank(msgContent)){
                        if(null != msg.getParams()){
                            JSONObject object = SysUtil.objectToJSON(msg.getParams());
                            if(CharSequenceUtil.isNotBlank(item.getLinkUrl())){
                                if(CharSequenceUtil.isNotBlank(msg.getUrlParam())){
                                    object.put("audthUrl", getAuthUrl(item.getLinkUrl()+getConcat(item.getLinkUrl())+msg.getUrlParam(),account));
                                }else{
                                    object.put("audthUrl", getAuthUrl(TemplateParseUtil.getTemplateText("",item.getLinkUrl(), object), account));
                                }
                            }
                            msgContent = TemplateParseUtil.getTemplateText("",msgContent, object);
                            msgTitle = TemplateParseUtil.getTemplateText("",msgTitle, object);
                        }
                        config.setContent(msgContent);
                    }
                    config.setSubject(msgTitle);
                    config.setNeedCc(true);
                    //邮件重发对象
                    EmailRpcPersistence retrySendBuilder = SpringContextUtils.getBean(EmailRpcPersistence.class);
                    ElsEmailSendLogDto dto = new ElsEmailSendLogDto();
                    dto.setMsgItemConfigContent(JSON.toJSONString(msg));
                    EmailSendRebuildDto rebuildVo = retrySendBuilder.rebuildToSend(config,dto);
                    if(null == rebuildVo){
                        throw new ELSBootException(I18nUtil.translate("", "服务器邮件发送逻辑有误，请检查"));
                    }
                    if(rebuildVo.isFlag()){
                        break;
                    }
                    ElsEmailConfigDTO configDTO = rebuildVo.getConfigDTO();
                    // A rebuilt config with this exact host is routed to the remote raffles call,
                    // and the loop then ends whatever that call does.
                    if ("mail.shipyard.example".equals(configDTO.getEmailHost())) {
                        ElsEmailConfigExtendDTO configExtendDTO = new ElsEmailConfigExtendDTO();
                        BeanUtils.copyProperties(configDTO,configExtendDTO);
                        messageInvokeBaseService.sendRafflesMail(configExtendDTO);
                        break;
                    }else {
                        ElsMailSender mailSender = ElsEmailBuilder.buildElsMailSender(configDTO,null,null);
                        // Persistence on failure is requested only for the last config. For
                        // example, with 3 configs whose first two sends fail, index runs 0, 1, 2,
                        // and only the third attempt gets true.
                        configDTO.setPersistenceWhileFailed(index == (size - 1));
                        // A false result moves on to the next config after index is raised; a true
                        // result ends the loop.
                        boolean result = mailSender.sendEmail(configDTO, null);
                        if (result) {
                            log.info("EmailSendMsgImpl ==>:::发件人:{} 发送邮件给:{},end to send email...", configDTO.getEmailUsername(), account.getEmail());
                            break;
                        }
                    }
                    // Index is raised only on a failed direct send, since every other path ends
                    // the loop, so it stays in step with the config's position.
                    index++;
                }
            } catch (Exception e) {
                log.error("EmailSendMsgImpl ==>{}", e.getMessage());
                // Only the exception message is logged here, and the caller receives the same
                // generic failure as in the raffles path.
                throw new ELSBootException(I18nUtil.translate("", "消息组件发送消息失败"));
            }
        }
    }

    private boolean sendMessage(JavaMailSender mailSender, MimeMessage mimeMsg) {
        try {
            mailSender.send(mimeMsg);
            return true;
        } catch (Exception e) {
            log.error("EmailSendMsgImpl==>sendMessage:{}",e.getMessage());
            return false;
        }
    }

    /**
     * Builds a login link that redirects to the given URL and carries a token for the receiving
     * account.
     */
    private String getAuthUrl(String url, ElsSubAccount account) {
        StaticConfig bean = SpringContextUtils.getBean(StaticConfig.class);
        Map<String, String> config = bean.getConfig();
        // The link starts with the "service.address" value from the static config, so its host
        // comes from configuration.
        StringBuilder builder = new StringBuilder(config.get("service.address"));
        // The whole redirect target is percent-encoded, so its own "?" and "&" stay inside the one
        // redirect parameter. The token is built from the els account and sub account joined by
        // "_", together with the account's password.
        builder.append("/user/login?redirect=")
                .append(URLUtil.encodeAll(url))
                .append("&token=")
                .append(JwtUtil.getOutToken(account.getElsAccount()+"_"+account.getSubAccount(),account.getPassword()));

        return builder.toString();
    }
}
