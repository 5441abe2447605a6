/*
 * Exposes HTTP endpoints for 中标候选人公示 records: a paged list, add, edit, a combined
 * submit-or-publish, and two lookups that include the candidates. Add, edit and submit all turn
 * the request VO into a BidWinningCandidatePublicity entity and pass the VO's candidate ID list
 * alongside it to BidWinningCandidatePublicityService, so the publicity record and its chosen
 * candidates are saved together. Submit saves first (add when the VO has no ID, edit otherwise)
 * and checks that the status is NEW. It then routes by the audited flag, either to the service's
 * submit or straight to publish. The write endpoints carry Shiro permission checks and the
 * tender-status annotation naming BIDDING_HAS_ENDED.
 */
package com.selbelor.modules.tender.calibration.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.tender.calibration.entity.BidWinningCandidatePublicity;
import com.selbelor.modules.tender.calibration.enumerate.BidWinningCandidatePublicityStatusEnum;
import com.selbelor.modules.tender.calibration.service.BidWinningCandidatePublicityService;
import com.selbelor.modules.tender.calibration.vo.BidWinningCandidatePublicityQueryVO;
import com.selbelor.modules.tender.calibration.vo.BidWinningCandidatePublicityVO;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 中标候选人公示表
 */
@Tag(name = "中标候选人公示表")
@RestController
@RequestMapping("/tender/purchaseTenderProjectBidWinningCandidatePublicity")
public class BidWinningCandidatePublicityController extends BaseController<BidWinningCandidatePublicity, BidWinningCandidatePublicityService> {
    /**
     * Injected by Spring; every handler in this class delegates to this one service instance.
     */
    @Autowired
    private BidWinningCandidatePublicityService winningCawndidatePublicityService;

    /**
     * 分页列表查询
     *
     * @param purchaseTenderProjectBidWinningCandidatePublicity
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    public Result<?> queryPageList(BidWinningCandidatePublicity purchaseTenderProjectBidWinningCandidatePublicity,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The wrapper is built from the bound entity's fields together with every request
        // parameter, so filters arrive as query-string values rather than in a request body.
        QueryWrapper<BidWinningCandidatePublicity> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderProjectBidWinningCandidatePublicity, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10 when absent, so a bare request returns the first
        // ten matching rows.
        Page<BidWinningCandidatePublicity> page = new Page<>(pageNo, pageSize);
        // The generic page method returns plain entities, whereas the two lookup endpoints return
        // BidWinningCandidatePublicityQueryVO.
        IPage<BidWinningCandidatePublicity> pageList = winningCawndidatePublicityService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param bidWinningCandidatePublicityVO
     * @return
     */
    @AutoLog(value = "中标候选人公示表-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:add")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> add(@RequestBody BidWinningCandidatePublicityVO bidWinningCandidatePublicityVO) {
        // The VO is turned into an entity for persistence, while the candidate ID list is read
        // from the VO and passed to the service as a separate argument.
        BidWinningCandidatePublicity bidWinningCandidatePublicity = SysUtil.copyProperties(bidWinningCandidatePublicityVO, BidWinningCandidatePublicity.class);
        List<String> bidWinningCandidateIds = bidWinningCandidatePublicityVO.getBidWinningCandidateIds();
        winningCawndidatePublicityService.add(bidWinningCandidatePublicity, bidWinningCandidateIds);
        // Answers with an empty ok Result; unlike edit, the new record is not read back.
        return Result.ok();
    }

    /**
     * 编辑
     *
     * @param bidWinningCandidatePublicityVO
     * @return
     */
    @AutoLog(value = "中标候选人公示表-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:edit")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> edit(@RequestBody BidWinningCandidatePublicityVO bidWinningCandidatePublicityVO) {
        BidWinningCandidatePublicity bidWinningCandidatePublicity = SysUtil.copyProperties(bidWinningCandidatePublicityVO, BidWinningCandidatePublicity.class);
        List<String> bidWinningCandidateIds = bidWinningCandidatePublicityVO.getBidWinningCandidateIds();
        winningCawndidatePublicityService.edit(bidWinningCandidatePublicity, bidWinningCandidateIds);
        // The ID comes from the entity after the service's edit has run, and the record is
        // reloaded with its candidates through queryById below as a plain method call.
        String id = bidWinningCandidatePublicity.getId();
        return queryById(id);
    }

    /**
     * 提交与发布
     *
     * @param bidWinningCandidatePublicityVO
     * @return
     */
    @Operation(summary = "提交发布", description = "提交发布")
    @PostMapping(value = "/submit")
    @SrmValidated
    @RequiresPermissions("tender#tenderProject:publish")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> submit(@RequestBody BidWinningCandidatePublicityVO bidWinningCandidatePublicityVO) {
        // This is the same conversion that add and edit use; both status checks below read this
        // entity, not the VO.
        BidWinningCandidatePublicity bidWinningCandidatePublicity = SysUtil.copyProperties(bidWinningCandidatePublicityVO, BidWinningCandidatePublicity.class);
        List<String> bidWinningCandidateIds = bidWinningCandidatePublicityVO.getBidWinningCandidateIds();
        // A saved record with a status other than NEW is rejected before anything is saved.
        Assert.isTrue(StrUtil.isBlank(bidWinningCandidatePublicityVO.getId()) || BidWinningCandidatePublicityStatusEnum.NEW.getValue().equals(bidWinningCandidatePublicity.getStatus()), I18nUtil.translate("i18n_alert_APtFIhxWxiTVBhxW_dc989d26", "当前单据已发布，不允许重复发布!"));
        // Reached only when the assertion above holds, since Spring's Assert.isTrue throws
        // IllegalArgumentException otherwise. A blank ID (null, empty or whitespace) marks an
        // unsaved record and goes to add; any other ID goes to edit.
        if (StrUtil.isBlank(bidWinningCandidatePublicityVO.getId())) {
            winningCawndidatePublicityService.add(bidWinningCandidatePublicity, bidWinningCandidateIds);
        } else {
            winningCawndidatePublicityService.edit(bidWinningCandidatePublicity, bidWinningCandidateIds);
        }
        // Checked after the save, against the status held by the entity copy: anything other than
        // NEW rejects the request as already published. For a saved record this is also checked
        // before the save.
        Assert.isTrue(BidWinningCandidatePublicityStatusEnum.NEW.getValue().equals(bidWinningCandidatePublicity.getStatus()), I18nUtil.translate("i18n_alert_APtFIhxWxiTVBhxW_dc989d26", "当前单据已发布，不允许重复发布!"));

        // Reached only when both status checks pass. Only the exact string "1" routes to the
        // service's submit; "0", null or any other value goes straight to publish. Putting the
        // constant first in the equals call keeps a null flag from throwing.
        if("1".equals(bidWinningCandidatePublicity.getAudited())){
            winningCawndidatePublicityService.submit(bidWinningCandidatePublicity);
        } else {
            winningCawndidatePublicityService.publish(bidWinningCandidatePublicity);
        }
        // The reply is the base controller's common success result built with 3, not the saved
        // record.
        return commonSuccessResult(3);
    }

    /**
     * @param subpackageId
     * @return Result
     * @description 查询中标候选人公示(包含候选人)
     */
    @Operation(summary = "查询中标候选人公示(包含候选人)", description = "查询中标候选人公示(包含候选人)")
    @GetMapping(value = "/queryBidWinningCandidate")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryBidWinningCandidate(@RequestParam(name = "subpackageId") String subpackageId) {
        // Keyed by subpackage ID and answered with the query VO that includes the candidates.
        BidWinningCandidatePublicityQueryVO bidWinningCandidatePublicityQueryVO = winningCawndidatePublicityService.queryBidWinningCandidate(subpackageId);
        return Result.ok(bidWinningCandidatePublicityQueryVO);
    }


    /**
     * @param id
     * @return Result
     * @description 通过id查询(包含候选人)
     */
    @Operation(summary = "通过id查询(包含候选人)", description = "通过id查询")
    @GetMapping(value = "/queryInfoById")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Keyed by the publicity record's own ID; edit also calls this method directly to build
        // its reply.
        BidWinningCandidatePublicityQueryVO bidWinningCandidatePublicityQueryVO = winningCawndidatePublicityService.queryInfoById(id);
        return Result.ok(bidWinningCandidatePublicityQueryVO);
    }
}
