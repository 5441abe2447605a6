/*
 * Handles the notice attached to a bidding head, stored as a notice row that is found by its
 * head_id. Edit saves through the service, then re-reads the notice by head_id and returns a blank
 * notice bound to that id when none exists. queryById first runs the supplier service's permission
 * check for the head, then returns the same kind of fallback. Publish delegates entirely to the
 * service.
 */
package com.selbelor.modules.bidding.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.bidding.entity.PurchaseBiddingNotice;
import com.selbelor.modules.bidding.service.BiddingSupplierService;
import com.selbelor.modules.bidding.service.PurchaseBiddingNoticeService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
* @Description: 招标通知
*/

@Tag(name="招标通知")
@RestController
@RequestMapping("/bidding/purchaseBiddingNotice")
public class PurchaseBiddingNoticeController extends BaseController<PurchaseBiddingNotice, PurchaseBiddingNoticeService>{

    @Autowired
    private PurchaseBiddingNoticeService purchaseBiddingNoticeService;

    @Autowired
    private BiddingSupplierService supplierService;

    /**
     *  编辑
     */
    @AutoLog(value = "采购招标管理-招标通知-编辑")
    @Operation(summary="编辑", description="编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("bidding#purchaseBiddingHead:edit")
    @SrmValidated
    public Result<?> edit(@RequestBody PurchaseBiddingNotice purchaseBiddingNotice) {
        purchaseBiddingNoticeService.updatePurchaseBiddingNotice(purchaseBiddingNotice);
        // The body's id is used as the head_id value in the lookup below, so the re-read finds the
        // notice whose head_id equals that id.
        String id = purchaseBiddingNotice.getId();
        // MyBatis-Plus getOne throws when more than one row matches, so this lookup relies on
        // there being at most one notice per head.
        PurchaseBiddingNotice purchaseBiddingNoticeDb = purchaseBiddingNoticeService.getOne(new QueryWrapper<PurchaseBiddingNotice>().eq("head_id", id));
        // The placeholder is not saved; it only carries the head id so the client still receives
        // an object bound to the head.
        if(purchaseBiddingNoticeDb==null){
            purchaseBiddingNoticeDb = new PurchaseBiddingNotice();
            purchaseBiddingNoticeDb.setHeadId(id);
        }
        return Result.ok(purchaseBiddingNoticeDb);
    }

    /**
     * 发布
     * @param purchaseBiddingNotice
     * @return
     */
    @AutoLog(value = "采购招标管理-招标通知-发布")
    @Operation(summary="发布", description="发布")
    @PostMapping(value = "/publish")
    @RequiresPermissions("bidding#purchaseBiddingHead:publish")
    @SrmValidated
    public Result<?> publish(@RequestBody PurchaseBiddingNotice purchaseBiddingNotice){
        // Publishing is left entirely to the service, and the reply carries only a common success
        // result, not the notice.
        purchaseBiddingNoticeService.publishNotice(purchaseBiddingNotice);
        return commonSuccessResult(3);
    }

    @Operation(summary="通过招标单头id查询", description="通过招标单头id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("bidding#purchaseBiddingHead:queryById")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        // The supplier service's check for this head runs before any notice data is read.
        supplierService.checkPermission(id);
        PurchaseBiddingNotice purchaseBiddingNotice = purchaseBiddingNoticeService.getOne(new QueryWrapper<PurchaseBiddingNotice>().eq("head_id", id));
        // With no notice for the head, an unsaved notice holding only headId is returned, the same
        // fallback that edit uses.
        if(purchaseBiddingNotice==null){
            purchaseBiddingNotice = new PurchaseBiddingNotice();
            purchaseBiddingNotice.setHeadId(id);
        }
        return Result.ok(purchaseBiddingNotice);
    }



}
