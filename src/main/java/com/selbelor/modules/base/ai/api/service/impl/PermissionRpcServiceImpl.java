/*
 * Answers permission lookups for RPC callers and the AI permission tool, returning strings that
 * are JSON with Chinese keys, a fixed message, or "{}"/"[]" when nothing is found. The sub
 * account, role and data permission group searches share one flow. Each sets the tenant on a
 * template entity and calls the data permission utility for a business type. Only then does it
 * build the wrapper with QueryGenerator, page through MyBatis-Plus, run dictionary translation and
 * replace page keys. Role permissions come back as a menu tree built from flat rows. Data
 * permission rows are grouped by business type, and their values are filled from a chosen sub
 * account's data when one is given.
 */
package com.selbelor.modules.base.ai.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictTranslateAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.JsonKeyReplaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.common.util.ai.PageListJsonKeyReplaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.SubAccountOrgRpcService;
import com.selbelor.modules.base.ai.rpc.service.PermissionRpcService;
import com.selbelor.modules.system.entity.DataPermissionFieldConfig;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.entity.PermissionGroup;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.RolePermission;
import com.selbelor.modules.system.entity.UserPermissionGroup;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.service.DataPermissionFieldConfigService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PermissionDataService;
import com.selbelor.modules.system.service.PermissionGroupService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.service.RolePermissionService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.UserPermissionGroupService;
import com.selbelor.modules.system.service.UserRoleService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description: 权限相关实现类（也是AI权限工具查询的权限服务）
 */
@RpcService("baseAiPermissionRpcServiceImpl")
public class PermissionRpcServiceImpl implements PermissionRpcService, com.selbelor.modules.ai.open.tool.service.PermissionRpcService {

    /**
     * Injected Spring services; the class keeps no other fields, so all query state lives in local
     * variables of each call.
     */
    @Autowired
    private ElsSubAccountService elsSubAccountService;

    @Autowired
    private UserRoleService userRoleService;

    @Autowired
    private RoleService roleService;

    @Autowired
    private RolePermissionService rolePermissionService;

    @Autowired
    private UserPermissionGroupService userPermissionGroupService;

    @Autowired
    private PermissionService permissionService;

    @Autowired
    private PermissionGroupService permissionGroupService;

    @Autowired
    private DataPermissionFieldConfigService dataPermissionFieldConfigService;

    @Autowired
    private PermissionDataService permissionDataService;

    /**
     * Searches sub accounts by keyword and returns a message, not JSON, when the match is not
     * unique. Exactly one hit yields JSON holding that user's roles and data permission groups.
     */
    @Override
    public String queryUserPermission(String keyWord) {
        ElsSubAccount param = new ElsSubAccount();
        param.setElsAccount(TenantContext.getTenant());
        // The keyword goes into a request-style parameter map so QueryGenerator handles it like a
        // query string value.
        Map<String, String[]> parameterMap = new HashMap<>();
        parameterMap.put("keyWord", new String[]{keyWord});
        //增加权限条件
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "account");
        // Built only after the permission call for business type "account", keeping the call order
        // the other page queries in this class also use.
        QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        // Only the first page of 20 is read, so the multi-user message lists at most 20 sub
        // account names even when more match.
        Page<ElsSubAccount> page = new Page<>(1, 20);
        IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, queryWrapper);
        List<ElsSubAccount> accountList = pageList.getRecords();
        // For example, hits on sub accounts "a" and "b" return the prompt text followed by "a,b"
        // so the caller can ask again more precisely.
        if (accountList.size() > 1) {
            String subAccounts = accountList.stream().map(ElsSubAccount::getSubAccount).collect(Collectors.joining(","));
            return "查询到多个用户信息，请确认查询哪个子账号，查到的子账号有：" + subAccounts;
        } else if (accountList.size() == 1) {
            JSONObject resultObj = new JSONObject();
            ElsSubAccount account = accountList.get(0);
            String subAccountId = account.getId();
            // 查询用户拥有的角色列表
            List<UserRole> userRoleList = userRoleService.list(Wrappers.lambdaQuery(UserRole.class).select(UserRole::getRoleId).eq(UserRole::getUserId, subAccountId));
            // Stays empty when the user has no role links, because listByIds is skipped for an
            // empty id list; the key still appears with an empty array.
            List<Role> roleList = new ArrayList<>();
            if (!userRoleList.isEmpty()) {
                List<String> roleIdList = userRoleList.stream().map(UserRole::getRoleId).toList();
                roleList = roleService.listByIds(roleIdList);
            }
            resultObj.put("用户拥有角色列表", roleList);
            // 查询用户拥有的数据权限组列表
            List<UserPermissionGroup> userPermissionGroupList = userPermissionGroupService.list(Wrappers.lambdaQuery(UserPermissionGroup.class).select(UserPermissionGroup::getGroupId).eq(UserPermissionGroup::getUserId, subAccountId));
            // Same pattern as roles: no group links means an empty list under the group key
            // instead of a database call with no ids.
            List<PermissionGroup> permissionGroupList = new ArrayList<>();
            if (!userPermissionGroupList.isEmpty()) {
                List<String> permissionGroupIdList = userPermissionGroupList.stream().map(UserPermissionGroup::getGroupId).toList();
                permissionGroupList = permissionGroupService.listByIds(permissionGroupIdList);
            }
            resultObj.put("用户拥有数据权限组列表", permissionGroupList);
            return resultObj.toJSONString();
        } else {
            return "未查到相关用户数据";
        }
    }

    @Override
    public String queryPermissionScopeText(String permissionScope) {
        // permissionScope must be non-null and comma separated; parts are used as given, without
        // trimming.
        List<String> permissionScopeList = Arrays.asList(permissionScope.split(","));
        // 根据数据权限字段code获取字段名称
        List<DataPermissionFieldConfig> configList = dataPermissionFieldConfigService.list(Wrappers.lambdaQuery(DataPermissionFieldConfig.class).in(DataPermissionFieldConfig::getPermissionCode, permissionScopeList));
        // Names follow the order the database returns, not the input order, and codes with no
        // config row are silently dropped. With input "a,b,x" and no row for "x", two names come
        // back.
        return configList.stream().map(DataPermissionFieldConfig::getMenuName).collect(Collectors.joining(","));
    }

    /**
     * Pages roles of the current tenant matching the keyword, newest first, under the "role" data
     * permission.
     */
    @Override
    public String queryRolePageList(String keyWord, Integer pageNo, Integer pageSize) {
        Role param = new Role();
        param.setElsAccount(TenantContext.getTenant());
        Map<String, String[]> parameterMap = new HashMap<>();
        parameterMap.put("keyWord", new String[]{keyWord});
        //增加权限条件
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "role");
        QueryWrapper<Role> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        Page<Role> page = new Page<>(pageNo, pageSize);
        queryWrapper.lambda().orderByDesc(Role::getCreateTime);
        IPage<Role> pageList = roleService.page(page, queryWrapper);
        // The aspect bean is looked up at call time and handed the page inside a Result. Its
        // return value is ignored, so the page object serialized next is what gets returned.
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        dictTranslateAspect.dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // Key replacement is driven by the login user's id and the "elsRole" identifier.
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "elsRole");
    }

    @Override
    public String queryRolePermission(List<String> roleIdList) {
        // Collects permission ids across all given roles; distinct removes ids shared by several
        // roles so each menu appears once.
        List<RolePermission> rolePermissionList = rolePermissionService.list(Wrappers.lambdaQuery(RolePermission.class).in(RolePermission::getRoleId, roleIdList));
        List<String> permissionIdList = rolePermissionList.stream().map(RolePermission::getPermissionId).distinct().toList();
        if (permissionIdList.isEmpty()) {
            return "[]";
        }
        // An empty id list returns "[]" above, so listByIds only runs with at least one id.
        List<Permission> permissionList = permissionService.listByIds(permissionIdList);
        List<Permission> resultTreeList = new ArrayList<>();
        buildTree(resultTreeList, permissionList);
        JSONArray array = SrmUtil.toJSONArray(resultTreeList);
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("name", "菜单/按钮名称");
        keyMap.put("children", "子节点");
        // Renames "name" and "children" throughout the tree so the AI reader sees Chinese labels.
        JSONArray resultArray = (JSONArray) JsonKeyReplaceUtil.processObject(array, keyMap);
        return resultArray.toJSONString();
    }

    /**
     * Turns flat permissions into a forest in one pass, adding to resultTreeList. Rows with a
     * blank parentId are roots; others are appended to their parent's children list, which must
     * already be non-null. A row whose parent was not loaded is dropped. For A (no parent), B
     * (parent A) and C (parent Z, not loaded), the result is [A with children [B]].
     */
    private void buildTree(List<Permission> resultTreeList, List<Permission> resourceList) {
        // Ids come from a distinct list, so toMap does not meet duplicate keys here; blank ids are
        // excluded because they cannot be parents.
        Map<String, Permission> resourceMap = resourceList.stream().filter(item -> StrUtil.isNotBlank(item.getId())).collect(Collectors.toMap(Permission::getId, Function.identity()));
        for (Permission resource : resourceList) {
            if (StrUtil.isBlank(resource.getId())) {
                continue;
            }
            // The given objects are changed in place: key is copied from id and children lists are
            // filled.
            resource.setKey(resource.getId());
            if (StrUtil.isBlank(resource.getParentId())) {
                resultTreeList.add(resource);
            } else {
                if (resourceMap.containsKey(resource.getParentId())) {
                    Permission parentResource = resourceMap.get(resource.getParentId());
                    parentResource.getChildren().add(resource);
                }
            }
        }
    }

    /**
     * Pages data permission groups of the current tenant matching the keyword, newest first, under
     * the "permissionGroup" data permission.
     */
    @Override
    public String queryDataPermGroupPageList(String keyWord, Integer pageNo, Integer pageSize) {
        PermissionGroup param = new PermissionGroup();
        param.setElsAccount(TenantContext.getTenant());
        Map<String, String[]> parameterMap = new HashMap<>();
        parameterMap.put("keyWord", new String[]{keyWord});
        //增加权限条件
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "permissionGroup");
        QueryWrapper<PermissionGroup> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        Page<PermissionGroup> page = new Page<>(pageNo, pageSize);
        queryWrapper.lambda().orderByDesc(PermissionGroup::getCreateTime);
        IPage<PermissionGroup> pageList = permissionGroupService.page(page, queryWrapper);
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        dictTranslateAspect.dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "permissionGroupList");
    }

    /**
     * Lists the data permission rows of the given groups, grouped under each business type's menu
     * name. When subAccount is set, every value is first filled as a template with that user's
     * data.
     */
    @Override
    public String queryDataPermGroupPermission(List<String> groupIdList, String subAccount) {
        List<PermissionData> permissionDataList = permissionDataService.list(Wrappers.lambdaQuery(PermissionData.class).in(PermissionData::getGroupId, groupIdList));
        if (permissionDataList.isEmpty()) {
            return "{}";
        }
        // Groups rows by business type code, which later becomes the lookup key for the menu name.
        Map<String, List<PermissionData>> businessMap = permissionDataList.stream().collect(Collectors.groupingBy(PermissionData::getBusinessType));
        List<DataPermissionFieldConfig> configList = dataPermissionFieldConfigService.list(Wrappers.lambdaQuery(DataPermissionFieldConfig.class).in(DataPermissionFieldConfig::getPermissionCode, businessMap.keySet()));
        // If several config rows share a code, the first one wins instead of toMap throwing on the
        // duplicate key.
        Map<String, String> busConfigMap = configList.stream().collect(Collectors.toMap(DataPermissionFieldConfig::getPermissionCode, DataPermissionFieldConfig::getMenuName, (key1, key2) -> key1));
        // Left null when no sub account is given, which keeps every permission value exactly as
        // stored.
        JSONObject paramData = null;
        if (StrUtil.isNotBlank(subAccount)) {
            LoginUserDTO user = SrmUtil.getLoginUser(TenantContext.getTenant(), subAccount);
            // The login user is converted to a JSON object so template placeholders can address
            // its fields, with the user's org map added under "userOrg".
            paramData = JSONObject.parseObject(JSONObject.toJSONString(user));
            SubAccountOrgRpcService subAccountOrgRpcService = SrmRpcUtil.getExecuteServiceImpl(SubAccountOrgRpcService.class);
            Map<String, String> userOrgMap = subAccountOrgRpcService.getUserOrg(user.getId());
            paramData.put("userOrg", userOrgMap);
        }
        JSONObject resultObj = new JSONObject();
        for (String businessType : businessMap.keySet()) {
            List<PermissionData> busPermissionDataList = businessMap.get(businessType);
            JSONArray permissionArray = new JSONArray();
            for (PermissionData permissionData : busPermissionDataList) {
                String fieldValue = permissionData.getPermissionValue();
                if (paramData != null) {
                    try {
                        fieldValue = TemplateParseUtil.getTemplateText("", permissionData.getPermissionValue(), paramData);
                    } catch (Exception ignored) {
                        // 模板解析失败时保留原始值
                    }
                }
                JSONObject permissionObj = new JSONObject();
                // Falls back to the raw field code when the field has no display name.
                String fieldName = StrUtil.isNotBlank(permissionData.getPermissionFieldName()) ?  permissionData.getPermissionFieldName() : permissionData.getPermissionField();
                permissionObj.put("权限字段", fieldName);
                permissionObj.put("权限字段值", fieldValue);
                permissionObj.put("权限字段分组编码", permissionData.getGroupCode());
                // Only operation "1" counts as having data operation rights; any other value,
                // including null, becomes "否".
                String dataOpt = "1".equals(permissionData.getOperation()) ? "是" : "否";
                permissionObj.put("是否有该数据操作权限", dataOpt);
                permissionArray.add(permissionObj);
            }
            resultObj.put(busConfigMap.get(businessType), permissionArray);
        }
        return resultObj.toJSONString();
    }

    /**
     * Pages the sub accounts linked to a role; a role with no users returns "{}" without querying
     * accounts.
     */
    @Override
    public String queryRoleUser(String roleId,Integer pageNo, Integer pageSize) {
        List<UserRole> userRoleList = userRoleService.list(Wrappers.lambdaQuery(UserRole.class).select(UserRole::getUserId).eq(UserRole::getRoleId, roleId));
        if (userRoleList.isEmpty()) {
            return "{}";
        }
        List<String> userIdList = userRoleList.stream().map(UserRole::getUserId).toList();
        return getPageAccount(userIdList, pageNo, pageSize);
    }

    /**
     * Loads the sub accounts whose ids are in the list, within the tenant and the account data
     * permission. It returns the page asked for and translates dictionaries before
     * converting to JSON.
     */
    private String getPageAccount(List<String> userIdList, Integer pageNo, Integer pageSize) {
        ElsSubAccount param = new ElsSubAccount();
        param.setElsAccount(TenantContext.getTenant());
        // Left empty, so no keyword filter applies; the id list below restricts the rows.
        Map<String, String[]> parameterMap = new HashMap<>();
        //增加权限条件
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "account");
        QueryWrapper<ElsSubAccount> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        // The "account" data permission and tenant still apply, so a page can hold fewer accounts
        // than the ids passed in.
        queryWrapper.lambda().in(ParentEntity::getId, userIdList);
        Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
        IPage<ElsSubAccount> pageList = elsSubAccountService.page(page, queryWrapper);
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        dictTranslateAspect.dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "ElsSubaccountInfoList");
    }

    /**
     * Pages the sub accounts linked to a data permission group; a group with no users returns "{}"
     * without querying accounts.
     */
    @Override
    public String queryPermissionGroupUser(String groupId, Integer pageNo, Integer pageSize) {
        List<UserPermissionGroup> userPermissionGroupList = userPermissionGroupService.list(Wrappers.lambdaQuery(UserPermissionGroup.class).select(UserPermissionGroup::getUserId).eq(UserPermissionGroup::getGroupId, groupId));
        if (userPermissionGroupList.isEmpty()) {
            return "{}";
        }
        List<String> userIdList = userPermissionGroupList.stream().map(UserPermissionGroup::getUserId).toList();
        return getPageAccount(userIdList, pageNo, pageSize);
    }
}
