/*
 * Exposes read-only GET endpoints for MCN institution data under /mcnInstitution/head: a paged
 * head list filtered by the bound entity, a paged item list for one head id, and filter options.
 * The two paged handlers build a MyBatis-Plus Page from pageNo and pageSize, which default to 1
 * and 10. Every handler delegates to McnInstitutionalHeadService and wraps whatever it returns in
 * Result.ok.
 */
package com.selbelor.modules.organ.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.annotation.ApiCallCount;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.organ.entity.McnInstitutionalHeadEntity;
import com.selbelor.modules.organ.entity.McnInstitutionalItemEntity;
import com.selbelor.modules.organ.service.McnInstitutionalHeadService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "MCN机构管理信息列表")
@RestController
@RequestMapping("/mcnInstitution/head")
public class McnInstitutionalHeadController extends BaseController<McnInstitutionalHeadEntity, McnInstitutionalHeadService> {
    private static final Logger log = LoggerFactory.getLogger(McnInstitutionalHeadController.class);

    /**
     * Injected directly so the handlers can call the service's own query methods; it is the same
     * service type the class passes to BaseController as a type argument.
     */
    @Autowired
    private McnInstitutionalHeadService headService;

    /**
     * Request parameters other than pageNo and pageSize bind onto the entity's properties by name,
     * and the populated entity is handed to the service as the filter.
     */
    @ApiOperation(value="MCN机构分页列表查询", notes="分页列表查询")
    @ApiCallCount(apiCode = "industry_institution_list_data")
    @RequestMapping(value = "/mcnPageList", method = RequestMethod.GET)
    public Result<?> pageMcnList(McnInstitutionalHeadEntity mcnInstitutionalHeadEntity,
                                 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                 HttpServletRequest req) {
        // MyBatis-Plus pages are 1-based, so the defaults pageNo=1 and pageSize=10 ask for the
        // first ten rows.
        Page<McnInstitutionalHeadEntity> page = new Page<>(pageNo, pageSize);
        IPage<McnInstitutionalHeadEntity> result=headService.pageMcnList(page,mcnInstitutionalHeadEntity);
        return Result.ok(result);
    }

    /**
     * Reuses the Java method name pageMcnList as an overload but is mapped to its own path. headId
     * binds from the request parameter of the same name and is null when that parameter is absent;
     * it is passed on unchanged.
     */
    @ApiOperation(value="MCN机构详情列表查询", notes="分页详情列表查询")
    @ApiCallCount(apiCode = "industry_institution_Item_list_data")
    @RequestMapping(value = "/mcnItemPageList", method = RequestMethod.GET)
    public Result<?> pageMcnList(String headId,
                                 @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                 @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                 HttpServletRequest req) {
        Page<McnInstitutionalItemEntity> page = new Page<>(pageNo, pageSize);
        return Result.ok(headService.pageMcnItemList(page,headId));
    }


    /**
     * Both parameters are optional strings: type defaults to "collect" and clearCache to "0". Both
     * reach getOptions as text, without parsing.
     */
    @ApiOperation(value="筛选项", notes="筛选项")
    @GetMapping("/options")
    public Result<?> getOptions(@RequestParam(name = "type", required = false, defaultValue = "collect") String type,
                                @RequestParam(name = "clearCache", required = false, defaultValue = "0") String clearCache) {
        return Result.ok(headService.getOptions(type, clearCache));
    }
}
