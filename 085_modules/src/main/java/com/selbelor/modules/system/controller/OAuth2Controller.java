/*
 * Runs a small OAuth2-style login flow on top of sub-account records and Redis. A client can first
 * check that an account exists. oauthLogin then checks an ELS account, sub-account and password,
 * and either hands back a one-time authorization code ("code" response type) or a signed token
 * directly, appended to the client's redirect URI. getToken swaps a code for a token after
 * checking the client's secret the same way a password is checked. userInfo reads the account
 * cached under a token. Codes and tokens are Redis keys built from the two prefixes below, each
 * holding the ElsSubAccount entity for 1800 seconds.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.UUIDGenerator;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.model.AuthCodeModel;
import com.selbelor.modules.system.model.LoginModel;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/oauth2")
public class OAuth2Controller {


    @Autowired
    private ElsSubAccountService elsSubAccountService;

    @Autowired
    private RedisUtil redisUtil;

    /**
     * Redis key is this prefix plus a generated code. oauthLogin writes it and getToken reads and
     * then deletes it.
     */
    private static final String OAUTH2_AUTH_CODE_KEY = "sys:oauth2:authCode:";

    /**
     * Redis key is this prefix plus a token string. It is written by the implicit branch of
     * oauthLogin and by getToken, and read by userInfo.
     */
    private static final String OAUTH2_TOKEN_KEY = "sys:oauth2:token:";

    /**
     * OAUTH2 客户端校验id是否存在
     *
     * @param clientId
     * @return
     * @throws IOException
     */
    @GetMapping(value = "/chekClient")
    public Result<?> chekClient(@RequestParam(name = "clientId", required = true) String clientId) throws IOException {
        // clientId must be the full combined account string, in the same "elsAccount_subAccount"
        // form that oauthLogin builds. An unknown id is not an error: the result carries the
        // string "false".
        ElsSubAccount user = elsSubAccountService.getUserByAccount(clientId);
        if (user==null) {
            return Result.ok("false");
        }
        return Result.ok("true");
    }

    /**
     * OAUTH2 客户端登录
     *
     * @param loginModel 登录验证对象
     * @return
     * @throws IOException
     */
    @AutoLog(value = "Oauth2-客户端登录", logType = 1, operateType = 1)
    @PostMapping(value = "/oauthLogin")
    public Result<?> oauthLogin(LoginModel loginModel, HttpServletResponse response) throws IOException {

        String elsAccount = loginModel.getElsAccount();
        if (StrUtil.isBlank(elsAccount)) throw new ELSBootException(I18nUtil.translate("", "ELS 账号不能为空！"));
        String subAccount = loginModel.getSubAccount();
        if (StrUtil.isBlank(subAccount)) throw new ELSBootException(I18nUtil.translate("", "子账号不能为空！"));
        String password = loginModel.getPassword();
        if (StrUtil.isBlank(password)) throw new ELSBootException(I18nUtil.translate("", "密码不能为空！"));
        // For example, ELS account "1001" and sub-account "admin" give "1001_admin". This is used
        // both for the lookup and as input to the password hash, so both parts must match the
        // stored record.
        String account = elsAccount+"_"+subAccount;
        ElsSubAccount elsSubAccount = elsSubAccountService.getUserByAccount(account);
        if (elsSubAccount==null) throw new ELSBootException(I18nUtil.translate("", "用户不存在！"));
        //验密
        String userpassword = PasswordUtil.encrypt(account, password, elsSubAccount.getSalt());
        String syspassword = elsSubAccount.getPassword();
        // The password is compared before the deleted and frozen checks. A wrong password is
        // therefore reported even for a cancelled or frozen user.
        if(!syspassword.equals(userpassword)) throw new ELSBootException(I18nUtil.translate("", "用户名或密码错误！"));
        //校验用户是否有效
        if(CommonConstant.DEL_FLAG_1.intValue() == elsSubAccount.getDeleted().intValue()) throw new ELSBootException(I18nUtil.translate("", "该用户已注销！"));
        //校验用户是否冻结
        if (CommonConstant.USER_FREEZE.equals(elsSubAccount.getStatus())) throw new ELSBootException(I18nUtil.translate("", "该用户已冻结！"));
        // The code or token is joined with "&", so the redirect URI is expected to already carry a
        // query part.
        String redirectUri = loginModel.getRedirectUri();
        String responseType = loginModel.getResponseType();
        //authorization_code 获取authCode
        if ("code".equals(responseType)){
            // Only the exact value "code" takes this branch. Any other response type, including
            // null, gets a token directly. The code lives 30 * 60 = 1800 seconds, the same as a
            // token.
            String authCode = UUIDGenerator.generate();
            //缓存30分钟
            redisUtil.set(OAUTH2_AUTH_CODE_KEY + authCode, elsSubAccount, 30 * 60);
            redirectUri = redirectUri+"&authCode="+authCode;
        }else{  //implicit模式直接获取token
            // The token is signed over the combined account and the stored password hash, then
            // cached so userInfo can resolve it.
            String token = JwtUtil.sign(account, syspassword);
            redisUtil.set(OAUTH2_TOKEN_KEY + token, elsSubAccount, 1800);
            //客户端回调uri
            redirectUri = redirectUri+"&token="+token;
        }
        //客户端回调uri
        return Result.ok(redirectUri);
    }

    /**
     * OAUTH2 客户端获取token
     *
     * @param codeModel 获取code对象
     * @return
     * @throws IOException
     */
    @AutoLog(value = "Oauth2-客户端获取token", logType = 2, operateType = 1)
    @PostMapping(value = "/token")
    public Result<?> getToken(@RequestBody AuthCodeModel codeModel) throws IOException {
        String account = codeModel.getClientId();
        String secret = codeModel.getSecret();
        String authCode = codeModel.getAuthCode();
        if (StrUtil.isBlank(account)) throw new ELSBootException(I18nUtil.translate("", "clientId 不能为空！"));
        if (StrUtil.isBlank(secret)) throw new ELSBootException(I18nUtil.translate("", "secret 不能为空！"));
        if (StrUtil.isBlank(authCode)) throw new ELSBootException(I18nUtil.translate("", "authCode 不能为空！"));
        // The secret is checked exactly like a login password, hashed with the clientId and the
        // stored salt.
        ElsSubAccount elsSubAccount = elsSubAccountService.getUserByAccount(account);
        if (elsSubAccount==null) throw new ELSBootException(I18nUtil.translate("", "clientId 不存在！"));
        //secret == password 验密
        String userpassword = PasswordUtil.encrypt(account, secret, elsSubAccount.getSalt());
        String syspassword = elsSubAccount.getPassword();
        if(!syspassword.equals(userpassword)) throw new ELSBootException(I18nUtil.translate("", "secret 错误！"));
        //授权码 authCode -> token
        ElsSubAccount subAccount = (ElsSubAccount) redisUtil.get(OAUTH2_AUTH_CODE_KEY + authCode);
        if (subAccount==null) throw new ELSBootException(I18nUtil.translate("", "authCode 已失效！"));
        // Deleting the key makes each code single-use: a second exchange finds nothing and fails
        // as expired.
        redisUtil.del(OAUTH2_AUTH_CODE_KEY + authCode);
        String token = JwtUtil.sign(subAccount.getElsAccount()+"_"+subAccount.getSubAccount(), subAccount.getPassword());
        redisUtil.set(OAUTH2_TOKEN_KEY + token, subAccount, 1800);
        JSONObject obj = new JSONObject();
        obj.put("token",token);
        return Result.ok(obj);
    }

    /**
     * OAUTH2 客户端获取用户信息
     *
     * @param token 获取token
     * @return
     * @throws IOException
     */
    @AutoLog(value = "Oauth2-获取用户信息", logType = 2, operateType = 1)
    @GetMapping(value = "/userInfo")
    public Result<?> userInfo(@RequestParam(name = "token", required = true) String token) throws IOException {
        // Fails once the token's 1800 seconds have passed or if it was never issued. The reply
        // nests the chosen profile fields under "userInfo" and leaves out the password and salt.
        ElsSubAccount subAccount = (ElsSubAccount) redisUtil.get(OAUTH2_TOKEN_KEY + token);
        if (subAccount==null) throw new ELSBootException(I18nUtil.translate("", "token 已失效！"));
        JSONObject obj = new JSONObject();
        JSONObject object = new JSONObject();
        obj.put("id",subAccount.getId());
        obj.put("avatar",subAccount.getAvatar());
        obj.put("elsAccount",subAccount.getElsAccount());
        obj.put("subAccount",subAccount.getSubAccount());
        obj.put("phone",subAccount.getPhone());
        obj.put("email",subAccount.getEmail());
        object.put("userInfo",obj);
        return Result.ok(object);
    }

}
