/*
 * Serves the REST endpoints under /account/permissionData, which manage data-permission rows for
 * the current tenant's sub accounts, each one guarded by a Shiro permission string. The write
 * endpoints pass the request body to PermissionDataService and return either that body or a common
 * success result. The read endpoints limit their queries to the tenant from TenantContext.
 * queryById builds a view of one sub account: its own fields, its permission rows, and the names
 * of its roles found through user-role links, joined by commas. queryByType wraps the tenant's
 * rows for one business type in a view that carries a newly generated id.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PermissionDataService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.modules.system.vo.PermissionDataVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 账号权限
 */
@Api(tags = "账号权限")
@RestController
@RequestMapping("/account/permissionData")
public class PermissionDataController extends BaseController<PermissionData, PermissionDataService> {

    @Autowired
    private PermissionDataService permissionDataService;
    @Autowired
    private ElsSubAccountService elsSubAccountService;
    @Autowired
    private UserRoleService userRoleService;
    @Autowired
    private RoleService roleService;

    /**
     * 分页列表查询
     *
     * @param permissionData
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("permissionData#PermissionData:list")
    public Result<?> queryPageList(PermissionData permissionData,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds conditions from the bound entity and every request parameter; the
        // tenant condition is added afterwards and ANDed with them, so request filters cannot
        // widen the result beyond the current tenant.
        QueryWrapper<PermissionData> queryWrapper = QueryGenerator.initQueryWrapper(permissionData, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // pageNo and pageSize default to 1 and 10; MyBatis-Plus pages are 1-based, so page 1 holds
        // the first ten rows.
        Page<PermissionData> page = new Page<>(pageNo, pageSize);
        IPage<PermissionData> pageList = permissionDataService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param permissionData
     * @return
     */
    @SrmValidated
    @AutoLog(value = "账号权限-添加", logType = 2, operateType = 2)
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("permissionData#PermissionData:add")
    public Result<?> add(@RequestBody PermissionData permissionData) {
        // The response returns the same object the service received, so whatever state the service
        // left on it is visible to the caller.
        permissionDataService.savePermissionData(permissionData);
        return Result.ok(permissionData);
    }

    /**
     * 编辑
     *
     * @param permissionDataVO
     * @return
     */
    @SrmValidated
    @AutoLog(value = "账号权限-编辑", logType = 2, operateType = 3)
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("permissionData#PermissionData:edit")
    public Result<?> edit(@RequestBody PermissionDataVO permissionDataVO) {
        permissionDataService.updatePermissionData(permissionDataVO);
        // The argument 3 matches the operateType 3 in this method's AutoLog, just as delete passes
        // 4 with operateType 4.
        return commonSuccessResult(3);
    }

    /**
     * Adding business-dimension rows needs the edit permission, not the add permission, and takes
     * the same view object as edit.
     */
    @SrmValidated
    @AutoLog(value = "账号权限-业务维度-新增", logType = 2, operateType = 3)
    @ApiOperation(value = "业务维度-新增", notes = "业务维度-新增")
    @PostMapping(value = "/addBus")
    @RequiresPermissions("permissionData#PermissionData:edit")
    public Result<?> addBus(@RequestBody PermissionDataVO permissionDataVO) {
        permissionDataService.savePermissionDataBus(permissionDataVO);
        return commonSuccessResult(3);
    }

    @SrmValidated
    @AutoLog(value = "账号权限-业务维度-编辑", logType = 2, operateType = 3)
    @ApiOperation(value = "业务维度-编辑", notes = "业务维度-编辑")
    @PostMapping(value = "/editBus")
    @RequiresPermissions("permissionData#PermissionData:edit")
    public Result<?> editBus(@RequestBody PermissionDataVO permissionDataVO) {
        permissionDataService.updatePermissionDataBus(permissionDataVO);
        return commonSuccessResult(3);
    }

    /**
     * 复制
     *
     * @param permissionDataVO
     * @return
     */
    @AutoLog(value = "账号权限-复制", logType = 2, operateType = 3)
    @ApiOperation(value = "复制", notes = "复制")
    @PostMapping("/copy")
    @RequiresPermissions("permissionData#PermissionData:copy")
    public Result<?> copy(@RequestBody PermissionDataVO permissionDataVO) {
        // Unlike add and edit, copy carries no SrmValidated, so the body reaches the service
        // without that aspect.
        permissionDataService.copyPermission(permissionDataVO);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "账号权限-通过id删除", logType = 2, operateType = 4)
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("permissionData#PermissionData:delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Delete is a GET with a required id; a request without id is rejected by Spring before
        // the service is called.
        permissionDataService.delPermissionData(id);
        return commonSuccessResult(4);
    }


    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("permissionData#PermissionData:list")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        PermissionDataVO dataVO = new PermissionDataVO();
        // Looks up the sub account by id within the current tenant; if none matches, the empty
        // view object is returned.
        ElsSubAccount account = elsSubAccountService.getOne(new QueryWrapper<ElsSubAccount>()
                .eq("id", id)
                .eq("els_account", TenantContext.getTenant())
        );
        if (account == null) {
            return Result.ok(dataVO);
        }
        // Hutool copies same-named readable properties from the account onto the view, including
        // id, so the view's id is the sub account id rather than that of any permission row.
        BeanUtil.copyProperties(account,dataVO);
        // Permission rows are matched by the account's els account and sub account values, not by
        // the requested id.
        List<PermissionData> list = permissionDataService.list(new QueryWrapper<PermissionData>()
                .eq("els_account",account.getElsAccount())
                .eq("sub_account",account.getSubAccount())
        );

        dataVO.setPermissionDataList(list);
        // Role links are keyed by the sub account's primary id, taken from the loaded account.
        List<UserRole> userRole = userRoleService.list(new QueryWrapper<UserRole>().lambda()
                .eq(UserRole::getUserId, account.getId()));
        List<String> roleIdList = userRole.stream().map(UserRole::getRoleId).collect(Collectors.toList());
        List<Role> roleList = new ArrayList<>();
        // With no role links, no role query is issued and roleList stays empty, which later yields
        // an empty selectedroles string.
        if (!roleIdList.isEmpty()) {
            roleList = roleService.list(new QueryWrapper<Role>()
                    .in("id", roleIdList));
        }
        StringBuilder roleNames = new StringBuilder();
        for (Role role : roleList) {
            roleNames.append(role.getRoleName()).append(",");
        }
        // The loop leaves a trailing comma that is cut here: roles A and B give "A,B," and then
        // "A,B"; with no roles the builder is empty and "" is used. The names follow the order in
        // which the role query returns them.
        String selectedroles = roleNames.length() > 0 ? roleNames.substring(0, roleNames.length() - 1) : "";
        dataVO.setSelectedroles(selectedroles);
        return Result.ok(dataVO);
    }

    @ApiOperation(value = "通过业务类型查询", notes = "通过业务类型查询")
    @GetMapping(value = "/queryByType")
    @RequiresPermissions("permissionData#PermissionData:list")
    public Result<?> queryByType(@RequestParam(name = "businessType", required = true) String businessType) {
        PermissionDataVO dataVO = new PermissionDataVO();

        List<PermissionData> list = permissionDataService.list(new QueryWrapper<PermissionData>()
                .eq("els_account", TenantContext.getTenant())
                .eq("business_type", businessType));

        dataVO.setPermissionDataList(list);
        dataVO.setBusinessType(businessType);
        dataVO.setElsAccount(TenantContext.getTenant());
        // IdWorker produces a fresh id on every call, so this id matches no stored row and differs
        // between requests.
        dataVO.setId(IdWorker.getIdStr());
        return Result.ok(dataVO);
    }

}
