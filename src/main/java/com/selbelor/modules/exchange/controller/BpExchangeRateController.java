/*
 * REST endpoints under /exchange/bpExchangeRate for maintaining BP exchange rates: paged listing,
 * add, edit, single and batch delete, lookup by id, lookups by currency pair, and ERP pull and
 * push. Create, update, delete and ERP work are delegated to BpExchangeRateService. The read
 * endpoints build MyBatis-Plus query wrappers here and pin them to the current tenant from
 * TenantContext, or to an explicit elsAccount where one is accepted. Every endpoint requires a
 * Shiro permission string, and most also carry logging, validation or data-permission annotations.
 */
package com.selbelor.modules.exchange.controller;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.exchange.entity.BpExchangeRate;
import com.selbelor.modules.exchange.service.BpExchangeRateService;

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

@Tag(name="BP汇率维护")
@RestController
@RequestMapping("/exchange/bpExchangeRate")
@BusinessModule(module = "bpExchangeRate")
public class BpExchangeRateController extends BaseController<BpExchangeRate, BpExchangeRateService> {
    @Autowired
    private BpExchangeRateService bpExchangeRateService;

    /**
     * Builds query conditions from the bound entity fields and the raw request parameters, then
     * pages the result. pageNo and pageSize default to 1 and 10.
     */
    @Operation(summary="分页列表查询", description="分页列表查询")
    @GetMapping(value = "/list")
	@RequiresPermissions("srmExchangeRate#BpExchangeRate:list")
	@PermissionDataView(businessType = "bpExchangeRate")
    public Result<?> queryPageList(BpExchangeRate bpExchangeRate, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize, HttpServletRequest req) {
		QueryWrapper<BpExchangeRate> queryWrapper = QueryGenerator.initQueryWrapper(bpExchangeRate, req.getParameterMap());
		// The tenant condition is added on top of whatever QueryGenerator built, so the list is
		// always limited to the current tenant's account.
		queryWrapper.lambda().eq(BpExchangeRate::getElsAccount,TenantContext.getTenant());
        Page<BpExchangeRate> page = new Page<BpExchangeRate>(pageNo, pageSize);
        IPage<BpExchangeRate> pageList = bpExchangeRateService.page(page, queryWrapper);
		return Result.ok(pageList);
    }

    /**
     * Responds with the same object that was passed to saveBpExchangeRate.
     */
    @SrmValidated
	@AutoLog(value = "BP汇率维护-添加", operateType = 2)
	@Operation(summary="添加", description="添加")
	@PostMapping(value = "/add")
	@RequiresPermissions("srmExchangeRate#BpExchangeRate:add")
    public Result<?> add(@RequestBody BpExchangeRate bpExchangeRate) {
		bpExchangeRateService.saveBpExchangeRate(bpExchangeRate);
        return Result.ok(bpExchangeRate);
    }

    /**
     * After the update, the row is read back through queryById, so the response shows the stored
     * row for the current tenant. When the id belongs to no row of this tenant, the data is null.
     */
    @SrmValidated
	@AutoLog(value = "BP汇率维护-编辑")
	@Operation(summary="编辑", description="编辑")
	@PostMapping(value = "/edit")
	@RequiresPermissions("srmExchangeRate#BpExchangeRate:edit")
	@PermissionDataOpt(businessType = "bpExchangeRate",beanClass = BpExchangeRateService.class)
    public Result<?> edit(@RequestBody BpExchangeRate bpExchangeRate) {
		bpExchangeRateService.updateBpExchangeRate(bpExchangeRate);
		String id =  bpExchangeRate.getId();
        return queryById(id);
    }

	/**
	 * The entity is removed through delBpExchangeRate; the response comes from the base
	 * controller's commonSuccessResult.
	 */
	@AutoLog(value = "BP汇率维护-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions("srmExchangeRate#BpExchangeRate:delete")
	@PermissionDataOpt(businessType = "bpExchangeRate",beanClass = BpExchangeRateService.class)
    public Result<?> delete(@RequestParam(name = "id", required = true) String id) {
		bpExchangeRateService.delBpExchangeRate(id);
		return commonSuccessResult(4);
    }

	/**
	 * ids is a comma-separated string split here into a fixed-size list. For example, "a,,b" gives
	 * ["a","","b"], while "a,b," gives ["a","b"] because split drops trailing empty parts.
	 */
	@AutoLog(value = "BP汇率维护-批量删除")
	@Operation(summary="批量删除", description="批量删除")
	@GetMapping(value = "/deleteBatch")
	@RequiresPermissions("srmExchangeRate#BpExchangeRate:deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids", required = true) String ids) {
		List<String> idList = Arrays.asList(ids.split(","));
		bpExchangeRateService.delBatchBpExchangeRate(idList);
		return commonSuccessResult(4);
    }

	/**
	 * The id and els_account conditions are given as column names. A missing row returns ok with
	 * null data. The single-argument MyBatis-Plus getOne raises an error when more than one row
	 * matches.
	 */
	@AutoLog(value = "BP汇率维护-通过id查询")
	@Operation(summary="通过id查询", description="通过id查询")
	@GetMapping(value = "/queryById")
	@RequiresPermissions("srmExchangeRate#BpExchangeRate:queryById")
	@PermissionDataOpt(businessType = "bpExchangeRate",beanClass = BpExchangeRateService.class)
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
		BpExchangeRate bpExchangeRate = bpExchangeRateService.getOne(new QueryWrapper<BpExchangeRate>().eq("id",id).eq("els_account",TenantContext.getTenant()));
        return Result.ok(bpExchangeRate);
    }

	/**
	 * Lists the rates for one currency pair. exchangeUse defaults to "0" when blank. For example,
	 * originalCurrency USD and targetCurrency CNY with no other parameters give the current
	 * tenant's USD-to-CNY rows whose exchangeUse is "0". The list may be empty or hold several
	 * rows.
	 */
	@AutoLog(value = "BP汇率维护-通过id查询")
	@Operation(summary="根据唯一值获取汇率信息", description="根据唯一值获取汇率信息")
	@GetMapping(value = "/getOnlyInfo")
	@RequiresPermissions("srmExchangeRate#BpExchangeRate:list")
	public Result<?> getOnlyInfo(@RequestParam(name = "originalCurrency", required = true) String originalCurrency,
								 @RequestParam(name = "targetCurrency", required = true) String targetCurrency,
								 @RequestParam(name = "exchangeUse", required = false) String exchangeUse,
								 @RequestParam(name = "elsAccount", required = false) String elsAccount) {
		QueryWrapper<BpExchangeRate> queryWrapper = new QueryWrapper<BpExchangeRate>();
		queryWrapper.lambda().eq(BpExchangeRate::getOriginalCurrency, originalCurrency);
		queryWrapper.lambda().eq(BpExchangeRate::getTargetCurrency, targetCurrency);
		// A non-blank elsAccount parameter replaces the current tenant in the filter.
		queryWrapper.lambda().eq(BpExchangeRate::getElsAccount, StrUtil.isNotBlank(elsAccount) ? elsAccount : TenantContext.getTenant());
		if(StrUtil.isBlank(exchangeUse)){
			queryWrapper.lambda().eq(BpExchangeRate::getExchangeUse, "0");
		}else {
			queryWrapper.lambda().eq(BpExchangeRate::getExchangeUse, exchangeUse);
		}
		List<BpExchangeRate> list = bpExchangeRateService.list(queryWrapper);
		return Result.ok(list);
	}

	/**
	 * The service does the work, and the response carries no data.
	 */
	@Operation(summary="获取ERP数据", description="获取ERP数据")
	@GetMapping(value = "/getDataByErp")
	@RequiresPermissions("srmExchangeRate#BpExchangeRate:getDataByErp")
	public Result<?> getDataByErp() {
		bpExchangeRateService.getDataByErp();
		return Result.ok();
	}


	/**
	 * ids is passed on as the raw string; unlike deleteBatch, it is not split here.
	 */
	@Operation(summary="SRM推送到ERP", description="SRM推送到ERP")
	@GetMapping(value = "/pushDataToErp")
	@RequiresPermissions("srmExchangeRate#BpExchangeRate:pushDataToErp")
	public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
		bpExchangeRateService.pushDataToErp(ids);
		return Result.ok();
	}

	/**
	 * Finds rates for a currency pair whose validity window contains orderDate. Both bounds are
	 * inclusive, so a row whose effective time equals orderDate is included. exchangeUse is fixed
	 * to "0", and elsAccount falls back to the current tenant as in getOnlyInfo. orderDate stays a
	 * string and is compared by the database.
	 */
	@GetMapping(value = "/getByOrderData")
	@RequiresPermissions("srmExchangeRate#BpExchangeRate:list")
	public Result<?> getByOrderData(@RequestParam(name = "originalCurrency") String originalCurrency,
									@RequestParam(name = "targetCurrency") String targetCurrency,
									@RequestParam(name = "orderDate") String orderDate,
									@RequestParam(name = "elsAccount", required = false) String elsAccount) {

		QueryWrapper<BpExchangeRate> queryWrapper = new QueryWrapper<BpExchangeRate>();
		queryWrapper.lambda().eq(BpExchangeRate::getOriginalCurrency, originalCurrency);
		queryWrapper.lambda().eq(BpExchangeRate::getTargetCurrency, targetCurrency);
		queryWrapper.lambda().eq(BpExchangeRate::getElsAccount, StrUtil.isNotBlank(elsAccount) ? elsAccount : TenantContext.getTenant());
		queryWrapper.lambda().eq(BpExchangeRate::getExchangeUse, "0");
		queryWrapper.lambda().le(BpExchangeRate::getEffectiveTime, orderDate);
		queryWrapper.lambda().ge(BpExchangeRate::getExpireTime, orderDate);
		List<BpExchangeRate> list = bpExchangeRateService.list(queryWrapper);
		return Result.ok(list);
	}
}
