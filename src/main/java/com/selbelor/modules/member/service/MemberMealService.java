/*
 * Service contract for MemberMeal records. It adds CRUD helpers, two lookups that return a
 * MemberMealVo view and a lookup of the trial meal entity.
 */
package com.selbelor.modules.member.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.member.entity.MemberMeal;
import com.selbelor.modules.member.vo.MemberMealVo;

import java.util.List;

public interface MemberMealService extends IService<MemberMeal> {

	void add(MemberMeal memberMeal);

	void edit(MemberMeal memberMeal);

	void delete(String id);

	void deleteBatch(List<String> idList);

    MemberMealVo getMeal(String level);

	MemberMealVo getMealDetail();

    MemberMeal getTrialMeal();
}
