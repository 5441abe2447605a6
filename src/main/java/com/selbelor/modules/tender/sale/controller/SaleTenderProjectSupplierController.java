/*
 * REST endpoints for a supplier's participation record in tender projects: listing, tab counts,
 * joining, opening-hall sign-in, fetching the encrypted bid-letter data, decryption, signature,
 * price tables and role-checked subpackage queries. Most handlers pass a subpackage id or request
 * body straight to TenderProjectSupplierService and wrap its return value in Result. The
 * controller itself scopes only the list and id lookups, matching supplier_account to the tenant.
 * Before building its query, the list strips the status request parameter and forces effective to
 * "1".
 */
package com.selbelor.modules.tender.sale.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectOpenInfoHeadVO;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;
import com.selbelor.modules.tender.sale.vo.SaleTenderPriceOpeningsVO;
import com.selbelor.modules.tender.sale.vo.TenderProjectSupplierDecrptVO;
import com.selbelor.modules.tender.supplier.entity.EnhanceTenderProjectSupplier;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.modules.tender.supplier.vo.TenderProjectSupplierMessageVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;
import javax.validation.Valid;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商投标主数据表
 */
@Tag(name = "供应商投标主数据表")
@RestController
@RequestMapping("/tender/sale/supplierTenderProjectMasterInfo")
public class SaleTenderProjectSupplierController extends BaseController<TenderProjectSupplier, TenderProjectSupplierService> {

	/**
	 * Every handler in this controller delegates to this service.
	 */
	@Autowired
	private TenderProjectSupplierService saleTenderProjectSupplierService;

	/**
	 * 分页列表查询
	 *
	 * @param saleTenderProjectSupplier
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("tender#tenderProject:list")
	public Result<?> queryPageList(EnhanceTenderProjectSupplier saleTenderProjectSupplier,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Copies the request parameters into an order-preserving map but drops "status", so
		// QueryGenerator builds no condition from that raw parameter. The bound entity is left as
		// is, and it also goes to pageWrapper.
		Map<String, String[]> parameterMap = new LinkedHashMap<String, String[]>();
		for (Map.Entry<String, String[]> entry : req.getParameterMap().entrySet()) {
			if("status".equals(entry.getKey())){
				continue;
			}
			parameterMap.put(entry.getKey(), entry.getValue());
		}
		// Set before initQueryWrapper, so the entity-based conditions see effective "1" whatever
		// the request sent.
		saleTenderProjectSupplier.setEffective("1");
		QueryWrapper<EnhanceTenderProjectSupplier> queryWrapper = QueryGenerator.initQueryWrapper(saleTenderProjectSupplier, parameterMap);
		// Scopes by supplier_account, unlike the sign-up list, which uses els_account.
		queryWrapper.eq("supplier_account", TenantContext.getTenant());
		Page<EnhanceTenderProjectSupplier> page = new Page<EnhanceTenderProjectSupplier>(pageNo, pageSize);
		// pageWrapper receives the entity as well as the wrapper, so it can act on fields the
		// filtered parameter map no longer holds.
		IPage<EnhanceTenderProjectSupplier> pageList = saleTenderProjectSupplierService.pageWrapper(page, queryWrapper,saleTenderProjectSupplier);
		return Result.ok(pageList);
	}

	/**
	 * 通过列表页页签数量查询
	 *
	 * @return
	 */
	@Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
	@GetMapping("/counts")
	@RequiresPermissions("tender#tenderProject:list")
	public Result<?> queryTabsCount() {
		// Unlike the sign-up counts, the service returns the tab list ready-made, with no
		// dictionary merge here.
		List<CountVO> result = saleTenderProjectSupplierService.queryTabsCount(TenantContext.getTenant());
		return Result.ok(result);
	}

	/**
	 * 参加
	 *
	 * @param saleTenderProjectSupplier
	 * @return
	 */
	@AutoLog(value = "供应商投标主数据表-参加(无需报名/购标调用)")
	@Operation(summary = "参加", description = "参加")
	@PostMapping(value = "/join")
	@RequiresPermissions("tender#biddingHall:operational")
	@SrmValidated
	public Result<?> join(@RequestBody TenderProjectSupplier saleTenderProjectSupplier) {
		// The request body object is returned after the service call, so any value join sets on it
		// reaches the client.
		saleTenderProjectSupplierService.join(saleTenderProjectSupplier);
		return Result.ok(saleTenderProjectSupplier);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Restricted to the current tenant through supplier_account. An unmatched id returns an ok
		// result with null data.
		TenderProjectSupplier saleTenderProjectSupplier = saleTenderProjectSupplierService.getOne(new QueryWrapper<TenderProjectSupplier>().eq("id", id).eq("supplier_account", TenantContext.getTenant()));
		return Result.ok(saleTenderProjectSupplier);
	}

	/**
	 * 开标大厅-获取投标函加密串
	 *
	 * @param subpackageId
	 * @return
	 */
	@AutoLog(value = "开标大厅获取投标函加密串")
	@Operation(summary = "开标大厅获取投标函加密串", description = "开标大厅获取投标函加密串")
	@GetMapping(value = "/getLetterEncryptionInfoBySubpackageId")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> decrypt(@RequestParam(name = "subpackageId") String subpackageId) {
		// This GET handler shares the name decrypt with the POST handler below. Java tells them
		// apart by parameter type, and Spring by path and HTTP method.
		SaleTenderPriceOpenings saleTenderPriceOpenings = saleTenderProjectSupplierService.getLetterEncryptionInfoBySubpackageId(subpackageId);
		return Result.ok(saleTenderPriceOpenings);
	}

	/**
	 * 开标大厅-解密
	 *
	 * @param tenderProjectSupplierDecrptVO
	 * @return
	 */
	@AutoLog(value = "开标大厅解密")
	@Operation(summary = "开标大厅解密", description = "开标大厅解密")
	@PostMapping(value = "/decrypt")
	@RequiresPermissions("tender#biddingHall:operational")
	@SrmValidated
	public Result<?> decrypt(@RequestBody @Valid TenderProjectSupplierDecrptVO tenderProjectSupplierDecrptVO) {
		// @Valid runs bean validation on the body before this line, so an invalid body fails
		// without reaching the service. On success the handler returns no data, only the inherited
		// commonSuccessResult with argument 4, as sign does.
		saleTenderProjectSupplierService.decrypt(tenderProjectSupplierDecrptVO);
		return commonSuccessResult(4);
	}

	/**
	 * 开标大厅-签名
	 *
	 * @param subpackageId
	 * @return
	 */
	@AutoLog(value = "开标大厅签名")
	@Operation(summary = "开标大厅签名", description = "开标大厅签名")
	@PostMapping(value = "/sign/{subpackageId}")
	@RequiresPermissions("tender#biddingHall:operational")
	public Result<?> sign(@PathVariable(name = "subpackageId") String subpackageId) {
		// The subpackage id comes from the URL path instead of a query parameter.
		saleTenderProjectSupplierService.signature(subpackageId);
		return commonSuccessResult(4);
	}

	/**
	 * 签到
	 *
	 * @param tenderProjectSupplier
	 * @return
	 */
	@AutoLog(value = "供应商投标主数据表-开标签到")
	@Operation(summary = "签到", description = "签到")
	@PostMapping(value = "/signIn")
	@RequiresPermissions("tender#biddingHall:operational")
	@SrmValidated
	public Result<?> signIn(@RequestBody TenderProjectSupplier tenderProjectSupplier) {
		// Answers ok with no data once the service returns without throwing.
		saleTenderProjectSupplierService.signIn(tenderProjectSupplier);
		return Result.ok();
	}

	/**
	 * 获取价格一览表
	 *
	 * @param subpackageId
	 * @return
	 */
	@Operation(summary = "获取价格一览表", description = "获取价格一览表")
	@PostMapping(value = "/priceOpeningsBySubpackageId")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> getPriceOpeningsBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId) {
		// Mapped as POST but reads subpackageId as a request parameter, not from a JSON body.
		List<SaleTenderPriceOpeningsVO> tenderPriceOpeningsList = saleTenderProjectSupplierService.getSalePriceOpeningsBySubpackageId(subpackageId);
		return Result.ok(tenderPriceOpeningsList);
	}

	/**
	 * 通过分包Id查询当前用户是否有权限
	 * @param subpackageId
	 * @return
	 */
	@Operation(summary = "通过分包Id查询当前用户是否有权限", description = "通过分包Id查询当前用户是否有权限")
	@GetMapping(value = "/openBid/permission")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions(value = TenderRoleEnum.BIDING_ORG)
	public Result<?> openBidPermission(@RequestParam("subpackageId") String subpackageId){
		// Besides the Shiro permission, this method carries TenderPermissions with the BIDING_ORG
		// role, as does the status query below.
		PurchaseTenderProjectOpenInfoHeadVO openInfoHeadVO = saleTenderProjectSupplierService.openBidPermission(subpackageId);
		return Result.ok(openInfoHeadVO);
	}

	/**
	 * 根据分包ID查询供应商端状态
	 * @param subpackageId
	 * @return
	 */
	@AutoLog(value = "供应商投标主数据表-跟据分包ID查询供应商端状态")
	@Operation(summary = "跟据分包ID查询供应商端状态", description = "跟据分包ID查询供应商端状态")
	@GetMapping(value = "/selectProjectSupplierBySubpackageId")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions(value = TenderRoleEnum.BIDING_ORG)
	public Result<?> selectProjectSupplierBySubpackageId(@RequestParam("subpackageId") String subpackageId) {
		// A read, but it carries @AutoLog, so each call goes through the same audit logging as the
		// write endpoints.
		TenderProjectSupplierMessageVO tenderProjectSupplierMessageVO = saleTenderProjectSupplierService.selectProjectSupplierBySubpackageId(subpackageId);
		return Result.ok(tenderProjectSupplierMessageVO);
	}
}
