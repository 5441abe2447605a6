/*
 * Remote-call facade for sub-account data. Login-user and admin-flag lookups delegate to the
 * services. getAccountPage builds a filtered MyBatis-Plus page query over active sub-accounts of
 * one company account and copies each row into a DTO, and the id lookups copy entities into
 * ElsSubAccountDTO.
 */
package com.selbelor.modules.account.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.api.dto.SrmPageDTO;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.AccountInfoRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.UserRoleService;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

@RpcService
public class AccountInfoBeanServiceImpl implements AccountInfoRpcService {

    @Resource
    private ElsSubAccountService subAccountService;

    /**
     * roleAccountService and userRoleService have the same type. The first supplies companyAdmin
     * account ids for paging, and the second supplies the admin flag.
     */
    @Resource
    private UserRoleService roleAccountService;
    @Resource
    private UserRoleService userRoleService;

    @Override
    public LoginUserDTO getLoginUserByAccount(String elsAccount, String subAccount) {
        return subAccountService.getLoginUserByAccount(elsAccount, subAccount);
    }

    @Override
    public String getAdminFlagByAccountId(String accountId) {
        return userRoleService.getAdminFlagByAccountId(accountId);
    }

    @Override
    public SrmPageDTO<ElsSubAccountDTO> getAccountPage(int currentPage, int pageSize, String elsAccount, String fullName, String subAccount, String workNo, String photo, String deptId, boolean admin) {
        // currentPage and pageSize go straight into the MyBatis-Plus Page, and the page call below
        // fills in its total and page count.
        Page<ElsSubAccount> page = new Page<>(currentPage, pageSize);
        List<String> accountIdList = new ArrayList<>();
        if (admin){
            // With admin set, results are limited to accounts that hold the companyAdmin role in
            // this company account.
            accountIdList = roleAccountService.getAccountIdByRoleCode(elsAccount, "companyAdmin");
            if (CollectionUtil.isEmpty(accountIdList)) {
                return new SrmPageDTO<ElsSubAccountDTO>(0L, 0L, new ArrayList<>());
            }
        }
        // If admin is set but no account holds that role, an empty page is returned. Blank text
        // filters are ignored, and the phone filter matches by prefix.
        LambdaQueryWrapper<ElsSubAccount> queryWrapper = Wrappers.lambdaQuery(ElsSubAccount.class)
                .in(admin && CollectionUtil.isNotEmpty(accountIdList), ParentEntity::getId, accountIdList)
                .eq(ParentEntity::getElsAccount, elsAccount)
                .eq(ElsSubAccount::getStatus, 1)
                .eq(StrUtil.isNotBlank(deptId), ElsSubAccount::getDeptId, deptId)
                .eq(StrUtil.isNotBlank(workNo), ElsSubAccount::getWorkNo, workNo)
                .like(StrUtil.isNotBlank(fullName), ElsSubAccount::getRealname, fullName)
                .like(StrUtil.isNotBlank(subAccount), ElsSubAccount::getSubAccount, subAccount)
                .likeRight(StrUtil.isNotBlank(photo), ElsSubAccount::getPhone, photo)
                .orderByAsc(ParentEntity::getId);
        // Rows are filtered to status 1 and ordered by ascending id, which keeps the order the
        // same from page to page. page() runs the query and fills page, then convert copies each
        // entity into a new DTO.
        IPage<ElsSubAccountDTO>  accountInfoPage =  subAccountService.page(page, queryWrapper).convert(accountInfo -> {
            ElsSubAccountDTO accountInfoDTO = new ElsSubAccountDTO();
            BeanUtils.copyProperties(accountInfo, accountInfoDTO);
            return accountInfoDTO;
        });
        // Total and page count are read from page, which only the page call above fills, so this
        // line must follow it.
        return new SrmPageDTO<ElsSubAccountDTO>(page.getTotal(), page.getPages(), accountInfoPage.getRecords());
    }

    @Override
    public List<ElsSubAccountDTO> getUsersByUserIdList(List<String> userIdList) {
        // listByIds selects by id, so ids with no matching row are simply absent and the result
        // can be shorter than userIdList.
        List<ElsSubAccount> elsSubAccounts = subAccountService.listByIds(userIdList);
        return SysUtil.copyProperties(elsSubAccounts,ElsSubAccountDTO.class);
    }

    @Override
    public ElsSubAccountDTO getAccountInfoById(String accountId) {
        ElsSubAccount dbAccountInfo = subAccountService.getSubAccountById(accountId);
        if(null == dbAccountInfo) {
            // A missing account raises ELSBootException instead of returning null, unlike the list
            // lookups.
            throw new ELSBootException(I18nUtil.translate("i18n_rjDxMK_592b8069","该用户不存在"));
        }
        ElsSubAccountDTO dto = SrmUtil.copyProperties(dbAccountInfo, ElsSubAccountDTO.class);
        return dto;
    }

    /**
     * Passes the company account list to the service and returns its sub-account strings
     * unchanged.
     */
    public List<String> queryAllSubAccount(List<String> elsAccount){
        return subAccountService.queryAllSubAccount(elsAccount);
    }
}
