/*
 * Converts sub-account records between the system entity and the extend DTO for account-extend RPC
 * callers, reading and writing through the injected sub-account service with MyBatis-Plus lambda
 * wrappers. Reads filter by the owning ELS account plus one or more sub-account codes. The batch
 * write runs adds, then updates, then deletes, and converts each list to entities first.
 */
package com.selbelor.modules.extend.account.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.account.dto.ElsSubAccountExtendDTO;
import com.selbelor.modules.extend.account.service.ElsSubAccountExtendRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("elsSubAccountInfoBeanServiceImpl")
public class ElsSubAccountInfoBeanServiceImpl implements ElsSubAccountExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(ElsSubAccountInfoBeanServiceImpl.class);
    @Resource
    private ElsSubAccountService subAccountService;
    @Override
    public ElsSubAccountExtendDTO getUserBySubAccount(String subAccount, String elsAccount) {
        LambdaQueryWrapper<ElsSubAccount> queryWrapper = new LambdaQueryWrapper<>();
        // Both the ELS account and the sub-account code must match; the appended limit 1 keeps
        // getOne from throwing when duplicate rows exist, so the first match is returned.
        queryWrapper.eq(ElsSubAccount::getElsAccount, elsAccount)
                .eq(ElsSubAccount::getSubAccount, subAccount)
                .last(" limit 1");

        ElsSubAccount account = subAccountService.getOne(queryWrapper);


        return (ElsSubAccountExtendDTO) SysUtil.copyProperties(account, ElsSubAccountExtendDTO.class);
    }

    @Override
    public List<ElsSubAccountExtendDTO> getUserList(List<String> subAccountList, String elsAccount) {
        LambdaQueryWrapper<ElsSubAccount> queryWrapper = new LambdaQueryWrapper<>();
        // Filters to one ELS account and the listed sub-account codes in a single query, then
        // copies each entity to a DTO.
        queryWrapper.eq(ElsSubAccount::getElsAccount, elsAccount)
                .in(ElsSubAccount::getSubAccount, subAccountList);

        List<ElsSubAccount> accountList = subAccountService.list(queryWrapper);
        return SysUtil.copyProperties(accountList, ElsSubAccountExtendDTO.class);
    }

    @Override
    public void saveOrUpdateUserList(List<ElsSubAccountExtendDTO> addList, List<ElsSubAccountExtendDTO> updateList, List<ElsSubAccountExtendDTO> deleteList) {
        List<ElsSubAccount> addUserList = SysUtil.copyProperties(addList, ElsSubAccount.class);
        // The check runs after conversion, so a step whose converted list is null or empty is
        // skipped; the update and delete steps below follow the same rule.
        if (!CollectionUtils.isEmpty(addUserList)) {
            subAccountService.saveBatch(addUserList);
        }
        List<ElsSubAccount> updateUserList = SysUtil.copyProperties(updateList, ElsSubAccount.class);
        if (!CollectionUtils.isEmpty(updateUserList)) {
            // Rows are updated by primary key, so each DTO in updateList needs its id set.
            subAccountService.updateBatchById(updateUserList);
        }
        List<ElsSubAccount> deleteUserList = SysUtil.copyProperties(deleteList, ElsSubAccount.class);
        if (!CollectionUtils.isEmpty(deleteUserList)) {
            // Deletion needs only the ids, which are read through BaseEntity.
            List<String> ids = deleteUserList.stream().map(BaseEntity::getId).collect(Collectors.toList());
            subAccountService.removeByIds(ids);
        }
    }
}
