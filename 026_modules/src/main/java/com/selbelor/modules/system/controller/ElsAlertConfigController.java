/*
 * Serves the REST endpoints for alert configurations, each guarded by its own permission string.
 * The list and single-record reads filter on the caller's tenant account. A second list is pinned
 * to account "100000" instead. The write endpoints copy the posted VO into an ElsAlertConfig
 * entity and hand it, with the VO's message config item list, to ElsAlertConfigService. Message
 * config items are not stored on the entity: reads fetch them through the message RPC service by
 * the configuration's id. Edit answers through queryById, so its response shows the stored record
 * as the current tenant sees it.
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
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.message.api.dto.MsgConfigItemDTO;
import com.selbelor.modules.system.entity.ElsAlertConfig;
import com.selbelor.modules.system.rpc.service.JobInvokeBaseRpcService;
import com.selbelor.modules.system.rpc.service.JobInvokeMessageRpcService;
import com.selbelor.modules.system.service.ElsAlertConfigService;
import com.selbelor.modules.system.vo.ElsAlertConfigVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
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
 * @Description: 预警
 */
@Api(tags = "预警")
@RestController
@RequestMapping("/job/elsAlertConfig")
public class ElsAlertConfigController extends BaseController<ElsAlertConfig, ElsAlertConfigService> {
	@Autowired
	private ElsAlertConfigService elsAlertConfigService;

	/**
	 * Only used by queryById, to load the message config items that belong to a configuration.
	 */
	@Resource
	private JobInvokeMessageRpcService msgConfigRpcService;

	/**
	 * Only used by add, to get the next alert code.
	 */
	@Resource
	private JobInvokeBaseRpcService baseRpcService;

	/**
	 * Key passed to getNextCode when numbering a new configuration.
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
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("alert#elsAlertConfig:list")
	public Result<?> queryPageList(ElsAlertConfig elsAlertConfig,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Builds the filter from the bound entity's fields and the raw request parameters.
		QueryWrapper<ElsAlertConfig> queryWrapper = QueryGenerator.initQueryWrapper(elsAlertConfig, req.getParameterMap());
        // Adds a tenant condition to whatever the request asked for, so rows from other accounts
        // are not returned.
        queryWrapper.eq("els_account", TenantContext.getTenant());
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
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/sysList")
    @RequiresPermissions("alert#elsAlertConfig:sysList")
    public Result<?> querySysPageList(ElsAlertConfig elsAlertConfig,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<ElsAlertConfig> queryWrapper = QueryGenerator.initQueryWrapper(elsAlertConfig, req.getParameterMap());
        // Same query as queryPageList, but the account is the fixed value "100000" rather than the
        // caller's tenant.
        queryWrapper.eq("els_account", "100000");
        Page<ElsAlertConfig> page = new Page<ElsAlertConfig>(pageNo, pageSize);
        IPage<ElsAlertConfig> pageList = elsAlertConfigService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
	
	/**
	 *   添加
	 *
	 * @param configVO
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "预警管理-添加", logType = 2, operateType = 2)
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("alert#elsAlertConfig:add")
	public Result<?> add(@RequestBody ElsAlertConfigVO configVO) {
		ElsAlertConfig elsAlertConfig = new ElsAlertConfig();
		BeanUtil.copyProperties(configVO, elsAlertConfig);
		// The code is set before saving, so the service stores it and the returned entity carries
		// it. The populated entity is passed to getNextCode along with the key.
		elsAlertConfig.setAlertCode(baseRpcService.getNextCode(ALERT_NUMBER, elsAlertConfig));
		// The item list goes in as a separate argument because the copied entity does not carry
		// it.
		elsAlertConfigService.saveElsAlertConfig(elsAlertConfig, configVO.getElsMsgConfigItemList());
		return Result.ok(elsAlertConfig);
	}

	/**
	 * 添加
	 *
	 * @param id
	 */
	@AutoLog(value = "预警管理-选择100000数据添加至企业级", logType = 2, operateType = 2)
	@ApiOperation(value="选择100000数据添加至企业级", notes="选择100000数据添加至企业级")
	@GetMapping(value = "/addBy100000")
	@RequiresPermissions("alert#elsAlertConfig:add")
	public Result<?> addBy100000(@RequestParam(name="id",required=true) String id) {
		// All the work is done by the service; this endpoint only passes the id through and
		// reports success.
		elsAlertConfigService.addBy100000(id);
		return commonSuccessResult(3);
	}
	
	/**
	 *  编辑 
	 *
	 * @param configVO
	 * @return
	 */
	@SrmValidated
	@AutoLog(value = "预警管理-编辑", logType = 2, operateType = 3)
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("alert#elsAlertConfig:edit")
	public Result<?> edit(@RequestBody ElsAlertConfigVO configVO) {
		ElsAlertConfig elsAlertConfig = new ElsAlertConfig();
		BeanUtil.copyProperties(configVO, elsAlertConfig);
		elsAlertConfigService.updateElsAlertConfig(elsAlertConfig, configVO.getElsMsgConfigItemList());
		// The id comes from the posted VO through the copy above.
		String id = elsAlertConfig.getId();
		// Reloads the record instead of echoing the input, so the response includes the saved
		// message items. An id outside the current tenant produces an empty VO.
		return queryById(id);
	}
	
	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "预警管理-通过id删除", logType = 2, operateType = 4)
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("alert#elsAlertConfig:delete")
	public Result<?> delete(@RequestParam(name="id",required=true) String id) {
		elsAlertConfigService.delElsAlertConfig(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "预警管理-批量删除", logType = 2, operateType = 4)
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("alert#elsAlertConfig:delete")
	public Result<?> deleteBatch(@RequestParam(name="ids",required=true) String ids) {
		// Splits on commas, so "a,b" gives ["a","b"] and "a,,b" gives ["a","","b"]. String.split
		// drops trailing empty parts, so "a,b," gives ["a","b"].
		List<String> idList = Arrays.asList(ids.split(","));
		elsAlertConfigService.delBatchElsAlertConfig(idList);
		return commonSuccessResult(4);
	}
	
	/**
	 * 通过id查询
	 *
	 * @param id 主键id
	 * @return
	 */
	@ApiOperation(value="通过id查询", notes="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("alert#elsAlertConfig:view")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// Both id and tenant must match, so an id from another account reads as not found (null).
		ElsAlertConfig elsAlertConfig = elsAlertConfigService.getOne(new QueryWrapper<ElsAlertConfig>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		List<MsgConfigItemDTO> itemList = null;
		// The RPC runs only for a found record; otherwise itemList stays null in the response.
		if (elsAlertConfig != null) {
			itemList = msgConfigRpcService.findListByMainId(elsAlertConfig.getId());
		}
		ElsAlertConfigVO configVO = new ElsAlertConfigVO();
		BeanUtil.copyProperties(elsAlertConfig, configVO);
		configVO.setElsMsgConfigItemList(itemList);
		return Result.ok(configVO);
	}
}
