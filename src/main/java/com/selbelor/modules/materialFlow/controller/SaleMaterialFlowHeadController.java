/*
 * Exposes the supplier-side REST endpoints for sales material flow records: a paged head list,
 * four paged detail queries, per-status tab counts, add, edit, delete, publish, lookup by id and
 * four Excel exports. The head list and the counts build a MyBatis-Plus QueryWrapper from the
 * request and narrow it by the logged-in sub-account. Each detail query forces one flow type and
 * rewraps the service's LxCoreVO as an IPage with a computed page count. Add and edit copy the
 * request VO into a head entity and hand it, with the VO's item and attachment lists, to the
 * service. Each export passes the request filters to the inherited exportXls with an export
 * service class matching one flow type.
 */
package com.selbelor.modules.materialFlow.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.BusinessModule;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.materialFlow.constants.RuleEnums;
import com.selbelor.modules.materialFlow.dto.MaterialFlowDetailBuyDTO;
import com.selbelor.modules.materialFlow.entity.SaleMaterialFlowHead;
import com.selbelor.modules.materialFlow.service.SaleMaterialFlowHeadService;
import com.selbelor.modules.materialFlow.service.impl.SaleMaterialFlowDetailDeliveryExportServiceImpl;
import com.selbelor.modules.materialFlow.service.impl.SaleMaterialFlowDetailExportServiceImpl;
import com.selbelor.modules.materialFlow.service.impl.SaleMaterialFlowDetailSaleExportServiceImpl;
import com.selbelor.modules.materialFlow.service.impl.SaleMaterialFlowDetailStockExportServiceImpl;
import com.selbelor.modules.materialFlow.vo.LxCoreVO;
import com.selbelor.modules.materialFlow.vo.SaleMaterialFLowDetailVO;
import com.selbelor.modules.materialFlow.vo.SaleMaterialFLowHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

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
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 销售商品流向
 */
@Api(tags = "销售商品流向")
@RestController
@RequestMapping("/supplier/saleMaterialFlow")
@BusinessModule(module = "saleMaterialFlow")
public class SaleMaterialFlowHeadController extends BaseController<SaleMaterialFlowHead, SaleMaterialFlowHeadService> {
    /**
     * 日志
     */
    private static final Logger log = LoggerFactory.getLogger(SaleMaterialFlowHeadController.class);

    /**
     * Used for every service call here except the grouped count query, which goes through the
     * inherited service field.
     */
    @Autowired
    private SaleMaterialFlowHeadService saleMaterialFlowHeadService;

    /**
     * Supplies the tenant's status dictionary, which decides which per-status tabs queryTabsCount
     * returns and in what order.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Returns one page of heads; pageNo and pageSize default to 1 and 10 and go straight into a
     * MyBatis-Plus Page.
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(SaleMaterialFlowHead saleMaterialFlowHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        QueryWrapper<SaleMaterialFlowHead> queryWrapper = QueryGenerator.initQueryWrapper(saleMaterialFlowHead, req.getParameterMap());
        //子账号数据隔离
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        // Every sub-account except 1001 is limited to rows whose sub_account or create_by is its
        // own; 1001 gets no such filter.
        if(!"1001".equals(subAccount)){
            // and(...) wraps the two conditions in parentheses, so the OR cannot bypass filters
            // already placed on the wrapper by QueryGenerator.
            queryWrapper.and(qw -> qw.eq("sub_account", subAccount).or().eq("create_by", subAccount));
        }
        Page<SaleMaterialFlowHead> page = new Page<SaleMaterialFlowHead>(pageNo, pageSize);
        IPage<SaleMaterialFlowHead> result = saleMaterialFlowHeadService.page(page, queryWrapper);
        return Result.ok(result);
    }


    /**
     * Lists detail rows for the buy flow type only; any flowType the caller sends is overwritten
     * before the query.
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/detailList")
    public Result<?> detailList(SaleMaterialFLowDetailVO saleMaterialFlowHead,
                                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                HttpServletRequest req) {
        saleMaterialFlowHead.setFlowType(RuleEnums.LxType.buy.getEnCode());
        LxCoreVO coreVO = saleMaterialFlowHeadService.queryMaterialFlowDetail(pageNo, pageSize, saleMaterialFlowHead);
        // The total is widened to double so the division below keeps the fraction needed for
        // rounding up.
        Double total = (double) coreVO.getTotal();
        List data = coreVO.getData();
        // The service result is rebuilt as an IPage so clients get the same paging shape as the
        // head list; the raw record list is set without conversion.
        IPage<MaterialFlowDetailBuyDTO> iPage = new Page<>(pageNo, pageSize);
        iPage.setTotal(total.longValue());
        iPage.setCurrent(pageNo);
        iPage.setRecords(data);
        // The page count rounds up: a total of 25 with pageSize 10 gives 2.5, then 3. A total of 0
        // gives 0, so the count stays at 1 rather than 0.
        Double pages = total / pageSize;
        Double uplimit = 1d;
        if (pages > 0) {
            uplimit = Math.ceil(pages);
        }
        iPage.setPages(uplimit.longValue());
        printResultInfo(pageNo, pageSize, total, iPage);
        return Result.ok(iPage);
    }

    /**
     * Shared by the four detail endpoints to log the total, requested page, page size and computed
     * page count.
     */
    private static void printResultInfo(Integer pageNo, Integer pageSize, Double total, IPage<MaterialFlowDetailBuyDTO> iPage) {
        log.info("流向明细查询::返回IPage::总数:{}::当前页码:{}::每页显示{}条::总页数:{}", total, pageNo, pageSize, iPage.getPages());
    }

    /**
     * Same paging as detailList, but the sale flow type is forced.
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/detailSaleList")
    public Result<?> detailSaleList(SaleMaterialFLowDetailVO saleMaterialFlowHead,
                                    @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                    @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                    HttpServletRequest req) {
        saleMaterialFlowHead.setFlowType(RuleEnums.LxType.sale.getEnCode());
        LxCoreVO coreVO = saleMaterialFlowHeadService.queryMaterialFlowDetail(pageNo, pageSize, saleMaterialFlowHead);
        Double total = (double) coreVO.getTotal();
        List data = coreVO.getData();
        IPage<MaterialFlowDetailBuyDTO> iPage = new Page<>(pageNo, pageSize);
        iPage.setTotal(total.longValue());
        iPage.setCurrent(pageNo);
        iPage.setRecords(data);
        Double pages = total / pageSize;
        Double uplimit = 1d;
        if (pages > 0) {
            uplimit = Math.ceil(pages);
        }
        iPage.setPages(uplimit.longValue());
        printResultInfo(pageNo, pageSize, total, iPage);
        return Result.ok(iPage);
    }

    /**
     * Same paging as detailList, but the delivery flow type is forced.
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/detailDeliveryList")
    public Result<?> detailDeliveryList(SaleMaterialFLowDetailVO saleMaterialFlowHead,
                                        @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                        @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                        HttpServletRequest req) {
        saleMaterialFlowHead.setFlowType(RuleEnums.LxType.delivery.getEnCode());
        LxCoreVO coreVO = saleMaterialFlowHeadService.queryMaterialFlowDetail(pageNo, pageSize, saleMaterialFlowHead);
        Double total = (double) coreVO.getTotal();
        List data = coreVO.getData();
        IPage<MaterialFlowDetailBuyDTO> iPage = new Page<>(pageNo, pageSize);
        iPage.setTotal(total.longValue());
        iPage.setCurrent(pageNo);
        iPage.setRecords(data);
        Double pages = total / pageSize;
        Double uplimit = 1d;
        if (pages > 0) {
            uplimit = Math.ceil(pages);
        }
        iPage.setPages(uplimit.longValue());
        printResultInfo(pageNo, pageSize, total, iPage);
        return Result.ok(iPage);
    }

    /**
     * Same paging as detailList, but the stock flow type is forced.
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping(value = "/detailStockList")
    public Result<?> detailStockList(SaleMaterialFLowDetailVO saleMaterialFlowHead,
                                     @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                     @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                     HttpServletRequest req) {
        saleMaterialFlowHead.setFlowType(RuleEnums.LxType.stock.getEnCode());
        LxCoreVO coreVO = saleMaterialFlowHeadService.queryMaterialFlowDetail(pageNo, pageSize, saleMaterialFlowHead);
        Double total = (double) coreVO.getTotal();
        List data = coreVO.getData();
        IPage<MaterialFlowDetailBuyDTO> iPage = new Page<>(pageNo, pageSize);
        iPage.setTotal(total.longValue());
        iPage.setCurrent(pageNo);
        iPage.setRecords(data);
        Double pages = total / pageSize;
        Double uplimit = 1d;
        if (pages > 0) {
            uplimit = Math.ceil(pages);
        }
        iPage.setPages(uplimit.longValue());
        printResultInfo(pageNo, pageSize, total, iPage);
        return Result.ok(iPage);
    }

    /**
     * Builds the status tabs: first an 'all' tab holding the summed count, then one tab per
     * dictionary status with its own row count.
     */
    @GetMapping("/counts")
    public Result<?> queryTabsCount(SaleMaterialFlowHead purchaseOrderHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        QueryWrapper<SaleMaterialFlowHead> queryWrapper = QueryGenerator.initQueryWrapper(purchaseOrderHead, req.getParameterMap());
        //子账号数据隔离
        String subAccount = SysUtil.getLoginUser().getSubAccount();
        if (!"1001".equals(subAccount)) {
            // Counts filter on sub_account alone, without the create_by alternative that
            // queryPageList accepts.
            queryWrapper.eq("sub_account", subAccount);
        }
        // Selecting flow_status plus count(0) aliased as participateQuantity lets each grouped row
        // come back as a head entity whose participateQuantity holds that status's count.
        queryWrapper.select(new String[]{"flow_status", "count(0) as participateQuantity"});
        queryWrapper.groupBy("flow_status");
        List<SaleMaterialFlowHead> list = service.list(queryWrapper);
        // Grouping by flow_status gives one row per status, so each status appears as a single map
        // key.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(SaleMaterialFlowHead::getFlowStatus, SaleMaterialFlowHead::getParticipateQuantity));
        // The 'all' tab sums every grouped count, including statuses that have no dictionary
        // entry, so it can exceed the sum of the listed tabs.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "flowStatus", null, all));

        List<DictDTO> srmRectificationAppealStatus = invokeBaseRpcService.queryDictItemsByCode("srmMaterialFlowStatus", TenantContext.getTenant());
        for (DictDTO status : srmRectificationAppealStatus) {
            // Dictionary statuses with no rows get 0, so every tab still shows. For example,
            // counts {1:4, 2:3} with dictionary statuses 1, 2, 3 give tabs 7, 4, 3, 0.
            Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
            result.add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "flowStatus", status.getValue(), total));
        }
        return Result.ok(result);
    }

    @AutoLog(value = "采购订单头-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    @SrmValidated
    public Result<?> add(@RequestBody SaleMaterialFLowHeadVO saleMaterialFLowHeadVO) {
        // Assert.hasText rejects a null, empty or whitespace-only template number with an
        // IllegalArgumentException carrying the translated message, before anything is saved.
        Assert.hasText(saleMaterialFLowHeadVO.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
        Assert.notNull(saleMaterialFLowHeadVO.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
        SaleMaterialFlowHead saleMaterialFlowHead = new SaleMaterialFlowHead();
        // Only properties with matching names are copied; the item and attachment lists are passed
        // to saveMain separately.
        BeanUtils.copyProperties(saleMaterialFLowHeadVO, saleMaterialFlowHead);
        saleMaterialFlowHeadService.saveMain(saleMaterialFlowHead, saleMaterialFLowHeadVO.getSaleMaterialFlowItemList(), saleMaterialFLowHeadVO.getSaleAttachmentList());
        commonSuccessResult(2);
        // Returns the same head instance that was handed to saveMain.
        return Result.ok(saleMaterialFlowHead);
    }

    @AutoLog(value = "采购订单头-添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/edit")
    @SrmValidated
    public Result<?> edit(@RequestBody SaleMaterialFLowHeadVO saleMaterialFLowHeadVO) {
        // Same template checks as add. The head is rebuilt from the VO rather than loaded, so
        // properties absent from the VO are null in the object passed to updateMain.
        Assert.hasText(saleMaterialFLowHeadVO.getTemplateNumber(), I18nUtil.translate("i18n_alert_empty_notTempNum", "模板编号不能为空"));
        Assert.notNull(saleMaterialFLowHeadVO.getTemplateVersion(), I18nUtil.translate("i18n_alert_empty_notTempVersion", "模板版本不能为空"));
        SaleMaterialFlowHead saleMaterialFlowHead = new SaleMaterialFlowHead();
        BeanUtils.copyProperties(saleMaterialFLowHeadVO, saleMaterialFlowHead);
        saleMaterialFlowHeadService.updateMain(saleMaterialFlowHead, saleMaterialFLowHeadVO.getSaleMaterialFlowItemList(), saleMaterialFLowHeadVO.getSaleAttachmentList());
        commonSuccessResult(3);
        return Result.ok(saleMaterialFlowHead);
    }

    @AutoLog(value = "供应商流向管理-删除")
    @ApiOperation(value = "删除", notes = "删除")
    @GetMapping(value = "/delete")
    @SrmValidated
    public Result<?> delete(@RequestParam String id) {
        saleMaterialFlowHeadService.delete(id);
        return commonSuccessResult(4);
    }

    @AutoLog(value = "供应商流向管理-发布")
    @ApiOperation(value = "发布", notes = "发布")
    @PostMapping(value = "/publish")
    @SrmValidated
    public Result<?> publish(@RequestBody SaleMaterialFlowHead saleMaterialFlowHead) {
        // Only the id from the body is used; publish receives the stored record, so other fields
        // in the request cannot change what is published.
        Assert.notNull(saleMaterialFlowHead.getId(), "业务单据id不能为空");
        SaleMaterialFlowHead dbSaleMaterialFlowHead = saleMaterialFlowHeadService.getById(saleMaterialFlowHead.getId());
        // A missing record stops here with an IllegalArgumentException instead of reaching publish
        // as null.
        Assert.notNull(dbSaleMaterialFlowHead, "单据不存在!");
        saleMaterialFlowHeadService.publish(dbSaleMaterialFlowHead);
        return Result.ok();
    }

    @AutoLog(value = "供应商流向管理-查询")
    @ApiOperation(value = "查询", notes = "查询")
    @GetMapping(value = "/queryById")
    @SrmValidated
    public Result<?> queryById(@RequestParam String id) {
        SaleMaterialFLowHeadVO saleMaterialFLowHeadVO = saleMaterialFlowHeadService.queryById(id);
        return Result.ok(saleMaterialFLowHeadVO);
    }

    /**
     * 导出Excel
     */
    @PostMapping(value = "/export")
    public ModelAndView export(HttpServletRequest request, @RequestBody SaleMaterialFLowDetailVO saleMaterialFLowDetailVO) {
        // The JSON round trip turns the VO into a filter map keyed by its property names. fastjson
        // omits null fields by default, so unset filters are absent from the map.
        Map<String,Object> object = JSONObject.parseObject(JSON.toJSONString(saleMaterialFLowDetailVO), Map.class);
        // The class argument picks the export service; each export endpoint passes the one
        // matching its flow type.
        return super.exportXls(request, object, SaleMaterialFlowDetailExportServiceImpl.class);
    }

    /**
     * 导出Excel
     */
    @PostMapping(value = "/exportSale")
    public ModelAndView exportSale(HttpServletRequest request, @RequestBody SaleMaterialFLowDetailVO saleMaterialFLowDetailVO) {
        // Same filter-map conversion as export, using the sale export service.
        Map<String,Object> object = JSONObject.parseObject(JSON.toJSONString(saleMaterialFLowDetailVO), Map.class);
        return super.exportXls(request, object, SaleMaterialFlowDetailSaleExportServiceImpl.class);
    }

    /**
     * 导出Excel
     */
    @PostMapping(value = "/exportDelivery")
    public ModelAndView exportDelivery(HttpServletRequest request, @RequestBody SaleMaterialFLowDetailVO saleMaterialFLowDetailVO) {
        // Same filter-map conversion as export, using the delivery export service.
        Map<String,Object> object = JSONObject.parseObject(JSON.toJSONString(saleMaterialFLowDetailVO), Map.class);
        return super.exportXls(request, object, SaleMaterialFlowDetailDeliveryExportServiceImpl.class);
    }

    /**
     * 导出Excel
     */
    @PostMapping(value = "/exportStock")
    public ModelAndView exportStock(HttpServletRequest request, @RequestBody SaleMaterialFLowDetailVO saleMaterialFLowDetailVO) {
        // Same filter-map conversion as export, using the stock export service.
        Map<String,Object> object = JSONObject.parseObject(JSON.toJSONString(saleMaterialFLowDetailVO), Map.class);
        return super.exportXls(request, object, SaleMaterialFlowDetailStockExportServiceImpl.class);
    }

}
