/*
 * Serves listing, create, edit, copy, delete, lookup and Excel export for per-sub-account
 * permission rows, and hands every write to PermissionDataService. Reads are limited to the
 * current tenant, which is taken from TenantContext and matched against the els_account column.
 * queryById works from a sub account id rather than a permission row id. It returns that account's
 * fields together with all permission rows that share its ELS account and sub account.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.excel.PermissionDataExportServiceImpl;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PermissionDataService;
import com.selbelor.modules.system.vo.PermissionDataVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 权限设置
 */
@Api(tags = "账号权限")
@RestController
@RequestMapping("/account/permissionData")
public class PermissionDataController extends BaseController<PermissionData, PermissionDataService> {

    @Autowired
    private PermissionDataService permissionDataService;

    /**
     * Used only by queryById, to find the sub account whose permissions are shown.
     */
    @Autowired
    private ElsSubAccountService elsSubAccountService;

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
    public Result<?> queryPageList(PermissionData permissionData,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The filters built from the example object and the raw request parameters come first.
        QueryWrapper<PermissionData> queryWrapper = QueryGenerator.initQueryWrapper(permissionData, req.getParameterMap());
        // The tenant condition is added to those filters to keep the page inside the current ELS
        // account.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // pageNo starts at 1 and pageSize defaults to 10, e.g. pageNo=3 with pageSize=10 asks for
        // rows 21 to 30.
        Page<PermissionData> page = new Page<PermissionData>(pageNo, pageSize);
        IPage<PermissionData> pageList = permissionDataService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param permissionData
     * @return
     */
    @AutoLog(value = "账号权限-添加", logType = 2, operateType = 2)
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody PermissionData permissionData) {
        // The object passed to the service is the one returned, so any fields the service sets on
        // it appear in the response.
        permissionDataService.savePermissionData(permissionData);
        return Result.ok(permissionData);
    }

    /**
     * 编辑
     *
     * @param permissionDataVO
     * @return
     */
    @AutoLog(value = "账号权限-编辑", logType = 2, operateType = 3)
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody PermissionDataVO permissionDataVO) {
        permissionDataService.updatePermissionData(permissionDataVO);
        // The code passed here matches this endpoint's @AutoLog operateType: 3 for edit and 4 for
        // delete.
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
    @PostMapping(value = "/copy")
    public Result<?> copy(@RequestBody PermissionDataVO permissionDataVO) {
        // Copying is logged and answered the same way as an edit, with operateType 3.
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
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // Removal is left to the service, which receives only the id.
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
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // An empty VO is the answer when nothing matches, so callers get a success with no fields
        // rather than an error.
        PermissionDataVO dataVO = new PermissionDataVO();
        LambdaQueryWrapper<ElsSubAccount> accountQuery = new LambdaQueryWrapper<>();
        accountQuery.eq(ElsSubAccount::getId, id);
        // The id must belong to a sub account of the current tenant; an id from another tenant is
        // treated as not found.
        accountQuery.eq(ElsSubAccount::getElsAccount, TenantContext.getTenant());
        ElsSubAccount account = elsSubAccountService.getOne(accountQuery);
        if (account == null) {
            return Result.ok(dataVO);
        }
        // Account fields are copied onto the VO by matching property names before the permission
        // list is attached.
        BeanUtil.copyProperties(account, dataVO);
        // 关联的权限信息
        List<PermissionData> list = permissionDataService.list(new QueryWrapper<PermissionData>().eq("els_account", account.getElsAccount()).eq("sub_account", account.getSubAccount()));
        // Permission rows are matched on the account's ELS account and sub account pair rather
        // than on any id, so every row for that pair is returned.
        dataVO.setPermissionDataList(list);
        return Result.ok(dataVO);
    }

    @GetMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        // The query parameters gathered in object are passed to the base export together with
        // PermissionDataExportServiceImpl.
        return super.exportXls(request, object, PermissionDataExportServiceImpl.class);
    }
}
