/*
 * Serves the Douyin talent library under /topMan as a REST controller. Each handler passes its
 * bound request data to a DouYinTopManService call, reached either through the autowired
 * douYinTopManService field or through the service member inherited from BaseController, and wraps
 * what comes back in Result.ok. The list, goods and shop handlers turn a TopManException into
 * Result.error carrying its message. The two detail-head handlers swap a null result for an empty
 * TopManDetailHeadVO. The Excel export hands comma-separated ids to the base class export.
 */
package com.selbelor.modules.topman.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.annotation.ApiCallCount;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.common.spider.entity.DouYinTopManBaseSimilarTalentEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManLiveDetailsAnalysisEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManLiveListEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManVideoDetailsAnalysisEntity;
import com.selbelor.modules.common.spider.entity.DouYinTopManVideoListEntity;
import com.selbelor.modules.common.spider.vo.DouYinTopManResultVO;
import com.selbelor.modules.common.spider.vo.TopManResultDetailBody;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.weboption.RequestOptionVO;
import com.selbelor.modules.topman.dto.DouYinTopManCollectDTO;
import com.selbelor.modules.topman.dto.DouYinTopManDetailDTO;
import com.selbelor.modules.topman.entity.DouYinTopManEntity;
import com.selbelor.modules.topman.entity.TopManGoodsListEntity;
import com.selbelor.modules.topman.entity.TopManResultDetailBodyContacr;
import com.selbelor.modules.topman.entity.TopManShopListEntity;
import com.selbelor.modules.topman.enumerate.TopManQueryType;
import com.selbelor.modules.topman.excel.TopManInformationExportServiceImpl;
import com.selbelor.modules.topman.exception.TopManException;
import com.selbelor.modules.topman.service.DouYinTopManService;
import com.selbelor.modules.topman.vo.DouYinTopManAddPopupVO;
import com.selbelor.modules.topman.vo.DouYinTopManVO;
import com.selbelor.modules.topman.vo.TopManDetailDouYinIdVO;
import com.selbelor.modules.topman.vo.TopManDetailDouYinMcnVO;
import com.selbelor.modules.topman.vo.TopManDetailHeadVO;
import com.selbelor.modules.topman.vo.TopManDetailPromotionVO;
import com.selbelor.modules.topman.vo.TopManInformationVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

@RestController
@RequestMapping("/topMan")
@Api(tags = "达人信息库-抖音")
public class DouYinTopManController extends BaseController<DouYinTopManEntity, DouYinTopManService> {
    /**
     * Service used by the options, list, head, core, similar-talent, live, video, body, goods,
     * shop and fan handlers; the collect, contact, Douyin-id, traffic, related-content, star and
     * promotion handlers go through the inherited service member instead.
     */
    @Autowired
    private DouYinTopManService douYinTopManService;

    @ApiOperation(value = "筛选项", notes = "筛选项")
    @GetMapping(value = "/options")
    public Result<?> getOptions(@RequestParam(name = "type", required = false, defaultValue = "0") String type,
                                @RequestParam(name = "clearCache", required = false, defaultValue = "0") String clearCache) {
        // Both type and clearCache arrive as strings defaulting to "0" and reach the service
        // unchanged, so any interpretation of their values happens there.
        return Result.ok(douYinTopManService.getOptions(type, clearCache));
    }

    @ApiOperation(value = "分页列表查询（弃用）", notes = "分页列表查询")
    @PostMapping(value = "/list/{type}")
    @ApiCallCount(apiCode = "industry_top_main_list_data")
    public Result<?> listAll(@RequestBody SimplePostRequestParam<TopManInformationVO> topManDto, @PathVariable("type") TopManQueryType topManQueryType) {
        // Only TopManException is caught and turned into an error result with its message; any
        // other exception thrown by the service leaves this method unhandled.
        try {
            IPage<? extends DouYinTopManResultVO> pageList = douYinTopManService.queryTopManList(topManDto, topManQueryType);
            return Result.ok(pageList);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * Served at /listNew: /topMan/list is the talent library list of industryinfo's TopManController.
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @PostMapping(value = "/listNew")
    @ApiCallCount(apiCode = "industry_top_main_list_data")
    public Result<?> list(@RequestBody SimplePostRequestParam<RequestOptionVO> topManDto) {
        try {
            // Same error handling as listAll, but the body carries RequestOptionVO filters and the
            // page holds DouYinTopManVO rows, with no query type taken from the path.
            IPage<DouYinTopManVO> pageList = douYinTopManService.queryTopManListNew(topManDto);
            return Result.ok(pageList);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    @GetMapping(value = "/exportXls")
    public ModelAndView exportXls(HttpServletRequest request, @RequestParam("param") String param) {
        // The map holds a single entry, the ids array under the key "ids", which the base
        // exportXls receives together with the TopManInformationExportServiceImpl class.
        Map<String, Object> map = new HashMap<>(1);
        map.put("ids", param.split(","));
        return super.exportXls(request, map, TopManInformationExportServiceImpl.class);
    }

    @ApiOperation(value = "收藏达人", notes = "收藏达人")
    @PostMapping(value = "/collectNew")
    @AutoLog(value = "收藏达人")
    public Result<?> collect(@RequestBody DouYinTopManCollectDTO dto) {
        // A body without an entity is rejected before the service is called, so collectNew never
        // receives a null entity from this endpoint.
        if (dto.getEntity() == null) {
            return Result.error("参数错误");
        }
        String result = service.collectNew(dto);
        // A service return of "1" yields a success with no data. Any other string, including null,
        // is still sent as a success, with that string as the data.
        if ("1".equals(result)) {
            return Result.ok();
        }
        return Result.ok(result);
    }

    @ApiOperation(value = "添加入库", notes = "添加入库")
    @PostMapping(value = "/addToDatabaseNew")
    @AutoLog(value = "添加入库")
    public Result<?> addToDatabaseNew(@RequestBody DouYinTopManCollectDTO dto) {
        // The id string returned by addToMySqlNew is sent back unchanged as the data of a success
        // result.
        String topManId = service.addToMySqlNew(dto);
        return Result.ok(topManId);
    }

    @ApiOperation(value = "添加弹框信息", notes = "添加弹框信息")
    @PostMapping(value = "/addPopupInfo")
    public Result<?> addPopupInfo(@RequestBody DouYinTopManDetailDTO dto) {
        // Takes the same detail DTO as the detail endpoints and returns the popup view built by
        // the service.
        DouYinTopManAddPopupVO vo = service.addPopupInfo(dto);
        return Result.ok(vo);
    }

    @GetMapping(value = "/getTopman")
    public Result<?> getTopman(String topmanName, String topmanAvatar) {
        return Result.ok(service.getTopmanByTopmanName(topmanName, topmanAvatar));
    }

    @ApiOperation(value = "达人详情-头部数据", notes = "达人详情-头部数据")
    @PostMapping(value = "/detail/head")
    @ApiCallCount(apiCode = "industry_top_main_detail_data")
    public Result<?> detailHead(@RequestBody DouYinTopManDetailDTO param) {
        // The flag on the DTO is forced to true before detailHead runs, so this endpoint always
        // calls the service with the flag set whatever the client sent.
        param.setFlag(true);
        TopManDetailHeadVO result = douYinTopManService.detailHead(param);
        // A null service result becomes an empty TopManDetailHeadVO, so the client always gets an
        // object rather than null data.
        return Result.ok(result != null ? result : new TopManDetailHeadVO());
    }

    @ApiOperation(value = "达人详情-达人口碑", notes = "达人详情-达人口碑")
    @PostMapping(value = "/detail/goodsWom")
    public Result<?> detailGoodsWom(@RequestBody DouYinTopManDetailDTO dto) {
        // Reputation data comes back in the same TopManDetailHeadVO type that the head endpoint
        // uses.
        TopManDetailHeadVO vo = service.detailGoodsWom(dto);
        return Result.ok(vo);
    }

    @ApiOperation(value = "获取联系方式", notes = "获取联系方式")
    @PostMapping(value = "/getContact")
    public Result<?> getContact(@RequestBody DouYinTopManDetailDTO param) {
        // Returns the contact view from the service as-is; a null from the service becomes null
        // data.
        TopManResultDetailBodyContacr vo = service.getContact(param);
        return Result.ok(vo);
    }

    @ApiOperation(value = "获取抖音号", notes = "获取抖音号")
    @PostMapping(value = "/getTopmanIdNew")
    public Result<?> getDouYinIdNew(@RequestBody DouYinTopManDetailDTO dto) {
        // The New and Mcn variants both return TopManDetailDouYinMcnVO, while /getTopmanId returns
        // TopManDetailDouYinIdVO; all three take the same detail DTO.
        TopManDetailDouYinMcnVO vo = service.getDouYinIdNew(dto);
        return Result.ok(vo);
    }

    @PostMapping(value = "/getTopmanId")
    public Result<?> getDouYinId(@RequestBody DouYinTopManDetailDTO dto) {
        TopManDetailDouYinIdVO vo = service.getDouYinId(dto);
        return Result.ok(vo);
    }

    @PostMapping(value = "/getTopmanIdMcn")
    public Result<?> getDouYinIdMcn(@RequestBody DouYinTopManDetailDTO dto) {
        TopManDetailDouYinMcnVO vo = service.getDouYinIdMcn(dto);
        return Result.ok(vo);
    }

    @PostMapping(value = "/list/traffic")
    public Result<?> listTraffic(@RequestBody DouYinTopManDetailDTO param) {
        // The traffic, related-video and related-live endpoints return whatever the service
        // yields, with no null handling or error mapping.
        return Result.ok(service.listTraffic(param));
    }

    @PostMapping(value = "/list/relatedVideos")
    public Result<?> listRelatedVideos(@RequestBody DouYinTopManDetailDTO param) {
        return Result.ok(service.getRelatedVideo(param));
    }

    @PostMapping(value = "/list/relatedLives")
    public Result<?> listRelatedLives(@RequestBody DouYinTopManDetailDTO param) {
        return Result.ok(service.getRelatedLive(param));
    }

    @ApiOperation(value = "达人详情-核心数据", notes = "达人详情-核心数据")
    @PostMapping(value = "/detail/core")
    public Result<?> detailHeadCore(@RequestBody DouYinTopManDetailDTO param) {
        // Uses the same null fallback as detailHead but does not set the DTO flag, so the flag
        // keeps the value the client sent.
        TopManDetailHeadVO result = douYinTopManService.queryDetailHeadCore(param);
        return Result.ok(result != null ? result : new TopManDetailHeadVO());
    }

    @ApiOperation(value = "基础分析-相似达人", notes = "基础分析-相似达人")
    @GetMapping(value = "/similar/talent")
    public Result<?> queryBaseSimilarTalent(@RequestParam("fromUid") String fromUid,
                                            @RequestParam(name = "product", required = false, defaultValue = "true") String product) {
        List<DouYinTopManBaseSimilarTalentEntity> list = douYinTopManService.queryBaseSimilarTalent(fromUid, product);
        return Result.ok(list);
    }

    @ApiOperation(value = "直播分析-重点指标 数据趋势", notes = "直播分析-重点指标 数据趋势")
    @GetMapping("/live/details/analysis")
    public Result<?> queryDetailsLiveAnalysis(@RequestParam(name = "uid") String uid,
                                              @RequestParam(name = "days", required = false, defaultValue = "30d") String days,
                                              @RequestParam(name = "product", required = false, defaultValue = "true") String product) {
        // The request lists uid, days, product, but the service takes uid, product, days, so keep
        // that order when editing this call. With defaults it becomes (uid, "true", "30d").
        DouYinTopManLiveDetailsAnalysisEntity entity = douYinTopManService.queryDetailsLiveAnalysis(uid, product, days);
        return Result.ok(entity);
    }

    @ApiOperation(value = "直播分析-直播列表", notes = "直播分析-直播列表")
    @GetMapping("/live/details/list")
    public Result<?> queryDetailsLiveList(@RequestParam(name = "uid") String uid,
                                          @RequestParam(name = "days", required = false, defaultValue = "30d") String days,
                                          @RequestParam(name = "product", required = false, defaultValue = "true") String product,
                                          @RequestParam(name = "page", required = false, defaultValue = "1") long page,
                                          @RequestParam(name = "size", required = false, defaultValue = "20") long size) {
        // Paging defaults to page 1 and size 20 as longs, passed after days. For example, ?uid=x
        // gives queryDetailsLiveList(x, "true", "30d", 1, 20).
        IPage<DouYinTopManLiveListEntity> iPage = douYinTopManService.queryDetailsLiveList(uid, product, days, page, size);
        return Result.ok(iPage);
    }

    @ApiOperation(value = "视频分析-重点指标 数据趋势", notes = "视频分析-重点指标 数据趋势")
    @GetMapping("/video/details/analysis")
    public Result<?> queryDetailsVideoAnalysis(@RequestParam(name = "uid") String uid,
                                               @RequestParam(name = "product", required = false, defaultValue = "true") String product) {
        // Unlike the live analysis, the video analysis takes no days window, only uid and product.
        DouYinTopManVideoDetailsAnalysisEntity entity = douYinTopManService.queryDetailsVideoAnalysis(uid, product);
        return Result.ok(entity);
    }

    @ApiOperation(value = "视频分析-视频列表", notes = "视频分析-视频列表")
    @GetMapping("/video/details/list")
    public Result<?> queryDetailsVideoList(@RequestParam(name = "uid") String uid,
                                           @RequestParam(name = "product", required = false, defaultValue = "true") String product,
                                           @RequestParam(name = "page", required = false, defaultValue = "1") long page,
                                           @RequestParam(name = "size", required = false, defaultValue = "20") long size) {
        // With defaults the call is queryDetailsVideoList(uid, "true", 1, 20); there is no day
        // range, unlike the live list.
        IPage<DouYinTopManVideoListEntity> iPage = douYinTopManService.queryDetailsVideoList(uid, product, page, size);
        return Result.ok(iPage);
    }

    @ApiOperation(value = "达人详情-主体模块（基础分析、带货分析）", notes = "达人详情-主体模块")
    @PostMapping(value = "/detail/body")
    public Result<?> detailBody(@RequestBody SimplePostRequestParam<DouYinTopManDetailDTO> param) {
        // Only the filterInfo of the wrapper reaches the service. The goods and shop lists instead
        // pass the whole SimplePostRequestParam.
        TopManResultDetailBody result = douYinTopManService.queryDetailBody(param.getFilterInfo());
        return Result.ok(result);
    }

    @ApiOperation(value = "带货分析-商品列表", notes = "带货分析-商品列表")
    @PostMapping(value = "/detail/listGoods")
    public Result<?> listGoods(@RequestBody SimplePostRequestParam<DouYinTopManDetailDTO> param) {
        try {
            // The whole request wrapper goes to queryGoodsListNew, and a TopManException becomes
            // an error result, as in the list endpoints.
            IPage<TopManGoodsListEntity> pageList = douYinTopManService.queryGoodsListNew(param);
            return Result.ok(pageList);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    @ApiOperation(value = "带货分析-店铺列表", notes = "带货分析-店铺列表")
    @PostMapping(value = "/detail/listShop")
    public Result<?> listShop(@RequestBody SimplePostRequestParam<DouYinTopManDetailDTO> param) {
        try {
            // Mirrors listGoods for shops: the full wrapper goes to the service, and only
            // TopManException is mapped to an error.
            IPage<TopManShopListEntity> pageList = douYinTopManService.queryShopListNew(param);
            return Result.ok(pageList);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    @ApiOperation(value = "粉丝分析", notes = "粉丝分析")
    @GetMapping(value = "/fan/details/analysis")
    public Result<?> queryDetailsFanAnalysis(@RequestParam(name = "uid") String uid,
                                             @RequestParam(name = "fanType", required = false, defaultValue = "0") String fanType,
                                             @RequestParam(name = "worksType", required = false, defaultValue = "1") String worksType) {
        // fanType defaults to "0" and worksType to "1". The service result is typed as Object and
        // sent as-is, so its shape is set by the service.
        Object analysis = douYinTopManService.queryDetailsFanAnalysis(uid, fanType, worksType);
        return Result.ok(analysis);
    }

    @PostMapping(value = "/starList")
    public Result<?> queryStarList(@RequestBody DouYinTopManDetailDTO dto) {
        // The string from queryStarList is returned as the data of a success result.
        String starId = service.queryStarList(dto);
        return Result.ok(starId);
    }

    @ApiOperation(value = "推广分析", notes = "推广分析")
    @PostMapping(value = "/detail/promotion")
    public Result<?> queryDetailPromotion(@RequestBody DouYinTopManDetailDTO dto) {
        // Returns the promotion view built by the service from the detail DTO, with no null
        // fallback.
        TopManDetailPromotionVO vo = service.queryDetailPromotion(dto);
        return Result.ok(vo);
    }
}
