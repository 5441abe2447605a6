/*
 * Exposes HTTP endpoints for the purchaser-side seal records, most guarded by a Shiro permission
 * string and most handing their input straight to PurchaseFadadaSealService. The three read
 * endpoints each build a MyBatis-Plus QueryWrapper, add an els_account equality against
 * TenantContext.getTenant(), and then page or fetch through the service. The write and action
 * endpoints pass the request body or id to a matching service method and wrap the outcome in
 * Result. The controller holds no state of its own beyond the injected service.
 */
package com.selbelor.modules.electronsign.fadada.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaSeal;
import com.selbelor.modules.electronsign.fadada.enums.FadadaSealStatusEnum;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaSealService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

 /**
 * @Description: 法大大印章（采方）
 */
@Tag(name="法大大印章（采方）")
@RestController
@RequestMapping("/electronsign/fadada/purchaseFadadaSeal")
public class PurchaseFadadaSealController extends BaseController<PurchaseFadadaSeal, PurchaseFadadaSealService> {
    /**
     * The service every endpoint here calls, injected by field alongside the service type that
     * BaseController is parameterised with.
     */
    @Autowired
    private PurchaseFadadaSealService purchaseFadadaSealService;

    /**
     * 分页列表查询
     *
     * @param purchaseFadadaSeal
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary="分页列表查询", description="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("fadada#purchaseFadadaSeal:list")
    public Result<?> queryPageList(PurchaseFadadaSeal purchaseFadadaSeal,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator receives both the bound entity and the full request parameter map to
        // build the base conditions.
        QueryWrapper<PurchaseFadadaSeal> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaSeal, req.getParameterMap());
        // The tenant condition is added after the generated ones and ANDed with them. The page
        // therefore only holds rows whose els_account matches the current tenant, even if the
        // request supplied its own els_account filter.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Page numbers are 1-based, with defaults of 1 and 10. For example, pageNo=3 and
        // pageSize=10 asks the service for the 21st to 30th matching rows.
        Page<PurchaseFadadaSeal> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseFadadaSeal> pageList = purchaseFadadaSealService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(value = "法大大印章（采方）-添加")
    @Operation(summary="添加", description="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("fadada#purchaseFadadaSeal:add")
    public Result<?> add(@RequestBody PurchaseFadadaSeal purchaseFadadaSeal) {
        // Returns the same object that was passed to the service, so any fields the service filled
        // in on it are visible in the response.
        purchaseFadadaSealService.add(purchaseFadadaSeal);
        return Result.ok(purchaseFadadaSeal);
    }

    @AutoLog(value = "法大大印章（采方）-编辑")
    @Operation(summary="编辑", description="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("fadada#purchaseFadadaSeal:edit")
    public Result<?> edit(@RequestBody PurchaseFadadaSeal purchaseFadadaSeal) {
        // Unlike add, edit answers with commonSuccessResult(3) instead of echoing the entity.
        purchaseFadadaSealService.edit(purchaseFadadaSeal);
        return commonSuccessResult(3);
    }

    @AutoLog(value = "法大大印章（采方）-通过id删除")
    @Operation(summary="通过id删除", description="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("fadada#purchaseFadadaSeal:delete")
    public Result<?> delete(@RequestParam(name="id") String id) {
        // The id is handed over unchanged, and the reply is commonSuccessResult(4), the same as
        // deleteBatch.
        purchaseFadadaSealService.delete(id);
        return commonSuccessResult(4);
    }

    @AutoLog(value = "法大大印章（采方）-批量删除")
    @Operation(summary="批量删除", description="批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("fadada#purchaseFadadaSeal:delete")
    public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
        // Splits on commas with no trimming, so "a,b" gives [a, b], while "a, b" keeps the leading
        // space in " b". String.split drops trailing empty pieces such as the one in "a,b,".
        // Arrays.asList gives a fixed-size list backed by the array.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseFadadaSealService.deleteBatch(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary="通过id查询", description="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("fadada#purchaseFadadaSeal:view")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        // Both the id and the tenant must match, so an id that belongs to another tenant finds no
        // row.
        QueryWrapper<PurchaseFadadaSeal> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id",id);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // When no row matches, the service returns null and the response carries null data rather
        // than an error.
        PurchaseFadadaSeal purchaseFadadaSeal = (PurchaseFadadaSeal) purchaseFadadaSealService.getOne(queryWrapper);
        return Result.ok(purchaseFadadaSeal);
    }

    @AutoLog(value = "法大大印章（采方）-获取印章创建链接")
    @Operation(summary="获取印章创建链接", description="获取印章创建链接")
    @PostMapping(value = "/getCreateUrl")
    @RequiresPermissions("fadada#purchaseFadadaSeal:create")
    public Result<?> create(@RequestBody PurchaseFadadaSeal purchaseFadadaSeal) {
        // The request body goes to service.create, and the response is an empty ok result, so
        // nothing the service produces is returned to the caller here.
        purchaseFadadaSealService.create(purchaseFadadaSeal);
        return Result.ok();
    }

    @Operation(summary="设置印章状态-禁用", description="设置印章状态-禁用")
    @GetMapping(value = "/disable")
    @RequiresPermissions("fadada#purchaseFadadaSeal:status")
    public Result<?> disable(@RequestParam(name="id") String id) {
        // disable and enable share one service method and differ only in the literal action
        // string, "disable" or "enable", passed along with the id.
        purchaseFadadaSealService.status(id, "disable");
        return Result.ok();
    }

    @Operation(summary="设置印章状态-启用", description="设置印章状态-启用")
    @GetMapping(value = "/enable")
    @RequiresPermissions("fadada#purchaseFadadaSeal:status")
    public Result<?> enable(@RequestParam(name="id") String id) {
        purchaseFadadaSealService.status(id, "enable");
        return Result.ok();
    }

    @Operation(summary="免验证签设置", description="免验证签设置")
    @PostMapping(value = "/freeSign")
    @RequiresPermissions("fadada#purchaseFadadaSeal:freeSign")
    public Result<?> freeSign(@RequestBody PurchaseFadadaSeal purchaseFadadaSeal) {
        // Whatever freeSign returns is wrapped as the response data.
        return Result.ok(purchaseFadadaSealService.freeSign(purchaseFadadaSeal));
    }

    /**
     * 分页列表查询
     *
     * @param purchaseFadadaSeal
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary="分页列表查询", description="分页列表查询")
    @GetMapping(value = "/listAuthSeal")
    public Result<?> listAuthSeal(PurchaseFadadaSeal purchaseFadadaSeal,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Same base query and tenant scoping as /list; the conditions that follow narrow it
        // further.
        QueryWrapper<PurchaseFadadaSeal> queryWrapper = QueryGenerator.initQueryWrapper(purchaseFadadaSeal, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // Only rows whose seal_status equals the value of FadadaSealStatusEnum.enable are kept.
        queryWrapper.eq("seal_status", FadadaSealStatusEnum.enable.getValue());
        // The and() group adds seal_id <> '' next to IS NOT NULL, so a row appears only if its
        // seal_id is neither null nor the empty string.
        queryWrapper.isNotNull("seal_id").and(o -> o.ne("seal_id", ""));
        Page<PurchaseFadadaSeal> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseFadadaSeal> pageList = purchaseFadadaSealService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @Operation(summary="设置印章状态-刷新印章列表", description="设置印章状态-刷新印章列表")
    @GetMapping(value = "/refreshSealList")
    @RequiresPermissions("fadada#purchaseFadadaSeal:refreshSealList")
    public Result<?> refreshSealList(@RequestParam(name = "id") String id) {
        // Hands the id to the service's refresh and returns an empty ok result.
        purchaseFadadaSealService.refreshSealList(id);
        return Result.ok();
    }
}
