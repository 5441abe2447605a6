/*
 * Supplier-side endpoints for MCD collection records: paged listing, editing, submitting, a detail
 * view and per-status tab counts. Edit and submit both write the main record with its detail and
 * REACH lists through SaleMcdCollectService. Both also replace attachments by deleting every
 * attachment for the main id over RPC and inserting the supplied list. Edit saves the record
 * before replacing attachments, while submit replaces attachments before calling the service. The
 * detail view and the tab counts follow the same rules as the buyer-side controller: a REACH
 * subset of rows over 1000 ppm whose CAS number is on the system REACH list, and in-memory status
 * tallies.
 */
package com.selbelor.modules.mcd.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;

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
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.service.SaleAttachmentRpcService;
import com.selbelor.modules.mcd.entity.SaleMcdCollect;
import com.selbelor.modules.mcd.entity.SaleMcdDetail;
import com.selbelor.modules.mcd.service.SaleMcdCollectService;
import com.selbelor.modules.mcd.service.SaleMcdDetailService;
import com.selbelor.modules.mcd.vo.SaleMcdCollectVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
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
 * @Description: MCD资料收集单
 */
@RestController
@RequestMapping("/mcdcollect/saleMcdCollect")
@Api(tags = "MCD资料收集单")
public class SaleMcdCollectController extends BaseController<SaleMcdCollect, SaleMcdCollectService> {

    private static final Logger log = LoggerFactory.getLogger(SaleMcdCollectController.class);

    /**
     * Source of the tenant's status dictionary for queryTabsCount.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    
    @Autowired
    private SaleMcdCollectService saleMcdCollectService;
    
    @Autowired
    private SaleMcdDetailService saleMcdDetailService;

    /**
     * Attachment storage reached over RPC, keyed by the main-record id.
     */
    @Autowired
    private SaleAttachmentRpcService saleAttachmentRpcService;

	/**
	 * 分页列表查询
	 *
	 * @param saleMcdCollect
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "分页列表查询", notes = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("gpmManagement#SaleMcdCollect:list")
	
	public Result<?> queryPageList(SaleMcdCollect saleMcdCollect,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from the bound entity and the raw request parameters; pageNo defaults to
		// 1 and pageSize to 10.
		QueryWrapper<SaleMcdCollect> queryWrapper = QueryGenerator.initQueryWrapper(saleMcdCollect, req.getParameterMap());
		Page<SaleMcdCollect> page = new Page<SaleMcdCollect>(pageNo, pageSize);
		IPage<SaleMcdCollect> pageList = saleMcdCollectService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 * 编辑
	 *
	 * @param saleMcdCollectPage
	 * @return
	 */
	@AutoLog(busModule = "MCD资料收集单", value = "编辑")
	@ApiOperation(value = "编辑", notes = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("gpmManagement#SaleMcdCollect:edit")
    
	public Result<?> edit(@RequestBody SaleMcdCollectVO saleMcdCollectPage) {
        SaleMcdCollect saleMcdCollect = new SaleMcdCollect();
        BeanUtils.copyProperties(saleMcdCollectPage, saleMcdCollect);
        // The detail list and the REACH list travel in the VO, apart from the copied entity, and
        // are passed to updateMain alongside it.
        saleMcdCollectService.updateMain(saleMcdCollect, saleMcdCollectPage.getSaleMcdDetailList(),saleMcdCollectPage.getSaleMcdReachList());

		//更新附件
		saleAttachmentRpcService.deleteByMainId(saleMcdCollect.getId());

		//添加附件
		List<SaleAttachmentDTO> saleAttachmentDTOList = saleMcdCollectPage.getSaleMcdCollectAttachmentList();
		// Existing attachments were already deleted just above, so a null or empty list leaves the
		// record with no attachments at all.
		if (CollUtil.isNotEmpty(saleAttachmentDTOList)) {
			saleAttachmentRpcService.insertBatchSomeColumn(saleAttachmentDTOList);
		}

		return this.commonSuccessResult(3);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "通过id查询", notes = "通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("gpmManagement#SaleMcdCollect:view")
    
	public Result<?> queryById(@RequestParam(name = "id") String id) {
	    // An unknown id gives a null record, and BeanUtils.copyProperties throws
	    // IllegalArgumentException on a null source.
	    SaleMcdCollect saleMcdCollect = saleMcdCollectService.getById(id);
		SaleMcdCollectVO saleMcdCollectVO = new SaleMcdCollectVO();
		BeanUtils.copyProperties(saleMcdCollect, saleMcdCollectVO);
        //子表
		List<SaleMcdDetail> list = saleMcdDetailService.selectByMainId(id);

		//筛选出ppmweight大于1000的列表
		List<SaleMcdDetail> purchaseMcdReachList = list.stream()
				.filter(e -> new BigDecimal("1000").compareTo(StringUtils.isNotEmpty(e.getPpmWeight()) ? NumberUtils.createBigDecimal(e.getPpmWeight()) : NumberUtils.createBigDecimal("0")) < 0)
				.collect(Collectors.toList());

		// 获取唯一的casNo信息
		List<String> casnoList = purchaseMcdReachList.stream().map(SaleMcdDetail::getCasno).distinct().collect(Collectors.toList());
		// The REACH subset first keeps rows whose ppmWeight is above 1000 ("1500" kept, "1000",
		// empty or null dropped). The REACH lookup then runs only when at least one CAS number
		// remains, and rows survive only if their CAS number is in the returned list.
		if (CollectionUtil.isNotEmpty(casnoList)) {
			// 只保留系统REACH清单中存在的casNo
			List<String> reachList = saleMcdDetailService.selectSystemReachByCasnoList(casnoList);
			purchaseMcdReachList = purchaseMcdReachList.stream().filter(e -> reachList.contains(e.getCasno())).collect(Collectors.toList());
		}

		// The full detail list is returned unfiltered, and the REACH list shares the same row
		// objects.
		saleMcdCollectVO.setSaleMcdDetailList(list);
		saleMcdCollectVO.setSaleMcdReachList(purchaseMcdReachList);

		//附件
		List<SaleAttachmentDTO> saleAttachmentDtoList = saleAttachmentRpcService.selectByMainId(id);
		saleMcdCollectVO.setSaleMcdCollectAttachmentList(saleAttachmentDtoList);

		return Result.ok(saleMcdCollectVO);
	}

	/**
	 * 提交
	 * @param saleMcdCollectPage
	 * @return
	 */
	@ApiOperation(value = "提交", notes = "提交")
	@PostMapping(value = "/submit")
	@RequiresPermissions("gpmManagement#SaleMcdCollect:edit")

	public Result<?> submit(@RequestBody SaleMcdCollectVO saleMcdCollectPage) {

		SaleMcdCollect saleMcdCollect = new SaleMcdCollect();
		// The entity supplies only the id for the attachment replacement; the full entity and the
		// lists go to submit below.
		BeanUtils.copyProperties(saleMcdCollectPage, saleMcdCollect);
		//更新附件
		saleAttachmentRpcService.deleteByMainId(saleMcdCollect.getId());

		//添加附件
		List<SaleAttachmentDTO> saleAttachmentDTOList = saleMcdCollectPage.getSaleMcdCollectAttachmentList();
		// The delete above runs even if this list is null or empty, which clears every attachment.
		if (CollUtil.isNotEmpty(saleAttachmentDTOList)) {
			saleAttachmentRpcService.insertBatchSomeColumn(saleAttachmentDTOList);
		}

		// The attachments are replaced before submit runs, so this method does not undo that
		// change if submit throws.
		saleMcdCollectService.submit(saleMcdCollect,saleMcdCollectPage.getSaleMcdDetailList(),saleMcdCollectPage.getSaleMcdReachList());
		return this.commonSuccessResult(3);
	}



	/**
	 * 列表页页签数量查询
	 *
	 * @param saleMcdCollect
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping(value = "/count")
	@RequiresPermissions("gpmManagement#SaleMcdCollect:list")
    
	public Result<?> queryTabsCount(SaleMcdCollect saleMcdCollect, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		Map<String, String[]> stringMap = req.getParameterMap();
		QueryWrapper<SaleMcdCollect> queryWrapper = QueryGenerator.initQueryWrapper(saleMcdCollect, stringMap);
		// Only collect_status is loaded, because counting is done in memory below.
		queryWrapper.select("collect_status");
		List<SaleMcdCollect> list = service.list(queryWrapper);
		Integer all = list.size();
		// The "all" tab has a null value and comes first, ahead of the dictionary tabs in
		// dictionary order.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "collectStatus", null, all));

		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("mcdCollectStatus",TenantContext.getTenant());

		for (DictDTO status: srmContractStatus){
			// Statuses are compared as strings, so a null status becomes "null" and counts only
			// toward "all". Example: statuses 1,1,2 against dictionary values "1","2" give 2 and
			// 1.
			Integer total = list.stream().filter(pct-> String.valueOf(pct.getCollectStatus()).equals(status.getValue())).collect(Collectors.toList()).size();
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "collectStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}
}
