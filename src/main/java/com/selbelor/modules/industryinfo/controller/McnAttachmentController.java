/*
 * Exposes four endpoints under /mcn/upload, each handing its request parameter or JSON body
 * straight to the service inherited from BaseController and wrapping the outcome in Result.ok; the
 * controller itself holds no state and needs no call order.
 */
package com.selbelor.modules.industryinfo.controller;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.topman.entity.McnAttachmentEntity;
import com.selbelor.modules.industryinfo.service.McnAttachmentService;

import io.swagger.annotations.ApiOperation;

import org.apache.log4j.Logger;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Upload, delete and cache endpoints for MCN attachments, built on the shared BaseController
 * service.
 */
@RestController
@RequestMapping("/mcn/upload")
public class McnAttachmentController extends BaseController<McnAttachmentEntity, McnAttachmentService> {

    private static final Logger log = Logger.getLogger(McnAttachmentController.class);

    /**
     * The path lives under "noToken", and the raw JSON body goes to the service unchanged. Its
     * shape is defined only by McnAttachmentService.upload.
     */
    @RequestMapping(value = "/noToken/file", method = RequestMethod.POST)
    public Result<?> upload(@RequestBody JSONObject jsonParam) {

        // The service's return value, if any, is not used, so the response below only signals that
        // upload returned without throwing.
        service.upload(jsonParam);

        return Result.ok("操作成功");
    }

    @AutoLog(value = "文件-批量删除", operateType = 4)
    @ApiOperation(value = "批量删除", notes = "批量删除")
    @GetMapping("/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids string is forwarded whole; splitting it into separate identifiers is left to the
        // service.
        boolean b = service.deleteBatch(ids);
        // A false result still goes back through Result.ok, so callers must read the boolean
        // payload to tell whether deletion happened.
        return Result.ok(b);
    }

    @GetMapping("/delete")
    public Result<?> deleteById(@RequestParam(name = "id") String id) {
        // As with batch deletion, failure shows up only as a false payload inside an ok Result.
        boolean delete = service.delete(id);
        return Result.ok(delete);
    }

    @RequestMapping(value = "/cache/clear", method = RequestMethod.GET)
    public Result<?> cleanCache() {

        service.cleanCache();

        return Result.ok("清除上传图片缓存成功");
    }

}
