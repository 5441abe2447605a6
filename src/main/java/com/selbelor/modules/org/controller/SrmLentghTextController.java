/*
 * Test endpoints under /base/test for length checks. Each handler ignores its input and returns
 * Result.ok(), so a request's outcome depends only on the @SrmValidated, @Valid and @SrmLength
 * annotations on the class, methods and parameters.
 */
package com.selbelor.modules.org.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.org.entity.PurchaseOrganizationInfo;
import com.selbelor.modules.org.service.PurchaseOrganizationInfoService;
import com.selbelor.modules.org.vo.SrmLengthTestDto;

import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.Valid;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Tag(name="企业组织信息")
@SrmValidated
@RestController
@RequestMapping("/base/test")
public class SrmLentghTextController extends BaseController<PurchaseOrganizationInfo, PurchaseOrganizationInfoService> {

	/**
	 * Used only by length5.
	 */
	@Autowired
	private SrmLentghTextService srmLentghTextService;

	@PostMapping("/length")
	@SrmValidated
	public Result<?> length(@RequestBody SrmLengthTestDto dto) {
		return Result.ok();
	}

	@PostMapping("/length2")
	@SrmValidated
	public Result<?> length2(@RequestBody @Valid List<SrmLengthTestDto> dto) {
		return Result.ok();
	}

	@PostMapping("/length3")
	@SrmValidated
	public Result<?> length3(@RequestBody @SrmLength(max = 5) List<String> ids) {
		return Result.ok();
	}

	@Deprecated
	@PostMapping("/length4")
	@SrmValidated
	public Result<?> length4(@SrmLength(max = 5, scopeTitle = "名称") String name) {
		return Result.ok();
	}


	/**
	 * Returns void, so no Result body is written, and the checks come from the annotations on the
	 * service method.
	 */
	@PostMapping("/length5")
	public void length5(@RequestBody List<SrmLengthTestDto> dto) {
		srmLentghTextService.length5(dto);
	}




}
