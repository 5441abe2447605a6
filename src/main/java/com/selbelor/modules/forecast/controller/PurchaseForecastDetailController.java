/*
 * REST endpoints for purchase forecast detail lines: paged listing, add, submit, delete, id
 * lookup, enable and disable, supplier assignment, and generating forecast documents. Each handler
 * does at most a few required-field checks and then passes the request to the detail service,
 * which holds the business rules. Failed Spring Assert checks raise IllegalArgumentException with
 * a translated message. The id lookup is limited to the current tenant's els_account.
 */
package com.selbelor.modules.forecast.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.forecast.entity.PurchaseForecastDetail;
import com.selbelor.modules.forecast.service.PurchaseForecastDetailService;
import com.selbelor.modules.forecast.vo.AssignVO;
import com.selbelor.modules.forecast.vo.GenerateVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "采购需求预测明细")
@RestController
@RequestMapping("/forecast/purchaseForecastDetail")
public class PurchaseForecastDetailController extends BaseController<PurchaseForecastDetail, PurchaseForecastDetailService> {

    /**
     * 分页列表查询
     * @param purchaseForecastDetail
     * @param pageNo
     * @param pageSize
     * @param req 请求
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping("/list")
    @PermissionDataView(businessType = "forecastDetail")
    @RequiresPermissions("forecast#purchaseForecastDetail:list")
    public Result<?> queryPageList(PurchaseForecastDetail purchaseForecastDetail,
                                           @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                           @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                           HttpServletRequest req) {
        // Conditions come from the bound entity fields together with the raw request parameters.
        // pageNo and pageSize default to 1 and 10.
        QueryWrapper<PurchaseForecastDetail> queryWrapper = QueryGenerator.initQueryWrapper(purchaseForecastDetail, req.getParameterMap());
        Page<PurchaseForecastDetail> page = new Page<PurchaseForecastDetail>(pageNo, pageSize);
        IPage<PurchaseForecastDetail> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     * 
     * @param purchaseForecastDetail
     * @return
     */
    @AutoLog("采购需求预测明细-添加")
    @Operation(summary = "添加", description = "添加")
    @PostMapping("/add")
    @RequiresPermissions("forecastDetail#purchaseForecastDetail:add")
    @PermissionDataOpt(businessType = "forecastDetail", beanClass = PurchaseForecastDetailService.class)
    @SrmValidated
    public Result<?> add(@RequestBody PurchaseForecastDetail purchaseForecastDetail) {
        // The response echoes the same object that was passed to the service, so anything the
        // service writes onto it is included.
        service.add(purchaseForecastDetail);
        return Result.ok(purchaseForecastDetail);
    }

    /**
     * 提交
     * 
     * @param purchaseForecastDetail
     * @return
     */
    @AutoLog("采购需求预测明细-提交")
    @Operation(summary = "提交", description = "提交")
    @PostMapping("/submit")
    @RequiresPermissions("forecastDetail#purchaseForecastDetail:submit")
    @PermissionDataOpt(businessType = "forecastDetail", beanClass = PurchaseForecastDetailService.class)
    @SrmValidated
    public Result<?> submit(@RequestBody PurchaseForecastDetail purchaseForecastDetail) {
        // Submitting needs a non-blank material number, a quantity and a date. Any further checks
        // on the line are left to the service.
        Assert.hasText(purchaseForecastDetail.getMaterialNumber(), I18nUtil.translate("i18n_alert_SLAoxOLV_f1cdd68b","物料编码不能为空"));
        Assert.notNull(purchaseForecastDetail.getRequireQuantity(), I18nUtil.translate("i18n_alert_TVWRxOLV_da85d2b1","需求数量不能为空"));
        Assert.notNull(purchaseForecastDetail.getRequireDate(), I18nUtil.translate("i18n_alert_TVBAxOLV_48a180ac","需求日期不能为空"));
        service.submit(purchaseForecastDetail);
        return commonSuccessResult(3);
    }

    /**
     * 通过id删除
     * @param id
     * @return
     */
    @AutoLog("采购需求预测明细-通过id删除")
    @Operation(summary = "通过id删除", description = "通过id删除")
    @GetMapping("/delete")
    @RequiresPermissions("forecastDetail#purchaseForecastDetail:delete")
    @PermissionDataOpt(businessType = "forecastDetail", beanClass = PurchaseForecastDetailService.class)
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // The conditions under which deletion is allowed are decided in the service.
        service.delete(id);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("forecastDetail#purchaseForecastDetail:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Matching both id and tenant means that an unknown id, or one from another tenant, yields
        // a null record inside a success result.
        QueryWrapper<PurchaseForecastDetail> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id", id);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        PurchaseForecastDetail record = service.getOne(queryWrapper);
        return Result.ok(record);
    }

    /**
     * 启用
     *
     * @param id
     * @return
     */
    @AutoLog("采购需求预测明细-启用")
    @Operation(summary = "启用", description = "启用")
    @GetMapping("/enable")
    @RequiresPermissions("forecastDetail#purchaseForecastDetail:enable")
    @PermissionDataOpt(businessType = "forecastDetail", beanClass = PurchaseForecastDetailService.class)
    public Result<?> enable(@RequestParam(name = "id") String id) {
        // Enable and disable each take only an id. The state change and its preconditions live in
        // the service.
        service.enable(id);
        return commonSuccessResult(3);
    }

    /**
     * 禁用
     *
     * @param id
     * @return
     */
    @AutoLog("采购需求预测明细-禁用")
    @Operation(summary = "禁用", description = "禁用")
    @GetMapping("/disable")
    @RequiresPermissions("forecastDetail#purchaseForecastDetail:disable")
    @PermissionDataOpt(businessType = "forecastDetail", beanClass = PurchaseForecastDetailService.class)
    public Result<?> disable(@RequestParam(name = "id") String id) {
        service.disable(id);
        return commonSuccessResult(3);
    }

    /**
     * 分配供应商
     * @param assignVO
     * @return
     */
    @AutoLog("采购需求预测明细-分配供应商")
    @Operation(summary = "分配供应商", description = "分配供应商")
    @PostMapping("/assignSupplier")
    @RequiresPermissions("forecastDetail#purchaseForecastDetail:assignSupplier")
    @PermissionDataOpt(businessType = "forecastDetail", beanClass = PurchaseForecastDetailService.class)
    @SrmValidated
    public Result<?> assignSupplier(@RequestBody AssignVO assignVO) {
        // The assignment request goes to the service as posted. Beyond the @SrmValidated
        // annotation, no checks happen here.
        service.assignSupplier(assignVO);
        return commonSuccessResult(3);
    }

    /**
     * 生成需求预测单
     * @param generateVO
     * @return
     */
    @AutoLog("采购需求预测明细-生成需求预测单")
    @Operation(summary = "生成需求预测单", description = "生成需求预测单")
    @PostMapping("/generate")
    @RequiresPermissions("forecastDetail#purchaseForecastDetail:generate")
    @PermissionDataOpt(businessType = "forecastDetail", beanClass = PurchaseForecastDetailService.class)
    @SrmValidated
    public Result<?> generate(@RequestBody GenerateVO generateVO) {
        // Builds forecast documents from the details described by the request. The endpoint
        // returns success only after the service finishes without throwing.
        service.generate(generateVO);
        return commonSuccessResult(3);
    }

}
