/*
 * Returns the sub-accounts that match the logged-in user's elsAccount and subAccount with status
 * "1". Each one is mapped to a BiUser with app code "srm" and a display name joining both ids and
 * the real name.
 */
package com.selbelor.modules.bi.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.bi.service.BiInvokeService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.vo.pojo.BiUser;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service("biInvokeService_listAllUser")
public class BiInvokeListAllUserServiceImpl implements BiInvokeService {

    @Override
    public Object invoke(JSONObject object) {
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
        // All three filters apply together, so the query returns at most the current user's own
        // active rows, not every user of the account.
        wrapper.eq(ParentEntity::getElsAccount,loginUser.getElsAccount())
                .eq(ElsSubAccount::getSubAccount,loginUser.getSubAccount())
                .eq(ElsSubAccount::getStatus, "1");
        List<ElsSubAccount> list = SpringContextUtils.getBean(ElsSubAccountService.class).list(wrapper);
        List<BiUser> result = new ArrayList<>();
        // An empty query result returns an empty list.
        for (ElsSubAccount account : list) {
            BiUser item = new BiUser();
            item.setId(account.getId());
            item.setElsAccount(account.getElsAccount());
            item.setSubAccount(account.getSubAccount());
            item.setName(account.getRealname());
            // The admin flag comes from AdminFlagUtil, without reference to the listed row.
            item.setIsAdmin(AdminFlagUtil.getAdminFlag());
            // For example, elsAccount "e1", subAccount "s2" and real name "Li" give "e1_s2_Li".
            item.setDisplayName(account.getElsAccount()+"_"+account.getSubAccount()+"_"+account.getRealname());
            item.setAppCode("srm");
            result.add(item);
        }
        return result;
    }

}
