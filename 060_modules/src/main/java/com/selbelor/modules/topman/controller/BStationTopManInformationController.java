/*
 * Serves HTTP endpoints under /bs/topMan for the video creator library: filter options, a paged
 * creator list, a creator's detail header, fan, content, promotion and live analyses, video,
 * column and album work lists, and a cache reset. Each handler binds query parameters or a JSON
 * body and passes them unchanged to the injected BStationTopManInformationService. It then wraps
 * whatever the service returns in Result.ok, so all filtering, paging, caching and error rules are
 * decided by that service. The service reference is the controller's only state.
 */
package com.selbelor.modules.topman.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.annotation.ApiCallCount;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.topman.entity.BStationTopManInformationEntity;
import com.selbelor.modules.topman.service.BStationTopManInformationService;
import com.selbelor.modules.topman.vo.BStationManInformationVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 视频达人信息库
 */
@RestController
@RequestMapping("/bs/topMan")
@Api(tags = "B站达人信息库")
public class BStationTopManInformationController {
    /**
     * Spring injects this by field, so an instance built with new outside the container leaves it
     * null and every handler would fail on its first call.
     */
    @Autowired
    private BStationTopManInformationService bStationTopManInformationService;

    /**
     * 筛选项
     *
     * @return
     */
    @ApiOperation(value = "筛选项", notes = "筛选项")
    @GetMapping("/options")
    public Result<?> getOptions(@RequestParam(name = "type", required = false, defaultValue = "0") String type,
                                @RequestParam(name = "clearCache", required = false, defaultValue = "0") String clearCache) {
        // Both parameters are optional strings defaulting to "0" and are forwarded as-is; the
        // service, not this method, decides what each value of type and clearCache means.
        return Result.ok(bStationTopManInformationService.getOptions(type, clearCache));
    }

    /**
     * 分页列表查询
     *
     * @param topManDto
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @PostMapping("/list")
    @ApiCallCount(apiCode = "industry_top_main_list_data")
    public Result<?> listAll(@RequestBody SimplePostRequestParam<BStationManInformationVO> topManDto) throws Exception {
        // The body wraps BStationManInformationVO filters in SimplePostRequestParam, and the
        // service's MyBatis-Plus IPage goes straight into the Result. Because the method declares
        // throws Exception, any failure passes out to Spring's exception handling rather than
        // being turned into an error Result here.
        IPage<BStationTopManInformationEntity> pageList = bStationTopManInformationService.queryTopManList(topManDto);
        return Result.ok(pageList);
    }

    /**
     * 视频达人头部详情
     *
     * @param bStationId
     * @param topmanId
     * @return
     */
    @ApiOperation(value = "视频达人头部详情", notes = "视频达人头部详情")
    @GetMapping("/top/details")
    @ApiCallCount(apiCode = "industry_top_main_detail_data")
    public Result<?> bStationTopManDetails(@RequestParam("bStationId") String bStationId,
                                           @RequestParam("topmanId") String topmanId) {
        // Both ids are required query parameters, so if either is absent Spring rejects the
        // request before this line runs and the service never sees null here.
        return Result.ok(bStationTopManInformationService.bStationTopManDetails(bStationId, topmanId));
    }

    /**
     * 相似达人粉丝重合列表
     *
     * @param bStationId
     * @return
     */
    @ApiOperation(value = "相似达人粉丝重合列表", notes = "相似达人粉丝重合列表")
    @GetMapping("/fan/basic_analysis/list")
    public Result<?> bStationTopManFanBasicAnalysis(@RequestParam("bStationId") String bStationId,
                                                    @RequestParam(name = "fanCode", defaultValue = "") String fanCode,
                                                    @RequestParam(name = "pageNO") int pageNO) {
        // pageNO is a required int with no default, so a missing or non-numeric value fails
        // parameter binding and the service is never called. An omitted fanCode reaches the
        // service as "" rather than null.
        return Result.ok(bStationTopManInformationService.bStationTopManFanBasicAnalysisList(bStationId, fanCode, pageNO));
    }

    /**
     * 相似达人粉丝重合列表搜索数据
     *
     * @return
     */
    @GetMapping("/fan/basic_analysis/category")
    @ApiOperation(value = "相似达人粉丝重合列表搜索数据", notes = "相似达人粉丝重合列表搜索数据")
    public Result<?> bStationTopManFanBasicAnalysisCategory() {
        // Takes no input, so the result depends only on the service's own data.
        return Result.ok(bStationTopManInformationService.bStationTopManFanBasicAnalysisCategory());
    }

    /**
     * 相似达人内容重合列表
     *
     * @param bStationId
     * @return
     */
    @GetMapping("/content/basic_analysis/list")
    @ApiOperation(value = "相似达人内容重合列表", notes = "相似达人内容重合列表")
    public Result<?> bStationTopManContentBasicAnalysis(@RequestParam("bStationId") String bStationId) {
        // Unlike the fan-overlap list, only the creator id is passed, with no page or code
        // argument.
        return Result.ok(bStationTopManInformationService.bStationTopManContentBasicAnalysisList(bStationId));
    }

    /**
     * 达人粉丝分析详情
     *
     * @param bStationId
     * @param topmanId
     * @return
     */
    @ApiOperation(value = "达人粉丝分析详情", notes = "达人粉丝分析详情")
    @GetMapping("/content/fan_analysis/details")
    public Result<?> bStationTopManFanAnalysisDetails(@RequestParam("bStationId") String bStationId,
                                                      @RequestParam("topmanId") String topmanId) {

        return Result.ok(bStationTopManInformationService.bStationTopManFanAnalysisDetails(bStationId, topmanId));
    }

    /**
     * 达人推广分析详情
     *
     * @param bStationId
     * @param topmanId
     * @return
     */
    @ApiOperation(value = "达人推广分析详情", notes = "达人推广分析详情")
    @GetMapping("/content/promotion_analysis/details")
    public Result<?> bStationTopManPromotionAnalysisDetails(@RequestParam("bStationId") String bStationId,
                                                            @RequestParam("topmanId") String topmanId) {
        return Result.ok(bStationTopManInformationService.bStationTopManPromotionAnalysisDetails(bStationId, topmanId));
    }

    @ApiOperation(value = "内容合作广场-达人列表-达人详情-视频分析-最新10个视频趋势", notes = "内容合作广场-达人列表-达人详情-视频分析-最新10个视频趋势")
    @GetMapping(value = "/content/latest_ten/video_trends")
    public Result<?> bStationTopManLatestTenVideoTrends(@RequestParam("bStationId") String bStationId, @RequestParam("type") String type) {
        // type is required and passed through unchecked; its accepted values are defined by the
        // service.
        return Result.ok(bStationTopManInformationService.bStationTopManLatestTenVideoTrends(bStationId, type));
    }

    @ApiOperation(value = "直播合作广场-达人列表-达人直播分析", notes = "直播合作广场-达人列表-达人直播分析")
    @GetMapping(value = "/content/telent_live/analysis")
    public Result<?> bStationTopManLiveAnalysis(@RequestParam("bStationId") String bStationId, @RequestParam("topmanId") String topmanId) {
        return Result.ok(bStationTopManInformationService.bStationTopManLiveAnalysis(bStationId, topmanId));
    }

    @ApiOperation(value = "B站-官网-视频分析-作品分析-视频列表", notes = "B站-官网-视频分析-作品分析-视频列表")
    @GetMapping(value = "/work/api/work_analysis_video/video_list")
    public Result<?> bStationTopManVideoList(@RequestParam(name = "bStationId") String bStationId, @RequestParam(name = "categoryId") String categoryId, @RequestParam(name = "page", defaultValue = "1") String page, @RequestParam(name = "keyword", defaultValue = "") String keyword) {
        // categoryId is required, page defaults to "1" and keyword to "". None are parsed here, so
        // a non-numeric page reaches the service as the same string.
        return Result.ok(bStationTopManInformationService.bStationTopManVideoList(bStationId, categoryId, page, keyword));
    }

    @ApiOperation(value = "B站-官网-视频分析-作品分析-专栏列表", notes = "B站-官网-视频分析-作品分析-专栏列表")
    @GetMapping(value = "/work/api/work_analysis_special/special_list")
    public Result<?> bStationTopManSpecialList(@RequestParam(name = "bStationId") String bStationId, @RequestParam(name = "page", defaultValue = "1") String page) {
        return Result.ok(bStationTopManInformationService.bStationTopManSpecialList(bStationId, page));
    }

    @ApiOperation(value = "B站-官网-视频分析-作品分析-相簿列表", notes = "B站-官网-视频分析-作品分析-相簿列表")
    @GetMapping(value = "/work/api/work_analysis_album/album_list")
    public Result<?> bStationTopManAlbumList(@RequestParam(name = "bStationId") String bStationId, @RequestParam(name = "page", defaultValue = "0") String page) {
        // Here an omitted page defaults to "0" rather than "1"; the service decides which page
        // that denotes.
        return Result.ok(bStationTopManInformationService.bStationTopManAlbumList(bStationId, page));
    }

    /**
     * 清除缓存
     *
     * @return
     */
    @GetMapping("/cache/clear")
    public Result<?> cleanCache(@RequestParam(name = "cacheKey", defaultValue = "bs") String cacheKey) {
        // cacheKey defaults to "bs", so a call without parameters clears the service's cache under
        // that key.
        bStationTopManInformationService.cleanCache(cacheKey);
        // The fixed success text is returned whenever cleanCache returns normally; an exception
        // thrown by the service skips it.
        return Result.ok("清除B站数据缓存成功");
    }

}
