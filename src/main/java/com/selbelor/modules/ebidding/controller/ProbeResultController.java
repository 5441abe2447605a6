/*
 * Exposes query and maintenance endpoints for ProbeResult records. Both list endpoints always
 * filter by relation_id and relation_module, so results belong to one related record and module.
 * The paged list also applies filters generated from the bound entity and the request parameters.
 * Adding, editing and deleting are delegated to the service. Lookup by id is additionally limited
 * to the current tenant's els_account.
 */
package com.selbelor.modules.ebidding.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ebidding.entity.ProbeResult;
import com.selbelor.modules.ebidding.service.ProbeResultService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 围标探测查询记录结果
 */
@Tag(name="围标探测查询记录结果")
@RestController
@RequestMapping("/ebidding/probeResult")
public class ProbeResultController extends BaseController<ProbeResult, ProbeResultService> {

	/**
	 * Every endpoint in this controller goes through this injected service.
	 */
	@Autowired
	private ProbeResultService probeResultService;

	/**
	 * 分页列表查询
	 *
	 */
	@Operation(summary="分页列表查询",description="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(ProbeResult probeResult,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   @RequestParam(name = "relationId") String relationId,
								   @RequestParam(name = "relationModule") String relationModule,
								   HttpServletRequest req) {
		// The generated conditions come from the entity's bound fields and every request
		// parameter; the two eq calls below are ANDed onto them.
		QueryWrapper<ProbeResult> queryWrapper = QueryGenerator.initQueryWrapper(probeResult, req.getParameterMap());
		// relationId and relationModule are required request parameters, so a request missing
		// either is rejected before the query runs.
		queryWrapper.eq("relation_id", relationId);
		queryWrapper.eq("relation_module", relationModule);
		// pageNo is 1-based: the defaults give rows 1–10, and pageNo=2 with pageSize=10 gives rows
		// 11–20.
		Page<ProbeResult> page = new Page<ProbeResult>(pageNo, pageSize);
		// The returned page holds the matching rows together with the total count for the whole
		// filter.
		IPage<ProbeResult> pageList = probeResultService.page(page, queryWrapper);

		return Result.ok(pageList);
	}

	/**
	 * 列表查询
	 *
	 */
	@Operation(summary="列表查询",description="列表查询")
	@GetMapping(value = "/getList")
	public Result<?> getList(@RequestParam(name = "relationId") String relationId,
				 @RequestParam(name = "relationModule") String relationModule) {
		// Unlike queryPageList, no other request parameters are applied and there is no paging, so
		// every matching row is returned.
		QueryWrapper<ProbeResult> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("relation_id", relationId);
		queryWrapper.eq("relation_module", relationModule);
		List<ProbeResult> resultList = probeResultService.list(queryWrapper);
		return Result.ok(resultList);
	}

	/**
	 * 	添加
	 *
	 */
	@AutoLog(value = "围标探测查询记录结果-添加")
	@Operation(summary="添加",description="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody ProbeResult probeResult) {
		// The same object that was posted is returned, so any fields the service filled on it
		// appear in the response.
		probeResultService.add(probeResult);
		return Result.ok(probeResult);
	}

	/**
	 * 	编辑
	 *
	 */
	@AutoLog(value = "围标探测查询记录结果-编辑")
	@Operation(summary="编辑",description="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody ProbeResult probeResult) {
		probeResultService.edit(probeResult);
		return commonSuccessResult(3);
	}

	/**
	 * 	通过id删除
	 *
	 */
	@AutoLog(value = "围标探测查询记录结果-通过id删除")
	@Operation(summary="通过id删除",description="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Deletion is exposed over GET, with the id taken from the query string.
		probeResultService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 	批量删除
	 *
	 */
	@AutoLog(value = "围标探测查询记录结果-批量删除")
	@Operation(summary="批量删除",description="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// ids is comma-separated: "a,b" gives [a, b], a trailing comma adds nothing, but a leading
		// one yields an empty first id. The resulting list is fixed-size.
		List<String> idList = Arrays.asList(ids.split(","));
		probeResultService.deleteBatch(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 	通过id查询
	 *
	 */
	@Operation(summary="通过id查询",description="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The id is matched together with the current tenant's els_account, so a record from
		// another tenant gives a result with null data.
		ProbeResult probeResult = probeResultService.getOne(new QueryWrapper<ProbeResult>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(probeResult);
	}


}
