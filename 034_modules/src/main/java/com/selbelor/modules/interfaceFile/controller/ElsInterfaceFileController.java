/*
 * Exposes list, create, edit, copy, delete and enable-state endpoints for interface documentation
 * records stored as ElsInterfaceFile. On write, initData copies the incoming VO onto a fresh
 * entity and serializes its input, output and error-code data to JSON strings. On read, queryById
 * reverses this, parsing the stored strings back into arrays and parameter lists. The enable flag
 * ("1" or "0") marks published records. The two noToken endpoints, which carry no permission
 * annotation, set or check enable "1" and then call the permission-annotated handlers directly on
 * this instance.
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
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.interfaceFile.entity.ElsInterfaceFile;
import com.selbelor.modules.interfaceFile.service.ElsInterfaceFileService;
import com.selbelor.modules.interfaceFile.vo.ElsInterfaceFileVO;
import com.selbelor.modules.interfaceFile.vo.ElsInterfaceParameterVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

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
 */
@Api(tags="接口文档")
@RestController
@RequestMapping("/interfaceFile/elsInterfaceFile")
public class ElsInterfaceFileController extends BaseController<ElsInterfaceFile, ElsInterfaceFileService> {
	/**
	 * Declared as a separate field although the class also extends BaseController with the same
	 * service type. Every handler here goes through this field.
	 */
	@Autowired
	private ElsInterfaceFileService elsInterfaceFileService;

	/**
	 * 分页列表查询
	 *
	 * @param elsInterfaceFile
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
    @RequiresPermissions("interfaceFile#elsInterfaceFile:list")
	public Result<?> queryPageList(ElsInterfaceFile elsInterfaceFile,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from the bound entity's properties together with the raw request
		// parameters.
		QueryWrapper<ElsInterfaceFile> queryWrapper = QueryGenerator.initQueryWrapper(elsInterfaceFile, req.getParameterMap());
		// With the defaults, an unparameterised call asks for page 1 of 10 rows.
		Page<ElsInterfaceFile> page = new Page<ElsInterfaceFile>(pageNo, pageSize);
		IPage<ElsInterfaceFile> pageList = elsInterfaceFileService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	 /**
	  * 免token分页列表查询
	  *
	  * @param elsInterfaceFile
	  * @param pageNo
	  * @param pageSize
	  * @param req
	  * @return
	  */
	 @ApiOperation(value="分页列表查询", notes="分页列表查询")
	 @GetMapping(value = "/noToken/list")
	 public Result<?> fileList(ElsInterfaceFile elsInterfaceFile,
										   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
										   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
										   HttpServletRequest req) {
		 // Overwrites any enable value bound from the request with "1" before the shared query is
		 // built.
		 elsInterfaceFile.setEnable("1");
		 return queryPageList(elsInterfaceFile,pageNo,pageSize,req);
	 }

	/**
	 *   添加
	 *
	 * @param elsInterfaceFileVO
	 * @return
	 */
	@AutoLog("接口文档-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
    @RequiresPermissions("interfaceFile#elsInterfaceFile:add")
	public Result<?> add(@RequestBody ElsInterfaceFileVO elsInterfaceFileVO) {
		ElsInterfaceFile elsInterfaceFile = new ElsInterfaceFile();
		// Must run before the service call, because the stored JSON strings are produced only
		// here.
		this.initData(elsInterfaceFileVO,elsInterfaceFile);
		// The auth list is not serialized by initData; it goes to the service as a separate
		// argument.
		elsInterfaceFileService.add(elsInterfaceFile,elsInterfaceFileVO.getAuthList());
		return Result.ok(elsInterfaceFile);
	}

	/**
	 *  编辑
	 *
	 * @param elsInterfaceFileVO
	 * @return
	 */
	@AutoLog("接口文档-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
    @RequiresPermissions("interfaceFile#elsInterfaceFile:edit")
	public Result<?> edit(@RequestBody ElsInterfaceFileVO elsInterfaceFileVO) {
		ElsInterfaceFile elsInterfaceFile = new ElsInterfaceFile();
		this.initData(elsInterfaceFileVO,elsInterfaceFile);
		elsInterfaceFileService.edit(elsInterfaceFile,elsInterfaceFileVO.getAuthList());
		// Code 3 is the same success result that enable and recall return.
		return commonSuccessResult(3);
	}

	/**
	 *  复制
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="复制", notes="复制")
	@GetMapping(value = "/copy")
    @RequiresPermissions("interfaceFile#elsInterfaceFile:copy")
	public Result<?> copy(@RequestParam(name="id") String id) {
		ElsInterfaceFile elsInterfaceFile = elsInterfaceFileService.getById(id);
		// Clearing the id makes save insert a new row instead of updating the source record. The
		// creator fields are cleared as well, so the original creator is not carried over.
		elsInterfaceFile.setId(null);
		elsInterfaceFile.setCreateTime(null);
		elsInterfaceFile.setCreateBy(null);
		elsInterfaceFile.setCreateById(null);
		// Copies always start disabled, whatever the source's state, so a copy is hidden from the
		// noToken endpoints until it is enabled.
		elsInterfaceFile.setEnable("0");
		elsInterfaceFileService.save(elsInterfaceFile);
		return Result.ok(elsInterfaceFile);
	}

	/**
	 * Spring's copyProperties first copies every property whose name and type match. The three
	 * lines after it then overwrite the JSON columns. Both the input and output arrays must be
	 * non-null, since toJSONString is called on them directly.
	 */
	public void initData(ElsInterfaceFileVO elsInterfaceFileVO,ElsInterfaceFile elsInterfaceFile){
		BeanUtils.copyProperties(elsInterfaceFileVO,elsInterfaceFile);
		elsInterfaceFile.setInputJson(elsInterfaceFileVO.getInputArray().toJSONString());
		elsInterfaceFile.setOutputJson(elsInterfaceFileVO.getOutputArray().toJSONString());
		// When the code list is null, errorCodeExplain keeps whatever copyProperties set, if
		// anything.
		if(elsInterfaceFileVO.getCodeList() != null){
			elsInterfaceFile.setErrorCodeExplain(JSON.toJSONString(elsInterfaceFileVO.getCodeList()));
		}

	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("接口文档-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions("interfaceFile#elsInterfaceFile:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		elsInterfaceFileService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 *  启用
	 */
	@AutoLog("接口文档-启用")
	@ApiOperation(value="启用", notes="启用")
	@GetMapping(value = "/enable")
    @RequiresPermissions("interfaceFile#elsInterfaceFile:enable")
	public Result<?> enable(@RequestParam(name="id") String id) {
		ElsInterfaceFile elsInterfaceFile = elsInterfaceFileService.getById(id);
		// An unknown id is a no-op, yet the same success result is returned.
		if(elsInterfaceFile != null){
			elsInterfaceFile.setEnable("1");
			elsInterfaceFileService.updateById(elsInterfaceFile);
		}
		return commonSuccessResult(3);
	}

	/**
	 *  撤回（取消启用）
	 */
	@AutoLog("接口文档-撤回")
	@ApiOperation(value="撤回", notes="撤回")
	@GetMapping(value = "/recall")
    @RequiresPermissions("interfaceFile#elsInterfaceFile:recall")
	public Result<?> recall(@RequestParam(name="id") String id) {
		ElsInterfaceFile elsInterfaceFile = elsInterfaceFileService.getById(id);
		if(elsInterfaceFile != null){
			// Mirror of enable: sets the flag to "0". An unknown id again still returns success.
			elsInterfaceFile.setEnable("0");
			elsInterfaceFileService.updateById(elsInterfaceFile);
		}
		return commonSuccessResult(3);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("接口文档-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
    @RequiresPermissions("interfaceFile#elsInterfaceFile:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// The input is split on commas with no trimming. For example, "a,b" gives [a, b], while
		// "a, b" gives [a, " b"] and an empty string gives [""]. The resulting list is fixed-size.
		List<String> idList = Arrays.asList(ids.split(","));
		elsInterfaceFileService.deleteBatch(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
    @RequiresPermissions("interfaceFile#elsInterfaceFile:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		ElsInterfaceFile elsInterfaceFile = elsInterfaceFileService.getById(id);
		ElsInterfaceFileVO elsInterfaceFileVO = new ElsInterfaceFileVO();
		// Copies the plain properties. The blocks below then replace the JSON-string columns with
		// parsed structures, reversing initData.
		BeanUtils.copyProperties(elsInterfaceFile,elsInterfaceFileVO);
		if(elsInterfaceFile.getAuthJson() != null){
			// authJson is parsed through toString and converted to ElsInterfaceParameterVO items,
			// matching the authList that add and edit pass to the service.
			JSONArray array = JSONArray.parseArray(elsInterfaceFile.getAuthJson().toString());
			elsInterfaceFileVO.setAuthList(SysUtil.copyProperties(array,ElsInterfaceParameterVO.class));
		}
		if(elsInterfaceFile.getInputJson() != null){
			// The input and output structures stay as raw JSONArray values, not typed lists,
			// mirroring how initData serializes them.
			JSONArray array = JSONArray.parseArray(elsInterfaceFile.getInputJson());
			elsInterfaceFileVO.setInputArray(array);
		}
		if(elsInterfaceFile.getOutputJson() != null){
			JSONArray array = JSONArray.parseArray(elsInterfaceFile.getOutputJson());
			elsInterfaceFileVO.setOutputArray(array);
		}
		if(elsInterfaceFile.getErrorCodeExplain() != null){
			// Error codes are rebuilt into ElsInterfaceParameterVO items, the reverse of the
			// JSON.toJSONString call in initData.
			JSONArray array = JSONArray.parseArray(elsInterfaceFile.getErrorCodeExplain().toString());
			elsInterfaceFileVO.setCodeList(SysUtil.copyProperties(array,ElsInterfaceParameterVO.class));
		}
		return Result.ok(elsInterfaceFileVO);
	}

	/**
	 * 免token通过id查询
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/noToken/detail")
	public Result<?> detail(@RequestParam(name="id") String id) {
		ElsInterfaceFile elsInterfaceFile = elsInterfaceFileService.getById(id);
		// A missing record and a disabled record both produce an ok result with null data, so a
		// caller cannot tell them apart.
		if (elsInterfaceFile == null || !"1".equals(elsInterfaceFile.getEnable())) {
			return Result.ok(null);
		}
		// queryById loads the record again and returns the full VO, including the auth list.
		return queryById(id);
	}

	 @AutoLog("接口文档-出入参结构处理")
	 @ApiOperation(value="出入参结构处理", notes="出入参结构处理")
	 @PostMapping(value = "/handleJsonStruct")
	 public Result<?> handleJsonStruct(@RequestBody JSONObject object) {
		 // Delegates the whole JSON body to the service and returns its result.
		 return Result.ok(elsInterfaceFileService.handleJsonStruct(object));
	 }

}
