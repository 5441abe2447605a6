package com.selbelor.modules.extend.api.account.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.modules.extend.account.dto.ElsSubAccountExtendDTO;
import com.selbelor.modules.extend.api.account.dto.UserRoleAspectDTO;
import com.selbelor.modules.extend.api.account.service.ElsSubAccountExtendService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.mapper.UserRoleMapper;
import com.selbelor.modules.system.service.ElsSubAccountService;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

import javax.annotation.Resource;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 扩展接口：子账号及其角色，取自系统的子账号和用户角色表
 */
@Service
public class ElsSubAccountExtendServiceImpl implements ElsSubAccountExtendService {

    @Resource
    private ElsSubAccountService elsSubAccountService;

    @Resource
    private UserRoleMapper userRoleMapper;

    @Override
    public ElsSubAccountExtendDTO getAccountByWorkNo(String account) {
        // The parameter is matched against workNo. "limit 1" keeps getOne from failing when
        // several sub-accounts share a work number; with no order set, which row comes back is
        // unspecified.
        ElsSubAccount subAccount = elsSubAccountService.getOne(new LambdaQueryWrapper<ElsSubAccount>()
                .eq(ElsSubAccount::getWorkNo, account).last("limit 1"));
        // No match gives null, not an empty DTO, so callers must check.
        if (subAccount == null) {
            return null;
        }
        ElsSubAccountExtendDTO dto = new ElsSubAccountExtendDTO();
        // Spring BeanUtils copies only properties whose names and types match on both sides;
        // others stay unset.
        BeanUtils.copyProperties(subAccount, dto);
        return dto;
    }

    @Override
    public List<UserRoleAspectDTO> getUserRoleByELSAccountAndSubAccount(String elsAccount, String account) {
        // Each role row becomes a new DTO; no roles for the pair gives an empty list.
        return userRoleMapper.getUserRoleByELSAccountAndSubAccount(elsAccount, account).stream().map(role -> {
            UserRoleAspectDTO dto = new UserRoleAspectDTO();
            BeanUtils.copyProperties(role, dto);
            return dto;
        }).collect(Collectors.toList());
    }
}
