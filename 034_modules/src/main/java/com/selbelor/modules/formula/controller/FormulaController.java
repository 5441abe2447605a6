/*
 * Runs a purchase-price formula for one row of a template-driven form and sends the request object
 * back as the reply. The template configuration is fetched over RPC with the request's account,
 * template number and version. Only the config items that belong to the request's group, or to no
 * group, are kept and passed to the formula service. The controller then records which column is
 * summed.
 */
package com.selbelor.modules.formula.controller;

import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.formula.service.FormulaService;
import com.selbelor.modules.formula.vo.FormulaVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc 采购价格 计算公式
 */
@RestController
@RequestMapping("/formula")
@Api(tags = "公式计算")
public class FormulaController {

  private static final Logger log = LoggerFactory.getLogger(FormulaController.class);

  @Autowired
  private FormulaService formulaService;

  @Resource
  private InvokeBaseRpcService invokeBaseRpcService;

  /**
   * 计算公式
   * @param formulaVO
   * @return
   */
  @ApiOperation(value = "计算公式", notes = "计算公式")
  @PostMapping(value = "/compute")
  @RequiresPermissions("formula#purchaseFormula:compute")
  public Result<?> compute(@Valid @RequestBody FormulaVO formulaVO) {
    // The three lookup keys are @NotBlank in FormulaVO, so @Valid rejects a request that lacks any
    // of them before this line runs.
    TemplateHeadDTO headDTO = invokeBaseRpcService.getTemplateConfig(formulaVO.getBusAccount(), formulaVO.getTemplateNumber(), formulaVO.getTemplateVersion());
    // An item with a blank group code applies to every group. For example, with ref "a", items
    // grouped "a", "" or null are kept and items grouped "b" are dropped.
    List<TemplateConfigItemDTO> itemList = headDTO.getTemplateConfigItemList().stream()
            .filter(item -> formulaVO.getRef().equals(item.getGroupCode()) || StringUtils.isBlank(item.getGroupCode()))
            .collect(Collectors.toList());
    // The same formulaVO instance is returned below, so anything the service writes into it
    // reaches the caller.
    formulaService.compute(formulaVO, itemList);
    // 判断是否sum求和列
    List<TemplateConfigItemDTO> sumList = itemList.stream().filter(item -> "1".equals(item.getSum())).collect(Collectors.toList());
    // Only the first item whose sum flag is "1" is used; if there is none, sumName stays null.
    if (!sumList.isEmpty()) {
      formulaVO.setSumName(sumList.get(0).getFieldName());
    }
    return Result.ok(formulaVO);
  }
}
