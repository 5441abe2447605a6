/*
 * A REST controller serving supplier response records for tender subpackages, behind Shiro
 * permission checks. The list endpoint pages effective records through a query wrapper built from
 * the request. queryBySubpackageId merges several sources into one PurchaseSupplierResponseVO:
 * supplier rows, sign-ups, bids grouped by check type, invitation receipts, and stored probe
 * results. Subpackage details are read from TenderFlagInjectionContext rather than passed in.
 * queryRisk runs relation and IP probes and saves one ProbeResult per call under the subpackage id
 * and module "tender". queryBySubpackageId reads those rows back with the same keys, so it only
 * shows probe history after queryRisk has run.
 */
package com.selbelor.modules.tender.supplier.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.ebidding.entity.ProbeResult;
import com.selbelor.modules.ebidding.service.ProbeResultService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.tender.common.aspect.TenderPermissions;
import com.selbelor.modules.tender.common.entity.BaseCheckTypeEntity;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.common.utils.TenderOperationFieldUtils;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderRoleEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectPurchaseBidStatusEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectSignUpStatusEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectSourceTypeEnum;
import com.selbelor.modules.tender.sale.enumerate.TenderProjectSupplieResponseStatusEnum;
import com.selbelor.modules.tender.supplier.entity.TenderInvitationSupplierReceipt;
import com.selbelor.modules.tender.supplier.entity.TenderProjectPurchaseBid;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSignUp;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.selbelor.modules.tender.supplier.service.TenderInvitationSupplierReceiptService;
import com.selbelor.modules.tender.supplier.service.TenderProjectPurchaseBidService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSignUpService;
import com.selbelor.modules.tender.supplier.service.TenderProjectSupplierService;
import com.selbelor.modules.tender.supplier.vo.PurchaseSupplierResponseVO;
import com.selbelor.modules.tender.supplier.vo.PurchaseTenderContractVo;
import com.selbelor.modules.tender.supplier.vo.TenderProjectSupplierInfoVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc   : 供应商投标主数据表
 */

@Tag(name="供应商投标主数据表")
@RestController
@RequestMapping("/tender/purchase/supplierTenderProjectMasterInfo")
public class TenderProjectSupplierController extends
        BaseController<TenderProjectSupplier, TenderProjectSupplierService> {

    /**
     * The service used for every supplier lookup and probe below; the type parameter handed to
     * BaseController names the same service type.
     */
    @Autowired
    private TenderProjectSupplierService tenderProjectSupplierService;

    @Autowired
    private TenderProjectSignUpService tenderProjectSignUpService;

    @Autowired
    private TenderProjectPurchaseBidService tenderProjectPurchaseBidService;

    @Autowired
    private TenderInvitationSupplierReceiptService tenderInvitationSupplierReceiptService;

    /**
     * Used only by queryRisk, to run the supplier relation probe over a list of supplier accounts.
     */
    @Autowired
    private PurchaseEbiddingSupplierService ebiddingSupplierService;

    /**
     * Both writes and reads probe rows: queryRisk saves one per run, and queryBySubpackageId lists
     * them by relation_id and relation_module.
     */
    @Autowired
    private ProbeResultService probeResultService;

    /**
     *  分页列表查询
     * @param saleTenderProjectSupplier
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */

    @Operation(summary="分页列表查询", description="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("tender#tenderProject:list")
    public Result<?> queryPageList(TenderProjectSupplier saleTenderProjectSupplier,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Setting effective to "1" before the wrapper is built replaces any value the client sent,
        // so this endpoint cannot list non-effective records.
        saleTenderProjectSupplier.setEffective("1");
        QueryWrapper<TenderProjectSupplier> queryWrapper = QueryGenerator.initQueryWrapper(saleTenderProjectSupplier, req.getParameterMap());
        // pageNo and pageSize default to 1 and 10 when the request leaves them out.
        Page<TenderProjectSupplier> page = new Page<>(pageNo, pageSize);
        IPage<TenderProjectSupplier> pageList = tenderProjectSupplierService.page(page, queryWrapper);
        return Result.ok(pageList);
    }



    /**
     * 通过分包id查询响应列表
     *
     * @param subpackageId
     * @return
     */
    @Operation(summary="通过分包id查询响应列表", description="通过分包id查询响应列表")
    @GetMapping(value = "/queryBySubpackageId")
    @RequiresPermissions("tender#tenderProject:queryById")
    @TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR,TenderRoleEnum.BIDING_USER})
    public Result<?> queryBySubpackageId(@RequestParam(name="subpackageId") String subpackageId) {
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSubpackageId(subpackageId);
        // The service takes an entity used as a probe, with only subpackageId set as the filter.
        List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
        PurchaseSupplierResponseVO purchaseSupplierResponseVO = new PurchaseSupplierResponseVO();
        purchaseSupplierResponseVO.setTenderProjectSupplier(tenderProjectSuppliers);
        //竞标检查类型
        List<TenderProjectPurchaseBid> supplierPurchseBids = tenderProjectPurchaseBidService.selectBySubpackageId(subpackageId);
        // Bids are split by check type so the pre-trial and post-trial lists below can be pulled
        // out by key. Every bid must have a non-null check type, because Collectors.groupingBy
        // rejects null keys.
        Map<String, List<TenderProjectPurchaseBid>> purchaseBidMap = supplierPurchseBids.stream().collect(Collectors.groupingBy(BaseCheckTypeEntity::getCheckType));
        // This may be null; the filters below then skip the shortlist check and count every
        // supplier.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = TenderFlagInjectionContext.getSubpackageInfo();
        //参与人数
        purchaseSupplierResponseVO.setParticipantsTotal(tenderProjectSuppliers.size());
        // Bidders are counted over all suppliers, but non-bidders only over the filtered set.
        // Example: with pre-trial, 5 suppliers, 3 shortlisted and 2 of those with responseStatus
        // "1", biddersNumber is 2 and notBiddersNumber is 1. The 2 suppliers that were not
        // shortlisted are left out, so the two counts can add up to less than participantsTotal.
        long biddersNumber = tenderProjectSuppliers.parallelStream().filter(response -> "1".equals(response.getResponseStatus())).count();
        long notBiddersNumber = tenderProjectSuppliers.parallelStream()
                .filter(response -> {
                    //预审检查提交竞标
                    if (subpackageInfo == null) {
                        return true;
                    }
                    if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(subpackageInfo.getCheckType())) {
                        return "1".equals(response.getPreShortlisted());
                    }
                    return true;
                })
                .filter(response -> !"1".equals(response.getResponseStatus())).count();
        purchaseSupplierResponseVO.setBiddersNumber(biddersNumber);
        purchaseSupplierResponseVO.setNotBiddersNumber(notBiddersNumber);
        // This list matches biddersNumber, using the same "1" test on responseStatus.
        List<TenderProjectSupplier> supplierResponseList = tenderProjectSuppliers.parallelStream().filter(response -> "1".equals(response.getResponseStatus())).collect(Collectors.toList());
        purchaseSupplierResponseVO.setSupplierResponseList(supplierResponseList);

        // The result-stage counts repeat the same shortlist logic as the counts above, applied to
        // resultResponseStatus.
        long resultBiddersNumber = tenderProjectSuppliers.parallelStream().filter(response -> "1".equals(response.getResultResponseStatus())).count();
        long resultNotBiddersNumber = tenderProjectSuppliers.parallelStream()
                .filter(response -> {
                    //预审检查提交竞标
                    if (subpackageInfo == null) {
                        return true;
                    }
                    if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(subpackageInfo.getCheckType())) {
                        return "1".equals(response.getPreShortlisted());
                    }
                    return true;
                })
                .filter(response -> !"1".equals(response.getResultResponseStatus())).count();
        purchaseSupplierResponseVO.setResultBiddersNumber(resultBiddersNumber);
        purchaseSupplierResponseVO.setResultNotBiddersNumber(resultNotBiddersNumber);
        List<TenderProjectSupplier> resultSupplierResponseList = tenderProjectSuppliers.parallelStream().filter(response -> "1".equals(response.getResultResponseStatus())).collect(Collectors.toList());
        purchaseSupplierResponseVO.setSupplierResultResponseList(resultSupplierResponseList);
        List<TenderProjectSignUp> signUpList = tenderProjectSignUpService.selectBySubpackageId(subpackageId);
        // Drops sign-ups that are both online and still in NEW status. Offline sign-ups in NEW
        // status, and online ones in any other status, are kept.
        signUpList = signUpList.stream().filter(signUp -> !(TenderProjectSourceTypeEnum.ON_LINE.getValue().equals(signUp.getSourceType()) && TenderProjectSignUpStatusEnum.NEW.getValue().equals(signUp.getStatus()))).collect(Collectors.toList());
        purchaseSupplierResponseVO.setSupplierSignUpList(signUpList);
        // When no post-trial bids exist, get returns null, the setter is skipped, and the VO keeps
        // its default for this list.
        List<TenderProjectPurchaseBid> supplierPurchseBidList = purchaseBidMap.get(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue());
        if (CollectionUtil.isNotEmpty(supplierPurchseBidList)){
            supplierPurchseBidList = supplierPurchseBidList.stream().filter(purchseBid -> !(TenderProjectSourceTypeEnum.ON_LINE.getValue().equals(purchseBid.getSourceType()) && TenderProjectPurchaseBidStatusEnum.NEW.getValue().equals(purchseBid.getStatus()))).collect(Collectors.toList());
            purchaseSupplierResponseVO.setSupplierPurchaseBidList(supplierPurchseBidList);
        }
        //预审相关
        long preBiddersNumber = tenderProjectSuppliers.parallelStream().filter(response -> "1".equals(response.getPreResponseStatus())).count();
        long preNotBiddersNumber = tenderProjectSuppliers.parallelStream().filter(response -> !"1".equals(response.getPreResponseStatus())).count();
        purchaseSupplierResponseVO.setPreBiddersNumber(preBiddersNumber);
        purchaseSupplierResponseVO.setPreNotBiddersNumber(preNotBiddersNumber);
        List<TenderProjectSupplier> supplierPreResponseList = tenderProjectSuppliers.parallelStream().filter(response -> "1".equals(response.getPreResponseStatus())).collect(Collectors.toList());
        purchaseSupplierResponseVO.setSupplierPreResponseList(supplierPreResponseList);

        // Pre-trial bids get the same rule as post-trial bids: online bids still in NEW status are
        // dropped, and the list is set only when it is non-empty.
        List<TenderProjectPurchaseBid> supplierPrePurchseBidList = purchaseBidMap.get(SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue());
        if (CollectionUtil.isNotEmpty(supplierPrePurchseBidList)){
            supplierPrePurchseBidList = supplierPrePurchseBidList.stream().filter(purchseBid -> !(TenderProjectSourceTypeEnum.ON_LINE.getValue().equals(purchseBid.getSourceType()) && TenderProjectPurchaseBidStatusEnum.NEW.getValue().equals(purchseBid.getStatus()))).collect(Collectors.toList());
            purchaseSupplierResponseVO.setSupplierPrePurchaseBidList(supplierPrePurchseBidList);
        }
        //邀标供应商
        TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt = new TenderInvitationSupplierReceipt();
        tenderInvitationSupplierReceipt.setSubpackageId(subpackageId);
        List<TenderInvitationSupplierReceipt> tenderInvitationSupplierReceipts = tenderInvitationSupplierReceiptService.selectBySubpackageId(tenderInvitationSupplierReceipt);
        purchaseSupplierResponseVO.setSupplierInviteReceiptList(tenderInvitationSupplierReceipts);


        //供应商风险探测查询
        QueryWrapper<ProbeResult> queryWrapper = new QueryWrapper<>();
        // These two conditions match the values queryRisk saves, so every earlier probe run for
        // this subpackage comes back, not only the latest.
        queryWrapper.eq("relation_id",subpackageId);
        queryWrapper.eq("relation_module","tender");
        List<ProbeResult> resultList = probeResultService.list(queryWrapper);
        purchaseSupplierResponseVO.setProbeResultList(resultList);


        return Result.ok(purchaseSupplierResponseVO);
    }


    /**
     *  通过id查询响详细信息
     *
     * @param id
     * @return
     */

    @Operation(summary="通过id查询响详细信息", description="通过id查询响详细信息")
    @GetMapping(value = "/queryInfoById")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryInfoById(@RequestParam(name="id") String id) {
        // The service builds the full detail VO; the controller only wraps it in a Result.
        TenderProjectSupplierInfoVO tenderProjectSupplierInfoVO = tenderProjectSupplierService.queryInfoById(id);
        return Result.ok(tenderProjectSupplierInfoVO);
    }


    @Operation(summary = "查询解密供应商", description = "查询解密供应商")
    @GetMapping(value = "/getDecryptSupplier")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> getDecryptSupplier(@RequestParam(name="subpackageId") String subpackageId, @RequestParam(required = false, name = "supplierName") String supplierName) {
        // supplierName is optional and is passed through as null when absent; the third argument
        // is fixed at "0".
        List<TenderProjectSupplier> decryptSupplier = tenderProjectSupplierService.getDecryptSupplier(subpackageId, supplierName, "0");
        return Result.ok(decryptSupplier);
    }

    @Operation(summary = "查询中标供应商", description = "查询中标供应商")
    @GetMapping(value = "/queryBidWinningInfo")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryBidWinningInfo(@RequestParam(name="subpackageId") String subpackageId) {
        List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.queryBidWinningInfo(subpackageId);
        return Result.ok(tenderProjectSuppliers);
    }

    @AutoLog(busModule = "围标探测",value = "围标探测")
    @Operation(summary="围标探测", description="围标探测")
    @GetMapping(value = "/queryRiskOld")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryRiskOld(@RequestParam(name="subpackageId") String subpackageId) {
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSubpackageId(subpackageId);
        List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
        // Collectors.toMap needs each supplier account to appear only once, with non-null values.
        // A duplicate account throws IllegalStateException and ends the request.
        Map<String, TenderProjectSupplier> tenderProjectSupplierMap = tenderProjectSuppliers.stream().collect(Collectors.toMap(TenderProjectSupplier::getSupplierAccount, Function.identity()));
        List<SupplierRelationFindResultVO> relationFindResultVOS = tenderProjectSupplierService.queryRiskRelationFind(tenderProjectSupplierMap);
        // The IP probe results are appended to the relation results. Unlike queryRisk, this runs
        // whatever the supplier count and saves no ProbeResult.
        relationFindResultVOS.addAll(tenderProjectSupplierService.probeIp(tenderProjectSuppliers));
        return Result.ok(relationFindResultVOS);
    }

    @AutoLog(busModule = "围标探测",value = "围标探测")
    @Operation(summary="围标探测", description="围标探测")
    @GetMapping(value = "/queryRisk")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryRisk(@RequestParam(name="subpackageId") String subpackageId) {
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSubpackageId(subpackageId);
        List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
        // With no suppliers, the endpoint returns an empty list before any probe runs, so no
        // ProbeResult row is written.
        if (tenderProjectSuppliers == null || tenderProjectSuppliers.size() == 0) {
            return Result.ok(new ArrayList<>());
        }
        // Null entries are skipped, so the probe receives one account per non-null supplier row.
        List<String> toElsAccounts =Optional.ofNullable(tenderProjectSuppliers).orElseGet(Collections::emptyList).stream()
                .filter(Objects::nonNull)
                .map(TenderProjectSupplier::getSupplierAccount)
                .collect(Collectors.toList());
        // The returned list must accept addAll, because IP findings may be appended to it below.
        List<SupplierRelationFindResultVO> resultList = ebiddingSupplierService.probeSupplier(toElsAccounts);

        // IP 探测只在多于一家供应商时进行
        if (tenderProjectSuppliers.size()>1) {
            List<SupplierRelationFindResultVO> supplierRelationFindResultVOS = tenderProjectSupplierService.probeIp(tenderProjectSuppliers);
            resultList.addAll(supplierRelationFindResultVOS);
        }
        // Names are joined with commas into one field. For example, suppliers A, B and C are
        // stored as "A,B,C".
        List<String> supplierNameList =Optional.ofNullable(tenderProjectSuppliers).orElseGet(Collections::emptyList).stream()
                .filter(Objects::nonNull)
                .map(TenderProjectSupplier::getSupplierName)
                .collect(Collectors.toList());

        ProbeResult probeResult = new ProbeResult();
        // The id is generated up front with MyBatis-Plus IdWorker rather than left to the
        // database.
        probeResult.setId(IdWorker.getIdStr());
        // The current tenant from TenantContext becomes the record's elsAccount.
        probeResult.setElsAccount(TenantContext.getTenant());
        probeResult.setSupplierName(StrUtil.join(",",supplierNameList));
        probeResult.setRelationId(subpackageId);
        probeResult.setRelationModule("tender");
        // The stored value is built from the full resultList, including IP findings when the IP
        // probe ran.
        probeResult.setProbeResult(probeResultService.processProbeResult(resultList));
        probeResult.setDeleted(CommonConstant.DEL_FLAG_0);
        // This needs a logged-in user in the current request, because the creator is taken from
        // the login user's sub-account.
        probeResult.setCreateBy(SysUtil.getLoginUser().getSubAccount());
        probeResult.setCreateTime(new Date());
        // A new row is saved on every call, so repeated probes build up history that
        // queryBySubpackageId returns in full.
        probeResultService.save(probeResult);

        return Result.ok(resultList);
    }
    @AutoLog(busModule = "跟据分包ID查询供应商名单", value = "跟据分包ID查询供应商名单")
    @Operation(summary = "供应商名单", description = "供应商名单")
    @GetMapping(value = "/querySupplierBySubpackage")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> querySupplierBySubpackage(@RequestParam(name="subpackageId") String subpackageId) {
        TenderProjectSupplier querySupplier = new TenderProjectSupplier();
        querySupplier.setSubpackageId(subpackageId);
        List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
        if (CollectionUtil.isNotEmpty(tenderProjectSuppliers)) {
            // Keeps only suppliers whose responseStatus equals RESPONSE_BID. The value is read
            // through TenderOperationFieldUtils by the field name string, so a rename of that
            // property must be made here too.
            tenderProjectSuppliers = tenderProjectSuppliers.stream().filter(x -> TenderProjectSupplieResponseStatusEnum.RESPONSE_BID.getValue().equals(TenderOperationFieldUtils.getFieldStringValue(x,"responseStatus"))).collect(Collectors.toList());
        }
        return Result.ok(tenderProjectSuppliers);
    }

    @AutoLog(busModule = "跟据分包ID查询中标供应商合同信息", value = "跟据分包ID查询中标供应商合同信息")
    @Operation(summary = "供应商合同信息", description = "供应商合同信息")
    @GetMapping(value = "/queryTenderContractBySubpackage")
    @RequiresPermissions("tender#tenderProject:queryById")
    public Result<?> queryTenderContractBySubpackage(@RequestParam(name="subpackageId") String subpackageId) {
        // Contract lookup for the subpackage is left wholly to the service; the controller only
        // wraps the list in a Result.
        List<PurchaseTenderContractVo> tenderContractVoList = tenderProjectSupplierService.queryTenderContractBySubpackage(subpackageId);
        return Result.ok(tenderContractVoList);
    }
}
