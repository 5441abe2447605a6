/*
 * Exposes two GET endpoints under /organ/category that return filter-panel definitions for organ
 * lists, one on the xhs path and one on the ks path. Each endpoint only delegates to the category
 * service and wraps the list in Result.ok, so all content and ordering come from the service.
 */
package com.selbelor.modules.organ.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.organ.service.PurchaserOrganHeadCategoryService;

import io.swagger.annotations.Api;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/organ/category")
@Api(tags="机构列表分类类目")
public class PurchaserOrganHeadCategoryController {
    /**
     * One service instance serves both endpoints, despite the ks prefix on its name.
     */
    @Autowired
    private PurchaserOrganHeadCategoryService ksPurchaserOrganHeadService;

    @RequestMapping(value = "/xhs", method = RequestMethod.GET)
    public Result<?> getXhsCategory() {
        return Result.ok(ksPurchaserOrganHeadService.getXhsCategory());
    }

    @RequestMapping(value = "/ks", method = RequestMethod.GET)
    public Result<?> getKsCategory() {
        return Result.ok(ksPurchaserOrganHeadService.getKsCategory());
    }
}
