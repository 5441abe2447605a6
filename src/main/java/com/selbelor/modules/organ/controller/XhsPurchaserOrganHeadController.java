/*
 * Exposes two GET endpoints under /organ/detail: one returns detail data for a single organ id,
 * the other a paged list of its signed talents. Each handler hands all work to an injected service
 * and wraps the service's return value in Result.ok, so no validation or filtering happens in this
 * class. The class also extends BaseController, typed on the head entity and its service.
 */
package com.selbelor.modules.organ.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.organ.entity.XhsPurchaserOrganHead;
import com.selbelor.modules.organ.entity.XhsPurchaserOrganSignerTalent;
import com.selbelor.modules.organ.responsevo.XhsPurchaserOrganMcnBodyData;
import com.selbelor.modules.organ.responsevo.XhsPurchaserOrganSignerTalentBodyData;
import com.selbelor.modules.organ.service.XhsPurchaserOrganHeadService;
import com.selbelor.modules.organ.service.XhsPurchaserOrganSignerTalentService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 小红书机构主表
 */

@Api(tags = "小红书机构模块")
@RestController
@RequestMapping("/organ/detail")
public class XhsPurchaserOrganHeadController extends BaseController<XhsPurchaserOrganHead, XhsPurchaserOrganHeadService> {
    /**
     * Head service, used only by queryById for the detail lookup.
     */
    @Autowired
    private XhsPurchaserOrganHeadService xhsPurchaserOrganHeadService;
    /**
     * Signed-talent service that backs the paged blogger list.
     */
    @Autowired
    private XhsPurchaserOrganSignerTalentService xhsPurchaserOrganSignerTalentService;


    /**
     * 通过id查询详细信息
     *
     * @param id
     * @return Result<?>
     */
    @ApiOperation(value = "通过id查询", notes = "通过id查询")
    @GetMapping(value = "/queryById")
    public Result<?> queryById(@RequestParam(name = "id") String id) {
        // The id is passed on unchecked, and whatever the service returns is wrapped by Result.ok
        // with no null check here.
        XhsPurchaserOrganMcnBodyData xhsPurchaserOrganHead = xhsPurchaserOrganHeadService.xhsDetailsTop(id);
        return Result.ok(xhsPurchaserOrganHead);
    }

    /**
     * 博主分页列表查询
     *
     * @param xhsPurchaserOrganSignerTalent
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "博主分页列表查询", notes = "博主分页列表查询")
    @GetMapping(value = "/blogger/list")
    public Result<?> queryPageList(XhsPurchaserOrganSignerTalent xhsPurchaserOrganSignerTalent,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {

        // MyBatis-Plus pages are 1-based; for example, pageNo=2 and pageSize=10 requests rows 11
        // to 20.
        Page<XhsPurchaserOrganSignerTalent> page = new Page<>(pageNo, pageSize);
        // Entity fields bound from the query string act as filters and the raw request is
        // forwarded too; the service turns the entity-typed page into a page of body-data objects.
        IPage<XhsPurchaserOrganSignerTalentBodyData> pageList = xhsPurchaserOrganSignerTalentService.getBloggerByOrganId(page, xhsPurchaserOrganSignerTalent, req);
        return Result.ok(pageList);
    }


}
