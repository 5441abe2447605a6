/*
 * Exposes REST endpoints under /workHoursCheck/bpWorksHoursCheck for listing, adding, editing,
 * deleting, looking up, generating by month and exporting work-hours check records. Every handler
 * is guarded by a Shiro permission string and hands its work to the injected service, wrapping the
 * outcome in Result. The add, edit and delete handlers also carry an AutoLog label. Listing builds
 * a QueryWrapper from the request and narrows it to an explicit column list with a computed total.
 * Export is delegated to the inherited exportXls together with the export service class.
 */
package com.selbelor.modules.workHoursCheck.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.workHoursCheck.entity.BpWorksHoursCheck;
import com.selbelor.modules.workHoursCheck.excel.WorkHoursCheckExportServiceImpl;
import com.selbelor.modules.workHoursCheck.service.BpWorksHoursCheckService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 工时检查
 */

@Api(tags="工时检查")
@RestController
@RequestMapping("/workHoursCheck/bpWorksHoursCheck")
public class BpWorksHoursCheckController extends BaseController<BpWorksHoursCheck, BpWorksHoursCheckService> {

    /**
     * Injected as its own field even though BaseController is typed with the same service; every
     * handler except exportXls calls through this field.
     */
    @Autowired
    private BpWorksHoursCheckService bpWorksHoursCheckService;

    /**
     * The total column adds five hour columns and leaves out sale_word_hours. For example, project
     * 80, dept 10, ask_leave 8, product 0 and tso 0 give 98. Under SQL arithmetic, a NULL in any
     * of the five makes the total NULL.
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("workHoursCheck#bpWorksHoursCheck:list")
    public Result<?> queryPageList(BpWorksHoursCheck bpWorksHoursCheck,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from the non-null entity fields and the raw request parameters; no tenant
        // filter is added here.
        QueryWrapper<BpWorksHoursCheck> queryWrapper = QueryGenerator.initQueryWrapper(bpWorksHoursCheck, req.getParameterMap());
        // The aliases employId, employName, hire and term let these columns map onto the entity
        // fields of those names.
        queryWrapper.select("id","els_account","employ_id employId","employ_name employName","department"
                ,"hire_date","term_date","superior_leader","mouth_check","is_hire hire","is_term term","word_date"
                ,"need_word_hours","generacot_time","project_word_hours","dept_word_hours","sale_word_hours"
                ,"product_word_hours","tso_word_hours","ask_leave_hours","audit_comfirm_hours"
                ,"create_by","create_by_id","create_time","update_by","update_by_id","update_time"
                ,"is_deleted","fbk1","fbk2","fbk3","fbk4","fbk5","fbk6","fbk7","fbk8","fbk9","fbk10","fbk11",
                "fbk12","fbk13","fbk14","fbk15","fbk16","fbk17","fbk18","fbk19","fbk20",
                "(SELECT project_word_hours+dept_word_hours+ask_leave_hours+product_word_hours+tso_word_hours) as 'total'");
        // Column list and the computed total are repeated in the export service; keep all three
        // copies in step when a column changes.
        Page<BpWorksHoursCheck> page = new Page<BpWorksHoursCheck>(pageNo, pageSize);
        // pageNo and pageSize default to 1 and 10 when the request omits them.
        IPage<BpWorksHoursCheck> pageList = bpWorksHoursCheckService.page(page, queryWrapper);
        // The returned IPage carries the matching records together with the paging figures
        // (current page, size and total count) for the client.
        return Result.ok(pageList);
    }

    @AutoLog("工时检查-添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("workHoursCheck#bpWorksHoursCheck:add")
    public Result<?> add(@RequestBody  BpWorksHoursCheck bpWorksHoursCheck) {
        // Exceptions from the service leave the handler before a result is built, so the client
        // sees no success response for a failed add.
        bpWorksHoursCheckService.add(bpWorksHoursCheck);
        // Returns the entity itself, so fields the add call sets on it are visible to the client.
        return Result.ok(bpWorksHoursCheck);
    }

    @AutoLog("工时检查-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("workHoursCheck#bpWorksHoursCheck:edit")
    public Result<?> edit(@RequestBody BpWorksHoursCheck bpWorksHoursCheck) {
        bpWorksHoursCheckService.edit(bpWorksHoursCheck);
        // Replies with a shared result from BaseController rather than the edited entity;
        // generatMouthMsg passes the same argument.
        return commonSuccessResult(3);
    }

    @AutoLog("工时检查-通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("workHoursCheck#bpWorksHoursCheck:delete")
    public Result<?> delete(@RequestParam(name="id") String id) {
        bpWorksHoursCheckService.delete(id);
        // Both delete handlers pass the same argument to commonSuccessResult, so single and batch
        // deletion answer alike.
        return commonSuccessResult(4);
    }

    @AutoLog("工时检查-批量删除")
    @ApiOperation(value="批量删除", notes="批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("workHoursCheck#bpWorksHoursCheck:delete")
    public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
        // The ids are comma-separated; an empty string still yields one empty id, and surrounding
        // spaces are not trimmed.
        List<String> idList = Arrays.asList(ids.split(","));
        // For example, "a,b" becomes ["a","b"] and "a, b" becomes ["a"," b"]. The list from
        // Arrays.asList is fixed-size, so the service cannot add to or remove from it.
        bpWorksHoursCheckService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    @ApiOperation(value="通过id查询", notes="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("workHoursCheck#bpWorksHoursCheck:view")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        // No explicit select is applied here, so the summed total from the list endpoint is not
        // computed. When no row matches, getById yields null and the handler still answers with
        // Result.ok carrying null.
        BpWorksHoursCheck bpWorksHoursCheck = bpWorksHoursCheckService.getById(id);
        return Result.ok(bpWorksHoursCheck);
    }

    @ApiOperation(value="通过月份生成工时", notes="通过月份生成工时")
    @GetMapping(value = "/generatMouthMsg")
    @RequiresPermissions("workHoursCheck#bpWorksHoursCheck:generatMouthMsg")
    public Result<?> generatMouthMsg(@RequestParam(name="mouth") String mouth) {
        // The month string is forwarded unchecked; any format rules are left to the service.
        bpWorksHoursCheckService.generatMouthMsg(mouth);
        return commonSuccessResult(3);
    }

    /**
     * The JSON body arrives as a loose map and is passed to the inherited exportXls together with
     * the request, so its keys are interpreted there rather than in this controller.
     */
    @ApiOperation(value="导出", notes="导出")
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("workHoursCheck#bpWorksHoursCheck:exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Export runs through the service registered as workHoursCheckExportServiceImpl, which
        // applies the tenant filter itself.
        return super.exportXls(request, object, WorkHoursCheckExportServiceImpl.class);
    }

}
