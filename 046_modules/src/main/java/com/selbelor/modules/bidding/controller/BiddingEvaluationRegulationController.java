/*
 * Serves the REST endpoints for bidding evaluation regulations: paged listing, add, edit, delete,
 * batch delete and lookups of one record or its selection rows. The paged list is always limited
 * to the current tenant's `els_account`, and each returned row is checked against template items
 * to flag whether it is in use. Add and edit copy the request VO onto a fresh entity and pass it,
 * together with the VO's selection list and attachment list, to the service's saveMain or
 * updateMain. Single-record reads go through one private helper, which joins the tenant-checked
 * head row with its selections and its attachments fetched over RPC.
 */
package com.selbelor.modules.bidding.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.bidding.entity.BiddingEvaluationRegulation;
import com.selbelor.modules.bidding.entity.BiddingEvaluationRegulationSelection;
import com.selbelor.modules.bidding.mapper.BiddingEvaluationTemplateItemMapper;
import com.selbelor.modules.bidding.service.BiddingEvaluationRegulationSelectionService;
import com.selbelor.modules.bidding.service.BiddingEvaluationRegulationService;
import com.selbelor.modules.bidding.vo.BiddingEvaluationRegulationVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/bidding/biddingEvaluationRegulation")
@Tag(name="评标条例")
public class BiddingEvaluationRegulationController extends BaseController<BiddingEvaluationRegulation, BiddingEvaluationRegulationService> {
	/**
	 * Serves paging and the head lookup, and owns the saveMain, updateMain, delMain and
	 * delBatchMain steps that also handle child rows.
	 */
	@Autowired
	private BiddingEvaluationRegulationService biddingEvaluationRegulationService;
	/**
	 * Loads the selection rows that belong to a regulation, keyed by the regulation's id.
	 */
	@Autowired
	private BiddingEvaluationRegulationSelectionService biddingEvaluationRegulationSelectionService;

	/**
	 * Used only to count the template items that reference a regulation, which drives the "used"
	 * flag in the list.
	 */
	@Resource
	private BiddingEvaluationTemplateItemMapper biddingEvaluationTemplateItemMapper;


	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "biddingEvaluationRegulation")
	@RequiresPermissions("bidding#biddingEvaluationRegulation:list")
	public Result<?> queryPageList(BiddingEvaluationRegulation biddingEvaluationRegulation,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {

		// Builds the filter from the bound entity fields and the raw request parameters.
		QueryWrapper<BiddingEvaluationRegulation> queryWrapper = QueryGenerator.initQueryWrapper(biddingEvaluationRegulation, req.getParameterMap());
		// Adds the tenant condition after the generated ones, so a request cannot widen the list
		// beyond the current tenant.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		Page<BiddingEvaluationRegulation> page = new Page<BiddingEvaluationRegulation>(pageNo, pageSize);
		IPage<BiddingEvaluationRegulation> pageList = biddingEvaluationRegulationService.page(page, queryWrapper);
		if(pageList.getRecords() != null){
			List<BiddingEvaluationRegulation> regulations = pageList.getRecords();
			for (BiddingEvaluationRegulation regulation:regulations) {
				// Runs one count query per row on the page, so a page of 10 rows makes 10 extra
				// calls, each scoped to the same tenant.
				int count = biddingEvaluationTemplateItemMapper.getByReluationId(regulation.getId(), TenantContext.getTenant());
				// Only a positive count sets the flag to "1". Otherwise the value loaded with the
				// row stays as it is.
				if(count>0){
					regulation.setUsed("1");
				}
			}
		}
		return Result.ok(pageList);
	}

	@AutoLog(value = "评标条例-添加", operateType = 2)
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("bidding#biddingEvaluationRegulation:add")
	public Result<?> add(@RequestBody BiddingEvaluationRegulationVO biddingEvaluationRegulationPage) {
		BiddingEvaluationRegulation biddingEvaluationRegulation = new BiddingEvaluationRegulation();
		// Copies only properties whose names match on both types. The selection and attachment
		// lists are passed to the service as separate arguments.
		BeanUtils.copyProperties(biddingEvaluationRegulationPage, biddingEvaluationRegulation);
		biddingEvaluationRegulationService.saveMain(biddingEvaluationRegulation, biddingEvaluationRegulationPage.getBiddingEvaluationRegulationSelectionList(),biddingEvaluationRegulationPage.getAttachmentList());
		// Returns the same entity object that was handed to saveMain, so anything the service sets
		// on it shows up in the response.
		return Result.ok(biddingEvaluationRegulation);
	}

	@AutoLog(value = "评标条例-编辑", operateType = 3)
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("bidding#biddingEvaluationRegulation:edit")
	public Result<?> edit(@RequestBody BiddingEvaluationRegulationVO biddingEvaluationRegulationPage) {
		BiddingEvaluationRegulation biddingEvaluationRegulation = new BiddingEvaluationRegulation();
		BeanUtils.copyProperties(biddingEvaluationRegulationPage, biddingEvaluationRegulation);
		// The selection and attachment lists come from the request as they are. How they replace
		// the stored child rows is up to updateMain.
		biddingEvaluationRegulationService.updateMain(biddingEvaluationRegulation, biddingEvaluationRegulationPage.getBiddingEvaluationRegulationSelectionList(),biddingEvaluationRegulationPage.getAttachmentList());
		// Re-reads the record after the update so the response shows the stored head, selections
		// and attachments. The data is null if no row with that id exists for the current tenant.
		return Result.ok(getBiddingEvaluationRegulationById(biddingEvaluationRegulation.getId()));
	}

	@AutoLog(value = "评标条例-通过id删除", operateType = 4)
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("bidding#biddingEvaluationRegulation:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		biddingEvaluationRegulationService.delMain(id);
		// The 4 matches the operateType recorded by the delete audit annotations.
		return commonSuccessResult(4);
	}

	@AutoLog(value = "评标条例-批量删除", operateType = 4)
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("bidding#biddingEvaluationRegulation:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Splits on commas with String.split, so "a,b," becomes [a, b] because trailing empty
		// parts are dropped, while "a,,b" keeps an empty id in the middle.
		biddingEvaluationRegulationService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("bidding#biddingEvaluationRegulation:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Can return a successful result whose data is null when the helper finds no matching row.
		BiddingEvaluationRegulationVO biddingEvaluationRegulationVO = getBiddingEvaluationRegulationById(id);
		return Result.ok(biddingEvaluationRegulationVO);
	}

	private BiddingEvaluationRegulationVO getBiddingEvaluationRegulationById(String id) {
		 // Filters by tenant as well as id; if no row matches, null is returned.
		 BiddingEvaluationRegulation biddingEvaluationRegulation = biddingEvaluationRegulationService.getOne(new QueryWrapper<BiddingEvaluationRegulation>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		 if (biddingEvaluationRegulation == null) {
			 return null;
		 }
		 BiddingEvaluationRegulationVO biddingEvaluationRegulationVO = new BiddingEvaluationRegulationVO();
		 BeanUtils.copyProperties(biddingEvaluationRegulation, biddingEvaluationRegulationVO);
		 // Children are loaded only after the tenant-filtered head lookup has succeeded, and they
		 // are keyed by id alone.
		 List<BiddingEvaluationRegulationSelection> biddingEvaluationRegulationSelectionList = biddingEvaluationRegulationSelectionService.selectByMainId(id);
		 biddingEvaluationRegulationVO.setBiddingEvaluationRegulationSelectionList(biddingEvaluationRegulationSelectionList);
		 // Attachments are fetched through the RPC service implementation that SrmRpcUtil
		 // resolves, not from this module's own tables.
		 List<PurchaseAttachmentDTO> attachments = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id);
		 biddingEvaluationRegulationVO.setAttachmentList(attachments);
		 return biddingEvaluationRegulationVO;
	}

	@Operation(summary="通过评标条例id查询评标条例选项", description="通过评标条例id查询评标条例选项")
	@GetMapping(value = "/queryBiddingEvaluationRegulationSelectionByMainId")
	@RequiresPermissions("bidding#biddingEvaluationRegulation:queryById")
	public Result<?> queryBiddingEvaluationRegulationSelectionListByMainId(@RequestParam(name="id") String id) {
		// Returns only the selection rows for the id, without loading or checking the head record.
		List<BiddingEvaluationRegulationSelection> biddingEvaluationRegulationSelectionList = biddingEvaluationRegulationSelectionService.selectByMainId(id);
		return Result.ok(biddingEvaluationRegulationSelectionList);
	}

}
