/*
 * Serves sub-account and tenant data to the IM layer as ImUserDTO objects. Most methods build
 * MyBatis-Plus wrappers over ElsSubAccount and turn the rows into DTOs with Hutool Convert.
 * Several then look up ElsTenant rows for the distinct unit accounts found and copy each company
 * name (and sometimes logo) onto the matching DTO. getAllUsers first asks PermissionService about
 * the login user's role and the supplier RPC service for partner unit accounts, then searches
 * users inside those units. The remaining methods are membership or customer-service checks and
 * thin id-to-DTO lookups; no state is kept between calls beyond the injected services.
 */
package com.selbelor.modules.account.api.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.BooleanUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsTenantDTO;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.service.ImAccountRpcService;
import com.selbelor.modules.account.rpc.service.ImAccountInvokeSupplierRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.ElsTenantService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.system.vo.AccountRoleVO;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * im账号接口
 *
 */
@Service
public class ImAccountBeanServiceImpl implements ImAccountRpcService {

    /**
     * Spring injects a lazy proxy here, so the real ElsSubAccountService bean is resolved on first
     * method call rather than at startup.
     */
    @Resource
    @Lazy
    private ElsSubAccountService elsSubAccountService;

    @Resource
    private ElsTenantService elsTenantServiceImpl;

    @Resource
    private PermissionService permissionService;

    /**
     * Used only by getAllUsers, to collect the partner unit accounts whose users may be listed.
     */
    @Autowired
    private ImAccountInvokeSupplierRpcService imAccountInvokeSupplierRpcService;


    /**
     * 获取用户信息
     */
    @Override
    public List<ImUserDTO> getUsersByUserId(List<String> userList) {
        // A null or empty id list returns a fresh empty list without touching the database.
        if (CollUtil.isEmpty(userList)) {
            return Lists.newArrayList();
        }
        LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
        // Only these columns are loaded, so other DTO fields, password and salt included, stay
        // null after conversion.
        wrapper.select(
                ElsSubAccount::getId,
                ElsSubAccount::getElsAccount,
                ElsSubAccount::getSubAccount,
                ElsSubAccount::getRealname,
                ElsSubAccount::getAvatar,
                ElsSubAccount::getEmail,
                ElsSubAccount::getStatus,
                ElsSubAccount::getTelephone,
                ElsSubAccount::getCreateBy,
                ElsSubAccount::getCreateTime,
                ElsSubAccount::getPost,
                ElsSubAccount::getPostcode
        );
        // Ids with no matching row are simply absent from the result, and the result follows query
        // order, not input order.
        wrapper.in(ElsSubAccount::getId, userList);
        List<ElsSubAccount> list = elsSubAccountService.list(wrapper);
        //获取企业的信息名称
        List<String> elsAccountList = list.stream().map(ElsSubAccount::getElsAccount).distinct().collect(Collectors.toList());
        // Conversion happens before enrichment, so the loop below mutates these DTOs, not the
        // entities.
        List<ImUserDTO> imUserDTOList = Convert.toList(ImUserDTO.class, list);
        // Skipped when no users were found, which avoids an IN query over an empty list.
        if (CollUtil.isNotEmpty(elsAccountList)) {
            LambdaQueryWrapper<ElsTenant> wrapper11 = Wrappers.lambdaQuery();
            wrapper11.select(
                    ElsTenant::getCompanyName,
                    ElsTenant::getCompanyShortName,
                    ElsTenant::getElsAccount
            );
            wrapper11.in(ElsTenant::getElsAccount, elsAccountList);
            List<ElsTenant> tenantList = elsTenantServiceImpl.list(wrapper11);
            // Maps unit account to company name; if two tenant rows share a unit account, the
            // later one wins.
            Map<String, String> stringMap = tenantList.stream().collect(Collectors.toMap(ElsTenant::getElsAccount, ElsTenant::getCompanyName,(v1, v2) -> v2));
            for (ImUserDTO u:imUserDTOList){
                String name = stringMap.get(u.getElsAccount());
                // For company "Acme", unit "200001" and sub-account "zhang" the label is
                // "Acme_200001_zhang". A unit without a tenant row yields a null lookup, which
                // string concatenation renders as "null".
                String dateBaseName = name + "_" + u.getElsAccount() + "_" + u.getSubAccount();
                u.setEnterpriseName(CharSequenceUtil.emptyToDefault(dateBaseName,u.getRealname()));
            }
        }
        return imUserDTOList;
    }

    @Override
    public ImUserDTO getImUserByLoginName(String elsAccount, String subAccount) {
        ElsSubAccount byAccount = elsSubAccountService.getByAccount(elsAccount, subAccount);
        return Convert.convert(ImUserDTO.class,byAccount);
    }

    @Override
    public ImUserDTO getImUserByUid(String userId) {
        ElsSubAccount account = elsSubAccountService.getById(userId);
        return Convert.convert(ImUserDTO.class,account);
    }

    @Override
    public List<ImUserDTO> getImUserByLoginNames(Set<String> account) {
        QueryWrapper<ElsSubAccount> queryWrapper=new QueryWrapper<>();
        // Login names are matched as the SQL concatenation unit_subaccount, so the set must hold
        // values like "200001_zhang" for unit "200001" and sub-account "zhang".
        queryWrapper.in("CONCAT(els_account, '_', sub_account)",account);
        List<ElsSubAccount> list = elsSubAccountService.list(queryWrapper);
        if (CollUtil.isEmpty(list)) {
            return Lists.newArrayList();
        }
        // Not de-duplicated, so a unit appears once per matching sub-account when passed to
        // getTenantList.
        List<String> elsAccountList = list.stream().map(ElsSubAccount::getElsAccount).collect(Collectors.toList());
        // The tenant service is fetched from the Spring context at call time rather than through
        // the injected field.
        ElsTenantService elsTenantService = SpringContextUtils.getBean(ElsTenantService.class);
        List<ElsTenantDTO> tenantList = elsTenantService.getTenantList(elsAccountList);
        List<ImUserDTO> imUserDTOS = Convert.toList(ImUserDTO.class, list);
        Map<String, String> map = tenantList.stream().collect(Collectors.toMap(ElsTenantDTO::getElsAccount, ElsTenantDTO::getCompanyName, (v1, v2) -> v2));
        for(ImUserDTO im :imUserDTOS){
            String s = map.get(im.getElsAccount());
            // Users whose unit has no tenant entry, or an empty company name, get "-" as
            // enterprise name.
            if(CharSequenceUtil.isEmpty(s)){
                s="-";
            }
            im.setEnterpriseName(s);
        }
        return imUserDTOS;
    }

    /**
     * 根据子账号id获取im账号信息
     * @param userId
     * @return
     */
    @Override
    public ImUserDTO getImUserById(String userId) {
        ElsSubAccount one = elsSubAccountService.getById(userId);
        // Password and salt are blanked on the entity before conversion, so the DTO cannot receive
        // their values.
        one.setPassword(null);
        one.setSalt(null);
        return Convert.convert(ImUserDTO.class,one);
    }

    @Override
    public List<ImUserDTO> getAllUsers(String name) {
        //获取当前登录用户
        LoginUserDTO loginUser = SysUtil.getLoginUser();
        // Role flags are resolved for the login user's own unit and sub-account; the third
        // argument is passed as null.
        AccountRoleVO accountRoleVO = permissionService.checkAccountRole(loginUser.getElsAccount(), loginUser.getSubAccount(),null);
        //需要查询elsAccount
        List<String> elsAccount = new ArrayList<>();
        //获取所有的上游账号-如果是采购端
        if(accountRoleVO.isPurchase() || SysUtil.getPurchaseAccount().equals(SysUtil.getLoginUser().getElsAccount())){
            List<String> supplierToElsAccount = imAccountInvokeSupplierRpcService.getSupplierToElsAccount(name);
            elsAccount.addAll(supplierToElsAccount);
        }
        //获取所有的下游账号
        if(accountRoleVO.isSale() || !SysUtil.getPurchaseAccount().equals(SysUtil.getLoginUser().getElsAccount()) && !SysUtil.getPurchaseAccount().equals("100000")){
            List<String> supplierElsAccount = imAccountInvokeSupplierRpcService.getSupplierElsAccount(name);
            elsAccount.addAll(supplierElsAccount);
        }
        // The current tenant is always added, so users of the caller's own unit are searched even
        // when no partner units were found.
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
                ElsSubAccount::getCreateBy,
                ElsSubAccount::getCreateTime,
                ElsSubAccount::getPost,
                ElsSubAccount::getPostcode
        );
        // Rows must belong to one of the collected units and either have unit account exactly
        // equal to name or a real name containing name.
        wrapper.in(ElsSubAccount::getElsAccount,elsAccount)
                .and(i-> i.eq(ElsSubAccount::getElsAccount,name)
                        .or().like(ElsSubAccount::getRealname,name)
                );
        List<ElsSubAccount> userList = elsSubAccountService.list(wrapper);
        List<ImUserDTO> imUserDTOList = Convert.toList(ImUserDTO.class, userList);
        List<String> elsAccountList = imUserDTOList.stream().map(ImUserDTO::getElsAccount).distinct().collect(Collectors.toList());
        if (CollUtil.isNotEmpty(elsAccountList)) {
            LambdaQueryWrapper<ElsTenant> tenantWrapper = Wrappers.lambdaQuery();
            tenantWrapper.select(
                    ElsTenant::getElsAccount,
                    ElsTenant::getCompanyName,
                    ElsTenant::getCompanyShortName,
                    ElsTenant::getCompanyLogo
            );
            tenantWrapper.in(ElsTenant::getElsAccount, elsAccountList);
            List<ElsTenant> tenants = elsTenantServiceImpl.list(tenantWrapper);
            // Whole tenant rows are kept so both company name and logo can be copied; duplicate
            // unit accounts keep the later row.
            Map<String, ElsTenant> tenantMap = tenants.stream().collect(Collectors.toMap(ElsTenant::getElsAccount, Function. identity(),(v1, v2) -> v2));
            for (ImUserDTO dto :imUserDTOList) {
                ElsTenant elsTenant = tenantMap.get(dto.getElsAccount());
                // Users whose unit has no tenant row keep null enterprise name and logo.
                if (elsTenant != null) {
                    dto.setEnterpriseName(elsTenant.getCompanyName());
                    dto.setEnterpriseLogo(elsTenant.getCompanyLogo());
                }
            }
        }
		return imUserDTOList;
    }

    @Override
    public boolean checkIfKefu(String toUserId) {
        ElsSubAccount byId = elsSubAccountService.getById(toUserId);
        // An unknown id is treated as not customer service.
        if (null == byId) {
            return false;
        }
        // Only sub-accounts of unit "100000" can qualify.
        if (!"100000".equals(byId.getElsAccount())) {
            return false;
        }
        // The admin sub-account of unit "100000" qualifies without a role check.
        if ("100000".equals(byId.getElsAccount())
                && "admin".equals(byId.getSubAccount())) {
            return true;
        }
        //查看账号是否有客服权限
        UserRoleService userRoleService = SpringContextUtils.getBean(UserRoleService.class);
        // Other sub-accounts of that unit qualify only when the role flag is true; a null flag
        // counts as false.
        Boolean customerRoleFlag = userRoleService.getCustomerRoleFlag(byId.getElsAccount(), byId.getSubAccount());
        return BooleanUtil.isTrue(customerRoleFlag);
    }

    @Override
    public ImUserDTO getLoginUser(String userId) {
        ElsSubAccount byId = elsSubAccountService.getById(userId);
        // Credentials are cleared before conversion so they are not carried into the returned DTO.
        byId.setPassword(null);
        byId.setSalt(null);
        ElsTenant byElsAccount = elsTenantServiceImpl.findByElsAccount(byId.getElsAccount());
        ImUserDTO userDTO = Convert.convert(ImUserDTO.class, byId);
        // If no tenant matches the unit, enterprise name is left unset rather than defaulted.
        if(null!=byElsAccount){
            userDTO.setEnterpriseName(byElsAccount.getCompanyName());
        }
        return userDTO;
    }

    /**
     * 获取账号id
     * @param elsAccount 单位集合
     * @return 根据单位转换账号
     */
    @Override
    public List<String> loadElsAccountId(List<String> elsAccount) {
        LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
        wrapper.in(ElsSubAccount::getElsAccount,elsAccount);
        wrapper.select(
                ElsSubAccount::getId
        );
        List<ElsSubAccount> list = elsSubAccountService.list(wrapper);
        // Returns ids of every sub-account in the given units, in query order; units without
        // sub-accounts contribute nothing.
        return list.stream().map(ElsSubAccount::getId).collect(Collectors.toList());
    }

    /**
     * 校验账号是否属于该单位
     * @param elsAccount 单位账号
     * @param userId 账号id
     * @return 属于该单位时为true
     */
    @Override
    public boolean checkIfSameElsAccount(String elsAccount, String userId) {
        LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(ElsSubAccount::getElsAccount, elsAccount)
                .eq(ElsSubAccount::getId,userId);
        // True when at least one row has both this id and this unit account.
        return elsSubAccountService.count(wrapper) > 0;
    }

    @Override
    public List<ImUserDTO> loadElsAccount(List<String> userId) {
		// Full rows are loaded and converted, unlike the column-limited queries above.
		List<ElsSubAccount> subAccountList = elsSubAccountService.listByIds(userId);
		return Convert.toList(ImUserDTO.class,subAccountList);
    }

    /**
     * 获取单位账号与其下所有账号id的对应关系
     * @param elsAccount 单位集合
     * @return 单位账号到账号id列表的映射
     */
    @Override
    public Map<String, List<String>> loadElsAccountIdToMap(List<String> elsAccount) {
        LambdaQueryWrapper<ElsSubAccount> wrapper = Wrappers.lambdaQuery();
        wrapper.in(ElsSubAccount::getElsAccount,elsAccount);
        wrapper.select(
                ElsSubAccount::getId,
                ElsSubAccount::getElsAccount
        );
        List<ElsSubAccount> list = elsSubAccountService.list(wrapper);
        // Groups ids by unit account; units with no sub-accounts are absent from the map rather
        // than mapped to an empty list.
        return list.stream().collect(Collectors.groupingBy(ElsSubAccount::getElsAccount,Collectors.mapping(ElsSubAccount::getId, Collectors.toList())));
    }

    /**
     * 获取用户信息
     *
     * @param userIds
     * @return
     */
    @Override
    public List<ImUserDTO> listUser(List<String> userIds) {
        // Missing ids are skipped; the result may be shorter than the input.
        List<ElsSubAccount> list = elsSubAccountService.listByIds(userIds);
        return Convert.toList(ImUserDTO.class, list);
    }

    /**
     * @param elsAccount 租户账户
     * @return 查询子账号信息
     */
    @Override
    public List<ImUserDTO> listSubAccountList(String elsAccount) {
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
                ElsSubAccount::getCreateBy,
                ElsSubAccount::getCreateTime,
                ElsSubAccount::getPost,
                ElsSubAccount::getPostcode
        );
        wrapper.eq(ElsSubAccount::getElsAccount, elsAccount);
        // Only sub-accounts whose status equals "1" are returned.
        wrapper.eq(ElsSubAccount::getStatus, "1");
        List<ElsSubAccount> list = elsSubAccountService.list(wrapper);
        return Convert.toList(ImUserDTO.class,list);
    }
}
