package com.selbelor.modules.enterpriseorgan.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganHead;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganHeadQueryVo;
import com.selbelor.modules.enterpriseorgan.service.ElsTopManEnterpriseOrganHeadService;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * The enterprise's organisations of a platform: the MCN organisations and the attract (investment) organisations.
 */
@RestController
@RequestMapping("/enterpriseorgan/elsTopManEnterpriseOrganHead")
public class ElsTopManEnterpriseOrganHeadController {

    @Resource
    private ElsTopManEnterpriseOrganHeadService elsTopManEnterpriseOrganHeadService;

    /**
     * MCN organisations of the enterprise. Filters bind from request parameters into queryVo.
     */
    @GetMapping("/list")
    public Result<?> queryPageList(ElsTopManEnterpriseOrganHeadQueryVo queryVo,
                                   @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                   @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // pageNo and pageSize default to 1 and 10 when absent.
        return Result.ok(elsTopManEnterpriseOrganHeadService.pageMcnList(new Page<ElsTopManEnterpriseOrganHead>(pageNo, pageSize), req, queryVo));
    }

    /**
     * Attract organisations. Paging and filters work the same as in the MCN list; only the service
     * method differs.
     */
    @GetMapping("/attractPagelist")
    public Result<?> attractPagelist(ElsTopManEnterpriseOrganHeadQueryVo queryVo,
                                     @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo,
                                     @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                     HttpServletRequest req) {
        // The request itself goes to the service along with the page.
        return Result.ok(elsTopManEnterpriseOrganHeadService.pageAttractList(new Page<ElsTopManEnterpriseOrganHead>(pageNo, pageSize), req, queryVo));
    }
}
