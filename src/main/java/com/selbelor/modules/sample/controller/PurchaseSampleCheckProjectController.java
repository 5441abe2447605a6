/*
 * REST endpoints for purchase sample check projects. Add and edit first pass the sampling fields
 * through verifySampleNumber and then hand the entity to the service. Enable, disable and
 * query-by-id build their own conditions that match the row by both id and the tenant from
 * TenantContext. Edit answers with a fresh read through queryById, not with the request body. The
 * counts endpoint groups rows by status and lines the counts up against a status dictionary from
 * the base RPC service.
 */
package com.selbelor.modules.sample.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckProject;
import com.selbelor.modules.sample.enumerate.PurchaseSampleCheckProjectEnum;
import com.selbelor.modules.sample.service.PurchaseSampleCheckProjectService;
import com.selbelor.modules.sample.vo.PurchaseSampleCheckProjectVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购样品检测项目信息
 */
@Api(tags="采购样品检测项目信息")
@RestController
@RequestMapping("/sample/purchaseSampleCheckProject")
public class PurchaseSampleCheckProjectController extends BaseController<PurchaseSampleCheckProject, PurchaseSampleCheckProjectService> {
	/**
	 * Used by every endpoint except queryTabsCount, which reads through the inherited service
	 * field.
	 */
	@Autowired
	private PurchaseSampleCheckProjectService purchaseSampleCheckProjectService;
	/**
	 * Only queryTabsCount uses it, to load the status dictionary that decides which status tabs
	 * are returned.
	 */
	@Autowired
	private InvokeBaseRpcService  invokeBaseRpcService;
	
	/**
	 * 分页列表查询
	 *
	 * @param purchaseSampleCheckProject
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping("/list")
	@PermissionDataView(businessType = "sampleCheckProject")
	@RequiresPermissions("trialProduction#purchaseSampleCheckProject:list")
	public Result<?> queryPageList(PurchaseSampleCheckProject purchaseSampleCheckProject,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter conditions come from the bound entity and the raw request parameter map, so
		// any query-string filters the generator supports apply here.
		QueryWrapper<PurchaseSampleCheckProject> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSampleCheckProject, req.getParameterMap());
		// MyBatis-Plus pages are 1-based; with the defaults, a call with no paging parameters
		// returns the first 10 rows.
		Page<PurchaseSampleCheckProject> page = new Page<PurchaseSampleCheckProject>(pageNo, pageSize);
		IPage<PurchaseSampleCheckProject> pageList = purchaseSampleCheckProjectService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 分页列表查询
	 *
	 * @param purchaseSampleCheckProject
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询(启动)", notes="分页列表查询(启动)")
	@GetMapping("/enableList")
	@RequiresPermissions("trialProduction#purchaseSampleCheckProject:list")
	public Result<?> queryPageEnableList(PurchaseSampleCheckProject purchaseSampleCheckProject,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds the same generated filters as queryPageList; the next line then narrows the
		// result to enabled projects.
		QueryWrapper<PurchaseSampleCheckProject> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSampleCheckProject, req.getParameterMap());
		// This condition is added on top of whatever status filter the request supplied, so asking
		// for another status here returns an empty page.
		queryWrapper.eq("project_status", PurchaseSampleCheckProjectEnum.ENABLED);
		Page<PurchaseSampleCheckProject> page = new Page<PurchaseSampleCheckProject>(pageNo, pageSize);
		IPage<PurchaseSampleCheckProject> pageList = purchaseSampleCheckProjectService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param purchaseSampleCheckProject
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购样品检测项目信息-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping("/add")
	@RequiresPermissions("trialProduction#purchaseSampleCheckProject:add")
	@PermissionDataOpt(businessType = "sampleCheckProject", beanClass = PurchaseSampleCheckProjectService.class)
	public Result<?> add(@RequestBody PurchaseSampleCheckProject purchaseSampleCheckProject) {
		// Validation runs before saving, so a project with a bad sampling setup is never stored.
		verifySampleNumber(purchaseSampleCheckProject);
		purchaseSampleCheckProjectService.savePurchaseSampleCheckProject(purchaseSampleCheckProject);
		return Result.ok(purchaseSampleCheckProject);
	}

	/**
	 * Exactly one of samplingNum and samplingRate must be set. For example, num=5 with rate=0.1
	 * fails the first check, num=0 with rate=null fails the second, and num=null with rate=0.1
	 * passes. The rate's own value is not checked here.
	 */
	private void verifySampleNumber(PurchaseSampleCheckProject purchaseSampleCheckProject) {
		//固定抽样数和抽样比例必须填写其中之一，不允许都填写
		if(Objects.nonNull(purchaseSampleCheckProject.getSamplingNum()) && Objects.nonNull(purchaseSampleCheckProject.getSamplingRate())
				|| Objects.isNull(purchaseSampleCheckProject.getSamplingNum()) && Objects.isNull(purchaseSampleCheckProject.getSamplingRate())) {
			// Assert.isTrue(false, …) always throws IllegalArgumentException with the translated
			// message, which ends the request.
			Assert.isTrue(false, I18nUtil.translate("i18n_alert_CIVVWnVVlvlTSMAsRIxiTOSM_3265e8fc", "固定抽样数和抽样比例必须填写其中之一，不允许都填写"));
		}
		//固定样品数必须大于0
		if(Objects.isNull(purchaseSampleCheckProject.getSamplingRate()) && purchaseSampleCheckProject.getSamplingNum().compareTo(BigDecimal.ZERO) <= 0) {
			// When this line is reached, the first check has already ensured that samplingNum is
			// non-null whenever the rate is null, so compareTo cannot hit a null here.
			Assert.isTrue(false, I18nUtil.translate("i18n_alert_CIVNWlTfUWW_1b208a94", "固定样品数必须大于0！"));
		}
	}

	/**
	 *  编辑
	 *
	 * @param purchaseSampleCheckProject
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购样品检测项目信息-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping("/edit")
	@RequiresPermissions("trialProduction#purchaseSampleCheckProject:edit")
	@PermissionDataOpt(businessType = "sampleCheckProject", beanClass = PurchaseSampleCheckProjectService.class)
	public Result<?> edit(@RequestBody PurchaseSampleCheckProject purchaseSampleCheckProject) {
		// Edit uses the same either-number-or-rate rule as add.
		verifySampleNumber(purchaseSampleCheckProject);
		purchaseSampleCheckProjectService.updatePurchaseSampleCheckProject(purchaseSampleCheckProject);
		String id = purchaseSampleCheckProject.getId();
		// Re-reads the row by id and the current tenant, so the caller gets the stored state after
		// the update.
		return queryById(id);
	}
	
	/**
	 *  状态启用
	 *
	 * @param purchaseSampleCheckProjectVO
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购样品检测项目信息-状态启用")
	@ApiOperation(value="状态启用", notes="状态启用")
	@PostMapping("/changeEnable")
	@RequiresPermissions("trialProduction#purchaseSampleCheckProject:changeEnable")
	public Result<?> changeEnable(@RequestBody PurchaseSampleCheckProjectVO purchaseSampleCheckProjectVO) {
		// The status is set on the VO before copying, so copyProperties carries it into the entity
		// together with the id and the other matching properties.
		purchaseSampleCheckProjectVO.setProjectStatus(PurchaseSampleCheckProjectEnum.ENABLED.getValue());
		PurchaseSampleCheckProject purchaseSampleCheckProject = new PurchaseSampleCheckProject();
		BeanUtils.copyProperties(purchaseSampleCheckProjectVO,purchaseSampleCheckProject);
		// The wrapper matches the row by id and the current tenant's els_account, so a row
		// belonging to another tenant is not updated.
		purchaseSampleCheckProjectService.update(purchaseSampleCheckProject, new QueryWrapper<PurchaseSampleCheckProject>().eq("id", purchaseSampleCheckProject.getId()).eq("els_account", TenantContext.getTenant()));
		return commonSuccessResult(3);
	}
	
	/**
	 *  状态禁用
	 *
	 * @param purchaseSampleCheckProjectVO
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "采购样品检测项目信息-状态禁用")
	@ApiOperation(value="状态禁用", notes="状态禁用")
	@PostMapping("/changeDisable")
	@RequiresPermissions("trialProduction#purchaseSampleCheckProject:changeDisable")
	public Result<?> changeDisable(@RequestBody PurchaseSampleCheckProjectVO purchaseSampleCheckProjectVO) {
		// This mirrors changeEnable; only the status value written differs.
		purchaseSampleCheckProjectVO.setProjectStatus(PurchaseSampleCheckProjectEnum.DISABLED.getValue());
		PurchaseSampleCheckProject purchaseSampleCheckProject = new PurchaseSampleCheckProject();
		BeanUtils.copyProperties(purchaseSampleCheckProjectVO,purchaseSampleCheckProject);
		// The same id-and-tenant condition as in changeEnable limits which row is updated.
		purchaseSampleCheckProjectService.update(purchaseSampleCheckProject, new QueryWrapper<PurchaseSampleCheckProject>().eq("id", purchaseSampleCheckProject.getId()).eq("els_account", TenantContext.getTenant()));
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购样品检测项目信息-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping("/delete")
	@RequiresPermissions("trialProduction#purchaseSampleCheckProject:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Removing the row and anything tied to it is left to the service method.
		purchaseSampleCheckProjectService.delPurchaseSampleCheckProject(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "采购样品检测项目信息-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping("/deleteBatch")
	@RequiresPermissions("trialProduction#purchaseSampleCheckProject:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// For example, "a,b," splits into ["a","b"], because String.split drops trailing empty
		// strings. Arrays.asList returns a fixed-size list.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseSampleCheckProjectService.delBatchPurchaseSampleCheckProject(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping("/queryById")
	@RequiresPermissions("trialProduction#purchaseSampleCheckProject:query")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// If no row matches both the id and the tenant, getOne returns null and Result.ok carries
		// a null body.
		PurchaseSampleCheckProject purchaseSampleCheckProject = purchaseSampleCheckProjectService.getOne(new QueryWrapper<PurchaseSampleCheckProject>().eq("id", id).eq("els_account",TenantContext.getTenant()));
		return Result.ok(purchaseSampleCheckProject);
	}

	/**
	 * 列表页签数量查询
	 *
	 * @param purchaseSampleCheckProject
	 * @param req
	 */
	@ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@PermissionDataView(businessType = "sampleCheckProject")
	@RequiresPermissions("trialProduction#purchaseSampleCheckProject:list")
	public Result<?> queryTabsCount(PurchaseSampleCheckProject purchaseSampleCheckProject, HttpServletRequest req) {
		// The list gets one "all" entry followed by one entry for each dictionary status.
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<PurchaseSampleCheckProject> queryWrapper = QueryGenerator.initQueryWrapper(purchaseSampleCheckProject, req.getParameterMap());
		// count(0) is aliased to participateQuantity so the count is mapped onto that entity
		// property; each returned row then holds a status and its count.
		queryWrapper.select("project_status", "count(0) as participateQuantity");
		queryWrapper.groupBy("project_status");
		// Because of the group-by, each status appears at most once, so toMap below meets no
		// duplicate keys.
		List<PurchaseSampleCheckProject> list = service.list(queryWrapper);
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseSampleCheckProject::getProjectStatus, PurchaseSampleCheckProject::getParticipateQuantity));
		// The total is summed from the grouped counts. For example, {"1":3,"2":5} gives 8.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The "all" tab has a null status value, which means no status filter.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "projectStatus", null, all));
		// The tabs follow the dictionary items for the current tenant. A status found in the data
		// but missing from the dictionary is counted only in the "all" total.
		List<DictDTO> sampleCheckProjectStatus = invokeBaseRpcService.queryDictItemsByCode("sampleCheckProjectStatus", TenantContext.getTenant());
		for (DictDTO status : sampleCheckProjectStatus) {
			// A dictionary status with no matching rows gets 0 instead of null.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			// Each label comes from the item's i18n key, with the dictionary text as fallback.
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "projectStatus", status.getValue(),total));
		}
		return Result.ok(result);
	}

	/**
	 * The copy is made by the service from the given id. The response carries no data, so the new
	 * row has to be fetched separately.
	 */
	@SrmValidated
	@ApiOperation(value="复制", notes="复制")
	@PostMapping("/copy/{id}")
	@RequiresPermissions("trialProduction#purchaseSampleCheckProject:copy")
	public Result<?> copy(@PathVariable String id) {
		purchaseSampleCheckProjectService.copy(id);
		return Result.ok();
	}

}
