/*
 * Exposes HTTP endpoints under /lpbase/subjectFileHead for a header record and its item lines,
 * which the client sends and receives together as a SubjectFileHeadVO. Writes copy the VO's header
 * properties into a new SubjectFileHead and pass it, along with the VO's item list, to the head
 * service in a single call. Reads work the other way: the header comes from the head service, its
 * items come from the item service by header id, and both are merged into a VO. The item service
 * also answers the item-only and section-code lookups, while delete, freeze and thaw call only the
 * head service.
 */
package com.selbelor.modules.logisticspurchase.base.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileHead;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileHeadService;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileItemService;
import com.selbelor.modules.logisticspurchase.base.vo.SubjectFileHeadVO;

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
 * 标的档案表：表头
 */
@RestController
@RequestMapping("/lpbase/subjectFileHead")
@Tag(name = "标的档案头信息")
@Slf4j
public class SubjectFileHeadController extends BaseController<SubjectFileHead, SubjectFileHeadService> {
	/**
	 * Handles header writes, paging, lookup by id, delete, freeze and thaw.
	 */
	@Autowired
	private SubjectFileHeadService subjectFileHeadService;
	/**
	 * Used only for reads that return item lines or section codes; no write in this controller
	 * goes through it.
	 */
	@Autowired
	private SubjectFileItemService subjectFileItemService;

	/*---------------------------------主表处理-begin-------------------------------------*/

	/**
	 * 分页列表查询
	 *
	 * @param subjectFileHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("lpbase#subjectFileHead:list")
	public Result<?> queryPageList(SubjectFileHead subjectFileHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter comes from the bound header fields and from the whole request parameter map,
		// as in other list endpoints built on QueryGenerator.
		QueryWrapper<SubjectFileHead> queryWrapper = QueryGenerator.initQueryWrapper(subjectFileHead, req.getParameterMap());
		// Paging is 1-based and defaults to page 1 of 10 rows; pageNo=2 with pageSize=10 selects
		// rows 11 to 20.
		Page<SubjectFileHead> page = new Page<SubjectFileHead>(pageNo, pageSize);
		IPage<SubjectFileHead> pageList = subjectFileHeadService.page(page, queryWrapper);
		// Only header rows are paged here; item lines are not loaded for the listed headers.
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param subjectFileHeadPage
	 * @return
	 */
	@AutoLog(value = "添加",busModule = "标的档案头信息")
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("lpbase#subjectFileHead:add")
	public Result<?> add(@RequestBody SubjectFileHeadVO subjectFileHeadPage) {
		// A new entity is built on each call rather than reusing the VO, so only the properties
		// the entity declares are passed on as the header.
		SubjectFileHead subjectFileHead = new SubjectFileHead();
		// copyProperties copies each property whose name matches and whose type can be assigned.
		// The item list is handed to the service explicitly on the next line rather than through
		// this copy.
		BeanUtils.copyProperties(subjectFileHeadPage, subjectFileHead);
		// Header and items reach saveMain together in one call, and the item list is passed on
		// exactly as it came in the request, including null.
		subjectFileHeadService.saveMain(subjectFileHead, subjectFileHeadPage.getSubjectFileItemList());
		// Returns the header entity only, not the VO, so the response carries no item lines. Any
		// field saveMain set on the entity shows in it.
		return Result.ok(subjectFileHead);
	}

	/**
	 * 编辑
	 *
	 * @param subjectFileHeadPage
	 * @return
	 */
	@AutoLog(value = "编辑",busModule = "标的档案头信息")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("lpbase#subjectFileHead:add")
	public Result<?> edit(@RequestBody SubjectFileHeadVO subjectFileHeadPage) {
		// Each edit also starts from a new entity, so header fields missing from the request body
		// stay at the entity's defaults in the object sent to updateMain.
		SubjectFileHead subjectFileHead = new SubjectFileHead();
		BeanUtils.copyProperties(subjectFileHeadPage, subjectFileHead);
		// This handler is guarded by the same permission string as add. Header and submitted item
		// list go to updateMain together.
		subjectFileHeadService.updateMain(subjectFileHead, subjectFileHeadPage.getSubjectFileItemList());
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "通过id删除",busModule = "标的档案头信息")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("lpbase#subjectFileHead:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// delMain takes only the header id. This controller never calls the item service on
		// delete, so any handling of the item lines is left to the head service.
		subjectFileHeadService.delMain(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "批量删除",busModule = "标的档案头信息")
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("lpbase#subjectFileHead:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Splits on commas as given: "x,y" gives two ids, a trailing comma adds none, and an empty
		// parameter gives one empty id. The resulting list has a fixed size.
		this.subjectFileHeadService.delBatchMain(Arrays.asList(ids.split(",")));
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
	@RequiresPermissions("lpbase#subjectFileHead:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// getById returns null when no header matches, and copyProperties then rejects the null
		// source with an IllegalArgumentException, so an unknown id fails instead of returning
		// empty data.
		SubjectFileHead subjectFileHead = subjectFileHeadService.getById(id);
		SubjectFileHeadVO subjectFileHeadVO = new SubjectFileHeadVO();
		BeanUtils.copyProperties(subjectFileHead, subjectFileHeadVO);

		// Items are fetched by the same header id and set after the copy, so the list from the
		// item service is what the response carries, even if the copy filled a property with the
		// same name.
		List<SubjectFileItem> subjectFileItemList = subjectFileItemService.selectByMainId(id);
		subjectFileHeadVO.setSubjectFileItemList(subjectFileItemList);

		return Result.ok(subjectFileHeadVO);
	}

	/*---------------------------------主表处理-end-------------------------------------*/


	/*--------------------------------子表处理-标的档案行信息-begin----------------------------------------------*/

	
	/**
	 * 通过标的档案头信息id查询标的档案行信息
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过标的档案头信息id查询标的档案行信息", description = "通过标的档案头信息id查询标的档案行信息")
	@GetMapping(value = "/querySubjectFileItemByMainId")
	@RequiresPermissions("lpbase#subjectFileHead:view")
	public Result<?> querySubjectFileItemListByMainId(@RequestParam(name = "id") String id) {
		// Returns the item lines alone for a header id, using the same lookup that queryById uses
		// to fill its VO, and is guarded by the same view permission.
		List<SubjectFileItem> subjectFileItemList = subjectFileItemService.selectByMainId(id);
		return Result.ok(subjectFileItemList);
	}


	/**
	 * 通过当前表头id来查询出所有的标段编码的集合
	 *
	 * @param id 标的档案头信息id
	 */
	@Operation(summary = "通过标的档案头信息id获取标段下拉列表", description = "通过标的档案头信息id获取标段下拉列表")
	@GetMapping(value = "/getSectionCodeListByHeadId")
	@RequiresPermissions("lpbase#subjectFileHead:view")
	public Result<?> getSectionCodeListByHeadId(@RequestParam(name = "id") String id) {
		// The data is whatever the item service builds as the section codes for this header,
		// passed on unchanged.
		return Result.ok(subjectFileItemService.getSectionCodeListByHeadId(id));
	}


	/*--------------------------------子表处理-标的档案行信息-end----------------------------------------------*/

	/**
	 * @Description: 通过id解冻
	 */
	@AutoLog(value = "标的档案头信息-通过id解冻")
	@Operation(summary = "通过id解冻", description = "通过id解冻")
	@GetMapping(value = "/thaw")
	@RequiresPermissions("lpbase#subjectFileHead:thaw")
	public Result<?> thaw(@RequestParam(name = "id") String id) {
		// Acts on the header id only; the item lines are not touched by this controller here.
		subjectFileHeadService.thawSubjectFileHead(id);
		return commonSuccessResult(3);
	}

	/**
	 * @Description: 通过id冻结
	 */
	@AutoLog(value = "标的档案头信息-通过id冻结")
	@Operation(summary = "通过id冻结", description = "通过id冻结")
	@GetMapping(value = "/frozen")
	@RequiresPermissions("lpbase#subjectFileHead:frozen")
	public Result<?> frozen(@RequestParam(name = "id") String id) {
		// Its own frozen permission lets freezing be granted apart from thawing. Both return the
		// shared code-3 success result, as edit does.
		subjectFileHeadService.frozenSubjectFileHead(id);
		return commonSuccessResult(3);
	}
}
