/*
 * Serves one GET endpoint that looks up the tenant for an elsAccount and returns it wrapped in a
 * Result.
 */
package com.selbelor.modules.system.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.system.entity.ElsTenant;
import com.selbelor.modules.system.service.ElsTenantService;

import io.swagger.annotations.Api;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags="租户管理")
@RestController
@RequestMapping("/sys/elsTenant")
public class TenantController {

    @Autowired
    private ElsTenantService elsTenantService;

      /**
       * The unannotated String parameter binds as an optional request parameter, so elsAccount may
       * arrive as null. It is passed straight to findByElsAccount, and whatever that returns,
       * including null, goes into Result.ok.
       */
      @GetMapping(value = "/noToken/queryByParam")
      public Result<?> queryByParam(String elsAccount) {
          ElsTenant tenant = elsTenantService.findByElsAccount(elsAccount);
          return Result.ok(tenant);
      }
 
}
