/*
 * Serves the store-information HTTP endpoints: store paging (all and favorites), adding,
 * favoriting, detail, talent and goods analysis lists with their tab counts, Excel export, and
 * exact lookup by platform and name. Each list endpoint binds request parameters into an entity
 * and a query DTO. A static query-param helper then turns these, plus the raw parameter map, into
 * a MyBatis-Plus QueryWrapper. The wrapper goes to a service together with a Page built from
 * pageNo and pageSize. The controller keeps no per-request state of its own; it only delegates to
 * the four injected collaborators and the inherited base-controller helpers.
 */
package com.selbelor.modules.industryinfo.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.annotation.ApiCallCount;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.industryinfo.dto.GoodsHeadQueryDTO;
import com.selbelor.modules.industryinfo.dto.StoreHeadQueryDTO;
import com.selbelor.modules.industryinfo.dto.TopmanItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsHead;
import com.selbelor.modules.industryinfo.entity.StoreHead;
import com.selbelor.modules.industryinfo.entity.TopManInformationHead;
import com.selbelor.modules.industryinfo.excel.StoreHeadExportServiceImpl;
import com.selbelor.modules.industryinfo.query.GoodsHeadQueryParam;
import com.selbelor.modules.industryinfo.query.StoreHeadQueryParam;
import com.selbelor.modules.industryinfo.query.TopmanRecordQueryParam;
import com.selbelor.modules.industryinfo.service.GoodsHeadService;
import com.selbelor.modules.industryinfo.service.StoreHeadService;
import com.selbelor.modules.industryinfo.service.StoreTopmanRecordService;
import com.selbelor.modules.industryinfo.utils.spider.entity.StorePhoneEntity;
import com.selbelor.modules.industryinfo.utils.spider.properties.SpiderMethodType;
import com.selbelor.modules.industryinfo.utils.spider.spiderApi.SpiderApiUtil;
import com.selbelor.modules.industryinfo.vo.StoreHeadVO;
import com.selbelor.modules.industryinfo.vo.TopmanItemVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * @Description: 店铺信息头
 */
@RestController
@RequestMapping("/industryinfo/storeHead")
@Api(tags = "店铺信息头")
public class StoreHeadController extends BaseController<StoreHead, StoreHeadService> {
    private static final Logger log = LoggerFactory.getLogger(StoreHeadController.class);

    @Autowired
    private StoreHeadService storeHeadService;

    /**
     * Serves the talent analysis list and its content-type and word-of-mouth tab counts.
     */
    @Autowired
    private StoreTopmanRecordService storeTopmanRecordService;

    /**
     * Serves the goods analysis list, its platform category conversion and its category tab
     * counts.
     */
    @Autowired
    private GoodsHeadService goodsHeadService;

    /**
     * Makes the outbound spider call that fetches a store's phone number in queryByName.
     */
    @Autowired
    private SpiderApiUtil spiderApiUtil;

    /**
     * 分页列表查询
     *
     * @param storeHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "店铺列表", notes = "店铺列表")
    @GetMapping(value = "/list")
    @ApiCallCount(apiCode = "industry_shop_list_data")
	public Result<?> queryPageList(StoreHead storeHead,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   StoreHeadQueryDTO queryDTO,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
    	// 组装查询条件
        QueryWrapper<StoreHead> queryWrapper = StoreHeadQueryParam.getQueryParam(storeHead, req.getParameterMap(), queryDTO);
        // pageNo and pageSize default to 1 and 10, so a request with neither asks for the first
        // ten rows; queryDTO is passed to the service as well as to the wrapper builder, so the
        // service can apply conditions the wrapper does not carry.
        Page<StoreHead> page = new Page<>(pageNo, pageSize);

        // 查询数据
        IPage<StoreHead> pageList = storeHeadService.queryPage(page, queryWrapper, queryDTO);
        // 返回查询结果
        return Result.ok(pageList);
    }

    /**
     * 我的收藏分页列表查询
     *
     * @param storeHead
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "我的收藏列表", notes = "我的收藏列表")
    @GetMapping(value = "/favoriteList")
    public Result<?> queryPageFavoriteList(StoreHead storeHead,
                                           StoreHeadQueryDTO queryDTO,
                                           @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                           @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                           HttpServletRequest req) {
        // Builds the wrapper with the same helper and inputs as /list; only the service method
        // differs, so any change to filter parsing affects both lists.
        QueryWrapper<StoreHead> queryWrapper = StoreHeadQueryParam.getQueryParam(storeHead, req.getParameterMap(), queryDTO);
        Page<StoreHead> page = new Page<>(pageNo, pageSize);

        // 查询数据
        IPage<StoreHead> pageList = storeHeadService.queryFavoritePage(page, queryWrapper, queryDTO);
        // 返回查询结果
        return Result.ok(pageList);
    }


    /**
     * 添加
     *
     * @param headVO
     * @return
     */
    @AutoLog(busModule = "店铺信息头", value = "添加")
    @ApiOperation(value = "添加", notes = "添加")
    @PostMapping(value = "/add")
    public Result<?> add(@RequestBody StoreHeadVO headVO) {
        StoreHead storeHead = new StoreHead();
		// Copies matching properties from the request body onto a fresh entity; properties with no
		// counterpart on StoreHead are dropped here but headVO itself is also handed to saveMain
		// below.
		BeanUtils.copyProperties(headVO, storeHead);
        // Set after the copy, so any busAccount value arriving in the body is overwritten with the
        // current tenant id.
        storeHead.setBusAccount(getTenantId());
        // Returns the same entity instance that saveMain received, so whatever the service writes
        // onto it is visible in the response.
        storeHeadService.saveMain(storeHead, headVO);
        return Result.ok(storeHead);
    }

    /**
     * 收藏
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "店铺信息头", value = "收藏")
    @ApiOperation(value = "收藏", notes = "收藏")
    @GetMapping(value = "/favorite")
    public Result<?> favorite(@RequestParam(name = "id") String id) {
        storeHeadService.favorite(id);
        // Returns the same success result as cancelFavorite, so a caller cannot tell the two
        // actions apart by the response alone.
        return commonSuccessResult(3);
    }

    /**
     * 取消收藏
     *
     * @param id
     * @return
     */
    @AutoLog(busModule = "店铺信息头", value = "取消收藏")
    @ApiOperation(value = "取消收藏", notes = "取消收藏")
    @GetMapping(value = "/cancelFavorite")
    public Result<?> cancelFavorite(@RequestParam(name = "id") String id) {
        storeHeadService.cancelFavorite(id);
        return commonSuccessResult(3);
    }

    /**
     * 根据id查询数据
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "店铺详情", notes = "店铺详情")
    @GetMapping(value = "/queryById")
    @ApiCallCount(apiCode = "industry_shop_detail_data")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // 查询数据
        StoreHeadVO headVO = storeHeadService.queryById(id);
        return Result.ok(headVO);
    }

    /**
     * 达人分析列表
     *
     * @param head
     * @param queryDTO
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "达人分析列表", notes = "达人分析列表")
    @GetMapping(value = "/topmanList")
    public Result<?> topmanList(TopManInformationHead head,
                                TopmanItemQueryDTO queryDTO,
                                @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                HttpServletRequest req) {
        // Fails before any query is built when shopId is null, empty or whitespace only;
        // Assert.hasText throws IllegalArgumentException with the translated message, or the given
        // Chinese fallback text.
        Assert.hasText(queryDTO.getShopId(), I18nUtil.translate("i18n_alert_empty_notShopId", "店铺ID不能为空"));
        // The shop id check above guarantees the wrapper and the service always receive a
        // non-blank shopId in queryDTO.
        QueryWrapper<TopManInformationHead> queryWrapper = TopmanRecordQueryParam.getQueryParam(head, req.getParameterMap(), queryDTO);
        Page<TopManInformationHead> page = new Page<>(pageNo, pageSize);

        // 查询数据
        IPage<TopmanItemVO> pageList = storeTopmanRecordService.queryTopmanPage(page, queryWrapper, queryDTO);
        // 返回查询结果
        return Result.ok(pageList);
    }

    /**
     * 达人分析列表-分类页签数量
     *
     * @param queryDTO
     * @param req
     * @return
     */
    @ApiOperation(value = "达人分析列表-分类页签数量", notes = "达人分析列表-分类页签数量")
    @GetMapping(value = "/contentTypeCounts")
    public Result<?> contentTypeCounts(TopmanItemQueryDTO queryDTO, HttpServletRequest req) {
        // The raw request is passed through so the service can read parameters beyond those bound
        // to the DTO.
        List<CountVO> result = storeTopmanRecordService.contentTypeCounts(queryDTO, req);
        return Result.ok(result);
    }

    /**
     * 达人分析列表-口碑页签数量
     *
     * @param queryDTO
     * @param req
     * @return
     */
    @ApiOperation(value = "达人分析列表-口碑页签数量", notes = "达人分析列表-口碑页签数量")
    @GetMapping(value = "/goodsWomCounts")
    public Result<?> goodsWomCounts(TopmanItemQueryDTO queryDTO, HttpServletRequest req) {
        // Mirrors contentTypeCounts but groups by word-of-mouth instead of content type; the shop
        // id is not asserted here, unlike in topmanList.
        List<CountVO> result = storeTopmanRecordService.goodsWomCounts(queryDTO, req);
        return Result.ok(result);
    }

    /**
     * 商品分析列表
     *
     * @param queryDTO
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "商品分析列表", notes = "商品分析列表")
    @GetMapping(value = "/goodsList")
    public Result<?> queryPageList(GoodsHeadQueryDTO queryDTO,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // Same blank-shopId guard as topmanList, applied to the goods DTO.
        Assert.hasText(queryDTO.getShopId(), I18nUtil.translate("i18n_alert_empty_notShopId", "店铺ID不能为空"));
        // No entity is bound for this endpoint, so an empty GoodsHead is passed; the wrapper is
        // built before timeSelect gets its default below, so only the later service calls see that
        // default.
        QueryWrapper<GoodsHead> queryWrapper = GoodsHeadQueryParam.getQueryParam(new GoodsHead(), req.getParameterMap(), queryDTO);
        // After this, a blank timeSelect becomes "30", and categoryConvert then rewrites the DTO's
        // category fields; both must happen before queryPage, which reads the adjusted DTO.
        Page<GoodsHead> page = new Page<>(pageNo, pageSize);
        // 处理时间查询
        if (StringUtils.isBlank(queryDTO.getTimeSelect())) {
            // 默认查询30天
            queryDTO.setTimeSelect("30");
        }
        // 平台类目转换
        goodsHeadService.categoryConvert(queryDTO);
        // 查询数据
        IPage<GoodsHead> pageList = goodsHeadService.queryPage(page, queryWrapper, queryDTO);
        // 返回查询结果
        return Result.ok(pageList);
    }

    /**
     * 商品分析列表-分类页签数量
     *
     * @param queryDTO
     * @param req
     * @return
     */
    @ApiOperation(value = "商品分析列表-分类页签数量", notes = "商品分析列表-分类页签数量")
    @GetMapping(value = "/categoryCounts")
    public Result<?> contentTypeCounts(GoodsHeadQueryDTO queryDTO, HttpServletRequest req) {
        // Overloads the name contentTypeCounts with a goods DTO; Spring tells it apart from the
        // talent counts by its /categoryCounts path.
        List<CountVO> result = goodsHeadService.categoryCounts(queryDTO, req);
        return Result.ok(result);
    }

    /**
     * 导出excel
     *
     * @param request
     */
    @ApiOperation(value = "店铺列表-导出", notes = "店铺列表-导出")
    @GetMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam Map<String, Object> object) {
        // Delegates to the base controller, which uses StoreHeadExportServiceImpl to turn the
        // request parameters into the exported sheet.
        return super.exportXls(request, object, StoreHeadExportServiceImpl.class);
    }

    /**
     * Looks up stores by exact platform and name, then replaces each result's phone with a masked
     * copy fetched live from the spider API.
     */
    @ApiOperation(value = "通过平台和店铺名称（精准）查询", notes = "通过平台和店铺名称（精准）查询")
    @GetMapping(value = "/queryByName")
    public Result<?> queryByName(@RequestParam(name = "platform") String platform,
                                 @RequestParam(name = "name") String name) {
        QueryWrapper<StoreHead> queryWrapper = new QueryWrapper();

        // Both conditions are equality checks joined with AND, so partial names match nothing.
        queryWrapper.lambda()
                .eq(StoreHead::getPlatform, platform)
                .eq(StoreHead::getName, name);
        // Uses the service inherited from BaseController; an empty list skips the loop below and
        // is returned as is.
        List<StoreHead> headVO = service.list(queryWrapper);

        headVO.forEach(store -> {
            // A one-entry map keyed shop_id, built once per store, since the spider call below is
            // made separately for every matched row.
            Map<String, Object> paramBean = new HashMap<String, Object>(1) {{
                put("shop_id", store.getShopId());
            }};
            // 获取店铺手机号
            StorePhoneEntity storePhone = spiderApiUtil.getForEntity(SpiderMethodType.DOU_YIN_STORE_PHONE, paramBean, StorePhoneEntity.class);
            // The phone comes from the spider response rather than the database, so each lookup
            // costs one outbound call per store.
            String phone = storePhone.getPhone();
            // Only an 11-character phone is masked, keeping the first two and the last character:
            // "12345678901" becomes "12" + eight asterisks + "1", i.e. "12********1"; null or any
            // other length yields null.
            store.setShopPhone(phone != null && phone.length() == 11 ? phone.substring(0, 2) + "********" + phone.substring(10) : null);
        });

        // The masked phone is only set on these in-memory entities; nothing is saved here, so the
        // database row keeps its stored shopPhone.
        return Result.ok(headVO);
    }
}
