/*
 * REST endpoints under /lp/saleLpSolveHead serve a sales-side LP solve head and its four kinds of
 * child rows: demand, price, result and capacity lines. Add and edit copy the head's fields from
 * the posted VO into a new entity and pass the head plus the four child lists to the head service,
 * which does the saving. Reads go the other way: queryById loads the head for the current tenant,
 * copies it into a VO and attaches each child list found by the head id. Edit ends by calling
 * queryById, so its reply is the record read back after the update.
 */
package com.selbelor.modules.lp.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.lp.entity.SaleLpSolveCapacityItem;
import com.selbelor.modules.lp.entity.SaleLpSolveHead;
import com.selbelor.modules.lp.entity.SaleLpSolvePriceItem;
import com.selbelor.modules.lp.entity.SaleLpSolveRequesItem;
import com.selbelor.modules.lp.entity.SaleLpSolveResultItem;
import com.selbelor.modules.lp.service.SaleLpSolveCapacityItemService;
import com.selbelor.modules.lp.service.SaleLpSolveHeadService;
import com.selbelor.modules.lp.service.SaleLpSolvePriceItemService;
import com.selbelor.modules.lp.service.SaleLpSolveRequesItemService;
import com.selbelor.modules.lp.service.SaleLpSolveResultItemService;
import com.selbelor.modules.lp.vo.SaleLpSolveHeadVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletRequest;

import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 线性规划管理求解头
 */
@RestController
@RequestMapping("/lp/saleLpSolveHead")
@Slf4j
@Tag(name="线性规划管理求解头")
public class SaleLpSolveHeadController extends BaseController<SaleLpSolveHead, SaleLpSolveHeadService> {
    /**
     * Head service used for paging, saving with children, deleting and the tenant-scoped lookup.
     */
    @Autowired
    private SaleLpSolveHeadService saleLpSolveHeadService;
    /**
     * These four item services each read child rows whose main id is a head id, and this
     * controller only reads through them.
     */
    @Autowired
    private SaleLpSolveRequesItemService saleLpSolveRequesItemService;
    @Autowired
    private SaleLpSolvePriceItemService saleLpSolvePriceItemService;
    @Autowired
    private SaleLpSolveResultItemService saleLpSolveResultItemService;
    @Autowired
    private SaleLpSolveCapacityItemService saleLpSolveCapacityItemService;
    /**
     * 分页列表查询
     *
     * @param saleLpSolveHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @Operation(summary="分页列表查询", description="分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(SaleLpSolveHead saleLpSolveHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The filter is built from the bound head fields together with the full request parameter
        // map.
        QueryWrapper<SaleLpSolveHead> queryWrapper = QueryGenerator.initQueryWrapper(saleLpSolveHead, req.getParameterMap());
        // With no paging parameters, the defaults give page 1 of size 10, so the first ten
        // matching heads come back.
        Page<SaleLpSolveHead> page = new Page<SaleLpSolveHead>(pageNo, pageSize);
        IPage<SaleLpSolveHead> pageList = saleLpSolveHeadService.page(page, queryWrapper);
        return Result.ok(pageList);
    }
    
    /**
     * 添加
     *
     * @param saleLpSolveHeadPage
     * @return
     */
    @AutoLog(busModule = "线性规划管理求解头", value = "添加")
    @Operation(summary="添加", description="添加")
    @PostMapping(value = "/add")
    @SrmValidated
    public Result<?> add(@RequestBody SaleLpSolveHeadVO saleLpSolveHeadPage) {
        SaleLpSolveHead saleLpSolveHead = new SaleLpSolveHead();
        // Copies same-named properties from the VO onto the entity. The child lists travel
        // separately as the four arguments below, in the order demand, price, result, capacity.
        BeanUtils.copyProperties(saleLpSolveHeadPage, saleLpSolveHead);
        saleLpSolveHeadService.saveMain(saleLpSolveHead, saleLpSolveHeadPage.getPurchaseLpSolveRequesItemList(),saleLpSolveHeadPage.getPurchaseLpSolvePriceItemList(),saleLpSolveHeadPage.getPurchaseLpSolveResultItemList(),saleLpSolveHeadPage.getPurchaseLpSolveCapacityItemList()
        		);
        // Replies with the head object that was passed to saveMain, without the child lists.
        return Result.ok(saleLpSolveHead);
    }
    
    /**
     * 编辑
     *
     * @param saleLpSolveHeadPage
     * @return
     */
    @AutoLog(busModule = "线性规划管理求解头", value = "编辑")
    @Operation(summary="编辑", description="编辑")
    @PostMapping(value = "/edit")
    @SrmValidated
    public Result<?> edit(@RequestBody SaleLpSolveHeadVO saleLpSolveHeadPage) {
        SaleLpSolveHead saleLpSolveHead = new SaleLpSolveHead();
        // The same copy as in add, so the id that drives the update comes from the posted VO.
        BeanUtils.copyProperties(saleLpSolveHeadPage, saleLpSolveHead);
        saleLpSolveHeadService.updateMain(saleLpSolveHead, saleLpSolveHeadPage.getPurchaseLpSolveRequesItemList(),saleLpSolveHeadPage.getPurchaseLpSolvePriceItemList(),saleLpSolveHeadPage.getPurchaseLpSolveResultItemList(),saleLpSolveHeadPage.getPurchaseLpSolveCapacityItemList());
        // Reading back by this id makes the reply show the stored head and children. An id that
        // matches no row of the current tenant yields the not-found error instead.
        String id = saleLpSolveHead.getId();
        return queryById(id);
    }
    
    /**
     * 通过id删除
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "线性规划管理求解头", value = "通过id删除")
    @Operation(summary="通过id删除", description="通过id删除")
    @GetMapping(value = "/delete")
    public Result<?> delete(@RequestParam(name = "id") String id) {
        // All deletion work happens in delMain, and the reply is a fixed success result from the
        // inherited helper.
        saleLpSolveHeadService.delMain(id);
        return commonSuccessResult(4);
    }
    
    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @AutoLog(busModule = "线性规划管理求解头", value = "批量删除")
    @Operation(summary="批量删除", description="批量删除")
    @GetMapping(value = "/deleteBatch")
    public Result<?> deleteBatch(@RequestParam(name = "ids") String ids) {
        // ids is a comma-separated list: "a1,b2" becomes ["a1", "b2"]. String.split drops trailing
        // empty parts, so "a1,b2," gives the same two ids. The list from Arrays.asList is
        // fixed-size.
        this.saleLpSolveHeadService.delBatchMain(Arrays.asList(ids.split(",")));
        return commonSuccessResult(4);
    }
    
    /**
     * 通过id查询
     *
     * @param id
     * @return
     */
    @Operation(summary="通过id查询", description="通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The lookup matches both the id and the els_account column against the current tenant, so
        // a head stored under another tenant is treated as absent.
        SaleLpSolveHead saleLpSolveHead = saleLpSolveHeadService.getOne(new QueryWrapper<SaleLpSolveHead>().eq("id", id).eq("els_account", TenantContext.getTenant()));
        if (saleLpSolveHead == null) {
            return Result.error("未找到对应数据");
        }
        // The VO first takes the head's same-named properties, and the four child lists are set on
        // it afterwards.
        SaleLpSolveHeadVO saleLpSolveHeadVO = new SaleLpSolveHeadVO();
        BeanUtils.copyProperties(saleLpSolveHead, saleLpSolveHeadVO);

        // Child rows are looked up by the same id that matched the head. Whatever each service
        // returns is set as is, so an id with no lines leaves that part of the VO with that
        // result.
        List<SaleLpSolveRequesItem> saleLpSolveRequesItemList = saleLpSolveRequesItemService.selectByMainId(id);
        saleLpSolveHeadVO.setPurchaseLpSolveRequesItemList(saleLpSolveRequesItemList);
        List<SaleLpSolvePriceItem> saleLpSolvePriceItemList = saleLpSolvePriceItemService.selectByMainId(id);
        saleLpSolveHeadVO.setPurchaseLpSolvePriceItemList(saleLpSolvePriceItemList);
        List<SaleLpSolveResultItem> saleLpSolveResultItemList = saleLpSolveResultItemService.selectByMainId(id);
        saleLpSolveHeadVO.setPurchaseLpSolveResultItemList(saleLpSolveResultItemList);
        List<SaleLpSolveCapacityItem> saleLpSolveCapacityItemList = saleLpSolveCapacityItemService.selectByMainId(id);
        saleLpSolveHeadVO.setPurchaseLpSolveCapacityItemList(saleLpSolveCapacityItemList);
        return Result.ok(saleLpSolveHeadVO);
    }



    /**
	 * 通过线性规划管理求解头id查询线性规划管理求解行(需求行)
	 *
	 * @param id
	 * @return
	 */
    @Operation(summary="通过线性规划管理求解头id查询线性规划管理求解行(需求行)", description="通过线性规划管理求解头id查询线性规划管理求解行(需求行)")
    @GetMapping(value = "/querysaleLpSolveRequesItemByMainId")
    public Result<?> querysaleLpSolveRequesItemListByMainId(@RequestParam(name = "id") String id) {
        // Unlike queryById, these four child endpoints add no head or tenant check of their own.
        // They return whatever selectByMainId yields for the id.
        List<SaleLpSolveRequesItem> saleLpSolveRequesItemList = saleLpSolveRequesItemService.selectByMainId(id);
        return Result.ok(saleLpSolveRequesItemList);
    }

    /**
	 * 通过线性规划管理求解头id查询线性规划管理求解行(价格主数据)
	 *
	 * @param id
	 * @return
	 */
    @Operation(summary="通过线性规划管理求解头id查询线性规划管理求解行(价格主数据)", description="通过线性规划管理求解头id查询线性规划管理求解行(价格主数据)")
    @GetMapping(value = "/querysaleLpSolvePriceItemByMainId")
    public Result<?> querysaleLpSolvePriceItemListByMainId(@RequestParam(name = "id") String id) {
        // Price lines come back as a bare list, not wrapped in a head VO.
        List<SaleLpSolvePriceItem> saleLpSolvePriceItemList = saleLpSolvePriceItemService.selectByMainId(id);
        return Result.ok(saleLpSolvePriceItemList);
    }

    /**
	 * 通过线性规划管理求解头id查询线性规划管理求解行(运行结果)
	 *
	 * @param id
	 * @return
	 */
    @Operation(summary="通过线性规划管理求解头id查询线性规划管理求解行(运行结果)", description="通过线性规划管理求解头id查询线性规划管理求解行(运行结果)")
    @GetMapping(value = "/querysaleLpSolveResultItemByMainId")
    public Result<?> querysaleLpSolveResultItemListByMainId(@RequestParam(name = "id") String id) {
        // Result lines are read as stored, and nothing is computed or solved in this endpoint.
        List<SaleLpSolveResultItem> saleLpSolveResultItemList = saleLpSolveResultItemService.selectByMainId(id);
        return Result.ok(saleLpSolveResultItemList);
    }

    /**
	 * 通过线性规划管理求解头id查询线性规划管理求解行(供应商总产能)
	 *
	 * @param id
	 * @return
	 */
    @Operation(summary="通过线性规划管理求解头id查询线性规划管理求解行(供应商总产能)", description="通过线性规划管理求解头id查询线性规划管理求解行(供应商总产能)")
    @GetMapping(value = "/querysaleLpSolveCapacityItemByMainId")
    public Result<?> querysaleLpSolveCapacityItemListByMainId(@RequestParam(name = "id") String id) {
        // Capacity lines for the head, passed straight into Result.ok, so an id with no lines
        // returns the service's no-match value unchanged.
        List<SaleLpSolveCapacityItem> saleLpSolveCapacityItemList = saleLpSolveCapacityItemService.selectByMainId(id);
        return Result.ok(saleLpSolveCapacityItemList);
    }

}
