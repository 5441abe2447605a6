/*
 * REST endpoints for E签宝V3 organization–person relation records, all guarded by the single
 * management permission. Both list endpoints page SaleV3OrgPsnVo rows through the service's
 * pageVo, keyed only by the orgId from the bound entity: list passes false and no sealId,
 * notAdminList passes true and a required sealId. Add, edit, delete, removeStaff and lookup by id
 * pass straight to SaleEsignV3OrgPsnService.
 */
package com.selbelor.modules.electronsign.esignv3.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.electronsign.esignv3.entity.SaleEsignV3OrgPsn;
import com.selbelor.modules.electronsign.esignv3.service.SaleEsignV3OrgPsnService;
import com.selbelor.modules.electronsign.esignv3.vo.SaleV3OrgPsnVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: E签宝V3机构个人关系
 */
@Api(tags="E签宝V3机构个人关系")
@RestController
@RequestMapping("/esignv3/saleEsignV3OrgPsn")
public class SaleEsignV3OrgPsnController extends BaseController<SaleEsignV3OrgPsn, SaleEsignV3OrgPsnService> {
	/**
	 * This is the same service type that BaseController is parameterised with, and it is injected
	 * here for direct calls.
	 */
	@Autowired
	private SaleEsignV3OrgPsnService saleEsignV3OrgPsnService;

	/**
	 * 分页列表查询
	 *
	 * @param saleEsignV3OrgPsn
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("esignv3#saleEsignV3OrgPsn:management")
	public Result<?> queryPageList( SaleEsignV3OrgPsn saleEsignV3OrgPsn,
									@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									HttpServletRequest req) {
		// The wrapper this call builds is thrown away, so request parameters other than orgId
		// never filter the results.
		QueryGenerator.initQueryWrapper(saleEsignV3OrgPsn, req.getParameterMap());
		Page<SaleV3OrgPsnVo> page = new Page<SaleV3OrgPsnVo>(pageNo, pageSize);
		// The false flag and null sealId select the plain listing inside pageVo. A missing orgId
		// is passed on as null.
		IPage<SaleV3OrgPsnVo> pageList = saleEsignV3OrgPsnService.pageVo(page, saleEsignV3OrgPsn.getOrgId(), false, null);
		return Result.ok(pageList);
	}

	/**
	 * sealId is a required parameter, so Spring rejects a request without it before this method
	 * runs.
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/notAdminList")
	@RequiresPermissions("esignv3#saleEsignV3OrgPsn:management")
	public Result<?> notAdminList( SaleEsignV3OrgPsn saleEsignV3OrgPsn,
									@RequestParam(name = "sealId") String sealId,
									@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
									@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
									HttpServletRequest req) {
		// Unlike list, no QueryGenerator call is made here; only orgId and sealId shape the query.
		Page<SaleV3OrgPsnVo> page = new Page<SaleV3OrgPsnVo>(pageNo, pageSize);
		// The true flag together with sealId distinguishes this listing from list within pageVo.
		IPage<SaleV3OrgPsnVo> pageList = saleEsignV3OrgPsnService.pageVo(page, saleEsignV3OrgPsn.getOrgId(), true, sealId);
		return Result.ok(pageList);
	}

	/**
	 *  编辑
	 *
	 * @param saleEsignV3OrgPsn
	 * @return
	 */
	@AutoLog(value = "E签宝V3机构个人关系-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("esignv3#saleEsignV3OrgPsn:management")
	public Result<?> edit(@RequestBody SaleEsignV3OrgPsn saleEsignV3OrgPsn) {
		// The whole posted entity is handed to the service, and the response carries no record
		// data.
		saleEsignV3OrgPsnService.edit(saleEsignV3OrgPsn);
		return commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "E签宝V3机构个人关系-通过id删除")
	@ApiOperation(value = "通过id删除", notes = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("esignv3#saleEsignV3OrgPsn:management")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		saleEsignV3OrgPsnService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "E签宝V3机构个人关系-批量删除")
	@ApiOperation(value = "批量删除", notes = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("esignv3#saleEsignV3OrgPsn:management")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// The ids are split on commas exactly as in the organization controller: no trimming, an
		// inner empty piece is kept, and trailing empty pieces are dropped.
		List<String> idList = Arrays.asList(ids.split(","));
		saleEsignV3OrgPsnService.deleteBatch(idList);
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
	@RequiresPermissions("esignv3#saleEsignV3OrgPsn:management")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// A missing row yields an ok result with null data.
		SaleEsignV3OrgPsn saleEsignV3OrgPsn = saleEsignV3OrgPsnService.getById(id);
		return Result.ok(saleEsignV3OrgPsn);
	}

	/**
	 *   添加
	 *
	 * @param saleEsignV3OrgPsn
	 * @return
	 */
	@AutoLog(value = "E签宝V3机构个人关系-添加")
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/addStaff")
	@RequiresPermissions("esignv3#saleEsignV3OrgPsn:management")
	public Result<?> add(@RequestBody SaleEsignV3OrgPsn saleEsignV3OrgPsn) {
		// This method is mapped to /addStaff, not /add, and returns the posted object after the
		// service has handled it.
		saleEsignV3OrgPsnService.add(saleEsignV3OrgPsn);
		return Result.ok(saleEsignV3OrgPsn);
	}

	/**
	 * Unlike delete, this endpoint takes the full entity as the body instead of an id, and it has
	 * neither AutoLog nor ApiOperation, so its calls are not audit-logged by that aspect.
	 */
	@PostMapping(value = "/removeStaff")
	@RequiresPermissions("esignv3#saleEsignV3OrgPsn:management")
	public Result<?> removeStaff(@RequestBody SaleEsignV3OrgPsn saleEsignV3OrgPsn) {
		// The response echoes the posted body after the service call, not a re-read record.
		saleEsignV3OrgPsnService.removeStaff(saleEsignV3OrgPsn);
		return Result.ok(saleEsignV3OrgPsn);
	}
}
