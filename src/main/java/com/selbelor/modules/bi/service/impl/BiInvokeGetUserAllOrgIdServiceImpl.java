/*
 * Looks up a sub-account by userId and returns its department ids as a set parsed from the
 * comma-separated deptId field.
 */
package com.selbelor.modules.bi.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.bi.service.BiInvokeService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.util.Arrays;
import java.util.HashSet;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service("biInvokeService_getUserAllOrgId")
public class BiInvokeGetUserAllOrgIdServiceImpl implements BiInvokeService {

    @Override
    public Object invoke(JSONObject object) {
        String userId = object.getString("userId");
        ElsSubAccountService elsSubAccountService = SpringContextUtils.getBean(ElsSubAccountService.class);
        ElsSubAccount user = elsSubAccountService.getById(userId);
        if(null == user) {
            // A missing user raises an error keyed by an i18n code, with a default text as its
            // argument.
            throw new ELSBootException("i18n_rjDxMK_592b8069",new String[]{"用户不存在"});
        }
        // 用户部门
        String orgCode = user.getDeptId();

        // A null or empty deptId yields an empty set rather than an error.
        if (CharSequenceUtil.isEmpty(orgCode)){
            return new HashSet<>();
        }

        // Splitting "d1,d2,d1" yields {d1, d2}: duplicates collapse, order is not kept, and spaces
        // around commas stay part of the ids.
        String[] split = orgCode.split(",");
        return Arrays.stream(split).collect(Collectors.toSet());
    }

}
