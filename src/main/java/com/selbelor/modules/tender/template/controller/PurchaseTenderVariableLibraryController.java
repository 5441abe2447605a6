/*
 * Serves REST endpoints for a per-tenant library of tender template variables. The read endpoints
 * scope their queries by els_account to the tenant held in TenantContext, and the writes delegate
 * to the service. The grouped list falls back to account 100000 when the tenant has no rows. It
 * then arranges the rows under entries of the variableLibraryGroupType dictionary. Edit re-reads
 * the saved row through queryById, and publish first saves the record (add or edit, chosen by
 * whether an id is present) and then publishes it.
 */
package com.selbelor.modules.tender.template.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.tender.template.entity.PurchaseTenderVariableLibrary;
import com.selbelor.modules.tender.template.service.PurchaseTenderVariableLibraryService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 招标模板变量库
 *
 */
@Tag(name="招标模板变量库")
@RestController
@RequestMapping("/tender/template/purchaseTenderVariableLibrary")
public class PurchaseTenderVariableLibraryController extends BaseController<PurchaseTenderVariableLibrary, PurchaseTenderVariableLibraryService> {
	@Autowired
	private PurchaseTenderVariableLibraryService purchaseTenderVariableLibraryService;
	
	/**
	 * 分页列表查询
	 *
	 * @param purchaseTenderVariableLibrary
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 */
	@Operation(summary = "分页列表查询",description = "分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(PurchaseTenderVariableLibrary purchaseTenderVariableLibrary,
			@RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
			HttpServletRequest req) {
		// Conditions come from the bound entity fields and the raw request parameters. The tenant
		// condition below is added on top of them.
		QueryWrapper<PurchaseTenderVariableLibrary> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderVariableLibrary, req.getParameterMap());
		// pageNo is 1-based, matching its default of 1.
		Page<PurchaseTenderVariableLibrary> page = new Page<PurchaseTenderVariableLibrary>(pageNo, pageSize);
		// Restricts the page to rows whose els_account is the current tenant, in addition to any
		// request filters.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		IPage<PurchaseTenderVariableLibrary> pageList = purchaseTenderVariableLibraryService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 列表查询
	 *
	 * @param purchaseTenderVariableLibrary
	 * @param req
	 */
	@Operation(summary = "列表查询",description = "列表查询")
	@GetMapping(value = "/queryList")
	public Result<?> queryList(PurchaseTenderVariableLibrary purchaseTenderVariableLibrary, HttpServletRequest req) {
		QueryWrapper<PurchaseTenderVariableLibrary> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderVariableLibrary, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		List<PurchaseTenderVariableLibrary> list = purchaseTenderVariableLibraryService.list(queryWrapper);
		// 若当前租户没有数据, 则取账号100000的数据
		if (CollectionUtil.isEmpty(list)){
			// A fresh wrapper is needed because the old one already holds els_account = tenant.
			// Adding a second eq would AND both accounts and match nothing.
			queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderVariableLibrary, req.getParameterMap());
			queryWrapper.eq("els_account", "100000");
			list = purchaseTenderVariableLibraryService.list(queryWrapper);
		}
		List<Map<String, Object>> result = new ArrayList<>();
		// Still empty after the fallback means an empty list is returned, and the dictionary
		// lookup is skipped.
		if (CollectionUtil.isEmpty(list)){
			return Result.ok(result);
		}
		// Every row needs a non-null group type, since groupingBy rejects null keys.
		Map<String, List<PurchaseTenderVariableLibrary>> groupTypeMap = list.stream().collect(Collectors.groupingBy(PurchaseTenderVariableLibrary::getGroupType));

		// The dictionary is read for the current tenant even when the rows came from account
		// 100000.
		List<DictDTO> dictDTOList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
				.queryDictItemsByCode("variableLibraryGroupType", TenantContext.getTenant());
		// Output order follows the dictionary, rows whose group type has no dictionary entry are
		// left out, and entries without rows are skipped. Example: rows typed A, A, B with
		// dictionary [B, C, A] give [B with 1 child, A with 2 children].
		for (DictDTO dictDTO : dictDTOList) {
			String value = dictDTO.getValue();
			if (groupTypeMap.keySet().contains(value)) {
				Map<String, Object> resultMap = new HashMap<>();
				resultMap.put("key", value);
				resultMap.put("title", dictDTO.getText());
				resultMap.put("children", groupTypeMap.get(value));
				result.add(resultMap);
			}
		}
		return Result.ok(result);
	}
	
	/**
	 *   添加
	 *
	 * @param purchaseTenderVariableLibrary
	 */
	@AutoLog(value = "招标模板变量库-添加")
	@Operation(summary = "添加",description = "添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody PurchaseTenderVariableLibrary purchaseTenderVariableLibrary) {
		// Returns the same object that was passed to add, so any fields add filled on it appear in
		// the response.
		purchaseTenderVariableLibraryService.add(purchaseTenderVariableLibrary);
		return Result.ok(purchaseTenderVariableLibrary);
	}
	
	/**
	 *  编辑
	 *
	 * @param purchaseTenderVariableLibrary
	 */
	@AutoLog(value = "招标模板变量库-编辑")
	@Operation(summary = "编辑",description = "编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody PurchaseTenderVariableLibrary purchaseTenderVariableLibrary) {
		purchaseTenderVariableLibraryService.edit(purchaseTenderVariableLibrary);
		// The id comes from the request body, not from the service.
		String id = purchaseTenderVariableLibrary.getId();
		// Because queryById filters by tenant, the returned data is null when the edited row does
		// not belong to the current tenant.
		return queryById(id);
	}

	/**
	 *  发布
	 *
	 * @param purchaseTenderVariableLibrary
	 */
	@AutoLog(value = "招标模板变量库-发布")
	@Operation(summary = "发布",description = "发布")
	@PostMapping(value = "/publish")
	public Result<?> publish(@RequestBody PurchaseTenderVariableLibrary purchaseTenderVariableLibrary) {
		// 没有id就先新增
		if (StrUtil.isBlank(purchaseTenderVariableLibrary.getId())) {
			// A null, empty or whitespace-only id is treated as a new record.
			purchaseTenderVariableLibraryService.add(purchaseTenderVariableLibrary);
		} else {
			// 更新
			purchaseTenderVariableLibraryService.edit(purchaseTenderVariableLibrary);
		}
		// 发布
		purchaseTenderVariableLibraryService.publish(purchaseTenderVariableLibrary);
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 */
	@AutoLog(value = "招标模板变量库-通过id删除")
	@Operation(summary = "通过id删除",description = "通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		purchaseTenderVariableLibraryService.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 */
	@AutoLog(value = "招标模板变量库-批量删除")
	@Operation(summary = "批量删除",description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Splitting "1,2,3" gives [1, 2, 3]. A doubled comma yields an empty id in the middle,
		// while trailing empty parts are dropped by split. The list from Arrays.asList is
		// fixed-size.
		List<String> idList =  Arrays.asList(ids.split(","));
		purchaseTenderVariableLibraryService.deleteBatch(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 *   通过id查询
	 *
	 * @param id
	 */
	@Operation(summary = "通过id查询",description = "通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Matches on both id and tenant, so an id from another tenant or an unknown id yields a
		// result whose data is null.
		PurchaseTenderVariableLibrary purchaseTenderVariableLibrary = purchaseTenderVariableLibraryService.getOne(new QueryWrapper<PurchaseTenderVariableLibrary>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(purchaseTenderVariableLibrary);
	}

}
