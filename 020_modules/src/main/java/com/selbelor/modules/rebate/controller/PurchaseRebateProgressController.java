/*
 * REST endpoints under /finance/purchaseRebateProgress for rebate task progress headers. List and
 * card endpoints page through headers under the purchaseRebateProgress data-permission view; the
 * detail endpoint loads one header for the current tenant and attaches its threshold, rule-detail
 * and supplement rows; creating a calculation sheet is passed straight to the progress service.
 * Paging and query building follow MyBatis-Plus, with the header service doing the database work.
 */
package com.selbelor.modules.rebate.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgress;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressRuleDetail;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressThreshold;
import com.selbelor.modules.rebate.service.PurchaseRebateProgressRuleDetailService;
import com.selbelor.modules.rebate.service.PurchaseRebateProgressService;
import com.selbelor.modules.rebate.service.PurchaseRebateProgressSupplementService;
import com.selbelor.modules.rebate.service.PurchaseRebateProgressThresholdService;
import com.selbelor.modules.rebate.vo.PurchaseRebateProcessItemVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateProgressVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
*
* @Description: 返利任务完成进度头
*/
@Slf4j
@RestController
@RequestMapping("/finance/purchaseRebateProgress")
@Tag(name="返利任务完成进度头")
public class PurchaseRebateProgressController extends BaseController<PurchaseRebateProgress, PurchaseRebateProgressService> {

    /**
     * Injected by name here even though the controller is also typed on this service through
     * BaseController.
     */
    @Autowired
    private PurchaseRebateProgressService purchaseRebateProgressService;
    /**
     * This field and the two below serve only queryById, each loading one kind of child row by the
     * header id.
     */
    @Autowired
    private PurchaseRebateProgressThresholdService purchaseRebateProgressThresholdService;
    @Autowired
    private PurchaseRebateProgressRuleDetailService purchaseRebateProgressRuleDetailService;
    @Autowired
    private PurchaseRebateProgressSupplementService purchaseRebateProgressSupplementService;
    
	/**
	 * 分页列表查询
	 *
	 * @param purchaseRebateProgress
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
    @Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
    @PermissionDataView(businessType = "purchaseRebateProgress")
	public Result<?> queryPageList(PurchaseRebateProgress purchaseRebateProgress,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds the filter from the bound entity fields plus the raw request parameters, so extra
		// query parameters can narrow the result.
		QueryWrapper<PurchaseRebateProgress> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRebateProgress, req.getParameterMap());
		// Pages are 1-based in MyBatis-Plus: with pageNo=2 and pageSize=10 the query returns rows
		// 11 to 20.
		Page<PurchaseRebateProgress> page = new Page<PurchaseRebateProgress>(pageNo, pageSize);
		IPage<PurchaseRebateProgress> pageList = purchaseRebateProgressService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// The header must match both the id and the current tenant's els_account, so an id from
		// another tenant finds nothing.
		PurchaseRebateProgress purchaseRebateProgress = purchaseRebateProgressService.getOne(new QueryWrapper<PurchaseRebateProgress>().eq("id",id).eq("els_account",TenantContext.getTenant()));
		PurchaseRebateProgressVO purchaseRebateProgressVO = new PurchaseRebateProgressVO();
		// Copies the header's matching properties into the VO, which then carries the three child
		// lists set below.
		BeanUtils.copyProperties(purchaseRebateProgress,purchaseRebateProgressVO);

		// Child rows are fetched by the same id as their main id, one query per list.
		List<PurchaseRebateProgressThreshold> rebateProgressThresholds = purchaseRebateProgressThresholdService.selectByMainId(id);
		purchaseRebateProgressVO.setRebateProgressThresholds(rebateProgressThresholds);
		List<PurchaseRebateProgressRuleDetail> rebateProgressRuleDetails = purchaseRebateProgressRuleDetailService.selectByMainId(id);
		purchaseRebateProgressVO.setRebateProgressRuleDetails(rebateProgressRuleDetails);
		List<PurchaseRebateProgressSupplement> rebateProgressSupplements = purchaseRebateProgressSupplementService.selectByMainId(id);
		purchaseRebateProgressVO.setRebateProgressSupplements(rebateProgressSupplements);

		return Result.ok(purchaseRebateProgressVO);
	}

	/**
	 * 生成计算单
	 *
	 * @param progress
	 * @return
	 */
	@Operation(summary="创建计算单", description="创建计算单")
	@AutoLog(value = "返利任务完成进度-创建计算单")
	@GetMapping(value = "/createCalculationSheet")
	public Result<?> createCalculationSheet(PurchaseRebateProgress progress) {
		// The progress header is bound from query parameters of this GET request, and the
		// service's Result is returned as-is, success or failure.
		return purchaseRebateProgressService.createCalculationSheet(progress);
	}
	
	/**
	 * 卡片列表查询
	 *
	 * @param purchaseRebateProgress
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
    @Operation(summary="卡片列表查询", description="卡片列表查询")
	@GetMapping(value = "/queryCardPageList")
    @PermissionDataView(businessType = "purchaseRebateProgress")
	public Result<?> queryCardPageList(PurchaseRebateProgress purchaseRebateProgress,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Unlike queryPageList, no QueryGenerator wrapper is built; the bound entity goes to the
		// service as the filter and the request is not read.
		Page<PurchaseRebateProgress> page = new Page<PurchaseRebateProgress>(pageNo, pageSize);
		// The page is typed on the entity, but the service fills it with
		// PurchaseRebateProcessItemVO card items.
		IPage<PurchaseRebateProcessItemVO> pageList = purchaseRebateProgressService.queryCardPageList(page, purchaseRebateProgress);
		return Result.ok(pageList);
	}

}
