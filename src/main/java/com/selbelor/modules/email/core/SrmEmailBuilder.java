/*
 * Sends email through per-account mail configurations, either synchronously or by pushing a
 * prepared message onto a Redis blocking queue. The account-level send methods load configs
 * grouped by account and pick a list: the caller's account, then the purchase account, then the
 * "100000" key. They then try configs from that list in weighted random order until one succeeds.
 * Each chosen EmailConfigDTO is itself filled with the message fields and handed to the first
 * SrmEmailSender bean that supports its protocol. The queue path instead saves an initial send
 * record and enqueues the filled config.
 */
package com.selbelor.modules.email.core;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.extra.mail.MailAccount;
import cn.hutool.setting.GroupedMap;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.trace.TraceIdHolder;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.email.api.dto.EmailConfigDTO;
import com.selbelor.modules.email.api.dto.EmailSendLogDTO;
import com.selbelor.modules.email.api.dto.EmailSendResultDto;
import com.selbelor.modules.email.core.sender.SrmEmailSender;
import com.selbelor.modules.email.service.EmailConfigService;
import com.selbelor.modules.email.service.EmailSendLogService;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.redisson.api.RBlockingQueue;
import org.redisson.api.RedissonClient;

/**
 * email发送者
 *
 */
@Slf4j
public class SrmEmailBuilder {

    /**
     * Name of the Redisson blocking queue that sendEmailToQueue adds configs to; anything reading
     * queued mail must use the same name.
     */
    public static final String QUEUE = "srm:base:email:send:queue";

    /**
     * 及时发送邮件
     * @param elsAccount
     * @param to
     * @param subject
     * @param content
     * @param cc
     */
    public static EmailSendResultDto sendEmailImmediately(String elsAccount, String[] to, String subject, String content, String cc, Map<String, String> attachmentPathMap, List<String> attachmentIdMap, EmailSendLogDTO sendLogDTO) {
        // Groups are removed from this map as they are used, so the later containsKey checks only
        // see fallback groups that have not been tried yet.
        Map<String, List<EmailConfigDTO>> emailConfigMap = SpringContextUtils.getBean(EmailConfigService.class).mapEmailConfigs(elsAccount);
        if (CollectionUtil.isEmpty(emailConfigMap)) throw new ELSBootException("请先配置Email配置");
        List<EmailConfigDTO> configList = emailConfigMap.remove(elsAccount);
        // The purchase account is skipped when it equals "100000", because the next step already
        // falls back to that key.
        if (CollectionUtil.isEmpty(configList) && !"100000".equalsIgnoreCase(ConfigUtil.getPurchaseAccount())) {
            configList = emailConfigMap.remove(ConfigUtil.getPurchaseAccount());
        }
        if(CollectionUtil.isEmpty(configList)){
            configList = emailConfigMap.remove("100000");
        }
        // Number of candidates in the current list; it is reset whenever the loop switches to a
        // fallback group's list.
        int size = configList.size();
        List<String> ignoreIds = new ArrayList<>();
        EmailSendResultDto resultDto = null;
        //轮询权重发送
        while (ignoreIds.size() <= size) {
            EmailConfigDTO config = selectConfig(configList, ignoreIds);
            //如果当前集团的已经轮询完了还发送失败继续使用采购方的发送
            if (null == config && emailConfigMap.containsKey(ConfigUtil.getPurchaseAccount())) {
                //重置忽略id
                ignoreIds.clear();
                configList = emailConfigMap.remove(ConfigUtil.getPurchaseAccount());
                if (CollectionUtil.isNotEmpty(configList)) {
                    size = configList.size();
                    config = selectConfig(configList, ignoreIds);
                }
            }
            //采购方发送失败,切换系统默认集团的发送
            if (null == config && emailConfigMap.containsKey("100000")) {
                //重置忽略id
                ignoreIds.clear();
                configList = emailConfigMap.remove("100000");
                if (CollectionUtil.isNotEmpty(configList)) {
                    size = configList.size();
                    config = selectConfig(configList, ignoreIds);
                }
            }
            if (null == config) break;
            ignoreIds.add(config.getId());
            if(ignoreIds.size() == size){
                // Marks the last untried config of the current list; the config overload below
                // sets this flag to true on every call anyway.
                config.setPersistenceWhileFailed(true);
            }
            try {
                // No File array is passed, so attachments on this path come only from
                // attachmentPathMap and attachmentIdMap.
                resultDto = sendEmailImmediately(config, to, subject, content, cc, attachmentPathMap, attachmentIdMap, null, sendLogDTO);
                if(resultDto.isResult()){
                    break;
                }
            } catch (Exception e) {
                //最后抛出异常
                if(ignoreIds.size() == size)throw e;
            }
        }
        // Null when no config was ever selected; otherwise the result of the last attempt, which
        // may be a failed one.
        return resultDto;
    }

    /**
     * 及时发送邮件
     * @param config
     * @param to
     * @param subject
     * @param content
     * @param cc
     * @param attachmentFiles
     */
    public static EmailSendResultDto sendEmailImmediately(EmailConfigDTO config, String[] to, String subject, String content, String cc, Map<String, String> attachmentPathMap, List<String> attachmentIdMap, File[] attachmentFiles, EmailSendLogDTO sendLogDTO) {
        // The config DTO carries the message to the sender, so these setters overwrite whatever an
        // earlier call left on the same object.
        config.setEmailContent(content);
        config.setEmailCc(cc);
        config.setEmailSubject(subject);
        config.setEmailTo(to);
        config.setAttachmentFiles(attachmentFiles);
        // Id-based attachments are merged into the caller's map when it is non-null, which means
        // the caller's map is modified in place.
        Map<String, String> fileMap = buildSrmAttachmentMap(attachmentIdMap);
        if(null == attachmentPathMap){
            attachmentPathMap = new HashMap<>();
        }
        if(null != fileMap) {
            attachmentPathMap.putAll(fileMap);
        }
        config.setAttachmentPathList(attachmentPathMap);
        LoginUserDTO loginUser = LoginUserContext.getUser();
        // The login user's account only fills an empty current account and never replaces one
        // already set.
        if(null != loginUser && CharSequenceUtil.isEmpty(config.getCurrentElsAccount())){
            config.setCurrentElsAccount(loginUser.getElsAccount());
        }
        if(null != sendLogDTO){
            config.setSendLogId(sendLogDTO.getId());
            // The send log's account is used only if the current account is still empty after the
            // login-user step; the log id links this send to that record.
            config.setCurrentElsAccount(CharSequenceUtil.emptyToDefault(config.getCurrentElsAccount(), sendLogDTO.getElsAccount()));
        }
        config.setPersistenceWhileFailed(true);
        // Picks the lowest-order sender bean that supports config's protocol; an ELSBootException
        // is thrown if none does.
        SrmEmailSender mailSender = buildEmailSender(config);
        return mailSender.sendEmail(config);
    }

    /**
     * 采取异步队列发送邮件
     * @param elsAccount
     * @param to
     * @param subject
     * @param content
     * @param cc
     */
    public static void sendEmailToQueue(String elsAccount, String[] to, String subject, String content, String cc, Map<String, String> attachmentPathMap, List<String> attachmentIdMap) {
        // Unlike the synchronous path, this uses the single config returned for the account, with
        // no weighting or fallback.
        EmailConfigDTO config = SpringContextUtils.getBean(EmailConfigService.class).getEmailConfig(elsAccount);
        if (null == config) throw new ELSBootException("请先配置Email配置");
        // Queued messages carry attachments only through the path map, never as File objects.
        config.setAttachmentFiles(null);
        sendEmailToQueue(config, to, subject, content, cc, attachmentPathMap, attachmentIdMap);
    }

    /**
     * 将邮件发送实体丢到Redis队列
     * @param config
     * @param to
     * @param subject
     * @param content
     * @param cc
     * @param attachmentPathMap
     * @param attachmentIdMap
     */
    public static void sendEmailToQueue(EmailConfigDTO config, String[] to, String subject, String content, String cc, Map<String, String> attachmentPathMap, List<String> attachmentIdMap) {
        try {
            config.setEmailContent(content);
            config.setEmailCc(cc);
            config.setEmailSubject(subject);
            config.setEmailTo(to);
            Map<String, String> fileMap = buildSrmAttachmentMap(attachmentIdMap);
            if(null == attachmentPathMap){
                attachmentPathMap = new HashMap<>();
            }
            if(null != fileMap) {
                attachmentPathMap.putAll(fileMap);
            }
            config.setAttachmentPathList(attachmentPathMap);
            LoginUserDTO loginUser = LoginUserContext.getUser();
            if(null != loginUser && CharSequenceUtil.isEmpty(config.getCurrentElsAccount())){
                config.setCurrentElsAccount(loginUser.getElsAccount());
            }
            // The login user and trace id are stored on the config so they travel with the queued
            // message.
            config.setLoginUserDTO(loginUser);
            config.setTraceId(TraceIdHolder.get());
            config.setEmailSendStatus("0");
            //保存初始化消息 方便统计总的邮件发送数据
            EmailConfigDTO dbConfig = SpringContextUtils.getBean(EmailSendLogService.class).saveOrUpdateEmailSendRecord(config);
            config.setSendLogId(dbConfig.getId());
            RedissonClient redissonClient = SpringContextUtils.getBean(RedissonClient.class);
            RBlockingQueue<EmailConfigDTO> queue = redissonClient.getBlockingQueue(QUEUE);
            config.setSaveCheckDataToLog(true);
            queue.add(config);
        }catch (Exception e){
            // Only the message is logged; the exception is rethrown so callers still see the
            // failure.
            log.error("发送邮件到redis队列异常:{}", e.getMessage());
            throw e;
        }
    }

    /**
     * 及时发送邮件
     * @param elsAccount
     * @param to
     * @param subject
     * @param cc
     */
    public static void sendEmailEpImmediately(String elsAccount, String[] to, String subject, String content, String cc, Map<String, String> attachmentPathMap, List<String> attachmentIdMap, EmailSendLogDTO sendLogDto) {
        // Same group fallback as the result-returning variant, but success means the call returned
        // without throwing, and nothing is returned.
        Map<String, List<EmailConfigDTO>> emailConfigMap = SpringContextUtils.getBean(EmailConfigService.class).mapEmailConfigs(elsAccount);
        if (CollectionUtil.isEmpty(emailConfigMap)) throw new ELSBootException("请先配置Email配置");
        List<EmailConfigDTO> configList = emailConfigMap.remove(elsAccount);
        if (CollectionUtil.isEmpty(configList) && !"100000".equalsIgnoreCase(ConfigUtil.getPurchaseAccount())) {
            configList = emailConfigMap.remove(ConfigUtil.getPurchaseAccount());
        }
        if(CollectionUtil.isEmpty(configList)){
            configList = emailConfigMap.remove("100000");
        }
        int size = configList.size();
        List<String> ignoreIds = new ArrayList<>();
        //轮询权重发送
        while (ignoreIds.size() < size) {
            EmailConfigDTO config = selectConfig(configList, ignoreIds);
            //如果当前集团的已经轮询完了还发送失败继续使用采购方的发送
            if (null == config && emailConfigMap.containsKey(ConfigUtil.getPurchaseAccount())) {
                //重置忽略id
                ignoreIds.clear();
                configList = emailConfigMap.remove(ConfigUtil.getPurchaseAccount());
                if (CollectionUtil.isNotEmpty(configList)) {
                    size = configList.size();
                    config = selectConfig(configList, ignoreIds);
                }
            }
            //采购方发送失败,切换系统默认集团的发送
            if (null == config && emailConfigMap.containsKey("100000")) {
                //重置忽略id
                ignoreIds.clear();
                configList = emailConfigMap.remove("100000");
                if (CollectionUtil.isNotEmpty(configList)) {
                    size = configList.size();
                    config = selectConfig(configList, ignoreIds);
                }
            }
            if (null == config) break;
            ignoreIds.add(config.getId());
            // Reset before each attempt because a config object may still hold true from earlier
            // use; only the last candidate of the list is sent with the flag set.
            config.setPersistenceWhileFailed(false);
            if(ignoreIds.size() == size){
                config.setPersistenceWhileFailed(true);
            }
            try {
                // Any normal return counts as sent, so the loop stops after the first config that
                // does not throw.
                sendEmailEpImmediately(config, to, subject, content, cc, attachmentPathMap, attachmentIdMap, null, sendLogDto);
                break;
            } catch (Exception e) {
                //最后抛出异常
                if(ignoreIds.size() == size)throw e;
            }
        }
    }

    /**
     * 及时发送邮件
     * @param config
     * @param to
     * @param subject
     * @param content
     * @param cc
     */
    public static void sendEmailEpImmediately(EmailConfigDTO config, String[] to, String subject, String content, String cc, Map<String, String> attachmentPathMap, List<String> attachmentIdMap, File[] attachmentFiles, EmailSendLogDTO sendLogDto) {
        config.setEmailContent(content);
        config.setEmailCc(cc);
        config.setEmailSubject(subject);
        config.setEmailTo(to);
        config.setAttachmentFiles(attachmentFiles);
        Map<String, String> fileMap = buildSrmAttachmentMap(attachmentIdMap);
        if(null == attachmentPathMap){
            attachmentPathMap = new HashMap<>();
        }
        if(null != fileMap) {
            attachmentPathMap.putAll(fileMap);
        }
        config.setAttachmentPathList(attachmentPathMap);
        LoginUserDTO loginUser = LoginUserContext.getUser();
        if(null != loginUser && CharSequenceUtil.isEmpty(config.getCurrentElsAccount())){
            config.setCurrentElsAccount(loginUser.getElsAccount());
        }
        if(null != sendLogDto){
            config.setSendLogId(sendLogDto.getId());
            config.setCurrentElsAccount(CharSequenceUtil.emptyToDefault(config.getCurrentElsAccount(), sendLogDto.getElsAccount()));
        }
        SrmEmailSender mailSender = buildEmailSender(config);
        mailSender.sendEmailEp(config);
    }

    /**
     * 获取可以使用的邮件发送者
     * @return
     */
    public static SrmEmailSender buildEmailSender(EmailConfigDTO config) {
        // Every SrmEmailSender bean in the Spring context is a candidate for this config.
        Map<String, SrmEmailSender> emailSenderMap = SpringContextUtils.getApplicationContext().getBeansOfType(SrmEmailSender.class);
        // A sender qualifies when its protocol list is non-null and either empty (any protocol) or
        // has an entry whose protocol contains config's protocol; qualifying senders are sorted by
        // order() ascending.
        List<SrmEmailSender> enableSenderList = emailSenderMap.values().stream().filter(x -> (null != x.getSupportProtocol() && (x.getSupportProtocol().size() == 0 ? true : (x.getSupportProtocol().stream().filter(j -> j.getProtocol().contains(config.getEmailProtocol())).toList().size() > 0))))
                .sorted(Comparator.comparing(SrmEmailSender::order)).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(enableSenderList)) throw new ELSBootException("不支持当前的邮件协议");
        // The sender with the smallest order value wins.
        return enableSenderList.get(0);
    }

    /**
     * 通过邮箱配置构建MailAccount 并且初始SrmEmailSetting值
     * @param configString
     * @return
     */
    public static MailAccount buildMailAccountByConfig(String configString) {
        // Parses configString into a grouped setting.
        SrmEmailSetting srmEmailSetting = new SrmEmailSetting(configString);
        GroupedMap srmGroupedMap = srmEmailSetting.getSrmGroupedMap();
        //对所有的键值重新赋值给SrmEmailSetting用来构建SrmEmailSender对象
        srmGroupedMap.forEach((k, v) -> {
            srmEmailSetting.putAll(v);
        });
        return new MailAccount(srmEmailSetting);
    }

    // 附件id暂不转换为附件路径,始终返回null
    public static Map<String, String> buildSrmAttachmentMap(List<String> attachmentIdMap) {
        if (CollectionUtil.isEmpty(attachmentIdMap)) return null;
		return null;
    }

    /**
     * 根据权重获得不同的发送账号
     * @param elsEmailConfig
     * @param ignoreIds 忽略的id
     * @return
     */
    public static EmailConfigDTO selectConfig(List<EmailConfigDTO> elsEmailConfig, List<String> ignoreIds) {
        // An empty ignore list accepts every config; otherwise configs whose id was already tried
        // are dropped.
        List<EmailConfigDTO> filterConfigList = elsEmailConfig.stream().filter(x -> CollectionUtil.isEmpty(ignoreIds) || !ignoreIds.contains(x.getId())).toList();
        if(filterConfigList.isEmpty()){
            return null;
        }
        // 计算总权重
        int totalWeight = filterConfigList.stream().mapToInt(EmailConfigDTO::getEmailWeight).sum();
        int randomIndex = -1;
        // 生成随机浮点数 使用nextDouble()方法生成一个随机双精度浮点数，并乘以总权重，从而得到一个权重范围内的随机数：
        double randomValue = new Random().nextDouble() * totalWeight;
        // 遍历元素，累计权重
        for (int i = 0; i < filterConfigList.size(); i++) {
            // Example with weights 3 and 1 (total 4): a value of 2.5 becomes -0.5 at index 0, so
            // index 0 is picked; 3.2 becomes 0.2 then -0.8, so index 1 is picked, giving odds of 3
            // to 1.
            randomValue -= (double) filterConfigList.get(i).getEmailWeight();
            // 如果随机数小于等于当前元素的权重，选择当前元素
            if (randomValue <= 0) {
                randomIndex = i;
                break;
            }
        }
        // With all weights zero, the value starts at 0 and the first subtraction leaves 0, so
        // index 0 is chosen.
        if (randomIndex!= -1) {
            return filterConfigList.get(randomIndex);
        }
        // Used when no index reached zero or below during the scan.
        return filterConfigList.get(0);
    }
}
