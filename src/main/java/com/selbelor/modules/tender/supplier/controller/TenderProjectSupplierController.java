/*
 * Serves read endpoints over the supplier records of a tender subpackage, plus one endpoint that
 * runs a collusion-risk probe and stores its outcome. Most endpoints hand a subpackage or record
 * id straight to TenderProjectSupplierService and wrap the result in Result.ok.
 * queryBySubpackageId builds one PurchaseSupplierResponseVO from supplier, bid, sign-up,
 * invitation-receipt and probe-result records. It reads the current subpackage from
 * TenderFlagInjectionContext, which must already be filled for the request. queryRisk saves one
 * ProbeResult row per call, tagged with the subpackage id and module "tender", and
 * queryBySubpackageId reads those rows back by the same two columns.
 */
package com.selbelor.modules.tender.supplier.controller;

import cn.hutool.core.collection.CollectionUtil;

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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc   操作接口类
 */
 @Api(tags="供应商投标主数据表")
@RestController
@RequestMapping("/tender/purchase/supplierTenderProjectMasterInfo")
public class TenderProjectSupplierController extends BaseController<TenderProjectSupplier, TenderProjectSupplierService> {

	@Autowired
	private TenderProjectSupplierService tenderProjectSupplierService;

	@Autowired
	private TenderProjectSignUpService tenderProjectSignUpService;

	@Autowired
	private TenderProjectPurchaseBidService tenderProjectPurchaseBidService;

	@Autowired
	private TenderInvitationSupplierReceiptService tenderInvitationSupplierReceiptService;

	/**
	 * Used only by queryRisk, which passes it the supplier account list to find relations between
	 * accounts.
	 */
	@Autowired
	private PurchaseEbiddingSupplierService ebiddingSupplierService;

	/**
	 * Shared by two endpoints: queryRisk writes one row per probe run and queryBySubpackageId
	 * lists the saved rows for a subpackage.
	 */
	@Autowired
	private ProbeResultService probeResultService;

	/**
	 * 分页列表查询
	 *
	 * @param saleTenderProjectSupplier
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("tender#tenderProject:list")
	public Result<?> queryPageList(TenderProjectSupplier saleTenderProjectSupplier,
		@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
		@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
		HttpServletRequest req) {
		// Overwrites whatever the client bound to effective, so the generated wrapper always
		// restricts the page to rows with effective "1", alongside any conditions built from the
		// request parameters.
		saleTenderProjectSupplier.setEffective("1");
		QueryWrapper<TenderProjectSupplier> queryWrapper = QueryGenerator.initQueryWrapper(saleTenderProjectSupplier, req.getParameterMap());
		// pageNo is 1-based; when the parameters are omitted the first page of 10 rows is
		// returned.
		Page<TenderProjectSupplier> page = new Page<TenderProjectSupplier>(pageNo, pageSize);
		IPage<TenderProjectSupplier> pageList = tenderProjectSupplierService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   通过分包id查询响应列表
	 *
	 * @param subpackageId
	 * @return
	 */
	@ApiOperation(value="通过分包id查询响应列表", notes="通过分包id查询响应列表")
	@GetMapping("/queryBySubpackageId")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions(value = {TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER})
	public Result<?> queryBySubpackageId(@RequestParam(name = "subpackageId") String subpackageId) {
		// This one supplier list feeds every count and sub-list below, so all figures in the
		// response describe the same snapshot.
		TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(subpackageId);
		List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
		PurchaseSupplierResponseVO purchaseSupplierResponseVO = new PurchaseSupplierResponseVO();
		purchaseSupplierResponseVO.setTenderProjectSupplier(tenderProjectSuppliers);
		List<TenderProjectPurchaseBid> supplierPurchseBids = tenderProjectPurchaseBidService.selectBySubpackageId(subpackageId);
		// Bids are split by check type so post-trial and pre-trial bids can be filtered separately
		// further down; every bid needs a non-null check type, since groupingBy rejects null keys
		// with an exception.
		Map<String, List<TenderProjectPurchaseBid>> purchaseBidMap = supplierPurchseBids.stream().collect(Collectors.groupingBy(BaseCheckTypeEntity::getCheckType));
        // May be null; in that case the pre-shortlist narrowing below is skipped and every
        // supplier without a response counts as a non-responder.
        PurchaseTenderProjectSubpackageInfo subpackageInfo = TenderFlagInjectionContext.getSubpackageInfo();
        // 正式投标 供应商列表
        purchaseSupplierResponseVO.setParticipantsTotal(tenderProjectSuppliers.size());
        //获取已邀请供应商数量（已投标）
        long biddersNumber = tenderProjectSuppliers.parallelStream()
                .filter(response -> "1".equals(response.getResponseStatus()))
                .count();
        //获取未邀请供应商数量(没有响应)
        long notBiddersNumber = tenderProjectSuppliers.parallelStream()
                .filter(response -> {
                    if (subpackageInfo == null) {
                        return true;
                    }
                    // For a pre-trial subpackage only pre-shortlisted suppliers count as
                    // non-responders. For example, 5 suppliers, 3 shortlisted, 1 shortlisted
                    // supplier responded: biddersNumber is 1, notBiddersNumber is 2, and the two
                    // do not add up to participantsTotal.
                    if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(subpackageInfo.getCheckType())) {
                        return "1".equals(response.getPreShortlisted());
                    }
                    return true;
                })
                .filter(response -> !"1".equals(response.getResponseStatus()))
                .count();
        // biddersNumber counts every responder whether shortlisted or not, while notBiddersNumber
        // is narrowed by the shortlist rule above.
        purchaseSupplierResponseVO.setBiddersNumber(biddersNumber);
        purchaseSupplierResponseVO.setNotBiddersNumber(notBiddersNumber);
        //响应供应商列表
        List<TenderProjectSupplier> supplierResponseList = tenderProjectSuppliers.parallelStream()
                .filter(response -> "1".equals(response.getResponseStatus()))
                .collect(Collectors.toList());
        // Uses the same "1" test as biddersNumber, so this list's size always equals
        // biddersNumber.
        purchaseSupplierResponseVO.setSupplierResponseList(supplierResponseList);

        //获取已参与报价供应商数量（已投标）
        long resultBiddersNumber = tenderProjectSuppliers.parallelStream()
                .filter(response -> "1".equals(response.getResultResponseStatus()))
                .count();
        //获取未参与报价供应商数量(没有响应)
        long resultNotBiddersNumber = tenderProjectSuppliers.parallelStream()
                .filter(response -> {
                    if (subpackageInfo == null) {
                        return true;
                    }
                    // Same shortlist rule as for responseStatus, applied here to the result
                    // (quotation) response status instead.
                    if (SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(subpackageInfo.getCheckType())) {
                        return "1".equals(response.getPreShortlisted());
                    }
                    return true;
                })
                .filter(response -> !"1".equals(response.getResultResponseStatus()))
                .count();
        // These two counts mirror the pair above but are based on resultResponseStatus, which is
        // checked after bid opening.
        purchaseSupplierResponseVO.setResultBiddersNumber(resultBiddersNumber);
        purchaseSupplierResponseVO.setResultNotBiddersNumber(resultNotBiddersNumber);
        //开标之后，已参与报价供应商列表
        List<TenderProjectSupplier> resultSupplierResponseList = tenderProjectSuppliers.parallelStream()
                .filter(response -> "1".equals(response.getResultResponseStatus()))
                .collect(Collectors.toList());
        // Its size always equals resultBiddersNumber, because the same "1" test selects it.
        purchaseSupplierResponseVO.setSupplierResultResponseList(resultSupplierResponseList);

        //正式投标 信息
        List<TenderProjectSignUp> signUpList = tenderProjectSignUpService.selectBySubpackageId(subpackageId);
        //过滤在线 电子化推送过来的 供应商报名 数据
        signUpList = signUpList.stream().filter(signUp -> !TenderProjectSourceTypeEnum.ON_LINE.getValue().equals(signUp.getSourceType())
                || !TenderProjectSignUpStatusEnum.NEW.getValue().equals(signUp.getStatus()))
                .collect(Collectors.toList());
        // Sign-ups that are both online-sourced and still in NEW status are dropped, and every
        // other combination is kept. For example, an online sign-up past NEW stays, and so does an
        // offline sign-up in NEW.
        purchaseSupplierResponseVO.setSupplierSignUpList(signUpList);

        //过滤在线 平台推送过来的 投标 数据
        List<TenderProjectPurchaseBid> supplierPurchseBidList = purchaseBidMap.get(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue());
        // The list is null when no post-trial bids exist, and the VO field is then left unset
        // rather than set to an empty list. Otherwise the same rule as for sign-ups applies: drop
        // only bids that are online-sourced and still NEW.
        if (CollectionUtil.isNotEmpty(supplierPurchseBidList)) {
            supplierPurchseBidList = supplierPurchseBidList.stream()
                    .filter(purchseBid -> !TenderProjectSourceTypeEnum.ON_LINE.getValue().equals(purchseBid.getSourceType())
                            || !TenderProjectPurchaseBidStatusEnum.NEW.getValue().equals(purchseBid.getStatus()))
                    .collect(Collectors.toList());
            purchaseSupplierResponseVO.setSupplierPurchaseBidList(supplierPurchseBidList);
        }

        //预选 供应商列表
        //获取已邀请供应商数量（已投标）
        long preBiddersNumber = tenderProjectSuppliers.parallelStream()
                .filter(response -> "1".equals(response.getPreResponseStatus()))
                .count();
        //获取未邀请供应商数量(没有响应)
        long preNotBiddersNumber = tenderProjectSuppliers.parallelStream()
                .filter(response -> !"1".equals(response.getPreResponseStatus()))
                .count();
        // Unlike the formal-bid counts, these are not narrowed by the shortlist, so
        // preBiddersNumber plus preNotBiddersNumber always equals participantsTotal.
        purchaseSupplierResponseVO.setPreBiddersNumber(preBiddersNumber);
        purchaseSupplierResponseVO.setPreNotBiddersNumber(preNotBiddersNumber);
        //响应供应商列表
        List<TenderProjectSupplier> supplierPreResponseList = tenderProjectSuppliers.parallelStream()
                .filter(response -> "1".equals(response.getPreResponseStatus()))
                .collect(Collectors.toList());
        // Its size always equals preBiddersNumber.
        purchaseSupplierResponseVO.setSupplierPreResponseList(supplierPreResponseList);

        // Pre-trial bids get the same online-and-NEW exclusion; if there are none, the pre-trial
        // bid field stays unset.
        List<TenderProjectPurchaseBid> supplierPrePurchseBidList = purchaseBidMap.get(SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue());
        if (CollectionUtil.isNotEmpty(supplierPrePurchseBidList)) {
            supplierPrePurchseBidList = supplierPrePurchseBidList.stream()
                    .filter(purchseBid -> !TenderProjectSourceTypeEnum.ON_LINE.getValue().equals(purchseBid.getSourceType())
                            || !TenderProjectPurchaseBidStatusEnum.NEW.getValue().equals(purchseBid.getStatus()))
                    .collect(Collectors.toList());
            purchaseSupplierResponseVO.setSupplierPrePurchaseBidList(supplierPrePurchseBidList);
        }

		//投标邀请函接收的供应商记录
		TenderInvitationSupplierReceipt tenderInvitationSupplierReceipt = new TenderInvitationSupplierReceipt();
        tenderInvitationSupplierReceipt.setSubpackageId(subpackageId);
		// The query object carries only the subpackage id, so the service lookup is keyed by that
		// id.
		List<TenderInvitationSupplierReceipt> tenderInvitationSupplierReceipts = tenderInvitationSupplierReceiptService.selectBySubpackageId(tenderInvitationSupplierReceipt);
		purchaseSupplierResponseVO.setSupplierInviteReceiptList(tenderInvitationSupplierReceipts);

		// Picks up every probe row that queryRisk has saved for this subpackage, one per past run,
		// matched on the same relation_id and relation_module values that queryRisk writes.
		QueryWrapper<ProbeResult> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("relation_id",subpackageId);
		queryWrapper.eq("relation_module","tender");
		List<ProbeResult> resultList=probeResultService.list(queryWrapper);
		purchaseSupplierResponseVO.setProbeResultList(resultList);

		return Result.ok(purchaseSupplierResponseVO);
	}

	/**
	 *   通过id查询响详细信息
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询响详细信息", notes="通过id查询响详细信息")
	@GetMapping("/queryInfoById")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryInfoById(@RequestParam(name = "id") String id) {
	    // The service builds the whole detail VO; this endpoint only wraps it.
	    TenderProjectSupplierInfoVO tenderProjectSupplierInfoVO = tenderProjectSupplierService.queryInfoById(id);
		return Result.ok(tenderProjectSupplierInfoVO);
	}

	/**
	 *   查询解密供应商
	 *
	 * @param subpackageId
	 * @return
	 */
	@ApiOperation(value="查询解密供应商", notes="查询解密供应商")
	@GetMapping("/getDecryptSupplier")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> getDecryptSupplier(@RequestParam(name = "subpackageId") String subpackageId,
                                        @RequestParam(name = "supplierName", required = false) String supplierName) {
		// supplierName is optional and reaches the service as null when absent; the third argument
		// is fixed at "0" for this endpoint.
		List<TenderProjectSupplier> decryptSupplier = tenderProjectSupplierService.getDecryptSupplier(subpackageId, supplierName, "0");
		return Result.ok(decryptSupplier);
	}

	/**
	 *   查询中标供应商
	 *
	 * @param subpackageId
	 * @return
	 */
	@ApiOperation(value="查询中标供应商", notes="查询中标供应商")
	@GetMapping("/queryBidWinningInfo")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryBidWinningInfo(@RequestParam(name = "subpackageId") String subpackageId) {
		// Delegates entirely; an empty list is returned as an empty result, not as an error.
		List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.queryBidWinningInfo(subpackageId);
		return Result.ok(tenderProjectSuppliers);
	}

	/**
	 *   围标探测
	 *
	 * @param subpackageId
	 * @return
	 */
	@AutoLog(value = "围标探测", busModule = "围标探测")
	@ApiOperation(value="围标探测", notes="围标探测")
	@GetMapping("/queryRiskOld")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryRiskOld(@RequestParam(name = "subpackageId") String subpackageId) {
		// No saved probe record is written by this endpoint, unlike queryRisk; it only returns the
		// findings.
		TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(subpackageId);
		List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
		// Keys by supplier account, so two suppliers with the same account in one subpackage make
		// toMap throw IllegalStateException.
		Map<String, TenderProjectSupplier> tenderProjectSupplierMap = tenderProjectSuppliers.stream()
				.collect(Collectors.toMap(TenderProjectSupplier::getSupplierAccount, Function.identity()));
		// Account-relation findings come first and IP findings are appended after them, in one
		// list.
		List<SupplierRelationFindResultVO> relationFindResultVOS = tenderProjectSupplierService.queryRiskRelationFind(tenderProjectSupplierMap);
        relationFindResultVOS.addAll(tenderProjectSupplierService.probeIp(tenderProjectSuppliers));
		return Result.ok(relationFindResultVOS);
	}

	/**
	 *   围标探测
	 *
	 * @param subpackageId
	 * @return
	 */
	@AutoLog(value = "围标探测", busModule = "围标探测")
	@ApiOperation(value="围标探测", notes="围标探测")
	@GetMapping("/queryRisk")
	@RequiresPermissions("tender#tenderProject:queryById")
	public Result<?> queryRisk(@RequestParam(name = "subpackageId") String subpackageId) {
		TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(subpackageId);
		List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
		// A subpackage with no suppliers returns an empty list straight away, and no ProbeResult
		// row is saved for it.
		if(tenderProjectSuppliers==null || tenderProjectSuppliers.size()==0){
			return Result.ok(new ArrayList<>());
		}

		// Null entries are dropped; the resulting accounts keep the supplier list order and are
		// the only input given to the relation probe.
		List<String> toElsAccounts = Optional.ofNullable(tenderProjectSuppliers).orElseGet(Collections::emptyList)
				.stream().filter(Objects::nonNull).map(TenderProjectSupplier::getSupplierAccount).collect(Collectors.toList());
		List<SupplierRelationFindResultVO> resultList = ebiddingSupplierService.probeSupplier(toElsAccounts);
        // IP probing is skipped for a single supplier, so a one-supplier subpackage gets only the
        // account-relation findings.
        if(tenderProjectSuppliers.size()>1) {
            resultList.addAll(tenderProjectSupplierService.probeIp(tenderProjectSuppliers));
        }

		// Collects supplier names in list order for the summary record saved below.
		List<String> supplierNameList = Optional.ofNullable(tenderProjectSuppliers).orElseGet(Collections::emptyList)
				.stream().filter(Objects::nonNull).map(TenderProjectSupplier::getSupplierName).collect(Collectors.toList());
		// Each call records one summary row, so repeated probes of a subpackage build up a history
		// that queryBySubpackageId returns.
		ProbeResult probeResult = new ProbeResult();
		probeResult.setId(IdWorker.getIdStr());
		// The owning account comes from the current tenant context, while the creator comes from
		// the logged-in user's sub-account.
		probeResult.setElsAccount(TenantContext.getTenant());
		// Names are comma-joined in list order, e.g. suppliers "A" and "B" give "A,B".
		probeResult.setSupplierName(StringUtils.join(supplierNameList,","));
		probeResult.setRelationId(subpackageId);
		probeResult.setRelationModule("tender");
		// Only the processed summary is stored; the full finding list is what the caller gets
		// back.
		probeResult.setProbeResult(probeResultService.processProbeResult(resultList));
		probeResult.setDeleted(CommonConstant.DEL_FLAG_0);
		probeResult.setCreateBy(SysUtil.getLoginUser().getSubAccount());
		probeResult.setCreateTime(new Date());
		// The row is saved before the response is built, so a save failure propagates and the
		// caller receives no findings.
		probeResultService.save(probeResult);

		return Result.ok(resultList);
	}

	/**
	 *  跟据分包ID查询供应商名单
	 *
	 * @param subpackageId
	 * @return
	 */
	@ApiOperation(value="供应商名单", notes="供应商名单")
	@GetMapping("/querySupplierBySubpackage")
	@RequiresPermissions("tender#tenderProject:queryById")
	@AutoLog(value = "跟据分包ID查询供应商名单", busModule = "跟据分包ID查询供应商名单")
	public Result<?> querySupplierBySubpackage(@RequestParam(name = "subpackageId") String subpackageId) {
		TenderProjectSupplier querySupplier = new TenderProjectSupplier().setSubpackageId(subpackageId);
		List<TenderProjectSupplier> tenderProjectSuppliers = tenderProjectSupplierService.selectBySubpackageId(querySupplier);
		// Reads responseStatus by field name through TenderOperationFieldUtils and keeps only
		// suppliers whose value equals RESPONSE_BID. A null or empty list skips the filter and is
		// returned as it is.
		if(CollectionUtil.isNotEmpty(tenderProjectSuppliers)){
			tenderProjectSuppliers = tenderProjectSuppliers.stream().filter(x->TenderProjectSupplieResponseStatusEnum.RESPONSE_BID.getValue().equals(TenderOperationFieldUtils.getFieldStringValue(x,"responseStatus"))).collect(Collectors.toList());
		}
		return Result.ok(tenderProjectSuppliers);
	}

	/**
	 *  跟据分包ID查询中标供应商合同信息
	 *
	 * @param subpackageId
	 * @return
	 */
	@ApiOperation(value="供应商合同信息", notes="供应商合同信息")
	@GetMapping("/queryTenderContractBySubpackage")
	@RequiresPermissions("tender#tenderProject:queryById")
	@AutoLog(value = "跟据分包ID查询中标供应商合同信息", busModule = "跟据分包ID查询中标供应商合同信息")
	public Result<?> queryTenderContractBySubpackage(@RequestParam(name = "subpackageId") String subpackageId) {
		// The service assembles the contract information for the subpackage; the controller only
		// wraps the list.
		List<PurchaseTenderContractVo> tenderContractVoList = tenderProjectSupplierService.queryTenderContractBySubpackage(subpackageId);
		return Result.ok(tenderContractVoList);
	}

}
