/*
 * Serves sample check heads over HTTP: a paged list, a detail view, item lookup by head id, and
 * counts for the list-page status tabs. The detail view reads the head for the current tenant from
 * TenantContext. It then adds the check items, the attachments fetched through
 * InvokeBaseRpcService, and a nested record built from the head's own result fields. The counts
 * endpoint groups heads by check_status in one query, then matches the tenant's
 * "sampleCheckStatus" dictionary entries against those groups.
 */
package com.selbelor.modules.sample.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.sample.entity.SaleSampleCheckHead;
import com.selbelor.modules.sample.entity.SaleSampleCheckItem;
import com.selbelor.modules.sample.service.SaleSampleCheckHeadService;
import com.selbelor.modules.sample.service.SaleSampleCheckItemService;
import com.selbelor.modules.sample.vo.PurchaseSampleCheckHeadRecordVO;
import com.selbelor.modules.sample.vo.SaleSampleCheckHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供应商样品检测头
 */
@Slf4j
@RestController
@RequestMapping("/sample/saleSampleCheckHead")
@Tag(name="供应商样品检测头")
public class SaleSampleCheckHeadController extends BaseController<SaleSampleCheckHead, SaleSampleCheckHeadService> {
	/**
	 * queryPageList and queryById use this injected service, while queryTabsCount uses the
	 * inherited this.service from BaseController.
	 */
	@Autowired
	private SaleSampleCheckHeadService saleSampleCheckHeadService;
	@Autowired
	private SaleSampleCheckItemService saleSampleCheckItemService;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;


	/**
	 * 分页列表查询
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("sample#saleSampleCheckHead:list")
	public Result<?> queryPageList(SaleSampleCheckHead saleSampleCheckHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds the conditions from the request-bound entity together with the raw
		// request parameters.
		QueryWrapper<SaleSampleCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(saleSampleCheckHead, req.getParameterMap());
		// pageNo starts at 1 and pageSize defaults to 10 when the client omits them.
		Page<SaleSampleCheckHead> page = new Page<>(pageNo, pageSize);
		IPage<SaleSampleCheckHead> pageList = saleSampleCheckHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}



	/**
	 * 通过id查询
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("sample#saleSampleCheckHead:query")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Matching on both id and els_account means a head owned by another tenant comes back
		// null, which leads to the error result below.
		SaleSampleCheckHead saleSampleCheckHead = saleSampleCheckHeadService.getOne(new QueryWrapper<SaleSampleCheckHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		if (saleSampleCheckHead == null) {
			return Result.error("未找到对应数据");
		}

		SaleSampleCheckHeadVO saleSampleCheckHeadVO = new SaleSampleCheckHeadVO();
		BeanUtils.copyProperties(saleSampleCheckHead, saleSampleCheckHeadVO);
		// Items are loaded only after the head lookup has succeeded, using the same request id.
		List<SaleSampleCheckItem> saleSampleCheckItemList = saleSampleCheckItemService.selectByMainId(id);
		saleSampleCheckHeadVO.setPurchaseSampleCheckItemList(saleSampleCheckItemList);


		//附件信息
		List<SaleAttachmentDTO> attachmentList = this.invokeBaseRpcService.selectSaleAttachmentByMainId(id);
		saleSampleCheckHeadVO.setSaleAttachmentList(attachmentList);



		// The record copies seven result fields of the head into a nested object, so the response
		// carries those values both at the top level and under purchaseSampleRecord.
		PurchaseSampleCheckHeadRecordVO recordVO = new PurchaseSampleCheckHeadRecordVO();
		recordVO.setSampleQuantity(saleSampleCheckHeadVO.getSampleQuantity());
		recordVO.setQualifiedQuantity(saleSampleCheckHeadVO.getQualifiedQuantity());
		recordVO.setDefectiveQuantity(saleSampleCheckHeadVO.getDefectiveQuantity());
		recordVO.setQualifiedRate(saleSampleCheckHeadVO.getQualifiedRate());
		recordVO.setQualified(saleSampleCheckHeadVO.getQualified());
		recordVO.setCheckResult(saleSampleCheckHeadVO.getCheckResult());
		recordVO.setResultAudit(saleSampleCheckHeadVO.getResultAudit());
		saleSampleCheckHeadVO.setPurchaseSampleRecord(recordVO);

		// busAccount is filled from the head's elsAccount, so both properties hold the same
		// account.
		saleSampleCheckHeadVO.setBusAccount(saleSampleCheckHeadVO.getElsAccount());
		return Result.ok(saleSampleCheckHeadVO);
	}




	/**
	 * 通过供应商样品检测头id查询供应商样品检测行
	 */
	@Operation(summary="通过供应商样品检测头id查询供应商样品检测行", description="通过供应商样品检测头id查询供应商样品检测行")
	@GetMapping(value = "/querySaleSampleCheckItemByMainId")
	@RequiresPermissions("sample#saleSampleCheckHead:list")
	public Result<?> querySaleSampleCheckItemListByMainId(@RequestParam(name="id") String id) {
		// Returns the item list for the given head id directly, with no head lookup first.
		List<SaleSampleCheckItem> saleSampleCheckItemList = saleSampleCheckItemService.selectByMainId(id);
		return Result.ok(saleSampleCheckItemList);
	}


	/**
	 * 通过列表页页签数量查询
	 */
	@Operation(summary="通过列表页页签数量查询", description="列表页页签数量查询")
	@GetMapping(value = "/counts")
	@RequiresPermissions("sample#saleSampleCheckHead:list")
	public Result<?> queryTabsCount(SaleSampleCheckHead purchaseSampleCheckHead, HttpServletRequest req) {

		List<CountVO> result = new ArrayList<>();

		QueryWrapper<SaleSampleCheckHead> queryWrapper = new QueryWrapper<>();
		// Each result row holds one check_status and its row count under the alias
		// participateQuantity, so it maps back onto the entity's participateQuantity property.
		queryWrapper.select("check_status","count(0) as participateQuantity");

		queryWrapper.groupBy("check_status");
		List<SaleSampleCheckHead> list = this.service.list(queryWrapper);
		// Grouping by check_status makes every key unique, so toMap cannot meet a duplicate key.
		final Map<String, Integer> countMap = list.stream().collect(
				Collectors.toMap(SaleSampleCheckHead::getCheckStatus, SaleSampleCheckHead::getParticipateQuantity));
		// The "all" total sums every group, including statuses outside 1–3. For example, groups
		// {1:4, 2:3, 5:2} give all=9, while the tabs show 4, 3 and 0.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		// The "all" tab carries null as its status value.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "checkStatus", null , all));

		// Tabs after "all" follow the order of the tenant's dictionary items.
		List<DictDTO> srmContractStatus = invokeBaseRpcService.queryDictItemsByCode("sampleCheckStatus", TenantContext.getTenant());

		// Only dictionary values "1", "2" and "3" become tabs; any other dictionary value is
		// skipped.
		String[] statuses = {"1", "2", "3"};
		List<String> statusList = Arrays.asList(statuses);
		for (DictDTO status:srmContractStatus) {
			if (statusList.contains(status.getValue())) {
				// A status with no matching heads has no map entry and is reported as 0.
				Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
				result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(),status.getText()), "checkStatus", status.getValue() , total));
			}
		}

		return Result.ok(result);
	}

}
