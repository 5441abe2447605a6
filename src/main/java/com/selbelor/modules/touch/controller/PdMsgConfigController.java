/*
 * Endpoints that manage message configuration rows, each belonging to a tenant and a platform.
 * Along with the usual paged list, add, edit, delete and lookup by id, it offers an unpaged read
 * of one platform's live messages for the current tenant. It also offers a bulk save that takes
 * the whole list in one request. All persistence is passed to PdMsgConfigService.
 */
package com.selbelor.modules.touch.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.touch.entity.PdMsgConfig;
import com.selbelor.modules.touch.service.PdMsgConfigService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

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
@Api(tags="私域获客消息配置")
@RestController
@RequestMapping("/pd/pdMsgConfig")
public class PdMsgConfigController extends BaseController<PdMsgConfig, PdMsgConfigService> {
	/**
	 * Backs every handler in this controller.
	 */
	@Autowired
	private PdMsgConfigService pdMsgConfigService;
	
	/**
	 * 分页列表查询
	 *
	 * @param pdMsgConfig
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(PdMsgConfig pdMsgConfig,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// The filter comes only from request parameters and bound fields; no tenant or deleted
		// condition is added here, unlike /getData.
		QueryWrapper<PdMsgConfig> queryWrapper = QueryGenerator.initQueryWrapper(pdMsgConfig, req.getParameterMap());
		Page<PdMsgConfig> page = new Page<PdMsgConfig>(pageNo, pageSize);
		// Returns one page, 1-based, with 10 rows by default.
		IPage<PdMsgConfig> pageList = pdMsgConfigService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * 根据平台查询所有消息
	 *
	 * @return
	 */
	@GetMapping(value = "/getData")
	public Result<?> queryPageList(@RequestParam("platform") String platFrom) {
		// Overloads the method name queryPageList but is mapped to /getData. It returns every row
		// of the current tenant for the given platform with deleted equal to "0", with no paging.
		List<PdMsgConfig> list = pdMsgConfigService.list(Wrappers.<PdMsgConfig>lambdaQuery().
				eq(PdMsgConfig::getElsAccount,TenantContext.getTenant())
				.eq(PdMsgConfig::getPlatform, platFrom).eq(PdMsgConfig::getDeleted, "0"));
		return Result.ok(list);
	}
	/**
	 * 添加
	 *
	 * @param pdMsgConfig
	 * @return
	 */
	@AutoLog(value = "私域获客消息配置-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody PdMsgConfig pdMsgConfig) {
		// The response echoes the posted object after the service has handled it.
		pdMsgConfigService.add(pdMsgConfig);
		return Result.ok(pdMsgConfig);
	}

	/**
	 * 新增/编辑配置
	 *
	 * @param pdMsgConfig
	 * @return
	 */
	@PostMapping(value = "/saveConfig")
	public Result<?> saveConfig(@RequestBody List<PdMsgConfig> pdMsgConfig) {
		// Takes the whole list in one request; the service decides which rows are inserted and
		// which are updated. An empty list is passed through unchanged.
		pdMsgConfigService.saveConfig(pdMsgConfig);
		return Result.ok();
	}
	
	/**
	 *  编辑
	 *
	 * @param pdMsgConfig
	 * @return
	 */
	@AutoLog(value = "私域获客消息配置-编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody PdMsgConfig pdMsgConfig) {
        pdMsgConfigService.edit(pdMsgConfig);
		// Returns the shared edit success code 3; the updated row is not returned.
		return commonSuccessResult(3);
    }

	/**
	 * 通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "私域获客消息配置-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		pdMsgConfigService.delete(id);
		return commonSuccessResult(4);
	}

	/**
	 * 批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "私域获客消息配置-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
	    // No trimming is done, so spaces after commas stay part of the ids.
	    List<String> idList = Arrays.asList(ids.split(","));
		pdMsgConfigService.deleteBatch(idList);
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
	public Result<?> queryById(@RequestParam(name="id") String id) {
		// MyBatis-Plus getById returns null when no row matches, so an unknown id gives a success
		// result with empty data, not an error.
		PdMsgConfig pdMsgConfig = pdMsgConfigService.getById(id);
		return Result.ok(pdMsgConfig);
	}

}
