/*
 * Delivers a message as an HTML email through the Spring mailSender bean. doSendMsg addresses it
 * to the receiver's email and copies in a configured or fallback address unless the message type
 * is "exception". It fills the config item's template with the message params and, when a link URL
 * is configured, with an auto-login URL from getAuthUrl. Receivers without an email are skipped
 * after logging.
 */
package com.selbelor.modules.message.handle.impl;

import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.URLUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.MailConfig;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.util.TemplateParseUtil;
import com.selbelor.modules.message.vo.MsgVO;

import java.util.Map;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;

public class EmailSendMsgImpl extends AbstractSendMsgImpl {
    private static final Logger log = LoggerFactory.getLogger(EmailSendMsgImpl.class);

    @Override
    public void doSendMsg(MsgVO msgVO) {
        ElsSubAccountDTO receiveAccount = msgVO.getReceiveAccount();
        ElsMsgConfigItem elsMsgConfigItem = msgVO.getElsMsgConfigItem();

        // Both mailSender and MailConfig are looked up from the Spring context on each call rather
        // than held as fields.
        JavaMailSender mailSender = (JavaMailSender) SpringContextUtils.getBean("mailSender");
        MimeMessage mailMessage = mailSender.createMimeMessage();
        log.error("开始向:" + receiveAccount.getEmail() + "发送邮件");
        try {
            //若目标账户未配置邮箱，记录日志后直接返回
            if (StrUtil.isEmpty(receiveAccount.getEmail())) {
                log.error("::: 消息接收方没有配置邮箱，无法接收邮箱消息,");
                return;
            }
            // The second argument true creates a multipart MIME message.
            MimeMessageHelper messageHelper = new MimeMessageHelper(mailMessage, true);
            // 设置邮件发送者
            messageHelper.setFrom(SpringContextUtils.getBean(MailConfig.class).getUsername());
            // 设置邮件接收方
            messageHelper.setTo(receiveAccount.getEmail());
            // Messages of type "exception" carry no CC; all others CC the static config's ccEmail,
            // or the sending username when that is blank.
            if (!"exception".equals(elsMsgConfigItem.getMsgType())) {
                StaticConfig staticConfig = SpringContextUtils.getBean(StaticConfig.class);
                String ccEmail = staticConfig.getConfig().get("ccEmail");
                if (StrUtil.isNotBlank(ccEmail)) {
                    messageHelper.setCc(ccEmail);
                } else {
                    messageHelper.setCc(SpringContextUtils.getBean(MailConfig.class).getUsername());
                }
            }
            // 设置邮件标题
            messageHelper.setSubject(elsMsgConfigItem.getMsgTitle());
            String msgContent = elsMsgConfigItem.getMsgContent();
            // With blank template content no text is set, so the mail goes out with a subject
            // only.
            if (StrUtil.isNotBlank(msgContent)) {
                // Without params the template text is sent unfilled, placeholders included.
                if (msgVO.getParams() != null) {
                    JSONObject object = SysUtil.objectToJSON(msgVO.getParams());
                    if(StrUtil.isNotBlank(elsMsgConfigItem.getLinkUrl())){
                        // Exposes the login link to the template under the key "audthUrl", which
                        // templates must use with that exact spelling.
                        object.put("audthUrl",this.getAuthUrl(elsMsgConfigItem.getLinkUrl() + "?" + msgVO.getUrlParam(), receiveAccount));
                    }
                    //根据模板内容填充数据
                    msgContent = TemplateParseUtil.getTemplateText("",msgContent,object);
                }
                // 设置邮件内容
                messageHelper.setText(msgContent, true);
            }
            mailSender.send(mailMessage);
        } catch (MessagingException e) {
            log.error(e.getMessage());
            throw new ELSBootException(I18nUtil.translate("", "消息组件发送消息失败"));
        }
    }

    /**
     * Builds service.address + "/user/login?redirect=" + the fully URL-encoded redirect +
     * "&token=" + a token from JwtUtil.getOutToken. The token is keyed by elsAccount and
     * subAccount joined with an underscore, e.g. 307000 and 1001 give "307000_1001", plus the
     * receiver's password.
     */
    private String getAuthUrl(String redirectUri,ElsSubAccountDTO receiveAccount){
        StaticConfig staticConfig = SpringContextUtils.getBean(StaticConfig.class);
        Map<String, String> config = staticConfig.getConfig();
        StringBuilder url = new StringBuilder(config.get("service.address"));
        // 指定跳转的路由页面
        url.append("/user/login?redirect=")
                .append(URLUtil.encodeAll(redirectUri))
                .append("&token=")
                // 应用跳转
                .append(JwtUtil.getOutToken(receiveAccount.getElsAccount() + "_" +receiveAccount.getSubAccount(), receiveAccount.getPassword()));
        return url.toString();
    }

    /**
     * Prints the URLUtil.encodeAll form of a sample redirect path, the same encoding getAuthUrl
     * applies.
     */
    public static void main(String[] args) {
        String url = "/srm/bidding/sale/SaleBiddingHeadList?templateNumber=TC2021051401&templateVersion=1&id=1404452506648141826&busAccount=307000";
        System.out.println(URLUtil.encodeAll(url));
    }
}
