/*
 * Exposes REST endpoints for strategy heads and their item lines, scoped to the current tenant
 * through the els_account column. Each write endpoint copies the incoming VO into a head entity by
 * matching property names, then hands it to the head service's saveMain or updateMain together
 * with the VO's item list. Reads combine a tenant-filtered head lookup with the item service's
 * selectByMainId. Edit and submit finish by calling queryById, so the caller gets the stored head
 * and its lines back. Status changes are plain string writes to tacticsStatus: submit writes "0",
 * cancel writes "1" and copy writes "2".
 */
package com.selbelor.modules.tactics.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tactics.entity.ElsTacticsHead;
import com.selbelor.modules.tactics.entity.ElsTacticsItem;
import com.selbelor.modules.tactics.service.ElsTacticsHeadService;
import com.selbelor.modules.tactics.service.ElsTacticsItemService;
import com.selbelor.modules.tactics.vo.ElsTacticsHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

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
 * 订单交易策略头
 * @Description: 订单交易策略头
 */
@Slf4j
@RestController
@RequestMapping("/tactics/elsTacticsHead")
@Tag(name = "需求处理权限")
public class ElsTacticsHeadController extends BaseController<ElsTacticsHead, ElsTacticsHeadService> {
	/**
	 * Handles head rows: paging, tenant-filtered lookups, the single-row cancel update, and the
	 * combined head-and-lines saveMain, updateMain and delMain.
	 */
	@Autowired
	private ElsTacticsHeadService elsTacticsHeadService;
	/**
	 * Used here only to read the lines belonging to one head id.
	 */
	@Autowired
	private ElsTacticsItemService elsTacticsItemService;
	
	/**
	 * 分页列表查询
	 *
	 * @param elsTacticsHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("tactics#elsTacticsHead:list")
	public Result<?> queryPageList(ElsTacticsHead elsTacticsHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds the filter from the bound head fields plus the raw request
		// parameters.
		QueryWrapper<ElsTacticsHead> queryWrapper = QueryGenerator.initQueryWrapper(elsTacticsHead, req.getParameterMap());
		// Added after the generated filter, so every page holds only the current tenant's rows,
		// whatever the request asked for.
		queryWrapper.eq("els_account",TenantContext.getTenant());
		// Without pageNo or pageSize in the request, this is page 1 with 10 rows.
		Page<ElsTacticsHead> page = new Page<ElsTacticsHead>(pageNo, pageSize);
		IPage<ElsTacticsHead> pageList = elsTacticsHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	
	/*---------------------------------主表处理-begin-------------------------------------*/

	/**
	 * 添加
	 *
	 * @param elsTacticsHeadPage
	 * @return
	 */
	@AutoLog(value = "需求处理权限-添加")
	@SrmValidated
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("tactics#elsTacticsHead:add")
	public Result<?> add(@RequestBody ElsTacticsHeadVO elsTacticsHeadPage) {
		ElsTacticsHead elsTacticsHead = new ElsTacticsHead();
		// Only properties whose names match on both types are copied. The item list does not
		// travel this way and is passed to saveMain on its own.
		BeanUtils.copyProperties(elsTacticsHeadPage, elsTacticsHead);
		elsTacticsHeadService.saveMain(elsTacticsHead, elsTacticsHeadPage.getElsTacticsItemList());
		return Result.ok(elsTacticsHead);
	}
	
	/**
	 * 编辑
	 *
	 * @param elsTacticsHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "需求处理权限-编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("tactics#elsTacticsHead:edit")
	public Result<?> edit(@RequestBody ElsTacticsHeadVO elsTacticsHeadPage) {
		ElsTacticsHead elsTacticsHead = new ElsTacticsHead();
		BeanUtils.copyProperties(elsTacticsHeadPage, elsTacticsHead);
		// Head and lines are written in a single service call.
		elsTacticsHeadService.updateMain(elsTacticsHead, elsTacticsHeadPage.getElsTacticsItemList());
		String id = elsTacticsHead.getId();
		// Re-reads the head through the tenant-filtered lookup, so the response shows what is
		// stored rather than an echo of the request body.
		return this.queryById(id);
	}
	@SrmValidated
	@AutoLog(value = "需求处理权限-提交")
	@Operation(summary="提交", description="提交")
	@PostMapping(value = "/submit")
	@RequiresPermissions("tactics#elsTacticsHead:submit")
	public Result<?> submit(@RequestBody ElsTacticsHeadVO elsTacticsHeadPage) {
		ElsTacticsHead elsTacticsHead = new ElsTacticsHead();
		BeanUtils.copyProperties(elsTacticsHeadPage, elsTacticsHead);
		// Overrides any status the client sent, so a submit always stores "0".
		elsTacticsHead.setTacticsStatus("0");
		elsTacticsHeadService.updateMain(elsTacticsHead, elsTacticsHeadPage.getElsTacticsItemList());
		String id = elsTacticsHead.getId();
		return this.queryById(id);
	}
	
	/**
	 * 通过id拷贝
	 * @param id
	 * @return
	 */
	@AutoLog(value = "需求处理权限-通过id拷贝")
	@Operation(summary="通过id拷贝", description="通过id拷贝")
	@GetMapping(value = "/copy")
	@RequiresPermissions("tactics#elsTacticsHead:copy")
	public Result<?> copy(@RequestParam(name="id",required=true) String id) {
		// The head must match both the id and the current tenant.
		ElsTacticsHead elsTacticsHead = elsTacticsHeadService.getOne(new QueryWrapper<ElsTacticsHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		List<ElsTacticsItem> elsTacticsItemList = elsTacticsItemService.selectByMainId(id);
		for (ElsTacticsItem elsTacticsItem : elsTacticsItemList) {
			// Each copied line gets a fresh id, so saving the lines inserts new rows instead of
			// clashing with the source lines' keys.
			elsTacticsItem.setId(IdWorker.getIdStr());
		}
		// 删除编码
		elsTacticsHead.setTacticsNumber("");
		// The head also gets a fresh id, which makes saveMain insert a new head rather than touch
		// the source.
		String newId = IdWorker.getIdStr();
		elsTacticsHead.setId(newId);
		elsTacticsHead.setTacticsStatus("2");
		elsTacticsHeadService.saveMain(elsTacticsHead, elsTacticsItemList);
		// Returns a generic success result rather than the new copy. The caller must use newId's
		// head through list or queryById to see it.
		return commonSuccessResult(2);
	}

	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "需求处理权限-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("tactics#elsTacticsHead:delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		elsTacticsHeadService.delMain(id);
		return commonSuccessResult(4);
	}


	/**
	 * 通过id作废
	 * @param id
	 * @return
	 */
	@AutoLog(value = "需求处理权限-通过id作废")
	@Operation(summary="通过id作废", description="通过id作废")
	@GetMapping(value = "/cancel")
	@RequiresPermissions("tactics#elsTacticsHead:cancel")
	public Result<?> cancel(@RequestParam(name="id",required=true) String id) {
		ElsTacticsHead elsTacticsHead = new ElsTacticsHead();
		elsTacticsHead.setId(id);
		elsTacticsHead.setTacticsStatus("1");
		// Only id and status are set on the entity. With MyBatis-Plus's default update strategy,
		// only the non-null status column changes, and only for a row matching both the id and the
		// tenant.
		elsTacticsHeadService.update(elsTacticsHead, new QueryWrapper<ElsTacticsHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return commonSuccessResult(7);
	}

	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("tactics#elsTacticsHead:queryById")
	public Result<?> queryById(@RequestParam(name="id",required=true) String id) {
		// The tenant condition means an id owned by another tenant finds no head.
		ElsTacticsHead elsTacticsHead = elsTacticsHeadService.getOne(new QueryWrapper<ElsTacticsHead>().eq("id", id).eq("els_account",TenantContext.getTenant()));
		ElsTacticsHeadVO elsTacticsHeadVO = new ElsTacticsHeadVO();
		BeanUtils.copyProperties(elsTacticsHead, elsTacticsHeadVO);
		// The lines are looked up by head id alone and attached to the VO, so one response carries
		// the head and all its lines.
		List<ElsTacticsItem> elsTacticsItemList = elsTacticsItemService.selectByMainId(id);
		elsTacticsHeadVO.setElsTacticsItemList(elsTacticsItemList);
		return Result.ok(elsTacticsHeadVO);
	}
	
	
	/*------------------------------------子表处理-策略行-begin----------------------------------------------*/
	/**
	 * 通过策略头id查询
	 * @return
	 */
	@Operation(summary="通过策略头id查询策略行", description="通过策略头id查询策略行")
	@GetMapping(value = "/queryElsTacticsItemByMainId")
	@RequiresPermissions("tactics#elsTacticsHead:queryById")
	public Result<?> queryElsTacticsItemListByMainId(@RequestParam(name="id",required=true) String id) {
		// Returns only the lines for the given head id, without loading the head itself.
		List<ElsTacticsItem> elsTacticsItemList = elsTacticsItemService.selectByMainId(id);
		return Result.ok(elsTacticsItemList);
	}
	
}
