/*
 * Exposes one delete endpoint for attachment records. Shiro admits the call if the user holds any
 * one of the four listed add or edit permissions for purchase or sale signing. The request id goes
 * straight to the attachment service, and the reply comes from the base controller's common
 * success helper.
 */
package com.selbelor.modules.electronsign.contractlock.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.electronsign.contractlock.entity.ElsClSignAttachment;
import com.selbelor.modules.electronsign.contractlock.service.ElsClSignAttachmentService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 契约锁附件表
 */
@Api(tags = "契约锁附件表")
@RestController
@RequestMapping("/contractLock/signAttachment")
public class ElsClSignAttachmentController extends BaseController<ElsClSignAttachment, ElsClSignAttachmentService> {

    /**
     * Injected service that carries out the removal; the handler below calls it directly instead
     * of going through the base controller.
     */
    @Autowired
    private ElsClSignAttachmentService signAttachmentService;

    @AutoLog(value = "契约锁附件表-通过id删除")
    @ApiOperation(value = "通过id删除", notes = "通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions(value = {"contractLock#purchaseSign:add", "contractLock#purchaseSign:edit",
            "contractLock#saleSign:edit", "contractLock#saleSign:add"}, logical = Logical.OR)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Any exception thrown by the service propagates out of the handler, so the success result
        // below is built only after the delete call returns normally.
        signAttachmentService.delete(id);
        return commonSuccessResult(4);
    }
}
