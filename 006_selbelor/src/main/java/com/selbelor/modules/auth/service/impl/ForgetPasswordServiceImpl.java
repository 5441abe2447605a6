/*
 * Runs a forgotten-password flow whose state lives only in Redis. getCaptcha stores an image code
 * under a random id, and getAccountInfo checks that code and returns the account with phone and
 * email masked. sendAuthCode first passes a slider captcha, then sends a six-digit code by SMS or
 * email and keeps it for 10 minutes under an elsAccount:subAccount key. checkAuthCode compares the
 * code, counts misses, and on success swaps the code for a temporary token. updatePassword changes
 * the password only when that token matches, then deletes it.
 */
package com.selbelor.modules.auth.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.DesensitizedUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.anji.captcha.model.common.ResponseModel;
import com.anji.captcha.model.vo.CaptchaVO;
import com.anji.captcha.service.CaptchaService;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.CaptchaGeneratorUtil;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.EmailUtil;
import com.selbelor.common.util.FreeMarkerTemplateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.sms.SmsResult;
import com.selbelor.common.util.sms.SmsUtil;
import com.selbelor.modules.auth.service.ForgetPasswordService;
import com.selbelor.modules.auth.vo.AccountInfoVO;
import com.selbelor.modules.auth.vo.CheckAuthCodeResultVO;
import com.selbelor.modules.auth.vo.CheckAuthCodeVO;
import com.selbelor.modules.auth.vo.SendAuthCodeVO;
import com.selbelor.modules.auth.vo.UpdatePasswordVO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.vo.ChangePasswordParamVO;

import freemarker.template.Template;

import javax.annotation.Resource;

import java.io.StringWriter;
import java.security.SecureRandom;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.stereotype.Service;

/**
 * Holds no flow state of its own; every value that links one request to the next is a Redis key
 * with a 10-minute expiry given in seconds.
 */
@Service
public class ForgetPasswordServiceImpl implements ForgetPasswordService {

    // 账号验证码的redis key，后接 elsAccount:subAccount
    private static final String ACCOUNT_AUTH_CODE_REDIS_KEY = "srm:base:auth:authCode:";

    // 图片验证码的redis key，后接验证码ID
    private static final String ACCOUNT_CAPTCHA_CODE_REDIS_KEY = "srm:base:auth:captchaCode:";

    // 验证验证码错误次数的redis key
    private static final String ACCOUNT_AUTH_ERROR_COUNT_REDIS_KEY = "srm:base:auth:errorCount:";

    // 临时token的redis key
    private static final String TEMP_TOKEN = "srm:base:auth:tempToken:";

    // 生成验证码用的安全随机数
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();


    @Resource
    private ElsSubAccountService subAccountService;

    @Resource
    private RedisUtil redisUtil;

    /**
     * 查询并且校验帐号
     *
     * @param elsAccount
     * @param subAccount
     */
    private ElsSubAccount checkAccount(String elsAccount, String subAccount) {
        // Every public step except getCaptcha calls this, so a frozen or expired account is
        // rejected at each stage, not just at the first lookup.
        ElsSubAccount accountInfo = subAccountService.getByAccount(elsAccount, subAccount);
        if (accountInfo == null) {
            throw new ELSBootException("账号不存在");
        }

        // 判断用户权限状态
        if (accountInfo.getStatus() == null || accountInfo.getStatus() != 1) {
            // Only status 1 counts as active; a null status or any other value is treated as
            // frozen.
            throw new ELSBootException(I18nUtil.translate("该用户已冻结"));
        }

        // 判断是否在账号可用日期内
        if (accountInfo.getAccountValidityDate() != null && DateUtil.compare(new Date(), accountInfo.getAccountValidityDate(), "yyyy-MM-dd") > 0) {
            // The comparison uses yyyy-MM-dd precision, so the account stays usable for its whole
            // validity date and fails from the next day; a null date means no expiry.
            throw new ELSBootException(I18nUtil.translate("该用户账号已失效！"));
        }
        return accountInfo;
    }

    /**
     * 查询账号信息
     *
     * @param elsAccount
     * @param subAccount
     * @param captcha
     * @param captchaId
     */
    @Override
    public AccountInfoVO getAccountInfo(String elsAccount, String subAccount, String captcha, String captchaId) {
        String captchaRedisKey = ACCOUNT_CAPTCHA_CODE_REDIS_KEY + captchaId;
        //从redis取验证码
        if (!redisUtil.hasKey(captchaRedisKey)) {
            // Fires when getCaptcha never stored this id or its 10 minutes have passed.
            throw new ELSBootException("验证码错误！");
        }
        //比对验证码
        if (!captcha.toUpperCase().equals(redisUtil.get(captchaRedisKey))) {
            //验证码错误redis就删除
            redisUtil.del(captchaRedisKey);
            // Only the input is upper-cased before the comparison, so a match also needs the
            // stored code to be upper-case; a wrong guess deletes the captcha so it cannot be
            // tried again.
            throw new ELSBootException("验证码错误！");
        }
        ElsSubAccount accountInfo = null;
        // The finally deletes the captcha even when checkAccount throws, so each captcha answers
        // exactly one lookup whatever its result.
        try {
            accountInfo = checkAccount(elsAccount, subAccount);
        } finally {
            redisUtil.del(captchaRedisKey);
        }
        AccountInfoVO accountInfoVO = new AccountInfoVO();
        accountInfoVO.setElsAccount(accountInfo.getElsAccount());
        accountInfoVO.setSubAccount(accountInfo.getSubAccount());
        if (StrUtil.isNotBlank(accountInfo.getPhone())) {
            // hide masks from index 2 up to length-2, keeping two characters at each end, e.g. an
            // 11-digit number 13812345678 becomes 13*******78.
            accountInfoVO.setMobilePhone(StrUtil.hide(accountInfo.getPhone(), 2, accountInfo.getPhone().length() - 2));
        }
        if (StrUtil.isNotBlank(accountInfo.getEmail())) {
            // The email is masked before it leaves the service; only the masked form reaches the
            // caller.
            accountInfoVO.setEmail(DesensitizedUtil.email(accountInfo.getEmail()));
        }
        return accountInfoVO;
    }

    /**
     * 获取账号验证码redis key
     *
     * @param elsAccount
     * @param subAccount
     * @return
     */
    private String getAuthCodeRedisKey(String elsAccount, String subAccount) {
        // Produces srm:base:auth:authCode:<elsAccount>:<subAccount>, e.g. 1001 and 01 give
        // srm:base:auth:authCode:1001:01; the error-count and token builders use the same shape
        // with their own prefixes.
        StringBuilder authCodeRedisKeyBuilder = new StringBuilder(ACCOUNT_AUTH_CODE_REDIS_KEY);
        authCodeRedisKeyBuilder.append(elsAccount).append(":").append(subAccount);
        return authCodeRedisKeyBuilder.toString();
    }

    /**
     * 获取账号验证码错误次数redis key
     *
     * @param elsAccount
     * @param subAccount
     * @return
     */
    private String getAuthErrorCountRedisKey(String elsAccount, String subAccount) {
        StringBuilder authCountRedisKeyBuilder = new StringBuilder(ACCOUNT_AUTH_ERROR_COUNT_REDIS_KEY);
        authCountRedisKeyBuilder.append(elsAccount).append(":").append(subAccount);
        return authCountRedisKeyBuilder.toString();
    }

    /**
     * 获取临时token redis key
     *
     * @param elsAccount
     * @param subAccount
     * @return
     */
    private String getTempTokenRedisKey(String elsAccount, String subAccount) {
        // Because the suffix is only the account pair, each account holds at most one temporary
        // token, and a newer token overwrites the older one.
        StringBuilder tempTokenRedisKeyBuilder = new StringBuilder(TEMP_TOKEN);
        tempTokenRedisKeyBuilder.append(elsAccount).append(":").append(subAccount);
        return tempTokenRedisKeyBuilder.toString();
    }

    /**
     * 发送验证码
     *
     * @param sendAuthCodeVO
     */
    @Override
    public void sendAuthCode(SendAuthCodeVO sendAuthCodeVO) {
        CaptchaVO captchaVO = new CaptchaVO();
        captchaVO.setCaptchaVerification(sendAuthCodeVO.getCaptchaVerification());
        // A failed slider-captcha verification stops the call before any account lookup, and the
        // library's message is passed back unchanged.
        ResponseModel response = ((CaptchaService) SpringContextUtils.getBean(CaptchaService.class)).verification(captchaVO);
        if (!response.isSuccess()) {
            throw new ELSBootException(response.getRepMsg());
        }
        //校验账号信息
        ElsSubAccount accountInfo = checkAccount(sendAuthCodeVO.getElsAccount(), sendAuthCodeVO.getSubAccount());
        String redisKey = getAuthCodeRedisKey(accountInfo.getElsAccount(), accountInfo.getSubAccount());

        //判断验证码是否已发送
        if (redisUtil.hasKey(redisKey)) {
            // An existing code blocks any new send until it expires, succeeds in checkAuthCode or
            // is cleared after the third miss.
            throw new ELSBootException("验证码已发送，10分钟内有效");
        }
        // nextInt(1000000) yields 0 to 999999 and %06d pads it to six digits, e.g. 42 becomes
        // 000042.
        String authCode = String.format("%06d", SECURE_RANDOM.nextInt(1000000));
        // Any sendType other than mobilePhone, including null, takes the email branch.
        if ("mobilePhone".equals(sendAuthCodeVO.getSendType())) {
            // The submitted number must equal the stored one exactly, so the code can only go to
            // the phone already on the account.
            if (StrUtil.isBlank(accountInfo.getPhone()) || !accountInfo.getPhone().equals(sendAuthCodeVO.getMobilePhone())) {
                throw new ELSBootException("手机号错误");
            }
            //发送短信验证
            SmsResult result = SmsUtil.sendSmsCode(ConfigUtil.getPurchaseAccount(), accountInfo.getPhone(), authCode);
            if (!(result.isSuccess())) {
                throw new ELSBootException(result.getMessage());
            }
        } else {
            if (StrUtil.isBlank(accountInfo.getEmail()) || !accountInfo.getEmail().equals(sendAuthCodeVO.getEmail())) {
                throw new ELSBootException("邮箱错误");
            }
            try {
                //发送邮件验证码
                Template temp = FreeMarkerTemplateUtils.getTemplate("emailAuthCodeTemp.ftl");
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("authCode", authCode);
                StringWriter stringWriter = new StringWriter();
                temp.process(paramsMap, stringWriter);
                // The address passed here is the submitted one, which the check above has made
                // equal to the stored email.
                EmailUtil.sendEmailAuthCode(ConfigUtil.getPurchaseAccount(),
                        "SRM 邮箱验证码", stringWriter.toString(), sendAuthCodeVO.getEmail());
            } catch (Exception e) {
                // Template and mail failures are wrapped into one message; since the code is
                // stored only after a successful send, a failed send leaves no key and the user
                // may retry at once.
                throw new ELSBootException("发送邮箱验证码失败：" + e.getMessage());
            }
        }
        //验证码存入redis 验证码10分钟有效
        redisUtil.set(redisKey, authCode, 10 * 60);
    }

    /**
     * 校验验证码
     *
     * @param checkAuthCodeVO
     * @return
     */
    @Override
    public CheckAuthCodeResultVO checkAuthCode(CheckAuthCodeVO checkAuthCodeVO) {
        //校验账号信息
        ElsSubAccount accountInfo = checkAccount(checkAuthCodeVO.getElsAccount(), checkAuthCodeVO.getSubAccount());
        String redisKey = getAuthCodeRedisKey(accountInfo.getElsAccount(), accountInfo.getSubAccount());

        //判断验证码是否失效
        if (!redisUtil.hasKey(redisKey)) {
            throw new ELSBootException("验证码已经失效，请重新获取！");
        }
        String authCode = (String) redisUtil.get(redisKey);
        // This is an exact string comparison, so leading zeros count: 000042 does not match 42.
        if (!authCode.equals(checkAuthCodeVO.getAuthCode())) {
            //验证错误次数+1
            String errorCountRedisKey = getAuthErrorCountRedisKey(accountInfo.getElsAccount(), accountInfo.getSubAccount());
            // The first miss creates the counter at 1; each later miss increments the existing
            // counter.
            long errorCount = 1L;
            if (redisUtil.hasKey(errorCountRedisKey)) {
                errorCount = redisUtil.incr(errorCountRedisKey, 1L);
            } else {
                redisUtil.setIncr(errorCountRedisKey, errorCount);
            }

            // On the third miss (count 3), both the code and the counter are deleted, so the user
            // must request a new code; misses 1 and 2 leave the code valid.
            if (errorCount > 2) {
                //若超过两次错误验证码redis清空
                redisUtil.del(redisKey);
                redisUtil.del(errorCountRedisKey);
            }

            throw new ELSBootException("验证码错误！");
        }

        //验证码正确，生成临时token
        String tempToken = UUID.randomUUID().toString().replace("-", "");
        // The token is a random UUID with its hyphens removed, giving 32 hex characters.
        CheckAuthCodeResultVO resultVO = new CheckAuthCodeResultVO();
        resultVO.setCheckResult(true);
        resultVO.setTempToken(tempToken);
        //验证码就不用了，删除
        redisUtil.del(redisKey);
        //临时token存入redis
        String tempTokenKey = getTempTokenRedisKey(accountInfo.getElsAccount(), accountInfo.getSubAccount());
        // Valid for 10 minutes, this token is the only proof updatePassword accepts that the code
        // was checked.
        redisUtil.set(tempTokenKey, tempToken, 10 * 60);

        return resultVO;
    }

    /**
     * 修改密码
     *
     * @param updatePasswordVO
     */
    @Override
    public void updatePassword(UpdatePasswordVO updatePasswordVO) {
        //账号校验
        ElsSubAccount accountInfo = checkAccount(updatePasswordVO.getElsAccount(), updatePasswordVO.getSubAccount());
        //token校验
        String tempTokenKey = getTempTokenRedisKey(accountInfo.getElsAccount(), accountInfo.getSubAccount());
        // The lookup is by account, so the submitted token must equal the one most recently issued
        // for this account.
        String tempToken = (String) redisUtil.get(tempTokenKey);
        if (StrUtil.isBlank(tempToken) || !tempToken.equals(updatePasswordVO.getTempToken())) {
            // Any mismatch deletes the stored token, so one wrong token forces the user back
            // through checkAuthCode.
            redisUtil.del(tempTokenKey);
            throw new ELSBootException("临时token验证失败");
        }
        //修改密码
        ChangePasswordParamVO paramVO = new ChangePasswordParamVO();
        // Only id, elsAccount and the new password are filled in; checking and storing that
        // password is left to changePassword.
        paramVO.setId(accountInfo.getId());
        paramVO.setElsAccount(accountInfo.getElsAccount());
        paramVO.setConfirmPassword(updatePasswordVO.getPassword());

        // The token is deleted only after changePassword returns; if that call throws, the token
        // stays and can be reused until it expires.
        subAccountService.changePassword(paramVO);
        //临时token删除
        redisUtil.del(tempTokenKey);

    }

    /**
     * 获取图片验证码
     *
     * @return
     */
    @Override
    public JSONObject getCaptcha() {
        StringBuilder codeHolder = new StringBuilder();
        // The generator writes the drawn code into codeHolder and returns the image, so codeHolder
        // is read only after this call.
        String base64Image = CaptchaGeneratorUtil.generateCaptchaBase64(codeHolder);
        //生成验证码ID
        String captchaId = IdWorker.getIdStr();
        JSONObject result = new JSONObject();
        result.put("base64Image", base64Image);
        result.put("captchaId", captchaId);
        //生成的验证码存入redis以验证码id为key
        redisUtil.set(ACCOUNT_CAPTCHA_CODE_REDIS_KEY + captchaId, codeHolder.toString(), 10 * 60);
        // Only the image and the id are returned; the code itself stays in Redis for 10 minutes.
        return result;
    }


}
