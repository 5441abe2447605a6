/*
 * Serves read-only endpoints over supplier enquiry history lines: a filtered, paged list and a
 * quote-trend lookup for one id. Both endpoints pass the work to the injected history service and
 * wrap the answer in Result.ok. Each is guarded by a Shiro permission string, and the trend lookup
 * reuses the queryById permission rather than one of its own.
 */
package com.selbelor.modules.enquiry.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.enquiry.entity.SaleEnquiryItemHis;
import com.selbelor.modules.enquiry.service.SaleEnquiryItemHisService;
import com.selbelor.modules.enquiry.vo.CurrentQuoteTrendVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 供方询价历史行
 */
@Tag(name = "供方询价历史行")
@RestController
@RequestMapping("/enquiry/saleEnquiryItemHis")
public class SaleEnquiryItemHisController extends BaseController<SaleEnquiryItemHis, SaleEnquiryItemHisService> {

    /**
     * Injected service used by both endpoints. It has the same type the base controller is
     * parameterised with.
     */
    @Autowired
    private SaleEnquiryItemHisService saleEnquiryItemHisService;

    /**
     * 分页列表查询
     *
     * @param saleEnquiryItemHis
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary = "分页列表查询", description = "分页列表查询")
    @GetMapping("/list")
    @RequiresPermissions("enquiry#saleEnquiryItemHis:list")
    public Result<?> queryPageList(SaleEnquiryItemHis saleEnquiryItemHis,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator builds the conditions from the fields bound onto the entity and the raw
        // request parameter map. No other condition is added here, so the page holds whatever
        // those conditions match.
        QueryWrapper<SaleEnquiryItemHis> queryWrapper = QueryGenerator.initQueryWrapper(saleEnquiryItemHis, req.getParameterMap());
        // Page numbers start at 1. With the defaults the first call returns rows 1 to 10, and
        // pageNo=3 with pageSize=20 asks for rows 41 to 60.
        Page<SaleEnquiryItemHis> page = new Page<>(pageNo, pageSize);
        IPage<SaleEnquiryItemHis> pageList = saleEnquiryItemHisService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 报价历史记录查询
     *
     * @param id
     * @return
     */
    @Operation(summary = "报价历史记录查询", description = "报价历史记录查询")
    @GetMapping(value = "/queryQuoteHisTrend")
    @RequiresPermissions("enquiry#saleEnquiryItemHis:queryById")
    public Result<?> queryQuoteHisTrend(@RequestParam(name = "id") String id) {
        // The id is passed to the service unchanged. The service decides how an unknown id is
        // handled, and whatever it returns is wrapped as a success.
        CurrentQuoteTrendVO trendVO = saleEnquiryItemHisService.queryQuoteHisTrend(id);
        return Result.ok(trendVO);
    }

}
