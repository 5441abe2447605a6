/*
 * Serves the account-management HTTP API under /account/elsSubAccount. It covers paged and unpaged
 * account lookups, account creation and editing, deletion, freezing, role and permission-group
 * links, password changes, phone and email binding, Excel export and ERP sync. Most reads and
 * writes are limited to the tenant held in TenantContext, and the persistence work is handed to
 * ElsSubAccountService and the related role, group, organization and setting services. After a
 * write, the matching Redis cache keys are deleted so that cached organization, permission-group
 * and user entries are rebuilt on the next read. Phone and email verification codes are kept in
 * Redis under the phone number or email address. One endpoint writes a code, and a later call
 * compares it and then deletes it, so clients must send, verify and consume in that order.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.ElsEmailConfigDTO;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.email.ElsEmailBuilder;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryCondition;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.validator.ValidationUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.SubaccountOrg;
import com.selbelor.modules.system.entity.UserPermissionGroup;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.excel.AccountExportServiceImpl;
import com.selbelor.modules.system.excel.AccountOtherListExportServiceImpl;
import com.selbelor.modules.system.rpc.service.SystemInvokeOrganizationInfoRpcService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PersonalSettingService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.SubaccountOrgService;
import com.selbelor.modules.system.service.UserPermissionGroupService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.system.vo.ElsSubAccountVO;
import com.selbelor.modules.system.vo.UserRoleVO;
import com.selbelor.modules.supplier.rpc.service.ImGroupInvokeRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * <p>
 * 用户表 前端控制器
 * </p>
 *
 */
@Api(tags="用户管理")
@RestController
@RequestMapping("/account/elsSubAccount")
public class ElsSubAccountController extends BaseController<ElsSubAccount, ElsSubAccountService> {
    /**
     * Used only for the IM-group initialisation failures, the add-role errors and the email flows
     * below; most endpoints don't log.
     */
    private static final Logger log = LoggerFactory.getLogger(ElsSubAccountController.class);
    @Autowired
    private ElsSubAccountService elsSubAccountService;
    @Autowired
    private UserRoleService userRoleService;
    @Autowired
    private UserPermissionGroupService userPermissionGroupService;
    @Autowired
    private RoleService roleService;
    /**
     * Shared by several flows: it holds the per-user organization and permission-group caches, the
     * cached user entries cleared by frozenBatch, and the phone and email verification codes and
     * daily counters.
     */
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private PersonalSettingService personalSettingService;
    /**
     * Remote organization service. It turns organization codes into display text for list pages
     * and reports whether a set of codes includes a company; add and edit reject the request in
     * that case.
     */
    @Resource
	private SystemInvokeOrganizationInfoRpcService systemInvokeOrganizationInfoRpcService;
    /**
     * Optional bean, so this field can be null. Every call to it in add and addOther sits inside a
     * try that catches Exception, so a missing bean or a failing call is only logged and account
     * creation still completes.
     */
    @Autowired(required = false)
    private ImGroupInvokeRpcService baseImGroupService;
    /**
     * Used only by sendEmailCode to fetch the current tenant's mail server settings before a code
     * is sent.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Stores the per-user organization rows. add and edit fill it, getUserInfo reads it back, and
     * getSubaccountOrg filters it to purchase organizations.
     */
    @Autowired
    private SubaccountOrgService subaccountOrgService;
    /**
     * 用户条件分页列表
     * @param user
     * @param pageNo
     * @param pageSize
     * @param req
     * @return 分页列表
     */
    @RequestMapping(value = "/list", method = RequestMethod.GET)
    @RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:list"})
    @PermissionDataView(businessType="account")
    public Result<IPage<ElsSubAccountVO>> queryPageList(ElsSubAccount user, @RequestParam(name="pageNo", defaultValue="1") Integer pageNo, @RequestParam(name="pageSize", defaultValue="10") Integer pageSize, HttpServletRequest req) {
        // Converts entity rows to view objects so each record can carry the extra organization and
        // role display text that the plain entity lacks.
        Result<IPage<ElsSubAccountVO>> result = new Result<>();
        // QueryGenerator builds the filter conditions from the non-empty fields of the bound
        // entity plus the raw request parameters. The tenant condition added below is combined
        // with these using AND.
        QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());
        Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
        List<String> elsAccountList = new ArrayList<>();
        // Every value of a repeated els_account parameter is used, so one request can list several
        // tenants. Without that parameter the listing falls back to the caller's own tenant.
        if (req.getParameterMap().containsKey("els_account")) {
            elsAccountList.addAll(Arrays.asList(req.getParameterMap().get("els_account")));
        } else {
            elsAccountList.add(TenantContext.getTenant());
        }
        // selectedroles is not a column of the account table. It is pulled out of the
        // superQueryParams JSON and passed to pageWithUserId on its own, and it stays an empty
        // string when nothing matches.
        String selectedroles = "";
        // A missing superQueryParams parameter, bad URL encoding or malformed JSON all end in the
        // empty catch. The listing then runs without a role filter instead of failing.
        try {
            String superQueryParams = URLDecoder.decode(req.getParameter("superQueryParams"), "UTF-8");
            List<QueryCondition> conditions = JSON.parseArray(superQueryParams, QueryCondition.class);
            // Only the first condition whose fieldCode is selectedroles counts. Any later one with
            // the same code is ignored.
            Optional<QueryCondition> first = conditions.stream().filter(x -> "selectedroles".equals(x.getFieldCode())).findFirst();
            if (first.isPresent()) {
                selectedroles = first.get().getFieldValue();
            }
        } catch (Exception e) {

        }
        queryWrapper.in("els_account", elsAccountList);
        // pageWithUserId receives the role filter separately from the wrapper, and pageWithUserId
        // decides how it is applied.
        IPage<ElsSubAccount> pageList = elsSubAccountService.pageWithUserId(page, queryWrapper, selectedroles);

        // 批量替换字典值
        List<String> codes = pageList.getRecords().stream().filter(x -> StrUtil.isNotEmpty(x.getOrgCode()))
                .flatMap(x -> Arrays.stream(x.getOrgCode().split(","))).distinct().collect(Collectors.toList());
        // Used below as a lookup from organization code to display text. Codes the service does
        // not return simply have no entry.
        Map<String, String> orgMap = systemInvokeOrganizationInfoRpcService.listDeptOrganization(codes);
        // Keyed by user id and filled for every user on the page in one call, instead of one query
        // per record.
        Map<String, String> roleMap = userRoleService.loadUserRole(pageList.getRecords().stream().map(BaseEntity::getId).collect(Collectors.toList()));
        // A JSON round trip turns Page<ElsSubAccount> into Page<ElsSubAccountVO>. Fields are
        // matched by their JSON names, and paging totals are carried over the same way.
        String jsonString = JSON.toJSONString(pageList);
        IPage<ElsSubAccountVO> page2 = JSON.parseObject(jsonString, new TypeReference<Page<ElsSubAccountVO>>() {
        });
        for (ElsSubAccountVO elsSubAccount : page2.getRecords()) {
            String orgCode = elsSubAccount.getOrgCode();
            // 批量替换字典值
            if (StrUtil.isNotEmpty(orgCode)) {
                List<String> ids = Lists.newArrayList(orgCode.split(","));
                // Unknown codes are dropped instead of shown raw. With orgCode "A,X" and only A in
                // orgMap, the text is just A's label. The original code order is kept.
                String org = ids.stream().filter(orgMap::containsKey).map(orgMap::get).collect(Collectors.joining(","));
                elsSubAccount.setOrgCode_dictText(org);
            }
            // The value is null when the user has no entry in the role map, for example a user
            // with no roles.
            elsSubAccount.setSelectedroles_dictText(roleMap.get(elsSubAccount.getId()));
        }
        result.setSuccess(true);
        result.setResult(page2);
        return result;
    }
    @RequestMapping(value = "/page", method = RequestMethod.GET)
    public Result<?> queryPageList2(ElsSubAccount user, @RequestParam(name="pageNo", defaultValue="1") Integer pageNo, @RequestParam(name="pageSize", defaultValue="10") Integer pageSize, HttpServletRequest req) {
        // When either deptIds or adminUserIds is present, the request is handed to the /list2
        // overload. That overload ignores pageNo and pageSize and returns a plain list instead of
        // a page.
        String deptIds = req.getParameter("deptIds");
        String adminUserIds = req.getParameter("adminUserIds");
        if (req.getParameterMap().containsKey("deptIds") || req.getParameterMap().containsKey("adminUserIds")) {
            return queryPageList2(user, req);
        } else {
            Result<IPage<ElsSubAccount>> result = new Result<>();
            QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());
            Page<ElsSubAccount> page = new Page<ElsSubAccount>(pageNo, pageSize);
            List<String> elsAccountList = new ArrayList<>();
            // Accepts the tenant filter under both els_account and elsAccount, and els_account
            // wins when both are sent. Without either, only the caller's tenant is listed.
            if (req.getParameterMap().containsKey("els_account")) {
                elsAccountList.addAll(Arrays.asList(req.getParameterMap().get("els_account")));
            } else if (req.getParameterMap().containsKey("elsAccount")) {
                elsAccountList.addAll(Arrays.asList(req.getParameterMap().get("elsAccount")));
            } else {
                elsAccountList.add(TenantContext.getTenant());
            }
            queryWrapper.in("els_account", elsAccountList);
            // Only these columns are read, so every other field, including password and salt, is
            // null in the returned rows.
            queryWrapper.lambda().select(BaseEntity::getId, ElsSubAccount::getSubAccount, ElsSubAccount::getRealname,
                    ElsSubAccount::getFullName,ElsSubAccount::getElsAccount,ElsSubAccount::getEmail,ElsSubAccount::getTelephone,
                    ElsSubAccount::getWorkNo,ElsSubAccount::getPhone,ElsSubAccount::getOrgCode,ElsSubAccount::getStatus);
            IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, queryWrapper);
            result.setSuccess(true);
            result.setResult(pageList);
            return result;
        }
    }

    /**
     * 用户条件分页列表
     * @param user
     * @param pageNo
     * @param pageSize
     * @param req
     * @return 分页列表
     */
    @RequestMapping(value = "/pageList", method = RequestMethod.GET)
    @RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:list", "purchaseOrganizationInfo#purchaseOrganizationInfo:list"}, logical = Logical.OR)
    public Result<?> pageList(ElsSubAccount user, @RequestParam(name="pageNo", defaultValue="1")Integer pageNo, @RequestParam(name="pageSize", defaultValue="10") Integer pageSize, HttpServletRequest req) {
        Result<IPage<ElsSubAccount>> result = new Result<>();
        // Same tenant scoping as /page, but guarded by either of two permissions.
        QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());
        Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
        List<String> elsAccountList = new ArrayList<>();
        if (req.getParameterMap().containsKey("els_account")) {
            elsAccountList.addAll(Arrays.asList(req.getParameterMap().get("els_account")));
        } else if (req.getParameterMap().containsKey("elsAccount")) {
            elsAccountList.addAll(Arrays.asList(req.getParameterMap().get("elsAccount")));
        } else {
            elsAccountList.add(TenantContext.getTenant());
        }
        queryWrapper.in("els_account", elsAccountList);
        // Same column list as /page except orgCode, so organization data is not returned from this
        // endpoint.
        queryWrapper.lambda().select(BaseEntity::getId, ElsSubAccount::getSubAccount, ElsSubAccount::getRealname,
                ElsSubAccount::getFullName,ElsSubAccount::getElsAccount,ElsSubAccount::getEmail,ElsSubAccount::getTelephone,
                ElsSubAccount::getWorkNo,ElsSubAccount::getPhone,ElsSubAccount::getStatus);
        IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, queryWrapper);
        result.setSuccess(true);
        result.setResult(pageList);
        return result;
    }

    @RequestMapping(value = "/list2", method = RequestMethod.GET)
    @PermissionDataView(businessType = "account")
    @RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:list"})
    public Result<?> queryPageList2(ElsSubAccount user, HttpServletRequest req) {
        String deptIds = req.getParameter("deptIds");
        String adminUserIds = req.getParameter("adminUserIds");
        // Request parameters still add their conditions, but only id, realname and subAccount are
        // selected, and the rows are always limited to the caller's tenant.
        QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());
        queryWrapper.lambda().select(BaseEntity::getId, ElsSubAccount::getRealname, ElsSubAccount::getSubAccount);
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        if (CharSequenceUtil.isNotEmpty(deptIds)) {
            // The department ids string is bound as parameter {0} of the SQL function call rather
            // than concatenated into the SQL. Rows are kept when the function returns a value
            // above zero.
            queryWrapper.apply("INTE_ARRAY(org_code,{0}) > 0", deptIds);
        }
        List<ElsSubAccount> pageList = elsSubAccountService.list(queryWrapper);
        // adminUserIds lists users who must appear in the result even if they fall outside the
        // department filter. Those extra users are placed first.
        if (CharSequenceUtil.isNotEmpty(adminUserIds)) {
            List<String> userIds = Arrays.stream(adminUserIds.split(",")).collect(Collectors.toList());
            List<String> userDeptIds = pageList.stream().map(BaseEntity::getId).collect(Collectors.toList());
            // After removal, userIds holds only the requested ids that the first query did not
            // return. With adminUserIds "u1,u2" and a first result of [u2, u3], userIds becomes
            // [u1].
            userIds.removeAll(userDeptIds);
            if (CollUtil.isNotEmpty(userIds)) {
                // clear() drops the department condition and the request-derived conditions, so
                // the second query matches the remaining ids by tenant and id only.
                queryWrapper.clear();
                queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
                queryWrapper.lambda().in(BaseEntity::getId,userIds);
            }
            // No second query runs when every requested id was already found. Continuing the
            // example, u1 is fetched, and the final list is [u1, u2, u3].
            List<ElsSubAccount> list = CollUtil.isNotEmpty(userIds) ? elsSubAccountService.list(queryWrapper) : new ArrayList<>();
            pageList = pageList.stream().filter(x -> !userIds.contains(x.getId())).collect(Collectors.toList());
            if (CollUtil.isNotEmpty(list)) {
                // Inserting at index 0 puts the extra users ahead of the department members, in
                // the order the second query returns them.
                pageList.addAll(0,list);
            }
        }
        return Result.ok(pageList);
    }

    /**
     * 供应商账号分页列表查询
     * @param user
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @RequestMapping(value = "/otherList", method = RequestMethod.GET)
    @ApiOperation(value="供应商账号分页列表查询", notes="供应商账号分页列表查询")
    @RequiresPermissions(value = {"supplierAccount#ElsSubAccount:list" })
    @PermissionDataView(businessType="supplierAccount")
    public Result<IPage<ElsSubAccountVO>> queryOtherPageList(ElsSubAccountVO user, @RequestParam(name="pageNo", defaultValue="1") Integer pageNo, @RequestParam(name="pageSize", defaultValue="10") Integer pageSize, HttpServletRequest req) {
        // Only the purchase account's tenant may list other companies' accounts. Any other tenant
        // gets an exception before a query is built.
        if (!TenantContext.getTenant().equals(SysUtil.getPurchaseAccount())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APeyBjbWCQryV_d23d634", "当前账号没有权限访问该接口"));
        }
        Result<IPage<ElsSubAccountVO>> result = new Result<>();
        QueryWrapper<ElsSubAccountVO> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());
        Page<ElsSubAccountVO> page = new Page<>(pageNo, pageSize);
        // Excludes the caller's own tenant and the fixed account 100000, so only the remaining
        // tenants' accounts are listed.
        queryWrapper.notIn("els_account", new Object[]{TenantContext.getTenant(), "100000"});
        // The service returns VO rows directly, so no entity-to-VO conversion is needed here,
        // unlike /list.
        IPage<ElsSubAccountVO> pageList = elsSubAccountService.selectSubAccountAndEnterprisePage(page, queryWrapper);
        result.setSuccess(true);
        result.setResult(pageList);
        return result;
    }

    @RequestMapping(value = "/updateOtherPhone", method = RequestMethod.POST)
    @ApiOperation(value = "供应商账号列表手机号维护", notes = "供应商账号列表手机号维护")
    @RequiresPermissions(value = {"supplierAccount#ElsSubAccount:list" })
    public Result<?> updateOtherPhone(@RequestBody ElsSubAccount subAccount) {
        // A fresh entity carrying only id and phone. With MyBatis-Plus's default not-null update
        // strategy, updateById writes just the phone column and leaves the rest of the row
        // unchanged.
        ElsSubAccount update = new ElsSubAccount();
        update.setPhone(subAccount.getPhone());
        update.setId(subAccount.getId());
        elsSubAccountService.updateById(update);
        // Returns the request body exactly as received, not a reloaded record.
        return Result.ok(subAccount);
    }
    /**
     * 用户账户添加
     * @param jsonObject
     * @return
     */
    @AutoLog(value = "用户账户-添加", operateType = 2)
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    @RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:add" })
    @PermissionDataOpt(businessType="account", beanClass=ElsSubAccountService.class)
    public Result<?> add(@RequestBody JSONObject jsonObject) {
        Result<ElsSubAccount> result = new Result<>();
        // The role ids are read from the raw JSON before conversion and passed to addUserWithRole
        // separately, because they are not stored on the account row itself.
        String selectedRoles = jsonObject.getString("selectedroles");
        ElsSubAccount user = JSON.parseObject(jsonObject.toJSONString(),ElsSubAccount.class);
        // Runs before any validation or write, with the caller's own tenant and the same argument
        // used by addOther and by unfreezing in frozenBatch.
        elsSubAccountService.checkTanentParam(getTenantId(), 1);
        ValidationUtil.validateForObject(user);
        // The sub-account name must not already exist. An existing match throws, and nothing has
        // been written at that point.
        ElsSubAccount sysUser = elsSubAccountService.getUserBySubAccount(user.getSubAccount());
        if (sysUser != null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_JeyIOMKW_d8bcd3b3", "子账号已经存在！"));
        }
        if (StrUtil.isNotBlank(user.getOrgCode())) {
            // Spring's Assert.isTrue throws IllegalArgumentException with the translated message
            // when the chosen codes include a company, so accounts can only be placed in
            // departments.
            boolean includCompany = systemInvokeOrganizationInfoRpcService.checkOrgCode(user.getOrgCode());
            Assert.isTrue(!includCompany, I18nUtil.translate("i18n_alert_xGxOiFRC_4b44d29c", "部门不能选择公司"));
        }
        user.setCreateTime(new Date());
        // A new 8-character random salt is made per account. The password is encrypted with the
        // string tenant_subAccount as an extra input, so any later check or change must pass the
        // same tenant_subAccount string and salt to produce a matching hash.
        String salt = ConvertUtils.randomGen(8);
        user.setSalt(salt);
        String passwordEncode = PasswordUtil.encrypt(TenantContext.getTenant() + "_" + user.getSubAccount(), user.getPassword(), salt);
        user.setPassword(passwordEncode);
        // New accounts always start with status 1 and the not-deleted flag, whatever the request
        // body contained.
        user.setStatus(1);
        user.setDeleted(CommonConstant.DEL_FLAG_0);
        // The account row and its role links are written first. Every later step reads
        // user.getId() from the saved entity, so this call must come before the group,
        // organization and cache steps.
        elsSubAccountService.addUserWithRole(user, selectedRoles);
        // selectedGroups is a comma-separated list of permission group ids. Blank or missing
        // leaves the new user with no groups.
        saveUserPermissionGroup(user.getId(), jsonObject.getString("selectedGroups"));
        // 采购组织信息
        List<SubaccountOrg> subaccountOrgList = user.getSubaccountOrgList();
        if (subaccountOrgList != null && subaccountOrgList.size() > 0) {
            subaccountOrgList.forEach(org -> {
                // Client-supplied ids are cleared so every row is inserted as new and tied to this
                // user, with the user's real name copied onto each row.
                org.setId(null);
                org.setUserId(user.getId());
                org.setUserName(user.getRealname());
            });
            // Inserts in batches of up to 2000 rows per flush.
            subaccountOrgService.saveBatch(subaccountOrgList, 2000);
        }
        // Clears any cached organization data for this user id, so the organizations just saved
        // are read fresh.
        redisUtil.del("sys:org:user:" + user.getId());
        // 初始化用户分组
        try {
            // IM group setup is best effort. A failure is logged with the user id and the account
            // is still created and returned.
            baseImGroupService.initGroup(user.getId());
        } catch (Exception e){
            log.error("::: 初始化用户分组{}失败==>{}", user.getId(), e.getMessage());
        }
        //初始化用户个人设置
        insertPersonalSetting(user);
        result.success("添加成功！");
        return Result.ok(user);
    }

    /**
     * 添加其他账号添加
     *
     * @param jsonObject
     * @return
     */
    @AutoLog(value = "添加其他账号-添加", operateType = 2)
    @RequestMapping(value = "/addOther", method = RequestMethod.POST)
    @RequiresPermissions(value = {"supplierAccount#ElsSubAccount:add" })
    @PermissionDataOpt(businessType = "supplierAccount", beanClass = ElsSubAccountService.class)
    public Result<?> addOther(@RequestBody JSONObject jsonObject) {
        Result<ElsSubAccount> result = new Result<>();
        String selectedRoles = jsonObject.getString("selectedroles");
        // The target tenant comes from the request body, not from the caller's session. Both the
        // tenant check and the password encryption use it.
        String elsAccount = jsonObject.getString("elsAccount");
        elsSubAccountService.checkTanentParam(elsAccount, 1);
        ElsSubAccount user = JSON.parseObject(jsonObject.toJSONString(), ElsSubAccount.class);
        ValidationUtil.validateForObject(user);
        // Uniqueness is checked on the combined elsAccount_subAccount string, so the same
        // sub-account name may exist under different tenants.
        ElsSubAccount sysUser = elsSubAccountService.getUserByAccount(elsAccount + "_" + user.getSubAccount());
        if (sysUser != null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_JeyIOMKW_d8bcd3b3", "子账号已经存在！"));
        }
        user.setCreateTime(new Date());
        String salt = ConvertUtils.randomGen(8);
        user.setSalt(salt);
        // Encrypted with the target tenant's elsAccount_subAccount string, matching the format
        // used by add.
        String passwordEncode = PasswordUtil.encrypt(elsAccount + "_" + user.getSubAccount(), user.getPassword(), salt);
        user.setPassword(passwordEncode);
        user.setStatus(1);
        user.setDeleted(CommonConstant.DEL_FLAG_0);
        // Unlike add, no permission groups or organization rows are stored for accounts created
        // here, and the organization-code company check is not run.
        elsSubAccountService.addUserWithRole(user, selectedRoles);
        // 初始化用户分组
        try {
            baseImGroupService.initGroup(user.getId());
        } catch (Exception e){
            log.error("::: 初始化用户分组{}失败==>{}", user.getId(), e.getMessage());
        }
        //初始化用户个人设置
        insertPersonalSetting(user);
        result.success("添加成功！");
        return Result.ok(user);
    }

    /**
     * 初始化用户个性化设置
     * @param user
     */
    private void insertPersonalSetting(ElsSubAccount user) {
        // Each new account gets exactly one row per notification channel in this list, six rows in
        // total, all starting with isReceive 0.
        List<String> list = Arrays.asList("EMAIL","NEWS","VOICE","MSG","WECHAT","DINGTALK");
        List<PersonalSetting> personalSettings = new ArrayList<PersonalSetting>();
        for (String str : list) {
            PersonalSetting personalSetting = new PersonalSetting();
            // Ids are random UUIDs with the dashes removed, giving 32 hexadecimal characters, and
            // they are set here instead of by the database.
            personalSetting.setId(UUID.randomUUID().toString().replace("-", ""));
            // Rows are linked by elsAccount and subAccount rather than by user id, so the user
            // must already carry both values when this runs.
            personalSetting.setElsAccount(user.getElsAccount());
            personalSetting.setSubAccount(user.getSubAccount());
            personalSetting.setCreateBy(user.getCreateBy());
            personalSetting.setCreateTime(new Date());
            personalSetting.setUpdateBy(user.getUpdateBy());
            personalSetting.setUpdateTime(new Date());
            personalSetting.setReceiveType(str);
            personalSetting.setIsReceive(0);
            personalSettings.add(personalSetting);
        }
        // All six rows are saved in one batch call after the loop.
        personalSettingService.saveBatch(personalSettings);
    }

    private void saveUserPermissionGroup(String userId, String groups) {
        // Replace semantics: the cached permission-group entry is cleared and every existing link
        // for this user is deleted before the new list is written.
        redisUtil.del("sys:permissionData:group:" + userId);
        userPermissionGroupService.remove(new QueryWrapper<UserPermissionGroup>().eq("user_id", userId));
        // A blank groups string stops after the delete, so the user ends up with no permission
        // groups at all.
        if (StrUtil.isBlank(groups)) {
            return;
        }
        List<UserPermissionGroup> list = new ArrayList<>();
        // Each comma-separated id becomes one link row. "g1,g2" produces two rows, and a repeated
        // id is stored twice.
        String[] groupArray = groups.split(",");
        for (String groupId : groupArray) {
            UserPermissionGroup group = new UserPermissionGroup();
            group.setUserId(userId);
            group.setGroupId(groupId);
            list.add(group);
        }
        userPermissionGroupService.saveBatch(list);
    }

    /**
     * 用户账户编辑
     * @param jsonObject
     * @return
     */
    @AutoLog(value = "用户账户-编辑", operateType = 3)
    @RequestMapping(value = "/edit", method = RequestMethod.POST)
    @RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:edit" })
    @PermissionDataOpt(businessType = "account", beanClass = ElsSubAccountService.class)
    public Result<ElsSubAccount> edit(@RequestBody JSONObject jsonObject) {
        Result<ElsSubAccount> result = new Result<ElsSubAccount>();
        // The target record is found by the id in the body. A missing record returns an error
        // result and writes nothing.
        ElsSubAccount sysUser = elsSubAccountService.getById(jsonObject.getString("id"));
        if (sysUser == null) {
            result.error500("未找到对应实体");
        } else {
            // Validation and the organization check both run before any write, so a rejected edit
            // leaves the database untouched.
            ElsSubAccount user = JSON.parseObject(jsonObject.toJSONString(),ElsSubAccount.class);
            ValidationUtil.validateForObject(user);
            if (StrUtil.isNotBlank(user.getOrgCode())) {
                boolean includCompany = systemInvokeOrganizationInfoRpcService.checkOrgCode(user.getOrgCode());
                Assert.isTrue(!includCompany, I18nUtil.translate("i18n_alert_xGxOiFRC_4b44d29c", "部门不能选择公司"));
            }
            user.setUpdateTime(new Date());
            // Salt, status and password are copied from the stored record, so an edit request
            // cannot change credentials or freeze state through the body.
            user.setSalt(sysUser.getSalt());
            user.setStatus(sysUser.getStatus());
            user.setPassword(sysUser.getPassword());
            String roles = jsonObject.getString("selectedroles");
            // Edits must keep at least one role. A blank selectedroles throws before any write.
            if (StrUtil.isBlank(roles)) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_KyxOLV_81e5c6f0", "角色不能为空！"));
            }
            // Updates the account together with its role links. The permission groups and
            // organizations are then replaced afterwards, not merged.
            elsSubAccountService.editUserWithRole(user, roles);
            saveUserPermissionGroup(user.getId(), jsonObject.getString("selectedGroups"));
            // Old organization rows are deleted by the stored record's id, then the submitted
            // list, if any, is inserted as new rows. An empty list leaves the user with no
            // organizations.
            subaccountOrgService.deleteByMainId(sysUser.getId());
            List<SubaccountOrg> subaccountOrgList = user.getSubaccountOrgList();
            if (subaccountOrgList != null && subaccountOrgList.size() > 0) {
                subaccountOrgList.forEach(org -> {
                    org.setId(null);
                    org.setUserId(user.getId());
                    org.setUserName(user.getRealname());
                });
                subaccountOrgService.saveBatch(subaccountOrgList, 2000);
            }
            // Cleared after the organization rows are rewritten, so the next read picks up the new
            // set.
            redisUtil.del("sys:org:user:" + user.getId());
            result.success("修改成功!");
            result.setResult(user);
        }
        return result;
    }
    /**
     * 用户账户个人设置编辑
     * @param jsonObject
     * @return
     */
    @AutoLog(value = "用户账户-个人设置编辑", operateType = 3)
    @RequestMapping(value = "/editByPersonalSettings", method = RequestMethod.POST)
    @RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:edit" })
    public Result<ElsSubAccount> editByPersonalSettings(@RequestBody JSONObject jsonObject) {
        Result<ElsSubAccount> result = new Result<ElsSubAccount>();
        // Lets a user update their own profile fields. The body is validated like a full account.
        ElsSubAccount user = JSON.parseObject(jsonObject.toJSONString(),ElsSubAccount.class);
        ValidationUtil.validateForObject(user);
        // The account identifiers and names are nulled so that updateById's not-null update
        // strategy leaves those columns unchanged.
        user.setSubAccount(null);
        user.setElsAccount(null);
        user.setRealname(null);
        user.setFullName(null);
        // The id always comes from the logged-in user, so any id sent in the body is ignored and
        // only the caller's own row is updated.
        user.setId(SysUtil.getLoginUser().getId());
        elsSubAccountService.updateById(user);
        result.success("修改成功!");
        return result;
    }
    /**
     * 通过供应商公司账号+子账号信息查询
     * @param elsAccount
     * @param subAccount
     * @return
     */
    @RequestMapping(value = "/querySubAccount", method = RequestMethod.GET)
    @RequiresPermissions(value = {"supplierAccount#ElsSubAccount:list"})
    public Result<?> querySubAccount(@RequestParam(name="elsAccount") String elsAccount,@RequestParam(name="subAccount") String subAccount) {
        // The service result is returned as-is and may be null when no account matches the company
        // and sub-account pair.
        ElsSubAccount elsSubAccount = elsSubAccountService.getByAccount(elsAccount,subAccount);
        return Result.ok(elsSubAccount);
    }
    /**
     * 用户账户删除
     * @param id
     * @return
     */
    @AutoLog(value = "用户账户-删除", operateType = 4)
    @RequestMapping(value = "/delete", method = RequestMethod.GET)
    @RequiresPermissions("elsSubAccount#ElsSubAccount:delete")
    public Result<?> delete(@RequestParam(name="id") String id) {
        // The removal and its side effects are handled by the service.
        elsSubAccountService.deleteUser(id);
        return Result.ok();
    }
    /**
     * 用户账户批量删除
     * @param ids
     * @return
     */
    @AutoLog(value = "用户账户-批量删除", operateType = 4)
    @RequestMapping(value = "/deleteBatch", method = RequestMethod.GET)
    @RequiresPermissions("elsSubAccount#ElsSubAccount:delete")
    public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
        // ids is passed through unchanged as a comma-separated string for the service to split.
        elsSubAccountService.deleteBatchUsers(ids);
        return Result.ok(I18nUtil.translate("i18n_alert_zRQGjDLR_1c589118", "批量删除用户成功"));
    }
    /**
     * 冻结&解冻用户
     *
     * @param jsonObject
     * @return
     */
    @AutoLog(value = "用户账户-冻结&解冻用户", operateType = 3)
    @RequestMapping(value = "/frozenBatch", method = RequestMethod.POST)
    @RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:frozenBatch"})
    public Result<?> frozenBatch(@RequestBody JSONObject jsonObject) {
        String ids = jsonObject.getString("ids");
        String status = jsonObject.getString("status");
        // Ids are split on commas and empty entries are skipped, so "a,,b" processes a and b.
        String[] arr = ids.split(",");
        for (String id : arr) {
            if (ConvertUtils.isNotEmpty(id)) {
                ElsSubAccount account = elsSubAccountService.getById(id);
                if ("1".equals(status)) {
                    // The tenant check with argument 1 runs only when status is "1". Other status
                    // values skip it.
                    elsSubAccountService.checkTanentParam(account.getElsAccount(), 1);
                }
                // TenantContext is switched to each account's own tenant, so the role and user
                // lookups that follow run under that tenant. After the loop it holds the tenant of
                // the last id processed.
                TenantContext.setTenant(account.getElsAccount());
                // Looks up the companyAdmin role of the account's tenant so the last active
                // administrator can be protected.
                Role role = roleService.getOne(new QueryWrapper<Role>().eq("role_code", "companyAdmin").eq("els_account", account.getElsAccount()));
                List<UserRole> userRoleList = userRoleService.list(new QueryWrapper<UserRole>().eq("role_id", role.getId()));
                List<String> userIdList = userRoleList.stream().map(UserRole::getUserId).collect(Collectors.toList());
                // Finds the accounts with status "1" that hold the companyAdmin role in that
                // tenant.
                List<ElsSubAccount> accountList= elsSubAccountService.list(new QueryWrapper<ElsSubAccount>().eq("status","1").in("id",userIdList));
                // Refuses when this id is the only such account. With admins a (status 1) and b
                // (status 0), changing a throws, while changing b is allowed.
                if (accountList.size()==1 && id.equals(accountList.get(0).getId())) {
                    throw new ELSBootException("该账号为该租户唯一企业管理员不能冻结！");
                }
                // Only the status column is updated. The status string is parsed to an integer,
                // and a non-numeric value throws NumberFormatException.
                elsSubAccountService.update(
                        new ElsSubAccount().setStatus(Integer.parseInt(status)),
                        new UpdateWrapper<ElsSubAccount>().lambda().eq(BaseEntity::getId, id));
            }
        }
        if (arr.length > 0) {
            // Reloads the accounts to build their cache keys in the format
            // sys:cache:user::tenant_subAccount. Duplicates are removed before the keys are
            // deleted in one call.
            List<ElsSubAccount> accountList = elsSubAccountService.listByIds(Lists.newArrayList(arr));
            String[] accounts = accountList.stream().map(x -> String.format("%s::%s", "sys:cache:user", x.getElsAccount()+"_"+x.getSubAccount())).distinct().toArray(String[]::new);
            if (accounts.length > 0) {
                redisUtil.del(accounts);
            }
            // The same event, with type delete and action deleteUserDataToMall, is sent whatever
            // the new status is. It is sent under the tenant left in TenantContext by the loop.
            List<ElsSubAccountDTO> elsSubAccountDTOS = SysUtil.copyProperties(accountList, ElsSubAccountDTO.class);
            MqUtil.sendOperateEventMsg(TenantContext.getTenant(), "ElsSubAccount", "delete", "deleteUserDataToMall",elsSubAccountDTOS);
        }
        return Result.ok();
    }
    /**
     * 根据用户id查询用户信息
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryById", method = RequestMethod.GET)
    @RequiresPermissions(value = {"elsSubAccount#elsSubAccount:get","account#personalSetting:set"}, logical = Logical.OR)
    public Result<Object> queryById(@RequestParam(name="id") String id) {
        // Shares getUserInfo with queryCurrentUser. The only difference is where the id comes
        // from.
        Result<Object> result = this.getUserInfo(id);
        return result;
    }

    /**
     * 查询当前用户信息
     * @return
     */
    @RequestMapping(value = "/queryCurrentUser", method = RequestMethod.GET)
    @RequiresPermissions(value = {"elsSubAccount#elsSubAccount:get","account#personalSetting:set"}, logical = Logical.OR)
    public Result<Object> queryCurrentUser() {
        // Uses the session's user id, so no id parameter is needed.
        Result<Object> result = this.getUserInfo(SysUtil.getLoginUser().getId());
        return result;
    }

    /**
     * 根据用户id查询用户信息
     * @param id
     * @return
     */
    private Result<Object> getUserInfo(String id) {
        Result<Object> result = new Result();
        // Matches both id and the current tenant, so an id from another tenant produces "未找到对应实体"
        // rather than that record.
        ElsSubAccount sysUser = this.elsSubAccountService.getOne(new QueryWrapper<ElsSubAccount>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        if(sysUser == null) {
            result.error500("未找到对应实体");
        } else {
            List<UserRole> userRole = userRoleService.list(new QueryWrapper<UserRole>().lambda().eq(UserRole::getUserId, sysUser.getId()));
            // Roles and permission groups come back as comma-joined id strings, the same format
            // add and edit accept. A user with none gets an empty string.
            sysUser.setSelectedroles(userRole.stream().map(UserRole::getRoleId).collect(Collectors.joining(",")));
            List<UserPermissionGroup> permissionGroupList = userPermissionGroupService.list(new QueryWrapper<UserPermissionGroup>().eq("user_id", sysUser.getId()));
            sysUser.setSelectedGroups(permissionGroupList.stream().map(UserPermissionGroup::getGroupId).collect(Collectors.joining(",")));
            // 采购组织信息
            List<SubaccountOrg> subaccountOrgList = subaccountOrgService.selectByMainId(sysUser.getId());
            sysUser.setSubaccountOrgList(subaccountOrgList);
            result.setResult(sysUser);
            result.setSuccess(true);
        }
        return result;
    }
    /**
     * 查询用户角色信息
     * @param userid
     * @return
     */
    @RequestMapping(value = "/queryUserRole", method = RequestMethod.GET)
    @RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:list","role#Role:list"}, logical = Logical.OR)
    public Result<List<String>> queryUserRole(@RequestParam(name="userid") String userid) {
        Result<List<String>> result = new Result<>();
        List<String> list = new ArrayList<>();
        // Reads the user's role links directly without any tenant condition.
        List<UserRole> userRole = userRoleService.list(new QueryWrapper<UserRole>().lambda().eq(UserRole::getUserId, userid));
        // No roles is reported as an error result, not as an empty success.
        if(userRole==null || userRole.size()<=0) {
            result.error500("未找到用户相关角色信息");
        } else {
            for (UserRole sysUserRole : userRole) {
                list.add(sysUserRole.getRoleId());
            }
            result.setSuccess(true);
            result.setResult(list);
        }
        return result;
    }

    /**
     * 用户交接
     */
    @RequestMapping(value = "/deliverTo", method = RequestMethod.GET)
    @RequiresPermissions("elsSubAccount#ElsSubAccount:deliverTo")
    public Result<?> deliverTo(@RequestParam(name = "sourceAccountId") String sourceAccountId,
                               @RequestParam(name = "targetAccountId") String targetAccountId,
                               @RequestParam(name = "businessDeliverToType") String businessDeliverToType) {
        // Hands over the source user's business data of the given type to the target user. All the
        // logic is in the service.
        this.elsSubAccountService.deliverTo(sourceAccountId, targetAccountId, businessDeliverToType);
        return Result.ok(I18nUtil.translate("i18n_title_operationSuccess", "操作成功！"));
    }

    /**
     * 校验用户账号是否唯一
     * @param sysUser
     * @return
     */
    @RequestMapping(value = "/checkOnlyUser", method = RequestMethod.GET)
    public Result<Boolean> checkOnlyUser(ElsSubAccount sysUser) {
        // result is always true. success carries the answer: false when a matching account exists
        // or the lookup fails.
        Result<Boolean> result = new Result<>();
        result.setResult(true);
        try {
            // The wrapper is built from the entity, so each non-null bound field becomes an
            // equality condition; for example, subAccount=zhang checks that name alone. If several
            // rows match, getOne throws, and the catch reports it as a failure.
            ElsSubAccount user = this.elsSubAccountService.getOne(new QueryWrapper<ElsSubAccount>(sysUser));
            if (user != null) {
                result.setSuccess(false);
                result.setMessage("用户账号已存在");
                return result;
            }
        } catch (Exception e) {
            result.setSuccess(false);
            result.setMessage(e.getMessage());
            return result;
        }
        result.setSuccess(true);
        return result;
    }
    /**
     * 修改用户密码
     * @return
     */
    @AutoLog(value = "用户账户-更改用户密码", operateType = 3)
    @RequestMapping(value = "/changPassword", method = RequestMethod.POST)
    @RequiresPermissions("elsSubAccount#ElsSubAccount:changPassword")
    public Result<?> changPassword(@RequestBody ElsSubAccount sysUser) {
        // The body's elsAccount must equal the caller's tenant, so this endpoint only changes
        // passwords within the caller's own company.
        if(!getTenantId().equals(sysUser.getElsAccount())){
            throw new ELSBootException("操作失败！请检查输入参数");
        }
        // The account is found by tenant and sub-account name, and its stored id replaces any id
        // in the body before changePassword runs.
        ElsSubAccount u = this.elsSubAccountService.getOne(new LambdaQueryWrapper<ElsSubAccount>().eq(ElsSubAccount::getElsAccount, sysUser.getElsAccount()).eq(ElsSubAccount::getSubAccount, sysUser.getSubAccount()));
        if (u == null) {
            return Result.error(I18nUtil.translate("i18n_alert_jDxMKW_782540b3", "用户不存在"));
        }else{
            sysUser.setId(u.getId());
            return this.elsSubAccountService.changePassword(sysUser);
        }
    }
    /**
     * 修改用户密码（供应商账户管理）
     * @return
     */
    @AutoLog(value = "用户账户-更改用户密码（供应商账户管理）", operateType = 3)
    @RequestMapping(value = "/changOtherPassword", method = RequestMethod.POST)
    @RequiresPermissions("elsSubAccount#ElsSubAccount:changPassword")
    public Result<?> changOtherPassword(@RequestBody ElsSubAccount sysUser) {
        // Same purchase-account guard as /otherList. Past it, any tenant's account can be targeted
        // through the body's elsAccount.
        if (!TenantContext.getTenant().equals(SysUtil.getPurchaseAccount())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APeyBjbWCQryV_d23d634", "当前账号没有权限访问该接口"));
        }
        ElsSubAccount u = this.elsSubAccountService.getOne(new LambdaQueryWrapper<ElsSubAccount>().eq(ElsSubAccount::getElsAccount, sysUser.getElsAccount()).eq(ElsSubAccount::getSubAccount, sysUser.getSubAccount()));
        if (u == null) {
            return Result.error(I18nUtil.translate("i18n_alert_jDxMKW_782540b3", "用户不存在"));
        }else{
            sysUser.setId(u.getId());
            return this.elsSubAccountService.changePassword(sysUser);
        }
    }
    /**
     * 用户账户生成用户ID
     *
     * @return
     */
    @AutoLog(value = "用户账户-生成用户ID", operateType = 1)
    @RequestMapping(value = "/generateUserId", method = RequestMethod.GET)
    @RequiresPermissions("elsSubAccount#elsSubAccount:get")
    public Result<String> generateUserId() {
        Result<String> result = new Result<String>();
        System.out.println("我执行了,生成用户ID==============================");
        // A random UUID with dashes removed, 32 hexadecimal characters. It is only returned and
        // never saved.
        String userId = UUID.randomUUID().toString().replace("-", "");
        result.setSuccess(true);
        result.setResult(userId);
        return result;
    }
    /**
     * 获取所有用户角色集合
     * @return
     */
    @RequestMapping(value = "/queryUserRoleMap", method = RequestMethod.GET)
    @RequiresPermissions("elsSubAccount#elsSubAccount:get")
    public Result<Map<String, String>> queryUserRole() {
        Result<Map<String, String>> result = new Result<>();
        // The whole user-to-role map comes from the service, with no paging or tenant argument
        // passed from here.
        Map<String, String> map = userRoleService.queryUserRole();
        result.setResult(map);
        result.setSuccess(true);
        return result;
    }

    @RequestMapping(value = "/queryByIds", method = RequestMethod.GET)
    @RequiresPermissions("elsSubAccount#elsSubAccount:get")
    public Result<Collection<ElsSubAccount>> queryByIds(@RequestParam String userIds) {
        Result<Collection<ElsSubAccount>> result = new Result<>();
        // Ids are split on commas, and ids belonging to other tenants are filtered out by the
        // tenant condition rather than reported.
        String[] userId = userIds.split(",");
        Collection<String> idList = Arrays.asList(userId);
        Collection<ElsSubAccount> userRole = elsSubAccountService.list(new LambdaQueryWrapper<ElsSubAccount>().in(BaseEntity::getId, idList).eq(BaseEntity::getElsAccount, TenantContext.getTenant()));
        result.setSuccess(true);
        result.setResult(userRole);
        return result;
    }

    /**
     * 当前用户更改密码
     * @param json
     * @return
     */
    @AutoLog(value = "用户账户-更新密码", operateType = 3)
    @RequestMapping(value = "/updatePassword", method = RequestMethod.POST)
    @RequiresPermissions("elsSubAccount#elsSubAccount:get")
    public Result<?> updatePassword(@RequestBody JSONObject json) {
        String elsAccount = json.getString("elsAccount");
        String subAccount = json.getString("subAccount");
        String oldpassword = json.getString("oldpassword");
        String password = json.getString("password");
        String confirmpassword = json.getString("confirmpassword");
        // The account is loaded by the session's user id. The body's subAccount must equal that
        // account's name, otherwise an error is returned.
        ElsSubAccount user = this.elsSubAccountService.getById(SysUtil.getLoginUser().getId());
        if(user == null) {
            return Result.error(I18nUtil.translate("i18n_alert_jDxMKW_782540b3", "用户不存在"));
        } else if(!user.getSubAccount().equals(subAccount)) {
            return Result.error("修改用户与当前登录用户不匹配");
        } else {
            // Checking the old password and the confirmation against the new one is left to
            // resetPassword.
            return this.elsSubAccountService.resetPassword(subAccount, oldpassword, password, confirmpassword);
        }
    }
    /**
     * 查询指定角色的所有用户账号
     *
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @RequestMapping(value = "/userRoleList", method = RequestMethod.GET)
    @RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:list","role#Role:list"}, logical = Logical.OR)
    public Result<IPage<ElsSubAccount>> userRoleList(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        Result<IPage<ElsSubAccount>> result = new Result<>();
        Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
        // roleId and subAccount are optional parameters and are passed to the service even when
        // null.
        String roleId = req.getParameter("roleId");
        String subAccount = req.getParameter("subAccount");
        IPage<ElsSubAccount> pageList = elsSubAccountService.getUserByRoleId(page, roleId, subAccount);
        result.setSuccess(true);
        result.setResult(pageList);
        return result;
    }

    /**
     * 查询所有的非指定用户账号
     *
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @RequestMapping(value = "/userNotRoleList", method = RequestMethod.GET)
    @RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:list","role#Role:list"}, logical = Logical.OR)
    public Result<IPage<ElsSubAccount>> userNotRoleList(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {

        Result<IPage<ElsSubAccount>> result = new Result<>();
        Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
        // Same inputs as /userRoleList, but the service returns the accounts that are not in the
        // role.
        String roleId = req.getParameter("roleId");
        String subAccount = req.getParameter("subAccount");
        IPage<ElsSubAccount> pageList = elsSubAccountService.getUserNotInRoleId(page, roleId, subAccount);
        result.setSuccess(true);
        result.setResult(pageList);
        return result;
    }
    /**
     * 给指定角色添加用户
     *
     * @param sysUserRoleVO
     * @return
     */
    @AutoLog(value = "用户账户-给指定角色添加用户", operateType = 2)
    @RequestMapping(value = "/addSysUserRole", method = RequestMethod.POST)
    @RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:list","role#Role:list"}, logical = Logical.OR)
    public Result<String> addSysUserRole(@RequestBody UserRoleVO sysUserRoleVO) {

        Result<String> result = new Result<>();
        try {
            String sysRoleId = sysUserRoleVO.getRoleId();
            // Adds the role to each listed user only when the link is missing, so repeating the
            // call is harmless. With users [u1, u2] where u1 already has the role, only u2 gets a
            // new row.
            for (String sysUserId : sysUserRoleVO.getUserIdList()) {
                UserRole sysUserRole = new UserRole(sysUserId, sysRoleId);
                QueryWrapper<UserRole> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("role_id", sysRoleId).eq("user_id", sysUserId);
                UserRole one = userRoleService.getOne(queryWrapper);
                if (one == null) {
                    userRoleService.save(sysUserRole);
                }
            }
            result.setMessage("添加成功!");
            result.setSuccess(true);
            return result;
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            result.setSuccess(false);
            result.setMessage("出错了: " + e.getMessage());
            return result;
        }
    }

    /**
     * 删除指定角色的用户关系
     *
     * @param roleId
     * @param userId
     * @return
     */
    @AutoLog(value = "用户账户-删除指定角色的用户关系", operateType = 4)
    @RequestMapping(value = "/deleteUserRole", method = RequestMethod.GET)
    @RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:list","role#Role:list"}, logical = Logical.OR)
    public Result<UserRole> deleteUserRole(@RequestParam(name = "roleId") String roleId, @RequestParam(name = "userId") String userId) {

        Result<UserRole> result = new Result<>();
        try {
            QueryWrapper<UserRole> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("role_id", roleId).eq("user_id", userId);
            // Removing a link that doesn't exist still reports success. Only an exception produces
            // the failure result.
            userRoleService.remove(queryWrapper);
            result.success("删除成功!");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            result.error500("删除失败！");
        }
        return result;
    }

    /**
     * 批量删除指定角色的用户关系
     *
     * @param roleId
     * @param userIds
     * @return
     */
    @AutoLog(value = "用户账户-批量删除指定角色的用户关系", operateType = 4)
    @RequestMapping(value = "/deleteUserRoleBatch", method = RequestMethod.GET)
    @RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:list","role#Role:list"}, logical = Logical.OR)
    public Result<UserRole> deleteUserRoleBatch(@RequestParam(name = "roleId") String roleId,@RequestParam(name = "userIds") String userIds) {

        Result<UserRole> result = new Result<>();
        try {
            QueryWrapper<UserRole> queryWrapper = new QueryWrapper<>();
            // userIds is split on commas into one IN condition, so all the listed links for the
            // role are removed in a single delete.
            queryWrapper.eq("role_id", roleId).in("user_id", Arrays.asList(userIds.split(",")));
            userRoleService.remove(queryWrapper);
            result.success("删除成功!");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            result.error500("删除失败！");
        }
        return result;
    }
    /**
     * 根据部门Id查询（支持多部门）
     *
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @RequestMapping(value = "/departUserList", method = RequestMethod.GET)
    @RequiresPermissions("elsSubAccount#elsSubAccount:get")
    public Result<IPage<ElsSubAccount>> departUserList(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {

        Result<IPage<ElsSubAccount>> result = new Result<>();
        Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
        String depId = req.getParameter("depId");
        String username = req.getParameter("username");
        // depId and username are optional and passed straight to the service.
        IPage<ElsSubAccount> pageList = elsSubAccountService.getUserByDepId(page, depId, username);
        result.setSuccess(true);
        result.setResult(pageList);
        return result;
    }
    /**
     * 用户注册
     * @param jsonObject
     * @param user
     * @return
     */
    @AutoLog(value = "用户账户-注册", operateType = 2)
    @PostMapping("/register")
    public Result<JSONObject> userRegister(@RequestBody JSONObject jsonObject, ElsSubAccount user) {

        Result<JSONObject> result = new Result<>();
        String phone = jsonObject.getString("phone");
        String smscode = jsonObject.getString("smscode");
        // The SMS code is read from Redis under the bare phone number. It must have been stored
        // there under that key before this call.
        Object code = redisUtil.get(phone);
        String username = jsonObject.getString("username");
        String password = jsonObject.getString("password");
        String email = jsonObject.getString("email");
        // Checks run in order: user name, then phone, then email, then the SMS code. The first one
        // that fails returns its message and nothing is saved.
        ElsSubAccount sysUser1 = elsSubAccountService.getUserBySubAccount(username);
        if (sysUser1 != null) {
            result.setMessage("用户名已注册");
            result.setSuccess(false);
            return result;
        } else {
            ElsSubAccount sysUser2 = elsSubAccountService.getUserByPhone(phone);
            if (sysUser2 != null) {
                result.setMessage("该手机号已注册");
                result.setSuccess(false);
                return result;
            } else {
                ElsSubAccount sysUser3 = elsSubAccountService.getUserByEmail(email);
                if (sysUser3 != null) {
                    result.setMessage("邮箱已被注册");
                    result.setSuccess(false);
                    return result;
                } else if (!smscode.equals(code)) {
                    result.setMessage("手机验证码错误");
                    result.setSuccess(false);
                    return result;
                } else {
                    try {
                        // user is bound from the query parameters, but every field that matters is
                        // overwritten here from the JSON body.
                        user.setCreateTime(new Date());
                        String salt = ConvertUtils.randomGen(8);
                        // The password is encrypted with just the user name as the extra input,
                        // not the tenant_subAccount string used by add.
                        String passwordEncode = PasswordUtil.encrypt(username, password, salt);
                        user.setSalt(salt);
                        user.setSubAccount(username);
                        user.setRealname(username);
                        user.setFullName(username);
                        user.setPassword(passwordEncode);
                        user.setEmail(email);
                        user.setPhone(phone);
                        user.setStatus(1);
                        user.setDeleted(CommonConstant.DEL_FLAG_0);
                        user.setActivitiSync("1");
                        // Every self-registered account gets this one fixed role id.
                        this.elsSubAccountService.addUserWithRole(user, "ee8626f80f7c2619917b6236f3a7f02b");
                        // The code is deleted once the account is saved, so it can't be used for a
                        // second registration.
                        this.redisUtil.del(phone);
                        result.success("注册成功");
                    } catch (Exception e) {
                        result.error500("注册失败");
                    }
                    return result;
                }
            }
        }
    }
    /**
     * 根据手机号或用户名查询用户
     * @param sysUser
     * @return
     */
    @GetMapping("/querySysUser")
    public Result<Map<String, Object>> querySysUser(ElsSubAccount sysUser) {
        String phone = sysUser.getPhone();
        String username = sysUser.getSubAccount();
        Result<Map<String, Object>> result = new Result<>();
        Map<String, Object> map = new HashMap<>();
        // Phone is tried first. A name is only looked up when no account matches the phone.
        if (ConvertUtils.isNotEmpty(phone)) {
            ElsSubAccount user = this.elsSubAccountService.getUserByPhone(phone);
            if (user != null) {
                // Only the user name and phone of the match are returned, never the whole account.
                map.put("username", user.getSubAccount());
                map.put("phone", user.getPhone());
                result.setSuccess(true);
                result.setResult(map);
                return result;
            }
        }

        if (ConvertUtils.isNotEmpty(username)) {
            ElsSubAccount user = this.elsSubAccountService.getUserBySubAccount(username);
            if (user != null) {
                map.put("username", user.getSubAccount());
                map.put("phone", user.getPhone());
                result.setSuccess(true);
                result.setResult(map);
                return result;
            }
        }

        // Reached when neither field is given or neither lookup finds an account.
        result.setSuccess(false);
        result.setMessage("验证失败");
        return result;
    }
    /**
     * 用户手机号验证
     * @param jsonObject
     * @return
     */
    @AutoLog(value = "用户账户-用户手机号验证", operateType = 1)
    @PostMapping("/phoneVerification")
    public Result<String> phoneVerification(@RequestBody JSONObject jsonObject) {

        Result<String> result = new Result<>();
        String phone = jsonObject.getString("phone");
        String smscode = jsonObject.getString("smscode");
        // Reads the code stored under the bare phone number, the same key that register and
        // passwordChange use.
        Object code = redisUtil.get(phone);
        if (!smscode.equals(code)) {
            result.setMessage("手机验证码错误");
            result.setSuccess(false);
            return result;
        } else {
            // On a match the code is stored again with expiry 600. This keeps it available for the
            // passwordChange call that checks and then deletes it.
            redisUtil.set(phone, smscode, 600L);
            result.setResult(smscode);
            result.setSuccess(true);
            return result;
        }
    }
    /**
     * 用户更改密码
     * @param username
     * @param password
     * @param smscode
     * @param phone
     * @return
     */
    @AutoLog(value = "用户账户-用户更改密码", operateType = 3)
    @GetMapping("/passwordChange")
    public Result<ElsSubAccount> passwordChange(@RequestParam(name = "username") String username, @RequestParam(name = "password") String password, @RequestParam(name = "smscode") String smscode, @RequestParam(name = "phone") String phone) {

        Result<ElsSubAccount> result = new Result<>();
        // The code must still be stored under the phone number. A missing entry and a wrong code
        // return the same message.
        Object object = this.redisUtil.get(phone);
        if (null == object) {
            result.setMessage("更改密码失败");
            result.setSuccess(false);
            return result;
        }

        if (!smscode.equals(object)) {
            result.setMessage("更改密码失败");
            result.setSuccess(false);
            return result;
        }

        // The account must match both the user name and the phone, so the code only works for the
        // account that owns that phone.
        ElsSubAccount sysUser = this.elsSubAccountService.getOne(new LambdaQueryWrapper<ElsSubAccount>().eq(ElsSubAccount::getSubAccount, username).eq(ElsSubAccount::getPhone, phone));
        if (sysUser == null) {
            result.setMessage("未找到对应实体");
            result.setSuccess(false);
            return result;
        } else {
            // A fresh salt is created on every change. The hash uses the sub-account name alone as
            // the extra input, like register.
            String salt = ConvertUtils.randomGen(8);
            sysUser.setSalt(salt);
            String passwordEncode = PasswordUtil.encrypt(sysUser.getSubAccount(), password, salt);
            sysUser.setPassword(passwordEncode);
            this.elsSubAccountService.updateById(sysUser);
            // The code is deleted after the update, so each verification code can change the
            // password only once.
            this.redisUtil.del(phone);
            result.setSuccess(true);
            result.setMessage("密码修改完成！");
            return result;
        }
    }

    @AutoLog(value = "用户账户-绑定手机号/邮箱", operateType = 3)
    @PostMapping("/bindSubAccount")
    @RequiresPermissions("account#personalSetting:set")
    public Result<?> bindSubAccount(@RequestBody JSONObject jsonObject) {
        log.info("ElsSubAccountController->bindSubAccount: bindType: " + jsonObject.getString("bindType"));
        Result<JSONObject> result = new Result<>();
        String bindType = jsonObject.getString("bindType");
        // The target is always the logged-in user, identified by the session's tenant, sub-account
        // and id; nothing in the body chooses the account.
        String elsAccount = getTenantId();
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        String id = SysUtil.getLoginUser().getId();
        ElsSubAccount user = new ElsSubAccount();
        user.setId(id);
        user.setElsAccount(elsAccount);
        user.setSubAccount(subAccount);
        if ("phoneBind".equals(bindType)) {
            String phone = jsonObject.getString("phone");
            String smsCode = jsonObject.getString("smscode");
            // Phone binding reads its code from the sys:sms:captcha: key for the phone, not from
            // the bare-phone key that register uses.
            Object code = redisUtil.get("sys:sms:captcha:" + phone);
            if (!smsCode.equals(code)) {
                result.setMessage("手机验证码错误！");
                result.setSuccess(false);
                return result;
            }
            user.setPhone(phone);

        } else if ("emailBind".equals(bindType)) {
            String email = jsonObject.getString("email");
            // An email already held by any account is rejected before the code is checked.
            ElsSubAccount sysUser2 = elsSubAccountService.getUserByEmail(email);
            if (sysUser2 != null) {
                result.setMessage("邮箱已被绑定！");
                result.setSuccess(false);
                return result;
            }
            String emailCode = jsonObject.getString("emailcode");
            // Email codes are stored under the bare address by sendEmailCode. Unlike the phone
            // flows, the key is not deleted after a successful bind.
            Object ecode = redisUtil.get(email);
            if (!emailCode.equals(ecode)) {
                result.setMessage("邮箱验证码错误！");
                result.setSuccess(false);
                return result;
            }
            // 邮箱对应唯一用户
            user.setEmail(email);
        }
        // For any other bindType, only updateBy and updateTime change; no phone or email is
        // written.
        user.setUpdateBy(subAccount);
        user.setUpdateTime(new Date());
        // Fields left null, such as phone for an email bind, are not written under the not-null
        // update strategy.
        elsSubAccountService.updateById(user);
        return Result.ok(user);
    }
    @AutoLog(value = "用户账户-发送邮箱验证码", operateType = 1)
    @PostMapping("/sendEmailCode")
    @RequiresPermissions("account#personalSetting:set")
    public Result<?> sendEmailCode(@RequestBody JSONObject jsonObject) {
        log.info("ElsSubAccountController->sendEmailCode: json: " + jsonObject);
        Result<String> result = new Result<>();
        String receiveEmailAddress = jsonObject.getString("email");
        String subject = "邮箱验证码";
        // A zero-padded six-digit code; for example, nextInt returning 4821 gives "004821".
        String emailCode = String.format("%06d", new SecureRandom().nextInt(1000000));
        String mailContent = "验证码为：" + emailCode;
        try {
            // A per-address, per-day counter is kept under a key made of the address and today's
            // date as yyyyMMdd. A send is refused once the counter is above 6.
            if (redisUtil.hasKey("sys:sms:captcha:" + receiveEmailAddress + DateUtils.formatDate(new Date(), "yyyyMMdd"))) {
                if ((Integer) redisUtil.get("sys:sms:captcha:" + receiveEmailAddress + DateUtils.formatDate(new Date(), "yyyyMMdd")) > 6) {
                    return Result.error("发送邮件次数过多,请一天后重试");
                }
            }
            // The first send of the day sets the counter to 1, and each later send adds 1 before
            // sending. Sends pass at counter values 1 to 6, so an address gets seven codes per
            // day. The counter still goes up if sending then fails.
            if (redisUtil.hasKey("sys:sms:captcha:" + receiveEmailAddress + DateUtils.formatDate(new Date(), "yyyyMMdd"))) {
                redisUtil.incr("sys:sms:captcha:" + receiveEmailAddress + DateUtils.formatDate(new Date(), "yyyyMMdd"), 1L);
            } else {
                redisUtil.set("sys:sms:captcha:" + receiveEmailAddress + DateUtils.formatDate(new Date(), "yyyyMMdd"), 1, 86400L);
            }
            // Mail server settings belong to the caller's tenant. A missing configuration throws,
            // which the catch below turns into the generic failure message.
            ElsEmailConfigDTO config = invokeBaseRpcService.getEmailConfig(TenantContext.getTenant());
            if (null == config) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_LERjdER_891222af", "未配置邮箱配置"));
            }
            ElsEmailBuilder.sendEmailWithEp(config, receiveEmailAddress, subject, mailContent, null, false);
            // The code is stored only after the email is sent, under the bare address with expiry
            // 600, which is where bindSubAccount looks for it.
            redisUtil.set(receiveEmailAddress, emailCode, 600L);
            result.setMessage("邮件验证码发送成功");
            result.setSuccess(true);
            return result;
        } catch (Exception e) {
            log.error("ElsSubAccountController->sendEmailCode error: ", e);
            result.setMessage("邮件验证码发送失败,请稍后重试");
            result.setSuccess(false);
            return result;
        }
    }
    @GetMapping("/getLoginUser")
    @RequiresPermissions("elsSubAccount#elsSubAccount:get")
    public Result<?> getLoginUser(){
        // Returns the session's login object as-is, without reading the database.
        LoginUser sysUser = SysUtil.getLoginUser();
        return Result.ok(sysUser);
    }

    @RequestMapping(value = "/getSubAccounts", method = RequestMethod.GET)
    @RequiresPermissions(value = {"elsSubAccount#elsSubAccount:get"})
    public Result<IPage<ElsSubAccount>> getSubAccounts(ElsSubAccount user, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        Result<IPage<ElsSubAccount>> result = new Result<>();
        QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());
        Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
        // Always limited to the caller's tenant, on top of any conditions built from the request.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, queryWrapper);
        List<ElsSubAccount> accounts = pageList.getRecords() ;
        if (accounts != null) {
            for (ElsSubAccount elsSubAccount : accounts) {
                if (StringUtils.isNotBlank(elsSubAccount.getOrgCode())) {
                    // One remote lookup per record that has an organization. The whole orgCode
                    // string is used as a single id here, unlike /list, which splits it on commas.
                    PurchaseOrganizationInfoDTO info = systemInvokeOrganizationInfoRpcService.selectById(elsSubAccount.getOrgCode());
                    if (info != null) {
                        // The returned rows carry the organization description in the orgCode
                        // field. Rows whose lookup returns null keep the original code.
                        elsSubAccount.setOrgCode(info.getOrgDesc());
                    }
                }
            }
            
        }
        result.setSuccess(true);
        result.setResult(pageList);
        return result;
    }


    /**
     * 根据企业账户查询用户账户列表
     * @param user
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @RequestMapping(value = "/getByElsAccount", method = RequestMethod.GET)
    @RequiresPermissions(value = {"elsSubAccount#elsSubAccount:get"})
    public Result<?> getByElsAccount(ElsSubAccount user, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                     @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        Result<IPage<ElsSubAccount>> result = new Result<>();
        QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());
        Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
        Map<String, String[]> parameters = req.getParameterMap();
        Set<String> keys = parameters.keySet();
        String toElsAccount = null;
        String participants = null;
        // Only the first value of participants and toElsAccount is used. Other parameters are left
        // to QueryGenerator.
        for (String string : keys) {
            if ("participants".equals(string) && parameters.get(string) != null) {
                participants = parameters.get(string)[0];
            }
            if ("toElsAccount".equals(string) && parameters.get(string) != null) {
                toElsAccount = parameters.get(string)[0];
            }
        }

        // participants is required. A blank value returns an error before any query runs.
        if (StringUtils.isBlank(participants)) {
            return Result.error(I18nUtil.translate("i18n_alert_VWiFWsUIdW_4b27149e", "先选择【参与对象】"));
        }

        // "purchase" lists the caller's own tenant. Any other value lists the toElsAccount tenant
        // given in the request.
        if ("purchase".equals(participants)) {
            queryWrapper.eq("els_account", TenantContext.getTenant());
        } else {
            queryWrapper.eq("els_account", toElsAccount);
        }
        IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, queryWrapper);
        result.setSuccess(true);
        result.setResult(pageList);
        return result;
    }

    /**
     * 判断用户是否为客户角色
     * @return
     */
    @GetMapping("/checkUserIsCustomerRole")
    @RequiresPermissions("elsSubAccount#elsSubAccount:get")
    public Result<Object> checkUserIsCustomerRole() {
        LoginUser loginUser = SysUtil.getLoginUser();
        // Only the logged-in user of account 100000 can get true. Every other account gets false
        // without a role lookup.
        if (null != loginUser && "100000".equals(loginUser.getElsAccount())) {
            // The admin sub-account always gets true. Other users of that account depend on the
            // service's role check.
            if ("100000".equals(loginUser.getElsAccount()) && "admin".equals(loginUser.getSubAccount())) {
                return Result.ok(true);
            } else {
                Boolean customerRoleFlag = this.userRoleService.getCustomerRoleFlag(loginUser.getElsAccount(), loginUser.getSubAccount());
                return Result.ok(customerRoleFlag);
            }
        }
        return Result.ok(false);
    }

    @GetMapping("/getCustomerUser")
    @RequiresPermissions("elsSubAccount#elsSubAccount:get")
    public Result<Object> getCustomerUser() {
        // The service result is returned unchanged.
        return Result.ok(this.userRoleService.getCustomerRoleUser());
    }
    /**
     * 导出excel
     *
     * @param request
     * @param
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:export"})
    public ModelAndView exportXls (HttpServletRequest request, @RequestBody Map<String,Object> object) {
        // The export itself, including row selection and file building, is done by the base class
        // using AccountExportServiceImpl.
        return super.exportXls(request, object, AccountExportServiceImpl.class);
    }

    /**
     * 导出excel
     *
     * @param request
     * @param
     */
    @PostMapping(value = "/exportXlsOtherList")
    @RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:exportOtherList"})
    @PermissionDataView(businessType = "supplierAccount")
    public ModelAndView exportOtherList(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Same purchase-account guard as /otherList before exporting other companies' accounts.
        if (!TenantContext.getTenant().equals(SysUtil.getPurchaseAccount())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APeyBjbWCQryV_d23d634", "当前账号没有权限访问该接口"));
        }
        return super.exportXls(request, object, AccountOtherListExportServiceImpl.class);
    }

    @ApiOperation(value = "获取ERP数据", notes = "获取ERP数据")
    @GetMapping(value = "/getDataByErp")
    @RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:getDataByErp"})
    public Result<?> getDataByErp(){
        // Starts a pull from the ERP through the service. Success is reported whenever the call
        // returns without throwing.
        elsSubAccountService.getDataByErp();
        return Result.ok();
    }

    @ApiOperation(value = "SRM推送到ERP", notes = "SRM推送到ERP")
    @GetMapping(value = "/pushDataToErp")
    @RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:pushDataToErp"})
    public Result<?> pushDataToErp(@RequestParam(value = "ids") String ids){
        // ids is passed unchanged as one string. Splitting it and pushing each record is left to
        // the service.
        elsSubAccountService.pushDataToErp(ids);
        return Result.ok();
    }


    /**
     * 查询系统租户所有下面的子账号列表，查询不包含商城和ERP的账号
     * @param user
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @RequestMapping(value = "/subAccountlist", method = RequestMethod.GET)
    public Result<?> querySubAccountByElsAccountPageList(ElsSubAccount user, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
        QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(user, req.getParameterMap());
        // Paging numbers go to the service as plain integers rather than as a Page object,
        // together with the request-built conditions.
        IPage<ElsSubAccount> elsSubAccountIPage = elsSubAccountService.selectWithoutElsAccountToSelectSubAccount(queryWrapper, pageNo, pageSize);
        return Result.ok(elsSubAccountIPage);
    }

    @ApiOperation(value = "获取用户的采购组织", notes = "获取用户的采购组织")
    @GetMapping(value = "/getSubaccountOrg")
    @RequiresPermissions(value = {"elsSubAccount#ElsSubAccount:list"})
    public Result<?> getSubaccountOrg(){
        LoginUser loginUser = SysUtil.getLoginUser();
        // Reads the organization rows of the logged-in user only.
        List<SubaccountOrg> subaccountOrgList = subaccountOrgService.selectByMainId(loginUser.getId());
        List<SubaccountOrg> collect = new ArrayList<>();
        if (CollUtil.isNotEmpty(subaccountOrgList) && subaccountOrgList.size() > 0) {
            // Keeps only rows whose category is purchaseOrganization. No rows, or no matching
            // rows, gives an empty list rather than null.
            collect = subaccountOrgList.stream().filter(o -> "purchaseOrganization".equals(o.getOrgCategoryCode())).collect(Collectors.toList());
        }
        return Result.ok(collect);
    }


    /**
     * 用户下发
     */
    @AutoLog(value = "用户账户-用户下发", operateType = 2)
    @ApiOperation(value = "用户下发", notes = "用户下发")
    @PostMapping("/noToken/saveElsSubAccount")
    public JSONObject saveElsSubAccount(@RequestBody JSONObject jsonObject) {
        // The whole JSON body goes to the service, and its JSONObject reply is returned directly
        // instead of wrapped in Result.
        return elsSubAccountService.saveElsSubAccount(jsonObject);
    }

    /**
     * 更新密码
     */
    @AutoLog(value = "用户账户-用户下发", operateType = 2)
    @ApiOperation(value = "用户下发", notes = "用户下发")
    @PostMapping("/noToken/updatePasswordAll")
    public JSONObject updatePasswordAll(@RequestBody JSONObject jsonObject) {
        // Like saveElsSubAccount, the body is handed to the service and its JSONObject reply is
        // returned unchanged.
        return elsSubAccountService.updatePasswordAll(jsonObject);
    }
}
