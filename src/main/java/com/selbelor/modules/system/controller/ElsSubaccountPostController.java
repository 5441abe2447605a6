/*
 * Exposes list, add, edit, delete, batch delete and lookup endpoints for sub-account post records.
 * Listing and lookup by id use the service's plain page and getById calls. Add, edit and the two
 * deletes go through the service's dedicated save, update and delete methods. Write endpoints
 * carry AutoLog and reply with the base controller's commonSuccessResult, using code 3 for edit
 * and 4 for both deletes.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.system.entity.ElsSubaccountPost;
import com.selbelor.modules.system.service.ElsSubaccountPostService;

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
 * 用户岗位表 Controller
 */
@Api(tags = "用户岗位表")
@RestController
@RequestMapping("/system/elsSubaccountPost")
public class ElsSubaccountPostController extends BaseController<ElsSubaccountPost, ElsSubaccountPostService> {

    @Autowired
    private ElsSubaccountPostService elsSubaccountPostService;

    /**
     * 分页列表查询
     *
     * @param elsSubaccountPost
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(ElsSubaccountPost elsSubaccountPost, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        Result result;
        // The filter comes from the bound entity fields plus the raw request parameters. Because
        // pageNo and pageSize default to 1 and 10, a bare request returns the first ten matching
        // rows.
        QueryWrapper<ElsSubaccountPost> queryWrapper = QueryGenerator.initQueryWrapper(elsSubaccountPost, req.getParameterMap());
        Page<ElsSubaccountPost> page = new Page<>(pageNo, pageSize);
        IPage<ElsSubaccountPost> pageList = elsSubaccountPostService.page(page, queryWrapper);
        result = Result.ok(pageList);
        return result;
    }

    /**
     * 添加
     *
     * @param elsSubaccountPost
     * @return
     */
    @AutoLog("用户岗位表-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody ElsSubaccountPost elsSubaccountPost) {
        Result result;
        // The same object from the request body is returned after saving, so any field the save
        // sets on it, such as a generated id, shows up in the response.
        elsSubaccountPostService.saveElsSubaccountPost(elsSubaccountPost);
        result = Result.ok(elsSubaccountPost);
        return result;
    }

    /**
     * 编辑
     *
     * @param elsSubaccountPost
     * @return
     */
    @AutoLog("用户岗位表-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody ElsSubaccountPost elsSubaccountPost) {
        // Only a fixed success result is returned, not the updated record, so a client that needs
        // the stored state must call queryById afterwards.
        elsSubaccountPostService.updateElsSubaccountPost(elsSubaccountPost);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog("用户岗位表-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The id goes straight to the service, and success is reported whenever that call does not
        // throw.
        elsSubaccountPostService.delElsSubaccountPost(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog("用户岗位表-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Splits on commas, so ids=a,b,c gives [a, b, c]. String.split drops trailing empty
        // pieces, so a,b, gives [a, b], but a leading comma leaves an empty first id.
        // Arrays.asList returns a fixed-size list, so the service cannot add to or remove from it.
        List<String> idList = Arrays.asList(ids.split(","));
        elsSubaccountPostService.delBatchElsSubaccountPost(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        Result result;
        // getById yields null when no row has this id, so the response is then a success carrying
        // no data rather than an error.
        ElsSubaccountPost elsSubaccountPost = elsSubaccountPostService.getById(id);
        result = Result.ok(elsSubaccountPost);
        return result;
    }

}
