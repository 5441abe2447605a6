/*
 * Runs the forgot-password flow for sub-accounts. A caller first looks up an account and gets back
 * its contact details with the phone and email masked. The caller then proves control of the
 * account by phone or by email. The phone route checks the phone number and sends a six-digit SMS
 * code through the message queue, which verifyCode later checks. The email route checks the
 * address and mails a code. Redis holds all shared state between the calls: the pending SMS code
 * keyed by phone, error and daily-send counters keyed by phone or email, and the accepted code
 * keyed by account. resetPassword only succeeds once verifyCode or verifyEmail has stored that
 * account-keyed code.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.email.ElsEmailBuilder;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.mapper.ElsSubAccountMapper;
import com.selbelor.modules.system.service.ElsPasswordPolicyService;
import com.selbelor.modules.system.service.ElsPasswordSecurityService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ForgetPasswordService;
import com.selbelor.modules.system.vo.ForgetPasswordVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.security.SecureRandom;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ForgetPasswordServiceImpl implements ForgetPasswordService {

    private static final Logger log = LoggerFactory.getLogger(ForgetPasswordServiceImpl.class);

    /**
     * One shared generator for the six-digit SMS codes in verifyUserPhone.
     */
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    @Resource
    private ElsSubAccountMapper userMapper;

    @Autowired
    private ElsSubAccountService elsSubAccountService;

    @Autowired
    private RedisUtil redisUtil;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Autowired
    private ElsPasswordPolicyService policyService;

    @Autowired
    private ElsPasswordSecurityService elsPasswordSecurityService;

    @Override
    public Result<?> getUserInfo(ForgetPasswordVO forgetPasswordVO) {
        if (null == forgetPasswordVO.getAccount()) {
            return Result.error(I18nUtil.translate("i18n_alert_eyxOLVWVVVWNW_1a2db6e0", "账号不能为空，请重新输入！"));
        }
        ElsSubAccount elsSubAccount = elsSubAccountService.getUserByAccount(forgetPasswordVO.getAccount());

        if (null == elsSubAccount) {
            return Result.error(I18nUtil.translate("i18n_alert_eyjSWVVVWNW_6e7b5bea", "账号有误，请重新输入！"));
        }

        BeanUtils.copyProperties(elsSubAccount, forgetPasswordVO);
        // The property copy can carry the account's stored password value across, so it is removed
        // before the object is returned.
        forgetPasswordVO.setPassword(null);
        if (null != forgetPasswordVO.getPhone()) {
            String phone = forgetPasswordVO.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            forgetPasswordVO.setPhone(phone);
        }
        if (null != forgetPasswordVO.getEmail()) {
            String email = forgetPasswordVO.getEmail().replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1****$3$4");
            forgetPasswordVO.setEmail(email);
        }
        forgetPasswordVO.setPassword("");
        return Result.ok(forgetPasswordVO);
    }

    /**
     * Confirms that the typed phone matches the account's bound phone, then sends an SMS code
     * unless one is still pending. It returns the request object; the code itself only goes out in
     * the message body.
     */
    @Override
    public Result<?> verifyUserPhone(ForgetPasswordVO forgetPasswordVO) {
        if (null == forgetPasswordVO.getPhone()) {
            return Result.error(I18nUtil.translate("i18n_alert_ltyoxOLVWVVVWNW_263247f8", "手机号码不能为空，请重新输入！"));
        }
        ElsSubAccount userByAccount = elsSubAccountService.getUserByAccount(forgetPasswordVO.getAccount());
        Assert.notNull(userByAccount, I18nUtil.translate("i18n_alert_jDxMKW_782540b3", "用户不存在"));
        if (StrUtil.isBlank(userByAccount.getPhone()) && StrUtil.isBlank(userByAccount.getEmail())) {
            return Result.error(I18nUtil.translate("i18n_alert_reyXLyIltSNjdWVKHHeRvjW_39d0e334", "该账号尚未绑定手机或者邮箱，请联系系统管理员！"));
        }
        // Lockout check: once more than 10 mismatches are recorded, the counter is rewritten with
        // an 86400-second (one day) expiry and the request is refused. Every further attempt while
        // locked restarts that day.
        if (redisUtil.hasKey("sys:sms:captcha:" + userByAccount.getPhone() + "verifyError") && (((Integer) redisUtil.get("sys:sms:captcha:" + userByAccount.getPhone() + "verifyError")) > 10)) {
            redisUtil.set("sys:sms:captcha:" + userByAccount.getPhone() + "verifyError", redisUtil.get("sys:sms:captcha:" + userByAccount.getPhone() + "verifyError"), 86400);
            return Result.error("手机号输入错误次数过多,请在一天后确认后输入");
        }
        // Mismatches are counted under the account's stored phone rather than the typed value, so
        // varying the guess does not spread the count across keys.
        if (!forgetPasswordVO.getPhone().equals(userByAccount.getPhone())) {
            redisUtil.incr("sys:sms:captcha:" + userByAccount.getPhone() + "verifyError", 1);
            return Result.error(I18nUtil.translate("i18n_alert_ltyojSWVVVWNW_4c215302", "手机号码有误，请重新输入！"));
        }
        Result<?> result = elsSubAccountService.checkUserIsEffective(userByAccount);
        if (!result.isSuccess()) {
            return Result.error(result.getMessage());
        }
        // 已有未过期的验证码则不重复发送
        Object object = redisUtil.get("sys:sms:captcha:" + userByAccount.getPhone());
        if (object != null) {
            return Result.ok(forgetPasswordVO);
        }
        // nextInt(1000000) yields 0..999999 and %06d left-pads, e.g. 4821 becomes "004821", so the
        // code is always six digits.
        String captcha = String.format("%06d", SECURE_RANDOM.nextInt(1000000));
        // Payload handed to the SMS template: the code, a minute figure and an operation marker.
        JSONObject obj = new JSONObject();
        obj.put("code", captcha);
        obj.put("minute", 5);
        obj.put("operation", "get");
        JSONObject msgBody = new JSONObject();
        // Message envelope keyed by the account id, with a fixed sender block and one receiver
        // entry built from the account.
        msgBody.put("msgKey", userByAccount.getId());
        msgBody.put("busAccount", userByAccount.getElsAccount());
        msgBody.put("businessType", "verificationCode");
        msgBody.put("operateType", "sendMsm");
        JSONObject sendObj = new JSONObject();
        sendObj.put("elsAccount", "100000");
        sendObj.put("subAccount", "1001");
        sendObj.put("realname", "系统发送");
        msgBody.put("sendObj", sendObj);
        JSONArray receiveList = new JSONArray();
        JSONObject receive = new JSONObject();
        receive.put("toElsAccount", userByAccount.getElsAccount());
        JSONArray toSubAccountList = new JSONArray();
        toSubAccountList.add(userByAccount);
        // Serializing and re-parsing turns the entity into plain JSON objects inside the receiver
        // list.
        receive.put("toSubAccountList", JSONObject.parseArray(JSON.toJSONString(toSubAccountList)));
        receiveList.add(receive);
        msgBody.put("receiveList", receiveList);
        msgBody.put("businessObj", obj);
        // The daily counter key includes today's date. The count is raised before the check, so
        // sends one to six pass, and the seventh request reads 7 > 6, gets the one-day expiry and
        // is refused.
        String redisKey  = "EmsCount" + userByAccount.getPhone() + DateUtils.formatDate();
        redisUtil.incr(redisKey, 1);
        if ((Integer)redisUtil.get(redisKey) > 6) {
            redisUtil.set(redisKey, redisUtil.get(redisKey), 86400);
            return Result.error("当日手机号发送验证码次数过多,存在短信爆破风险,请于一日后重试");
        }
        // Sent only after the limit check, so refused requests never reach the queue.
        MqUtil.sendBusMsg(msgBody.toJSONString());
        // 缓存10分钟
        redisUtil.set("sys:sms:captcha:" + userByAccount.getPhone(), captcha, 600);
        return Result.ok(forgetPasswordVO);
    }

    /**
     * Checks the SMS code sent by verifyUserPhone. On success it copies the code to the
     * account-keyed entry that resetPassword reads.
     */
    @Override
    public Result<?> verifyCode(ForgetPasswordVO forgetPasswordVO) {
        if (null == forgetPasswordVO.getPhone()) {
            return Result.error(I18nUtil.translate("i18n_alert_ltyoxOLVWVVVWNW_263247f8", "手机号码不能为空，请重新输入！"));
        }
        if (null == forgetPasswordVO.getCode()) {
            return Result.error(I18nUtil.translate("i18n_alert_OioxOLVWVWNW_f02a6a48", "验证码不能为空，请输入！"));
        }
        ElsSubAccount userByAccount = elsSubAccountService.getUserByAccount(forgetPasswordVO.getAccount());
        Assert.notNull(userByAccount, I18nUtil.translate("i18n_alert_ltyojSWVVVWNW_4c215302", "手机号码有误，请重新输入！"));
        if (StrUtil.isEmpty(userByAccount.getPhone())) {
            return Result.error(I18nUtil.translate("i18n_alert_reyXLyIltWVKHHeRvjW_3f95d702", "该账号尚未绑定手机，请联系系统管理员！"));
        }
        if (!userByAccount.getPhone().equals(forgetPasswordVO.getPhone())) {
            return Result.error(I18nUtil.translate("i18n_alert_ltyojSWVVVWNW_4c215302", "手机号码有误，请重新输入！"));
        }
        Result<?> result = elsSubAccountService.checkUserIsEffective(userByAccount);
        if (!result.isSuccess()) {
            return Result.error(result.getMessage());
        }
        // Read by the typed phone, which at this point equals the bound phone.
        String obj = (String) redisUtil.get("sys:sms:captcha:" + forgetPasswordVO.getPhone());
        if (CharSequenceUtil.isEmpty(obj)) {
            return Result.error(I18nUtil.translate("i18n_alert_OioIKXWVVVSMW_feeecd17", "验证码已失效，请重新获取！"));
        }
        // Wrong codes are counted per phone. Attempts one to three store 1, 2 and 3. The fourth
        // reads 3, deletes the pending code and the counter, then writes 4, so later tries hit the
        // expired-code branch until verifyUserPhone sends a new code.
        if (!forgetPasswordVO.getCode().equals(obj)) {
            Integer errorCount = (Integer) redisUtil.get("sys:code:errorCount:" + forgetPasswordVO.getPhone());
            if (errorCount == null) {
                errorCount = 0;
            }
            if (errorCount >= 3) {
                redisUtil.del("sys:sms:captcha:" + forgetPasswordVO.getPhone());
                redisUtil.del("sys:code:errorCount:" + forgetPasswordVO.getPhone());
            }
            redisUtil.set("sys:code:errorCount:" + forgetPasswordVO.getPhone(),++errorCount);
            return Result.error(I18nUtil.translate("i18n_alert_OioNSWVVVSMW_4d0356d2", "验证码错误，请重新获取！"));
        }
        // resetPassword compares against this entry, keyed by account rather than phone.
        redisUtil.set("account:verifyCode" + forgetPasswordVO.getAccount(), forgetPasswordVO.getCode());
        return Result.ok(forgetPasswordVO);
    }

    /**
     * Email route. It checks the typed address against the bound one, applies the same error and
     * daily limits as the phone route, and mails a code. The code goes straight into the
     * account-keyed entry, so no separate verify step follows before resetPassword.
     */
    @Override
    public Result<?> verifyEmail(ForgetPasswordVO forgetPasswordVO) {
        if (null == forgetPasswordVO.getEmail()) {
            return Result.error(I18nUtil.translate("i18n_alert_jdxOLVWVVVWNW_204e6e", "邮箱不能为空，请重新输入！"));
        }

        ElsSubAccount userByAccount = elsSubAccountService.getUserByAccount(forgetPasswordVO.getAccount());
        Assert.notNull(userByAccount, I18nUtil.translate("i18n_alert_jdjSWVVVWNW_e3aa7ef8", "邮箱有误，请重新输入！"));
        if (StrUtil.isEmpty(userByAccount.getEmail())) {
            return Result.error(I18nUtil.translate("i18n_alert_reyXLyIjdWVKHHeRvjW_39460876", "该账号尚未绑定邮箱，请联系系统管理员！"));
        }
        // The counter is read with get2 and parsed from its string form instead of being cast,
        // then checked against the same 10-mismatch, one-day lockout as the phone route.
        if (redisUtil.hasKey("EmailCount" + userByAccount.getEmail() + "verifyError")
                && (Integer.valueOf(redisUtil.get2("EmailCount" + userByAccount.getEmail() + "verifyError").toString())) > 10) {
            redisUtil.set("EmailCount" + userByAccount.getEmail() + "verifyError", redisUtil.get("EmailCount" + userByAccount.getEmail() + "verifyError"), 86400);
            return Result.error("邮箱输入错误次数过多,请在一天后确认后输入");
        }
        if (!forgetPasswordVO.getEmail().equals(userByAccount.getEmail())) {
            redisUtil.incr("EmailCount" + userByAccount.getEmail() + "verifyError", 1);
            return Result.error(I18nUtil.translate("i18n_alert_jdjSWVVVWNW_e3aa7ef8", "邮箱有误，请重新输入！"));
        }
        if (StrUtil.isEmpty(userByAccount.getEmail())) {
            return Result.error(I18nUtil.translate("i18n_alert_reyXLyIjdWVKHHeRvjW_39460876", "该账号尚未绑定邮箱，请联系系统管理员！"));
        }
        Result<?> result = elsSubAccountService.checkUserIsEffective(userByAccount);
        if (!result.isSuccess()) {
            return Result.error(result.getMessage());
        }
        // The mail server settings come from a remote call per company account. A missing config
        // throws instead of returning an error result.
        ElsEmailConfigDTO config = invokeBaseRpcService.getEmailConfig(userByAccount.getElsAccount());
        if (null == config) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LERjdER_891222af", "未配置邮箱配置"));
        }
        // Same pattern as the SMS daily limit: incremented first, so the seventh request of the
        // day is refused and the key gets a one-day expiry.
        String redisKey  = "EmailCount" + userByAccount.getEmail() + DateUtils.formatDate();
        redisUtil.incr(redisKey , 1);
        if (redisUtil.hasKey(redisKey) && Integer.valueOf(redisUtil.get2(redisKey).toString()) > 6) {
            redisUtil.set(redisKey, redisUtil.get(redisKey), 86400);
            return Result.error("当日邮件修改密码次数过多,存在邮箱爆破风险,请于一日后重试");
        }
        // Stored for 600 seconds, matching the ten minutes stated in the mail body.
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        redisUtil.set("account:verifyCode" + forgetPasswordVO.getAccount(), code, 600);
        ElsEmailBuilder.sendEmailWithEp(config, userByAccount.getEmail(), "找回密码验证码", "验证码为：" + code + "，10分钟内有效。", null, false);
        return Result.ok("验证码已发送，请查收邮件。");
    }

    /**
     * Final step. It requires the code from verifyCode or verifyEmail, two matching passwords, a
     * password not in the account's history and an effective account, then stores a new salted
     * hash.
     */
    @Override
    public Result<?> resetPassword(ForgetPasswordVO forgetPasswordVO) {

        if (CharSequenceUtil.isEmpty(forgetPasswordVO.getCode())) {
            return Result.error(I18nUtil.translate("i18n_alert_OioLVVYGVVtk_3e8163fe", "验证码为空，请退出重新操作!"));
        }
        // Missing when no verify step has run for this account or the 600-second email entry has
        // expired; both cases get the same empty-code error.
        String code = (String) redisUtil.get("account:verifyCode" + forgetPasswordVO.getAccount());
        if (CharSequenceUtil.isEmpty(code)) {
            return Result.error(I18nUtil.translate("i18n_alert_OioLVVYGVVtk_3e8163fe", "验证码为空，请退出重新操作!"));
        }
        if (!code.equals(forgetPasswordVO.getCode())) {
            return Result.error(I18nUtil.translate("i18n_alert_OioNSWVVVSMW_4d0356d2", "验证码错误，请退回上一步重新操作!"));
        }
        if (CharSequenceUtil.isEmpty(forgetPasswordVO.getCode())) {
            return Result.error(I18nUtil.translate("i18n_alert_OioLVVYGVVtk_3e8163fe", "验证码为空，请退出重新操作!"));
        }
        if (null == forgetPasswordVO.getPassword()) {
            return Result.error(I18nUtil.translate("i18n_alert_RLwoxOLVWVVVWNW_71a30600", "密码不能为空，请重新输入！"));
        }
        if (null == forgetPasswordVO.getNewPassword()) {
            return Result.error(I18nUtil.translate("i18n_alert_RLwoxOLVWVVVWNW_71a30600", "确认密码不能为空，请重新输入！"));
        }
        // password and newPassword are the new password and its confirmation; they must be
        // identical.
        if (!forgetPasswordVO.getPassword().equals(forgetPasswordVO.getNewPassword())) {
            return Result.error(I18nUtil.translate("i18n_alert_RmWNwoxIRWVVVWNW_758b826a", "两次输入密码不一致，请重新输入！"));
        }
        ElsSubAccount elsSubAccount =  elsSubAccountService.getUserByAccount(forgetPasswordVO.getAccount());
        Result<?> result = elsSubAccountService.checkUserIsEffective(elsSubAccount);
        if (!result.isSuccess()) {
            return Result.error(result.getMessage());
        }
        //校验密码是否为历史密码
        elsPasswordSecurityService.verifyfForcePwdHis("2", elsSubAccount.getElsAccount(),
                elsSubAccount.getSubAccount(), forgetPasswordVO.getPassword());

        // A fresh 8-character salt is drawn on each reset. The hash input joins company and
        // sub-account with "_", e.g. "A1" and "u2" give "A1_u2", plus the password and salt.
        String salt = ConvertUtils.randomGen(8);
        elsSubAccount.setSalt(salt);
        String passwordEncode = com.selbelor.common.util.PasswordUtil.encrypt(elsSubAccount.getElsAccount() + "_" + elsSubAccount.getSubAccount(), forgetPasswordVO.getPassword(), salt);
        elsSubAccount.setPassword(passwordEncode);
        // The policy service receives the confirmation password together with the finished hash
        // and salt.
        policyService.updatePasswordOper(elsSubAccount.getElsAccount(), elsSubAccount.getSubAccount(), elsSubAccount.getRealname(),
                elsSubAccount.getSubAccount(), forgetPasswordVO.getNewPassword(), elsSubAccount.getCreateTime(), passwordEncode, salt);
        // Persists the salt and hash set on the entity above.
        userMapper.updateById(elsSubAccount);
        // Deleting the account-keyed code stops the same code from authorizing a second reset.
        redisUtil.del("sys:sms:captcha:" + forgetPasswordVO.getPhone(), "account:verifyCode" + forgetPasswordVO.getAccount());
        return Result.ok(I18nUtil.translate("i18n_alert_crwoLR_22ea0a55", "修改密码成功"));
    }
}
