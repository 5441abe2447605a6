/*
 * Exposes REST endpoints under /message/elsMsgConfigHead for message-configuration head records
 * and their item rows. ElsMsgConfigHeadService handles head paging and the combined head-plus-item
 * writes, and ElsMsgConfigItemService supplies item lists by head id. Add and edit copy the
 * request VO onto a fresh entity, then hand that entity and the VO's item list to the service in
 * one call. Deleting a single head first asks InterfaceMsgNotifyRpcService whether any interface
 * messages refer to it.
 */
package com.selbelor.modules.message.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.integration.api.dto.InterfaceMsgNotifyDTO;
import com.selbelor.modules.integration.api.service.InterfaceMsgNotifyRpcService;
import com.selbelor.modules.message.entity.ElsMsgConfigHead;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.service.ElsMsgConfigHeadService;
import com.selbelor.modules.message.service.ElsMsgConfigItemService;
import com.selbelor.modules.message.vo.ElsMsgConfigHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 消息配置头
 */
@RestController
@RequestMapping("/message/elsMsgConfigHead")
@Api(tags="消息配置头")
public class ElsMsgConfigHeadController extends BaseController<ElsMsgConfigHead, ElsMsgConfigHeadService> {
	@Autowired
	private ElsMsgConfigHeadService elsMsgConfigHeadService;
	@Autowired
	private ElsMsgConfigItemService elsMsgConfigItemService;
	/**
	 * Remote service used only by delete, to find interface messages that still reference a head
	 * before removing it.
	 */
	@Autowired
	private InterfaceMsgNotifyRpcService interfaceMsgNotifyRpcService;
	
	/**
	 * 分页列表查询
	 *
	 * @param elsMsgConfigHead
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(ElsMsgConfigHead elsMsgConfigHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds filter conditions from the bound entity fields and the raw request parameters.
		// The els_account condition added next is ANDed onto them, so results are limited to the
		// current tenant's account.
		QueryWrapper<ElsMsgConfigHead> queryWrapper = QueryGenerator.initQueryWrapper(elsMsgConfigHead, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		
		// pageNo counts from 1, so pageNo 2 with pageSize 10 asks for rows 11 to 20.
		Page<ElsMsgConfigHead> page = new Page<>(pageNo, pageSize);
		IPage<ElsMsgConfigHead> pageList = elsMsgConfigHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	@ApiOperation(value="系统级分页列表查询", notes="系统级分页列表查询")
	@GetMapping(value = "/sysList")
	public Result<?> querySysPageList(ElsMsgConfigHead elsMsgConfigHead,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		QueryWrapper<ElsMsgConfigHead> queryWrapper = QueryGenerator.initQueryWrapper(elsMsgConfigHead, req.getParameterMap());
		// Same filtering as queryPageList, but the account is fixed to the literal 100000 rather
		// than taken from the current tenant.
		queryWrapper.eq("els_account", "100000");
		Page<ElsMsgConfigHead> page = new Page<>(pageNo, pageSize);
		IPage<ElsMsgConfigHead> pageList = elsMsgConfigHeadService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 *
	 * @param elsMsgConfigHeadPage
	 * @return
	 */
	@AutoLog(value = "消息配置头-添加", operateType = 2)
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody ElsMsgConfigHeadVO elsMsgConfigHeadPage) {
		ElsMsgConfigHead elsMsgConfigHead = new ElsMsgConfigHead();
		// Copies the properties whose names match between the VO and the entity. The item list is
		// passed separately so the service can save the head and its items together.
		BeanUtils.copyProperties(elsMsgConfigHeadPage, elsMsgConfigHead);
		elsMsgConfigHeadService.saveMain(elsMsgConfigHead, elsMsgConfigHeadPage.getElsMsgConfigItemList());
		// Returns the same entity object that saveMain received, so any values the service sets on
		// it appear in the response.
		return Result.ok(elsMsgConfigHead);
	}

	/**
	 *  编辑
	 *
	 * @param elsMsgConfigHeadPage
	 * @return
	 */
	@AutoLog(value = "消息配置头-编辑", operateType = 3)
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody ElsMsgConfigHeadVO elsMsgConfigHeadPage) {
		ElsMsgConfigHead elsMsgConfigHead = new ElsMsgConfigHead();
		BeanUtils.copyProperties(elsMsgConfigHeadPage, elsMsgConfigHead);
		elsMsgConfigHeadService.updateMain(elsMsgConfigHead, elsMsgConfigHeadPage.getElsMsgConfigItemList());
		// The result code 3 matches the operateType given to this endpoint's audit log.
		return commonSuccessResult(3);
	}

	@AutoLog(value = "将100000号的消息配置头添加到企业级", operateType = 2)
	@ApiOperation(value="将100000号的消息配置头添加到企业级-添加", notes="将100000号的消息配置头添加到企业级-添加")
	@GetMapping(value = "/addToEnterprise")
	public Result<?> addToEnterprise(@RequestParam("id")String id) {
		// The copy itself is done entirely in the service; the controller only forwards the source
		// head id.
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
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		// A null or empty list means no interface uses this head. Any entry throws a translated
		// exception, so delMain never runs and the head and its items stay in place.
		List<InterfaceMsgNotifyDTO> msgList = interfaceMsgNotifyRpcService.getInterfaceMsgByHeadId(id);
		if (msgList != null && msgList.size() > 0) {
			throw new ELSBootException(I18nUtil.translate("", "该消息分组已被接口引用，无法进行删除!"));
		}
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
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// Splits the ids on commas exactly as given, so "a,b" becomes the list ["a","b"] and is
		// passed to the service as one batch.
		this.elsMsgConfigHeadService.delBatchMain(Arrays.asList(ids.split(",")));
		return commonSuccessResult(4);
	}
	
	/**
	 *  通过id查询
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name="id") String id) {
		ElsMsgConfigHead elsMsgConfigHead = elsMsgConfigHeadService.getById(id);
		ElsMsgConfigHeadVO elsMsgConfigHeadVO = new ElsMsgConfigHeadVO();
		// Copies the head fields into the VO before the items are attached, because the items come
		// from a separate query.
		BeanUtils.copyProperties(elsMsgConfigHead, elsMsgConfigHeadVO);

		// Items are loaded by the requested id rather than from the loaded head, so this second
		// query does not depend on the first.
		List<ElsMsgConfigItem> elsMsgConfigItemList = elsMsgConfigItemService.selectByMainId(id);
		elsMsgConfigHeadVO.setElsMsgConfigItemList(elsMsgConfigItemList);
		return Result.ok(elsMsgConfigHeadVO);
	}

	 /**
	 * 通过消息配置头id查询消息配置行
     * @param id
     * @return
	 */
	@ApiOperation(value="通过消息配置头id查询消息配置行", notes="通过消息配置头id查询消息配置行")
	@GetMapping(value = "/queryElsMsgConfigItemByMainId")
	public Result<?> queryElsMsgConfigItemListByMainId(@RequestParam(name="id") String id) {
		// Returns only the item rows; the head record itself is not loaded.
		List<ElsMsgConfigItem> elsMsgConfigItemList = elsMsgConfigItemService.selectByMainId(id);
		return Result.ok(elsMsgConfigItemList);
	}
}
