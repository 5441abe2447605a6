/*
 * Serves the read side of rebate task completion progress headers, plus one action that creates a
 * calculation sheet. The paged list builds its filter from the bound entity and the raw request
 * parameters. The detail view loads one header for the current tenant, then attaches threshold,
 * rule-detail and supplement child rows fetched by the same id. The card list and sheet creation
 * hand their work straight to the progress service, which builds the result.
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
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 返利任务完成进度头
 */
@RestController
@RequestMapping("/finance/purchaseRebateProgress")
@Api(tags="返利任务完成进度头")
public class PurchaseRebateProgressController extends BaseController<PurchaseRebateProgress, PurchaseRebateProgressService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseRebateProgressController.class);

    @Autowired
    private PurchaseRebateProgressService purchaseRebateProgressService;

    @Autowired
    private PurchaseRebateProgressThresholdService purchaseRebateProgressThresholdService;

    @Autowired
    private PurchaseRebateProgressRuleDetailService purchaseRebateProgressRuleDetailService;

    @Autowired
    private PurchaseRebateProgressSupplementService purchaseRebateProgressSupplementService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param purchaseRebateProgress
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
    @PermissionDataView(businessType = "purchaseRebateProgress")
	public Result<?> queryPageList(PurchaseRebateProgress purchaseRebateProgress,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// initQueryWrapper receives both the bound entity and the full request parameter map, and
		// the wrapper it returns is the only filter for the paged query below.
		QueryWrapper<PurchaseRebateProgress> queryWrapper = QueryGenerator.initQueryWrapper(purchaseRebateProgress, req.getParameterMap());
		// pageNo and pageSize default to 1 and 10 when absent; for example, pageNo=3 with
		// pageSize=10 asks the service for the third block of ten headers.
		Page<PurchaseRebateProgress> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseRebateProgress> pageList = purchaseRebateProgressService.page(page, queryWrapper);

		return Result.ok(pageList);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id", required=true) String id) {
		// Matching on both id and els_account ties the lookup to the caller's tenant. If no header
		// matches, the result is null, and Spring's copyProperties rejects a null source, so the
		// request fails instead of returning an empty VO.
		PurchaseRebateProgress purchaseRebateProgress = purchaseRebateProgressService
				.getOne(new QueryWrapper<PurchaseRebateProgress>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		PurchaseRebateProgressVO purchaseRebateProgressVO = new PurchaseRebateProgressVO();
		BeanUtils.copyProperties(purchaseRebateProgress, purchaseRebateProgressVO);
		// Child lists are looked up by the header id alone and attached in a fixed order:
		// thresholds, rule details, supplements. Each setter fills its own list on the VO, so the
		// header fields copied above stay untouched.
		List<PurchaseRebateProgressThreshold> rebateProgressThresholds = purchaseRebateProgressThresholdService.selectByMainId(id);
		purchaseRebateProgressVO.setRebateProgressThresholds(rebateProgressThresholds);
		List<PurchaseRebateProgressRuleDetail> rebateProgressRuleDetails = purchaseRebateProgressRuleDetailService.selectByMainId(id);
		purchaseRebateProgressVO.setRebateProgressRuleDetails(rebateProgressRuleDetails);
		List<PurchaseRebateProgressSupplement> rebateProgressSupplements = purchaseRebateProgressSupplementService.selectByMainId(id);
		purchaseRebateProgressVO.setRebateProgressSupplements(rebateProgressSupplements);
		return Result.ok(purchaseRebateProgressVO);
	}

	/**
	 * The progress fields arrive as bound query parameters of a GET, and the service returns the
	 * complete Result, which is passed back unchanged.
	 */
	@ApiOperation(value="创建计算单", notes="创建计算单")
	@AutoLog("返利任务完成进度-创建计算单")
	@GetMapping(value = "/createCalculationSheet")
	public Result<?> createCalculationSheet(PurchaseRebateProgress progress) {
		return purchaseRebateProgressService.createCalculationSheet(progress);
	}

    @ApiOperation(value="卡片列表查询", notes="卡片列表查询")
    @GetMapping(value = "/queryCardPageList")
    @PermissionDataView(businessType = "purchaseRebateProgress")
    public Result<?> queryCardPageList(PurchaseRebateProgress purchaseRebateProgress,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req){
        // Unlike /list, only the bound entity reaches the service, so request parameters outside
        // its fields do not filter here. The page is typed on the entity, but the service returns
        // pages of PurchaseRebateProcessItemVO cards.
        Page<PurchaseRebateProgress> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseRebateProcessItemVO> pageList = purchaseRebateProgressService.queryCardPageList(page, purchaseRebateProgress);
        return Result.ok(pageList);
    }
}
