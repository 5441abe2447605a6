/*
 * Serves the REST endpoints for purchase-side material relation records: a paged list, add, edit,
 * a block toggle, single and batch delete, lookup by id, spreadsheet export, and ERP pull and
 * push. Almost every endpoint passes its work to PurchaseMaterialRelationService and wraps the
 * outcome in a Result. blockOpt is the one endpoint that writes two tables: it flips the blocked
 * flag on the purchase row and copies the new value to the SaleMaterialRelation row named by that
 * row's relationId. Lookups by id also filter on els_account equal to the current tenant, so a row
 * owned by another tenant reads as null.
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
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.entity.PurchaseMaterialRelation;
import com.selbelor.modules.material.entity.SaleMaterialRelation;
import com.selbelor.modules.material.excel.PurchaseMaterialRelationExportServiceImpl;
import com.selbelor.modules.material.service.PurchaseMaterialRelationService;
import com.selbelor.modules.material.service.SaleMaterialRelationService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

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
 * @Description: 采购销售物料关系
 */
@Tag(name = "采购销售物料关系")
@RestController
@RequestMapping("/material/purchaseMaterialRelation")
@BusinessModule(module = "materialRelation")
public class PurchaseMaterialRelationController extends BaseController<PurchaseMaterialRelation, PurchaseMaterialRelationService> {

    /**
     * Main service for this entity; every endpoint except export uses it for reads, writes and ERP
     * sync.
     */
    @Autowired
    private PurchaseMaterialRelationService purchaseMaterialRelationService;

    /**
     * Used only by blockOpt, to copy the new blocked value onto the linked sale-side row.
     */
    @Autowired
    private SaleMaterialRelationService saleMaterialRelationService;


    /**
     * 分页列表查询
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions(value = {"materialRelation#PurchaseMaterialRelation:list"})
    @PermissionDataView(businessType = "materialRelation")
    public Result<?> queryPageList(PurchaseMaterialRelation purchaseMaterialRelation,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the filter from the fields bound onto the entity and from the raw request
        // parameter map.
        QueryWrapper<PurchaseMaterialRelation> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialRelation,
                req.getParameterMap());
        // MyBatis-Plus pages start at 1, so pageNo=3 with pageSize=10 asks for rows 21 to 30 of
        // the filtered result.
        Page<PurchaseMaterialRelation> page = new Page<PurchaseMaterialRelation>(pageNo, pageSize);
        IPage<PurchaseMaterialRelation> pageList = purchaseMaterialRelationService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @SrmValidated
    @AutoLog(value = "采购销售物料关系-添加", operateType = 2)
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions(value = {"materialRelation#PurchaseMaterialRelation:add"})
    public Result<?> add(@RequestBody PurchaseMaterialRelation purchaseMaterialRelation) {
        // The response returns the same object that was passed to the service, so any values the
        // service sets on it during the save are included.
        purchaseMaterialRelationService.savePurchaseMaterialRelation(purchaseMaterialRelation);
        return Result.ok(purchaseMaterialRelation);
    }

    /**
     * 编辑
     */
    @SrmValidated
    @AutoLog(value = "采购销售物料关系-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions(value = {"materialRelation#PurchaseMaterialRelation:edit"})
    @PermissionDataOpt(businessType = "materialRelation", beanClass = PurchaseMaterialRelationService.class)
    public Result<?> edit(@RequestBody PurchaseMaterialRelation purchaseMaterialRelation) {
        // The response comes from queryById, which re-reads the stored row for the current tenant,
        // so the caller sees the persisted state rather than the request body.
        purchaseMaterialRelationService.updatePurchaseMaterialRelation(purchaseMaterialRelation);
        String id = purchaseMaterialRelation.getId();
        return queryById(id);
    }

    /**
     * 冻结/解冻
     */
    @AutoLog(value = "采购销售物料关系-冻结/解冻")
    @Operation(summary = "冻结/解冻", description = "冻结/解冻")
    @GetMapping(value = "/blockOpt")
    @RequiresPermissions(value = {"materialRelation#PurchaseMaterialRelation:blockOpt"})
    @PermissionDataOpt(businessType = "materialRelation", beanClass = PurchaseMaterialRelationService.class)
    public Result<?> blockOpt(@RequestParam(name = "id") String id) {
        // The lookup matches on both id and the current tenant, so a row that belongs to another
        // tenant is not found here.
        PurchaseMaterialRelation materialRelation = purchaseMaterialRelationService.getOne(new QueryWrapper<PurchaseMaterialRelation>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // Only the tenant that created the row may toggle it; any other tenant gets a translated
        // error, and neither table is written.
        if(!TenantContext.getTenant().equals(materialRelation.getCreateAccount())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_ROtkvCcIjWFW_e703a08d","只能操作本方创建的数据！"));
        }
        // A sparse entity that carries only the id and the new flag, so updateById changes just
        // the blocked column under MyBatis-Plus's default skip-null update strategy.
        PurchaseMaterialRelation relation = new PurchaseMaterialRelation();
        relation.setId(id);
        // The toggle maps "1" to "0" and any other stored value, including "0" or null, to "1".
        if ("1".equals(materialRelation.getBlocked())) {
            relation.setBlocked("0");
        } else {
            relation.setBlocked("1");
        }
        purchaseMaterialRelationService.updateById(relation);

        // The sale-side counterpart, whose id is the relationId stored on the purchase row, gets
        // the same blocked value so the two sides stay in step.
        SaleMaterialRelation saleMaterialRelation = new SaleMaterialRelation();
        saleMaterialRelation.setBlocked(relation.getBlocked());
        saleMaterialRelation.setId(materialRelation.getRelationId());
        saleMaterialRelationService.updateById(saleMaterialRelation);
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id删除
     */
    @AutoLog(value = "采购销售物料关系-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions(value = {"materialRelation#PurchaseMaterialRelation:delete"})
    @PermissionDataOpt(businessType = "materialRelation", beanClass = PurchaseMaterialRelationService.class)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion logic, including any related cleanup, sits in the service; the permission
        // annotations above gate the call before it runs.
        purchaseMaterialRelationService.delPurchaseMaterialRelation(id);
        return super.commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog(value = "采购销售物料关系-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions(value = {"materialRelation#PurchaseMaterialRelation:deleteBatch"})
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids arrive as one comma-separated string, so "a,b,c" becomes [a, b, c]. String.split
        // drops trailing empty pieces, so "a,b," yields two ids, but a leading comma yields an
        // empty first id.
        List<String> idList = Arrays.asList(ids.split(","));
        purchaseMaterialRelationService.delBatchPurchaseMaterialRelation(idList);
        return super.commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @AutoLog(value = "采购销售物料关系-通过id查询")
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions(value = {"materialRelation#PurchaseMaterialRelation:queryById"})
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The tenant filter means a missing id and another tenant's id both give an ok Result with
        // null data.
        PurchaseMaterialRelation purchaseMaterialRelation = purchaseMaterialRelationService.getOne(new QueryWrapper<PurchaseMaterialRelation>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(purchaseMaterialRelation);
    }

    /**
     * The shared base export does the work; the class passed in chooses the export service that
     * produces the spreadsheet for this entity.
     */
    @PostMapping("/exportXls")
    @PermissionDataView(businessType = "materialRelation")
    @RequiresPermissions(value = {"materialRelation#PurchaseMaterialRelation:export"})
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        return super.exportXls(request, object, PurchaseMaterialRelationExportServiceImpl.class);
    }


    /**
     * 获取erp批量数据
     */
    @Operation(summary = "获取ERP数据", description = "获取ERP数据")
    @GetMapping(value = "/getDataByErp")
    @RequiresPermissions(value = {"materialRelation#PurchaseMaterialRelation:getDataByErp"})
    public Result<?> getDataByErp() {
        // Pulls data from ERP synchronously; an exception from the service surfaces instead of the
        // empty ok Result.
        purchaseMaterialRelationService.getDataByErp();
        return Result.ok();
    }

    /**
     * srm推送数据到ERP
     */
    @Operation(summary = "SRM推送到ERP", description = "SRM推送到ERP")
    @GetMapping(value = "/pushDataToErp")
    @RequiresPermissions(value = {"materialRelation#PurchaseMaterialRelation:pushDataToErp"})
    public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
        // The raw ids string is handed through unsplit; any parsing happens in the service.
        purchaseMaterialRelationService.pushDataToErp(ids);
        return Result.ok();
    }
}
