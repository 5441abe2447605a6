/*
 * Exposes the bid-evaluation REST endpoints under
 * /tender/evaluation/purchaseTenderProjectBidEvaHead, and each handler hands its work to
 * PurchaseTenderProjectBidEvaHeadService and wraps the outcome in Result.ok. Read endpoints need
 * the tenderProject:queryById or list permission. Every endpoint marked with ValidatedTenderStatus
 * requires the subpackage to be in the BIDDING_HAS_ENDED state. The handlers that save or publish
 * group results first drop suppliers marked invalid and attach each remaining supplier's
 * regulation results, looked up by supplier account. The three offline-result writes copy the
 * request VO into an evaluation-info entity and then re-query by subpackage id, so the response
 * shows the stored state.
 */
package com.selbelor.modules.tender.evaluation.controller;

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
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.common.aspect.ValidatedTenderStatus;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectBidEvaHead;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaBidAttachmentInfo;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaInfo;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaHeadService;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectEvaInfoService;
import com.selbelor.modules.tender.evaluation.vo.EvaGroupRegulationResultVO;
import com.selbelor.modules.tender.evaluation.vo.EvaLeaderOpinionVO;
import com.selbelor.modules.tender.evaluation.vo.EvaResultVO;
import com.selbelor.modules.tender.evaluation.vo.OfflineBidEvaluationVO;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectBidEvaHeadVO;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectBidEvaRegulationResultVO;
import com.selbelor.modules.tender.evaluation.vo.SummaryEvaGroupResultVO;
import com.selbelor.modules.tender.evaluation.vo.SupplierEvaGroupResultVO;
import com.selbelor.modules.tender.evaluation.vo.SupplierVO;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;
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
 * <p>
 * 评标管理 Controller
 */
@Slf4j
@RestController
@RequestMapping("/tender/evaluation/purchaseTenderProjectBidEvaHead")
@Api(tags = "评标管理")
public class PurchaseTenderProjectBidEvaHeadController extends BaseController<PurchaseTenderProjectBidEvaHead, PurchaseTenderProjectBidEvaHeadService> {

    /**
     * Service that handles every evaluation operation; apart from one stage-quote lookup, each
     * endpoint here is a thin wrapper around one of its methods.
     */
    @Autowired
    private PurchaseTenderProjectBidEvaHeadService purchaseTenderProjectBidEvaHeadService;

    /**
     * Used only by queryBySubpackageId, to read the stage-quote fields held on the evaluation-info
     * record.
     */
    @Autowired
    private PurchaseTenderProjectEvaInfoService purchaseTenderProjectEvaInfoService;

    /**
     * 分页列表查询
     *
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    public Result<?> queryPageList(PurchaseTenderProjectBidEvaHead purchaseTenderProjectBidEvaHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the filter conditions from the non-null fields of the example entity together
        // with the raw request parameters, so callers can filter by any mapped column.
        QueryWrapper<PurchaseTenderProjectBidEvaHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderProjectBidEvaHead, req.getParameterMap());
        // Adds a condition on top of the generated filters so the list only contains heads whose
        // els_sub_account matches the logged-in user's sub account. A client cannot widen the
        // result to other sub accounts.
        queryWrapper.eq("els_sub_account", SysUtil.getLoginUser().getSubAccount());
        // The page number counts from 1. For example, pageNo=3 with pageSize=10 returns rows 21 to
        // 30 of the filtered set, and the IPage also carries the total count for the pager.
        Page<PurchaseTenderProjectBidEvaHead> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseTenderProjectBidEvaHead> pageList = purchaseTenderProjectBidEvaHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Returns whatever VO the service builds for this id; the controller adds nothing to it.
        PurchaseTenderProjectBidEvaHeadVO bidEvaHeadVO = purchaseTenderProjectBidEvaHeadService.queryById(id);
        return Result.ok(bidEvaHeadVO);
    }

    @ApiOperation(value = "通过分包id查询(招标大厅使用)", notes = "通过分包id查询")
    @GetMapping(value = "/queryBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER, TenderRoleEnum.JURY_MEMBER})
    public Result<?> queryBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId) {
        // This lookup is keyed by subpackage rather than by head id. It can return null when the
        // subpackage has no evaluation head yet, and in that case the response body is simply
        // null.
        PurchaseTenderProjectBidEvaHeadVO bidEvaHeadVO = purchaseTenderProjectBidEvaHeadService.queryBySubpackageId(subpackageId);
        if (bidEvaHeadVO != null) {
            // The stage-quote operator and the stage-quote flag live on the evaluation-info
            // record, not on the head VO. They are copied in here so the bidding hall gets them in
            // one response.
            PurchaseTenderProjectEvaInfo evaInfo = purchaseTenderProjectEvaInfoService.getById(bidEvaHeadVO.getEvaInfoId());
            bidEvaHeadVO.setStageQuoteOperator(evaInfo.getStageQuoteOperator());
            bidEvaHeadVO.setStageQuote(evaInfo.getStageQuote());
        }

        return Result.ok(bidEvaHeadVO);
    }

    /**
     * 通过标段查询所有供应商信息
     *
     */
    @ApiOperation(value = "通过分包id查询", notes = "通过分包id查询")
    @GetMapping(value = "/querySupplierByEvaGroupId")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> querySupplierByEvaGroupId(@RequestParam(name = "evaGroupId") String evaGroupId,
                                               @RequestParam(name = "evaInfoId") String evaInfoId,
                                               @RequestParam(name = "supplierAccount") String supplierAccount) {
        // Returns the regulation-level view of one evaluation group for one supplier within the
        // given evaluation info.
        EvaGroupRegulationResultVO evaGroupRegulationResultVO = purchaseTenderProjectBidEvaHeadService.querySupplierByEvaGroupId(evaGroupId, evaInfoId, supplierAccount);
        return Result.ok(evaGroupRegulationResultVO);
    }

    /**
     * 通过标段查询供应商评标结果
     *
     */
    @ApiOperation(value = "通过条例组Id查询供应商评标结果", notes = "通过条例组Id查询供应商评标结果")
    @GetMapping(value = "/querySupplierEvaGroupResultByGroupId")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> querySupplierEvaGroupResultByGroupId(@RequestParam(name = "evaGroupId") String evaGroupId,
                                                          @RequestParam(name = "judgesTaskItemId") String judgesTaskItemId) {
        // Results are scoped to a single judge task item, so each judge sees only the scores under
        // their own task.
        SupplierEvaGroupResultVO supplierEvaGroupResultVO = purchaseTenderProjectBidEvaHeadService.querySupplierResultByGroupId(evaGroupId, judgesTaskItemId);
        return Result.ok(supplierEvaGroupResultVO);
    }

    /**
     * 通过条例组Id查询汇总评标结果
     *
     */
    @ApiOperation(value = "通过条例组Id查询汇总评标结果", notes = "通过条例组Id查询汇总评标结果")
    @GetMapping(value = "/querySummaryEvaGroupResultByGroupId")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> querySummaryEvaGroupResultByGroupId(@RequestParam(name = "evaGroupId") String evaGroupId,
                                                         @RequestParam(name = "evaInfoId") String evaInfoId) {
        // The summary is built across judges for one group, whereas the previous endpoint covers a
        // single judge task.
        SummaryEvaGroupResultVO supplierEvaGroupResultVO = purchaseTenderProjectBidEvaHeadService.querySummaryEvaGroupResultByGroupId(evaGroupId, evaInfoId);
        return Result.ok(supplierEvaGroupResultVO);
    }

    /**
     * 保存供应商评标结果
     *
     */
    @AutoLog(value = "评标管理-保存供应商评标结果")
    @ApiOperation(value = "保存供应商评标结果", notes = "保存供应商评标结果")
    @PostMapping(value = "/saveSupplierEvaGroupResult")
    @SrmValidated
    @RequiresPermissions("tender#purchaseTenderProjectBidEvaHead:save")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> saveSupplierEvaGroupResult(@RequestBody SupplierEvaGroupResultVO supplierEvaGroupResultVO) {
        // The list is pruned in place. Removing through the iterator avoids a
        // ConcurrentModificationException, which a removal from the list inside a for-each loop
        // would cause.
        List<SupplierVO> supplierList = supplierEvaGroupResultVO.getSupplierList();
        for (Iterator<SupplierVO> iter=supplierList.iterator();iter.hasNext();) {
            SupplierVO supplierVO=iter.next();
            // Suppliers whose invalid flag is "1" are dropped before saving, so rejected bidders
            // get no regulation results. For example, with A marked "1" and B and C valid, only B
            // and C remain.
            if("1".equals(supplierVO.getInvalid())){
                iter.remove();
                continue;
            }
            // When the map is present, each remaining supplier gets the result list stored under
            // its account. An account with no map entry gets null. For example, map {B:[r1]} gives
            // B [r1] and C null. When the map is absent, the suppliers keep the lists they arrived
            // with.
            if (supplierEvaGroupResultVO.getEvaResultListMap() != null) {
                List<PurchaseTenderProjectBidEvaRegulationResultVO> resultVOList = supplierEvaGroupResultVO.getEvaResultListMap().get(supplierVO.getSupplierAccount());
                supplierVO.setBidEvaRegulationResultList(resultVOList);
            }
        }
        // Fails with the translated message when no supplier is left. That happens either because
        // every supplier was marked invalid or because the list arrived empty. The user is told to
        // terminate and re-evaluate, or to let the project fail.
        Assert.isTrue(!supplierList.isEmpty(), I18nUtil.translate("i18n_field_RdXIbxQKWxiTtkWqUBsRSVVUBSHcdIQBW_5e61ee5a", "供应商已全部否决，不允许操作，可评标终止后重新评标或进行项目流标!"));
        // Only the group type and the pruned supplier list are forwarded; the service receives no
        // other field of the request VO.
        purchaseTenderProjectBidEvaHeadService.saveSupplierEvaGroupResult(supplierEvaGroupResultVO.getEvaluationGroupType(), supplierList);
        return Result.ok();
    }

    /**
     * 提交供应商评标结果
     *
     */
    @AutoLog(value = "评标管理-提交供应商评标结果")
    @ApiOperation(value = "提交供应商评标结果", notes = "提交供应商评标结果")
    @PostMapping(value = "/publishSupplierEvaGroupResult")
    @SrmValidated
    @RequiresPermissions("tender#purchaseTenderProjectBidEvaHead:publish")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> publishSupplierEvaGroupResult(@RequestBody SupplierEvaGroupResultVO supplierEvaGroupResultVO) {
        // Same pruning and result attachment as the save endpoint. The only differences are the
        // publish permission and the service call at the end.
        List<SupplierVO> supplierList = supplierEvaGroupResultVO.getSupplierList();
        for (Iterator<SupplierVO> iter=supplierList.iterator();iter.hasNext();) {
            SupplierVO supplierVO=iter.next();
            if("1".equals(supplierVO.getInvalid())){
                iter.remove();
                continue;
            }
            if (supplierEvaGroupResultVO.getEvaResultListMap() != null) {
                List<PurchaseTenderProjectBidEvaRegulationResultVO> resultVOList = supplierEvaGroupResultVO.getEvaResultListMap().get(supplierVO.getSupplierAccount());
                supplierVO.setBidEvaRegulationResultList(resultVOList);
            }
        }
        // Publishing with every supplier rejected is refused in the same way as saving.
        Assert.isTrue(!supplierList.isEmpty(), I18nUtil.translate("i18n_field_RdXIbxQKWxiTtkWqUBsRSVVUBSHcdIQBW_5e61ee5a", "供应商已全部否决，不允许操作，可评标终止后重新评标或进行项目流标!"));
        // Hands the pruned list to the publish path of the service rather than the save path.
        purchaseTenderProjectBidEvaHeadService.publishSupplierEvaGroupResult(supplierEvaGroupResultVO.getEvaluationGroupType(), supplierList);
        return Result.ok();
    }

    /**
     * 查询供应商排名中标信息
     *
     */
    @ApiOperation(value = "查询供应商排名中标信息", notes = "查询供应商排名中标信息")
    @GetMapping(value = "/getSupplierEvaRanking")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> getSupplierEvaRanking(@RequestParam(name = "evaInfoId") String evaInfoId) {
        // Returns the ranking and winning-bid view for one evaluation info. The same EvaResultVO
        // type is what saveEvaResult accepts.
        EvaResultVO evaResultVO = purchaseTenderProjectBidEvaHeadService.getSupplierEvaRanking(evaInfoId);
        return Result.ok(evaResultVO);
    }


    @ApiOperation(value = "查询评标是否完成", notes = "查询评标是否完成")
    @GetMapping(value = "/isEvaFinish")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> isEvaFinish(@RequestParam(name = "evaInfoId") String evaInfoId) {
        // Returns the service's verdict on whether evaluation for this evaluation info is
        // complete.
        return Result.ok(purchaseTenderProjectBidEvaHeadService.isEvaFinish(evaInfoId));
    }

    /**
     * The URL path is /isArrowEva even though the handler is named isAllowEva, so clients have to
     * call the path as spelled.
     */
    @ApiOperation(value = "查询评标是否可以评标", notes = "查询评标是否可以评标")
    @GetMapping(value = "/isArrowEva")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> isAllowEva(@RequestParam(name = "evaGroupId") String evaGroupId,
                                @RequestParam(name = "judgesTaskItemId") String judgesTaskItemId) {
        // The check is per evaluation group and per judge task item, matching the keys used when
        // querying a judge's group results.
        return Result.ok(purchaseTenderProjectBidEvaHeadService.isAllowEva(evaGroupId, judgesTaskItemId));
    }

    /**
     * 结束评标
     *
     */
    @AutoLog(value = "评标管理-结束评标")
    @ApiOperation(value = "结束评标", notes = "结束评标")
    @PostMapping(value = "/saveEvaResult")
    @SrmValidated
    @RequiresPermissions("tender#purchaseTenderProjectBidEvaHead:save")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> saveEvaResult(@RequestBody EvaResultVO evaResultVO) {
        // Ends the evaluation using the submitted result. It is guarded by the save permission and
        // the BIDDING_HAS_ENDED state check.
        purchaseTenderProjectBidEvaHeadService.saveEvaResult(evaResultVO);
        return Result.ok();
    }

    /**
     * 价格评分计算
     *
     */
    @AutoLog(value = "评标管理-价格评分计算")
    @ApiOperation(value = "价格评分计算", notes = "价格评分计算")
    @PostMapping(value = "/priceScoreCalculation")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> priceScoreCalculation(@RequestBody List<PurchaseTenderProjectBidEvaRegulationResultVO> regulationCalList) {
        // An empty list is rejected up front with the all-suppliers-rejected message. This
        // endpoint needs only the query permission and has no tender-status check.
        Assert.isTrue(!regulationCalList.isEmpty(), I18nUtil.translate("i18n_field_RdXIbxQKWxiTtkWqUBsRSVVUBSHcdIQBW_5e61ee5a", "供应商已全部否决，不允许操作，可评标终止后重新评标或进行项目流标!"));
        //为保证排序原来的顺序，排序计算完成后按照排序返回
        int index=0;
        // Numbers the entries 0, 1, 2 and so on in request order, so that order survives whatever
        // reordering the calculation does.
        for (PurchaseTenderProjectBidEvaRegulationResultVO resultVO : regulationCalList) {
            resultVO.setKeepOrder(index++);
        }
        // The service may return the entries in a different order, for example ranked by price.
        List<PurchaseTenderProjectBidEvaRegulationResultVO> result = purchaseTenderProjectBidEvaHeadService.priceScoreCalculation(regulationCalList);
        // Sorting by the stored index puts the entries back in request order. For example, input
        // [X,Y,Z] is tagged 0,1,2, the service returns [Z,X,Y], and the response is [X,Y,Z].
        result = result.stream().sorted(Comparator.comparing(PurchaseTenderProjectBidEvaRegulationResultVO::getKeepOrder)).collect(Collectors.toList());

        return Result.ok(result);
    }

    /**
     * 评标终止
     *
     */
    @AutoLog(value = "评标管理-评标终止")
    @ApiOperation(value = "评标管理-评标终止", notes = "评标管理-评标终止")
    @PostMapping(value = "/termination")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> termination(@RequestBody PurchaseTenderProjectBidEvaHead bidEvaHead) {
        // Termination is a bidding-hall operation, so it needs the biddingHall:operational
        // permission rather than the evaluation save permission.
        purchaseTenderProjectBidEvaHeadService.termination(bidEvaHead);
        return Result.ok();
    }

    /**
     * 评标管理-重新评标
     *
     */
    @AutoLog(value = "评标管理-重新评标")
    @ApiOperation(value = "评标管理-重新评标", notes = "评标管理-重新评标")
    @PostMapping(value = "/reEvaluate")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> reEvaluate(@RequestBody PurchaseTenderProjectBidEvaHead bidEvaHead) {
        // Starts the evaluation over. It uses the same permission and state check as termination,
        // which lets the two be paired as the error message suggests.
        purchaseTenderProjectBidEvaHeadService.reEvaluate(bidEvaHead);
        return Result.ok();
    }

    @ApiOperation(value = "通过分包Id查询线下评标结果", notes = "通过分包Id查询线下评标结果")
    @GetMapping(value = "/queryOfflineBidEvaluationBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER, TenderRoleEnum.JURY_MEMBER})
    public Result<?> queryOfflineBidEvaluationBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId) {
        // Offline results are read by subpackage id, and the same call is reused to build the
        // responses of the three offline write endpoints below.
        OfflineBidEvaluationVO offlineBidEvaluationVO = purchaseTenderProjectBidEvaHeadService.queryOfflineBidEvaluationBySubpackageId(subpackageId);

        return Result.ok(offlineBidEvaluationVO);
    }

    @AutoLog(value = "评标管理-保存线下评标结果")
    @ApiOperation(value = "保存线下评标结果", notes = "保存线下评标结果")
    @PostMapping(value = "/saveOfflineBidEvaluationResult")
    @SrmValidated
    @RequiresPermissions("tender#purchaseTenderProjectBidEvaHead:save")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> saveOfflineBidEvaluationResult(@RequestBody OfflineBidEvaluationVO offlineBidEvaluationVO) {
        // The copy builds the evaluation-info entity from the VO's matching fields. The supplier
        // records and the attachment list are passed separately as their own arguments.
        PurchaseTenderProjectEvaInfo purchaseTenderProjectEvaInfo = SysUtil.copyProperties(offlineBidEvaluationVO, PurchaseTenderProjectEvaInfo.class);
        purchaseTenderProjectBidEvaHeadService.saveOfflineBidEvaluationResult(purchaseTenderProjectEvaInfo, offlineBidEvaluationVO.getBidEvaSupplierRecordList(), offlineBidEvaluationVO.getEvaBidAttachmentInfoList());
        // Re-reads by the copied subpackage id, so the client gets the stored state, including ids
        // assigned on save. This relies on the VO carrying subpackageId.
        return Result.ok(purchaseTenderProjectBidEvaHeadService.queryOfflineBidEvaluationBySubpackageId(purchaseTenderProjectEvaInfo.getSubpackageId()));
    }

    @AutoLog(value = "评标管理-编辑线下评标结果")
    @ApiOperation(value = "编辑线下评标结果", notes = "编辑线下评标结果")
    @PostMapping(value = "/editOfflineBidEvaluationResult")
    @SrmValidated
    @RequiresPermissions("tender#purchaseTenderProjectBidEvaHead:save")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> editOfflineBidEvaluationResult(@RequestBody OfflineBidEvaluationVO offlineBidEvaluationVO) {
        // Same copy as the save endpoint, but the service's edit path is used for an existing
        // offline result.
        PurchaseTenderProjectEvaInfo purchaseTenderProjectEvaInfo = SysUtil.copyProperties(offlineBidEvaluationVO, PurchaseTenderProjectEvaInfo.class);
        purchaseTenderProjectBidEvaHeadService.editOfflineBidEvaluationResult(purchaseTenderProjectEvaInfo, offlineBidEvaluationVO.getBidEvaSupplierRecordList(), offlineBidEvaluationVO.getEvaBidAttachmentInfoList());
        // As with saving, the response is the re-read stored state, not the submitted VO.
        return Result.ok(purchaseTenderProjectBidEvaHeadService.queryOfflineBidEvaluationBySubpackageId(purchaseTenderProjectEvaInfo.getSubpackageId()));
    }

    @AutoLog(value = "评标管理-提交线下评标结果")
    @ApiOperation(value = "提交线下评标结果", notes = "提交线下评标结果")
    @PostMapping(value = "/publishOfflineBidEvaluationResult")
    @SrmValidated
    @RequiresPermissions("tender#purchaseTenderProjectBidEvaHead:publish")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> publishOfflineBidEvaluationResult(@RequestBody OfflineBidEvaluationVO offlineBidEvaluationVO) {
        // Same copy as the other offline writes. Publishing needs the publish permission instead
        // of the save permission.
        PurchaseTenderProjectEvaInfo purchaseTenderProjectEvaInfo = SysUtil.copyProperties(offlineBidEvaluationVO, PurchaseTenderProjectEvaInfo.class);
        purchaseTenderProjectBidEvaHeadService.publishOfflineBidEvaluationResult(purchaseTenderProjectEvaInfo, offlineBidEvaluationVO.getBidEvaSupplierRecordList(), offlineBidEvaluationVO.getEvaBidAttachmentInfoList());
        // Returns the offline result as stored after publishing.
        return Result.ok(purchaseTenderProjectBidEvaHeadService.queryOfflineBidEvaluationBySubpackageId(purchaseTenderProjectEvaInfo.getSubpackageId()));
    }

    /**
     * 导出word
     *
     * @param id
     * @param request
     * @param response
     * @return
     */
    @GetMapping(value = "/downloadWord")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> downloadPDF(@RequestParam(name = "id", required = true) String id, HttpServletRequest request, HttpServletResponse response) {
        // The service writes the Word document straight into the servlet response, and the request
        // is passed along with it.
        purchaseTenderProjectBidEvaHeadService.downloadWord(id, request, response);
        return Result.ok();
    }

    @AutoLog(value = "评标管理-保存附件信息")
    @ApiOperation(value = "保存附件信息", notes = "保存附件信息")
    @PostMapping(value = "/saveEvaAttachmentInfo")
    @SrmValidated
    @RequiresPermissions("tender#purchaseTenderProjectBidEvaHead:save")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> saveEvaAttachmentInfo(@RequestBody PurchaseTenderProjectEvaBidAttachmentInfo attachmentInfo) {
        // Stores one attachment record. It is guarded by the save permission and the
        // BIDDING_HAS_ENDED state check.
        purchaseTenderProjectBidEvaHeadService.saveEvaAttachmentInfo(attachmentInfo);
        return Result.ok();
    }


    /**
     * 删除附件
     *
     * @param id
     * @return
     */
    @AutoLog(value = "评标管理-删除附件")
    @ApiOperation(value = "删除附件", notes = "删除附件")
    @GetMapping(value = "/deleteEvaAttachmentInfo")
    @RequiresPermissions("tender#purchaseTenderProjectBidEvaHead:operational")
    public Result<?> deleteEvaAttachmentInfo(@RequestParam("id") String id) {
        // Deletes one attachment by id. The request is a GET, it needs the
        // purchaseTenderProjectBidEvaHead:operational permission, and it has no tender-status
        // check.
        purchaseTenderProjectBidEvaHeadService.deleteEvaAttachmentInfo(id);
        return Result.ok();
    }

    /**
     * 查询附件
     *
     * @param evaInfoId
     * @param fileType
     * @param request
     * @param response
     * @return
     */
    @GetMapping(value = "/queryAttachmentInfo")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryAttachmentInfo(@RequestParam(name = "evaInfoId") String evaInfoId,
                                         @RequestParam(name = "fileType") String fileType,
                                         HttpServletRequest request, HttpServletResponse response) {
        // Returns a single attachment record selected by evaluation info and file type. The
        // request and response parameters are not passed to the service.
        PurchaseTenderProjectEvaBidAttachmentInfo info = purchaseTenderProjectBidEvaHeadService.queryAttachmentInfo(evaInfoId, fileType);
        return Result.ok(info);
    }


    /**
     * 查询小组长评标意见
     *
     */
    @ApiOperation(value = "通过头Id查询小组长评标意见", notes = "通过头Id查询小组长评标意见")
    @GetMapping(value = "/queryLeaderOpinion")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryLeaderOpinion(@RequestParam(name = "evaInfoId") String evaInfoId,
                                        @RequestParam(name = "evaGroupId") String evaGroupId) {
        // The leader opinion is keyed by evaluation info and evaluation group together, so each
        // group has its own opinion.
        EvaLeaderOpinionVO evaLeaderOpinionVO = purchaseTenderProjectBidEvaHeadService.queryLeaderOpinion(evaInfoId, evaGroupId);
        return Result.ok(evaLeaderOpinionVO);
    }

    /**
     * 保存小组长评标意见
     *
     */
    @ApiOperation(value = "保存小组长评标意见", notes = "保存小组长评标意见")
    @PostMapping(value = "/saveLeaderOpinion")
    @RequiresPermissions("tender#purchaseTenderProjectBidEvaHead:save")
    @ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> saveLeaderOpinion(@RequestBody EvaLeaderOpinionVO evaLeaderOpinionVO) {
        // The response echoes the submitted VO back to the client instead of re-reading the stored
        // opinion.
        purchaseTenderProjectBidEvaHeadService.saveLeaderOpinion(evaLeaderOpinionVO);
        return Result.ok(evaLeaderOpinionVO);
    }
}
