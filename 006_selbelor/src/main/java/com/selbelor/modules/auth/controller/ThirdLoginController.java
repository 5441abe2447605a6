/*
 * Runs third-party OAuth login through the me.zhyd.oauth AuthRequest and maps the outcome to local
 * accounts. Both loadQrCode endpoints build an authorize URL around a random state and redirect to
 * it. The account-specific endpoint also saves the account, and optionally a routeUri, in Redis
 * under keys built from that state. The callback reads those keys back with the state the provider
 * returns, completes the login, then either stores a new unbound external account or builds a
 * login result for the bound sub-account. qrcodeToUrl picks a page route from a token and a
 * business type.
 */
package com.selbelor.modules.auth.controller;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.SrmConstant;
import com.selbelor.common.enumerate.DeployWayEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.entity.ExternalAccount;
import com.selbelor.modules.account.service.ExternalAccountService;
import com.selbelor.modules.auth.service.LoginService;
import com.selbelor.modules.auth.vo.QrCodeToUrlVO;
import com.selbelor.modules.auth.vo.SsoModelVO;
import com.selbelor.modules.justauth.entity.DataPagePath;
import com.selbelor.modules.justauth.service.DataPagePathService;
import com.selbelor.modules.justauth.util.ThirdAuthUtil;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import me.zhyd.oauth.model.AuthCallback;
import me.zhyd.oauth.model.AuthResponse;
import me.zhyd.oauth.request.AuthRequest;
import me.zhyd.oauth.utils.AuthStateUtils;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc 第三方登陆认证
 */
@Tag(name = "第三方登陆认证", description = "第三方登陆认证")
@RestController
@RequestMapping("/base/thirdLogin")
@Slf4j
public class ThirdLoginController {

    /**
     * Loads the sub-account bound to a matched external account in the callback.
     */
    @Resource
    private ElsSubAccountService accountInfoService;

    /**
     * Used to look up external accounts in getExternalAccount and to save first-time logins in the
     * callback.
     */
    @Resource
    private ExternalAccountService externalAccountService;
    
    @Resource
    private LoginService loginService;

    /**
     * Holds the per-state account and routeUri between the authorize redirect and the callback.
     */
    @Resource
    private RedisUtil redisUtil;

    /**
     * Spring injects a lazy proxy here, so the real bean is resolved on its first call in
     * qrcodeToUrl.
     */
    @Resource
    @Lazy
    private DataPagePathService dataPagePathService;

    /**
     * Picks the purchase or the sale route by comparing the token's account with busAccount. For
     * example, a token account "A" with busAccount "A" gives purchaseRoutePath + "?id=" +
     * purchaseId, and any other busAccount gives the sale path with saleId.
     */
    @Operation(summary = "通过二维码获取跳转Url路径", description = "通过二维码获取跳转Url路径")
    @PostMapping("/qrcodeToUrl")
    public Result<?> qrcodeToUrl(@RequestBody QrCodeToUrlVO qrCodeToUrl) {
        String token = qrCodeToUrl.getToken();
        JSONObject accountObj = JwtUtil.getAccountObj(token);
        // A token that yields no account object is rejected before any route lookup.
        if(null == accountObj){
            throw new ELSBootException("用户信息错误");
        }
        String elsAccount = accountObj.getString("elsAccount");
        DataPagePath config = dataPagePathService.getByBusinessType(qrCodeToUrl.getBusinessType());
        // A business type with no stored path configuration ends the request with an error.
        if(null == config) {
            throw new ELSBootException("请先配置数据页面跳转路径");
        }

        String routeUrl;
        if(elsAccount.equals(qrCodeToUrl.getBusAccount())){
            routeUrl = config.getPurchaseRoutePath() + "?id=" + qrCodeToUrl.getPurchaseId();
        } else {
            routeUrl = config.getSaleRoutePath() + "?id=" + qrCodeToUrl.getSaleId();
        }
        return Result.ok(routeUrl);
    }
    
    /**
     * Starts a PC login with a non-account-specific config, passing false as the last argument.
     */
    @Operation(summary = "第三方登陆认证-二维码渲染", description = "第三方登陆认证-二维码渲染")
    @GetMapping("/loadQrCode/{source}")
    public void loadQrCode(@PathVariable("source") String source,
                           @RequestParam(name = "account", required = false, defaultValue = "") String account,
                           HttpServletResponse response) throws IOException  {
        // With no account given, cloud deployments use the fixed account "100000" and other
        // deployments use the configured purchase account.
        if(CharSequenceUtil.isEmpty(account)){
            account = DeployWayEnum.CLOUD.getValue().equals(ConfigUtil.getDeployWay())
                    ? "100000" : ConfigUtil.getPurchaseAccount();
        }
        AuthRequest authRequest = ThirdAuthUtil.getAuthRequest(account, source.toUpperCase(),
                "pc", false);
        // This state is not written to Redis, so the callback finds no account for it and falls
        // back to the configured purchase account with flag false.
        String state = AuthStateUtils.createState();
        String authorizeUrl = authRequest.authorize(state);
        log.info("第三方登录认证地址：" + authorizeUrl);
        response.sendRedirect(authorizeUrl);
    }
    
    /**
     * Starts a login for an explicit account and client type, passing true, and records the state
     * so the callback can rebuild the same request.
     */
    @Operation(summary = "第三方登陆认证-授权登录", description = "第三方登陆认证-授权登录")
    @GetMapping("/loadQrCode/{elsAccount}/{type}/{source}")
    public void loadQrCodeAccount(@PathVariable("elsAccount") String elsAccount, 
                                  @PathVariable("type") String type,
                                  @PathVariable("source") String source,
                                  @RequestParam(name = "routeUri", required = false) String routeUri,
                                  HttpServletResponse response) throws IOException  {
        AuthRequest authRequest = ThirdAuthUtil.getAuthRequest(elsAccount, source.toUpperCase(), type, true);
        String state = AuthStateUtils.createState();
        String authorizeUrl = authRequest.authorize(state);
        JSONObject object = new JSONObject();
        // routeUri is stored only when it is not blank, so the callback's busObj is null
        // otherwise.
        if(StrUtil.isNotBlank(routeUri)){
            object.put("routeUri", routeUri);
            // Both keys get an expiry of 5 * 60, so a callback that arrives after they expire
            // falls back to the default account.
            redisUtil.set("srm:base:third:login:account_state:" + state, object, 5 * 60L);
        }
        // This key is written on every call; its presence is what makes the callback use this
        // account and a true flag.
        redisUtil.set("srm:base:third:login:account:" + state, elsAccount, 5 * 60L);
        log.info("第三方登录认证地址：" + authorizeUrl);
        response.sendRedirect(authorizeUrl);
    }

    /**
     * Handles the provider redirect; beginTime is passed on to buildLoginResult.
     */
    @Operation(summary = "第三方登陆认证-回调", description = "第三方登陆认证-回调")
    @GetMapping("/{source}/callback")
    public Result<?> thirdLoginCallback(@PathVariable("source") String source, AuthCallback callback) {
        long beginTime = System.currentTimeMillis(); 
        String elsAccount = ConfigUtil.getPurchaseAccount();
        boolean flag = false;
        // The lookup uses the state echoed back by the provider, which links this callback to an
        // earlier loadQrCodeAccount call.
        String account = (String) redisUtil.get("srm:base:third:login:account:" + callback.getState());
        if(CharSequenceUtil.isNotEmpty(account)){
            elsAccount = account;
            flag = true;
        }
        
        // This must match the arguments used at authorize time; flag is true only when the state
        // key was found.
        AuthRequest authRequest = ThirdAuthUtil.getAuthRequest(elsAccount, source.toUpperCase(), "pc", flag);
        AuthResponse response = authRequest.login(callback);
        // Only code 2000 counts as success; every other code goes to the error branch.
        boolean success = response.getCode() == 2000;
        if(success){
            // Serializing and re-parsing turns the provider's user object into a JSONObject whose
            // fields can be read by name.
            JSONObject data = JSONObject.parseObject(JSONObject.toJSONString(response.getData()));
            // 日志中不输出授权令牌
            JSONObject logData = new JSONObject(data);
            logData.remove("token");
            log.info("第三方登录进入callback授权成功,data:{}", logData.toJSONString());
            String username = data.getString("username");
            String uuid = data.getString("uuid");
            //如果username是空 微信的我们就使用open_userid作为了externalAccount这个外键
            if (CharSequenceUtil.isEmpty(username) && source.toUpperCase().contains("WECHAT_ENTERPRISE_DEVELOP")) {
                JSONObject rawUserInfo = data.getJSONObject("rawUserInfo");
                JSONObject userInfo = rawUserInfo == null ? null : rawUserInfo.getJSONObject("user_info");
                if (userInfo != null) {
                    uuid = userInfo.getString("open_userid");
                }
            }
            //获取对应的账号类型是平台是哪个
            String accountType = ThirdAuthUtil.getAuthConfigType(source.toUpperCase());
            //使用平台+openId查询是否授权成功
            ExternalAccount externalAccount = new ExternalAccount();
            externalAccount.setExternalAccountId(uuid);
            externalAccount.setAccountType(accountType);
            externalAccount.setEnabled(SrmConstant.YES_1);
            externalAccount.setBusAccount(elsAccount);
            ExternalAccount dbExternalAccount = getExternalAccount(elsAccount, accountType, uuid);
            if(dbExternalAccount == null){
                log.info(":::第三方登录进入callback授权成功，新保存第三方用户.");
                // A new id is generated and returned as thirdUserUuid, together with a message
                // that no account is bound yet.
                externalAccount.setId(IdWorker.getIdStr());
                externalAccountService.checkAndSave(externalAccount);
                JSONObject obj = new JSONObject();
                obj.put("thirdUserUuid", externalAccount.getId());
                return Result.ok("操作成功但没有绑定账号！", obj);
            }else{
                log.info("第三方登录进入callback授权成功，准备生成token");
                String accountId =dbExternalAccount.getAccountId();
                //生成Token
                ElsSubAccount accountInfo = accountInfoService.getById(accountId);
                if (null == accountInfo) {
                    throw new ELSBootException(I18nUtil.translate("i18n_rjDxMK_592b8069", "用户不存在"));
                } 
                // Only status 1 may log in; a null status or any other value is reported as
                // frozen.
                if (accountInfo.getStatus() == null || accountInfo.getStatus() != 1) {
                    throw new ELSBootException(I18nUtil.translate("i18n_alert_rjDIOyW_d35fed0b", "该用户已冻结！"));
                }
                // busObj is null when loadQrCodeAccount received no routeUri.
                JSONObject busObj = (JSONObject) redisUtil.get("srm:base:third:login:account_state:" + callback.getState());
                try{
                    // The tenant is set to the sub-account's elsAccount for the duration of
                    // buildLoginResult. The finally block clears it even when an exception is
                    // thrown, so the thread does not keep the tenant.
                    TenantContext.setTenant(accountInfo.getElsAccount());

                    JSONObject loginResult = loginService.buildLoginResult(beginTime, accountInfo);
                    // busObj is attached only when a login result exists.
                    if(loginResult != null){
                        loginResult.put("busObj", busObj);
                    }
                    log.info("第三方登录进入callback授权成功，返回结果");
                    return Result.ok(loginResult);
                }finally {
                    TenantContext.clear();
                }
            }
        } else {
            // The whole provider response is logged, and the provider's message is appended to the
            // error returned to the client.
            log.error(":::第三方授权异常信息 :{},code:{},{}", JSONObject.toJSONString(response),response.getCode(),success);
            return Result.error("第三方登录异常,请联系管理员:" + response.getMsg());
        }
    }

    /**
     * 根据三方id查询外部账户信息，只查询最近一次的，而且要关联登录账户
     * @param busAccount
     * @param accountType
     * @param uuid
     * @return ExternalAccount
     */
    private ExternalAccount getExternalAccount(String busAccount, String accountType, String uuid) {
        // Filters on external id, type and business account, sorts newest updateTime first, drops
        // rows without an accountId, and takes the first row left. For example, if the newest row
        // has a blank accountId and an older row is bound, the older row is returned. A disabled
        // row (NO_0) raises the frozen error, and no bound row returns null.
        LambdaQueryWrapper<ExternalAccount> query = new LambdaQueryWrapper<>();
        query.eq(ExternalAccount::getExternalAccountId, uuid);
        query.eq(ExternalAccount::getAccountType, accountType);
        query.eq(ExternalAccount::getBusAccount, busAccount);
        query.orderByDesc(ExternalAccount::getUpdateTime);
        List<ExternalAccount> list = externalAccountService.list(query)
                .stream().filter(item -> CharSequenceUtil.isNotBlank(item.getAccountId())).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(list)) {
            ExternalAccount account = list.get(0);
            if (SrmConstant.NO_0.equals(account.getEnabled())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_rjDIOyW_d35fed0b", "该用户已冻结！"));
            } else {
                return account;
            }
        }
        return null;
    }

    /**
     * The request body is ignored and an empty success is always returned.
     */
    @Operation(summary = "第三方登录", description = "获取ssoToken")
    @PostMapping("/ssoToken")
    public Result<?> ssoToken(@RequestBody SsoModelVO ssoModel) {
        return Result.ok();
    }
    
}
