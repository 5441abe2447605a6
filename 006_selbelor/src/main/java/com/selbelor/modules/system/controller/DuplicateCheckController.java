/*
 * Exposes two GET endpoints that ask CheckService whether a value is already used and turn its
 * string answer into a Result. Only the exact text "success" yields an ok reply with a translated
 * "value available" message; any other answer, including null, is returned as the error message.
 * Both endpoints require the same Shiro permission. The second passes the whole request object
 * plus the current tenant from TenantContext.
 */
package com.selbelor.modules.system.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.model.DuplicateCheckVo;
import com.selbelor.modules.system.service.CheckService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 重复校验接口
 * @Description: 重复校验接口
 */
@RestController
@RequestMapping("/base/duplicate")
@Slf4j
@Tag(name = "重复校验")
public class DuplicateCheckController {
  @Autowired
  CheckService checkService;

  /**
   * 校验数据是否在系统中是否存在
   */
  @RequestMapping(value = "/check", method = RequestMethod.GET)
  @Operation(summary="重复校验接口")
  @RequiresPermissions("system#duplicate:base")
  public Result<Object> doDuplicateCheck(DuplicateCheckVo duplicateCheckVo) {
    // The four query parameters are bound into the request object and passed to the service as
    // separate arguments.
    String result = checkService.checkExist(duplicateCheckVo.getDataId(),duplicateCheckVo.getTableName(), duplicateCheckVo.getFieldName(), duplicateCheckVo.getFieldVal());

    // Putting the constant first means a null result falls into the error branch rather than
    // throwing.
    if("success".equals(result)){
      //该值可用
      return Result.ok(I18nUtil.translate("i18n_alert_rRqjW_d9214ab1", "该值可用！"));
    }else{
      //该值不可用
      log.info(I18nUtil.translate("i18n_alert_rRxqjWHesIMK_72c927d6", "该值不可用，系统中已存在！"));
      // The log line uses fixed translated text, while the caller receives the service's own
      // message.
      return Result.error(result);
    }
  }

  /**
   * 数据字典专用：校验数据是否在系统中是否存在
   * （该方法不支持其他表，只支持数据字典校验）
   */
  @RequestMapping(value = "/checkDictExist", method = RequestMethod.GET)
  @Operation(summary="重复校验接口")
  @RequiresPermissions("system#duplicate:base")
  public Result<Object> checkDictExist(DuplicateCheckVo duplicateCheckVo) {
    String result = checkService.checkExist(duplicateCheckVo, TenantContext.getTenant());

    if("success".equals(result)){
      //该值可用
      return Result.ok(I18nUtil.translate("i18n_alert_rRqjW_d9214ab1", "该值可用！"));
    }else{
      //该值不可用
      log.info(result);
      // Unlike the general check, the log records the service's message itself.
      return Result.error(result);
    }
  }

}
