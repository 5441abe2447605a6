/*
 * Manages tenant-scoped roles and their links to permissions and users, and most queries are
 * scoped by the current tenant from TenantContext. Copying a role duplicates its row and its
 * role-permission links. Deleting a role removes the links before the role. Adding or removing a
 * user first checks that the role exists for the tenant. The export builds a spreadsheet whose
 * columns are the company menu tree and whose rows mark each role's permissions with "Y", written
 * straight to the HTTP response, and the report method expands permission summaries into one row
 * per role a user holds.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.RoleDTO;
import com.selbelor.modules.system.entity.PermissionSummary;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.RolePermission;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.mapper.RoleMapper;
import com.selbelor.modules.system.mapper.UserRoleMapper;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.service.RolePermissionService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.util.ExcelPoiUtil;
import com.selbelor.modules.system.vo.ColEntityVO;
import com.selbelor.modules.system.vo.PermissionVO;
import com.google.common.collect.ImmutableMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 角色表
 */
@Service
public class RoleServiceImpl extends BaseServiceImpl<RoleMapper, Role> implements RoleService {

    @Autowired
    private RolePermissionService rolePermissionService;

    @Autowired
    private UserRoleMapper userRoleMapper;

    @Override
    public void copy(Role role) {
        // 复制角色菜单
        String suorceId = role.getId();
        // The source role's permission links are looked up under the id held in role, limited to
        // the current tenant.
        List<RolePermission> rolePermissionList = rolePermissionService.list(new QueryWrapper<RolePermission>()
                .eq("els_account", TenantContext.getTenant())
                .eq("role_id", suorceId));
        Role newRole = new Role();
        BeanUtil.copyProperties(role, newRole);
        // Clearing the id makes save insert a new row; MyBatis-Plus writes the generated id back
        // onto newRole, and the copied links then reference it.
        newRole.setId(null);
        save(newRole);
        List<RolePermission> permissionList = new ArrayList<>();
        for (RolePermission permission : rolePermissionList) {
            RolePermission rolePermissionNew = new RolePermission();
            rolePermissionNew.setElsAccount(TenantContext.getTenant());
            rolePermissionNew.setRoleId(newRole.getId());
            rolePermissionNew.setPermissionId(permission.getPermissionId());
            // Each copied link gets a fresh IdWorker id and keeps the source permission id, so the
            // copy grants the same menus as the source.
            rolePermissionNew.setId(IdWorker.getIdStr());
            permissionList.add(rolePermissionNew);
        }
        // A source role with no links skips the batch insert, which leaves the copy without
        // permissions.
        if (!permissionList.isEmpty()) {
            rolePermissionService.insertBatch(permissionList);
        }
    }

    @Override
    public List<RoleDTO> selectWithoutElsAccountOfAllRole(List<String> accountList) {
        List<Role> roleList = baseMapper.selectWithoutElsAccountOfAllRole(accountList);
        // When the mapper finds no roles for the given accounts, an empty list is returned and no
        // conversion is done.
        if (!roleList.isEmpty() && roleList.size() > 0) {
            return SysUtil.copyProperties(roleList, RoleDTO.class);
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * 加载管理员角色，返回 elsAccount 到角色id的映射
     *
     * @param toElsAccountList
     */
    @Override
    public Map<String, String> loadAdminRole(List<String> toElsAccountList) {
        List<Role> roleList = baseMapper.selectWithoutElsAccountOfAllAdminRole(toElsAccountList);
        // Collectors.toMap throws IllegalStateException if two admin roles share an elsAccount; an
        // account with no admin role is simply absent from the map.
        return roleList.stream().collect(Collectors.toMap(Role::getElsAccount, Role::getId));
    }

    /**
     * 根据租户和角色编码list查询用户id
     *
     * @param elsAccount
     * @param roleCodes
     */
    @Override
    public List<String> loadUserIdByElsAccountAndRoleCode(String elsAccount, List<String> roleCodes) {
        return baseMapper.loadUserIdByElsAccountAndRoleCode(elsAccount, roleCodes);
    }

    /**
     * One transaction covers the link removal and the role deletion, so both roll back together on
     * any exception.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void deleteRole(String id) {
        //删除角色权限
        LambdaUpdateWrapper<RolePermission> wrapperRolePermission = Wrappers.lambdaUpdate();
        wrapperRolePermission.eq(RolePermission::getElsAccount, TenantContext.getTenant())
                .eq(RolePermission::getRoleId, id);
        rolePermissionService.remove(wrapperRolePermission);
        // Links are removed first, limited to the current tenant, and the role row is then removed
        // through the mapper's deleteAbsoluteById.
        baseMapper.deleteAbsoluteById(id);
    }

    /**
     * Throws ELSBootException with the translated "role does not exist" message when no role with
     * this id belongs to the current tenant; addRoleUser and removeRoleUser call it before
     * touching user links.
     */
    private void checkRole(String roleId) {
        LambdaQueryWrapper<Role> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(Role::getElsAccount, TenantContext.getTenant())
                .eq(Role::getId, roleId);
        long count = baseMapper.selectCount(wrapper);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_KyxMK_d29fc6bd", "角色不存在"));
        }
    }

    @Override
    public void addRoleUser(String userId, String roleId) {
        checkRole(roleId);
        LambdaQueryWrapper<UserRole> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(UserRole::getRoleId, roleId)
                .eq(UserRole::getUserId, userId);
        // Rejects a second link for the same user and role; the check matches on role and user
        // only, with no tenant condition.
        long count = userRoleMapper.selectCount(wrapper);
        if (count > 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_rjDIjjrKy_6088fd43", "该用户已拥有该角色"));
        }
        UserRole userRole = new UserRole();
        userRole.setRoleId(roleId);
        userRole.setUserId(userId);
        userRoleMapper.insert(userRole);
    }

    @Override
    public void removeRoleUser(String userId, String roleId) {
        checkRole(roleId);
        LambdaUpdateWrapper<UserRole> wrapper = Wrappers.lambdaUpdate();
        wrapper.eq(UserRole::getRoleId, roleId)
                .eq(UserRole::getUserId, userId);
        // Deleting a link that does not exist removes nothing and raises no error.
        userRoleMapper.delete(wrapper);
    }

    @Override
    public Role getRoleByElsAccountAndSysCode(String elsAccount, String code) {
        LambdaQueryWrapper<Role> wrapper= new LambdaQueryWrapper<Role>();
        wrapper.eq(Role::getElsAccount,elsAccount).eq(Role::getRoleCode,code);
        // selectOne gives null when no role matches and throws if more than one role in the
        // account has this code.
        Role role=baseMapper.selectOne(wrapper);
        return role;
    }

    /**
     * 角色菜单对应导出
     *
     * @param request
     * @param res
     */
    @Override
    public void roleExport(HttpServletRequest request, HttpServletResponse res) {
        request.getParameter("pageSize");
        request.getParameter("pageNo");
        // ids is a comma-separated list of role ids; when it is blank, every role of the current
        // tenant is exported.
        String ids = request.getParameter("ids");
        List<String> idList = new ArrayList<>();
        if (StrUtil.isNotBlank(ids)) {
            idList = Arrays.asList(ids.split(","));
        }
        List<Role> roleList = queryList(idList);
        // With no matching roles, nothing is written to the response.
        if (!CollectionUtils.isEmpty(roleList)) {
            Map<String, List<ColEntityVO>> heads = new HashMap<>();
            Map<String, List<Map<String, String>>> datas = new HashMap<>();
            Map<String, Integer> types = new HashMap<>();
            Map<String, List<Integer>> mergeIndexs = new HashMap<>();

            // The header tree starts with two fixed root columns for role name and code, and their
            // fieldName values are the keys each row map uses.
            List<Map<String, String>> titleList = new ArrayList<>();
            Map<String, String> titleMap1 = new HashMap<>();
            titleMap1.put("id", "8");
            titleMap1.put("pid", "0");
            titleMap1.put("content", "角色名称");
            titleMap1.put("fieldName", "u_role_name");
            titleMap1.put("width", "20");
            Map<String, String> titleMap2 = new HashMap<>();
            titleMap2.put("id", "9");
            titleMap2.put("pid", "0");
            titleMap2.put("content", "角色编码");
            titleMap2.put("fieldName", "u_role_code");
            titleMap2.put("width", "20");
            titleList.add(titleMap1);
            titleList.add(titleMap2);

            PermissionService permissionService = (PermissionService) SpringContextUtils.getBean(PermissionService.class);
            // Every company menu becomes a header column, and a blank parent id becomes "0" so the
            // menu hangs from the root passed to colEntityTransformer.
            List<PermissionVO> filterList = permissionService.getCompanyMenuList(TenantContext.getTenant());
            List<String> companyAdminListIds = new ArrayList<>();
            for (int i = 0; i < filterList.size(); i++) {
                Map<String, String> titleMap = new HashMap<>();
                titleMap.put("id", filterList.get(i).getId());
                titleMap.put("pid", StrUtil.isBlank(filterList.get(i).getParentId()) ? "0" : filterList.get(i).getParentId());
                titleMap.put("content", filterList.get(i).getName());
                // The "permissionId" prefix plus the menu id ties each column to the row key set
                // below; for example, menu 42 gives column permissionId42, which a role holding
                // permission 42 fills with "Y".
                titleMap.put("fieldName", "permissionId" + filterList.get(i).getId());
                titleMap.put("width", "20");
                titleList.add(titleMap);
                companyAdminListIds.add(filterList.get(i).getId());
            }

            List<Map<String, String>> rowList = new ArrayList<>();
            List<String> roleIds = roleList.stream().map(Role::getId).collect(Collectors.toList());

            LambdaQueryWrapper<RolePermission> wrapper = Wrappers.lambdaQuery();
            wrapper.in(RolePermission::getRoleId, roleIds);
            List<RolePermission> rolePermissionList = rolePermissionService.list(wrapper);
            // The links of all exported roles are fetched in one query and grouped by role id, so
            // no query runs per role.
            Map<String, List<RolePermission>> rolePermissionListMap = rolePermissionList.stream().collect(Collectors.groupingBy(RolePermission::getRoleId));

            for (int i = 0; i < roleList.size(); i++) {
                Map<String, String> m = new HashMap<>();
                m.put("u_role_name", roleList.get(i).getRoleName());
                m.put("u_role_code", roleList.get(i).getRoleCode());
                // The companyAdmin role is shown with every company menu marked, whatever links it
                // has stored.
                if (roleList.get(i).getRoleCode().equals("companyAdmin")) {
                    for (String id : companyAdminListIds) {
                        m.put("permissionId" + id, "Y");
                    }
                    rowList.add(m);
                } else {
                    List<RolePermission> temList = rolePermissionListMap.get(roleList.get(i).getId());
                    // Other roles appear only when they hold at least one link; a role with none
                    // gets no row in the sheet.
                    if(!CollUtil.isEmpty(temList)){
                        List<String> collect = temList.stream().map(RolePermission::getPermissionId).collect(Collectors.toList());
                        for (String str : collect) {
                            m.put("permissionId" + str, "Y");
                        }
                        rowList.add(m);
                    }
                }
            }
            try {
                ExcelPoiUtil excelTool = new ExcelPoiUtil("角色菜单对应关系导出");

                Map<String, String> param = ImmutableMap.<String, String>builder().put("id", "id").put("pid", "pid")
                        .put("content", "content").put("fieldName", "fieldName").put("width", "width").build();

                // colEntityTransformer turns the flat id/pid list into column entities with "0" as
                // the root, and param maps each entity property to the key of the same name.
                List<ColEntityVO> titleData = excelTool.colEntityTransformer(titleList, param, "0");
                heads.put("角色菜单对应关系导出", titleData);
                datas.put("角色菜单对应关系导出", rowList);
                types.put("角色菜单对应关系导出", 0);
                mergeIndexs.put("角色菜单对应关系导出", new ArrayList<>());

                // The single sheet is keyed by the same name in heads, datas, types and
                // mergeIndexs, and its merge list is empty.
                XSSFWorkbook workbook = excelTool.exportWorkbook(heads, datas, types, null, mergeIndexs);
                res.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;charset=utf-8");
                // The UTF-8 bytes of the file name are re-read as ISO-8859-1, so the header
                // carries the raw UTF-8 bytes of the Chinese name.
                res.setHeader("Content-Disposition",
                        "attachment;fileName=" + new String("角色菜单对应关系导出.xlsx".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));
                workbook.write(res.getOutputStream());
                workbook.close();
            } catch (Exception e) {
                throw new ELSBootException(e.getMessage());
            }
        }
    }

    /**
     * Returns the current tenant's roles ordered by id descending, limited to ids when the list is
     * non-empty; an empty or null list means no id filter.
     */
    public List<Role> queryList(List<String> ids) {
        QueryWrapper<Role> queryWrapper = new QueryWrapper<>();
        if (!CollectionUtils.isEmpty(ids)) {
            queryWrapper.lambda().in(Role::getId, ids);
        }
        queryWrapper.orderByDesc("id");
        queryWrapper.lambda().eq(Role::getElsAccount, TenantContext.getTenant());
        List<Role> pageList = list(queryWrapper);
        return pageList;
    }

    @Override
    public List<PermissionSummary> findRoleRepoetByUserIds(List<PermissionSummary> summaries) {
        // Blank user ids are dropped and duplicates removed, so the user-role query gets each user
        // once.
        List<String> userIds = summaries.stream().map(PermissionSummary::getUserId).filter(StrUtil::isNotBlank)
                .distinct().collect(Collectors.toList());
        Map<String, List<String>> roleIdsByUser = new HashMap<>();
        if (!userIds.isEmpty()) {
            for (UserRole userRole : userRoleMapper.selectList(Wrappers.<UserRole>lambdaQuery().in(UserRole::getUserId, userIds))) {
                roleIdsByUser.computeIfAbsent(userRole.getUserId(), k -> new ArrayList<>()).add(userRole.getRoleId());
            }
        }
        List<String> roleIds = roleIdsByUser.values().stream().flatMap(List::stream).distinct().collect(Collectors.toList());
        // Roles are loaded in one query, and for duplicate ids the first role is kept; an empty id
        // list skips the query.
        Map<String, Role> roles = roleIds.isEmpty() ? Collections.emptyMap()
                : listByIds(roleIds).stream().collect(Collectors.toMap(Role::getId, r -> r, (a, b) -> a));
        List<PermissionSummary> rows = new ArrayList<>();
        for (PermissionSummary summary : summaries) {
            List<Role> userRoles = roleIdsByUser.getOrDefault(summary.getUserId(), Collections.emptyList()).stream()
                    .map(roles::get).filter(r -> r != null).collect(Collectors.toList());
            // A summary whose user has no roles, or only roles that fail to load, is kept
            // unchanged as a single row.
            if (userRoles.isEmpty()) {
                rows.add(summary);
                continue;
            }
            // Otherwise the summary is copied once per role; for example, a user with roles r1 and
            // r2 yields two rows that differ only in role name and code.
            for (Role role : userRoles) {
                PermissionSummary row = BeanUtil.copyProperties(summary, PermissionSummary.class);
                row.setRoleName(role.getRoleName());
                row.setRoleCode(role.getRoleCode());
                rows.add(row);
            }
        }
        return rows;
    }
}
