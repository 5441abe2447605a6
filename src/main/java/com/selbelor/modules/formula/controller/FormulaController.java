/*
 * Serves a POST endpoint that recalculates the formula fields of one row of a templated document.
 * The template configuration is fetched over RPC using the account, number and version in the
 * request. Its items are narrowed to the request's group, and FormulaService runs the formulas
 * against the request object. The controller then records the first item flagged as a sum column
 * and returns the same request object as the result.
 */
package com.selbelor.modules.formula.controller;

import cn.hutool.core.util.StrUtil;

import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.formula.service.FormulaService;
import com.selbelor.modules.formula.vo.FormulaVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;
import javax.validation.Valid;

import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/formula")
@Slf4j
@Tag(name = "公式计算")
public class FormulaController {

    @Autowired
    private FormulaService formulaService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Operation(summary = "计算公式", description = "计算公式")
    @PostMapping(value = "/compute")
    @RequiresPermissions("formula#purchaseFormula:compute")
    public Result<?> compute(@Valid @RequestBody FormulaVO formulaVO) {
        // The three lookup keys are all @NotBlank on FormulaVO, so @Valid rejects the request
        // before this call if any of them is missing.
        TemplateHeadDTO headDTO = invokeBaseRpcService.getTemplateConfig(formulaVO.getBusAccount(), formulaVO.getTemplateNumber(), formulaVO.getTemplateVersion());
        // 保留属于当前分组及未分组的模板字段
        List<TemplateConfigItemDTO> itemList = headDTO.getTemplateConfigItemList().stream().filter(item -> formulaVO.getRef().equals(item.getGroupCode()) || StrUtil.isBlank(item.getGroupCode())).collect(Collectors.toList());
        // compute returns nothing, so the response carries whatever the request object holds once
        // this call returns.
        formulaService.compute(formulaVO, itemList);
        // The sum flag is compared as the string "1"; with items A (sum "0"), B ("1") and C ("1"),
        // only B's field name is used.
        List<TemplateConfigItemDTO> sumList = itemList.stream().filter(item -> "1".equals(item.getSum())).collect(Collectors.toList());
        // When no item is flagged, sumName keeps whatever value the request body sent.
        if(!sumList.isEmpty()){
            formulaVO.setSumName(sumList.get(0).getFieldName());
        }
        return Result.ok(formulaVO);
    }

}
