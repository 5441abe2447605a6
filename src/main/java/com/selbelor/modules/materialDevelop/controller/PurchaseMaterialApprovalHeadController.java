/*
 * Serves the REST endpoints for purchase material approval (PPAP) head records. These cover a
 * paged list, per-status counts, create, edit, delete, lookup by id, cancel, publish, submit to
 * buyer, confirm, refuse and Excel export. A Shiro permission string guards every endpoint, and
 * the add, edit, delete, cancel, publish, submit, refuse and confirm handlers are logged through
 * @AutoLog. Most handlers pass straight to PurchaseMaterialApprovalHeadService and wrap the
 * outcome in a Result. queryById and counts also call InvokeBaseRpcService to fetch attachments,
 * attachment demands and the status dictionary.
 */
package com.selbelor.modules.materialDevelop.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.materialDevelop.entity.PurchaseMaterialApprovalHead;
import com.selbelor.modules.materialDevelop.excel.PurchaseMaterialApprovalHeadExportServiceImpl;
import com.selbelor.modules.materialDevelop.service.PurchaseMaterialApprovalHeadService;
import com.selbelor.modules.materialDevelop.vo.PurchaseMaterialApprovalHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
import org.springframework.web.servlet.ModelAndView;

/**
 * <p>
 * 采购物料批准表（PPAP采购单头表） 前端控制器
 * </p>
 */
@Api(tags = "采购物料批准单（PPAP）")
@RestController
@RequestMapping("/materialDevelop/purchaseMaterialApprovalHead")
public class PurchaseMaterialApprovalHeadController extends BaseController<PurchaseMaterialApprovalHead, PurchaseMaterialApprovalHeadService> {
	/**
	 * Used by most handlers, while counts and cancel call the inherited service field from
	 * BaseController instead.
	 */
	@Autowired
	private PurchaseMaterialApprovalHeadService purchaseMaterialApprovalHeadService;

	/**
	 * RPC client used to read the status dictionary in counts and to read attachment and
	 * attachment-demand lists in queryById.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * 分页列表查询
	 *
	 * @param purchaseMaterialApprovalHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("materialDevelop#purchaseMaterialApprovalHead:list")
	public Result<?> queryPageList(PurchaseMaterialApprovalHead purchaseMaterialApprovalHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter is built from the fields bound on the entity together with the raw request
		// parameter map.
		QueryWrapper<PurchaseMaterialApprovalHead> queryWrapper = QueryGenerator
				.initQueryWrapper(purchaseMaterialApprovalHead, req.getParameterMap());
		// MyBatis-Plus pages start at 1, so with the defaults pageNo=1 and pageSize=10 the first
		// 10 matching rows come back, and pageNo=3 returns rows 21 to 30.
		Page<PurchaseMaterialApprovalHead> page = new Page<>(pageNo, pageSize);
		IPage<PurchaseMaterialApprovalHead> pageList = purchaseMaterialApprovalHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 顶部状态
	 * @param purchaseMaterialApprovalHead
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("materialDevelop#purchaseMaterialApprovalHead:list")
	public Result<?> counts(PurchaseMaterialApprovalHead purchaseMaterialApprovalHead,
								   HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		// The same filters as the list endpoint apply here, so the counts describe the rows the
		// list would show.
		QueryWrapper<PurchaseMaterialApprovalHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseMaterialApprovalHead, req.getParameterMap());
		// Only two columns are selected, so each returned entity holds just its status and, in
		// participateQuantity, the row count for that status.
		queryWrapper.select("material_approval_status","count(0) as participate_quantity");
		// Grouping gives one row per status, which keeps the map keys below distinct, since
		// Collectors.toMap throws IllegalStateException on a duplicate key.
		queryWrapper.groupBy("material_approval_status");
		List<PurchaseMaterialApprovalHead> list=service.list(queryWrapper);
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseMaterialApprovalHead::getMaterialApprovalStatus, PurchaseMaterialApprovalHead::getParticipateQuantity));
		//添加所有状态的总集合
		Integer all = 0;
		// The total sums every grouped count, including statuses that are not in the dictionary,
		// so it can exceed the sum of the per-status entries; counts {A:3, B:5} give all = 8.
		for(Map.Entry<String,Integer> entry : countMap.entrySet()){
			all = all + entry.getValue();
		}
		// The combined entry goes first and carries a null status value, unlike the per-status
		// entries added below.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "materialApprovalStatus", null, all));
		// Dictionary items are read for the current tenant from TenantContext, and the per-status
		// entries follow the dictionary's order.
		List<DictDTO> srmReconciliationStatus = invokeBaseRpcService.queryDictItemsByCode("srmMaterialApprovalStatus", TenantContext.getTenant());
		for(DictDTO status :srmReconciliationStatus){
			// A dictionary status with no matching rows gets 0; if the dictionary lists C but the
			// map holds only A and B, C is reported with total 0.
			Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "materialApprovalStatus", status.getValue(), total));
		}

		return Result.ok(result);
	}

	/**
	 * 添加
	 *
	 * @param purchaseMaterialApprovalHeadVO
	 * @return
	 */
	@AutoLog(value = "采购PPAP-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("materialDevelop#purchaseMaterialApprovalHead:add")
	public Result<?> add(@RequestBody PurchaseMaterialApprovalHeadVO purchaseMaterialApprovalHeadVO) {
		// The service receives the VO itself, so any fields it sets on that object are part of the
		// response.
		purchaseMaterialApprovalHeadService.add(purchaseMaterialApprovalHeadVO);
		// Responds with the same VO object that was passed to the service, not with a record
		// reloaded from the database.
		return Result.ok(purchaseMaterialApprovalHeadVO);
	}

	/**
	 * 编辑
	 *
	 * @param purchaseMaterialApprovalHeadVO
	 * @return
	 */
	@AutoLog(value = "采购PPAP-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("materialDevelop#purchaseMaterialApprovalHead:edit")
	public Result<?> edit(@RequestBody PurchaseMaterialApprovalHeadVO purchaseMaterialApprovalHeadVO) {
		purchaseMaterialApprovalHeadService.edit(purchaseMaterialApprovalHeadVO);
		// Edit, publish and submitBuyer all reply with code 3 from the BaseController helper, the
		// delete endpoints use 4 and cancel uses 7.
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "采购PPAP-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("materialDevelop#purchaseMaterialApprovalHead:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		purchaseMaterialApprovalHeadService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "采购PPAP-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("materialDevelop#purchaseMaterialApprovalHead:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// The split does no trimming, so "a, b" yields "a" and " b", and an empty string yields
		// one empty id.
		List<String> idList = Arrays.asList(ids.split(","));
		purchaseMaterialApprovalHeadService.deleteBatch(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("materialDevelop#purchaseMaterialApprovalHead:queryById")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// getById returns null for an unknown id, and Spring's BeanUtils.copyProperties then fails
		// with IllegalArgumentException because the source is null.
		PurchaseMaterialApprovalHead dbHead = purchaseMaterialApprovalHeadService.getById(id);
		PurchaseMaterialApprovalHeadVO headVO = new PurchaseMaterialApprovalHeadVO();
		// Copies the matching head properties onto a fresh VO so the attachment lists can be added
		// beside them.
		BeanUtils.copyProperties(dbHead,headVO);
		// Attachments and attachment demands are fetched separately by the head id through RPC,
		// not loaded with the head row.
		List<PurchaseAttachmentDTO> attachmentList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(id);
		headVO.setPurchaseAttachmentList(attachmentList);
		List<PurchaseAttachmentDemandDTO> demandList = invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(id);
		headVO.setPurchaseAttachmentDemandList(demandList);
		return Result.ok(headVO);
	}

	/**
	 * 通过id作废
	 *
	 * @param purchaseMaterialApprovalHead
	 * @return
	 */
	@AutoLog(busModule = "采购PPAP", value = "通过id作废")
	@ApiOperation(value="通过id作废", notes="通过id作废")
	@PostMapping(value = "/cancel")
	@RequiresPermissions("materialDevelop#purchaseMaterialApprovalHead:cancel")
	public Result<?> cancel(@RequestBody PurchaseMaterialApprovalHead purchaseMaterialApprovalHead) {
		// Only the id is read from the request body, and any other fields sent are ignored.
		service.cancel(purchaseMaterialApprovalHead.getId());
		return commonSuccessResult(7);
	}

	/**
	 * 发布
	 */
	@AutoLog(busModule = "采购PPAP", value = "发布")
	@ApiOperation(value="发布", notes="发布")
	@PostMapping(value = "/publish")
	@RequiresPermissions("materialDevelop#purchaseMaterialApprovalHead:publish")
	public Result<?> publish(@RequestBody PurchaseMaterialApprovalHeadVO purchaseMaterialApprovalHeadVO) {
		// The whole VO goes to the service, which decides what publishing changes.
		purchaseMaterialApprovalHeadService.publish(purchaseMaterialApprovalHeadVO);
		return commonSuccessResult(3);
	}

	/**
	 * 提交采购员
	 */
	@AutoLog(busModule = "采购PPAP", value = "提交采购员")
	@ApiOperation(value="提交采购员", notes="提交采购员")
	@PostMapping(value = "/submitBuyer")
	@RequiresPermissions("materialDevelop#purchaseMaterialApprovalHead:submitBuyer")
	public Result<?> submitBuyer(@RequestBody PurchaseMaterialApprovalHeadVO purchaseMaterialApprovalHeadVO) {
		// As with publish, the service receives the full VO and the reply is the shared success
		// result.
		purchaseMaterialApprovalHeadService.submitBuyer(purchaseMaterialApprovalHeadVO);
		return commonSuccessResult(3);
	}

	/**
	 * 拒绝附件需求清单
	 */
	@AutoLog(busModule = "采购PPAP", value = "拒绝附件需求清单")
	@ApiOperation(value="拒绝附件需求清单", notes="拒绝附件需求清单")
	@PostMapping(value = "/refuse")
	@RequiresPermissions("materialDevelop#purchaseMaterialApprovalHead:confirmOrRefuse")
	public Result<?> refuse(@RequestBody PurchaseMaterialApprovalHeadVO purchaseMaterialApprovalHeadVO) {

		return commonSuccessResult(3);
	}

	/**
	 * 确认附件需求清单
	 */
	@AutoLog(busModule = "采购PPAP", value = "确认附件需求清单")
	@ApiOperation(value="确认附件需求清单", notes="确认附件需求清单")
	@PostMapping(value = "/confirm")
	@RequiresPermissions("materialDevelop#purchaseMaterialApprovalHead:confirmOrRefuse")
	public Result<?> confirm(@RequestBody PurchaseMaterialApprovalHeadVO purchaseMaterialApprovalHeadVO) {

		return commonSuccessResult(3);
	}

	@PostMapping(value = "/exportXls")
	@RequiresPermissions("materialDevelop#purchaseMaterialApprovalHead:export")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Hands off to BaseController's export, naming the export service class that produces the
		// sheet; the posted map carries the export parameters.
		return super.exportXls(request, object, PurchaseMaterialApprovalHeadExportServiceImpl.class);
	}
}
