/*
 * REST endpoints for a subpackage termination head, one head with attached files, scoped to the
 * current tenant. Add, edit and publish copy the request VO into an entity with
 * SysUtil.copyProperties and hand it to the termination service together with the attachment DTOs.
 * Edit builds its response by calling queryById, which joins the stored head with its attachments
 * from the attachment RPC service. Lookup by subpackage returns the bare entity without
 * attachments.
 */
package com.selbelor.modules.tender.abnormal.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.tender.abnormal.entity.PurchaseTenderSubpackageTerminateHead;
import com.selbelor.modules.tender.abnormal.service.PurchaseTenderSubpackageTerminateHeadService;
import com.selbelor.modules.tender.abnormal.vo.PurchaseTenderSubpackageTerminateHeadVo;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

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
 * Read endpoints also carry the tender role check for purchase executors and bidding users, on top
 * of the permission string.
 */
@Tag(name="招标终止头信息")
@RestController
@RequestMapping("/tender/terminate/subpackageTerminateHead")
public class PurchaseTenderSubpackageTerminateHeadController extends BaseController<PurchaseTenderSubpackageTerminateHead, PurchaseTenderSubpackageTerminateHeadService> {

    /**
     * Same service type as the base controller's generic parameter, referenced directly by each
     * endpoint.
     */
    @Autowired
    private PurchaseTenderSubpackageTerminateHeadService terminateHeadService;

    /**
     * 添加
     *
     * @param headVo
     * @return
     */
    @AutoLog(value = "招标终止头信息-添加")
    @Operation(summary="添加", description="添加")
    @PostMapping(value = "/add")
    @RequiresPermissions("tender#tenderProject:add")
    @SrmValidated
    public Result<?> add(@RequestBody PurchaseTenderSubpackageTerminateHeadVo headVo) {
        // Attachments are not carried on the entity; they go to the service as a separate list.
        PurchaseTenderSubpackageTerminateHead terminateHead = SysUtil.copyProperties(headVo, PurchaseTenderSubpackageTerminateHead.class);
        terminateHeadService.add(terminateHead, headVo.getPurchaseAttachmentDTOList());
        // The request VO is returned as received, so a generated id or other stored values are not
        // reflected in the response.
        return Result.ok(headVo);
    }

    /**
     * 编辑
     *
     * @param headVo
     * @return
     */
    @AutoLog(value = "招标终止头信息-编辑")
    @Operation(summary="编辑", description="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("tender#tenderProject:edit")
    @SrmValidated
    public Result<?> edit(@RequestBody PurchaseTenderSubpackageTerminateHeadVo headVo) {
        PurchaseTenderSubpackageTerminateHead terminateHead = SysUtil.copyProperties(headVo, PurchaseTenderSubpackageTerminateHead.class);
        // The id is read from the copied entity after the edit and passed to queryById, so the
        // response reflects the stored row plus its attachments.
        terminateHeadService.edit(terminateHead, headVo.getPurchaseAttachmentDTOList());
        String id = terminateHead.getId();
        return queryById(id);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary="通过id查询", description="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
        // Filtering on els_account as well as id keeps the lookup inside the current tenant.
        PurchaseTenderSubpackageTerminateHead head = terminateHeadService.getOne(new QueryWrapper<PurchaseTenderSubpackageTerminateHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseTenderSubpackageTerminateHeadVo headVo = SysUtil.copyProperties(head, PurchaseTenderSubpackageTerminateHeadVo.class);
        // Attachments are fetched by the loaded head's id and set on the VO, because the copied
        // head carries no attachment list.
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(head.getId());
        headVo.setPurchaseAttachmentDTOList(purchaseAttachmentDTOList);
        return Result.ok(headVo);
    }

    /**
     * 跟据分包ID查询终止信息
     * @param subpackageId
     * @return
     */
    @Operation(summary="跟据分包ID查询终止信息", description="跟据分包ID查询终止信息")
    @GetMapping(value = "/selectBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> selectBySubpackageId(@RequestParam(name="subpackageId") String subpackageId) {
        // Returns the entity itself, with no attachment list, unlike queryById.
        PurchaseTenderSubpackageTerminateHead head = terminateHeadService.selectBySubpackageId(subpackageId);
        return Result.ok(head);
    }

    /**
     * Publishing passes the request's fields to a single service call that takes the record
     * through save-or-update and publish. The endpoint then echoes the request body rather than
     * the stored record.
     */
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("tender#tenderProject:publish")
    @SrmValidated
    public Result<?> publish(@RequestBody PurchaseTenderSubpackageTerminateHeadVo headVo) {
        PurchaseTenderSubpackageTerminateHead terminateHead = SysUtil.copyProperties(headVo, PurchaseTenderSubpackageTerminateHead.class);
        terminateHeadService.saveOrUpdatePublish(terminateHead, headVo.getPurchaseAttachmentDTOList());
        return Result.ok(headVo);
    }
}
