/*
 * Validates an email request, hands the actual send to a subclass, then logs the outcome and may
 * save a send record through EmailSendLogService, which is looked up from the Spring context.
 * sendEmail and sendEmailEp both call before, then doSendEmail or doSendEmailEp, then after.
 * sendEmail reports failure in the returned result. sendEmailEp rethrows send failures, and
 * rethrows validation failures unless saveCheckDataToLog is set, in which case it records the
 * failure and returns. after changes the passed DTO by setting its status and error message and
 * clearing its attachments.
 */
package com.selbelor.modules.email.core.sender;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.BooleanUtil;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.email.api.dto.EmailConfigDTO;
import com.selbelor.modules.email.api.dto.EmailSendResultDto;
import com.selbelor.modules.email.service.EmailSendLogService;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;

@Slf4j
public abstract class AbstractSrmEmailSender implements SrmEmailSender {

    /**
     * 具体实现邮箱发送的方法
     * @param emailConfigDTO
     * @return
     */
    protected abstract EmailSendResultDto doSendEmail(EmailConfigDTO emailConfigDTO);

    /**
     * 发送邮件，如果发送失败则抛出异常
     * @param emailConfigDTO
     */
    protected abstract void doSendEmailEp(EmailConfigDTO emailConfigDTO);

    /**
     * Checks, in order, recipients, subject, content, then username and password, and throws an
     * ELSBootException with a translated message at the first one that fails. A null or
     * zero-length recipient array counts as missing.
     */
    protected void before(EmailConfigDTO emailConfigDTO){
        // 检查一些必要的参数
        if(null == emailConfigDTO.getEmailTo() || emailConfigDTO.getEmailTo().length == 0){
            throw new ELSBootException(I18nUtil.translate("邮件收件人不能为空"));
        }
        if(StringUtils.isEmpty(emailConfigDTO.getEmailSubject())){
            throw new ELSBootException(I18nUtil.translate("邮件标题不能为空"));
        }
        if(StringUtils.isEmpty(emailConfigDTO.getEmailContent())){
            throw new ELSBootException(I18nUtil.translate("邮件正文不能为空"));
        }
        if(StringUtils.isEmpty(emailConfigDTO.getEmailUsername()) || StringUtils.isEmpty(emailConfigDTO.getEmailPassword())){
            throw new ELSBootException(I18nUtil.translate("邮件发送者信息不能为空"));
        }
    }

    protected void after(EmailConfigDTO emailConfigDTO,boolean isSuccess,String msg){
        log.info("发送邮件标题:{}给:{}，持久化:{},发送结果:{},信息:{}",emailConfigDTO.getEmailSubject()
        ,emailConfigDTO.getEmailTo(),emailConfigDTO.isPersistenceWhileFailed(),isSuccess,msg
        );
        EmailSendLogService emailSendLogService = SpringContextUtils.getBean(EmailSendLogService.class);
        // 1.发送成功,要移除附件 2.发送失败，要持久化
        if(isSuccess || BooleanUtil.isTrue(emailConfigDTO.isPersistenceWhileFailed())){
            // Status is "1" for success and "2" for failure.
            emailConfigDTO.setEmailSendStatus(isSuccess ? "1" : "2");
            emailConfigDTO.setErrorMsg(msg);
            // Attachments are cleared before the save, so after this call the caller's DTO no
            // longer holds its files.
            emailConfigDTO.setAttachmentFiles(null);
            emailSendLogService.saveOrUpdateEmailSendRecord(emailConfigDTO);
        } else if (CharSequenceUtil.isNotEmpty(emailConfigDTO.getSendLogId())) {
        }
    }


    /**
     * If before throws, the exception propagates and after is never called. doSendEmail must
     * return a non-null result.
     */
    @Override
    public EmailSendResultDto sendEmail(EmailConfigDTO emailConfigDTO) {
        before(emailConfigDTO);
        EmailSendResultDto result = doSendEmail(emailConfigDTO);
        after(emailConfigDTO,result.isResult(),result.getMsg());
        return result;
    }

    @Override
    public void sendEmailEp(EmailConfigDTO emailConfigDTO) {
        boolean isSuccess = true;
        String msg = null;
        // 1.检查参数
        try {
            before(emailConfigDTO);
        } catch (Exception e) {
            // Without saveCheckDataToLog, a validation error reaches the caller unchanged and no
            // record is written.
            if(!emailConfigDTO.isSaveCheckDataToLog()){
                throw e;
            }
            isSuccess = false;
            msg = e.getMessage();
            after(emailConfigDTO,isSuccess,msg);
            return;
        }
        // 2.参数检查通过，则发送邮件
        try {
            doSendEmailEp(emailConfigDTO);
        } catch (Exception e) {
            isSuccess = false;
            msg = e.getMessage();
            throw e;
        } finally {
            // The catch block sets isSuccess to false before this finally block runs, so after
            // records a failure and the exception is still rethrown.
            after(emailConfigDTO,isSuccess,msg);
        }
    }
}
