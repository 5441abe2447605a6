/*
 * Serves read-only endpoints for purchase delivery flow records: a filtered paged list, a
 * tenant-scoped lookup by id, and an Excel export. The list and the lookup query
 * PurchaseDeliveryWaterService directly. The export hands the request and body to the inherited
 * BaseController export, which uses PurchaseDeliveryWaterExportServiceImpl. The code offers no
 * create, update or delete endpoint for these records.
 */
package com.selbelor.modules.finance.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.finance.entity.PurchaseDeliveryWater;
import com.selbelor.modules.finance.excel.PurchaseDeliveryWaterExportServiceImpl;
import com.selbelor.modules.finance.service.PurchaseDeliveryWaterService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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
 * @Description: 采购交互流水
 */
@Api(tags = "采购交互流水")
@RestController
@RequestMapping("/reconciliation/purchaseDeliveryWater")
public class PurchaseDeliveryWaterController extends BaseController<PurchaseDeliveryWater, PurchaseDeliveryWaterService> {
     /**
      * The service used for both the paged list and the single-record lookup.
      */
     @Autowired
     private PurchaseDeliveryWaterService purchaseDeliveryWaterService;

     /**
	 * 分页列表查询
	 *
	 * @param purchaseDeliveryWater
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("reconciliation#purchaseDeliveryWater:list")
	@PermissionDataView(businessType = "deliverywater")
	public Result<?> queryPageList(PurchaseDeliveryWater purchaseDeliveryWater,
			@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,HttpServletRequest req) {
		// Filters come from both the bound entity fields and the raw request parameter map. Data
		// visibility is additionally limited under the "deliverywater" business type.
		QueryWrapper<PurchaseDeliveryWater> queryWrapper = QueryGenerator.initQueryWrapper(purchaseDeliveryWater, req.getParameterMap());
		// The page number and size default to 1 and 10, so a request with no paging parameters
		// returns the first ten matching rows.
		Page<PurchaseDeliveryWater> page = new Page<PurchaseDeliveryWater>(pageNo, pageSize);
		IPage<PurchaseDeliveryWater> pageList = purchaseDeliveryWaterService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	 /**
	  * 通过id查询
	  *
	  * @param id
	  * @return
	  */
	 @ApiOperation(value = "通过id查询", notes = "通过id查询")
	 @GetMapping(value = "/queryById")
	 @RequiresPermissions("reconciliation#purchaseDeliveryWater:view")
	 public Result<?> queryById(@RequestParam(name = "id") String id) {
		 // The lookup matches both the id and the current tenant account, so an id owned by
		 // another tenant returns no record.
		 PurchaseDeliveryWater purchaseDeliveryWater = purchaseDeliveryWaterService.getOne(new QueryWrapper<PurchaseDeliveryWater>().eq("id", id).eq("els_account",TenantContext.getTenant()));
		 return Result.ok(purchaseDeliveryWater);
	 }

    /**
	 * 导出excel
	 *
	 * @param request
	 * @param object
	 *
	 * @return
	 */
    @PostMapping(value = "/exportXls")
    @RequiresPermissions("reconciliation#purchaseDeliveryWater:exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object){
        // Building the workbook and writing the response are left to the base controller. The
        // export service class decides which rows and columns the file gets, based on the request
        // and the posted parameter map.
        return super.exportXls(request,object,PurchaseDeliveryWaterExportServiceImpl.class);
    }
}
