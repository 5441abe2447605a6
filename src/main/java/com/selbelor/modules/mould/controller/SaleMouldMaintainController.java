/*
 * Provides the endpoints for sale-side mould maintenance orders: list, create from a SaleMouldData
 * record, edit, send, finish, delete and read by id. Most actions are handed straight to the
 * service. Finish first reloads the stored order and goes ahead only if its status is AGREE. Edit
 * answers by calling queryById, so the reply is the tenant-filtered stored record rather than the
 * posted body.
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
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.mould.entity.SaleMouldData;
import com.selbelor.modules.mould.entity.SaleMouldMaintain;
import com.selbelor.modules.mould.enumerate.MaintainStatusEnum;
import com.selbelor.modules.mould.service.SaleMouldMaintainService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
* @Description: 销售模具维修单
*/
@Api(tags="销售模具维修单")
@RestController
@RequestMapping("/mould/saleMouldMaintain")
public class SaleMouldMaintainController extends BaseController<SaleMouldMaintain, SaleMouldMaintainService> {
	
	/**
	 * 分页列表查询
	 * @param saleMouldMaintain
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("saleMouldMaintain#saleMouldMaintain:list")
	public Result<?> queryPageList(SaleMouldMaintain saleMouldMaintain,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filters come from the bound entity and the request parameters; pageNo and pageSize
		// default to 1 and 10.
		QueryWrapper<SaleMouldMaintain> queryWrapper = QueryGenerator.initQueryWrapper(saleMouldMaintain, req.getParameterMap());
		Page<SaleMouldMaintain> page = new Page<SaleMouldMaintain>(pageNo, pageSize);
		IPage<SaleMouldMaintain> pageList = service.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	
	/**
	 * 添加
	 * @param mouldData
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "销售模具维修单-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("saleMouldMaintain#saleMouldMaintain:add")
	public Result<?> add(@RequestBody SaleMouldData mouldData) {
		// The service builds the maintenance order from the posted mould record, and its return
		// value is sent back as the result data.
		return Result.ok(service.add(mouldData));
	}
	
	/**
	 * 编辑
	 * @param saleMouldMaintain
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "销售模具维修单-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("saleMouldMaintain#saleMouldMaintain:edit")
	public Result<?> edit(@RequestBody SaleMouldMaintain saleMouldMaintain) {
		// After the update, the order is reloaded through queryById using the posted id, so the
		// reply reflects what was stored.
		service.edit(saleMouldMaintain);
		String id = saleMouldMaintain.getId();
		return queryById(id);
	}

	/**
	 * 发送
	 * @param saleMouldMaintain
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "销售模具维修单-发送")
	@ApiOperation(value="发送", notes="发送")
	@PostMapping(value = "/send")
	@RequiresPermissions("saleMouldMaintain#saleMouldMaintain:send")
	public Result<?> send(@RequestBody SaleMouldMaintain saleMouldMaintain) {
		// The send transition belongs to the service; the controller returns only the base
		// controller's common success result.
		service.send(saleMouldMaintain);
		return commonSuccessResult(3);
	}

	/**
	 * 完成
	 * @param saleMouldMaintain
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "销售模具维修单-完成")
	@ApiOperation(value="完成", notes="完成")
	@PostMapping(value = "/finish")
	@RequiresPermissions("saleMouldMaintain#saleMouldMaintain:finish")
	public Result<?> finish(@RequestBody SaleMouldMaintain saleMouldMaintain) {
		// The status check uses the stored record fetched by id, not the status sent in the
		// request body.
		SaleMouldMaintain dbMaintain = service.getById(saleMouldMaintain.getId());
		// If the stored status is not AGREE, including when it is null, Assert.isTrue throws
		// IllegalArgumentException with the translated message, and finish is never called.
		Assert.isTrue(MaintainStatusEnum.AGREE.getValue().equals(dbMaintain.getMaintainStatus()), I18nUtil.translate("i18n_alert_onlyAgreeCanDo", "只有已同意的单据可以操作"));
		service.finish(saleMouldMaintain);
		return commonSuccessResult(3);
	}

	/**
	 * 通过id删除
	 * @param id
	 * @return
	 */
	@AutoLog(value = "销售模具维修单-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("saleMouldMaintain#saleMouldMaintain:delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// Deletion by id is delegated entirely to the service's delete method.
		service.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("saleMouldMaintain#saleMouldMaintain:query")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// Matches on id and the current tenant's els_account, so an order owned by another account
		// is not returned.
		SaleMouldMaintain saleMouldMaintain = service.getOne(new QueryWrapper<SaleMouldMaintain>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(saleMouldMaintain);
	}

}
