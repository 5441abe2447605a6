/*
 * REST endpoints for the bulk material relation table, each guarded by its own Shiro permission.
 * The list endpoint builds its query from request parameters and limits it to the current tenant.
 * The ERP pull and push endpoints pass straight through to BulkMaterialRelationService and return
 * an empty success result.
 */
package com.selbelor.modules.thirddata.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.thirddata.entity.BulkMaterialRelation;
import com.selbelor.modules.thirddata.service.BulkMaterialRelationService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 大宗材料物料关系表
 */
@Tag(name="大宗材料物料关系表")
@RestController
@RequestMapping("/thirddata/bulkMaterialRelation")
public class BulkMaterialRelationController extends BaseController<BulkMaterialRelation, BulkMaterialRelationService> {
	/**
	 * Service used both for paged reads and for the ERP sync calls.
	 */
	@Autowired
	private BulkMaterialRelationService bulkMaterialRelationService;

	/**
	 * 分页列表查询（限当前租户）
	 *
	 * @param bulkMaterialRelation 大宗材料物料关系查询条件
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping("/list")
	@RequiresPermissions("bulkMaterialRelation#bulkMaterialRelation:list")
	public Result<?> queryPageList(BulkMaterialRelation bulkMaterialRelation,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<BulkMaterialRelation> queryWrapper = QueryGenerator.initQueryWrapper(bulkMaterialRelation, req.getParameterMap());
		// This tenant filter is ANDed onto whatever the generated wrapper holds, so only rows for
		// the current tenant's els_account are returned.
		queryWrapper.eq("els_account",TenantContext.getTenant());
		// Pages are 1-based: pageNo=2 with pageSize=10 returns rows 11 to 20.
		Page<BulkMaterialRelation> page = new Page<>(pageNo, pageSize);
		IPage<BulkMaterialRelation> pageList = bulkMaterialRelationService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   获取ERP数据
	 * @return Result
	 */
	@Operation(summary="获取ERP数据", description="获取ERP数据")
	@GetMapping(value = "/getDataByErp")
	@RequiresPermissions("bulkMaterialRelation#bulkMaterialRelation:getDataByErp")
	public Result<?> getDataByErp() {
		// Takes no parameters and returns no payload, so callers must list again to see the
		// effect.
		bulkMaterialRelationService.getDataByErp();
		return Result.ok();
	}

	/**
	 *   SRM推送到ERP
	 * @param ids ids
	 * @return Result
	 */
	@Operation(summary="SRM推送到ERP", description="SRM推送到ERP")
	@GetMapping(value = "/pushDataToErp")
	@RequiresPermissions("bulkMaterialRelation#bulkMaterialRelation:pushDataToErp")
	public Result<?> pushDataToErp(@RequestParam(name="ids",required=true) String ids) {
		// The required ids string goes to the service unparsed; its format is whatever the service
		// accepts.
		bulkMaterialRelationService.pushDataToErp(ids);
		return Result.ok();
	}

}
