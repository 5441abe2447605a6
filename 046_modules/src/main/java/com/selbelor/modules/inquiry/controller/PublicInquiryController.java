/*
 * Serves the public sourcing endpoints under /inquiry/public and does no business work itself.
 * Each handler takes a business type, asks SourceTypeEnum.getPublicService for the matching
 * PublicInquiryService, and hands the call to it. The detail lookup carries no permission
 * annotation. The apply endpoint needs the inquiry#inquiryPublic:apply permission and runs @Valid
 * and @SrmValidated checks on the request body.
 */
package com.selbelor.modules.inquiry.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.inquiry.qualification.enumerate.SourceTypeEnum;
import com.selbelor.modules.inquiry.service.PublicInquiryService;
import com.selbelor.modules.inquiry.vo.PublicInquiryVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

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
@Tag(name = "公开寻源")
public class PublicInquiryController {

    @AutoLog(value = "公开寻源-详情查询接口")
    @Operation(summary = "详情查询接口", description = "详情查询接口")
    @GetMapping(value = "/noToken/queryById/{id}/{businessType}")
    public Result<?> queryById(@PathVariable("id") String id, @PathVariable("businessType") String businessType) {
        // The businessType path segment picks the service implementation, so one URL pattern
        // serves every source type. The Result that the service builds goes back to the client
        // unchanged.
        PublicInquiryService inquiryService = SourceTypeEnum.getPublicService(businessType);
        return inquiryService.getPublicResult(id);
    }

    @AutoLog(value = "公开寻源-报名接口")
    @Operation(summary = "报名接口", description = "报名接口")
    @PostMapping("/apply")
    @RequiresPermissions("inquiry#inquiryPublic:apply")
    @SrmValidated
    public Result<?> apply(@Valid @RequestBody PublicInquiryVO inquiryVO) {
        // Here the business type comes from the request body, not the path, so the submitted VO
        // itself decides which service handles the application.
        String businessType = inquiryVO.getBusinessType();
        PublicInquiryService inquiryService = SourceTypeEnum.getPublicService(businessType);
        inquiryService.apply(inquiryVO);
        // This translated success message is sent only when apply returns normally. If apply
        // throws, the exception propagates and no message is returned.
        return Result.ok(I18nUtil.translate("i18n_alert_tkLR_2f0866fe","操作成功"));
    }

}
