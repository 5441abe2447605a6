/*
 * Groups the plan list, a deduction amount and per-plan detail maps; Lombok @Data generates the
 * accessors.
 */
package com.selbelor.modules.member.vo;

import com.selbelor.modules.member.entity.MemberMeal;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class MemberMealVo {
    private List<MemberMeal> meals;
    private BigDecimal dedAmt;
    private List<Map<String, Object>> mealDetails;
}
