/*
 * Binds third-party OAuth accounts to the logged-in user through JustAuth, and lists and removes
 * those bindings. render builds an AuthRequest from the stored credentials for a busAccount and
 * source, creates a state, and keeps the current LoginUser and the busAccount in Redis under keys
 * ending with that state. The provider then calls loginThird with the same state. loginThird reads
 * both values back, rebuilds the request, exchanges the callback for user data and saves a
 * ThirdAccount row. So render must run first, and the callback must arrive before those Redis
 * entries expire.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.justauth.JustAuthUtil;
import com.selbelor.modules.justauth.cache.CustomRedisStateCache;
import com.selbelor.modules.justauth.entity.JustAuthConfig;
import com.selbelor.modules.justauth.service.JustAuthConfigService;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.model.ThirdLoginModel;
import com.selbelor.modules.system.service.ThirdAccountService;
import com.selbelor.common.util.I18nUtil;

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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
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
@RequestMapping("/system/ThirdAccountBind")
@Api(tags="第三方账号绑定")
public class ThirdAccountBindController {
    private static final Logger log = LoggerFactory.getLogger(ThirdAccountBindController.class);

    @Autowired
    private ThirdAccountService thirdAccountService;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private JustAuthConfigService justAuthConfigService;

    @Value("${els.service.address}")
    private String baseHost;

    @Resource
    private CustomRedisStateCache redisStateCache;

    /**
     * Prefixes for the two Redis keys written in render; each is completed with the OAuth state so
     * the callback can find the user and busAccount that started the flow.
     */
    private static final String STATE_KEY="sys:thirdLogin:state:";
    private static final String ACCOUNT_KEY="sys:thirdLogin:account:";

    /**
     * Looks up the client credentials for the given account and source, then builds a JustAuth
     * request whose redirect carries the source as a type parameter; throws ELSBootException when
     * no config exists. Type mobile sends the redirect to /mobile, any other type to
     * /user/qcLogin.
     */
    private AuthRequest getAuthRequest(String elsAccount, String source, String type,Boolean flag) {
        log.info("getAuthRequest,elsAccount:{},source:{},type:{},flag:{}",elsAccount,source,type,flag);
        // 根据账户和类型，查询到对应的值
        JustAuthConfig config = justAuthConfigService.getOneConfig(elsAccount, JustAuthUtil.getAuthConfigType(source));
        if (config == null) {
            throw new ELSBootException("第三方凭证不存在！");
        }
        String uri = "/user/qcLogin";
        if ("mobile".equals(type)) {
            uri = "/mobile";
        }
        // With flag set, the source is first mapped through getAuthType; both callers here pass
        // false, so the redirect keeps the source as received.
        if (flag) {
            source = JustAuthUtil.getAuthType(source);
        }
        // %3D is the URL-encoded "=", so with uri /user/qcLogin and source ABC this yields
        // baseHost + "/user/qcLogin?type%3Dabc".
        String redirectUri = (baseHost+uri+ "?type%3D" + source.toLowerCase());
        // The source is rebuilt only after the redirect is fixed, so the redirect keeps the
        // earlier name while the builder gets the rebuilt one.
        source = JustAuthUtil.rebuildSource(source);
        AuthConfig build = AuthConfig.builder().clientId(config.getClientId()).clientSecret(config.getClientSecret()).agentId(config.getAgentId()).redirectUri(redirectUri).build();
        // Usertype is optional in the config and is only set when it has text.
        if (CharSequenceUtil.isNotBlank(config.getUsertype())) {
            build.setUsertype(config.getUsertype());
        }
        // The Redis-backed state cache is attached so the state created in render lives outside
        // this request object and is still available when the callback builds a new request.
        AuthRequestBuilder authRequestBuilder = AuthRequestBuilder.builder()
            .source(source.toLowerCase())
            .authConfig(build);
        // 自定义状态认证缓存授权
        authRequestBuilder.authStateCache(redisStateCache);
        return authRequestBuilder.build();
    }

    @GetMapping("/getBindList")
    public Result<?> getBindList() throws IOException {
        // Bindings are filtered by both the account and the user id of the current login, so
        // another user's rows never appear.
        LoginUser loginUser = SysUtil.getLoginUser();

        List<ThirdAccount> accountList = thirdAccountService.list(new QueryWrapper<ThirdAccount>()
                .eq("els_account", loginUser.getElsAccount())
                .eq("user_id", loginUser.getId())

                );
        Result<?> result = new Result<>();
        return Result.ok(accountList);
    }


    @AutoLog(value = "第三方账号绑定-解绑",operateType = 4)
    @RequestMapping(value = "/unBindOpt",method = RequestMethod.GET)
    public Result<?> unBindOpt(
        @RequestParam(name = "thirdType")String thirdType,
        @RequestParam(name = "busAccount")String busAccount){
        LoginUser loginUser = SysUtil.getLoginUser();
        // A row is removed only when all four conditions match; removing nothing still returns the
        // success message.
        thirdAccountService.remove(new QueryWrapper<ThirdAccount>()
            .eq("els_account", loginUser.getElsAccount())
            .eq("user_id", loginUser.getId())
            .eq("third_type", thirdType)
            .eq("bus_account", busAccount));

        return Result.ok(I18nUtil.translate("i18n_title_operationSuccess", "操作成功!"));
    }
    /**
     * 跳转第三方授权页
     */
    @AutoLog("第三方账号绑定-加载二维码")
    @GetMapping("/render/{busAccount}/{source}")
    public Result<Object> render(@PathVariable("busAccount") String busAccount, @PathVariable("source") String source, HttpServletResponse response) throws IOException {
        log.info("第三方绑定进入render："+source);
        // The request is always built with type pc and no source mapping, matching the rebuild in
        // the callback.
        AuthRequest authRequest = getAuthRequest(busAccount,source,"pc",false);
        String state = AuthStateUtils.createState();
        String authorizeUrl = authRequest.authorize(state);
        //存入当前登录用户
        redisUtil.set(STATE_KEY+state,SysUtil.getLoginUser(),1800L);
        //存入busAccount
        redisUtil.set(ACCOUNT_KEY+state,busAccount,1800L);
        log.info("第三方绑定认证地址："+authorizeUrl);
        Result<?> result =new Result<>();
        JSONObject object = new JSONObject();
        // String.replace changes every occurrence, so the redirect path inside the authorize URL
        // points at the binding page instead of the login page.
        authorizeUrl = authorizeUrl.replace("qcLogin","QcCodeBinding");
        object.put("url",authorizeUrl);
        return Result.ok(object);
    }

    /**
     * 第三方登录成功后的回调地址
     * @param source
     * @param callback
     * @return
     */
    @AutoLog(value = "第三方登录-第三方登录进入callback",logType = 1)
    @GetMapping("/{source}/callback")
    public Result<?> loginThird(@PathVariable("source") String source, AuthCallback callback) {
        log.info("第三方绑定进入callback："+source+" params："+ JSONObject.toJSONString(callback));
        Result<JSONObject> result = new Result<JSONObject>();
        try{
            // The busAccount is not in the callback request, so it is read from the entry render
            // stored under this state.
            String busAccount = (String) redisUtil.get(ACCOUNT_KEY+callback.getState());
            log.info("ThirdSource:{},busAccount:{},callback",source,busAccount,callback);
            // The source is upper-cased here, while render passes the path value as received; the
            // config lookup and the saved third type both use the upper-cased form.
            AuthRequest authRequest = getAuthRequest(busAccount,source.toUpperCase(),"pc",false);
            AuthResponse response = authRequest.login(callback);
            log.info("code:{},msg:{}", response.getCode(), response.getMsg());

            // JustAuth reports success with code 2000; any other code returns a failed Result
            // carrying the provider's message.
            if(response.getCode() != 2000){
                result.setSuccess(false);
                result.setMessage("第三方账号绑定异常,请联系管理员:"+response.getMsg());
                return result;
            }

            // Serializing and re-parsing turns the provider-specific user object into a generic
            // JSON tree, so fields can be read by name and the token removed before logging.
            JSONObject data = JSONObject.parseObject(JSONObject.toJSONString(response.getData()));
            // 访问令牌不写入日志
            data.remove("token");
            log.info("第三方登录返回信息:{}", data);
            String username = data.getString("username");
            String avatar = data.getString("avatar");
            String uuid = data.getString("uuid");
            //企业微信特殊处理
            if(CharSequenceUtil.isEmpty(username)&&source.toUpperCase().contains("WECHAT_ENTERPRISE_DEVELOP")){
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
            LoginUser loginUser = (LoginUser) redisUtil.get(STATE_KEY+callback.getState());
            // When no user is stored for this state, because it expired or was never written, the
            // bare Result is returned and nothing is saved.
            if (loginUser == null) {
                return result;
            }
            ThirdAccount thirdAccount = saveThirdUser(tlm, loginUser.getId(),busAccount);
            return Result.ok(I18nUtil.translate("i18n_title_operationSuccess", "操作成功!"));
        }catch (Exception e){
            // The exception is logged with its stack trace and propagated, not converted into a
            // failed Result.
            log.error("loginThird_callback_failed:",e);
            throw e;
        }
    }

    /**
     * 保存第三方账号绑定信息
     * */
    private ThirdAccount saveThirdUser(ThirdLoginModel tlm,String id,String busAccount) {
        ThirdAccount user = new ThirdAccount();
        //ID
        user.setId(IdWorker.getIdStr());
        user.setDeleted(CommonConstant.DEL_FLAG_0);
        user.setUserId(id);
        user.setStatus(1);

        //第三方类型
        user.setThirdType(tlm.getSource());
        user.setAvatar(tlm.getAvatar());
        user.setRealname(tlm.getUsername());
        //第三方返回的id
        user.setThirdUserUuid(tlm.getUuid());
        //企业ELS账号
        user.setBusAccount(busAccount);
        thirdAccountService.saveThirdUser(user);

        return user;
    }
}
