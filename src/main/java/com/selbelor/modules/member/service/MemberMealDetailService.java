/*
 * Service contract for MemberMealDetail records: the generic IService methods plus add, edit,
 * delete by id and batch delete by id list.
 */
package com.selbelor.modules.member.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.member.entity.MemberMealDetail;

import java.util.List;

public interface MemberMealDetailService extends IService<MemberMealDetail> {

	void add(MemberMealDetail memberMealDetail);

	void edit(MemberMealDetail memberMealDetail);

	void delete(String id);

	void deleteBatch(List<String> idList);
}
