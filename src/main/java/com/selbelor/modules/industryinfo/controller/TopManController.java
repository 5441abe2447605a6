/*
 * Serves two HTTP endpoints under /topMan through the service inherited from BaseController. POST
 * /list passes the whole request body to queryTopManList and returns the resulting page of
 * TopManBean records. GET /queryById loads one record by its id. Only the list endpoint turns
 * failures into an error Result.
 */
package com.selbelor.modules.industryinfo.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;
import com.selbelor.modules.industryinfo.dto.TopManInformationDto;
import com.selbelor.modules.industryinfo.entity.TopManBean;
import com.selbelor.modules.industryinfo.exception.TopManException;
import com.selbelor.modules.industryinfo.service.TopManService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/topMan")
@Api(tags = "达人信息库")
public class TopManController extends BaseController<TopManBean, TopManService> {

    @ApiOperation(value = "分页列表查询", notes = "分页列表查询")
    @PostMapping(value = "/list")
    public Result<?> queryPageList(
            @RequestBody SimplePostRequestParam<TopManInformationDto> topManDto) {

        // Only IllegalAccessException and TopManException are caught here, and each is returned as
        // Result.error; any other exception propagates out of the method.
        try {
            IPage<TopManBean> pageList = this.service.queryTopManList(topManDto);
            return Result.ok(pageList);

        } catch (IllegalAccessException e) {
            // The response carries a fixed message, and the exception's own detail is not
            // returned.
            return Result.error("参数转换异常");
        } catch (TopManException te) {
            return Result.error(te.getMessage());
        }
    }

    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The id is not checked before the lookup, so whatever getById returns, null included, is
        // wrapped in an ok Result.
        TopManBean topManBean = this.service.getById(id);
        return Result.ok(topManBean);
    }

}
