/*
 * Links a logged-in user to a third-party OAuth identity through the JustAuth library. render
 * builds an authorize URL for a platform and stores the current login user and the busAccount in
 * Redis, under keys suffixed with a freshly created OAuth state. The platform then calls the
 * callback endpoint with that state, which reads both values back, exchanges the callback for user
 * data and saves a ThirdAccount row, so render has to run before the callback for the same state.
 * getBindList and unBindOpt list and delete the caller's bindings, filtered by tenant and user id.
 * getAuthRequest is the shared builder of per-tenant JustAuth requests.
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
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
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

@RestController("accountThirdAccountBindController")
@RequestMapping("/account/ThirdAccountBind")
@Api(tags = "第三方账号绑定")
public class ThirdAccountBindController {

    private static final Logger log = LoggerFactory.getLogger(ThirdAccountBindController.class);

    @Autowired
    private ThirdAccountService thirdAccountService;
    @Autowired
    private RedisUtil redisUtil;
    /**
     * Passed to every AuthRequest built here, so JustAuth keeps its OAuth states in this
     * Redis-backed cache.
     */
    @Resource(name = "customRedisStateCache")
    private CustomRedisStateCache redisStateCache;
    @Autowired
    private JustAuthConfigService justAuthConfigService;
    @Autowired
    private StaticConfig staticConfig;
    /**
     * redis中存放的key
     */
    private static final String STATE_KEY = "sys:thirdLogin:state:";
    /**
     * redis中存放的key
     */
    private static final String ACCOUNT_KEY = "sys:thirdLogin:account:";

    /**
     * @param elsAccount 组织id
     * @param source     平台
     * type:  登录or绑定账号用到该类
     * @param flag       为true时按JustAuthUtil.getAuthType转换平台
     * @return
     */
    private AuthRequest getAuthRequest(String elsAccount, String source, String type, Boolean flag) {
        // Builds a JustAuth request from stored credentials: the config is chosen by elsAccount
        // and the config type derived from source, and the redirect is service.address plus a page
        // picked by type. Both callers here pass flag=false.
        log.info("getAuthRequest,elsAccount:{},source:{},type:{},flag:{}", elsAccount, source, type, flag);
        // 查询对应的配置信息
        JustAuthConfig config = justAuthConfigService.getOneConfig(elsAccount, JustAuthUtil.getAuthConfigType(source));
        // When no credentials exist for this tenant and platform, a translated ELSBootException is
        // thrown rather than building a request without a client id.
        if (config == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_nICUixMKW_52a77674", "第三方凭证不存在！"));
        }
        //判断当前登录用户是手机端还是pc端
        String uri = "/user/qcLogin";
        // Any other type, such as the pc passed by render, keeps the /user/qcLogin page.
        if ("mobile".equals(type)) {
            uri = "/mobile";
        } else if ("binding".equals(type)) {
            uri = "/user/QcCodeBinding";
        }
        //特殊平台转换
        if (flag) {
            source = JustAuthUtil.getAuthType(source);
        }
        // The query is written pre-encoded, with %3D standing for '='. With service.address A and
        // source DINGTALK, the redirect is A/user/qcLogin?type%3Ddingtalk.
        String redirectUri = staticConfig.getConfig().get("service.address") + uri + "?type%3D" + source.toLowerCase();
        //判断是哪个平台进行改变
        source = JustAuthUtil.rebuildSource(source);
        AuthConfig build = AuthConfig.builder().clientId(config.getClientId()).clientSecret(config.getClientSecret()).agentId(config.getAgentId()).redirectUri(redirectUri).build();
        // 配置了用户类型时设置
        if(CharSequenceUtil.isNotBlank(config.getUsertype())){
            // The usertype is copied only when configured; otherwise the builder's default stays.
            build.setUsertype(config.getUsertype());
        }
        // The source is lower-cased for JustAuth, and the Redis state cache lets the state created
        // in render be found again when login runs on the callback.
        AuthRequestBuilder authRequestBuilder = AuthRequestBuilder.builder().source(source.toLowerCase()).authConfig(build).authStateCache(redisStateCache);
        return authRequestBuilder.build();
    }

    @GetMapping("/getBindList")
    @RequiresPermissions("account#personalSetting:set")
    public Result<?> getBindList() throws IOException {
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // Rows are filtered by both tenant and user id, so only the caller's own bindings in the
        // current tenant are listed.
        List<ThirdAccount> accountList = thirdAccountService.list(new QueryWrapper<ThirdAccount>().eq("els_account", loginUser.getElsAccount()).eq("user_id", loginUser.getId()));
        Result<List<ThirdAccount>> result = new Result();
        return Result.ok(accountList);
    }

    /**
     * 第三方解绑
     *
     * @param thirdType
     * @return
     */
    @AutoLog(value = "第三方账号绑定-解绑", operateType = 4)
    @RequiresPermissions("account#personalSetting:set")
    @RequestMapping(value = "/unBindOpt", method = RequestMethod.GET)
    public Result<?> unBindOpt(@RequestParam(name = "thirdType") String thirdType, @RequestParam(name = "busAccount") String busAccount) {
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        LambdaQueryWrapper<ThirdAccount> wrapper = Wrappers.lambdaQuery();
        // All four conditions must match, so only the caller's binding for that platform and
        // busAccount is removed. If none matches, nothing is deleted and success is still
        // returned.
        wrapper.eq(ThirdAccount::getElsAccount,loginUser.getElsAccount())
                .eq(ThirdAccount::getUserId,loginUser.getId())
                .eq(ThirdAccount::getThirdType,thirdType).eq(ThirdAccount::getBusAccount,busAccount);
        thirdAccountService.remove(wrapper);
        return Result.ok(I18nUtil.translate("i18n_title_operationSuccess", "操作成功!"));
    }

    /**
     * 生成调用第三方的二维码url
     *
     * @return
     */
    @AutoLog(value = "第三方账号绑定-加载二维码")
    @GetMapping("/render/{busAccount}/{source}")
    public Result<Object> render(@PathVariable("busAccount") String busAccount, @PathVariable("source") String source, HttpServletResponse response) throws IOException {
        log.info("第三方绑定进入render：" + source);
        //pc端绑定
        AuthRequest authRequest = getAuthRequest(busAccount, source, "pc", false);
        //state代表 回调将携带这个参数，一般我们用来找出处理这次回调状态的随机字符串
        //一般存入到redis中
        String state = AuthStateUtils.createState();
        String authorizeUrl = authRequest.authorize(state);
        //将当前登录用户信息存入到redis中
        redisUtil.set(STATE_KEY + state, SysUtil.getLoginUser(), 0L);
        //busAccount存入到redis中
        redisUtil.set(ACCOUNT_KEY + state, busAccount, 0L);
        log.info("第三方绑定认证地址：" + authorizeUrl);
        Result<Object> result = new Result<>();
        JSONObject object = new JSONObject();
        // Swapping qcLogin for QcCodeBinding makes the redirect in the link match the one
        // getAuthRequest builds for type binding in loginThird.
        authorizeUrl = authorizeUrl.replace("qcLogin", "QcCodeBinding");
        object.put("url", authorizeUrl);
        return Result.ok(object);
    }

    /**
     * 第三方绑定回调
     *
     * @param
     * @return
     */
    @AutoLog(value = "第三方绑定-进入callback")
    @GetMapping("/{source}/callback")
    public Result<?> loginThird(@PathVariable("source") String source, AuthCallback callback) {
        log.info("第三方绑定进入callback：" + source + " params：" + JSONObject.toJSONString(callback));
        Result<JSONObject> result = new Result<>();
        try {
            //获取当前登录用户，和第三方用户id关联
            String busAccount = (String) redisUtil.get(ACCOUNT_KEY + callback.getState());
            log.info("ThirdSource:{},busAccount:{},callback", source, busAccount, callback);
            // The source is upper-cased before the config lookup, and type binding gives the
            // /user/QcCodeBinding redirect that render placed in the authorize link.
            AuthRequest authRequest = getAuthRequest(busAccount, source.toUpperCase(), "binding", false);
            AuthResponse response = authRequest.login(callback);
            log.info("code:{},msg:{}", response.getCode(), response.getMsg());
            // 2000 is JustAuth's success code; any other code returns a failed result carrying the
            // platform message instead of throwing.
            if (response.getCode() != 2000) {
                result.setSuccess(false);
                result.setMessage("第三方账号绑定异常,请联系管理员:" + response.getMsg());
                return result;
            }
            JSONObject data = JSONObject.parseObject(JSONObject.toJSONString(response.getData()));
            // 日志中不输出token
            JSONObject logData = (JSONObject) data.clone();
            logData.remove("token");
            log.info("第三方登录返回信息:{}", logData);
            //第三方系统获取用户信息便于绑定
            String username = data.getString("username");
            String avatar = data.getString("avatar");
            String uuid = data.getString("uuid");
            //如果是企业微信加一个特殊处理，放到rawUserInfo中
            if (CharSequenceUtil.isEmpty(username) && source.toUpperCase().contains("WECHAT_ENTERPRISE_DEVELOP")) {
                JSONObject rawUserInfo = data.getJSONObject("rawUserInfo");
                JSONObject userInfo = rawUserInfo.getJSONObject("user_info");
                log.info("WECHAT_ENTERPRISE_DEVELOP#userInfo:{}", userInfo.toJSONString());
                username = userInfo.getString("name");
                avatar = userInfo.getString("avatar");
                uuid = userInfo.getString("open_userid");
                String qysOpenid = userInfo.getString("userid");
                JSONObject corpInfo = rawUserInfo.getJSONObject("corp_info");
                String corpid = corpInfo.getString("corpid");
            }
            // The third type recorded on the binding is the config type of the upper-cased source,
            // the same mapping used to pick the credentials.
            ThirdLoginModel tlm = new ThirdLoginModel(JustAuthUtil.getAuthConfigType(source.toUpperCase()), uuid, username, avatar);
            // The binding user comes from the entry render saved for this state, not from the
            // current session. Without that entry no row is saved and the bare result object is
            // returned.
            LoginUserDTO loginUser = (LoginUserDTO) redisUtil.get(STATE_KEY + callback.getState());
            if(loginUser==null){
                return result;
            }
            saveThirdUser(tlm,loginUser.getId(),busAccount);
            return Result.ok(I18nUtil.translate( "i18n_title_operationSuccess", "操作成功!"));
        } catch (Exception e) {
            log.error("loginThird_callback_failed:",e);
            throw e;
        }
    }

    /**
     * 保存第三方账号绑定关系
     *
     * @param tlm
     * @return
     */
    private ThirdAccount saveThirdUser(ThirdLoginModel tlm,String id,String busAccount) {
        //保存用户
        ThirdAccount user = new ThirdAccount();
        // Each binding gets a fresh id and is marked not deleted with status 1. userId links it to
        // the local user and thirdUserUuid to the platform identity.
        user.setId(IdWorker.getIdStr());
        user.setDeleted(CommonConstant.DEL_FLAG_0);
        user.setUserId(id);
        user.setStatus(1);
        user.setThirdType(tlm.getSource());
        user.setAvatar(tlm.getAvatar());
        user.setRealname(tlm.getUsername());
        user.setThirdUserUuid(tlm.getUuid());
        user.setBusAccount(busAccount);
        //直接保存用户
        thirdAccountService.saveThirdUser(user);
        return user;
    }
}
