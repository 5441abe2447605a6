package com.selbelor.modules.account.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.service.AccountExtendRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.UserRoleService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.annotation.Lazy;

/**
 * 账号扩展：子账号的下属、按姓名取账号、按角色取姓名。
 * <p>
 * 下属是“上级领导”（superior_leader）指向某子账号的账号，上级领导存子账号本身或“子账号_姓名”；
 * 下属的下属也算在内。
 */
@RpcService
public class AccountExtendRpcServiceImpl implements AccountExtendRpcService {

    @Lazy
    @Resource
    private ElsSubAccountService elsSubAccountService;

    @Lazy
    @Resource
    private UserRoleService userRoleService;

    /**
     * 企业下按姓名（或邮箱）取一个账号，没有时为 null
     */
    @Override
    public ElsSubAccountDTO getAccountByName(String elsAccount, String name) {
        if (StringUtils.isBlank(name)) {
            return null;
        }
        // The and() groups the realname/email OR, so the els_account filter applies to both. With
        // several matches, one unspecified row is returned.
        ElsSubAccount account = elsSubAccountService.getOne(new LambdaQueryWrapper<ElsSubAccount>()
                .eq(BaseEntity::getElsAccount, elsAccount)
                .and(w -> w.eq(ElsSubAccount::getRealname, name).or().eq(ElsSubAccount::getEmail, name))
                .last("limit 1"));
        return SysUtil.copyProperties(account, ElsSubAccountDTO.class);
    }

    /**
     * 子账号的全部下属（不含本人）的账号ID；列表可由调用方追加
     */
    @Override
    public List<String> getAccountIdListByLeader(String elsAccount, String leaderId) {
        // leaderId is matched against superior_leader, so it must be the leader's sub-account
        // code.
        List<String> idList = new ArrayList<>();
        // Holds sub-account codes already expanded. It stops cycles (A leads B, B leads A). The
        // seeded leader never enters the result.
        Set<String> visited = new HashSet<>();
        visited.add(leaderId);
        List<String> leaders = new ArrayList<>();
        leaders.add(leaderId);
        // One query per hierarchy level. Example: A leads B and C, and B leads D. Round one finds
        // B and C, round two finds D, and round three finds nothing. The result is the ids of B, C
        // and D.
        while (!leaders.isEmpty()) {
            List<String> next = new ArrayList<>();
            for (ElsSubAccount account : listByLeaders(elsAccount, leaders)) {
                if (visited.add(account.getSubAccount())) {
                    idList.add(account.getId());
                    next.add(account.getSubAccount());
                }
            }
            leaders = next;
        }
        return idList;
    }

    /**
     * leaders is never empty here, because the loop stops first, so the IN clause always has
     * values.
     */
    private List<ElsSubAccount> listByLeaders(String elsAccount, List<String> leaders) {
        return elsSubAccountService.list(new LambdaQueryWrapper<ElsSubAccount>()
                .eq(BaseEntity::getElsAccount, elsAccount)
                .and(w -> {
                    w.in(ElsSubAccount::getSuperiorLeader, leaders);
                    for (String leader : leaders) {
                        // "_" and "%" of LIKE are matched as themselves
                        String escaped = leader.replace("\\", "\\\\").replace("_", "\\_").replace("%", "\\%");
                        // Matches "code_anything". The escaped underscore keeps leader "A1" from
                        // matching "A10" or "A10_name", while "A1" and "A1_name" still match.
                        w.or().likeRight(ElsSubAccount::getSuperiorLeader, escaped + "\\_");
                    }
                }));
    }

    @Override
    public List<ElsSubAccountDTO> listByIds(List<String> accountIdList) {
        // An empty or null list returns an empty list without querying.
        if (accountIdList == null || accountIdList.isEmpty()) {
            return new ArrayList<>();
        }
        return SysUtil.copyProperties(elsSubAccountService.listByIds(accountIdList), ElsSubAccountDTO.class);
    }

    /**
     * 角色下各账号的姓名，逗号分隔；角色下没有账号时为空串
     */
    @Override
    public String getRealNameByRole(String roleId) {
        List<String> userIds = userRoleService.list(new LambdaQueryWrapper<UserRole>().eq(UserRole::getRoleId, roleId))
                .stream().map(UserRole::getUserId).distinct().collect(Collectors.toList());
        // No users returns an empty string and skips the account query.
        if (userIds.isEmpty()) {
            return "";
        }
        // Blank names are dropped, e.g. [X, "", Y] gives "X,Y". Order follows listByIds, not the
        // role rows.
        return elsSubAccountService.listByIds(userIds).stream().map(ElsSubAccount::getRealname)
                .filter(StringUtils::isNotBlank).collect(Collectors.joining(","));
    }
}
