/*
 * Exposes REST endpoints under /enterprise/elsEnterpriseIinfoRecord to list, add, edit, delete and
 * fetch enterprise info records. The list and queryById handlers require the list permission, and
 * every write, including both deletes, requires the save permission. Each handler passes straight
 * to the injected service, which holds the persistence rules. add and edit carry SrmValidated, and
 * the two deletes carry AutoLog. queryById is the only handler that adds a tenant filter itself.
 */
package com.selbelor.modules.enterprise.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfoRecord;
import com.selbelor.modules.enterprise.service.ElsEnterpriseInfoRecordService;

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
 * 企业信息记录表
 */
@Tag(name = "企业信息记录")
@RestController
@RequestMapping("/enterprise/elsEnterpriseIinfoRecord")
public class ElsEnterpriseInfoRecordController extends BaseController<ElsEnterpriseInfoRecord, ElsEnterpriseInfoRecordService> {
	/**
	 * Every handler below uses this one service instance, so all writes and the paged query go
	 * through it.
	 */
	@Autowired
	private ElsEnterpriseInfoRecordService elsEnterpriseIinfoRecordService;

	/**
	 * 分页列表查询
	 */
	@Operation(summary="分页列表查询", description="分页列表查询")
	@GetMapping(value = "/list")
	@RequiresPermissions("enterpriseInfo#enterpriseInfo:list")
	public Result<?> queryPageList(ElsEnterpriseInfoRecord elsEnterpriseIinfoRecord,
								   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
								   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
								   HttpServletRequest req) {
        // Filter conditions are built from both the bound entity and the full request parameter
        // map, so extra query parameters reach the generator as well as entity fields.
        QueryWrapper<ElsEnterpriseInfoRecord> queryWrapper = QueryGenerator.initQueryWrapper(elsEnterpriseIinfoRecord, req.getParameterMap());
		// MyBatis-Plus pages start at 1, so pageNo 3 with pageSize 10 asks for rows 21 to 30, and
		// the defaults give the first ten rows.
		Page<ElsEnterpriseInfoRecord> page = new Page<>(pageNo, pageSize);
        IPage<ElsEnterpriseInfoRecord> pageList = elsEnterpriseIinfoRecordService.page(page, queryWrapper);
		return Result.ok(pageList);
	}

	/**
	 *   添加
	 */
	@SrmValidated
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("enterpriseInfo#enterpriseInfo:save")
	public Result<?> add(@RequestBody ElsEnterpriseInfoRecord elsEnterpriseIinfoRecord) {
		elsEnterpriseIinfoRecordService.saveElsEnterpriseIinfoRecord(elsEnterpriseIinfoRecord);
		// The response returns the same object that was passed to the service, so it shows
		// whatever the service set on it while saving.
		return Result.ok(elsEnterpriseIinfoRecord);
	}

	/**
	 *  编辑
	 */
	@SrmValidated
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("enterpriseInfo#enterpriseInfo:save")
	public Result<?> edit(@RequestBody ElsEnterpriseInfoRecord elsEnterpriseIinfoRecord) {
		elsEnterpriseIinfoRecordService.updateElsEnterpriseIinfoRecord(elsEnterpriseIinfoRecord);
		return commonSuccessResult(3);
	}

	/**
	 *   通过id删除
	 */
	@AutoLog(value = "通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("enterpriseInfo#enterpriseInfo:save")
	public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		elsEnterpriseIinfoRecordService.delElsEnterpriseIinfoRecord(id);
		return commonSuccessResult(4);
	}

	/**
	 *  批量删除
	 */
	@AutoLog(value = "批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("enterpriseInfo#enterpriseInfo:save")
	public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		// String.split does no trimming and drops trailing empty parts: "a,b," gives [a, b], "a,
		// b" gives [a, " b"], and an empty ids value gives one empty id. Arrays.asList returns a
		// fixed-size list.
		List<String> idList = Arrays.asList(ids.split(","));
		elsEnterpriseIinfoRecordService.delBatchElsEnterpriseIinfoRecord(idList);
		return commonSuccessResult(4);
	}

	/**
	 * 通过id查询
	 */
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("enterpriseInfo#enterpriseInfo:list")
	@BusinessModule(module = "enterprise")
	public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		// The tenant condition means an id that belongs to another els_account matches no row, so
		// getOne yields null, and that null is still wrapped in an ok result.
		ElsEnterpriseInfoRecord elsEnterpriseIinfoRecord = elsEnterpriseIinfoRecordService.getOne(
                new QueryWrapper<ElsEnterpriseInfoRecord>().eq("id", id).eq("els_account", TenantContext.getTenant()));
		return Result.ok(elsEnterpriseIinfoRecord);
	}
}
