/*
 * Serves HTTP endpoints under /industryinfo/storeHead for store records: paged lists of all stores
 * and of favorites, adding a store, marking and unmarking favorites, fetching one store, paged
 * lists and tab counts for the topman records and goods tied to stores, and an Excel export. Each
 * paged list follows one pattern: build a query wrapper from the bound entity and the raw request
 * parameters, wrap pageNo and pageSize in a Page, and pass both with a DTO of extra filters to a
 * service. The result is then wrapped in Result.ok. The controller keeps no state beyond its
 * injected services, and the export is handed to the base controller.
 */
package com.selbelor.modules.industryinfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.industryinfo.dto.GoodsHeadQueryDTO;
import com.selbelor.modules.industryinfo.dto.StoreHeadQueryDTO;
import com.selbelor.modules.industryinfo.dto.StoreTopmanItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsHead;
import com.selbelor.modules.industryinfo.entity.StoreHead;
import com.selbelor.modules.industryinfo.entity.StoreTopmanRecord;
import com.selbelor.modules.industryinfo.excel.StoreHeadExportServiceImpl;
import com.selbelor.modules.industryinfo.service.GoodsHeadService;
import com.selbelor.modules.industryinfo.service.StoreHeadService;
import com.selbelor.modules.industryinfo.service.StoreTopmanRecordService;
import com.selbelor.modules.industryinfo.vo.StoreHeadVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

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
import org.springframework.web.servlet.ModelAndView;

/**
 * @Description: 店铺信息头
 */
@RestController
@RequestMapping("/industryinfo/storeHead")
@Api(tags = "店铺信息头")
public class StoreHeadController extends BaseController<StoreHead, StoreHeadService> {

    private static final Logger log = LoggerFactory.getLogger(StoreHeadController.class);

    /**
     * Store service used for paging, favorites, saving and lookup by id.
     */
    @Autowired
    private StoreHeadService storeHeadService;
    /**
     * Service behind topmanList and the two topman tab count endpoints.
     */
    @Autowired
    private StoreTopmanRecordService storeTopmanRecordService;
    /**
     * Service behind goodsList and categoryCounts.
     */
    @Autowired
    private GoodsHeadService goodsHeadService;

    /**
     * 分页列表查询
     * @param storeHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(StoreHead storeHead, StoreHeadQueryDTO queryDTO,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Conditions come from the bound entity together with the full request parameter map;
        // filters that are not entity fields travel separately in queryDTO to the service.
        QueryWrapper<StoreHead> queryWrapper = QueryGenerator.initQueryWrapper(storeHead, req.getParameterMap());

        // pageNo falls back to 1 and pageSize to 10 when the parameters are absent; the values are
        // not range-checked here, so a request with pageSize=50 asks the service for 50 rows.
        Page<StoreHead> page = new Page<>(pageNo, pageSize);
        IPage<StoreHead> pageList = storeHeadService.queryPage(page, queryWrapper, queryDTO);
        return Result.ok(pageList);
    }

    /**
     * 我的收藏分页列表查询
     * @param storeHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="我的收藏分页列表查询", notes="我的收藏分页列表查询")
    @GetMapping(value = "/favoriteList")
    public Result<?> queryPageFavoriteList(StoreHead storeHead, StoreHeadQueryDTO queryDTO,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Built exactly as in queryPageList; the only difference is that the service method called
        // is queryFavoritePage.
        QueryWrapper<StoreHead> queryWrapper = QueryGenerator.initQueryWrapper(storeHead, req.getParameterMap());

        Page<StoreHead> page = new Page<>(pageNo, pageSize);
        IPage<StoreHead> pageList = storeHeadService.queryFavoritePage(page, queryWrapper, queryDTO);
        return Result.ok(pageList);
    }

    /**
     * 添加
     * @param headVO
     * @return
     */
    @AutoLog(busModule = "店铺信息头", value = "添加")
    @ApiOperation(value="添加", notes="添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody StoreHeadVO headVO) {
        StoreHead storeHead = new StoreHead();
        BeanUtils.copyProperties(headVO, storeHead);
        // Set after the property copy, so any busAccount sent in the request body is replaced by
        // the tenant id from the base controller.
        storeHead.setBusAccount(getTenantId());
        // saveMain gets both objects, so parts of the VO that have no matching field on the entity
        // still reach the service.
        storeHeadService.saveMain(storeHead, headVO);
        // Returns the same instance handed to saveMain, so anything that call set on it is visible
        // to the client.
        return Result.ok(storeHead);
    }

    /**
     * 收藏
     * @param id
     * @return
     */
    @AutoLog(busModule = "店铺信息头", value = "收藏")
    @ApiOperation(value="收藏", notes="收藏")
    @GetMapping(value = "/favorite")
    public Result<?> favorite(@RequestParam(name = "id") String id) {
        storeHeadService.favorite(id);
        // favorite and cancelFavorite return the same common success result, built with argument
        // 3.
        return commonSuccessResult(3);
    }

    /**
     * 取消收藏
     * @param id
     * @return
     */
    @AutoLog(busModule = "店铺信息头", value = "取消收藏")
    @ApiOperation(value="取消收藏", notes="取消收藏")
    @GetMapping(value = "/cancelFavorite")
    public Result<?> cancelFavorite(@RequestParam(name = "id") String id) {
        storeHeadService.cancelFavorite(id);
        return commonSuccessResult(3);
    }

    /**
     * 通过id查询
     * @param id
     * @return
     */
    @ApiOperation(value="通过id查询", notes="通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name="id") String id) {
        // The response carries the service's VO rather than the raw entity.
        StoreHeadVO headVO = storeHeadService.queryById(id);
        return Result.ok(headVO);
    }

    /**
     * 达人信息列表
     * @param topmanRecord
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="达人信息列表", notes="达人信息列表")
    @GetMapping(value = "/topmanList")
    public Result<?> topmanList(StoreTopmanRecord topmanRecord, StoreTopmanItemQueryDTO queryDTO,
                                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                HttpServletRequest req) {
        // Same wrapper and paging pattern as the store list, applied to topman records, with the
        // topman-specific filters in queryDTO.
        QueryWrapper<StoreTopmanRecord> queryWrapper = QueryGenerator.initQueryWrapper(topmanRecord, req.getParameterMap());

        Page<StoreTopmanRecord> page = new Page<>(pageNo, pageSize);
        IPage<StoreTopmanRecord> pageList = storeTopmanRecordService.queryTopmanPage(page, queryWrapper, queryDTO);
        return Result.ok(pageList);
    }

    /**
     * 达人信息分类页签数量查询
     * @param topmanRecord
     * @param req
     * @return
     */
    @ApiOperation(value="达人信息列表-分类页签数量查询", notes="达人信息列表-分类页签数量查询")
    @GetMapping(value = "/contentTypeCounts")
    public Result<?> contentTypeCounts(StoreTopmanRecord topmanRecord, HttpServletRequest req) {
        // No wrapper is built here; the entity and the raw request go to the service unchanged.
        List<CountVO> result = storeTopmanRecordService.contentTypeCounts(topmanRecord, req);
        return Result.ok(result);
    }

    /**
     * 达人信息口碑页签数量查询
     * @param topmanRecord
     * @param req
     * @return
     */
    @ApiOperation(value="达人信息列表-口碑页签数量查询", notes="达人信息列表-口碑页签数量查询")
    @GetMapping(value = "/goodsWomCounts")
    public Result<?> goodsWomCounts(StoreTopmanRecord topmanRecord, HttpServletRequest req) {
        // Same hand-off as contentTypeCounts, but the service groups the counts for the reputation
        // tabs.
        List<CountVO> result = storeTopmanRecordService.goodsWomCounts(topmanRecord, req);
        return Result.ok(result);
    }

    /**
     * 商品信息列表
     * @param goodsHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value="商品信息列表", notes="商品信息列表")
    @GetMapping(value = "/goodsList")
    public Result<?> queryPageList(GoodsHead goodsHead, GoodsHeadQueryDTO queryDTO,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // This overload of queryPageList is told apart from the store list by its parameter types
        // and serves the /goodsList path.
        QueryWrapper<GoodsHead> queryWrapper = QueryGenerator.initQueryWrapper(goodsHead, req.getParameterMap());

        Page<GoodsHead> page = new Page<>(pageNo, pageSize);

        // isBlank covers null, empty and whitespace-only values; a request with no timeSelect
        // therefore reaches the service with "30". The bound DTO itself is changed.
        if (StringUtils.isBlank(queryDTO.getTimeSelect())) {
            queryDTO.setTimeSelect("30");
        }

        IPage<GoodsHead> pageList = goodsHeadService.queryPage(page, queryWrapper, queryDTO);
        return Result.ok(pageList);
    }

    /**
     * 商品信息分类页签数量查询
     * @param goodsHead
     * @param req
     * @return
     */
    @ApiOperation(value="商品信息列表-分类页签数量查询", notes="商品信息列表-分类页签数量查询")
    @GetMapping(value = "/categoryCounts")
    public Result<?> contentTypeCounts(GoodsHead goodsHead, HttpServletRequest req) {
        // This overload of contentTypeCounts takes a GoodsHead and is mapped to /categoryCounts,
        // so it does not clash with the topman version.
        List<CountVO> result = goodsHeadService.categoryCounts(goodsHead, req);
        return Result.ok(result);
    }

    /**
     * 店铺信息列表-导出
     * @param request
     * @param object
     * @return
     */
    @ApiOperation(value="店铺信息列表-导出", notes="店铺信息列表-导出")
    @GetMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        // All request parameters are collected into the map and passed, together with the export
        // implementation class, to the base controller's exportXls.
        return super.exportXls(request, object, StoreHeadExportServiceImpl.class);
    }

}
