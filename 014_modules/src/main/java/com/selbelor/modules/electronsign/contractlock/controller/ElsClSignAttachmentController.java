/*
 * Adds a GET delete-by-id endpoint under /contractLock/signAttachment for contract-lock signing
 * attachments, on top of the generic BaseController typed with the same entity and service. The id
 * from the query string goes straight to the service, and then an inherited helper builds the
 * success result. @AutoLog records the call. Shiro admits the caller if they hold any one of the
 * four purchase or sale sign add/edit permissions, because Logical.OR is set.
 */
package com.selbelor.modules.electronsign.contractlock.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.electronsign.contractlock.entity.ElsClSignAttachment;
import com.selbelor.modules.electronsign.contractlock.service.ElsClSignAttachmentService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
* @Description: 契约锁
*/
@Tag(name="契约锁附件表")
@RestController
@RequestMapping("/contractLock/signAttachment")
public class ElsClSignAttachmentController extends BaseController<ElsClSignAttachment, ElsClSignAttachmentService> {

	@Autowired
	private ElsClSignAttachmentService signAttachmentService;
	
	/**
	 * 通过id删除
	 */
	@AutoLog(value = "契约锁附件表-通过id删除")
	@Operation(summary="通过id删除", description="通过id删除")
	@GetMapping(value = "/delete")
	@RequiresPermissions(value = {"contractLock#purchaseSign:add","contractLock#purchaseSign:edit","contractLock#saleSign:edit","contractLock#saleSign:add"},logical = Logical.OR)
	public Result<?> delete(@RequestParam(name = "id") String id) {
		// The service call runs before the result is built, so if the service throws, the
		// exception propagates and no success result is returned.
		signAttachmentService.delete(id);
		return commonSuccessResult(4);
	}

}
