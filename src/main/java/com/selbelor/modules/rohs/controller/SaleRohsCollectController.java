/*
 * Serves the supplier-side view of RoHS data-collection orders over REST: paged listing,
 * per-status tab counts, editing and submitting an order together with its attachment list, and
 * the detail view. Edit and submit copy the VO into a fresh entity and pass it to
 * SaleRohsCollectService along with the VO's attachments, so the service handles main record and
 * children in one call. Tab counts load the collect_status of every matching row and tally them in
 * memory against the rohsCollectStatus dictionary of the current tenant. Each endpoint is gated by
 * a Shiro permission string.
 */
package com.selbelor.modules.rohs.controller;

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
import com.selbelor.modules.rohs.entity.SaleRohsCollect;
import com.selbelor.modules.rohs.entity.SaleRohsCollectAttachment;
import com.selbelor.modules.rohs.service.SaleRohsCollectAttachmentService;
import com.selbelor.modules.rohs.service.SaleRohsCollectService;
import com.selbelor.modules.rohs.vo.SaleRohsCollectVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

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
 * @Description: RoHS资料收集单
 */
@RestController
@RequestMapping("/rohscollect/saleRohsCollect")
@Api(tags="RoHS资料收集单")
public class SaleRohsCollectController extends BaseController<SaleRohsCollect, SaleRohsCollectService> {
	 private static final Logger log = LoggerFactory.getLogger(SaleRohsCollectController.class);

	@Autowired
	private SaleRohsCollectService saleRohsCollectService;
	@Autowired
	private SaleRohsCollectAttachmentService saleRohsCollectAttachmentService;
	/**
	 * Remote base-service client; here it supplies only the status dictionary used by the tab
	 * counts.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	/*--------------------------------主表处理-begin-------------------------------------*/
	/**
	 * 分页列表查询
	 *
	 * @param saleRohsCollect
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("gpmManagement#SaleRohsCollect:list")
	public Result<?> queryPageList(SaleRohsCollect saleRohsCollect,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter comes from the bound entity fields plus the raw request parameters; pageNo
		// defaults to 1 and pageSize to 10.
		QueryWrapper<SaleRohsCollect> queryWrapper = QueryGenerator.initQueryWrapper(saleRohsCollect, req.getParameterMap());
		Page<SaleRohsCollect> page = new Page<SaleRohsCollect>(pageNo, pageSize);
		IPage<SaleRohsCollect> pageList = saleRohsCollectService.page(page, queryWrapper);

		// The records are set back exactly as read, so the page goes out as the service returned
		// it.
		List<SaleRohsCollect> saleRohsCollects = pageList.getRecords();

		pageList.setRecords(saleRohsCollects);
		return Result.ok(pageList);
	}

	/**
	 * 编辑
	 *
	 * @param saleRohsCollectPage
	 * @return
	 */
	@AutoLog(busModule = "RoHS资料收集单",value = "编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("gpmManagement#SaleRohsCollect:edit")
	public Result<?> edit(@RequestBody SaleRohsCollectVO saleRohsCollectPage) {
		// Only fields shared with SaleRohsCollect are copied; the attachment list is passed to
		// updateMain separately.
		SaleRohsCollect saleRohsCollect = new SaleRohsCollect();
		BeanUtils.copyProperties(saleRohsCollectPage, saleRohsCollect);
		saleRohsCollectService.updateMain(saleRohsCollect, saleRohsCollectPage.getSaleRohsCollectAttachmentList());
		return commonSuccessResult(3);
	}

	/**
	 * 提交
	 *
	 * @param saleRohsCollectPage
	 * @return
	 */
	@AutoLog(busModule = "RoHS资料收集单",value = "提交")
	@ApiOperation(value="提交", notes="提交")
	@PostMapping(value = "/submit")
	@RequiresPermissions("gpmManagement#SaleRohsCollect:edit")
	public Result<?> submit(@RequestBody SaleRohsCollectVO saleRohsCollectPage) {
		// Same split as edit, but the entity and attachments go to submit, where the service
		// applies whatever the submit step requires.
		SaleRohsCollect saleRohsCollect = new SaleRohsCollect();
		BeanUtils.copyProperties(saleRohsCollectPage, saleRohsCollect);
		saleRohsCollectService.submit(saleRohsCollect, saleRohsCollectPage.getSaleRohsCollectAttachmentList());
		return commonSuccessResult(3);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("gpmManagement#SaleRohsCollect:view")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// Detail is the main record copied into a VO plus its attachments by main id; unlike the
		// purchaser view, no report attachments are added.
		SaleRohsCollect saleRohsCollect = saleRohsCollectService.getById(id);
		SaleRohsCollectVO saleRohsCollectVO = new SaleRohsCollectVO();
		BeanUtils.copyProperties(saleRohsCollect, saleRohsCollectVO);
		List<SaleRohsCollectAttachment> saleRohsCollectAttachmentList = saleRohsCollectAttachmentService.selectByMainId(id);
		saleRohsCollectVO.setSaleRohsCollectAttachmentList(saleRohsCollectAttachmentList);
		return Result.ok(saleRohsCollectVO);
	}

	/**
	 * 列表页页签数量查询
	 *
	 * @param saleRohsCollect
	 * @param req
	 * @return
	 */
	@ApiOperation(value = "列表页页签数量查询", notes = "列表页页签数量查询")
	@GetMapping(value = "/count")
	@RequiresPermissions("gpmManagement#SaleRohsCollect:list")
	public Result<?> queryTabsCount(SaleRohsCollect saleRohsCollect, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		Map<String, String[]> stringMap = req.getParameterMap();
		QueryWrapper<SaleRohsCollect> queryWrapper = QueryGenerator.initQueryWrapper(saleRohsCollect,
				stringMap);
		// Only collect_status is selected, one row per matching order; all grouping and counting
		// happen in Java.
		queryWrapper.select("collect_status");
		List<SaleRohsCollect> list =  service.list(queryWrapper);
		// The "all" tab is the number of matching rows, so it also counts statuses that have no
		// dictionary entry.
		Integer all = list.size();
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"),"collectStatus",null,all));
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("rohsCollectStatus", TenantContext.getTenant());
		for(DictDTO status : srmContractStatus) {
			// String.valueOf turns a null status into the text "null" instead of throwing; e.g.
			// statuses [1,1,2] give counts 2 for "1" and 1 for "2".
			Integer total = list.stream().filter(pct -> String.valueOf(pct.getCollectStatus()).equals(status.getValue())).collect(Collectors.toList()).size();
			result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "collectStatus", status.getValue(), total));
		}
		return Result.ok(result);
	}
	/*--------------------------------主表处理-end-------------------------------------*/


	
	
}
