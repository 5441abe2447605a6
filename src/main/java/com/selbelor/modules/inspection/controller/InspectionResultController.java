/*
 * Exposes HTTP endpoints under /inspection/inspectionResult for paging, reading, adding, editing
 * and deleting InspectionResult records. Each handler takes request data, hands it to
 * InspectionResultService and wraps the outcome in a Result. The list endpoint builds its filter
 * from the bound entity and the raw request parameters. Writes go through the service's own save,
 * update and delete methods rather than the generic ones. Add, edit and both deletes carry AutoLog
 * under their own labels; the two read endpoints do not.
 */
package com.selbelor.modules.inspection.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.inspection.entity.InspectionResult;
import com.selbelor.modules.inspection.service.InspectionResultService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 仓储质检视图数据存储
 */
@Api(tags="仓储质检视图数据存储")
@RestController
@RequestMapping("/inspection/inspectionResult")
public class InspectionResultController extends BaseController<InspectionResult, InspectionResultService> {

	 @Autowired
	 private InspectionResultService inspectionResultService;

	/**
	  * 分页列表查询
	 * @param inspectionResult
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(InspectionResult inspectionResult,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {

		// Passes both the fields bound onto inspectionResult and the full parameter map to
		// QueryGenerator, which derives the query conditions from them.
		QueryWrapper<InspectionResult> queryWrapper = QueryGenerator.initQueryWrapper(inspectionResult, req.getParameterMap());
		// A request with no paging parameters gets page 1 with 10 rows, from the defaults above.
		Page<InspectionResult> page = new Page<>(pageNo, pageSize);
		// The service fills an IPage with the rows of the requested page, and it is returned to
		// the caller unchanged.
		IPage<InspectionResult> pageList = inspectionResultService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	  * 添加
	 * @param inspectionResult
	 * @return
	 */
	@AutoLog(value = "仓储质检视图数据存储-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody InspectionResult inspectionResult) {
		inspectionResultService.saveInspectionResult(inspectionResult);
		// Returns the same object that was passed to saveInspectionResult, so any fields the
		// service set on it during the save appear in the response.
		return Result.ok(inspectionResult);
	}

	/**
	  * 编辑
	 * @param inspectionResult
	 * @return
	 */
	@AutoLog(value = "仓储质检视图数据存储-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody InspectionResult inspectionResult) {
		inspectionResultService.updateInspectionResult(inspectionResult);
		// Edit returns only the base controller's common success result for the argument 3, not
		// the updated record; both delete endpoints pass 4 instead.
		return super.commonSuccessResult(3);
	}

	/**
	  * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "仓储质检视图数据存储-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		inspectionResultService.delInspectionResult(id);
     	// Only the id goes to the service; nothing here checks whether a matching record existed.
     	return super.commonSuccessResult(4);
	}

	/**
	  * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "仓储质检视图数据存储-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
        // Splits on commas with no trimming. "a,b" gives two ids, "a, b" keeps the space in " b",
        // trailing commas are dropped, and an empty ids string yields a single empty id.
        // Arrays.asList returns a fixed-size list, so adding to it or removing from it throws.
        List<String> idList= Arrays.asList(ids.split(","));
		inspectionResultService.delBatchInspectionResult(idList);
     	return super.commonSuccessResult(4);
	}

	/**
	  * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Looks the record up by primary key and wraps whatever comes back in Result.ok, with no
		// separate not-found branch here.
		InspectionResult inspectionResult = inspectionResultService.getById(id);
		return Result.ok(inspectionResult);
	}

}
