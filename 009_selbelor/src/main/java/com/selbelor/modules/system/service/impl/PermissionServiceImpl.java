/*
 * Maintains the menu/permission tree and each company's grants to it. Tree edits keep every
 * parent's leaf flag in line with whether it still has children, through setMenuLeaf, and evict
 * the cached list that queryPermissionUrlWithStar fills. A company grant is a company-permission
 * row plus, where the account has a companyAdmin role, a role-permission row for that role.
 * saveCompanyPermission applies the difference between the previous and the new comma-separated id
 * lists, while the init methods rebuild an account's grants from the menus of account 100000
 * chosen by menu attribute. Several methods switch TenantContext to the target account before role
 * queries and leave it set when they return.
 */
package com.selbelor.modules.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.CompanyPermission;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.RolePermission;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.mapper.PermissionMapper;
import com.selbelor.modules.system.model.TreeModel;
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
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.shiro.SecurityUtils;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PermissionServiceImpl extends ServiceImpl<PermissionMapper, Permission> implements PermissionService {

    @Resource
    private PermissionMapper permissionMapper;
    @Resource
    private RolePermissionService rolePermissionService;
    @Resource
    private ElsSubAccountService elsSubAccountService;
    @Resource
    private RoleService roleService;
    @Resource
    private UserRoleService userRoleService;

    @Override
    public List<TreeModel> queryListByParentId(String parentId) {
        return permissionMapper.queryListByParentId(parentId);
    }

    /**
     * 删除菜单及其所有子菜单
     */
    @Override
    @Transactional
    @CacheEvict(value = {"sys:cache:permission:datarules"}, allEntries = true)
    public void deletePermission(String id) throws ELSBootException {
        Permission sysPermission = this.getById(id);
        if (sysPermission == null) {
            throw new ELSBootException("未找到菜单信息");
        }
        String pid = sysPermission.getParentId();
        // 父节点只剩当前这一个子节点时，删除后父节点变为叶子节点
        if (ConvertUtils.isNotEmpty(pid)) {
            // The count is taken before the delete, so a result of 1 means the node being removed
            // is the parent's only child and the parent becomes a leaf.
            int count = this.count(new QueryWrapper<Permission>().lambda().eq(Permission::getParentId, pid));
            if (count == 1) {
                permissionMapper.setMenuLeaf(pid, 1);
            }
        }
        // The node is deleted before its descendants; removeChildrenBy only needs the id, which is
        // still held in sysPermission.
        permissionMapper.deleteById(id);
        this.removeChildrenBy(sysPermission.getId());
    }

    /**
     * 递归删除所有子项目
     */
    public void removeChildrenBy(String parentId) {
        // Deletes all direct children of parentId with one query, then recurses into each child
        // that has its own children, so the whole subtree goes depth-first. A parent with no
        // children does nothing.
        LambdaQueryWrapper<Permission> query = new LambdaQueryWrapper<Permission>();
        query.eq(Permission::getParentId, parentId);
        List<Permission> permissionList = this.list(query);
        if (permissionList != null && permissionList.size() > 0) {
            String id = "";
            int num = 0;
            // Children are removed before recursion; the recursion queries by each child's id as
            // parent, which these deletes do not change.
            this.remove(query);
            for (int i = 0, len = permissionList.size(); i < len; i++) {
                id = permissionList.get((i)).getId();
                num = this.count(new LambdaQueryWrapper<Permission>().eq(Permission::getParentId, id));
                if (num > 0) {
                    this.removeChildrenBy(id);
                }
            }
        }
    }

    @Override
    @CacheEvict(value = {"sys:cache:permission:datarules"}, allEntries = true)
    public void addPermission(Permission sysPermission) throws ELSBootException {
        // For MENU_TYPE_0 the parent is cleared, so such a menu never marks another node as
        // non-leaf.
        if (CommonConstant.MENU_TYPE_0.equals(sysPermission.getMenuType())) {
            sysPermission.setParentId(null);
        }
        String pid = sysPermission.getParentId();
        if (ConvertUtils.isNotEmpty(pid)) {
            //设置父节点不为叶子节点
            permissionMapper.setMenuLeaf(pid, 0);
        }
        sysPermission.setCreateTime(new Date());
        sysPermission.setDeleted(CommonConstant.DEL_FLAG_0);
        // A new node has no children yet, so it always starts as a leaf.
        sysPermission.setLeaf(true);
        this.save(sysPermission);
    }

    @Override
    @CacheEvict(value = {"sys:cache:permission:datarules"}, allEntries = true)
    public void editPermission(Permission sysPermission) throws ELSBootException {
        // The stored row is read before the update so its old parent id can be compared with the
        // new one below.
        Permission p = this.getById(sysPermission.getId());
        if (p == null) {
            throw new ELSBootException("未找到菜单信息");
        }
        sysPermission.setUpdateTime(new Date());
        // 一级菜单没有父节点
        if (CommonConstant.MENU_TYPE_0.equals(sysPermission.getMenuType())) {
            sysPermission.setParentId("");
        }
        // 1、判断该编辑的菜单下是否有子菜单，没有则设为叶子节点
        int count = this.count(new QueryWrapper<Permission>().lambda()
                .eq(Permission::getParentId, sysPermission.getId()));
        // With children present the leaf flag is left as sent by the caller.
        if (count == 0) {
            sysPermission.setLeaf(true);
        }
        this.updateById(sysPermission);
        // 2、父节点发生变化时，更新新旧父节点的叶子标记
        String pid = sysPermission.getParentId();
        // True when the node moved to a different non-empty parent, or moved from a parent to
        // none. Example: node X moves from parent A to parent B; B is marked non-leaf, and since X
        // now sits under B, counting A's children gives 0 when X was A's only child, so A is
        // marked leaf.
        if ((ConvertUtils.isNotEmpty(pid)
                && !pid.equals(p.getParentId())) ||
                ((ConvertUtils.isEmpty(pid)
                        && ConvertUtils.isNotEmpty(p.getParentId())))) {
            permissionMapper.setMenuLeaf(pid, 0);
            //判断原父节点是否还有子节点
            int cc = this.count(new QueryWrapper<Permission>().lambda()
                    .eq(Permission::getParentId, p.getParentId()));
            if (cc == 0) {
                if (ConvertUtils.isNotEmpty(p.getParentId())) {
                    permissionMapper.setMenuLeaf(p.getParentId(), 1);
                }
            }
        }
    }

    @Override
    public List<PermissionVO> queryByAccount(String elsAccount, String subAccount, Integer mobile) {
        return permissionMapper.queryByAccount(elsAccount, subAccount, mobile);
    }

    @Override
    public List<PermissionVO> queryByUser(String username) {
        return permissionMapper.queryAllByUser(username);
    }

    @Override
    @Cacheable(value = {"sys:cache:permission:datarules"})
    public List<String> queryPermissionUrlWithStar() {
        return this.baseMapper.queryPermissionUrlWithStar();
    }

    /**
     * Returns the menus granted to one company account, as chosen by the mapper query.
     */
    @Override
    public List<PermissionVO> getCompanyMenuList(String elsAccount) {
        return this.baseMapper.getCompanyMenuList(elsAccount);
    }

    @Override
    public void editCompanyPermission(Permission permission) {
        // The updater is the sub account of the Shiro principal; this needs a logged-in subject
        // whose principal is a LoginUser.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        permission.setUpdateBy(sysUser.getSubAccount());
        permission.setUpdateTime(new Date());
        this.baseMapper.updateCompanyMeun(permission);
    }

    @Override
    public void saveCompanyPermission(String elsAccount, String permissionIds, String lastPermissionIds) {
        // add holds ids in the new list but not the previous one. Example: previous "a,b", new
        // "b,c" gives add [c], and the delete step below gives [a].
        List<String> add = getDiff(lastPermissionIds, permissionIds);
        Date currentDate = new Date();
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        String currentUser = sysUser.getSubAccount();
        if (add != null && add.size() > 0) {
            List<CompanyPermission> list = new ArrayList<>();
            List<RolePermission> rolePermissionList = new ArrayList<>();
            // The tenant is switched to the target account before the role lookup and is only
            // switched when there are ids to add.
            TenantContext.setTenant(elsAccount);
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
                    permission.setDeleted(CommonConstant.DEL_FLAG_0);
                    list.add(permission);
                    // Without a companyAdmin role only the company-permission row is written.
                    if (role != null) {
                        RolePermission rolePermission = new RolePermission();
                        rolePermission.setId(IdWorker.getIdStr());
                        rolePermission.setPermissionId(p);
                        rolePermission.setRoleId(role.getId());
                        rolePermissionList.add(rolePermission);
                    }
                }
            }
            // Both batches are written only if non-empty, because ids that are empty strings are
            // skipped above.
            if (!list.isEmpty()) {
                permissionMapper.insertCompanyMeunBatch(list);
            }
            if (!rolePermissionList.isEmpty()) {
                rolePermissionService.saveBatch(rolePermissionList);
            }
        }
        //取消勾选的菜单
        List<String> delete = getDiff(permissionIds, lastPermissionIds);
        if (delete != null && delete.size() > 0) {
            for (String permissionId : delete) {
                //同时删除角色中绑定的该菜单
                permissionMapper.deleteCompanyMeunByAccount(permissionId, elsAccount);
                rolePermissionService.remove(new QueryWrapper<RolePermission>().lambda()
                        .eq(RolePermission::getElsAccount, elsAccount).eq(RolePermission::getPermissionId, permissionId));
            }
        }
    }

    /**
     * Returns the non-empty ids of diff that are absent from main, or null when diff is empty.
     * When main is empty every id of diff is returned unfiltered. A HashMap holds main's ids so
     * each lookup is constant time.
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
        Map<String, Integer> map = new HashMap<>();
        for (String string : mainArr) {
            map.put(string, 1);
        }
        List<String> res = new ArrayList<>();
        for (String key : diffArr) {
            if (ConvertUtils.isNotEmpty(key)) {
                if (!map.containsKey(key)) {
                    res.add(key);
                }
            }
        }
        return res;
    }

    @Override
    @Transactional
    public void initAccountPermission(String elsAccount, String role) {
        String currentElsAccount = TenantContext.getTenant();
        // Only callers whose current tenant is "100000" may run this; the source menus are read
        // from that account.
        if (!"100000".equals(currentElsAccount)) {
            throw new ELSBootException("当前账号没有权限操作！");
        }
        // 按角色选取对应菜单属性的菜单
        List<Permission> itemList = null;
        // Role "purchase" picks menu attributes 1 and 3; any other value, null included, picks 2
        // and 3.
        if ("purchase".equals(role)) {
            itemList = list(new QueryWrapper<Permission>().eq("els_account", currentElsAccount).in("menu_attribute", "1","3"));
        } else {
            itemList = list(new QueryWrapper<Permission>().eq("els_account", currentElsAccount).in("menu_attribute", "2","3"));
        }
        if (itemList.isEmpty()) {
            throw new ELSBootException("未配置相关类型菜单，操作失败！");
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
        // Passing null as the permission id clears every existing grant of the account before the
        // new full set is inserted.
        permissionMapper.deleteCompanyMeunByAccount(null, elsAccount);
        permissionMapper.insertCompanyMeunBatch(companyPermissionList);
        // From here the queries run under the target account's tenant.
        TenantContext.setTenant(elsAccount);
        List<Role> roleList = roleService.list(new QueryWrapper<Role>().eq("els_account", elsAccount).eq("role_code", "companyAdmin"));
        // A missing companyAdmin role is created; an existing one keeps its row but loses all
        // role-permission rows of the account, so the grants below replace them.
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
                rolePermissionService.remove(new QueryWrapper<RolePermission>().lambda()
                        .eq(RolePermission::getElsAccount, elsAccount).eq(RolePermission::getRoleId, ro.getId()));
            }
        }
        List<RolePermission> rolePermissionList = new ArrayList<>();
        // Every selected menu is bound to every companyAdmin role found, giving menus × roles
        // rows.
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
        // Only sub account "1001" of the target account gets the role, bound to the first role in
        // roleList, and only when it is not bound already, so repeated runs add no duplicate.
        ElsSubAccount subAccount = elsSubAccountService.getByAccount(elsAccount, "1001");
        if (subAccount != null) {
            String userId = subAccount.getId();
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

    @Override
    @Transactional
    public void initAccountPermissionList(List<String> elsAccountList, String role) {
        String currentElsAccount = TenantContext.getTenant();
        if (!"100000".equals(currentElsAccount)) {
            throw new ELSBootException("当前账号没有权限操作！");
        }
        List<Permission> itemList = null;
        if ("purchase".equals(role)) {
            itemList = list(new QueryWrapper<Permission>().eq("els_account", currentElsAccount).in("menu_attribute", "1","3"));
        } else {
            itemList = list(new QueryWrapper<Permission>().eq("els_account", currentElsAccount).in("menu_attribute", "2","3"));
        }
        if (itemList.isEmpty()) {
            throw new ELSBootException("未配置相关类型菜单，操作失败！");
        }
        List<CompanyPermission> companyPermissionList = new ArrayList<>();
        Date currentTime = new Date();
        for (String elsAccount : elsAccountList) {
            // The list is reused and cleared per account so one account's rows are never inserted
            // for the next.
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
            // After the first account the tenant context stays switched; the check above is not
            // repeated.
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
                    rolePermissionService.remove(new QueryWrapper<RolePermission>().lambda()
                            .eq(RolePermission::getElsAccount, elsAccount).eq(RolePermission::getRoleId, ro.getId()));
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
            ElsSubAccount subAccount = elsSubAccountService.getByAccount(elsAccount, "1001");
            if (subAccount != null) {
                String userId = subAccount.getId();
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
    }

    @Override
    public Set<String> getAllOptPermission() {
        // Collects the perms value of every menu_type "2" row of account 100000; the HashSet
        // removes duplicates.
        List<Permission> permissionList = baseMapper.selectList(new QueryWrapper<Permission>().eq("els_account", "100000").eq("menu_type", "2"));
        List<String> list = permissionList.stream().map(Permission::getPerms).collect(Collectors.toList());
        return new HashSet<>(list);
    }

}
