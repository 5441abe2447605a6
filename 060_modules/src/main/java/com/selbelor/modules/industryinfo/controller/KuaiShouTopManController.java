/*
 * Exposes HTTP endpoints for top-man (达人) records: category lists, paged search, collecting, a
 * detail header, contact data and detail panels for base, live, video and fan analysis. Every
 * endpoint except codeCheck passes its request to the information service and wraps the return
 * value in Result.ok. Failures are handled in three ways: the list endpoint turns any exception
 * into an error Result, the detail endpoints turn only TopManException into one, and category,
 * cleanCache, collect and addMark let every exception propagate. codeCheck alone works here,
 * checking an SMS code against a value kept in Redis under the phone number.
 */
package com.selbelor.modules.industryinfo.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.dto.KsTopManCollectDTO;
import com.selbelor.modules.industryinfo.dto.KsTopManDetailDTO;
import com.selbelor.modules.industryinfo.dto.KsTopManInformationDTO;
import com.selbelor.modules.industryinfo.exception.TopManException;
import com.selbelor.modules.industryinfo.service.KuaiShouTopManInformationService;
import com.selbelor.modules.industryinfo.utils.spider.entity.KsTopManDetailBaseEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.KsTopManDetailFansEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.KsTopManDetailLiveAnalysisEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.KsTopManDetailLiveDataEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.KsTopManDetailLiveEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.KsTopManDetailVideoAnalysisEntity;
import com.selbelor.modules.industryinfo.utils.spider.entity.KsTopManDetailVideoEntity;
import com.selbelor.modules.industryinfo.utils.spider.vo.KsTopManDetailHeadContacrVO;
import com.selbelor.modules.industryinfo.utils.spider.vo.KsTopManDetailHeadVO;
import com.selbelor.modules.industryinfo.vo.KsTopManVO;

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

@RestController
@RequestMapping("/ks/topMan")
@Api(tags = "快手达人信息库")
public class KuaiShouTopManController {

    /**
     * Used by every endpoint except codeCheck.
     */
    @Autowired
    private KuaiShouTopManInformationService topManInformationService;
    /**
     * Used only by codeCheck, which reads and then deletes codes stored under the phone number as
     * the key.
     */
    @Autowired
    private RedisUtil redisUtil;

    @ApiOperation(value = "快手达人列表分类查询", notes = "快手达人列表分类查询")
    @GetMapping("/category")
    public Result<?> getCategoryData(@RequestParam(name = "type", required = false, defaultValue = "0") String type) {
        return Result.ok(topManInformationService.getCategoryData(type));
    }

    @ApiOperation(value = "快手达人列表分类缓存清除", notes = "快手达人列表分类缓存清除")
    @GetMapping("/cleanCache")
    public Result<?> cleanCache() {
        // Takes no input and returns an empty ok Result; any exception from the service reaches
        // the framework's handling instead of becoming an error Result.
        topManInformationService.cleanCache();
        return Result.ok();
    }

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @PostMapping("/list")
    public Result<?> listAll(@RequestBody SimplePostRequestParam<KsTopManInformationDTO> topManDto) {
        // Catches Exception rather than TopManException, so runtime failures also become an error
        // Result; getMessage may be null, giving an error with no text.
        try {
            IPage<KsTopManVO> pageList = topManInformationService.queryTopManList(topManDto);
            return Result.ok(pageList);
        } catch (Exception te) {
            te.printStackTrace();
            return Result.error(te.getMessage());
        }
    }

    @PostMapping("/collect")
    @AutoLog("收藏达人")
    public Result<?> collect(@RequestBody KsTopManCollectDTO ksTopManCollectDTO) {
        // There is no try/catch here, unlike the detail endpoints, so a failure inside collect
        // propagates out of the method.
        topManInformationService.collect(ksTopManCollectDTO);
        return Result.ok();
    }

    @PostMapping("/addMark")
    @AutoLog("达人收藏操作（添加入库）")
    public Result<?> addMarkToSpider(@RequestBody KsTopManCollectDTO ksTopManCollectDTO) {
        // Takes the same DTO as collect but calls a different service method; exceptions propagate
        // here as well.
        topManInformationService.addMarkToSpider(ksTopManCollectDTO);
        return Result.ok();
    }

    @ApiOperation(value = "详情头部", notes = "详情头部")
    @GetMapping("/getByUserId")
    public Result<?> getByUserId(@RequestParam("userId") String userId) {
        try {
            return Result.ok(topManInformationService.getByUserId(userId));
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    @ApiOperation(value = "详情头部-头部数据、核心数据", notes = "详情头部-头部数据、核心数据")
    @PostMapping("/detail/head")
    public Result<?> getDetailHead(@RequestBody KsTopManDetailDTO param) {
        try {
            // The same KsTopManDetailDTO is the request body for the header, contact, code check
            // and every detail panel.
            KsTopManDetailHeadVO detailHead = topManInformationService.getDetailHead(param);
            return Result.ok(detailHead);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }
    @ApiOperation(value = "详情头部-联系方式", notes = "详情头部-联系方式")
    @PostMapping("/detail/head/contacr")
    public Result<?> getDetailHeadContacr(@RequestBody KsTopManDetailDTO param) {
        try {
            // Follows the same pattern as the header: a TopManException message becomes the error
            // text.
            KsTopManDetailHeadContacrVO result = topManInformationService.getDetailHeadContacr(param);
            return Result.ok(result);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }
    @ApiOperation(value = "短信验证码校验", notes = "短信验证码校验")
    @PostMapping("/codeCheck")
    public Result<?> codeCheck(@RequestBody KsTopManDetailDTO dto) {
        // Both inputs are checked before Redis is read, so a blank phone number is never used as a
        // key. The phone error is reported first when both are missing.
        if(StringUtils.isBlank(dto.getContacrPhone())){
            return Result.error("手机号不能为空！");
        }
        if(StringUtils.isBlank(dto.getNoteCode())){
            return Result.error("手机校验码不能为空！");
        }
        // A null result means no code is stored under this phone number; it then fails the
        // comparison below.
        Object code = redisUtil.get(dto.getContacrPhone());
        // A stored code is valid for a single check, whether or not it matches.
        if(code != null){
            redisUtil.del(dto.getContacrPhone());
        }
        // String.equals returns true only for a String with the same characters, so a code stored
        // as a number never matches. Example: stored "123456", submitted "123456" gives ok. A
        // wrong code gives an error, and because the key was already deleted, a retry with the
        // right code also fails.
        if(!dto.getNoteCode().equals(code)){
            return Result.error("手机验证码错误！");
        }
        return Result.ok();
    }

    @ApiOperation(value = "详情-基础分析", notes = "详情-基础分析")
    @PostMapping("/detail/body/base")
    public Result<?> getDetailBodyBase(@RequestBody KsTopManDetailDTO param) {
        try {
            // Each detail panel below follows this pattern: one service call, then the value
            // wrapped in ok or the TopManException message returned as an error.
            KsTopManDetailBaseEntity bodyBase = topManInformationService.getDetailBodyBase(param);
            return Result.ok(bodyBase);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    @ApiOperation(value = "详情-直播分析", notes = "详情-直播分析")
    @PostMapping("/detail/body/live")
    public Result<?> getDetailBodyLive(@RequestBody KsTopManDetailDTO param) {
        try {
            // The live analysis has two endpoints, this one and liveNew, which call different
            // service methods and return different entity types.
            KsTopManDetailLiveEntity bodyLive = topManInformationService.getDetailBodyLive(param);
            return Result.ok(bodyLive);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    @ApiOperation(value = "详情-直播分析(新)", notes = "详情-直播分析(新)")
    @PostMapping("/detail/body/liveNew")
    public Result<?> getDetailBodyLiveNew(@RequestBody KsTopManDetailDTO param) {
        try {
            // This is the liveNew variant and returns KsTopManDetailLiveAnalysisEntity.
            KsTopManDetailLiveAnalysisEntity entity = topManInformationService.getDetailBodyLiveNew(param);
            return Result.ok(entity);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    @ApiOperation(value = "详情-直播分析-本场带货数据", notes = "详情-直播分析-本场带货数据")
    @PostMapping("/detail/body/liveData")
    public Result<?> getDetailBodyLiveData(@RequestBody KsTopManDetailDTO param) {
        try {
            // Returns the live-session sales data (本场带货数据). Which session is meant comes from
            // fields of param.
            KsTopManDetailLiveDataEntity bodyLiveData = topManInformationService.getDetailBodyLiveData(param);
            return Result.ok(bodyLiveData);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    @ApiOperation(value = "详情-视频分析", notes = "详情-视频分析")
    @PostMapping("/detail/body/video")
    public Result<?> getDetailBodyVideo(@RequestBody KsTopManDetailDTO param) {
        try {
            // The video analysis also has two endpoints; this one returns
            // KsTopManDetailVideoEntity.
            KsTopManDetailVideoEntity bodyVideo = topManInformationService.getDetailBodyVideo(param);
            return Result.ok(bodyVideo);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    @ApiOperation(value = "详情-视频分析(新)", notes = "详情-视频分析(新)")
    @PostMapping("/detail/body/videoNew")
    public Result<?> getDetailBodyVideoNew(@RequestBody KsTopManDetailDTO param) {
        try {
            // This is the videoNew variant and returns KsTopManDetailVideoAnalysisEntity.
            KsTopManDetailVideoAnalysisEntity entity = topManInformationService.getDetailBodyVideoNew(param);
            return Result.ok(entity);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    @ApiOperation(value = "详情-粉丝分析", notes = "详情-粉丝分析")
    @PostMapping("/detail/body/fans")
    public Result<?> getDetailBodyFans(@RequestBody KsTopManDetailDTO param) {
        try {
            // As with the other panels, only TopManException is caught here.
            KsTopManDetailFansEntity bodyFans = topManInformationService.getDetailBodyFans(param);
            return Result.ok(bodyFans);
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }
}
