/*
 * Lombok data holder that pairs member meal entities with a list of loosely typed detail maps.
 */
package com.selbelor.modules.member.vo;

import com.selbelor.modules.member.entity.MemberMeal;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class MemberMealVo {
    private List<MemberMeal> meals;
    private List<Map<String, Object>> mealDetails;

}
