/*
 * Provides REST endpoints for message configuration heads and their item rows, scoped to the
 * tenant account from TenantContext, with account "100000" holding the system-level set. Two
 * private lookups control access. getTenantHead accepts only heads of the current tenant, while
 * getReadableHead also accepts system-level heads, so reads reach further than writes. Edit,
 * delete and batch delete call getTenantHead before changing anything, and stop and start run the
 * same tenant-only query inline. Status "1" marks an enabled head and "0" a disabled one. start
 * refuses to enable a head while another enabled head with the same business type and operate type
 * exists in the tenant.
 */
package com.selbelor.modules.message.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.message.entity.ElsMsgConfigHead;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.service.ElsMsgConfigHeadService;
import com.selbelor.modules.message.service.ElsMsgConfigItemService;
import com.selbelor.modules.message.vo.ElsMsgConfigHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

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
 * @Description: 消息配置
 */
@RestController
@RequestMapping("/message/elsMsgConfigHead")
@Tag(name="消息配置头")
public class ElsMsgConfigHeadController extends BaseController<ElsMsgConfigHead, ElsMsgConfigHeadService> {
	
	@Autowired
	private ElsMsgConfigHeadService elsMsgConfigHeadService;
	
	@Autowired
	private ElsMsgConfigItemService elsMsgConfigItemService;
	
	/**
	 * 分页列表查询
	 *
	 * @param elsMsgConfigHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("message#elsMsgConfigHead:list")
	public Result<?> queryPageList(ElsMsgConfigHead elsMsgConfigHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<ElsMsgConfigHead> queryWrapper = QueryGenerator.initQueryWrapper(elsMsgConfigHead, req.getParameterMap());

		// This tenant condition is ANDed onto whatever QueryGenerator built from the entity and
		// request parameters, so the page only ever holds rows of the current tenant account.
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// pageNo and pageSize default to 1 and 10; MyBatis-Plus pages start at 1, so the defaults
		// return the first ten matching rows.
		Page<ElsMsgConfigHead> page = new Page<ElsMsgConfigHead>(pageNo, pageSize);
		IPage<ElsMsgConfigHead> pageList = elsMsgConfigHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
		
	}
	
	/**
	 * 系统级分页列表查询
	 *
	 * @param elsMsgConfigHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "系统级分页列表查询", description = "系统级分页列表查询")
	@GetMapping(value = "/sysList")
	@RequiresPermissions("message#elsMsgConfigHead:list")
	public Result<?> querySysPageList(ElsMsgConfigHead elsMsgConfigHead,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<ElsMsgConfigHead> queryWrapper = QueryGenerator.initQueryWrapper(elsMsgConfigHead, req.getParameterMap());

		// Works like the list above but is pinned to the system account "100000", so tenants
		// browse the system-level heads rather than their own.
		queryWrapper.eq("els_account", "100000");
		Page<ElsMsgConfigHead> page = new Page<ElsMsgConfigHead>(pageNo, pageSize);
		IPage<ElsMsgConfigHead> pageList = elsMsgConfigHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
		
	}
	
	/**
	 *   添加
	 *
	 * @param elsMsgConfigHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "消息配置头-添加", operateType = 2)
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("message#elsMsgConfigHead:add")
	public Result<?> add(@RequestBody ElsMsgConfigHeadVO elsMsgConfigHeadPage) {
		ElsMsgConfigHead elsMsgConfigHead = new ElsMsgConfigHead();
		// Only the head fields are copied onto a fresh entity; saveMain receives the VO's item
		// list as a separate argument.
		BeanUtils.copyProperties(elsMsgConfigHeadPage, elsMsgConfigHead);
		// The new head is stored as enabled, overriding any status copied from the request body.
		elsMsgConfigHead.setStatus("1");
		elsMsgConfigHeadService.saveMain(elsMsgConfigHead, elsMsgConfigHeadPage.getElsMsgConfigItemList());
		return Result.ok(elsMsgConfigHead);
	}
	
	/**
	 *  编辑
	 *
	 * @param elsMsgConfigHeadPage
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "消息配置头-编辑", operateType = 3)
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
    @RequiresPermissions("message#elsMsgConfigHead:edit")
	public Result<?> edit(@RequestBody ElsMsgConfigHeadVO elsMsgConfigHeadPage) {
		// Throws the no-permission error unless the id belongs to the current tenant. The returned
		// head is discarded, since only the check matters, and it runs before any write.
		getTenantHead(elsMsgConfigHeadPage.getId());
		ElsMsgConfigHead elsMsgConfigHead = new ElsMsgConfigHead();
		BeanUtils.copyProperties(elsMsgConfigHeadPage, elsMsgConfigHead);
		elsMsgConfigHeadService.updateMain(elsMsgConfigHead, elsMsgConfigHeadPage.getElsMsgConfigItemList());
		String id = elsMsgConfigHead.getId();
		// The response is reloaded through queryById, so it carries the stored head and items
		// rather than echoing the request body.
		return queryById(id);
	}

	/**
	 * 禁用
	 *
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "消息配置头-禁用", operateType = 3)
	@Operation(summary = "禁用", description = "禁用")
	@PostMapping(value = "/stop")
	@RequiresPermissions("message#elsMsgConfigHead:edit")
	public Result<?> stop(@RequestParam("id") String id) {

		// Matching both id and tenant means an id from another account, including a system-level
		// head, yields null and the no-permission error.
		ElsMsgConfigHead elsMsgConfigHead = elsMsgConfigHeadService.getOne(new QueryWrapper<ElsMsgConfigHead>()
				.eq("id", id).eq("els_account", TenantContext.getTenant()));

		// 添加判断当前账户可不可以操作当前头
		if (null == elsMsgConfigHead) {
			throw new ELSBootException(I18nUtil.translate("i18n_field_PSbWW_d46b78d6", "暂无权限！"));
		}

		// Disabling changes only the status, so no other heads need checking.
		elsMsgConfigHead.setStatus("0");
		elsMsgConfigHeadService.updateById(elsMsgConfigHead);
		return commonSuccessResult(3);
	}

	/**
	 * 启用
	 *
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "消息配置头-启用", operateType = 3)
	@Operation(summary = "启用", description = "启用")
	@PostMapping(value = "/start")
	@RequiresPermissions("message#elsMsgConfigHead:edit")
	public Result<?> start(@RequestParam("id") String id) {

		ElsMsgConfigHead elsMsgConfigHead = elsMsgConfigHeadService.getOne(new QueryWrapper<ElsMsgConfigHead>()
				.eq("id", id).eq("els_account", TenantContext.getTenant()));

		// 添加判断当前账户可不可以操作当前头
		if (null == elsMsgConfigHead) {
			throw new ELSBootException(I18nUtil.translate("i18n_field_PSbWW_d46b78d6", "暂无权限！"));
		}

		// 同类型下已启用的其他配置
		LambdaQueryWrapper<ElsMsgConfigHead> wrapper = Wrappers.lambdaQuery();
		// Counts the other enabled heads with the same business type and operate type in this
		// tenant; ne on id leaves out the head itself. Example: if head A is enabled for type X
		// and operation Y, starting head B of X and Y counts 1 and is refused, while starting A
		// again counts 0 and passes.
		wrapper.eq(ElsMsgConfigHead::getBusinessType, elsMsgConfigHead.getBusinessType())
				.eq(ElsMsgConfigHead::getOperateType, elsMsgConfigHead.getOperateType())
				.eq(ElsMsgConfigHead::getElsAccount, TenantContext.getTenant())
				.eq(ElsMsgConfigHead::getStatus, "1")
				.ne(ElsMsgConfigHead::getId, id);
		long count = elsMsgConfigHeadService.count(wrapper);

		if (count > 0) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_eAcXHERIRiTMKImAjjER_88dbeed8", "同类型消息配置下只允许存在一个启用的配置"));
		}

		// The status is written only after the uniqueness check has passed.
		elsMsgConfigHead.setStatus("1");
		elsMsgConfigHeadService.updateById(elsMsgConfigHead);
		return commonSuccessResult(3);
	}

	/**
	 * 将100000号的消息配置头添加到企业级
	 *
	 * @return
	 */
	@AutoLog(value = "将100000号的消息配置头添加到企业级", operateType = 2)
	@Operation(summary = "将100000号的消息配置头添加到企业级-添加", description = "将100000号的消息配置头添加到企业级-添加")
	@GetMapping(value = "/addToEnterprise")
	@RequiresPermissions("message#elsMsgConfigHead:add")
	public Result<?> addToEnterprise(@RequestParam("id") String id) {
		// The id goes straight to the service's addToEnterprise; the success response uses the
		// same code 3 as edit, stop and start.
		elsMsgConfigHeadService.addToEnterprise(id);
		return commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "消息配置头-通过id删除", operateType = 4)
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("message#elsMsgConfigHead:delete")
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// The ownership check comes first, so delMain never runs for a head outside the tenant.
		getTenantHead(id);
		elsMsgConfigHeadService.delMain(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "消息配置头-批量删除", operateType = 4)
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("message#elsMsgConfigHead:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// ids is a comma-separated list, so "a1,b2" gives [a1, b2]; split does not trim, so "a1,
		// b2" gives " b2" as the second id.
		List<String> idList = Arrays.asList(ids.split(","));
		// Every id is checked before delBatchMain runs, so one foreign or unknown id aborts the
		// whole batch before anything is deleted.
		for (String headId : idList) {
			getTenantHead(headId);
		}
		elsMsgConfigHeadService.delBatchMain(idList);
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
	@RequiresPermissions("message#elsMsgConfigHead:view")
	public Result<?> queryById(@RequestParam(name = "id") String id) {
		// The readable lookup lets a tenant view its own heads and the system-level ones; an
		// unknown id throws instead of returning an empty result.
		ElsMsgConfigHead elsMsgConfigHead = getReadableHead(id);
		ElsMsgConfigHeadVO elsMsgConfigHeadVO = new ElsMsgConfigHeadVO();
		BeanUtils.copyProperties(elsMsgConfigHead, elsMsgConfigHeadVO);
		
		// Items are loaded separately by head id and attached to the VO.
		List<ElsMsgConfigItem> elsMsgConfigItemList = elsMsgConfigItemService.selectByMainId(id);
		elsMsgConfigHeadVO.setElsMsgConfigItemList(elsMsgConfigItemList);
		return Result.ok(elsMsgConfigHeadVO);
	}


	/**
	 * 通过消息配置头id查询消息配置行
	 *
	 * @param id
	 * @return
	 */
	@Operation(summary = "通过消息配置头id查询消息配置行", description = "通过消息配置头id查询消息配置行")
	@GetMapping(value = "/queryElsMsgConfigItemByMainId")
	@RequiresPermissions("message#elsMsgConfigHead:list")
	public Result<?> queryElsMsgConfigItemListByMainId(@RequestParam(name = "id") String id) {
		// Called only for its access check; the head it returns is not used.
		getReadableHead(id);
		List<ElsMsgConfigItem> elsMsgConfigItemList = elsMsgConfigItemService.selectByMainId(id);
		return Result.ok(elsMsgConfigItemList);
	}

	/**
	 * Returns the head only when its els_account equals the current tenant and throws the
	 * translated no-permission error otherwise; it guards edit and both deletes.
	 */
	private ElsMsgConfigHead getTenantHead(String id) {
		ElsMsgConfigHead head = elsMsgConfigHeadService.getOne(new QueryWrapper<ElsMsgConfigHead>()
				.eq("id", id).eq("els_account", TenantContext.getTenant()));
		if (null == head) {
			throw new ELSBootException(I18nUtil.translate("i18n_field_PSbWW_d46b78d6", "暂无权限！"));
		}
		return head;
	}

	/**
	 * Works like getTenantHead but accepts an els_account of either the current tenant or
	 * "100000", so system-level heads pass for reads only.
	 */
	private ElsMsgConfigHead getReadableHead(String id) {
		ElsMsgConfigHead head = elsMsgConfigHeadService.getOne(new QueryWrapper<ElsMsgConfigHead>()
				.eq("id", id).in("els_account", TenantContext.getTenant(), "100000"));
		if (null == head) {
			throw new ELSBootException(I18nUtil.translate("i18n_field_PSbWW_d46b78d6", "暂无权限！"));
		}
		return head;
	}
}
