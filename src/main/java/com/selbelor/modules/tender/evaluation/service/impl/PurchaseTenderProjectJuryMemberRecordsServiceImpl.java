/*
 * Provides create, update, delete and list operations for evaluation committee member records,
 * each delegating to the mapper, plus a lookup by subpackage and confirmation status; edit rejects
 * an update that changes no row.
 */
package com.selbelor.modules.tender.evaluation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectJuryMemberRecord;
import com.selbelor.modules.tender.evaluation.mapper.PurchaseTenderProjectJuryMemberRecordsMapper;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectJuryMemberRecordsService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 原生评标委成员记录表
 */
@Service
public class PurchaseTenderProjectJuryMemberRecordsServiceImpl extends BaseServiceImpl<PurchaseTenderProjectJuryMemberRecordsMapper, PurchaseTenderProjectJuryMemberRecord> implements PurchaseTenderProjectJuryMemberRecordsService {
	@Override
	public void add(PurchaseTenderProjectJuryMemberRecord purchaseTenderProjectJuryMemberRecord) {
		baseMapper.insert(purchaseTenderProjectJuryMemberRecord);
	}
	
	@Override
	public void edit(PurchaseTenderProjectJuryMemberRecord purchaseTenderProjectJuryMemberRecord) {
		// A zero row count, for example when the record's id no longer exists, makes Spring's
		// Assert throw IllegalArgumentException carrying the translated refresh-and-resubmit
		// message.
		int count = baseMapper.updateById(purchaseTenderProjectJuryMemberRecord);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
        baseMapper.deleteById(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
	}
	
	@Override
	public List<PurchaseTenderProjectJuryMemberRecord> selectByMainId(String headId) {
		return baseMapper.selectByMainId(headId);
	}

    /**
     * The subpackage id and confirmedStatus go to the mapper unchanged. Unlike queryBySubpackageId
     * in the member service, no check type is taken from TenderFlagInjectionContext.
     */
    @Override
    public List<PurchaseTenderProjectJuryMemberRecord> selectBySubpackageId(String subpackageId,String confirmedStatus) {
		return baseMapper.selectBySubpackageId(subpackageId,confirmedStatus);
    }
}
