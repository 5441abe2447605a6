/*
 * Imports sub-accounts for the current tenant from rows of column maps. Each row gets a new id,
 * the tenant, a fresh salt, an encrypted password, a fixed status and one user-role link taken
 * from its role code. All rows are built and checked in memory first. The batch is then checked
 * for repeated sub-account names, both within the data and against the tenant's stored accounts,
 * and only after that are accounts and links saved together in one transaction.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.UserRoleService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service("elsSubAccountExcelHandler")
public class ElsSubAccountExcelHandler implements ExcelImportRpcService {

    @Autowired
    private ElsSubAccountService elsSubAccountService;
    @Autowired
    private RoleService roleService;
    @Autowired
    private UserRoleService userRoleService;

    /**
     * Any exception rolls back both batch saves, so a failure while saving the role links also
     * undoes the accounts saved just before.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void importExcel(List<Map<String, Object>> dataList) {
        //获取当前租户
        String elsAccount = TenantContext.getTenant();
        //循环解析导入用户
        List<ElsSubAccount> accountList = new ArrayList<>() ;
        List<UserRole> userRoleList = new ArrayList<>() ;
        List<Role> roleList = roleService.list();
        // Maps role code to role id. Collectors.toMap throws IllegalStateException if two roles
        // share a code, which fails the whole import.
        Map<String, String> roleMap = roleList.stream().collect(Collectors.toMap(Role::getRoleCode, Role::getId));
        for (Map<String, Object> data : dataList) {
            // Round-trips the row through JSON, so map keys that match entity properties fill the
            // account. The role code is read straight from the raw map.
            ElsSubAccount account = JSON.parseObject(JSON.toJSONString(data) , ElsSubAccount.class);
            String roleCode = (String)data.get("roleCode");
            //主键
            account.setId(IdWorker.getIdStr());
            //租户
            account.setElsAccount(elsAccount);
            // Each account gets its own random 8-character salt, which is stored on the account
            // and fed into the password encryption below.
            String salt = ConvertUtils.randomGen(8);
            account.setSalt(salt);
            //生成默认密码
            String password = StrUtil.isNotBlank(account.getPassword()) ? account.getPassword() : account.getPhone().substring(account.getPhone().length() - 6);
            // A blank password falls back to the last six characters of the phone, e.g. phone
            // 13800001234 gives 001234, and a phone shorter than six characters makes substring
            // throw. The value is encrypted with the tenant and sub-account joined by an
            // underscore, plus the salt.
            String passwordEncode = PasswordUtil.encrypt(elsAccount + "_" + account.getSubAccount(), password, salt);
            account.setPassword(passwordEncode);
            //状态
            account.setStatus(1);
            // New accounts always start with status 1 and deleted flag 0, whatever the row held.
            account.setDeleted(0);
            accountList.add(account);
            //解析每个用户的角色
            Assert.isTrue(roleMap.get(roleCode) != null, I18nUtil.translate("", "角色编码错误：" + roleCode));
            UserRole userRole = new UserRole(account.getId() , roleMap.get(roleCode));
            userRoleList.add(userRole);
        }
        //检查数据中是否有重复的子账号
        List<String> stringList = accountList.stream().map(ElsSubAccount::getSubAccount).collect(Collectors.toList());
        // Compares the distinct count with the full count. For example, names a, b, a give 2
        // against 3, so the import is rejected.
        long count = stringList.stream().distinct().count();
        Assert.isTrue(count == stringList.size(), I18nUtil.translate("", "导入的数据有重复的子账号"));
        LambdaQueryWrapper<ElsSubAccount> queryWrapper = new LambdaQueryWrapper<ElsSubAccount>();
        // Looks for any stored account of this tenant that already uses one of the imported names.
        // Any match fails the import, and the message lists the clashing records.
        queryWrapper.in(ElsSubAccount::getSubAccount, stringList)
                .eq(ElsSubAccount::getElsAccount, elsAccount);
        List<ElsSubAccount> checkList = elsSubAccountService.list(queryWrapper);
        Assert.isTrue(CollectionUtils.isEmpty(checkList), I18nUtil.translate("", "系统中存在相同的子账号：" + checkList.toString()));
        //批量插入新增用户
        elsSubAccountService.saveBatch(accountList);
        // Links are saved only after the accounts, so each link's account id, assigned in the
        // loop, already exists.
        userRoleService.saveBatch(userRoleList);
    }
}
