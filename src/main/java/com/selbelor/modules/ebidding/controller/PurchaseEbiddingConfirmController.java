/*
 * Offers three POST actions on bidding confirmation items: confirm, refuse and reply again. Each
 * action checks its own permission and passes @SrmValidated. Each rejects an empty list, then
 * passes the whole list to the matching service method.
 */
package com.selbelor.modules.ebidding.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingConfirm;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingConfirmService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购竞价确认项
 */
@Tag(name="采购竞价确认项")
@RestController
@RequestMapping("/ebidding/PurchaseEbiddingConfirm")
public class PurchaseEbiddingConfirmController extends BaseController<PurchaseEbiddingConfirm, PurchaseEbiddingConfirmService> {

	/**
	 * The confirm permission is checked before the body is processed.
	 */
	@Operation(summary="确认",description="确认")
	@PostMapping(value = "/confirm")
    @RequiresPermissions("ebidding#biddingEvaluationRegulation:confirm")
	@SrmValidated
	public Result<?> confirm(@RequestBody List<PurchaseEbiddingConfirm> webConfirmList) {
		// A null or empty list makes Assert throw IllegalArgumentException with the translated
		// message, so the service is never called.
		Assert.notEmpty(webConfirmList, I18nUtil.translate("i18n_alert_RLdcVHxOLV_1bb99167", "确认项行信息不能为空"));
		// service is inherited from BaseController and typed by its second generic argument,
		// PurchaseEbiddingConfirmService.
		service.confirm(webConfirmList);
		return Result.ok();
	}

	/**
	 * Refuse follows the same steps as confirm but needs its own permission.
	 */
	@Operation(summary="拒绝",description="拒绝")
	@PostMapping(value = "/refuse")
    @RequiresPermissions("ebidding#biddingEvaluationRegulation:refuse")
	@SrmValidated
	public Result<?> refuse(@RequestBody List<PurchaseEbiddingConfirm> webConfirmList) {
		// Same empty-list guard and message as confirm.
		Assert.notEmpty(webConfirmList, I18nUtil.translate("i18n_alert_RLdcVHxOLV_1bb99167","确认项行信息不能为空"));
		service.refuse(webConfirmList);
		return Result.ok();
	}

	/**
	 * Reply-again requires its own permission and follows the same list guard and delegation.
	 */
	@Operation(summary="重回复",description="重回复")
	@PostMapping(value = "/replyAgain")
    @RequiresPermissions("ebidding#biddingEvaluationRegulation:replyAgain")
	@SrmValidated
	public Result<?> replyAgain(@RequestBody List<PurchaseEbiddingConfirm> webConfirmList) {
		// An empty list stops the request here before service.replyAgain runs.
		Assert.notEmpty(webConfirmList, I18nUtil.translate("i18n_alert_RLdcVHxOLV_1bb99167","确认项行信息不能为空"));
		service.replyAgain(webConfirmList);
		return Result.ok();
	}

}
