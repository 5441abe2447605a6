/*
 * Routes public-sourcing requests to a service chosen by business type. Both endpoints resolve a
 * PublicInquiryService through SourceTypeEnum.getPublicService and delegate to it. The detail
 * query takes the id and type from the path and returns the service's Result. The apply endpoint
 * takes the type from the request body and is guarded by a Shiro permission and @Valid bean
 * validation before its body runs.
 */
package com.selbelor.modules.inquiry.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.inquiry.qualification.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.service.PublicInquiryService;
import com.selbelor.modules.inquiry.vo.PublicInquiryVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/inquiry/public")
@Api(tags = "公开寻源")
public class PublicInquiryController {

	@AutoLog(value = "公开寻源-详情查询接口")
    @ApiOperation(value = "详情查询接口", notes = "详情查询接口")
    @GetMapping(value = "/noToken/queryById/{id}/{businessType}")
    public Result<?> queryById(@PathVariable("id") String id, @PathVariable("businessType") String businessType) {
		// The path segment picks the implementation that handles the id, so one URL shape serves
		// every business type SourceTypeEnum maps.
		PublicInquiryService inquiryService = SourceTypeEnum.getPublicService(businessType);
		// The service's Result is returned unchanged, so whatever success or error shape it builds
		// reaches the client as is.
		return inquiryService.getPublicResult(id);
	}

	/**
	 * 报名接口
	 */
	@AutoLog(value = "公开寻源-报名接口")
    @ApiOperation(value = "报名接口", notes = "报名接口")
	@PostMapping(value = "/apply")
    @RequiresPermissions("inquiry#inquiryPublic:apply")
	@SrmValidated
	public Result<?> apply(@Valid @RequestBody PublicInquiryVO inquiryVO) {
		// The type comes from the body rather than the path, so the same PublicInquiryVO both
		// selects the service and carries the application data.
		String businessType = inquiryVO.getBusinessType();
		PublicInquiryService inquiryService = SourceTypeEnum.getPublicService(businessType);
		// The return value of apply is not used. The success message below is sent only if apply
		// returns normally, so an exception thrown here skips it.
		inquiryService.apply(inquiryVO);
		return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe","操作成功"));
	}

}
