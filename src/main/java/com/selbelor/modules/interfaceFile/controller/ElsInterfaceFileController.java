/*
 * REST endpoints for interface document records: paged listing, add, edit, copy, delete,
 * enable/recall and detail. Records carry an enable flag, "1" for enabled and "0" for not; the two
 * /noToken endpoints limit themselves to enabled records and then reuse listing or lookup logic
 * from this same object. The VO sends input, output, auth and error-code data as structured lists,
 * while the entity keeps them as JSON text. initData turns a VO into an entity for writes, and
 * queryById parses the text back into lists for reads.
 */
package com.selbelor.modules.interfaceFile.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.interfaceFile.entity.ElsInterfaceFile;
import com.selbelor.modules.interfaceFile.service.ElsInterfaceFileService;
import com.selbelor.modules.interfaceFile.vo.ElsInterfaceFileVO;
import com.selbelor.modules.interfaceFile.vo.ElsInterfaceParameterVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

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
 * @Description: 接口文档
 *
 */
@Tag(name = "接口文档")
@RestController
@RequestMapping("/interfaceFile/elsInterfaceFile")
public class ElsInterfaceFileController extends BaseController<ElsInterfaceFile, ElsInterfaceFileService> {
	/**
	 * Used for every data operation here.
	 */
	@Autowired
	private ElsInterfaceFileService elsInterfaceFileService;
	
	/**
	 * 分页列表查询
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("interfaceFile#elsInterfaceFile:list")
	public Result<?> queryPageList(ElsInterfaceFile elsInterfaceFile,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from the bound fields of elsInterfaceFile together with the raw request
		// parameter map.
		QueryWrapper<ElsInterfaceFile> queryWrapper = QueryGenerator.initQueryWrapper(elsInterfaceFile, req.getParameterMap());
		// Pages are 1-based: pageNo 3 with pageSize 10 asks for rows 21 to 30.
		Page<ElsInterfaceFile> page = new Page<ElsInterfaceFile>(pageNo, pageSize);
		IPage<ElsInterfaceFile> pageList = elsInterfaceFileService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 分页列表查询
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/noToken/list")
	public Result<?> fileList(ElsInterfaceFile elsInterfaceFile,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Overwrites any enable value the caller bound, so the query built from this entity asks
		// for enabled records.
		elsInterfaceFile.setEnable("1");
		// Called directly on this instance rather than through a new request.
		return queryPageList(elsInterfaceFile,pageNo,pageSize,req);
	}
	
	/**
	 * 添加
	 */
	@AutoLog(value = "接口文档-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("interfaceFile#elsInterfaceFile:add")
	public Result<?> add(@RequestBody ElsInterfaceFileVO elsInterfaceFileVO) {
		ElsInterfaceFile elsInterfaceFile = new ElsInterfaceFile();
		// Field copying and JSON conversion happen in initData; the auth list is not converted
		// there and goes to the service separately.
		initData(elsInterfaceFileVO, elsInterfaceFile);
		elsInterfaceFileService.add(elsInterfaceFile,elsInterfaceFileVO.getAuthList());
		return Result.ok(elsInterfaceFile);
	}
	
	/**
	 * 编辑
	 */
	@AutoLog(value = "接口文档-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("interfaceFile#elsInterfaceFile:edit")
	public Result<?> edit(@RequestBody ElsInterfaceFileVO elsInterfaceFileVO) {
		ElsInterfaceFile elsInterfaceFile = new ElsInterfaceFile();
		initData(elsInterfaceFileVO, elsInterfaceFile);
		 // The entity is built fresh from the VO, so fields missing from the request body stay
		 // null in what is handed to edit.
		 elsInterfaceFileService.edit(elsInterfaceFile,elsInterfaceFileVO.getAuthList());
		return commonSuccessResult(3);
	}
	
	/**
	 * 复制
	 */
	@Operation(summary = "复制", description = "复制")
	@GetMapping(value = "/copy")
	@RequiresPermissions("interfaceFile#elsInterfaceFile:copy")
	public Result<?> copy(@RequestParam(name = "id") String id) {
		// The loaded record is reused as the copy.
		ElsInterfaceFile elsInterfaceFile = elsInterfaceFileService.getById(id);
		// Clearing the id and the creation audit fields lets save store the copy as its own row
		// rather than overwrite the source.
		elsInterfaceFile.setId(null);
		elsInterfaceFile.setCreateTime(null);
		elsInterfaceFile.setCreateBy(null);
		elsInterfaceFile.setCreateById(null);
		// A copy always starts disabled, whatever the source's state.
		elsInterfaceFile.setEnable("0");
		elsInterfaceFileService.save(elsInterfaceFile);
		return Result.ok(elsInterfaceFile);
	}
	
	public void initData(ElsInterfaceFileVO elsInterfaceFileVO, ElsInterfaceFile elsInterfaceFile) {
		// Copies properties of matching name and type first, so the explicit JSON conversions
		// below override anything copied for those fields.
		BeanUtils.copyProperties(elsInterfaceFileVO, elsInterfaceFile);
		// Input and output arrays are stored as JSON text in the entity.
		elsInterfaceFile.setInputJson(elsInterfaceFileVO.getInputArray().toJSONString());
		elsInterfaceFile.setOutputJson(elsInterfaceFileVO.getOutputArray().toJSONString());
		// With no code list, errorCodeExplain keeps whatever the property copy gave it.
		if (elsInterfaceFileVO.getCodeList() != null) {
			elsInterfaceFile.setErrorCodeExplain(JSON.toJSONString(elsInterfaceFileVO.getCodeList()));
		}
	}
	
	/**
	 * 通过id删除
	 */
	@AutoLog(value = "接口文档-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("interfaceFile#elsInterfaceFile:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// Removal itself is left to the service.
		elsInterfaceFileService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 启用
	 */
	@AutoLog(value = "接口文档-启用")
	@Operation(summary = "启用", description = "启用")
	@GetMapping(value = "/enable")
	@RequiresPermissions("interfaceFile#elsInterfaceFile:enable")
	public Result<?> enable(@RequestParam(name = "id") String id) {
		ElsInterfaceFile elsInterfaceFile = elsInterfaceFileService.getById(id);
		// An unknown id changes nothing and still returns the success result; recall behaves the
		// same way.
		if (elsInterfaceFile != null) {
			elsInterfaceFile.setEnable("1");
			elsInterfaceFileService.updateById(elsInterfaceFile);
		}
		return commonSuccessResult(3);
	}

	/**
	 * 撤回
	 */
	@AutoLog(value = "接口文档-撤回")
	@Operation(summary = "撤回", description = "撤回")
	@GetMapping(value = "/recall")
	@RequiresPermissions("interfaceFile#elsInterfaceFile:recall")
	public Result<?> recall(@RequestParam(name = "id") String id) {
		ElsInterfaceFile elsInterfaceFile = elsInterfaceFileService.getById(id);
		if (elsInterfaceFile != null) {
			elsInterfaceFile.setEnable("0");
			elsInterfaceFileService.updateById(elsInterfaceFile);
		}
		return commonSuccessResult(3);
	}


	/**
	 * 批量删除
	 */
	@AutoLog(value = "接口文档-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("interfaceFile#elsInterfaceFile:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Splitting "a,b,c" gives [a, b, c]; an empty string gives one empty id. The list is
		// fixed-size.
		List<String> idList = Arrays.asList(ids.split(","));
		elsInterfaceFileService.deleteBatch(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("interfaceFile#elsInterfaceFile:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		ElsInterfaceFile elsInterfaceFile = elsInterfaceFileService.getById(id);
		ElsInterfaceFileVO elsInterfaceFileVO = new ElsInterfaceFileVO();
		// Plain properties are copied first; each stored JSON column is then parsed back into its
		// list form.
		BeanUtils.copyProperties(elsInterfaceFile, elsInterfaceFileVO);
		// authJson and errorCodeExplain are turned into text with toString before parsing, and
		// their arrays become ElsInterfaceParameterVO lists; input and output stay raw JSON
		// arrays.
		if (elsInterfaceFile.getAuthJson() != null) {
			JSONArray array = JSONArray.parseArray(elsInterfaceFile.getAuthJson().toString());
			elsInterfaceFileVO.setAuthList(SysUtil.copyProperties(array, ElsInterfaceParameterVO.class));
		}
		if (elsInterfaceFile.getInputJson() != null) {
			JSONArray array = JSONArray.parseArray(elsInterfaceFile.getInputJson());
			elsInterfaceFileVO.setInputArray(array);
		}
		if (elsInterfaceFile.getOutputJson() != null) {
			JSONArray array = JSONArray.parseArray(elsInterfaceFile.getOutputJson());
			elsInterfaceFileVO.setOutputArray(array);
		}
		if (elsInterfaceFile.getErrorCodeExplain() != null) {
			JSONArray array = JSONArray.parseArray(elsInterfaceFile.getErrorCodeExplain().toString());
			elsInterfaceFileVO.setCodeList(SysUtil.copyProperties(array, ElsInterfaceParameterVO.class));
		}
		return Result.ok(elsInterfaceFileVO);
	}
	
	/**
	 * 通过id查询
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/noToken/detail")
	public Result<?> detail(@RequestParam(name = "id") String id) {
		ElsInterfaceFile elsInterfaceFile = elsInterfaceFileService.getById(id);
		// Missing and disabled records get the same message, so callers can't tell which case
		// applies.
		if (elsInterfaceFile == null || !"1".equals(elsInterfaceFile.getEnable())) {
			throw new ELSBootException("数据不存在");
		}
		// queryById loads the record again by id to build the view.
		return queryById(id);
	}
	
	@AutoLog(value = "接口文档-出入参结构处理")
	@Operation(summary = "出入参结构处理", description = "出入参结构处理")
	@PostMapping(value = "/handleJsonStruct")
	public Result<?> handleJsonStruct(@RequestBody JSONObject object) {
		// The raw body goes to the service unchanged, and its return value is wrapped in an ok
		// result.
		return Result.ok(elsInterfaceFileService.handleJsonStruct(object));
	}
	
	
}
