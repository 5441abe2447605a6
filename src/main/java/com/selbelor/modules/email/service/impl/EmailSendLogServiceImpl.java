/*
 * Records and maintains the log of outgoing mail sends. saveOrUpdateEmailSendRecord either updates
 * the log named by sendLogId or inserts a new one, and returns the log converted to an
 * EmailConfigDTO. retry loads a log of the current tenant, copies it into an EmailSendLogDTO and
 * hands it to the retry service. getNoSendEmailSendLog lists logs still in status "0" after ten
 * minutes, and updateRetryCount raises a log's retry count by one in SQL.
 */
package com.selbelor.modules.email.service.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson2.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.email.api.dto.EmailConfigDTO;
import com.selbelor.modules.email.api.dto.EmailSendLogDTO;
import com.selbelor.modules.email.core.retry.EmailRetryService;
import com.selbelor.modules.email.entity.EmailSendLog;
import com.selbelor.modules.email.mapper.EmailSendLogMapper;
import com.selbelor.modules.email.service.EmailSendLogService;

import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class EmailSendLogServiceImpl extends BaseServiceImpl<EmailSendLogMapper, EmailSendLog> implements EmailSendLogService {

    /**
     * Updates the log when sendLogId points to an existing row; otherwise inserts a new log with
     * retry count 0.
     */
    @Override
    public EmailConfigDTO saveOrUpdateEmailSendRecord(EmailConfigDTO msgConfigDTO) {
        log.info("ElsEmailSendLogServiceImpl 保存邮件发送记录");
        if (CharSequenceUtil.isNotEmpty(msgConfigDTO.getSendLogId())){
            // A sendLogId with no matching row makes getById return null, so the method falls
            // through and inserts a new log instead.
            EmailSendLog elsEmailSendLog= this.getById(msgConfigDTO.getSendLogId());
            if (null != elsEmailSendLog){
                elsEmailSendLog.setFromEmail(msgConfigDTO.getEmailUsername());
                // Status "0" resets the count to 0; a first success with count 0 keeps 0; any
                // other status adds one attempt.
                elsEmailSendLog.setRetryCount("0".equals(msgConfigDTO.getEmailSendStatus())?0:(elsEmailSendLog.getRetryCount() == 0 && "1".equals(msgConfigDTO.getEmailSendStatus()))?elsEmailSendLog.getRetryCount():elsEmailSendLog.getRetryCount()+1);
                elsEmailSendLog.setEmailSendStatus(msgConfigDTO.getEmailSendStatus());
                // Attachments are cleared before the DTO is serialized into msgConfigContent.
                msgConfigDTO.setAttachmentFiles(null);
                // The stored JSON is the whole DTO, so it carries fields such as host, username
                // and recipients, not only the mail text.
                elsEmailSendLog.setMsgConfigContent(JSON.toJSONString(msgConfigDTO));
                elsEmailSendLog.setErrorMsg(msgConfigDTO.getErrorMsg());
                elsEmailSendLog.setEmailHost(msgConfigDTO.getEmailHost());
                elsEmailSendLog.setEmailConfigId(msgConfigDTO.getEmailConfigId());
                baseMapper.updateById(elsEmailSendLog);
                // The returned DTO is built from the updated log entity, not from msgConfigDTO, so
                // only properties with matching names carry over.
                return Convert.convert(EmailConfigDTO.class,elsEmailSendLog);
            }
        }
        EmailSendLog elsEmailSendLog = new EmailSendLog();
        // The log belongs to currentElsAccount when present, else to the config's own account.
        String currentElsAccount = msgConfigDTO.getCurrentElsAccount();
        if (CharSequenceUtil.isEmpty(currentElsAccount)){
            currentElsAccount=msgConfigDTO.getElsAccount();
        }
        elsEmailSendLog.setElsAccount(currentElsAccount);
        elsEmailSendLog.setEmailHost(msgConfigDTO.getEmailHost());
        elsEmailSendLog.setFromEmail(msgConfigDTO.getEmailUsername());
        elsEmailSendLog.setErrorMsg(msgConfigDTO.getErrorMsg());
        elsEmailSendLog.setEmailSendStatus(msgConfigDTO.getEmailSendStatus());
        elsEmailSendLog.setRetryCount(0);
        // Recipient arrays are stored comma-joined, e.g. {"a@x", "b@x"} becomes "a@x,b@x"; a null
        // array leaves the column unset.
        if (null != msgConfigDTO.getEmailBcc()){
            elsEmailSendLog.setEmailBc(String.join(",",msgConfigDTO.getEmailBcc()));
        }
        elsEmailSendLog.setEmailCc(msgConfigDTO.getEmailCc());
        elsEmailSendLog.setEmailSubject(msgConfigDTO.getEmailSubject());
        elsEmailSendLog.setEmailContent(msgConfigDTO.getEmailContent());
        elsEmailSendLog.setEmailConfigId(msgConfigDTO.getEmailConfigId());
        if (null != msgConfigDTO.getEmailTo()){
            elsEmailSendLog.setEmailTo(String.join(",",msgConfigDTO.getEmailTo()));
        }
        // Unlike the update path, attachments are not cleared here, so the DTO is serialized as
        // given.
        elsEmailSendLog.setMsgConfigContent(JSON.toJSONString(msgConfigDTO));
        this.save(elsEmailSendLog);
        log.info("ElsEmailSendLogServiceImpl 保存邮件发送记录完成");
        return Convert.convert(EmailConfigDTO.class,elsEmailSendLog);
    }

    @Override
    public void retry(String id) {
        LambdaQueryWrapper<EmailSendLog> wrapper = Wrappers.lambdaQuery();
        // Limits the lookup to the current tenant, so ids of other accounts report not found.
        wrapper.
                eq(EmailSendLog::getElsAccount,TenantContext.getTenant()).
                eq(EmailSendLog::getId,id);
        EmailSendLog sendLog = null;
        List<EmailSendLog> list = this.baseMapper.selectList(wrapper);
        if (!list.isEmpty()){
            // Only the first row is used when the query returns several.
            sendLog = list.get(0);
        }
        if (null == sendLog) {
            throw new ELSBootException(I18nUtil.translate("邮件记录不存在"));
        }
        EmailSendLogDTO config = new EmailSendLogDTO();
        // sendLogId is set explicitly so the DTO carries the log id under the name that
        // saveOrUpdateEmailSendRecord checks to update this log instead of inserting another.
        BeanUtils.copyProperties(sendLog,config);
        config.setSendLogId(id);
        // The retry service is fetched from the Spring context at call time rather than injected.
        SpringContextUtils.getBean(EmailRetryService.class).retrySendEmail(config);
    }

    @Override
    public List<EmailSendLogDTO> getNoSendEmailSendLog() {
        LambdaQueryWrapper<EmailSendLog> wrapper = Wrappers.lambdaQuery();
        wrapper.
                eq(EmailSendLog::getEmailSendStatus,"0").
                le(EmailSendLog::getUpdateTime, DateUtil.offsetMinute(new Date(), -10));
        List<EmailSendLog> emailSendLogs = this.baseMapper.selectList(wrapper);
        return Convert.toList(EmailSendLogDTO.class,emailSendLogs);
    }

    @Override
    public void updateRetryCount(String sendLogId) {
        LambdaUpdateWrapper<EmailSendLog> wrapper = Wrappers.lambdaUpdate();
        wrapper.eq(EmailSendLog::getId,sendLogId);
        // Increments in SQL so concurrent callers do not overwrite each other's count.
        wrapper.setSql("retry_count = retry_count +1");
        // With a null entity only the SQL set clause is applied; an unknown id updates no rows and
        // raises no error.
        this.baseMapper.update(null, wrapper);
    }
}
