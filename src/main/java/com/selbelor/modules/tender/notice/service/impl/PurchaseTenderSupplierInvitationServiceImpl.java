/*
 * Implements the supplier invitation service by handing each call straight to the mapper, with no
 * checks except in edit. edit requires the update to touch at least one row; otherwise Spring's
 * Assert throws IllegalArgumentException carrying a translated message asking the user to refresh
 * stale data.
 */
package com.selbelor.modules.tender.notice.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.tender.notice.entity.PurchaseTenderSupplierInvitation;
import com.selbelor.modules.tender.notice.mapper.PurchaseTenderSupplierInvitationMapper;
import com.selbelor.modules.tender.notice.service.PurchaseTenderSupplierInvitationService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseTenderSupplierInvitationServiceImpl extends BaseServiceImpl<PurchaseTenderSupplierInvitationMapper, PurchaseTenderSupplierInvitation> implements PurchaseTenderSupplierInvitationService {

	@Override
	public void add(PurchaseTenderSupplierInvitation purchaseTenderSupplierInvitation) {
        baseMapper.insert(purchaseTenderSupplierInvitation);
    }

	@Override
	public void edit(PurchaseTenderSupplierInvitation purchaseTenderSupplierInvitation) {
        // updateById returns the number of rows changed, so zero means no stored row matched the
        // entity's id and the edit is rejected instead of silently doing nothing.
        int count = baseMapper.updateById(purchaseTenderSupplierInvitation);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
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
	public void deleteByMainId(String id) {
        baseMapper.deleteByMainId(id);
	}
	
	@Override
	public List<PurchaseTenderSupplierInvitation> selectByMainId(String id) {
        return baseMapper.selectByMainId(id);
	}

	@Override
	public List<PurchaseTenderSupplierInvitation> selectBySubpackageId(String subpackageId) {
		return baseMapper.selectBySubpackageId(subpackageId);
	}
}
