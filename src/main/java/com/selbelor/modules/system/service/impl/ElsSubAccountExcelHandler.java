/*
 * Imports sub-accounts for the current tenant from spreadsheet rows, checking and saving them as a
 * batch. Each row becomes an account with a generated id, a salted password hash, a department id
 * looked up from its organisation code, and links to one or more known roles. Rows that fail a
 * check are reported through errorAdd and skipped. The rows that survive are then checked against
 * sub-accounts already stored for the tenant; the rest are saved with their role links and a
 * default set of notification settings. errorHandle then runs once with the total count.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.org.api.service.OrgRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PersonalSettingService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.UserRoleService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

@Slf4j
@RpcService("elsSubAccountExcelHandler")
public class ElsSubAccountExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private ElsSubAccountService elsSubAccountService;
    @Autowired
    private RoleService roleService;
    @Autowired
    private UserRoleService userRoleService;
    @Autowired
    private PersonalSettingService personalSettingService;



    /**
     * Always returns the incoming row list unchanged; problem rows are recorded through errorAdd
     * rather than removed.
     */
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of 0 means the caller gave none, so the row count is used instead.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();

        String elsAccount = TenantContext.getTenant();

        List<ElsSubAccount> accountList = new ArrayList<>();
        List<UserRole> userRoleList = new ArrayList<>();

        //角色
        List<Role> roleList = roleService.list();
        // Maps role code to role id, so each row can name roles by code. Two roles with the same
        // code would make toMap throw IllegalStateException.
        Map<String, String> roleMap = roleList.stream().collect(Collectors.toMap(Role::getRoleCode, ParentEntity::getId));

        //部门
        Map<String, String> deptMap = SrmRpcUtil.getExecuteServiceImpl(OrgRpcService.class).getDeptOrganization(elsAccount);

        List<String> subAccountList = new ArrayList<>();
        List<Map<String, Object>> errorDataList = new ArrayList<>();
        Map<String, Map<String, Object>> oldData = new HashMap<>();
        for (Map<String, Object> data : dataList) {
            ElsSubAccount account = JSON.parseObject(JSON.toJSONString(data), ElsSubAccount.class);
            String roleCode = CharSequenceUtil.emptyToDefault((String) data.get("roleCode"), "");

            String orgCode = account.getDeptId();
            // The id is set before role links are built, because each UserRole refers to it.
            account.setId(IdWorker.getIdStr());
            account.setElsAccount(elsAccount);
            account.setDeptId(deptMap.get(orgCode));
            // Each account gets its own 8-character salt, which is used in the hash below.
            String salt = ConvertUtils.randomGen(8);
            account.setSalt(salt);

            if (CharSequenceUtil.isBlank(account.getPassword()) && CharSequenceUtil.isEmpty(account.getPhone())) {
                String msg = I18nUtil.translate("i18n_alert_wonltyxOeKLV_78b66ab1", "密码和手机号不能同时为空");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            if (CharSequenceUtil.isBlank(account.getPassword()) && account.getPhone().length() < 6) {
                String msg = I18nUtil.translate("i18n_alert_ltyLWxiR_14ab630d", "手机号位数不正确");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            // With no password given, the last six characters of the phone become the password,
            // e.g. "13812345678" gives "345678".
            String password = StrUtil.isNotBlank(account.getPassword()) ? account.getPassword() : account.getPhone().substring(account.getPhone().length()-6);
            // The hash input is built from the tenant and sub-account joined by "_", plus the
            // chosen password and the salt.
            String passwordEncode = PasswordUtil.encrypt(elsAccount + "_" + account.getSubAccount(), password, salt);
            account.setPassword(passwordEncode);
            account.setStatus(1);
            account.setDeleted(0);

            List<String> roleLists = CharSequenceUtil.split(roleCode, ",");
            // Keeps only known codes, without repeats: with roles R1 and R2 defined, "R1,R2,R1,X"
            // gives [R1, R2]. If none are known, the row is rejected.
            List<String> roles = roleLists.stream().filter(roleMap::containsKey).distinct().collect(Collectors.toList());
            if (roles.isEmpty()) {
                String msg = I18nUtil.translate("i18n_alert_KyAoNSWWWWWW_d2c467ab", "角色编码错误：") + roleCode;
                errorAdd(excelImportDTO, msg, data);
                continue;
            }

            // Within one file the first row with a given sub-account wins; later rows with the
            // same one are reported.
            if (subAccountList.contains(account.getSubAccount())) {
                String msg = I18nUtil.translate("i18n_alert_uNjWFjVBjJey_a0e908ed", "导入的数据有重复的子账号");
                errorAdd(excelImportDTO, msg, data);
                continue;
            } else {
                subAccountList.add(account.getSubAccount());
            }

            accountList.add(account);
            // Keeps the raw row by sub-account, so a clash found later in the database can be
            // reported against the original data.
            oldData.put(account.getSubAccount(), data);

            for (String r : roles) {
                UserRole userRole = new UserRole(account.getId(), roleMap.get(r));
                userRoleList.add(userRole);
            }
        }

        // No row passed the checks, so errors are reported and nothing is written.
        if (CollUtil.isEmpty(accountList)) {
            this.errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }

        List<String> stringList = accountList.stream().map(ElsSubAccount::getSubAccount).collect(Collectors.toList());
        LambdaQueryWrapper<ElsSubAccount> queryWrapper = new LambdaQueryWrapper<>();
        // Only fetches the sub-account column of this tenant's accounts that clash with the
        // accepted names.
        queryWrapper.select(ElsSubAccount::getSubAccount)
                .in(ElsSubAccount::getSubAccount, stringList)
                .eq(ElsSubAccount::getElsAccount, elsAccount);

        List<ElsSubAccount> checkList = elsSubAccountService.list(queryWrapper);
        List<String> existAccountList = checkList.stream().map(ElsSubAccount::getSubAccount).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(existAccountList)) {
            oldData.forEach((subAccount, data) -> {
                if (existAccountList.contains(subAccount)) {
                    String msg = I18nUtil.translate("i18n_alert_HesMKdejJeyWWWWWW_dae4f254", "系统中存在相同的子账号");
                    errorAdd(excelImportDTO, msg, data);
                    errorDataList.add(data);
                }
            });
        }

        // Drops accounts that already exist in the system.
        accountList = accountList.stream().filter(x -> !existAccountList.contains(x.getSubAccount())).collect(Collectors.toList());

        List<String> accountId = accountList.stream().map(ParentEntity::getId).collect(Collectors.toList());
        // Role links are filtered by the generated account ids, so links for dropped accounts are
        // not saved.
        userRoleList = userRoleList.stream().filter(x -> accountId.contains(x.getUserId())).collect(Collectors.toList());

        if (CollUtil.isNotEmpty(accountId)) {
            // The tenant check is given the number of accounts about to be saved before any write
            // happens.
            elsSubAccountService.checkTanentParam(elsAccount, accountList.size());
            elsSubAccountService.saveBatch(accountList);
            userRoleService.saveBatch(userRoleList);
            insertPersonalSetting(accountList);
        }
        this.errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }
    /**
     * Creates one not-receiving setting per notification channel for each new account: 9 channels,
     * so 3 accounts give 27 rows, all written in a single saveBatch.
     */
    private void insertPersonalSetting(List<ElsSubAccount> userList) {
        List<String> list = Arrays.asList("internal","email","sms","dingTalk","feishu","wechat","wechat_group","wechat_enterprise","wechat_enterprise_develop");
        List<PersonalSetting> personalSettings = new ArrayList<>();
        for (ElsSubAccount user : userList) {
            for (String str : list) {
                PersonalSetting personalSetting = new PersonalSetting();
                personalSetting.setId(UUID.randomUUID().toString().replace("-", ""));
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
        }
        personalSettingService.saveBatch(personalSettings);
    }

}
