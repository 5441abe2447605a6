/*
 * Exposes REST endpoints under /job/elsAlertConfig for listing, creating, copying, editing,
 * deleting and reading alert configurations, each guarded by a Shiro permission. Reads filter on
 * the els_account column: the tenant-scoped endpoints use the tenant from TenantContext, while
 * sysList uses the fixed account "100000". Writes copy the incoming VO onto a fresh entity with
 * Hutool's BeanUtil and hand it to ElsAlertConfigService together with the VO's message-config
 * item list. edit ends by calling queryById, so its response is the stored record rebuilt with its
 * message-config items fetched over RPC.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.bean.BeanUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.message.api.dto.MsgConfigItemDTO;
import com.selbelor.modules.message.api.service.MsgConfigRpcService;
import com.selbelor.modules.system.entity.ElsAlertConfig;
import com.selbelor.modules.system.service.ElsAlertConfigService;
import com.selbelor.modules.system.vo.ElsAlertConfigVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 预警表 前端控制器
 * </p>
 *
 */
@Tag(name = "预警")
@RestController
@RequestMapping("/job/elsAlertConfig")
public class ElsAlertConfigController extends BaseController<ElsAlertConfig, ElsAlertConfigService> {
	/**
	 * Every endpoint in this controller reaches persistence through this field.
	 */
	@Autowired
	private ElsAlertConfigService elsAlertConfigService;

	/**
	 * Key passed to BaseRpcService.getNextCode in add to obtain the next alert code; nothing else
	 * in this class uses it.
	 */
	private static final String ALERT_NUMBER = "alertNumber";


	/**
	 * 分页列表查询
	 *
	 * @param elsAlertConfig
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("alert#elsAlertConfig:list")
	public Result<?> queryPageList(ElsAlertConfig elsAlertConfig,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds conditions from the bound entity fields and the raw request
		// parameters, and the els_account condition below is added on top of them, so results stay
		// limited to the current tenant whatever filters the client sends.
		QueryWrapper<ElsAlertConfig> queryWrapper = QueryGenerator.initQueryWrapper(elsAlertConfig, req.getParameterMap());
		queryWrapper.eq("els_account", TenantContext.getTenant());
		// pageNo is 1-based and defaults to 1, and pageSize defaults to 10; for example pageNo=3
		// and pageSize=10 asks MyBatis-Plus for rows 21 to 30 of the filtered result.
		Page<ElsAlertConfig> page = new Page<ElsAlertConfig>(pageNo, pageSize);
		IPage<ElsAlertConfig> pageList = elsAlertConfigService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 分页列表查询
	 *
	 * @param elsAlertConfig
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@Operation(summary = "分页列表查询", description = "分页列表查询")
	@GetMapping(value = "/sysList")
	@RequiresPermissions("alert#elsAlertConfig:sysList")
	public Result<?> querySysPageList(ElsAlertConfig elsAlertConfig,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
		// The query is built the same way as in queryPageList and only the els_account value
		// differs, so the two endpoints return different row sets whenever the tenant is not
		// "100000".
		QueryWrapper<ElsAlertConfig> queryWrapper = QueryGenerator.initQueryWrapper(elsAlertConfig, req.getParameterMap());
		// 平台账号数据
		queryWrapper.eq("els_account", "100000");
		Page<ElsAlertConfig> page = new Page<ElsAlertConfig>(pageNo, pageSize);
		IPage<ElsAlertConfig> pageList = elsAlertConfigService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 添加
	 *
	 * @param configVO
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "预警管理-添加", logType = 2, operateType = 2)
	@Operation(summary = "添加", description = "添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("alert#elsAlertConfig:add")
	public Result<?> add(@RequestBody ElsAlertConfigVO configVO) {
		// The VO's fields are copied onto a fresh entity by matching property names; the
		// message-config item list is not part of the entity and goes to the service as a separate
		// argument.
		ElsAlertConfig elsAlertConfig = new ElsAlertConfig();
		BeanUtil.copyProperties(configVO, elsAlertConfig);
		// 表单编码
		elsAlertConfig.setAlertCode(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode(ALERT_NUMBER, elsAlertConfig));
		elsAlertConfigService.saveElsAlertConfig(elsAlertConfig, configVO.getElsMsgConfigItemList());
		// The response carries this same entity object, so whatever the service set on it during
		// saving appears in the reply.
		return Result.ok(elsAlertConfig);
	}

	/**
	 * 选择100000数据添加至企业级
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "预警管理-选择100000数据添加至企业级", logType = 2, operateType = 2)
	@Operation(summary = "选择100000数据添加至企业级", description = "选择100000数据添加至企业级")
	@GetMapping(value = "/addBy100000")
	@RequiresPermissions("alert#elsAlertConfig:add")
	public Result<?> addBy100000(@RequestParam(name = "id", required = true) String id) {
		// The copy of the chosen record is done entirely by the service; the reply is only the
		// generic success result from commonSuccessResult(3), not the new record.
		elsAlertConfigService.addBy100000(id);
		return commonSuccessResult(3);
	}

	/**
	 * 编辑
	 *
	 * @param configVO
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "预警管理-编辑", logType = 2, operateType = 3)
	@Operation(summary = "编辑", description = "编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("alert#elsAlertConfig:edit")
	public Result<?> edit(@RequestBody ElsAlertConfigVO configVO) {
		// Unlike add, no new alert code is generated here, so the alertCode sent by the client is
		// passed on as-is.
		ElsAlertConfig elsAlertConfig = new ElsAlertConfig();
		BeanUtil.copyProperties(configVO, elsAlertConfig);
		elsAlertConfigService.updateElsAlertConfig(elsAlertConfig, configVO.getElsMsgConfigItemList());
		// The id comes from the request body; queryById then reloads the row filtered by the
		// current tenant, so the reply reflects what was stored rather than echoing the input.
		String id = elsAlertConfig.getId();
		return queryById(id);
	}

	/**
	 * 通过id删除
	 * 
	 * @param id
	 * @return
	 */
	@AutoLog(value = "预警管理-通过id删除", logType = 2, operateType = 4)
	@Operation(summary = "通过id删除", description = "通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("alert#elsAlertConfig:delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		// Removal of the record and anything related to it is left to delElsAlertConfig; the reply
		// is the generic commonSuccessResult(4).
		elsAlertConfigService.delElsAlertConfig(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "预警管理-批量删除", logType = 2, operateType = 4)
	@Operation(summary = "批量删除", description = "批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("alert#elsAlertConfig:delete")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// ids is comma-separated, and split drops trailing empty pieces, so "a,b," gives [a, b]
		// while "a,,b" keeps an empty id in the middle. Arrays.asList returns a fixed-size list,
		// so the service cannot add to it or remove from it.
		List<String> idList = Arrays.asList(ids.split(","));
		elsAlertConfigService.delBatchElsAlertConfig(idList);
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
	@RequiresPermissions("alert#elsAlertConfig:view")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The row is matched on id and the current tenant together, while the message-config items
		// on the next line are fetched from the message module over RPC by id alone.
		ElsAlertConfig elsAlertConfig = elsAlertConfigService.getOne(new QueryWrapper<ElsAlertConfig>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		List<MsgConfigItemDTO> itemList = SrmRpcUtil.getExecuteServiceImpl(MsgConfigRpcService.class).findListByMainId(id);
		ElsAlertConfigVO configVO = new ElsAlertConfigVO();
		// Entity fields are copied onto the VO by name, and the item list is then attached, so the
		// client receives the alert and its message settings in one object.
		BeanUtil.copyProperties(elsAlertConfig, configVO);
		configVO.setElsMsgConfigItemList(itemList);
		return Result.ok(configVO);
	}

}
