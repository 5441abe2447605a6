/*
 * Exposes read and publish endpoints for performance report headers under tenant and permission
 * annotations. Lists and tab counts build their filters with `QueryGenerator` from the request
 * parameters. Detail reads join a header with its item lines, and publishing is handed to the
 * header service. The tab counts merge one grouped count query with the `srmSendStatus` dictionary
 * to label each tab.
 */
package com.selbelor.modules.performance.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportHead;
import com.selbelor.modules.performance.entity.PurchaseNewPerformanceReportItem;
import com.selbelor.modules.performance.service.PurchaseNewPerformanceReportHeadService;
import com.selbelor.modules.performance.service.PurchaseNewPerformanceReportItemService;
import com.selbelor.modules.performance.vo.PerformanceReportVO;
import com.selbelor.modules.performance.vo.PurchaseNewPerformanceReportHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 绩效管理报告表头
 */
@RestController
@RequestMapping("/performance/purchaseNewPerformanceReportHead")
@Api(tags = "绩效管理报告表头")
public class PurchaseNewPerformanceReportHeadController extends BaseController<PurchaseNewPerformanceReportHead, PurchaseNewPerformanceReportHeadService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseNewPerformanceReportHeadController.class);

    @Autowired
    private PurchaseNewPerformanceReportHeadService purchaseNewPerformanceReportHeadService;
    @Autowired
    private PurchaseNewPerformanceReportItemService purchaseNewPerformanceReportItemService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;



    /**
     * 分页列表查询
     * @param purchaseNewPerformanceReportHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @GetMapping(value = "/list")
    @RequiresPermissions("performance#purchaseNewPerformanceReportHead:list")
    @PermissionDataView(businessType = "performanceManageReport")
    public Result<?> queryPageList(PurchaseNewPerformanceReportHead purchaseNewPerformanceReportHead,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // Filters come from the bound entity plus the raw parameter map, so any request parameter
        // that `QueryGenerator` recognises narrows the page.
        QueryWrapper<PurchaseNewPerformanceReportHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseNewPerformanceReportHead, req.getParameterMap());
        Page<PurchaseNewPerformanceReportHead> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseNewPerformanceReportHead> pageList = purchaseNewPerformanceReportHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 通过id查询
     * @param id
     * @return
     */
    @GetMapping(value = "/queryById")
    @RequiresPermissions("performance#purchaseNewPerformanceReportHead:queryById")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        // The header lookup is restricted to the current tenant's `els_account`, so an id from
        // another tenant does not match a row.
        PurchaseNewPerformanceReportHead purchaseNewPerformanceReportHead = purchaseNewPerformanceReportHeadService.getOne(
                new QueryWrapper<PurchaseNewPerformanceReportHead>().
                        eq("id",id).eq("els_account",TenantContext.getTenant()));
        PurchaseNewPerformanceReportHeadVO purchaseNewPerformanceReportHeadVO = new PurchaseNewPerformanceReportHeadVO();
        BeanUtils.copyProperties(purchaseNewPerformanceReportHead, purchaseNewPerformanceReportHeadVO);
        // Item lines are loaded by the header id alone, without a tenant filter of their own.
        List<PurchaseNewPerformanceReportItem> purchaseNewPerformanceReportItemList = purchaseNewPerformanceReportItemService.selectByMainId(id);
        purchaseNewPerformanceReportHeadVO.setPurchaseNewPerformanceReportItemList(purchaseNewPerformanceReportItemList);
        return Result.ok(purchaseNewPerformanceReportHeadVO);
    }

    /**
     * @Description  按发布状态统计数量
     */
    @GetMapping("/counts")
    @RequiresPermissions("performance#purchaseNewPerformanceReportHead:list")
    @PermissionDataView(businessType = "performanceManageReport")
    public Result<?> queryTabsCount(PurchaseNewPerformanceReportHead purchasePerformanceReportHead, HttpServletRequest req){

        List<CountVO> result = new ArrayList<>();

        // 采购发布状态
        QueryWrapper<PurchaseNewPerformanceReportHead> queryWrapper = QueryGenerator.initQueryWrapper(purchasePerformanceReportHead, req.getParameterMap());
        // One grouped query returns a row per publish status, with the count aliased into the
        // entity's `participateQuantity` field so it can be read back through the getter.
        queryWrapper.select("publish_status","count(0) as participateQuantity");
        queryWrapper.groupBy("publish_status");
        List<PurchaseNewPerformanceReportHead> list = service.list(queryWrapper);
        // Grouping gives each status once, so the key-to-count map has no duplicate keys.
        Map<String,Integer> countMap = list.stream().collect(Collectors.toMap(PurchaseNewPerformanceReportHead :: getPublishStatus,PurchaseNewPerformanceReportHead :: getParticipateQuantity));

        // 全部
        Integer all = 0;
        // "All" sums every group, including statuses the loop below shows no tab for. For example,
        // counts {0:3, 1:5, 2:2} give All = 10.
        for(Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all = all + entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "publishStatus", null, all));
        // 初始化tab页签
        List<DictDTO> srmStatusDictList = invokeBaseRpcService.queryDictItemsByCode("srmSendStatus", TenantContext.getTenant());
        // Tabs follow the tenant's `srmSendStatus` dictionary order. A dictionary value with no
        // rows shows 0, and a status missing from the dictionary adds to All but gets no tab.
        for (DictDTO status : srmStatusDictList) {
            // 未找到字典数量则为0
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            // 不展示状态值为2的页签
            if("2".equals(status.getValue())){
                // Status "2" gets no tab; in the example above only 0:3 and 1:5 appear beside All
                // = 10.
                continue;
            }
            CountVO countVO = new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()),"publishStatus", status.getValue(), total);
            result.add(countVO);
        }
        return Result.ok(result);
    }

    /**
     * @des   发布到供应商
     * @param performanceReportVO
     * @return
     */
    @AutoLog(value = "采购方绩效管理报告-发布到供应商")
    @PostMapping("/publishToSale")
    @RequiresPermissions(value = "performance#purchaseNewPerformanceReportHead:publishToSale")
    @PermissionDataOpt(businessType = "performanceManageReport", beanClass = PurchaseNewPerformanceReportHeadService.class)
    public Result<?> publishToSale(@RequestBody PerformanceReportVO performanceReportVO) {
        // All publishing work happens in the service; the endpoint returns a plain success once
        // the call returns without an exception.
        purchaseNewPerformanceReportHeadService.publishToSale(performanceReportVO);
        return Result.ok();
    }

}
