/*
 * Exposes the current tenant's business rule settings: findList reads them as dictionary-style
 * entries, and save writes back the list from the request body. Both endpoints hand their work to
 * ElsCompanyBusinessRuleService.
 */
package com.selbelor.modules.system.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.system.base.controller.BaseController;
import com.selbelor.modules.system.entity.ElsCompanyBusinessRule;
import com.selbelor.modules.system.service.ElsCompanyBusinessRuleService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.vo.DictModelVo;
import com.selbelor.modules.system.vo.ElsBusinessRuleVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 企业业务规则设置
 */
@Api(tags="企业业务规则设置")
@RestController
@RequestMapping("/base/companyBusinessRule")
public class ElsCompanyBusinessRuleController
        extends BaseController<ElsCompanyBusinessRule, ElsCompanyBusinessRuleService> {

    @Autowired
    private ElsCompanyBusinessRuleService elsCompanyBusinessRuleService;

    /**
     * 查询参数设置列表
     * @return
     */
    @AutoLog(value = "企业业务规则设置-查询参数设置列表")
    @ApiOperation(value="查询业务规则设置列表", notes="查询业务规则置列表")
    @GetMapping(value = "/findList")
    public Result<?> findList() {
        // The tenant id comes from BaseController, so each caller gets only its own tenant's
        // rules.
        List<DictModelVo> list= elsCompanyBusinessRuleService.findList(getTenantId());
        return Result.ok(list);
    }

    @AutoLog(value = "企业业务规则设置-保存")
    @ApiOperation(value="保存", notes="保存")
    @PostMapping(value = "/save")
    public Result<?> save(@RequestBody ElsBusinessRuleVO ruleVO) {
        // The service returns a message string. When it is null, a translated default success text
        // is sent; otherwise that message is sent, still inside an ok result rather than an error.
        String message= elsCompanyBusinessRuleService.save(ruleVO.getCompanyBusinessRuleList());
        return Result.ok(message==null? I18nUtil.translate("i18n_title_operationSuccess","操作成功!"):message);
    }


}
