/*
 * Routes HTTP requests under /ks/topMan to the injected KuaiShouTopManService and wraps each
 * result in Result.ok. The endpoints cover category and paged list queries, collect and add-mark
 * actions, and many detail sections, nearly all keyed by the same KuaiShouTopManDetailDTO body.
 * Most detail handlers turn a TopManException into Result.error with its message, and any other
 * exception leaves the method. The only logic held here is the SMS code check, which reads a code
 * from Redis keyed by phone number and then deletes it. No state is kept beyond the two injected
 * beans, so the endpoints can be called in any order.
 */
package com.selbelor.modules.topman.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.annotation.ApiCallCount;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailBaseEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailFansEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailFansProfileEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailGoodsEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailGoodsItemEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailGoodsStoreEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailLiveAnalysisEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailLiveDataEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailLiveEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailVideoAnalysisEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailVideoEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailVideoInfoEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailVideoListEntity;
import com.selbelor.modules.common.spider.entity.KuaiShouTopManDetailVideoPlayEntity;
import com.selbelor.modules.common.spider.vo.KuaiShouTopManDetailHeadContacrVO;
import com.selbelor.modules.common.spider.vo.KuaiShouTopManDetailHeadVO;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.topman.dto.KuaiShouTopManCollectDTO;
import com.selbelor.modules.topman.dto.KuaiShouTopManDTO;
import com.selbelor.modules.topman.dto.KuaiShouTopManDetailDTO;
import com.selbelor.modules.topman.exception.TopManException;
import com.selbelor.modules.topman.service.KuaiShouTopManService;
import com.selbelor.modules.topman.vo.KuaiShouTopManVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 快手达人信息库
 */
@RestController
@RequestMapping("/ks/topMan")
@Api(tags = "快手达人信息库")
public class KuaiShouTopManController {

    /**
     * Every endpoint except codeCheck delegates to this service, so results, validation and thrown
     * errors come from it rather than from the controller.
     */
    @Autowired
    private KuaiShouTopManService topManInformationService;

    /**
     * Used only by codeCheck, which looks up the verification code with the raw phone number as
     * the Redis key.
     */
    @Autowired
    private RedisUtil redisUtil;

    /**
     * 列表分类查询
     * @param type
     * @return
     */
    @ApiOperation(value = "快手达人列表分类查询", notes = "快手达人列表分类查询")
    @GetMapping(value = "/category")
    public Result<?> getCategoryData(@RequestParam(name = "type", required = false,defaultValue = "0") String type) {
        // When the query parameter is missing or empty, Spring supplies "0", so the service never
        // receives null here. Whatever it returns becomes the success payload unchanged.
        return Result.ok(topManInformationService.getCategoryData(type));
    }

    /**
     * 清除列表分类查询缓存
     *
     * @return
     */
    @ApiOperation(value = "快手达人列表分类缓存清除", notes = "快手达人列表分类缓存清除")
    @GetMapping(value = "/cleanCache")
    public Result<?> cleanCache() {
        // There is no try block, so a failure while clearing the cache leaves the method as an
        // exception instead of becoming Result.error.
        topManInformationService.cleanCache();
        return Result.ok();
    }

    /**
     * 分页列表查询
     *
     * @param topManDto
     * @return
     */
    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @PostMapping(value = "/list")
    @ApiCallCount(apiCode = "industry_top_main_list_data")
    public Result<?> listAll(@RequestBody SimplePostRequestParam<KuaiShouTopManDTO> topManDto) {
        // Unlike the detail endpoints, this catches every Exception, so any failure in the paged
        // query becomes an error Result rather than reaching the framework's error handling.
        try {
            // The whole SimplePostRequestParam wrapper is passed on as received, and the returned
            // IPage is serialized as the payload without changes.
            IPage<KuaiShouTopManVO> pageList = topManInformationService.queryTopManList(topManDto);
            return Result.ok(pageList);
        } catch (Exception te) {
            // The stack trace goes only to standard error. The caller sees just the message, which
            // is null for exceptions created without one.
            te.printStackTrace();
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: 收藏达人-点击收藏
     * @param kuaiShouTopManCollectDTO 达人功能请求体
     * @return
     */
    @AutoLog(busModule = "快手达人信息库", value = "收藏达人")
    @ApiOperation(value = "收藏达人", notes = "收藏达人")
    @PostMapping(value = "/collect")
    public Result<?> collect(@RequestBody KuaiShouTopManCollectDTO kuaiShouTopManCollectDTO) {
        // The method answers ok as soon as the service returns. Exceptions are not caught here, so
        // a failed collect never produces a Result.error from this method.
        topManInformationService.collect(kuaiShouTopManCollectDTO);
        return Result.ok();
    }

    /**
     * @Description: 添加入库
     * @param kuaiShouTopManCollectDTO 达人功能请求体
     * @return
     */
    @AutoLog(busModule = "快手达人信息库", value = "添加入库")
    @ApiOperation(value = "添加入库", notes = "添加入库")
    @PostMapping(value = "/addMark")
    public Result<?> addMarkToSpider(@RequestBody KuaiShouTopManCollectDTO kuaiShouTopManCollectDTO) {
        // Takes the same request body type as collect and likewise lets any exception propagate
        // uncaught.
        topManInformationService.addMarkToSpider(kuaiShouTopManCollectDTO);
        return Result.ok();
    }

    /**
     * 根据达人id查询达人详情
     *
     * @param userId
     * @return
     */
    @ApiOperation(value = "达人详情", notes = "达人详情")
    @GetMapping(value = "/getByUserId")
    public Result<?> getByUserId(@RequestParam("userId") String userId) {
        // Only TopManException is mapped to an error Result. Any other runtime exception from the
        // lookup propagates to the framework.
        try {
            return Result.ok(topManInformationService.getByUserId(userId));
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: 详情头部-头部数据、核心数据(弃用)
     * @param param 请求体
     * @return
     */
    @ApiOperation(value = "详情头部-头部数据、核心数据(弃用)", notes = "详情头部-头部数据、核心数据")
    @PostMapping(value = "/detail/head")
    @ApiCallCount(apiCode = "industry_top_main_detail_data")
    public Result<?> getDetailHead(@RequestBody KuaiShouTopManDetailDTO param) {
        // Marked as deprecated in its description but still mapped. It is tagged with the same
        // apiCode as /detail/headNew and returns the same KuaiShouTopManDetailHeadVO, so a client
        // can move to the new endpoint without changing how it parses the response.
        try {
            KuaiShouTopManDetailHeadVO detailHead = topManInformationService.getDetailHead(param);
            return Result.ok(detailHead);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: (新)详情头部-头部数据、基础数据、直播数据、视频数据
     * @param param 请求体
     * @return
     */
    @ApiOperation(value = "详情头部-头部数据、基础数据、直播数据、视频数据（新）", notes = "详情头部-头部数据、基础数据、直播数据、视频数据（新）")
    @PostMapping(value = "/detail/headNew")
    @ApiCallCount(apiCode = "industry_top_main_detail_data")
    public Result<?> getDetailHeadNew(@RequestBody KuaiShouTopManDetailDTO param) {
        // Takes the same DTO and returns the same VO as /detail/head. Only the service method
        // differs, so the set of populated fields depends on getDetailHeadNew.
        try {
            KuaiShouTopManDetailHeadVO detailHead = topManInformationService.getDetailHeadNew(param);
            return Result.ok(detailHead);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: 详情头部-头部数据(达人指数)、视频数据（带货视频数、播放量中位数）
     * @param param 请求体
     * @return
     */
    @ApiOperation(value = "详情头部-头部数据(达人指数)、视频数据（带货视频数、播放量中位数）", notes = "详情头部-头部数据(达人指数)、视频数据（带货视频数、播放量中位数）")
    @PostMapping(value = "/detail/power")
    public Result<?> getDetailHeadPower(@RequestBody KuaiShouTopManDetailDTO param) {
        // Unlike head and headNew, this has no @ApiCallCount, so calls here carry no apiCode tag.
        try {
            KuaiShouTopManDetailHeadVO detailHead = topManInformationService.getDetailHeadPower(param);
            return Result.ok(detailHead);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: 详情-基础数据-达人简介（新）
     * @param param 请求体
     * @return
     */
    @ApiOperation(value = "详情-基础数据-达人简介（新）", notes = "详情-基础数据-达人简介（新）")
    @PostMapping(value = "/detail/base")
    public Result<?> getDetailBase(@RequestBody KuaiShouTopManDetailDTO param) {
        // This also returns KuaiShouTopManDetailHeadVO, so several endpoints fill different parts
        // of one view type. Which fields are set depends on the service method called.
        try {
            KuaiShouTopManDetailHeadVO detailHead = topManInformationService.getDetailBase(param);
            return Result.ok(detailHead);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: 详情-核心数据（新）
     * @param param 请求体
     * @return
     */
    @ApiOperation(value = "详情-核心数据（新）", notes = "详情-核心数据（新）")
    @PostMapping(value = "/detail/core")
    public Result<?> getDetailCore(@RequestBody KuaiShouTopManDetailDTO param) {
        // Returns a fourth KuaiShouTopManDetailHeadVO variant, this time from getDetailCore. The
        // error handling is the same: only TopManException becomes an error Result.
        try {
            KuaiShouTopManDetailHeadVO detailHead = topManInformationService.getDetailCore(param);
            return Result.ok(detailHead);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: 详情-核心趋势数据
     * @param param 请求体
     * @return
     */
    @ApiOperation(value = "详情-核心趋势数据", notes = "详情-核心趋势数据")
    @PostMapping(value = "/detail/videoPlay")
    public Result<?> getVideoPlay(@RequestBody KuaiShouTopManDetailDTO param) {
        // Although the path says videoPlay, the payload is a KuaiShouTopManDetailVideoPlayEntity
        // returned exactly as the service builds it.
        try {
            KuaiShouTopManDetailVideoPlayEntity play = topManInformationService.getDetailVideoPlay(param);
            return Result.ok(play);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: 详情-达人粉丝信息
     * @param param 请求体
     * @return
     */
    @ApiOperation(value = "详情-达人粉丝信息", notes = "详情-达人粉丝信息")
    @PostMapping(value = "/detail/fans")
    public Result<?> fansProfile(@RequestBody KuaiShouTopManDetailDTO param) {
        // Returns a profile entity, which is separate from the KuaiShouTopManDetailFansEntity
        // returned by /detail/body/fans.
        try {
            KuaiShouTopManDetailFansProfileEntity fans = topManInformationService.getDetailFansProfile(param);
            return Result.ok(fans);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: 详情头部-联系方式
     * @param param 请求体
     * @return
     */
    @ApiOperation(value = "详情头部-联系方式", notes = "详情头部-联系方式")
    @PostMapping(value = "/detail/head/contacr")
    public Result<?> getDetailHeadContacr(@RequestBody KuaiShouTopManDetailDTO param) {
        // Contact details are fetched directly. This method neither calls nor checks codeCheck
        // first, so any gating on verification has to happen in the service or the client.
        try {
            KuaiShouTopManDetailHeadContacrVO result = topManInformationService.getDetailHeadContacr(param);
            return Result.ok(result);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: 短信验证码校验
     */
    @ApiOperation(value = "短信验证码校验", notes = "短信验证码校验")
    @PostMapping(value = "/codeCheck")
    public Result<?> codeCheck(@RequestBody KuaiShouTopManDetailDTO dto) {
        // Both blank checks run before Redis is read. A request missing the phone or the code
        // therefore leaves any stored code in place for a later attempt. Blank means null, empty
        // or whitespace only.
        if(StringUtils.isBlank(dto.getContacrPhone())){
            return Result.error("手机号不能为空！");
        }
        // The dto itself is not null-checked. A body missing both fields is stopped at the phone
        // check above, so this message appears only when a phone was sent.
        if(StringUtils.isBlank(dto.getNoteCode())){
            return Result.error("手机校验码不能为空！");
        }
        // The key is the phone string exactly as sent. A number with different spacing or prefix
        // looks up another key and finds nothing.
        Object code = redisUtil.get(dto.getContacrPhone());
        // A stored code is valid for a single check, whether or not it matches.
        if(code != null){
            redisUtil.del(dto.getContacrPhone());
        }
        // String.equals is true only for a String with identical characters, so a missing or
        // expired entry gives the same error as a wrong code. For example, a stored "4821" and a
        // sent "4821 " fail, and since the entry is already deleted, an immediate retry with
        // "4821" also fails.
        if(!dto.getNoteCode().equals(code)){
            return Result.error("手机验证码错误！");
        }
        // Success only reports the match. Nothing is written back to Redis or elsewhere to mark
        // the phone as verified.
        return Result.ok();
    }

    /**
     * @Description: 详情-基础分析
     * @param param 请求体
     * @return
     */
    @ApiOperation(value = "详情-基础分析", notes = "详情-基础分析")
    @PostMapping(value = "/detail/body/base")
    public Result<?> getDetailBodyBase(@RequestBody KuaiShouTopManDetailDTO param) {
        // Returns the base-analysis entity as produced by the service. A TopManException becomes
        // an error Result with its message.
        try {
            KuaiShouTopManDetailBaseEntity bodyBase = topManInformationService.getDetailBodyBase(param);
            return Result.ok(bodyBase);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: 详情-直播分析-头部信息
     * @param param 请求体
     * @return
     */
    @ApiOperation(value = "详情-直播分析-头部信息", notes = "详情-直播分析-头部信息")
    @PostMapping(value = "/detail/body/liveNew")
    public Result<?> getDetailBodyLiveNew(@RequestBody KuaiShouTopManDetailDTO param) {
        // This is the header of the live-analysis section. The list and per-session sales data
        // come from /detail/body/live and /detail/body/liveData, each a separate service call with
        // the same DTO.
        try {
            KuaiShouTopManDetailLiveAnalysisEntity entity = topManInformationService.getDetailBodyLiveNew(param);
            return Result.ok(entity);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: 详情-直播分析-直播列表
     * @param param 请求体
     * @return
     */
    @ApiOperation(value = "详情-直播分析-直播列表", notes = "详情-直播分析-直播列表")
    @PostMapping(value = "/detail/body/live")
    public Result<?> getDetailBodyLive(@RequestBody KuaiShouTopManDetailDTO param) {
        // Returns the live list entity. Paging or filtering, if any, is read by the service from
        // the same DTO fields shared by every detail endpoint.
        try {
            KuaiShouTopManDetailLiveEntity bodyLive = topManInformationService.getDetailBodyLive(param);
            return Result.ok(bodyLive);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: 详情-直播分析-本场带货数据
     * @param param 请求体
     * @return
     */
    @ApiOperation(value = "详情-直播分析-本场带货数据", notes = "详情-直播分析-本场带货数据")
    @PostMapping(value = "/detail/body/liveData")
    public Result<?> getDetailBodyLiveData(@RequestBody KuaiShouTopManDetailDTO param) {
        // Per-session sales data. It relies on whatever fields in the DTO the service uses to pick
        // the session, since the controller passes the DTO through unchanged.
        try {
            KuaiShouTopManDetailLiveDataEntity bodyLiveData = topManInformationService.getDetailBodyLiveData(param);
            return Result.ok(bodyLiveData);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: 详情-视频分析-头部信息 视频趋势
     * @param param 请求体
     * @return
     */
    @ApiOperation(value = "详情-视频分析-头部信息 视频趋势", notes = "详情-视频分析-头部信息 视频趋势")
    @PostMapping(value = "/detail/body/videoNew")
    public Result<?> getDetailBodyVideoNew(@RequestBody KuaiShouTopManDetailDTO param) {
        // This is the header and trend part of the video analysis. The sibling endpoints
        // videoInfo, video and videoList each return their own entity type.
        try {
            KuaiShouTopManDetailVideoAnalysisEntity entity = topManInformationService.getDetailBodyVideoNew(param);
            return Result.ok(entity);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: 详情-视频分析-带货效果
     * @param param 请求体
     * @return
     */
    @ApiOperation(value = "详情-视频分析-带货效果", notes = "详情-视频分析-带货效果")
    @PostMapping(value = "/detail/body/videoInfo")
    public Result<?> getDetailBodyVideoInfo(@RequestBody KuaiShouTopManDetailDTO param) {
        // Returns sales-effect figures for videos as a KuaiShouTopManDetailVideoInfoEntity, with
        // the same TopManException handling as the other detail calls.
        try {
            KuaiShouTopManDetailVideoInfoEntity entity = topManInformationService.getDetailBodyVideoInfo(param);
            return Result.ok(entity);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: 详情-视频分析-发布时间统计
     * @param param 请求体
     * @return
     */
    @ApiOperation(value = "详情-视频分析-发布时间统计", notes = "详情-视频分析-视频列表")
    @PostMapping(value = "/detail/body/video")
    public Result<?> getDetailBodyVideo(@RequestBody KuaiShouTopManDetailDTO param) {
        // The description says publish-time statistics while the notes say video list, but the
        // handler simply returns getDetailBodyVideo's KuaiShouTopManDetailVideoEntity.
        try {
            KuaiShouTopManDetailVideoEntity bodyVideo = topManInformationService.getDetailBodyVideo(param);
            return Result.ok(bodyVideo);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: 详情-视频分析-视频列表（快分销）
     * @param param 请求体
     * @return
     */
    @ApiOperation(value = "详情-视频分析-视频列表（快分销）", notes = "详情-视频分析-视频列表")
    @PostMapping(value = "/detail/body/videoList")
    public Result<?> getDetailBodyVideoList(@RequestBody KuaiShouTopManDetailDTO param) {
        // This is a separate list endpoint with its own entity type,
        // KuaiShouTopManDetailVideoListEntity, distinct from /detail/body/video's result.
        try {
            KuaiShouTopManDetailVideoListEntity bodyVideo = topManInformationService.getDetailBodyVideoList(param);
            return Result.ok(bodyVideo);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: 详情-粉丝分析
     * @param param 请求体
     * @return
     */
    @ApiOperation(value = "详情-粉丝分析", notes = "详情-粉丝分析")
    @PostMapping(value = "/detail/body/fans")
    public Result<?> getDetailBodyFans(@RequestBody KuaiShouTopManDetailDTO param) {
        // Returns the fan-analysis entity for the body section, which is distinct from the
        // fansProfile entity served at /detail/fans.
        try {
            KuaiShouTopManDetailFansEntity bodyFans = topManInformationService.getDetailBodyFans(param);
            return Result.ok(bodyFans);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: 详情-带货分析-带货类目
     * @param param 请求体
     * @return
     */
    @ApiOperation(value = "详情-带货分析-带货类目", notes = "详情-带货分析-带货类目")
    @PostMapping(value = "/detail/body/goodsCategory")
    public Result<?> getDetailBodyGoodsCategory(@RequestBody KuaiShouTopManDetailDTO param) {
        // Returns the same KuaiShouTopManDetailGoodsEntity type as /detail/body/goods but from
        // getDetailBodyGoodsCategory, so the populated fields may differ between the two.
        try {
            KuaiShouTopManDetailGoodsEntity goods = topManInformationService.getDetailBodyGoodsCategory(param);
            return Result.ok(goods);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: 详情-带货分析-核心数据
     * @param param 请求体
     * @return
     */
    @ApiOperation(value = "详情-带货分析-核心数据", notes = "详情-带货分析-核心数据")
    @PostMapping(value = "/detail/body/goods")
    public Result<?> getDetailBodyGoods(@RequestBody KuaiShouTopManDetailDTO param) {
        // Shares its return type with goodsCategory. The core-data fields are filled by
        // getDetailBodyGoods.
        try {
            KuaiShouTopManDetailGoodsEntity goods = topManInformationService.getDetailBodyGoods(param);
            return Result.ok(goods);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: 详情-带货分析-商品列表
     * @param param 请求体
     * @return
     */
    @ApiOperation(value = "详情-带货分析-商品列表", notes = "详情-带货分析-商品列表")
    @PostMapping(value = "/detail/body/goodsItem")
    public Result<?> getDetailBodyGoodsItem(@RequestBody KuaiShouTopManDetailDTO param){
        // Returns the product list entity. Any exception other than TopManException propagates.
        try {
            KuaiShouTopManDetailGoodsItemEntity goodsItem = topManInformationService.getDetailBodyGoodsItem(param);
            return Result.ok(goodsItem);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    /**
     * @Description: 详情-带货分析-店铺列表
     * @param param 请求体
     * @return
     */
    @ApiOperation(value = "详情-带货分析-店铺列表", notes = "详情-带货分析-店铺列表")
    @PostMapping(value = "/detail/body/goodsStore")
    public Result<?> getDetailBodyGoodsStore(@RequestBody KuaiShouTopManDetailDTO param){
        // Returns the store list entity, with error handling identical to the goods item endpoint
        // above.
        try {
            KuaiShouTopManDetailGoodsStoreEntity goodsStore = topManInformationService.getDetailBodyGoodsStore(param);
            return Result.ok(goodsStore);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }


    /**
     * @Description: 达人地域转换-调试用
     * @param provinceCode 省级
     * @param cityCode 市级
     * @return
     */
    @ApiOperation(value = "达人地域转换-调试用", notes = "达人地域转换-调试用")
    @GetMapping(value = "/getRegion")
    public Result<?> getRegion(@RequestParam Integer provinceCode, @RequestParam Integer cityCode) {
        // Both codes are required, so a missing or non-integer parameter is rejected by Spring
        // before this method runs. The service's string is returned as is, which makes the mapping
        // entirely the service's.
        String region = topManInformationService.formatRegion(provinceCode,cityCode);
        return Result.ok(region);
    }
}
