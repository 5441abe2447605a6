/*
 * Serves REST endpoints for purchase-side signing tasks, where each header record owns signer
 * (actor) rows and attachment rows linked by the header id. Write endpoints copy the request VO
 * onto a header entity and hand it, with the child lists, to the task service. Read endpoints
 * scope headers to the current tenant by matching els_account to TenantContext, then sort the
 * children into purchase and sale signers or normal and returned attachments for the VO. The
 * counts endpoint groups tasks by sign_task_status and lines the totals up against dictionary
 * items. Upload, send, sign, refresh, return, download and cancel actions go to the services;
 * upload first runs the edit path so the stored data matches the request.
 */
package com.selbelor.modules.electronsign.fadada.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MybatisPlusUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskPurchase;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorPurchase;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignAttachmenPurchaseService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignTaskPurchaseService;
import com.selbelor.modules.electronsign.fadada.service.FadadaTaskActorPurchaseService;
import com.selbelor.modules.electronsign.fadada.vo.FadadaSignTaskPurchaseVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import jakarta.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 法大大签署任务（采购）
 */
@Slf4j
@RestController
@RequestMapping("/electronsign/fadada/fadadaSignTaskPurchase")
@Tag(name = "法大大签署任务（采购）")
public class FadadaSignTaskPurchaseController extends BaseController<FadadaSignTaskPurchase, FadadaSignTaskPurchaseService> {
	 /**
	  * Main service for header records; queryTabsCount uses the inherited service field from
	  * BaseController instead of this one.
	  */
	 @Autowired
	private FadadaSignTaskPurchaseService fadadaSignTaskPurchaseService;
	 /**
	  * Signer rows, fetched per header through selectByMainId; each row's owning value decides
	  * which VO list it joins.
	  */
	 @Autowired
	 private FadadaTaskActorPurchaseService fadadaTaskActorPurchaseService;
	 /**
	  * Attachment rows, fetched per header through selectByMainId and also used for the upload
	  * step.
	  */
	 @Autowired
	 private FadadaSignAttachmenPurchaseService fadadaSignAttachmenPurchaseService;

	
	@Operation(summary = "分页列表查询",description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("fadada#fadadaSignTaskPurchase:list")
	public Result<?> queryPageList(FadadaSignTaskPurchase fadadaSignTaskPurchase, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(
			name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
		// initQueryWrapper builds conditions from the bound entity and the raw request parameters;
		// the tenant condition is added afterwards, so it applies whatever the client sends.
		QueryWrapper<FadadaSignTaskPurchase> queryWrapper = QueryGenerator.initQueryWrapper(fadadaSignTaskPurchase, req.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
		// Pages are 1-based with defaults pageNo 1 and pageSize 10; for example pageNo 3 with
		// pageSize 10 asks for rows 21 to 30.
		Page<FadadaSignTaskPurchase> page = new Page<>(pageNo, pageSize);
		IPage<FadadaSignTaskPurchase> pageList = fadadaSignTaskPurchaseService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@AutoLog(busModule = "法大大签署任务（采购）",value = "添加")
	@Operation(summary = "添加",description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("fadada#fadadaSignTaskPurchase:add")
	public Result<?> add(@RequestBody FadadaSignTaskPurchaseVO fadadaSignTaskPurchasePage, HttpServletRequest request) {
	    FadadaSignTaskPurchase fadadaSignTaskPurchase = new FadadaSignTaskPurchase();
        // copyProperties copies only same-named properties, so the child lists on the VO are
        // passed to saveMain separately.
        BeanUtils.copyProperties(fadadaSignTaskPurchasePage, fadadaSignTaskPurchase);
		fadadaSignTaskPurchaseService.saveMain(fadadaSignTaskPurchase, fadadaSignTaskPurchasePage.getFadadaTaskActorPurchaseList(), fadadaSignTaskPurchasePage.getFadadaSignAttachmenPurchaseList(), fadadaSignTaskPurchasePage.getFadadaSignAttachmenPurchaseBackList(),request);
		// Returns the same entity object given to saveMain, so any field the service sets on it,
		// such as a generated id, shows up in the response.
		return Result.ok(fadadaSignTaskPurchase);
	}

	@AutoLog(busModule = "法大大签署任务（采购）",value = "编辑")
	@Operation(summary = "编辑",description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("fadada#fadadaSignTaskPurchase:edit")
	public Result<?> edit(@RequestBody FadadaSignTaskPurchaseVO fadadaSignTaskPurchasePage) {
        FadadaSignTaskPurchase fadadaSignTaskPurchase = new FadadaSignTaskPurchase();
		BeanUtils.copyProperties(fadadaSignTaskPurchasePage, fadadaSignTaskPurchase);
		// Unlike add, edit also passes the sale signer list and does not pass the request.
		fadadaSignTaskPurchaseService.updateMain(fadadaSignTaskPurchase, fadadaSignTaskPurchasePage.getFadadaTaskActorPurchaseList(), fadadaSignTaskPurchasePage.getFadadaTaskActorSaleList(), fadadaSignTaskPurchasePage.getFadadaSignAttachmenPurchaseList(),fadadaSignTaskPurchasePage.getFadadaSignAttachmenPurchaseBackList());
		return commonSuccessResult(3);
	}
	
	@AutoLog(busModule = "法大大签署任务（采购）",value = "通过id删除")
	@Operation(summary = "通过id删除",description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("fadada#fadadaSignTaskPurchase:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		fadadaSignTaskPurchaseService.deleteMain(id);
		return commonSuccessResult(4);
	}
	
	 @AutoLog(busModule = "法大大签署任务（采购）",value = "批量删除")
	 @Operation(summary = "批量删除",description = "批量删除")
	 @GetMapping(value = "/deleteBatch")
	@RequiresPermissions("fadada#fadadaSignTaskPurchase:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // The ids are split on commas only, with no trimming; "a,b" gives ["a","b"] and "a,,b"
        // gives ["a","","b"], while trailing commas are dropped by split.
        fadadaSignTaskPurchaseService.deleteBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	 /**
	  * 通过id查询
	  */
	 @Operation(summary = "通过id查询",description = "通过id查询")
	 @GetMapping(value = "/queryByIdOnline")
	@RequiresPermissions("fadada#fadadaSignTaskPurchase:queryById")
	 public Result<?> queryByIdOnline(@RequestParam(name = "id", required = true) String id) {
		 // Loads the header only when both id and tenant match.
		 FadadaSignTaskPurchase fadadaSignTaskPurchase = fadadaSignTaskPurchaseService.getOne(new QueryWrapper<FadadaSignTaskPurchase>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		 FadadaSignTaskPurchaseVO fadadaSignTaskPurchaseVO = new FadadaSignTaskPurchaseVO();
		 BeanUtils.copyProperties(fadadaSignTaskPurchase, fadadaSignTaskPurchaseVO);

		 List<FadadaTaskActorPurchase> fadadaTaskActorList = fadadaTaskActorPurchaseService.selectByMainId(id);
		 // When there are no signer rows, both signer lists on the VO stay unset.
		 if (!CollectionUtils.isEmpty(fadadaTaskActorList)) {
			 List<FadadaTaskActorPurchase> fadadaTaskActorSaleList = new ArrayList<>();
			 List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList = new ArrayList<>();
			 for (FadadaTaskActorPurchase entity : fadadaTaskActorList) {
				 // Only owning "purchase" goes to the purchase list; any other value, null
				 // included, goes to the sale list.
				 if ("purchase".equals(entity.getOwning())) {
					 fadadaTaskActorPurchaseList.add(entity);
				 } else {
					 fadadaTaskActorSaleList.add(entity);
				 }
			 }
			 fadadaSignTaskPurchaseVO.setFadadaTaskActorPurchaseList(fadadaTaskActorPurchaseList);
			 fadadaSignTaskPurchaseVO.setFadadaTaskActorSaleList(fadadaTaskActorSaleList);
		 }
		 // All attachments are returned in one list here, with no split by receive status.
		 List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList = fadadaSignAttachmenPurchaseService.selectByMainId(id);
		 fadadaSignTaskPurchaseVO.setFadadaSignAttachmenPurchaseList(fadadaSignAttachmenPurchaseList);
		 return Result.ok(fadadaSignTaskPurchaseVO);
	 }

	/**
	 * 通过id查询
	 */
	@Operation(summary = "通过id查询",description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("fadada#fadadaSignTaskPurchase:queryById")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		FadadaSignTaskPurchase fadadaSignTaskPurchase = fadadaSignTaskPurchaseService.getOne(new QueryWrapper<FadadaSignTaskPurchase>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		FadadaSignTaskPurchaseVO fadadaSignTaskPurchaseVO = new FadadaSignTaskPurchaseVO();
		BeanUtils.copyProperties(fadadaSignTaskPurchase, fadadaSignTaskPurchaseVO);

		// Signers are selected by the id parameter alone; the tenant check is on the header lookup
		// above.
		List<FadadaTaskActorPurchase> ActorPurchaseList = fadadaTaskActorPurchaseService.selectByMainId(id);
		List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList = new ArrayList<>();
		List<FadadaTaskActorPurchase> fadadaTaskActorSaleList = new ArrayList<>();
		for (FadadaTaskActorPurchase entity : ActorPurchaseList) {
			// Here the test is reversed from queryByIdOnline: only owning "sale" goes to the sale
			// list, so a null or unknown owning lands in the purchase list.
			if ("sale".equals(entity.getOwning())) {
				fadadaTaskActorSaleList.add(entity);
			} else {
				fadadaTaskActorPurchaseList.add(entity);
			}
		}
			// Both signer lists are set even when empty, unlike queryByIdOnline.
			fadadaSignTaskPurchaseVO.setFadadaTaskActorSaleList(fadadaTaskActorSaleList);
			fadadaSignTaskPurchaseVO.setFadadaTaskActorPurchaseList(fadadaTaskActorPurchaseList);

		List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList = fadadaSignAttachmenPurchaseService.selectByMainId(id);
		// With no attachments, both attachment lists on the VO stay unset.
		if (!CollectionUtils.isEmpty(fadadaSignAttachmenPurchaseList)) {
			List<FadadaSignAttachmenPurchase> attachmenPurchases = new ArrayList<>();
			List<FadadaSignAttachmenPurchase> backAttachmenPurchases = new ArrayList<>();
			for (FadadaSignAttachmenPurchase entity : fadadaSignAttachmenPurchaseList) {
				// receiveStatus "1" marks a returned attachment and puts it in the back list;
				// null, empty or any other value counts as a normal attachment.
				if ("1".equals(entity.getReceiveStatus())) {
					backAttachmenPurchases.add(entity);
				} else {
					attachmenPurchases.add(entity);
				}
			}
			fadadaSignTaskPurchaseVO.setFadadaSignAttachmenPurchaseList(attachmenPurchases);
			fadadaSignTaskPurchaseVO.setFadadaSignAttachmenPurchaseBackList(backAttachmenPurchases);
		}
		return Result.ok(fadadaSignTaskPurchaseVO);
	}
	
	/**
	 * 通过法大大签署任务（采购）id查询
	 */
	@Operation(summary = "通过法大大签署任务（采购）id查询法大大签署人(采购)",description = "通过法大大签署任务（采购）id查询法大大签署人(采购)")
	@GetMapping(value = "/queryFadadaTaskActorPurchaseByMainId")
	@RequiresPermissions("fadada#fadadaSignTaskPurchase:list")
	public Result<?> queryFadadaTaskActorPurchaseListByMainId(@RequestParam(name = "id", required = true) String id) {
		// A header outside the current tenant gives an empty list rather than an error.
		if (!belongsToTenant(id)) {
			return Result.ok(new ArrayList<FadadaTaskActorPurchase>());
		}
		List<FadadaTaskActorPurchase> fadadaTaskActorPurchaseList = fadadaTaskActorPurchaseService.selectByMainId(id);
		return Result.ok(fadadaTaskActorPurchaseList);
	}
	/**
	 * 通过法大大签署任务（采购）id查询
	 */
	@Operation(summary = "通过法大大签署任务（采购）id查询法大大签署文件（采购）",description = "通过法大大签署任务（采购）id查询法大大签署文件（采购）")
	@GetMapping(value = "/queryFadadaSignAttachmenPurchaseByMainId")
	@RequiresPermissions("fadada#fadadaSignTaskPurchase:list")
	public Result<?> queryFadadaSignAttachmenPurchaseListByMainId(@RequestParam(name = "id", required = true) String id) {
		if (!belongsToTenant(id)) {
			return Result.ok(new ArrayList<FadadaSignAttachmenPurchase>());
		}
		List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList = fadadaSignAttachmenPurchaseService.selectByMainId(id);
		return Result.ok(fadadaSignAttachmenPurchaseList);
	}

	/**
	 * True when at least one header row has this id under the current tenant.
	 */
	private boolean belongsToTenant(String id) {
		return fadadaSignTaskPurchaseService.count(new QueryWrapper<FadadaSignTaskPurchase>().eq("id", id).eq("els_account", TenantContext.getTenant())) > 0;
	}

	/**
	 * 获取签署状态分类数量
	 */
	@GetMapping(value = "/counts")
	@RequiresPermissions("fadada#fadadaSignTaskPurchase:list")
	public Result<?> queryTabsCount(FadadaSignTaskPurchase fadadaSignTaskPurchase, HttpServletRequest req) {

		List<CountVO> result = new ArrayList<>();
		QueryWrapper<FadadaSignTaskPurchase> queryWrapper = QueryGenerator.initQueryWrapper(fadadaSignTaskPurchase,
				req.getParameterMap());
		// Ordering from the generated wrapper is removed because the grouped query returns only
		// the status and count columns.
		MybatisPlusUtils.clearOrderBy(queryWrapper);
		// The count is aliased participateQuantity so it maps onto that entity property when rows
		// come back.
		queryWrapper.select("sign_task_status", "count(0) as participateQuantity");
		queryWrapper.eq("els_account", TenantContext.getTenant());
		queryWrapper.groupBy("sign_task_status");

		List<FadadaSignTaskPurchase> list = service.list(queryWrapper);
		// groupBy yields one row per status, so each status key appears once in the map.
		Map<String, Integer> countMap = list.stream()
				.collect(Collectors.toMap(FadadaSignTaskPurchase::getSignTaskStatus, FadadaSignTaskPurchase::getParticipateQuantity));
		// Sums every group for the "all" tab; for example counts {"1":4, "2":6} give 10.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The all tab carries a null status value, so it applies no status filter.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"),
				"signTaskStatus", null, all));

		// Status labels come from the fadadaSignTaskStatus dictionary of the current tenant,
		// fetched over RPC.
		BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
		List<DictDTO> srmRectificationAppealStatus = baseRpcService
				.queryDictItemsByCode("fadadaSignTaskStatus", TenantContext.getTenant());
		// One tab is built per dictionary item, in dictionary order. A status with no tasks shows
		// 0. A counted status missing from the dictionary still adds to the all total but gets no
		// tab of its own.
		for (DictDTO status : srmRectificationAppealStatus) {
			Integer total = countMap.get(status.getValue()) == null ? 0
					: countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()),
					"signTaskStatus", status.getValue(), total));
		}

		return Result.ok(result);
	}

	/**
	 * 文件上传法大大
	 */
	@AutoLog(busModule = "法大大签署任务（采购）",value = "文件上传法大大")
	@Operation(summary = "文件上传法大大",description = "文件上传法大大")
	@PostMapping(value = "/uploadFile")
	@RequiresPermissions("fadada#fadadaSignTaskPurchase:uploadFile")
	public Result<?> uploadFileFadada(@RequestBody FadadaSignTaskPurchaseVO fadadaSignTaskPurchasePage) {
		// Saves the submitted header and children through edit first; the upload then works from
		// that VO. The Result returned by edit is ignored.
		this.edit(fadadaSignTaskPurchasePage);
		// The response is the attachment list that the upload service returns, not a success
		// message.
		List<FadadaSignAttachmenPurchase> fadadaSignAttachmenPurchaseList = fadadaSignAttachmenPurchaseService.uploadFileFadada(fadadaSignTaskPurchasePage);
		return Result.ok(fadadaSignAttachmenPurchaseList);
	}

	/**
	 * 发送
	 */
	@AutoLog(busModule = "法大大签署任务（采购）",value = "发送")
	@Operation(summary = "发送",description = "发送")
	@PostMapping("/send")
	@RequiresPermissions("fadada#fadadaSignTaskPurchase:send")
	public Result<?> send(@RequestBody FadadaSignTaskPurchaseVO fadadaSignTaskPurchasePage) {
		FadadaSignTaskPurchase fadadaSignTaskPurchase = new FadadaSignTaskPurchase();
		BeanUtils.copyProperties(fadadaSignTaskPurchasePage, fadadaSignTaskPurchase);
		// send receives only the purchase signer list and the attachment list; sale signers and
		// the back list are not passed.
		fadadaSignTaskPurchaseService.send(fadadaSignTaskPurchase, fadadaSignTaskPurchasePage.getFadadaTaskActorPurchaseList(), fadadaSignTaskPurchasePage.getFadadaSignAttachmenPurchaseList());
		return commonSuccessResult(3);
	}
	@AutoLog(busModule = "法大大签署任务（采购）",value = "发送")
	@Operation(summary = "发送",description = "发送")
	@GetMapping("/listSend")
	@RequiresPermissions("fadada#fadadaSignTaskPurchase:send")
	public Result<?> listSend(@RequestParam(name = "id") String id) {
		// Sends by header id only, with no request body.
		fadadaSignTaskPurchaseService.listSend(id);
		return commonSuccessResult(3);
	}

	/**
	 * 业务单据退回
	 */
	@AutoLog(busModule = "法大大签署任务（采购）",value = "业务单据退回")
	@Operation(summary = "业务单据退回",description = "业务单据退回")
	@GetMapping("/voucherSendBackFlag")
	@RequiresPermissions("fadada#fadadaSignTaskPurchase:voucherSendBackFlag")
	public Result<?> voucherSendBackFlag(@RequestParam(name = "id") String id) {
		fadadaSignTaskPurchaseService.voucherSendBackFlag(id);
		return commonSuccessResult(3);
	}

	/**
	 * 获取签署文件附件
	 */
	@Operation(summary = "分页列表查询",description = "获取签署文件附件")
	@GetMapping(value = "/listSignFile")
	public Result<?> listSignFile(@RequestParam(name = "headId") String headId,
								  @RequestParam(name = "firstSeal") String firstSeal,
								  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
		// The header is loaded within the tenant; when it is missing, an empty page with the
		// requested numbers is returned instead of an error.
		FadadaSignTaskPurchase signTaskPurchase = fadadaSignTaskPurchaseService.getOne(new QueryWrapper<FadadaSignTaskPurchase>().eq("id", headId).eq("els_account", TenantContext.getTenant()));
		if (signTaskPurchase == null) {
			return Result.ok(new Page<FadadaSignAttachmenPurchase>(pageNo, pageSize));
		}
		QueryWrapper<FadadaSignAttachmenPurchase> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account", TenantContext.getTenant());
		queryWrapper.eq("head_id", headId);
		// Only uploaded rows of sign_type "doc" that have a file_id are listed.
		queryWrapper.eq("is_uploaded", "1");
		queryWrapper.eq("sign_type", "doc");
		queryWrapper.isNotNull("file_id");
		// Returned attachments (receive_status "1") are listed only when firstSeal is "sale" and
		// the header's onlineSealed is not "1". Otherwise only rows with a null, empty or "0"
		// receive_status are listed. For example, firstSeal "sale" with onlineSealed "0" gives
		// returned files, while firstSeal "sale" with onlineSealed "1", or firstSeal "purchase",
		// gives original files.
		if (!("sale".equals(firstSeal) && !"1".equals(signTaskPurchase.getOnlineSealed()))){
			// and() wraps the OR chain in parentheses, so it cannot weaken the tenant, head and
			// type conditions before it.
			queryWrapper.and(wrapper -> wrapper.isNull("receive_status").or().eq("receive_status", "").or().eq("receive_status", "0"));
		} else {
			queryWrapper.eq("receive_status", "1");
		}
		Page<FadadaSignAttachmenPurchase> page = new Page<>(pageNo, pageSize);
		IPage<FadadaSignAttachmenPurchase> pageList = fadadaSignAttachmenPurchaseService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 发起签署
	 */
	@AutoLog(busModule = "法大大签署任务（采购）", value = "发起签署")
	@Operation(summary = "发起签署", description = "发起签署")
	@PostMapping("/signHandle")
	@RequiresPermissions("fadada#fadadaSignTaskPurchase:signHandle")
	public Result<?> signHandle (@RequestBody FadadaSignTaskPurchaseVO fadadaSignTaskPurchasePage) {
		  // The whole VO goes to signHandle unchanged, with no copy onto an entity first.
		  fadadaSignTaskPurchaseService.signHandle(fadadaSignTaskPurchasePage);
		return commonSuccessResult(3);
	}
	/**
	 * 刷新签署流程状态
	 */
	@Operation(summary = "刷新签署流程状态", description = "刷新签署流程状态")
	@GetMapping("/refresh")
	@RequiresPermissions("fadada#fadadaSignTaskPurchase:refresh")
	public Result<?> refresh(@RequestParam(name = "id") String id) {
		// Returns an empty success result; any status changes are made by the service.
		fadadaSignTaskPurchaseService.refresh(id);
		return Result.ok();
	}

	/**
	 * 签署文件退回
	 */
	@AutoLog(busModule = "法大大签署任务（采购）",value = "签署文件退回")
	@Operation(summary = "签署文件退回",description = "签署文件退回")
	@GetMapping("/sendback")
	@RequiresPermissions("fadada#fadadaSignTaskSale:sendback")
	public Result<?> back(@RequestParam(name = "id") String id, @RequestParam(name = "sendBackReson") String sendBackReson) {
		// The header id and the reason text are passed to the service unchanged.
		fadadaSignTaskPurchaseService.back(id, sendBackReson);
		return commonSuccessResult(3);
	}

	/**
	 * 签署文件下载
	 */
	@AutoLog(busModule = "法大大签署任务（采购）", value = "签署文件下载")
	@Operation(summary = "签署文件下载", description = "签署文件下载")
	@GetMapping(value = "/signFileDownload")
	@RequiresPermissions("fadada#fadadaSignTaskSale:signFileDownload")
	public Result<?> signFileDownload(@RequestParam(name = "id") String id,
									  @RequestParam(name = "fileId", required = false) String fileId) {
		// fileId is optional and arrives as null when absent; downloadArchiveByRelationId calls
		// the same service method with an explicit null.
		return Result.ok(fadadaSignTaskPurchaseService.signFileDownload(id, fileId));
	}

	/**
	 * 合同流程下载归档文档
	 */
	@AutoLog(busModule = "法大大合同流程", value = "下载归档文档")
	@Operation(summary = "下载归档文档", description = "下载归档文档")
	@GetMapping(value = "/downloadArchiveByRelationId")
	@RequiresPermissions("fadada#fadadaSignTaskSale:signFileDownload")
	public Result<?> downloadArchiveByRelationId(@RequestParam(name = "id") String id,
												 @RequestParam(name = "busType") String busType) {
		// Finds the task by business id and business type within the tenant, not by task id.
		QueryWrapper<FadadaSignTaskPurchase> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account", TenantContext.getTenant());
		queryWrapper.eq("bus_id", id);
		queryWrapper.eq("bus_type", busType);
		// MyBatis-Plus getOne with a wrapper throws by default when more than one row matches, so
		// each bus_id and bus_type pair is expected to have at most one task per tenant.
		FadadaSignTaskPurchase signTaskPurchase = fadadaSignTaskPurchaseService.getOne(queryWrapper);
		if (signTaskPurchase != null) {
			return Result.ok(fadadaSignTaskPurchaseService.signFileDownload(signTaskPurchase.getId(), null));
		}
		// No matching task is reported as an ELSBootException, not as an empty result.
		throw new ELSBootException("无归档文档下载");
	}

	/**
	 * 流程撤销
	 */
	@Operation(summary = "流程撤销",description = "流程撤销")
	@GetMapping(value = "/cancel")
	@RequiresPermissions("fadada#fadadaSignTaskPurchase:cancel")
	public Result<?> cancel(@RequestParam(name = "id") String id, @RequestParam(name = "reason") String reason) {
		// Returns an empty success result once the service accepts the id and reason.
		fadadaSignTaskPurchaseService.cancel(id, reason);
		return Result.ok();
	}
}
