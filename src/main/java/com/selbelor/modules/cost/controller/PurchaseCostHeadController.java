/*
 * REST endpoints for cost BOM configuration heads and their item rows, each guarded by its own
 * Shiro permission. Writes build a PurchaseCostHead from the request VO by property copy and pass
 * the VO's item list separately to the head service's saveMain or updateMain. Reads look up the
 * head by id and the current tenant in els_account, then load the item rows by head id from
 * PurchaseCostItemService. Edit finishes by calling queryById, so its response shows the stored
 * state.
 */
package com.selbelor.modules.cost.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.cost.entity.PurchaseCostHead;
import com.selbelor.modules.cost.entity.PurchaseCostItem;
import com.selbelor.modules.cost.service.PurchaseCostHeadService;
import com.selbelor.modules.cost.service.PurchaseCostItemService;
import com.selbelor.modules.cost.vo.PurchaseCostHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Collections;
import java.util.List;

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
 * @Description: 成本BOM配置
 */

@RestController
@RequestMapping("/cost/purchaseCostHead")
@Api(tags="成本BOM配置")
public class PurchaseCostHeadController extends BaseController<PurchaseCostHead, PurchaseCostHeadService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaseCostHeadController.class);

    /**
     * Reads item rows by their head id; the inherited service field handles the head rows.
     */
    @Autowired
    private PurchaseCostItemService purchaseCostItemService;


    /**
     * 分页列表查询
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    @RequiresPermissions("cost#purchaseCostHead:list")
    public Result<?> queryPageList(PurchaseCostHead costHead,
                                   @RequestParam(name="pageNo", defaultValue="1") Integer pageNo,
                                   @RequestParam(name="pageSize", defaultValue="10") Integer pageSize,
                                   HttpServletRequest req) {
        // The conditions come from both the bound entity and the raw request parameter map.
        QueryWrapper<PurchaseCostHead> queryWrapper = QueryGenerator.initQueryWrapper(costHead, req.getParameterMap());
        // Page numbers start at 1, so the defaults pageNo=1 and pageSize=10 give the first ten
        // rows, and pageNo=3 gives rows 21 to 30.
        Page<PurchaseCostHead> page = new Page<PurchaseCostHead>(pageNo, pageSize);
        // service.page runs the paged query and returns an IPage holding the records and the
        // paging fields.
        IPage<PurchaseCostHead> pageList = service.page(page, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     */
    @AutoLog(busModule = "成本BOM配置", value = "添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    @SrmValidated
    @RequiresPermissions("cost#purchaseCostHead:add")
    public Result<?> add(@RequestBody PurchaseCostHeadVO headVO) {
        PurchaseCostHead costHead = new PurchaseCostHead();
        // copyProperties copies properties with matching names; the item list is read from the VO
        // directly for saveMain.
        BeanUtils.copyProperties(headVO, costHead);
        // This runs after the copy, so the account always comes from the logged-in tenant and
        // overrides any value the request carried.
        costHead.setBusAccount(super.getTenantId());
        service.saveMain(costHead, headVO.getPurchaseCostItemList());
        return Result.ok(costHead);
    }

    /**
     * 编辑
     */
    @AutoLog(busModule = "成本BOM配置", value = "编辑")
    @ApiOperation(value="编辑", notes="编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    @RequiresPermissions("cost#purchaseCostHead:edit")
    public Result<?> edit(@RequestBody PurchaseCostHeadVO headVO) {
        PurchaseCostHead costHead = new PurchaseCostHead();
        // Unlike add, busAccount is not set here, so the head is built only from the request's
        // properties.
        BeanUtils.copyProperties(headVO, costHead);
        service.updateMain(costHead, headVO.getPurchaseCostItemList());
        String id = costHead.getId();
        // The response is re-read through queryById, which expects the id to exist under the
        // current tenant.
        return queryById(id);
    }

    /**
     * 通过id删除
     */
    @AutoLog(busModule = "成本BOM配置", value = "通过id删除")
    @ApiOperation(value="通过id删除", notes="通过id删除")
    @GetMapping(value = "/delete")
    @RequiresPermissions("cost#purchaseCostHead:delete")
    public Result<?> delete(@RequestParam(name="id") String id) {
        service.deleteMain(id);
        return commonSuccessResult(4);
    }


    /**
     * 失效
     */
    @AutoLog(busModule = "成本BOM配置", value = "失效")
    @ApiOperation(value="失效", notes="失效")
    @GetMapping(value = "/invalid")
    @RequiresPermissions("cost#purchaseCostHead:invalid")
    public Result<?> invalid(@RequestParam(name="id") String id) {
        service.invalid(id);
        return commonSuccessResult(3);
    }


    /**
     * 通过id查询
     */
    @ApiOperation(value="通过id查询", notes="通过id查询")
    @GetMapping(value = "/queryById")
    @RequiresPermissions("cost#purchaseCostHead:queryById")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        // Both id and els_account must match; MyBatis-Plus getOne throws by default if more than
        // one row matches, and the copy below expects one row to be found.
        PurchaseCostHead dbHead = service.getOne(new QueryWrapper<PurchaseCostHead>()
                .eq("id",id)
                .eq("els_account", TenantContext.getTenant()));
        PurchaseCostHeadVO headVO = new PurchaseCostHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);
        // Item rows are loaded by the requested id, separately from the head query.
        List<PurchaseCostItem> costItemList = purchaseCostItemService.selectByMainId(id);
        headVO.setPurchaseCostItemList(costItemList);
        return Result.ok(headVO);
    }

    /**
     * 通过成本BOM配置id查询成本BOM配置行
     */
    @ApiOperation(value="通过成本BOM配置id查询成本BOM配置行", notes="通过成本BOM配置id查询成本BOM配置行")
    @GetMapping(value = "/queryPurchaseCostItemByMainId")
    @RequiresPermissions("cost#purchaseCostHead:queryById")
    public Result<?> queryPurchaseCostItemListByMainId(@RequestParam(name="id") String id) {
        // This endpoint shares the queryById permission; the head lookup here only serves as a
        // tenant check before the items are read.
        PurchaseCostHead dbHead = service.getOne(new QueryWrapper<PurchaseCostHead>()
                .eq("id",id)
                .eq("els_account", TenantContext.getTenant()));
        // An id that does not exist or belongs to another tenant yields an empty list, the same
        // answer as a head with no items.
        if (dbHead == null) {
            return Result.ok(Collections.emptyList());
        }
        List<PurchaseCostItem> purchaseCostItemList = purchaseCostItemService.selectByMainId(id);
        return Result.ok(purchaseCostItemList);
    }

}
