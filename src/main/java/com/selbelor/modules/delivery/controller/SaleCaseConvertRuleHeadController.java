/*
 * Exposes HTTP endpoints for one kind of rule header: paged listing, add, edit, single and batch
 * delete, lookup by id, and per-status tab counts. Writes and deletes go straight to the injected
 * service, and lookups use the MyBatis-Plus page and get methods it inherits. Listing and counting
 * build their filters with QueryGenerator from the bound entity's fields plus the raw request
 * parameters. The count endpoint combines a grouped database query with status dictionary items
 * that are fetched over RPC for the current tenant.
 */
package com.selbelor.modules.delivery.controller;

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
import com.selbelor.modules.delivery.entity.SaleCaseConvertRuleHead;
import com.selbelor.modules.delivery.service.SaleCaseConvertRuleHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 箱单折算规则
 */
@Api(tags = "箱单折算规则")
@RestController
@RequestMapping("/delivery/saleCaseConvertRuleHead")
public class SaleCaseConvertRuleHeadController extends BaseController<SaleCaseConvertRuleHead, SaleCaseConvertRuleHeadService> {

	@Autowired
	private SaleCaseConvertRuleHeadService saleCaseConvertRuleHeadService;
    /**
     * Only queryTabsCount uses this, to load the status dictionary that decides which tabs are
     * returned and how they are labelled.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * 分页列表查询
	 *
	 * @param saleCaseConvertRuleHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(SaleCaseConvertRuleHead saleCaseConvertRuleHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from both the non-empty fields bound onto the entity and the full request
		// parameter map, so extra query parameters can narrow the result.
		QueryWrapper<SaleCaseConvertRuleHead> queryWrapper = QueryGenerator.initQueryWrapper(saleCaseConvertRuleHead, req.getParameterMap());
		// Pages are numbered from 1, and the defaults are page 1 with 10 rows.
		Page<SaleCaseConvertRuleHead> page = new Page<SaleCaseConvertRuleHead>(pageNo, pageSize);
		IPage<SaleCaseConvertRuleHead> pageList = saleCaseConvertRuleHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param saleCaseConvertRuleHead
	 * @return
	 */
	@AutoLog(value = "箱单折算规则-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody SaleCaseConvertRuleHead saleCaseConvertRuleHead) {
        // The response echoes the request body object after the service call, so any field the
        // service sets on that object is returned to the caller.
        saleCaseConvertRuleHeadService.saveSaleCaseConvertRuleHead(saleCaseConvertRuleHead);
		return Result.ok(saleCaseConvertRuleHead);
	}
	
	/**
	 *  编辑
	 *
	 * @param saleCaseConvertRuleHead
	 * @return
	 */
	@AutoLog(value = "箱单折算规则-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody SaleCaseConvertRuleHead saleCaseConvertRuleHead) {
		saleCaseConvertRuleHeadService.updateSaleCaseConvertRuleHead(saleCaseConvertRuleHead);
        return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "箱单折算规则-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
        saleCaseConvertRuleHeadService.delSaleCaseConvertRuleHead(id);
        return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "箱单折算规则-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
        // The ids are split on commas without trimming, so "a,b" gives ["a","b"] but "a, b" gives
        // ["a"," b"]; the list from Arrays.asList is fixed-size.
        List<String> idList  = Arrays.asList(ids.split(","));
        saleCaseConvertRuleHeadService.delBatchSaleCaseConvertRuleHead(idList);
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
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// An id with no row yields a success result whose data is null, not an error.
		SaleCaseConvertRuleHead saleCaseConvertRuleHead = saleCaseConvertRuleHeadService.getById(id);
		return Result.ok(saleCaseConvertRuleHead);
	}

	/**
	 * Builds the status tabs: one "All" tab, then one tab per dictionary status with value 1, 2 or
	 * 3, each carrying its row count under the current filters.
	 */
	@ApiOperation(value = "状态页签", notes = "状态页签")
	@GetMapping("/counts")
	public Result<?> queryTabsCount(SaleCaseConvertRuleHead convertRuleHead, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<SaleCaseConvertRuleHead> queryWrapper = QueryGenerator.initQueryWrapper(convertRuleHead, req.getParameterMap());
		// The count is aliased to participateQuantity so each grouped row maps into that entity
		// field, which is read back below as the count.
		queryWrapper.select("status","count(0) as participateQuantity");
		queryWrapper.groupBy("status");
		List<SaleCaseConvertRuleHead> list = service.list(queryWrapper);
		// Grouping by status makes each key unique, so Collectors.toMap does not fail on a
		// duplicate key here.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleCaseConvertRuleHead::getStatus, SaleCaseConvertRuleHead::getParticipateQuantity));
		// The total sums every status returned by the query, including statuses outside 1-3; for
		// counts {1:2, 2:3, 4:1} it is 6, while the tabs show 2, 3 and 0.
		Integer all = 0;
		for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "convertRuleStatus", null, all));
		// The dictionary's item order sets the order of the status tabs after "All".
		List<DictDTO> convertRuleStatus = invokeBaseRpcService.queryDictItemsByCode("convertRuleStatus", TenantContext.getTenant());
		// Dictionary items with any other value get no tab, though their rows still count toward
		// the total.
		String[] statuses = {"1","2","3"};
		List<String> statusList=Arrays.asList(statuses);
		for (DictDTO status : convertRuleStatus) {
			if(statusList.contains(status.getValue())){
				// A status with no matching rows is absent from the map and gets a zero count
				// rather than null.
				Integer total = countMap.get(status.getValue()) == null ? 0: countMap.get(status.getValue());
				result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "status", status.getValue(), total));
			}
		}
		return Result.ok(result);
	}
}
