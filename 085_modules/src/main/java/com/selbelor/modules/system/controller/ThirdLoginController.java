/*
 * Signs users in through external OAuth providers, and issues tokens to API clients that
 * authenticate with a clientId and secret. render redirects the browser to the provider, caching
 * an optional routeUri under the state. The callback uses the provider's uuid to find a bound
 * ThirdAccount and loads its ElsSubAccount. userInfo then signs a JWT, stores it and its role flag
 * in Redis, sets the tenant and logs the Shiro subject in. An unbound identity is recorded without
 * a user, and only its uuid is returned. ssoToken checks the client's secret and then issues a
 * shorter-lived token for the requested sub account.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.model.SsoModel;
import com.selbelor.modules.system.model.ThirdLoginModel;
import com.selbelor.modules.system.rpc.service.InvokeBaseRpcService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ThirdAccountService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.shiro.authc.JwtToken;
import com.xkcoding.justauth.AuthRequestFactory;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import me.zhyd.oauth.model.AuthCallback;
import me.zhyd.oauth.model.AuthResponse;
import me.zhyd.oauth.request.AuthRequest;
import me.zhyd.oauth.utils.AuthStateUtils;

import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/account/thirdLogin")
@Api(tags ="第三方登录")
public class ThirdLoginController {
    private static final Logger log = LoggerFactory.getLogger(ThirdLoginController.class);

    @Autowired
    private ElsSubAccountService elsSubAccountService;
    @Autowired
    private ThirdAccountService thirdAccountService;
    @Autowired
    private UserRoleService userRoleService;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private AuthRequestFactory factory;

    @Resource
    private InvokeBaseRpcService baseDubboService;

    /**
     * This is the same prefix ThirdAccountBindController uses, so both flows share one Redis
     * namespace for state keys.
     */
    private static final String STATE_KEY="sys:thirdLogin:state:";

    /**
     * @funciton 跳转第三方认证地址
     * @param source
     * @param response
     * @throws IOException
     */
    @AutoLog("第三方登录-第三方登录进入render")
    @GetMapping("/render/{source}")
    public void render(@PathVariable("source") String source, @RequestParam(name = "routeUri",required = false) String routeUri, HttpServletResponse response) throws IOException {
        log.info("第三方登录进入render：" + source);
        AuthRequest authRequest = factory.get(source);
        String state = AuthStateUtils.createState();
        String authorizeUrl = authRequest.authorize(state);
        JSONObject object = new JSONObject();
        // State is cached only when routeUri is non-blank, and no expiry is passed. Without
        // routeUri nothing is stored, and the callback finds nothing under the state.
        if(StrUtil.isNotBlank(routeUri)){
            object.put("routeUri",routeUri);
            redisUtil.set(STATE_KEY + state, object);
        }
        log.info("第三方登录认证地址：" + authorizeUrl);
        // Sends the browser straight to the provider, so this endpoint returns no body.
        response.sendRedirect(authorizeUrl);
    }

    @AutoLog("第三方登录-第三方登录进入callback")
    @GetMapping("/{source}/callback")
    public Result<?> loginThird(@PathVariable("source") String source, AuthCallback callback) {
        log.info("第三方登录进入callback："+source+" params："+ JSONObject.toJSONString(callback));
        AuthRequest authRequest = factory.get(source);
        AuthResponse response = authRequest.login(callback);
        log.info("第三方登录返回：code=" + response.getCode() + " msg=" + response.getMsg());
        Result<JSONObject> result = new Result<JSONObject>();
        // Code 2000 is the only success path. Any other code returns a failure carrying the
        // provider's message.
        if(response.getCode() == 2000){
            JSONObject data = JSONObject.parseObject(JSONObject.toJSONString(response.getData()));

            String username = data.getString("username");
            String avatar = data.getString("avatar");
            String uuid = data.getString("uuid");
            ThirdLoginModel tlm = new ThirdLoginModel(source, uuid, username, avatar);
            LambdaQueryWrapper<ThirdAccount> query = new LambdaQueryWrapper<ThirdAccount>();
            // Matches on the uuid alone, without checking thirdType. Rows with a blank userId are
            // then dropped, so only identities already bound to a user count.
            query.eq(ThirdAccount::getThirdUserUuid, uuid);
            List<ThirdAccount> thridList = thirdAccountService.list(query)
                    .stream()
                    .filter(thirdAccount -> StrUtil.isNotBlank(thirdAccount.getUserId()))
                    .collect(Collectors.toList());
            ThirdAccount user = null;
            // With no bound row, a new unbound row is inserted. This happens on every such
            // callback, even if an unbound row for the uuid already exists. Only thirdUserUuid is
            // returned, and no token is issued.
            if(thridList.isEmpty()){
                user = saveThirdUser(tlm);
                JSONObject obj = new JSONObject();
                obj.put("thirdUserUuid",user.getThirdUserUuid());
                result.setResult(obj);
                result.success("操作成功但没有绑定账号！");
                return result;
            }else{
                // If several bound rows share the uuid, the first one in list order decides which
                // sub account is logged in.
                user = thridList.get(0);
                String userId = user.getUserId();
                ElsSubAccount account = elsSubAccountService.getById(userId);
                // busObj is null when render had no routeUri. In that case the response simply has
                // no busObj key.
                JSONObject busObj = (JSONObject) redisUtil.get(STATE_KEY + callback.getState());
                return userInfo(account, result, busObj);
            }
        }else{
            result.setSuccess(false);
            result.setMessage("第三方登录异常,请联系管理员:"+response.getMsg());
            return result;
        }
    }

    /**
     * 生成token并登录，返回用户信息
     *
     * @param sysUser,result,busObj
     * @return
     */
    private Result<JSONObject> userInfo(ElsSubAccount sysUser, Result<JSONObject> result, JSONObject busObj) {
        // The JWT subject is elsAccount + "_" + subAccount and is signed with the stored password.
        // For example, "E1" and "u2" give the subject "E1_u2".
        String syspassword = sysUser.getPassword();
        String elsAccount = sysUser.getElsAccount();
        String subAccount = sysUser.getSubAccount();

        // 生成token
        String token = JwtUtil.sign(elsAccount+"_"+subAccount, syspassword);
        // The token is its own value under sys:token:<token>, with an expiry of 1 * 60 * 60 =
        // 3600. The ssoToken path uses 1800 instead.
        redisUtil.set("sys:token:" + token, token);
        redisUtil.expire("sys:token:" + token, 1 * 60 * 60);
        // The tenant is set to the els account before the role and company-set lookups, so the
        // queries that follow run under this tenant.
        TenantContext.setTenant(elsAccount);
        String adminFlag = userRoleService.getAdminFlag(elsAccount, subAccount);
        // The admin flag is stored under a key derived from the same token, so it can be read back
        // together with the token.
        redisUtil.set("sys:token:role:" + token, adminFlag);
        List<ElsCompanySetDTO> list = baseDubboService.getCompanySetList(elsAccount);
        JSONObject obj =  new JSONObject();
        obj.put("token", token);
        obj.put("userInfo", toUserInfo(sysUser));
        obj.put("companySet", getObjBySet(list));
        if(busObj!=null){
            obj.put("busObj",busObj);
        }
        result.setResult(obj);
        result.success("登录成功");
        JwtToken jwtToken = new JwtToken(token);
        // The Shiro subject is logged in only after the result has been filled. If this login
        // throws, the method exits without returning the result.
        SecurityUtils.getSubject().login(jwtToken);

        return result;

    }

    private JSONObject toUserInfo(ElsSubAccount sysUser){
        // The entity is converted to a JSON map, and the password and salt keys are removed, so
        // neither is sent in userInfo.
        JSONObject userInfo = (JSONObject) JSONObject.toJSON(sysUser);
        userInfo.remove("password");
        userInfo.remove("salt");
        return userInfo;
    }

    private JSONObject getObjBySet(List<ElsCompanySetDTO> list){
        JSONObject result = new JSONObject();
        // Each item code becomes a key holding its default value. If an item code appears twice,
        // the later value overwrites the earlier one.
        for(ElsCompanySetDTO set :list){
            result.put(set.getItemCode(), set.getDefaultValue());
        }
        return result;
    }

    @AutoLog(busModule = "第三方登录",value = "获取ssoToken")
    @ApiOperation(value = "获取ssoToken", notes = "获取ssoToken")
    @PostMapping("/ssoToken")
    public Result<?> ssoToken(@RequestBody SsoModel ssoModel){
        String clientId = ssoModel.getClientId();
        if(StrUtil.isBlank(clientId)){
            throw new ELSBootException(I18nUtil.translate("","clientId 不能为空！"));
        }
        // The clientId must split into more than one part and contain "App_". For example,
        // "E1_App_x" splits into ["E1","App","x"] and passes, while "E1App" fails both checks.
        String[] clientArray = clientId.split("_");
        if(clientArray.length==1 || !clientId.contains("App_")){
            throw new ELSBootException(I18nUtil.translate("","clientId 格式不正确！，正确格式：xxx_App_xxx"));
        }
        String secret = ssoModel.getSecret();
        if(StrUtil.isBlank(secret)){
            throw new ELSBootException(I18nUtil.translate("","secret 不能为空！"));
        }
        String subAccount = ssoModel.getSubAccount();
        if(StrUtil.isBlank(subAccount)){
            throw new ELSBootException(I18nUtil.translate("","subAccount 不能为空！"));
        }
        // The part before the first underscore is taken as the els account. For "E1_App_x" that is
        // "E1".
        String elsAccount = clientArray[0];

        ElsSubAccount account = elsSubAccountService.getUserByAccount(clientId);
        if(account == null){
            throw new ELSBootException(I18nUtil.translate("","clientId 不存在！"));
        }
        // The supplied secret is hashed with the clientId and the account's salt, then compared to
        // the stored password. Only an exact match continues.
        String userpassword = PasswordUtil.encrypt(clientId, secret, account.getSalt());
        String syspassword = account.getPassword();
        //密码验证
        if(!syspassword.equals(userpassword)){
            throw new ELSBootException(I18nUtil.translate("","clientId 认证失败！"));
        }
        // The sub account is looked up inside the els account taken from the clientId, so the
        // token is issued for that sub account, not for the client itself.
        ElsSubAccount elsSubAccount = elsSubAccountService.getByAccount(elsAccount, subAccount);
        if(elsSubAccount == null){
            throw new ELSBootException(I18nUtil.translate("","subAccount 不存在！"));
        }
        // 生成token
        JSONObject result = new JSONObject();
        result.put("token", saveToken(elsSubAccount));
        return Result.ok(result);
    }

    /**
     * Records an external identity with no userId or els account. The callback's filter ignores
     * such rows until a user id is set on them.
     */
    private ThirdAccount saveThirdUser(ThirdLoginModel tlm){
        ThirdAccount user = new ThirdAccount();
        user.setId(IdWorker.getIdStr());
        user.setDeleted(CommonConstant.DEL_FLAG_0);
        user.setStatus(1);
        user.setThirdType(tlm.getSource());
        user.setAvatar(tlm.getAvatar());
        user.setRealname(tlm.getUsername());
        user.setThirdUserUuid(tlm.getUuid());
        thirdAccountService.save(user);
        return user;
    }

    private String saveToken(ElsSubAccount account){
        // 生成token
        String token = JwtUtil.sign(account.getElsAccount()+"_"+account.getSubAccount(), account.getPassword());
        redisUtil.set("sys:token:" + token, token);
        // 设置超时时间
        redisUtil.expire("sys:token:" + token, 30 * 60);
        return token;
    }

}
