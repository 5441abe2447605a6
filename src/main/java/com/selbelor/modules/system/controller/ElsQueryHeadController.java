/*
 * Serves REST endpoints for saved advanced-query schemes, each a head record with a list of item
 * rows, and keeps every read and write inside the current tenant taken from TenantContext. List,
 * batch delete, lookup by id and export add an els_account filter to their queries. Edit, single
 * delete and item lookup first call belongsToTenant and quietly do nothing for foreign ids. Add
 * and edit stamp the head with the caller's sub account, and queryByTableCode narrows results to
 * that sub account as well. Heads are saved and deleted together with their items through the
 * service's *Main methods, and items are read back per head with selectByMainId.
 */
package com.selbelor.modules.system.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.excel.poi.excel.entity.ExportParams;
import com.selbelor.common.excel.poi.excel.view.ELSEntityExcelView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.system.entity.ElsQueryHead;
import com.selbelor.modules.system.entity.ElsQueryItem;
import com.selbelor.modules.system.service.ElsQueryHeadService;
import com.selbelor.modules.system.service.ElsQueryItemService;
import com.selbelor.modules.system.vo.ElsQueryHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.ArrayList;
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
import org.springframework.web.servlet.ModelAndView;

/** 
 * <p>
 * 高级查询头 控制器
 * </p>
*/
@RestController
@RequestMapping("/base/queryHead")
@Tag(name="高级查询头")
@Slf4j
public class ElsQueryHeadController extends BaseController<ElsQueryHead, ElsQueryHeadService> {

	/**
	 * Service for head records: paging, listing, counting and the combined head-plus-items save,
	 * update and delete.
	 */
	@Autowired
	private ElsQueryHeadService elsQueryHeadService;
	/**
	 * Service used only to read the item rows that belong to a head id.
	 */
	@Autowired
	private ElsQueryItemService elsQueryItemService;
	
	/**
	 * 分页列表查询
	 *
	 * @param elsQueryHead 高级查询头
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("system#elsQueryHead:list")
	public Result<?> queryPageList(ElsQueryHead elsQueryHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters are built from the bound entity plus raw request parameters, and are scoped to
		// the current tenant.
		QueryWrapper<ElsQueryHead> queryWrapper = QueryGenerator.initQueryWrapper(elsQueryHead, req.getParameterMap());
		// QueryWrapper joins its conditions with AND, so this tenant filter limits the results
		// even when the generated filters name another account.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// pageNo counts from 1, so the defaults return the first 10 rows.
		Page<ElsQueryHead> page = new Page<ElsQueryHead>(pageNo, pageSize);
		IPage<ElsQueryHead> pageList = elsQueryHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	
	/**
	 *   添加
	 *
	 * @param elsQueryHeadPage 高级查询头
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "高级查询头-添加", logType = 2, operateType = 2)
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("system#elsQueryHead:add")
	public Result<?> add(@RequestBody ElsQueryHeadVO elsQueryHeadPage) {
		ElsQueryHead elsQueryHead = new ElsQueryHead();
		// Only properties that match by name are copied. The item list goes to saveMain as its own
		// argument.
		BeanUtils.copyProperties(elsQueryHeadPage, elsQueryHead);
		// Any sub account sent in the body is overwritten with the logged-in user's.
		elsQueryHead.setSubAccount(getCurrentUser().getSubAccount());
		elsQueryHeadService.saveMain(elsQueryHead, elsQueryHeadPage.getElsQueryItemList());
		return Result.ok(elsQueryHead);
	}
	
	/**
	 *  编辑
	 *
	 * @param elsQueryHeadPage 高级查询头
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "高级查询头-编辑", logType = 2, operateType = 3)
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("system#elsQueryHead:edit")
	public Result<?> edit(@RequestBody ElsQueryHeadVO elsQueryHeadPage) {
		ElsQueryHead elsQueryHead = new ElsQueryHead();
		BeanUtils.copyProperties(elsQueryHeadPage, elsQueryHead);
		// The check uses the id from the body. When it fails, the method returns the same result
		// as a successful edit, so a foreign id cannot be told apart from a real update.
		if (!belongsToTenant(elsQueryHead.getId())) {
			return commonSuccessResult(3);
		}
		elsQueryHead.setSubAccount(getCurrentUser().getSubAccount());
		// The tenant is forced after copying, so a body cannot move a head into another tenant's
		// account.
		elsQueryHead.setElsAccount(TenantContext.getTenant());
		elsQueryHeadService.updateMain(elsQueryHead, elsQueryHeadPage.getElsQueryItemList());
		return commonSuccessResult(3);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "高级查询头-通过id删除", logType = 2, operateType = 4)
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("system#elsQueryHead:delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		// A foreign or unknown id is skipped without error, and the response matches a real
		// delete.
		if (belongsToTenant(id)) {
			elsQueryHeadService.delMain(id);
		}
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "高级查询头-批量删除", logType = 2, operateType = 4)
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("system#elsQueryHead:base")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// For example, ids "a,b,c" becomes [a, b, c]. Only the rows among these that belong to the
		// current tenant come back, so other tenants' ids drop out here.
		List<ElsQueryHead> heads = elsQueryHeadService.list(new QueryWrapper<ElsQueryHead>()
				.in("id", Arrays.asList(ids.split(",")))
				.eq("els_account", TenantContext.getTenant()));
		List<String> idList = new ArrayList<String>();
		for (ElsQueryHead head : heads) {
			idList.add(head.getId());
		}
		// When no requested id belongs to the tenant, delBatchMain is never called.
		if (!idList.isEmpty()) {
			this.elsQueryHeadService.delBatchMain(idList);
		}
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
	@RequiresPermissions("system#elsQueryHead:base")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {

		// The tenant filter means a head from another tenant is not found by its id alone.
		ElsQueryHead elsQueryHead = elsQueryHeadService.getOne(new QueryWrapper<ElsQueryHead>().eq("id",id).eq("els_account",TenantContext.getTenant()));
		ElsQueryHeadVO elsQueryHeadVO = new ElsQueryHeadVO();
		BeanUtils.copyProperties(elsQueryHead, elsQueryHeadVO);
		// Items are fetched by the requested id and attached to the VO, so the response nests the
		// rows under their head.
		List<ElsQueryItem> elsQueryItemList = elsQueryItemService.selectByMainId(id);
		elsQueryHeadVO.setElsQueryItemList(elsQueryItemList);

		return Result.ok(elsQueryHeadVO);
	}

	/**
	 * 通过tableCode查询已保存的查询方案列表
	 *
	 * @param tableCode
	 * @return
	 */
	@Operation(summary="通过tableCode查询已保存的查询方案列表", description="通过tableCode查询已保存的查询方案列表")
	@GetMapping(value = "/queryByTableCode")
	@RequiresPermissions("system#elsQueryHead:base")
	public Result<?> queryByTableCode(@RequestParam(name = "tableCode", required = true) String tableCode) {
		QueryWrapper<ElsQueryHead> queryWrapper = new QueryWrapper<ElsQueryHead>();
		// Tenant, table code and sub account together limit the result to the caller's own schemes
		// for one table.
		queryWrapper.eq("els_account",TenantContext.getTenant());
		queryWrapper.eq("table_code",tableCode);
		queryWrapper.eq("sub_account",getCurrentUser().getSubAccount());
		List<ElsQueryHead> headList = elsQueryHeadService.list(queryWrapper);

		return Result.ok(headList);
	}

	/**
	 * 通过高级查询头id查询高级查询行
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary="通过高级查询头id查询高级查询行", description="通过高级查询头id查询高级查询行")
	@GetMapping(value = "/queryElsQueryItemByMainId")
	@RequiresPermissions("system#elsQueryHead:base")
	public Result<?> queryElsQueryItemListByMainId(@RequestParam(name = "id", required = true) String id) {
		// A foreign id returns an empty list instead of an error, just as a head with no items
		// would.
		if (!belongsToTenant(id)) {
			return Result.ok(new ArrayList<ElsQueryItem>());
		}
		List<ElsQueryItem> elsQueryItemList = elsQueryItemService.selectByMainId(id);
		return Result.ok(elsQueryItemList);
	}

	/**
	 * True when at least one row has this id under the current tenant. Edit, delete and item
	 * lookup each use it as their ownership check.
	 */
	private boolean belongsToTenant(String id) {
		return elsQueryHeadService.count(new QueryWrapper<ElsQueryHead>()
				.eq("id", id)
				.eq("els_account", TenantContext.getTenant())) > 0;
	}


    /**
    * 导出excel
    *
    * @param request
    * @param elsQueryHead
    */
  	@AutoLog(value = "高级查询头-导出xcel", logType = 2, operateType = 6)
    @PostMapping(value = "/exportXls")
	@RequiresPermissions("system#elsQueryHead:base")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody ElsQueryHead elsQueryHead) {
        // The export builds the same kind of filters as the paged list, from the posted entity
        // plus request parameters, without paging.
        QueryWrapper<ElsQueryHead> queryWrapper = QueryGenerator.initQueryWrapper(elsQueryHead, request.getParameterMap());
        queryWrapper.eq("els_account", TenantContext.getTenant());
        // The login user is read only to put the exporter's real name in the sheet header.
        LoginUserDTO sysUser = SysUtil.getLoginUser();

        // Step.1 组装查询条件查询数据
        List<ElsQueryHeadVO> pageList = new ArrayList<ElsQueryHeadVO>();
        // Every matching head is exported, with no page limit.
        List<ElsQueryHead> elsQueryHeadList = elsQueryHeadService.list(queryWrapper);
        for (ElsQueryHead temp : elsQueryHeadList) {
            ElsQueryHeadVO vo = new ElsQueryHeadVO();
            BeanUtils.copyProperties(temp, vo);
            // Each head costs one more item query, so n heads mean n + 1 queries in all.
            List<ElsQueryItem> elsQueryItemList = elsQueryItemService.selectByMainId(temp.getId());
            vo.setElsQueryItemList(elsQueryItemList);
            pageList.add(vo);
        }
        // Step.2 导出Excel
        ModelAndView mv = new ModelAndView(new ELSEntityExcelView());
        // These four model entries, fileName, entity, params and data, are handed to
        // ELSEntityExcelView to build the workbook.
        mv.addObject("fileName", "高级查询头");
        mv.addObject("entity", ElsQueryHeadVO.class);
        // The exporter's real name goes into the second title, and the request's defineColumnCode
        // parameter is passed through as the fourth argument.
        ExportParams exportParams = new ExportParams("高级查询头数据", "导出人:"+sysUser.getRealname(), "高级查询头", request.getParameter("defineColumnCode"));
        mv.addObject("params",exportParams);
        mv.addObject("data", pageList);
        return mv;
    }

}
