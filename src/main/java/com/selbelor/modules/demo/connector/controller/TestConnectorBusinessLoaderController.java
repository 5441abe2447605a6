/*
 * Test endpoints under /base/testConnect. The obj handler builds a parameter object naming the
 * connectorSrmTest interface code, triggers it through InterfaceUtil's connector loader and
 * ignores any result. The list handler only returns success.
 */
package com.selbelor.modules.demo.connector.controller;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.InterfaceUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/base/testConnect")
public class TestConnectorBusinessLoaderController {

  @Autowired
  private InterfaceUtil interfaceUtil;

  @PostMapping(value = "/obj")
  public Result<?> obj(){
    JSONObject param = new JSONObject();

    param.put("srm_interface_code","connectorSrmTest");
    // Arguments are passed by position, with an empty second string and a null last argument.
    interfaceUtil.callInterfaceWithConnectorLoader("100000", "", param, null);

    return Result.ok();
  }

  @PostMapping(value = "/list")
  public Result<?> list(){

    return Result.ok();
  }
}
