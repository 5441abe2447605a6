/*
 * REST endpoint that returns the detail of a linked document. It checks that the posted body
 * carries an id and a rootId, passes the body to IntegratedDocumentApiService.getDetail, and wraps
 * the returned map in Result.ok. The CRUD base behaviour comes from BaseController, typed to
 * IntegratedDocument and IntegratedDocumentService.
 */
package com.selbelor.modules.extend.api.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.extend.api.service.IntegratedDocumentApiService;
import com.selbelor.modules.integrated.api.dto.IntegratedDocumentDTO;
import com.selbelor.modules.integrated.entity.IntegratedDocument;
import com.selbelor.modules.integrated.service.IntegratedDocumentService;

import io.swagger.annotations.Api;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
* @Title: Controller
* @Description: 单据联查存储
*/
@RestController
@RequestMapping("/integratedDocumentApi")
@Api(tags="单据联查存储Controller")
public class IntegratedDocumentApiController extends BaseController<IntegratedDocument, IntegratedDocumentService> {

    private static final Logger log = LoggerFactory.getLogger(IntegratedDocumentApiController.class);

    @Resource
    @Lazy
    private IntegratedDocumentApiService integratedDocumentRpcService;

    /**
     * Shiro checks the caller for this permission before the method body runs.
     */
    @PostMapping("/getDetail")
    @RequiresPermissions("integrated#integratedDocument:getDetail")
    public Result<?> getDetail(@RequestBody IntegratedDocumentDTO document){
        // Both ids are checked before any service call, so a request missing either never reaches
        // getDetail. The messages are looked up by key through I18nUtil.
        Assert.isNotBlank(document.getId(), I18nUtil.translate("i18n_alert_WWxOLV_de170bab","id不能为空"));
        Assert.isNotBlank(document.getRootId(),I18nUtil.translate("i18n_alert_WWWWWWxOLV_bcd1c72d","rootId不能为空"));
        // The map comes back from the service unchanged and becomes the Result payload.
        Map<String, Object> result = integratedDocumentRpcService.getDetail(document);
        return Result.ok(result);
    }

}
