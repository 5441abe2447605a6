/*
 * Manages per-account mail server settings: it saves them after an optional live test send, picks
 * one usable config by weighted random choice, and rebalances the weights from the last hour's
 * successful sends. Both add and edit run emailSetting, which fills in defaults. For configs whose
 * status is enabled, it also sends a test mail; the result sets the enabled flag and may leave an
 * error message that the caller returns. The lookups only use configs that have enabled status and
 * a passed test. The single and list lookups fall back to account "100000" when the given account
 * has none. Weight updates read the send log table through a second mapper.
 */
package com.selbelor.modules.email.service.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.email.api.dto.EmailConfigDTO;
import com.selbelor.modules.email.core.SrmEmailBuilder;
import com.selbelor.modules.email.core.SrmEmailProtocol;
import com.selbelor.modules.email.entity.EmailConfig;
import com.selbelor.modules.email.entity.EmailSendLog;
import com.selbelor.modules.email.enums.EmailSendStatus;
import com.selbelor.modules.email.enums.EmailStatusEnum;
import com.selbelor.modules.email.mapper.EmailConfigMapper;
import com.selbelor.modules.email.mapper.EmailSendLogMapper;
import com.selbelor.modules.email.service.EmailConfigService;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Slf4j
@Service
public class EmailConfigServiceImpl extends BaseServiceImpl<EmailConfigMapper, EmailConfig> implements EmailConfigService {

    /**
     * Reads send log rows so updateEmailConfigWeight can count recent successful sends per config.
     */
    @Autowired
    private EmailSendLogMapper emailSendLogMapper;

    /**
     * Sends a real test email to emailTestUsername with this config and returns true on success.
     * On any exception it stores a message in errorMsg and returns false; the message gets a
     * translated hint when the exception text mentions a timeout or an authentication failure.
     */
    private boolean sendEmailCheck(EmailConfig emailConfig) {
        try {
            SrmEmailBuilder
                    .sendEmailEpImmediately(
                            Convert.convert(EmailConfigDTO.class,emailConfig),
                            new String[]{emailConfig.getEmailTestUsername()},
                            "SRM Email Setting Test!",
                            "SRM Email Setting Test!",
                            emailConfig.getEmailCc(),
                            null,
                            null,
                            null,
                            null);
            return true;
        } catch (Exception e) {
            // Turns a null exception message into an empty string so the contains checks below
            // cannot throw.
            String message = CharSequenceUtil.emptyToDefault(e.getMessage(), "");
            if (message.contains("Connection timed out")) {
                emailConfig.setErrorMsg(I18nUtil.translate("连接超时，请检查配置的域名、端口和当前网络是否有正常")+":" +message);
            } else if (message.contains("AuthenticationFailedException")) {
                emailConfig.setErrorMsg(I18nUtil.translate("授权失败，请检查账号、密码是否正确")+":" + message);
            } else {
                emailConfig.setErrorMsg(message);
            }
            return false;
        }
    }

    /**
     * Sets enabled to "0" first, so a config ends up enabled only when a test send in this same
     * call succeeds. Configs whose status is not enabled keep "0" and are never returned by the
     * lookups.
     */
    private void emailSetting(EmailConfig emailConfig) {
        emailConfig.setEnabled("0");
        if (null == emailConfig.getEmailWeight()) {
            emailConfig.setEmailWeight(100);
        }
        if (null == emailConfig.getEmailSort()) {
            emailConfig.setEmailSort(0);
        }
        // Port 25 is filled in only for protocols other than exchange, so an exchange config may
        // keep a null port.
        if (null == emailConfig.getEmailPort()
                && !SrmEmailProtocol.exchange.getProtocol().equals(emailConfig.getEmailProtocol())) {
            emailConfig.setEmailPort(25);
        }
        // 如果启用了自定义邮箱,还需要进行邮件测试发送
        if (EmailStatusEnum.ENABLED.getValue().equals(emailConfig.getEmailStatus())) {
            // On failure, the errorMsg set by sendEmailCheck stays on the entity, and add and edit
            // return it.
            boolean check = sendEmailCheck(emailConfig);
            emailConfig.setEnabled(check ? "1" : "0");
        }
    }

    @Override
    public String add(EmailConfig elsEmailConfig) {
        // Uses the logged-in user's account as the owner when none is given.
        if (CharSequenceUtil.isEmpty(elsEmailConfig.getElsAccount())) {
            elsEmailConfig.setElsAccount(SrmUtil.getLoginUser().getElsAccount());
        }
        emailSetting(elsEmailConfig);
        // The message is read before insert, so a config that fails the test is still saved,
        // disabled, and the reason goes back to the caller.
        String msg = elsEmailConfig.getErrorMsg();
        this.baseMapper.insert(elsEmailConfig);
        return msg;
    }

    @Override
    public String edit(EmailConfig elsEmailConfig) {
        if (CharSequenceUtil.isEmpty(elsEmailConfig.getElsAccount())) {
            elsEmailConfig.setElsAccount(SrmUtil.getLoginUser().getElsAccount());
        }
        // The detail route gives no password, so an edit without one tests and keeps the stored one.
        EmailConfig stored = elsEmailConfig.getEmailPassword() == null ? getById(elsEmailConfig.getId()) : null;
        if (stored != null) {
            elsEmailConfig.setEmailPassword(stored.getEmailPassword());
        }
        emailSetting(elsEmailConfig);
        String msg = elsEmailConfig.getErrorMsg();
        // updateById returns 0 when no row matched the id; the assert turns that into a translated
        // error asking the user to refresh and resubmit.
        int count = this.baseMapper.updateById(elsEmailConfig);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_APWFIKXVVVXVSDJHr_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        return msg;
    }

    @Override
    public void delete(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public EmailConfigDTO getEmailConfig(String elsAccount) {
        LambdaQueryWrapper<EmailConfig> wrapper = Wrappers.lambdaQuery();
        wrapper.
                eq(EmailConfig::getElsAccount, elsAccount).
                eq(EmailConfig::getEmailStatus, EmailStatusEnum.ENABLED.getValue()).
                eq(EmailConfig::getEnabled, "1").
                orderByDesc(EmailConfig::getEmailWeight);
        List<EmailConfig> list = this.baseMapper.selectList(wrapper);
        // Skips the fallback query when "100000" was already the account asked for.
        if (CollectionUtils.isEmpty(list) && !"100000".equals(elsAccount)){
            // Resets the wrapper's conditions so the fallback query does not stack on the first
            // one.
            wrapper.clear();
            wrapper.
                    eq(EmailConfig::getElsAccount,"100000").
                    eq(EmailConfig::getEmailStatus, EmailStatusEnum.ENABLED.getValue()).
                    eq(EmailConfig::getEnabled, "1").
                    orderByDesc(EmailConfig::getEmailWeight);
            list = this.baseMapper.selectList(wrapper);
        }
        if (CollectionUtils.isEmpty(list)){
            return null;
        }
        EmailConfig elsEmailConfig = selectConfig(list);
        return Convert.convert(EmailConfigDTO.class, elsEmailConfig);
    }

    /**
     * Makes a weighted random pick. It draws a value in [0, total) and subtracts each weight in
     * list order until the value reaches zero or below. Example: weights 70 and 30 with a draw of
     * 85.2 give 85.2-70=15.2, then 15.2-30=-14.8, so the second config is chosen; a draw of 50
     * picks the first. mapToInt unboxes the weights, so each must be non-null.
     */
    private EmailConfig selectConfig(List<EmailConfig> elsEmailConfig) {
        int totalWeight = elsEmailConfig.stream().mapToInt(EmailConfig::getEmailWeight).sum();
        int randomIndex = -1;
        double randomValue = new Random().nextDouble() * totalWeight;
        for (int i = 0; i < elsEmailConfig.size(); ++i) {
            randomValue -= elsEmailConfig.get(i).getEmailWeight();
            if (randomValue <= 0.0d) {
                randomIndex = i;
                break;
            }
        }

        // If the loop found no index, it returns the first entry, which has the highest weight
        // because of the query order.
        if (randomIndex != -1) {
            return elsEmailConfig.get(randomIndex);
        } else {
            return elsEmailConfig.get(0);
        }
    }

    @Override
    public List<EmailConfigDTO> getEmailConfigs(String elsAccount) {
        LambdaQueryWrapper<EmailConfig> wrapper = Wrappers.lambdaQuery();
        wrapper.
                eq(EmailConfig::getElsAccount,elsAccount).
                eq(EmailConfig::getEmailStatus, EmailStatusEnum.ENABLED.getValue()).
                eq(EmailConfig::getEnabled, "1").
                orderByDesc(EmailConfig::getEmailWeight);
        List<EmailConfig> elsEmailConfigs = this.baseMapper.selectList(wrapper);
        if (CollectionUtils.isEmpty(elsEmailConfigs) && !"100000".equals(elsAccount)){
            wrapper.clear();
            wrapper.
                    eq(EmailConfig::getElsAccount,"100000").
                    eq(EmailConfig::getEmailStatus, EmailStatusEnum.ENABLED.getValue()).
                    eq(EmailConfig::getEnabled, "1").
                    orderByDesc(EmailConfig::getEmailWeight);
            elsEmailConfigs = this.baseMapper.selectList(wrapper);
        }
        Collections.shuffle(elsEmailConfigs);
        return Convert.toList(EmailConfigDTO.class, elsEmailConfigs);
    }

    @Override
    public void updateEmailConfigWeight() {
        LambdaQueryWrapper<EmailSendLog> wrapper = Wrappers.lambdaQuery();
        wrapper.select(EmailSendLog::getElsAccount,EmailSendLog::getEmailConfigId);
        wrapper.eq(EmailSendLog::getEmailSendStatus,EmailSendStatus.SEND).
                ge(EmailSendLog::getUpdateTime, DateUtil.offsetMinute(new Date(), -59));
        List<EmailSendLog> emailSendLogs = emailSendLogMapper.selectList(wrapper);
        // Counts log rows per config id, with Long::sum merging repeated ids; rows with an empty
        // config id are left out.
        Map<String, Long> countMap = emailSendLogs.stream().filter(x -> CharSequenceUtil.isNotEmpty(x.getEmailConfigId())).collect(Collectors.toMap(EmailSendLog::getEmailConfigId, id -> 1L, Long::sum));
        // With no sends in the window there is nothing to divide by, so all weights stay
        // unchanged.
        if (countMap.isEmpty()){
            return;
        }
        long allCount = countMap.values().stream().reduce(Long::sum).get();
        Set<String> configIds = countMap.keySet();
        List<EmailConfig> newConfig = Lists.newArrayList();
        for (String id : configIds) {
            // Integer division truncates, so a small share becomes 0; max lifts it to 1 so the
            // config can still be chosen.
            long count = countMap.get(id) * 100L / allCount;
            int newWeight = (int) Math.min(Math.max(1, count), 100);
            EmailConfig c = new EmailConfig();
            c.setId(id);
            c.setEmailWeight(newWeight);
            newConfig.add(c);
        }
        // Only id and weight are set, so with MyBatis-Plus's default of skipping null fields the
        // update writes just the weight.
        this.updateBatchById(newConfig);
    }

    @Override
    public Map<String, List<EmailConfigDTO>> mapEmailConfigs(String elsAccount) {
        LambdaQueryWrapper<EmailConfig> wrapper = Wrappers.lambdaQuery();
        wrapper.
                in(EmailConfig::getElsAccount,Lists.newArrayList(elsAccount,ConfigUtil.getPurchaseAccount(),"100000")).
                eq(EmailConfig::getEmailStatus, EmailStatusEnum.ENABLED.getValue()).
                eq(EmailConfig::getEnabled, "1").
                orderByDesc(EmailConfig::getEmailWeight);
        List<EmailConfig> elsEmailConfigs = this.baseMapper.selectList(wrapper);
        List<EmailConfigDTO> emailConfigDTOS = Convert.toList(EmailConfigDTO.class, elsEmailConfigs);
        return emailConfigDTOS.stream().collect(Collectors.groupingBy(EmailConfigDTO::getElsAccount));
    }
}
