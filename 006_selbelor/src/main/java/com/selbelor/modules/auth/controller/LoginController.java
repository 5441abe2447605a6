/*
 * Serves account login and logout endpoints, delegating the authentication and token work to
 * LoginService and answering every call in a Result wrapper. Paths under /noToken need no token:
 * fetching the public key for password encryption, sending an SMS code after a captcha check, a
 * development-only login, and a password-rule check against PasswordSecurityService. Account,
 * phone and token logins return LoginService's JSON result directly. The exception is an account
 * login that asks for a captcha, which is turned into an error response. Failures are raised as
 * ELSBootException rather than returned.
 */
package com.selbelor.modules.auth.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.anji.captcha.model.common.ResponseModel;
import com.anji.captcha.model.vo.CaptchaVO;
import com.anji.captcha.service.CaptchaService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.account.password.service.PasswordSecurityService;
import com.selbelor.modules.account.password.vo.PasswordCheckResultVO;
import com.selbelor.modules.auth.service.LoginService;
import com.selbelor.modules.auth.vo.LoginByAccountVO;
import com.selbelor.modules.auth.vo.LoginByPhoneVO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "登陆认证", description = "登陆认证")
@RestController
@RequestMapping("/account")
public class LoginController {

    @Resource
    private LoginService loginService;

    /**
     * Used only by devLogin to load the sub-account that is then handed to
     * LoginService.buildLoginResult.
     */
    @Resource
    private ElsSubAccountService accountInfoService;


    @Autowired
    private PasswordSecurityService passwordSecurityService;


    /**
     * 获取密码加密公钥
     * @return
     * @throws Exception
     */
    @Operation(summary = "获取密码加密公钥", description = "获取密码加密公钥")
    @GetMapping("/noToken/getEncryptedKey")
    public Result<?> getEncryptedKey() throws Exception{
        return Result.ok(loginService.getEncryptedKey());
    }

    /**
     * 发送短信验证码
     * @param login
     * @return
     */
    @Operation(summary = "发送短信验证码", description = "发送短信验证码")
    @PostMapping("/noToken/sendSms")
    public Result<?> sendSms(@RequestBody JSONObject login){
        // The SMS is sent only after the captcha service accepts this verification token; the
        // CaptchaService bean is fetched from the Spring context on each call instead of being
        // injected.
        String captchaVerification = login.getString("captchaVerification");
        CaptchaVO captchaVO = new CaptchaVO();
        captchaVO.setCaptchaVerification(captchaVerification);
        ResponseModel response = SpringContextUtils.getBean(CaptchaService.class).verification(captchaVO);
        if (response.isSuccess()){
            loginService.sendSmsAuthCode(login.getString("phone"));
            return Result.ok();
        }else {
            // A rejected captcha becomes an exception whose message appends the captcha service's
            // own reason.
            throw new ELSBootException("发送验证码失败！原因：" + response.getRepMsg());
        }
    }

    /**
     * 用户名密码登录
     * @param login
     * @return
     */
    @Operation(summary = "用户名密码登录", description = "用户名密码登录")
    @PostMapping("/login")
    public Result<?> loginByAccount(@RequestBody LoginByAccountVO login) {
        JSONObject result = loginService.loginByAccount(login);
        // When LoginService flags needCaptcha, the same JSON is still returned but inside an error
        // Result, so the client gets both the message and the payload telling it a captcha is
        // needed.
        if (result.containsKey("needCaptcha")){
           return Result.error(result.getString("message"),result);
        }
        return Result.ok(result);
    }


    /**
     * 手机号登录
     * @param login
     * @return
     */
    @Operation(summary = "手机号登录", description = "手机号登录")
    @PostMapping("/loginByPhone")
    public Result<?> loginByPhone(@RequestBody LoginByPhoneVO login) {
        JSONObject result = loginService.loginByPhone(login);
        return Result.ok(result);
    }

    /**
     * 根据token登录
     * @param token
     */
    @Operation(summary = "根据token登录", description = "根据token登录")
    @GetMapping("/loginByToken")
    public Result<?> loginByToken(@RequestParam(name="token") String token) {
        return Result.ok(loginService.loginByToken(token));
    }

    /**
     * 登出
     */
    @Operation(summary = "登出", description = "登出")
    @GetMapping("/logout")
    public Result<?> logout() {
        loginService.logout();
        return Result.ok();
    }


    /**
     * 开发环境登入
     * @param elsAccount
     * @param subAccount
     * @return
     */
    @Operation(summary = "开发环境登入", description = "开发环境登入")
    @GetMapping("/noToken/devLogin")
    public Result<?> devLogin(@RequestParam(name="elsAccount") String elsAccount,
                              @RequestParam(name="subAccount") String subAccount) throws Exception{
        // Taken before the profile and account checks and passed to buildLoginResult, so the
        // measured time covers them.
        long beginTime = System.currentTimeMillis();
        Environment env = SpringContextUtils.getBean(Environment.class);
        // The profile defaults to sit when unset, and the comparison is exact, so only an active
        // profile value of precisely dev passes; a value such as dev,local is rejected.
        String dev = env.getProperty("spring.profiles.active", "sit");
        if(!"dev".equals(dev)){
            throw new ELSBootException("当前环境不可操作！");
        }
        ElsSubAccount accountInfo = accountInfoService.getByAccount(elsAccount, subAccount);
        if(accountInfo == null){
            throw new ELSBootException("账号不存在！");
        }
        // No password or captcha is checked here; the result is built straight from the loaded
        // sub-account.
        JSONObject result = loginService.buildLoginResult(beginTime,accountInfo);
        return Result.ok(result);
    }

    /**
     * 密码规则校验
     * @param elsAccount
     * @param sourceType
     * @param invitationCode
     * @param password
     * @return
     *
     */
    @GetMapping(value = "/noToken/pwdRuleCheck")
    public Result<?> pwdRuleCheck(
            @RequestParam(name="elsAccount",required = false) String elsAccount,
            @RequestParam(name="sourceType",required = false) String sourceType,
            @RequestParam(name="invitationCode",required = false) String invitationCode,
            @RequestParam(name= "password", required = true) String password) throws Exception{
        // A blank or missing elsAccount falls back to the configured purchase account, so the
        // password rules of that account apply.
        if(StrUtil.isBlank(elsAccount)){
            elsAccount = ConfigUtil.getPurchaseAccount();
        }
        PasswordCheckResultVO resultVO = passwordSecurityService.checkPassword(elsAccount, password);
        // A failing check is reported as an error Result carrying the service's message, not as an
        // exception.
        if (!resultVO.getCheckResult()) {
            return Result.error(resultVO.getErrorMessage());
        }
        return Result.ok();
    }


}
