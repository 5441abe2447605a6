/*
 * Serves the REST endpoints for purchase demand forecast headers: a paged list, publishing,
 * cancelling, a detail lookup with month and week items, a report, and ERP pull and push triggers.
 * Most work goes to PurchaseForecastHeadService. The month and week item services load child rows
 * by header id. Id lookups match both the id and the current tenant from TenantContext. The report
 * endpoint validates its input, collects published headers in range, builds weekly demand data,
 * then turns year/week pairs into dates for an RPC call that returns the ordered quantity.
 */
package com.selbelor.modules.forecast.controller;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购需求预测头
 */
@RestController
@RequestMapping("/forecast/purchaseForecastHead")
@Api(tags = "采购需求预测头")
public class PurchaseForecastHeadController extends BaseController<PurchaseForecastHead, PurchaseForecastHeadService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseForecastHeadController.class);

    @Autowired
    private PurchaseForecastMonthItemService purchaseForecastMonthItemService;

    @Autowired
    private PurchaseForecastWeekItemService purchaseForecastWeekItemService;

    /**
     * Remote order service, called only by queryReport to get the ordered quantity for the report
     * window.
     */
    @Resource
    private ForecastInvokeOrderRpcService forecastInvokeOrderRpcService;

    /**
     * Used only by queryById to add dictionary text to the result before it is reshaped.
     */
    @Autowired
    private DictAspect dictAspect;

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    @PermissionDataView(businessType = "purchaseForecast")
    @RequiresPermissions("purchaseForecast#purchaseForecastHead:list")
    public Result<?> queryPageList(PurchaseForecastHead purchaseForecastHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The filter is built from the entity fields bound from the request plus the raw parameter
        // map; pageNo and pageSize default to 1 and 10 when absent.
        QueryWrapper<PurchaseForecastHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseForecastHead, req.getParameterMap());
        Page<PurchaseForecastHead> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseForecastHead> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(busModule = "采购需求预测头", value = "发布")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping("/publish")
    @RequiresPermissions("purchaseForecast#purchaseForecastHead:publish")
    @PermissionDataOpt(businessType = "purchaseForecast", beanClass = PurchaseForecastHeadService.class)
    @SrmValidated
    public Result<?> publish(@RequestBody PurchaseForecastHeadVO purchaseForecastHeadVO) {
        PurchaseForecastHead purchaseForecastHead = new PurchaseForecastHead();
        // copyProperties copies properties that match by name, so the header gets the VO's scalar
        // fields. The month and week lists are handed to publish separately.
        BeanUtils.copyProperties(purchaseForecastHeadVO, purchaseForecastHead);
        service.publish(purchaseForecastHead, purchaseForecastHeadVO.getMonthItemList(), purchaseForecastHeadVO.getWeekItemList());
        return commonSuccessResult(3);
    }

    @AutoLog(busModule = "采购需求预测头", value = "发布")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping("/publishById")
    @RequiresPermissions("purchaseForecast#purchaseForecastHead:publish")
    @PermissionDataOpt(businessType = "purchaseForecast", beanClass = PurchaseForecastHeadService.class)
    public Result<?> publishById(@RequestParam(name = "id") String id) {
        // A tenant-scoped lookup, so an id from another account matches nothing and getOne returns
        // null, which is passed to publish as is.
        PurchaseForecastHead purchaseForecastHead = service.getOne(
                new QueryWrapper<PurchaseForecastHead>().eq("id",id).eq("els_account", TenantContext.getTenant()));
        // Items are reloaded from the database by header id, so this endpoint publishes the stored
        // items rather than anything the client sends.
        List<PurchaseForecastMonthItem> monthItemList = purchaseForecastMonthItemService.selectByMainId(id);

        List<PurchaseForecastWeekItem> weekItemList = purchaseForecastWeekItemService.selectByMainId(id);

        service.publish(purchaseForecastHead, monthItemList, weekItemList);
        return commonSuccessResult(3);
    }

    @AutoLog(busModule = "采购需求预测头", value = "作废")
    @ApiOperation(value = "作废", notes = "作废")
    @GetMapping("/cancel")
    @RequiresPermissions("purchaseForecast#purchaseForecastHead:cancel")
    @PermissionDataOpt(businessType = "purchaseForecast", beanClass = PurchaseForecastHeadService.class)
    public Result<?> cancel(@RequestParam(name = "id") String id) {
        service.cancel(id);
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    @RequiresPermissions("purchaseForecast#purchaseForecastHead:view")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Scoped to the current tenant. When nothing matches, copyProperties below receives a null
        // source and throws.
        PurchaseForecastHead purchaseForecastHead = service.getOne(
                new QueryWrapper<PurchaseForecastHead>().eq("id",id).eq("els_account", TenantContext.getTenant()));
        PurchaseForecastHeadVO purchaseForecastHeadVO = new PurchaseForecastHeadVO();
        BeanUtils.copyProperties(purchaseForecastHead, purchaseForecastHeadVO);

        List<PurchaseForecastMonthItem> monthItemList = purchaseForecastMonthItemService.selectByMainId(id);
        purchaseForecastHeadVO.setMonthItemList(monthItemList);

        List<PurchaseForecastWeekItem> weekItemList = purchaseForecastWeekItemService.selectByMainId(id);
        purchaseForecastHeadVO.setWeekItemList(weekItemList);
        Result<?> result = Result.ok(purchaseForecastHeadVO);
        // The order matters: the cast on the next line relies on parseDictText having replaced the
        // result payload with a JSONObject. ForecastUtil then reshapes that object, and a new
        // Result wraps it.
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        ForecastUtil.assemblyResultData(jsonObject);
        return Result.ok(jsonObject);
    }

    @ApiOperation(value="报表查询", notes="报表查询")
    @PostMapping(value = "/queryReport")
    @RequiresPermissions("purchaseForecast#purchaseForecastHead:queryById")
    public Result<?> queryReport(@RequestBody ReportVO vo) {
        // All seven checks run before any query. Each throws IllegalArgumentException with the
        // translated message. The material number must contain non-whitespace text, not just be
        // non-null.
        Assert.notNull(vo.getBeginTime(),I18nUtil.translate("i18n_alert_vKKIxOLV_f095ba59", "开始时间不能为空"));
        Assert.notNull(vo.getEndTime(),I18nUtil.translate("i18n_alert_yWKIxOLV_19b945ba", "结束时间不能为空"));
        Assert.notNull(vo.getBeginYear(),I18nUtil.translate("i18n_alert_vKMzxOLV_38cd6d24", "开始年份不能为空"));
        Assert.notNull(vo.getBeginWeek(),I18nUtil.translate("i18n_alert_vKsxOLV_748d108d", "开始周不能为空"));
        Assert.notNull(vo.getEndYear(),I18nUtil.translate("i18n_alert_yWMzxOLV_61f0f885", "结束年份不能为空"));
        Assert.notNull(vo.getEndWeek(),I18nUtil.translate("i18n_alert_yWsxOV_42eff76e", "结束周不能空"));
        Assert.hasText(vo.getMaterialNumber(),I18nUtil.translate("i18n_alert_SLAoxOLV_f1cdd68b", "物料编码不能为空"));

        //查询开始时间到结束时间所对应的所有发布的预测单
        List<PurchaseForecastHead> dbHeadList = service.getReportList(vo);
        // An empty header list stops the request with a message instead of returning an empty
        // report.
        Assert.notEmpty(dbHeadList,I18nUtil.translate("i18n_alert_vKKIuyWKIMICBjhxUit_f5c2d91a", "开始时间到结束时间区间内没有发布预测单"));
        // Maps each header id to its publish date formatted as yyyy-MM-dd. toMap throws
        // IllegalStateException if two headers share an id.
        Map<String, String> headMap = dbHeadList.stream().collect(Collectors.toMap(PurchaseForecastHead::getId, head -> DateUtil.format(head.getPublishTime(), "yyyy-MM-dd")));
        List<String> headIdList = dbHeadList.stream().map(PurchaseForecastHead::getId).collect(Collectors.toList());

        JSONObject result = new JSONObject();
        //获取预测需求量的json数据
        JSONArray require = purchaseForecastWeekItemService.getReportData(headIdList, headMap, vo);
        result.put("require", require);

        //查询订单数量
        WeekFields weekFields = WeekFields.of(Locale.getDefault());
        LocalDate now = LocalDate.now();
        // Starts from today, replaces the year, moves to the requested week of that year, then to
        // its first day. endDate does the same but lands on day 7, so the window covers whole
        // weeks from beginWeek to endWeek inclusive.
        LocalDate beginDate = now.withYear(vo.getBeginYear()).with(weekFields.weekOfYear(), vo.getBeginWeek()).with(weekFields.dayOfWeek(), 1);
        LocalDate endDate = now.withYear(vo.getEndYear()).with(weekFields.weekOfYear(), vo.getEndWeek()).with(weekFields.dayOfWeek(), 7);

        // Both bounds become midnight at the start of their day, so the end value is the start of
        // the last day, not its end.
        ForecastReportDTO dto = new ForecastReportDTO(vo.getFactory(), vo.getMaterialNumber(), vo.getToElsAccount(), localDateToDate(beginDate), localDateToDate(endDate));
        BigDecimal quantity = forecastInvokeOrderRpcService.getOrderQuantity(dto);
        result.put("orderQuantity", quantity);
        return Result.ok(result);
    }

    /**
     * Converts at the start of the day in the JVM default time zone. A null input returns null.
     */
    private Date localDateToDate(LocalDate localDate) {
        if (localDate == null) {
            return null;
        }
        ZonedDateTime zonedDateTime = localDate.atStartOfDay(ZoneId.systemDefault());
        return Date.from(zonedDateTime.toInstant());
    }

    @ApiOperation(value = "获取ERP数据", notes = "获取ERP数据")
    @GetMapping("/getDataByErp")
    @RequiresPermissions("purchaseForecast#purchaseForecastHead:getDataByErp")
    public Result<?> getDataByErp() {
        // Takes no parameters and returns no data. The service does all the pulling and saving.
        service.getDataByErp();
        return Result.ok();
    }

    @ApiOperation(value="SRM推送到ERP", notes="SRM推送到ERP")
    @GetMapping(value = "/pushDataToErp")
    @RequiresPermissions("purchaseForecast#purchaseForecastHead:pushDataToErp")
    public Result<?> pushDataToErp(@RequestParam("ids") String ids) {
        // The ids string goes to the service unparsed; its format is whatever pushDataToErp
        // expects.
        service.pushDataToErp(ids);
        return Result.ok();
    }


}
