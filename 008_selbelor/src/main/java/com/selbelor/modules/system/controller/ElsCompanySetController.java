/*
 * Exposes REST endpoints for a tenant's company-level parameter settings: reading the settings
 * list, saving an edited list, and listing the dictionary items for open business types. Reading
 * and saving both use ElsSetVO, with the settings carried in its companySetList, so a client can
 * send back the same shape it read. Saving passes through whatever message the service returns, or
 * a translated success text when that message is null.
 */
package com.selbelor.modules.system.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.entity.ElsCompanySet;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.ElsCompanySetService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.vo.ElsSetVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 企业参数设置
 */
@Api(tags="企业参数设置")
@RestController
@RequestMapping("/system/elsCompanySet")
public class ElsCompanySetController extends BaseController<ElsCompanySet, ElsCompanySetService> {
    @Autowired
    private ElsCompanySetService elsCompanySetService;
    @Autowired
    private DictService dictService;

     /**
     * 查询参数设置列表
     */
    @AutoLog(value = "企业参数设置-查询参数设置列表")
    @ApiOperation(value="查询参数设置列表", notes="查询参数设置列表")
    @GetMapping(value = "/findList")
    public Result<?> findList() {
        ElsSetVO elsSetVO = new ElsSetVO();
        // The list is requested with getTenantId() from BaseController, so the settings returned
        // are those the service finds for the caller's tenant rather than for any id sent by the
        // client.
        elsSetVO.setCompanySetList(elsCompanySetService.findList(getTenantId()));
        return Result.ok(elsSetVO);
    }

    /**
     * 保存
     */
    @AutoLog(value = "企业参数设置-保存", operateType = 3)
    @ApiOperation(value="保存", notes="保存")
    @RequiresPermissions("system#companySet:add")
    @PostMapping(value = "/save")
    public Result<?> save(@RequestBody ElsSetVO elsSetVO) {
        // Only the companySetList part of the posted ElsSetVO reaches the service; a non-null
        // string it returns is sent to the client as the data of an ok result.
        String msg = elsCompanySetService.save(elsSetVO.getCompanySetList());

        // A null message from the service is replaced by the default success text, so the client
        // always receives some message in the ok result.
        if (msg == null) {
            // The translation is looked up by the i18n key, with the literal text given as the
            // second argument.
            msg = I18nUtil.translate("i18n_alert_tkLR_2f0866fe","操作成功");
        }
        return Result.ok(msg);
    }

    /**
     * 获取企业开启权限的模块列表
     */
    @ApiOperation("企业参数设置-获取企业开启权限的模块列表")
    @RequiresPermissions("system#companySet:queryById")
    @GetMapping(value = "/findOpenbusinessType")
    public Result<?> findOpenBusinessType() {
        // No tenant id or other argument is passed here, so any scoping of the returned dictionary
        // items happens inside the dictionary service.
        List<DictItem> dictItems = dictService.findOpenbusinessType();
        return Result.ok(dictItems);
    }
}
