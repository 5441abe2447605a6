package com.selbelor.modules.member.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.member.entity.MemberMeal;
import com.selbelor.modules.member.vo.MemberMealVo;

import java.util.List;

/**
 * @Description: 套餐使用Service接口
 */
public interface MemberMealService extends IService<MemberMeal> {

	/**
	 * 添加
	 * @param memberMeal
	 */
    void add(MemberMeal memberMeal);
	
	/**
	 * 编辑
	 * @param memberMeal
	 */
    void edit(MemberMeal memberMeal);
	
	/**
	 * 通过id删除
	 * @param id
	 */
    void delete(String id);
	
	/**
	 * 批量删除
	 * @param idList
	 */
    void deleteBatch(List<String> idList);

	/**
	 * The type must be a non-blank meal type code. The meals come back priced for the current
	 * tenant.
	 */
	MemberMealVo getMeal(String type);

    /**
     * Returns every meal along with the grouped table comparing meal features.
     */
    MemberMealVo getMealDetail();
}
