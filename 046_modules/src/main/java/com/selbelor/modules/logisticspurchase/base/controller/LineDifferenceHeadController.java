/*
 * Serves REST endpoints under /lpbase/lineDifferenceHead for head records that own a list of
 * LineDifferenceItem rows. Writes arrive as a LineDifferenceHeadVO: the head fields are copied
 * into a new LineDifferenceHead, and the head and item list are passed together to
 * LineDifferenceHeadService. Reads return the head alone in the paged list, the head merged with
 * its items in a VO, or the items alone by head id. The ranking and item-generation endpoints call
 * the inherited service reference instead of the injected fields.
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

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 线路差异报表头信息
 */
@Slf4j
@RestController
@RequestMapping("/lpbase/lineDifferenceHead")
@Tag(name="线路差异报表头信息")
public class LineDifferenceHeadController extends BaseController<LineDifferenceHead, LineDifferenceHeadService> {

	/**
	 * Takes every head write and head lookup in this class, including the item lists sent with add
	 * and edit.
	 */
	@Autowired
	private LineDifferenceHeadService lineDifferenceHeadService;
	/**
	 * In this class it is only used to read items by head id; item writes go through the head
	 * service's saveMain and updateMain.
	 */
	@Autowired
	private LineDifferenceItemService lineDifferenceItemService;

	/**
	 * 分页列表查询
	 *
	 * @param lineDifferenceHead
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
    @RequiresPermissions("lpbase#lineDifferenceHead:list")
	public Result<?> queryPageList(LineDifferenceHead lineDifferenceHead,
		@RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
		@RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
		HttpServletRequest req) {
		// Only head rows are filtered and paged here; no items are loaded for the listed heads.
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
	@Operation(summary="添加", description="添加")
	@AutoLog(busModule = "线路差异报表头信息",value = "添加")
	@PostMapping(value = "/add")
    @RequiresPermissions("lpbase#lineDifferenceHead:add")
	public Result<?> add(@RequestBody LineDifferenceHeadVO lineDifferenceHeadPage) {
		// A fresh entity is filled rather than using the VO as it is. copyProperties matches
		// properties by name and assignable type and skips any property the target lacks.
		LineDifferenceHead lineDifferenceHead = new LineDifferenceHead();
		BeanUtils.copyProperties(lineDifferenceHeadPage, lineDifferenceHead);
		// Head and items go to the service in one call, so the service can store them together.
		lineDifferenceHeadService.saveMain(lineDifferenceHead, lineDifferenceHeadPage.getLineDifferenceItemList());
		// The response holds the head entity only, not the items that were sent in.
		return Result.ok(lineDifferenceHead);
	}
	
	/**
	 *  编辑
	 *
	 * @param lineDifferenceHeadPage
	 * @return
	 */
	@Operation(summary="编辑", description="编辑")
	@AutoLog(busModule = "线路差异报表头信息",value = "编辑")
	@PostMapping(value = "/edit")
    @RequiresPermissions("lpbase#lineDifferenceHead:add")
	public Result<?> edit(@RequestBody LineDifferenceHeadVO lineDifferenceHeadPage) {
		// Guarded by the add permission string like /add, and the body is handled exactly as in
		// add.
		LineDifferenceHead lineDifferenceHead = new LineDifferenceHead();
		BeanUtils.copyProperties(lineDifferenceHeadPage, lineDifferenceHead);
		lineDifferenceHeadService.updateMain(lineDifferenceHead, lineDifferenceHeadPage.getLineDifferenceItemList());
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过id删除", description="通过id删除")
	@AutoLog(busModule = "线路差异报表头信息",value = "通过id删除")
	@GetMapping(value = "/delete")
    @RequiresPermissions("lpbase#lineDifferenceHead:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Only the head id is passed; whatever happens to its items is left to delMain.
		lineDifferenceHeadService.delMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@Operation(summary="批量删除", description="批量删除")
	@AutoLog(busModule = "线路差异报表头信息",value = "批量删除")
	@GetMapping(value = "/deleteBatch")
    @RequiresPermissions("lpbase#lineDifferenceHead:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// "x,y" becomes [x, y]. Pieces are not trimmed, and an empty ids value yields a single
		// empty-string id.
		this.lineDifferenceHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
    @RequiresPermissions("lpbase#lineDifferenceHead:view")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// The detail view takes two lookups: the head by id, then the items whose main id matches
		// that same id.
		LineDifferenceHead lineDifferenceHead = lineDifferenceHeadService.getById(id);
		LineDifferenceHeadVO LineDifferenceHeadVO1 = new LineDifferenceHeadVO();
		// The head properties are copied in first, and the item list is set afterwards, so the
		// copy cannot replace the list.
		BeanUtils.copyProperties(lineDifferenceHead,LineDifferenceHeadVO1);
		List<LineDifferenceItem> lineDifferenceItemList = lineDifferenceItemService.selectByMainId(id);
		LineDifferenceHeadVO1.setLineDifferenceItemList(lineDifferenceItemList);
		return Result.ok(LineDifferenceHeadVO1);

	}

	/**
	 * 通过线路差异报表头信息id查询线路差异报表行信息
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过线路差异报表头信息id查询线路差异报表行信息", description="通过线路差异报表头信息id查询线路差异报表行信息")
	@GetMapping(value = "/queryLineDifferenceItemByMainId")
    @RequiresPermissions("lpbase#lineDifferenceHead:view")
	public Result<?> queryLineDifferenceItemListByMainId(@RequestParam(name="id") String id) {
		// Runs the same item lookup as queryById but returns only the item list, without the head.
		List<LineDifferenceItem> lineDifferenceItemList = lineDifferenceItemService.selectByMainId(id);
		return Result.ok(lineDifferenceItemList);
	}

	/**
	 * The parameters go straight to the service. sourceType and subjectYear are required, while
	 * subjectNumber is optional and arrives as null when omitted. `service` is not declared in
	 * this class, so it comes from BaseController.
	 */
	@AutoLog(value = "询竞价总览大厅-综合排名")
	@Operation(summary = "综合排名", description = "综合排名")
	@GetMapping(value = "/overallRanking")
	@RequiresPermissions("lpbase#lineDifferenceHead:overallRanking")
	public Result<?> overallRanking(@RequestParam(name = "sourceType") String sourceType,
									@RequestParam(name = "subjectNumber",required = false) String subjectNumber,
									@RequestParam(name = "subjectYear") String subjectYear){
		return Result.ok(service.overallRanking(sourceType,subjectNumber,subjectYear));
	}
	/**
	 * 根据竞价单id生成差异路线信息
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "根据竞价单id生成差异路线信息")
	@Operation(summary="根据竞价单id生成差异路线信息", description="根据竞价单id生成差异路线信息")
	@GetMapping(value = "/noToken/generateLineDifferenceItemsByEbiddingId")
	public Result<?> generateLineDifferenceItemsByEbiddingId(@RequestParam(name="id") String id) {
		// Generation runs for the given id, and an empty success Result comes back, so the caller
		// receives none of the generated data. Unlike every other endpoint here, this mapping
		// carries no @RequiresPermissions annotation.
		service.generateLineDifferenceItemsByEbiddingId(id);
		return Result.ok();
	}
}
