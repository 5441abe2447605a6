/*
 * Serves the sale mould scrap document over REST under /mould/saleMouldScrapped, with every
 * endpoint gated by a Shiro permission string. The list endpoint turns the bound entity and the
 * raw request parameters into a query and pages it. Add, edit, send and delete hand the request
 * body or id to the inherited service. Edit then reloads the record through queryById, so its
 * response holds what the tenant-scoped lookup finds after the update rather than the submitted
 * body.
 */
package com.selbelor.modules.mould.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.mould.entity.SaleMouldData;
import com.selbelor.modules.mould.entity.SaleMouldScrapped;
import com.selbelor.modules.mould.service.SaleMouldScrappedService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

 /**
 * @Description: 销售模具作废单
 */
@Tag(name = "销售模具作废单")
@RestController
@RequestMapping("/mould/saleMouldScrapped")
public class SaleMouldScrappedController extends BaseController<SaleMouldScrapped, SaleMouldScrappedService> {

	/**
	 * 分页列表查询
	 *
	 * @param saleMouldScrapped 模具作废单
	 * @param pageNo     页码
	 * @param pageSize   每页条数
	 * @param req        请求
	 * @return 分页数据
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("saleMouldScrapped#saleMouldScrapped:list")
	public Result<?> queryPageList(SaleMouldScrapped saleMouldScrapped,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {

		// Conditions come from the fields bound onto saleMouldScrapped plus the full request
		// parameter map, so list filters need no dedicated parameters.
		QueryWrapper<SaleMouldScrapped> queryWrapper = QueryGenerator.initQueryWrapper(saleMouldScrapped, req.getParameterMap());
		// With the defaults (1, 10), the first ten rows are returned; pageNo=3 with pageSize=10
		// asks MyBatis-Plus for rows 21 to 30.
		Page<SaleMouldScrapped> page = new Page<>(pageNo, pageSize);
		// The page object carries the total count back along with the rows, so the client can
		// compute the page count.
		IPage<SaleMouldScrapped> pageList = service.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param saleMouldData 模具作废单VO对象
	 * @return result 添加结果
	 */
	@SrmValidated
	@AutoLog(value = "销售模具作废单-添加")
	@Operation(summary = "添加", description = "添加")
	@PostMapping("/add")
	@RequiresPermissions("saleMouldScrapped#saleMouldScrapped:add")
	public Result<?> add(@RequestBody SaleMouldData saleMouldData) {

		// Add takes the broader SaleMouldData body rather than the scrap entity, and wraps
		// whatever the service returns as the response data.
		return Result.ok(this.service.add(saleMouldData));
	}

	/**
	 * 编辑
	 *
	 * @param saleMouldScrapped 模具作废单
	 * @return result 编辑结果
	 */
	@SrmValidated
	@AutoLog(value = "销售模具作废单-编辑")
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping("/edit")
	@RequiresPermissions("saleMouldScrapped#saleMouldScrapped:edit")
	public Result<?> edit(@RequestBody SaleMouldScrapped saleMouldScrapped) {
		// The service call mutates nothing seen here, so the id read next is whatever the client
		// sent in the body.
		this.service.edit(saleMouldScrapped);
		String id = saleMouldScrapped.getId();
		// Re-reading via queryById applies the tenant filter, so a record whose els_account
		// differs from the current tenant comes back as null data.
		return this.queryById(id);
	}

	/**
	 * 发送
	 *
	 * @param saleMouldScrapped 模具作废单
	 * @return result
	 */
	@SrmValidated
	@AutoLog(value = "销售模具作废单-发送")
	@Operation(summary = "发送", description = "发送")
	@PostMapping("/send")
	@RequiresPermissions("saleMouldScrapped#saleMouldScrapped:send")
	public Result<?> send(@RequestBody SaleMouldScrapped saleMouldScrapped) {
		this.service.send(saleMouldScrapped);
		// The response carries only the base controller's shared success result for this code, not
		// the sent document.
		return commonSuccessResult(3);
	}


	/**
	 * 通过id删除
	 *
	 * @param id 模具作废单id
	 * @return result 删除结果
	 */
	@AutoLog(value = "销售模具作废单-通过id删除")
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping("/delete")
	@RequiresPermissions("saleMouldScrapped#saleMouldScrapped:delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		this.service.delete(id);
		// Deletion returns the shared success result for its code, with no record data.
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 *
	 * @param id 模具作废单id
	 * @return result 查询结果
	 */
	@Operation(summary = "通过id查询", description = "通过id查询")
	@GetMapping("/queryById")
	@RequiresPermissions("saleMouldScrapped#saleMouldScrapped:query")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Matching on both id and els_account from TenantContext keeps one tenant from reading
		// another's record by guessing an id.
		SaleMouldScrapped saleMouldScrapped = service.getOne(new QueryWrapper<SaleMouldScrapped>()
				.eq("id", id)
				.eq("els_account", TenantContext.getTenant()));
		// A missing record still yields an ok result whose data is null.
		return Result.ok(saleMouldScrapped);
	}

}
