/*
 * Creates sub-accounts in bulk from an external call and reports failures one item at a time.
 * After the parameters are checked, each entry in itemList is skipped with a message if its
 * sub-account already exists, if the tenant check throws, if its orgCode is a company code or if
 * it has no roles. Otherwise the new account is stored with its roles, optional permission groups
 * and org links, its org cache key is cleared, a group is set up, and default notification
 * settings are written. The returned object maps each failed sub-account to its message. Items
 * that succeed get no entry.
 */
package com.selbelor.modules.user;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.entity.SubaccountOrg;
import com.selbelor.modules.system.rpc.service.SystemInvokeOrganizationInfoRpcService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PersonalSettingService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.SubaccountOrgService;
import com.selbelor.modules.supplier.rpc.service.ImGroupInvokeRpcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("srmUserInfoCreate")
public class UserCreateSimpleOpenApiRpcServiceImpl implements SimpleOpenApiRpcService {
    private static final Logger log = LoggerFactory.getLogger(UserCreateSimpleOpenApiRpcServiceImpl.class);

    @Autowired
    private ElsSubAccountService elsSubAccountService;

    @Resource
    private SystemInvokeOrganizationInfoRpcService systemInvokeOrganizationInfoRpcService;

    @Autowired(required = false)
    private ImGroupInvokeRpcService baseImGroupService;

    @Autowired
    private PersonalSettingService personalSettingService;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private SubaccountOrgService subaccountOrgService;

    @Autowired
    private UserValidateService userValidateService;

    @Autowired
    private RoleService roleService;

    /**
     * Example: items A (already exists) and B (no selectedRoles) give a result with the keys A and
     * B; an item C that passes every check is created and adds nothing.
     */
    public JSONObject invoke(JSONObject param) {
        log.info("UserCreateSimpleOpenApiRpcServiceImpl.invoke.{}", param);
        userValidateService.checkParam(param);
        JSONArray itemList = param.getJSONArray("itemList");
        String elsAccount = param.getString("elsAccount");
        JSONObject rest = new JSONObject();
        for (int i = 0; i < itemList.size(); i++) {
            JSONObject user = itemList.getJSONObject(i);
            String elsSubAccount = user.getString("elsSubAccount");
            // Existence is looked up by the sub-account name alone, without the tenant account.
            ElsSubAccount sysUser = elsSubAccountService.getUserBySubAccount(elsSubAccount);
            if (null != sysUser) {
                rest.put(elsSubAccount, "当前子账号已经存在");
            } else {
                try {
                    // Any exception from the tenant check is turned into that item's message, and
                    // the loop moves on to the next item.
                    elsSubAccountService.checkTanentParam(elsAccount, 1);
                }catch (Exception e){
                    rest.put(elsSubAccount, e.getMessage());
                    continue;
                }
                String orgCode = user.getString("orgCode");
                if (StrUtil.isNotBlank(orgCode)) {
                    //判断是否是公司代码
                    boolean includeCompany = systemInvokeOrganizationInfoRpcService.checkOrgCode(orgCode);
                    if (includeCompany) {
                        rest.put(elsSubAccount, "部门不能选择公司");
                        continue;
                    }
                }
                // Built with no existing account, then stamped as created by "system"; nothing is
                // saved if the roles check below fails.
                ElsSubAccount newSubAccount = userValidateService.buildElsSubAccount(user, elsAccount,null);
                newSubAccount.setCreateBy("system");
                newSubAccount.setCreateTime(new Date());
                String selectedRoles = user.getString("selectedRoles");
                if (StrUtil.isEmpty(selectedRoles)) {
                    rest.put(elsSubAccount, "未选择角色");
                } else {
                    // The role string from the item is resolved within this tenant account before
                    // the account and its roles are stored together.
                    String roleCode = userValidateService.getRoleIds(elsAccount, selectedRoles);
                    elsSubAccountService.addUserWithRole(newSubAccount, roleCode);
                    // Groups are saved only when selectedGroups is non-empty.
                    if (!StrUtil.isEmpty(user.getString("selectedGroups"))) {
                        // 保存用户归属分组
                        userValidateService.saveUserPermissionGroup(newSubAccount.getId(),
                                user.getString("selectedGroups"));
                    }
                    // A missing subaccountOrgList parses to null, which the next check treats as
                    // nothing to save.
                    List<SubaccountOrg> subaccountOrgList = JSON.parseArray(user.getString("subaccountOrgList"), SubaccountOrg.class);
                    if (subaccountOrgList != null && subaccountOrgList.size() > 0) {
                        subaccountOrgList.forEach(org -> {
                            // Each org link drops any incoming id and is tied to the new account's
                            // id and real name, so it is inserted as a fresh row for this user;
                            // rows are saved in batches of up to 2000.
                            org.setId(null);
                            org.setUserId(newSubAccount.getId());
                            org.setUserName(newSubAccount.getRealname());
                        });
                        subaccountOrgService.saveBatch(subaccountOrgList, 2000);
                    }
                    // Clears the cached org data for this user id so later reads pick up the links
                    // just saved.
                    redisUtil.del("sys:org:user:" + newSubAccount.getId());
                    try {
                        // A failure here is only logged; the account stays created and the
                        // settings step still runs.
                        baseImGroupService.initGroup(newSubAccount.getId());
                    }catch (Exception e){
                        log.error("::: 初始化用户分组{}失败==>{}",newSubAccount.getId(),e.getMessage());
                    }
                    this.insertPersonalSetting(newSubAccount);
                }
            }
        }
        return rest;
    }

    /**
     * Writes six notification settings, one for each channel in the list, and every one starts
     * with isReceive set to 0. Each id is a random UUID with its dashes removed, giving 32 hex
     * characters. The creator and the updater are copied from the account.
     */
    private void insertPersonalSetting(ElsSubAccount user) {
        List<String> list = Arrays.asList("EMAIL", "NEWS",
                "VOICE", "MSG", "WECHAT", "DINGTALK");
        List<PersonalSetting> personalSettings = new ArrayList<>();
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
        personalSettingService.saveBatch(personalSettings);
    }
}
