/*
 * Handles third-party OAuth login and a client-credential token exchange. render sends the browser
 * to the provider's authorize URL and, when a routeUri is given, stores it in Redis under the
 * generated state. The provider's callback looks for a bound ThirdAccount by uuid and source: with
 * none it records an unbound one, and with one it logs the linked sub-account in. Login signs a
 * JWT, caches it in Redis with a role flag, gathers company settings and business rules over RPC
 * and performs a Shiro login. ssoToken checks a client id and secret, then issues a token for
 * another sub-account of the same els account.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsBusinessRuleDTO;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.model.SsoModel;
import com.selbelor.modules.system.model.ThirdLoginModel;
import com.selbelor.modules.system.rpc.service.InvokeBaseRpcService;
import com.selbelor.modules.system.rpc.service.InvokeSmsRpcService;
import com.selbelor.modules.system.service.ElsPasswordSecurityService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ElsTenantService;
import com.selbelor.modules.system.service.ThirdAccountService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.system.vo.ElsSubAccountVO;
import com.selbelor.shiro.authc.JwtToken;
import com.xkcoding.justauth.AuthRequestFactory;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import me.zhyd.oauth.model.AuthCallback;
import me.zhyd.oauth.model.AuthResponse;
import me.zhyd.oauth.request.AuthRequest;
import me.zhyd.oauth.utils.AuthStateUtils;

import org.apache.commons.collections.CollectionUtils;
import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/old-account/thirdLogin")
@Api(tags = "第三方登录")
@Deprecated
public class ThirdLoginOldController {

    private static final Logger log = LoggerFactory.getLogger(ThirdLoginOldController.class);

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

    /**
     * Used by userInfo; baseDubboService below has the same type and is used only by userInfo1.
     */
    @Resource
    private InvokeBaseRpcService baseRpcService;

    @Resource
    private InvokeBaseRpcService baseDubboService;

    @Autowired
    private ElsTenantService elsTenantService;

    @Resource
    private InvokeSmsRpcService invokeSmsRpcService;

    @Autowired
    private ElsPasswordSecurityService pwSecurityService;

    /**
     * Prefix of the Redis key holding the routeUri object for one OAuth state; render writes it
     * and loginThird reads it back with the state the provider returns.
     */
    private static final String STATE_KEY = "sys:thirdLogin:state:";

    /**
     * 第三方用户登录
     *
     * @throws IOException
     */
    @AutoLog(value = "第三方登录-第三方登录进入render")
    @GetMapping(value = "/render/{source}")
    public void render(@PathVariable("source") String source,@RequestParam(name = "routeUri", required = false) String routeUri,HttpServletResponse response) throws IOException {
        log.info("第三方登录进入render："+source);
        // The provider is chosen by the path segment, so render and callback must be called with
        // the same source value.
        AuthRequest authRequest = factory.get(source);
        // The state goes out with the authorize URL and comes back in the callback, where it is
        // the only link to the stored routeUri.
        String state = AuthStateUtils.createState();
        String authorizeUrl = authRequest.authorize(state);
        JSONObject object = new JSONObject();
        // Nothing is stored without a routeUri, so the callback's lookup then yields null and no
        // busObj is returned.
        if (StrUtil.isNotBlank(routeUri)) {
            object.put("routeUri", routeUri);
            redisUtil.set(STATE_KEY + state, object);
        }
        log.info("第三方登录认证地址："+authorizeUrl);
        // The endpoint writes no body; the client is sent straight to the provider.
        response.sendRedirect(authorizeUrl);
    }

    /**
     * 第三方登录成功后回调地址
     */
    @AutoLog(value = "第三方登录-第三方登录进入callback")
    @GetMapping(value = "/{source}/callback")
    public Result<?> loginThird(@PathVariable("source") String source, AuthCallback callback) {
        log.info("第三方登录进入callback："+source+" params："+ JSONObject.toJSONString(callback));
        AuthRequest authRequest = factory.get(source);
        // login exchanges the callback's code for the provider's user data; 2000 is JustAuth's
        // success status code.
        AuthResponse response = authRequest.login(callback);
        log.info("第三方登录结果 code:{} msg:{}", response.getCode(), response.getMsg());
        Result<JSONObject> result = new Result<>();
        if (response.getCode() == 2000) {
            // The user data is round-tripped through JSON so its fields can be read by name.
            JSONObject data = JSONObject.parseObject(JSONObject.toJSONString(response.getData()));
            String username = data.getString("username");
            String avatar = data.getString("avatar");
            String uuid = data.getString("uuid");
            ThirdLoginModel tlm = new ThirdLoginModel(source, uuid, username, avatar);
            // 判断第三方登录用户信息是否已存在
            LambdaQueryWrapper<ThirdAccount> query = new LambdaQueryWrapper<ThirdAccount>();
            query.eq(ThirdAccount::getThirdUserUuid, uuid);
            query.eq(ThirdAccount::getThirdType, source);
            // Only rows with a non-blank userId count as bound, so a uuid that called back before
            // but was never linked still reaches the save branch below.
            List<ThirdAccount> thridList = thirdAccountService.list(query).stream().filter(thirdAccount -> StrUtil.isNotBlank(thirdAccount.getUserId())).collect(Collectors.toList());
            // 如果为空，则保存用户信息，并提示:第一次没有账号 不能登录
            ThirdAccount user = null;
            if (thridList.isEmpty()) {
                log.info(":::Third callback first thirdUserUuid:{}" , tlm.getUuid());
                // The response is a success without a token; it carries only thirdUserUuid, which
                // the client needs for later binding.
                user = saveThirdUser(tlm);
                JSONObject obj = new JSONObject();
                obj.put("thirdUserUuid", user.getThirdUserUuid());
                result.setResult(obj);
                result.success("操作成功但没有绑定账号！");
            } else {
                // 如果已存在，则直接登录
                user = thridList.get(0);
                String userId = user.getUserId();
                ElsSubAccount account = elsSubAccountService.getById(userId);
                // Null when render was called without a routeUri.
                JSONObject busObj = (JSONObject) redisUtil.get(STATE_KEY + callback.getState());
                try {
                    // The tenant is set to the account's els account so tenant-scoped queries in
                    // userInfo run for that tenant; the finally block clears it so the thread
                    // keeps no tenant afterwards.
                    TenantContext.setTenant(account.getElsAccount());
                    userInfo(account, result, busObj);
                } finally {
                    TenantContext.clear();
                }
            }
        } else {
            result.setSuccess(false);
            result.setMessage("第三方登录异常,请联系管理员:" + response.getMsg());
        }
        return result;
    }

    /**
     * 登录成功
     */
    private Result<JSONObject> userInfo(ElsSubAccount sysUser, Result<JSONObject> result, JSONObject busObj) {
        // The token subject joins els account and sub-account with an underscore, for example
        // "100000_admin", and the stored password value is the second argument to JwtUtil.sign.
        String syspassword = sysUser.getPassword();
        String elsAccount = sysUser.getElsAccount();
        String subAccount = sysUser.getSubAccount();
        // 生成token
        String token = JwtUtil.sign(elsAccount + "_" + subAccount, syspassword);
        // 设置token缓存有效时间
        redisUtil.set("sys:token:" + token, token);
        // 默认1个小时token失效
        redisUtil.expire("sys:token:" + token, 3600L);

        // 按账号缓存当前token
        redisUtil.set("sys:token:" + elsAccount + "_" + subAccount, token);
        // 默认1个小时token失效
        redisUtil.expire("sys:token:" + elsAccount + "_" + subAccount, 3600L);
        // The admin flag is cached under the token itself, next to the token keys written above.
        String adminFlag = userRoleService.getAdminFlag(elsAccount, subAccount);
        redisUtil.set("sys:token:role:" + token, adminFlag);

        // ====================== 获取用户租户信息、企业Logo信息 ======================
        List<ElsCompanySetDTO> list = baseRpcService.getCompanySetList(elsAccount);
        // May be null; the two entries below then carry empty strings.
        ElsTenant byElsAccount = elsTenantService.findByElsAccount(elsAccount);
        // 企业简称
        ElsCompanySetDTO elsCompanySetDTO1 = new ElsCompanySetDTO();
        elsCompanySetDTO1.setItemCode("companyShortName");
        elsCompanySetDTO1.setDefaultValue(byElsAccount != null ? byElsAccount.getCompanyShortName() : "");
        // Appending these entries guarantees companyShortName and companyLogo keys in companySet
        // whatever the RPC list holds.
        list.add(elsCompanySetDTO1);
        // 公司Logo
        ElsCompanySetDTO elsCompanySetDTO2 = new ElsCompanySetDTO();
        elsCompanySetDTO2.setItemCode("companyLogo");
        elsCompanySetDTO2.setDefaultValue(byElsAccount != null ? byElsAccount.getCompanyLogo() : "");
        list.add(elsCompanySetDTO2);

        // Entries are applied in list order, so the appended tenant values replace any RPC item
        // with the same code.
        JSONObject companySetObj = getObjBySet(list);
        // ==========================================================

        // 获取用户角色列表
        ElsSubAccountVO elsSubAccountVO = new ElsSubAccountVO();
        // Copies properties with matching names from the entity; the fields set below are then
        // added or overwritten.
        BeanUtils.copyProperties(sysUser, elsSubAccountVO);
        List<UserRole> userRole = userRoleService.list(new QueryWrapper<UserRole>().lambda().eq(UserRole::getUserId, sysUser.getId()));
        StringBuilder roleIds = new StringBuilder();
        // Role ids are joined with commas, for example roles 3 and 7 give "3,7"; with no roles the
        // value is an empty string.
        if (CollectionUtils.isNotEmpty(userRole)) {
            for (UserRole sysUserRole : userRole) {
                if (roleIds.length() == 0) {
                    roleIds.append(sysUserRole.getRoleId());
                } else {
                    roleIds.append(",").append(sysUserRole.getRoleId());
                }
            }
        }
        elsSubAccountVO.setSelectedroles(roleIds.toString());
        // StaticConfig is fetched from the Spring context; service.address becomes the client's
        // service URL.
        StaticConfig staticConfig = SpringContextUtils.getBean(StaticConfig.class);
        Map<String, String> config = staticConfig.getConfig();
        elsSubAccountVO.setSerivceUrl(config.get("service.address"));
        Map<String, String> map = elsSubAccountService.getLogoSetByElsAccount(elsAccount);
        // Alias, name and logo stay unset when no logo setting exists for the els account.
        if (map != null) {
            elsSubAccountVO.setAliasName(map.get("alias"));
            elsSubAccountVO.setEnterpriseName(map.get("name"));
            // 是否展示企业Logo 1是0否
            elsSubAccountVO.setEnterpriseLogo(companySetObj.getString("enterpriseLogo") != null && "1".equals(companySetObj.getString("enterpriseLogo")) && map.get("enterprise_logo") != null ? map.get("enterprise_logo") : "");
        }
        // 业务类型规则
        List<ElsBusinessRuleDTO> businessRulets = baseRpcService.getBusinessRuletList(elsAccount);
        JSONArray businessRuleList = getBusinessRuleList(businessRulets);
        // Business rules travel nested inside companySet rather than as a top-level field.
        companySetObj.put("businessRuleList", businessRuleList);
        JSONObject obj = new JSONObject();
        obj.put("token", token);
        obj.put("userInfo", elsSubAccountVO);
        obj.put("companySet", companySetObj);
        if (busObj != null) {
            // The routeUri object saved by render is echoed back so the client can route after
            // login.
            obj.put("busObj", busObj);
        }
        result.setResult(obj);
        result.success("登录成功");
        JwtToken jwtToken = new JwtToken(token);
        // Logs the current Shiro subject in with the new token, binding it to this request.
        SecurityUtils.getSubject().login(jwtToken);
        return result;
    }

    /**
     * 将业务规则转换为前端按钮控制列表
     */
    private JSONArray getBusinessRuleList(List<ElsBusinessRuleDTO> list) {
        JSONArray jsonArray = new JSONArray();
        JSONObject object = null;
        String type = null;
        String action = null;
        String defaultValue = null;
        // Each rule gets a fresh object, but only matching rules are added to the array.
        for (ElsBusinessRuleDTO ruleDTO : list) {
            object = new JSONObject();
            type = ruleDTO.getItemType();
            defaultValue = ruleDTO.getDefaultValue();
            // 只支持隐藏按钮
            if ("switch".equals(type) && "0".equals(defaultValue)) {
                // Example: businessType "order" and itemCode "submit" give "order:hideBtn:submit";
                // only switch items whose default is "0" produce an entry.
                action = ruleDTO.getBusinessType() + ":" + "hideBtn" + ":" + ruleDTO.getItemCode();
                object.put("action", action);
                object.put("status", defaultValue);
                object.put("type", type);
                object.put("describe", ruleDTO.getItemName());
                jsonArray.add(object);
            }
        }
        // Either branch yields an empty array when no rule matched.
        return jsonArray.isEmpty() ? new JSONArray() : jsonArray;
    }

    /**
     * 登录成功
     */
    private Result<JSONObject> userInfo1(ElsSubAccount sysUser, Result<JSONObject> result, JSONObject busObj) {
        // Compared with userInfo, this caches only the token key, returns the raw entity and the
        // unmodified company set, and adds no business rules.
        String syspassword = sysUser.getPassword();
        String elsAccount = sysUser.getElsAccount();
        String subAccount = sysUser.getSubAccount();
        // 生成token
        String token = JwtUtil.sign(elsAccount + "_" + subAccount, syspassword);
        // 设置token缓存有效时间
        redisUtil.set("sys:token:" + token, token);
        // 默认1个小时token失效
        redisUtil.expire("sys:token:" + token, 3600L);
        // The tenant is set here and is not cleared within this method.
        TenantContext.setTenant(elsAccount);
        String adminFlag = userRoleService.getAdminFlag(elsAccount, subAccount);
        redisUtil.set("sys:token:role:" + token, adminFlag);

        // Uses the baseDubboService reference rather than baseRpcService.
        List<ElsCompanySetDTO> list = baseDubboService.getCompanySetList(elsAccount);
        JSONObject obj = new JSONObject();
        obj.put("token", token);
        obj.put("userInfo", sysUser);
        obj.put("companySet", getObjBySet(list));
        if (busObj != null) {
            obj.put("busObj", busObj);
        }
        result.setResult(obj);
        result.success("登录成功");
        JwtToken jwtToken = new JwtToken(token);
        SecurityUtils.getSubject().login(jwtToken);
        return result;
    }

    /**
     * Maps each itemCode to its defaultValue; for a repeated code the last entry wins, and an
     * empty list gives an empty object.
     */
    private JSONObject getObjBySet(List<ElsCompanySetDTO> list) {
        JSONObject result = new JSONObject();
        for (ElsCompanySetDTO set : list) {
            result.put(set.getItemCode(), set.getDefaultValue());
        }
        return result;
    }

    /**
     * 获取单点登录Token
     */
    @AutoLog(busModule = "第三方登录",value = "获取ssoToken")
    @ApiOperation(value = "获取ssoToken", notes = "获取ssoToken")
    @PostMapping(value = "/ssoToken")
    public Result<?> ssoToken(@RequestBody SsoModel ssoModel) {
        String clientId = ssoModel.getClientId();
        if (StrUtil.isBlank(clientId)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_value_not_empty", "${0}不能为空"), new String[] {"clientId"});
        }
        // Expected shape is elsAccount_App_xxx; for example "100000_App_erp" splits into three
        // parts and yields els account "100000".
        String[] clientArray = clientId.split("_");
        // Rejects ids without an underscore and ids lacking the "App_" marker.
        if (clientArray.length == 1 || !clientId.contains("App_")) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWWWWWWWmKxiRWWiRmKWWWWWWWWWWWW_939fab2d", "clientId 格式不正确！，正确格式：xxx_App_xxx"));
        }
        String secret = ssoModel.getSecret();
        if (StrUtil.isBlank(secret)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWWWWWWWmKxiRWWiRmKWWWWWWWWWWWW_939fab2d", "clientId 格式不正确！，正确格式：xxx_App_xxx"));
        }
        String subAccount = ssoModel.getSubAccount();
        if (StrUtil.isBlank(subAccount)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_value_not_empty", "${0}不能为空", new String[] {"subAccount "}));
        }
        String elsAccount = clientArray[0];
        // The client id itself is looked up as an account, whose password check authenticates the
        // caller.
        ElsSubAccount account = elsSubAccountService.getUserByAccount(clientId);
        if (account == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_title_ClientIdDoesNotExist", "Client Id不存在"));
        }
        //密码加密
        String userpassword = PasswordUtil.encrypt(clientId, secret, account.getSalt());
        String syspassword = account.getPassword();
        // 密码验证
        if (!syspassword.equals(userpassword)) {
            throw new ELSBootException("clientId " + I18nUtil.translate("i18n_alert_WWWWWWWWWLiKmW_75264f56", "认证失败！"));
        }
        // The target sub-account must belong to the els account taken from the client id prefix,
        // so a client can only get tokens within its own els account.
        ElsSubAccount elsSubAccount = elsSubAccountService.getByAccount(elsAccount, subAccount);
        if (elsSubAccount == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_JeyxMKW_ff3f2765", "子账号不存在！"));
        }
        JSONObject result = new JSONObject();
        // The token comes from saveToken, so it lasts 1800 seconds and gets no role flag or
        // per-account key.
        result.put("token", saveToken(elsSubAccount));
        return Result.ok(result);
    }

    /**
     * The new row has no userId, so the bound-account filter in loginThird skips it until it is
     * linked to a sub-account.
     */
    private ThirdAccount saveThirdUser(ThirdLoginModel tlm) {
        ThirdAccount user = new ThirdAccount();
        // The id comes from IdWorker rather than the database; the row starts not deleted and with
        // status 1.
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

    private String saveToken(ElsSubAccount account) {
        // Signed the same way as in userInfo, elsAccount_subAccount with the account's password
        // value.
        String token = JwtUtil.sign(account.getElsAccount() + "_" + account.getSubAccount(), account.getPassword());
        redisUtil.set("sys:token:" + token, token);
        // 默认30分钟
        redisUtil.expire("sys:token:" + token, 1800L);
        return token;
    }
}
