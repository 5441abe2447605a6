/*
 * Logs in a tourist by phone number and SMS captcha, and creates the sub-account and trial record
 * on first use. checkUser consumes the captcha from Redis, then finds or creates the sub-account
 * under the configured tourist company account and a Tourist row with a seven-day trial, and
 * rejects logins after the trial ends. userInfo then signs a JWT, caches it in Redis, logs the
 * Shiro subject in, and builds the response with user info and company settings. On the first
 * login it also copies roles from a configured default account. setLogo and buildCompanySet append
 * branding entries to the company settings list before getObjBySet flattens that list into JSON.
 */
package com.selbelor.modules.tourist.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.util.JwtUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.TouristProperties;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ElsTenant;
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
import com.selbelor.modules.tourist.entity.Tourist;
import com.selbelor.modules.tourist.mapper.TouristMapper;
import com.selbelor.modules.tourist.service.TouristService;
import com.selbelor.shiro.authc.JwtToken;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TouristServiceImpl extends BaseServiceImpl<TouristMapper, Tourist> implements TouristService {

    private static final Logger log = LoggerFactory.getLogger(TouristServiceImpl.class);

    @Autowired
    private ElsSubAccountService elsSubAccountService;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private ElsTenantService elsTenantService;
    @Autowired
    private UserRoleService userRoleService;
    @Autowired
    private ThirdAccountService thirdAccountService;
    @Resource
    private InvokeBaseRpcService baseRpcService;
    @Resource
    private InvokeSmsRpcService invokeSmsRpcService;
    @Autowired
    private ElsPasswordSecurityService pwSecurityService;

    @Autowired
    private TouristProperties touristProperties;

    /**
     * Read from the jar manifest's Implementation-Version. It can be null when the manifest has no
     * such entry, and it is returned to the client as srmVersion.
     */
    private String version = this.getClass().getPackage().getImplementationVersion();


    /**
     * The captcha is stored in Redis under the phone number itself. The key is deleted before the
     * comparison, so each stored code can be checked only once, and a wrong guess also consumes
     * it. Failures throw IllegalArgumentException from Hutool's Assert with a translated message.
     */
    private void checkUserIsEffective(LoginModel loginModel) {
        String subAccount = loginModel.getSubAccount();
        Object obj = redisUtil.get(subAccount);
        redisUtil.del(subAccount);
        Assert.isTrue(ObjectUtil.isNotEmpty(obj), I18nUtil.translate("i18n_alert_OioIKXWVVVSMW_feeecd17", "验证码已失效，请重新获取！"));
        // obj is known to be non-null here because of the assert above. The comparison is an
        // exact, case-sensitive string match.
        Assert.isTrue(obj.toString().equals(loginModel.getCaptcha()), I18nUtil.translate("i18n_alert_OioNSWVVVSMW_4d0356d2", "验证码错误，请重新获取！"));
    }

    /**
     * Passing false to getOne stops MyBatis-Plus from throwing when several rows match. A missing
     * row yields an empty Tourist whose blank id tells checkUser to create one.
     */
    private Tourist getBySubAccount(String subAccount) {
        LambdaQueryWrapper<Tourist> queryWrapper = Wrappers.<Tourist>lambdaQuery()
                .eq(Tourist::getElsAccount, touristProperties.getElsAccount())
                .eq(Tourist::getSubAccount, subAccount);
        return Optional.ofNullable(getOne(queryWrapper, false)).orElse(new Tourist());
    }



    @SrmTransaction(rollbackFor = Exception.class)
    @Override
    public Result<?> checkUser(LoginModel loginModel) {
        Assert.isTrue(StrUtil.isNotBlank(loginModel.getSubAccount()), "请输入手机号!");
        Assert.isTrue(StrUtil.isNotBlank(loginModel.getCaptcha()), "请输入验证码!");
        checkUserIsEffective(loginModel);
        String touristElsAccount = touristProperties.getElsAccount();
        Tourist tourist = getBySubAccount(loginModel.getSubAccount());
        // The login name joins the company account and the phone with an underscore. For example,
        // "A" and "123" give "A_123", the same form userInfo signs into the token.
        String account = touristElsAccount + "_" + loginModel.getSubAccount();
        ElsSubAccount user = elsSubAccountService.getUserByAccount(account);
        // On the first login, an enabled sub-account is created with the password and salt from
        // TouristProperties and the real name "游客" plus the phone number.
        if (ObjectUtil.isEmpty(user)) {
            user = new ElsSubAccount();
            user.setSubAccount(loginModel.getSubAccount());
            user.setElsAccount(touristElsAccount);
            user.setPassword(touristProperties.getPsd());
            user.setSalt(touristProperties.getSalt());
            user.setStatus(CommonConstant.STATUS_YES);
            user.setSourceSystem("SRM");
            user.setRealname("游客" + loginModel.getSubAccount());
            elsSubAccountService.save(user);
        }
        // A blank id means no trial exists yet, so one is saved that expires seven days from now;
        // a login at day 1 10:00 gets day 8 10:00. An existing trial allows login only while its
        // expiry is strictly in the future.
        if (StrUtil.isBlank(tourist.getId())) {
            tourist.setUserId(user.getId());
            tourist.setExpireTime(DateUtil.offsetDay(new Date(), 7));
            tourist.setAddAccount("1");
            tourist.setSubAccount(user.getSubAccount());
            tourist.setElsAccount(user.getElsAccount());
            save(tourist);
        } else {
            Assert.isTrue(tourist.getExpireTime().getTime() > System.currentTimeMillis(), "试用天数已用完，无法登录，如需开通会员请联系客服。");
        }
        Result<JSONObject> result = new Result<>();
        // The tenant is set to the user's company account before the token, role and settings work
        // in userInfo runs.
        TenantContext.setTenant(user.getElsAccount());
        pwSecurityService.setRepeatLoginToken(user.getElsAccount(), user.getSubAccount());
        userInfo(user, result, tourist);
        // The audit message carries the account pair and the time, formatted by Hutool as
        // yyyy-MM-dd HH:mm:ss.
        MqUtil.sendLogMsg(user.getElsAccount(),
                "账号: " + user.getElsAccount() + "_" + user.getSubAccount() +
                        ",登录成功！时间：" + DateUtil.formatDateTime(new Date()), 1, null);
        // SysUtil.getLoginUser is read only after userInfo has logged the Shiro subject in, so it
        // refers to the tourist who has just logged in.
        redisUtil.del("shiro:cache:com.selbelor.modules.shiro.authc.ShiroRealm.authorizationCache:" + SysUtil.getLoginUser().getId());
        return result;
    }

    /**
     * Fills result, mutates tourist when roles are first granted, and logs the current Shiro
     * subject in. It is called only after the user and tourist rows exist and carry ids.
     */
    private Result<JSONObject> userInfo(ElsSubAccount sysUser, Result<JSONObject> result, Tourist tourist) {
        String syspassword = sysUser.getPassword();
        String elsAccount = sysUser.getElsAccount();
        String subAccount = sysUser.getSubAccount();
        // 生成token
        String token = JwtUtil.sign(elsAccount + "_" + subAccount, syspassword);
        // Each token is cached under two keys, the token itself and the account name, for 3600
        // seconds each. The admin flag is kept under its own key for 172800 seconds, which is 48
        // hours.
        redisUtil.set("sys:token:" + token, token);
        redisUtil.expire("sys:token:" + token, 3600L);
        redisUtil.set("sys:token:" + elsAccount + "_" + subAccount, token);
        redisUtil.expire("sys:token:" + elsAccount + "_" + subAccount, 3600L);
        String adminFlag = userRoleService.getAdminFlag(elsAccount, subAccount);
        redisUtil.set("sys:token:role:" + token, adminFlag, 172800L);
        // 获取公司set
        List<ElsCompanySetDTO> list = baseRpcService.getCompanySetList(elsAccount);
        setLogo(list, elsAccount);
        // getObjBySet keeps the last value for a repeated item code, so the branding entries
        // appended by setLogo override RPC entries with the same code.
        JSONObject companySetObj = getObjBySet(list);
        // 设置属性
        ElsSubAccountVO elsSubAccountVO = new ElsSubAccountVO();
        // Password and salt are copied and then nulled, so the response carries neither.
        BeanUtils.copyProperties(sysUser, elsSubAccountVO);
        Map<String, String> config = ((StaticConfig)SpringContextUtils.getBean(StaticConfig.class)).getConfig();
        elsSubAccountVO.setSerivceUrl(config.get("service.address"));
        elsSubAccountVO.setPassword(null);
        elsSubAccountVO.setSalt(null);
        JSONObject obj = new JSONObject();
        obj.put("token", token);
        obj.put("userInfo", elsSubAccountVO);
        obj.put("companySet", companySetObj);
        obj.put("srmVersion", version);
        result.setResult(obj);
        result.success("登录成功");
        final JwtToken jwtToken = new JwtToken(token);
        // The subject logs in with the fresh token before any roles are copied.
        SecurityUtils.getSubject().login(jwtToken);
        // When roles have not yet been granted, every role row of the configured default account
        // is reused with a new id and the tourist's user id, so it is saved as a new row. Setting
        // addRole to "1" ensures this happens only once per tourist.
        if (!"1".equals(tourist.getAddRole())) {
            ElsSubAccount defaultAccount = elsSubAccountService.getUserByAccount(touristProperties.getElsAccount() + "_" + touristProperties.getDefaultRoleAccount());
            List<UserRole> userRoles = userRoleService.list(Wrappers.<UserRole>lambdaQuery()
                    .eq(UserRole::getUserId, defaultAccount.getId()));
            if (CollUtil.isNotEmpty(userRoles)) {
                userRoleService.saveBatch(userRoles.stream().map(userRole -> {
                    userRole.setId(IdWorker.getIdStr());
                    userRole.setUserId(tourist.getUserId());
                    return userRole;
                } ).collect(Collectors.toList()));
            }
            tourist.setAddRole("1");
            updateById(tourist);
        }
        // The authorization cache is cleared after the role copy so that the next permission check
        // loads the new roles.
        redisUtil.del("shiro:cache:com.selbelor.modules.shiro.authc.ShiroRealm.authorizationCache:" + sysUser.getId());
        return result;
    }

    /**
     * 设置集合为json对象
     */
    private JSONObject getObjBySet(List<ElsCompanySetDTO> list) {
        // A null list gives an empty object.
        JSONObject result = new JSONObject();
        if (list != null) {
            for (ElsCompanySetDTO set : list) {
                result.put(set.getItemCode(), set.getDefaultValue());
            }
        }
        return result;
    }

    /**
     * In cloud deployment, the user's tenant supplies the logo and names when it has a non-blank
     * logo. Otherwise tenant "100000" supplies them, and if that tenant is absent the values are
     * empty. Other deployments read enterprise_logo and alias for SysUtil.getPurchaseAccount().
     */
    private void setLogo(List<ElsCompanySetDTO> list, String elsAccount) {
        if ("cloud".equals(SysUtil.getDeployWay())) {
            // 公有云部署方式 租户的logo和公司名称
            ElsTenant byElsAccount = elsTenantService.findByElsAccount(elsAccount);
            if (byElsAccount != null && StrUtil.isNotBlank(byElsAccount.getCompanyLogo())) {
                buildCompanySet(list, byElsAccount.getCompanyLogo(), byElsAccount.getCompanyName(), byElsAccount.getCompanyShortName());
            } else {
                byElsAccount = elsTenantService.findByElsAccount("100000");
                if (byElsAccount != null) {
                    buildCompanySet(list, byElsAccount.getCompanyLogo(), byElsAccount.getCompanyName(), byElsAccount.getCompanyShortName());
                } else {
                    buildCompanySet(list, null, null);
                }
            }
        } else {
            Map<String, String> map = elsSubAccountService.getLogoSetByElsAccount(SysUtil.getPurchaseAccount());
            if (map != null) {
                buildCompanySet(list, map.get("enterprise_logo"), map.get("alias"));
            } else {
                buildCompanySet(list, null, null);
            }
        }
    }

    /**
     * Adds only companyShortName and companyLogo, with no companyName entry; a null value becomes
     * "".
     */
    private void buildCompanySet(List<ElsCompanySetDTO> list, String logo, String name) {
        ElsCompanySetDTO elsCompanySetDTO = new ElsCompanySetDTO();
        elsCompanySetDTO.setItemCode("companyShortName");
        elsCompanySetDTO.setDefaultValue(name != null ? name : "");
        list.add(elsCompanySetDTO);
        ElsCompanySetDTO elsCompanySetDTO1 = new ElsCompanySetDTO();
        elsCompanySetDTO1.setItemCode("companyLogo");
        elsCompanySetDTO1.setDefaultValue(logo != null ? logo : "");
        list.add(elsCompanySetDTO1);
    }

    /**
     * Adds companyShortName, companyLogo and companyName in that order, mapping a null value to
     * "".
     */
    private void buildCompanySet(List<ElsCompanySetDTO> list, String logo, String fullName, String shortName) {
        ElsCompanySetDTO elsCompanySetDTO = new ElsCompanySetDTO();
        elsCompanySetDTO.setItemCode("companyShortName");
        elsCompanySetDTO.setDefaultValue(shortName != null ? shortName : "");
        list.add(elsCompanySetDTO);
        ElsCompanySetDTO elsCompanySetDTO1 = new ElsCompanySetDTO();
        elsCompanySetDTO1.setItemCode("companyLogo");
        elsCompanySetDTO1.setDefaultValue(logo != null ? logo : "");
        list.add(elsCompanySetDTO1);
        ElsCompanySetDTO elsCompanySetDTO2 = new ElsCompanySetDTO();
        elsCompanySetDTO2.setItemCode("companyName");
        elsCompanySetDTO2.setDefaultValue(fullName != null ? fullName : "");
        list.add(elsCompanySetDTO2);
    }
}
