/*
 * Serves the VMI board over REST from two sides of a board record. The purchaser listing filters
 * on els_account, the supplier listing filters on to_els_account, and lookup by id accepts either.
 * Each listing starts from QueryGenerator's filters, built from the bound entity and the request
 * parameters. It then adds the tenant condition from TenantContext and pages through
 * VmiBoardService. Excel export is handed to the base controller along with
 * VmiBoardExportServiceImpl.
 */
package com.selbelor.modules.vmi.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.vmi.entity.VmiBoard;
import com.selbelor.modules.vmi.excel.VmiBoardExportServiceImpl;
import com.selbelor.modules.vmi.service.VmiBoardService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Map;

import org.apache.shiro.authz.annotation.Logical;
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
 * 采购VMI看板
 */
@Tag(name = "VMI看板")
@RestController
@RequestMapping("/vmi/vmiBoard")
public class VmiBoardController extends BaseController<VmiBoard, VmiBoardService> {
    /**
     * Injected service that runs every page and single-record query in this controller. The base
     * controller is typed on the same service.
     */
    @Autowired
    private VmiBoardService vmiBoardService;

    /**
     * 分页列表查询
     *
     * @param vmiBoard
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("vmiBoard#vmiBoard:list")
    @PermissionDataView(businessType = "vmiBoard")
    public Result<?> queryPageList(VmiBoard vmiBoard,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // Filters from the bound fields and the raw request parameters are built first. The tenant
        // equality added next is appended to them, which limits rows to boards owned by the
        // current tenant.
        QueryWrapper<VmiBoard> queryWrapper = QueryGenerator.initQueryWrapper(vmiBoard, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // pageNo and pageSize default to 1 and 10. For example, pageNo 3 with pageSize 10 asks for
        // rows 21 to 30.
        Page<VmiBoard> page = new Page<VmiBoard>(pageNo, pageSize);
        IPage<VmiBoard> pageList = vmiBoardService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions(value = {"vmiBoard#vmiBoard:view", "saleVmiBoard#saleVmiBoard:view"}, logical = Logical.OR)
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The id matches only when the current tenant is the board's owner (els_account) or its
        // counterpart (to_els_account). The OR is wrapped in its own group, so the query reads id
        // = ? AND (owner OR counterpart). A board that belongs to other tenants therefore comes
        // back as ok with null data rather than as an error.
        VmiBoard vmiBoard = vmiBoardService.getOne(new QueryWrapper<VmiBoard>()
                .eq("id", id).and(query->query.lambda()
                        .eq(ParentEntity::getElsAccount, TenantContext.getTenant())
                        .or()
                        .eq(VmiBoard::getToElsAccount,TenantContext.getTenant())));
        return Result.ok(vmiBoard);
    }

    /**
     * 分页列表查询
     *
     * @param vmiBoard
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "供应商-分页列表查询", description = "供应商-分页列表查询")
    @GetMapping(value = "/supplierList")
    @RequiresPermissions("vmiBoard#vmiBoard:supplierList")
    public Result<?> supplierList(VmiBoard vmiBoard,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // The supplier view keys on to_els_account, so the current tenant sees boards where it is
        // the counterpart rather than the owner. It uses its own permission and declares no
        // data-view aspect.
        QueryWrapper<VmiBoard> queryWrapper = QueryGenerator.initQueryWrapper(vmiBoard, req.getParameterMap());
        queryWrapper.eq("to_els_account", TenantContext.getTenant());
        Page<VmiBoard> page = new Page<VmiBoard>(pageNo, pageSize);
        IPage<VmiBoard> pageList = vmiBoardService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 导出Excel
     * @param request
     * @param map
     * @return
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions(value = {"vmiBoard#vmiBoard:list"})
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> map) {
        // Delegates to the base controller, passing the request and the posted map together with
        // the export service class to use. Access uses the same permission as the purchaser list.
        return super.exportXls(request, map, VmiBoardExportServiceImpl.class);
    }
}
