/*
 * REST endpoints under /companystore/goodsContactConfig that page, create, update, delete and look
 * up contact configuration records, passing each request to GoodsContactConfigService. The list
 * endpoint builds a MyBatis-Plus query from the bound entity and the raw request parameters, then
 * asks the service for one page. The /add and /save endpoints both insert, and /save updates
 * instead when the body carries an id. The delete endpoints and the other lookups pass ids or the
 * platform value straight to the service.
 */
package com.selbelor.modules.companystore.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.companystore.entity.GoodsContactConfig;
import com.selbelor.modules.companystore.service.GoodsContactConfigService;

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

@Api(tags="联系人配置")
@RestController
@RequestMapping("/companystore/goodsContactConfig")
public class GoodsContactConfigController extends BaseController<GoodsContactConfig, GoodsContactConfigService> {
	/**
	 * Declared as its own field with the concrete service type, so calls here reach service
	 * methods such as add, edit, deleteBatch and getByElsAccountOrAccount.
	 */
	@Autowired
	private GoodsContactConfigService goodsContactConfigService;
	
	/*-------------------------------主表处理-------------------------------*/

	/**
	 * 分页列表查询
	 *
	 * @param goodsContactConfig
	 * @param pageNo
	 * @param pageSize
	 * @param req
	 * @return
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(GoodsContactConfig goodsContactConfig,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// Filter conditions come from the bound entity together with the full request parameter
		// map, so extra query parameters can also shape the query.
		QueryWrapper<GoodsContactConfig> queryWrapper = QueryGenerator.initQueryWrapper(goodsContactConfig, req.getParameterMap());
		// Page numbers start at 1: with the defaults, pageNo=1 and pageSize=10 ask for the first
		// ten rows, and pageNo=3 would ask for rows 21 to 30.
		Page<GoodsContactConfig> page = new Page<GoodsContactConfig>(pageNo, pageSize);
		// The returned page holds both the rows and the paging totals, and the whole object goes
		// back to the caller.
		IPage<GoodsContactConfig> pageList = goodsContactConfigService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 *
	 * @param goodsContactConfig
	 * @return
	 */
	@AutoLog(value = "联系人配置-添加")
	@ApiOperation(value="添加", notes="添加")
	@PostMapping(value = "/add")
	public Result<?> add(@RequestBody GoodsContactConfig goodsContactConfig) {
		// The response returns the same object that was passed to add, so any fields the service
		// sets on it appear in the reply.
		goodsContactConfigService.add(goodsContactConfig);
		return Result.ok(goodsContactConfig);
	}

	/**
	 *  编辑
	 *
	 * @param goodsContactConfig
	 * @return
	 */
	@AutoLog(value = "联系人配置-编辑")
	@ApiOperation(value="编辑", notes="编辑")
	@PostMapping(value = "/save")
	public Result<?> edit(@RequestBody GoodsContactConfig goodsContactConfig) {
		// StrUtil.isNotBlank treats null, empty and whitespace-only ids alike, so all of these
		// take the insert branch below and /save works as insert-or-update.
		if(StrUtil.isNotBlank(goodsContactConfig.getId())) {
			goodsContactConfigService.edit(goodsContactConfig);
		} else {
			goodsContactConfigService.add(goodsContactConfig);
		}
		// Unlike /add, this returns the base class's generic success result rather than the saved
		// entity.
		return commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 *
	 * @param id
	 * @return
	 */
	@AutoLog(value = "联系人配置-通过id删除")
	@ApiOperation(value="通过id删除", notes="通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name="id") String id) {
		goodsContactConfigService.delete(id);
		return commonSuccessResult(4);
	}
	
	/**
	 *  批量删除
	 *
	 * @param ids
	 * @return
	 */
	@AutoLog(value = "联系人配置-批量删除")
	@ApiOperation(value="批量删除", notes="批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name="ids") String ids) {
		// A body such as "a,b,c" becomes [a, b, c]. String.split drops trailing empty parts but
		// keeps inner ones, so "a,,b" yields an empty id. The list from Arrays.asList has a fixed
		// size.
		List<String> idList = Arrays.asList(ids.split(","));
		goodsContactConfigService.deleteBatch(idList);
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
		// MyBatis-Plus getById returns null when no row matches, and that null is then wrapped in
		// an ok result.
		GoodsContactConfig goodsContactConfig = goodsContactConfigService.getById(id);
		return Result.ok(goodsContactConfig);
	}

	/**
	 * 通过登录账号或平台账号查询
	 *
	 * @param platform
	 * @return
	 */
	@GetMapping(value = "/getByElsAccountOrAccount")
	public Result<?> getByElsAccountOrAccount(@RequestParam("platform")String platform){
		// The platform value goes to the service unchanged, and the service decides how to match
		// it against accounts.
		GoodsContactConfig goodsContactConfig = goodsContactConfigService.getByElsAccountOrAccount(platform);
		return Result.ok(goodsContactConfig);
	}

}
