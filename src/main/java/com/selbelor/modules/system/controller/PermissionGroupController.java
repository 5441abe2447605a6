/*
 * Serves the REST endpoints under /account/permissionGroup, which manage the current tenant's
 * data-permission groups and which sub accounts belong to them. A group view combines the group
 * row with its permission rows and its sensitive-field rows, and edit responds by reloading that
 * view through queryById. The add, edit and delete endpoints carry PermissionDataOpt, and the
 * paged list carries PermissionDataView, both with business type "permissionGroup", so the aspects
 * behind those annotations run around these calls. Group membership is stored as
 * UserPermissionGroup links. Two paged lists return the tenant's sub accounts that are inside or
 * outside a given group.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.entity.PermissionGroup;
import com.selbelor.modules.system.entity.PermissionSensitiveField;
import com.selbelor.modules.system.entity.UserPermissionGroup;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PermissionDataService;
import com.selbelor.modules.system.service.PermissionGroupService;
import com.selbelor.modules.system.service.PermissionSensitiveFieldService;
import com.selbelor.modules.system.service.UserPermissionGroupService;
import com.selbelor.modules.system.vo.PermissionGroupVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 数据权限组
 */
@Api(tags = "数据权限组")
@RestController
@RequestMapping("/account/permissionGroup")
public class PermissionGroupController extends BaseController<PermissionGroup, PermissionGroupService> {

    @Autowired
    private PermissionGroupService permissionGroupService;

    @Autowired
    private UserPermissionGroupService userPermissionGroupService;

    @Autowired
    private PermissionDataService permissionDataService;

    @Resource
    private PermissionSensitiveFieldService permissionSensitiveFieldService;

    @Autowired
    private ElsSubAccountService subAccountService;

    /**
     * 分页列表查询
     *
     * @param permissionGroup
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("system#permissionGroup:list")
    @PermissionDataView(businessType = "permissionGroup")
    public Result<?> queryPageList(PermissionGroup permissionGroup,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Request-derived conditions come first and the tenant condition is ANDed afterwards, so a
        // group of another tenant never appears in the page.
        QueryWrapper<PermissionGroup> queryWrapper = QueryGenerator.initQueryWrapper(permissionGroup, req.getParameterMap());
        queryWrapper.eq("els_account",TenantContext.getTenant());
        // pageNo and pageSize default to 1 and 10, and the page is 1-based.
        Page<PermissionGroup> page = new Page<>(pageNo, pageSize);
        IPage<PermissionGroup> pageList = permissionGroupService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param groupVO
     * @return
     */
    @AutoLog("数据权限组-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("system#permissionGroup:add")
    @PermissionDataOpt(businessType = "permissionGroup",beanClass = PermissionGroupService.class)
    public Result<?> add(@RequestBody PermissionGroupVO groupVO) {
        // The response returns the VO the service received, with whatever state the service left
        // on it.
        permissionGroupService.add(groupVO);
        return Result.ok(groupVO);
    }

    /**
     * 编辑
     *
     * @param groupVO
     * @return
     */
    @AutoLog("数据权限组-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("system#permissionGroup:edit")
    @PermissionDataOpt(businessType = "permissionGroup",beanClass = PermissionGroupService.class)
    public Result<?> edit(@RequestBody PermissionGroupVO groupVO) {
        // After the update, the group is read back through queryById, so the response reflects the
        // stored group and its child rows rather than the request body. If the id is not found for
        // this tenant, an empty VO is returned.
        permissionGroupService.edit(groupVO);
        String id = groupVO.getId();
        return queryById(id);
    }

    /**
     * 复制
     * @param group
     * @return
     */
    @AutoLog("数据权限组-复制")
    @ApiOperation(value = "复制", notes = "复制")
    @PostMapping("/copy")
    @RequiresPermissions("system#permissionGroup:copy")
    public Result<?> copy(@RequestBody PermissionGroup group){
        // Copy takes a plain PermissionGroup rather than the VO and, unlike add and edit, has
        // neither SrmValidated nor PermissionDataOpt.
        permissionGroupService.copy(group);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("数据权限组-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("system#permissionGroup:delete")
    @PermissionDataOpt(businessType = "permissionGroup",beanClass = PermissionGroupService.class)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The service receives only the id; this method performs no tenant check before the
        // delete.
        permissionGroupService.delete(id);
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
    @RequiresPermissions("system#permissionGroup:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The tenant condition makes getOne return null for a group of another tenant;
        // an empty group is then returned without loading any child rows.
        PermissionGroup permissionGroup = permissionGroupService.getOne(new QueryWrapper<PermissionGroup>().eq("id", id)
                .eq("els_account",TenantContext.getTenant()));
        if (permissionGroup == null) {
            return Result.ok(new PermissionGroupVO());
        }



        // Child rows are loaded only after the tenant check above has passed, both keyed by the
        // group id.
        List<PermissionData> permissionDataList = permissionDataService.selectByGroupId(id);
        PermissionGroupVO groupVO = new PermissionGroupVO();
        // Spring's BeanUtils takes the source first and the target second, the same order as
        // Hutool's copy in the data controller.
        BeanUtils.copyProperties(permissionGroup,groupVO);
        groupVO.setPermissionDataList(permissionDataList);

        List<PermissionSensitiveField> permissionSensitiveFieldList = permissionSensitiveFieldService.selectByMainId(id);
        groupVO.setPermissionSensitiveFieldList(permissionSensitiveFieldList);

        return Result.ok(groupVO);
    }

    /**
     * 查询所有的权限组
     *
     * @return
     */
    @ApiOperation(value = "查询所有的权限组", notes = "查询所有的权限组")
    @GetMapping(value = "/queryAll")
    @RequiresPermissions("system#permissionGroup:queryAll")
    public Result<?> queryAll() {
        // Every group of the tenant is returned in one list, without paging.
        List<PermissionGroup> groupList = permissionGroupService.list(new QueryWrapper<PermissionGroup>()
                .eq("els_account",TenantContext.getTenant()));

        return Result.ok(groupList);
    }

    @AutoLog("数据权限组-授权用户")
    @ApiOperation(value = "授权用户", notes = "授权用户")
    @PostMapping(value = "/addAuthUser")
    @RequiresPermissions("system#permissionGroup:authUser")
    public Result<?> addAuthUser(@RequestBody UserPermissionGroup group){
        // Adding and removing members both require the same authUser permission and take the link
        // entity directly as the body.
        userPermissionGroupService.add(group);
        return commonSuccessResult(3);
    }

    @AutoLog("数据权限组-移除授权用户")
    @ApiOperation(value = "移除授权用户", notes = "移除授权用户")
    @PostMapping(value = "/removeAuthUser")
    @RequiresPermissions("system#permissionGroup:authUser")
    public Result<?> removeAuthUser(@RequestBody UserPermissionGroup group){
        // The service receives the link as posted; which fields it uses to match the row to remove
        // is decided inside the service.
        userPermissionGroupService.remove(group);
        return commonSuccessResult(3);
    }


    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/userInGroupList")
    @RequiresPermissions("system#permissionGroup:list")
    public Result<?> queryInUserPageList(PermissionGroup permissionGroup,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // The group id comes from the "id" request parameter bound into PermissionGroup, and
        // member ids are read from the link table without a tenant condition; the tenant is
        // applied to the sub accounts below.
        List<String> userIdList = userPermissionGroupService.list(new QueryWrapper<UserPermissionGroup>()
                .eq("group_id", permissionGroup.getId())).stream().map(UserPermissionGroup::getUserId).collect(Collectors.toList());
        QueryWrapper<ElsSubAccount> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("els_account",TenantContext.getTenant());
        // With members, the page is restricted by id IN the member list; for example, members u1
        // and u2 give id IN (u1, u2).
        queryWrapper.in(!userIdList.isEmpty(),"id",userIdList);
        // With no members, the IN condition is skipped and id must equal "1" instead, so the page
        // holds at most the sub account whose id is "1" rather than every account of the tenant.
        queryWrapper.eq(userIdList.isEmpty(),"id","1");
        // The LIKE filter applies only when subAccount is not blank; MyBatis-Plus like wraps the
        // value in % on both sides, so "ab" matches any sub account containing "ab".
        queryWrapper.like(StrUtil.isNotBlank(permissionGroup.getSubAccount()),"sub_account",permissionGroup.getSubAccount());
        Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
        IPage<ElsSubAccount> pageList = subAccountService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/userNotInGroupList")
    @RequiresPermissions("system#permissionGroup:list")
    public Result<?> queryNotInUserPageList(PermissionGroup permissionGroup,
                                            @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                            @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                            HttpServletRequest req) {
        List<String> userIdList = userPermissionGroupService.list(new QueryWrapper<UserPermissionGroup>()
                .eq("group_id", permissionGroup.getId())).stream().map(UserPermissionGroup::getUserId).collect(Collectors.toList());

        QueryWrapper<ElsSubAccount> queryWrapper = new QueryWrapper<>();
        // NOT IN is applied only when the group has members; for an empty group, every sub account
        // of the tenant is listed. Conditions are ANDed, so their order here does not change the
        // result.
        queryWrapper.notIn(!userIdList.isEmpty(),"id",userIdList);
        queryWrapper.eq("els_account",TenantContext.getTenant());
        // Same optional substring filter on sub_account as in the member list, so both lists can
        // be searched the same way.
        queryWrapper.like(StrUtil.isNotBlank(permissionGroup.getSubAccount()),"sub_account",permissionGroup.getSubAccount());
        Page<ElsSubAccount> page = new Page<>(pageNo, pageSize);
        IPage<ElsSubAccount> pageList = subAccountService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

}
