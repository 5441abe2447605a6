/*
 * Stores per-account mail server settings and picks them for sending. Adding or editing a config
 * first applies default values. When its status is enabled, a test mail decides whether the saved
 * row is marked usable, and any failure text is returned to the caller. Deleting a config also
 * drops the cached sender under the key built from account, host, username and type. Lookups
 * return usable configs for an account, falling back to account "100000"; sendLicenseAlert tries
 * those configs in turn until one send succeeds.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.email.ElsEmailBuilder;
import com.selbelor.common.email.EmailSenderCacheManager;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.barcode.enumerate.SrmEnabledStatusEnum;
import com.selbelor.modules.base.api.enumerate.MailProtocolType;
import com.selbelor.modules.system.entity.ElsEmailConfig;
import com.selbelor.modules.system.mapper.ElsEmailConfigMapper;
import com.selbelor.modules.system.service.ElsEmailConfigService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.Collections;
import java.util.List;

import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 邮件信息配置档
 */
@Service
public class ElsEmailConfigServiceImpl extends BaseServiceImpl<ElsEmailConfigMapper, ElsEmailConfig> implements ElsEmailConfigService {

    /**
     * Logs failures from sendLicenseAlert and sendMessage.
     */
    private static final Logger log = LoggerFactory.getLogger(ElsEmailConfigServiceImpl.class);

    /**
     * Returns true only if the test send throws nothing. Any exception is turned into a message on
     * errorMsg and false is returned, so a failed test never reaches the caller as an exception.
     */
    private boolean sendEmailCheck(ElsEmailConfig elsEmailConfig) {
        try {
            // The key joins account, host, username and type with underscores. For account "A1",
            // host "smtp.x", user "u" and type "smtp" it gives "A1_smtp.x_u_smtp". delete builds
            // the same string, so both must stay in step.
            String key = elsEmailConfig.getElsAccount() + "_" + elsEmailConfig.getEmailHost() + "_" + elsEmailConfig.getEmailUsername() + "_" + elsEmailConfig.getType();
            EmailSenderCacheManager.remove(key);
            // Subject and body are the same fixed text. The last argument is true only when a
            // non-blank cc address is present.
            ElsEmailBuilder.sendEmailWithEp(Convert.convert(ElsEmailConfigDTO.class, elsEmailConfig), elsEmailConfig.getTestEmail(), "SRM Email Setting Test!", "SRM Email Setting Test!", elsEmailConfig.getEmailCc(), CharSequenceUtil.isNotBlank(elsEmailConfig.getEmailCc()));
            return true;
        } catch (Exception e) {
            // A null exception message becomes "" so the contains checks below cannot hit a null.
            String msg = CharSequenceUtil.emptyToDefault(e.getMessage(), "");
            // The cause is matched by substring in the message text. A translated hint is put in
            // front of the raw message, and unmatched errors keep the raw message alone.
            if (msg.contains("Connection timed out")) {
                elsEmailConfig.setErrorMsg(I18nUtil.translate("i18n_alert_KyBKVImERjUROVnAPTWKQjiH_cfd799c2", "连接超时，请检查配置的域名、端口和当前网络是否有正常") + ":" + msg);
            } else if (msg.contains("AuthenticationFailedException")) {
                elsEmailConfig.setErrorMsg(I18nUtil.translate("i18n_alert_lbKmVImeywoKQiR_7a8b150e", "授权失败，请检查账号、密码是否正确") + ":" + msg);
            } else {
                elsEmailConfig.setErrorMsg(msg);
            }
            return false;
        }
    }

    /**
     * Enabled is reset to "0" first, so a config whose status is not enabled, or whose test fails,
     * is always saved as not usable.
     */
    private void emailSetting(ElsEmailConfig elsEmailConfig) {
        elsEmailConfig.setEnabled("0");
        if (null == elsEmailConfig.getWeight()) {
            elsEmailConfig.setWeight(100);
        }
        if (null == elsEmailConfig.getSortOrder()) {
            elsEmailConfig.setSortOrder(0);
        }
        // Exchange-type configs keep a null port; every other type without a port gets 25.
        if (null == elsEmailConfig.getEmailPort() && !MailProtocolType.exchange.getType().equals(elsEmailConfig.getType())) {
            elsEmailConfig.setEmailPort(25);
        }
        // The test mail is sent only for an enabled status, so saving an enabled config opens a
        // real mail connection.
        if (SrmEnabledStatusEnum.ENABLED.getValue().equals(elsEmailConfig.getStatus())) {
            boolean sendEmailResult = sendEmailCheck(elsEmailConfig);
            elsEmailConfig.setEnabled(sendEmailResult ? "1" : "0");
        }
    }

    /**
     * Account is filled from the logged-in user when empty. errorMsg is read after emailSetting,
     * so the returned text is the test failure when the test ran and failed.
     */
    @Override
    public String add(ElsEmailConfig elsEmailConfig) {
        if (CharSequenceUtil.isEmpty(elsEmailConfig.getElsAccount())) {
            elsEmailConfig.setElsAccount(SysUtil.getLoginUser().getElsAccount());
        }
        emailSetting(elsEmailConfig);
        String result = elsEmailConfig.getErrorMsg();
        baseMapper.insert(elsEmailConfig);
        return result;
    }

    @Override
    public String edit(ElsEmailConfig elsEmailConfig) {
        if (CharSequenceUtil.isEmpty(elsEmailConfig.getElsAccount())) {
            elsEmailConfig.setElsAccount(SysUtil.getLoginUser().getElsAccount());
        }
        emailSetting(elsEmailConfig);
        String result = elsEmailConfig.getErrorMsg();
        int update = baseMapper.updateById(elsEmailConfig);
        // Spring's Assert throws IllegalArgumentException with the translated text when no row was
        // updated. By then the test mail has already been sent.
        Assert.isTrue(update != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        return result;
    }

    /**
     * The row is loaded before it is deleted because its fields are needed to build the cache key
     * afterwards.
     */
    @Override
    public void delete(String id) {
        ElsEmailConfig elsEmailConfig = getById(id);
        baseMapper.deleteById(id);

        String key = elsEmailConfig.getElsAccount() + "_" + elsEmailConfig.getEmailHost() + "_" + elsEmailConfig.getEmailUsername() + "_" + elsEmailConfig.getType();
        EmailSenderCacheManager.remove(key);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Removes the rows only; no cache key is built here.
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Only rows with enabled status and enabled "1" count, sorted by weight from highest to
     * lowest. For weights 100 and 50, the first element is the row weighted 100.
     */
    @Override
    public ElsEmailConfigDTO getEmailConfig(String elsAccount) {
        final LambdaQueryWrapper<ElsEmailConfig> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(BaseEntity::getElsAccount, elsAccount)
                .eq(ElsEmailConfig::getStatus, SrmEnabledStatusEnum.ENABLED.getValue())
                .eq(ElsEmailConfig::getEnabled, "1").orderByDesc(ElsEmailConfig::getWeight);
        ElsEmailConfig elsEmailConfig = baseMapper.selectList(wrapper).stream().findFirst().orElse(null);
        // If the account has no usable config, fall back to account "100000"'s configs; the check
        // on "100000" itself stops a repeat of the same query. When several rows match, the one
        // with the highest weight is taken.
        if (null == elsEmailConfig && !("100000".equals(elsAccount))) {
            wrapper.clear();
            wrapper.eq(BaseEntity::getElsAccount, "100000")
                    .eq(ElsEmailConfig::getStatus, SrmEnabledStatusEnum.ENABLED.getValue())
                    .eq(ElsEmailConfig::getEnabled, "1").orderByDesc(ElsEmailConfig::getWeight);
            elsEmailConfig = baseMapper.selectList(wrapper).stream().findFirst().orElse(null);
        }
        return Convert.convert(ElsEmailConfigDTO.class, elsEmailConfig);
    }

    /**
     * Uses the same filters and the same "100000" fallback as getEmailConfig, but returns every
     * match.
     */
    @Override
    public List<ElsEmailConfigDTO> getEmailConfigs(String elsAccount) {
        final LambdaQueryWrapper<ElsEmailConfig> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(BaseEntity::getElsAccount, elsAccount)
                .eq(ElsEmailConfig::getStatus, SrmEnabledStatusEnum.ENABLED.getValue())
                .eq(ElsEmailConfig::getEnabled, "1").orderByDesc(ElsEmailConfig::getWeight);
        List<ElsEmailConfig> elsEmailConfigs = baseMapper.selectList(wrapper);
        if (CollectionUtils.isEmpty(elsEmailConfigs) && !("100000".equals(elsAccount))) {
            wrapper.clear();
            wrapper.eq(BaseEntity::getElsAccount, "100000")
                    .eq(ElsEmailConfig::getStatus, SrmEnabledStatusEnum.ENABLED.getValue())
                    .eq(ElsEmailConfig::getEnabled, "1").orderByDesc(ElsEmailConfig::getWeight);
            elsEmailConfigs = baseMapper.selectList(wrapper);
        }
        // The shuffle puts the list in random order, so callers do not get it sorted by weight.
        Collections.shuffle(elsEmailConfigs);
        return Convert.toList(ElsEmailConfigDTO.class, elsEmailConfigs);
    }

    /**
     * The mail goes to ccEmail unless sub-account "1001" of the purchase account has a non-blank
     * email, which then replaces it. ccEmail is still passed as the cc. The account lookup and
     * getEmailConfigs run outside the try, so their exceptions reach the caller.
     */
    @Override
    public void sendLicenseAlert(String ccEmail, String expireDate, JSONObject jsonObject) {
        String purchaseAccount = SysUtil.getPurchaseAccount();
        String mailTo = ccEmail;
        InvokeAccountRpcService rpcService = SpringContextUtils.getBean(InvokeAccountRpcService.class);
        ElsSubAccountDTO accountDTO = rpcService.getAccount(purchaseAccount, "1001");
        if (accountDTO != null && StrUtil.isNotBlank(accountDTO.getEmail())) {
            mailTo = accountDTO.getEmail();
        }

        List<ElsEmailConfigDTO> elsEmailConfigs = this.getEmailConfigs(purchaseAccount);
        try {
            StaticConfig staticConfig = SpringContextUtils.getBean(StaticConfig.class);
            // The service address is read from the static config map under "service.address" and
            // cast to String.
            String serviceAddress = (String) staticConfig.getConfig().get("service.address");

            // A missing projectName key gives "", which selects the content without the project
            // part.
            String projectName = jsonObject.containsKey("projectName") ? jsonObject.getString("projectName") : "";
            // 您的 SRM 平台（地址：http://127.0.0.1:8088/srm/）license 将于 xxx 到期，请及时联系公司获取新的 license
            String content = "您的 SRM 平台（地址：" + serviceAddress + "）" + " license 将于 " + expireDate + " 到期，请及时联系示例科技公司获取新的 license 。";
            if (StrUtil.isNotBlank(projectName)) {
                // 您的 SRM 平台（项目：xxx、地址：http://127.0.0.1:8088/srm/）license 将于 xxx 到期，请及时联系公司获取新的 license
                content = "您的 SRM 平台（项目：" + projectName + "地址：" + serviceAddress + "）" + " license 将于 " + expireDate + " 到期，请及时联系示例科技公司获取新的 license 。";
            }
            // Configs are tried in the shuffled order, and the loop stops at the first send that
            // returns true. If all sends return false, nothing is logged.
            for (ElsEmailConfigDTO config : elsEmailConfigs) {
                boolean result = ElsEmailBuilder.sendEmail(config, mailTo, ccEmail, "License 授权到期提醒!!! ", content, true);
                if (result) {
                    break;
                }
            }
        } catch (Exception ex) {
            // Any exception from building or sending is logged and swallowed, so callers are not
            // told the alert failed.
            log.error("sendEmail_failed:", ex);
        }
    }

    /**
     * Returns false instead of throwing. Only the exception message is logged, not the stack
     * trace.
     */
    private boolean sendMessage(JavaMailSender emailSender, MimeMessage message) {
        try {
            emailSender.send(message);
            return true;
        } catch (Exception e) {
            log.error("EmailSendMsgImpl==>sendMessage:{}", e.getMessage());
            return false;
        }
    }

}
