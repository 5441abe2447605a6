/*
 * REST endpoints for sales forecast heads: a paged list that hides cancelled forecasts, a confirm
 * action, and a detail lookup. The list runs filters built from the request through the inherited
 * service and returns a page. Confirm splits the posted VO into a head entity plus its month and
 * week item lists and hands all three to the service. The detail lookup reads the head for the
 * current tenant, attaches its month and week items, resolves dictionary text, and reshapes the
 * result before returning it.
 */
package com.selbelor.modules.forecast.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.forecast.entity.SaleForecastHead;
import com.selbelor.modules.forecast.entity.SaleForecastMonthItem;
import com.selbelor.modules.forecast.entity.SaleForecastWeekItem;
import com.selbelor.modules.forecast.enumerate.ForecastStatusEnum;
import com.selbelor.modules.forecast.service.SaleForecastHeadService;
import com.selbelor.modules.forecast.service.SaleForecastMonthItemService;
import com.selbelor.modules.forecast.service.SaleForecastWeekItemService;
import com.selbelor.modules.forecast.utils.ForecastUtil;
import com.selbelor.modules.forecast.vo.SaleForecastHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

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
* @Description: 销售需求预测头
*/

@RestController
@RequestMapping("/forecast/saleForecastHead")
@Api(tags="销售需求预测头")
public class SaleForecastHeadController extends BaseController<SaleForecastHead, SaleForecastHeadService> {
	private static final Logger log = LoggerFactory.getLogger(SaleForecastHeadController.class);

	/**
	 * Loads the month-level item rows for a head by its id.
	 */
	@Autowired
	private SaleForecastMonthItemService saleForecastMonthItemService;
	/**
	 * Loads the week-level item rows for a head by its id.
	 */
	@Autowired
	private SaleForecastWeekItemService saleForecastWeekItemService;
	/**
	 * Resolves dictionary codes into display text on a Result before it is returned.
	 */
	@Autowired
	private DictAspect dictAspect;

	/**
	* 分页列表查询
	*
	* @param saleForecastHead
	* @param pageNo
	* @param pageSize
	* @param req
	* @return
	*/
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("forecast#saleForecastHead:list")
	public Result<?> queryPageList(SaleForecastHead saleForecastHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds equality and range conditions from the bound entity fields and the raw request
		// parameters.
		QueryWrapper<SaleForecastHead> queryWrapper = QueryGenerator.initQueryWrapper(saleForecastHead, req.getParameterMap());
		// Cancelled forecasts are always excluded, whatever filters the caller sends.
		queryWrapper.lambda().ne(SaleForecastHead::getForecastStatus, ForecastStatusEnum.CANCEL.getValue());
		// pageNo starts at 1; with the defaults the first 10 rows are returned.
		Page<SaleForecastHead> page = new Page<SaleForecastHead>(pageNo, pageSize);
		IPage<SaleForecastHead> pageList = service.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 确认
	 *
	 * @param headVO
	 * @return
	 */
	@AutoLog(busModule = "销售需求预测头", value = "确认")
	@ApiOperation(value = "确认", notes = "确认")
	@PostMapping(value = "/confirm")
	@RequiresPermissions("forecast#saleForecastHead:confirm")
	@SrmValidated
	public Result<?> confirm(@RequestBody SaleForecastHeadVO headVO) {
		SaleForecastHead head = new SaleForecastHead();
		// Only properties with matching names and types are copied, so the item lists are passed
		// to the service as separate arguments.
		BeanUtils.copyProperties(headVO, head);
		service.confirm(head, headVO.getMonthItemList(), headVO.getWeekItemList());
		return commonSuccessResult(3);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("forecast#saleForecastHead:queryById")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// Both id and the current tenant's els_account must match, so an id belonging to another
		// account finds no head.
		SaleForecastHead head = service.getOne(new QueryWrapper<SaleForecastHead>().eq("id", id)
				.eq("els_account", TenantContext.getTenant()));

		SaleForecastHeadVO headVO = new SaleForecastHeadVO();
		BeanUtils.copyProperties(head, headVO);
		// Item rows are looked up by the requested id, not by the loaded head.
		List<SaleForecastMonthItem> monthItemList = saleForecastMonthItemService.selectByMainId(id);
		headVO.setMonthItemList(monthItemList);
		List<SaleForecastWeekItem> weekItemList = saleForecastWeekItemService.selectByMainId(id);
		headVO.setWeekItemList(weekItemList);
		Result<?> result = Result.ok(headVO);
		// Dictionary text is filled in on the Result before its payload is read back below.
		dictAspect.parseDictText(result);
		// The cast expects parseDictText to have left a JSONObject as the payload, so a different
		// payload type would fail here with a ClassCastException.
		JSONObject object = (JSONObject) result.getResult();
		// The return value is not used; the same object is then wrapped in a new Result.
		ForecastUtil.assemblyResultData(object);
		return Result.ok(object);
	}



}
