/*
 * Reads and deletes evaluation committee member rows by their parent id, and lists a subpackage's
 * members using the check type from the current context.
 */
package com.selbelor.modules.tender.evaluation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryMember;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectJuryMemberMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectJuryMemberService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 评标委成员表
 */
@Service
public class PurchaseTenderProjectJuryMemberServiceImpl extends BaseServiceImpl<PurchaseTenderProjectJuryMemberMapper, PurchaseTenderProjectJuryMember> implements PurchaseTenderProjectJuryMemberService {
	@Override
	public List<PurchaseTenderProjectJuryMember> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }

    @Override
    public List<PurchaseTenderProjectJuryMember> queryBySubpackageId(String subpackageId) {
		// The check type is read at call time, so the result depends on the check type set for the
		// current call as well as on the subpackage id.
		String checkType = TenderFlagInjectionContext.getTenderCheckType();

		return baseMapper.selectBySubpackageId(subpackageId,checkType);
    }
}
