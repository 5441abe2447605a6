/*
 * Provides REST endpoints for the sale-side sign task: a head record with its actor list and
 * attachment list, exchanged as a FadadaSignTaskSaleVO. Write endpoints copy the VO's matching
 * fields onto a fresh entity and hand it, with only the child lists that operation needs, to
 * FadadaSignTaskSaleService. The list, detail, count and file-list queries add an els_account
 * condition equal to TenantContext's tenant. Detail reads presign stored signed-file keys through
 * ECloudS3Service and split attachments by receive status. The status-tab counts combine grouped
 * counts with the fadadaSignTaskStatus dictionary, and file download is handed to the
 * purchase-side service.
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
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.ecloud.ECloudS3Service;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignTaskSale;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorSale;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignAttachmenSaleService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignTaskPurchaseService;
import com.selbelor.modules.electronsign.fadada.service.FadadaSignTaskSaleService;
import com.selbelor.modules.electronsign.fadada.service.FadadaTaskActorSaleService;
import com.selbelor.modules.electronsign.fadada.vo.FadadaSignTaskSaleVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 法大大签署任务（采购）
 */

@RestController
@RequestMapping("/electronsign/fadada/fadadaSignTaskSale")
@Api(tags="法大大签署任务（采购）")
public class FadadaSignTaskSaleController extends BaseController<FadadaSignTaskSale, FadadaSignTaskSaleService> {
	private static final Logger log = LoggerFactory.getLogger(FadadaSignTaskSaleController.class);
	@Autowired
	private FadadaSignTaskSaleService fadadaSignTaskSaleService;
	@Autowired
	private FadadaTaskActorSaleService fadadaTaskActorSaleService;
	@Autowired
	private FadadaSignAttachmenSaleService fadadaSignAttachmenSaleService;

	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * Used only by signFileDownload, so downloads on this controller go through the purchase-side
	 * service.
	 */
	@Autowired
	private FadadaSignTaskPurchaseService fadadaSignTaskPurchaseService;
	/**
	 * Turns stored signed-file keys into presigned URLs in queryById.
	 */
	@Resource
	private ECloudS3Service eCloudS3Service;

	/*---------------------------------主表处理-begin-------------------------------------*/

	/**
	 * 分页列表查询
	 *
	 * @param fadadaSignTaskSale
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("fadada#fadadaSignTaskSale:list")
	public Result<?> queryPageList(FadadaSignTaskSale fadadaSignTaskSale,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds conditions from the bound entity fields and the request
		// parameters; the els_account condition is added after them, so each page is confined to
		// the current tenant whatever the caller sends.
		QueryWrapper<FadadaSignTaskSale> queryWrapper = QueryGenerator.initQueryWrapper(fadadaSignTaskSale, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// pageNo counts from 1; the defaults return the first 10 rows.
		Page<FadadaSignTaskSale> page = new Page<FadadaSignTaskSale>(pageNo, pageSize);
		IPage<FadadaSignTaskSale> pageList = fadadaSignTaskSaleService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	/**
	 * 添加
	 *
	 * @param fadadaSignTaskSalePage
	 * @return
	 */
	@AutoLog(busModule="法大大签署任务（采购）", value = "添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("fadada#fadadaSignTaskSale:add")
	public Result<?> add(@RequestBody FadadaSignTaskSaleVO fadadaSignTaskSalePage) {
		FadadaSignTaskSale fadadaSignTaskSale = new FadadaSignTaskSale();
		// copyProperties copies only same-named, compatible properties from the VO; the child
		// lists travel as separate arguments.
		BeanUtils.copyProperties(fadadaSignTaskSalePage, fadadaSignTaskSale);
		fadadaSignTaskSaleService.saveMain(fadadaSignTaskSale, fadadaSignTaskSalePage.getFadadaTaskActorSaleList(), fadadaSignTaskSalePage.getFadadaSignAttachmenSaleList());
		// Returns the same instance passed to saveMain, so anything that call set on it reaches
		// the caller.
		return Result.ok(fadadaSignTaskSale);
	}

	/**
	 * 	编辑
	 *
	 * @param fadadaSignTaskSalePage
	 * @return
	 */
	@AutoLog(busModule="法大大签署任务（采购）", value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("fadada#fadadaSignTaskSale:edit")
	public Result<?> edit(@RequestBody FadadaSignTaskSaleVO fadadaSignTaskSalePage) {
		FadadaSignTaskSale fadadaSignTaskSale = new FadadaSignTaskSale();
		BeanUtils.copyProperties(fadadaSignTaskSalePage, fadadaSignTaskSale);
		// Both attachment lists are passed, in the same sale and back split that queryById
		// produces from receiveStatus.
		fadadaSignTaskSaleService.updateMain(fadadaSignTaskSale, fadadaSignTaskSalePage.getFadadaTaskActorSaleList(), fadadaSignTaskSalePage.getFadadaSignAttachmenSaleList(), fadadaSignTaskSalePage.getFadadaSignAttachmenSaleBackList());
		return commonSuccessResult(3);
	}

	/**
	 * 	回传签署文件
	 *
	 * @param fadadaSignTaskSalePage
	 * @return
	 */
	@AutoLog(busModule="法大大签署任务（采购）", value = "回传签署文件")
	@ApiOperation(value="回传签署文件", notes="回传签署文件")
	@PostMapping(value = "/passBack")
	@RequiresPermissions("fadada#fadadaSignTaskSale:passBack")
	public Result<?> passBack(@RequestBody FadadaSignTaskSaleVO fadadaSignTaskSalePage) {
		FadadaSignTaskSale fadadaSignTaskSale = new FadadaSignTaskSale();
		BeanUtils.copyProperties(fadadaSignTaskSalePage, fadadaSignTaskSale);
		// Only the head fields and the back attachment list reach the service; the actor and sale
		// attachment lists in the VO are not passed.
		fadadaSignTaskSaleService.passBack(fadadaSignTaskSale, fadadaSignTaskSalePage.getFadadaSignAttachmenSaleBackList());
		return commonSuccessResult(3);
	}

	/**
	 * 	签署人提交
	 *
	 * @param fadadaSignTaskSalePage
	 * @return
	 */
	@AutoLog(busModule="法大大签署任务（销售）", value = "签署人提交")
	@ApiOperation(value="签署人提交", notes="签署人提交")
	@PostMapping(value = "/maintainSigner")
	@RequiresPermissions("fadada#fadadaSignTaskSale:maintainSigner")
	public Result<?> maintainSigner(@RequestBody FadadaSignTaskSaleVO fadadaSignTaskSalePage) {
		FadadaSignTaskSale fadadaSignTaskSale = new FadadaSignTaskSale();
		BeanUtils.copyProperties(fadadaSignTaskSalePage, fadadaSignTaskSale);
		// Only the head fields and the actor list reach the service; both attachment lists in the
		// VO are not passed.
		fadadaSignTaskSaleService.maintainSigner(fadadaSignTaskSale, fadadaSignTaskSalePage.getFadadaTaskActorSaleList());
		return commonSuccessResult(3);
	}


	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule="法大大签署任务（采购）", value = "通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("fadada#fadadaSignTaskSale:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		fadadaSignTaskSaleService.deleteMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(busModule="法大大签署任务（采购）", value = "批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("fadada#fadadaSignTaskSale:deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// ids is comma-separated, for example "a,b,,c," splits into [a, b, "", c]: String.split
		// drops trailing empties but keeps inner ones.
		this.fadadaSignTaskSaleService.deleteBatchMain(Arrays.asList(ids.split(",")));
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
	@RequiresPermissions("fadada#fadadaSignTaskSale:queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Both the id and the current tenant must match; the child rows below are then looked up
		// by id alone.
		FadadaSignTaskSale fadadaSignTaskSale = fadadaSignTaskSaleService.getOne(new QueryWrapper<FadadaSignTaskSale>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		FadadaSignTaskSaleVO fadadaSignTaskSaleVO = new FadadaSignTaskSaleVO();
		BeanUtils.copyProperties(fadadaSignTaskSale, fadadaSignTaskSaleVO);
		List<FadadaTaskActorSale> fadadaTaskActorSaleList = fadadaTaskActorSaleService.selectByMainId(id);
		fadadaSignTaskSaleVO.setFadadaTaskActorSaleList(fadadaTaskActorSaleList);
		List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleList = fadadaSignAttachmenSaleService.selectByMainId(id);

		// salefiles becomes the VO's attachment list and backfiles its back list, replacing the
		// flat list from selectByMainId.
		List<FadadaSignAttachmenSale> salefiles = new ArrayList<>();
		List<FadadaSignAttachmenSale> backfiles = new ArrayList<>();
		for(FadadaSignAttachmenSale entity : fadadaSignAttachmenSaleList){
			// A presigned URL is made only when a signed key exists and existSignFile is exactly
			// "1"; otherwise signedEosGrantUrl is left as loaded.
			if (null!=entity.getSignedEosUrl()&&"1".equals(entity.getExistSignFile())){
				URL url = eCloudS3Service.generatePresignedUrl(entity.getSignedEosUrl());
				entity.setSignedEosGrantUrl(url.toString());
			}
			// Only receiveStatus "1" counts as a sale file; null, empty, "0" or any other value
			// goes to the back list.
			if("1".equals(entity.getReceiveStatus())){
				salefiles.add(entity);
			}else{
				backfiles.add(entity);
			}
		}
		fadadaSignTaskSaleVO.setFadadaSignAttachmenSaleList(salefiles);
		fadadaSignTaskSaleVO.setFadadaSignAttachmenSaleBackList(backfiles);
		return Result.ok(fadadaSignTaskSaleVO);
	}

	/*---------------------------------主表处理-end-------------------------------------*/


	/*--------------------------------子表处理-法大大签署人(采购)-begin----------------------------------------------*/
	/**
	 * 通过法大大签署任务（采购）id查询法大大签署人(采购)
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过法大大签署任务（采购）id查询法大大签署人(采购)", notes="通过法大大签署任务（采购）id查询法大大签署人(采购)")
	@GetMapping(value = "/queryFadadaTaskActorSaleByMainId")
	@RequiresPermissions("fadada#fadadaSignTaskSale:list")
	public Result<?> queryFadadaTaskActorSaleListByMainId(@RequestParam(name="id") String id) {
		// Returns the actors unchanged, without the extra processing queryById applies.
		List<FadadaTaskActorSale> fadadaTaskActorSaleList = fadadaTaskActorSaleService.selectByMainId(id);
		return Result.ok(fadadaTaskActorSaleList);
	}
	/*--------------------------------子表处理-法大大签署人(采购)-end----------------------------------------------*/

	/*--------------------------------子表处理-法大大签署文件（采购）-begin----------------------------------------------*/
	/**
	 * 通过法大大签署任务（采购）id查询法大大签署文件（采购）
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过法大大签署任务（采购）id查询法大大签署文件（采购）", notes="通过法大大签署任务（采购）id查询法大大签署文件（采购）")
	@GetMapping(value = "/queryFadadaSignAttachmenSaleByMainId")
	@RequiresPermissions("fadada#fadadaSignTaskSale:list")
	public Result<?> queryFadadaSignAttachmenSaleListByMainId(@RequestParam(name="id") String id) {
		// Returns all attachments unsplit and without presigned URLs; queryById is the variant
		// that separates sale and back files and adds grant URLs.
		List<FadadaSignAttachmenSale> fadadaSignAttachmenSaleList = fadadaSignAttachmenSaleService.selectByMainId(id);
		return Result.ok(fadadaSignAttachmenSaleList);
	}

	/*--------------------------------子表处理-法大大签署文件（采购）-end----------------------------------------------*/

	@GetMapping(value = "/counts")
	@RequiresPermissions("fadada#fadadaSignTaskSale:list")
	public Result<?> queryTabsCount(FadadaSignTaskSale fadadaSignTaskSale, HttpServletRequest req){
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<FadadaSignTaskSale> queryWrapper = QueryGenerator.initQueryWrapper(fadadaSignTaskSale, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// Selects only the status and a grouped count aliased to participateQuantity, so each
		// returned entity carries one status and its row count in that field rather than a real
		// task.
		queryWrapper.select("sign_task_status", "count(0) as participateQuantity");
		queryWrapper.groupBy("sign_task_status");
		List<FadadaSignTaskSale> list = service.list(queryWrapper);
		// groupBy yields one row per status, so toMap never meets a duplicate key.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(FadadaSignTaskSale::getSignTaskStatus, FadadaSignTaskSale::getParticipateQuantity));
		// all sums every group, including statuses missing from the dictionary: counts {"1":3,
		// "2":5} give 8.
		Integer all = 0;
		for(Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all = all + entry.getValue();
		}
		// The all tab carries a null status value.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "signTaskStatus", null, all));
		// One tab per dictionary item, in the order the dictionary call returns them.
		List<DictDTO> srmRectificationAppealStatus = this.invokeBaseRpcService.queryDictItemsByCode("fadadaSignTaskStatus", TenantContext.getTenant());
		for(DictDTO status : srmRectificationAppealStatus){
			// A dictionary status with no tasks shows 0, for example value "3" missing from
			// countMap gives total 0.
			Integer total = countMap.get(status.getValue())==null?0:countMap.get(status.getValue());
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "signTaskStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}
	/**
	 * 签署文件下载
	 */
	@AutoLog(busModule="法大大签署任务", value = "签署文件下载")
	@ApiOperation(value="签署文件下载", notes="签署文件下载")
	@GetMapping(value = "/signFileDownload")
	@RequiresPermissions("fadada#fadadaSignTaskSale:signFileDownload")
	public Result<?> signFileDownload(@RequestParam(name = "busNumber", required = false) String busNumber,
									  @RequestParam(name = "taskId", required = false) String taskId) {
		// isAllEmpty is true only when both are null or empty, so either identifier alone is
		// enough to continue.
		if (StringUtils.isAllEmpty(busNumber, taskId)) {
			throw new ELSBootException("busNumber 和 taskId 不能同时为空！");
		}
		// Both identifiers go to the purchase-side service as given, one of them possibly null.
		return Result.ok(this.fadadaSignTaskPurchaseService.signFileDownload(busNumber, taskId));
	}

	/**
	 * 分页列表查询
	 */
	@ApiOperation(value="分页列表查询", notes="获取签署文件附件")
	@GetMapping(value = "/listSignFile")
	public Result<?> listSignFile(@RequestParam(name = "headId") String headId,
								  @RequestParam(name = "firstSeal") String firstSeal,
								  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize) {
		// The head is read by id only for its onlineSealed flag in the branch below.
		FadadaSignTaskSale signTaskPurchase = this.fadadaSignTaskSaleService.getById(headId);
		QueryWrapper<FadadaSignAttachmenSale> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("els_account", TenantContext.getTenant());
		queryWrapper.eq("head_id", headId);
		// Only uploaded attachments of sign type doc that already have a file_id are listed.
		queryWrapper.eq("is_uploaded", "1");
		queryWrapper.eq("sign_type", "doc");
		queryWrapper.isNotNull("file_id");
		//销售方先盖章且未线上盖章时取未接收的文件，否则取已接收的文件
		if ("sale".equals(firstSeal) && !"1".equals(signTaskPurchase.getOnlineSealed())){
			// and(...) wraps the three OR alternatives in parentheses so they stay inside the AND
			// chain above; null, empty and "0" all count as not received.
			queryWrapper.and(wrapper ->wrapper.isNull("receive_status")
					.or().eq("receive_status","")
					.or().eq("receive_status","0"));
		}else{
			// Any other firstSeal value, or a head whose onlineSealed is "1", lists received files
			// only. A receive_status other than null, empty, "0" or "1" matches neither branch.
			queryWrapper.eq("receive_status", "1");
		}

		// Same 1-based paging as queryPageList, applied to the attachment table.
		Page<FadadaSignAttachmenSale> page = new Page<FadadaSignAttachmenSale>(pageNo, pageSize);
		IPage<FadadaSignAttachmenSale> pageList = this.fadadaSignAttachmenSaleService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
}
