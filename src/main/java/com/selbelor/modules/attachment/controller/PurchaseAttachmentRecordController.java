/*
 * Exposes two HTTP endpoints under /attachment/purchaseAttachmentRecord. Each checks a Shiro
 * permission, hands the request straight to the injected record service and wraps the outcome in a
 * success Result from the inherited base-controller helper. The controller keeps no state of its
 * own: sending and status changes are carried out by the service.
 */
package com.selbelor.modules.attachment.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.attachment.entity.PurchaseAttachmentRecord;
import com.selbelor.modules.attachment.service.PurchaseAttachmentRecordService;
import com.selbelor.modules.attachment.vo.AttachmentVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 采购附件发送记录
 */
@Tag(name="附件发送记录")
@RestController
@RequestMapping("/attachment/purchaseAttachmentRecord")
public class PurchaseAttachmentRecordController extends BaseController<PurchaseAttachmentRecord, PurchaseAttachmentRecordService> {
	/**
	 * Spring injects this field, and both endpoints call through it.
	 */
	@Autowired
	private PurchaseAttachmentRecordService purchaseAttachmentRecordService;

	/**
	 * 发送
	 */
	@RequiresPermissions("attachment#purchaseAttachmentRecord:send")
	@AutoLog(value = "附件管理-发送", businessNumber = "#attachmentVO.attachmentList[%s].id+#attachmentVO.attachmentList[%s].sourceNumber+#attachmentVO.attachmentList[%s].fileName")
	@Operation(summary = "发送",  description = "发送")
	@PostMapping(value = "/send")
	public Result<?> send(@RequestBody AttachmentVO attachmentVO) {
		// The whole request body is passed on. The audit log expression above reads id, source
		// number and file name from its attachment list.
		purchaseAttachmentRecordService.sendAttachment(attachmentVO);
		// Reached only when the service returns normally; an exception from sending propagates
		// instead. The numeric argument is handed to the inherited helper.
		return commonSuccessResult(3);
	}

	/**
	 * 通过id修改状态
	 */
	@RequiresPermissions("attachment#saleAttachment:download")
	@Operation(summary = "通过id修改状态",  description = "通过id修改状态")
	@GetMapping(value = "/updateStatusById")
	public Result<?> updateStatusById(@RequestParam(name = "id") String id) {
		// The id comes from a required query parameter, so Spring rejects a request without it
		// before this line runs.
		purchaseAttachmentRecordService.updateStatusById(id);
		return commonSuccessResult(4);
	}

}
