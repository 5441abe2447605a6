/*
 * Serves one paged list of talent work summary records, limited to the tenant of the current
 * request. The query is built from the bound filter entity and the request parameters, then
 * narrowed by the tenant account before the service fetches a single page. The class holds no
 * state of its own beyond the injected service.
 */
package com.selbelor.modules.purchasercooperation.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentWorkSummary;
import com.selbelor.modules.purchasercooperation.service.PurchaserTalentWorkSummaryService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/purchaser/talentWorkSummary")
@Api(tags = "达人合作管理")
public class PurchaserTalentWorkSummaryController extends BaseController<PurchaserTalentWorkSummary, PurchaserTalentWorkSummaryService> {

    private static final Logger log = LoggerFactory.getLogger(PurchaserTalentWorkSummaryController.class);

    /**
     * Injected with package-private access, and used only by the list endpoint.
     */
    @Autowired
    PurchaserTalentWorkSummaryService purchaserTalentWorkSummaryService;


    /**
     * 达人作品管理分页列表查询
     *
     * @param purchaserTalentWorkSummary
     * @param pageNo
     * @param pageSize
     * @param req
     * @return
     */
    @ApiOperation(value = "达人作品管理分页列表查询", notes = "达人作品管理分页列表查询")
    @GetMapping(value = "/list")
    public Result<?> queryPageList(PurchaserTalentWorkSummary purchaserTalentWorkSummary, @RequestParam(name = "pageNo", defaultValue = "1") Integer pageNo, @RequestParam(name = "pageSize", defaultValue = "10") Integer pageSize,
                                   HttpServletRequest req) {
        // This controller passes the bound entity rather than a blank one, so populated fields
        // from the request feed the generated conditions along with the parameter map.
        QueryWrapper<PurchaserTalentWorkSummary> queryWrapper = QueryGenerator.initQueryWrapper(purchaserTalentWorkSummary, req.getParameterMap());
        // 根据当前租户进行查询
        queryWrapper.lambda().eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        // The page defaults to 1 with size 10, so a request without paging parameters gets the
        // first ten matching rows.
        Page<PurchaserTalentWorkSummary> page = new Page<>(pageNo, pageSize);
        // The service runs the tenant-restricted query for the requested page and returns the
        // records together with the total count.
        Page<PurchaserTalentWorkSummary> pageList = purchaserTalentWorkSummaryService.page(page, queryWrapper);

        // The page is returned as is inside a success Result, with no conversion of its records.
        return Result.ok(pageList);
    }

}
