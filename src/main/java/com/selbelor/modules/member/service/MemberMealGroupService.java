/*
 * Service contract for MemberMealGroup records: the generic IService methods plus add, edit,
 * delete by id and batch delete by id.
 */
package com.selbelor.modules.member.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.member.entity.MemberMealGroup;

import java.util.List;

public interface MemberMealGroupService extends IService<MemberMealGroup> {

	void add(MemberMealGroup memberMealGroup);

	void edit(MemberMealGroup memberMealGroup);

	void delete(String id);

	void deleteBatch(List<String> idList);
}
