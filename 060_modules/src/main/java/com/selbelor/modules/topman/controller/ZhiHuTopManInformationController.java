/*
 * Serves /zhiHu/topMan endpoints for the ZhiHu creator library: two filter-option lookups, a paged
 * creator list, collecting a creator, marking a creator to be added to the library, and a detail
 * header. Each handler binds query parameters or a JSON body, delegates to
 * ZhiHuTopManInformationService, and wraps the result in Result.ok. The two write actions return
 * an empty Result.ok instead. The class extends BaseController typed on the same entity and
 * service, yet keeps its own injected service field for these handlers.
 */
package com.selbelor.modules.topman.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.annotation.ApiCallCount;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.topman.dto.ZhiHuTopManCollectDTO;
import com.selbelor.modules.topman.dto.ZhiHuTopManDetailDTO;
import com.selbelor.modules.topman.dto.ZhiHuTopManInformationDTO;
import com.selbelor.modules.topman.entity.ZhiHuTopManInformation;
import com.selbelor.modules.topman.service.ZhiHuTopManInformationService;
import com.selbelor.modules.topman.utils.spider.vo.ZhiHuManDetailHeadVO;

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
 * 知乎达人信息头数据表
 */
@Api(tags = "知乎达人信息头数据表")
@RestController
@RequestMapping("/zhiHu/topMan")
public class ZhiHuTopManInformationController extends BaseController<ZhiHuTopManInformation, ZhiHuTopManInformationService> {
    /**
     * The handlers below call this field directly, not anything inherited from BaseController.
     */
    @Autowired
    private ZhiHuTopManInformationService zhiHuTopManInformationService;

    @ApiOperation(value = "企业资源筛选项", notes = "企业资源筛选项")
    @GetMapping("enterprise/options")
    public Result<?> getEnterpriseOptions(@RequestParam(name = "type", required = false, defaultValue = "allTopMan") String type,
                                          @RequestParam(name = "contentType", required = false, defaultValue = "all") String contentType,
                                          @RequestParam(name = "clearCache", required = false, defaultValue = "0") String clearCache) {
        // Differs from /options only in the type default, "allTopMan" instead of "zhiHuTopMan",
        // and in calling getEnterpriseOptions; all three strings pass through unchecked.
        return Result.ok(zhiHuTopManInformationService.getEnterpriseOptions(type, contentType, clearCache));
    }

    /**
     * 筛选项
     *
     * @return
     */
    @ApiOperation(value = "筛选项", notes = "筛选项")
    @GetMapping("/options")
    public Result<?> getOptions(@RequestParam(name = "type", required = false, defaultValue = "zhiHuTopMan") String type,
                                @RequestParam(name = "contentType", required = false, defaultValue = "all") String contentType,
                                @RequestParam(name = "clearCache", required = false, defaultValue = "0") String clearCache) {
        return Result.ok(zhiHuTopManInformationService.getOptions(type, contentType, clearCache));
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
    public Result<?> queryPageList(@RequestBody SimplePostRequestParam<ZhiHuTopManInformationDTO> topManDto) {
        // The body wraps ZhiHuTopManInformationDTO filters in SimplePostRequestParam, and the
        // service's IPage is placed directly in the Result.
        IPage<ZhiHuTopManInformation> pageList = zhiHuTopManInformationService.queryTopManList(topManDto);
        return Result.ok(pageList);
    }

    /**
     * 收藏达人
     *
     * @param dto
     */
    @PostMapping("/collect")
    @AutoLog(busModule = "知乎达人信息库", value = "收藏达人")
    @ApiOperation(value = "收藏达人", notes = "收藏达人")
    public Result<?> collect(@RequestBody ZhiHuTopManCollectDTO dto) {
        // Any return value of collect is ignored, so success is always an empty Result.ok(); a
        // failure inside the service shows only as a thrown exception.
        zhiHuTopManInformationService.collect(dto);
        return Result.ok();
    }

    /**
     * 达人添加入库
     *
     * @param dto
     */
    @PostMapping("/addMark")
    @AutoLog(busModule = "知乎达人信息库", value = "达人添加入库操作")
    @ApiOperation(value = "达人添加入库操作", notes = "达人添加入库操作")
    public Result<?> addMarkToSpider(@RequestBody ZhiHuTopManCollectDTO dto) {
        // Takes the same ZhiHuTopManCollectDTO as collect; the two actions differ only in which
        // service method runs and in their AutoLog label.
        zhiHuTopManInformationService.addMarkToSpider(dto);
        return Result.ok();
    }

    /**
     * 详情
     *
     * @param dto
     * @return
     */
    @ApiOperation(value = "详情", notes = "详情")
    @PostMapping("/detailHead")
    @ApiCallCount(apiCode = "industry_top_main_detail_data")
    public Result<?> getDetailHead(@RequestBody ZhiHuTopManDetailDTO dto) {
        // Although this only reads data, it is a POST, so the ZhiHuTopManDetailDTO arrives as a
        // JSON body. The returned ZhiHuManDetailHeadVO goes into Result.ok unchanged.
        ZhiHuManDetailHeadVO vo = zhiHuTopManInformationService.getDetailHead(dto);
        return Result.ok(vo);
    }

}
