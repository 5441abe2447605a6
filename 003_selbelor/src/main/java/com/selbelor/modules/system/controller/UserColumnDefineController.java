/*
 * REST controller under /base/userColumnDefine that keeps each user's column definitions for a
 * table, keyed by a table code. The current-user endpoints get the logged-in user from SysUtil and
 * pass that user's id and the table code to UserColumnDefineService to read, save or clear
 * definitions. The generic endpoints pass request entities or ids straight to the service's
 * paging, save, update, remove and get methods. Saving fills in owner, table, order, tenant and
 * audit fields on every incoming row before the whole list goes to the service. Write endpoints
 * answer through the base controller's commonSuccessResult with a numeric code.
 */
package com.selbelor.modules.system.controller;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.system.entity.UserColumnDefine;
import com.selbelor.modules.system.service.UserColumnDefineService;
import com.selbelor.modules.system.vo.UserColumnDefineVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 用户自定义列表 前端控制器
 * </p>
 *
 * @Description: 用户自定义列表
 */
@Api(tags="用户自定义列")
@RestController
@RequestMapping("/base/userColumnDefine")

public class UserColumnDefineController extends BaseController<UserColumnDefine, UserColumnDefineService> {

	/**
	 * Injected service that every endpoint here calls; its type matches the service type parameter
	 * given to BaseController.
	 */
	@Autowired
	private UserColumnDefineService userColumnDefineService;

	/**
	 * <p>
	 * 用户自定义列表
	 * </p>
	 *
	 * @return
	 * @Description: 用户自定义列表
	 */
	@ApiOperation(value = "用户自定义列-查询当前用户自定义列", notes = "用户自定义列-查询当前用户自定义列")
	@GetMapping("/queryCurrentUserColumnDefine/{tableCode}")
	public Result<?> queryCurrentUserColumnDefine(
			@PathVariable("tableCode") String tableCode,
			HttpServletRequest req) {

		// The caller's id comes from the login context, not from the request, so it decides whose
		// definitions are read; req is not used.
		LoginUser sysUser = SysUtil.getLoginUser();

		List<UserColumnDefineVO> list = userColumnDefineService.getUserColumnDefine(sysUser.getId(), tableCode);

		return Result.ok(list);
	}

	/**
	 * <p>
	 * 用户自定义列表
	 * </p>
	 *
	 * @return
	 * @Description: 用户自定义列表
	 */
	@ApiOperation(value = "用户自定义列-查询当前用户自定义列json", notes = "用户自定义列-查询当前用户自定义列json")
	@GetMapping("/queryCurrentUserColumnDefineJson/{tableCode}")
	public Result<?> queryCurrentUserColumnDefineJson(
			@PathVariable("tableCode") String tableCode,
			HttpServletRequest req) {

		LoginUser sysUser = SysUtil.getLoginUser();

		// Same lookup as queryCurrentUserColumnDefine, but the service returns the definitions as
		// a fastjson JSONArray instead of a list of view objects.
		JSONArray jsonArray = userColumnDefineService.getUserColumnDefineJson(sysUser.getId(), tableCode);

		return Result.ok(jsonArray);
	}

	/**
	 * <p>
	 * 用户自定义列表-保存当前用户自定义列
	 * </p>
	 *
	 * @return
	 */
	@ApiOperation(value = "用户自定义列-保存当前用户自定义列", notes = "用户自定义列-保存当前用户自定义列")
	@PostMapping("/saveCurrentUserColumnDefine/{tableCode}")
	public Result<?> saveCurrentUserColumnDefine(
			@PathVariable("tableCode") String tableCode,
			@RequestBody List<UserColumnDefine> userColumnDefineList,
			HttpServletRequest req) {

		LoginUser sysUser = SysUtil.getLoginUser();
		// One Date is taken before the loop, so every saved row gets the same create and update
		// time.
		Date date = new Date();
		// Each row's list position becomes its sort order, replacing any value the client sent; a
		// body of three rows gets 0, 1 and 2 in that order. An empty body skips the loop and an
		// empty list reaches the service.
		for (int i = 0; i < userColumnDefineList.size(); i++) {
			UserColumnDefine userColumnDefine = userColumnDefineList.get(i);
			// Owner and table code are overwritten from the login user and the path, so values for
			// these fields in the body have no effect.
			userColumnDefine.setUserId(sysUser.getId());
			userColumnDefine.setTableCode(tableCode);
			userColumnDefine.setSortOrder(new BigDecimal(i));
			// Tenant account comes from BaseController's getTenantId, and both audit user fields
			// take the login user's sub-account.
			userColumnDefine.setElsAccount(this.getTenantId());
			userColumnDefine.setCreateBy(sysUser.getSubAccount());
			userColumnDefine.setUpdateBy(sysUser.getSubAccount());
			userColumnDefine.setCreateTime(date);
			userColumnDefine.setUpdateTime(date);
		}


		// The whole stamped list goes to the service in one call, after every row has been filled
		// in.
		userColumnDefineService.saveUserColumnDefine(userColumnDefineList);

		// Code 2 is also used by add and clear, while edit uses 3 and both delete endpoints use 4.
		return this.commonSuccessResult(2);
	}

	/**
	 * <p>
	 * 用户自定义列表-清除当前用户自定义列
	 * </p>
	 *
	 * @return
	 */
	@ApiOperation(value = "用户自定义列-清除当前用户自定义列", notes = "用户自定义列-清除当前用户自定义列")
	@PostMapping("/clearCurrentUserColumnDefine/{tableCode}")
	public Result<?> clearCurrentUserColumnDefine(@PathVariable("tableCode") String tableCode) {
		// Only the table code is passed; unlike the read and save endpoints, this controller
		// supplies no user id here.
		userColumnDefineService.clearUserColumnDefine(tableCode);
		return this.commonSuccessResult(2);
	}

	/**
	 * <p>
	 * 用户自定义列表-分页列表查询
	 * </p>
	 *
	 * @param userColumnDefine 用户自定义列
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	@ApiOperation(value = "用户自定义列-分页列表查询", notes = "用户自定义列-分页列表查询")
	@GetMapping(value = "/list")
	public Result<?> queryPageList(UserColumnDefine userColumnDefine,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
		// QueryGenerator builds the filter from the bound entity's fields together with the raw
		// request parameter map.
		QueryWrapper<UserColumnDefine> queryWrapper = QueryGenerator.initQueryWrapper(userColumnDefine, req.getParameterMap());
		// pageNo defaults to 1 and pageSize to 10 when the request leaves them out.
		Page<UserColumnDefine> page = new Page<UserColumnDefine>(pageNo, pageSize);
		IPage<UserColumnDefine> pageList = userColumnDefineService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 * <p>
	 * 用户自定义列表-添加
	 * </p>
	 *
	 * @param userColumnDefine 用户自定义列
	 * @return
	 */
	@ApiOperation(value = "用户自定义列-添加", notes = "用户自定义列-添加")
	@PostMapping("/add")
	public Result<?> add(@RequestBody UserColumnDefine userColumnDefine) {
		userColumnDefineService.save(userColumnDefine);
		return this.commonSuccessResult(2);
	}

	/**
	 * <p>
	 * 用户自定义列表-编辑
	 * </p>
	 *
	 * @param userColumnDefine 用户自定义列
	 * @return
	 */
	@ApiOperation(value = "用户自定义列-编辑", notes = "用户自定义列-编辑")
	@PostMapping(value = "/edit")
	public Result<?> edit(@RequestBody UserColumnDefine userColumnDefine) {
		// updateById finds the row by the id in the request body.
		userColumnDefineService.updateById(userColumnDefine);
		return this.commonSuccessResult(3);
	}

	/**
	 * <p>
	 * 用户自定义列表-通过id删除
	 * </p>
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "用户自定义列-通过id删除", notes = "用户自定义列-通过id删除")
	@GetMapping(value = "/delete")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		userColumnDefineService.removeById(id);
		return this.commonSuccessResult(4);
	}

	/**
	 * <p>
	 * 用户自定义列表-批量删除
	 * </p>
	 *
	 * @param ids
	 * @return
	 */
	@ApiOperation(value = "用户自定义列-批量删除", notes = "用户自定义列-批量删除")
	@GetMapping(value = "/deleteBatch")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// Ids are split on commas with no trimming: "a,b" gives "a" and "b", while "a, b" gives
		// "a" and " b".
		List<String> idList = Arrays.asList(ids.split(","));
		userColumnDefineService.removeByIds(idList);
		return this.commonSuccessResult(4);
	}

	/**
	 * <p>
	 * 用户自定义列表-通过id查询
	 * </p>
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation(value = "用户自定义列-通过id查询", notes = "用户自定义列-通过id查询")
	@GetMapping(value = "/queryById")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// When no row has this id, getById yields null and the response carries null as its
		// result.
		UserColumnDefine userColumnDefine = userColumnDefineService.getById(id);
		return Result.ok(userColumnDefine);
	}


	/**
	 * <p>
	 * 删除校验，当前总是通过
	 * </p>
	 *
	 * @param dictCode
	 * @return
	 */
	private String checkDelete(String dictCode) {
		// Returns the same constant for any dictCode.
		return "success";
	}

	/**
	 * <p>
	 * 存在性校验，当前总是通过
	 * </p>
	 *
	 * @param dictId
	 * @param dictCode
	 * @return
	 */
	private String checkExist(String dictId, String dictCode) {
		// Returns the same constant for any dictId and dictCode.
		return "success";
	}
}
