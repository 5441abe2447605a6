/*
 * Serves company parameter settings under /base/companySet: it reads the current tenant's
 * settings, saves them, and lists the business modules opened for the company. findList loads the
 * tenant's settings through ElsCompanySetService, translates their names and descriptions through
 * I18nUtil, and wraps them in an ElsSetVO. save accepts the same ElsSetVO shape and hands its list
 * to the service. findOpenbusinessType reads dictionary items from DictService and can narrow them
 * by a keyword.
 */
package com.selbelor.modules.system.controller;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.aspect.annotation.PermissionDataOpt;
import com.selbelor.common.aspect.annotation.SrmValidated;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.entity.ElsCompanySet;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.ElsCompanySetService;
import com.selbelor.modules.system.vo.ElsCompanySetVO;
import com.selbelor.modules.system.vo.ElsSetVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * ElsCompanySet 控制器类
 *
 */
@Tag(name = "企业参数设置")
@RestController
@RequestMapping("/base/companySet")
public class ElsCompanySetController extends BaseController<ElsCompanySet, ElsCompanySetService> {

    @Autowired
    private ElsCompanySetService elsCompanySetService;

    /**
     * Supplies the dictionary items that findOpenbusinessType returns.
     */
    @Autowired
    private DictService dictService;

    @Autowired
    private DictItemService dictItemService;    

    /**
     * 查询参数设置列表
     */
    @AutoLog(value = "企业参数设置-查询参数设置列表")
    @Operation(summary = "查询参数设置列表", description = "查询参数设置列表")
    @GetMapping(value = "/findList")
    @RequiresPermissions("system#companySet:findList")
    public Result<?> findList() {

        ElsSetVO setVO = new ElsSetVO();

        // The tenant comes from BaseController.getTenantId(), so callers cannot request another
        // company's settings.
        List<ElsCompanySetVO> list = elsCompanySetService.findList(getTenantId());

        // The VOs are changed in place, so the list placed into setVO afterwards is the translated
        // one.
        list.forEach(item -> {
            // A field is translated only when both its i18n key and its stored text are non-blank.
            // The stored text is passed along with the key, and items missing either keep their
            // text unchanged.
            if (StrUtil.isNotBlank(item.getItemDescI18nKey()) && StrUtil.isNotBlank(item.getItemDesc())) {
                item.setItemDesc(I18nUtil.translate(item.getItemDescI18nKey(), item.getItemDesc()));
            }
            if (StrUtil.isNotBlank(item.getItemNameI18nKey()) && StrUtil.isNotBlank(item.getItemName())) {
                item.setItemName(I18nUtil.translate(item.getItemNameI18nKey(), item.getItemName()));
            }
        });

        setVO.setCompanySetList(list);

        return Result.ok(setVO);
    }

    @SrmValidated
    @AutoLog(value = "企业参数设置-保存")
    @Operation(summary = "保存", description = "保存")
    @PostMapping(value = "/save")
    @RequiresPermissions("system#companySet:add")
    @PermissionDataOpt(businessType = "companySet", beanClass = ElsCompanySetService.class)
    public Result<?> save(@RequestBody ElsSetVO setVO) {
        // A null return from the service becomes the translated default success text. Any non-null
        // string is returned unchanged inside an ok result, so the client receives it as a
        // successful payload.
        String result = elsCompanySetService.save(setVO.getCompanySetList());

        return Result.ok(result==null?I18nUtil.translate("i18n_alert_tkLR_2f0866fe", "操作成功"):result);


    }

    @Operation(summary = "企业参数设置-获取企业开启权限的模块列表")
    @GetMapping(value = "/findOpenbusinessType")
    @RequiresPermissions("system#companySet:queryById")
    public Result<?> findOpenbusinessType(@RequestParam(required = false) String keyWord) {
        List<DictItem> dictItems = dictService.findOpenbusinessType();
        // Filtering happens in memory after the full list is loaded, as a case-sensitive substring
        // match on itemText. For example, "Order" keeps "Purchase Order" but not "order list". A
        // blank or missing keyword returns everything.
        if(StrUtil.isNotBlank(keyWord)){
           dictItems = dictItems.stream().filter(i->i.getItemText().contains(keyWord)).collect(Collectors.toList());
        }
        return Result.ok(dictItems);
    }

}
