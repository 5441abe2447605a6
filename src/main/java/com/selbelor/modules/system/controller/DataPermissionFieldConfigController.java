/*
 * Serves CRUD endpoints under /base/dataPermissionFieldConfig for a data-permission field
 * configuration header and its item rows, with each method gated by its own Shiro permission.
 * Writes arrive as a DataPermissionFieldConfigVO. The header properties are copied into an entity
 * and passed, together with the VO's item list, to saveMain or updateMain, so the service stores
 * header and rows in one call. Reads rebuild the VO by copying the header and attaching the rows
 * from selectByMainId. findPermissionField finds a header by its permission code and returns the
 * rows of a chosen field type in a single-page, paged-result shape.
 */
package com.selbelor.modules.system.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.system.entity.DataPermissionFieldConfig;
import com.selbelor.modules.system.entity.DataPermissionFieldConfigItem;
import com.selbelor.modules.system.service.DataPermissionFieldConfigItemService;
import com.selbelor.modules.system.service.DataPermissionFieldConfigService;
import com.selbelor.modules.system.vo.DataPermissionFieldConfigVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 数据权限字段配置
 */

@RestController
@RequestMapping("/base/dataPermissionFieldConfig")
@Tag(name = "数据权限字段配置")
public class DataPermissionFieldConfigController extends BaseController<DataPermissionFieldConfig, DataPermissionFieldConfigService> {
	/**
	 * Header service, used for paging, the main save, update and delete, and lookups by id.
	 */
	@Autowired
	private DataPermissionFieldConfigService dataPermissionFieldConfigService;
	/**
	 * Row service, used only to load the rows of a header through selectByMainId.
	 */
	@Autowired
	private DataPermissionFieldConfigItemService dataPermissionFieldConfigItemService;


	/**
	 * 分页列表查询
	 *
	 * @param dataPermissionFieldConfig
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("system#dataPermissionFieldConfig:list")
	public Result<?> queryPageList(DataPermissionFieldConfig dataPermissionFieldConfig,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The page is filtered only by the conditions QueryGenerator builds from the bound entity
		// and the request parameters.
		QueryWrapper<DataPermissionFieldConfig> queryWrapper = QueryGenerator.initQueryWrapper(dataPermissionFieldConfig, req.getParameterMap());
		Page<DataPermissionFieldConfig> page = new Page<DataPermissionFieldConfig>(pageNo, pageSize);
		IPage<DataPermissionFieldConfig> pageList = dataPermissionFieldConfigService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param dataPermissionFieldConfigPage
	 * @return
	 */
	@AutoLog(busModule = "数据权限字段配置", value = "添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("system#dataPermissionFieldConfig:add")
	public Result<?> add(@RequestBody DataPermissionFieldConfigVO dataPermissionFieldConfigPage) {
		DataPermissionFieldConfig dataPermissionFieldConfig = new DataPermissionFieldConfig();
		// BeanUtils copies the properties that match by name. The item list is not part of the
		// entity, so it is passed to the service separately.
		BeanUtils.copyProperties(dataPermissionFieldConfigPage, dataPermissionFieldConfig);
		// The header object given to saveMain is the one returned, so fields set on it during the
		// save show up in the response.
		dataPermissionFieldConfigService.saveMain(dataPermissionFieldConfig, dataPermissionFieldConfigPage.getDataPermissionFieldConfigItemList());
		return Result.ok(dataPermissionFieldConfig);
	}

	/**
	 * 编辑
	 *
	 * @param dataPermissionFieldConfigPage
	 * @return
	 */
	@AutoLog(busModule = "数据权限字段配置", value = "编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("system#dataPermissionFieldConfig:edit")
	public Result<?> edit(@RequestBody DataPermissionFieldConfigVO dataPermissionFieldConfigPage) {
		DataPermissionFieldConfig dataPermissionFieldConfig = new DataPermissionFieldConfig();
		BeanUtils.copyProperties(dataPermissionFieldConfigPage, dataPermissionFieldConfig);
		dataPermissionFieldConfigService.updateMain(dataPermissionFieldConfig, dataPermissionFieldConfigPage.getDataPermissionFieldConfigItemList());
		// The numeric argument selects which common success result the base controller returns;
		// edit passes 3 and delete passes 4.
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule = "数据权限字段配置", value = "通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("system#dataPermissionFieldConfig:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// deleteMain gets only the id and handles the header and its rows itself.
		dataPermissionFieldConfigService.deleteMain(id);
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
	@RequiresPermissions("system#dataPermissionFieldConfig:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		DataPermissionFieldConfig dataPermissionFieldConfig = dataPermissionFieldConfigService.getById(id);
		DataPermissionFieldConfigVO dataPermissionFieldConfigVO = new DataPermissionFieldConfigVO();
		BeanUtils.copyProperties(dataPermissionFieldConfig, dataPermissionFieldConfigVO);
		// Rows are fetched separately by the header id and attached to the VO, so the response
		// holds header and rows together.
		List<DataPermissionFieldConfigItem> dataPermissionFieldConfigItemList = dataPermissionFieldConfigItemService.selectByMainId(id);
		dataPermissionFieldConfigVO.setDataPermissionFieldConfigItemList(dataPermissionFieldConfigItemList);
		return Result.ok(dataPermissionFieldConfigVO);
	}


	/**
	 *   通过业务编码查询权限字段列表
	 *
	 * @param businessCode
	 * @return
	 */
	@Operation(summary = "通过业务编码查询权限字段列表", description = "通过业务编码查询权限字段列表")
	@GetMapping(value = "/findPermissionField")
	@RequiresPermissions("system#dataPermissionFieldConfig:view")
	public Result<?> findPermissionField(@RequestParam(name = "businessCode") String businessCode,
										 @RequestParam(name = "fieldType") String fieldType) {
		JSONObject result = new JSONObject();
		List<DataPermissionFieldConfigItem> itemList = new ArrayList<>();
		// Uses the base controller's service field. MyBatis-Plus getOne with a wrapper throws when
		// more than one header has the code, so the permission code must be unique.
		DataPermissionFieldConfig dataPermissionFieldConfig = service.getOne(new LambdaQueryWrapper<DataPermissionFieldConfig>().
				eq(DataPermissionFieldConfig::getPermissionCode,businessCode));
		// With no header for the code, the response is an empty page: records [], current 1, pages
		// 1, size 0, total 0. Callers can read both branches the same way.
		if(dataPermissionFieldConfig == null){
			result.put("records",itemList);
			result.put("current", 1);
			result.put("pages", 1);
			result.put("size", 0);
			result.put("total", 0);
			return Result.ok(result);
		}
		itemList = dataPermissionFieldConfigItemService.selectByMainId(dataPermissionFieldConfig.getId());

		// Keeps rows whose fieldType equals the requested one, plus rows typed "2" whatever was
		// asked. For example, a request for "1" over rows typed "1", "0" and "2" keeps the "1" and
		// "2" rows. A row with a null fieldType is dropped, since both comparisons are false for
		// null.
		List<DataPermissionFieldConfigItem> resultList = itemList.stream().filter(
				item -> fieldType.equals(item.getFieldType()) || "2".equals(item.getFieldType())).collect(Collectors.toList());
		result.put("records",resultList);
		result.put("current", 1);
		result.put("pages", 1);
		// All matches go on one page, so size and total are both the filtered count; three matches
		// give size 3, total 3, pages 1.
		result.put("size", resultList.size());
		result.put("total", resultList.size());
		return Result.ok(result);
	}




}
