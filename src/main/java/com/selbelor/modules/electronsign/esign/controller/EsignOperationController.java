/*
 * Exposes the HTTP endpoints of the electronic-signature flow and passes every request straight to
 * EsignOperationService, so all work beyond the annotations happens there. Upload and one-step
 * initiation take JSON bodies under the initiate permission, while start and archive take a record
 * id as a query parameter. The signing callback receives a raw JSON object.
 */
package com.selbelor.modules.electronsign.esign.controller;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.modules.electronsign.esign.entity.ElsEsign;
import com.selbelor.modules.electronsign.esign.service.EsignOperationService;
import com.selbelor.modules.electronsign.esign.vo.ElsEsignVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.authz.annotation.Logical;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags="(e签宝)企业认证")
@RestController
@RequestMapping("/esign/esignOperation")
public class EsignOperationController {
    /**
     * The only collaborator; the controller keeps no state of its own, so every endpoint can run
     * concurrently.
     */
    @Autowired
	private EsignOperationService esignOperationService;

	@AutoLog(busModule = "电子签章", value = "文件上传")
	@PostMapping(value = "/fileCreate")
	@RequiresPermissions("esign#esignFlow:initiate")
	@SrmValidated
	public Result<?> uploadFile(@RequestBody ElsEsignVO esignVO, HttpServletRequest req,
			HttpServletResponse resp) throws Exception {
		// The servlet request and response are handed on so the service can read or write them
		// directly; its Result is returned unchanged.
		return esignOperationService.uploadFile(esignVO, req, resp);
	}

	@AutoLog(busModule = "电子签章", value = "一步签署发起")
	@PostMapping(value = "/createFlowOneStep")
	@RequiresPermissions("esign#esignFlow:initiate")
	@SrmValidated
	public Result<?> createFlowOneStep(@RequestBody ElsEsign elsEsign) throws Exception {
		return esignOperationService.createFlowOneStep(elsEsign);
	}
	

    /**
     * Unlike the other endpoints, this one has no RequiresPermissions or SrmValidated annotation
     * and returns void, so the caller gets only an HTTP status and the JSON is forwarded as
     * received.
     */
    @AutoLog(value = "(e签宝)企业认证-签署人签署完成回调")
	@ApiOperation(value = "签署人签署完成回调", notes = "签署人签署完成回调")
	@PostMapping(value = "/callback/esign")
	public void esignSigner(@RequestBody JSONObject jsonObject) {
		esignOperationService.esignSigner(jsonObject);
	}

	@AutoLog(busModule = "电子签章", value = "流程开启")
	@GetMapping(value = "/startFlow")
	@RequiresPermissions(value = {"esign#esignFlow:open", "esign#saleContractAcceptanceEsign:open"}, logical = Logical.OR)
	public Result<?> startFlow(@RequestParam(name = "id", required = true) String id) throws Exception {
		return esignOperationService.startFlow(id);
	}

	@AutoLog(busModule = "电子签章", value = "流程归档")
	@GetMapping(value = "/archiveFlow")
	@RequiresPermissions("esign#esignFlow:archive")
	public Result<?> archiveFlow(@RequestParam(name = "id", required = true) String id) throws Exception {
		return esignOperationService.archiveFlow(id);
	}



}
