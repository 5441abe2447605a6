/*
 * Exposes REST endpoints for purchase incoming-inspection check item detail lines: a paged list
 * query and an Excel export. The list query builds a query wrapper from the bound entity and the
 * request parameters. It then adds an optional supplier account filter and a creation-date range
 * on columns qualified with alias "a", and pages through the service. The export hands the request
 * body and the export service class to the base controller.
 */
package com.selbelor.modules.quality.controller;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckItem;
import com.selbelor.modules.quality.excel.PurchaseQualityCheckItemExportServiceImpl;
import com.selbelor.modules.quality.service.PurchaseQualityCheckItemService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import lombok.extern.slf4j.Slf4j;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 采购来料检测单明细
 */
@RestController
@RequestMapping("/quality/purchaseQualityCheckItem")
@Api(tags="采购来料检测单明细")
@Slf4j
public class PurchaseQualityCheckItemController extends BaseController<PurchaseQualityCheckItem, PurchaseQualityCheckItemService> {


	/**
	 * pageNo and pageSize default to 1 and 10 when absent.
	 */
	@ApiOperation(value="分页列表查询", notes="分页列表查询")
	@GetMapping(value = "/list")
	@PermissionDataView(businessType = "qualityCheck")
	public Result<?> queryPageList(PurchaseQualityCheckItem purchaseQualityCheckItem,
								   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
								   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
								   HttpServletRequest req) {
        QueryWrapper<PurchaseQualityCheckItem> queryWrapper = QueryGenerator.initQueryWrapper(purchaseQualityCheckItem, req.getParameterMap());
        // The filter is added only for a non-blank value, and only the first value of a repeated
        // parameter is used.
        if(req.getParameterMap().containsKey("toElsAccount") && !StrUtil.isBlank(req.getParameterMap().get("toElsAccount")[0])){
            queryWrapper.eq("a.to_els_account",  req.getParameterMap().get("toElsAccount")[0]);
        }
        // Both bounds must be present, or neither is applied. Each must match yyyy-MM-dd, or
        // parsing fails. A start and end on the same day cover that whole day, from midnight to
        // its last millisecond.
        if(req.getParameterMap().containsKey("assessmentStartTime") && req.getParameterMap().containsKey("assessmentEndTime")){
            String assessmentStartTime = req.getParameterMap().get("assessmentStartTime")[0];
            String assessmentEndTime = req.getParameterMap().get("assessmentEndTime")[0] ;
            // Dates are parsed as day values, so the end bound is moved to the end of the end day
            // and items created during that day fall inside the range.
            queryWrapper.ge("a.head_create_time", DateUtil.parse(assessmentStartTime,"yyyy-MM-dd"));
            queryWrapper.le("a.head_create_time", DateUtil.endOfDay(DateUtil.parse(assessmentEndTime,"yyyy-MM-dd")));
        }
        // The service receives the page together with the wrapper, so paging and filters are
        // applied in one query.
        Page<PurchaseQualityCheckItem> page = new Page<PurchaseQualityCheckItem>(pageNo, pageSize);
        IPage<PurchaseQualityCheckItem> pageList = service.queryPageList(page, queryWrapper);
        return Result.ok(pageList);
	}


    /**
     * The request body map is passed through unchanged to the base export together with the export
     * service class.
     */
    @PostMapping("/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestBody Map<String, Object> object) {
        return super.exportXls(request, object,PurchaseQualityCheckItemExportServiceImpl.class);
    }

}
