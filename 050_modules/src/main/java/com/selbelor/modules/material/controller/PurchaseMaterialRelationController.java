/*
 * Exposes HTTP endpoints for purchase-side material relation records: paged listing, add, edit,
 * freeze toggling, single and batch delete, lookup by id, Excel export, and pulling from or
 * pushing to ERP. Nearly every endpoint hands its work to the purchase relation service and wraps
 * the outcome in a Result. Single-record lookups are scoped to the current tenant, read from
 * TenantContext and matched against the els_account column. Freeze toggling is the one place where
 * two services act together: it flips the purchase record's flag and then writes the same flag
 * onto the linked sale-side record.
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
 * @Description: 采购销售物料关系
 */
@Api(tags = "采购销售物料关系")
@RestController
@RequestMapping("/material/purchaseMaterialRelation")
@BusinessModule(module = "materialRelation")
public class PurchaseMaterialRelationController
        extends BaseController<PurchaseMaterialRelation, PurchaseMaterialRelationService> {
	
	@Autowired
    private PurchaseMaterialRelationService purchaseMaterialRelationService;

    /**
     * Used only by blockOpt, to mirror the new freeze flag onto the counterpart sale-side record.
     */
    @Autowired
    private SaleMaterialRelationService saleMaterialRelationService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseMaterialRelation
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("materialRelation#PurchaseMaterialRelation:list")
	@PermissionDataView(businessType = "materialRelation")
	public Result<?> queryPageList(PurchaseMaterialRelation purchaseMaterialRelation,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions are built from the fields bound onto the entity together with the raw request
		// parameters, so filters can arrive either way.
		QueryWrapper<PurchaseMaterialRelation> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialRelation, req.getParameterMap());
		// pageNo and pageSize default to 1 and 10, so a bare request returns the first ten
		// matches.
		Page<PurchaseMaterialRelation> page = new Page<PurchaseMaterialRelation>(pageNo, pageSize);
		IPage<PurchaseMaterialRelation> pageList = purchaseMaterialRelationService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param purchaseMaterialRelation
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购销售物料关系-添加", operateType = 2)
    @ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("materialRelation#PurchaseMaterialRelation:add")
	public Result<?> add(@RequestBody PurchaseMaterialRelation purchaseMaterialRelation) {
		// The response returns the same request-body object after the save, so any fields the
		// service sets on it show up in the result.
		purchaseMaterialRelationService.savePurchaseMaterialRelation(purchaseMaterialRelation);
		return Result.ok(purchaseMaterialRelation);
	}
	
	/**
	 * 编辑
	 *
	 * @param purchaseMaterialRelation
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购销售物料关系-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("materialRelation#PurchaseMaterialRelation:edit")
	@PermissionDataOpt(businessType = "materialRelation", beanClass = PurchaseMaterialRelationService.class)
	public Result<?> edit(@RequestBody PurchaseMaterialRelation purchaseMaterialRelation) {
		// The update goes through the service method rather than a plain updateById, so any
		// service-side handling runs before the re-read.
		purchaseMaterialRelationService.updatePurchaseMaterialRelation(purchaseMaterialRelation);
		String id = purchaseMaterialRelation.getId();
		// Re-reading through queryById returns the stored state after the update rather than the
		// submitted body. The read is limited to the current tenant, so a record from another
		// tenant comes back as empty data.
		return queryById(id);
	}
	
	/**
	 * 解冻/冻结
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购销售物料关系-冻结/解冻")
    @ApiOperation(value = "冻结/解冻", notes = "冻结/解冻")
    @GetMapping(value = "/blockOpt")
	@RequiresPermissions("materialRelation#PurchaseMaterialRelation:blockOpt")
	@PermissionDataOpt(businessType = "materialRelation", beanClass = PurchaseMaterialRelationService.class)
	public Result<?> blockOpt(@RequestParam(name = "id") String id) {
	    // The record is fetched by id and restricted to the caller's tenant account.
	    PurchaseMaterialRelation materialRelation = purchaseMaterialRelationService.getOne(new QueryWrapper<PurchaseMaterialRelation>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        String createAccount = TenantContext.getTenant();
        // Only records whose createAccount equals the current tenant may be toggled. Any other
        // record is rejected with a translated message before anything is written.
        if(!createAccount.equals(materialRelation.getCreateAccount())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_ROtkvCcIjWFW_e703a08d", "只能操作本方创建的数据！"));
        }
	    // A fresh object carrying only the id and the new flag is passed to the update, so the
	    // other columns are not copied from the fetched record.
	    PurchaseMaterialRelation relation = new PurchaseMaterialRelation();
        relation.setId(id);
        // The toggle treats only "1" as frozen. "1" becomes "0", while "0", null or any other
        // value becomes "1".
        if("1".equals(materialRelation.getBlocked())){
            relation.setBlocked("0");
        }else{
            relation.setBlocked("1");
        }
		purchaseMaterialRelationService.updateById(relation);

        // 冻结解冻同时冻结解冻对方物料关系信息
        SaleMaterialRelation saleMaterialRelation = new SaleMaterialRelation();
        // The sale record takes the flag already computed for the purchase record, so both sides
        // end up with the same value.
        saleMaterialRelation.setBlocked(relation.getBlocked());
        // The sale record is found through the purchase record's relationId, so a wrong or empty
        // link means no counterpart row is updated.
        saleMaterialRelation.setId(materialRelation.getRelationId());
        saleMaterialRelationService.updateById(saleMaterialRelation);
		return commonSuccessResult(4);
	}

	@AutoLog(value = "采购销售物料关系-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("materialRelation#PurchaseMaterialRelation:delete")
	@PermissionDataOpt(businessType = "materialRelation", beanClass = PurchaseMaterialRelationService.class)
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Removal, including any handling of related data, is left entirely to the service.
		purchaseMaterialRelationService.delPurchaseMaterialRelation(id);
		return commonSuccessResult(4);
	}

	@AutoLog(value = "采购销售物料关系-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("materialRelation#PurchaseMaterialRelation:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// The ids are split on commas, so "a,b" becomes [a, b] and an empty string becomes a
		// single empty id. Arrays.asList gives a fixed-size list, so the service must not add to
		// it or remove from it.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseMaterialRelationService.delBatchPurchaseMaterialRelation(idList);
		return commonSuccessResult(4);
	}

	@AutoLog(value = "采购销售物料关系-通过id查询")
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("materialRelation#PurchaseMaterialRelation:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Returns null data rather than an error when the id is absent or belongs to another
        // tenant.
        PurchaseMaterialRelation purchaseMaterialRelation = purchaseMaterialRelationService.getOne(new QueryWrapper<PurchaseMaterialRelation>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        return Result.ok(purchaseMaterialRelation);
	}

	/**
	 * 导出excel
	 *
	 * @param request
	 * @param object
	 * @return
	 */
	@PostMapping(value = "/exportXls")
	@PermissionDataView(businessType = "materialRelation")
	@RequiresPermissions("materialRelation#PurchaseMaterialRelation:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Delegates to the base controller's export, which takes the export service class that
		// produces the sheet.
		return super.exportXls(request, object, PurchaseMaterialRelationExportServiceImpl.class);
	}
    
    @ApiOperation(value = "获取ERP数据", notes = "获取ERP数据")
    @GetMapping(value = "/getDataByErp")
    @RequiresPermissions("materialRelation#PurchaseMaterialRelation:getDataByErp")
    public Result<?> getDataByErp(){
        // The ERP fetch runs synchronously inside the request, and an empty ok result is returned
        // once it finishes.
        purchaseMaterialRelationService.getDataByErp();
        return Result.ok();
    }

    @ApiOperation(value = "SRM推送到ERP", notes = "SRM推送到ERP")
    @GetMapping(value = "/pushDataToErp")
    @RequiresPermissions("materialRelation#PurchaseMaterialRelation:pushDataToErp")
    public Result<?> pushDataToErp(@RequestParam("ids") String ids){
        // Unlike deleteBatch, the comma-separated ids are passed to the service unsplit, so any
        // parsing happens there.
        purchaseMaterialRelationService.pushDataToErp(ids);
        return Result.ok();
    }
}
