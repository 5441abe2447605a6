/*
 * Answers uniqueness checks on field values by handing the request's DuplicateCheckVo to
 * CheckService. Each endpoint maps the exact string "success" to an ok result and returns any
 * other string as the error message. The three endpoints differ only in which checkExist overload
 * they call: the plain column check, the dict check with the current tenant, and the column check
 * with an extra true flag.
 */
package com.selbelor.modules.system.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.model.DuplicateCheckVo;
import com.selbelor.modules.system.service.CheckService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 重复校验
 */
@RestController
@RequestMapping("/sys/duplicate")
@Api(tags="重复校验")
public class DuplicateCheckController {
	
	private static final Logger log = LoggerFactory.getLogger(DuplicateCheckController.class);
 
	@Autowired
	CheckService checkService;
	
	/**
	  * 表字段重复校验
	 * @param duplicateCheckVo
	 * @return
	 */
	@RequestMapping(value = "/check", method = RequestMethod.GET)
	@ApiOperation(value = "重复校验接口")
	public Result<Object> doDuplicateCheck(DuplicateCheckVo duplicateCheckVo) {
		
		// Passes the record id along with the table, field and value to check, taken from the
		// bound query parameters.
		String result = checkService.checkExist(duplicateCheckVo.getDataId(),
				duplicateCheckVo.getTableName(), duplicateCheckVo.getFieldName(),
				duplicateCheckVo.getFieldVal());
		// Only the exact text "success" counts as available; whatever else the service returns is
		// handed back to the client as the error message.
		if("success".equals(result)) {
			return Result.ok("该值可用！");

		}else {
			log.info("该值不可用，系统中已存在！");
			return Result.error(result);
		}
		
	}
	@RequestMapping(value = "/checkDictExist", method = RequestMethod.GET)
	@ApiOperation(value = "重复校验接口")
	public Result<Object> checkDictExist(DuplicateCheckVo duplicateCheckVo) {
		// Passes the whole value object together with the current tenant from TenantContext.
		String result = checkService.checkExist(duplicateCheckVo,TenantContext.getTenant());
		if("success".equals(result)) {
			return Result.ok("该值可用！");

		}else {
			log.info(result);
			return Result.error(result);
		}
		
	}
	
	/**
	  * 表字段重复校验
	 * @param duplicateCheckVo
	 * @return
	 */
	@RequestMapping(value = "/checkWithElsAccount", method = RequestMethod.GET)
	@ApiOperation(value = "重复校验接口区分ELSAccount")
	public Result<Object> doDuplicateCheckWithElsAccount(DuplicateCheckVo duplicateCheckVo) {
		
		// Same arguments as /check, plus true as a fifth argument, which selects a different
		// checkExist overload.
		String result = checkService.checkExist(duplicateCheckVo.getDataId(),
				duplicateCheckVo.getTableName(), duplicateCheckVo.getFieldName(),
				duplicateCheckVo.getFieldVal(),true);
		if("success".equals(result)) {
			return Result.ok("该值可用！");
			
		}else {
			log.info("该值不可用，系统中已存在！");
			return Result.error(result);
		}
		
	}
}
