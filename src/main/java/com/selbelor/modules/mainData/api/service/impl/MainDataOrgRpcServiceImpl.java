package com.selbelor.modules.mainData.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.mainData.api.service.OrgRpcService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.system.entity.SubaccountOrg;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.SubaccountOrgService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;

/**
 * 主数据的组织与组织人员：人员是在子账户组织表里属于该组织的子账号，组织取自采购组织
 */
@RpcService
public class MainDataOrgRpcServiceImpl implements OrgRpcService {

    /**
     * All three services are injected lazily, so each bean is resolved on first use rather than at
     * startup.
     */
    @Lazy
    @Resource
    private SubaccountOrgService subaccountOrgService;

    @Lazy
    @Resource
    private ElsSubAccountService elsSubAccountService;

    @Lazy
    @Resource
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;

    @Override
    public List<ElsSubAccountDTO> findOrgPerson(String elsAccount, String orgCategory, String orgCode) {
        // The same user can hold several matching rows, so ids are de-duplicated before the
        // account lookup.
        List<String> userIds = subaccountOrgService.list(new LambdaQueryWrapper<SubaccountOrg>()
                        .eq(BaseEntity::getElsAccount, elsAccount)
                        .eq(SubaccountOrg::getOrgCategoryCode, orgCategory)
                        .eq(SubaccountOrg::getOrgCode, orgCode))
                .stream().map(SubaccountOrg::getUserId).distinct().collect(Collectors.toList());
        // With no members, the account lookup is skipped and a new empty list is returned.
        if (userIds.isEmpty()) {
            return new ArrayList<>();
        }
        return SysUtil.copyProperties(elsSubAccountService.listByIds(userIds), ElsSubAccountDTO.class);
    }

    @Override
    public PurchaseOrganizationInfoDTO getOrgInfoById(String id) {
        // A null id returns null without calling the organization service.
        return id == null ? null : purchaseOrganizationInfoRpcService.selectById(id);
    }
}
