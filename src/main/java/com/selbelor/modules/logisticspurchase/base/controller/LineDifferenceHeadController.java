/*
 * Serves the line difference report as a head record with child item rows, under
 * /lpbase/lineDifferenceHead. Create and edit take a LineDifferenceHeadVO, copy its head
 * properties into a new LineDifferenceHead, and pass the item list alongside it to saveMain or
 * updateMain. Lookup works the other way, merging the head and the items fetched by head id back
 * into a VO. Ranking and item generation are handed to the inherited service member. Generation is
 * mapped under a noToken path and has no @RequiresPermissions annotation, unlike the other
 * endpoints.
 */
package com.selbelor.modules.logisticspurchase.base.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceHead;
import com.selbelor.modules.logisticspurchase.base.entity.LineDifferenceItem;
import com.selbelor.modules.logisticspurchase.base.service.LineDifferenceHeadService;
import com.selbelor.modules.logisticspurchase.base.service.LineDifferenceItemService;
import com.selbelor.modules.logisticspurchase.base.vo.LineDifferenceHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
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
 * 线路差异报表头信息
 */
@RestController
@RequestMapping("/lpbase/lineDifferenceHead")
@Api(tags="线路差异报表头信息")

public class LineDifferenceHeadController extends BaseController<LineDifferenceHead, LineDifferenceHeadService> {
	private static final Logger log = LoggerFactory.getLogger(LineDifferenceHeadController.class);
	/**
	 * Head service, used for paging, saving, updating, deleting and lookup. The item service below
	 * is only read here, through selectByMainId.
	 */
	@Autowired
	private LineDifferenceHeadService lineDifferenceHeadService;
	@Autowired
	private LineDifferenceItemService lineDifferenceItemService;
	
	/*---------------------------------主表处理-begin-------------------------------------*/
	
	/**
	 * 分页列表查询
	 *
	 * @param lineDifferenceHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("lpbase#lineDifferenceHead:list")
	public Result<?> queryPageList(LineDifferenceHead lineDifferenceHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from the bound head entity plus the raw request parameters, paged from
		// pageNo 1 with ten rows by default.
		QueryWrapper<LineDifferenceHead> queryWrapper = QueryGenerator.initQueryWrapper(lineDifferenceHead, req.getParameterMap());
		Page<LineDifferenceHead> page = new Page<LineDifferenceHead>(pageNo, pageSize);
		IPage<LineDifferenceHead> pageList = lineDifferenceHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/**
	 *   添加
	 *
	 * @param lineDifferenceHeadPage
	 * @return
	 */
	@AutoLog(busModule="线路差异报表头信息",value="添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("lpbase#lineDifferenceHead:add")
	public Result<?> add(@RequestBody LineDifferenceHeadVO lineDifferenceHeadPage) {
		LineDifferenceHead lineDifferenceHead = new LineDifferenceHead();
		// copyProperties matches properties by name, so only properties the head also declares are
		// copied. The item list is handed to saveMain as its own argument, so head and items go to
		// the service in one call.
		BeanUtils.copyProperties(lineDifferenceHeadPage, lineDifferenceHead);
		lineDifferenceHeadService.saveMain(lineDifferenceHead, lineDifferenceHeadPage.getLineDifferenceItemList());
		// The response is the same head object given to saveMain, so values the service sets on it
		// are returned; the items are not.
		return Result.ok(lineDifferenceHead);
	}
	
	/**
	 *  编辑
	 *
	 * @param lineDifferenceHeadPage
	 * @return
	 */
	@AutoLog(busModule="线路差异报表头信息",value="编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("lpbase#lineDifferenceHead:add")
	public Result<?> edit(@RequestBody LineDifferenceHeadVO lineDifferenceHeadPage) {
		LineDifferenceHead lineDifferenceHead = new LineDifferenceHead();
		BeanUtils.copyProperties(lineDifferenceHeadPage, lineDifferenceHead);
		// Same split as add: head properties are copied into a new object, and the items are
		// passed separately to updateMain.
		lineDifferenceHeadService.updateMain(lineDifferenceHead, lineDifferenceHeadPage.getLineDifferenceItemList());
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(busModule="线路差异报表头信息",value="通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("lpbase#lineDifferenceHead:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Only the id is passed here; whatever delMain removes besides the head is decided in the
		// service.
		lineDifferenceHeadService.delMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 方法说明：(使用统一的删除方法)
	 */
	@AutoLog(busModule="线路差异报表头信息",value="批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("lpbase#lineDifferenceHead:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
	    //直接将需要删除的id，分割成字符串数组，传入批量删除所对应的方法中
	    this.lineDifferenceHeadService.delBatchMain(Arrays.asList(ids.split(",")));
	    // ids is comma-separated. "h1,h2" gives two ids, trailing commas add nothing, and an empty
	    // value gives a list holding one empty string. Arrays.asList returns a fixed-size list.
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
	@RequiresPermissions("lpbase#lineDifferenceHead:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		LineDifferenceHead lineDifferenceHead = lineDifferenceHeadService.getById(id);
		LineDifferenceHeadVO lineDifferenceHeadVO = new LineDifferenceHeadVO();
 		// copyProperties needs a non-null source, so the head must exist for a VO to be built from
 		// it.
 		BeanUtils.copyProperties(lineDifferenceHead, lineDifferenceHeadVO);
		
		// Items are fetched by the requested id rather than read from the loaded head, then set
		// onto the VO so one response carries the head and its rows.
		List<LineDifferenceItem> lineDifferenceItemList = lineDifferenceItemService.selectByMainId(id);
		lineDifferenceHeadVO.setLineDifferenceItemList(lineDifferenceItemList);
		return Result.ok(lineDifferenceHeadVO);
	}
	
	/*---------------------------------主表处理-end-------------------------------------*/
	
	/*--------------------------------子表处理-线路差异报表行信息-begin----------------------------------------------*/
	/**
	 * 通过线路差异报表头信息id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过线路差异报表头信息id查询线路差异报表行信息", notes="通过线路差异报表头信息id查询线路差异报表行信息")
	@GetMapping(value = "/queryLineDifferenceItemByMainId")
	@RequiresPermissions("lpbase#lineDifferenceHead:view")
	public Result<?> queryLineDifferenceItemListByMainId(@RequestParam(name="id") String id) {
		// Returns only the item rows for a head id, without loading the head.
		List<LineDifferenceItem> lineDifferenceItemList = lineDifferenceItemService.selectByMainId(id);
		return Result.ok(lineDifferenceItemList);
	}

	/**
	 * 询价总览大厅 - 综合排名
	 *
	 * @param sourceType
	 * @param subjectNumber
	 * @param subjectYear
	 * @return Result
	 */
	@AutoLog(value = "询价总览大厅-综合排名")
	@ApiOperation(value="综合排名", notes="综合排名")
	@GetMapping(value = "/overallRanking")
	@RequiresPermissions("lpbase#lineDifferenceHead:overallRanking")
	public Result<?> overallRanking(@RequestParam(name="sourceType") String sourceType,
									@RequestParam(name="subjectNumber", required = false) String subjectNumber,
									@RequestParam(name="subjectYear") String subjectYear) {
		// subjectNumber is optional and is null when absent, while sourceType and subjectYear are
		// required. The call goes through the inherited service member, not the autowired
		// lineDifferenceHeadService field.
		return Result.ok(service.overallRanking(sourceType, subjectNumber, subjectYear));
	}

	/**
	 * 根据竞价单id生成差异路线信息
	 *
	 * @param id 竞价单id
	 * @return Result
	 */
	@AutoLog(value = "根据竞价单id生成差异路线信息")
	@ApiOperation(value="根据竞价单id生成差异路线信息", notes="根据竞价单id生成差异路线信息")
	@GetMapping(value = "/noToken/generateLineDifferenceItemsByEbiddingId")
	public Result<?> generateLineDifferenceItemsByEbiddingId(@RequestParam(name="id") String id) {
		// Generation runs for the given bidding id and the response carries no data, so callers
		// learn only that the call returned without an exception.
		service.generateLineDifferenceItemsByEbiddingId(id);
		return Result.ok();
	}
	
	/*--------------------------------子表处理-线路差异报表行信息-end----------------------------------------------*/
}
