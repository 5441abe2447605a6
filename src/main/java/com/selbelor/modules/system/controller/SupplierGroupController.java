/*
 * Manages supplier permission groups: paged listing, create, edit, delete and lookup of a group
 * together with its SupplierGroupItem lines, plus reading and saving the permission ids a group
 * holds. A group header and its item lines travel together in SupplierGroupVO. The controller
 * copies the header fields into a SupplierGroup and hands the item list to the service separately.
 * Reads filter on els_account equal to TenantContext.getTenant(), so they only see rows of the
 * tenant bound to the current request. The three permission endpoints share the
 * account#supplierGroup:auth permission and work on SupplierGroupPermission rows keyed by
 * group_id.
 */
package com.selbelor.modules.system.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.SupplierGroup;
import com.selbelor.modules.system.entity.SupplierGroupItem;
import com.selbelor.modules.system.entity.SupplierGroupPermission;
import com.selbelor.modules.system.service.SupplierGroupItemService;
import com.selbelor.modules.system.service.SupplierGroupPermissionService;
import com.selbelor.modules.system.service.SupplierGroupService;
import com.selbelor.modules.system.vo.SupplierGroupVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

 /**
 * @Description: 供应商权限组行表
 */
@RestController
@RequestMapping("/account/supplierGroup")
@Tag(name = "供应商权限组行表")
public class SupplierGroupController extends BaseController<SupplierGroup, SupplierGroupService> {
	/**
	 * Runs the group header operations: paging, save, update, delete, lookup and the permission
	 * tree.
	 */
	@Autowired
	private SupplierGroupService supplierGroupService;
    /**
     * Loads a group's item lines by the group id in queryById.
     */
    @Autowired
    private SupplierGroupItemService supplierGroupItemService;
    /**
     * Reads and writes the group-to-permission rows.
     */
    @Autowired
    private SupplierGroupPermissionService supplierGroupPermissionService;

    /**
	 * 分页列表查询
	 * @param supplierGroup
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("account#supplierGroup:list")
    public Result<?> queryPageList(SupplierGroup supplierGroup,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The generated conditions are built first and the tenant condition is appended after
        // them, so it is ANDed with whatever filters the request supplied.
        QueryWrapper<SupplierGroup> queryWrapper = QueryGenerator.initQueryWrapper(supplierGroup, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // With the defaults this is page 1 holding up to 10 rows.
        Page<SupplierGroup> page = new Page<SupplierGroup>(pageNo, pageSize);
        IPage<SupplierGroup> pageList = supplierGroupService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

	/**
	 *   添加
	 * @param supplierGroupPage
	 * @return
	 */
    @SrmValidated
	@AutoLog(busModule = "供应商权限组",value = "添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("account#supplierGroup:add")
    public Result<?> add(@RequestBody SupplierGroupVO supplierGroupPage) {
        SupplierGroup supplierGroup = new SupplierGroup();
        // Copies the header properties whose names match. The item lines go to saveMain as a
        // separate argument.
        BeanUtils.copyProperties(supplierGroupPage, supplierGroup);
        supplierGroupService.saveMain(supplierGroup, supplierGroupPage.getSupplierGroupItemList());
        // Returns the same instance that was passed to saveMain, so any values the service sets on
        // it during the save appear in the reply.
        return Result.ok(supplierGroup);
    }

	/**
	 *  编辑
	 * @param supplierGroupPage
	 * @return
	 */
    @SrmValidated
	@AutoLog(busModule = "供应商权限组",value = "编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("account#supplierGroup:edit")
    public Result<?> edit(@RequestBody SupplierGroupVO supplierGroupPage) {
        SupplierGroup supplierGroup = new SupplierGroup();
        BeanUtils.copyProperties(supplierGroupPage, supplierGroup);
        supplierGroupService.updateMain(supplierGroup, supplierGroupPage.getSupplierGroupItemList());
        // The id reaches the entity from the request body through the property copy. A body
        // without an id gives null here.
        String id = supplierGroup.getId();
        // Calls queryById directly, so the reply shows the stored header and its current item
        // lines after the update, read with the tenant filter.
        return queryById(id);
    }

	/**
	 *   通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "供应商权限组",value = "通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("account#supplierGroup:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// The controller adds no tenant condition of its own here. The id is handed to deleteMain
		// as given.
		supplierGroupService.deleteMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("account#supplierGroup:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Matches id and tenant together, so an id that belongs to another tenant finds nothing.
		// By MyBatis-Plus default, getOne throws if more than one row matches.
		SupplierGroup supplierGroup = supplierGroupService.getOne(
				new QueryWrapper<SupplierGroup>().eq("id", id).eq("els_account", TenantContext.getTenant()));

		SupplierGroupVO supplierGroupVO = new SupplierGroupVO();
		// The header fields are copied into the VO first. The item lines are then loaded
		// separately by the group id and set on the VO.
		BeanUtils.copyProperties(supplierGroup, supplierGroupVO);
		List<SupplierGroupItem> supplierGroupItemList = supplierGroupItemService.selectByMainId(id);
		supplierGroupVO.setSupplierGroupItemList(supplierGroupItemList);
		return Result.ok(supplierGroupVO);
	}

    /**
     * 查询菜单权限树
     * @return
     */
    @RequestMapping(value = "/queryTreeList",method = RequestMethod.GET)
    @RequiresPermissions("account#supplierGroup:auth")
    @Operation(summary = "查询菜单权限树",description = "查询菜单权限树")
    public Result<?> queryTreeList(){
        // The service builds the tree's content and shape. The map is returned unchanged as the
        // data payload.
        Map<String, Object> resMap = supplierGroupService.queryTreeList();
        return Result.ok(resMap);
    }

    /**
     * 查询已授权的权限
     * @return
     */
    @RequestMapping(value = "/queryGroupPermission",method = RequestMethod.GET)
    @RequiresPermissions("account#supplierGroup:auth")
    @Operation(summary = "查询已授权的权限",description = "查询已授权的权限")
    public Result<?> queryGroupPermission(@RequestParam(name = "groupId") String groupId){
        List<SupplierGroupPermission> list = supplierGroupPermissionService.list(new QueryWrapper<SupplierGroupPermission>()
                .eq("els_account",TenantContext.getTenant())
                .eq("group_id",groupId));
        // Only the permission ids are returned, in the order the list query produced them. A group
        // with no permission rows yields an empty list.
        List<String> resultList = list.stream().map(SupplierGroupPermission::getPermissionId).collect(Collectors.toList());
        return Result.ok(resultList);
    }

    @AutoLog(value = "供应商权限组-保存授权",operateType = 3)
    @RequestMapping(value = "/saveGroupPermission",method = RequestMethod.POST)
    @RequiresPermissions("account#supplierGroup:auth")
    @Operation(summary = "保存授权",description = "保存授权")
    public Result<?> saveGroupPermission(@RequestBody JSONObject json) {
        // JSONObject.getString returns null for an absent key, so a missing field reaches the
        // service as null. The third key is spelled lastpermissionIds with a lower-case p, so a
        // body that uses a different spelling will not supply it.
        String groupId = json.getString("groupId");
        String permissionIds = json.getString("permissionIds");
        String lastPermissionIds = json.getString("lastpermissionIds");
        // All three strings are passed unchanged. How they are split and applied is left to
        // saveGroupPermission.
        supplierGroupPermissionService.saveGroupPermission(groupId,permissionIds,lastPermissionIds);
        return Result.ok();
    }
}
