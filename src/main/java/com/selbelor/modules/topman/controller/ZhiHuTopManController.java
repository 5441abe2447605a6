/*
 * Serves the Zhihu creator library over HTTP under /zhiHu/topMan: filter options in two variants,
 * a paged list, collect and add-to-library actions, and a detail header lookup. Each handler
 * forwards its query parameters or JSON body unchanged to ZhiHuTopManService and wraps the result
 * in Result.ok. The class extends BaseController parameterised on ZhiHuTopManEntity and that same
 * service type. The handlers shown here, however, reach the service only through the field
 * declared in this class.
 */
package com.selbelor.modules.topman.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.annotation.ApiCallCount;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.common.spider.vo.ZhiHuManDetailHeadVO;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.topman.dto.ZhiHuTopManCollectDTO;
import com.selbelor.modules.topman.dto.ZhiHuTopManDTO;
import com.selbelor.modules.topman.dto.ZhiHuTopManDetailDTO;
import com.selbelor.modules.topman.entity.ZhiHuTopManEntity;
import com.selbelor.modules.topman.service.ZhiHuTopManService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "知乎达人信息头数据表")
@RestController
@RequestMapping("/zhiHu/topMan")
public class ZhiHuTopManController
        extends BaseController<ZhiHuTopManEntity, ZhiHuTopManService> {

    /**
     * Every endpoint in this class calls through this field; none adds logic before or after the
     * delegation.
     */
    @Autowired
    private ZhiHuTopManService zhiHuTopManService;

    /**
     * This and the plain options endpoint differ only in their default type, "allTopMan" here
     * versus "zhiHuTopMan". contentType defaults to "all" and clearCache to "0", all forwarded as
     * strings.
     */
    @ApiOperation(value = "企业资源筛选项", notes = "企业资源筛选项")
    @GetMapping("enterprise/options")
    public Result<?> getEnterpriseOptions(@RequestParam(name = "type", required = false, defaultValue = "allTopMan") String type,
                                          @RequestParam(name = "contentType", required = false, defaultValue = "all") String contentType,
                                          @RequestParam(name = "clearCache", required = false, defaultValue = "0") String clearCache) {
        return Result.ok(zhiHuTopManService.getEnterpriseOptions(type, contentType, clearCache));
    }

    /**
     * Same parameters and service shape as the enterprise variant, so a client can pass type
     * explicitly to get either option set from either path.
     */
    @ApiOperation(value = "筛选项", notes = "筛选项")
    @GetMapping("/options")
    public Result<?> getOptions(@RequestParam(name = "type", required = false, defaultValue = "zhiHuTopMan") String type,
                                @RequestParam(name = "contentType", required = false, defaultValue = "all") String contentType,
                                @RequestParam(name = "clearCache", required = false, defaultValue = "0") String clearCache) {
        return Result.ok(zhiHuTopManService.getOptions(type, contentType, clearCache));
    }

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @PostMapping(value = "/list")
    @ApiCallCount(apiCode = "industry_top_main_list_data")
    public Result<?> queryPageList(@RequestBody SimplePostRequestParam<ZhiHuTopManDTO> topManDto) {
        // Unlike the video-channel list, this returns a typed page of ZhiHuTopManEntity, declares
        // no checked exception and has no data-permission annotation. It is counted under the same
        // list apiCode.
        IPage<ZhiHuTopManEntity> pageList = zhiHuTopManService.queryTopManList(topManDto);
        return Result.ok(pageList);
    }

    @PostMapping(value = "/collect")
    @AutoLog(busModule = "知乎达人信息库", value = "收藏达人")
    @ApiOperation(value = "收藏达人", notes = "收藏达人")
    public Result<?> collect(@RequestBody ZhiHuTopManCollectDTO dto) {
        // The service call returns nothing, so success is reported whenever it completes without
        // throwing.
        zhiHuTopManService.collect(dto);
        return Result.ok();
    }

    @PostMapping(value = "/addMark")
    @AutoLog(busModule = "知乎达人信息库", value = "达人添加入库操作")
    @ApiOperation(value = "达人添加入库操作", notes = "达人添加入库操作")
    public Result<?> addMarkToSpider(@RequestBody ZhiHuTopManCollectDTO dto){
        // Uses the same DTO as collect; only the service method and the logged action name differ.
        zhiHuTopManService.addMarkToSpider(dto);
        return Result.ok();
    }

    /**
     * The whole detail DTO is forwarded, and the call is counted under the same detail apiCode as
     * the video-channel detail endpoints.
     */
    @ApiOperation(value = "详情", notes = "详情")
    @PostMapping("/detailHead")
    @ApiCallCount(apiCode = "industry_top_main_detail_data")
    public Result<?> getDetailHead(@RequestBody ZhiHuTopManDetailDTO dto) {
        ZhiHuManDetailHeadVO vo = zhiHuTopManService.getDetailHead(dto);
        return Result.ok(vo);
    }
}
