/*
 * REST endpoints for sensitive-field group records: paged query, add, edit, single and batch
 * delete, lookup by id, and Excel export and import. The CRUD handlers forward to
 * ElsSensitivityHeadService and wrap the outcome in Result. Export and import hand the request to
 * BaseController's generic helpers, together with the entity class. Only the handlers marked
 * @AutoLog are logged by that aspect, so export and import are not.
 */
package com.selbelor.modules.sensitivity.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.sensitivity.entity.ElsSensitivityHead;
import com.selbelor.modules.sensitivity.service.ElsSensitivityHeadService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * <p>
 * 敏感字段组 控制器
 * </p>
 *
 */
@Api(tags="敏感字段组")
@RestController
@RequestMapping("/sensitivity/elsSensitivityHead")
public class ElsSensitivityHeadController extends BaseController<ElsSensitivityHead, ElsSensitivityHeadService> {

	/**
	 * The handlers call this injected field directly rather than any service held by
	 * BaseController.
	 */
	@Autowired
	private ElsSensitivityHeadService elsSensitivityHeadService;

	/**
	 * <p>
	 * 分页列表查询
	 * </p>
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(ElsSensitivityHead elsSensitivityHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
		// Filter conditions come from both the entity bound from query parameters and the raw
		// request parameter map.
		QueryWrapper<ElsSensitivityHead> queryWrapper = QueryGenerator.initQueryWrapper(elsSensitivityHead, req.getParameterMap());
		// Page numbers start at 1; with the defaults pageNo=1 and pageSize=10 the first ten
		// matching rows are returned, and pageNo=3 returns rows 21 to 30.
		Page<ElsSensitivityHead> page = new Page<>(pageNo, pageSize);
		IPage<ElsSensitivityHead> pageList = elsSensitivityHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * <p>
	 * 添加
	 * </p>
	 */
	@AutoLog("敏感字段组-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody ElsSensitivityHead elsSensitivityHead) {
		// The reply echoes the request object as it stands after the save call, not a fresh read
		// from the database.
		elsSensitivityHeadService.saveElsSensitivityHead(elsSensitivityHead);
		return Result.ok(elsSensitivityHead);
	}
	
	/**
	 * <p>
	 * 编辑
	 * </p>
	 */
	@AutoLog("敏感字段组-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody ElsSensitivityHead elsSensitivityHead) {
		elsSensitivityHeadService.updateElsSensitivityHead(elsSensitivityHead);
		// Edit replies with BaseController's shared success result using code 3, while both delete
		// handlers use 4.
		return commonSuccessResult(3);
	}
	
	/**
	 * <p>
	 * 通过id删除
	 * </p>
	 */
	@AutoLog("敏感字段组-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		elsSensitivityHeadService.delElsSensitivityHead(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * <p>
	 * 批量删除
	 * </p>
	 */
	@AutoLog("敏感字段组-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// The ids are split on commas, so "a,b,c" gives three ids and "a,,b" includes an empty
		// one, while trailing commas as in "a,b," are dropped by String.split.
		List<String> idList = Arrays.asList(ids.split(","));
		elsSensitivityHeadService.delBatchElsSensitivityHead(idList);
		return commonSuccessResult(4);
	}

	/**
	 * <p>
	 * 通过id查询
	 * </p>
	 */
	@AutoLog("敏感字段组-通过id查询")
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// getById returns null for an unknown id, so the reply is still a success result, with no
		// data.
		ElsSensitivityHead elsSensitivityHead = elsSensitivityHeadService.getById(id);
		return Result.ok(elsSensitivityHead);
	}

    /**
    * <p>
    * 导出excel
    * </p>
    *
    * @param request
    */
    @GetMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, ElsSensitivityHead elsSensitivityHead) {
		// The entity bound from query parameters, the entity class and the group label go to
		// BaseController's export helper.
		return super.exportXls(request, elsSensitivityHead, ElsSensitivityHead.class, "敏感字段组");
    }

    /**
    * <p>
    * 通过excel导入数据
    * </p>
    *
    * @param request
    * @param response
    */
    @PostMapping(value = "/importExcel")
	public Result<?> importExcel(HttpServletRequest request, HttpServletResponse response) {
		// The upload is read by BaseController's import helper, which is told to build
		// ElsSensitivityHead objects.
		return super.importExcel(request, response, ElsSensitivityHead.class);
	}
}
