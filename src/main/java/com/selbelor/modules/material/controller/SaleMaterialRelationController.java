/*
 * Exposes HTTP endpoints for sale-side material relation records: a paged list, add, edit,
 * freeze/unfreeze toggle, single and batch delete, lookup by id, and Excel export. Lookups by id
 * are scoped to the current tenant by matching els_account against TenantContext. Freezing also
 * reaches into the purchase side: the new blocked flag is written to both the sale record and the
 * purchase relation named by its relationId, so the two services share that state. Edit depends on
 * the update finishing before it re-reads the record through queryById.
 */
package com.selbelor.modules.material.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.entity.PurchaseMaterialRelation;
import com.selbelor.modules.material.entity.SaleMaterialRelation;
import com.selbelor.modules.material.excel.SaleMaterialRelationExportServiceImpl;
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
 * @Description: 销售采购物料关系
 */
@Tag(name = "销售采购物料关系")
@RestController
@RequestMapping("/material/saleMaterialRelation")
public class SaleMaterialRelationController extends BaseController<SaleMaterialRelation, SaleMaterialRelationService> {

    @Autowired
    private SaleMaterialRelationService saleMaterialRelationService;
    /**
     * Needed only by blockOpt, which mirrors the frozen flag onto the purchase-side record linked
     * by relationId.
     */
    @Autowired
    private PurchaseMaterialRelationService purchaseMaterialRelationService;

    /**
     * 分页列表查询
     *
     * @param saleMaterialRelation
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("materialRelation#SaleMaterialRelation:list")
    public Result<?> queryPageList(SaleMaterialRelation saleMaterialRelation,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filtering works as in the other list endpoints: entity fields bound from the query
        // string plus the raw parameter map, with pageNo defaulting to 1 and pageSize to 10.
        QueryWrapper<SaleMaterialRelation> queryWrapper = QueryGenerator.initQueryWrapper(saleMaterialRelation, req.getParameterMap());
        Page<SaleMaterialRelation> page = new Page<>(pageNo, pageSize);
        IPage<SaleMaterialRelation> pageList = saleMaterialRelationService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param saleMaterialRelation
     * @return
     */
    @SrmValidated
    @AutoLog("销售采购物料关系-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @PermissionDataOpt(businessType = "materialRelation", beanClass = SaleMaterialRelationService.class)
    @RequiresPermissions("materialRelation#SaleMaterialRelation:add")
    public Result<?> add(@RequestBody SaleMaterialRelation saleMaterialRelation) {
        // Persistence and any checks beyond @SrmValidated happen in saveSaleMaterialRelation; the
        // response echoes the request object itself, so any values the save sets on it come back
        // to the client.
        saleMaterialRelationService.saveSaleMaterialRelation(saleMaterialRelation);
        return Result.ok(saleMaterialRelation);
    }

    /**
     * 编辑
     *
     * @param saleMaterialRelation
     * @return
     */
    @SrmValidated
    @AutoLog("销售采购物料关系-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("materialRelation#SaleMaterialRelation:edit")
    @PermissionDataOpt(businessType = "materialRelation", beanClass = SaleMaterialRelationService.class)
    public Result<?> edit(@RequestBody SaleMaterialRelation saleMaterialRelation) {
        // After updating, the row is re-read through queryById rather than echoing the request, so
        // the reply shows what is stored for the current tenant; if the id is not found under this
        // tenant, the result carries null data.
        saleMaterialRelationService.updateSaleMaterialRelation(saleMaterialRelation);
        String id = saleMaterialRelation.getId();
        return queryById(id);
    }

    /**
     * 冻结/解冻
     *
     * @param id
     * @return
     */
    @AutoLog("销售采购物料关系-冻结/解冻")
    @Operation(summary = "冻结/解冻", description = "冻结/解冻")
    @GetMapping(value = "/blockOpt")
    @RequiresPermissions("materialRelation#SaleMaterialRelation:blockOpt")
    @PermissionDataOpt(businessType = "materialRelation", beanClass = SaleMaterialRelationService.class)
    public Result<?> blockOpt(@RequestParam(name = "id") String id) {
        // Loads the record only if it belongs to the current tenant's els_account, so an id
        // belonging to another tenant is not found here.
        final SaleMaterialRelation saleMaterialRelation = saleMaterialRelationService.getOne(new QueryWrapper<SaleMaterialRelation>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // Only the party that created the relation may freeze or unfreeze it; otherwise a
        // translated error is raised before anything is written.
        if (!TenantContext.getTenant().equals(saleMaterialRelation.getCreateAccount())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_ROtkvCcIjWFW_e703a08d", "只能操作本方创建的数据！"));
        }
        // A fresh entity holding only id and blocked is used so that updateById, under
        // MyBatis-Plus's default skipping of null fields, writes just the blocked column and
        // leaves the rest of the row untouched.
        final SaleMaterialRelation relation = new SaleMaterialRelation();
        relation.setId(id);
        // Toggles the flag: a stored "1" becomes "0"; any other value, including "0" or null,
        // becomes "1".
        if ("1".equals(saleMaterialRelation.getBlocked())) {
            relation.setBlocked("0");
        } else {
            relation.setBlocked("1");
        }
        saleMaterialRelationService.updateById(relation);
        // The same new flag is copied to the purchase relation whose id is this record's
        // relationId, so both sides of the pairing show the same frozen state.
        final PurchaseMaterialRelation materialRelation = new PurchaseMaterialRelation();
        materialRelation.setBlocked(relation.getBlocked());
        materialRelation.setId(saleMaterialRelation.getRelationId());
        purchaseMaterialRelationService.updateById(materialRelation);
        return commonSuccessResult(4);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("销售采购物料关系-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("materialRelation#SaleMaterialRelation:delete")
    @PermissionDataOpt(businessType = "materialRelation", beanClass = SaleMaterialRelationService.class)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Deletion logic lives in delSaleMaterialRelation; this handler only passes the id through
        // and reports success if no exception is thrown.
        saleMaterialRelationService.delSaleMaterialRelation(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("销售采购物料关系-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("materialRelation#SaleMaterialRelation:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids come as one comma-separated query parameter, so "a,b,c" becomes three ids; an empty
        // string yields a single empty id, and the list from Arrays.asList is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        saleMaterialRelationService.delBatchSaleMaterialRelation(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @AutoLog("销售采购物料关系-通过id查询")
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("materialRelation#SaleMaterialRelation:queryById")
    @PermissionDataOpt(businessType = "materialRelation", beanClass = SaleMaterialRelationService.class)
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Scoped to the current tenant as in blockOpt; an unknown or foreign id returns an ok
        // result with null data rather than an error.
        final SaleMaterialRelation saleMaterialRelation = saleMaterialRelationService.getOne(new QueryWrapper<SaleMaterialRelation>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(saleMaterialRelation);
    }

    /**
     * 导出Excel
     *
     * @param request
     * @param object
     * @return
     */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("materialRelation#SaleMaterialRelation:export")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Uses the same inherited export path as the inventory controller, with
        // SaleMaterialRelationExportServiceImpl as the export implementation and the body map
        // passed through unchanged.
        return super.exportXls(request, object, SaleMaterialRelationExportServiceImpl.class);
    }

}
