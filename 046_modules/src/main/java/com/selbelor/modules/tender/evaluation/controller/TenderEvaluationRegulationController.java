/*
 * Serves HTTP endpoints for tender evaluation regulation records: paged lists, per-status tab
 * counts, add, edit, publish, delete and lookup by id, with the persistence work delegated to the
 * injected service. The read endpoints limit rows to the caller's tenant by matching els_account
 * to TenantContext.getTenant(), or pass that tenant to the service in the count query. The
 * template list endpoint falls back to the records of one fixed account when the current tenant
 * has none. Edit answers with a fresh tenant-scoped read through queryById rather than echoing the
 * request body.
 */
package com.selbelor.modules.tender.evaluation.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationRegulation;
import com.selbelor.modules.tender.evaluation.service.TenderEvaluationRegulationService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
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
 * @Description: 招标评标条例
 */
@Tag(name = "招标评标条例")
@RestController
@RequestMapping("/tender/tenderEvaluationRegulation")
public class TenderEvaluationRegulationController extends BaseController<TenderEvaluationRegulation, TenderEvaluationRegulationService> {

	/**
	 * Service used by every endpoint here for paging, counting and the add, edit, publish and
	 * delete operations.
	 */
	@Autowired
	private TenderEvaluationRegulationService tenderEvaluationRegulationService;

	/**
	 * 分页列表查询
	 *
	 * @param tenderEvaluationRegulation 招标评标条例
	 * @param pageNo                     当前页
	 * @param pageSize                   每页条数
	 * @param req                        http请求
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("tender#tenderProject:list")
	@PermissionDataView(businessType = "tenderEvaluationRegulation")
	public Result<?> queryPageList(TenderEvaluationRegulation tenderEvaluationRegulation,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {

		// Builds the filter from the bound entity fields and the raw request parameters, so any
		// matching query-string parameter can narrow the list.
		QueryWrapper<TenderEvaluationRegulation> queryWrapper = QueryGenerator.initQueryWrapper(tenderEvaluationRegulation, req.getParameterMap());
		// The tenant condition is added after the generated filter, so it is ANDed with every
		// request-derived condition and rows from other accounts never reach the page.
		queryWrapper.eq("els_account", TenantContext.getTenant());

		Page<TenderEvaluationRegulation> page = new Page<TenderEvaluationRegulation>(pageNo, pageSize);
		// Returns the page's records together with the total row count that matches the combined
		// filter.
		IPage<TenderEvaluationRegulation> pageList = tenderEvaluationRegulationService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 通过列表页页签数量查询
	 *
	 * @param tenderEvaluationRegulation
	 * @return
	 */
	@Operation(summary = "通过列表页页签数量查询", description = "列表页页签数量查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("tender#tenderProject:list")
	@PermissionDataView(businessType = "tenderEvaluationRegulation")
	public Result<?> queryTabsCount(TenderEvaluationRegulation tenderEvaluationRegulation, HttpServletRequest req) {
		// No tenant condition is added to this wrapper; the tenant is passed to the service call
		// below instead.
		QueryWrapper<TenderEvaluationRegulation> queryWrapper = QueryGenerator.initQueryWrapper(tenderEvaluationRegulation, req.getParameterMap());
		List<CountVO> result = new ArrayList<>();
		List<CountVO> countVOList = tenderEvaluationRegulationService.queryTabsCount(TenantContext.getTenant(), queryWrapper);
		// Maps each status value to its row count; the service must return at most one row per
		// value, because Collectors.toMap throws IllegalStateException on a duplicate key.
		Map<String, Long> countMap = countVOList.stream().collect(Collectors.toMap(o -> o.getValue(), o -> o.getTotal()));

		// The "all" tab sums every returned row, including statuses that have no entry in the
		// dictionary below.
		long totalCount = countVOList.stream().mapToLong(CountVO::getTotal).sum();
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "status", null, totalCount));

		// Dictionary items set which status tabs appear and in what order; if the list is empty or
		// null, only the "all" tab is returned.
		List<DictDTO> dictDTOList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode("tenderProcessModelHeadStatus", TenantContext.getTenant());
		if (CollectionUtil.isNotEmpty(dictDTOList)) {
			for (DictDTO status : dictDTOList) {
				// A status with no counted rows shows zero; for counts {"1":3, "2":5} and
				// dictionary values 1, 2 and 3, the tabs read all=8, then 3, 5 and 0.
				long count = countMap.get(status.getValue()) == null ? 0L : countMap.get(status.getValue());
				result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "status", status.getValue(), count));
			}
		}
		return Result.ok(result);
	}

	/**
	 * 分页列表查询(评标模板使用)
	 *
	 * @param pageNo                     当前页
	 * @param pageSize                   每页条数
	 * @return
	 */
	@Operation(summary = "分页列表查询(评标模板使用)", description = "分页列表查询(评标模板使用)")
	@GetMapping(value = "/lists")
	@RequiresPermissions("tender#tenderProject:list")
	public Result<?> lists(@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
						   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
		// Takes no entity filter or request parameters; the only condition is the current tenant.
		LambdaQueryWrapper<TenderEvaluationRegulation> qw = new LambdaQueryWrapper();
		qw.eq(ParentEntity::getElsAccount, TenantContext.getTenant());
		Page<TenderEvaluationRegulation> page = new Page<TenderEvaluationRegulation>(pageNo, pageSize);
		IPage<TenderEvaluationRegulation> pageList = tenderEvaluationRegulationService.page(page, qw);
		// The fallback runs only when the tenant has no records at all; a page number past the end
		// with a nonzero total still returns that empty page.
		if(pageList.getTotal() == 0){
			// Clears the tenant condition so the retry matches only the fixed account; the same
			// page object is reused, and the retry overwrites its records and total.
			qw.clear();
			qw.eq(ParentEntity::getElsAccount, "100000");
			pageList = tenderEvaluationRegulationService.page(page, qw);
		}
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param tenderEvaluationRegulation
	 * @return
	 */
	@AutoLog("招标评标条例-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("tender#tenderEvaluationRegulation:add")
	@SrmValidated
	@PermissionDataOpt(businessType = "tenderEvaluationRegulation", beanClass = TenderEvaluationRegulationService.class)
	public Result<?> add(@RequestBody TenderEvaluationRegulation tenderEvaluationRegulation) {
		// The entity is returned after the service call, so any fields the service sets on it,
		// such as the id, appear in the response.
		tenderEvaluationRegulationService.add(tenderEvaluationRegulation);
		return Result.ok(tenderEvaluationRegulation);
	}

	/**
	 * 编辑
	 *
	 * @param tenderEvaluationRegulation
	 * @return
	 */
	@AutoLog("招标评标条例-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("tender#tenderEvaluationRegulation:edit")
	@SrmValidated
	@PermissionDataOpt(businessType = "tenderEvaluationRegulation", beanClass = TenderEvaluationRegulationService.class)
	public Result<?> edit(@RequestBody TenderEvaluationRegulation tenderEvaluationRegulation) {
		// Reads the id back from the edited entity so the response holds the stored values; if the
		// record is not in the current tenant, the data is null.
		tenderEvaluationRegulationService.edit(tenderEvaluationRegulation);
		String id = tenderEvaluationRegulation.getId();
		return queryById(id);
	}

	/**
	 * 发布
	 * @param tenderEvaluationRegulation
	 * @return
	 */
	@AutoLog("招标评标条例-发布")
	@Operation(summary = "发布", description = "发布")
	@PostMapping(value = "/publish")
	@SrmValidated
	@RequiresPermissions("tender#tenderEvaluationRegulation:publish")
	@PermissionDataOpt(businessType = "tenderEvaluationRegulation", beanClass = TenderEvaluationRegulationService.class)
	public Result<?> publish(@RequestBody TenderEvaluationRegulation tenderEvaluationRegulation) {
		tenderEvaluationRegulationService.publish(tenderEvaluationRegulation);
		// Publish returns a generic success result from BaseController rather than the updated
		// record.
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("招标评标条例-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("tender#tenderEvaluationRegulation:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Removal goes through the service without a tenant check in this method.
		tenderEvaluationRegulationService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("招标评标条例-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("tender#tenderEvaluationRegulation:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Splits the comma-separated ids, so "a,b" gives ["a","b"]; an empty string gives one
		// empty id, and the list is fixed-size.
		List<String> idList = Arrays.asList(ids.split(","));
		tenderEvaluationRegulationService.deleteBatch(idList);
		return commonSuccessResult(4);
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
		// Matches both the id and the current tenant, so a record from another account yields a
		// null result instead of its data.
		TenderEvaluationRegulation tenderEvaluationRegulation = tenderEvaluationRegulationService.getOne(new QueryWrapper<TenderEvaluationRegulation>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(tenderEvaluationRegulation);
	}
}
