/*
 * Exposes REST endpoints to list, fetch, add, edit and delete e签宝V3 file records, each guarded by
 * a Shiro permission string. Every handler is stateless and hands its work to the injected
 * attachment service, then wraps the outcome in a Result. Reads and writes return data, while edit
 * and deletes return the shared success result from BaseController.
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: e签宝V3文件表
 */
@Tag(name = "e签宝V3文件表")
@RestController
@RequestMapping("/esignv3/elsEsignV3Attachment")
public class ElsEsignV3AttachmentController extends BaseController<ElsEsignV3Attachment, ElsEsignV3AttachmentService> {


    /**
     * Service that every endpoint delegates to; the controller keeps no other state of its own.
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

    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("esignv3#elsEsignV3Flow:list")
    public Result<?> queryPageList(ElsEsignV3Attachment elsEsignV3Attachment,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Both the request-bound entity and the full raw parameter map go into the wrapper, so the
        // query generator can draw filters from either.
        QueryWrapper<ElsEsignV3Attachment> queryWrapper = QueryGenerator.initQueryWrapper(elsEsignV3Attachment, req.getParameterMap());
        // Pages count from 1 with 10 rows by default, so pageNo=2 and pageSize=10 asks for rows 11
        // to 20.
        Page<ElsEsignV3Attachment> page = new Page<>(pageNo, pageSize);
        IPage<ElsEsignV3Attachment> pageList = elsEsignV3AttachmentService.page(page, queryWrapper);
        // The whole page object is returned, so callers receive the records together with the
        // paging data MyBatis-Plus fills in.
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param elsEsignV3Attachment
     * @return
     */
    @AutoLog(value = "e签宝V3文件表-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("esignv3#elsEsignV3Flow:list")
    public Result<?> add(@RequestBody ElsEsignV3Attachment elsEsignV3Attachment) {
        elsEsignV3AttachmentService.add(elsEsignV3Attachment);
        // The same object passed to the service is returned, so any field the service set on it
        // during add appears in the reply.
        return Result.ok(elsEsignV3Attachment);
    }

    /**
     * 编辑
     *
     * @param elsEsignV3Attachment
     * @return
     */
    @AutoLog(value = "e签宝V3文件表-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("esignv3#elsEsignV3Flow:list")
    public Result<?> edit(@RequestBody ElsEsignV3Attachment elsEsignV3Attachment) {
        elsEsignV3AttachmentService.edit(elsEsignV3Attachment);
        // Unlike add, edit does not echo the entity back and returns only the common success
        // result.
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(value = "e签宝V3文件表-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("esignv3#elsEsignV3Flow:delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Removal by a single id is left entirely to the service.
        elsEsignV3AttachmentService.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(value = "e签宝V3文件表-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    @RequiresPermissions("esignv3#elsEsignV3Flow:delete")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // Ids must be comma-separated with no spaces: "a,b," yields ["a","b"] because split drops
        // trailing empty strings, "a, b" keeps " b" with its space, and an empty ids value yields
        // one empty id. The list is fixed-size.
        List<String> idList = Arrays.asList(ids.split(","));
        // The service receives every id in the list in a single call.
        elsEsignV3AttachmentService.deleteBatch(idList);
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
    @RequiresPermissions("esignv3#elsEsignV3Flow:list")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        ElsEsignV3Attachment elsEsignV3Attachment = elsEsignV3AttachmentService.getById(id);
        // When no row matches the id, getById returns null, and that null is still wrapped with
        // Result.ok.
        return Result.ok(elsEsignV3Attachment);
    }


}
