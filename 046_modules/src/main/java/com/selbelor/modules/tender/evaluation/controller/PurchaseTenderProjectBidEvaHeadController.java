/*
 * Exposes the bid evaluation REST endpoints under
 * /tender/evaluation/purchaseTenderProjectBidEvaHead, with each endpoint guarded by a Shiro
 * permission string. Nearly every handler passes its request data to
 * PurchaseTenderProjectBidEvaHeadService and wraps what comes back in Result.ok. The controller
 * does only a little work of its own. It limits the paged list to the logged-in sub-account and
 * fills stage-quote fields from the evaluation info record. It drops rejected suppliers before
 * saving or publishing group results, and keeps the caller's row order around price scoring. It
 * also rebuilds an evaluation info entity from offline evaluation input and then re-reads the
 * stored offline result. Apart from the two injected services, it keeps no state between calls.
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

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
 * @Description: 评标管理-头
 */
@RestController
@RequestMapping("/tender/evaluation/purchaseTenderProjectBidEvaHead")
@Tag(name = "评标管理")
@Slf4j
public class PurchaseTenderProjectBidEvaHeadController extends BaseController<PurchaseTenderProjectBidEvaHead, PurchaseTenderProjectBidEvaHeadService> {

    /**
     * Main service for every endpoint here. It is injected into its own field, separate from the
     * generic service type that the base controller is declared with.
     */
    @Autowired
    private PurchaseTenderProjectBidEvaHeadService purchaseTenderProjectBidEvaHeadService;

    /**
     * Used by queryBySubpackageId alone, to read the evaluation info row that holds the stage
     * quote fields.
     */
    @Autowired
    private PurchaseTenderProjectEvaInfoService purchaseTenderProjectEvaInfoService;

    /**
     * 分页列表查询
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    public Result<?> queryPageList(PurchaseTenderProjectBidEvaHead purchaseTenderProjectBidEvaHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Builds the filter from the bound entity's fields together with the raw request
        // parameters, so any property sent in the query string can narrow the page.
        QueryWrapper<PurchaseTenderProjectBidEvaHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderProjectBidEvaHead, req.getParameterMap());
        // This equality condition is added after the generated ones and combined with them, so
        // whatever parameters are sent, the list only holds heads whose els_sub_account matches
        // the logged-in user's sub-account.
        queryWrapper.eq("els_sub_account", SysUtil.getLoginUser().getSubAccount());
        // MyBatis-Plus pages count from 1. With the defaults pageNo=1 and pageSize=10 the first
        // ten rows come back; pageNo=3 with pageSize=10 asks for rows 21 to 30.
        Page<PurchaseTenderProjectBidEvaHead> page = new Page<PurchaseTenderProjectBidEvaHead>(pageNo, pageSize);
        // The returned IPage carries the records along with the totals worked out by the paging
        // query.
        IPage<PurchaseTenderProjectBidEvaHead> pageList = purchaseTenderProjectBidEvaHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        PurchaseTenderProjectBidEvaHeadVO bidEvaHeadVO = purchaseTenderProjectBidEvaHeadService.queryById(id);
        return Result.ok(bidEvaHeadVO);
    }

    @Operation(summary = "通过分包id查询(招标大厅使用)", description = "通过分包id查询")
    @GetMapping("/queryBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions(value = {TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER, TenderRoleEnum.JURY_MEMBER})
    public Result<?> queryBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId) {
        // This endpoint serves the tender hall. Besides the permission string, it lists the
        // purchase executor, bidding user and jury member roles in @TenderPermissions.
        PurchaseTenderProjectBidEvaHeadVO bidEvaHeadVO = purchaseTenderProjectBidEvaHeadService.queryBySubpackageId(subpackageId);
        // When no head exists for the subpackage the VO is null, the evaluation info lookup is
        // skipped, and the caller gets Result.ok with no data.
        if (bidEvaHeadVO != null) {
            // The stage quote fields do not come from the head query. They are read from the
            // evaluation info row that the head's evaInfoId points to, and copied onto the VO.
            PurchaseTenderProjectEvaInfo evaInfo = purchaseTenderProjectEvaInfoService.getById(bidEvaHeadVO.getEvaInfoId());
            bidEvaHeadVO.setStageQuoteOperator(evaInfo.getStageQuoteOperator());
            bidEvaHeadVO.setStageQuote(evaInfo.getStageQuote());
        }
        return Result.ok(bidEvaHeadVO);
    }

    @Operation(summary = "通过分包id查询", description = "通过分包id查询")
    @GetMapping("/querySupplierByEvaGroupId")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> querySupplierByEvaGroupId(@RequestParam(name = "evaGroupId") String evaGroupId,
                                               @RequestParam(name = "evaInfoId") String evaInfoId,
                                               @RequestParam(name = "supplierAccount") String supplierAccount) {
        // Looks up one supplier's regulation results inside one evaluation group, keyed by group
        // id, evaluation info id and supplier account.
        EvaGroupRegulationResultVO evaGroupRegulationResultVO = purchaseTenderProjectBidEvaHeadService.querySupplierByEvaGroupId(evaGroupId, evaInfoId, supplierAccount);
        return Result.ok(evaGroupRegulationResultVO);
    }

    @Operation(summary = "通过条例组Id查询供应商评标结果", description = "通过条例组Id查询供应商评标结果")
    @GetMapping("/querySupplierEvaGroupResultByGroupId")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> querySupplierEvaGroupResultByGroupId(@RequestParam(name = "evaGroupId") String evaGroupId,
                                                         @RequestParam(name = "judgesTaskItemId") String judgesTaskItemId) {
        // Reads the group's results as scored under a single judge task item, so every judge's
        // view is fetched separately.
        SupplierEvaGroupResultVO supplierEvaGroupResultVO = purchaseTenderProjectBidEvaHeadService.querySupplierResultByGroupId(evaGroupId, judgesTaskItemId);
        return Result.ok(supplierEvaGroupResultVO);
    }


    @Operation(summary = "通过条例组Id查询汇总评标结果", description = "通过条例组Id查询汇总评标结果")
    @GetMapping("/querySummaryEvaGroupResultByGroupId")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> querySummaryEvaGroupResultByGroupId(@RequestParam(name = "evaGroupId") String evaGroupId,
                                                         @RequestParam(name = "evaInfoId") String evaInfoId) {
        // Unlike the judge-level query above, this one is keyed by evaluation info id and returns
        // the summary over the group.
        SummaryEvaGroupResultVO supplierEvaGroupResultVO = purchaseTenderProjectBidEvaHeadService.querySummaryEvaGroupResultByGroupId(evaGroupId, evaInfoId);
        return Result.ok(supplierEvaGroupResultVO);
    }

    @AutoLog(value = "评标管理-保存供应商评标结果")
    @Operation(summary = "保存供应商评标结果", description = "保存供应商评标结果")
    @PostMapping("/saveSupplierEvaGroupResult")
    @SrmValidated
    @RequiresPermissions("tender#purchaseTenderProjectBidEvaHead:save")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> saveSupplierEvaGroupResult(@RequestBody SupplierEvaGroupResultVO supplierEvaGroupResultVO) {

        // The supplier list is modified while being walked. Rejected entries come out and the rest
        // get their result lists attached, so the service only ever sees suppliers still in play.
        List<SupplierVO> supplierList = supplierEvaGroupResultVO.getSupplierList();
        // An explicit iterator is used because calling remove on the list inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<SupplierVO> iterator = supplierList.iterator();
        while (iterator.hasNext()) {
            SupplierVO supplierVO = iterator.next();
            // A supplier whose invalid flag is the string "1" counts as rejected. Any other value,
            // null included, keeps the supplier.
            if ("1".equals(supplierVO.getInvalid())) {
                iterator.remove();
            } else {
                // Result lists arrive in a map keyed by supplier account and are moved onto each
                // kept supplier. For example, with suppliers A (invalid "1"), B and C and a map
                // {B: [r1]}, the list becomes [B, C], B gets [r1] and C gets null. If the map
                // itself is null, each supplier keeps whatever list it came with.
                if (supplierEvaGroupResultVO.getEvaResultListMap() != null) {
                    List<PurchaseTenderProjectBidEvaRegulationResultVO> resultVOList = supplierEvaGroupResultVO.getEvaResultListMap().get(supplierVO.getSupplierAccount());
                    supplierVO.setBidEvaRegulationResultList(resultVOList);
                }
            }
        }

        // Spring's Assert throws IllegalArgumentException carrying the translated message, meaning
        // all suppliers were rejected and the action is refused. This happens when filtering left
        // nothing, or when the list was empty to begin with, and the service is then never called.
        Assert.isTrue(!supplierList.isEmpty(), I18nUtil.translate("i18n_field_RdXIbxQKWxiTtkWqUBsRSVVUBSHcdIQBW_5e61ee5a", "供应商已全部否决，不允许操作，可评标终止后重新评标或进行项目流标!"));
        // Only the filtered suppliers and the group type are passed on; the rest of the request VO
        // goes no further.
        purchaseTenderProjectBidEvaHeadService.saveSupplierEvaGroupResult(supplierEvaGroupResultVO.getEvaluationGroupType(), supplierList);
        return Result.ok();
    }

    @AutoLog(value = "评标管理-提交供应商评标结果")
    @Operation(summary = "提交供应商评标结果", description = "提交供应商评标结果")
    @PostMapping("/publishSupplierEvaGroupResult")
    @SrmValidated
    @RequiresPermissions("tender#purchaseTenderProjectBidEvaHead:publish")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> publishSupplierEvaGroupResult(@RequestBody SupplierEvaGroupResultVO supplierEvaGroupResultVO) {
        //剔除掉否决的供应商
        List<SupplierVO> supplierList = supplierEvaGroupResultVO.getSupplierList();
        // Same filtering and result attachment as the save endpoint. Publishing differs only in
        // the permission it needs and the service method it calls.
        Iterator<SupplierVO> iterator = supplierList.iterator();
        while (iterator.hasNext()) {
            SupplierVO supplierVO = iterator.next();
            if ("1".equals(supplierVO.getInvalid())) {
                iterator.remove();
            } else {
                if (supplierEvaGroupResultVO.getEvaResultListMap() != null) {
                    List<PurchaseTenderProjectBidEvaRegulationResultVO> resultVOList = supplierEvaGroupResultVO.getEvaResultListMap().get(supplierVO.getSupplierAccount());
                    supplierVO.setBidEvaRegulationResultList(resultVOList);
                }
            }
        }
        // Publishing with every supplier rejected is refused the same way as saving.
        Assert.isTrue(!supplierList.isEmpty(), I18nUtil.translate("i18n_field_RdXIbxQKWxiTtkWqUBsRSVVUBSHcdIQBW_5e61ee5a", "供应商已全部否决，不允许操作，可评标终止后重新评标或进行项目流标!"));
        // Hands the surviving suppliers to the publish step of the service, together with the
        // evaluation group type.
        purchaseTenderProjectBidEvaHeadService.publishSupplierEvaGroupResult(supplierEvaGroupResultVO.getEvaluationGroupType(), supplierList);
        return Result.ok();
    }

    @Operation(summary = "查询供应商排名中标信息", description = "查询供应商排名中标信息")
    @GetMapping("/getSupplierEvaRanking")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> getSupplierEvaRanking(@RequestParam(name = "evaInfoId") String evaInfoId) {
        // Returns the ranking and winning-bid information for one evaluation info id, without
        // changing it.
        EvaResultVO evaResultVO = purchaseTenderProjectBidEvaHeadService.getSupplierEvaRanking(evaInfoId);
        return Result.ok(evaResultVO);
    }

    @Operation(summary = "查询评标是否完成", description = "查询评标是否完成")
    @GetMapping("/isEvaFinish")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> isEvaFinish(@RequestParam(name = "evaInfoId") String evaInfoId) {
        // The service decides completion for the whole evaluation info; the controller just wraps
        // its answer.
        return Result.ok(purchaseTenderProjectBidEvaHeadService.isEvaFinish(evaInfoId));
    }

    @Operation(summary = "查询评标是否可以评标", description = "查询评标是否可以评标")
    @GetMapping("/isArrowEva")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> isAllowEva(@RequestParam(name = "evaGroupId") String evaGroupId,
                                @RequestParam(name = "judgesTaskItemId") String judgesTaskItemId) {
        // The route is /isArrowEva while the method is isAllowEva, so clients must call the mapped
        // path. The check takes the evaluation group id and the judge task item id.
        return Result.ok(purchaseTenderProjectBidEvaHeadService.isAllowEva(evaGroupId, judgesTaskItemId));
    }

    @AutoLog(value = "评标管理-结束评标")
    @Operation(summary = "结束评标", description = "结束评标")
    @PostMapping("/saveEvaResult")
    @SrmValidated
    @RequiresPermissions("tender#purchaseTenderProjectBidEvaHead:save")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> saveEvaResult(@RequestBody EvaResultVO evaResultVO) {
        // The whole result VO goes to the service unchanged. The log label for this endpoint calls
        // it ending the evaluation.
        purchaseTenderProjectBidEvaHeadService.saveEvaResult(evaResultVO);
        return Result.ok();
    }

    @AutoLog(value = "评标管理-价格评分计算")
    @Operation(summary = "价格评分计算", description = "价格评分计算")
    @PostMapping("/priceScoreCalculation")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> priceScoreCalculation(@RequestBody List<PurchaseTenderProjectBidEvaRegulationResultVO> regulationCalList) {

        // An empty list is refused before any scoring, with the same all-suppliers-rejected
        // message used by the save and publish endpoints.
        Assert.isTrue(!regulationCalList.isEmpty(), I18nUtil.translate("i18n_field_RdXIbxQKWxiTtkWqUBsRSVVUBSHcdIQBW_5e61ee5a", "供应商已全部否决，不允许操作，可评标终止后重新评标或进行项目流标!"));
        // Each row is stamped with its position in the request, starting at 0, before it goes to
        // the service.
        int index = 0;
        for (PurchaseTenderProjectBidEvaRegulationResultVO resultVO : regulationCalList) {
            //为了保证后面计算排序前前后后顺序不变
            resultVO.setKeepOrder(index++);
        }
        // The service may hand the rows back in a different order from the one they were sent in,
        // for instance ordered by price.
        List<PurchaseTenderProjectBidEvaRegulationResultVO> result = purchaseTenderProjectBidEvaHeadService.priceScoreCalculation(regulationCalList);
        // Sorting on the stamped index puts the rows back in request order. If rows X, Y, Z carry
        // 0, 1, 2 and the service returns Z, X, Y, the response is X, Y, Z again.
        result = result.stream().sorted(Comparator.comparing(PurchaseTenderProjectBidEvaRegulationResultVO::getKeepOrder)).collect(Collectors.toList());
        return Result.ok(result);
    }

    @AutoLog(value = "评标管理-评标终止")
    @Operation(summary = "评标管理-评标终止", description = "评标管理-评标终止")
    @PostMapping("/termination")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> termination(@RequestBody PurchaseTenderProjectBidEvaHead bidEvaHead) {
        // Termination and re-evaluation both need the tender hall operational permission rather
        // than the evaluation save permission, and both take a bare head entity.
        purchaseTenderProjectBidEvaHeadService.termination(bidEvaHead);
        return Result.ok();
    }

    @AutoLog(value = "评标管理-重新评标")
    @Operation(summary = "评标管理-重新评标", description = "评标管理-重新评标")
    @PostMapping("/reEvaluate")
    @SrmValidated
    @RequiresPermissions("tender#biddingHall:operational")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> reEvaluate(@RequestBody PurchaseTenderProjectBidEvaHead bidEvaHead) {
        // Re-evaluation gets the same head entity shape as termination; which record is affected
        // is decided by the service from that entity.
        purchaseTenderProjectBidEvaHeadService.reEvaluate(bidEvaHead);
        return Result.ok();
    }

    @Operation(summary = "通过分包Id查询线下评标结果", description = "通过分包Id查询线下评标结果")
    @GetMapping("/queryOfflineBidEvaluationBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions(value = {TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER, TenderRoleEnum.JURY_MEMBER})
    public Result<?> queryOfflineBidEvaluationBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId) {
        // Offline evaluation results are read per subpackage and are open to the same three tender
        // roles as the hall query above.
        OfflineBidEvaluationVO offlineBidEvaluationVO = purchaseTenderProjectBidEvaHeadService.queryOfflineBidEvaluationBySubpackageId(subpackageId);
        return Result.ok(offlineBidEvaluationVO);
    }


    @AutoLog(value = "评标管理-保存线下评标结果")
    @Operation(summary = "保存线下评标结果", description = "保存线下评标结果")
    @PostMapping("/saveOfflineBidEvaluationResult")
    @SrmValidated
    @RequiresPermissions("tender#purchaseTenderProjectBidEvaHead:save")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> saveOfflineBidEvaluationResult(@RequestBody OfflineBidEvaluationVO offlineBidEvaluationVO) {
        // The evaluation info entity is filled from the VO's matching properties, while the
        // supplier records and attachments are passed as separate lists. So subpackageId must be
        // set on the VO for the follow-up read to work.
        PurchaseTenderProjectEvaInfo evaInfo = SysUtil.copyProperties(offlineBidEvaluationVO, PurchaseTenderProjectEvaInfo.class);
        purchaseTenderProjectBidEvaHeadService.saveOfflineBidEvaluationResult(evaInfo, offlineBidEvaluationVO.getBidEvaSupplierRecordList(), offlineBidEvaluationVO.getEvaBidAttachmentInfoList());
        // The response is not the request echoed back. It is re-read by subpackage id after the
        // save, so the client sees what the service stored.
        return Result.ok(purchaseTenderProjectBidEvaHeadService.queryOfflineBidEvaluationBySubpackageId(evaInfo.getSubpackageId()));
    }

    @AutoLog(value = "评标管理-编辑线下评标结果")
    @Operation(summary = "编辑线下评标结果", description = "编辑线下评标结果")
    @PostMapping("/editOfflineBidEvaluationResult")
    @SrmValidated
    @RequiresPermissions("tender#purchaseTenderProjectBidEvaHead:save")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> editOfflineBidEvaluationResult(@RequestBody OfflineBidEvaluationVO offlineBidEvaluationVO) {
        // Editing follows the same copy, delegate and re-read steps as saving, differing only in
        // the service method.
        PurchaseTenderProjectEvaInfo evaInfo = SysUtil.copyProperties(offlineBidEvaluationVO, PurchaseTenderProjectEvaInfo.class);
        purchaseTenderProjectBidEvaHeadService.editOfflineBidEvaluationResult(evaInfo, offlineBidEvaluationVO.getBidEvaSupplierRecordList(), offlineBidEvaluationVO.getEvaBidAttachmentInfoList());
        // Re-reading after the edit returns the stored state, including anything the service
        // changed or derived.
        return Result.ok(purchaseTenderProjectBidEvaHeadService.queryOfflineBidEvaluationBySubpackageId(evaInfo.getSubpackageId()));
    }

    @AutoLog(value = "评标管理-提交线下评标结果")
    @Operation(summary = "提交线下评标结果", description = "提交线下评标结果")
    @PostMapping("/publishOfflineBidEvaluationResult")
    @SrmValidated
    @RequiresPermissions("tender#purchaseTenderProjectBidEvaHead:publish")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> publishOfflineBidEvaluationResult(@RequestBody OfflineBidEvaluationVO offlineBidEvaluationVO) {
        // Publishing uses the publish permission instead of save, but otherwise builds the entity
        // and lists in exactly the same way.
        PurchaseTenderProjectEvaInfo evaInfo = SysUtil.copyProperties(offlineBidEvaluationVO, PurchaseTenderProjectEvaInfo.class);
        purchaseTenderProjectBidEvaHeadService.publishOfflineBidEvaluationResult(evaInfo, offlineBidEvaluationVO.getBidEvaSupplierRecordList(), offlineBidEvaluationVO.getEvaBidAttachmentInfoList());
        // As with save and edit, the reply is the offline result re-read for the same subpackage.
        return Result.ok(purchaseTenderProjectBidEvaHeadService.queryOfflineBidEvaluationBySubpackageId(evaInfo.getSubpackageId()));
    }

    /**
     * The route is /downloadWord while the method is downloadPDF. The request and response are
     * handed to the service so it can write the document into the servlet response itself.
     */
    @GetMapping("/downloadWord")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> downloadPDF(@RequestParam(name = "id", required = true) String id, HttpServletRequest request, HttpServletResponse response) {
        purchaseTenderProjectBidEvaHeadService.downloadWord(id, request, response);
        return Result.ok();
    }

    @AutoLog(value = "评标管理-保存附件信息")
    @Operation(summary = "保存附件信息", description = "保存附件信息")
    @PostMapping("/saveEvaAttachmentInfo")
    @SrmValidated
    @RequiresPermissions("tender#purchaseTenderProjectBidEvaHead:save")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> saveEvaAttachmentInfo(@RequestBody PurchaseTenderProjectEvaBidAttachmentInfo attachmentInfo) {
        // The attachment entity is passed through unchanged; the service decides how it is linked
        // to the evaluation.
        purchaseTenderProjectBidEvaHeadService.saveEvaAttachmentInfo(attachmentInfo);
        return Result.ok();
    }

    @AutoLog(value = "评标管理-删除附件")
    @Operation(summary = "删除附件", description = "删除附件")
    @GetMapping(value = "/deleteEvaAttachmentInfo")
    @RequiresPermissions("tender#purchaseTenderProjectBidEvaHead:operational")
    public Result<?> deleteEvaAttachmentInfo(@RequestParam("id") String id) {
        // Deletion is mapped to a GET request and needs the operational permission on the
        // evaluation head, not the save permission.
        purchaseTenderProjectBidEvaHeadService.deleteEvaAttachmentInfo(id);
        return Result.ok();
    }

    @GetMapping("/queryAttachmentInfo")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryAttachmentInfo(@RequestParam(name = "evaInfoId") String evaInfoId,
                                         @RequestParam(name = "fileType") String fileType,
                                         HttpServletRequest request, HttpServletResponse response) {
        // At most one attachment comes back for a given evaluation info id and file type, so each
        // file type is looked up separately.
        PurchaseTenderProjectEvaBidAttachmentInfo info = purchaseTenderProjectBidEvaHeadService.queryAttachmentInfo(evaInfoId, fileType);
        return Result.ok(info);
    }

    @Operation(summary = "通过头Id查询小组长评标意见", description = "通过头Id查询小组长评标意见")
    @GetMapping("/queryLeaderOpinion")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryLeaderOpinion(@RequestParam(name = "evaInfoId") String evaInfoId,
                                       @RequestParam(name = "evaGroupId") String evaGroupId) {
        // The group leader's opinion is keyed by both the evaluation info id and the evaluation
        // group id.
        EvaLeaderOpinionVO evaLeaderOpinionVO = purchaseTenderProjectBidEvaHeadService.queryLeaderOpinion(evaInfoId, evaGroupId);
        return Result.ok(evaLeaderOpinionVO);
    }

    @Operation(summary = "保存小组长评标意见", description = "保存小组长评标意见")
    @PostMapping("/saveLeaderOpinion")
    @RequiresPermissions("tender#purchaseTenderProjectBidEvaHead:save")
    @ValidatedTenderStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
    public Result<?> saveLeaderOpinion(@RequestBody EvaLeaderOpinionVO evaLeaderOpinionVO) {
        // The reply returns the VO as it was sent, after the service call, rather than re-reading
        // the stored opinion.
        purchaseTenderProjectBidEvaHeadService.saveLeaderOpinion(evaLeaderOpinionVO);
        return Result.ok(evaLeaderOpinionVO);
    }
}
