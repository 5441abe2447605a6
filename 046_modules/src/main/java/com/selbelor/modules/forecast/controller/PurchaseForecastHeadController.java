/*
 * REST endpoints for purchase forecast heads: paged listing, publishing, cancelling, a detail
 * view, a report, and ERP pull and push. Each handler hands the real work to the head service or
 * to its month and week item services, and wraps the outcome in a Result. Head lookups by id
 * filter on both the id and the current tenant's els_account, so rows of other tenants are not
 * found. The report combines heads published in a date range with week-item data and with an order
 * quantity fetched over RPC for the same material and week span.
 */
package com.selbelor.modules.forecast.controller;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.forecast.entity.PurchaseForecastHead;
import com.selbelor.modules.forecast.entity.PurchaseForecastMonthItem;
import com.selbelor.modules.forecast.entity.PurchaseForecastWeekItem;
import com.selbelor.modules.forecast.rpc.service.ForecastInvokeOrderRpcService;
import com.selbelor.modules.forecast.service.PurchaseForecastHeadService;
import com.selbelor.modules.forecast.service.PurchaseForecastMonthItemService;
import com.selbelor.modules.forecast.service.PurchaseForecastWeekItemService;
import com.selbelor.modules.forecast.utils.ForecastUtil;
import com.selbelor.modules.forecast.vo.PurchaseForecastHeadVO;
import com.selbelor.modules.forecast.vo.ReportVO;
import com.selbelor.modules.order.api.dto.ForecastReportDTO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.WeekFields;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/forecast/purchaseForecastHead")
@Tag(name = "采购需求预测头")
@Slf4j
public class PurchaseForecastHeadController extends BaseController<PurchaseForecastHead, PurchaseForecastHeadService> {

    /**
     * Month and week item services load a head's child rows by its id, for publishing by id and
     * for the detail view.
     */
    @Autowired
    private PurchaseForecastMonthItemService purchaseForecastMonthItemService;
    @Autowired
    private PurchaseForecastWeekItemService purchaseForecastWeekItemService;

    /**
     * RPC client that the report uses to fetch the ordered quantity for a material over a date
     * span.
     */
    @Resource
    private ForecastInvokeOrderRpcService forecastInvokeOrderRpcService;

    /**
     * 分页列表查询
     * @param purchaseForecastHead
     * @param pageNo
     * @param pageSize
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping("/list")
    @PermissionDataView(businessType = "purchaseForecast")
    @RequiresPermissions("purchaseForecast#purchaseForecastHead:list")
    public Result<?> queryPageList(PurchaseForecastHead purchaseForecastHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filter conditions are built from both the bound entity fields and the raw request
        // parameters. pageNo and pageSize default to 1 and 10.
        QueryWrapper<PurchaseForecastHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseForecastHead, req.getParameterMap());
        Page<PurchaseForecastHead> page = new Page<PurchaseForecastHead>(pageNo, pageSize);
        IPage<PurchaseForecastHead> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 发布
     * @param headVO
     * @return
     */
    @AutoLog(busModule = "采购需求预测头", value = "发布")
    @Operation(summary = "发布", description = "发布")
    @PostMapping("/publish")
    @RequiresPermissions("purchaseForecast#purchaseForecastHead:publish")
    @PermissionDataOpt(businessType = "purchaseForecast",beanClass = PurchaseForecastHeadService.class)
    @SrmValidated
    public Result<?> publish(@RequestBody PurchaseForecastHeadVO headVO) {
        // Copies the matching properties onto a fresh entity. The service then gets the head and
        // the posted month and week lists as separate arguments.
        PurchaseForecastHead head = new PurchaseForecastHead();
        BeanUtils.copyProperties(headVO,head);
        service.publish(head,headVO.getMonthItemList(),headVO.getWeekItemList());
        return commonSuccessResult(3);
    }

    /**
     * 发布
     * @param id
     * @return
     */
    @AutoLog(busModule = "采购需求预测头", value = "发布")
    @Operation(summary = "发布", description = "发布")
    @PostMapping("/publishById")
    @RequiresPermissions("purchaseForecast#purchaseForecastHead:publish")
    @PermissionDataOpt(businessType = "purchaseForecast",beanClass = PurchaseForecastHeadService.class)
    public Result<?> publishById(@RequestParam(name = "id") String id) {
        // Restricting to the caller's tenant means an id from another tenant matches nothing, and
        // head is then null.
        QueryWrapper<PurchaseForecastHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id",id);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        PurchaseForecastHead head = service.getOne(queryWrapper);
        // Unlike /publish, which takes the item lists from the request body, this path reloads
        // them from storage. Both paths end in the same service.publish call.
        List<PurchaseForecastMonthItem> monthItemList = purchaseForecastMonthItemService.selectByMainId(id);
        List<PurchaseForecastWeekItem> weekItemList = purchaseForecastWeekItemService.selectByMainId(id);
        service.publish(head,monthItemList,weekItemList);
        return commonSuccessResult(3);
    }

    /**
     * 作废
     * @param id
     * @return
     */
    @AutoLog(busModule = "采购需求预测头", value = "作废")
    @Operation(summary = "作废", description = "作废")
    @GetMapping("/cancel")
    @RequiresPermissions("purchaseForecast#purchaseForecastHead:cancel")
    @PermissionDataOpt(businessType = "purchaseForecast",beanClass = PurchaseForecastHeadService.class)
    public Result<?> cancel(@RequestParam(name = "id") String id) {
        // The cancel rules and state checks are left to the service.
        service.cancel(id);
        return commonSuccessResult(4);
    }

    /**
     * 通过id查询
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("purchaseForecast#purchaseForecastHead:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Same tenant-scoped lookup as publishById.
        QueryWrapper<PurchaseForecastHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id",id);
        queryWrapper.eq("els_account", TenantContext.getTenant());
        PurchaseForecastHead head = service.getOne(queryWrapper);
        PurchaseForecastHeadVO headVO = new PurchaseForecastHeadVO();
        // Spring's copyProperties rejects a null source with an IllegalArgumentException, so the
        // head must exist and belong to the tenant.
        BeanUtils.copyProperties(head,headVO);
        List<PurchaseForecastMonthItem> monthItemList = purchaseForecastMonthItemService.selectByMainId(id);
        headVO.setMonthItemList(monthItemList);
        List<PurchaseForecastWeekItem> weekItemList = purchaseForecastWeekItemService.selectByMainId(id);
        headVO.setWeekItemList(weekItemList);
        // The translation service is fetched from the Spring context on each call. It turns the
        // VO, with both item lists, into JSON with dictionary values translated.
        DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
        JSONObject object = dictTranslateService.parseJson(headVO, new DictTranslateAspectParam());
        // The return value is not used, so any effect of this call lands on object itself, which
        // is what the caller receives.
        ForecastUtil.assemblyResultData(object);
        return Result.ok(object);
    }

    /**
     * 报表查询
     * @param vo
     * @return
     */
    @Operation(summary = "报表查询", description = "报表查询")
    @PostMapping("/queryReport")
    @RequiresPermissions("purchaseForecast#purchaseForecastHead:queryById")
    public Result<?> queryReport(@RequestBody ReportVO vo) {
        // Every report input is required. Spring's Assert throws IllegalArgumentException with the
        // translated message. The material number must also contain non-blank text.
        Assert.notNull(vo.getBeginTime(), I18nUtil.translate("i18n_alert_vKKIxOLV_f095ba59","开始时间不能为空"));
        Assert.notNull(vo.getEndTime(), I18nUtil.translate("i18n_alert_yWKIxOLV_19b945ba","结束时间不能为空"));
        Assert.notNull(vo.getBeginYear(), I18nUtil.translate("i18n_alert_vKMzxOLV_38cd6d24","开始年份不能为空"));
        Assert.notNull(vo.getBeginWeek(), I18nUtil.translate("i18n_alert_vKsxOLV_748d108d","开始周不能为空"));
        Assert.notNull(vo.getEndYear(), I18nUtil.translate("i18n_alert_yWMzxOLV_61f0f885","结束年份不能为空"));
        Assert.notNull(vo.getEndWeek(), I18nUtil.translate("i18n_alert_yWsxOV_42eff76e","结束周不能空"));
        Assert.hasText(vo.getMaterialNumber(), I18nUtil.translate("i18n_alert_SLAoxOLV_f1cdd68b","物料编码不能为空"));

        // Heads published within the requested window come from the service. An empty result stops
        // the report with a translated message.
        List<PurchaseForecastHead> dbHeadList = service.getReportList(vo);
        Assert.notEmpty(dbHeadList, I18nUtil.translate("i18n_alert_vKKIuyWKIMICBjhxUit_f5c2d91a","开始时间到结束时间区间内没有发布预测单"));
        // head map key=forecastId, value=publishTime
        Map<String, String> headMap = dbHeadList.stream().collect(Collectors.toMap(ParentEntity::getId
                ,head -> DateUtil.format(head.getPublishTime(),"yyyy-MM-dd")));
        // The ids keep the order of dbHeadList. Before this line, headMap was keyed by id with
        // publish dates formatted as yyyy-MM-dd, and Collectors.toMap throws on a repeated id.
        List<String> headIdList = dbHeadList.stream().map(ParentEntity::getId).collect(Collectors.toList());

        JSONObject result = new JSONObject();
        // The week item service builds the "require" array from these head ids, their publish
        // dates and the request.
        JSONArray require = purchaseForecastWeekItemService.getReportData(headIdList,headMap,vo);
        result.put("require",require);

        // week calculation
        WeekFields weekFields = WeekFields.of(Locale.getDefault());
        // Today's date is only a starting point. The year is replaced first, then the week number,
        // then the day within the week. This gives day 1 of beginWeek and day 7 of endWeek under
        // the default locale's week rules.
        LocalDate now = LocalDate.now();
        // Day 1 is Monday under a Monday-first locale and Sunday under a Sunday-first one. So with
        // beginWeek 3 and endWeek 5 the span runs from the first day of week 3 to the last day of
        // week 5.
        LocalDate beginDate = now.withYear(vo.getBeginYear())
                .with(weekFields.weekOfYear(), vo.getBeginWeek())
                .with(weekFields.dayOfWeek(), 1);
        LocalDate endDate = now.withYear(vo.getEndYear())
                .with(weekFields.weekOfYear(), vo.getEndWeek())
                .with(weekFields.dayOfWeek(), 7);
        // 查询订单数量
        ForecastReportDTO dto = new ForecastReportDTO(vo.getFactory(),vo.getMaterialNumber(),vo.getToElsAccount(),localDateToDate(beginDate),localDateToDate(endDate));
        // endDate becomes midnight at the start of the last day, not its end. How that bound is
        // applied is up to the order service.
        BigDecimal quantity = forecastInvokeOrderRpcService.getOrderQuantity(dto);
        result.put("orderQuantity",quantity);
        return Result.ok(result);
    }

    /**
     * Converts a date to midnight in the JVM's default time zone. A null date yields null.
     */
    private Date localDateToDate(LocalDate localDate) {
        if (localDate == null) {
            return null;
        }
        ZonedDateTime zonedDateTime = localDate.atStartOfDay(ZoneId.systemDefault());
        return Date.from(zonedDateTime.toInstant());
    }
    /**
     * 获取ERP数据
     * @return
     */
    @Operation(summary = "获取ERP数据", description = "获取ERP数据")
    @GetMapping("/getDataByErp")
    @RequiresPermissions("purchaseForecast#purchaseForecastHead:getDataByErp")
    public Result<?> getDataByErp() {
        // The pull from ERP runs entirely in the service. The endpoint only reports success once
        // it returns.
        service.getDataByErp();
        return Result.ok();
    }

    /**
     * SRM推送到ERP
     * @return
     */
    @Operation(summary = "SRM推送到ERP", description = "SRM推送到ERP")
    @GetMapping("/pushDataToErp")
    @RequiresPermissions("purchaseForecast#purchaseForecastHead:pushDataToErp")
    public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
        // The ids string is passed through as received, so any splitting or validation happens in
        // the service.
        service.pushDataToErp(ids);
        return Result.ok();
    }
}
