/*
 * Serves the /account endpoints: password, token, mobile and phone-code login, logout, SMS
 * sending, captcha codes and RSA key pairs. A password login first decrypts the submitted password
 * with a private key that getEncryptedKey cached in Redis. It then sets the tenant and checks the
 * failed-login lock, and checkUser verifies the tenant, the user, the salted password hash and the
 * account validity date. Every successful login ends in userInfo, which signs a JWT and caches it
 * in Redis with the admin flag. userInfo also builds the token, user and company-settings payload
 * and logs the Shiro subject in. Logout deletes those Redis keys, and login and logout events are
 * sent to a log queue through MqUtil.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.api.ISysBaseAPI;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.LicenseUtil;
import com.selbelor.common.util.MD5Util;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.encryption.EncryptedString;
import com.selbelor.common.util.encryption.RsaEncryptUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.sms.api.dto.SmsDto;
import com.selbelor.modules.sms.api.dto.SmsResult;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.model.LoginModel;
import com.selbelor.modules.system.rpc.service.InvokeBaseRpcService;
import com.selbelor.modules.system.rpc.service.InvokeSmsRpcService;
import com.selbelor.modules.system.service.ElsPasswordSecurityService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ElsTenantService;
import com.selbelor.modules.system.service.ThirdAccountService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.system.vo.ElsSubAccountVO;
import com.selbelor.shiro.authc.JwtToken;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *	 用户登录
 */
@RestController
@RequestMapping("/account")
@Api(tags = "用户登录")
public class LoginController {

    private static final Logger log = LoggerFactory.getLogger(LoginController.class);

    @Autowired
    private ElsSubAccountService elsSubAccountService;

    @Autowired
    private ISysBaseAPI sysBaseAPI;

    @Autowired
    private RedisUtil redisUtil;


    @Autowired
    private ElsTenantService elsTenantService;

    @Autowired
    private UserRoleService userRoleService;

    @Autowired
    private ThirdAccountService thirdAccountService;

    /**
     * Supplies the tenant's company settings list, which userInfo turns into the companySet object
     * of the login payload.
     */
    @Resource
    private InvokeBaseRpcService baseRpcService;

    /**
     * Forwards SMS requests from the sms endpoint and reports back success and message.
     */
    @Resource
    private InvokeSmsRpcService invokeSmsRpcService;

    /**
     * Counts failed logins per elsAccount and subAccount pair, and refuses a login through
     * verifyErrorLock once that pair is locked.
     */
    @Autowired
    private ElsPasswordSecurityService pwSecurityService;

    /**
     * Alphabet of letters and digits from which getCheckCode draws its four random characters.
     */
    private static final String BASE_CHECK_CODES = "azxctyuipqwergfdsvbnlkjhmTQURGZXHFDSAWEPMLKCVBJYN1234567890";

    /**
     * Redis key prefix: getEncryptedKey stores each private key under this prefix plus its keyId,
     * and login reads it back using the request's clientId as that keyId.
     */
    private static final String TEMP_KEY = "sys:login:encrypted:";

    @ApiOperation("登录接口")
    @RequestMapping(value = "/login", method = RequestMethod.POST)
    public Result<JSONObject> login(@RequestBody LoginModel sysLoginModel) {

        // 密码加解密处理
        String keyId = sysLoginModel.getClientId();
        // The clientId must be a keyId from getEncryptedKey that is still cached (86400 s), so
        // that the matching private key is found.
        String password = sysLoginModel.getPassword();
        try {
            // If decryption throws, the error is only logged and the model keeps the password
            // exactly as submitted.
            password = RsaEncryptUtil.decrypt(password, (String) redisUtil.get(TEMP_KEY + keyId));
            sysLoginModel.setPassword(password);
        } catch (Exception e) {
            log.error("RsaEncryptUtil_decrypt_failed:", e);
        }

        // This empty result is replaced by the one checkUser returns.
        Result<JSONObject> result = new Result<JSONObject>();

        //设置租户
        TenantContext.setTenant(sysLoginModel.getElsAccount());
        //账号需要去除空白字符
        sysLoginModel.setElsAccount(sysLoginModel.getElsAccount().trim());
        //校验登录错误次数锁定
        pwSecurityService.verifyErrorLock(sysLoginModel.getElsAccount().trim(), sysLoginModel.getSubAccount().trim());
        //校验用户有效性
        result = this.checkUser(sysLoginModel);

        // Reached only on success, because every failed check in checkUser throws ELSBootException
        // before this line.
        MqUtil.sendLogMsg(sysLoginModel.getElsAccount(), "账号: " + sysLoginModel.getElsAccount() + "_" + sysLoginModel.getSubAccount() + (",登录成功！时间：") + DateUtil.formatDateTime(new Date()), 1, null);
        return result;
    }

    @AutoLog(value = "通过token登录",logType = 1)
    @RequestMapping(value = "/loginByToken", method = RequestMethod.GET)
    public Result<?> loginByToken(@RequestParam(name = "token", required = true) String token){

        // The account claim has the form elsAccount_subAccount, the subject that userInfo signs,
        // and a blank value stops the request with a format error.
        String account = JwtUtil.getAccount(token);
        if(StrUtil.isBlank(account)){
            throw new ELSBootException(I18nUtil.translate("", "token 格式错误！"));
        }

        // 租户ID
        TenantContext.setTenant(account.split("_")[0]);
        // The tenant was set from the part before the first underscore, so this lookup runs in
        // that tenant.
        ElsSubAccount subAccount = elsSubAccountService.getUserByAccount(account);
        // The token is verified with the user's stored password hash, the same secret userInfo
        // signs with.
        if(!JwtUtil.verify(token, account, subAccount.getPassword())){
            throw new ELSBootException(I18nUtil.translate("", "token 已失效！"));
        }
        Result<JSONObject> result = new Result<JSONObject>();
        // 校验 租户 是否被停用
        if(!"100000".equals(subAccount.getElsAccount())){
            // Account 100000 skips the tenant check; for any other account a failed check is
            // returned to the caller, whereas checkUser throws.
            result = elsTenantService.checkTenantIsEffective(subAccount.getElsAccount());
            if (!result.isSuccess()) {
                return result;
            }
        }
        // userInfo issues a fresh token and Redis entries; the incoming token is not reused.
        result = this.userInfo(subAccount, result);
        // 登录成功，记录日志
        MqUtil.sendLogMsg(subAccount.getElsAccount(), "账号: " + subAccount.getElsAccount() + "_" + subAccount.getSubAccount() + (",登录成功！时间：") + DateUtil.formatDateTime(new Date()), 1, null);
        return result;
    }


    /**
     * Unlike login, this path neither decrypts the password with RSA nor sets the tenant before
     * checking the user.
     */
    @ApiOperation("移动端登录接口")
    @RequestMapping(value = "/loginForMobile", method = RequestMethod.POST)
    public Result<JSONObject> loginForMobile(@RequestBody LoginModel sysLoginModel) {
        //校验登录错误次数锁定
        pwSecurityService.verifyErrorLock(sysLoginModel.getElsAccount().trim(), sysLoginModel.getSubAccount().trim());
        // Any failure inside checkUser propagates as ELSBootException, so the log message below is
        // sent only after a successful login.
        Result<JSONObject> result = this.checkUser(sysLoginModel);
        MqUtil.sendLogMsg(sysLoginModel.getElsAccount(), "用户名: " + sysLoginModel.getSubAccount() + (",移动端登录成功！"),1, null);
        return result;
    }

    /**
     * @功能：提取一个 校验用户账号、密码的方法
     * @param sysLoginModel
     * @return
     */
    private Result<JSONObject> checkUser(LoginModel sysLoginModel){
        // The checks run in the order tenant, user, password, validity date; each failure throws,
        // so a returned result is always a successful login payload.
        Result<JSONObject> result = new Result<JSONObject>();
        String elsAccount = sysLoginModel.getElsAccount();
        String subAccount = sysLoginModel.getSubAccount();
        String password = sysLoginModel.getPassword();
        // 校验 elsAccount 账号是否停用 集团账号 100000
        if(!"100000".equals(elsAccount)){
            // Account 100000 bypasses the tenant check; any other tenant whose check fails aborts
            // the login with that check's message.
            result = elsTenantService.checkTenantIsEffective(elsAccount);
            if (!result.isSuccess()) {
                throw new ELSBootException(result.getMessage());
            }
        }
        //1. 校验用户是否有效
        ElsSubAccount sysUser = elsSubAccountService.getUserBySubAccount(subAccount);
        // The user is looked up by subAccount alone, and the effectiveness check decides whether
        // the user may log in.
        result = elsSubAccountService.checkUserIsEffective(sysUser);
        if(!result.isSuccess()) {
            throw new ELSBootException(I18nUtil.translate("", result.getMessage()));
        }
        // 1.计算用户输入密码的密文
        String userpassword = PasswordUtil.encrypt(elsAccount+"_"+subAccount, password, sysUser.getSalt());
        // 2、完成密码 比对
        String syspassword = sysUser.getPassword();
        // The stored hash is compared with PasswordUtil's encryption of the submitted password,
        // keyed by elsAccount_subAccount and the user's salt; a mismatch raises the error count
        // that verifyErrorLock later checks.
        if (!syspassword.equals(userpassword)) {
            // 设置密码错误信息
            pwSecurityService.setUpLoginErrorNum(elsAccount, subAccount);
            throw new ELSBootException(I18nUtil.translate("", "用户名或密码错误"));
        }

        // A null validity date means the account never expires. Example: a date of yesterday is
        // earlier than now, so the login is refused.
        if(null  != sysUser.getAccountValidityDate()){
            Date accountValidityDate = sysUser.getAccountValidityDate();
            Date timeDate = new Date();
            if( timeDate.getTime() > accountValidityDate.getTime()){
                throw new ELSBootException(I18nUtil.translate("", "您的账户已过有效期限，详情请联系管理员！"));
            }
        }

        // Called only after the password and expiry checks have passed.
        pwSecurityService.setRepeatLoginToken(elsAccount, subAccount);

        //用户登录信息
        this.userInfo(sysUser, result);
        // A third-party account is linked only when the request carries a non-blank thirdUserUuid.
        if (StrUtil.isNotBlank(sysLoginModel.getThirdUserUuid())) {
            this.bindUserId(sysUser.getId(), elsAccount, sysLoginModel.getThirdUserUuid());
        }
        return result;
    }

    /**
     *  用户登陆后，绑定第三方登录用户的UserId
     * @param userId
     * @param elsAccount
     * @param thirdUserUuid
     */
    private void bindUserId(String userId, String elsAccount, String thirdUserUuid){
        // Only the first row with that uuid is updated; if no row matches, nothing changes.
        List<ThirdAccount> thirdAccountList = thirdAccountService.list(new QueryWrapper<ThirdAccount>().eq("third_user_uuid", thirdUserUuid));
        if(!thirdAccountList.isEmpty()){
            ThirdAccount thirdAccount = thirdAccountList.get(0);
            thirdAccount.setUserId(userId);
            thirdAccount.setElsAccount(elsAccount);
            thirdAccountService.updateById(thirdAccount);
        }
    }

    /**
     * 	退出登录
     */
    @RequestMapping(value = "/logout",method = RequestMethod.POST)
    public Result<Object> logout(HttpServletRequest request, HttpServletResponse response){
        //用户退出逻辑
        String token = request.getHeader("X-Access-Token");
        // Without an X-Access-Token header, logout reports success and clears nothing.
        if (ConvertUtils.isEmpty(token)) {
            return Result.ok("退出登录成功！");
        }
        String account = JwtUtil.getAccount(token);
        // The cache and Shiro cleanup below runs only when this lookup finds a user.
        LoginUser sysUser = sysBaseAPI.getUserByAccount(account);
        if (sysUser != null) {
            MqUtil.sendLogMsg(sysUser.getElsAccount(), "账号: " + account + ",退出成功！", 4, null);
            log.info(" 账号:  " + account + ",退出成功！ ");
            //清空用户登录Token缓存
            redisUtil.del("sys:token:" + token);
            redisUtil.del("sys:token:" + account);
            //清空用户登录Token缓存
            redisUtil.del("sys:token:repeat:" + token);
            //清空用户登录Shiro权限缓存
            redisUtil.del("shiro:cache:com.selbelor.modules.shiro.authc.ShiroRealm.authorizationCache:" + sysUser.getId());
            //清空用户的缓存信息（包括部门信息），例如sys:cache:user::<username>
            redisUtil.del(String.format("%s::%s", "sys:cache:user", account));
            //清空用户登录角色Token缓存
            redisUtil.del("sys:token:role:" + token);
            //调用shiro的logout
            SecurityUtils.getSubject().logout();
        }
        return Result.ok("退出登录成功！");
    }

    /**
     * 发短信接口
     * @param request
     * @param smsDto
     * @return
     */
    @AutoLog(value = "发短信短信接口",logType = 1)
    @PostMapping("/sms")
    public Result<String> sms(HttpServletRequest request,@RequestBody SmsDto smsDto){
        // Rate limit per HTTP session: a second request within 60 s of the first throws.
        String sessionId = request.getSession().getId();
        if(redisUtil.hasKey("smsCodeSession:"+sessionId)){
            throw new ELSBootException("请勿重复获取！");
        }
        // 短信接口一分钟内只能获取一次验证码
        redisUtil.set("smsCodeSession:"+sessionId, 1, 60); // 缓存时间60s
        Result<String> result = new Result<String>();
        //手机找回密码不验证手机号
        if(!"1".equals(smsDto.getSmsmode())){
            // Outside mode "1", the mobile number must belong to an effective user; in mode "1"
            // the SMS is sent to any number.
            ElsSubAccount sysUser = elsSubAccountService.getUserByPhone(smsDto.getMobile());
            result = elsSubAccountService.checkUserIsEffective(sysUser);
            if(!result.isSuccess()) {
                return result;
            }
        }
        // The result takes only the success flag and message from the SMS service.
        SmsResult smsResult = invokeSmsRpcService.sendSms(smsDto);
        result.setSuccess(smsResult.isSuccess());
        result.setMessage(smsResult.getMessage());
        return result;
    }

    /**
     * 手机登录接口
     *
     * @param jsonObject
     * @return
     */
    @AutoLog(value = "手机号登录接口",logType = 1)
    @ApiOperation("手机号登录接口")
    @PostMapping("/phoneLogin")
    public Result<JSONObject> phoneLogin(@RequestBody JSONObject jsonObject) {
        // The result holds the error from the checks, or else the login payload filled in by
        // userInfo.
        Result<JSONObject> result = new Result<JSONObject>();
        String phone = jsonObject.getString("mobile");

        //1. 校验用户是否有效
        ElsSubAccount sysUser = elsSubAccountService.getUserByPhone(phone);
        result = elsSubAccountService.checkUserIsEffective(sysUser);
        if (!result.isSuccess()) {
            return result;
        }

        //设置租户
        TenantContext.setTenant(sysUser.getElsAccount());
        //校验登录错误次数锁定
        pwSecurityService.verifyErrorLock(sysUser.getElsAccount(), sysUser.getSubAccount());
        // 校验短信验证码（以手机号为key缓存）
        String captcha = jsonObject.getString("captcha");
        // The verification code is read from Redis under the phone number itself, and equals
        // succeeds only if the stored value is a String identical to the captcha.
        Object code = redisUtil.get(phone);
        // A missing captcha counts as a wrong one and increases the failed-login count.
        if (captcha == null || !captcha.equals(code)) {
            pwSecurityService.setUpLoginErrorNum(sysUser.getElsAccount(), sysUser.getSubAccount());
            result.setSuccess(false);
            result.setMessage("手机验证码错误");
            return result;
        }
        // The code is deleted after a match, so each code works for one login only.
        redisUtil.del(phone);
        //用户信息
        this.userInfo(sysUser, result);
        //添加日志
        MqUtil.sendLogMsg(sysUser.getElsAccount(), "用户名: " + sysUser.getSubAccount() + ",登录成功！",1, null);
        return result;
    }

    /**
     * Shared by every login path: it checks the license first, then writes the token into both
     * result and Shiro subject, and returns the same result object it was given.
     */
    private Result<JSONObject> userInfo(ElsSubAccount sysUser, Result<JSONObject> result) {
        // 授权校验
        LicenseUtil licenseUtil = (LicenseUtil) SpringContextUtils.getBean(LicenseUtil.class);
        licenseUtil.check();
        // 生成token
        String syspassword = sysUser.getPassword();
        String elsAccount = sysUser.getElsAccount();
        String subAccount = sysUser.getSubAccount();
        // The JWT subject is elsAccount_subAccount and its secret is the stored password hash,
        // which matches what loginByToken verifies.
        String token = JwtUtil.sign(elsAccount + "_" + subAccount, syspassword);

        // 设置token缓存有效时间
        redisUtil.set("sys:token:" + token, token);
        // Both token keys expire after 3600 seconds; the role key below is written here with no
        // expiry.
        redisUtil.expire("sys:token:" + token, 3600L);
        // 用于登录后根据 账号获取token
        redisUtil.set("sys:token:" + elsAccount + "_" + subAccount, token);

        redisUtil.expire("sys:token:" + elsAccount + "_" + subAccount, 3600L);

        // 将用户角色进行缓存供全局使用
        String adminFlag = userRoleService.getAdminFlag(elsAccount, subAccount);
        redisUtil.set("sys:token:role:" + token, adminFlag);

        List<ElsCompanySetDTO> list = baseRpcService.getCompanySetList(elsAccount);
        // The company settings become a JSON object keyed by item code, and the client receives it
        // as companySet.
        JSONObject companySetObj = getObjBySet(list);

        ElsSubAccountVO elsSubAccountVO = new ElsSubAccountVO();
        BeanUtils.copyProperties(sysUser, elsSubAccountVO);

        List<UserRole> userRole = userRoleService.list(new QueryWrapper<UserRole>().lambda()
                .eq(UserRole::getUserId, sysUser.getId()));

        StringBuilder str = new StringBuilder();
        // Role ids are joined with commas. Example: roles r1 and r2 give "r1,r2"; a user with no
        // roles gets an empty string.
        if (CollectionUtils.isNotEmpty(userRole)) {
            for (UserRole sysUserRole : userRole) {
                if (str.length() == 0) {
                    str.append(sysUserRole.getRoleId());
                }else{
                    str.append(",").append(sysUserRole.getRoleId());
                }
            }
        }
        elsSubAccountVO.setSelectedroles(str.toString());

        StaticConfig staticConfig = (StaticConfig) SpringContextUtils.getBean(StaticConfig.class);
        Map<String, String> config = staticConfig.getConfig();
        // Sends the configured service address to the client.
        elsSubAccountVO.setSerivceUrl(config.get("service.address"));

        //添加企业别名、企业简称
        Map<String,String> map = elsSubAccountService.getLogoSetByElsAccount(elsAccount);
        // If no logo set is found, the alias, name and logo stay as BeanUtils copied them.
        if(map!=null){
            elsSubAccountVO.setAliasName(map.get("alias"));
            elsSubAccountVO.setEnterpriseName(map.get("name"));
            // The logo is returned only when the company setting enterpriseLogo equals "1" and a
            // logo value exists; otherwise it is an empty string.
            elsSubAccountVO.setEnterpriseLogo(
                    companySetObj.getString("enterpriseLogo")!=null
                            && "1".equals(companySetObj.getString("enterpriseLogo"))
                            && map.get("enterprise_logo")!=null
                            ? map.get("enterprise_logo") :"" );
        }

        JSONObject obj = new JSONObject();
        obj.put("token", token);
        obj.put("userInfo", elsSubAccountVO);
        obj.put("companySet", companySetObj);
        result.setResult(obj);
        result.success("登录成功");
        JwtToken jwtToken = new JwtToken(token);
        // Logs the Shiro subject in with the new token only after the payload has been built.
        SecurityUtils.getSubject().login(jwtToken);
        return result;
    }

    /**
     * A null list gives an empty object; when two entries share an item code, the later value
     * overwrites the earlier one.
     */
    private JSONObject getObjBySet(List<ElsCompanySetDTO> list) {
        JSONObject result = new JSONObject();
        if (list != null) {
            for (ElsCompanySetDTO set : list) {
                result.put(set.getItemCode(), set.getDefaultValue());
            }
        }
        return result;
    }

    /**
    * 获取加密字符串
    * @return
    */
    @AutoLog(value = "获取加密字符串",logType = 2,operateType = 1)
    @GetMapping(value = "/getEncryptedString")
    public Result<Map<String, String>> getEncryptedString() {
        Result<Map<String, String>> result = new Result<Map<String, String>>();
        Map<String, String> map = new HashMap<String, String>();
        // Returns the key and iv held by EncryptedString unchanged.
        map.put("key", EncryptedString.getKey());
        map.put("iv", EncryptedString.getIv());
        result.setResult(map);
        return result;
    }

    @AutoLog(value = "获取验证码",logType = 2,operateType = 1)
    @ApiOperation("获取验证码")
    @GetMapping(value = "/getCheckCode")
    public Result<Map<String,String>> getCheckCode() {
        Result<Map<String, String>> result = new Result<Map<String, String>>();
        Map<String, String> map = new HashMap<String, String>();
        try {
            // The key is the MD5 of the code plus the current milliseconds, so the same four
            // characters issued at different times get different keys; the entry lives 180 s.
            String code = RandomUtil.randomString(BASE_CHECK_CODES, 4);
            String key = MD5Util.md5Encode(code + System.currentTimeMillis(), "utf-8");
            redisUtil.set(key , code, 60 * 3);
            map.put("key",key);
            map.put("code",code);
            result.setResult(map);
            result.setSuccess(true);
        } catch (Exception e) {
            // Any exception returns success false with no map.
            result.setSuccess(false);
        }
        return result;
    }

    /**
     * 获取加密公钥及用于取回对应私钥的keyId
     *
     * @return
     */
    @GetMapping(value = "/getEncryptedKey")
    public Result<?> getEncryptedKey() throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        // Each call makes a new key pair; only the public key and keyId go to the client, and the
        // private key stays in Redis for login to read back within 86400 s.
        String keyId = IdWorker.getIdStr(); // 用于获取私钥的ID
        Map<String, String> keyMap = RsaEncryptUtil.genKeyPair();
        map.put("key", keyMap.get("publicKey"));
        map.put("keyId", keyId);
        // redis缓存私钥（缓存24小时）
        redisUtil.set(TEMP_KEY + keyId, keyMap.get("privateKey"), 86400);
        return Result.ok(map);
    }

}
