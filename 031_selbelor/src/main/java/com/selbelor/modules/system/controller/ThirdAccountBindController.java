/*
 * Binds the logged-in user to an external OAuth account through the JustAuth library, and lists or
 * removes those bindings. render builds an authorize URL through getAuthRequest and creates a
 * random state. It stores the current LoginUser and the chosen busAccount in Redis under keys that
 * end with that state. The provider then calls loginThird with the same state, which recovers both
 * values, finishes the login with a matching AuthRequest and saves a ThirdAccount row. render must
 * therefore run before the callback, and the callback must arrive before the stored entries
 * expire.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.justauth.JustAuthUtil;
import com.selbelor.modules.justauth.cache.CustomRedisStateCache;
import com.selbelor.modules.justauth.entity.JustAuthConfig;
import com.selbelor.modules.justauth.service.JustAuthConfigService;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.model.ThirdLoginModel;
import com.selbelor.modules.system.service.ThirdAccountService;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import me.zhyd.oauth.AuthRequestBuilder;
import me.zhyd.oauth.config.AuthConfig;
import me.zhyd.oauth.model.AuthCallback;
import me.zhyd.oauth.model.AuthResponse;
import me.zhyd.oauth.request.AuthRequest;
import me.zhyd.oauth.utils.AuthStateUtils;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 第三方账号绑定
 */

@RestController
@RequestMapping("/account/ThirdAccountBind")
@Api(tags = "第三方账号绑定")
public class ThirdAccountBindController {
    /**
     * logger
     */
    private static final Logger log = LoggerFactory.getLogger(ThirdAccountBindController.class);

    @Autowired
    private ThirdAccountService thirdAccountService;

    @Autowired
    private RedisUtil redisUtil;

    @Resource
    private CustomRedisStateCache redisStateCache;

    @Autowired
    private JustAuthConfigService justAuthConfigService;

    @Autowired
    private StaticConfig staticConfig;

    /**
     * Prefix for the Redis key that holds the LoginUser who started a binding; the OAuth state
     * value is appended to it.
     */
    private static final String STATE_KEY = "sys:thirdLogin:state:";

    /**
     * Prefix for the Redis key that holds the busAccount chosen in render, keyed by the same state
     * as STATE_KEY.
     */
    private static final String ACCOUNT_KEY = "sys:thirdLogin:account:";

    /**
     * Looks up the credential config for elsAccount and the config type mapped from source, and
     * throws when none exists. It then builds the redirect address and the source name the library
     * expects. The state cache passed to the builder is redisStateCache, so the library keeps its
     * state there rather than in its own default cache.
     */
    private AuthRequest getAuthRequest(String elsAccount, String source, String type, Boolean flag) {
        log.info("getAuthRequest,elsAccount:{},source:{},type:{},flag:{}", elsAccount, source, type, flag);
        JustAuthConfig config = justAuthConfigService.getOneConfig(elsAccount, JustAuthUtil.getAuthConfigType(source));
        if (config == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_nICUixMKW_52a77674", "第三方凭证不存在！"));
        }
        String uri = "/user/qcLogin";
        // Only the exact value "mobile" switches the redirect path; "pc" and any other value keep
        // /user/qcLogin.
        if ("mobile".equals(type)) {
            uri = "/mobile";
        }
        if (flag) {
            source = JustAuthUtil.getAuthType(source);
        }
        // Uses source before rebuildSource, so the type in the redirect can differ from the source
        // given to the builder. %3D is the URL-encoded '='. For example, with service.address A,
        // type "pc" and source "ABC", this gives A/user/qcLogin?type%3Dabc.
        String redirectUri = staticConfig.getConfig().get("service.address") + uri + "?type%3D" + source.toLowerCase();
        source = JustAuthUtil.rebuildSource(source);
        AuthConfig build = AuthConfig.builder().clientId(config.getClientId()).clientSecret(config.getClientSecret()).agentId(config.getAgentId()).redirectUri(redirectUri).build();
        // usertype is copied only when it is non-blank, so a blank value leaves the builder's own
        // setting unchanged.
        if (CharSequenceUtil.isNotBlank(config.getUsertype())) {
            build.setUsertype(config.getUsertype());
        }
        AuthRequestBuilder authRequestBuilder = AuthRequestBuilder.builder().source(source.toLowerCase()).authConfig(build).authStateCache(redisStateCache);
        return authRequestBuilder.build();
    }

    /**
     * 第三方账号绑定列表
     */
    @GetMapping(value = "/getBindList")
    @RequiresPermissions("account#personalSetting:set")
    public Result<?> getBindList() throws IOException {
        LoginUser loginUser = SysUtil.getLoginUser();
        // Filtering on both the tenant account and the user id limits the list to the caller's own
        // bindings inside the caller's tenant.
        List<ThirdAccount> accountList = thirdAccountService.list(new QueryWrapper<ThirdAccount>().eq("els_account", loginUser.getElsAccount()).eq("user_id", loginUser.getId()));
        Result<Object> result = new Result<Object>();
        result = Result.ok(accountList);
        return result;
    }

    /**
     * 解绑
     *
     */
    @AutoLog(value = "第三方账号绑定-解绑", operateType = 4)
    @RequiresPermissions("account#personalSetting:set")
    @RequestMapping(value = "/unBindOpt", method = RequestMethod.GET)
    public Result<?> unBindOpt(@RequestParam(name = "thirdType") String thirdType, @RequestParam(name = "busAccount") String busAccount) {
        LoginUser loginUser = SysUtil.getLoginUser();
        LambdaQueryWrapper<ThirdAccount> wrapper = Wrappers.lambdaQuery();
        // A row is deleted only when all four values match the caller and the request. If nothing
        // matches, nothing is removed, and the success message below is still returned.
        wrapper.eq(BaseEntity::getElsAccount, loginUser.getElsAccount())
                .eq(ThirdAccount::getUserId, loginUser.getId())
                .eq(ThirdAccount::getThirdType, thirdType)
                .eq(ThirdAccount::getBusAccount, busAccount);
        thirdAccountService.remove(wrapper);
        return Result.ok(I18nUtil.translate("i18n_title_operationSuccess", "操作成功!"));
    }

    @AutoLog("第三方账号绑定-加载二维码")
    @GetMapping("/render/{busAccount}/{source}")
    public Result<Object> render(@PathVariable("busAccount") String busAccount, @PathVariable("source") String source, HttpServletResponse response)
            throws IOException {
        log.info("第三方绑定进入render：" + source);
        // Type "pc" with flag false keeps the /user/qcLogin redirect and the source name
        // unchanged.
        AuthRequest authRequest = getAuthRequest(busAccount, source, "pc", false);
        String state = AuthStateUtils.createState();
        String authorizeUrl = authRequest.authorize(state);
        // Both entries use the same state suffix and the same 30 * 60 expiry, so they expire
        // together. The callback needs both of them.
        redisUtil.set(STATE_KEY + state, SysUtil.getLoginUser(), 30 * 60);
        redisUtil.set(ACCOUNT_KEY + state, busAccount, 30 * 60);
        log.info("第三方绑定认证地址：" + authorizeUrl);
        Result<Object> result = new Result<Object>();
        JSONObject object = new JSONObject();
        // String.replace changes every occurrence, including the one inside the embedded redirect
        // address. The provider therefore returns to the QcCodeBinding page instead of the login
        // page.
        authorizeUrl = authorizeUrl.replace("qcLogin", "QcCodeBinding");
        object.put("url", authorizeUrl);
        result = Result.ok(object);
        return result;
    }

    /**
     * @param callback
     * @return
     * @description 第三方绑定回调
     */
    @AutoLog("第三方绑定-进入callback")
    @GetMapping(value = "/{source}/callback")
    public Result<?> loginThird(@PathVariable("source") String source, AuthCallback callback) {
        log.info("第三方绑定进入callback：" + source + " params：" + JSONObject.toJSONString(callback));
        Result<JSONObject> result = new Result<JSONObject>();
        try {
            String busAccount = (String) redisUtil.get(ACCOUNT_KEY + callback.getState());
            log.info("ThirdSource:{},busAccount:{},callback", source, busAccount, callback);
            // source is upper-cased here and lower-cased again inside getAuthRequest, so the case
            // used in the callback path does not matter.
            AuthRequest authRequest = getAuthRequest(busAccount, source.toUpperCase(), "pc", false);
            AuthResponse response = authRequest.login(callback);
            log.info("code:{},msg:{}", response.getCode(), response.getMsg());
            // In JustAuth, 2000 is the success code. Any other code returns a failed result with
            // the provider's message, and nothing is saved.
            if (response.getCode() != 2000) {
                result.setSuccess(false);
                result.setMessage("第三方账号绑定异常,请联系管理员:" + response.getMsg());
                return result;
            }
            // Serializing and re-parsing turns the library's user object into a JSONObject, so
            // fields can be read by name.
            JSONObject data = JSONObject.parseObject(JSONObject.toJSONString(response.getData()));
            // 日志中不输出令牌
            JSONObject logData = (JSONObject) data.clone();
            logData.remove("token");
            log.info("第三方登录返回信息:{}", logData);
            String username = data.getString("username");
            String avatar = data.getString("avatar");
            String uuid = data.getString("uuid");
            // When the provider leaves username empty for a WECHAT_ENTERPRISE_DEVELOP source, the
            // name, avatar and id are read from rawUserInfo.user_info instead. In that case uuid
            // comes from open_userid.
            if (CharSequenceUtil.isEmpty(username) && source.toUpperCase().contains("WECHAT_ENTERPRISE_DEVELOP")) {
                JSONObject rawUserInfo = data.getJSONObject("rawUserInfo");
                JSONObject userInfo = rawUserInfo.getJSONObject("user_info");
                log.info("WECHAT_ENTERPRISE_DEVELOP#userInfo:{}", userInfo.toJSONString());
                username = userInfo.getString("name");
                avatar = userInfo.getString("avatar");
                uuid = userInfo.getString("open_userid");
                String userid = userInfo.getString("userid");
                JSONObject corpInfo = rawUserInfo.getJSONObject("corp_info");
                String corpid = corpInfo.getString("corpid");
            }
            ThirdLoginModel tlm = new ThirdLoginModel(JustAuthUtil.getAuthConfigType(source.toUpperCase()), uuid, username, avatar);
            // A missing entry, for example after expiry or with an unknown state, returns the
            // still-unset result without saving anything.
            LoginUser loginUser = (LoginUser) redisUtil.get(STATE_KEY + callback.getState());
            if (loginUser == null) {
                return result;
            }
            saveThirdUser(tlm, loginUser.getId(), busAccount);
            return Result.ok(I18nUtil.translate("i18n_title_operationSuccess", "操作成功!"));
        } catch (Exception e) {
            // The exception is logged here and then rethrown, so the caller still receives the
            // failure.
            log.error("loginThird_callback_failed:", e);
            throw e;
        }
    }

    /**
     * 用户信息入库
     *
     * @param tlm
     * @param id
     * @return
     */
    private ThirdAccount saveThirdUser(ThirdLoginModel tlm, String id, String busAccount) {
        // Each binding gets a fresh IdWorker id, the not-deleted flag and status 1. Persistence is
        // left to ThirdAccountService.saveThirdUser.
        ThirdAccount user = new ThirdAccount();
        user.setId(IdWorker.getIdStr());
        user.setDeleted(CommonConstant.DEL_FLAG_0);
        user.setUserId(id);
        user.setStatus(1);
        user.setThirdType(tlm.getSource());
        user.setAvatar(tlm.getAvatar());
        user.setRealname(tlm.getUsername());
        user.setThirdUserUuid(tlm.getUuid());
        user.setBusAccount(busAccount);
        thirdAccountService.saveThirdUser(user);
        return user;
    }
}
