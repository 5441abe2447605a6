/*
 * Serves the goods-category list and provides GET endpoints that start background jobs on demand.
 * The category query and cache clearing go through the service field inherited from
 * BaseController. Each job endpoint calls execute on an injected job bean with a fixed JSON string
 * that names a job implementation and a tenant id. The job endpoints return void, so the client
 * gets no result body.
 */
package com.selbelor.modules.industryinfo.controller;

import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.goods.entity.GoodsCategory;
import com.selbelor.modules.job.GoodsCategoryJob;
import com.selbelor.modules.job.KsMcnOrganizationJob;
import com.selbelor.modules.job.McnHeadOrganizationJob;
import com.selbelor.modules.job.organization.XhsMcnOrganizationJob;
import com.selbelor.modules.goods.service.GoodsCategoryService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 商品带货分类
 */
@RestController
@RequestMapping("/industryinfo/category")
@Api(tags = "商品带货分类")
public class GoodsCategoryController extends BaseController<GoodsCategory, GoodsCategoryService> {

    /**
     * This logger is used only by cleanCache.
     */
    private static final Logger log = LoggerFactory.getLogger(GoodsCategoryController.class);

    @Autowired
    private GoodsCategoryJob goodsCategoryJob;

    @Autowired
    private KsMcnOrganizationJob ksMcnOrganizationJob;

    @Autowired
    private McnHeadOrganizationJob mcnHeadOrganizationJob;
    /**
     * The bean is chosen by its name because the field is typed only as JobRpcService. This binds
     * it to that one bean even if other JobRpcService beans exist.
     */
    @Resource(name = "mcnOrganizationJob")
    private JobRpcService mcnOrganizationJob;

    @Autowired
    private XhsMcnOrganizationJob xhsMcnOrganizationJob;

    /**
     * 查询带货分类
     * @return
     */
    @ApiOperation(value = "带货分类查询", notes = "带货分类查询")
    @GetMapping(value = "/queryMenuList")
    public Result<?> queryMenuList() {
        // The list from the inherited service is returned unchanged inside Result.ok.
        return Result.ok(service.queryCategoryList());
    }

    @GetMapping(value = "/test")
    public void test() {
        // The payload is hard-coded, so every call runs this job with the same jobImplName and
        // tenantId, whatever the request contains.
        goodsCategoryJob.execute("{\"jobImplName\":\"goodsCategoryJobRpcServiceImpl\",\"tenantId\":\"100000\"}");
    }

    @GetMapping(value = "/ksjob")
    public void ksjob() {
        ksMcnOrganizationJob.execute("{\"jobImplName\":\"ksTopMainJobRpcServiceImpl\",\"tenantId\":\"100000\"}");
    }
    @GetMapping(value = "/mcnHeadOrganizationJob")
    public void mcnHeadOrganizationJob() {
        mcnHeadOrganizationJob.execute("{\"jobImplName\":\"mcnHeadOrganizationJobRpcServiceImpl\",\"tenantId\":\"100000\"}");
    }
    @GetMapping(value = "/mcnJob")
    public void mcnJob() {
        // This job is called through the JobRpcService interface. The other job endpoints call
        // their concrete job classes.
        mcnOrganizationJob.execute("{\"jobImplName\":\"mcnOrganizationJobRpcServiceImpl\",\"tenantId\":\"100000\"}");
    }
    @GetMapping(value = "/xhsMcnJob")
    public void xhsMcnJob() {
        xhsMcnOrganizationJob.execute("{\"jobImplName\":\"xhsMcnOrganizationJobRpcServiceImpl\",\"tenantId\":\"100000\"}");
    }

    /**
     * 清除商品带货分类类目缓存
     *
     * @return
     */
    @RequestMapping(value = "/cleanCache", method = RequestMethod.GET)
    public Result<?> cleanCache() {
        // The log line is written before the call, so it appears even if cleanCache throws.
        log.info("清除商品带货分类类目缓存");
        service.cleanCache();
        return Result.ok();
    }
}
