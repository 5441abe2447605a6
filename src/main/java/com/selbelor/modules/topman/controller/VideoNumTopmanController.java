/*
 * Serves the video-channel creator library over HTTP under /video/topMan. The endpoints cover
 * filter options, a paged search, a detail header with cooperation cases, case channels and
 * similar creators, tag lookup, collect and add-mark actions, and a cache-clear call. Every
 * handler takes query parameters or a JSON body and hands them, or a single field of them, to the
 * one injected VideoNumTopmanService. It then wraps whatever the service returns in Result.ok. No
 * handler catches exceptions, so a failure in the service escapes the controller unchanged.
 */
package com.selbelor.modules.topman.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.annotation.ApiCallCount;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataView;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;
import com.selbelor.modules.topman.dto.VideoNumTopManCollectDTO;
import com.selbelor.modules.topman.dto.VideoNumTopManDetailDTO;
import com.selbelor.modules.topman.service.VideoNumTopmanService;
import com.selbelor.modules.topman.vo.VideoNumRequestParamVO;
import com.selbelor.modules.topman.vo.VideoNumTopManChannelsVO;
import com.selbelor.modules.topman.vo.VideoNumTopManTopCasesVo;
import com.selbelor.modules.topman.vo.VideoNumTopManTopDetailsVO;
import com.selbelor.modules.topman.vo.VideoNumTopManTopSimilarVO;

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

@RestController
@RequestMapping("/video/topMan")
@Api(tags = "视频号达人信息库")
public class VideoNumTopmanController {

    /**
     * The single collaborator: every endpoint below delegates to this service and adds no logic of
     * its own.
     */
    @Autowired
    private VideoNumTopmanService videoNumTopManService;

    /**
     * 筛选项
     */
    @ApiOperation(value = "筛选项", notes = "筛选项")
    @GetMapping("/options")
    public Result<?> getOptions(@RequestParam(name = "type", required = false, defaultValue = "0") String type,
                                @RequestParam(name = "clearCache", required = false, defaultValue = "0") String clearCache) {
        // Both parameters stay optional strings that default to "0" and are passed through
        // unparsed, so their meaning is decided entirely by the service.
        List<TopManOptionsEntity> list = videoNumTopManService.getOptions(type, clearCache);
        return Result.ok(list);
    }

    /**
     * 分页列表查询
     */
    @ApiOperation(value="分页列表查询", notes="分页列表查询")
    @PostMapping(value = "/list")
    @PermissionDataView(businessType = "companyResource")
	@ApiCallCount(apiCode = "industry_top_main_list_data")
    public Result<?> listAll(@RequestBody SimplePostRequestParam<VideoNumRequestParamVO> topManDto) throws Exception {
        // The whole generic request wrapper is forwarded as is, and the throws clause lets any
        // checked exception from the service propagate. The permission and call-count annotations
        // are applied around this call, not by code in the method.
        IPage<?> pageList = videoNumTopManService.queryTopManList(topManDto);
        return Result.ok(pageList);
    }

    /**
     * 视频号达人头部详情
     */
    @ApiOperation(value="视频达人头部详情", notes="视频达人头部详情")
    @PostMapping(value = "/top/details")
    @ApiCallCount(apiCode = "industry_top_main_detail_data")
    public Result<?> bStationTopManDetails(@RequestBody VideoNumTopManDetailDTO dto) {

        // Only the appid field of the body is used; any other fields the DTO carries are ignored
        // by this endpoint.
        VideoNumTopManTopDetailsVO entity = videoNumTopManService.bStationTopManDetails(dto.getAppid());
        return Result.ok(entity);
    }
    /**
     * 合作案例
     */
    @ApiOperation(value="合作案例", notes="合作案例")
    @PostMapping(value = "/top/details/cases")
    @ApiCallCount(apiCode = "industry_top_main_detail_data")
    public Result<?> bStationTopManDetailsNew(@RequestBody VideoNumTopManDetailDTO dto) {

        // Unlike the header endpoint, the full DTO is forwarded here. The same apiCode as the
        // header and channels endpoints means all three are counted under one code.
        VideoNumTopManTopCasesVo entity = videoNumTopManService.topManDetailsCases(dto);
        return Result.ok(entity);
    }
    /**
     * 合作案例视频信息
     */
    @ApiOperation(value="合作案例视频信息", notes="合作案例视频信息")
    @PostMapping(value = "/top/details/cases/channels")
    @ApiCallCount(apiCode = "industry_top_main_detail_data")
    public Result<?> casesChannels(@RequestBody VideoNumTopManDetailDTO dto) {

        // Takes the same DTO type as the cases endpoint, so a client can reuse one request body
        // for both calls.
        VideoNumTopManChannelsVO entity = videoNumTopManService.topManDetailsCasesChannels(dto);
        return Result.ok(entity);
    }


    /**
     * 获取博主感兴趣的创作者
     */
    @ApiOperation(value="获取博主感兴趣的创作者", notes="获取博主感兴趣的创作者")
    @PostMapping(value = "/top/details/similar")
    public Result<?> bStationTopManDetailsLiveInfo(@RequestBody VideoNumTopManDetailDTO dto) {

        // This detail endpoint has no @ApiCallCount, so unlike its neighbours it is not counted
        // under industry_top_main_detail_data.
        VideoNumTopManTopSimilarVO entity = videoNumTopManService.topManDetailsSimilar(dto);
        return Result.ok(entity);
    }


    /**
     * 收藏达人
     */
    @PostMapping(value = "/collect")
    @AutoLog(busModule = "视频号达人信息库", value = "视频号收藏达人")
    @ApiOperation(value="收藏达人", notes="收藏达人")
    public Result<?> collect(@RequestBody VideoNumTopManCollectDTO dto) {
        // The service call returns nothing, so the response carries no data and reports success
        // whenever collect returns without throwing.
        videoNumTopManService.collect(dto);
        return Result.ok();
    }
    /**
     * 视频号添加达人信息库
     */
    @PostMapping(value = "/addMark")
    @AutoLog(busModule = "视频号添加达人信息库", value = "视频号添加达人信息库")
    @ApiOperation(value="视频号添加达人信息库", notes="视频号添加达人信息库")
    public Result<?> addMarkToSpider(@RequestBody VideoNumTopManCollectDTO dto){
        // Same shape as collect and the same DTO type, but the action is logged under a different
        // business module name.
        videoNumTopManService.addMarkToSpider(dto);
        return Result.ok();
    }

    /**
     * 获取Tags中文
     */
    @ApiOperation(value="获取Tags中文", notes="获取Tags中文")
    @PostMapping(value = "/top/details/queryTags")
    public Result<?> getTags(@RequestBody VideoNumTopManDetailDTO dto) {

        // Only the tags field is forwarded, and the service's String result becomes the response
        // data.
        String entity = videoNumTopManService.getTags(dto.getTags());
        return Result.ok(entity);
    }

    /**
     * Omitting cacheKey makes Spring use "bs", and the response text is the same fixed message
     * whatever key was passed.
     */
    @GetMapping("/cache/clear")
    public Result<?> cleanCache(@RequestParam(name = "cacheKey", defaultValue = "bs") String cacheKey){
        videoNumTopManService.cleanCache(cacheKey);
        return Result.ok("清除B站数据缓存成功");
    }

}
