/*
 * Exposes HTTP endpoints for the 中标候选人公示 record: a paged list, add, edit, a combined
 * save-and-submit, and two reads that return the publicity together with its candidates. The write
 * handlers copy the posted VO onto a BidWinningCandidatePublicity entity with
 * SysUtil.copyProperties. They then give the service that entity plus the VO's list of candidate
 * IDs as a separate argument. Submit saves the record through add or edit and checks that its
 * status is still NEW. It then either hands the record to the service's submit or publishes it at
 * once, depending on the audit flag. Edit answers by calling the by-id read handler, so its reply
 * includes the candidates.
 */
package com.selbelor.modules.tender.calibration.controller;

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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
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
@Api(tags = "中标候选人公示表")
@RestController
@RequestMapping("/tender/purchaseTenderProjectBidWinningCandidatePublicity")
public class BidWinningCandidatePublicityController extends BaseController<BidWinningCandidatePublicity, BidWinningCandidatePublicityService> {
	/**
	 * This is the only collaborator here; the list handler also calls its page method with a
	 * MyBatis-Plus Page and a QueryWrapper.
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
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("tender#tenderProject:list")
	public Result<?> queryPageList(BidWinningCandidatePublicity purchaseTenderProjectBidWinningCandidatePublicity,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds the filter from two inputs: the entity that Spring binds from the
		// request parameters, and the raw parameter map.
		QueryWrapper<BidWinningCandidatePublicity> queryWrapper = QueryGenerator.initQueryWrapper(purchaseTenderProjectBidWinningCandidatePublicity, req.getParameterMap());
		// MyBatis-Plus pages start at 1. With no parameters the defaults ask for page 1 of 10
		// rows; pageNo=3 with pageSize=20 asks for rows 41 to 60.
		Page<BidWinningCandidatePublicity> page = new Page<BidWinningCandidatePublicity>(pageNo, pageSize);
		// The service's page method runs the filtered query and returns the page of records along
		// with its totals.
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
	@ApiOperation(value = "添加", notes = "添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:add")
	@ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> add(@RequestBody BidWinningCandidatePublicityVO bidWinningCandidatePublicityVO) {
		// The VO is copied onto a new entity, and the service saves that entity, not the VO.
		BidWinningCandidatePublicity bidWinningCandidatePublicity = SysUtil.copyProperties(bidWinningCandidatePublicityVO, BidWinningCandidatePublicity.class);
		// The candidate IDs are read from the VO and passed to the service as a separate argument
		// beside the copied entity.
		List<String> bidWinningCandidateIds = bidWinningCandidatePublicityVO.getBidWinningCandidateIds();
		winningCawndidatePublicityService.add(bidWinningCandidatePublicity, bidWinningCandidateIds);
		// The reply is a success result with no data, so add returns nothing about the saved
		// record.
		return Result.ok();
	}
	
	/**
	 * 编辑
	 *
	 * @param bidWinningCandidatePublicityVO
	 * @return
	 */
	@AutoLog(value = "中标候选人公示表-编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:edit")
	@ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> edit(@RequestBody BidWinningCandidatePublicityVO bidWinningCandidatePublicityVO) {
		// Like add, edit hands the service a copied entity plus the candidate ID list.
		BidWinningCandidatePublicity bidWinningCandidatePublicity = SysUtil.copyProperties(bidWinningCandidatePublicityVO, BidWinningCandidatePublicity.class);
		List<String> bidWinningCandidateIds = bidWinningCandidatePublicityVO.getBidWinningCandidateIds();
		winningCawndidatePublicityService.edit(bidWinningCandidatePublicity, bidWinningCandidateIds);
        // The id is read from the entity after the edit, and the reply comes from queryById
        // (/queryInfoById), so it includes the candidates.
        String id = bidWinningCandidatePublicity.getId();
        return queryById(id);
	}
	
	
	/**
	 * 提交
	 *
	 * @param bidWinningCandidatePublicityVO
	 * @return
	 */
	@ApiOperation(value = "提交发布", notes = "提交发布")
	@PostMapping(value = "/submit")
	@SrmValidated
	@RequiresPermissions("tender#tenderProject:publish")
	@ValidatedTenderStatus(value = TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED)
	public Result<?> submit(@RequestBody BidWinningCandidatePublicityVO bidWinningCandidatePublicityVO) {
		// The status and audit checks below read this copied entity; the second status check runs
		// after the service's add or edit has had it.
		BidWinningCandidatePublicity bidWinningCandidatePublicity = SysUtil.copyProperties(bidWinningCandidatePublicityVO, BidWinningCandidatePublicity.class);
		List<String> bidWinningCandidateIds = bidWinningCandidatePublicityVO.getBidWinningCandidateIds();
		// A saved record with a status other than NEW is rejected before anything is saved.
		Assert.isTrue(StringUtils.isBlank(bidWinningCandidatePublicityVO.getId()) || BidWinningCandidatePublicityStatusEnum.NEW.getValue().equals(bidWinningCandidatePublicity.getStatus()), I18nUtil.translate("i18n_alert_APtFIhxWxiTVBhxW_dc989d26","当前单据已发布，不允许重复发布!"));
        // A blank id means a new record, which is added before its status has been checked at all;
        // an existing record is edited only after passing the check above.
        if(StringUtils.isBlank(bidWinningCandidatePublicityVO.getId())) {
            winningCawndidatePublicityService.add(bidWinningCandidatePublicity, bidWinningCandidateIds);
        }else {
            winningCawndidatePublicityService.edit(bidWinningCandidatePublicity, bidWinningCandidateIds);
        }
		// Only status NEW may go on. Any other value, including null, makes Spring's Assert throw
		// IllegalArgumentException with the translated message. For a saved record the same check
		// has already run before the edit.
		Assert.isTrue(BidWinningCandidatePublicityStatusEnum.NEW.getValue().equals(bidWinningCandidatePublicity.getStatus()), I18nUtil.translate("i18n_alert_APtFIhxWxiTVBhxW_dc989d26","当前单据已发布，不允许重复发布!"));
		// An audit flag of "1" sends the record to the service's submit; any other value,
		// including null or "0", publishes it at once. Both paths end with the same success
		// result.
		if ("1".equals(bidWinningCandidatePublicity.getAudit())) {
			winningCawndidatePublicityService.submit(bidWinningCandidatePublicity);
			return commonSuccessResult(3);
		}
		winningCawndidatePublicityService.publish(bidWinningCandidatePublicity);
		return commonSuccessResult(3);
	}

	/**
	 * 通过分包ID查询中标候选人公示(包含候选人)
	 *
	 * @return
	 */
	@ApiOperation(value = "查询中标候选人公示(包含候选人)", notes = "查询中标候选人公示(包含候选人)")
	@GetMapping(value = "/queryBidWinningCandidate")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER })
	public Result<?> queryBidWinningCandidate(@RequestParam(name = "subpackageId") String subpackageId) {
		// Reads the publicity for a subpackage together with its candidates, returned in one query
		// VO.
		BidWinningCandidatePublicityQueryVO bidWinningCandidatePublicityQueryVO = winningCawndidatePublicityService.queryBidWinningCandidate(subpackageId);
		return Result.ok(bidWinningCandidatePublicityQueryVO);
	}
	
	/**
	 * 通过id查询
	 *
	 * @return
	 */
	@ApiOperation(value = "通过id查询(包含候选人)", notes = "通过id查询")
	@GetMapping(value = "/queryInfoById")
	@RequiresPermissions("tender#tenderProject:queryById")
	@TenderPermissions({TenderRoleEnum.PURCHASE_EXECUTOR, TenderRoleEnum.BIDING_USER })
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Returns the same query VO as the subpackage read, but keyed by the record's own id; edit
		// reuses this method to build its reply.
		BidWinningCandidatePublicityQueryVO bidWinningCandidatePublicityQueryVO = winningCawndidatePublicityService.queryInfoById(id);
		return Result.ok(bidWinningCandidatePublicityQueryVO);
	}

}
