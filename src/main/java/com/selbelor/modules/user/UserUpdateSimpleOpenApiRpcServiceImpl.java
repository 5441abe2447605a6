/*
 * Updates existing sub-accounts in bulk from an external call and reports failures one item at a
 * time. After the parameters are checked, each entry in itemList is skipped with a message if no
 * account matches it, if its orgCode is a company code or if its roles are blank. Otherwise the
 * account is rebuilt from the item and the stored record, saved with its roles, its permission
 * groups are saved, its org links are replaced, and its org cache key is cleared. The returned
 * object maps only the failed sub-accounts to their messages.
 */
package com.selbelor.modules.user;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.SubaccountOrg;
import com.selbelor.modules.system.rpc.service.SystemInvokeOrganizationInfoRpcService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.SubaccountOrgService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("srmUserInfoUpdate")
public class UserUpdateSimpleOpenApiRpcServiceImpl implements SimpleOpenApiRpcService {
    private static final Logger log = LoggerFactory.getLogger(UserUpdateSimpleOpenApiRpcServiceImpl.class);
    @Autowired
    private UserValidateService userValidateService;
    @Autowired
    private ElsSubAccountService elsSubAccountService;
    @Resource
    private SystemInvokeOrganizationInfoRpcService systemInvokeOrganizationInfoRpcService;
    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private SubaccountOrgService subaccountOrgService;

    public JSONObject invoke(JSONObject param) {
        log.info("UserUpdateSimpleOpenApiRpcServiceImpl.invoke.{}",param);
        userValidateService.checkParam(param);
        JSONArray itemList = param.getJSONArray("itemList");
        String elsAccount = param.getString("elsAccount");
        JSONObject rest = new JSONObject();
        for (int i = 0; i < itemList.size(); i++) {
            JSONObject user = itemList.getJSONObject(i);
            String elsSubAccount = user.getString("elsSubAccount");
            // Unlike creation, the lookup key joins tenant and sub-account with an underscore:
            // tenant "100" and sub-account "u1" give "100_u1".
            ElsSubAccount sysUser = elsSubAccountService.getUserByAccount(elsAccount+"_"+elsSubAccount);
            if(null == sysUser){
                rest.put(elsSubAccount,"当前子账号不存在");
            }else {
                String orgCode = user.getString("orgCode");
                if (StrUtil.isNotBlank(orgCode)) {
                    //判断是否是公司代码
                    boolean includeCompany = systemInvokeOrganizationInfoRpcService.checkOrgCode(orgCode);
                    if (includeCompany) {
                        rest.put(elsSubAccount,"部门不能选择公司");
                        continue;
                    }
                }
                String roles = user.getString("selectedRoles");
                if(StrUtil.isBlank(roles)){
                    //账号角色信息为必填项
                    rest.put(elsSubAccount,"角色不能为空");
                } else {
                    // Built on top of the stored account and forced to keep its id, so the edit
                    // targets the existing row; it is stamped as updated by "system".
                    ElsSubAccount newUser = userValidateService.buildElsSubAccount(user,elsAccount,sysUser);
                    newUser.setId(sysUser.getId());
                    newUser.setUpdateTime(new Date());
                    newUser.setUpdateBy("system");
                    String roleCode = userValidateService.getRoleIds(elsAccount,roles);
                    elsSubAccountService.editUserWithRole(newUser, roleCode);
                    // Called even when selectedGroups is absent, unlike creation, which skips the
                    // call then.
                    userValidateService.saveUserPermissionGroup(newUser.getId(), user.getString("selectedGroups"));
                    // Every existing org link for the user is deleted before the new list is
                    // inserted, so the item's list replaces them; a missing or empty list leaves
                    // the user with none.
                    subaccountOrgService.deleteByMainId(sysUser.getId());
                    List<SubaccountOrg> subAccountOrgList = JSON.parseArray(user.getString("subaccountOrgList"), SubaccountOrg.class);
                    if(subAccountOrgList != null && subAccountOrgList.size() > 0 ){
                        subAccountOrgList.forEach(org->{
                            org.setId(null);
                            org.setUserId(newUser.getId());
                            org.setUserName(newUser.getRealname());
                        });
                        subaccountOrgService.saveBatch(subAccountOrgList,2000);
                    }
                    // Clears the cached org data for this user so later reads see the replaced
                    // links.
                    redisUtil.del("sys:org:user:" + sysUser.getId());
                    log.info("UserUpdateSimpleOpenApiRpcServiceImpl~数据修改成功了");
                }
            }
        }
        return rest;
    }

}
