/*
 * Manages the hierarchical menu/permission table and the per-company grants built from it. Add,
 * edit and delete keep each parent's leaf flag in step with its children, and the menu-reading
 * methods pick rows by deploy way, admin flag and the configured purchase account. Grant methods
 * fully replace an account's company-menu rows and the matching role-permission rows.
 * Purchase-side changes reach linked sale accounts in three steps: a stream message, a message
 * reader that persists one task per 100 sale accounts (rebuildSaleMenuByMsg), and the public
 * buildSaleMenu, which applies one batch. Several methods switch TenantContext before
 * tenant-scoped queries, and some clear or restore it afterward.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.DeployWayEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.trace.TraceIdHolder;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MD5Util;
import com.selbelor.common.util.RedisKeyUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.enumerate.MenuAttributeEnum;
import com.selbelor.modules.base.api.dto.MqMessagePersistenceDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.MqMessagePersistenceRpcApi;
import com.selbelor.modules.language.service.I18nService;
import com.selbelor.modules.supplier.api.service.SupplierRpcService;
import com.selbelor.modules.system.entity.CompanyPermission;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.RolePermission;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.mapper.CompanyPermissionMapper;
import com.selbelor.modules.system.mapper.ElsSubAccountMapper;
import com.selbelor.modules.system.mapper.PermissionMapper;
import com.selbelor.modules.system.mapper.RolePermissionMapper;
import com.selbelor.modules.system.model.TreeModel;
import com.selbelor.modules.system.service.CompanyPermissionService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.service.RolePermissionService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.system.vo.AccountRoleVO;
import com.selbelor.modules.system.vo.PermissionVO;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.cloud.stream.function.StreamBridge;
import org.springframework.context.annotation.Lazy;
import org.springframework.messaging.support.MessageBuilder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Extends the MyBatis-Plus ServiceImpl, so this.list, count, save, updateById, remove and
 * baseMapper all operate on Permission rows through PermissionMapper.
 */
@Slf4j
@Service
public class PermissionServiceImpl extends ServiceImpl<PermissionMapper, Permission> implements PermissionService {

    /**
     * A directly injected PermissionMapper. The inherited baseMapper has the same type, and the
     * methods below use both for the same kind of query.
     */
    @Resource
    private PermissionMapper permissionMapper;

    @Lazy
    @Resource
    private RolePermissionService rolePermissionService;

    @Resource
    private ElsSubAccountMapper elsSubAccountMapper;

    @Lazy
    @Resource
    private RoleService roleService;

    @Lazy
    @Resource
    private UserRoleService userRoleService;

    @Lazy
    @Autowired
    private CompanyPermissionService companyPermissionService;

    @Lazy
    @Resource
    private CompanyPermissionMapper companyPermissionMapper;

    @Resource
    private RolePermissionMapper rolePermissionMapper;


    /**
     * Used only to delete per-user authorization cache keys after sale permissions are added.
     */
    @Lazy
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Delegates straight to the mapper, which returns tree nodes for the given parent id.
     */
    @Override
    public List<TreeModel> queryListByParentId(String parentId) {
        return permissionMapper.queryListByParentId(parentId);
    }

    /**
     * 删除菜单/权限
     *
     * @param id
     * @throws ELSBootException
     */
    @Override
    @Transactional
    @CacheEvict(value = {"sys:cache:permission:datarules"}, allEntries = true)
    public void deletePermission(String id) throws ELSBootException {
        // 查询选中菜单项
        Permission sysPermission = this.getById(id);
        // The @CacheEvict on this method empties every entry of the datarules cache that
        // queryPermissionUrlWithStar fills, so the next call reloads the star URLs. An unknown id
        // throws a localized error before anything is changed.
        if (sysPermission == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LYuntVH_24eb9383", "未找到菜单信息"));
        } else {
            String pid = sysPermission.getParentId();
            // The count runs before this row is deleted, so it includes the row itself. A count of
            // 1 means the row is the parent's only child. For example, if parent P has only child
            // A, deleting A gives count 1, and P is flagged leaf (1).
            if (ConvertUtils.isNotEmpty(pid)) {
                // 判断是否有兄弟节点
                long count = this.count(new QueryWrapper<Permission>().lambda().eq(Permission::getParentId, pid));
                // 如果当前节点没有兄弟节点,则修改父节点为叶子节点
                if (count == 1L) {
                    this.permissionMapper.setMenuLeaf(pid, 1);
                }
            }
            // The row is deleted first, and then its whole subtree is removed by parent id. Both
            // steps run inside the @Transactional boundary of this method.
            this.permissionMapper.deleteById(id);
            // 根据菜单/权限id删除其关联的字表数据
            removeChildrenBy(sysPermission.getId());
        }
    }

    /**
     * 递归删除子字表信息
     *
     * @param parentId 父id
     */
    public void removeChildrenBy(String parentId) {
        // Removes descendants depth first. It deletes every direct child of parentId in one
        // statement, then recurses into each removed child that still has children of its own. For
        // a chain A→B→C, removeChildrenBy(A) deletes B, finds one row under B, and recurses to
        // delete C.
        LambdaQueryWrapper<Permission> query = new LambdaQueryWrapper<>();
        query.eq(Permission::getParentId, parentId);
        List<Permission> permissionList = this.list(query);
        // 直接删除子节点
        if (permissionList != null && permissionList.size() > 0) {
            String id = "";
            long num = 0;
            // The children are deleted before the loop. The loop only needs their ids, which are
            // already held in permissionList, so it can still count and recurse into their own
            // children.
            this.remove(query);
            // 执行递归删除
            int len = permissionList.size();
            for (int i = 0; i < len; i++) {
                // 记录父id
                id = permissionList.get(i).getId();
                // 判断该子节点是否还有下级
                num = this.count(new LambdaQueryWrapper<Permission>().eq(Permission::getParentId, id));
                // 执行递归删除
                if (num > 0) {
                    this.removeChildrenBy(id);
                }
            }
        }
    }

    /**
     * 添加菜单
     *
     * @param sysPermission
     * @throws ELSBootException
     */
    @Override
    @CacheEvict(value = {"sys:cache:permission:datarules"}, allEntries = true)
    public void addPermission(Permission sysPermission) throws ELSBootException {
        // A menu of type MENU_TYPE_0 is stored as top level, whatever parent the caller sent.
        if (CommonConstant.MENU_TYPE_0.equals(sysPermission.getMenuType())) {
            sysPermission.setParentId(null);
        }
        // Only SALE-attribute menus keep a purchasePermissionId. loadSalePermissionByPurchase
        // matches on this column to map purchase menus to sale menus, so a stale value on other
        // menus would pull them into the sale rebuild.
        if (!MenuAttributeEnum.SALE.getCode().equals(sysPermission.getMenuAttribute())) {
            sysPermission.setPurchasePermissionId("");
        }
        // Adding a child makes its parent a non-leaf (flag 0). The route tree builder only
        // descends into non-leaf nodes, so without this the new child would never show up under
        // its parent.
        String pid = sysPermission.getParentId();
        // 如果当前节点父ID不为空 则设置父节点的叶子节点为0
        if (ConvertUtils.isNotEmpty(pid)) {
            // 修改父节点叶子节点为0
            this.permissionMapper.setMenuLeaf(pid, 0);
        }
        // A new node has no children yet, so it is saved as a leaf with the not-deleted flag. No
        // duplicate check is made.
        sysPermission.setCreateTime(new Date());
        sysPermission.setDeleted(CommonConstant.DEL_FLAG_0);
        sysPermission.setLeaf(true);
        this.save(sysPermission);
    }

    /**
     * 编辑菜单
     *
     * @param sysPermission
     * @throws ELSBootException
     */
    @Override
    @CacheEvict(value = {"sys:cache:permission:datarules"}, allEntries = true)
    public void editPermission(Permission sysPermission) throws ELSBootException {
        // Loads the stored row so the name and parent can be compared with the incoming values.
        Permission p = this.getById(sysPermission.getId());
        // The i18n key is regenerated only when the trimmed new name differs from the stored name.
        // The base RPC service's checkAndAdd returns the key, which is saved in nameI18nKey.
        if (!p.getName().equals(sysPermission.getName().trim())) {
            String txt = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).checkAndAdd(sysPermission.getName());
            sysPermission.setNameI18nKey(txt);
        }
        sysPermission.setUpdateTime(new Date());
        // Top-level menus get an empty-string parent here, whereas addPermission sets null for the
        // same case.
        if(CommonConstant.MENU_TYPE_0.equals(sysPermission.getMenuType())) {
            sysPermission.setParentId("");
        }
        // Counts this node's children. With none, the node is forced to leaf. Otherwise the leaf
        // value from the caller is kept.
        long count = this.count(new QueryWrapper<Permission>().lambda().eq(Permission::getParentId, sysPermission.getId()));
        if (count == 0L) {
            sysPermission.setLeaf(true);
        }
        if (!MenuAttributeEnum.SALE.getCode().equals(sysPermission.getMenuAttribute())) {
            sysPermission.setPurchasePermissionId("");
        }
        // The row is updated before the parent bookkeeping, so the later count under the old
        // parent no longer includes this node.
        this.updateById(sysPermission);
        // 父节点发生变化时
        String pid = sysPermission.getParentId();
        // && binds tighter than ||, so the branch runs when the new parent is non-empty and
        // different from the old one, or when the new parent is empty and the old one was not.
        // Moving a node from P1 to P2 marks P2 as non-leaf and then checks whether P1 has any
        // children left.
        if (ConvertUtils.isNotEmpty(pid) && !pid.equals(p.getParentId())||
                ConvertUtils.isEmpty(pid) && ConvertUtils.isNotEmpty(p.getParentId())) {
            // 修改父节点叶子节点为0
            this.permissionMapper.setMenuLeaf(pid, 0);
            // 查询原父节点是否还有其他子节点
            long cc = this.count(new QueryWrapper<Permission>().lambda().eq(Permission::getParentId, p.getParentId()));
            // 如果当前节点没有兄弟节点,则修改父节点为叶子节点
            if (cc == 0L && ConvertUtils.isNotEmpty(p.getParentId())) {
                // Only a non-empty old parent with zero remaining children is turned back into a
                // leaf.
                this.permissionMapper.setMenuLeaf(p.getParentId(), 1);
            }
        }
        // Clears the Redis menu cache and the Shiro cache for the current tenant, so menus and
        // authorizations are rebuilt from the edited data.
        RedisKeyUtil.clearPermissionMenuCache(TenantContext.getTenant());
        RedisKeyUtil.clearShiroRedisCache(TenantContext.getTenant());
    }

    @Override
    public List<PermissionVO> queryByAccount(String elsAccount, String subAccount, Integer mobile) {
        // The result depends on the deploy way and the admin flag. In "cloud" mode with admin flag
        // "1", the user gets the company menu list; otherwise the per-user query is used. Outside
        // cloud mode, admins are filtered by menu attribute, and non-admins use the local per-user
        // query, which does not take the mobile argument.
        String adminFlag = AdminFlagUtil.getAdminFlag();
        String deployWay = SysUtil.getDeployWay();
        if ("cloud".equals(deployWay)) {
            if ("1".equals(adminFlag)) {
                return this.baseMapper.getCompanyMenuList(elsAccount);
            }
            return permissionMapper.queryByAccount(elsAccount, subAccount, mobile);
        } else {
            if ("1".equals(adminFlag)) {
                String purchaseAccount = SysUtil.getPurchaseAccount();
                List<PermissionVO> list = this.baseMapper.getLocalCompanyMenuList(elsAccount);
                // The configured purchase account gets every local company menu except those whose
                // menuAttribute is "2".
                if (elsAccount.equals(purchaseAccount)) {
                    return list.stream()
                            .filter(o -> !"2".equals(o.getMenuAttribute()))
                            .collect(Collectors.toList());
                } else {
                    // For any other account, menus granted through the group shared with the
                    // purchase account take priority. If there are none, the fallback is the local
                    // company menus whose attribute is "2" or "3".
                    List<PermissionVO> authList = this.baseMapper.queryLocalByGroup(purchaseAccount, elsAccount);

                    if (!authList.isEmpty()) {
                        return authList;
                    }
                    return list.stream()
                            .filter(o -> {
                                return ("2".equals(o.getMenuAttribute()) ||
                                        "3".equals(o.getMenuAttribute()));
                            })
                            .collect(Collectors.toList());
                }
            }

            return permissionMapper.queryLocalByAccount(elsAccount, subAccount);
        }
    }

    public List<PermissionVO> queryPermissionI18ByAccount() {

        this.baseMapper.selectWithoutElsAccountToLoadPermissionI18();

        return null;
    }


    /**
     * 获取当前企业开通的菜单id
     */
    @Override
    public List<String> getCompanyMenuIdList(String elsAccount) {
        // In cloud mode the ids come from a dedicated mapper query. Otherwise they are the ids of
        // the same local company menu list that queryByAccount uses.
        String deployWay = SysUtil.getDeployWay();
        if ("cloud".equals(deployWay)) {
            return permissionMapper.getCompanyMenuIdList(elsAccount);
        } else {
            List<PermissionVO> list = ((PermissionMapper) super.baseMapper).getLocalCompanyMenuList(elsAccount);

            return list.stream().map(ParentEntity::getId).collect(Collectors.toList());
        }
    }

    @Override
    public AccountRoleVO checkAccountRole(String elsAccount, String subAccount, Integer mobile) {
        // The mapper returns the menu-attribute codes visible to the user. The first flag is set
        // when the SALE code is present and the second when the PURCHASE code is present.
        List<String> permissionVOList = permissionMapper.selectWithoutElsAccountToCheckAccountRole(elsAccount, subAccount, mobile);
        return new AccountRoleVO(permissionVOList.contains(MenuAttributeEnum.SALE.getCode()), permissionVOList.contains(MenuAttributeEnum.PURCHASE.getCode()));
    }

    @Override
    @Cacheable("sys:cache:permission:datarules")
    public List<String> queryPermissionUrlWithStar() {
        // The result is cached under datarules, which addPermission, editPermission and
        // deletePermission evict in full.
        return super.baseMapper.queryPermissionUrlWithStar();
    }

    @Override
    public List<PermissionVO> getCompanyMenuList(String elsAccount) {
        // Reads the deploy way from ConfigUtil and compares it with DeployWayEnum.SAAS, unlike
        // queryByAccount, which reads SysUtil and compares with "cloud".
        String adminFlag = AdminFlagUtil.getAdminFlag();
        String deployWay = ConfigUtil.getDeployWay();
        final String purchaseAccount = ConfigUtil.getPurchaseAccount();
        if(DeployWayEnum.SAAS.getValue().equals(deployWay)) {
            // In SaaS mode, the purchase account with admin flag "1" receives every resource,
            // copied into PermissionVO objects.
            if(purchaseAccount.equals(elsAccount)&& "1".equals(adminFlag)) {
                List<Permission> allResourceList = super.baseMapper.getAllResourceList();
                return SysUtil.copyProperties(allResourceList,PermissionVO.class);
            }else {
                String tenantAttribute="";
                // Other SaaS tenants receive only the resources recorded for their own account.
                List<Permission> resourceList = this.baseMapper.getTenantResourceList(elsAccount);
                if (StrUtil.isNotBlank(tenantAttribute) && tenantAttribute.contains("supplier")) {
                    List<Permission> allList = super.baseMapper.getAllResourceList();
                    List<Permission> waitAddList = allList.stream().filter(o ->{
                        return ("2".equals(o.getMenuAttribute()) ||
                                "3".equals(o.getMenuAttribute()));
                    }).collect(Collectors.toList());
                    List<String> existIdList = resourceList.stream().map(ParentEntity::getId).toList();
                    for (Permission resource : waitAddList) {
                        if (!existIdList.contains(resource.getId())) {
                            resourceList.add(resource);
                        }
                    }
                } else {
                    return SysUtil.copyProperties(resourceList,PermissionVO.class);
                }
                return SysUtil.copyProperties(resourceList,PermissionVO.class);

            }
        }else {
            // Outside SaaS, the rules match the local admin branch of queryByAccount. The purchase
            // account gets every resource except attribute "2". Other accounts get their
            // group-granted resources if any exist, otherwise the resources with attribute "2" or
            // "3".
            List<Permission> list = super.baseMapper.getAllResourceList();
            if (elsAccount.equals(purchaseAccount)) {
                List<Permission> collect = list.stream().filter(o -> !"2".equals(o.getMenuAttribute())).collect(Collectors.toList());
                return SysUtil.copyProperties(collect,PermissionVO.class);
            } else {
                List<Permission> authList = this.baseMapper.getLocalTenantResourceListBySupplierGroup(purchaseAccount, elsAccount);
                if (!authList.isEmpty()) {
                    return SysUtil.copyProperties(authList,PermissionVO.class);
                }
                List<Permission> collect = list.stream().filter(o -> "2".equals(o.getMenuAttribute()) || "3".equals(o.getMenuAttribute())).collect(Collectors.toList());
                return SysUtil.copyProperties(collect,PermissionVO.class);
            }
        }
    }

    @Override
    public void editCompanyPermission(Permission permission)  {
        // Stamps the update audit fields from the logged-in user before the company-menu row is
        // updated.
        LoginUserDTO sysUser = SysUtil.getLoginUser();
        permission.setUpdateBy(sysUser.getSubAccount());
        permission.setUpdateTime(new Date());
        this.baseMapper.updateCompanyMeun(permission);
    }

    @Override
    public void saveCompanyPermission(String elsAccount, String permissionIds, String lastPermissionIds) {

        // getDiff(last, current) returns the ids present in the current string but not in the last
        // one. With last "a,b,c" and current "b,c,d", add is [d], and the later getDiff(current,
        // last) gives delete [a].
        List<String> add = getDiff(lastPermissionIds, permissionIds);
        Date currentDate = new Date();
        LoginUserDTO sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        if (add != null && add.size() > 0) {
            List<CompanyPermission> list = new ArrayList<>();
            List<RolePermission> rolePermissionList = new ArrayList<>();
            // The tenant is switched to the target account so that the tenant-filtered role lookup
            // finds that account's role. It stays switched for the rest of the call.
            TenantContext.setTenant(elsAccount);
            // New grants are also given to the account's "companyAdmin" role. If that role is
            // absent, only company-menu rows are written.
            Role role = roleService.getOne(new QueryWrapper<Role>().eq("els_account", elsAccount).eq("role_code", "companyAdmin"));
            for (String p : add) {
                if (ConvertUtils.isNotEmpty(p)) {
                    CompanyPermission permission = new CompanyPermission();
                    permission.setId(IdWorker.getIdStr());
                    permission.setPermissionId(p);
                    permission.setElsAccount(elsAccount);
                    permission.setCreateTime(currentDate);
                    permission.setUpdateTime(currentDate);
                    permission.setCreateBy(currentUser);
                    permission.setUpdateBy(currentUser);
                    list.add(permission);
                    if (role != null) {
                        RolePermission rolePermission = new RolePermission();
                        rolePermission.setId(IdWorker.getIdStr());
                        rolePermission.setPermissionId(p);
                        rolePermission.setRoleId(role.getId());
                        rolePermissionList.add(rolePermission);
                    }
                }
            }
            if (!list.isEmpty()) {
                // Both batch inserts run only when something was built, so an add list made only
                // of empty tokens writes nothing.
                permissionMapper.insertCompanyMeunBatch(list);
            }

            if (!rolePermissionList.isEmpty()) {
                rolePermissionService.saveBatch(rolePermissionList);
            }
        }

        List<String> delete = getDiff(permissionIds, lastPermissionIds);
        if (CollUtil.isNotEmpty(delete)) {
            // Revoking removes the account's company-menu rows and, for every role of that
            // account, the role-permission rows with those ids.
            permissionMapper.deleteCompanyMeunByAccountAndPermissionIds(delete, elsAccount);
            rolePermissionService.remove(new QueryWrapper<RolePermission>().lambda()
                    .eq(RolePermission::getElsAccount, elsAccount)
                    .in(RolePermission::getPermissionId, delete));
        }

        // getDiff returns null when its second argument is empty. These lines replace null with
        // mutable lists so the addAll and removeAll calls below work.
        if (CollectionUtils.isEmpty(add)) {
            add = Lists.newArrayList();
        }
        if (CollectionUtils.isEmpty(delete)) {
            delete = Lists.newArrayList();
        }
        //查询平台默认的采购和通用菜单
        List<String> elsAccountAddList = this.baseMapper.selectWithoutElsAccountToLoadExistCommAndPurchasePermissionId("100000", elsAccount);
        add.addAll(elsAccountAddList);
        add.removeAll(delete);
        add = add.stream().distinct().collect(Collectors.toList());
        /** 重新构建销售端菜单 **/
        rebuildSaleMenu(Collections.singletonList(elsAccount), add, delete, "modify", null, null);
    }

    @Override
    public void saveCompanyPermissionList(List<String> elsAccountList, String permissionIds, String lastPermissionIds) {
        // Takes a snapshot of every account's current grants before they are overwritten. The
        // snapshot becomes oldMenuMap, for example {A: [m1, m2]}; accounts with no rows are simply
        // absent from it.
        List<CompanyPermission> companyPermissionListInit = companyPermissionService.lambdaQuery().in(CompanyPermission::getElsAccount, elsAccountList).list();

        Map<String, List<String>> oldMenuMap = null;
        oldMenuMap = companyPermissionListInit.stream().collect(Collectors.groupingBy(CompanyPermission::getElsAccount, Collectors.mapping(CompanyPermission::getPermissionId, Collectors.toList())));

        // Splits the comma list and trims each id. Ids that match no Permission row are silently
        // left out by the query that follows.
        List<String> permissionIdList = Arrays.asList(permissionIds.split(",")).stream().map(block -> block.trim()).collect(Collectors.toList());
        List<Permission> itemList = this.lambdaQuery().in(ParentEntity::getId, permissionIdList).list();
        if (itemList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LEiFPzEntWtkKm_c8db08d1", "未配选择要分配菜单，操作失败！"));
        }

        // One list is reused for every account. It is cleared at the start of each pass and has
        // already been batch-saved by the time the next pass clears it.
        List<CompanyPermission> companyPermissionList = new ArrayList<>();
        Date currentTime = new Date();
        for (String elsAccount : elsAccountList) {
            companyPermissionList.clear();
            for (Permission permission : itemList) {
                CompanyPermission companyPermission = new CompanyPermission();
                // Copies the menu's shared properties, then resets the update audit fields and
                // sets a new id, the target account, the source permission id and the creation
                // time.
                BeanUtils.copyProperties(permission, companyPermission);
                companyPermission.setUpdateBy(null);
                companyPermission.setUpdateTime(null);
                companyPermission.setUpdateById(null);
                companyPermission.setId(IdWorker.getIdStr());
                companyPermission.setElsAccount(elsAccount);
                companyPermission.setPermissionId(permission.getId());
                companyPermission.setCreateTime(currentTime);
                companyPermissionList.add(companyPermission);
            }
            // This is a full replace: all of the account's company-menu rows are deleted before
            // the new set is inserted.
            this.permissionMapper.deleteCompanyMeunByAccount(null, elsAccount);
            companyPermissionService.saveBatch(companyPermissionList);

            TenantContext.setTenant(elsAccount);
            // Looks up both the "companyAdmin" and "tuanduijuese" roles. Both are created only
            // when neither exists, so an account that has just one of them keeps only that one.
            List<Role> roleList = roleService.list(new QueryWrapper<Role>().eq("els_account", elsAccount).and(i -> i.eq("role_code", "companyAdmin").or().eq("role_code", "tuanduijuese")));
            if (roleList.isEmpty()) {

                Role saveRole = new Role();
                saveRole.setId(IdWorker.getIdStr());
                saveRole.setElsAccount(elsAccount);
                saveRole.setRoleCode("companyAdmin");
                saveRole.setRoleName("企业管理员");
                roleService.save(saveRole);

                Role saveRoleTuanDui = new Role();
                saveRoleTuanDui.setId(IdWorker.getIdStr());
                saveRoleTuanDui.setElsAccount(elsAccount);
                saveRoleTuanDui.setRoleCode("tuanduijuese");
                saveRoleTuanDui.setRoleName("团队角色");
                roleService.save(saveRoleTuanDui);
                // Both new roles are added to roleList here, so they receive permissions in this
                // pass and the "companyAdmin" role gets its user link below.
                roleList.add(saveRole);
                roleList.add(saveRoleTuanDui);
            } else {
                // For existing roles, the account's role-permission rows are cleared first so the
                // assignment below replaces them rather than adding to them.
                for (Role ro : roleList) {
                    rolePermissionService.remove(new QueryWrapper<RolePermission>().lambda().eq(RolePermission::getElsAccount, elsAccount).eq(RolePermission::getRoleId, ro.getId()));
                }
            }

            List<RolePermission> rolePermissionList = new ArrayList<>();
            for (Permission permission : itemList) {
                for (Role ro : roleList) {
                    // The "tuanduijuese" role skips any permission whose id occurs in the fixed
                    // comma-separated string. The test is String.contains on that literal, not a
                    // comparison of list items.
                    if (ro.getRoleCode().equals("tuanduijuese")) {
                        if("1369892937609248769,e8af452d8948ea49d37c934f5100ae6a".contains(permission.getId())) {
                            continue;
                        }
                    }
                    // Every other combination gets one role-permission row, so n permissions and
                    // two roles produce up to 2n rows.
                    RolePermission rolePermission = new RolePermission();
                    rolePermission.setId(IdWorker.getIdStr());
                    rolePermission.setElsAccount(elsAccount);
                    rolePermission.setRoleId(ro.getId());
                    rolePermission.setPermissionId(permission.getId());
                    rolePermissionList.add(rolePermission);
                }
            }
            rolePermissionService.saveBatch(rolePermissionList);

            // The account's sub-account "1001", if it exists, is linked to the "companyAdmin"
            // role. The link is made only when no such user-role row exists yet, so repeated runs
            // do not duplicate it.
            ElsSubAccount subAccount = SpringContextUtils.getBean(ElsSubAccountService.class).getByAccount(elsAccount, "1001");
            if (subAccount != null) {
                String userId = subAccount.getId();
                Optional<Role> oRole = roleList.stream().filter(item -> "companyAdmin".equals(item.getRoleCode())).findFirst();
                Role role = null;
                if (oRole.isPresent()) {
                    role = oRole.get();
                    List<UserRole> list = userRoleService.list(new QueryWrapper<UserRole>().eq("user_id", userId).eq("role_id", role.getId()));
                    if (list.isEmpty()) {
                        UserRole userRole = new UserRole();
                        userRole.setId(IdWorker.getIdStr());
                        userRole.setUserId(userId);
                        userRole.setRoleId(role.getId());
                        userRoleService.save(userRole);
                    }
                }
            }
        }

        /** 重新构建销售端菜单 **/
        if (CollUtil.isNotEmpty(oldMenuMap)) {
            // The rebuild message is sent only when at least one account already had grants. The
            // message reader adds the remaining accounts with empty old lists.
            rebuildSaleMenu(elsAccountList, null, null, "init", oldMenuMap, itemList.stream().map(ParentEntity::getId).distinct().collect(Collectors.toList()));
        }

    }

    /**
     * 重新构建销售端菜单
     *
     * @param elsAccountList 采购企业账号
     * @param add            新增
     * @param delete         删除
     * @param type           类型 init初始化，modify分配单个企业菜单
     * @param oldMenuMap     老的菜单map
     * @param newMenuList    重新构建后的菜单
     */
    private void rebuildSaleMenu(List<String> elsAccountList, List<String> add, List<String> delete, String type, Map<String, List<String>> oldMenuMap, List<String> newMenuList) {
        // The payload keys must match what reBuildInitSaleMenu and reBuildModifySaleMenu read.
        // Fastjson leaves out null values by default, so an "init" payload carries no add or
        // delete keys, and a "modify" payload carries no oldMenuMap or newMenuList.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("elsAccount", elsAccountList);
        jsonObject.put("add", add);
        jsonObject.put("delete", delete);
        jsonObject.put("type", type);
        jsonObject.put("oldMenuMap", oldMenuMap);
        jsonObject.put("newMenuList", newMenuList);
        jsonObject.put("traceId", "JOBAUTHORIZE" + TraceIdHolder.get());

        // Published through Spring Cloud Stream on the binding "inputReBuildSaleMenu-out-0", with
        // a freshly generated id in the "KEYS" header.
        SpringContextUtils.getBean(StreamBridge.class)
                .send("inputReBuildSaleMenu-out-0",
                        MessageBuilder.withPayload(JSON.toJSONString(jsonObject)).setHeader("KEYS", IdWorker.getIdStr()).build());
    }

    /**
     * 获取新增的权限id
     *
     * @param newPermissionList 新的权限集合
     * @param oldPermissionList 旧的权限集合
     * @return 新集合中存在、旧集合中不存在的权限id
     */
    private List<String> getDiffPermissionId(List<String> newPermissionList, List<String> oldPermissionList) {
        // Returns the ids in newPermissionList that are not in oldPermissionList. An empty old
        // list returns the new list object itself, and an empty new list returns an immutable
        // empty list. For new [a,b,c] and old [b], the result is [a,c].
        if (CollUtil.isEmpty(oldPermissionList)) {
            return newPermissionList;
        }
        if (CollUtil.isEmpty(newPermissionList)) {
            return Collections.emptyList();
        }
        List<String> list = Lists.newArrayList(newPermissionList);
        list.removeAll(oldPermissionList);
        return list;
    }


    /**
     * 最初始化的消息构建
     *
     * @param body 消息
     * @return 落库消息
     */
    private List<MqMessagePersistenceDTO> reBuildInitSaleMenu(JSONObject body) {
        // Handles the "init" message. newMenuList is the account's full new grant set, and
        // oldMenuMap holds each account's grants from before the replace.
        List<String> elsAccountList = body.getJSONArray("elsAccount").toJavaList(String.class);
        log.info(":::初始化采购菜单,更改对应销售菜单:{}", elsAccountList);
        List<String> newMenuListId = body.getJSONArray("newMenuList").toJavaList(String.class);
        JSONObject oldMenuMap = body.getJSONObject("oldMenuMap");
        String traceId = body.getString("traceId");
        // Accounts missing from the snapshot get an empty old list, so all of their new menus
        // count as additions.
        elsAccountList.forEach(x -> oldMenuMap.putIfAbsent(x, Collections.emptyList()));
        List<MqMessagePersistenceDTO> all = new ArrayList<>();
        for (String elsAccount : oldMenuMap.keySet()) {
            List<String> oldMenuList = oldMenuMap.getJSONArray(elsAccount).toJavaList(String.class);
            // Added is new minus old, and removed is old minus new. With old [a,b] and new [b,c],
            // the sale rebuild receives add [c] and delete [a].
            List<MqMessagePersistenceDTO> messagePersistenceDTOList = buildSaleMenu(elsAccount, getDiffPermissionId(newMenuListId, oldMenuList), getDiffPermissionId(oldMenuList, newMenuListId), traceId);
            all.addAll(messagePersistenceDTOList);
        }

        return all;
    }

    /**
     * 修改单个企业的采购菜单(分配单个采购角色菜单)消息构建
     *
     * @param body 消息
     * @return 落库消息
     */
    private List<MqMessagePersistenceDTO> reBuildModifySaleMenu(JSONObject body) {
        List<String> elsAccountList = body.getJSONArray("elsAccount").toJavaList(String.class);
        log.info(":::更改单个采购菜单,更改对应销售菜单:{}", elsAccountList);
        JSONArray add = body.getJSONArray("add");
        JSONArray delete = body.getJSONArray("delete");
        String traceId = body.getString("traceId");
        // Missing add or delete arrays, which fastjson dropped as nulls, become empty lists.
        List<String> addList = null == add ? Lists.newArrayList() : add.toJavaList(String.class);
        List<String> deleteList = null == delete ? Lists.newArrayList() : delete.toJavaList(String.class);
        // Only the first account is used. The "modify" sender passes a single-element list.
        String elsAccount = elsAccountList.get(0);
        return buildSaleMenu(elsAccount, addList, deleteList, traceId);
    }

    /**
     * 构建销售菜单
     *
     * @param elsAccount 采购企业账号
     * @param addList    新增的采购端菜单
     * @param deleteList 删除的采购端菜单
     * @return 落库消息
     */
    private List<MqMessagePersistenceDTO> buildSaleMenu(String elsAccount, List<String> addList, List<String> deleteList, String traceId) {
        //查询有关联的供应商其账号
        List<String> toElsAccountList = SrmRpcUtil.getExecuteServiceImpl(SupplierRpcService.class).listSupplierMasterData(elsAccount);
        toElsAccountList.remove(elsAccount);
        if (toElsAccountList.isEmpty()){
            return Lists.newArrayList();
        }
        //分批次
        List<List<String>> list = Lists.partition(toElsAccountList, 100);
        List<MqMessagePersistenceDTO> messagePersistenceDTOList = new ArrayList<>(list.size());
        for (List<String> temList : list) {
            MqMessagePersistenceDTO dto = new MqMessagePersistenceDTO();
            JSONObject data = new JSONObject();
            data.put("toElsAccountList", temList);
            data.put("addList", addList);
            data.put("deleteList", deleteList);
            data.put("elsAccount", elsAccount);
            data.put("traceId", traceId);
            // Each task records a business and operation type, zero error times, a success flag of
            // "-1" and the JSON data, and gets its own generated id.
            dto.setBusinessType("permission");
            dto.setOptType("changePermission");
            dto.setErrorTimes(0);
            dto.setSuccessFlag("-1");
            dto.setMessageData(data.toJSONString());
            //任务唯一ID
            dto.setId(IdWorker.getIdStr());
            messagePersistenceDTOList.add(dto);
        }
        // All tasks are saved in one RPC call, and the same DTOs are returned to the message
        // reader.
        SrmRpcUtil.getExecuteServiceImpl(MqMessagePersistenceRpcApi.class).batchSave(messagePersistenceDTOList);
        log.info(":::销售:{}重新构建落库成功...", elsAccount);
        return messagePersistenceDTOList;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void buildSaleMenu(List<String> toElsAccountList, String elsAccount, List<String> addList, List<String> deleteList) {
        //---------------------删除采购菜单 start--------------------------------
        if (CollUtil.isNotEmpty(deleteList)) {
            //初始化，销售客户和采购客户的关联
            Map<String, Set<String>> salePurchaseMap = SrmRpcUtil.getExecuteServiceImpl(SupplierRpcService.class).loadAllPurchaseBySale(toElsAccountList);
            //销售端权限ID
            List<String> deleteSaleMenuList = loadSalePermissionByPurchase(deleteList);
            log.info("第二步:获取到需要清除的采购菜单，数量:{}", deleteSaleMenuList.size());
            if (!deleteSaleMenuList.isEmpty()) {
                List<Map<String, Object>> deleteMap = new ArrayList<>(toElsAccountList.size());
                //根据要删除的去比较，要保存有的菜单
                for (String saleAccount : toElsAccountList) {
                    Set<String> purchaseAccountList = salePurchaseMap.get(saleAccount);
                    // A sale account that has no recorded purchase links, or whose only link is
                    // this purchase account, loses every mapped sale permission.
                    if (CollUtil.isEmpty(purchaseAccountList) || (purchaseAccountList.size() == 1 && purchaseAccountList.contains(elsAccount))) {
                        //查询不到关系，或者有且就一个，就是它本身
                        Map<String, Object> map = new HashMap<>(2);
                        map.put("elsAccount", saleAccount);
                        map.put("permissionIds", deleteSaleMenuList);
                        deleteMap.add(map);
                        continue;
                    }

                    //排除自己
                    purchaseAccountList.remove(elsAccount);
                    List<String> existSaleIds = this.baseMapper.selectWithoutElsAccountToLoadExistSalePermissionId(purchaseAccountList);
                    List<String> existCommIds = this.baseMapper.selectWithoutElsAccountToLoadExistCommPermissionId(purchaseAccountList);
                    existSaleIds.addAll(existCommIds);
                    //查询其下面的按钮
                    List<String> buttonIds = loadPermissionByParentIds(existSaleIds);
                    existSaleIds.addAll(buttonIds);
                    List<String> temDeleteList = Lists.newArrayList(deleteSaleMenuList);
                    temDeleteList.removeAll(existSaleIds);
                    log.info("第三步: 账号{}需要删除的菜单权限，大小:{},数据:{}", saleAccount, deleteSaleMenuList.size(), JSON.toJSONString(deleteSaleMenuList));
                    if (!temDeleteList.isEmpty()) {
                        Map<String, Object> map = new HashMap<>(2);
                        map.put("elsAccount", saleAccount);
                        map.put("permissionIds", temDeleteList);
                        deleteMap.add(map);
                    }
                }
                // All deletions collected for this batch are applied in chunks inside the method's
                // transaction, which rolls back on any exception.
                batchRemoveSalePermission(deleteMap);
            }
        }
        //---------------------删除采购菜单 end--------------------------------
        if (CollUtil.isNotEmpty(addList)) {
            // Additions are mapped the same way and given to every account in the batch, without
            // checking the other purchase accounts.
            List<String> addSaleMenuList = loadSalePermissionByPurchase(addList);
            log.info("第四步: 销售需要新增的菜单，大小:{},数据:{}", addSaleMenuList.size(), JSON.toJSONString(addSaleMenuList));
            if (!addSaleMenuList.isEmpty()) {
                addSalePermission(toElsAccountList, addSaleMenuList);
            }
        }
        log.info(":::销售:{}重新构建菜单完毕...", toElsAccountList);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<MqMessagePersistenceDTO> rebuildSaleMenuByMsg(JSONObject body) {
        log.info("::: 准备开始重新构建销售菜单...");
        // "init" goes to the snapshot-diff path. Any other value, including a missing type, is
        // handled as a single-account modify.
        String type = body.getString("type");
        if ("init".equals(type)) {
            return reBuildInitSaleMenu(body);
        }
        return reBuildModifySaleMenu(body);
    }

    /**
     * 根据采购端的权限，获取权限关联的销售端权限
     *
     * @param permissionId 采购端权限
     * @return 销售端权限
     */
    private List<String> loadSalePermissionByPurchase(List<String> permissionId) {
        // Switches to tenant "100000" because the mapping rows live under that account. In the
        // finally block the tenant is cleared, not restored, so the caller continues with no
        // tenant set.
        TenantContext.setTenant("100000");
        try {
            LambdaQueryWrapper<Permission> wrapper = Wrappers.lambdaQuery();
            wrapper.select(ParentEntity::getId, Permission::getMenuType, Permission::getMenuAttribute);
            // Matches either rows of "100000" with menu type 0 or 1 whose purchasePermissionId is
            // one of the given ids, or COMMON-attribute rows of "100000" whose own id is one of
            // the given ids. A common menu therefore maps to itself.
            wrapper.and(i -> i.eq(ParentEntity::getElsAccount, "100000")
                    .in(Permission::getPurchasePermissionId, permissionId)
                    .in(Permission::getMenuType, Lists.newArrayList(0, 1)))
                    .or(i -> i.eq(Permission::getMenuAttribute, MenuAttributeEnum.COMMON.getCode())
                            .eq(ParentEntity::getElsAccount, "100000")
                            .in(ParentEntity::getId, permissionId));
            List<Permission> saleMenu = this.baseMapper.selectList(wrapper);
            //把不为按钮类型的ID提取出来
            List<String> notButtonIds = saleMenu.stream()
                    .filter(x -> !ObjectUtil.equals(2, x.getMenuType())
                            && !MenuAttributeEnum.PURCHASE.getCode().equals(x.getMenuAttribute()))
                    .map(ParentEntity::getId)
                    .collect(Collectors.toList());
            if (CollUtil.isNotEmpty(notButtonIds)) {
                //有父节点的，找出其按钮
                LambdaQueryWrapper<Permission> wrapper2 = Wrappers.lambdaQuery();
                wrapper2.in(Permission::getParentId, notButtonIds)
                        .eq(Permission::getMenuType, 2);
                List<Permission> permissions = this.baseMapper.selectList(wrapper2);
                saleMenu.addAll(permissions);
            }
            return saleMenu.stream().map(ParentEntity::getId).distinct().collect(Collectors.toList());
        } finally {
            TenantContext.clear();
        }
    }

    /**
     * 根据采购端的权限的父ID，获取其按钮
     *
     * @param parentIds 父ID
     * @return 按钮权限
     */
    private List<String> loadPermissionByParentIds(List<String> parentIds) {
        // Returns early on an empty input, which skips the query entirely.
        if (CollUtil.isEmpty(parentIds)) {
            return Lists.newArrayList();
        }
        // Saves the current tenant, queries under "100000", and in the finally block puts the
        // saved tenant back when it was non-empty.
        String tenant = TenantContext.getTenant();
        TenantContext.setTenant("100000");
        try {
            //有父节点的，找出其按钮
            LambdaQueryWrapper<Permission> wrapper2 = Wrappers.lambdaQuery();
            wrapper2.in(Permission::getParentId, parentIds)
                    .eq(Permission::getMenuType, 2);
            List<Permission> permissions = this.baseMapper.selectList(wrapper2);
            return permissions.stream().map(ParentEntity::getId).distinct().collect(Collectors.toList());
        } finally {
            TenantContext.clear();
            if (CharSequenceUtil.isNotEmpty(tenant)) {
                TenantContext.setTenant(tenant);
            }
        }
    }

    /**
     * 查询具备的菜单权限
     *
     * @param account    账号
     * @param addList    对应的权限id
     * @return 数据库所有权限
     */
    private List<String> loadExistCompanyPermission(String account, List<String> addList) {
        TenantContext.setTenant(account);
        try {

            LambdaQueryWrapper<CompanyPermission> wrapper = Wrappers.lambdaQuery();
            wrapper.select(CompanyPermission::getPermissionId);
            wrapper.eq(CompanyPermission::getElsAccount, account).in(CompanyPermission::getPermissionId, addList);
            List<CompanyPermission> permissions = companyPermissionMapper.selectList(wrapper);
            return permissions.stream().map(CompanyPermission::getPermissionId).distinct().collect(Collectors.toList());
        } finally {
            TenantContext.clear();
        }
    }

    /**
     * 批量删除
     *
     * @param deleteMap 角色和权限
     */
    private void batchRemoveSalePermission(List<Map<String, Object>> deleteMap) {
        //分批次删除
        List<List<Map<String, Object>>> partition = Lists.partition(deleteMap, 30);
        for (List<Map<String, Object>> list : partition) {
            this.baseMapper.batchDeleteCompanyMeunByAccountAndPermissionIds(list);
            rolePermissionService.batchRemoveByMap(list);
        }
    }

    /**
     * 批量删除
     *
     * @param deleteMap 角色和权限
     */
    private void batchRemoveSalePermissionByIds(List<Map<String, Object>> deleteMap) {
        //根据选中的权限ID和采购账号查询其下面关联的权限
        log.info(":::删除销售菜单权限:{}", JSON.toJSON(deleteMap));
        List<List<Map<String, Object>>> partition = Lists.partition(deleteMap, 50);
        List<String> comIds = Lists.newArrayList();
        List<String> roleIds = Lists.newArrayList();
        for (List<Map<String, Object>> list : partition) {
            List<String> ids = this.baseMapper.selectWithoutElsAccountToSelectCpId(list);
            comIds.addAll(ids);
            List<String> rIds = rolePermissionMapper.selectWithoutElsAccountToBatchSelectByMap(list);
            roleIds.addAll(rIds);
        }
        //批量删除
        Lists.partition(comIds, 500).parallelStream()
                .forEach(companyPermissionMapper::selectWithoutElsAccountDeleteBatchIds);
        Lists.partition(roleIds, 500).parallelStream()
                .forEach(rolePermissionMapper::selectWithoutElsAccountDeleteBatchIds);
    }

    /**
     * 删除账号的销售菜单
     *
     * @param account            账号
     * @param deleteSaleMenuList 需要删除的销售菜单
     */
    private void removeSalePermission(String account, List<String> deleteSaleMenuList) {
        this.baseMapper.deleteCompanyMeunByAccountAndPermissionIds(deleteSaleMenuList, account);
        LambdaQueryWrapper<RolePermission> deleteWrapper = Wrappers.lambdaQuery();
        deleteWrapper.eq(RolePermission::getElsAccount, account).in(RolePermission::getPermissionId, deleteSaleMenuList);
        rolePermissionService.remove(deleteWrapper);
    }

    /**
     * 新增销售需要的菜单，存在管理员角色时同时分配给管理员角色
     *
     * @param toElsAccountList 销售账号
     * @param addList          需要新增的销售菜单
     */
    private void addSalePermission(List<String> toElsAccountList, List<String> addList) {
        // Maps each sale account to its admin role id. Accounts with no admin role get
        // company-menu rows only.
        Map<String, String> adminRoleMap = roleService.loadAdminRole(toElsAccountList);

        //最终需要保存的所有数据
        Date currentDate = new Date();
        List<CompanyPermission> temCpList = new ArrayList<>();
        List<RolePermission> temRpList = new ArrayList<>();

        for (String account : toElsAccountList) {
            if (CollUtil.isEmpty(addList)) {
                continue;
            }
            // Builds one company-menu row per account and permission, created by "admin". For
            // accounts S1 and S2 and permissions [m,n], that is four rows.
            for (String permissionId : addList) {
                CompanyPermission permission = new CompanyPermission();
                permission.setId(IdWorker.getIdStr());
                permission.setPermissionId(permissionId);
                permission.setElsAccount(account);
                permission.setCreateTime(currentDate);
                permission.setUpdateTime(currentDate);
                permission.setCreateBy("admin");
                permission.setUpdateBy("admin");
                temCpList.add(permission);
                if (adminRoleMap.containsKey(account)) {
                    RolePermission rolePermission = new RolePermission();
                    rolePermission.setId(IdWorker.getIdStr());
                    rolePermission.setElsAccount(account);
                    rolePermission.setPermissionId(permissionId);
                    rolePermission.setRoleId(adminRoleMap.get(account));
                    temRpList.add(rolePermission);
                }
            }
        }
        //第一步：再一次删除菜单
        Map<String, List<String>> deleteMap = temCpList.stream().collect(Collectors.groupingBy(CompanyPermission::getElsAccount, Collectors.mapping(CompanyPermission::getPermissionId, Collectors.toList())));
        deleteMap.forEach((elsAccount, list) -> {
            log.info("第五步: 再一次清除公司菜单，账号:{},大小:{}", elsAccount, list.size());
            this.baseMapper.deleteCompanyMeunByAccountAndPermissionIds(list, elsAccount);
        });
        //第二步:新增销售地新权限
        if (!temCpList.isEmpty()) {
            log.info("第六步: 保存所有销售数据,大小:{}", temCpList.size());
            companyPermissionService.saveBatch(temCpList);
        }
        //第三步:如果存在管理员，则重新分配权限
        if (!temRpList.isEmpty()) {
            // Role-permission rows that already exist are removed before the batch insert for the
            // same reason.
            rolePermissionService.removeIfExist(temRpList);
            rolePermissionService.insertBatch(temRpList);
        }
        // 清除管理员角色用户的授权缓存
        if (CollUtil.isNotEmpty(adminRoleMap)) {
            // Deletes the Shiro authorization cache entry of every user holding one of these admin
            // roles, so the new permissions take effect on that user's next check.
            LambdaQueryWrapper<UserRole> wrapper = Wrappers.lambdaQuery();
            wrapper.select(UserRole::getUserId);
            wrapper.in(UserRole::getRoleId, adminRoleMap.values());
            List<UserRole> userRoleList = userRoleService.list(wrapper);
            userRoleList.forEach(r -> {
                redisUtil.del("shiro:cache:com.selbelor.shiro.authc.ShiroRealm.authorizationCache:" + r.getUserId());
            });
        }
    }

    /**
     * 获取新集合中存在,旧集合不存在的值
     *
     * @param main
     * @param diff
     * @return 差集
     */
    private List<String> getDiff(String main, String diff) {
        // Returns the tokens of diff that are not in main. An empty diff returns null. An empty
        // main returns every token of diff, including any empty ones. Otherwise empty tokens are
        // skipped; for main "a,b" and diff "b,c" the result is [c].
        if (ConvertUtils.isEmpty(diff)) {
            return null;
        }
        if (ConvertUtils.isEmpty(main)) {
            return new ArrayList<>(Arrays.asList(diff.split(",")));
        }
        String[] mainArr = main.split(",");
        String[] diffArr = diff.split(",");
        Map<String, Integer> map = new HashMap<>();
        for (String string : mainArr) {
            map.put(string, 1);
        }
        List<String> res = new ArrayList<String>();
        for (String key : diffArr) {
            if (ConvertUtils.isNotEmpty(key)) {
                if (!map.containsKey(key)) {
                    res.add(key);
                }
            }
        }

        return res;
    }

    /**
     * 初始化账号的菜单权限
     *
     * @param elsAccount 需要初始化的企业账号
     * @param role       purchase 为采购菜单，否则为销售菜单
     */
    @Override
    @SrmTransaction
    public void initAccountPermission(String elsAccount, String role) {
        // Only the tenant "100000" may run this; any other tenant gets a localized error.
        String currentElsAccount = TenantContext.getTenant();
        if (!"100000".equals(currentElsAccount)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APeyBjbWtkW_413583d2", "当前账号没有权限操作！"));
        }
        List<Permission> itemList = null;
        //目前写死的
        if ("purchase".equals(role)) {
            // "purchase" selects this account's menus with attribute "1" or "3". Any other role
            // value selects attribute "2" or "3". An empty selection throws.
            itemList = this.list(new QueryWrapper<Permission>().eq("els_account", currentElsAccount).in("menu_attribute", "1", "3"));
        } else {
            itemList = this.list(new QueryWrapper<Permission>().eq("els_account", currentElsAccount).in("menu_attribute", "2", "3"));
        }
        if (itemList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LERdRAcntWtkKmW_fb0e9fa1", "未配置相关类型菜单，操作失败！"));
        }
        List<CompanyPermission> companyPermissionList = new ArrayList<>();
        Date currentTime = new Date();
        for (Permission permission : itemList) {
            CompanyPermission companyPermission = new CompanyPermission();
            BeanUtils.copyProperties(permission, companyPermission);
            companyPermission.setUpdateBy(null);
            companyPermission.setUpdateTime(null);
            companyPermission.setUpdateById(null);
            companyPermission.setId(IdWorker.getIdStr());
            companyPermission.setElsAccount(elsAccount);
            companyPermission.setPermissionId(permission.getId());
            companyPermission.setCreateTime(currentTime);
            companyPermissionList.add(companyPermission);
        }
        // Fully replaces the target account's company menus, like saveCompanyPermissionList.
        // Unlike initAccountPermissionList, it adds no child buttons and sends no sale rebuild.
        this.permissionMapper.deleteCompanyMeunByAccount(null, elsAccount);
        companyPermissionService.saveBatch(companyPermissionList);

        // The tenant stays switched to the target account after this call. Only "companyAdmin"
        // roles are looked up or created here.
        TenantContext.setTenant(elsAccount);
        List<Role> roleList = roleService.list(new QueryWrapper<Role>().eq("els_account", elsAccount).eq("role_code", "companyAdmin"));
        if (roleList.isEmpty()) {
            Role saveRole = new Role();
            saveRole.setId(IdWorker.getIdStr());
            saveRole.setElsAccount(elsAccount);
            saveRole.setRoleCode("companyAdmin");
            saveRole.setRoleName("企业管理员");
            roleService.save(saveRole);
            roleList.add(saveRole);
        } else {
            for (Role ro : roleList) {
                rolePermissionService.remove(new QueryWrapper<RolePermission>().lambda().eq(RolePermission::getElsAccount, elsAccount).eq(RolePermission::getRoleId, ro.getId()));
            }
        }

        List<RolePermission> rolePermissionList = new ArrayList<>();
        for (Permission permission : itemList) {
            for (Role ro : roleList) {
                RolePermission rolePermission = new RolePermission();
                rolePermission.setId(IdWorker.getIdStr());
                rolePermission.setElsAccount(elsAccount);
                rolePermission.setRoleId(ro.getId());
                rolePermission.setPermissionId(permission.getId());
                rolePermissionList.add(rolePermission);
            }
        }
        rolePermissionService.saveBatch(rolePermissionList);
        ElsSubAccount subAccount = SpringContextUtils.getBean(ElsSubAccountService.class).getByAccount(elsAccount, "1001");
        if (subAccount != null) {
            String userId = subAccount.getId();
            // 用户未关联该角色时新增用户角色
            List<UserRole> list = userRoleService.list(new QueryWrapper<UserRole>().eq("user_id", userId).eq("role_id", roleList.get(0).getId()));
            if (list.isEmpty()) {
                UserRole userRole = new UserRole();
                userRole.setId(IdWorker.getIdStr());
                userRole.setUserId(userId);
                userRole.setRoleId(roleList.get(0).getId());
                userRoleService.save(userRole);
            }
        }
    }

    /**
     * 根据采购端的权限的父ID，获取其按钮
     *
     * @param parentIds 父ID
     * @return 按钮权限
     */
    private List<Permission> loadPermissionsByParentIds(List<String> parentIds) {
        // Same lookup as loadPermissionByParentIds, with the same tenant handling, but it returns
        // the whole rows.
        if (CollUtil.isEmpty(parentIds)) {
            return Lists.newArrayList();
        }
        String tenant = TenantContext.getTenant();
        TenantContext.setTenant("100000");
        try {
            //有父节点的，找出其按钮
            LambdaQueryWrapper<Permission> wrapper2 = Wrappers.lambdaQuery();
            wrapper2.in(Permission::getParentId, parentIds)
                    .eq(Permission::getMenuType, 2);
            return permissionMapper.selectList(wrapper2);
        } finally {
            TenantContext.clear();
            if (CharSequenceUtil.isNotEmpty(tenant)) {
                TenantContext.setTenant(tenant);
            }
        }
    }

    @Override
    @Transactional
    public void initAccountPermissionList(List<String> elsAccountList, String role) {
        String currentElsAccount = TenantContext.getTenant();
        if (!"100000".equals(currentElsAccount)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APeyBjbWtkW_413583d2", "当前账号没有权限操作！"));
        }
        // The old grants are captured only for "purchase", because only that role sends a
        // sale-side rebuild at the end.
        Map<String, List<String>> oldMenuMap = null;
        List<Permission> itemList = null;
        //目前写死的
        if ("purchase".equals(role)) {
            itemList = this.list(new QueryWrapper<Permission>().eq("els_account", currentElsAccount).in("menu_attribute", "1", "3"));
            List<CompanyPermission> permissionList = companyPermissionMapper.selectWithoutElsAccountToListAccountOldMenu(elsAccountList);
            oldMenuMap = permissionList.stream().collect(Collectors.groupingBy(CompanyPermission::getElsAccount, Collectors.mapping(CompanyPermission::getPermissionId, Collectors.toList())));
        } else {
            itemList = this.list(new QueryWrapper<Permission>().eq("els_account", currentElsAccount).in("menu_attribute", "2", "3"));
        }
        if (itemList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LERdRAcntWtkKmW_fb0e9fa1", "未配置相关类型菜单，操作失败！"));
        }
        //查询数据的按钮数据
        List<String> menuIds = itemList.stream().filter(x -> !ObjectUtil.equals(2, x.getMenuType()))
                .map(ParentEntity::getId).collect(Collectors.toList());
        //查询父ID的按钮
        List<Permission> buttonList = loadPermissionsByParentIds(menuIds);
        itemList.addAll(buttonList);
        //根据权限ID去重
        itemList = itemList.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() ->
                new TreeSet<>(Comparator.comparing(ParentEntity::getId))), ArrayList::new));


        List<CompanyPermission> companyPermissionList = new ArrayList<>();
        Date currentTime = new Date();
        for (String elsAccount : elsAccountList) {
            companyPermissionList.clear();
            for (Permission permission : itemList) {
                CompanyPermission companyPermission = new CompanyPermission();
                BeanUtils.copyProperties(permission, companyPermission);
                companyPermission.setUpdateBy(null);
                companyPermission.setUpdateTime(null);
                companyPermission.setUpdateById(null);
                companyPermission.setId(IdWorker.getIdStr());
                companyPermission.setElsAccount(elsAccount);
                companyPermission.setPermissionId(permission.getId());
                companyPermission.setCreateTime(currentTime);
                companyPermissionList.add(companyPermission);
            }
            this.permissionMapper.deleteCompanyMeunByAccount(null, elsAccount);
            companyPermissionService.saveBatch(companyPermissionList);

            // The tenant is switched to each account in turn and is left on the last account when
            // the loop ends.
            TenantContext.setTenant(elsAccount);
            List<Role> roleList = roleService.list(new QueryWrapper<Role>().eq("els_account", elsAccount).eq("role_code", "companyAdmin"));
            if (roleList.isEmpty()) {
                Role saveRole = new Role();
                saveRole.setId(IdWorker.getIdStr());
                saveRole.setElsAccount(elsAccount);
                saveRole.setRoleCode("companyAdmin");
                saveRole.setRoleName("企业管理员");
                roleService.save(saveRole);
                roleList.add(saveRole);
            } else {
                for (Role ro : roleList) {
                    rolePermissionService.remove(new QueryWrapper<RolePermission>().lambda().eq(RolePermission::getElsAccount, elsAccount).eq(RolePermission::getRoleId, ro.getId()));
                }
            }

            List<RolePermission> rolePermissionList = new ArrayList<>();
            for (Permission permission : itemList) {
                for (Role ro : roleList) {
                    RolePermission rolePermission = new RolePermission();
                    rolePermission.setId(IdWorker.getIdStr());
                    rolePermission.setElsAccount(elsAccount);
                    rolePermission.setRoleId(ro.getId());
                    rolePermission.setPermissionId(permission.getId());
                    rolePermissionList.add(rolePermission);
                }
            }
            rolePermissionService.saveBatch(rolePermissionList);
            ElsSubAccount subAccount = SpringContextUtils.getBean(ElsSubAccountService.class).getByAccount(elsAccount, "1001");
            if (subAccount != null) {
                String userId = subAccount.getId();
                // 用户未关联该角色时新增用户角色
                List<UserRole> list = userRoleService.list(new QueryWrapper<UserRole>().eq("user_id", userId).eq("role_id", roleList.get(0).getId()));
                if (list.isEmpty()) {
                    UserRole userRole = new UserRole();
                    userRole.setId(IdWorker.getIdStr());
                    userRole.setUserId(userId);
                    userRole.setRoleId(roleList.get(0).getId());
                    userRoleService.save(userRole);
                }
            }

        }
        /** 重新构建销售端菜单 **/
        if ("purchase".equals(role) && CollUtil.isNotEmpty(oldMenuMap)) {
            // Sends an "init" rebuild whose new list is the deduplicated id set granted to every
            // account.
            rebuildSaleMenu(elsAccountList, null, null, "init", oldMenuMap, itemList.stream().map(ParentEntity::getId).distinct().collect(Collectors.toList()));
        }
    }

    @Override
    public Set<String> getAllOptPermission() {

        // Collects the perms strings of the menus visible to the current tenant and returns them
        // as a set.
        List<String> list = null;
        String deployWay = SysUtil.getDeployWay();
        if (!"cloud".equals(deployWay)) {
            List<Permission> dbList = null;
            // Outside cloud mode, a non-purchase tenant uses its group grants. If there are none,
            // it falls back to every non-deleted row with attribute "2" or "3". The purchase
            // account gets every non-deleted row.
            if (!TenantContext.getTenant().equals(SysUtil.getPurchaseAccount())) {
                List<PermissionVO> permissionList = this.baseMapper.queryLocalByGroup(SysUtil.getPurchaseAccount(), TenantContext.getTenant());
                if (permissionList.isEmpty()) {
                    dbList = this.baseMapper.selectList(new QueryWrapper<Permission>()
                            .in("menu_attribute", "2", "3")
                            .eq("is_deleted", CommonConstant.DEL_FLAG_0)
                    );
                } else {
                    // PermissionVO is used here as a Permission, so the group result can feed the
                    // same perms extraction.
                    dbList = new ArrayList<>(permissionList);
                }
            } else {
                dbList = this.baseMapper.selectList(new QueryWrapper<Permission>()
                        .eq("is_deleted", CommonConstant.DEL_FLAG_0)
                );
            }
            list = dbList.stream().filter(per -> StrUtil.isNotBlank(per.getPerms())).map(Permission::getPerms).collect(Collectors.toList());
        } else {
            // In cloud mode the tenant's company menu list is the only source.
            List<PermissionVO> permissionList = this.baseMapper.getCompanyMenuList(TenantContext.getTenant());
            list = permissionList.stream().filter(per -> StrUtil.isNotBlank(per.getPerms())).map(Permission::getPerms).collect(Collectors.toList());
        }
        List<String> resultList = new ArrayList<>();
        for (String str : list) {
            if (StrUtil.isBlank(str)) {
                continue;
            }
            // One perms value may hold several codes separated by ";", so "a:add;a:edit" adds two
            // entries. The HashSet removes repeats.
            if (str.contains(";")) {
                List<String> itemList = Arrays.asList(str.split(";"));
                resultList.addAll(itemList);
            } else {
                resultList.add(str);
            }
        }

        return new HashSet<>(resultList);
    }

    @Override
    public void insertCompanyMeunBatch(List<CompanyPermission> companyPermissions) {
        // Saves in chunks of 1000 rows.
        companyPermissionService.saveBatch(companyPermissions, 1000);
    }

    @Override
    public void addPermissionI18nKey() {

        // Selects rows of account "100000" whose i18n key is null or empty. Their distinct names
        // are sent once to the I18nService's checkAndAdd, and the returned name-to-key map fills
        // every row, so rows that share a name get the same key.
        List<Permission> list = this.lambdaQuery().and(p -> p.isNull(Permission::getNameI18nKey).or().eq(Permission::getNameI18nKey, ""))
        .eq(ParentEntity::getElsAccount,"100000")
                .list();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        List<String> collect = new ArrayList<>();
        if (!CollectionUtils.isEmpty(list)) {
            collect = list.parallelStream().map(o -> o.getName()).distinct().collect(Collectors.toList());
        }
        if (!CollectionUtils.isEmpty(collect)) {
            Map<String, String> stringStringMap = SpringContextUtils.getBean(I18nService.class).checkAndAdd(collect);
            list.forEach(item ->
                    {
                        item.setNameI18nKey(stringStringMap.get(item.getName()));
                    }
            );
            this.updateBatchById(list);
        }


    }

    @Override
    public JSONArray getMenuJsonArray(String elsAccount, String subAccount, Integer mobile) {

        // Builds the route tree from the per-user query. No deploy-way or admin-flag branching is
        // done here, unlike queryByAccount.
        List<PermissionVO> permissionVOList = permissionMapper.queryByAccount(elsAccount, subAccount, mobile);

        JSONArray menujsonArray = new JSONArray();
       getPermissionJsonArray( menujsonArray,permissionVOList, null);
        return menujsonArray;
    }

    private void getPermissionJsonArray(JSONArray jsonArray, List<PermissionVO> metaList, JSONObject parentJson) {
        // Each call scans the whole list. The root pass (parentJson null) adds rows with an empty
        // parent to the top array. Nested passes attach rows whose parentId equals the parent's
        // "id". A node is descended into only when its leaf flag is false, so the leaf maintenance
        // in add, edit and delete decides whether its children appear.
        for (Permission permission : metaList) {
            if(permission.getMenuType() ==null) {
                continue;
            }
            String tempPid = permission.getParentId();
            // Overwrites the row's name in place with its translation, falling back to the stored
            // name.
            permission.setName(I18nUtil.translate(permission.getNameI18nKey(), permission.getName()));
            JSONObject json = getPermissionJsonObject(permission);
            // getPermissionJsonObject returns null for type-2 rows, so those rows are skipped
            // here.
            if(json == null) {
                continue;
            }
            if (parentJson == null && ConvertUtils.isEmpty(tempPid)) {
                jsonArray.add(json);
                if (!permission.isLeaf()) {
                    getPermissionJsonArray(jsonArray, metaList, json);
                }
                continue;
            }

            if (parentJson != null && ConvertUtils.isNotEmpty(tempPid) && tempPid.equals(parentJson.getString("id"))) {
                if (permission.getMenuType().equals(CommonConstant.MENU_TYPE_2)) {
                    JSONObject metaJson = parentJson.getJSONObject("meta");
                    if (metaJson.containsKey("permissionList")) {
                        metaJson.getJSONArray("permissionList").add(json);
                    } else {
                        JSONArray permissionList = new JSONArray();
                        permissionList.add(json);
                        metaJson.put("permissionList", permissionList);
                    }
                } else if (permission.getMenuType().equals(CommonConstant.MENU_TYPE_1) || permission.getMenuType().equals(CommonConstant.MENU_TYPE_0)) {
                    // Menu rows of type 0 or 1 are appended to the parent's "children" array,
                    // which is created on first use, and are descended into when they are not
                    // leaves.
                    if (parentJson.containsKey("children")) {
                        parentJson.getJSONArray("children").add(json);
                    } else {
                        JSONArray children = new JSONArray();
                        children.add(json);
                        parentJson.put("children", children);
                    }
                    if (!permission.isLeaf()) {
                        getPermissionJsonArray(jsonArray, metaList, json);
                    }
                }
            }
        }
    }

    private JSONObject getPermissionJsonObject(Permission permission) {
        JSONObject json = new JSONObject();
        // Type-2 rows produce no object. Any type other than 0, 1 or 2 yields an empty object,
        // which is not null and is still placed by the caller.
        if (permission.getMenuType().equals(CommonConstant.MENU_TYPE_2)) {
            return null;
        }
        if (permission.getMenuType().equals(CommonConstant.MENU_TYPE_0) || permission.getMenuType().equals(CommonConstant.MENU_TYPE_1)) {
            json.put("id", permission.getId());
            // route is "1" or "0" according to the row's route flag.
            if (permission.isRoute()) {
                json.put("route", "1");// 表示生成路由
            } else {
                json.put("route", "0");// 表示不生成路由
            }
            // For an external URL, the route path becomes the MD5 of the URL encoded as utf-8, and
            // the raw URL is kept in meta.url further down.
            if (isWWWHttpUrl(permission.getUrl())) {
                json.put("path", MD5Util.md5Encode(permission.getUrl(), "utf-8"));
            } else {
                json.put("path", permission.getUrl());
            }
            json.put("mobile", permission.isMobile());
            // 路由name，未配置组件名时通过URL生成
            if (ConvertUtils.isNotEmpty(permission.getComponentName())) {
                json.put("name", permission.getComponentName());
            } else {
                json.put("name", urlToRouteName(permission.getUrl()));
            }
            // 是否隐藏路由
            if (permission.isHidden()) {
                json.put("hidden", true);
            }
            // 聚合路由
            if (permission.isAlwaysShow()) {
                json.put("alwaysShow", true);
            }
            // 路由组件
            json.put("component", permission.getComponent());
            // 是否缓存路由
            JSONObject meta = new JSONObject();
            // keepAlive and internalOrExternal are always written, as true or false.
            if (permission.isKeepAlive()) {
                meta.put("keepAlive", true);
            } else {
                meta.put("keepAlive", false);
            }
            // 是否内部打开
            if (permission.isInternalOrExternal()) {
                meta.put("internalOrExternal", true);
            } else {
                meta.put("internalOrExternal", false);
            }
            meta.put("title", permission.getName());
            // Only top-level rows carry a redirect. Icon and iconColor are added at every level
            // when they are non-empty.
            if (ConvertUtils.isEmpty(permission.getParentId())) {
                //一级菜单跳转地址
                json.put("redirect", permission.getRedirect());
                if (ConvertUtils.isNotEmpty(permission.getIcon())) {
                    meta.put("icon", permission.getIcon());
                }
                if (ConvertUtils.isNotEmpty(permission.getIconColor())) {
                    meta.put("iconColor", permission.getIconColor());
                }
            } else {
                if (ConvertUtils.isNotEmpty(permission.getIcon())) {
                    meta.put("icon", permission.getIcon());
                }
                if (ConvertUtils.isNotEmpty(permission.getIconColor())) {
                    meta.put("iconColor", permission.getIconColor());
                }
            }
            if (isWWWHttpUrl(permission.getUrl())) {
                meta.put("url", permission.getUrl());
            }
            //帮助文档地址
            if (StrUtil.isNotBlank(permission.getHelpDocUrl())) {
                meta.put("helpDocUrl", permission.getHelpDocUrl());
            }
            json.put("meta", meta);
        }

        return json;
    }
    /**
     * 判断是否外网URL
     *
     * @param url
     * @return 以http://、https://或{{开头时返回true，否则返回false
     */
    private boolean isWWWHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("{{"));
    }

    /**
     * URL转换为路由名称：斜杠转换为中划线，冒号转换为@（find/:id）
     *
     * @param url
     * @return
     */
    private String urlToRouteName(String url) {
        // Empty input returns null. Otherwise one leading "/" is stripped, the remaining "/"
        // become "-" and ":" become "@", so "/a/b/:id" gives "a-b-@id".
        if (ConvertUtils.isNotEmpty(url)) {
            // 去掉url前面"/"
            if (url.startsWith("/")) {
                url = url.substring(1);
            }
            // 将url中的/转换为-，:转换为@
            url = url.replace("/", "-");
            url = url.replace(":", "@");
            return url;
        } else {
            return null;
        }
    }
}
