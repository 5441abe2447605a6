/*
 * Helpers for a bulk sub-account import under one tenant, with no state of their own beyond the
 * injected services. checkParam validates the request: an elsAccount and an itemList of 1 to 500
 * entries. buildElsSubAccount turns one user item into a new or existing ElsSubAccount. getRoleIds
 * turns comma-separated role codes into role ids, and saveUserPermissionGroup replaces a user's
 * permission-group rows and clears their cached copy.
 */
package com.selbelor.modules.user;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.UserPermissionGroup;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.UserPermissionGroupService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service("userValidateService")
public class UserValidateService {

    @Autowired
    private UserPermissionGroupService userPermissionGroupService;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private RoleService roleService;

    //根据编码查询角色id
    public String getRoleIds(String elsAccount,String selectedRoles){
        // Looks up each code under elsAccount and appends the ids of roles that exist; unknown
        // codes are skipped without error. selectedRoles must not be null, since it is split
        // directly.
        StringBuilder stringBuilder = new StringBuilder();
        String[] roleCodes = selectedRoles.split(",");
        for (int i=0;i<roleCodes.length;i++){
            Role role = roleService.getRoleByElsAccountAndSysCode(elsAccount,roleCodes[i]);
            if (null != role){
                stringBuilder.append(role.getId()).append(",");
            }
        }
        String str = stringBuilder.toString();
        // Strips the trailing comma, so three matches give "1,2,3" rather than "1,2,3,"; with no
        // matches nothing is left.
        return StrUtil.removeSuffix(str,",");
    }

    //校验传入数据
    public void checkParam(JSONObject param){
        // Rejects a null or empty JSON object before any key is read.
        if (ObjectUtils.isEmpty(param)){
            throw new ELSBootException("传入参数不能为空！");
        }
        if (ObjectUtils.isEmpty(param)){
            throw new ELSBootException("传入参数不能为空！");
        }
        String elsAccount = param.getString("elsAccount");
        if (ObjectUtils.isEmpty(elsAccount)){
            throw new ELSBootException("elsAccount账号不能为空！");
        }
        JSONArray itemList = param.getJSONArray("itemList");
        // Fails when itemList is absent or holds no entries.
        if (CollectionUtil.isEmpty(itemList)){
            throw new ELSBootException("传入用户信息为空！");
        }
        // The bound is inclusive: 500 items pass and 501 throw.
        if (itemList.size()>500){
            throw new ELSBootException("最多支持500条数据，请检查！");
        }
    }


    //构造用户
    public ElsSubAccount buildElsSubAccount(JSONObject user,String tenant,ElsSubAccount oldSubAccount){
        // When oldSubAccount is given it is modified in place and that same instance is returned;
        // otherwise a fresh object is filled.
        ElsSubAccount elsSubAccount = new ElsSubAccount();
        if (null != oldSubAccount){
            elsSubAccount=oldSubAccount;
        }
        // Tenant and sub-account are always written, even on an existing account.
        elsSubAccount.setElsAccount(tenant);
        elsSubAccount.setSubAccount(user.getString("elsSubAccount")); //子账号
        // A new 8-character salt is made on every call but stored only with a new password, so an
        // update without a password keeps the old hash and salt together.
        String salt = ConvertUtils.randomGen(8);
        String password = user.getString("password");
        if (!StrUtil.isEmpty(password)){
            // The hash input joins tenant and sub-account with "_" and adds the plain password and
            // the salt, so a stored hash matches only that tenant and sub-account pair.
            String passwordEncode = PasswordUtil.encrypt(tenant + "_" + user.getString("elsSubAccount"), password, salt);
            elsSubAccount.setPassword(passwordEncode);//密码
            elsSubAccount.setSalt(salt);
        }
        // A missing status falls back to 1, and this also applies to an existing account, so an
        // update that omits status resets it to 1.
        if (null!=user.getInteger("status")){
            elsSubAccount.setStatus(user.getInteger("status"));
        }else {
            elsSubAccount.setStatus(1);
        }
        // Likewise, a missing deleted flag is reset to 0 on every build.
        if (null != user.getInteger("deleted")){
            elsSubAccount.setDeleted(user.getInteger("deleted"));
        }else{
            elsSubAccount.setDeleted(0);
        }
        // Optional fields are copied only when non-empty, so on an existing account an empty or
        // missing value keeps the stored one and cannot clear it.
        if (!StrUtil.isEmpty(user.getString("accountValidityDate"))){
            elsSubAccount.setAccountValidityDate(DateUtil.parseDate(user.getString("accountValidityDate")));//有效期
        }
        if (!StrUtil.isEmpty(user.getString("email"))){
            elsSubAccount.setEmail(user.getString("email"));//邮箱
        }
        if (!StrUtil.isEmpty(user.getString("superiorLeader"))){
            elsSubAccount.setSuperiorLeader(user.getString("superiorLeader"));//上级领导
        }
        if (!StrUtil.isEmpty(user.getString("orgCode"))){
            elsSubAccount.setOrgCode(user.getString("orgCode"));//默认机构
        }
        if (!StrUtil.isEmpty(user.getString("selectedRoles"))){
            elsSubAccount.setSelectedroles(user.getString("selectedRoles"));//角色设定，多个以","分割
        }
        if (!StrUtil.isEmpty(user.getString("telephone"))){
            elsSubAccount.setTelephone(user.getString("telephone"));//电话
        }
        if (!StrUtil.isEmpty(user.getString("phone"))){
            elsSubAccount.setPost(user.getString("phone"));//电话号码
        }
        if (!StrUtil.isEmpty(user.getString("realName"))){
            elsSubAccount.setRealname(user.getString("realName"));
        }
        if (!StrUtil.isEmpty(user.getString("workNo"))){
            elsSubAccount.setWorkNo(user.getString("workNo"));
        }
        return elsSubAccount;
    }

    //用户数据权限处理
    public void saveUserPermissionGroup(String userId, String groups) {
        // Drops the cached group data for this user so the next read reflects the rows written
        // below.
        redisUtil.del("sys:permissionData:group:"+userId);
        // Replace-all semantics: every existing row for the user is removed first, so a blank
        // groups string leaves the user with no groups.
        userPermissionGroupService.remove(new QueryWrapper<UserPermissionGroup>().eq("user_id",userId));
        if (!StrUtil.isBlank(groups)){
            List<UserPermissionGroup> list = new ArrayList<>();
            // Each comma-separated segment becomes one row, and repeats are not merged: "g1,g1"
            // inserts two rows.
            for (String groupId : groups.split(",")){
                UserPermissionGroup group = new UserPermissionGroup();
                group.setUserId(userId);
                group.setGroupId(groupId);
                list.add(group);
            }
            userPermissionGroupService.saveBatch(list);
        }
    }
}
