/*
 * Provides REST endpoints under /supplier/problemSuggestion to list, add, edit, delete, fetch and
 * export ProblemSuggestion records. Every CRUD path sits under /noToken/, while exportXls does
 * not. Each write goes through a purpose-named method on ProblemSuggestionService. Export is left
 * to the inherited BaseController.exportXls together with ProblemSuggestionExcelHandler.
 */
package com.selbelor.modules.supplier.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.supplier.entity.ProblemSuggestion;
import com.selbelor.modules.supplier.excel.ProblemSuggestionExcelHandler;
import com.selbelor.modules.supplier.service.ProblemSuggestionService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

@Api(tags = "问题建议功能")
@RestController
@RequestMapping("/supplier/problemSuggestion")
public class ProblemSuggestionController extends BaseController<ProblemSuggestion, ProblemSuggestionService> {

    /**
     * Service behind every endpoint here.
     */
    @Autowired
    private ProblemSuggestionService problemSuggestionService;

    /**
     * 分页列表查询
     *
     * @param problemSuggestion
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/noToken/list")
    public Result<?> queryPageList(ProblemSuggestion problemSuggestion,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The filter is built from the bound entity fields together with the request parameters;
        // no extra status condition is added, so every matching row can appear.
        QueryWrapper<ProblemSuggestion> queryWrapper = QueryGenerator.initQueryWrapper(problemSuggestion, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10 when the request leaves them out.
        Page<ProblemSuggestion> page = new Page<ProblemSuggestion>(pageNo, pageSize);
        // The generated filter is applied to the requested page through the service's page method.
        IPage<ProblemSuggestion> pageList = problemSuggestionService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param problemSuggestion
     * @return
     */
    @AutoLog("问题建议功能-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/noToken/add")
    public Result<?> add(@RequestBody ProblemSuggestion problemSuggestion) {
        // Saving goes through saveProblemSuggestion; the controller only passes the body through.
        problemSuggestionService.saveProblemSuggestion(problemSuggestion);
        // The response echoes the same object handed to the service, including anything the
        // service set on it.
        return Result.ok(problemSuggestion);
    }

    /**
     * 编辑
     *
     * @param problemSuggestion
     * @return
     */
    @AutoLog("问题建议功能-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/noToken/edit")
    public Result<?> edit(@RequestBody ProblemSuggestion problemSuggestion) {
        // The update runs through updateProblemSuggestion, not a plain update.
        problemSuggestionService.updateProblemSuggestion(problemSuggestion);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("问题建议功能-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/noToken/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Single deletes go through delProblemSuggestion.
        problemSuggestionService.delProblemSuggestion(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("问题建议功能-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/noToken/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids string is split on commas, so "a,b" becomes [a, b]; an empty piece such as the
        // middle one in "a,,b" is passed on as an empty string.
        List<String> idList = Arrays.asList(ids.split(","));
        // All ids go to the service in one delBatchProblemSuggestion call.
        problemSuggestionService.delBatchProblemSuggestion(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/noToken/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Reads by primary key; an id with no row gives Result.ok with a null body.
        ProblemSuggestion problemSuggestion = problemSuggestionService.getById(id);
        return Result.ok(problemSuggestion);
    }

    /**
     * 导出
     *
     * @return
     */
    @ApiOperation(value = "导出", notes="导出")
    @GetMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String,Object> object) {
        // Passes the request and all query parameters as a map to the base export, with
        // ProblemSuggestionExcelHandler as the handler class.
        return super.exportXls(request, object, ProblemSuggestionExcelHandler.class);
    }

}
