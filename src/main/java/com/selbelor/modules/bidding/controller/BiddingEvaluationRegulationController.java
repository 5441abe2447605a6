/*
 * Exposes HTTP endpoints under /bidding/biddingEvaluationRegulation to list, create, edit, delete
 * and read bid evaluation regulations, each guarded by a Shiro permission. Writes hand the
 * regulation together with its selection list and attachment list to the regulation service in one
 * call. Reads scope the regulation row to the current tenant, then add its selections from the
 * selection service and its attachments from the base RPC service. The list marks regulations
 * already referenced by evaluation template items as used.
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
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.bidding.entity.BiddingEvaluationRegulation;
import com.selbelor.modules.bidding.entity.BiddingEvaluationRegulationSelection;
import com.selbelor.modules.bidding.mapper.BiddingEvaluationTemplateItemMapper;
import com.selbelor.modules.bidding.service.BiddingEvaluationRegulationSelectionService;
import com.selbelor.modules.bidding.service.BiddingEvaluationRegulationService;
import com.selbelor.modules.bidding.vo.BiddingEvaluationRegulationVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

 /**
 * @Description: 评标条例
 */
@RestController
@RequestMapping("/bidding/biddingEvaluationRegulation")
@Api(tags="评标条例")
public class BiddingEvaluationRegulationController extends BaseController<BiddingEvaluationRegulation, BiddingEvaluationRegulationService> {
	 /**
	  * Collaborators: the regulation service handles the main rows, the selection service the
	  * child option rows and the RPC service the attachments. The template item mapper counts
	  * references for the used flag.
	  */
	 @Autowired
	 private BiddingEvaluationRegulationService biddingEvaluationRegulationService;
	 @Autowired
	 private BiddingEvaluationRegulationSelectionService biddingEvaluationRegulationSelectionService;
	 @Autowired
	 private InvokeBaseRpcService invokeBaseRpcService;
	 @Resource
	 private BiddingEvaluationTemplateItemMapper biddingEvaluationTemplateItemMapper;
	
	/**
	 * 分页列表查询
	 * @param biddingEvaluationRegulation
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "biddingEvaluationRegulation")
	@RequiresPermissions("bidding#biddingEvaluationRegulation:list")
	public Result<?> queryPageList(BiddingEvaluationRegulation biddingEvaluationRegulation,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds filters from the bound entity fields and request parameters. The
		// tenant condition is added afterwards, so every page is limited to the caller's account
		// whatever filters are sent.
		QueryWrapper<BiddingEvaluationRegulation> queryWrapper = QueryGenerator.initQueryWrapper(biddingEvaluationRegulation, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		Page<BiddingEvaluationRegulation> page = new Page<BiddingEvaluationRegulation>(pageNo, pageSize);
		IPage<BiddingEvaluationRegulation> pageList = biddingEvaluationRegulationService.page(page, queryWrapper);
		if(pageList.getRecords() != null){
			List<BiddingEvaluationRegulation> regulations = pageList.getRecords();
			// Each record on the page costs one count query, so a page of 10 issues 10 extra
			// queries. A count above zero sets used to "1" on the returned object only. Nothing is
			// written back, and records with no references keep whatever used value was loaded.
			for(BiddingEvaluationRegulation regulation : regulations){
				int count = biddingEvaluationTemplateItemMapper.getByReluationId(regulation.getId(),TenantContext.getTenant());
				if(count>0){
					regulation.setUsed("1");
				}
			}
		}
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 * @param biddingEvaluationRegulationPage
	 * @return
	 */
	@AutoLog(value = "评标条例-添加", operateType =  2)
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@SrmValidated
	@RequiresPermissions("bidding#biddingEvaluationRegulation:add")
	public  Result<?> add(@RequestBody BiddingEvaluationRegulationVO biddingEvaluationRegulationPage) {
		// The view object is copied property by property into a fresh entity, so only fields whose
		// names and types match carry over. The child lists are passed separately to saveMain.
		BiddingEvaluationRegulation biddingEvaluationRegulation = new BiddingEvaluationRegulation();
		BeanUtils.copyProperties(biddingEvaluationRegulationPage, biddingEvaluationRegulation);
		biddingEvaluationRegulationService.saveMain(biddingEvaluationRegulation, biddingEvaluationRegulationPage.getBiddingEvaluationRegulationSelectionList(),biddingEvaluationRegulationPage.getAttachmentList());
		// The saved entity is returned as is, without selections or attachments.
		return Result.ok(biddingEvaluationRegulation);
	}
	
	/**
	 * 编辑
	 * @param biddingEvaluationRegulationPage
	 * @return
	 */
	@AutoLog(value = "评标条例-编辑", operateType =  3)
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@SrmValidated
	@RequiresPermissions("bidding#biddingEvaluationRegulation:edit")
	public Result<?> edit(@RequestBody BiddingEvaluationRegulationVO biddingEvaluationRegulationPage) {
		BiddingEvaluationRegulation biddingEvaluationRegulation = new BiddingEvaluationRegulation();
		BeanUtils.copyProperties(biddingEvaluationRegulationPage, biddingEvaluationRegulation);
		biddingEvaluationRegulationService.updateMain(biddingEvaluationRegulation,
				biddingEvaluationRegulationPage.getBiddingEvaluationRegulationSelectionList(),biddingEvaluationRegulationPage.getAttachmentList());
		// The response is re-read through the tenant-scoped lookup rather than echoing the
		// request, so it reflects what was stored. It carries a null payload when the id does not
		// belong to the current tenant.
		return Result.ok(this.getBiddingEvaluationRegulationById(biddingEvaluationRegulation.getId()));
	}
	
	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "评标条例-通过id删除", operateType =  4)
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("bidding#biddingEvaluationRegulation:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		biddingEvaluationRegulationService.delMain(id);
		// 4 is the same code used as operateType in the delete log annotation.
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "评标条例-批量删除", operateType =  4)
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("bidding#biddingEvaluationRegulation:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Ids arrive comma separated. "a,b," becomes [a, b] because String.split drops trailing
		// empty strings, while "a,,b" keeps an empty middle id.
		this.biddingEvaluationRegulationService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("bidding#biddingEvaluationRegulation:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// A missing or foreign id still returns a success result whose payload is null.
		BiddingEvaluationRegulationVO biddingEvaluationRegulationVO = this.getBiddingEvaluationRegulationById(id);
		return Result.ok(biddingEvaluationRegulationVO);
	}
	
	private  BiddingEvaluationRegulationVO getBiddingEvaluationRegulationById(String id){
		// The record is read only within the current tenant; if none matches, null is returned.
		BiddingEvaluationRegulation biddingEvaluationRegulation = biddingEvaluationRegulationService.getOne(
				new QueryWrapper<BiddingEvaluationRegulation>().eq("id", id)
				.eq("els_account",TenantContext.getTenant()));
		if (biddingEvaluationRegulation == null) {
			return null;
		}
		BiddingEvaluationRegulationVO  biddingEvaluationRegulationVO = new BiddingEvaluationRegulationVO();
		BeanUtils.copyProperties(biddingEvaluationRegulation, biddingEvaluationRegulationVO);
		// Selections and attachments are fetched only after the tenant-scoped row was found, and
		// both are keyed by the same id.
		List<BiddingEvaluationRegulationSelection> biddingEvaluationRegulationSelectionList =biddingEvaluationRegulationSelectionService.selectByMainId(id);
		biddingEvaluationRegulationVO.setBiddingEvaluationRegulationSelectionList(biddingEvaluationRegulationSelectionList);
		List<PurchaseAttachmentDTO> attachments = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		biddingEvaluationRegulationVO.setAttachmentList(attachments);
		return biddingEvaluationRegulationVO;
	}

	
	/**
	 * 通过评标条例id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过评标条例id查询评标条例选项", notes="通过评标条例id查询评标条例选项")
	@GetMapping(value = "/queryBiddingEvaluationRegulationSelectionByMainId")
	@RequiresPermissions("bidding#biddingEvaluationRegulation:queryById")
	public Result<?> queryBiddingEvaluationRegulationSelectionListByMainId(@RequestParam(name="id") String id) {
		// Unlike queryById, this goes straight to the selection service without first looking up
		// the regulation row, and it reuses the queryById permission.
		List<BiddingEvaluationRegulationSelection> biddingEvaluationRegulationSelectionList = biddingEvaluationRegulationSelectionService.selectByMainId(id);
		return Result.ok(biddingEvaluationRegulationSelectionList);
	}

}
