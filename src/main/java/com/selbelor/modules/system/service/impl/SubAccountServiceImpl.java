/*
 * Serves sub-account lookups to remote callers by delegating to the sub-account service, role
 * service and mapper, then copying each matched entity into a DTO with Spring's BeanUtils.
 * Single-record lookups return null on a miss, and the leader lookup returns a possibly empty
 * list. The role check first resolves the role for the account, then counts sub-accounts linked to
 * it through a custom mapper query. The injected collaborators hold no per-call state, so the
 * methods can be called in any order.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.extend.api.dto.SubAccountDTO;
import com.selbelor.modules.extend.api.system.SubAccountRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.mapper.ElsSubAccountMapper;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.RoleService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

@Component
public class SubAccountServiceImpl implements SubAccountRpcService {

    private final static Logger log = LoggerFactory.getLogger(SubAccountServiceImpl.class);
    @Resource
    private ElsSubAccountService elsSubAccountService;

    @Resource
    private RoleService roleService;

    /**
     * Used directly only by inRole, for the paged query that takes a role id together with a query
     * wrapper.
     */
    @Resource
    private ElsSubAccountMapper elsSubAccountMapper;


    /**
     * Returns null, not an empty DTO, when no sub-account matches.
     */
    @Override
    public SubAccountDTO getByAccount(String elsAccount, String subAccount) {
        SubAccountDTO dto = null;
        ElsSubAccount one = elsSubAccountService.getByAccount(elsAccount, subAccount);
        if (one != null) {
            dto = new SubAccountDTO();
            // Copies only properties whose names and types line up between entity and DTO; any
            // other DTO fields keep their defaults.
            BeanUtils.copyProperties(one, dto);
        }
        return dto;
    }

    /**
     * Lists sub-accounts whose superiorLeader starts with the given subAccount followed by "_",
     * within one elsAccount.
     */
    @Override
    public List<SubAccountDTO> listBySuperiorLeader(String elsAccount, String subAccount) {
        // likeRight appends a trailing %, so subAccount "1001" gives the pattern 1001\_%; where
        // the database treats backslash as the LIKE escape, the underscore then matches only a
        // literal "_" rather than any single character.
        List<ElsSubAccount> list =
                elsSubAccountService.list(new LambdaQueryWrapper<ElsSubAccount>()
                        .eq(BaseEntity::getElsAccount, elsAccount)
                        .likeRight(ElsSubAccount::getSuperiorLeader, subAccount + "\\_"));
        List<SubAccountDTO> dtoList = new ArrayList<>();
        // Guarded so that callers always receive a list, empty when nothing matches.
        if (list != null) {
            for (ElsSubAccount account : list) {
                SubAccountDTO dto = new SubAccountDTO();
                BeanUtils.copyProperties(account, dto);
                dtoList.add(dto);
            }
        }
        return dtoList;
    }

    @Override
    public SubAccountDTO getByAccountName(String elsAccount, String subAccountName) {
        // Same null-on-miss contract as getByAccount, but the lookup is by the sub-account's name.
        SubAccountDTO dto = null;
        ElsSubAccount one = elsSubAccountService.getByAccountName(elsAccount, subAccountName);
        if (one != null) {
            dto = new SubAccountDTO();
            BeanUtils.copyProperties(one, dto);
        }
        return dto;
    }

    @Override
    public SubAccountDTO getById(String id) {
        // An id with no record yields null rather than an exception.
        ElsSubAccount subAccount = elsSubAccountService.getById(id);
        SubAccountDTO dto = null;
        if (subAccount != null) {
            dto = new SubAccountDTO();
            BeanUtils.copyProperties(subAccount, dto);
        }
        return dto;
    }

    /**
     * True only if the role code exists for this elsAccount and at least one sub-account with this
     * subAccount is linked to that role.
     */
    @Override
    public boolean inRole(String elsAccount, String subAccount, String role) {
        // 获取角色信息
        Role purchaseRole = roleService.getOne(new LambdaQueryWrapper<Role>()
                .eq(Role::getRoleCode, role).eq(Role::getElsAccount, elsAccount)
        );
        // An unknown role code for the account counts as not in the role, without querying users.
        if (purchaseRole == null) {
            return false;
        }
        // 查询
        Page<ElsSubAccount> page = new Page<>();
        // Filters on the sub_account column, while the role id goes to the mapper as a separate
        // argument.
        QueryWrapper<ElsSubAccount> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("sub_account", subAccount);
        elsSubAccountService.getBaseMapper();
        IPage<ElsSubAccount> userByRoleIdAndParams =
                this.elsSubAccountMapper.selectSubAccountByCondition(page, purchaseRole.getId(), queryWrapper);
        // Uses the total from the page rather than the returned rows, so a single matching
        // sub-account is enough to return true.
        return userByRoleIdAndParams.getTotal() > 0;
    }

}
