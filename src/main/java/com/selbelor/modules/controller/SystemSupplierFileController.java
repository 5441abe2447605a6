/*
 * Serves GET /base/supplierFile/findAll, returning whatever SystemSupplierFileService.findAll()
 * yields wrapped in a success Result.
 */
package com.selbelor.modules.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.base.api.service.SystemSupplierFileService;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/base/supplierFile")
@Api(tags = "供应商分类信息")
public class SystemSupplierFileController {
    private static final Logger log = LoggerFactory.getLogger(SystemSupplierFileController.class);

    final
    SystemSupplierFileService systemSupplierFileService;
    /**
     * Spring injects the service through this single constructor, so the final field is set once,
     * before any request is handled.
     */
    public SystemSupplierFileController(SystemSupplierFileService systemSupplierFileService) {
        this.systemSupplierFileService = systemSupplierFileService;
    }

    @GetMapping("findAll")
    public Result<?> findAll() {
        return Result.ok(systemSupplierFileService.findAll());
    }
}
