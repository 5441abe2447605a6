/*
 * Serves the account data-permission endpoints under /account/permissionData. Each endpoint is
 * guarded by a Shiro permission string, and most pass the request body straight to
 * PermissionDataService. Reads are limited to the tenant held in TenantContext. The page list
 * filters PermissionData rows by els_account, and queryById starts from a sub-account of that
 * tenant, then gathers that account's permission rows and role names into one PermissionDataVO.
 * Write endpoints carry AutoLog annotations, and all except copy and delete also go through
 * SrmValidated before the service is called.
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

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
@Tag(name = "账号权限")
@RestController
@RequestMapping("/account/permissionData")
public class PermissionDataController extends BaseController<PermissionData, PermissionDataService> {
    /**
     * Main service for this controller; every write endpoint and both list reads go through it.
     */
    @Autowired
    private PermissionDataService permissionDataService;
    /**
     * Finds the sub-account by id and tenant in queryById; that account's els_account and
     * sub_account then select the permission rows.
     */
    @Autowired
    private ElsSubAccountService elsSubAccountService;
    /**
     * Maps a sub-account id to its role ids in queryById.
     */
    @Autowired
    private UserRoleService userRoleService;
    /**
     * Turns the role ids gathered in queryById into Role rows, whose names form the selectedroles
     * string.
     */
    @Autowired
    private RoleService roleService;

    /**
    * 分页列表查询
    *
    * @param permissionData
    * @param pageNo
    * @param pageSize
    * @return
    */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("permissionData#PermissionData:list")
    public Result<?> queryPageList(PermissionData permissionData,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds the filter from the bound entity and the raw request parameters.
        // The tenant condition is added afterwards, so it applies whatever the client sent. pageNo
        // and pageSize default to 1 and 10 when absent.
        QueryWrapper<PermissionData> queryWrapper = QueryGenerator.initQueryWrapper(permissionData, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        Page<PermissionData> page = new Page<PermissionData>(pageNo, pageSize);
        IPage<PermissionData> pageList = permissionDataService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
	
	/**
	 *   添加
	 *
	 * @param permissionData
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "账号权限-添加",logType = 2,operateType = 2)
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("permissionData#PermissionData:add")
	public Result<?> add(@RequestBody PermissionData permissionData) {
		// The response echoes the same object that was handed to the service, so it shows whatever
		// the service set on it.
		permissionDataService.savePermissionData(permissionData);
		return Result.ok(permissionData);
	}
	
	/**
	 *  编辑
	 *
	 * @param permissionDataVO
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "账号权限-编辑",logType = 2,operateType = 3)
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("permissionData#PermissionData:edit")
	public Result<?> edit(@RequestBody PermissionDataVO permissionDataVO) {
	    permissionDataService.updatePermissionData(permissionDataVO);
        // Reports success with code 3, the same value as this endpoint's AutoLog operateType.
        return commonSuccessResult(3);
	}

    /**
     *  业务维度-新增
     *
     * @param permissionDataVO
     * @return
     */
    @SrmValidated
    @AutoLog(value = "账号权限-业务维度-新增",logType = 2,operateType = 3)
    @Operation(summary = "业务维度-新增", description = "业务维度-新增")
    @PostMapping(value = "/addBus")
    @RequiresPermissions("permissionData#PermissionData:edit")
    public Result<?> addBus(@RequestBody PermissionDataVO permissionDataVO) {
        // Guarded by the edit permission, as editBus is, rather than by a separate add permission.
        permissionDataService.savePermissionDataBus(permissionDataVO);
        return commonSuccessResult(3);
    }

    /**
     *  业务维度-编辑
     *
     * @param permissionDataVO
     * @return
     */
    @SrmValidated
    @AutoLog(value = "账号权限-业务维度-编辑",logType = 2,operateType = 3)
    @Operation(summary = "业务维度-编辑", description = "业务维度-编辑")
    @PostMapping(value = "/editBus")
    @RequiresPermissions("permissionData#PermissionData:edit")
    public Result<?> editBus(@RequestBody PermissionDataVO permissionDataVO) {
        permissionDataService.updatePermissionDataBus(permissionDataVO);
        return commonSuccessResult(3);
    }

    /**
     *  复制
     *
     * @param permissionDataVO
     * @return
     */
    @AutoLog(value = "账号权限-复制",logType = 2,operateType = 3)
    @Operation(summary = "复制", description = "复制")
    @PostMapping(value = "/copy")
    @RequiresPermissions("permissionData#PermissionData:copy")
    public Result<?> copy(@RequestBody PermissionDataVO permissionDataVO) {
        // Unlike the other write endpoints, copy has no SrmValidated annotation, so the body
        // reaches the service exactly as it was bound.
        permissionDataService.copyPermission(permissionDataVO);
        return commonSuccessResult(3);
    }
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "账号权限-通过id删除",logType = 2,operateType = 4)
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("permissionData#PermissionData:delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
	    permissionDataService.delPermissionData(id);
        // Code 4 in the success result matches the delete operateType of 4 on the AutoLog
        // annotation.
        return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("permissionData#PermissionData:list")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        PermissionDataVO dataVO = new PermissionDataVO();
        // The id is a sub-account id, not a PermissionData id. Requiring els_account to equal the
        // current tenant keeps accounts of other tenants out.
        ElsSubAccount account = elsSubAccountService.getOne(new QueryWrapper<ElsSubAccount>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // An unknown id, or an id belonging to another tenant, returns an empty PermissionDataVO
        // as a success result rather than an error.
        if (account == null) {
            return Result.ok(dataVO);
        }
        // Copies the account's matching properties onto the VO first, so the fields set below are
        // added on top of the account data.
        BeanUtil.copyProperties(account,dataVO);
        // Permission rows are matched by the account's own els_account and sub_account values, not
        // by its id.
        List<PermissionData> list = permissionDataService.list(new QueryWrapper<PermissionData>().eq("els_account", account.getElsAccount()).eq("sub_account", account.getSubAccount()));
        dataVO.setPermissionDataList(list);
        // UserRole rows link the account id to role ids; an account with no roles gives an empty
        // list here.
        List<UserRole> userRole = userRoleService
                .list(new QueryWrapper<UserRole>().lambda().eq(UserRole::getUserId, account.getId()));
        List<String> roleIdList = userRole.stream().map(UserRole::getRoleId).collect(Collectors.toList());
        List<Role> roleList = new ArrayList<>();
        // When there are no role ids the query is skipped, so no IN clause with an empty list is
        // built and roleList stays empty.
        if (!roleIdList.isEmpty()) {
            roleList = roleService.list(new QueryWrapper<Role>().in("id", roleIdList));
        }
        // Joins role names with commas and then strips the trailing one: roles A and B give "A,B,"
        // and then "A,B"; no roles give an empty string.
        StringBuilder str = new StringBuilder();
        for (Role role : roleList) {
            str.append(role.getRoleName()).append(",");
        }
        String selectedroles = str.length() > 0 ? str.substring(0, str.length() - 1) : "";
        dataVO.setSelectedroles(selectedroles);
        return Result.ok(dataVO);
	}

	/**
	 * 通过业务类型查询
	 *
	 * @param businessType
	 * @return
	 */
	@Operation(summary = "通过业务类型查询", description = "通过业务类型查询")
    @GetMapping(value = "/queryByType")
    @RequiresPermissions("permissionData#PermissionData:list")
	public Result<?> queryByType(@RequestParam(name = "businessType", required = true) String businessType) {
        PermissionDataVO dataVO = new PermissionDataVO();
        // Returns every permission row of the current tenant for the given business type, without
        // paging.
        List<PermissionData> list = permissionDataService.list(new QueryWrapper<PermissionData>().eq("els_account", TenantContext.getTenant()).eq("business_type", businessType));
        dataVO.setPermissionDataList(list);
        dataVO.setBusinessType(businessType);
        dataVO.setElsAccount(TenantContext.getTenant());
        // IdWorker generates a new id string on each call, so this id names no stored row and
        // differs between calls.
        dataVO.setId(IdWorker.getIdStr());
		return Result.ok(dataVO);
	}
}
