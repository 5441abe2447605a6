/*
 * Exposes REST endpoints for material categories, each a thin wrapper that hands its input to
 * PurchaseMaterialCodeService and wraps the outcome in a Result. Every endpoint is guarded by a
 * Shiro permission string; several also carry data-permission and audit-log annotations. The list
 * and tree reads build a MyBatis-Plus QueryWrapper from the bound entity plus the raw request
 * parameters. Single-record reads are scoped to the tenant held in TenantContext, and edit reuses
 * that read so its response shows the stored row. The paged tree endpoint loads the full tree and
 * slices it in memory.
 */
package com.selbelor.modules.material.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.entity.PurchaseMaterialCode;
import com.selbelor.modules.material.service.PurchaseMaterialCodeService;
import com.selbelor.modules.material.vo.TreeMaterialCodeNode;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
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
 * @Description: 物料分类
 */
@Tag(name = "物料分类")
@RestController
@RequestMapping("/material/purchaseMaterialCode")
@BusinessModule(module = "materialCode")
public class PurchaseMaterialCodeController extends BaseController<PurchaseMaterialCode, PurchaseMaterialCodeService> {
    /**
     * Injected directly and used by every endpoint; BaseController is parameterized with the same
     * service type.
     */
    @Autowired
    private PurchaseMaterialCodeService purchaseMaterialCodeService;

    /**
     * 分页列表查询
     * @param purchaseMaterialCode
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("materialCode#purchaseMaterialCode:list")
    @PermissionDataView(businessType = "materialCode")
    public Result<?> queryPageList(PurchaseMaterialCode purchaseMaterialCode,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions come from both the bound entity fields and the whole request parameter
        // map, so pageNo and pageSize are also present in that map.
        QueryWrapper<PurchaseMaterialCode> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialCode, req.getParameterMap());
        // pageNo is 1-based and defaults to 1; pageSize defaults to 10.
        Page<PurchaseMaterialCode> page = new Page<PurchaseMaterialCode>(pageNo, pageSize);
        IPage<PurchaseMaterialCode> pageList = purchaseMaterialCodeService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     * @param purchaseMaterialCode
     * @return
     */
    @SrmValidated
    @AutoLog(value = "物料分类-添加", operateType = 2)
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("materialCode#purchaseMaterialCode:add")
    @PermissionDataOpt(businessType = "materialCode", beanClass = PurchaseMaterialCodeService.class)
    public Result<?> add(@RequestBody PurchaseMaterialCode purchaseMaterialCode) {
        // The response echoes the same request object after saving, so any fields the service
        // assigns on it appear in the returned data.
        purchaseMaterialCodeService.savePurchaseMaterialCode(purchaseMaterialCode);
        return Result.ok(purchaseMaterialCode);
    }

    /**
     * 编辑
     * @param purchaseMaterialCode
     * @return
     */
    @SrmValidated
    @AutoLog("物料分类-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("materialCode#purchaseMaterialCode:edit")
    @PermissionDataOpt(businessType = "materialCode", beanClass = PurchaseMaterialCodeService.class)
    public Result<?> edit(@RequestBody PurchaseMaterialCode purchaseMaterialCode) {
        purchaseMaterialCodeService.updatePurchaseMaterialCode(purchaseMaterialCode);
        // The response comes from a fresh tenant-scoped read rather than from the request body, so
        // fields the service changed or left unsaved show as stored.
        String id = purchaseMaterialCode.getId();
        // If the id is null or belongs to another tenant, the read finds no row and the result
        // carries null data.
        return queryById(id);
    }

    /**
     * 通过id解冻
     * @param id
     * @return
     */
    @AutoLog("物料分类-通过id解冻")
    @Operation(summary = "通过id解冻", description = "通过id解冻")
    @GetMapping(value = "/thaw")
    @RequiresPermissions("materialCode#purchaseMaterialCode:thaw")
    @PermissionDataOpt(businessType = "materialCode", beanClass = PurchaseMaterialCodeService.class)
    public Result<?> thaw(
            @RequestParam(name = "id") String id) {
        purchaseMaterialCodeService.thawPurchaseMaterialCode(id);
        // Returns the shared success result with code 3, the same code used by frozen, cancel and
        // pushDataToErp; the delete endpoints use 4.
        return commonSuccessResult(3);
    }

    /**
     * 通过id冻结
     *
     * @param id
     * @return
     */
    @AutoLog("物料分类-通过id冻结")
    @Operation(summary = "通过id冻结", description = "通过id冻结")
    @GetMapping(value = "/frozen")
    @RequiresPermissions("materialCode#purchaseMaterialCode:frozen")
    @PermissionDataOpt(businessType = "materialCode", beanClass = PurchaseMaterialCodeService.class)
    public Result<?> frozen(
            @RequestParam(name = "id") String id) {
        purchaseMaterialCodeService.frozenPurchaseMaterialCode(id);
        return commonSuccessResult(3);
    }

    /**
     * 通过id作废
     *
     * @param id
     * @return
     */
    @AutoLog("物料分类-作废")
    @Operation(summary = "通过id作废", description = "通过id作废")
    @GetMapping(value = "/cancel")
    @RequiresPermissions("materialCode#purchaseMaterialCode:cancel")
    @PermissionDataOpt(businessType = "materialCode", beanClass = PurchaseMaterialCodeService.class)
    public Result<?> cancel(
            @RequestParam(name = "id") String id) {
        purchaseMaterialCodeService.cancelPurchaseMaterialCode(id);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("物料分类-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("materialCode#purchaseMaterialCode:delete")
    @PermissionDataOpt(businessType = "materialCode", beanClass = PurchaseMaterialCodeService.class)
    public Result<?> delete(
            @RequestParam(name = "id") String id
    ) {
        // Single-id delete passes through the data-permission check; deleteBatch below has no such
        // annotation.
        purchaseMaterialCodeService.delPurchaseMaterialCode(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("物料分类-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("materialCode#purchaseMaterialCode:deleteBatch")
    public Result<?> deleteBatch(
            @RequestParam(name = "ids") String ids) {
        // Splits on commas only, with no trimming; "a,b," yields two ids because String.split
        // drops trailing empty strings. Arrays.asList returns a fixed-size list, so the service
        // cannot add to or remove from it.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseMaterialCodeService.delBatchPurchaseMaterialCode(idList);
        return commonSuccessResult(4);
    }

    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("materialCode#purchaseMaterialCode:queryById")
    @PermissionDataOpt(businessType = "materialCode", beanClass = PurchaseMaterialCodeService.class)
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matches on both id and els_account equal to the current tenant, so an id from another
        // tenant yields null data instead of that row. getOne in MyBatis-Plus throws if more than
        // one row matches.
        PurchaseMaterialCode purchaseMaterialCode = purchaseMaterialCodeService.getOne(new QueryWrapper<PurchaseMaterialCode>()
                .eq("id", id)
                .eq("els_account", TenantContext.getTenant()));
        return Result.ok(purchaseMaterialCode);
    }

    /**
     * 获取物料分类编码
     *
     * @param purchaseMaterialCode
     * @return
     */
    @Operation(summary = "获取物料分类编码", description = "获取物料分类编码")
    @GetMapping(value = "/getMaterialCodeTree")
    @RequiresPermissions("materialCode#purchaseMaterialCode:queryById")
    public Result<?> getMaterialCodeTree(PurchaseMaterialCode purchaseMaterialCode, HttpServletRequest req) {
        // Same wrapper construction as the list endpoint, but the whole tree is returned with no
        // paging.
        QueryWrapper<PurchaseMaterialCode> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialCode, req.getParameterMap());
        // Reuses the queryById permission string rather than a tree-specific one.
        List<TreeMaterialCodeNode> treeList = purchaseMaterialCodeService.getMaterialCodeTree(queryWrapper);
        return Result.ok(treeList);
    }

    /**
     * 获取物料分类编码(分页版本)
     *
     * @param purchaseMaterialCode
     * @param req
     * @param pageNo
     * @param pageSize
     * @return
     */
    @Operation(summary = "获取物料分类编码", description = "获取物料分类编码")
    @GetMapping(value = "/pageMaterialCodeTree")
    @RequiresPermissions("materialCode#purchaseMaterialCode:queryById")
    public Result<?> pageMaterialCodeTree(PurchaseMaterialCode purchaseMaterialCode, HttpServletRequest req,
                                          @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                          @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
        QueryWrapper<PurchaseMaterialCode> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialCode, req.getParameterMap());
        List<TreeMaterialCodeNode> treeList = purchaseMaterialCodeService.getMaterialCodeTree(queryWrapper);
        // The total is captured before slicing, so it counts every top-level node the service
        // returned, not only the current page.
        int size = treeList.size();
        Page<TreeMaterialCodeNode> page = new Page<TreeMaterialCodeNode>(pageNo, pageSize);
        // Offset is (current - 1) * size. With pageNo 3 and pageSize 10 it skips 20 nodes and
        // keeps up to 10, giving nodes 21 to 30. A page past the end yields an empty list while
        // the total still reports the full count. Order is whatever order the service returned.
        treeList = treeList.stream().skip((page.getCurrent() -1) * page.getSize()).limit(page.getSize()).collect(Collectors.toList());
        // The Page object is built by hand here; it is not filled by a database query, so its
        // records and total must be set explicitly.
        page.setRecords(treeList);
        page.setTotal(size);
        return Result.ok(page);
    }

    /**
     * 从ERP获取数据
     */
    @Operation(summary = "从ERP获取数据", description = "从ERP获取数据")
    @GetMapping(value = "/getDataByErp")
    @RequiresPermissions("materialCode#purchaseMaterialCode:getDataByErp")
    public Result<?> getDataByErp() {
       // Takes no input; the service decides what to fetch. The response carries no data, so
       // callers must re-query to see the imported categories.
       purchaseMaterialCodeService.getDataByErp();
       return Result.ok();
    }
    /**
    * 推送物料分类
    * @param ids
    * @return Result<?>
    */
    @Operation(summary = "推送物料分类", description = "推送物料分类")
    @GetMapping(value = "/pushDataToErp")
    @RequiresPermissions("materialCode#purchaseMaterialCode:pushDataToErp")
    public Result<?> pushDataToErp (@RequestParam(name = "ids") String ids){
        // The raw comma-separated string is passed straight to the service, unlike deleteBatch,
        // which splits it in the controller.
        purchaseMaterialCodeService.pushDataToErp(ids);
        return commonSuccessResult(3);
    }
}
