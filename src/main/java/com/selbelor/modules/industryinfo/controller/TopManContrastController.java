/*
 * Exposes comparison endpoints for creator records under /industryinfo/topMan, one POST route per
 * platform code plus a generic /contrast route. Every handler takes the same TopManContrastDTO
 * body and forwards it unchanged to the matching TopManContrastService method. It then wraps the
 * answer in Result.ok. The controller holds no state besides the injected service, so the routes
 * don't depend on each other and can be called in any order.
 */
package com.selbelor.modules.industryinfo.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.topman.dto.TopManContrastDTO;
import com.selbelor.modules.topman.service.TopManContrastService;
import com.selbelor.modules.topman.vo.TopManContrastVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 达人对比
 */
@RestController
@RequestMapping("/industryinfo/topMan")
@Api(tags = "达人对比")
public class TopManContrastController {
    /**
     * The only collaborator; all comparison logic and any platform-specific checks on the DTO
     * happen inside it.
     */
    @Autowired
    private TopManContrastService topManContrastService;

    /**
     * 对比达人
     *
     * @param dto
     * @return
     */
    @ApiOperation(value = "对比达人-调试用", notes = "对比达人-调试用")
    @PostMapping(value = "/contrast")
    public Result<?> contrastTopMan(@RequestBody TopManContrastDTO dto) {
        // Unlike the platform routes, this one returns a list of comparison results rather than a
        // single VO.
        List<TopManContrastVO> vo = topManContrastService.contrastTopMan(dto);
        return Result.ok(vo);
    }

    /**
     * 抖音达人对比
     *
     * @param dto
     * @return
     */
    @ApiOperation(value = "抖音达人对比", notes = "抖音达人对比")
    @PostMapping(value = "/dyContrast")
    public Result<?> dyTopManContrast(@RequestBody TopManContrastDTO dto) {
        // Handles the dy route and returns the one combined comparison object the service builds
        // for that platform.
        TopManContrastVO vo = topManContrastService.dyTopManContrast(dto);
        return Result.ok(vo);
    }

    /**
     * 快手达人对比
     *
     * @param dto
     * @return
     */
    @ApiOperation(value = "快手达人对比", notes = "抖音达人对比")
    @PostMapping(value = "/ksContrast")
    public Result<?> ksTopManContrast(@RequestBody TopManContrastDTO dto) {
        // Handles the ks route. It takes the same DTO shape as the other routes and returns a
        // single VO.
        TopManContrastVO vo = topManContrastService.ksTopManContrast(dto);
        return Result.ok(vo);
    }

    /**
     * 小红书达人对比
     *
     * @param dto
     * @return
     */
    @ApiOperation(value = "小红书达人对比", notes = "小红书达人对比")
    @PostMapping(value = "/rbContrast")
    public Result<?> rbTopManContrast(@RequestBody TopManContrastDTO dto) {
        // Handles the rb route and passes the DTO through with no checks of its own.
        TopManContrastVO vo = topManContrastService.rbTopManContrast(dto);
        return Result.ok(vo);
    }

    /**
     * B站达人对比
     *
     * @param dto
     * @return
     */
    @ApiOperation(value = "B站达人对比", notes = "B站达人对比")
    @PostMapping(value = "/biliContrast")
    public Result<?> biliTopManContrast(@RequestBody TopManContrastDTO dto) {
        // Handles the bili route. An error thrown by the service reaches the caller without being
        // caught here.
        TopManContrastVO vo = topManContrastService.biliTopManContrast(dto);
        return Result.ok(vo);
    }

    /**
     * 微博达人对比
     *
     * @param dto
     * @return
     */
    @ApiOperation(value = "微博达人对比", notes = "微博达人对比")
    @PostMapping(value = "/blogContrast")
    public Result<?> blogTopManContrast(@RequestBody TopManContrastDTO dto) {
        // Handles the blog route in the same way, one DTO in and one VO out.
        TopManContrastVO vo = topManContrastService.blogTopManContrast(dto);
        return Result.ok(vo);
    }

    /**
     * 知乎达人对比
     *
     * @param dto
     * @return
     */
    @ApiOperation(value = "知乎达人对比", notes = "知乎达人对比")
    @PostMapping(value = "/zhContrast")
    public Result<?> zhTopManContrast(@RequestBody TopManContrastDTO dto) {
        // Handles the zh route. Whatever the service returns, including null, goes back as a
        // success Result.
        TopManContrastVO vo = topManContrastService.zhTopManContrast(dto);
        return Result.ok(vo);
    }
}
