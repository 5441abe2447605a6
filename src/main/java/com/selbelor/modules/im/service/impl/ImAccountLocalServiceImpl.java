/*
 * Resolves chat users from sub-account and tenant tables and returns them as DTOs, mostly with the
 * owning tenant's company name attached. Lookups go to ElsSubAccountService, and company names
 * come from ElsTenantService, keyed by tenant account. The single-user DTO lookup is a
 * read-through Redis cache. The keyword search first builds the set of tenant accounts the
 * logged-in user may see, using supplier RPC calls plus the current tenant, and then filters
 * sub-accounts in those tenants by the keyword.
 */
package com.selbelor.modules.im.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.enumerate.DeployWayEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.im.service.ImAccountLocalService;
import com.selbelor.modules.supplier.api.service.SupplierRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ElsTenantService;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

@Service
public class ImAccountLocalServiceImpl implements ImAccountLocalService {

    /**
     * Every method here reads sub-account rows through this service.
     */
    @Resource
    private ElsSubAccountService accountInfoService;
    @Resource
    private ElsTenantService tenantService;

    /**
     * Used only by getAccountInfoDtoById, as its cache store.
     */
    @Resource
    private RedisUtil redisUtil;

    /**
     * 根据用户id获取用户信息
     *
     * @param userId
     * @return
     */
    @Override
    public ElsSubAccount getAccountInfoById(String userId) {
        // A missing user raises a translated ELSBootException, so callers never get null back.
        ElsSubAccount dbAccountInfo = accountInfoService.getSubAccountById(userId);
        if (null == dbAccountInfo) {
            throw new ELSBootException(I18nUtil.translate("i18n_rjDxMK_592b8069", "该用户不存在"));
        }
        return dbAccountInfo;
    }

    @Override
    public ElsSubAccountDTO getAccountInfoDtoById(String userId) {
        // The key holds one entry per user id, and the cached value is the DTO with its company
        // name already filled in.
        String redisKey = "srm:base:im:userId:" + userId;
        Object o = redisUtil.get(redisKey);
        if (null != o) {
            // This cast relies on the entry having been written by the set call below, which
            // stores an ElsSubAccountDTO.
            return (ElsSubAccountDTO) o;
        }
        ElsSubAccount dbAccountInfo = accountInfoService.getSubAccountById(userId);
        if (null == dbAccountInfo) {
            throw new ELSBootException(I18nUtil.translate("i18n_rjDxMK_592b8069", "该用户不存在"));
        }
        // Fetches the tenant list for just this user's tenant account to look up the company name.
        List<ElsTenantDTO> tenantList = tenantService.getTenantList(Lists.newArrayList(dbAccountInfo.getElsAccount()));
        ElsSubAccountDTO imUserDTOS = Convert.convert(ElsSubAccountDTO.class, dbAccountInfo);
        // If two tenant entries share an account, the merge function keeps the later one.
        Map<String, String> map = tenantList.stream().collect(Collectors.toMap(ElsTenantDTO::getElsAccount, ElsTenantDTO::getCompanyName, (v1, v2) -> v2));
        String s = map.get(imUserDTOS.getElsAccount());
        // A missing or empty company name becomes "-", so for an unknown tenant the DTO shows "-"
        // rather than an empty name.
        if (CharSequenceUtil.isEmpty(s)) {
            s = "-";
        }
        imUserDTOS.setCompanyName(s);
        // The entry is stored only after enrichment, and this call passes no expiry, so later
        // reads return this DTO as it stands.
        redisUtil.set(redisKey, imUserDTOS);
        return imUserDTOS;
    }

    /**
     * 根据用户id信息
     *
     * @param userIds
     * @return
     */
    @Override
    public List<ElsSubAccountDTO> getUsersByUserIdList(List<String> userIds) {
        // A null or empty input returns a new empty list without touching the database.
        if (CollectionUtil.isEmpty(userIds)) {
            return Lists.newArrayList();
        }
        // Ids with no matching row produce no entry, so the result can be shorter than the input.
        List<ElsSubAccount> usersByUserIdList = accountInfoService.listByIds(userIds);
        List<String> elsAccountList = usersByUserIdList.stream().map(ElsSubAccount::getElsAccount).collect(Collectors.toList());
        List<ElsTenantDTO> tenantList = tenantService.getTenantList(elsAccountList);
        // Company names are filled in below on these converted DTOs, not on the entities.
        List<ElsSubAccountDTO> imUserDTOS = Convert.toList(ElsSubAccountDTO.class, usersByUserIdList);
        Map<String, String> map = tenantList.stream().collect(Collectors.toMap(ElsTenantDTO::getElsAccount, ElsTenantDTO::getCompanyName, (v1, v2) -> v2));
        for (ElsSubAccountDTO im : imUserDTOS) {
            String s = map.get(im.getElsAccount());
            if (CharSequenceUtil.isEmpty(s)) {
                s = "-";
            }
            im.setCompanyName(s);
        }
        return imUserDTOS;
    }

    /**
     * 根据租户id加载用户账号Id
     *
     * @param elsAccountList
     * @return
     */
    @Override
    public Map<String, List<String>> loadElsAccountIdToMap(List<String> elsAccountList) {
        // A null or empty input returns an empty map without querying.
        if (CollectionUtil.isEmpty(elsAccountList)) {
            return Maps.newHashMap();
        }
        // Only id and tenant account are selected, because the result needs nothing else.
        LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.<ElsSubAccount>lambdaQuery().in(ElsSubAccount::getElsAccount, elsAccountList)
                .select(ElsSubAccount::getId, ElsSubAccount::getElsAccount);
        List<ElsSubAccount> list = accountInfoService.list(wrapper);
        // Users are grouped by tenant account. For example, users u1 and u2 in tenant A give {A:
        // [u1, u2]}. Tenants with no users get no key.
        return list.stream().collect(Collectors.groupingBy(ElsSubAccount::getElsAccount, Collectors.mapping(ElsSubAccount::getId, Collectors.toList())));
    }

    /**
     * 校验用户是否属于指定租户
     *
     * @param elsAccount
     * @param groupMasterId
     * @return
     */
    @Override
    public boolean checkIfSameElsAccountByUserId(String elsAccount, String groupMasterId) {
        LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.<ElsSubAccount>lambdaQuery().eq(ElsSubAccount::getElsAccount, elsAccount)
                .eq(ElsSubAccount::getId, groupMasterId);
        // True only when a row has both this tenant account and this id, meaning the user belongs
        // to that tenant.
        return accountInfoService.count(wrapper) > 0;
    }

    /**
     * 根据租户标识加载用户Id
     *
     * @param elsAccountList
     * @return
     */
    @Override
    public List<String> loadElsAccountId(List<String> elsAccountList) {
        LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.<ElsSubAccount>lambdaQuery().in(ElsSubAccount::getElsAccount, elsAccountList)
                .select(ElsSubAccount::getId);
        List<ElsSubAccount> list = accountInfoService.list(wrapper);
        // Returns the user ids of all listed tenants as one flat list, with no grouping by tenant.
        return list.stream().map(ElsSubAccount::getId).collect(Collectors.toList());
    }

    /**
     * 查看指定租户下启用的账户
     *
     * @param elsAccount
     * @return
     */
    @Override
    public List<ElsSubAccount> listSubAccountList(String elsAccount) {
        // Only the listed columns are loaded, so other fields on the returned entities stay unset.
        // Rows are limited to this tenant with status "1".
        LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.<ElsSubAccount>lambdaQuery()
                .select(
                        ElsSubAccount::getId,
                        ElsSubAccount::getElsAccount,
                        ElsSubAccount::getSubAccount,
                        ElsSubAccount::getRealname,
                        ElsSubAccount::getAvatar,
                        ElsSubAccount::getEmail,
                        ElsSubAccount::getStatus,
                        ElsSubAccount::getTelephone,
                        BaseEntity::getCreateBy,
                        BaseEntity::getCreateTime,
                        ElsSubAccount::getPost)
                .eq(ElsSubAccount::getElsAccount, elsAccount)
                .eq(ElsSubAccount::getStatus, "1");
        List<ElsSubAccount> list = accountInfoService.list(wrapper);
        return list;
    }

    @Override
    public List<ElsSubAccountDTO> getUserByKeyWord(String name) {
        LoginUserDTO loginUser = SrmUtil.getLoginUser();
        // Both flags start true, so outside a SaaS deployment a non-purchase login keeps buyer and
        // sale both true.
        boolean buyer = true;
        boolean sale = true;
        if (ConfigUtil.getPurchaseAccount().equals(loginUser.getElsAccount())) {
            buyer = true;
            sale = true;
        } else if (DeployWayEnum.SAAS.getValue().equals(ConfigUtil.getDeployWay())) {
            ElsTenant tenant = tenantService.findTenant(loginUser.getElsAccount());
            // A null tenant attribute is treated as "", so both contains checks are false.
            String tenantAttribute = CharSequenceUtil.emptyToDefault(tenant.getTenantAttribute(), "");
            buyer = tenantAttribute.contains("purchase");
            sale = tenantAttribute.contains("supplier");
        }
        // 采购方账号始终参与检索
        buyer = true;
        List<String> elsAccount = new ArrayList<>();
        if (buyer || ConfigUtil.getPurchaseAccount().equals(loginUser.getElsAccount())) {
            List<String> buyers = SrmRpcUtil.getExecuteServiceImpl(SupplierRpcService.class).getSupplierToElsAccount(name);
            elsAccount.addAll(buyers);
        }
        // && binds tighter than ||. Sale is false only in SaaS when the attribute lacks
        // "supplier", and even then the branch runs if the login is not the purchase account and
        // the configured purchase account is not "100000".
        if (sale || !ConfigUtil.getPurchaseAccount().equals(loginUser.getElsAccount()) && !ConfigUtil.getPurchaseAccount().equals("100000")) {
            List<String> sales = SrmRpcUtil.getExecuteServiceImpl(SupplierRpcService.class).getSupplierElsAccount(name);
            elsAccount.addAll(sales);
        }
        // The current tenant is always added, so the caller's own colleagues are searchable.
        elsAccount.add(TenantContext.getTenant());

        LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
        wrapper.select(
                    ElsSubAccount::getId,
                    ElsSubAccount::getElsAccount,
                    ElsSubAccount::getSubAccount,
                    ElsSubAccount::getRealname,
                    ElsSubAccount::getAvatar,
                    ElsSubAccount::getEmail,
                    ElsSubAccount::getStatus,
                    ElsSubAccount::getTelephone,
                    BaseEntity::getCreateBy,
                    BaseEntity::getCreateTime,
                    ElsSubAccount::getPost,
                    ElsSubAccount::getDeptId)
                .in(ElsSubAccount::getElsAccount, elsAccount)
                .and(i -> {
                    // The keyword matches an exact tenant account or part of a real name or
                    // sub-account. An exact tenant-account match returns every user of that tenant
                    // within the allowed set.
                    i.eq(ElsSubAccount::getElsAccount, name)
                            .or()
                            .like(ElsSubAccount::getRealname, name)
                            .or()
                            .like(ElsSubAccount::getSubAccount, name);
                });
        List<ElsSubAccount> userList = accountInfoService.list(wrapper);

        // Here a company name is set only when the tenant row is found; there is no "-" default.
        List<ElsSubAccountDTO> imUserDTOList = Convert.toList(ElsSubAccountDTO.class, userList);
        List<String> elsAccountList = imUserDTOList.stream().map(BaseDTO::getElsAccount).distinct().collect(Collectors.toList());
        // The tenant query is skipped when no user matched, which avoids an IN over an empty list.
        if (CollUtil.isNotEmpty(elsAccountList)) {
            LambdaQueryWrapper<ElsTenant> tenantWrapper = Wrappers.lambdaQuery();
            tenantWrapper.select(
                    ElsTenant::getElsAccount,
                    ElsTenant::getCompanyName,
                    ElsTenant::getCompanyShortName,
                    ElsTenant::getCompanyLogo
            );
            tenantWrapper.in(ElsTenant::getElsAccount, elsAccountList);
            List<ElsTenant> tenants = tenantService.list(tenantWrapper);
            // A duplicate tenant account keeps the later row.
            Map<String, ElsTenant> tenantMap = tenants.stream().collect(Collectors.toMap(ElsTenant::getElsAccount, Function.identity(), (v1, v2) -> v2));
            for (ElsSubAccountDTO dto: imUserDTOList) {
                ElsTenant elsTenant = tenantMap.get(dto.getElsAccount());
                if (null != elsTenant) {
                    dto.setCompanyName(elsTenant.getCompanyName());
                }
            }
        }

        return imUserDTOList;
    }

    @Override
    public List<ElsSubAccountDTO> listAccountByAccountAndSubAccount(Set<String> accountStr) {
        QueryWrapper<ElsSubAccount> queryWrapper = new QueryWrapper<>();
        // Matches the raw SQL expression els_account + '_' + sub_account against the set, so
        // entries must look like "A1_zhang" for tenant A1 and sub-account zhang.
        queryWrapper.in("concat(els_account,'_',sub_account)", accountStr);
        List<ElsSubAccount> list = accountInfoService.list(queryWrapper);
        List<String> elsAccountList = list.stream().map(ElsSubAccount::getElsAccount).collect(Collectors.toList());
        List<ElsTenantDTO> tenantList = tenantService.getTenantList(elsAccountList);
        List<ElsSubAccountDTO> imUserDTOS = Convert.toList(ElsSubAccountDTO.class, list);
        // Same enrichment as in getUsersByUserIdList: a missing company name becomes "-".
        Map<String, String> map = tenantList.stream().collect(Collectors.toMap(ElsTenantDTO::getElsAccount, ElsTenantDTO::getCompanyName, (v1, v2) -> v2));
        for (ElsSubAccountDTO im : imUserDTOS) {
            String s = map.get(im.getElsAccount());
            if (CharSequenceUtil.isEmpty(s)) {
                s = "-";
            }
            im.setCompanyName(s);
        }
        return imUserDTOS;
    }
}
