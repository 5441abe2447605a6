/*
 * Exposes the HTTP endpoints for 中标公告 records, passing each request straight to
 * BidWinningAffirmNoticeService and wrapping the result in a Result. Notices can be looked up by
 * subpackage ID or by their own ID, and can be created, edited, generated and published. Every
 * write endpoint carries a Shiro permission check and the tender-status annotation naming
 * BIDDING_HAS_ENDED. Publishing is a save-then-publish sequence: the request body is first added
 * or edited, depending on whether it carries an ID, and then published, so a client can publish
 * unsaved content in one call.
 */
package com.selbelor.modules.tender.calibration.controller;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmNotice;
import com.selbelor.modules.tender.calibration.service.BidWinningAffirmNoticeService;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmNoticeVo;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;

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
 * @Description: 中标公告表
 */
@Tag(name = "中标公告表")
@RestController
@RequestMapping("/tender/purchaseTenderProjectBidWinningAffirmNotice")
public class BidWinningAffirmNoticeController extends BaseController<BidWinningAffirmNotice, BidWinningAffirmNoticeService> {
    /**
     * Injected by Spring; all six handlers delegate to this single service instance.
     */
    @Autowired
    private BidWinningAffirmNoticeService purchaseTenderProjectBidWinningAffirmNoticeService;

    /**
     * @param subpackageId
     * @return Result
     * @description 通过包ID查询公告信息
     */
    @Operation(summary = "通过包ID查询公告信息", description = "通过包ID查询公告信息")
    @GetMapping(value = "/queryBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId) {
        // Keyed by subpackage ID, unlike queryById below, which takes the notice's own ID; the two
        // go to different service methods but return the same VO type.
        BidWinningAffirmNoticeVo purchaseTenderProjectBidWinningAffirmNotice = purchaseTenderProjectBidWinningAffirmNoticeService.queryBySubpackageId(subpackageId);
        return Result.ok(purchaseTenderProjectBidWinningAffirmNotice);
    }

    /**
     * 添加
     *
     * @param purchaseTenderProjectBidWinningAffirmNotice
     * @return
     */
    @AutoLog(value = "中标公告表-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:add")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> add(@RequestBody BidWinningAffirmNoticeVo purchaseTenderProjectBidWinningAffirmNotice) {
        purchaseTenderProjectBidWinningAffirmNoticeService.add(purchaseTenderProjectBidWinningAffirmNotice);
        // Returns the same VO object the service was given, so any field the service fills in
        // during add shows up in the response.
        return Result.ok(purchaseTenderProjectBidWinningAffirmNotice);
    }

    /**
     * 编辑
     *
     * @param purchaseTenderProjectBidWinningAffirmNotice
     * @return
     */
    @AutoLog(value = "中标公告表-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:edit")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> edit(@RequestBody BidWinningAffirmNoticeVo purchaseTenderProjectBidWinningAffirmNotice) {
        purchaseTenderProjectBidWinningAffirmNoticeService.edit(purchaseTenderProjectBidWinningAffirmNotice);
        // Reloads through queryById with the ID taken from the request body, so the reply shows
        // the notice as the lookup returns it after the edit rather than the submitted copy.
        String id = purchaseTenderProjectBidWinningAffirmNotice.getId();
        return queryById(id);
    }


    /**
     * 生成
     *
     * @param purchaseTenderProjectBidWinningAffirmNotice
     * @return
     */
    @AutoLog(value = "生成", busModule = "中标公告表")
    @Operation(summary = "生成", description = "生成")
    @PostMapping(value = "/generator")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:edit")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> generate(@RequestBody BidWinningAffirmNoticeVo purchaseTenderProjectBidWinningAffirmNotice) {
        // Unlike add and edit, the reply is the entity that the service's generate call returns,
        // not the request VO.
        BidWinningAffirmNotice bidWinningAffirmNotice = purchaseTenderProjectBidWinningAffirmNoticeService.generate(purchaseTenderProjectBidWinningAffirmNotice);
        return Result.ok(bidWinningAffirmNotice);
    }

    /**
     * 发布
     *
     * @param purchaseTenderProjectBidWinningAffirmNotice
     * @return
     */
    @AutoLog(value = "中标公告表-发布")
    @Operation(summary = "发布", description = "发布")
    @PostMapping(value = "/publish")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:publish")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> publish(@RequestBody BidWinningAffirmNoticeVo purchaseTenderProjectBidWinningAffirmNotice) {
        // Hutool's isBlank is true for null, empty and whitespace-only strings. For example, an ID
        // of null or "  " creates a new notice, while "n1" updates the existing one.
        if (StrUtil.isBlank(purchaseTenderProjectBidWinningAffirmNotice.getId())) {
            purchaseTenderProjectBidWinningAffirmNoticeService.add(purchaseTenderProjectBidWinningAffirmNotice);
        } else {
            purchaseTenderProjectBidWinningAffirmNoticeService.edit(purchaseTenderProjectBidWinningAffirmNotice);
        }
        // Runs only after the save above has returned, and receives the same VO instance, so an ID
        // that add sets on it would be visible here.
        purchaseTenderProjectBidWinningAffirmNoticeService.publish(purchaseTenderProjectBidWinningAffirmNotice);
        // The reply is the base controller's common success result built with 3, not the saved
        // notice.
        return commonSuccessResult(3);
    }

    /**
     * @param id
     * @return Result
     * @description 通过id查询
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryInfoById")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Looks up by the notice's own ID through queryInfoById; edit also calls this method
        // directly to build its reply.
        BidWinningAffirmNoticeVo purchaseTenderProjectBidWinningAffirmNotice = purchaseTenderProjectBidWinningAffirmNoticeService.queryInfoById(id);
        return Result.ok(purchaseTenderProjectBidWinningAffirmNotice);
    }
}
