/*
 * Exposes the talent-information REST endpoints under /topMan: paged talent lists, filter options,
 * favouriting, adding a talent to the database, detail-page header and body data, goods and shop
 * lists, similar talents, live, video and fan analysis, and an Excel export. Each handler binds
 * its request values and hands them to one service call. The result is wrapped in a Result
 * envelope. Calls go either through the injected topManInformationService field or through the
 * service inherited from BaseController, whose type parameter names the same service type. No
 * handler keeps state between requests.
 */
package com.selbelor.modules.industryinfo.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.annotation.ApiCallCount;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.RequestOptionVO;
import com.selbelor.modules.industryinfo.dto.DouYinTopManCollectDTO;
import com.selbelor.modules.industryinfo.dto.DouYinTopManDetailDTO;
import com.selbelor.modules.industryinfo.entity.DouYinTopManInformationBaseSimilarTalentEntity;
import com.selbelor.modules.industryinfo.entity.DouYinTopManInformationLiveDetailsAnalysisEntity;
import com.selbelor.modules.industryinfo.entity.DouYinTopManInformationLiveListEntity;
import com.selbelor.modules.industryinfo.entity.DouYinTopManInformationVideoDetailsAnalysisEntity;
import com.selbelor.modules.industryinfo.entity.DouYinTopManInformationVideoListEntity;
import com.selbelor.modules.industryinfo.entity.TopManGoodsListEntity;
import com.selbelor.modules.industryinfo.entity.TopManParamEntity;
import com.selbelor.modules.industryinfo.entity.TopManResultDetailBody;
import com.selbelor.modules.industryinfo.entity.TopManResultEntity;
import com.selbelor.modules.industryinfo.entity.TopManShopListEntity;
import com.selbelor.modules.industryinfo.enumerate.TopManQueryType;
import com.selbelor.modules.industryinfo.excel.TopManInformationExportServiceImpl;
import com.selbelor.modules.industryinfo.exception.TopManException;
import com.selbelor.modules.industryinfo.service.TopManInformationService;
import com.selbelor.modules.industryinfo.vo.DyTopManAddPopupVO;
import com.selbelor.modules.industryinfo.vo.DyTopManVO;
import com.selbelor.modules.industryinfo.vo.TopManDetailDouYinIdVO;
import com.selbelor.modules.industryinfo.vo.TopManDetailDouYinMcnVO;
import com.selbelor.modules.industryinfo.vo.TopManDetailHeadVO;
import com.selbelor.modules.industryinfo.vo.TopManInformationVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * 达人信息库
 *
 */
@RestController
@RequestMapping("/topMan")
@Api(tags = "达人信息库")
public class DouYinTopManController extends BaseController<TopManParamEntity, TopManInformationService> {
   /**
    * Field injected by Spring and used by about half the handlers; the rest call the inherited
    * service reference, so moving logic between the two means checking both call styles.
    */
   @Autowired
    private TopManInformationService topManInformationService;

    /**
     * Binds the type path segment to the TopManQueryType enum before the method runs, so a segment
     * that matches no constant is rejected during binding and never reaches the service.
     */
    @ApiOperation(value = "分页列表查询（弃用）", notes = "分页列表查询")
    @PostMapping(value = "/list/{type}")
    @ApiCallCount(apiCode = "industry_top_main_list_data")
    public Result<?> listAll(@RequestBody SimplePostRequestParam<TopManInformationVO> topManDto,
                             @PathVariable("type") TopManQueryType topManQueryType) {
        // Only TopManException is turned into an error Result here; any other exception from the
        // query propagates to the framework.
        try {
            // The wildcard page type lets the service return pages of any TopManResultEntity
            // subclass, depending on the query type.
            IPage<? extends TopManResultEntity> pageList = topManInformationService.queryTopManList(topManDto, topManQueryType);
            return Result.ok(pageList);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * Shares the apiCode with listAll, so calls to either list endpoint are counted under the same
     * code.
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @PostMapping(value = "/list")
    @ApiCallCount(apiCode = "industry_top_main_list_data")
    public Result<?> list(@RequestBody SimplePostRequestParam<RequestOptionVO> topManDto) {
        try {
            // The whole request wrapper is passed on, so paging and filter values are read inside
            // the service.
            IPage<DyTopManVO> pageList = topManInformationService.queryTopManListNew(topManDto);
            return Result.ok(pageList);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * Both parameters stay strings and default to "0" when absent; the service decides what each
     * value means.
     */
    @ApiOperation(value = "筛选项", notes = "筛选项")
    @GetMapping(value ="/options")
    public Result<?> getOptions(@RequestParam(name = "type",required = false,defaultValue = "0") String type,@RequestParam(name = "clearCache",required = false,defaultValue = "0") String clearCache) {
        return Result.ok(topManInformationService.getOptions(type,clearCache));
    }

    @ApiOperation(value = "收藏达人（弃用）", notes = "收藏达人")
    @GetMapping(value ="/collect")
    @AutoLog(value = "收藏达人")
    public Result<?> collect(@RequestParam(value ="yn") String yn,@RequestParam(value ="platform") String platform ,@RequestParam(value ="topManId") String uid) {
        // isBlank rejects null, empty and whitespace-only values alike, so all three parameters
        // must carry text before the service is called.
        if(StringUtils.isBlank(yn) || StringUtils.isBlank(platform)|| StringUtils.isBlank(uid)){
            return Result.error("参数错误");
        }
        // Calls the inherited service reference rather than the injected field.
        service.collect(yn,platform,uid);
        return Result.ok();
    }

    /**
     * Overloads the Java method name collect; the two are told apart by their mappings (/collect
     * vs /collectNew), not by their Java signatures.
     */
    @ApiOperation(value = "收藏达人(新)", notes = "收藏达人(新)")
    @PostMapping(value ="/collectNew")
    @AutoLog(value = "收藏达人(新)")
    public Result<?> collect(@RequestBody DouYinTopManCollectDTO dto) {
        // Only the nested entity is checked; the body itself must be present, because @RequestBody
        // is required by default and a missing body fails during binding.
        if(dto.getEntity() == null){
            return Result.error("参数错误");
        }
        service.collectNew(dto);
        return Result.ok();
    }


    @ApiOperation(value = "添加入库（弃用）", notes = "添加入库")
    @GetMapping(value ="/addToDatabase")
    @AutoLog(value = "添加企业库时，先把数据入库")
    public Result<?> addToDatabase(@RequestParam(value ="topManId") String uid){
        // The service returns the talent id as a String, which is handed back to the caller.
        String topManId = service.addToMySql(uid);
        // The cast makes Java pick the Object-typed Result.ok overload over any String-typed one,
        // so the id is returned as the payload.
        return Result.ok((Object) topManId);
    }

    @ApiOperation(value = "添加入库(新)", notes = "添加入库(新)")
    @PostMapping(value ="/addToDatabaseNew")
    @AutoLog(value = "添加企业库时，先把数据入库(新)")
    public Result<?> addToDatabaseNew(@RequestBody DouYinTopManCollectDTO dto){
        String topManId = service.addToMySqlNew(dto);
        // Same cast as addToDatabase, so the returned id goes back as payload data.
        return Result.ok((Object) topManId);
    }

    @ApiOperation(value = "添加弹框信息", notes = "添加弹框信息")
    @PostMapping(value ="/addPopupInfo")
    public Result<?> addPopupInfo(@RequestBody DouYinTopManDetailDTO dto){
        // The DTO is passed through unchanged and the service's view object is returned as is,
        // null included.
        DyTopManAddPopupVO vo  = service.addPopupInfo(dto);
        return Result.ok(vo);
    }

    @ApiOperation(value = "快手达人列表分类查询（弃用）", notes = "快手达人列表分类查询")
    @GetMapping(value = "/category")
    public Result<?> getCategoryData(@RequestParam(name = "type",required = false,defaultValue = "0") String type) {
        // Returns whatever the service builds for the given type, which defaults to "0".
        return Result.ok(topManInformationService.getCategoryData(type));
    }

    @ApiOperation(value = "快手达人列表分类缓存清除（弃用）", notes = "快手达人列表分类缓存清除")
    @GetMapping(value = "/cleanCache")
    public Result<?> cleanCache() {
        // Takes no arguments, so the service's clearing applies regardless of which caller sent
        // the request.
        service.cleanCache();
        return Result.ok();
    }

    /**
     * Shares its apiCode with detailHeadInfo, so both header endpoints count under one code.
     */
    @ApiOperation(value = "达人详情-头部模块（弃用）", notes = "达人详情-头部模块")
    @GetMapping(value = "/detail/head")
    @ApiCallCount(apiCode = "industry_top_main_detail_data")
    public Result<?> detailHead(@RequestParam(name = "topManId") String id,
                                @RequestParam(name = "clearCache",required = false,defaultValue = "0") String clearCache) {
        TopManDetailHeadVO result = topManInformationService.queryDetailHeadBase(id,clearCache);
        // A null result is replaced with an empty TopManDetailHeadVO, so the client always
        // receives an object instead of null data.
        return Result.ok(result == null ? new TopManDetailHeadVO() : result);
    }

    @ApiOperation(value = "达人详情-头部数据", notes = "达人详情-头部数据")
    @PostMapping(value ="/detail/headInfo")
    @ApiCallCount(apiCode = "industry_top_main_detail_data")
    public Result<?> detailHeadInfo(@RequestBody DouYinTopManDetailDTO param) {
        // Despite the endpoint name, the header data comes from getTopmanScore; a null result is
        // again replaced with an empty view object.
        TopManDetailHeadVO result = topManInformationService.getTopmanScore(param);
        return Result.ok(result == null ? new TopManDetailHeadVO() : result);
    }

    @ApiOperation(value = "获取抖音号-新", notes = "获取抖音号-新")
    @PostMapping(value ="/getTopmanIdNew")
    public Result<?> getDouYinIdNew(@RequestBody DouYinTopManDetailDTO dto){
        // Returns the same view type as getDouYinIdMcn, unlike getDouYinId, which returns
        // TopManDetailDouYinIdVO.
        TopManDetailDouYinMcnVO vo  = service.getDouYinIdNew(dto);
        return Result.ok(vo);
    }

    @ApiOperation(value = "获取抖音号(抖音官网-调试用)", notes = "获取抖音号(抖音官网-调试用)")
    @PostMapping(value ="/getTopmanId")
    public Result<?> getDouYinId(@RequestBody DouYinTopManDetailDTO dto){
        TopManDetailDouYinIdVO vo  = service.getDouYinId(dto);
        return Result.ok(vo);
    }

    @ApiOperation(value = "获取抖音号(蝉妈妈-调试用)", notes = "获取抖音号(蝉妈妈-调试用)")
    @PostMapping(value ="/getTopmanIdMcn")
    public Result<?> getDouYinIdMcn(@RequestBody DouYinTopManDetailDTO dto){
        TopManDetailDouYinMcnVO vo  = service.getDouYinIdMcn(dto);
        return Result.ok(vo);
    }

    @ApiOperation(value = "达人详情-核心数据", notes = "达人详情-核心数据")
    @PostMapping(value ="/detail/core")
    public Result<?> detailHeadCore(@RequestBody DouYinTopManDetailDTO param) {
        // Same null-to-empty substitution as the other header endpoints.
        TopManDetailHeadVO result = topManInformationService.queryDetailHeadCore(param);
        return Result.ok(result == null ? new TopManDetailHeadVO() : result);
    }

    @ApiOperation(value = "达人详情-主体模块（基础分析、带货分析）", notes = "达人详情-主体模块")
    @PostMapping(value = "/detail/body")
    public Result<?> detailBody(@RequestBody SimplePostRequestParam<DouYinTopManDetailDTO> param) {
        // Only the filter part of the wrapper is passed, so any paging values in the request body
        // are ignored here.
        TopManResultDetailBody result = topManInformationService.queryDetailBody(param.getFilterInfo());
        return Result.ok(result);
    }

    @ApiOperation(value = "带货分析-商品列表", notes = "带货分析-商品列表")
    @PostMapping(value = "/detail/listGoods")
    public Result<?> listGoods(@RequestBody SimplePostRequestParam<DouYinTopManDetailDTO> param) {
        try {
            // Unlike detailBody, the full wrapper is passed, so the service can read both the
            // paging and the filter values.
            IPage<TopManGoodsListEntity> pageList = topManInformationService.queryGoodsListNew(param);
            return Result.ok(pageList);
        } catch (TopManException te) {
            // Only TopManException becomes an error Result; any other failure propagates.
            return Result.error(te.getMessage());
        }
    }

    @ApiOperation(value = "带货分析-店铺列表", notes = "带货分析-店铺列表")
    @PostMapping(value = "/detail/listShop")
    public Result<?> listShop(@RequestBody SimplePostRequestParam<DouYinTopManDetailDTO> param) {
        try {
            // Mirrors listGoods; service failures of type TopManException come back as an error
            // message instead of an exception.
            IPage<TopManShopListEntity> pageList = topManInformationService.queryShopListNew(param);
            return Result.ok(pageList);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    @GetMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam("param") String param) {
        Map<String, Object> map = new HashMap<>(1);
        // The comma-separated ids become an array under the "ids" key. For example, "a,b,c" gives
        // three ids, and "a,b," gives two, because String.split drops trailing empty strings.
        map.put("ids",param.split(","));
        // The export is delegated to the base controller together with the export service class
        // that builds the workbook.
        return super.exportXls(request, map, TopManInformationExportServiceImpl.class);
    }

    /**
     * 抖音达人详情基础分析-相似达人
     */
    @ApiOperation(value = "抖音达人详情基础分析-相似达人", notes = "抖音达人详情基础分析-相似达人")
    @GetMapping("/similar/talent")
    public Result<?> douYinTopManInformationBaseSimilarTalent(@RequestParam("fromUid") String fromUid, @RequestParam(name = "product",required = false,defaultValue = "true") String product) throws IOException {
        // product is kept as a String defaulting to "true"; IOException from the service is
        // declared on the method and propagates.
        List<DouYinTopManInformationBaseSimilarTalentEntity> douYinTopManInformationBaseSimilarTalentEntities = topManInformationService.douYinTopManInformationBaseSimilarTalent(fromUid,product);
        return Result.ok(douYinTopManInformationBaseSimilarTalentEntities);
    }

    /**
     * 达人详情，直播详情分析 重点指标 数据趋势
     */
    @ApiOperation(value = "达人详情，直播详情分析 重点指标 数据趋势", notes = "达人详情，直播详情分析 重点指标 数据趋势")
    @GetMapping("/live/details/analysis")
    public Result<?> douYinTopManInformationLiveDetailsAnalysis(@RequestParam(name = "uid") String uid, @RequestParam(name = "days",required = false,defaultValue = "30d") String days,@RequestParam(name = "product",required = false,defaultValue = "true") String product) throws IOException {
        // The argument order differs from the request parameters: days is bound before product but
        // passed after it, so keep (uid, product, days) when changing either side.
        DouYinTopManInformationLiveDetailsAnalysisEntity liveDetailsAnalysis = topManInformationService.douYinTopManInformationLiveDetailsAnalysis(uid,product,days);
        return Result.ok(liveDetailsAnalysis);
    }

    /**
     * 达人详情，直播详情分析 直播列表
     */
    @ApiOperation(value = "达人详情，直播详情分析 直播列表", notes = "达人详情，直播详情分析 直播列表")
    @GetMapping("/live/details/list")
    public Result<?> douYinTopManInformationLiveList(@RequestParam(name = "uid") String uid, @RequestParam(name = "days",required = false,defaultValue = "30d") String days
            ,@RequestParam(name = "product",required = false,defaultValue = "true") String product,@RequestParam(name = "page",required = false,defaultValue = "1") long page, @RequestParam(name = "size",required = false,defaultValue = "20") long size) throws IOException {
        // page and size default to 1 and 20 and bind as long; they are passed after days in the
        // order (uid, product, days, page, size).
        IPage<DouYinTopManInformationLiveListEntity> douYinTopManInformationLiveListEntityIPage = topManInformationService.douYinTopManInformationLiveList(uid,product,days,page,size);
        return Result.ok(douYinTopManInformationLiveListEntityIPage);
    }


    /**
     * 达人详情，视频详情分析 重点指标 数据趋势
     */
    @ApiOperation(value = "达人详情，视频详情分析 重点指标 数据趋势", notes = "达人详情，视频详情分析 重点指标 数据趋势")
    @GetMapping("/video/details/analysis")
    public Result<?> douYinTopManInformationVideoDetailsAnalysis(@RequestParam(name = "uid") String uid,@RequestParam(name = "product",required = false,defaultValue = "true") String product) throws IOException {
        // Unlike the live analysis, this call takes no days window, only uid and product.
        DouYinTopManInformationVideoDetailsAnalysisEntity detailsAnalysis = topManInformationService.douYinTopManInformationVideoDetailsAnalysis(uid,product);
        return Result.ok(detailsAnalysis);
    }

    /**
     * 达人详情，视频详情分析 视频列表
     */
    @ApiOperation(value = "达人详情，视频详情分析 视频列表", notes = "达人详情，视频详情分析 视频列表")
    @GetMapping("/video/details/list")
    public Result<?> douYinTopManInformationVideoList(@RequestParam(name = "uid") String uid,@RequestParam(name = "product",required = false,defaultValue = "true") String product,@RequestParam(name = "page",required = false,defaultValue = "1") long page, @RequestParam(name = "size",required = false,defaultValue = "20") long size) throws IOException {
        // Same paging defaults as the live list (1 and 20), without a days argument.
        IPage<DouYinTopManInformationVideoListEntity> douYinTopManInformationVideoListEntityIPage = topManInformationService.douYinTopManInformationVideoList(uid,product,page,size);
        return Result.ok(douYinTopManInformationVideoListEntityIPage);
    }

    /**
     * 抖音达人详情粉丝分析-粉丝分析
     */
    @ApiOperation(value = "抖音达人详情粉丝分析-粉丝分析", notes = "抖音达人详情粉丝分析-粉丝分析")
    @GetMapping("/fan/details/analysis")
    public Result<?> douYinTopManInformationFanAnalysisEntity(@RequestParam("uid") String uid,@RequestParam(name = "fanType",required = false,defaultValue = "0") String fanType, @RequestParam(name = "worksType",required = false,defaultValue = "1") String worksType) throws IOException {
        // The service returns a plain Object, so the payload shape depends on fanType (default
        // "0") and worksType (default "1").
        Object o = topManInformationService.douYinTopManInformationFanAnalysisEntity(uid,fanType,worksType);
        return Result.ok(o);
    }


}
