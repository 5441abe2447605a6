/*
 * Binds external OAuth identities to the user who is already logged in, and lists or removes those
 * bindings. The flow has two requests. render builds the provider's authorize URL and caches the
 * current LoginUser in Redis under the random state. The provider's callback then reads that state
 * back, fetches the external profile through JustAuth, and saves a ThirdAccount row tying the
 * profile's uuid to the cached user. All queries are scoped to both the user's els account and
 * user id.
 */
package com.selbelor.modules.system.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.model.ThirdLoginModel;
import com.selbelor.modules.system.rpc.service.InvokeBaseRpcService;
import com.selbelor.modules.system.service.ThirdAccountService;
import com.xkcoding.justauth.AuthRequestFactory;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import me.zhyd.oauth.model.AuthCallback;
import me.zhyd.oauth.model.AuthResponse;
import me.zhyd.oauth.request.AuthRequest;
import me.zhyd.oauth.utils.AuthStateUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/account/ThirdAccountBind")
@Api(tags ="第三方账号绑定")
public class ThirdAccountBindController {
    private static final Logger log = LoggerFactory.getLogger(ThirdAccountBindController.class);

    @Autowired
    private ThirdAccountService thirdAccountService;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private AuthRequestFactory factory;

    @Resource
    private InvokeBaseRpcService baseDubboService;

    /**
     * ThirdLoginController uses the same prefix, so state keys from the binding flow and the login
     * flow live in one Redis namespace.
     */
    private static final String STATE_KEY="sys:thirdLogin:state:";

    @GetMapping(value = "/getBindList")
    public Result<?> getBindList() throws IOException {
        LoginUser loginUser = SysUtil.getLoginUser();
        // Both conditions must match, so only rows saved with this user's id and this els account
        // are returned.
        List<ThirdAccount> accountList = thirdAccountService.list(new QueryWrapper<ThirdAccount>()
                .eq("els_account", loginUser.getElsAccount())
                .eq("user_id", loginUser.getId())
        );
        Result res = new Result();
        return Result.ok(accountList);
    }

    @AutoLog(value = "第三方账号绑定-解绑",operateType =  4)
    @RequestMapping(value = "/unBindOpt", method = RequestMethod.GET)
    public Result<?> unBindOpt(@RequestParam(name = "thirdType") String thirdType) {
        LoginUser loginUser = SysUtil.getLoginUser();
        // Removes every row for this user with the given thirdType. If no row matches, nothing is
        // deleted and the response still reports success.
        thirdAccountService.remove(new QueryWrapper<ThirdAccount>()
                .eq("els_account", loginUser.getElsAccount())
                .eq("user_id", loginUser.getId())
                .eq("third_type", thirdType)
        );
        return Result.ok("操作成功");
    }


    /**
     * @funciton 获取第三方认证地址（用于二维码绑定）
     * @param source
     * @param response
     * @throws IOException
     * @return
     */
    @AutoLog("第三方账号绑定-加载二维码")
    @GetMapping("/render/{source}")
    public Result<Object> render(@PathVariable("source") String source, HttpServletResponse response) throws IOException {
        log.info("第三方绑定进入render：" + source);
        AuthRequest authRequest = factory.get(source);
        // The state is a fresh random value. The provider returns it unchanged on the callback,
        // and it is the only link back to the user cached below.
        String state = AuthStateUtils.createState();
        String authorizeUrl = authRequest.authorize(state);
        // Caches the whole LoginUser with an expiry of 30 * 60 = 1800. The callback can only bind
        // while this entry still exists.
        redisUtil.set(STATE_KEY + state, SysUtil.getLoginUser(), 30 * 60);
        log.info("第三方绑定认证地址：" + authorizeUrl);
        Result res = new Result();
        JSONObject object = new JSONObject();
        // String.replace changes every occurrence of "qcLogin" in the URL. If the URL has none, it
        // is returned unchanged.
        authorizeUrl = authorizeUrl.replace("qcLogin", "QcCodeBinding");
        object.put("url", authorizeUrl);
        return Result.ok(object);
    }

    @AutoLog("第三方绑定-进入callback")
    @GetMapping("/{source}/callback")
    public Result<?> loginThird(@PathVariable("source") String source, AuthCallback callback) {
        log.info("第三方绑定进入callback："+source+" params："+ JSONObject.toJSONString(callback));
        Result<JSONObject> result = new Result<JSONObject>();
        try {
            AuthRequest authRequest = factory.get(source);
            AuthResponse response = authRequest.login(callback);
            log.info("第三方绑定返回：code=" + response.getCode() + " msg=" + response.getMsg());
            // Only response code 2000 is handled as success. Any other code returns a failure
            // carrying the provider's message.
            if(response.getCode() == 2000){
                // The provider data is serialised to JSON and parsed back, so its username, avatar
                // and uuid can be read as plain string keys.
                JSONObject data = JSONObject.parseObject(JSONObject.toJSONString(response.getData()));
                String username = data.getString("username");
                String avatar = data.getString("avatar");
                String uuid = data.getString("uuid");
                ThirdLoginModel tlm = new ThirdLoginModel(source, uuid, username, avatar);
                // If the state entry has expired or never existed, loginUser is null. Nothing is
                // saved, and the Result is returned as constructed, with no success flag or
                // message set here.
                LoginUser loginUser = (LoginUser) redisUtil.get(STATE_KEY + callback.getState());
                if(loginUser != null){
                    saveThirdUser(tlm, loginUser.getId(), loginUser.getElsAccount());
                    result.success("操作成功！");
                }
            }else{
                result.setSuccess(false);
                result.setMessage("第三方账号绑定异常,请联系管理员:"+response.getMsg());
            }
            return result;
        }catch (Exception e) {
            // Logs the failure with its stack trace and rethrows it unchanged, so the caller sees
            // the original exception.
            log.error("loginThird_callback_failed:", e);
            throw e;
        }
    }


    /**
     * Always inserts a new row with a fresh IdWorker id, marked not deleted and with status 1. It
     * does not look for an earlier binding of the same type, so binding twice adds a second row.
     */
    private ThirdAccount saveThirdUser(ThirdLoginModel tlm, String id, String elsAccount){
        ThirdAccount user = new ThirdAccount();
        user.setElsAccount(elsAccount);
        user.setId(IdWorker.getIdStr());
        user.setDeleted(CommonConstant.DEL_FLAG_0);
        user.setUserId(id);
        user.setStatus(1);
        user.setThirdType(tlm.getSource());
        user.setAvatar(tlm.getAvatar());
        user.setRealname(tlm.getUsername());
        user.setThirdUserUuid(tlm.getUuid());
        thirdAccountService.save(user);
        return user;
    }

}
