/*
 * Exposes REST endpoints for IQC inspection-lot approval records and their child data: operations,
 * defects, result summaries and result details. Each endpoint delegates to one of five injected
 * services and wraps the outcome in Result. Writes take a PurchaseIqcApprovalVO carrying the main
 * record plus operation and defect lists, which are split apart before the service call. Reads
 * either page a table with query-string filters or fetch child rows by the main record id. Two
 * further actions hand an id to the approval service for a SAP push and for building an 8D report.
 */
package com.selbelor.modules.quality.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.quality.entity.PurchaseIqcApproval;
import com.selbelor.modules.quality.entity.PurchaseIqcDefect;
import com.selbelor.modules.quality.entity.PurchaseIqcOperation;
import com.selbelor.modules.quality.entity.PurchaseIqcResultDetail;
import com.selbelor.modules.quality.entity.PurchaseIqcResultSum;
import com.selbelor.modules.quality.service.PurchaseIqcApprovalService;
import com.selbelor.modules.quality.service.PurchaseIqcDefectService;
import com.selbelor.modules.quality.service.PurchaseIqcOperationService;
import com.selbelor.modules.quality.service.PurchaseIqcResultDetailService;
import com.selbelor.modules.quality.service.PurchaseIqcResultSumService;
import com.selbelor.modules.quality.vo.PurchaseIqcApprovalVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

 /**
 * @Description: IQC检验批审批
 */
@RestController
@RequestMapping("/quality/purchaseIqcApproval")
@Api(tags="IQC检验批审批")
public class PurchaseIqcApprovalController extends BaseController<PurchaseIqcApproval, PurchaseIqcApprovalService> {
	/**
	 * Main-record service used for paging, saving, updating and deleting approvals, and for the
	 * SAP push and 8D report actions.
	 */
	@Autowired
	private PurchaseIqcApprovalService purchaseIqcApprovalService;
	/**
	 * Loads operation rows by main id, both for queryById and for the standalone operation
	 * endpoint.
	 */
	@Autowired
	private PurchaseIqcOperationService purchaseIqcOperationService;
	/**
	 * Loads defect rows by main id, both for queryById and for the standalone defect endpoint.
	 */
	@Autowired
	private PurchaseIqcDefectService purchaseIqcDefectService;
	/**
	 * Serves the result-summary table, paged in thirdList and listed by main id.
	 */
	@Autowired
	private PurchaseIqcResultSumService purchaseIqcResultSumService;
	/**
	 * Serves the result-detail table, paged in fourthList and listed by main id.
	 */
	@Autowired
	private PurchaseIqcResultDetailService purchaseIqcResultDetailService;

	 /**
	  * 分页列表查询
	  *
	  * @param purchaseIqcApproval
	  * @param pageNo
	  * @param pageSize
	  * @param req
	  * @return
	  */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(PurchaseIqcApproval purchaseIqcApproval,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter is built from the fields Spring bound into the entity together with the full
		// request parameter map, so paging parameters and filter fields arrive in the same query
		// string.
		QueryWrapper<PurchaseIqcApproval> queryWrapper = QueryGenerator.initQueryWrapper(purchaseIqcApproval, req.getParameterMap());
		// Page numbers start at 1, so pageNo=3 with pageSize=10 asks for rows 21 to 30.
		Page<PurchaseIqcApproval> page = new Page<PurchaseIqcApproval>(pageNo, pageSize);
		IPage<PurchaseIqcApproval> pageList = purchaseIqcApprovalService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 添加
	 *
	 * @param purchaseIqcApprovalPage
	 * @return
	 */
	 @AutoLog(busModule = "IQC检验批审批",value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody PurchaseIqcApprovalVO purchaseIqcApprovalPage) {
		PurchaseIqcApproval purchaseIqcApproval = new PurchaseIqcApproval();
		// BeanUtils copies only properties that match by name and type, so the two child lists
		// stay on the VO and are passed separately below.
		BeanUtils.copyProperties(purchaseIqcApprovalPage, purchaseIqcApproval);
		// Only operations and defects are handed to saveMain; result summaries and details are
		// never written through this endpoint.
		purchaseIqcApprovalService.saveMain(purchaseIqcApproval, purchaseIqcApprovalPage.getItIqcoperationList(),purchaseIqcApprovalPage.getItIqcdefectList());
		// The response is the same entity object given to saveMain, so any field the service sets
		// on it during the save shows up here.
		return Result.ok(purchaseIqcApproval);
	}
	
	/**
	 * 编辑
	 *
	 * @param purchaseIqcApprovalPage
	 * @return
	 */
	 @AutoLog(busModule = "IQC检验批审批",value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody PurchaseIqcApprovalVO purchaseIqcApprovalPage) {
		PurchaseIqcApproval purchaseIqcApproval = new PurchaseIqcApproval();
		// The entity is rebuilt from the VO on every edit, so fields the client leaves out are
		// copied across as null.
		BeanUtils.copyProperties(purchaseIqcApprovalPage, purchaseIqcApproval);
		// As with add, only the operation and defect lists go to the service; how existing child
		// rows are replaced is decided inside updateMain.
		purchaseIqcApprovalService.updateMain(purchaseIqcApproval, purchaseIqcApprovalPage.getItIqcoperationList(),purchaseIqcApprovalPage.getItIqcdefectList());
		return commonSuccessResult(3);
	}
	
	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	 @AutoLog(busModule = "IQC检验批审批",value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Only the main id is passed; any removal of child rows depends on delMain.
		purchaseIqcApprovalService.delMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	 @AutoLog(busModule = "IQC检验批审批",value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// The ids are split on commas without trimming, so "a,b" gives [a, b], "a, b" gives [a, "
		// b"] and "a,b," gives [a, b] because split drops trailing empty strings.
		purchaseIqcApprovalService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * &#x901A;&#x8FC7;id&#x67E5;&#x8BE2;
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// The id must match an existing row, because the copy below needs a non-null source.
		PurchaseIqcApproval purchaseIqcApproval = purchaseIqcApprovalService.getById(id);
		PurchaseIqcApprovalVO purchaseIqcApprovalVO = new PurchaseIqcApprovalVO();
		BeanUtils.copyProperties(purchaseIqcApproval, purchaseIqcApprovalVO);
		// Children are queried with the request id, not with a field of the loaded entity.
		List<PurchaseIqcOperation> purchaseIqcOperationList = purchaseIqcOperationService.selectByMainId(id);
		purchaseIqcApprovalVO.setItIqcoperationList(purchaseIqcOperationList);
		List<PurchaseIqcDefect> purchaseIqcDefectList = purchaseIqcDefectService.selectByMainId(id);
		purchaseIqcApprovalVO.setItIqcdefectList(purchaseIqcDefectList);
		// The VO holds only operations and defects; result summaries and details must be fetched
		// through their own endpoints.
		return Result.ok(purchaseIqcApprovalVO);
	}

	/**
	 * 分页列表查询
	 *
	 * @param purchaseIqcResultSum
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/thirdList")
	public Result<?> queryPageThirdList(PurchaseIqcResultSum purchaseIqcResultSum,
										@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
										@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
										HttpServletRequest req) {
		// Result summaries are paged with the same pattern as the main list; they are tied to a
		// main record only when the client sends that field as a filter.
		QueryWrapper<PurchaseIqcResultSum> queryWrapper = QueryGenerator.initQueryWrapper(purchaseIqcResultSum, req.getParameterMap());
		Page<PurchaseIqcResultSum> page = new Page<PurchaseIqcResultSum>(pageNo, pageSize);
		IPage<PurchaseIqcResultSum> pageList = purchaseIqcResultSumService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页列表查询
	 *
	 * @param purchaseIqcResultDetail
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/fourthList")
	public Result<?> queryPageFourthList(PurchaseIqcResultDetail purchaseIqcResultDetail,
										 @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
										 @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
										 HttpServletRequest req) {
		// Result details are paged in the same way, with no implicit link to a main record.
		QueryWrapper<PurchaseIqcResultDetail> queryWrapper = QueryGenerator.initQueryWrapper(purchaseIqcResultDetail, req.getParameterMap());
		Page<PurchaseIqcResultDetail> page = new Page<PurchaseIqcResultDetail>(pageNo, pageSize);
		IPage<PurchaseIqcResultDetail> pageList = purchaseIqcResultDetailService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	 /**
	  * 通过id查询IQC检验批检验-工序数据
	  *
	  * @param id
	  * @return
	  */
	@ApiOperation(value="通过id查询IQC检验批检验-工序数据", notes="通过id查询IQC检验批检验-工序数据")
	@GetMapping(value = "/queryPurchaseIqcOperationByMainId")
	public Result<?> queryPurchaseIqcOperationListByMainId(@RequestParam(name="id",required=true) String id) {
		// Returns the same operation list that queryById embeds, so a client can load this tab on
		// its own.
		List<PurchaseIqcOperation> purchaseIqcOperationList = purchaseIqcOperationService.selectByMainId(id);
		return Result.ok(purchaseIqcOperationList);
	}

	 /**
	  * 通过id查询IQC检验批-缺陷数据
	  *
	  * @param id
	  * @return
	  */
	@ApiOperation(value="通过id查询IQC检验批-缺陷数据", notes="通过id查询IQC检验批-缺陷数据")
	@GetMapping(value = "/queryPurchaseIqcDefectByMainId")
	public Result<?> queryPurchaseIqcDefectListByMainId(@RequestParam(name="id",required=true) String id) {
		// Returns the same defect list that queryById embeds.
		List<PurchaseIqcDefect> purchaseIqcDefectList = purchaseIqcDefectService.selectByMainId(id);
		return Result.ok(purchaseIqcDefectList);
	}

	 /**
	  * 通过id查询IQC检验批-结果汇总
	  *
	  * @param id
	  * @return
	  */
	@ApiOperation(value="通过id查询IQC检验批-结果汇总", notes="通过id查询IQC检验批-结果汇总")
	@GetMapping(value = "/queryPurchaseIqcResultSumByMainId")
	public Result<?> queryPurchaseIqcResultSumListByMainId(@RequestParam(name="id",required=true) String id) {
		// Unlike the operation and defect lists, result summaries are read-only here; no write
		// path in this controller supplies them.
		List<PurchaseIqcResultSum> purchaseIqcResultSumList = purchaseIqcResultSumService.selectByMainId(id);
		return Result.ok(purchaseIqcResultSumList);
	}

	 /**
	  * 通过id查询IQC检验批-结果明细
	  *
	  * @param id
	  * @return
	  */
	@ApiOperation(value="通过id查询IQC检验批-结果明细", notes="通过id查询IQC检验批-结果明细")
	@GetMapping(value = "/queryPurchaseIqcResultDetailByMainId")
	public Result<?> queryPurchaseIqcResultDetailListByMainId(@RequestParam(name="id",required=true) String id) {
		// Result details are likewise only read through this controller, keyed by the main record
		// id.
		List<PurchaseIqcResultDetail> purchaseIqcResultDetailList = purchaseIqcResultDetailService.selectByMainId(id);
		return Result.ok(purchaseIqcResultDetailList);
	}

   /**
	* SRM推送到SAP
	*
	* @param id
	* @return
	*/
   @ApiOperation(value="SRM推送到SAP", notes="SRM推送到SAP")
   @GetMapping(value = "/pushIqcAudit")
   public Result<?> pushIqcAudit(@RequestParam("id") String id) {
	   // All push logic is in the service; the empty Result.ok() means only an exception from that
	   // call changes what the caller sees.
	   purchaseIqcApprovalService.syncIqcAuditToSap(id);
	   return Result.ok();
   }

	 /**
	  * 生成8D改进报告
	  *
	  * @param id
	  * @return
	  */
	 @ApiOperation(value="生成8D改进报告", notes="生成8D改进报告")
	 @GetMapping(value = "/saveEightDisciplines")
	 public Result<?> saveEightDisciplines(@RequestParam("id") String id) {
		 // Report generation is delegated by id alone, and the response again carries no payload,
		 // so the client must query afterwards to see what was created.
		 purchaseIqcApprovalService.saveEightDisciplines(id);
		 return Result.ok();
	 }
}
