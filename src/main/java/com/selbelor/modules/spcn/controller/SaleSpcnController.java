/*
 * Serves the sale-side SPCN document over REST: a paged list, add, edit, delete, a detail view,
 * Excel export, send, backout and cancellation. Most endpoints pass straight to SaleSpcnService.
 * The detail view is built from three sources: the header row limited to the current tenant, the
 * order detail lines, and attachments fetched through the ECN RPC service. Edit ends by calling
 * that detail view, so it answers with the document as stored. Send is the only endpoint that
 * takes a Redis lock keyed by SPCN number, so two sends of one document cannot overlap.
 */
package com.selbelor.modules.spcn.controller;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.FormCommit;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.ecn.rpc.service.EcnInvokeBaseRpcService;
import com.selbelor.modules.spcn.entity.SaleSpcn;
import com.selbelor.modules.spcn.entity.SaleSpcnOrderDetail;
import com.selbelor.modules.spcn.excel.SaleSpcnExportServiceImpl;
import com.selbelor.modules.spcn.service.SaleSpcnOrderDetailService;
import com.selbelor.modules.spcn.service.SaleSpcnService;
import com.selbelor.modules.spcn.vo.SaleSpcnVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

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
 * @Description: 销售SPCN
 */
@Tag(name = "SPCN")
@RestController
@RequestMapping("/spcn/saleSpcn")
public class SaleSpcnController extends BaseController<SaleSpcn, SaleSpcnService> {
	@Autowired
	private SaleSpcnService saleSpcnService;

	/**
	 * Gives the detail view its attachments, looked up by the SPCN id.
	 */
	@Autowired
	private EcnInvokeBaseRpcService ecnInvokeBaseRpcService;

	@Autowired
	private SaleSpcnOrderDetailService saleSpcnOrderDetailService;

	/**
	 * Supplies the distributed lock that send takes and releases.
	 */
	@Autowired
	private RedisUtil redisUtil;

	/**
	 * Key prefix for SPCN sends. The SPCN number is appended to it, so each document has its own
	 * lock and two sends of the same number cannot run at once.
	 */
	private static final String LOCK_KEY = "srm_purchasePaymentApplyHead_";

	/**
	 * Passed to tryGetDistributedLock as the lock's expiry.
	 */
	private static final Long LOCK_EXPIRE_TIME = 30000L;

	/*---------------------------------主表处理-begin-------------------------------------*/

	/**
	 * 分页列表查询
	 *
	 * @param saleSpcn
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("spcn#saleSpcn:list")
	public Result<?> queryPageList(SaleSpcn saleSpcn,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Filter conditions come from the fields set on saleSpcn together with the raw request
		// parameters.
		QueryWrapper<SaleSpcn> queryWrapper = QueryGenerator.initQueryWrapper(saleSpcn, req.getParameterMap());
		// Page numbers start at 1; pageNo=2 with pageSize=10 returns rows 11 to 20.
		Page<SaleSpcn> page = new Page<>(pageNo, pageSize);
		IPage<SaleSpcn> pageList = saleSpcnService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param saleSpcnVO
	 * @return
	 */
	@SrmValidated
	@AutoLog("SPCN-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("spcn#saleSpcn:add")
	public Result<?> add(@RequestBody SaleSpcnVO saleSpcnVO) {
		SaleSpcn saleSpcn = saleSpcnService.saveSaleSpcn(saleSpcnVO);
		return Result.ok(saleSpcn);
	}

	/**
	 * 编辑
	 *
	 * @param saleSpcnVO
	 * @return
	 */
	@SrmValidated
	@AutoLog("SPCN-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("spcn#saleSpcn:edit")
	public Result<?> edit(@RequestBody SaleSpcnVO saleSpcnVO) {
		// The response is not built from the request body; the method reloads the document by its
		// id, so lines and attachments come back as saved.
		saleSpcnService.updateSaleSpcn(saleSpcnVO);
		String id = saleSpcnVO.getId();
		return this.queryById(id);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("SPCN-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("spcn#saleSpcn:delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		saleSpcnService.delSaleSpcn(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("SPCN-批量删除")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("spcn#saleSpcn:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// A value of "a,b" becomes [a, b]. Trailing commas are dropped by split, so "a,b," also
		// gives two ids, but "a,,b" keeps an empty id in the middle. Arrays.asList returns a
		// fixed-size list.
		List<String> idList = Arrays.asList(ids.split(","));
		saleSpcnService.delBatchSaleSpcn(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("spcn#saleSpcn:query")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The tenant filter means an id from another account matches nothing. In that case
		// saleSpcn is null and Spring's BeanUtils.copyProperties throws IllegalArgumentException
		// for a null source.
		SaleSpcn saleSpcn = saleSpcnService.getOne(new QueryWrapper<SaleSpcn>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		SaleSpcnVO spcnVO = new SaleSpcnVO();
		BeanUtils.copyProperties(saleSpcn,spcnVO);
		// Detail lines and attachments are looked up by the requested id, not by values read from
		// the entity.
		List<SaleSpcnOrderDetail> orderDetailList = saleSpcnOrderDetailService.queryByMainId(id);
		spcnVO.setOrderDetailList(orderDetailList);

		List<SaleAttachmentDTO> attachments = ecnInvokeBaseRpcService.saleSelectByMainId(id);
		spcnVO.setAttachments(attachments);
		return Result.ok(spcnVO);
	}

	/**
	 * 导出excel
	 *
	 * @param request
	 * @param object
	 * @return
	 */
	@PostMapping(value = "/exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// The request body carries the export filters, and the base controller uses
		// SaleSpcnExportServiceImpl to fetch the rows.
		return super.exportXls(request, object, SaleSpcnExportServiceImpl.class);
	}

	/**
	 * Sends one SPCN document. The VO carries the header, attachments and order lines, and the
	 * service receives them as three separate arguments.
	 */
	@SrmValidated
	@AutoLog("SPCN-发送")
	@Operation(summary = "发送", description = "发送")
	@PostMapping(value = "/send")
	@RequiresPermissions("spcn#saleSpcn:send")
	@FormCommit
	public Result<?> send(@RequestBody SaleSpcnVO spcnVO) {
		// For number SP001 the key is the prefix plus SP001, with SP001 also used as the lock
		// value. Taking the lock before the try block means a refused request never reaches the
		// finally block, so it cannot release a lock that another send holds.
		if (!redisUtil.tryGetDistributedLock(LOCK_KEY + spcnVO.getSpcnNumber(), spcnVO.getSpcnNumber(), LOCK_EXPIRE_TIME)) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFiKRcsSTVBtk_2ef68e36", "当前单据正在执行中，无需重复操作！"));
		}
		try {
			SaleSpcn spcn = new SaleSpcn();
			// The service takes the header as a SaleSpcn entity, so the matching VO fields are
			// copied onto a new entity.
			BeanUtils.copyProperties(spcnVO,spcn);
			saleSpcnService.send(spcn,spcnVO.getAttachments(),spcnVO.getOrderDetailList());
		} catch (Exception e) {
			// Every failure is rethrown as ELSBootException, keeping the original message and
			// cause.
			throw new ELSBootException(e.getMessage(), e);
		} finally {
			// This runs on success and on failure. It uses the same key and value as the acquire
			// call, so the document is unlocked after each attempt.
			redisUtil.releaseDistributedLock(LOCK_KEY + spcnVO.getSpcnNumber(), spcnVO.getSpcnNumber());
		}
		return commonSuccessResult(3);
	}

	/**
	 * The service builds the returned Result itself.
	 */
	@SrmValidated
	@AutoLog("SPCN-撤回")
	@Operation(summary = "撤回", description = "撤回")
	@GetMapping(value = "/backout")
	@RequiresPermissions("spcn#saleSpcn:backout")
	public Result<?> backout(@RequestParam(name = "id", required = true) String id) {
		return saleSpcnService.backout(id);
	}

	/**
	 * The outcome comes from the service's Result, unchanged.
	 */
	@SrmValidated
	@AutoLog("SPCN-作废")
	@Operation(summary = "作废", description = "作废")
	@GetMapping(value = "/cancellation")
	@RequiresPermissions("spcn#saleSpcn:cancellation")
	public Result<?> cancellation(@RequestParam(name = "id", required = true) String id) {
		return saleSpcnService.cancellation(id);
	}

}
