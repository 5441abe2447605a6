/*
 * Runs a forgotten-password flow for sub accounts and keeps all short-lived state in Redis. The
 * image captcha sits under a caller-supplied random key, the SMS code under the phone number, and
 * a reset code under "account:verifyCode" plus the account. A per-session send lock and a
 * per-account wrong-code counter are kept there too. getUserInfo shows masked contact details,
 * verifyUserPhone or verifyEmail issues a six-digit code, verifyCode checks the SMS code, and
 * resetPassword checks the account-keyed code and writes a new salted password. Both send paths
 * store that account-keyed code, and verifyCode and resetPassword share one counter.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.EmailSendUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.sms.api.service.SmsRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.mapper.ElsSubAccountMapper;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ForgetPasswordService;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.modules.system.vo.ForgetPasswordVO;

import java.security.SecureRandom;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 忘记密码接口
 *
 */
@Service
public class ForgetPasswordServiceImpl implements ForgetPasswordService {

    private static final Logger log = LoggerFactory.getLogger(ForgetPasswordServiceImpl.class);
    /**
     * Prefix of the wrong-code counter key; getAuthErrorCountRedisKey appends the account name to
     * it.
     */
    private static final String ACCOUNT_AUTH_ERROR_COUNT_REDIS_KEY = "srm:base:auth:errorCount:";

    /**
     * fromEmail and emailUsername read the same property, so the sender address is also the login
     * used for sending.
     */
    @Value("${spring.mail.username}")
    private String fromEmail;

    @Value("${spring.mail.username}")
    private String emailUsername;

    @Value("${spring.mail.host}")
    private String emailHost;

    @Value("${spring.mail.password}")
    private String emailPassword;

    @Value("${spring.mail.type}")
    private String type;

    @Value("${spring.mail.protocol}")
    private String protocol;

    @Value("${spring.mail.emailPort}")
    private String emailPort;

    @Resource
    private ElsSubAccountMapper userMapper;

    @Autowired
    private ElsSubAccountService elsSubAccountService;

    @Autowired
    private RedisUtil redisUtil;

    @Resource
    private SmsRpcService smsRpcService;

    @Override
    public Result<?> getUserInfo(ForgetPasswordVO forgetPasswordVO) {
        if (StringUtils.isBlank(forgetPasswordVO.getCaptcha())) {
            return Result.error("验证码为空！");
        }
        if (StringUtils.isBlank(forgetPasswordVO.getRandomKey())) {
            return Result.error("验证码错误！");
        }
        Object object = redisUtil.get(forgetPasswordVO.getRandomKey());
        if (object == null) {
            return Result.error("验证码过期！");
        }
        String captcha = object.toString();
        // The captcha must equal the value stored under the random key exactly, so case and
        // whitespace matter; the stored value is not removed here.
        if (!captcha.equals(forgetPasswordVO.getCaptcha())) {
            return Result.error("验证码错误！");
        }
        if (null == forgetPasswordVO.getAccount()) {
            return Result.error("账号不能为空，请重新输入！");
        }
        ElsSubAccount elsSubAccount = elsSubAccountService.getUserByAccount(forgetPasswordVO.getAccount());
        if (null == elsSubAccount) {
            return Result.error("账号有误，请重新输入！");
        }
        //复制属性到 ForgetPasswordVO
        BeanUtils.copyProperties(elsSubAccount, forgetPasswordVO);
        //中间4位替换成*
        if (null != forgetPasswordVO.getPhone()) {
            // Keeps the first three and last four digits of an eleven-digit run, e.g. 13812345678
            // becomes 138****5678; a number without such a run is returned unchanged.
            String phone = forgetPasswordVO.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            forgetPasswordVO.setPhone(phone);
        }
        if (null != forgetPasswordVO.getEmail()) {
            String email = forgetPasswordVO.getEmail().replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1****$3$4");
            forgetPasswordVO.setEmail(email);
        }
        JSONObject returnObject = new JSONObject();
        returnObject.put("account", forgetPasswordVO.getAccount());
        returnObject.put("email", forgetPasswordVO.getEmail());
        returnObject.put("phone", forgetPasswordVO.getPhone());
        return Result.ok(returnObject);
    }

    @Override
    public Result<?> verifyUserPhone(ForgetPasswordVO forgetPasswordVO, String sessionId) {
        if (null == forgetPasswordVO.getPhone()) {
            return Result.error("手机号码不能为空，请重新输入！");
        }
        ElsSubAccount userByAccount = elsSubAccountService.getUserByAccount(forgetPasswordVO.getAccount());
        // A missing account makes Assert.notNull throw an IllegalArgumentException instead of
        // returning an error Result.
        Assert.notNull(userByAccount, "用户不存在");
        if (StrUtil.isEmpty(userByAccount.getPhone()) && StrUtil.isEmpty(userByAccount.getEmail())) {
            return Result.error("该账号尚未绑定手机或者邮箱，请联系系统管理员！");
        }
        // When the account has only an email bound, its phone is empty, so this comparison fails
        // for any phone the caller gives.
        if (!forgetPasswordVO.getPhone().equals(userByAccount.getPhone())) {
            return Result.error("手机号码有误，请重新输入！");
        }
        Result<?> result = elsSubAccountService.checkUserIsEffective(userByAccount);
        if (!result.isSuccess()) {
            return Result.error(result.getMessage());
        }
        // Two guards stop a resend: a lock on the session id, and a still-stored code under the
        // account's phone number.
        if (redisUtil.hasKey("smsCodeSession:" + sessionId)) {
            return Result.error("请勿重复获！");
        }
        if (redisUtil.hasKey(userByAccount.getPhone())) {
            return Result.error("验证码10分钟有效，请勿重复获取验证码！");
        }
        Object object = redisUtil.get(userByAccount.getPhone());
        JSONObject returnObject = new JSONObject();
        returnObject.put("account", forgetPasswordVO.getAccount());
        returnObject.put("phone", forgetPasswordVO.getPhone());
        if (object != null) {
            return Result.ok(returnObject);
        }
        // nextInt(1000000) yields 0 to 999999 and %06d pads it to six digits, e.g. 4217 becomes
        // 004217.
        String captcha = String.format("%06d", new SecureRandom().nextInt(1000000));
        JSONObject obj = new JSONObject();
        obj.put("code", captcha);
        smsRpcService.sendSmsCode(forgetPasswordVO.getPhone(), obj);
        // The code is stored twice with expiry 600, which the messages treat as ten minutes: under
        // the phone for verifyCode and under the account key for resetPassword.
        redisUtil.set(userByAccount.getPhone(), captcha, 600);
        redisUtil.set("account:verifyCode" + forgetPasswordVO.getAccount(), captcha, 600);
        return Result.ok(returnObject);
    }

    @Override
    public Result<?> verifyCode(ForgetPasswordVO forgetPasswordVO) {
        if (StringUtils.isBlank(forgetPasswordVO.getCaptcha())) {
            return Result.error("图形验证码为空！");
        }
        if (StringUtils.isBlank(forgetPasswordVO.getRandomKey())) {
            return Result.error("验证码错误！");
        }
        Object object = redisUtil.get(forgetPasswordVO.getRandomKey());
        if (object == null) {
            return Result.error("图形验证码过期！");
        }
        String captcha = object.toString();
        if (!captcha.equals(forgetPasswordVO.getCaptcha())) {
            return Result.error("图形验证码错误！");
        }
        if (null == forgetPasswordVO.getPhone()) {
            return Result.error("手机号码不能为空，请输入！");
        }
        if (null == forgetPasswordVO.getCode()) {
            return Result.error("验证码不能为空，请输入！");
        }
        ElsSubAccount userByAccount = elsSubAccountService.getUserByAccount(forgetPasswordVO.getAccount());
        Assert.notNull(userByAccount, "用户不存在");
        if (StrUtil.isEmpty(userByAccount.getPhone())) {
            return Result.error("该账号尚未绑定手机，请联系系统管理员！");
        }
        if (!userByAccount.getPhone().equals(forgetPasswordVO.getPhone())) {
            return Result.error("手机号码有误，请重新输入！");
        }
        Result<?> result = elsSubAccountService.checkUserIsEffective(userByAccount);
        if (!result.isSuccess()) {
            return Result.error(result.getMessage());
        }
        // The SMS code is looked up under the phone the caller sent, which was just checked to
        // equal the account's bound phone.
        Object obj = redisUtil.get(forgetPasswordVO.getPhone());
        if (null == obj) {
            return Result.error("验证码已失效，请重新获取！");
        }
        if (!obj.toString().equals(forgetPasswordVO.getCode())) {

            String errorCountRedisKey = getAuthErrorCountRedisKey(forgetPasswordVO.getAccount());
            // Counter trace: the first miss stores 1, the second 2, the third 3; at 3 the stored
            // code and the counter are both deleted, so a fourth try reports the code as expired.
            long errorCount = 1L;
            if (redisUtil.hasKey(errorCountRedisKey)) {
                Object count = redisUtil.get(errorCountRedisKey);
                // The stored count is cast straight to long, so it has to come back from Redis as
                // a Long.
                errorCount = (long) count;
                errorCount += 1L;
            }

            redisUtil.set(errorCountRedisKey, errorCount);
            if (errorCount > 2) {
                //多次重试失败后，删除redis中验证码
                redisUtil.del(forgetPasswordVO.getPhone());
                //清空当前账号的错误次数计数（总共机会3次）
                redisUtil.del(errorCountRedisKey);
            }

            return Result.error("验证码错误，请重新获取！");
        }
        // Success only echoes account, phone and code and deletes nothing, so the account-keyed
        // code stays valid for resetPassword.
        JSONObject returnObject = new JSONObject();
        returnObject.put("account", forgetPasswordVO.getAccount());
        returnObject.put("phone", forgetPasswordVO.getPhone());
        returnObject.put("code", forgetPasswordVO.getCode());
        return Result.ok(returnObject);
    }

    @Override
    public Result<?> verifyEmail(ForgetPasswordVO forgetPasswordVO, String sessionId) {
        if (StringUtils.isBlank(forgetPasswordVO.getCaptcha())) {
            return Result.error("图形验证码为空！");
        }
        if (StringUtils.isBlank(forgetPasswordVO.getRandomKey())) {
            return Result.error("图形验证码错误！");
        }
        Object object = redisUtil.get(forgetPasswordVO.getRandomKey());
        if (object == null) {
            return Result.error("图形验证码过期！");
        }
        String captcha = object.toString();
        if (!captcha.equals(forgetPasswordVO.getCaptcha())) {
            return Result.error("图形验证码错误！");
        }
        if (null == forgetPasswordVO.getEmail()) {
            return Result.error("邮箱不能为空，请重新输入！");
        }
        ElsSubAccount userByAccount = elsSubAccountService.getUserByAccount(forgetPasswordVO.getAccount());
        Assert.notNull(userByAccount, "用户不存在");
        if (StrUtil.isEmpty(userByAccount.getEmail())) {
            return Result.error("该账号尚未绑定邮箱，请联系系统管理员！");
        }
        if (!forgetPasswordVO.getEmail().equals(userByAccount.getEmail())) {
            return Result.error("邮箱有误，请重新输入！");
        }
        Result<?> result = elsSubAccountService.checkUserIsEffective(userByAccount);
        if (!result.isSuccess()) {
            return Result.error(result.getMessage());
        }
        if (redisUtil.hasKey("smsCodeSession:" + sessionId)) {
            return Result.error("请勿重复获取！");
        }
        // 同一会话60秒内不允许重复发送
        redisUtil.set("smsCodeSession:" + sessionId, 1, 60);
        // Only the account-keyed code is stored on this path, so an email code can be used by
        // resetPassword but not by verifyCode, which reads the phone key.
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        redisUtil.set("account:verifyCode" + forgetPasswordVO.getAccount(), code, 600);
        try {
            EmailSendUtil.sendMail(userByAccount.getEmail(), "找回密码验证码", fromEmail, null, null, "验证码为：" + code + "，10分钟内有效。",
                    emailUsername, emailPassword, emailHost, type, protocol, emailPort);
        } catch (Exception e) {
            // A failed send is only logged; the caller still gets the success message, and the
            // code and the session lock stay stored.
            log.error("邮件发送失败:", e);
        }
        return Result.ok("验证码已发送，请查收邮件。");
    }

    private String getAuthErrorCountRedisKey(String account) {
        StringBuilder builder = new StringBuilder(ACCOUNT_AUTH_ERROR_COUNT_REDIS_KEY);
        builder.append(account);
        return builder.toString();
    }

    @Override
    public Result<?> resetPassword(ForgetPasswordVO forgetPasswordVO) {
        if (StrUtil.isEmpty(forgetPasswordVO.getCode())) {
            return Result.error("验证码为空，请退出重新操作!");
        }

        // The cast expects a String, which is what both send paths store under this key.
        String code = (String) redisUtil.get("account:verifyCode" + forgetPasswordVO.getAccount());
        if (StrUtil.isEmpty(code)) {
            return Result.error("验证码为空，请退出重新操作!");
        }
        if (!code.equals(forgetPasswordVO.getCode())) {
            // Same counter key and three-miss rule as verifyCode; here the third miss drops the
            // account-keyed code, so a new code has to be requested.
            String errorCountRedisKey = getAuthErrorCountRedisKey(forgetPasswordVO.getAccount());
            long errorCount = 1L;
            if (redisUtil.hasKey(errorCountRedisKey)) {
                Object count = redisUtil.get(errorCountRedisKey);
                errorCount = (long) count;
                errorCount += 1L;
            }
            redisUtil.set(errorCountRedisKey, errorCount);
            if (errorCount > 2) {
                //多次重试失败后，删除redis中验证码
                redisUtil.del("account:verifyCode" + forgetPasswordVO.getAccount());
                //清空当前账号的错误次数计数（总共机会3次）
                redisUtil.del(errorCountRedisKey);
            }
            return Result.error("验证码错误，请退回上一步重新操作!");
        }
        if (StrUtil.isEmpty(forgetPasswordVO.getCode())) {
            return Result.error("验证码为空，请退出重新操作!");
        }
        if (null == forgetPasswordVO.getPassword()) {
            return Result.error("密码不能为空，请重新输入！");
        }
        if (null == forgetPasswordVO.getNewPassword()) {
            return Result.error("确认密码不能为空，请重新输入！");
        }
        if (!forgetPasswordVO.getPassword().equals(forgetPasswordVO.getNewPassword())) {
            return Result.error("两次输入密码不一致，请重新输入！");
        }
        ElsSubAccount elsSubAccount = elsSubAccountService.getUserByAccount(forgetPasswordVO.getAccount());
        Result result = elsSubAccountService.checkUserIsEffective(elsSubAccount);
        if (!result.isSuccess()) {
            return Result.error(result.getMessage());
        }
        // A fresh eight-character salt is stored on the record together with the hash that
        // PasswordUtil.encrypt derives from account, password and salt.
        String salt = ConvertUtils.randomGen(8);
        elsSubAccount.setSalt(salt);
        String passwordEncode = com.selbelor.common.util.PasswordUtil.encrypt(forgetPasswordVO.getAccount(), forgetPasswordVO.getPassword(), salt);
        elsSubAccount.setPassword(passwordEncode);
        userMapper.updateById(elsSubAccount);
        // After the update, the account-keyed code and, if a phone was sent, the phone-keyed code
        // are removed, so neither can be used for another reset.
        redisUtil.del("account:verifyCode" + forgetPasswordVO.getAccount());
        if (null != forgetPasswordVO.getPhone()) {
            redisUtil.del(forgetPasswordVO.getPhone());
        }
        return Result.ok("修改密码成功。");
    }

}
