/*
 * Exposes two barcode endpoints that check a permission, pass the request body to
 * PurchaseExplainService and wrap whatever it returns in a success result; the parsing and
 * encryption rules themselves live in that service.
 */
package com.selbelor.modules.barcode.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.barcode.service.PurchaseExplainService;
import com.selbelor.modules.barcode.vo.BarCodeExplainReqVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "条码解释")
@RestController
@RequestMapping("/base/barcode/purchaseExplain")
public class PurchaseExplainController {

    @Autowired
    private PurchaseExplainService explainService;

    @Operation(summary = "条码解析", description = "条码解析")
    @PostMapping(value = "/barCodeExplain")
    @RequiresPermissions("barcode#purchaseExplain:barCodeExplain")
    public Result<?> barCodeExplain(@RequestBody BarCodeExplainReqVO barCodeExplainReqVO) {
        return Result.ok(explainService.barCodeExplain(barCodeExplainReqVO));
    }

    @Operation(summary = "条码加密", description = "条码加密")
    @PostMapping(value = "/barCodeEncrypt")
    @RequiresPermissions("barcode#purchaseExplain:barCodeEncrypt")
    public Result<?> barCodeEncrypt(@RequestBody List<String> barCodes) {
        return Result.ok(explainService.barCodeEncrypt(barCodes));
    }
}
