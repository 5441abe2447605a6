/*
 * Exposes REST endpoints under /qip/qipAttachment for listing, creating, editing, deleting and
 * fetching QIP attachment records. Each endpoint hands its input to QipAttachmentService and wraps
 * the outcome in Result, using BaseController's commonSuccessResult for edit and delete.
 */
package com.selbelor.modules.qip.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.qip.entity.QipAttachment;
import com.selbelor.modules.qip.service.QipAttachmentService;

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
 * @Description: qip附件
 */
@Api(tags = "qip附件")
@RestController
@RequestMapping("/qip/qipAttachment")
public class QipAttachmentController extends BaseController<QipAttachment, QipAttachmentService> {
    /**
     * Handles all attachment persistence; the endpoints only convert request data and wrap
     * results.
     */
    @Autowired
    private QipAttachmentService qipAttachmentService;

    /**
     * 分页列表查询
     *
     * @param qipAttachment
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(QipAttachment qipAttachment,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from the bound QipAttachment fields plus the request parameter map; with
        // the defaults, the first page of ten rows is returned.
        QueryWrapper<QipAttachment> queryWrapper = QueryGenerator.initQueryWrapper(qipAttachment, req.getParameterMap());
        Page<QipAttachment> page = new Page<QipAttachment>(pageNo, pageSize);
        IPage<QipAttachment> pageList = qipAttachmentService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @AutoLog(value = "qip附件-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody QipAttachment qipAttachment) {
        // Returns the same object that was passed to saveQipAttachment, so any values the save
        // writes onto it appear in the response.
        qipAttachmentService.saveQipAttachment(qipAttachment);
        return Result.ok(qipAttachment);
    }

    /**
     * 编辑
     */
    @AutoLog(value = "qip附件-编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody QipAttachment qipAttachment) {
        // Success is reported only if updateQipAttachment returns without throwing.
        qipAttachmentService.updateQipAttachment(qipAttachment);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     */
    @AutoLog(value = "qip附件-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
        // A single id is required; Spring rejects a request with no id parameter before this runs.
        qipAttachmentService.delQipAttachment(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     */
    @AutoLog(value = "qip附件-批量删除")
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
        // Takes comma-separated ids: "1,2,3" becomes [1, 2, 3]. Trailing commas add no entries,
        // but doubled commas leave an empty id in the list.
        List<String> idList = Arrays.asList(ids.split(","));
        qipAttachmentService.delBatchQipAttachment(idList);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // A missing id gives Result.ok with a null payload, not an error.
        QipAttachment qipAttachment = qipAttachmentService.getById(id);
        return Result.ok(qipAttachment);
    }

}
