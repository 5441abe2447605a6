/*
 * Exposes HTTP endpoints under /blog/topMan for filtering, listing and inspecting microblog
 * influencers, for collecting them, for addMarkToSpider, for clearing a cache and for requesting a
 * verification code. Each handler binds its query or JSON body parameters and hands them unchanged
 * to the one injected BlogTopManService. It then wraps whatever comes back in Result.ok. The
 * controller keeps no state beyond that service reference, so calls may arrive in any order.
 * Exceptions from the service are not caught here and go to Spring's error handling.
 */
package com.selbelor.modules.topman.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.annotation.ApiCallCount;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.topman.dto.BlogTopManCollectDTO;
import com.selbelor.modules.common.spider.entity.BlogTopManBasicAnalysisEntity;
import com.selbelor.modules.topman.entity.BlogTopManEntity;
import com.selbelor.modules.common.spider.entity.BlogTopManFanAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BlogTopManFanTrendEntity;
import com.selbelor.modules.common.spider.entity.BlogTopManMicroAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BlogTopManPromotionAnalysisEntity;
import com.selbelor.modules.common.spider.entity.BlogTopManTopDetailsEntity;
import com.selbelor.modules.topman.service.BlogTopManService;
import com.selbelor.modules.topman.vo.BlogTopManInformationVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 微博达人信息
 */
@RestController
@RequestMapping("/blog/topMan")
@Api(tags = "微博达人信息")
public class BlogTopManInformationController {

    /**
     * Field-injected and the only collaborator; every endpoint delegates to it, so swapping it
     * changes all responses.
     */
    @Autowired
    private BlogTopManService blogTopManInformationService;

    /**
     * 筛选项
     * @param type
     * @return
     */
    @ApiOperation(value = "筛选项", notes = "筛选项")
    @GetMapping(value = "/options")
    public Result<?> getOptions(@RequestParam(name = "type", required = false, defaultValue = "allTopMan") String type) {
        // When type is absent or empty Spring supplies allTopMan, so the service always receives a
        // value from this endpoint.
        return Result.ok(blogTopManInformationService.getOptions(type));
    }

    /**
     * 分页列表查询
     *
     * @param topManDto
     * @return
     * @throws Exception
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @PostMapping(value = "/list")
    @ApiCallCount(apiCode = "industry_top_main_list_data")
    public Result<?> listAll(@RequestBody SimplePostRequestParam<BlogTopManInformationVO> topManDto) throws Exception {
        // The whole request wrapper, filters and paging alike, is passed through. Returning the
        // IPage keeps the total, the current page and the size alongside the records in the
        // response body.
        IPage<BlogTopManEntity> pageList = blogTopManInformationService.queryTopManList(topManDto);
        return Result.ok(pageList);
    }

    /**
     * 达人头部详情
     * @param topmanId
     * @return
     */
    @ApiOperation(value = "达人头部详情", notes = "达人头部详情")
    @GetMapping(value = "/top/details")
    @ApiCallCount(apiCode = "industry_top_main_detail_data")
    public Result<?> bStationTopManDetails(@RequestParam("topmanId") String topmanId) {
        // topmanId is required, so Spring rejects a request without it before the service runs.
        // The service result is handed to Result.ok as it is.
        BlogTopManTopDetailsEntity blogTopManInformationDetails = blogTopManInformationService.blogTopManDetails(topmanId);
        return Result.ok(blogTopManInformationDetails);
    }

    /**
     * 达人基础图表分析
     * @param topmanId
     * @return
     */
    @ApiOperation(value = "达人基础图表分析", notes = "达人基础图表分析")
    @GetMapping(value = "/base/chart/analysis")
    public Result<?> blogTopManBasicAnalysisChartEntity(@RequestParam("topmanId") String topmanId) {
        // Same delegation as the details endpoint, but this chart query carries no ApiCallCount
        // annotation and so has no apiCode attached.
        BlogTopManBasicAnalysisEntity basicAnalysis = blogTopManInformationService.blogTopManBasicAnalysisChartEntity(topmanId);
        return Result.ok(basicAnalysis);
    }

    /**
     * 粉丝分析-粉丝画像概览，年龄，地域，兴趣爱好
     * @param topmanId
     * @return
     */
    @ApiOperation(value = "粉丝分析-粉丝画像概览，年龄，地域，兴趣爱好", notes = "粉丝分析-粉丝画像概览，年龄，地域，兴趣爱好")
    @GetMapping(value = "/fan/analysis")
    public Result<?> blogTopManFanAnalysisDetails(@RequestParam("topmanId") String topmanId) {
        // The fan profile comes back as a single object, and the service decides how each section
        // is filled.
        BlogTopManFanAnalysisEntity blogTopManInformationFanAnalysis = blogTopManInformationService.blogTopManFanAnalysisDetails(topmanId);
        return Result.ok(blogTopManInformationFanAnalysis);
    }

    /**
     * 粉丝分析-粉丝趋势
     * @param topmanId
     * @return
     */
    @ApiOperation(value = "粉丝分析-粉丝趋势", notes = "粉丝分析-粉丝趋势")
    @GetMapping(value = "/fan/trend")
    public Result<?> blogTopManInformationFanTrend(@RequestParam("topmanId") String topmanId) {
        // Fan trend is fetched apart from fan analysis, so a client that needs both sends two
        // requests with the same topmanId.
        BlogTopManFanTrendEntity blogTopManInformationFanTrend = blogTopManInformationService.blogTopManInformationFanTrend(topmanId);
        return Result.ok(blogTopManInformationFanTrend);
    }

    /**
     * 微博分析-微博分析原创列表AND热门列表
     * @param topmanId
     * @return
     */
    @ApiOperation(value = "微博分析-微博分析原创列表AND热门列表", notes = "粉丝分析-微博分析原创列表AND热门列表")
    @GetMapping(value = "/original_hot/analysis/list")
    public Result<?> blogTopManInformationMicroOriginalAndHot(@RequestParam("topmanId") String topmanId, @RequestParam("page") String pageNo, @RequestParam("type") String type) {
        // All three parameters are required. The query parameter named page binds to pageNo and,
        // like type, stays a String here, so any parsing or checking of them happens in the
        // service.
        List<BlogTopManMicroAnalysisEntity> blogTopManInformationMicroAnalysisEntityList = blogTopManInformationService.blogTopManMicroOriginalAndHot(topmanId, pageNo, type);
        return Result.ok(blogTopManInformationMicroAnalysisEntityList);
    }

    /**
     * 推广分析
     * @param topmanId
     * @return
     */
    @ApiOperation(value = "推广分析", notes = "推广分析")
    @GetMapping(value = "/promotion/analysis")
    public Result<?> blogTopManInformationPromotionAnalysis(@RequestParam("topmanId") String topmanId) {
        // Delegates with topmanId only; no paging or type selection applies to promotion data.
        BlogTopManPromotionAnalysisEntity blogTopManInformationPromotionAnalysis = blogTopManInformationService.blogTopManInformationPromotionAnalysis(topmanId);
        return Result.ok(blogTopManInformationPromotionAnalysis);
    }

    /**
     * 微博达人收藏或者取消
     * @param dto
     * @return
     */
    @PostMapping("/collect")
    @ApiOperation(value = "微博达人收藏或者取消", notes = "微博达人收藏或者取消")
    public Result<?> collect(@RequestBody BlogTopManCollectDTO dto) {
        // collect and addMark take the same BlogTopManCollectDTO but call different service
        // methods. Both reply with an empty success result once the service returns without
        // throwing.
        blogTopManInformationService.collect(dto);
        return Result.ok();
    }

    /**
     * 微博添加达人信息库
     * @param dto
     * @return
     */
    @PostMapping("/addMark")
    @ApiOperation(value = "微博添加达人信息库", notes = "微博添加达人信息库")
    public Result<?> addMarkToSpider(@RequestBody BlogTopManCollectDTO dto) {
        blogTopManInformationService.addMarkToSpider(dto);
        return Result.ok();
    }

    /**
     * 清除缓存
     * @return
     */
    @RequestMapping(value = "/cache/clear", method = RequestMethod.GET)
    public Result<?> cleanCache(@RequestParam(name="cacheKey", defaultValue = "blog")String cacheKey){
        // cacheKey falls back to blog when absent. The fixed success message is sent whenever
        // cleanCache returns normally.
        blogTopManInformationService.cleanCache(cacheKey);
        return Result.ok("清除微博数据缓存成功");
    }
    
    /**
     * Only POST reaches this handler. The raw servlet request is passed on, so the service reads
     * whatever parameters or body it needs.
     */
    @RequestMapping(value = "/noToken/get/message", method = RequestMethod.POST)
    public Result<?> getSms(HttpServletRequest httpServletRequest){
    	blogTopManInformationService.getSms(httpServletRequest);
        return Result.ok("微博验证码获取成功");
    }
}
