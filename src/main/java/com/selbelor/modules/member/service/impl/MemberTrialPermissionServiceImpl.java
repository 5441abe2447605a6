/*
 * Looks up the trial permissions an account holds, delegating the query to the mapper and
 * returning them as a set.
 */
package com.selbelor.modules.member.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.member.entity.MemberTrialPermission;
import com.selbelor.modules.member.mapper.MemberTrialPermissionMapper;
import com.selbelor.modules.member.service.MemberTrialPermissionService;

import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * 试用权限信息表服务实现类
 *
 */
@Service
public class MemberTrialPermissionServiceImpl extends ServiceImpl<MemberTrialPermissionMapper, MemberTrialPermission> implements MemberTrialPermissionService {

    @Override
    public Set<String> getTrialByElsAccount(String elsAccount) {
       // The Set return type collapses duplicate permission values; the selection itself lives in
       // the mapper.
       return baseMapper.getTrialByElsAccount(elsAccount);
    }
}
