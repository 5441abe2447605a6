/*
 * Manages cost-composition field definitions for each tenant account: paged lists for the caller's
 * account or for the fixed account 100000, create, edit, delete, lookup by id, a full list and
 * Excel export. Reads are scoped by putting an els_account condition on each query. That value
 * comes from getTenantId() in most methods and from TenantContext in queryById. Writes go through
 * dedicated CostFieldService methods rather than the generic base CRUD.
 */
package com.selbelor.modules.enquiry.cost.controller;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.enquiry.cost.entity.CostField;
import com.selbelor.modules.enquiry.cost.excel.CostFieldExportServiceImpl;
import com.selbelor.modules.enquiry.cost.service.CostFieldService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
* @Description: 成本组成字段表
 */
@Tag(name = "成本组成字段表")
@RestController
@RequestMapping("/cost/costField")
public class CostFieldController extends BaseController<CostField, CostFieldService> {
	/**
	 * Used by every endpoint except exportXls, which goes through the base controller.
	 */
	@Autowired
	private CostFieldService costFieldService;


    @Operation(summary = "分页列表查询(企业级)", description = "分页列表查询(企业级)")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(CostField costField,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<CostField> queryWrapper = QueryGenerator.initQueryWrapper(costField, req.getParameterMap());
        // This condition is ANDed with whatever the generator built, so request parameters can
        // narrow the page but cannot reach rows of another account.
        queryWrapper.lambda().eq(ParentEntity::getElsAccount, getTenantId());
        Page<CostField> page;
        page = new Page<>(pageNo, pageSize);
        IPage<CostField> pageList = costFieldService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @Operation(summary = "分页列表查询(平台级)", description = "分页列表查询(平台级)")
    @GetMapping(value = "/listSys")
    public Result<?> querySysPageList(CostField costField,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<CostField> queryWrapper = QueryGenerator.initQueryWrapper(costField, req.getParameterMap());
        // Same query as /list, but pinned to the literal account 100000 instead of the caller's
        // tenant.
        queryWrapper.lambda().eq(ParentEntity::getElsAccount, "100000");
        Page<CostField> page;
        page = new Page<>(pageNo, pageSize);
        IPage<CostField> pageList = costFieldService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

	@SrmValidated
	@AutoLog("成本组成字段表-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping("/add")
    public Result<?> add(@RequestBody CostField costField) {
		// Assert.hasText throws IllegalArgumentException for a null, empty or whitespace-only name
		// before any database access.
		Assert.hasText(costField.getFieldName(), I18nUtil.translate("i18n_alert_JORxOLV_628c651f","字段名不能为空"));
		LambdaQueryWrapper<CostField> queryWrapper = new LambdaQueryWrapper<>();
		String elsAccount = getTenantId();
		queryWrapper.eq(CostField::getElsAccount, elsAccount);
		// Loads every field name of the caller's account and compares them in memory. The match
		// uses equals, so it is exact and case-sensitive: with "Price" stored, "price" is still
		// accepted.
		List<String> list = costFieldService.list(queryWrapper).stream().map(CostField::getFieldName).collect(Collectors.toList());
		Assert.isTrue(!list.contains(costField.getFieldName()), I18nUtil.translate("i18n_alert_JORIMKWxqVBmN_772c088e","字段名已存在，不可重复插入"));
		//设置公司id
		costField.setElsAccount(elsAccount);
		// The record reaches the service already stamped with the caller's account, which replaces
		// any elsAccount sent in the body. The same object is then echoed back.
		costFieldService.saveCostField(costField);
        return Result.ok(costField);
    }

	@AutoLog(value = "添加到企业级-添加", operateType = 2)
    @Operation(summary = "添加到企业级-添加", description = "将100000号的Excel配置添加到企业级-添加")
    @GetMapping("/addToEnterprise")
    public Result<?> addToEnterprise(@RequestParam(name="id") String id){
		// Only the id is passed, and the copying is done inside the service. The response carries
		// the constant 2 rather than the new record.
		costFieldService.addToEnterprise(id);
    	return Result.ok(2);
	}

	@SrmValidated
	@AutoLog("成本组成字段表-编辑")
    @Operation(summary = "编辑", description = "编辑")
    @PostMapping(value = "/edit")
    public Result<?> edit(@RequestBody CostField costField) {
        // The body is saved through the service as sent. The response is then re-read through
        // queryById, so the client sees the stored row rather than its own input.
        costFieldService.updateCostField(costField);
		String id = costField.getId();
        return queryById(id);
	}

	@AutoLog("成本组成字段表-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
		costFieldService.delCostField(id);
      	return commonSuccessResult(4);
	}

	@AutoLog("成本组成字段表-批量删除")
    @Operation(summary = "批量删除", description = "批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
		// Splits on commas without trimming. "a,b" gives [a, b], "a, b" gives [a, " b"], and an
		// empty value gives one empty string. Arrays.asList returns a fixed-size list.
		List<String> idList = Arrays.asList(ids.split(","));
		costFieldService.delBatchCostField(idList);
        return commonSuccessResult(4);
	}

	@AutoLog("成本组成字段表-通过id查询")
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
		// Matches on both the id and the TenantContext account, so an id belonging to another
		// account finds nothing. getOne then returns null, which is still wrapped in a success
		// Result.
		CostField costField = costFieldService.getOne(new QueryWrapper<CostField>().eq("id", id).eq("els_account",TenantContext.getTenant()));
		return Result.ok(costField);
	}

	@Operation(summary = "查询所有字段", description = "查询所有字段")
	@GetMapping(value = "/queryAll")
	public Result<?> queryAll() {
		LambdaQueryWrapper<CostField> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(ParentEntity::getElsAccount, getTenantId());
		List<CostField> list = costFieldService.list(queryWrapper);
		// The fields of account 100000 are returned only when the caller's account has none of its
		// own. Once the account holds at least one field, only its own rows come back, never a
		// mix.
		if(list.isEmpty()){
			LambdaQueryWrapper<CostField> sysQuery = new LambdaQueryWrapper<>();
			sysQuery.eq(ParentEntity::getElsAccount, "100000");
			List<CostField> sysList = costFieldService.list(sysQuery);
			return Result.ok(sysList);
		}
		return Result.ok(list);
	}

    /**
    * 导出excel
    * @param request
    * @param object
    * @return
    */
    @PostMapping(value = "/exportXls")
    public org.springframework.web.servlet.ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        // Export is delegated to the base controller, which is given CostFieldExportServiceImpl as
        // the export service class.
        return super.exportXls(request, object, CostFieldExportServiceImpl.class);
    }
}
