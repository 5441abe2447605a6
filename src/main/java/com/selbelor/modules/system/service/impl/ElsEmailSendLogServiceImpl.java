/*
 * Records each email send attempt and re-sends failed ones. saveOrUpdate updates an existing log
 * when the config carries a send-log id, and otherwise inserts a new log. A newly inserted failure
 * schedules one retry ten seconds later. retry loads the log for the current tenant, rebuilds a
 * send DTO with attachments from it, and hands it to the message RPC service.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.api.dto.ElsEmailSendLogDto;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsEmailSendLog;
import com.selbelor.modules.system.mapper.ElsEmailSendLogMapper;
import com.selbelor.modules.system.rpc.service.BaseInvokeMessageRpcService;
import com.selbelor.modules.system.service.ElsEmailSendLogService;

import java.util.Date;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.stereotype.Service;

/**
 * <p>
 * ElsEmailSendLog服务实现类
 * </p>
 */
@Service
public class ElsEmailSendLogServiceImpl extends BaseServiceImpl<ElsEmailSendLogMapper, ElsEmailSendLog> implements ElsEmailSendLogService {

    private static final Logger log = LoggerFactory.getLogger(ElsEmailSendLogServiceImpl.class);
    @Autowired
    private BaseInvokeMessageRpcService baseInvokeMessageRpcService;
    @Autowired
    private ThreadPoolTaskScheduler taskScheduler;
    @Override
    public void saveOrUpdate(ElsEmailConfigDTO config, boolean result, String msg) {
        log.info("ElsEmailSendLogServiceImpl 保存邮件发送记录");
        // A non-empty send-log id marks a repeat attempt; if no row has that id, a new log is
        // inserted instead.
        if(CharSequenceUtil.isNotEmpty(config.getSendLogId())) {
            ElsEmailSendLog existingLog = getById(config.getSendLogId());
            if(null != existingLog) {
                existingLog.setSendStatus(result ? "1" : "0");
                existingLog.setFromEmailUsername(config.getEmailUsername());
                // Each repeat attempt raises the count by one, so a log resent twice shows 2.
                existingLog.setRetryCount(existingLog.getRetryCount() + 1);
                existingLog.setMsgItemConfigContent(config.getMsgVO());
                // msgVO is stored in its own column and cleared before serialising, so the JSON
                // leaves it out; this also changes the caller's config object.
                config.setMsgVO(null);
                existingLog.setMsgConfigContent(JSON.toJSONString(config));
                existingLog.setErrorMsg(msg);
                existingLog.setEmailHost(config.getEmailHost());
                baseMapper.updateById(existingLog);
                // Returning here means an updated log never schedules another automatic retry, so
                // each new failure gets at most one.
                return;
            }
        }
        ElsEmailSendLog sendLog = new ElsEmailSendLog();
        String currentElsAccount = config.getCurrentElsAccount();
        // Falls back to the config's elsAccount when no current account is set.
        if(CharSequenceUtil.isEmpty(currentElsAccount)) {
            currentElsAccount = config.getElsAccount();
        }
        sendLog.setElsAccount(currentElsAccount);
        sendLog.setEmailHost(config.getEmailHost());
        sendLog.setFromEmailUsername(config.getEmailUsername());
        sendLog.setErrorMsg(msg);
        sendLog.setSendStatus(result ? "1" : "0");
        sendLog.setRetryCount(0);
        // Recipient lists are stored comma-joined; a null list leaves the column unset.
        if(null != config.getBcc()) {
            sendLog.setEmailBc(String.join(",",config.getBcc()));
        }
        sendLog.setEmailCc(config.getEmailCc());
        sendLog.setSubject(config.getSubject());
        sendLog.setContent(config.getContent());
        if(null != config.getTo()) {
            sendLog.setEmailTo(String.join(",",config.getTo()));
        }
        sendLog.setMsgItemConfigContent(config.getMsgVO());
        config.setMsgVO(null);
        sendLog.setMsgConfigContent(JSON.toJSONString(config));
        save(sendLog);
        log.info("ElsEmailSendLogServiceImpl 保存邮件发送记录完成");
        // 成功发送邮件，不重试
        if("1".equals(sendLog.getSendStatus())) {
            return;
        }
        try {
            // 失败+10秒重试
            taskScheduler.schedule(() -> {
                log.info("##autoRetry 失败邮件自动重尝发送1次,记录id:{}",sendLog.getId());
                retry(sendLog.getId());
            }, DateUtil.offsetSecond(new Date(),10));
        } catch (Exception ignore) { }

    }

    @Override
    public void retry(String id) {
        LambdaQueryWrapper<ElsEmailSendLog> wrapper = Wrappers.lambdaQuery();
        // Matching on the tenant as well as the id means a log from another account is reported as
        // not found.
        wrapper.eq(BaseEntity::getElsAccount, TenantContext.getTenant())
                .eq(BaseEntity::getId, id);
        ElsEmailSendLog sendLog = baseMapper.selectOne(wrapper);
        if(null == sendLog) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_jItHxMK_1092eed0","邮件记录不存在"));
        }
        ElsEmailSendLogDto config = new ElsEmailSendLogDto();
        // Copies properties with matching names from the entity into the DTO; attachments need the
        // explicit JSON parsing below.
        BeanUtils.copyProperties(sendLog, config);
        if(CharSequenceUtil.isNotEmpty(sendLog.getAttachmentPath())) {
            config.setAttachmentPathList(JSONArray.parseArray(sendLog.getAttachmentPath(), String.class));
        }
        if(CharSequenceUtil.isNotEmpty(sendLog.getInlineAttachmentPath())) {
            // The inline attachments are stored as a JSON object and parsed into a raw HashMap.
            HashMap<String,String> map = JSONArray.parseObject(sendLog.getInlineAttachmentPath(),HashMap.class);
            config.setInlineAttachmentPathMap(map);
        }
        // Setting the log id lets a later save update this row instead of inserting a new one.
        config.setSendLogId(id);

        baseInvokeMessageRpcService.retrySendEmail(config);
    }

}
