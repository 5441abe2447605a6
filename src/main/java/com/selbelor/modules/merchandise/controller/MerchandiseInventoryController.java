/*
 * Serves REST endpoints for inventory head records and their item rows, with each query restricted
 * to the tenant account held by TenantContext. List and count requests build filters from the
 * bound head object plus request parameters, then add the tenant condition. Edit and delete first
 * confirm through existsInTenant that the id belongs to the current tenant before delegating to
 * the head service, while add passes the body straight to saveMain. The counts endpoint merges
 * per-status totals from the database with dictionary items fetched over the RPC service.
 */
package com.selbelor.modules.merchandise.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.merchandise.entity.MerchandiseInventoryHead;
import com.selbelor.modules.samplesend.entity.MerchandiseInventoryItem;
import com.selbelor.modules.merchandise.service.MerchandiseInventoryHeadService;
import com.selbelor.modules.merchandise.service.MerchandiseInventoryItemService;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商品库存管理控制器
 */
@RestController
@RequestMapping("/merchandise/inventory")
@Api(tags = "商品库存管理")
public class MerchandiseInventoryController extends BaseController<MerchandiseInventoryHead, MerchandiseInventoryHeadService> {

    private static final Logger log = LoggerFactory.getLogger(MerchandiseInventoryController.class);

    @Autowired
    private MerchandiseInventoryItemService merchandiseInventoryItemService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @GetMapping("/list")
    public Result<?> queryPageList(MerchandiseInventoryHead merchandiseInventoryHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // QueryGenerator turns the bound fields and raw request parameters into conditions; the
        // tenant equality is added afterwards, so any client filter is narrowed to the caller's
        // account.
        QueryWrapper<MerchandiseInventoryHead> queryWrapper = QueryGenerator.initQueryWrapper(merchandiseInventoryHead, req.getParameterMap());
        queryWrapper.lambda().eq(MerchandiseInventoryHead::getElsAccount, TenantContext.getTenant());
        Page<MerchandiseInventoryHead> page = new Page<MerchandiseInventoryHead>(pageNo, pageSize);
        IPage<MerchandiseInventoryHead> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    @AutoLog(busModule = "商品库存管理", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping("/add")
    public Result<?> add(@RequestBody MerchandiseInventoryHead merchandiseInventoryHeads) {
        service.saveMain(merchandiseInventoryHeads);
        return Result.ok(merchandiseInventoryHeads);
    }

    @AutoLog(busModule = "商品库存管理", value = "编辑")
    @ApiOperation(value = "编辑", notes = "编辑")
    @PostMapping("/edit")
    public Result<?> edit(@RequestBody MerchandiseInventoryHead merchandiseInventoryHeads) {
        // A null id skips the tenant check and goes straight to editMain; a non-null id that is
        // unknown or belongs to another tenant is rejected with IllegalArgumentException.
        if (merchandiseInventoryHeads.getId() != null && !existsInTenant(merchandiseInventoryHeads.getId())) {
            throw new IllegalArgumentException("记录不存在");
        }
        service.editMain(merchandiseInventoryHeads);
        return commonSuccessResult(3);
    }

    @AutoLog(busModule = "商品库存管理", value = "删除")
    @ApiOperation(value = "删除", notes = "删除")
    @PostMapping("/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // Rejecting ids outside the current tenant stops a delete from reaching another tenant's
        // record through a known id.
        if (!existsInTenant(id)) {
            throw new IllegalArgumentException("记录不存在");
        }
        service.delete(id);
        return commonSuccessResult(4);
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping("/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        QueryWrapper<MerchandiseInventoryHead> queryWrapper = new QueryWrapper<MerchandiseInventoryHead>();
        queryWrapper.lambda().eq(MerchandiseInventoryHead::getId, id);
        queryWrapper.lambda().eq(MerchandiseInventoryHead::getElsAccount, TenantContext.getTenant());
        // With both id and tenant conditions, getOne yields null when no head matches in the
        // current tenant.
        MerchandiseInventoryHead merchandiseInventoryHead = service.getOne(queryWrapper);
        return Result.ok(merchandiseInventoryHead);
    }

    /**
     * Counts heads matching both the id and the current tenant; the null check comes after the
     * wrapper is built but short-circuits before the count query, so a null id returns false
     * without touching the database.
     */
    private boolean existsInTenant(String id) {
        QueryWrapper<MerchandiseInventoryHead> queryWrapper = new QueryWrapper<MerchandiseInventoryHead>();
        queryWrapper.lambda().eq(MerchandiseInventoryHead::getId, id);
        queryWrapper.lambda().eq(MerchandiseInventoryHead::getElsAccount, TenantContext.getTenant());
        return id != null && service.count(queryWrapper) > 0;
    }

    @ApiOperation(value = "通过表头id查询行信息", notes = "通过表头id查询行信息")
    @GetMapping("/queryItemByHeadId")
    public Result<?> queryItemByHeadId(@RequestParam(name = "headId") String headId) {
        // Anonymous QueryWrapper subclass whose instance initializer adds the head id and tenant
        // conditions; items come back unpaged.
        QueryWrapper<MerchandiseInventoryItem> queryWrapper = new QueryWrapper<MerchandiseInventoryItem>(){{
            lambda().eq(MerchandiseInventoryItem::getHeadId, headId);
            lambda().eq(MerchandiseInventoryItem::getElsAccount, TenantContext.getTenant());
        }};
        List<MerchandiseInventoryItem> merchandiseInventoryItems = merchandiseInventoryItemService.list(queryWrapper);
        return Result.ok(merchandiseInventoryItems);
    }

    @ApiOperation(value = "通过列表页页签数量查询", notes = "通过列表页页签数量查询")
    @GetMapping("/counts")
    public Result<?> queryTabsCount(MerchandiseInventoryHead merchandiseInventoryHead,
                                    HttpServletRequest req) {
        QueryWrapper<MerchandiseInventoryHead> queryWrapper = QueryGenerator.initQueryWrapper(merchandiseInventoryHead, req.getParameterMap());
        queryWrapper.lambda().eq(MerchandiseInventoryHead::getElsAccount, TenantContext.getTenant());
        // Unlike the page list, the tab counts also drop rows whose deleted flag is not
        // DEL_FLAG_0.
        queryWrapper.lambda().eq(MerchandiseInventoryHead::getDeleted, CommonConstant.DEL_FLAG_0);
        // Selects only the status and a count aliased as quantity, so each grouped row comes back
        // as a head whose quantity field holds that status's total.
        queryWrapper.select("popularize_status", "count(0) as quantity");
        queryWrapper.groupBy("popularize_status");
        List<MerchandiseInventoryHead> list = service.list(queryWrapper);
        // Grouping yields one row per status, so keys are unique; for example rows (0,3) and (2,1)
        // give {"0":3,"2":1}.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(MerchandiseInventoryHead::getPopularizeStatus, MerchandiseInventoryHead::getQuantity));
        //查询下拉框数据
        List<DictDTO> receiptsStatusDicts = invokeBaseRpcService.queryDictItemsByCode("receiptsStatus", TenantContext.getTenant());
        // Builds one CountVO per dictionary item in dictionary order, each from its translated
        // label, the popularizeStatus field, the item value and its count, then appends an all tab
        // with a null value.
        List<CountVO> result = new ArrayList<CountVO>(receiptsStatusDicts.size()){{
           Integer all = 0;
           for(DictDTO status : receiptsStatusDicts){
               // A status with no rows counts as 0; with the map above and dictionary values 0, 1,
               // 2 the totals are 3, 0, 1.
               Integer total = countMap.get(status.getValue()) == null ? 0 : countMap.get(status.getValue());
               all += total;
               add(new CountVO(I18nUtil.translate(status.getTextI18nKey(), status.getText()), "popularizeStatus", status.getValue(), total));
           }
           // The all total sums only dictionary statuses, so rows whose status is missing from the
           // dictionary are not counted; in the example it is 4.
           add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "popularizeStatus", null, all));
        }};
        return Result.ok(result);
    }
}
