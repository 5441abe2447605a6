/*
 * Serves the HTTP endpoints for sale-side incoming quality check documents, each made of a head
 * row, its item rows and attachments kept by the base module. Each endpoint checks a Shiro
 * permission string, then calls the head service or the item service. The by-id read builds one
 * view object from three sources: the head, its items looked up by main id, and attachments
 * fetched over RPC. The counts endpoint turns status totals grouped in SQL into an All tab
 * followed by one tab per dictionary status.
 */
package com.selbelor.modules.quality.controller;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.quality.entity.SaleQualityCheckHead;
import com.selbelor.modules.quality.entity.SaleQualityCheckItem;
import com.selbelor.modules.quality.service.SaleQualityCheckHeadService;
import com.selbelor.modules.quality.service.SaleQualityCheckItemService;
import com.selbelor.modules.quality.vo.SaleQualityCheckHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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
 * @Description: 销售来料检测单
 */
@RestController
@RequestMapping("/quality/saleQualityCheckHead")
@Api(tags = "销售来料检测单")
public class SaleQualityCheckHeadController extends BaseController<SaleQualityCheckHead, SaleQualityCheckHeadService> {

    private static final Logger log = LoggerFactory.getLogger(SaleQualityCheckHeadController.class);
    @Autowired
    private SaleQualityCheckHeadService saleQualityCheckHeadService;
    @Autowired
    private SaleQualityCheckItemService saleQualityCheckItemService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("quanlityCheck#saleQuantityCheckHead:list")
    public Result<?> queryPageList(SaleQualityCheckHead saleQualityCheckHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions are built from the fields bound into the entity plus the raw request
        // parameter map, so filters sent as query parameters narrow the page.
        QueryWrapper<SaleQualityCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(saleQualityCheckHead, req.getParameterMap());
        // Page numbers start at 1, so with no parameters the first 10 rows are returned, and
        // pageNo 2 with pageSize 10 covers rows 11 to 20.
        Page<SaleQualityCheckHead> page = new Page<>(pageNo, pageSize);
        IPage<SaleQualityCheckHead> pageList = saleQualityCheckHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }


    @SrmValidated
    @AutoLog(value = "销售来料检测单-编辑", logType = 2)
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping(value = "/edit")
    @RequiresPermissions("quanlityCheck#saleQuantityCheckHead:edit")
    public Result<?> edit(@RequestBody SaleQualityCheckHeadVO saleQualityCheckHeadPage) {
        SaleQualityCheckHead saleQualityCheckHead = new SaleQualityCheckHead();
        // Only properties with matching names and compatible types are copied from the view
        // object. The item list is passed to updateMain separately, so the head and its items are
        // saved in one service call.
        BeanUtils.copyProperties(saleQualityCheckHeadPage, saleQualityCheckHead);
        saleQualityCheckHeadService.updateMain(saleQualityCheckHead, saleQualityCheckHeadPage.getPurchaseQualityCheckItemList());
        return commonSuccessResult(3);
    }


    @AutoLog("销售来料检测单-通过id查询")
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("quanlityCheck#saleQuantityCheckHead:query")
    public Result<?> queryById(@RequestParam(name = "id", required = true) String id) {
        // The els_account condition limits the lookup to the current tenant, so an id that belongs
        // to another tenant matches no row.
        SaleQualityCheckHead saleQualityCheckHead = saleQualityCheckHeadService.getOne((Wrapper<SaleQualityCheckHead>) new QueryWrapper<SaleQualityCheckHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        // When no row matched, the head is null and a not-found result is returned, since Spring's
        // BeanUtils.copyProperties rejects a null source with an IllegalArgumentException.
        if (saleQualityCheckHead == null) {
            return Result.error("未找到对应数据");
        }
        SaleQualityCheckHeadVO saleQualityCheckHeadVO = new SaleQualityCheckHeadVO();
        BeanUtils.copyProperties(saleQualityCheckHead, saleQualityCheckHeadVO);
        // Items and attachments are looked up by the request id, which equals the found head's id
        // because the query matched on it.
        List<SaleQualityCheckItem> saleQualityCheckItemList = saleQualityCheckItemService.selectByMainId(id);
        saleQualityCheckHeadVO.setPurchaseQualityCheckItemList(saleQualityCheckItemList);
        // 增加销售附件
        List<SaleAttachmentDTO> saleAttachmentList = invokeBaseRpcService.selectSaleAttachmentByMainId(id);
        // The attachments come from the base module over RPC rather than from this module's
        // tables, and the list is set exactly as returned.
        saleQualityCheckHeadVO.setSaleAttachmentList(saleAttachmentList);
        return Result.ok(saleQualityCheckHeadVO);
    }


    /**
     * 通过销售来料检测单id查询销售来料检测行
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过销售来料检测单id查询销售来料检测行", notes = "通过销售来料检测单id查询销售来料检测行")
    @GetMapping(value = "/querySaleQualityCheckItemByMainId")
    @RequiresPermissions("quanlityCheck#saleQuantityCheckHead:query")
    public Result<?> querySaleQualityCheckItemListByMainId(@RequestParam(name = "id", required = true) String id) {
        // Returns only the item rows for the given head id, without loading the head or its
        // attachments.
        List<SaleQualityCheckItem> saleQualityCheckItemList = saleQualityCheckItemService.selectByMainId(id);
        return Result.ok(saleQualityCheckItemList);
    }

    @ApiOperation(value = "通过列表页页签数量查询", notes = "列表页页签数量查询")
    @GetMapping(value = "/counts")
    @RequiresPermissions("quanlityCheck#saleQuantityCheckHead:list")
    public Result<?> queryTabsCount(SaleQualityCheckHead saleQualityCheckHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<CountVO>();
        QueryWrapper<SaleQualityCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(saleQualityCheckHead, req.getParameterMap());
        // Replaces the selected columns so each row carries only a status and its row count. The
        // count is aliased to participateQuantity so that it maps onto that entity property.
        queryWrapper.select("check_status", "count(0) as participateQuantity");
        queryWrapper.groupBy("check_status");

        List<SaleQualityCheckHead> list = service.list(queryWrapper);
        // Grouping by check_status gives one row per status, so the map keys do not collide. For
        // example, the rows (A, 3) and (B, 5) give the map {A=3, B=5}.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleQualityCheckHead::getCheckStatus, SaleQualityCheckHead::getParticipateQuantity));

        // The All total sums every grouped status, including statuses missing from the dictionary,
        // so {A=3, B=5} gives 8.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // The All tab is added first and carries a null status value in place of a dictionary
        // value.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "checkStatus", null, all));
        // Tabs follow the order of the srmCheckStatus dictionary items for the current tenant. A
        // status that appears in the data but not in the dictionary gets no tab of its own.
        List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmCheckStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            // A dictionary status with no grouped rows shows 0, so every dictionary item gets a
            // tab even when it is empty.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "checkStatus", status.getValue(), total));
        }

        return Result.ok(result);
    }
}
