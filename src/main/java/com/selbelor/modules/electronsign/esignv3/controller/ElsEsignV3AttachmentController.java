/*
 * Exposes REST endpoints under /esignv3/elsEsignV3Attachment for e-sign V3 file records: a paged
 * list, add, edit, single and batch delete, and lookup by id. Each handler hands straight off to
 * ElsEsignV3AttachmentService and wraps the outcome in Result. Shiro checks permissions before any
 * handler runs. Listing, adding, editing and lookup all require esignv3#elsEsignV3Flow:list, and
 * only the two deletes require esignv3#elsEsignV3Flow:delete. @AutoLog records the four write
 * operations.
 */
package com.selbelor.modules.electronsign.esignv3.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Attachment;
import com.selbelor.modules.electronsign.esignv3.service.ElsEsignV3AttachmentService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: E签宝V3文件表
 */
@Api(tags = "e签宝V3文件表")
@RestController
@RequestMapping("/esignv3/elsEsignV3Attachment")
public class ElsEsignV3AttachmentController extends BaseController<ElsEsignV3Attachment, ElsEsignV3AttachmentService> {
    /**
     * Field-injected service that every handler delegates to; BaseController is also parameterised
     * with the same service type.
     */
    @Autowired
    private ElsEsignV3AttachmentService elsEsignV3AttachmentService;

    /**
     * 分页列表查询
     *
     * @param elsEsignV3Attachment
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("esignv3#elsEsignV3Flow:list")
    public Result<?> queryPageList(ElsEsignV3Attachment elsEsignV3Attachment,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from the fields bound onto the entity plus the raw request parameter map,
        // which also holds pageNo and pageSize.
        QueryWrapper<ElsEsignV3Attachment> queryWrapper = QueryGenerator.initQueryWrapper(elsEsignV3Attachment, req.getParameterMap());
        // MyBatis-Plus pages are 1-based. With the defaults the first ten rows come back; pageNo=3
        // and pageSize=10 select rows 21 to 30.
        Page<ElsEsignV3Attachment> page = new Page<ElsEsignV3Attachment>(pageNo, pageSize);
        // The service's page call fills the IPage with the matching records and the total count
        // used for paging.
        IPage<ElsEsignV3Attachment> pageList = elsEsignV3AttachmentService.page(page, queryWrapper);
        // The whole page object is returned, so the client receives the paging metadata as well as
        // the rows.
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param elsEsignV3Attachment
     * @return
     */
    @AutoLog(value = "e签宝V3文件表-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("esignv3#elsEsignV3Flow:list")
    public Result<?> add(@RequestBody ElsEsignV3Attachment elsEsignV3Attachment) {
        // All persistence rules for a new record live in the service's add.
        elsEsignV3AttachmentService.add(elsEsignV3Attachment);
        // The same instance given to the service is echoed, so any field the service sets on it
        // appears in the response.
        return Result.ok(elsEsignV3Attachment);
    }

    /**
     * 编辑
     *
     * @param elsEsignV3Attachment
     * @return
     */
    @AutoLog(value = "e签宝V3文件表-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("esignv3#elsEsignV3Flow:list")
    public Result<?> edit(@RequestBody ElsEsignV3Attachment elsEsignV3Attachment) {
        // Which fields are overwritten is decided by the service's edit.
        elsEsignV3AttachmentService.edit(elsEsignV3Attachment);
        // Replies with the base controller's shared success result rather than the entity, so the
        // caller gets no updated record back.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "e签宝V3文件表-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("esignv3#elsEsignV3Flow:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The id arrives as a query parameter on a GET request.
        elsEsignV3AttachmentService.delete(id);
        // Uses the same shared success reply as the batch delete.
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "e签宝V3文件表-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("esignv3#elsEsignV3Flow:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // String.split drops trailing empty pieces: "a,b," yields [a, b], but "a,,b" yields an
        // empty id in the middle. Arrays.asList gives a fixed-size list.
        List<String> idList = Arrays.asList(ids.split(","));
        // The whole id list is removed in one service call.
        elsEsignV3AttachmentService.deleteBatch(idList);
        // Replies with the same success result as the single delete.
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
    @RequiresPermissions("esignv3#elsEsignV3Flow:list")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // MyBatis-Plus getById yields null when no row matches, so an unknown id returns an ok
        // Result with an empty body.
        ElsEsignV3Attachment elsEsignV3Attachment = elsEsignV3AttachmentService.getById(id);
        // A lookup always reports success; a missing record is visible only as an empty payload.
        return Result.ok(elsEsignV3Attachment);
    }

}
