/*
 * Exposes HTTP endpoints for the RedBook top-man information store: a paged list driven by a
 * posted request body, filter options, two collection actions, and six detail sections. Every
 * handler passes its input to one RedBookTopManService method and wraps the result in Result. All
 * detail endpoints take the same RedBookTopManDetailDTO and return the same
 * RedBookTopManDetailHeadVO type, each asking the service for a different section. The controller
 * keeps no state between calls, so the endpoints can be called in any order.
 */
package com.selbelor.modules.industryinfo.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.topman.dto.RedBookTopManCollectDTO;
import com.selbelor.modules.industryinfo.dto.RedBookTopManDetailDTO;
import com.selbelor.modules.topman.dto.RedBookTopManDTO;
import com.selbelor.modules.enterpriseresource.entity.RedBookTopManInformation;
import com.selbelor.modules.topman.service.RedBookTopManService;
import com.selbelor.modules.common.spider.vo.RedBookTopManDetailHeadVO;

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
 * The list uses POST so that paging and filter values arrive as a JSON body wrapped in
 * SimplePostRequestParam.
 */
@RestController
@RequestMapping("/rb/topMan")
@Api(tags = "小红书达人信息库")
public class RedBookTopManController extends BaseController<RedBookTopManInformation, RedBookTopManService> {

    /**
     * The field is named after the information entity but holds RedBookTopManService, the one
     * service every handler calls.
     */
    @Autowired
    private RedBookTopManService redBookTopManInformationService;

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @PostMapping(value = "/list")
    public Result<?> listAll(@RequestBody SimplePostRequestParam<RedBookTopManDTO> topManDto) {
        // Paging and filtering are decided inside queryTopManList from the wrapped DTO; the
        // controller adds no conditions of its own.
        IPage<RedBookTopManInformation> pageList = redBookTopManInformationService.queryTopManList(topManDto);
        return Result.ok(pageList);
    }

    @ApiOperation(value = "筛选项", notes = "筛选项")
    @GetMapping(value = "/options")
    public Result<?> getOptions(@RequestParam(name = "type", required = false, defaultValue = "0") String type,
                                @RequestParam(name = "clearCache", required = false, defaultValue = "0") String clearCache) {
        return Result.ok(redBookTopManInformationService.getOptions(type, clearCache));
    }

    @PostMapping(value = "/collect")
    @AutoLog(busModule = "小红书达人信息库", value = "收藏达人")
    @ApiOperation(value = "收藏达人", notes = "收藏达人")
    public Result<?> collect(@RequestBody RedBookTopManCollectDTO dto) {
        // The reply is always an empty success unless collect throws.
        redBookTopManInformationService.collect(dto);
        return Result.ok();
    }

    @PostMapping(value = "/addMark")
    @AutoLog(busModule = "小红书达人信息库", value = "达人收藏操作")
    @ApiOperation(value = "达人收藏操作", notes = "达人收藏操作")
    public Result<?>addMarkToSpider(@RequestBody RedBookTopManCollectDTO dto){
        // Takes the same DTO type as collect but calls addMarkToSpider, and likewise returns an
        // empty success whenever no exception is raised.
        redBookTopManInformationService.addMarkToSpider(dto);
        return Result.ok();
    }

    @ApiOperation(value = "详情-头部信息", notes = "详情-头部信息")
    @PostMapping(value = "/detailHead")
    public Result<?> getDetailHead(@RequestBody RedBookTopManDetailDTO dto) {
        // Each detail handler from here down forwards the same DTO type and returns a
        // RedBookTopManDetailHeadVO. Only the service method differs, so the request path picks
        // the section.
        RedBookTopManDetailHeadVO vo = redBookTopManInformationService.getDetailHead(dto);
        return Result.ok(vo);
    }

    @ApiOperation(value = "详情-粉丝分析", notes = "详情-粉丝分析")
    @PostMapping(value = "/detailFans")
    public Result<?> getDetailFans(@RequestBody RedBookTopManDetailDTO dto) {
        RedBookTopManDetailHeadVO vo = redBookTopManInformationService.getDetailFans(dto);
        return Result.ok(vo);
    }

    @ApiOperation(value = "详情-笔记分析总览", notes = "详情-笔记分析总览")
    @PostMapping(value = "/detailNotesRate")
    public Result<?> getDetailNotesRate(@RequestBody RedBookTopManDetailDTO dto) {
        RedBookTopManDetailHeadVO vo = redBookTopManInformationService.getDetailNotesRate(dto);
        return Result.ok(vo);
    }

    @ApiOperation(value = "详情-笔记分析列表", notes = "详情-笔记分析列表")
    @PostMapping(value = "/detailNotesList")
    public Result<?> getDetailNotesList(@RequestBody RedBookTopManDetailDTO dto) {
        RedBookTopManDetailHeadVO vo = redBookTopManInformationService.getDetailNotesList(dto);
        return Result.ok(vo);
    }

    @ApiOperation(value = "详情-推广分析", notes = "详情-推广分析")
    @PostMapping(value = "/detailPromotion")
    public Result<?> getDetailPromotion(@RequestBody RedBookTopManDetailDTO dto) {
        RedBookTopManDetailHeadVO vo = redBookTopManInformationService.getDetailPromotion(dto);
        return Result.ok(vo);
    }

    @ApiOperation(value = "详情-直播带货", notes = "详情-直播带货")
    @PostMapping(value = "/detailLiveSales")
    public Result<?> getDetailLiveSales(@RequestBody RedBookTopManDetailDTO dto) {
        // Last detail section; as with the others, the returned view object is wrapped as it is.
        RedBookTopManDetailHeadVO vo = redBookTopManInformationService.getDetailLiveSales(dto);
        return Result.ok(vo);
    }


}
