/*
 * Delivers an in-site message. It builds a message record for the receiving account from the
 * current config item, the sender's login user and the message params, saves it, and then pushes a
 * short notice over WebSocket to that account. Every failure is logged and swallowed, so callers
 * never see an exception from this channel.
 */
package com.selbelor.modules.message.handle.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.entity.ElsMsgRecord;
import com.selbelor.modules.message.service.ElsMsgRecordService;
import com.selbelor.modules.message.service.impl.ElsMsgRecordServiceImpl;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.modules.message.vo.MsgVO;
import com.selbelor.modules.message.websocket.WebSocket;
import com.selbelor.modules.system.entity.ElsSubAccount;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 站内信实现类
 *
 */
public class InstationMsgImpl extends AbstractSendMsgImpl {
    private static final Logger log = LoggerFactory.getLogger(InstationMsgImpl.class);

    @Override
    public void doSendMsg(MsgVO msg) {
        try {
            ElsMsgConfigItem item = msg.currentConfigItem();
            ElsSubAccount account = msg.getAccount();
            LoginUser loginUser = msg.getLoginUser();

            ElsMsgRecord record = new ElsMsgRecord();
            // No record is built or saved for an account without an id, since that id is both the
            // receiver id and the WebSocket target.
            if (StrUtil.isEmpty(account.getId())){
                return;
            }
            record.setBusinessType(msg.getBusinessType());
            record.setOperateType(msg.getOperateType());
            record.setElsAccount(account.getElsAccount());
            record.setSubAccount(account.getSubAccount());
            record.setReceiverId(account.getId());
            record.setReceiverName(account.getRealname());
            record.setSendElsAccount(loginUser.getElsAccount());
            record.setSendSubAccount(loginUser.getSubAccount());
            record.setSendId(loginUser.getId());
            record.setSendName(loginUser.getRealname());
            record.setMsgTitle(item.getMsgTitle());
            record.setSendTime(new Date());
            record.setCreateBy(loginUser.getRealname());
            record.setCreateTime(new Date());
            record.setHandleFlag("0");

            String msgContent = item.getMsgContent();
            if (StrUtil.isNotBlank(msgContent)) {
                // Params are copied into a plain map by property name before the template is
                // filled; without params the raw template text is stored.
                if (msg.getParams() != null) {
                    Map<String, Object> paramsMap = new HashMap<>();
                    BeanUtil.copyProperties(msg.getParams(), paramsMap);
                    msgContent = TemplateParseUtil.getTemplateText("", msgContent, paramsMap);
                }
                record.setMsgContent(msgContent);
            }
            if(StrUtil.isNotBlank(item.getLinkUrl())){
                // Stores the item URL, "?" and the URL params joined together; for example, /page
                // and id=5 give /page?id=5.
                record.setLinkUrl(item.getLinkUrl() + "?" + msg.getUrlParam());
            }

            ElsMsgRecordService msgRecordService = SpringContextUtils.getBean(ElsMsgRecordServiceImpl.class);
            // The record is saved before the push, so the msgId sent over WebSocket is the id the
            // record holds after saving.
            msgRecordService.save(record);

            JSONObject obj = new JSONObject();
            // The push payload carries cmd user, the record id and only the title; the content
            // stays in the saved record.
            obj.put("cmd", "user");
            obj.put("msgId", record.getId());
            obj.put("msgTxt", record.getMsgTitle());
            WebSocket webSocket = SpringContextUtils.getBean(WebSocket.class);
            webSocket.sendOneMessage(account.getId(), obj.toString());
        } catch (Exception e) {
            // Logs the error with its stack trace and returns normally; a failed save or push is
            // not retried.
            log.error("InstationMsgImpl.doSendMsg failed:", e);
        }
    }
}
