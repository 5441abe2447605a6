/*
 * Sends a message as an HTML email to the receiving account's address. doSendMsg builds a
 * multipart MIME message from the current config item: the sender and cc list come from static
 * fields set once through setEmail, the subject is the item title, and the body is the item
 * content filled from the message params. Param strings are HTML-escaped before filling, and when
 * the item has a link URL, a login link carrying the redirect target and a token is added as the
 * audthUrl parameter.
 */
package com.selbelor.modules.message.handle.impl;

import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.URLUtil;
import cn.hutool.http.HtmlUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.modules.message.vo.MsgVO;
import com.selbelor.modules.system.entity.ElsSubAccount;

import java.util.Map;

import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;

/**
 * 邮件实现类
 */
public class EmailSendMsgImpl extends AbstractSendMsgImpl {

    private static final Logger log = LoggerFactory.getLogger(EmailSendMsgImpl.class);

    private static String emailFrom;
    private static String[] ccEmail;

    /**
     * Sets the sender and cc list for every instance at once, so it must run before any send; a
     * comma-separated cc string with two entries becomes a two-element array.
     */
    public static void setEmail(String emailFrom, String ccEmail) {
        EmailSendMsgImpl.emailFrom = emailFrom;
        EmailSendMsgImpl.ccEmail = ccEmail.split(",");
    }

    @Override
    public void doSendMsg(MsgVO msg) {
        ElsSubAccount account = msg.getAccount();
        ElsMsgConfigItem item = msg.currentConfigItem();

        JavaMailSender mailSender = (JavaMailSender) SpringContextUtils.getBean("mailSender");
        MimeMessage message = mailSender.createMimeMessage();
        try {
            // An account without an email address is skipped silently, with no error.
            if (StrUtil.isEmpty(account.getEmail())) {
                return;
            }
            MimeMessageHelper helper = new MimeMessageHelper(message, true);
            helper.setFrom(emailFrom);
            helper.setTo(account.getEmail());
            if (!"exception".equals(item.getMsgType())) {
                // 系统错误类型为exception 不抄送邮件
                helper.setCc(ccEmail);
            }
            helper.setSubject(item.getMsgTitle());
            String msgContent = item.getMsgContent();
            if (StrUtil.isNotBlank(msgContent)) {
                // Without params the template text is sent as is, with its placeholders unfilled.
                if (msg.getParams() != null) {
                    JSONObject object = SysUtil.objectToJSON(msg.getParams());
                    // Escaping runs before audthUrl is added, so the login link itself is not
                    // escaped.
                    escapeHtml(object);
                    if (StrUtil.isNotBlank(item.getLinkUrl())) {
                        object.put("audthUrl", getAuthUrl(item.getLinkUrl() + getConcat(item.getLinkUrl()) + msg.getUrlParam(), account));
                    }
                    msgContent = TemplateParseUtil.getTemplateText("", msgContent, object);
                }
                // The body is set in HTML mode; blank content leaves the body unset.
                helper.setText(msgContent, true);
            }
            mailSender.send(message);
        } catch (MessagingException e) {
            log.error(e.getMessage());
            throw new ELSBootException("消息组件发送消息失败");
        }
    }

    private String getAuthUrl(String redirectUri, ElsSubAccount account) {
        // Builds serviceAddress + /user/login?redirect=<encoded target>&token=<token>, with the
        // token made from elsAccount_subAccount and the password; for example, accounts 100 and
        // 1001 give the subject 100_1001.
        StringBuilder url = new StringBuilder(StaticConfig.staticMap.get("serviceAddress"));
        url.append("/user/login")
                .append("?redirect=").append(URLUtil.encodeAll(redirectUri))
                .append("&token=")
                .append(JwtUtil.getOutToken(account.getElsAccount() + "_" + account.getSubAccount(), account.getPassword()));
        String authUrl = url.toString();
        return authUrl;

    }

    /**
     * Walks the params recursively, escaping every string inside objects and arrays in place; for
     * example, a<b becomes a&lt;b. Non-string leaves such as numbers are returned unchanged.
     */
    private static Object escapeHtml(Object value) {
        if (value instanceof String) {
            return HtmlUtil.escape((String) value);
        }
        if (value instanceof JSONObject) {
            for (Map.Entry<String, Object> entry : ((JSONObject) value).entrySet()) {
                entry.setValue(escapeHtml(entry.getValue()));
            }
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.size(); i++) {
                array.set(i, escapeHtml(array.get(i)));
            }
        }
        return value;
    }

    public static void main(String[] args) {
        String url = "/srm/bidding/sale/SaleBiddingHeadList?templateNumber=TC2021051401&templateVersion=1&id=1404452506648141826&busAccount=307000";
        System.out.println(URLUtil.encodeAll(url));
    }
}
