/*
 * Serves REST endpoints under /performanceReport/elsTimeToleranceSettingHis for reading and
 * maintaining history rows of the tolerance settings. Requests are checked against Shiro
 * permissions and passed to ElsTimeToleranceSettingHisService, and responses are wrapped in
 * Result. Besides the paged listing, a /lists endpoint returns the whole list the service finds
 * for one id. Unlike the settings controller, no handler here checks the fbk fields or carries a
 * data-permission annotation. Edit answers with a plain success result instead of the reloaded
 * row.
 */
package com.selbelor.modules.report.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.report.entity.ElsTimeToleranceSettingHis;
import com.selbelor.modules.report.service.ElsTimeToleranceSettingHisService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 时间容差，历史表
 */
@Api(tags="时间容差，历史表")
@RestController
@RequestMapping("/performanceReport/elsTimeToleranceSettingHis")
public class ElsTimeToleranceSettingHisController extends BaseController<ElsTimeToleranceSettingHis, ElsTimeToleranceSettingHisService> {
    /**
     * Injected service that performs all reads and writes for this controller.
     */
    @Autowired
    private ElsTimeToleranceSettingHisService elsTimeToleranceSettingHisService;

    /**
	 * 分页列表查询
	 *
	 *
	 * @param elsTimeToleranceSettingHis
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("elsTimeToleranceSettingHis#elsTimeToleranceSettingHis:list")
	public Result<?> queryPageList(ElsTimeToleranceSettingHis elsTimeToleranceSettingHis,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Conditions come from the entity fields bound from the query string together with the raw
		// parameter map. Paging uses MyBatis-Plus numbering, which starts at 1, and defaults to
		// the first page of ten.
		QueryWrapper<ElsTimeToleranceSettingHis> queryWrapper = QueryGenerator.initQueryWrapper(elsTimeToleranceSettingHis, req.getParameterMap());
		Page<ElsTimeToleranceSettingHis> page = new Page<ElsTimeToleranceSettingHis>(pageNo, pageSize);
		IPage<ElsTimeToleranceSettingHis> pageList = elsTimeToleranceSettingHisService.page(page, queryWrapper);
		return Result.ok(pageList);
	}
	@GetMapping(value = "/lists")
	@RequiresPermissions("elsTimeToleranceSettingHis#elsTimeToleranceSettingHis:record")
	public Result<?> queryListByid( @RequestParam(name="id", required=true) String id) {
		// Returns the full, unpaged list the service yields for the given id, guarded by the
		// separate :record permission rather than :list.
		List<ElsTimeToleranceSettingHis>list=elsTimeToleranceSettingHisService.queryListByid(id);
		return Result.ok(list);
	}
	/**
	 * 添加
	 *
	 * @param elsTimeToleranceSettingHis
	 * @return
	 */
	@SrmValidated
	@AutoLog("时间容差，历史表-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("elsTimeToleranceSettingHis#elsTimeToleranceSettingHis:add")
	public Result<?> add(@RequestBody ElsTimeToleranceSettingHis elsTimeToleranceSettingHis) {
		// Echoes back the submitted object after the service call, including any values the
		// service filled in on it.
		elsTimeToleranceSettingHisService.saveElsTimeToleranceSettingHis(elsTimeToleranceSettingHis);
		return Result.ok(elsTimeToleranceSettingHis);
	}

	/**
	 * 编辑
	 *
	 * @param elsTimeToleranceSettingHis
	 * @return
	 */
	@SrmValidated
	@AutoLog("时间容差，历史表-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("elsTimeToleranceSettingHis#elsTimeToleranceSettingHis:edit")
	public Result<?> edit(@RequestBody ElsTimeToleranceSettingHis elsTimeToleranceSettingHis) {
		// Responds with commonSuccessResult(3) only; a caller that needs the stored row must call
		// queryById afterwards.
		elsTimeToleranceSettingHisService.updateElsTimeToleranceSettingHis(elsTimeToleranceSettingHis);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog("时间容差，历史表-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("elsTimeToleranceSettingHis#elsTimeToleranceSettingHis:delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		// Removes one history row through the service's delete method and answers with the same
		// result as batch delete.
		elsTimeToleranceSettingHisService.delElsTimeToleranceSettingHis(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog("时间容差，历史表-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("elsTimeToleranceSettingHis#elsTimeToleranceSettingHis:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// Ids are comma separated: "x,y" becomes [x, y], a trailing comma adds nothing, and the
		// list from Arrays.asList cannot grow or shrink.
		List<String> idList=Arrays.asList(ids.split(","));
		elsTimeToleranceSettingHisService.delBatchElsTimeToleranceSettingHis(idList);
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
	@RequiresPermissions("elsTimeToleranceSettingHis#elsTimeToleranceSettingHis:query")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// Matches on both id and the current tenant's els_account, so a row of another tenant is
		// not returned and the data part of Result is null.
		ElsTimeToleranceSettingHis elsTimeToleranceSettingHis=elsTimeToleranceSettingHisService.getOne(new QueryWrapper<ElsTimeToleranceSettingHis>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(elsTimeToleranceSettingHis);
	}

}
