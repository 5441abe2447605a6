/*
 * Serves the endpoints under /bs/topMan for a Bilibili creator's data: filter options, a paged
 * search, detail headers, basic, fan, work, promotion and live analyses, content lists, and a
 * cache-clearing call. Each method forwards its query parameters or JSON body to the single
 * injected BilibiliTopManService and wraps the returned object in Result.ok, so all lookup, paging
 * and caching logic lives in that service. Two request styles coexist: GET endpoints keyed by
 * bStationId, sometimes with topmanId, and POST endpoints taking a BiliBiliTopManDetailDTO body.
 * The list and both detail-header endpoints carry ApiCallCount codes.
 */
package com.selbelor.modules.topman.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.annotation.ApiCallCount;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.common.spider.entity.BiliBiliTopManDetailsBasicDataEntity;
import com.selbelor.modules.common.spider.entity.BilibiliTopManAlbumListEntity;
import com.selbelor.modules.common.spider.entity.BilibiliTopManBasicAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BilibiliTopManLatestTenVideoTrendsEntity;
import com.selbelor.modules.common.spider.entity.BilibiliTopManLiveAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BilibiliTopManPromotionAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BilibiliTopManSpecialListEntity;
import com.selbelor.modules.common.spider.entity.BilibiliTopManVideoListEntity;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.topman.dto.BiliBiliTopManDetailDTO;
import com.selbelor.modules.topman.entity.BilibiliTopManEntity;
import com.selbelor.modules.topman.service.BilibiliTopManService;
import com.selbelor.modules.topman.vo.BilibiliManInformationVO;
import com.selbelor.modules.topman.vo.BilibiliTopManFanAnalysisVO;
import com.selbelor.modules.topman.vo.BilibiliTopManTopDetailsVO;
import com.selbelor.modules.topman.vo.BilibiliTopManWorkAnalysisVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * B站达人信息库
 */
@RestController
@RequestMapping("/bs/topMan")
@Api(tags = "B站达人信息库")
public class BilibiliTopManController {

    /**
     * This is the only field, so the controller holds no per-request state, and every endpoint
     * depends on this one service.
     */
    @Autowired
    private BilibiliTopManService bilibiliTopManService;

    /**
     * 筛选项
     */
    @ApiOperation(value = "筛选项", notes = "筛选项")
    @GetMapping(value = "/options")
    public Result<?> getOptions(@RequestParam(name = "type", required = false, defaultValue = "0") String type,
                                @RequestParam(name = "clearCache", required = false, defaultValue = "0") String clearCache) {
        // type and clearCache default to "0" when absent and go to the service as raw strings; the
        // enterprise controller exposes the same pair at /bili/topMan/enterprise/options but calls
        // getEnterpriseOptions instead.
        List<TopManOptionsEntity> list = bilibiliTopManService.getOptions(type, clearCache);
        return Result.ok(list);
    }

    /**
     * 分页列表查询
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @PostMapping(value = "/list")
    @ApiCallCount(apiCode = "industry_top_main_list_data")
    public Result<?> listAll(@RequestBody SimplePostRequestParam<BilibiliManInformationVO> topManDto) throws Exception {
        // The body is a SimplePostRequestParam over BilibiliManInformationVO, while the returned
        // page holds BilibiliTopManEntity rows; the declared throws Exception lets any checked
        // failure from the query escape to the framework.
        IPage<BilibiliTopManEntity> pageList = bilibiliTopManService.queryTopManList(topManDto);
        return Result.ok(pageList);
    }

    /**
     * 详情头部（弃用）
     */
    @ApiOperation(value = "视频达人头部详情（弃用）", notes = "视频达人头部详情")
    @GetMapping(value = "/top/details")
    @ApiCallCount(apiCode = "industry_top_main_detail_data")
    public Result<?> bStationTopManDetails(@RequestParam(name = "bStationId") String bStationId, @RequestParam(name = "topmanId") String topmanId) {
        // Labelled as abandoned in its description but still routed; it needs both ids as required
        // query parameters, whereas the replacement at /top/detailsNew takes a
        // BiliBiliTopManDetailDTO body.
        BilibiliTopManTopDetailsVO entity = bilibiliTopManService.bStationTopManDetails(bStationId, topmanId);
        return Result.ok(entity);
    }


    /**
     * 详情头部 新
     *
     * @param topManDetailDTO 入参
     * @return 达人详情
     */
    @ApiOperation(value = "详情头部 新", notes = "详情头部")
    @PostMapping(value = "/top/detailsNew")
    @ApiCallCount(apiCode = "industry_top_main_detail_data")
    public Result<?> bStationTopManDetailsNew(@RequestBody BiliBiliTopManDetailDTO topManDetailDTO) {
        // Shares the apiCode industry_top_main_detail_data with the older GET header, so both
        // routes report under the same code.
        BilibiliTopManTopDetailsVO entity = bilibiliTopManService.topManDetails(topManDetailDTO);
        return Result.ok(entity);
    }


    /**
     * 详情头部
     *
     * @param topManDetailDTO 入参
     * @return 直播数据
     */
    @ApiOperation(value = "详情头部-直播数据", notes = "详情头部-直播数据")
    @PostMapping(value = "/top/details/liveInfo")
    public Result<?> bStationTopManDetailsLiveInfo(@RequestBody BiliBiliTopManDetailDTO topManDetailDTO) {
        // Returns the same BilibiliTopManTopDetailsVO type as the header call but from a separate
        // service method, and carries no ApiCallCount annotation.
        BilibiliTopManTopDetailsVO entity = bilibiliTopManService.topManDetailsLiveInfo(topManDetailDTO);
        return Result.ok(entity);
    }

    /**
     * 基础分析 - 作品数据
     *
     * @param topManDetailDTO 入参
     * @return 作品数据
     */
    @ApiOperation(value = "基础分析-作品数据", notes = "基础分析-作品数据")
    @PostMapping(value = "/basic_analysis")
    public Result<?> bStationTopManBasicData(@RequestBody BiliBiliTopManDetailDTO topManDetailDTO) {
        // The result is a spider-package entity rather than a VO, passed straight through without
        // any mapping.
        BiliBiliTopManDetailsBasicDataEntity entity = bilibiliTopManService.topManBasicData(topManDetailDTO);
        return Result.ok(entity);
    }

    /**
     * 基础分析-粉丝量级类别
     */
    @ApiOperation(value = "基础分析-粉丝量级类别", notes = "基础分析-粉丝量级类别")
    @GetMapping(value = "/fan/basic_analysis/category")
    public Result<?> bStationTopManFanBasicAnalysisCategory() {
        // Takes no parameters and returns the service's list of
        // BilibiliTopManBasicAnalysisEntity.Screen items as is.
        List<BilibiliTopManBasicAnalysisEntity.Screen> list = bilibiliTopManService.bStationTopManFanBasicAnalysisCategory();
        return Result.ok(list);
    }

    /**
     * 基础分析-相似达人列表-粉丝重合
     */
    @ApiOperation(value = "基础分析-相似达人列表-粉丝重合", notes = "基础分析-相似达人列表-粉丝重合")
    @GetMapping(value = "/fan/basic_analysis/list")
    public Result<?> bStationTopManFanBasicAnalysis(@RequestParam(name = "bStationId") String bStationId, @RequestParam(name = "fanCode", defaultValue = "") String fanCode, @RequestParam("pageNO") int pageNO) {
        // fanCode defaults to an empty string, while pageNO is required and bound to an int, so
        // Spring rejects a missing or non-numeric pageNO before the service runs.
        IPage<BilibiliTopManBasicAnalysisEntity> iPage = bilibiliTopManService.bStationTopManFanBasicAnalysisList(bStationId, fanCode, pageNO);
        return Result.ok(iPage);
    }

    /**
     * 基础分析-相似达人列表-内容重合
     */
    @ApiOperation(value = "基础分析-相似达人列表-内容重合", notes = "基础分析-相似达人列表-内容重合")
    @GetMapping(value = "/content/basic_analysis/list")
    public Result<?> bStationTopManContentBasicAnalysis(@RequestParam(name = "bStationId") String bStationId) {
        // Unlike the fan-overlap list, this returns a plain List and takes no page parameter.
        List<BilibiliTopManBasicAnalysisEntity> list = bilibiliTopManService.bStationTopManContentBasicAnalysisList(bStationId);
        return Result.ok(list);
    }

    /**
     * 粉丝分析-粉丝趋势
     *
     * @param topManDetailDTO 入参
     * @return 粉丝趋势
     */
    @ApiOperation(value = "粉丝分析-粉丝趋势", notes = "粉丝分析-粉丝趋势")
    @PostMapping(value = "/content/fan_analysis/fans_trend")
    public Result<?> bStationTopManFanAnalysisFanTrend(@RequestBody BiliBiliTopManDetailDTO topManDetailDTO) {
        // Fan trend and fan details are split into two POST calls that return the same
        // BilibiliTopManFanAnalysisVO type, each from its own service method.
        BilibiliTopManFanAnalysisVO entity = bilibiliTopManService.topManFanAnalysisFanTrend(topManDetailDTO);
        return Result.ok(entity);
    }

    /**
     * 粉丝分析-粉丝分析、观众分析
     *
     * @param topManDetailDTO 入参
     * @return 粉丝分析、观众分析
     */
    @ApiOperation(value = "粉丝分析-粉丝分析、观众分析", notes = "粉丝分析-粉丝分析、观众分析")
    @PostMapping(value = "/content/fan_analysis/fan_details")
    public Result<?> bStationTopManFanAnalysisFanDetails(@RequestBody BiliBiliTopManDetailDTO topManDetailDTO) {
        BilibiliTopManFanAnalysisVO entity = bilibiliTopManService.topManFanAnalysisFanDetails(topManDetailDTO);
        return Result.ok(entity);
    }

    /**
     * 粉丝分析(弃用)
     */
    @ApiOperation(value = "粉丝分析(弃用)", notes = "粉丝分析")
    @GetMapping(value = "/content/fan_analysis/details")
    public Result<?> bStationTopManFanAnalysisDetails(@RequestParam(name = "bStationId") String bStationId, @RequestParam(name = "topmanId") String topmanId) {
        // Abandoned GET variant of the fan analysis, keyed by bStationId and topmanId and still
        // routed.
        BilibiliTopManFanAnalysisVO entity = bilibiliTopManService.bStationTopManFanAnalysisDetails(bStationId, topmanId);
        return Result.ok(entity);
    }

    /**
     * 作品分析-作品表现
     */
    @ApiOperation(value = "作品分析-作品表现", notes = "作品分析-作品表现")
    @PostMapping(value = "/content/work_analysis")
    public Result<?> bStationTopManWorkAnalysis(@RequestBody BiliBiliTopManDetailDTO topManDetailDTO) {
        // Reads a BiliBiliTopManDetailDTO body, while the neighbouring work endpoints below are
        // GETs keyed by bStationId.
        BilibiliTopManWorkAnalysisVO entity = bilibiliTopManService.bStationTopManWorkAnalysis(topManDetailDTO);
        return Result.ok(entity);
    }

    /**
     * 作品分析-近10个作品表现
     */
    @ApiOperation(value = "作品分析-近10个作品表现", notes = "作品分析-近10个作品表现")
    @GetMapping(value = "/content/latest_ten/video_trends")
    public Result<?> bStationTopManLatestTenVideoTrends(@RequestParam(name = "bStationId") String bStationId, @RequestParam(name = "type") String type) {
        // type is required and has no default, so a request without it fails parameter binding
        // before reaching the service.
        List<BilibiliTopManLatestTenVideoTrendsEntity> list = bilibiliTopManService.bStationTopManLatestTenVideoTrends(bStationId, type);
        return Result.ok(list);
    }

    /**
     * 作品分析-视频列表
     */
    @ApiOperation(value = "作品分析-视频列表", notes = "作品分析-视频列表")
    @GetMapping(value = "/work/api/work_analysis_video/video_list")
    public Result<?> bStationTopManVideoList(
            @RequestParam(name = "bStationId") String bStationId,
            @RequestParam(name = "categoryId") String categoryId,
            @RequestParam(name = "page", defaultValue = "1") String page,
            @RequestParam(name = "keyword", defaultValue = "") String keyword) {
        // page is a string that defaults to "1" and keyword defaults to empty; both, plus the
        // required categoryId, go to the service unparsed.
        BilibiliTopManVideoListEntity entity = bilibiliTopManService.bStationTopManVideoList(bStationId, categoryId, page, keyword);
        return Result.ok(entity);
    }

    /**
     * 作品分析-专栏列表
     */
    @ApiOperation(value = "作品分析-专栏列表", notes = "作品分析-专栏列表")
    @GetMapping(value = "/work/api/work_analysis_special/special_list")
    public Result<?> bStationTopManSpecialList(@RequestParam(name = "bStationId") String bStationId, @RequestParam(name = "page", defaultValue = "1") String page) {
        // page also defaults to "1" here and is handed over as a string.
        IPage<BilibiliTopManSpecialListEntity> iPage = bilibiliTopManService.bStationTopManSpecialList(bStationId, page);
        return Result.ok(iPage);
    }

    /**
     * 作品分析-相簿列表
     */
    @ApiOperation(value = "作品分析-相簿列表", notes = "作品分析-相簿列表")
    @GetMapping(value = "/work/api/work_analysis_album/album_list")
    public Result<?> bStationTopManAlbumList(@RequestParam(name = "bStationId") String bStationId, @RequestParam(name = "page", defaultValue = "0") String page) {
        // The album list defaults page to "0", unlike the video and special lists, which default
        // to "1"; the service decides how each value maps to a page.
        IPage<BilibiliTopManAlbumListEntity> iPage = bilibiliTopManService.bStationTopManAlbumList(bStationId, page);
        return Result.ok(iPage);
    }

    /**
     * 推广分析
     */
    @ApiOperation(value = "推广分析", notes = "推广分析")
    @GetMapping(value = "/content/promotion_analysis/details")
    public Result<?> bStationTopManPromotionAnalysisDetails(@RequestParam(name = "bStationId") String bStationId, @RequestParam(name = "topmanId") String topmanId) {
        // Both ids are required query parameters, and the result is a list of promotion entries.
        List<BilibiliTopManPromotionAnalysisEntity> list = bilibiliTopManService.bStationTopManPromotionAnalysisDetails(bStationId, topmanId);
        return Result.ok(list);
    }

    /**
     * 直播分析
     */
    @ApiOperation(value = "直播分析", notes = "直播分析")
    @GetMapping(value = "/content/telent_live/analysis")
    public Result<?> bStationTopManLiveAnalysis(@RequestParam(name = "bStationId") String bStationId, @RequestParam(name = "topmanId") String topmanId) {
        // Returns a single BilibiliTopManLiveAnalysisEntity rather than a list, unlike the
        // promotion analysis above.
        BilibiliTopManLiveAnalysisEntity entity = bilibiliTopManService.bStationTopManLiveAnalysis(bStationId, topmanId);
        return Result.ok(entity);
    }


    /**
     * 清除B站相关的缓存
     */
    @GetMapping(value = "/cache/clear")
    public Result<?> cleanCache(@RequestParam(name = "cacheKey", defaultValue = "bs") String cacheKey) {
        // cacheKey defaults to "bs" when omitted, and the service decides which cached entries
        // that key covers.
        bilibiliTopManService.cleanCache(cacheKey);
        // The fixed success message is sent whenever the cleanCache call above returns without
        // throwing.
        return Result.ok("清除B站数据缓存成功");
    }
}
