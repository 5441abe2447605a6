/*
 * Bundles a budget check head with its list of item rows in one object, so that bean validation of
 * the head also reaches each item.
 */
package com.selbelor.modules.budget.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.budget.entity.BudgetCheckHead;
import com.selbelor.modules.budget.entity.BudgetCheckItem;

import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.Valid;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 预算校验VO类
 */
@Data
@Tag(name = "预算校验VO类")
@EqualsAndHashCode(callSuper = false)
public class BudgetCheckVo extends BudgetCheckHead {
    private static final long serialVersionUID = 1L;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "预算校验行列表", templateGroupI18Key = "i18n_field_UdJOEAB_e34da85f")
    List<BudgetCheckItem> budgetCheckItems;
}
