/*
 * Serves sales-forecast header records at /forecast/saleForecastHead through three endpoints: a
 * paged list that hides cancelled forecasts, a confirm action, and a detail lookup. Confirm splits
 * an incoming VO into a header entity plus its monthly and weekly item lists and hands all three
 * to the header service together. The detail lookup goes the other way. It reads the header for
 * the current tenant, attaches the monthly and weekly children read through their own services,
 * and turns the VO into dictionary-translated JSON that ForecastUtil adjusts before it is
 * returned.
 */
package com.selbelor.modules.forecast.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.forecast.entity.SaleForecastHead;
import com.selbelor.modules.forecast.entity.SaleForecastMonthItem;
import com.selbelor.modules.forecast.entity.SaleForecastWeekItem;
import com.selbelor.modules.forecast.enumerate.ForecastStatusEnum;
import com.selbelor.modules.forecast.service.SaleForecastHeadService;
import com.selbelor.modules.forecast.service.SaleForecastMonthItemService;
import com.selbelor.modules.forecast.service.SaleForecastWeekItemService;
import com.selbelor.modules.forecast.utils.ForecastUtil;
import com.selbelor.modules.forecast.vo.SaleForecastHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 销售需求预测头表
 */
@Slf4j
@RestController
@RequestMapping("/forecast/saleForecastHead")
@Tag(name="销售需求预测头")
public class SaleForecastHeadController  extends BaseController<SaleForecastHead, SaleForecastHeadService> {
     /**
      * The month and week item services are used only by queryById to load children. Confirm
      * leaves any work on the items to the header service.
      */
     @Autowired
     private SaleForecastMonthItemService saleForecastMonthItemService;
     @Autowired
     private SaleForecastWeekItemService saleForecastWeekItemService;

    /**
     * 分页列表查询
     *
     * @param saleForecastHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("forecast#saleForecastHead:list")
    public Result<?> queryPageList(SaleForecastHead saleForecastHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The generated filters are ANDed with the status exclusion added next, so a caller cannot
        // list cancelled forecasts even by asking for that status. Because that exclusion is a SQL
        // not-equal test, rows whose status is null are dropped as well.
        QueryWrapper<SaleForecastHead> queryWrapper = QueryGenerator.initQueryWrapper(saleForecastHead, req.getParameterMap());
        // 预测状态为已作废的不展示
        queryWrapper.lambda().ne(SaleForecastHead::getForecastStatus, ForecastStatusEnum.CANCEL.getValue());
        Page<SaleForecastHead> page = new Page<SaleForecastHead>(pageNo, pageSize);
        // Paging works as in the other list endpoints: pageNo starts at 1, so pageNo=2 with the
        // default size of 10 returns rows 11 to 20.
        IPage<SaleForecastHead> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * One request body carries the header fields and both item lists. The reply carries no data,
     * only the base controller's shared success result.
     */
    @AutoLog(busModule = "销售需求预测头", value = "确认")
    @Operation(summary = "确认", description = "确认")
    @PostMapping(value = "/confirm")
    @RequiresPermissions("forecast#saleForecastHead:confirm")
    @SrmValidated
    public Result<?> confirm(@RequestBody SaleForecastHeadVO saleForecastHeadVO) {
        SaleForecastHead saleForecastHead = new SaleForecastHead();
        // Spring copies only the properties present on both classes with compatible types. The
        // item lists are read from the VO and passed to the service separately.
        BeanUtils.copyProperties(saleForecastHeadVO, saleForecastHead);
        service.confirm(saleForecastHead, saleForecastHeadVO.getMonthItemList(), saleForecastHeadVO.getWeekItemList());
        return commonSuccessResult(3);
    }

    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "通过id查询", description = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("forecast#saleForecastHead:queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The header lookup is restricted to the current tenant. When no row matches, getOne
        // returns null, and the copyProperties call below then fails with an
        // IllegalArgumentException because Spring rejects a null source.
        SaleForecastHead saleForecastHead = service.getOne(new QueryWrapper<SaleForecastHead>().eq("id", id).eq("els_account",TenantContext.getTenant()));
        SaleForecastHeadVO saleForecastHeadVO = new SaleForecastHeadVO();
        BeanUtils.copyProperties(saleForecastHead, saleForecastHeadVO);
        // 查询子表月度预测
        List<SaleForecastMonthItem> saleForecastMonthItemList = saleForecastMonthItemService.selectByMainId(id);
        saleForecastHeadVO.setMonthItemList(saleForecastMonthItemList);
        // 查询子表周度预测
        List<SaleForecastWeekItem> saleForecastWeekItemList = saleForecastWeekItemService.selectByMainId(id);
        saleForecastHeadVO.setWeekItemList(saleForecastWeekItemList);
        // The dictionary service is fetched from the Spring context on each call rather than
        // injected. parseJson turns the whole VO, children included, into a JSONObject using a
        // default-constructed translation parameter.
        JSONObject result = SpringContextUtils.getBean(DictTranslateService.class).parseJson(saleForecastHeadVO, new DictTranslateAspectParam());
        // 组装数据
        ForecastUtil.assemblyResultData(result);
        // The same result object passed to assemblyResultData is returned here, so only the
        // changes that method makes to that object reach the caller.
        return Result.ok(result);
    }

}
