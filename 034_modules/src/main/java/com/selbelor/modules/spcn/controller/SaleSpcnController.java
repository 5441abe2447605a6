/*
 * Exposes the sale-side SPCN endpoints over HTTP, each guarded by a permission string, and hands
 * nearly all the work to SaleSpcnService. Reads combine the header row, its order details and its
 * attachments (fetched through the RPC service) into one SaleSpcnVO, and edit reuses that read to
 * build its reply. Sending takes a Redis lock keyed by the SPCN number before calling the service
 * and releases it in a finally block, so the lock is freed whether the send succeeds or fails.
 * Export goes through the base controller, with SaleSpcnExportServiceImpl named as the data
 * source.
 */
package com.selbelor.modules.spcn.controller;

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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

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
 * @Description: SPCN
 */
@Api(tags="SPCN")
@RestController
@RequestMapping("/spcn/saleSpcn")
public class SaleSpcnController extends BaseController<SaleSpcn, SaleSpcnService> {
	/**
	 * Used directly by list, add, edit, delete, queryById and send; the base controller is also
	 * typed on this service.
	 */
	@Autowired
	private SaleSpcnService saleSpcnService;
	/**
	 * Supplies the attachment lookup by header id that queryById adds to the reply.
	 */
	@Autowired
	private EcnInvokeBaseRpcService ecnInvokeBaseRpcService;
	@Autowired
	private SaleSpcnOrderDetailService saleSpcnOrderDetailService;
	/**
	 * Provides the distributed lock that send takes and releases.
	 */
	@Autowired
	private RedisUtil redisUtil;

	/**
	 * Key prefix for SPCN sends. The SPCN number is appended to it, so each document has its
	 * own lock.
	 */
	private static final String LOCK_KEY = "srm_purchasePaymentApplyHead_";
	/**
	 * Lock lifetime handed to tryGetDistributedLock: 30 * 1000 = 30000.
	 */
	private static final Long LOCK_EXPIRE_TIME = 30 * 1000L;

	/**
	 * 分页列表查询
	 *
	 * @param saleSpcn SPCN
	 * @param pageNo 当前页码
	 * @param pageSize 每页条数
	 * @param req 请求对象
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("spcn#saleSpcn:list")
	public Result<?> queryPageList(SaleSpcn saleSpcn, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
			@RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
			HttpServletRequest req) {
		// Builds the conditions from the bound saleSpcn fields together with the raw request
		// parameter map.
		QueryWrapper<SaleSpcn> queryWrapper = QueryGenerator.initQueryWrapper(saleSpcn, req.getParameterMap());
		// pageNo defaults to 1 and pageSize to 10; for example pageNo=3 with pageSize=10 asks for
		// rows 21 to 30.
		Page<SaleSpcn> page = new Page<>(pageNo, pageSize);
		IPage<SaleSpcn> pageList = saleSpcnService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param saleSpcnVO SPCN
	 * @return
	 */
	@SrmValidated
	@AutoLog("SPCN-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("spcn#saleSpcn:add")
	public Result<?> add(@RequestBody SaleSpcnVO saleSpcnVO) {
		// The service persists the VO and returns the saved entity, which goes back to the caller
		// unchanged.
		SaleSpcn saleSpcn = saleSpcnService.saveSaleSpcn(saleSpcnVO);
		return Result.ok(saleSpcn);
	}

	/**
	 * 编辑
	 *
	 * @param saleSpcnVO SPCN
	 * @return
	 */
	@SrmValidated
	@AutoLog("SPCN-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("spcn#saleSpcn:edit")
	public Result<?> edit(@RequestBody SaleSpcnVO saleSpcnVO) {
		saleSpcnService.updateSaleSpcn(saleSpcnVO);
		// After the update the record is read back through queryById, so edit replies with the
		// same VO shape, details and attachments included, that a plain query returns.
		String id = saleSpcnVO.getId();
		return queryById(id);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("SPCN-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("spcn#saleSpcn:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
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
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("spcn#saleSpcn:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Splits on commas only; "a,b" yields [a, b], and any spaces around ids stay part of each
		// id.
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
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("spcn#saleSpcn:query")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The tenant condition limits the lookup to rows of the current account, so an id held by
		// another account finds no row.
		SaleSpcn saleSpcn = saleSpcnService.getOne(new QueryWrapper<SaleSpcn>().eq("id", id)
						.eq("els_account", TenantContext.getTenant()));
		SaleSpcnVO spcnVO = new SaleSpcnVO();
		// copyProperties needs a non-null source, so an id with no matching row for this tenant
		// ends in an exception here rather than an empty result.
		BeanUtils.copyProperties(saleSpcn, spcnVO);
		// Details are looked up by the id passed in, not by the loaded entity.
		List<SaleSpcnOrderDetail> orderDetailList = saleSpcnOrderDetailService.queryByMainId(id);
		spcnVO.setOrderDetailList(orderDetailList);
		// 查询附件
		List<SaleAttachmentDTO> attachments = ecnInvokeBaseRpcService.saleSelectByMainId(id);
		spcnVO.setAttachments(attachments);
		return Result.ok(spcnVO);
	}

	@PostMapping(value = "/exportXls")
	public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
		// Passes the export service class to the base controller, which carries out the export.
		return super.exportXls(request, object, SaleSpcnExportServiceImpl.class);
	}

	/**
	 * 发送
	 *
	 * @param spcnVO SPCNVO
	 * @return
	 */
	@SrmValidated
	@AutoLog("SPCN-发送")
	@ApiOperation(value="发送", notes="发送")
	@PostMapping(value = "/send")
	@RequiresPermissions("spcn#saleSpcn:send")
	@FormCommit
	public Result<?> send(@RequestBody SaleSpcnVO spcnVO) {
		// The lock key is the prefix plus the SPCN number, so a second send of the same document
		// is refused while the first holds the lock, which lasts at most 30 seconds.
		boolean lock = redisUtil.tryGetDistributedLock(LOCK_KEY + spcnVO.getSpcnNumber(), spcnVO.getSpcnNumber(), LOCK_EXPIRE_TIME);
		// A refused lock means a send of the same SPCN number is still running; the request fails
		// before the try block, so the finally below never releases a lock this call did not take.
		if (!lock) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFiKRcsSTVBtk_2ef68e36", "当前单据正在执行中，无需重复操作！"));
		}
		try {
			SaleSpcn spcn = new SaleSpcn();
			// The service works on the entity, so the VO fields are copied onto a fresh SaleSpcn
			// while attachments and details are passed separately.
			BeanUtils.copyProperties(spcnVO, spcn);
			saleSpcnService.send(spcn, spcnVO.getAttachments(), spcnVO.getOrderDetailList());
		} catch (Exception e) {
			// Any failure, checked or not, is rethrown as ELSBootException with the original
			// message and cause kept.
			throw new ELSBootException(e.getMessage(), e);
		} finally {
			// Released with the same SPCN number that was given as the lock value.
			redisUtil.releaseDistributedLock(LOCK_KEY + spcnVO.getSpcnNumber(), spcnVO.getSpcnNumber());
		}
		return commonSuccessResult(3);
	}

	@SrmValidated
	@AutoLog("SPCN-撤回")
	@ApiOperation(value="撤回", notes="撤回")
	@GetMapping(value = "/backout")
	@RequiresPermissions("spcn#saleSpcn:backout")
	public Result<?> backout(@RequestParam(name = "id") String id) {
		// The service builds the whole Result, so the controller returns it unchanged.
		return saleSpcnService.backout(id);
	}

	@SrmValidated
	@AutoLog("SPCN-作废")
	@ApiOperation(value="作废", notes="作废")
	@GetMapping(value = "/cancellation")
	@RequiresPermissions("spcn#saleSpcn:cancellation")
	public Result<?> cancellation(@RequestParam(name = "id") String id) {
		// As with backout, the service decides the response.
		return saleSpcnService.cancellation(id);
	}

}
