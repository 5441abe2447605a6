/*
 * Maintains a tree of menu permission records and the per-company assignment of those menus. Add,
 * edit and delete keep each node's leaf flag in line with whether it has children, and each of
 * them evicts the whole "sys:cache:permission:datarules" cache that queryPermissionUrlWithStar
 * fills. Company assignment writes rows through the mapper's company-menu statements, then
 * rebuilds role-permission rows for the company's admin roles, creating a "companyAdmin" role when
 * none exists, and links an admin sub-account to that role. The assignment methods set
 * TenantContext to each target account before their role queries and do not restore it, so the
 * context is left at the last account they processed.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.CompanyPermission;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.RolePermission;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.mapper.ElsSubAccountMapper;
import com.selbelor.modules.system.mapper.PermissionMapper;
import com.selbelor.modules.system.model.TreeModel;
import com.selbelor.modules.system.rpc.service.InvokeBaseRpcService;
import com.selbelor.modules.system.service.CompanyPermissionService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.service.RolePermissionService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.system.vo.PermissionVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 菜单权限表
 */
@Service
public class PermissionServiceImpl extends ServiceImpl<PermissionMapper, Permission> implements PermissionService {

    @Resource
    private PermissionMapper permissionMapper;
    @Resource
    private RolePermissionService rolePermissionService;
    /**
     * Used by the two init methods to find the admin sub-account that is linked to the
     * companyAdmin role.
     */
    @Resource
    private ElsSubAccountService elsSubAccountService;
    @Resource
    private RoleService roleService;
    @Resource
    private UserRoleService userRoleService;
    /**
     * Called by addPermissionI18nKey to turn menu names into translation keys.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private CompanyPermissionService companyPermissionService;
    /**
     * Used only by saveCompanyPermissionList to look up the "_API" sub-account of each company.
     */
    @Resource
    private ElsSubAccountMapper elsSubAccountMapper;

    @Override
    public List<TreeModel> queryListByParentId(String parentId) {
        return permissionMapper.queryListByParentId(parentId);
    }
    
    /**
     * 删除菜单及其所有下级菜单，必要时把父节点变为叶子节点
     *
     * @param id
     */
    @Override
    @SrmTransaction
    @CacheEvict(value = "sys:cache:permission:datarules", allEntries = true)
    public void deletePermission(String id) throws ELSBootException {
        // 查询菜单
        Permission sysPermission = this.getById(id);
        if (sysPermission == null) {
            throw new ELSBootException(I18nUtil.translate("","未找到菜单信息"));
        }
        String pid = sysPermission.getParentId();
        if (ConvertUtils.isNotEmpty(pid)) {
            // 查看当前删除节点的父节点还有几个子节点
            int count = this.count(new QueryWrapper<Permission>().lambda().eq(Permission::getParentId, pid));
            // 如果父节点只有一个子节点 那么在删除这个子节点后 就把该节点变为叶子节点
            if (count == 1) {
                // The count runs before the node is deleted, so it still includes the node itself;
                // a count of 1 means the node is the parent's only child. For example, parent P
                // with one child C gives count 1, and P is marked as a leaf. With two children the
                // count is 2 and P keeps its flag.
                this.permissionMapper.setMenuLeaf(pid, 1);
            }
        }
        // 删除当前节点及其所有下级菜单
        this.permissionMapper.deleteById(id);
        // The node's own row is already gone, but its id is still used as the parent key for
        // deleting every descendant.
        this.removeChildrenBy(sysPermission.getId());
    }
    /**
     * Deletes the direct children of parentId in one statement and then recurses into each removed
     * child that has children of its own. The child list is read before remove so that their ids
     * are still known. Example: for A→B→C, the call with A removes B, finds one row whose parent
     * is B, and recurses to remove C. Depth is bounded only by the height of the tree.
     */
    public  void removeChildrenBy(String parentId) {
        LambdaQueryWrapper<Permission> query = new LambdaQueryWrapper<>();
        query.eq(Permission::getParentId,parentId);
        List<Permission> permissionList = list(query);
        if(permissionList!=null && permissionList.size()>0) {
            String id="";
            int num=0;
            remove(query);
            for(int i=0,len=permissionList.size();i<len;i++) {
                id  = permissionList.get(i).getId();
                // Grandchildren still exist at this point because only the direct children were
                // removed, so a count above zero means there is another level to delete.
                num = count(new LambdaQueryWrapper<Permission>().eq(Permission::getParentId,id));
                if(num>0) {
                    removeChildrenBy(id);
                }
            }
        }

    }

    /**
     * 添加菜单 1.判断是否是一级菜单，是的话清空pid  2.判断pid是否为空 不为空 则将父节点变为非叶子节点
     */
    @Override
    @CacheEvict(value = "sys:cache:permission:datarules", allEntries = true)
    public void addPermission(Permission sysPermission) throws ELSBootException {
        // A top-level menu type never keeps a parent, even if the caller sent one.
        if (CommonConstant.MENU_TYPE_0.equals(sysPermission.getMenuType())) {
            sysPermission.setParentId(null);
        }
        String pid = sysPermission.getParentId();
        if (ConvertUtils.isNotEmpty(pid)) {
            // 如果当前节点父ID不为空 则设置父节点的叶子节点为0
            this.permissionMapper.setMenuLeaf(pid, 0);
        }
        // A new node has no children yet, so it always starts as a leaf, and any non-empty parent
        // was just marked as not a leaf.
        sysPermission.setCreateTime(new Date());
        sysPermission.setDeleted(CommonConstant.DEL_FLAG_0);
        sysPermission.setLeaf(true);
        this.save(sysPermission);
    }

    /**
     * 编辑菜单
     */
    @Override
    @CacheEvict(value = "sys:cache:permission:datarules", allEntries = true)
    public void editPermission(Permission sysPermission) throws ELSBootException {
        // The stored record is kept to compare the old parent with the new one after the update.
        Permission p = this.getById(sysPermission.getId());
        if (p == null) {
            throw new ELSBootException(I18nUtil.translate("","未找到菜单信息"));
        } else {
            sysPermission.setUpdateTime(new Date());
        }
        if (CommonConstant.MENU_TYPE_0.equals(sysPermission.getMenuType())) {
            // Here the top-level case clears the parent to an empty string rather than null, which
            // the parent-change check below reads as "no parent".
            sysPermission.setParentId("");
        }

        // Counts the rows that name this node as their parent. The leaf flag is forced to true
        // only when there are none; otherwise the caller's value is kept.
        int count = this.count(new QueryWrapper<Permission>().lambda()
                .eq(Permission::getParentId, sysPermission.getId()));
        // 该节点下面没有子节点，是叶子结点
        if (count == 0) {
            sysPermission.setLeaf(true);
        }
        this.updateById(sysPermission);

        // 父节点变更时，更新新旧父节点的叶子状态
        String pid = sysPermission.getParentId();
        // The branch runs when the parent moves to a different non-empty id, or when a non-empty
        // parent is cleared. Example: old parent P1 and new parent P2 marks P2 as not a leaf, then
        // counts P1's remaining children. An unchanged parent skips the branch.
        if ((ConvertUtils.isNotEmpty(pid) && !pid.equals(p.getParentId()))
                || (ConvertUtils.isEmpty(pid) && ConvertUtils.isNotEmpty(p.getParentId()))) {
            this.permissionMapper.setMenuLeaf(pid, 0);
            // The count runs after updateById, so the moved node no longer counts under its old
            // parent. P1 becomes a leaf only when nothing else points at it.
            int cc = this.count(new QueryWrapper<Permission>().lambda().eq(Permission::getParentId, p.getParentId()));
            if (cc == 0 && ConvertUtils.isNotEmpty(p.getParentId())) {
                this.permissionMapper.setMenuLeaf(p.getParentId(), 1);
            }
        }
    }

    /**
     * Passes the account, sub-account and mobile flag straight to the mapper query.
     */
    @Override
    public List<PermissionVO> queryByAccount(String elsAccount, String subAccount, Integer mobile) {
        return permissionMapper.queryByAccount(elsAccount, subAccount, mobile);
    }

    @Override
    public List<PermissionVO> queryByUser(String username) {
        return permissionMapper.queryAllByUser(username);
    }

    /**
     * The result stays cached until addPermission, editPermission or deletePermission evicts all
     * entries of this cache.
     */
    @Override
    @Cacheable("sys:cache:permission:datarules")
    public List<String> queryPermissionUrlWithStar() {
        // baseMapper is the PermissionMapper given as the ServiceImpl type argument, so the cast
        // reaches its custom query.
        return ((PermissionMapper) baseMapper).queryPermissionUrlWithStar();
    }

    @Override
    public List<PermissionVO> getCompanyMenuList(String elsAccount) {
        return ((PermissionMapper) baseMapper).getCompanyMenuList(elsAccount);
    }

    /**
     * Stamps the updater from the logged-in user's sub-account and the current time before the
     * mapper's company-menu update.
     */
    @Override
    public void editCompanyPermission(Permission permission) {
        LoginUser sysUser = SysUtil.getLoginUser();
        permission.setUpdateBy(sysUser.getSubAccount());
        permission.setUpdateTime(new Date());
        ((PermissionMapper) baseMapper).updateCompanyMeun(permission);
    }

    /**
     * Applies a difference between the previous and the new comma-separated menu id lists.
     * Example: lastPermissionIds "a,b" and permissionIds "b,c" add c and remove a, and b is left
     * untouched. Ids are compared exactly as split, with no trimming.
     */
    @Override
    public void saveCompanyPermission(String elsAccount, String permissionIds, String lastPermissionIds) {
        List<String> add = this.getDiff(lastPermissionIds, permissionIds);
        Date currentDate = new Date();
        LoginUser sysUser = SysUtil.getLoginUser();
        String currentUser = sysUser.getSubAccount();
        if (add != null && add.size() > 0) {
            List<CompanyPermission> list = new ArrayList<>();
            List<RolePermission> rolePermissionList = new ArrayList<>();
            // The tenant is switched to the target company before the role lookup, so the role
            // query runs in that company's context.
            TenantContext.setTenant(elsAccount);
            Role role = roleService.getOne(new QueryWrapper<Role>().eq("els_account", elsAccount).eq("role_code", "companyAdmin"));
            for (String p : add) {
                // Blank entries, such as the one left by a doubled comma, are skipped.
                if (ConvertUtils.isNotEmpty(p)) {
                    // 业务菜单表
                    CompanyPermission permission = new CompanyPermission();
                    permission.setId(IdWorker.getIdStr());
                    permission.setPermissionId(p);
                    permission.setElsAccount(elsAccount);
                    permission.setCreateTime(currentDate);
                    permission.setUpdateTime(currentDate);
                    permission.setCreateBy(currentUser);
                    permission.setUpdateBy(currentUser);
                    permission.setDeleted(CommonConstant.DEL_FLAG_0);
                    list.add(permission);
                    // Without a companyAdmin role only the company menu rows are written; no
                    // role-permission rows are created.
                    if (role != null) {
                        // 业务角色菜单表
                        RolePermission rolePermission = new RolePermission();
                        rolePermission.setId(IdWorker.getIdStr());
                        rolePermission.setPermissionId(p);
                        rolePermission.setRoleId(role.getId());
                        rolePermissionList.add(rolePermission);
                    }

                }
            }
            // Both batch inserts run only when something was built, so an add list made of blanks
            // writes nothing.
            if (!list.isEmpty()) {
                permissionMapper.insertCompanyMeunBatch(list);
            }
            if (!rolePermissionList.isEmpty()) {
                rolePermissionService.saveBatch(rolePermissionList);
            }
        }
        List<String> delete = this.getDiff(permissionIds, lastPermissionIds);
        if (delete != null && delete.size() > 0) {
            for (String permissionId : delete) {
                permissionMapper.deleteCompanyMeunByAccount(permissionId, elsAccount);
                // Removes the permission from every role of this account, not only from
                // companyAdmin.
                rolePermissionService.remove(new QueryWrapper<RolePermission>().lambda().eq(RolePermission::getElsAccount, elsAccount).eq(RolePermission::getPermissionId, permissionId));
            }
        }
    }

    /**
     * Replaces the whole menu set of each listed account with the given ids, instead of applying a
     * difference.
     */
    @Override
    public void saveCompanyPermissionList(List<String> elsAccountList, String permissionIds, String lastPermissionIds) {
        List<CompanyPermission> companyPermissionListInit = companyPermissionService.lambdaQuery()
                .in(BaseEntity::getElsAccount,elsAccountList)
                .list();
        Map<String, List<String>> oldMenuMap = null;
        oldMenuMap = companyPermissionListInit.stream().collect(Collectors.groupingBy(BaseEntity::getElsAccount,Collectors.mapping(CompanyPermission::getPermissionId,Collectors.toList())));
        // Splits on commas and trims each id. Example: "a, b ,c" becomes ["a","b","c"].
        List<String> permissionIdList = Arrays.asList(permissionIds.split(",")).stream().map(block->block.trim()).collect(Collectors.toList());
        // Only ids that match an existing Permission row are assigned. If none match, the method
        // throws before touching any account.
        List<Permission> itemList = lambdaQuery().in(Permission::getId, permissionIdList).list();
        if (itemList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LEiFPzEntWtkKm_c8db08d1","未配选择要分配菜单，操作失败！"));
        }
        List<CompanyPermission> companyPermissionList = new ArrayList<>();
        Date currentTime = new Date();

        for (String elsAccount : elsAccountList){
            // One list is reused for every account, so it is cleared before that account's rows
            // are built.
            companyPermissionList.clear();
            for (Permission permission : itemList) {
                CompanyPermission companyPermission = new CompanyPermission();
                companyPermission.setId(IdWorker.getIdStr());
                companyPermission.setElsAccount(elsAccount);
                companyPermission.setPermissionId(permission.getId());
                companyPermission.setCreateTime(currentTime);
                companyPermissionList.add(companyPermission);
            }
            // The delete is called with a null permission id and the account, and the freshly
            // built rows are inserted right after.
            permissionMapper.deleteCompanyMeunByAccount(null, elsAccount);
            permissionMapper.insertCompanyMeunBatch(companyPermissionList);
            //获取角色
            TenantContext.setTenant(elsAccount);
            // The OR is nested inside and(...) so that the account filter applies to both role
            // codes. Written flat, the SQL precedence would match "admin" roles of every account.
            List<Role> roleList = roleService.list(
                    new QueryWrapper<Role>().eq("els_account", elsAccount)
                    .and(condition->condition.eq("role_code", "companyAdmin")
                            .or()
                            .eq( "role_code", "admin")));
            // With no matching role, a companyAdmin role is created, so roleList is never empty
            // below.
            if (roleList.isEmpty()) {
                Role saveRole = new Role();
                saveRole.setId(IdWorker.getIdStr());
                saveRole.setElsAccount(elsAccount);
                saveRole.setRoleCode("companyAdmin");
                saveRole.setRoleName("企业管理员");
                roleService.save(saveRole);
                roleList.add(saveRole);
            } else {
                // The existing role-permission rows of each found role are cleared before all of
                // them are rewritten.
                for (Role ro : roleList){
                    rolePermissionService.remove(new QueryWrapper<RolePermission>().lambda().eq(RolePermission::getElsAccount, elsAccount).eq(RolePermission::getRoleId, ro.getId()));
                }
            }
            List<RolePermission> rolePermissionList = new ArrayList<>();
            // Builds one row per menu and role pair. Example: 3 menus and 2 roles give 6 rows.
            for (Permission permission : itemList) {
                for (Role ro : roleList){
                    RolePermission rolePermission = new RolePermission();
                    rolePermission.setId(IdWorker.getIdStr());
                    rolePermission.setElsAccount(elsAccount);
                    rolePermission.setRoleId(ro.getId());
                    rolePermission.setPermissionId(permission.getId());
                    rolePermissionList.add(rolePermission);
                }
            }
            rolePermissionService.saveBatch(rolePermissionList);
            //子账号管理员角色分配和更新
            ElsSubAccount subAccount = elsSubAccountMapper.getUserByAccount(elsAccount + "_API" + elsAccount);
            if(subAccount!=null){
                String userId = subAccount.getId();
                // Only the companyAdmin role is linked to the sub-account. If only an "admin" role
                // was found, no user-role row is added.
                Optional<Role> oRole = roleList.stream().filter(item -> "companyAdmin".equals(item.getRoleCode())).findFirst();
                Role role = null;
                if(oRole.isPresent()){
                    role = oRole.get();
                    List<UserRole> list = userRoleService.list(new QueryWrapper<UserRole>().eq("user_id", userId).eq("role_id", role.getId()));
                    // The link is added only when missing, so repeated calls do not duplicate it.
                    if (list.isEmpty()) {
                        //新增子账号管理员用户角色
                        UserRole userRole = new UserRole();
                        userRole.setId(IdWorker.getIdStr());
                        userRole.setUserId(userId);
                        userRole.setRoleId(role.getId());
                        userRoleService.save(userRole);
                    }
                }
            }
        }
    }


    /**
     * Returns the ids in diff that are absent from main, or null when diff is empty. Example: main
     * "a,b" and diff "b,c" give ["c"]. When main is empty the split diff is returned as is,
     * without the blank filter applied on the other path.
     */
    private List<String> getDiff(String main, String diff) {
        if (ConvertUtils.isEmpty(diff)) {
            return null;
        }
        if (ConvertUtils.isEmpty(main)) {
            return Arrays.asList(diff.split(","));
        }
        String[] mainArr = main.split(",");
        String[] diffArr = diff.split(",");
        // The map serves only as a lookup set; its values are never read.
        Map<String, Integer> map = new HashMap<>();
        for (String string : mainArr) {
            map.put(string, 1);
        }
        List<String> res = new ArrayList<String>();
        for (String key : diffArr) {
            if (ConvertUtils.isNotEmpty(key) && !map.containsKey(key)) {
                res.add(key);
            }
        }
        return res;
    }

    /**
     * Gives one company the full menu set for a role type, taken from the menus of account
     * "100000". Only a current tenant of "100000" may call it. Any role value other than
     * "purchase", including null, takes the second menu_attribute filter.
     */
    @SrmTransaction
    @Override
    public void initAccountPermission(String elsAccount, String role) {
        String currentElsAccount = TenantContext.getTenant();
        if (!"100000".equals(currentElsAccount)) {
            throw new ELSBootException(I18nUtil.translate("","当前账号没有权限操作！"));
        }
        List<Permission> itemList = null;
        if ("purchase".equals(role)) {
            itemList = this.list(new QueryWrapper<Permission>().eq("els_account", currentElsAccount).in("menu_attribute", "1", "3"));
        } else {
            itemList = this.list(new QueryWrapper<Permission>().eq("els_account", currentElsAccount).in("menu_attribute", "2", "3"));
        }
        // Stops before any delete when the source account has no menus of the requested kind.
        if (itemList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("","未配置相关类型菜单，操作失败！"));
        }
        List<CompanyPermission> companyPermissionList = new ArrayList<>();
        Date currentTime = new Date();
        for (Permission permission : itemList) {
            CompanyPermission companyPermission = new CompanyPermission();
            companyPermission.setId(IdWorker.getIdStr());
            companyPermission.setElsAccount(elsAccount);
            companyPermission.setPermissionId(permission.getId());
            companyPermission.setDeleted(CommonConstant.DEL_FLAG_0);
            companyPermission.setCreateTime(currentTime);
            companyPermissionList.add(companyPermission);
        }
        // The company's rows are deleted through the mapper and then the complete new set is
        // inserted.
        permissionMapper.deleteCompanyMeunByAccount(null, elsAccount);
        permissionMapper.insertCompanyMeunBatch(companyPermissionList);
        //获取角色
        TenantContext.setTenant(elsAccount);
        // Unlike saveCompanyPermissionList, only the companyAdmin role is looked up here.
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
            for (Role ro : roleList){
                rolePermissionService.remove(new QueryWrapper<RolePermission>().lambda().eq(RolePermission::getElsAccount, elsAccount).eq(RolePermission::getRoleId, ro.getId()));
            }
        }
        List<RolePermission> rolePermissionList = new ArrayList<>();
        for (Permission permission : itemList) {
            for (Role ro : roleList){
                RolePermission rolePermission = new RolePermission();
                rolePermission.setId(IdWorker.getIdStr());
                rolePermission.setElsAccount(elsAccount);
                rolePermission.setRoleId(ro.getId());
                rolePermission.setPermissionId(permission.getId());
                rolePermissionList.add(rolePermission);
            }
        }
        rolePermissionService.saveBatch(rolePermissionList);
        //子账号管理员角色分配和更新
        ElsSubAccount subAccount = elsSubAccountService.getByAccount(elsAccount, "1001");
        if(subAccount!=null){
            String userId = subAccount.getId();
            // get(0) is safe because the branch above adds a role whenever the query found none.
            List<UserRole> list = userRoleService.list(new QueryWrapper<UserRole>().eq("user_id", userId).eq("role_id", roleList.get(0).getId()));
            if (list.isEmpty()) {
                //新增子账号管理员用户角色
                UserRole userRole = new UserRole();
                userRole.setId(IdWorker.getIdStr());
                userRole.setUserId(userId);
                userRole.setRoleId(roleList.get(0).getId());
                userRoleService.save(userRole);
            }
        }
    }

    @Override
    public void initAccountPermissionList(List<String> elsAccountList, String role) {
        String currentElsAccount = TenantContext.getTenant();
        if (!"100000".equals(currentElsAccount)) {
            throw new ELSBootException(I18nUtil.translate("","当前账号没有权限操作！"));
        }
        List<Permission> itemList = null;
        if ("purchase".equals(role)) {
            itemList = this.list(new QueryWrapper<Permission>().eq("els_account", currentElsAccount).in("menu_attribute", "1", "3"));
        } else {
            itemList = this.list(new QueryWrapper<Permission>().eq("els_account", currentElsAccount).in("menu_attribute", "2", "3"));
        }
        if (itemList.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("","未配置相关类型菜单，操作失败！"));
        }
        List<CompanyPermission> companyPermissionList = new ArrayList<>();
        Date currentTime = new Date();
        for (String elsAccount : elsAccountList){
            // The shared list is cleared so that each account receives only its own rows.
            companyPermissionList.clear();
            for (Permission permission : itemList) {
                CompanyPermission companyPermission = new CompanyPermission();
                companyPermission.setId(IdWorker.getIdStr());
                companyPermission.setElsAccount(elsAccount);
                companyPermission.setPermissionId(permission.getId());
                companyPermission.setDeleted(CommonConstant.DEL_FLAG_0);
                companyPermission.setCreateTime(currentTime);
                companyPermissionList.add(companyPermission);
            }
            permissionMapper.deleteCompanyMeunByAccount(null, elsAccount);
            permissionMapper.insertCompanyMeunBatch(companyPermissionList);
            //获取角色
            TenantContext.setTenant(elsAccount);
            // Each account's role is looked up after the tenant switch, so the query runs in that
            // account's context.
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
                for (Role ro : roleList){
                    rolePermissionService.remove(new QueryWrapper<RolePermission>().lambda().eq(RolePermission::getElsAccount, elsAccount).eq(RolePermission::getRoleId, ro.getId()));
                }
            }
            List<RolePermission> rolePermissionList = new ArrayList<>();
            for (Permission permission : itemList) {
                for (Role ro : roleList){
                    RolePermission rolePermission = new RolePermission();
                    rolePermission.setId(IdWorker.getIdStr());
                    rolePermission.setElsAccount(elsAccount);
                    rolePermission.setRoleId(ro.getId());
                    rolePermission.setPermissionId(permission.getId());
                    rolePermissionList.add(rolePermission);
                }
            }
            rolePermissionService.saveBatch(rolePermissionList);
            //子账号管理员角色分配和更新
            ElsSubAccount subAccount = elsSubAccountService.getByAccount(elsAccount, "1001");
            if(subAccount!=null){
                String userId = subAccount.getId();
                // The first role in the list, either found or just created, is the one linked to
                // the sub-account.
                List<UserRole> list = userRoleService.list(new QueryWrapper<UserRole>().eq("user_id", userId).eq("role_id", roleList.get(0).getId()));
                if (list.isEmpty()) {
                    //新增子账号管理员用户角色
                    UserRole userRole = new UserRole();
                    userRole.setId(IdWorker.getIdStr());
                    userRole.setUserId(userId);
                    userRole.setRoleId(roleList.get(0).getId());
                    userRoleService.save(userRole);
                }
            }
        }
    }

    /**
     * Collects the perms values of the "100000" account's rows with menu_type "2" into a set, so
     * duplicate values collapse into one. A null perms value would show up as a single null
     * element.
     */
    @Override
    public Set<String> getAllOptPermission() {
        List<Permission> permissionList = ((PermissionMapper)baseMapper)
                .selectList(new QueryWrapper<Permission>()
                        .eq("els_account", "100000")
                        .eq("menu_type", "2"));
        List<String> list = permissionList.stream().map(Permission::getPerms).collect(Collectors.toList());
        return new HashSet<>(list);
    }

    @Override
    public void insertCompanyMeunBatch(List<CompanyPermission> companyPermissions) {
        permissionMapper.insertCompanyMeunBatch(companyPermissions);
    }

    /**
     * Fills in missing name translation keys for the menus of account "100000". Rows without a key
     * are read, their distinct names are sent to checkAndAdd, and each row takes the key mapped to
     * its name before a batch update.
     */
    @Override
    public void addPermissionI18nKey() {
        List<Permission> list = this.lambdaQuery()
                .isNull(Permission::getNameI18nKey)
                .eq(Permission::getElsAccount, "100000")
                .list();
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        List<String> collect = new ArrayList<>();
        // 获取了没有翻译key的数据，翻译key，通过key获取翻译的数据。
        if (!CollectionUtils.isEmpty(list)) {
            // Rows that share a name produce one lookup entry. Example: two rows named "Orders"
            // send "Orders" once.
            collect = list.parallelStream()
                    .map(o -> o.getName())
                    .distinct()
                    .collect(Collectors.toList());
        }
        if (!CollectionUtils.isEmpty(collect)) {
            Map<String, String> stringStringMap = this.invokeBaseRpcService.checkAndAdd(collect);
            // A name with no entry in the returned map gets a null key, so that row is selected
            // again the next time this method runs.
            list.forEach(item -> item.setNameI18nKey(stringStringMap.get(item.getName())));
            this.updateBatchById(list);
        }
    }
}
