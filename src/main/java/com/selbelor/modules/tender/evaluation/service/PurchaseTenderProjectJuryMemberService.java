/*
 * Service for jury member rows that adds a lookup and delete by main id and a lookup by subpackage
 * to IService CRUD.
 */
package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryMember;

import java.util.List;

public interface PurchaseTenderProjectJuryMemberService extends IService<PurchaseTenderProjectJuryMember> {

	/**
	 * The explicit public modifier is redundant, since interface methods are public anyway.
	 */
	public List<PurchaseTenderProjectJuryMember> selectByMainId(String mainId);

    void deleteByMainId(String id);

	List<PurchaseTenderProjectJuryMember> queryBySubpackageId(String subpackageId);
}
