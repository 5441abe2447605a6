/*
 * Binds and unbinds third-party OAuth accounts for the logged-in user. loadQrCode creates an OAuth
 * state and builds the authorize URL. It caches the current login user and the business account in
 * Redis under that state, with an expiry of 300. The provider's callback (loginThird) reads both
 * entries back by the same state and completes the login through JustAuth. It then stores the
 * external identity as an ExternalAccount through checkAndSave, so loadQrCode must run first and
 * the callback must arrive before the cached entries expire. unBind deletes the caller's
 * ExternalAccount rows for one account type and business account.
 */
package com.selbelor.modules.justauth.controller;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.constant.SrmConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.entity.ExternalAccount;
import com.selbelor.modules.account.service.ExternalAccountService;
import com.selbelor.modules.justauth.util.ThirdAuthUtil;

import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import me.zhyd.oauth.model.AuthCallback;
import me.zhyd.oauth.model.AuthResponse;
import me.zhyd.oauth.request.AuthRequest;
import me.zhyd.oauth.utils.AuthStateUtils;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Every endpoint sits under /base/thirdAccountBind and is recorded through the AutoLog aspect.
 */
@Tag(name = "第三方账号绑定")
@Slf4j
@RestController
@RequestMapping("/base/thirdAccountBind")
public class ThirdAccountBindController {

    /**
     * Persists and removes ExternalAccount rows that link a platform user to a third-party
     * identity.
     */
    @Autowired
    private ExternalAccountService externalAccountService;

    /**
     * Carries the per-state login context from loadQrCode to the callback request.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * 解除绑定
     */
    @AutoLog(busModule = "第三方账号绑定",value = "解绑")
    @GetMapping(value = "/unBind")
    public Result<?> unBind(@RequestParam(name = "thirdType") String thirdType, @RequestParam(name = "busAccount") String busAccount) {
        LoginUserDTO loginUser = SrmUtil.getLoginUser();
        LambdaQueryWrapper<ExternalAccount> wrapper = Wrappers.lambdaQuery();
        // Matching on both the caller's elsAccount and id limits the delete to the caller's own
        // bindings; when nothing matches, nothing is removed and the method still reports success.
        wrapper.eq(ExternalAccount::getElsAccount, loginUser.getElsAccount())
                .eq(ExternalAccount::getAccountId,loginUser.getId())
                .eq(ExternalAccount::getAccountType, thirdType)
                .eq(ExternalAccount::getBusAccount,busAccount);
        externalAccountService.remove(wrapper);
        return Result.ok(I18nUtil.translate("操作成功!"));
    }

    /**
     * 加载绑定页面
     * @param busAccount 业务账号
     * @param source 业务来源
     */
    @AutoLog(busModule = "第三方账号绑定",value = "加载绑定页面")
    @GetMapping(value = "/loadQrCode/{busAccount}/{source}")
    public Result<Object> loadQrCode(@PathVariable("busAccount") String busAccount, @PathVariable("source") String source, HttpServletResponse response) {
        // The source is upper-cased here, while the callback lower-cases it before building its
        // request.
        AuthRequest authRequest = ThirdAuthUtil.getAuthRequest(busAccount, source.toUpperCase(),"pc",false);
        // The state is the only link between this request and the later callback, so both Redis
        // keys below are built from it.
        String state = AuthStateUtils.createState();
        String authorizeUrl = authRequest.authorize(state);
        redisUtil.set("srm:base:third:login:account_state:"+state, SrmUtil.getLoginUser(),300L);
        redisUtil.set("srm:base:third:login:account:"+state,busAccount,300L);
        JSONObject object = new JSONObject();
        // Rewrites the qcLogin segment of the generated URL to QcCodeBinding before it is returned
        // to the client.
        authorizeUrl = authorizeUrl.replace("qcLogin","QcCodeBinding");
        object.put("url",authorizeUrl);
        return Result.ok(object);
    }

    /**
     * 绑定回调
     */
    @AutoLog(busModule = "第三方绑定",value = "绑定回调")
    @GetMapping(value = "/{source}/callback")
    public Result<?> loginThird(@PathVariable("source") String source, AuthCallback callback) {
        // Any exception, including the ELSBootException thrown inside, is rethrown as a new
        // ELSBootException with the same message.
        try {
            String busAccount = (String)redisUtil.get("srm:base:third:login:account:"+callback.getState());
            // An empty value means the state is unknown or its cached entry has expired, so the
            // user must fetch a new code.
            if(CharSequenceUtil.isEmpty(busAccount)){
                throw new ELSBootException("请重新获取二维码");
            }
            AuthRequest authRequest = ThirdAuthUtil.getAuthRequest(busAccount, source.toLowerCase(),"pc",false);
            AuthResponse response = authRequest.login(callback);
            log.info("loginThird第三方绑定{}", response.getCode() + " " + response.getMsg());
            // 2000 is the success code in JustAuth responses; any other code is reported back with
            // the provider's message.
            if(!(response.getCode() == 2000)){
                return Result.error("第三方账号绑定异常"+response.getMsg()+",请联系管理员");
            }
            // The user data is round-tripped through JSON so its fields, including the nested
            // rawUserInfo, can be read by name.
            JSONObject data = JSONObject.parseObject(JSONObject.toJSONString(response.getData()));
            // 日志中不输出令牌
            JSONObject logData = new JSONObject(data);
            // The copy is made first so the token is removed only from the logged data, not from
            // data.
            logData.remove("token");
            log.info("第三方登录返回信息:{}",logData);
            //第三方登录用户名
            String username = data.getString("username");
            data.getString("avatar");
            String uuid = data.getString("uuid");

            // For the WECHAT_ENTERPRISE_DEVELOP source with no username, the external id is taken
            // from rawUserInfo.user_info.open_userid instead of uuid.
            if(CharSequenceUtil.isEmpty(username) && source.toUpperCase().contains("WECHAT_ENTERPRISE_DEVELOP")){
                JSONObject rawUserInfo = data.getJSONObject("rawUserInfo");
                JSONObject userInfo = rawUserInfo.getJSONObject("user_info");
                uuid = userInfo.getString("open_userid");
            }
            //获取第三方账号类型
            String accountType = ThirdAuthUtil.getAuthConfigType(source.toUpperCase());
            //保存外部账号信息
            ExternalAccount externalAccount = new ExternalAccount();
            externalAccount.setExternalAccountId(uuid);
            externalAccount.setAccountType(accountType);
            externalAccount.setEnabled(SrmConstant.YES_1);
            externalAccount.setBusAccount(busAccount);
            // The login user cached with this state decides whether the record is saved, and its
            // elsAccount and id are copied onto the ExternalAccount.
            LoginUserDTO loginUser = (LoginUserDTO) redisUtil.get("srm:base:third:login:account_state:" + callback.getState());
            if(loginUser != null){
                externalAccount.setElsAccount(loginUser.getElsAccount());
                externalAccount.setAccountId(loginUser.getId());
                // A fresh id is assigned to each binding attempt; checkAndSave decides whether the
                // row is stored.
                externalAccount.setId(IdWorker.getIdStr());
                externalAccountService.checkAndSave(externalAccount);
            }else{
                // Reached when the cached login user has expired or was never stored for this
                // state, so no binding is saved.
                return Result.error("第三方账号绑定异常,请联系管理员");
            }
            return Result.ok();
        } catch (Exception e) {
            throw new ELSBootException(e.getMessage());
        }
    }
}
