/*
 * Provisions an enterprise, its first sub-account and the admin rights behind it when a
 * third-party user signs up. creationProcess reuses an enterprise found by name. Otherwise it
 * fetches enterprise data through SrmToIPaasRpcService, upserts it, creates sub-account "1001" and
 * queues a notification. createAccount(elsAccount, subAccount, dto) builds the sub-account and
 * gets an admin role from createOrGetRole, which briefly switches TenantContext. For a new "1001"
 * user, handleCompanyPermissionData copies a template role's permissions into company menus. Every
 * collaborator is pulled from the Spring context per call, so these static methods only work once
 * the context is started.
 */
package com.selbelor.modules.third.util;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.mail.MailUtil;
import cn.hutool.extra.spring.SpringUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.api.dto.BaseCreateAccountDto;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;
import com.selbelor.modules.enterprise.mapper.ElsEnterpriseInfoMapper;
import com.selbelor.modules.message.api.dto.ElsMsgConfigHeadDTO;
import com.selbelor.modules.message.api.dto.MsgConfigItemDTO;
import com.selbelor.modules.message.api.service.MsgConfigRpcService;
import com.selbelor.modules.supplier.api.enumerate.SourceTypeEnum;
import com.selbelor.modules.system.entity.CompanyPermission;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.RolePermission;
import com.selbelor.modules.system.entity.ThirdAccount;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.mapper.PermissionMapper;
import com.selbelor.modules.system.mapper.RoleMapper;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ElsTenantService;
import com.selbelor.modules.system.service.RolePermissionService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.ThirdAccountService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.system.service.impl.RolePermissionServiceImpl;
import com.selbelor.modules.third.base.enums.ThirdTypeEnum;
import com.selbelor.modules.third.base.util.ThirdUtil;
import com.selbelor.modules.supplier.rpc.service.ImGroupInvokeRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreateAccountUtil {
    private static final Logger log = LoggerFactory.getLogger(CreateAccountUtil.class);

    /**
     * 系统账户下具备的权限
     */
    public static final String ACCOUNT_PERMISSION = "sys:createAccount:permission:";
    public static final String IPASS_ELSACCOUNT = "iPaas.elsAccount";
    public static final String CLOUD_MARKET = "rocketmq.cloudMarket.dealOrder";
    /**
     * 创建账号流程
     *
     * @param accountDto 请求参数
     * @return 企业账号，获取企业信息失败时返回 null
     */
    public static String creationProcess(BaseCreateAccountDto accountDto) {
        log.info("CreateAccountUtil-->createAccount 【show】 input param：companyName：{} userUuid：{} phoneNumber：{}", accountDto.getCompanyName(), accountDto.getUserUuid(), accountDto.getPhoneNumber());
        SrmToIPaasRpcService srmToIPaasService = SpringContextUtils.getBean(SrmToIPaasRpcService.class);
        ElsEnterpriseInfoMapper elsEnterpriseInfoMapper = SpringContextUtils.getBean(ElsEnterpriseInfoMapper.class);
        InvokeBaseRpcService invokeBaseRpcService = SpringContextUtils.getBean(InvokeBaseRpcService.class);
        ElsEnterpriseInfo elsEnterpriseInfo = null;
        // 按企业名称查询，已存在则直接返回企业账号
        LambdaQueryWrapper<ElsEnterpriseInfo> queryWrapper = new LambdaQueryWrapper<ElsEnterpriseInfo>().eq(ElsEnterpriseInfo::getName, accountDto.getCompanyName());
        // Exact-name match; when several rows share the name, the first row of the unordered
        // result decides the returned account.
        List<ElsEnterpriseInfo> enterpriseInfoList = elsEnterpriseInfoMapper.selectList(queryWrapper);
        if (CollUtil.isNotEmpty(enterpriseInfoList)) {
            return enterpriseInfoList.get(0).getElsAccount();
        }
        // The interface code is resolved at runtime from "get-enterprise-info"; the same fixed
        // account "100000" is passed here and to the relationship call below.
        JSONObject result = srmToIPaasService.callIPaasInterface(ThirdUtil.getIpaaSData(accountDto.getCompanyName(), SourceTypeEnum.BUSINESS_PROMOTION.getValue(), "100000"), "valueAddedApplication", invokeBaseRpcService.getIpaasInterfaceCode("get-enterprise-info"));
        log.info("result info:{}", JSON.toJSONString(result));
        // Only a true "success" flag goes on; otherwise null is returned and nothing is written or
        // created.
        if (result.getBoolean("success")) {
            elsEnterpriseInfo = JSONObject.parseObject(result.getJSONObject("data").toJSONString(), ElsEnterpriseInfo.class);
            // Upsert keyed by elsAccount, not by name: an existing row keeps its id and is
            // overwritten with the remote data, a new one is inserted with deleted set to 0.
            ElsEnterpriseInfo enterpriseInfo = elsEnterpriseInfoMapper.getByElsAccount(elsEnterpriseInfo.getElsAccount());
            if (enterpriseInfo == null) {
                elsEnterpriseInfo.setDeleted(0);
                elsEnterpriseInfoMapper.insert(elsEnterpriseInfo);
            } else {
                elsEnterpriseInfo.setId(enterpriseInfo.getId());
                elsEnterpriseInfoMapper.updateById(elsEnterpriseInfo);
            }
        } else {
            return null;
        }
        // The relationship call's result is ignored, so account creation runs whatever it returns.
        srmToIPaasService.callIPaasInterface(ThirdUtil.getIpaaSRelationData("100000", elsEnterpriseInfo.getElsAccount()), "enterpriseRelationship", null);
        // 创建企业账号
        createAccount(elsEnterpriseInfo.getElsAccount(), "1001", accountDto);
        // 发送自定义通知
        sendMsg(accountDto, elsEnterpriseInfo.getElsAccount());
        // The notification is queued on a pool before this returns, so the caller never waits for
        // or sees mail failures.
        return elsEnterpriseInfo.getElsAccount();
    }

    /**
     * 创建账号，企业名称已存在时直接返回其企业账号
     *
     * @param accountDto 请求参数
     * @return 企业账号
     */
    public static String createAccount(BaseCreateAccountDto accountDto) {
        log.info("CreateAccountUtil-->createAccount 【show】 input param：companyName：{} userUuid：{} phoneNumber：{}", accountDto.getCompanyName(), accountDto.getUserUuid(), accountDto.getPhoneNumber());
        // 按企业名称查询是否已存在
        ElsEnterpriseInfo dbEntInfo = SpringContextUtils.getBean(ElsEnterpriseInfoMapper.class).getByName(accountDto.getCompanyName());

        // Fast path by name through getByName; when it misses, creationProcess runs a second name
        // lookup with selectList before calling out.
        if (null != dbEntInfo) {
            return dbEntInfo.getElsAccount();
        }
        // 执行创建逻辑
        return creationProcess(accountDto);

    }

    /**
     * 创建账号
     *
     * @param elsAccount    账号
     * @param subAccount    子账号
     * @param accountDto 请求参数
     */
    public static void createAccount(String elsAccount, String subAccount, BaseCreateAccountDto accountDto) {
        // accountService and thirdAccountService are the same bean type; both come from the one
        // context lookup.
        ThirdAccountService accountService = SpringContextUtils.getBean(ThirdAccountService.class);
        ElsSubAccountService elsSubAccountService = SpringContextUtils.getBean(ElsSubAccountService.class);
        ImGroupInvokeRpcService baseImGroupService = SpringContextUtils.getBean(ImGroupInvokeRpcService.class);
        PermissionMapper permissionMapper = SpringContextUtils.getBean(PermissionMapper.class);
        AccountRpcService accountRpcService = SpringContextUtils.getBean(AccountRpcService.class);
        ElsTenantService elsTenantService = SpringContextUtils.getBean(ElsTenantService.class);
        RoleService roleService = SpringContextUtils.getBean(RoleService.class);
        RolePermissionService rolePermissionService = SpringContextUtils.getBean(RolePermissionService.class);
        ThirdAccountService thirdAccountService = SpringContextUtils.getBean(ThirdAccountService.class);

        // 如果用户关联过的第三方平台账号登录 直接返回
        if (StringUtils.isNotBlank(accountDto.getUserUuid())) {
            // Lookup by userUuid plus thirdType. If a link exists, the method returns before
            // creating the sub-account, role, tenant or link. A blank userUuid skips this check
            // entirely.
            ThirdAccount thirdAccount = accountService.findByOpenId(accountDto.getUserUuid(), accountDto.getThirdType());
            if (null != thirdAccount) {
                log.error("CreateAccountUtil-->createAccount【show】该第三方账号类型:{},userUuid:{},已绑定账号:{}", accountDto.getThirdType(), accountDto.getUserUuid(), thirdAccount.getElsAccount());
                return;
            }
        }
        // 构建子账号
        ElsSubAccount account = new ElsSubAccount();
        account.setElsAccount(elsAccount);
        account.setSubAccount(subAccount);
        // Falls back to a fixed display name when subName is null or empty; the ThirdAccount below
        // stores the raw subName instead.
        account.setRealname(StringUtils.isEmpty(accountDto.getSubName()) ? "云市场用户" : accountDto.getSubName());
        if (!StringUtils.isEmpty(accountDto.getPhoneNumber())) {
            account.setPhone(accountDto.getPhoneNumber());
        }
        account.setStatus(1);
        // An 8-character random salt is kept on the account and fed to PasswordUtil with the
        // password.
        account.setSalt(ConvertUtils.randomGen(8));
        // The plain password is a random UUID that is neither stored nor returned, so no one knows
        // a password for an account created here.
        String passwordEncode = PasswordUtil.encrypt(elsAccount + "_" + account.getSubAccount(), java.util.UUID.randomUUID().toString(), account.getSalt());
        account.setPassword(passwordEncode);
        account.setDeleted(CommonConstant.DEL_FLAG_0);
        account.setEmail(accountDto.getEmail());
        account.setAvatar(accountDto.getAvatar());
        account.setSourceType(accountDto.getSourceType());
        account.setSourceSystem(accountDto.getThirdType());
        // Validity date is only set when the DTO carries one; otherwise the entity default stays.
        if (null != accountDto.getExpirationTime()) {
            account.setAccountValidityDate(accountDto.getExpirationTime());
        }

        // 创建企业管理员角色数据
        Role role = createOrGetRole(accountDto, elsAccount);

        // The flag is true when the user already existed. The admin role grant and IM group init
        // run only for a newly created user, so repeated calls don't add duplicate UserRole rows.
        boolean exist = elsSubAccountService.createUserIfNotExist(account);
        if (!exist) {
            // 新建用户默认分配企业管理员角色
            SpringContextUtils.getBean(UserRoleService.class).save(new UserRole(account.getId(), role.getId()));
            baseImGroupService.initGroup(account.getId());
        }
        // 初始化个人配置信息
        accountRpcService.savePersonalSetting(accountRpcService.buildPersonalSetting(elsAccount, account.getSubAccount()));
        // 判断租户是否存在，不存在则创建
        elsTenantService.createIfNotExistElsTenant(elsAccount, accountDto.getCompanyName());
        String roleElsAccount = "100000";
        // Permission copying happens only for a newly created "1001" sub-account, the one
        // creationProcess asks for. Other sub-accounts get the role link but no menu copy.
        if ("1001".equals(subAccount) && !exist) {
            // The template role sits under account "100000" with sourceType as its system code. A
            // missing role or empty permission list throws ELSBootException after the user,
            // settings and tenant steps above have already run in this method.
            Role purchaseRole = roleService.getRoleByElsAccountAndSysCode(roleElsAccount, accountDto.getSourceType());
            if (null == purchaseRole) {
                throw new ELSBootException(I18nUtil.translate("","采购方未找到对应角色"));
            }
            LambdaQueryWrapper<RolePermission> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(RolePermission::getRoleId, purchaseRole.getId());
            List<RolePermission> list1 = rolePermissionService.list(wrapper);
            if (CollectionUtils.isEmpty(list1)) {
                throw new ELSBootException(I18nUtil.translate("","对应角色尚未配置权限"));
            }
            // Permission ids are taken from the template role's RolePermission rows and loaded in
            // one batch.
            List<String> permissionId = list1.stream().map(rolePermission -> rolePermission.getPermissionId()).collect(Collectors.toList());
            List<Permission> list2 = permissionMapper.selectBatchIds(permissionId);
            // Existing company menus for elsAccount are deleted before the copy, so running it
            // again replaces rather than duplicates them.
            if (list2 != null) {
                // 清除现有数据
                permissionMapper.deleteCompanyMeunByAccount(null, elsAccount);
                // 拷贝数据内容
                handleCompanyPermissionData(list2, role, elsAccount);
            }
        }
        LambdaQueryWrapper<ThirdAccount> wrapper = Wrappers.lambdaQuery();

        // A link counts as existing only when all four fields match; a new ThirdAccount is saved
        // only when the count is 0.
        wrapper.eq(ThirdAccount::getElsAccount, elsAccount)
                .eq(ThirdAccount::getThirdType, accountDto.getThirdType())
                .eq(ThirdAccount::getThirdUserUuid, accountDto.getUserUuid())
                .eq(ThirdAccount::getUserId, account.getId());
        long count = thirdAccountService.count(wrapper);
        if (count == 0) {
            ThirdAccount user = new ThirdAccount();
            user.setDeleted(CommonConstant.DEL_FLAG_0);
            user.setStatus(1);
            user.setThirdType(accountDto.getThirdType());
            user.setRealname(accountDto.getSubName());
            user.setThirdUserUuid(accountDto.getUserUuid());
            user.setUserId(account.getId());
            user.setElsAccount(elsAccount);
            user.setAvatar(accountDto.getAvatar());
            user.setCreateTime(new Date());
            thirdAccountService.save(user);
        }

    }

    /**
     * 处理企业级别的菜单信息
     *
     * @param list 上级租户原菜单数据
     * @param role 当前创建的角色
     * @param elsAccount 企业账号
     */
    private static void handleCompanyPermissionData(List<Permission> list, Role role, String elsAccount) {
        // Each template Permission becomes a CompanyPermission with a fresh IdWorker id. It keeps
        // the original permissionId, name, sort order, icon, rule flag and status, and gets
        // elsAccount and the current time.
        PermissionMapper permissionMapper = SpringContextUtils.getBean(PermissionMapper.class);
        List<CompanyPermission> companyPermissions = new ArrayList<>();
        for (Permission permission : list) {
            CompanyPermission companyPermission = new CompanyPermission();
            companyPermission.setId(IdWorker.getIdStr());
            companyPermission.setElsAccount(elsAccount);
            companyPermission.setPermissionId(permission.getId());
            companyPermission.setName(permission.getName());
            companyPermission.setSortNo(permission.getSortNo());
            companyPermission.setIcon(permission.getIcon());
            companyPermission.setIconColor(permission.getIconColor());
            companyPermission.setRuleFlag(permission.getRuleFlag());
            companyPermission.setStatus(permission.getStatus());
            companyPermission.setUpdateTime(new Date());
            companyPermissions.add(companyPermission);
        }
        // An empty input list inserts no menus and grants nothing.
        if (CollUtil.isNotEmpty(companyPermissions)) {
            permissionMapper.insertCompanyMeunBatch(companyPermissions);
            // 给管理员授权
            List<RolePermission> RolePermissionList = new ArrayList<>();
            // One RolePermission per copied menu grants the admin role the same permissionIds the
            // template role had, scoped to elsAccount.
            for (CompanyPermission companyPermission : companyPermissions) {
                RolePermission rolePermission = new RolePermission();
                rolePermission.setElsAccount(elsAccount);
                rolePermission.setRoleId(role.getId());
                rolePermission.setPermissionId(companyPermission.getPermissionId());
                RolePermissionList.add(rolePermission);
            }
            // saveBatch is called on the implementation bean fetched through Hutool's SpringUtil
            // rather than on the RolePermissionService interface.
            RolePermissionServiceImpl bean = SpringUtil.getBean(RolePermissionServiceImpl.class);
            bean.saveBatch(RolePermissionList);
        }
    }


    /**
     * 获取企业管理员角色(没有则创建)
     *
     * @param accountDto createAccountDto 抽象类
     * @param elsAccount 企业账号
     * @return 企业管理员角色
     */
    private static Role createOrGetRole(BaseCreateAccountDto accountDto, String elsAccount) {
        // Returns the role used for the new user's UserRole and for the copied grants, so its id
        // must be set when it comes back.
        RoleMapper roleMapper = SpringContextUtils.getBean(RoleMapper.class);
        RoleService roleService = SpringContextUtils.getBean(RoleService.class);
        // 切换到目标企业租户
        String tenant = TenantContext.getTenant();
        // The current tenant is saved and swapped for elsAccount so the lookup and insert below
        // run in the target enterprise's tenant scope.
        try {
            TenantContext.setTenant(elsAccount);
            // Looked up by the fixed code "companyAdmin", so every call for one elsAccount reuses
            // a single admin role.
            Role role = roleService.getRoleByElsAccountAndSysCode(elsAccount, "companyAdmin");
            if (role == null) {
                role = new Role();
                role.setElsAccount(elsAccount);
                role.setRoleName("企业管理员");
                role.setRoleCode("companyAdmin");
                // The description holds the third-party type only when one is given; otherwise it
                // stays unset.
                if (StringUtils.isNotBlank(accountDto.getThirdType())) {
                    role.setDescription(accountDto.getThirdType());
                }
                // A new role is inserted only when none exists; the same object is returned for
                // use by the caller.
                roleMapper.insert(role);
            }
            return role;
        } finally {
            // 清除租户数据
            TenantContext.clear();
            // 返回原有数据
            if (StrUtil.isNotBlank(tenant)) {
                // The previous tenant is restored only when it was non-blank; otherwise the
                // context is left cleared. The finally block runs this even when the lookup or
                // insert throws.
                TenantContext.setTenant(tenant);
            }
        }
    }

    /**
     * 异步发送注册通知（按消息模板发送邮件）
     *
     * @param accountDto 请求体
     * @param elsAccount 企业账号
     */
    public static void sendMsg(BaseCreateAccountDto accountDto, String elsAccount) {
        /**
         * 使用自定义消息
         * msgReceive.registerAccount 消息事件
         */
        Executor executor = SpringContextUtils.getBean("srmPoolExecutor", Executor.class);
        // Runs on the "srmPoolExecutor" pool. Any exception inside the task stays on that thread
        // and does not reach creationProcess.
        executor.execute(() -> {
            String businessType = "msgReceive";
            String operation = "registerAccount";
            MsgConfigRpcService rpcService = SpringContextUtils.getBean(MsgConfigRpcService.class);
            InvokeBaseRpcService baseRpcService = SpringContextUtils.getBean(InvokeBaseRpcService.class);
            String account = "100000";
            // Configs for event msgReceive/registerAccount are read under account "100000"; only
            // the first matching config head's items are used.
            List<ElsMsgConfigHeadDTO> list = rpcService.getByOperation(account, businessType, operation);
            if (!org.springframework.util.CollectionUtils.isEmpty(list)) {
                List<MsgConfigItemDTO> items = rpcService.findListByMainId(list.get(0).getId());
                for (MsgConfigItemDTO item : items) {
                    // Type "2" items are mailed. The template is filled from getParamMap, so the
                    // user lookup and enum mapping repeat once per email item.
                    if ("2".equals(item.getMsgType())) {
                        // 邮件发送
                        String msgContent = TemplateParseUtil.getTemplateText("", item.getMsgContent(), getParamMap(accountDto, elsAccount));
                        // Recipients come from the "send_mall" dictionary under "100000"; each
                        // item value is used as one address.
                        List<DictDTO> sendMall = baseRpcService.queryDictItemsByCode("send_mall", "100000");
                        if (!org.springframework.util.CollectionUtils.isEmpty(sendMall)) {
                            List<String> collect = sendMall.stream().map(DictDTO::getValue).collect(Collectors.toList());
                            for (String to : collect) {
                                // 如果发送失败，不会重试
                                try {
                                    // Sent as HTML (last argument true). A failure is logged for
                                    // that address and the loop carries on to the next one.
                                    MailUtil.send(to, "", null, item.getMsgTitle(), msgContent, true);
                                } catch (Exception e) {
                                    log.error("邮件发送失败：" + to);
                                }
                            }
                        }
                    }
                    if ("4".equals(item.getMsgType())) {
                        List<DictDTO> sendSMS = baseRpcService.queryDictItemsByCode("send_sms", "100000");
                        if (!org.springframework.util.CollectionUtils.isEmpty(sendSMS)) {
                            List<String> phoneNumbers = sendSMS.stream().map(DictDTO::getValue).collect(Collectors.toList());
                            for (String s : phoneNumbers) {
                            }
                        }
                    }
                }
            }
        });
    }

    private static JSONObject getParamMap(BaseCreateAccountDto accountDto, String elsAccount) {
        // Reads one sub-account by elsAccount to fill the user fields; any blank field, or no user
        // at all, becomes "未知".
        ElsSubAccount userByAccount = SpringContextUtils.getBean(ElsSubAccountService.class).getUserByAccount(elsAccount);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("companyName", accountDto.getCompanyName());
        // The template gets whatever ThirdTypeEnum.getByValue returns for the raw thirdType, not
        // the raw string.
        paramsMap.put("thirdType", ThirdTypeEnum.getByValue(accountDto.getThirdType()));
        paramsMap.put("elsAccount", elsAccount);
        if (null != userByAccount) {
            paramsMap.put("userName", StringUtils.isBlank(userByAccount.getRealname()) ? "未知" : userByAccount.getRealname());
            paramsMap.put("phone", StringUtils.isBlank(userByAccount.getPhone()) ? "未知" : userByAccount.getPhone());
            paramsMap.put("email", StringUtils.isBlank(userByAccount.getEmail()) ? "未知" : userByAccount.getEmail());
        } else {
            paramsMap.put("userName", "未知");
            paramsMap.put("phone", "未知");
            paramsMap.put("email", "未知");
        }
        // Wrapped as a fastjson JSONObject because TemplateParseUtil.getTemplateText takes the
        // template parameters in that form.
        JSONObject data = new JSONObject(paramsMap);
        return data;
    }
}
