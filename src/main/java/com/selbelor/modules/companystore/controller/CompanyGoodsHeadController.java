/*
 * Serves the HTTP endpoints for a tenant's company products: paged product lists, adding a
 * product, product detail, sales charts, analysis statistics and lists (basic, topman, video and
 * live), Excel exports, category trees and cooperating topmen. Most handlers turn request
 * parameters into a MyBatis-Plus Page plus either a QueryWrapper or a DTO, then delegate to one
 * injected service and wrap the result in Result.ok. Several handlers stamp the tenant account
 * from TenantContext onto the entity or DTO first, so the service works on the caller's tenant.
 * Export handlers instead pass the raw parameter map to the inherited exportXls together with an
 * export service class, chosen by request values where there is a choice. Between requests the
 * controller holds no state other than its injected services.
 */
package com.selbelor.modules.companystore.controller;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.PermissionDataRpcService;
import com.selbelor.modules.companystore.dto.CompanyGoodsHeadQueryDTO;
import com.selbelor.modules.companystore.dto.CompanyGoodsItemQueryDTO;
import com.selbelor.modules.companystore.dto.CompanyGoodsLiveRecordVO;
import com.selbelor.modules.companystore.dto.CompanyGoodsTopmanItemQueryDTO;
import com.selbelor.modules.companystore.dto.CompanyStoreHeadQueryDTO;
import com.selbelor.modules.companystore.dto.CompanyTopmanItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsHead;
import com.selbelor.modules.companystore.entity.CompanyGoodsItem;
import com.selbelor.modules.companystore.entity.CompanyGoodsLiveItem;
import com.selbelor.modules.companystore.entity.CompanyGoodsLiveRecord;
import com.selbelor.modules.companystore.entity.CompanyGoodsVideoItem;
import com.selbelor.modules.companystore.entity.CompanyGoodsVideoRecord;
import com.selbelor.modules.companystore.entity.CompanyStoreOrderItem;
import com.selbelor.modules.companystore.excel.CompanyGoodsHeadExportServiceImpl;
import com.selbelor.modules.companystore.excel.CompanyGoodsHeadStatisticsExportServiceImpl;
import com.selbelor.modules.companystore.excel.CompanyGoodsTopmanItemExportServiceImpl;
import com.selbelor.modules.companystore.excel.KsCompanyGoodsHeadExportServiceImpl;
import com.selbelor.modules.companystore.excel.MonitorCompanyGoodsHeadExportServiceImpl;
import com.selbelor.modules.companystore.job.ProductManageJob;
import com.selbelor.modules.companystore.query.CompanyGoodsHeadQueryParam;
import com.selbelor.modules.companystore.query.CompanyTopmanRecordQueryParam;
import com.selbelor.modules.companystore.service.CompanyGoodsHeadService;
import com.selbelor.modules.companystore.service.CompanyGoodsLiveItemService;
import com.selbelor.modules.companystore.service.CompanyGoodsLiveRecordService;
import com.selbelor.modules.companystore.service.CompanyGoodsTopmanRecordService;
import com.selbelor.modules.companystore.service.CompanyGoodsVideoItemService;
import com.selbelor.modules.companystore.service.CompanyGoodsVideoRecordService;
import com.selbelor.modules.companystore.service.DyProductCategoryService;
import com.selbelor.modules.companystore.service.DyShopProductService;
import com.selbelor.modules.companystore.service.KsItemsCategoryService;
import com.selbelor.modules.companystore.service.KsItemsService;
import com.selbelor.modules.companystore.vo.ChartsVO;
import com.selbelor.modules.companystore.vo.CompanyGoodsHeadStatisticsVO;
import com.selbelor.modules.companystore.vo.CompanyGoodsHeadVO;
import com.selbelor.modules.companystore.vo.CompanyGoodsVideoRecordVO;
import com.selbelor.modules.companystore.vo.CompanyTopmanItemVO;
import com.selbelor.modules.companystore.vo.KsShopItemsVO;
import com.selbelor.modules.companystore.vo.TopMansVO;
import com.google.common.collect.Maps;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.compress.utils.Lists;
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
 * @Description: 企业商品信息头
 */
@RestController
@RequestMapping("/companystore/companyGoodsHead")
@Api(tags = "企业商品信息头")
public class CompanyGoodsHeadController extends BaseController<CompanyGoodsHead, CompanyGoodsHeadService> {

    private static final Logger log = LoggerFactory.getLogger(CompanyGoodsHeadController.class);

    /**
     * Backs the general product list, category conversion, add, detail, KS and DY sales charts,
     * the basic-analysis statistics and the basic-analysis list.
     */
    @Autowired
    private CompanyGoodsHeadService companyGoodsHeadService;

    /**
     * Backs the topman analysis list and its two tab-count endpoints.
     */
    @Autowired
    private CompanyGoodsTopmanRecordService companyGoodsTopmanRecordService;

    /**
     * Used by /videoStat through its videoList method.
     */
    @Autowired
    private CompanyGoodsVideoItemService companyGoodsVideoItemService;

    /**
     * Used by /videoList for the paged video records.
     */
    @Autowired
    private CompanyGoodsVideoRecordService companyGoodsVideoRecordService;

    /**
     * Used by /liveStat; its method is also named videoList, though it returns live items.
     */
    @Autowired
    private CompanyGoodsLiveItemService companyGoodsLiveItemService;

    /**
     * Used by /liveList for the paged live records.
     */
    @Autowired
    private CompanyGoodsLiveRecordService companyGoodsLiveRecordService;


    @Autowired
    private ProductManageJob productManageJob;

    /**
     * ks商品相关服务
     */
    @Autowired
    private KsItemsService ksItemsService;

    /**
     * Supplies the KS category tree that /ksCategory hangs under a single root node.
     */
    @Autowired
    private KsItemsCategoryService itemsCategoryService;

    /**
     * Supplies the DY category tree that /dyCategory hangs under a single root node.
     */
    @Autowired
    private DyProductCategoryService dyProductCategoryService;

    /**
     * Supplies the company scope for /list, asked for under the same "companyStore" business type
     * that the method's PermissionDataView annotation names.
     */
    @Autowired
    private PermissionDataRpcService permissionDataRpcService;

    /**
     * dy
     */
    @Autowired
    private DyShopProductService dyShopProductService;

    /**
     * 分页列表查询
     *
     * @param companyGoodsHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "商品列表", notes = "商品列表")
    @GetMapping(value = "/list")
    @PermissionDataView(businessType = "companyStore")
    public Result<?> queryPageList(CompanyGoodsHead companyGoodsHead, CompanyGoodsHeadQueryDTO queryDTO,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The wrapper is built from the bound entity, the raw parameter map and the DTO before the
        // category conversion below, so the wrapper sees the DTO as the request sent it; only the
        // DTO handed to queryPage carries the converted categories, the tenant and the company.
        QueryWrapper<CompanyGoodsHead> queryWrapper = CompanyGoodsHeadQueryParam.getQueryParam(companyGoodsHead, req.getParameterMap(), queryDTO);
        // pageNo is 1-based and defaults to 1 with pageSize 10, so a request with neither
        // parameter gets the first ten rows.
        Page<CompanyGoodsHead> page = new Page<CompanyGoodsHead>(pageNo, pageSize);

        //商品分类处理
        companyGoodsHeadService.categoryListConvert(queryDTO);
        //供应商账号
        queryDTO.setElsAccount(TenantContext.getTenant());
        // Any elsAccount or company bound from the query string is overwritten here, so the values
        // queryPage sees always come from the tenant context and the permission service, never
        // from the caller.
        queryDTO.setCompany(permissionDataRpcService.getCompany("companyStore"));
        // The service gets both the wrapper and the enriched DTO; the returned IPage carries
        // records and totals, unlike the analysis lists below, which return plain lists.
        IPage<CompanyGoodsHead> pageList = companyGoodsHeadService.queryPage(page, queryWrapper, queryDTO);
        return Result.ok(pageList);
    }


    /**
     * 分页列表查询 ks
     *
     * @param companyGoodsHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "商品列表", notes = "商品列表")
    @GetMapping(value = "/ksList")
    @PermissionDataView(businessType = "companyStore")
    public Result<?> ksList(CompanyGoodsHead companyGoodsHead, CompanyGoodsHeadQueryDTO queryDTO,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // The page is typed to the KS view object, not to CompanyGoodsHead, because the KS service
        // pages KS item rows.
        Page<KsShopItemsVO> page = new Page<>(pageNo, pageSize);
        // Overwrites any elsAccount bound from the request, so ksList always filters by the
        // current tenant.
        companyGoodsHead.setElsAccount(TenantContext.getTenant());

        //设置查询条件
        QueryWrapper<KsShopItemsVO> queryWrapper = new QueryWrapper<>();
        // Only keyWord is read from the raw map; every other KS filter comes from the bound DTO.
        Map<String, String[]> parameterMap = req.getParameterMap();

        //构建查询条件
        if (ObjectUtil.isNotEmpty(parameterMap.get("keyWord"))) {
            // If keyWord is repeated in the query string, only its first value is used.
            String keyWord = parameterMap.get("keyWord")[0];
            // and() puts the OR in parentheses, so keyWord "abc" yields (kwai_item_id = 'abc' OR
            // title LIKE '%abc%') AND the remaining conditions, instead of an OR that would bypass
            // them.
            queryWrapper.and(qr -> {
                qr.eq("kwai_item_id", keyWord)
                        .or(qr2 -> qr2.like("title", keyWord));
            });
        }
        //商品分类
        if(StrUtil.isNotBlank(queryDTO.getKsItemsCategory())){
            // The comma-separated list becomes an IN clause, e.g. "12,34" gives category_id IN
            // ('12','34'); a single id gives a one-element IN.
            queryWrapper.in("category_id",queryDTO.getKsItemsCategory().split(","));
        }
        //所属门店
        if(StrUtil.isNotBlank(queryDTO.getKsItemsShop())){
            // Exact match on one shop id; there is no list form as there is for categories.
            queryWrapper.eq("shop_id",queryDTO.getKsItemsShop());
        }

        //在售状态
        if(StrUtil.isNotBlank(queryDTO.getKsItemsStatus())){
            // Exact match on the shelf status as sent, compared as a string.
            queryWrapper.eq("shelf_status",queryDTO.getKsItemsStatus());
        }

        // Expects "min-max", e.g. "10-50" gives relationTopManNum >= 10 and <= 50. A value without
        // an upper bound such as "10" or "10-" applies only the lower bound. Both bounds are
        // passed as strings, so the comparison
        // type is whatever the database makes of them.
        if(StrUtil.isNotBlank(queryDTO.getKsTopManNum())){
            String[] range = queryDTO.getKsTopManNum().split("-");
            queryWrapper.ge("relationTopManNum",range[0]);
            if (range.length > 1) {
                queryWrapper.le("relationTopManNum",range[1]);
            }
        }

        // The tenant-stamped entity and the wrapper travel separately, so the service decides how
        // the tenant is applied alongside the wrapper's conditions.
        IPage<KsShopItemsVO> pageList = ksItemsService.ksList(page, companyGoodsHead, queryWrapper);
        return Result.ok(pageList);
    }

    /**
     * 添加
     *
     * @param headVO
     * @return
     */
    @AutoLog(busModule = "企业商品信息头", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody CompanyGoodsHeadVO headVO) {
        // A fresh entity receives the VO's matching properties, so request fields without a
        // same-named entity property are not copied onto the entity.
        CompanyGoodsHead companyGoodsHead = new CompanyGoodsHead();
        BeanUtils.copyProperties(headVO, companyGoodsHead);
        // busAccount is taken from the inherited getTenantId(), overriding whatever the request
        // body carried after the copy above.
        companyGoodsHead.setBusAccount(getTenantId());
        // saveMain receives the VO as well as the entity, so data that did not fit the entity can
        // still reach the save.
        companyGoodsHeadService.saveMain(companyGoodsHead, headVO);
        // The response is the same entity object passed to saveMain, so any values the save sets
        // on it show up in the reply.
        return Result.ok(companyGoodsHead);
    }

    /**
     * 获取ks销售数据统计
     * @param id
     * @return
     */
    @GetMapping(value = "/getKsSalesCharts")
    public Result<?> getKsSalesCharts(@RequestParam("id") String id) {
        // KS charts are keyed by the product's id, while the DY variant below is keyed by
        // productId.
        List<ChartsVO> ksChartsVOS = companyGoodsHeadService.getKsSalesCharts(id);
        return Result.ok(ksChartsVOS);
    }

    /**
     * 获取抖音销售数据统计
     * @param productId
     * @return
     */
    @GetMapping(value = "/getDySalesCharts")
    public Result<?> getDySalesCharts(@RequestParam("productId") String productId) {
        // Only the DY productId is passed; no tenant is set here, so any scoping is left to the
        // service.
        List<ChartsVO> chartsVO = companyGoodsHeadService.getDySalesCharts(productId);
        return Result.ok(chartsVO);
    }

    /**
     * 通过商品id查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "商品详情", notes = "商品详情")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // Returns the VO form, which carries more than the bare CompanyGoodsHead entity.
        CompanyGoodsHeadVO headVO = companyGoodsHeadService.queryById(id);
        return Result.ok(headVO);
    }

    /**
     * 基础分析统计
     *
     * @param queryDTO
     * @return
     */
    @ApiOperation(value = "基础分析统计", notes = "基础分析统计")
    @GetMapping(value = "/goodsStat")
    public Result<?> goodsStat(CompanyGoodsTopmanItemQueryDTO queryDTO) {
        // The statistics come from goodsStatNew and depend only on the bound DTO, not on paging.
        CompanyGoodsHeadStatisticsVO goodsStatNew = companyGoodsHeadService.goodsStatNew(queryDTO);
        return Result.ok(goodsStatNew);
    }


    /**
     * 基础分析列表
     *
     * @param queryDTO
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "基础分析列表", notes = "基础分析列表")
    @GetMapping(value = "/goodsList")
    public Result<?> goodsList(CompanyGoodsItem item, CompanyGoodsTopmanItemQueryDTO queryDTO,
                               @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                               @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                               HttpServletRequest req) {
        // The generic QueryGenerator builds the conditions from the bound item and every request
        // parameter, unlike /list, which uses its own query-param builder.
        QueryWrapper<CompanyGoodsItem> queryWrapper = QueryGenerator.initQueryWrapper(item, req.getParameterMap());
        Page<CompanyGoodsItem> page = new Page<>(pageNo, pageSize);
        // The result is a plain List, so the response carries no total or page count even though a
        // Page is passed in.
        List<CompanyGoodsHeadStatisticsVO> pageList = companyGoodsHeadService.queryCompanyGoodsItemPage(page, queryWrapper, queryDTO);
        return Result.ok(pageList);
    }

    /**
     * 达人分析列表
     *
     * @param queryDTO
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "达人分析列表", notes = "达人分析列表")
    @GetMapping(value = "/topmanList")
    public Result<?> topmanList(CompanyStoreOrderItem item,CompanyTopmanItemQueryDTO queryDTO,
                                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                HttpServletRequest req) {
        // The topman list uses its own builder, which also reads the DTO, over order-item rows.
        QueryWrapper<CompanyStoreOrderItem> queryWrapper = CompanyTopmanRecordQueryParam.getQueryParam(item, req.getParameterMap(), queryDTO);
        Page<CompanyStoreOrderItem> page = new Page<>(pageNo, pageSize);
        // As with /goodsList, only a List is returned, so the client gets no paging totals.
        List<CompanyTopmanItemVO> pageList = companyGoodsTopmanRecordService.queryTopmanPage(page, queryWrapper, queryDTO);
        return Result.ok(pageList);
    }


    /**
     * 达人分析 - 达人数分类页签数量
     *
     * @param queryDTO
     * @return
     */
    @ApiOperation(value = "达人分类页签数量", notes = "达人分类页签数量")
    @GetMapping(value = "/contentTypeCounts")
    public Result<?> contentTypeCounts(CompanyTopmanItemQueryDTO queryDTO,HttpServletRequest req) {
        // The request itself is passed on, so the service can read parameters beyond those bound
        // into the DTO.
        List<CountVO> result = companyGoodsTopmanRecordService.contentTypeCounts(queryDTO,req);
        return Result.ok(result);
    }


    /**
     * 达人分析 - 达人口碑页签数量
     *
     * @param queryDTO
     * @return
     */
    @ApiOperation(value = "达人口碑页签数量", notes = "达人口碑页签数量")
    @GetMapping(value = "/goodsWomCounts")
    public Result<?> goodsWomCounts(CompanyTopmanItemQueryDTO queryDTO,HttpServletRequest req) {
        // Same shape as /contentTypeCounts: a list of CountVO rows for the word-of-mouth tabs,
        // computed from the DTO and the raw request.
        List<CountVO> result = companyGoodsTopmanRecordService.goodsWomCounts(queryDTO,req);
        return Result.ok(result);
    }

    /**
     * 视频分析统计
     *
     * @param queryDTO
     * @return
     */
    @ApiOperation(value = "视频分析统计", notes = "视频分析统计")
    @GetMapping(value = "/videoStat")
    public Result<?> videoStat(CompanyGoodsItemQueryDTO queryDTO) {
        // Returns video items matched by the DTO alone; there is no paging or generic wrapper
        // here.
        List<CompanyGoodsVideoItem> itemList = companyGoodsVideoItemService.videoList(queryDTO);
        return Result.ok(itemList);
    }

    /**
     * 视频分析列表
     *
     * @param videoList
     * @param queryDTO
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "视频分析列表", notes = "视频分析列表")
    @GetMapping(value = "/videoList")
    public Result<?> videoList(CompanyGoodsVideoRecord videoList, CompanyGoodsItemQueryDTO queryDTO,
                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                HttpServletRequest req) {
        // Conditions come from the bound record and all request parameters, so any parameter that
        // matches a record field filters the list.
        QueryWrapper<CompanyGoodsVideoRecord> queryWrapper = QueryGenerator.initQueryWrapper(videoList, req.getParameterMap());
        Page<CompanyGoodsVideoRecord> page = new Page<>(pageNo, pageSize);
        // Returns a List of view objects, not an IPage, so no totals reach the client.
        List<CompanyGoodsVideoRecordVO> pageList = companyGoodsVideoRecordService.queryVideoPage(page, queryWrapper, queryDTO);
        return Result.ok(pageList);
    }

    /**
     * 直播分析统计
     *
     * @param queryDTO
     * @return
     */
    @ApiOperation(value = "直播分析统计", notes = "直播分析统计")
    @GetMapping(value = "/liveStat")
    public Result<?> liveStat(CompanyGoodsItemQueryDTO queryDTO) {
        // Calls the live item service's method named videoList; the result is live items, not
        // video items.
        List<CompanyGoodsLiveItem> itemList = companyGoodsLiveItemService.videoList(queryDTO);
        return Result.ok(itemList);
    }

    /**
     * 直播分析列表
     *
     * @param liveList
     * @param queryDTO
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "直播分析列表", notes = "直播分析列表")
    @GetMapping(value = "/liveList")
    public Result<?> liveList(CompanyGoodsLiveRecord liveList, CompanyGoodsItemQueryDTO queryDTO,
                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                HttpServletRequest req) {
        // 创建 QueryWrapper 对象，利用 liveList 对象和请求参数构建查询条件
        QueryWrapper<CompanyGoodsLiveRecord> queryWrapper = QueryGenerator.initQueryWrapper(liveList, req.getParameterMap());
        // 创建 Page 对象，设置当前页和每页大小
        Page<CompanyGoodsLiveRecord> page = new Page<>(pageNo, pageSize);
        // 调用 companyGoodsLiveRecordService 的方法获取分页数据列表
        List<CompanyGoodsLiveRecordVO> pageList = companyGoodsLiveRecordService.queryLivePage(page, queryWrapper, queryDTO);
        // 返回结果，使用 Result 对象包装分页数据列表
        return Result.ok(pageList);
    }



    /**
     * 商品列表-导出
     *
     * @param request
     * @param object
     * @param platform
     * @param dataType
     * @return
     */
    @ApiOperation(value = "商品列表-导出", notes = "商品列表-导出")
    @GetMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object,
                                  @RequestParam("platform") String platform, @RequestParam("dataType") String dataType) {
        // platform "1" chooses between two export services by dataType: "1" for the plain product
        // list and "2" for the monitor variant.
        if ("1".equals(platform)) {
            if ("1".equals(dataType)) {
                return super.exportXls(request, object, CompanyGoodsHeadExportServiceImpl.class);
            }
            if ("2".equals(dataType)) {
                return super.exportXls(request, object, MonitorCompanyGoodsHeadExportServiceImpl.class);
            }
        }
        // platform "2" ignores dataType and always uses the KS export.
        if ("2".equals(platform)) {
            return super.exportXls(request, object, KsCompanyGoodsHeadExportServiceImpl.class);
        }
        // Any other platform value, or platform "1" with a dataType other than "1" or "2", returns
        // null instead of a view.
        return null;
    }

    /**
     * 基础分析列表-导出
     *
     * @param request
     * @param object
     * @return
     */
    @ApiOperation(value = "基础分析列表-导出", notes = "基础分析列表-导出")
    @GetMapping(value = "/statisticsExportXls")
    public ModelAndView statisticsExportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        // The whole parameter map goes to the inherited export, which hands it to the statistics
        // export service.
        return super.exportXls(request, object, CompanyGoodsHeadStatisticsExportServiceImpl.class);
    }

    /**
     * 达人分析列表-导出
     *
     * @param request
     * @param object
     * @return
     */
    @ApiOperation(value = "达人分析列表-导出", notes = "达人分析列表-导出")
    @GetMapping(value = "/topmanExportXls")
    public ModelAndView topmanExportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        // Same shape as the statistics export, using the topman export service.
        return super.exportXls(request, object, CompanyGoodsTopmanItemExportServiceImpl.class);
    }

    /**
     * 获取ks分类
     * @return
     */
    @GetMapping(value = "/ksCategory")
    public Result<?> ksCategory() {

        // Builds a single-element list so the client gets one root node, id 0 and categoryId 0
        // with a label title, whose children are the KS tree.
        List<Map<String, Object>> list = Lists.newArrayList();
        Map<String, Object> data = Maps.newHashMap();
        data.put("id", 0);
        data.put("categoryId", 0);
        data.put("title", "商品分类:");
        //获取ks商品分类树
        data.put("children", itemsCategoryService.ksCategory());
        list.add(data);

        return Result.ok(list);
    }

    /**
     * 获取dy分类
     * @return
     */
    @GetMapping(value = "/dyCategory")
    public Result<?> dyCategory() {

        // Mirrors /ksCategory: one root node with id 0 and categoryId 0, with the DY category tree
        // as its children.
        List<Map<String, Object>> list = Lists.newArrayList();
        Map<String, Object> data = Maps.newHashMap();
        data.put("id", 0);
        data.put("categoryId", 0);
        data.put("title", "商品分类:");
        //获取dy商品分类树
        data.put("children", dyProductCategoryService.dyCategory());
        list.add(data);

        return Result.ok(list);
    }


    /**
     * 分页列表查询 ks合作达人
     *
     * @param headQueryDTO
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @GetMapping(value = "/getKsTopMans")
    public Result<?> getKsTopMans(CompanyStoreHeadQueryDTO headQueryDTO,
                                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                HttpServletRequest req) {
        // Any elsAccount bound into the DTO is replaced by the tenant before the KS service pages
        // the topmen.
        Page<TopMansVO> page = new Page<TopMansVO>(pageNo, pageSize);
        headQueryDTO.setElsAccount(TenantContext.getTenant());
        // Unlike the analysis lists, this returns an IPage, so the client gets totals.
        IPage<TopMansVO> pageList = ksItemsService.getKsTopMans(page, headQueryDTO);
        return Result.ok(pageList);
    }

    /**
     * 分页列表查询 dy合作达人
     *
     * @param headQueryDTO
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @GetMapping(value = "/getDyTopMans")
    public Result<?> getDyTopMans(CompanyStoreHeadQueryDTO headQueryDTO,
                                  @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                  @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                  HttpServletRequest req) {
        // Same flow as /getKsTopMans, but the DY shop product service pages the topmen.
        Page<TopMansVO> page = new Page<TopMansVO>(pageNo, pageSize);
        headQueryDTO.setElsAccount(TenantContext.getTenant());
        // The DTO carries the tenant set just above, so the service filters by the caller's
        // tenant.
        IPage<TopMansVO> pageList = dyShopProductService.getDyTopMans(page, headQueryDTO);
        return Result.ok(pageList);
    }


}
