/*
 * Stores tender project reminder messages and notifies the supplier. add validates the required
 * fields and inserts the row. It then builds link parameters from the stored ids and a template
 * map from the subpackage record, and sends the message through BaseServiceImpl for the current
 * tenant. edit fails when the update touches no row, and the deletes go straight to the mapper.
 */
package com.selbelor.modules.tender.supplier.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.tender.common.utils.FastJsonUtils;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.supplier.entity.TenderProjectRemindMessage;
import com.selbelor.modules.tender.supplier.mapper.TenderProjectRemindMessageMapper;
import com.selbelor.modules.tender.supplier.service.TenderProjectRemindMessageService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;

@Service
public class TenderProjectRemindMessageServiceImpl extends BaseServiceImpl<TenderProjectRemindMessageMapper, TenderProjectRemindMessage> implements TenderProjectRemindMessageService {

	@Autowired
	private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;
	
	@Override
	public void add(TenderProjectRemindMessage tenderProjectRemindMessage) {
		// Validation runs before the insert, so a message that lacks a required field is never
		// stored.
		this.checkParam(tenderProjectRemindMessage);
		baseMapper.insert(tenderProjectRemindMessage);
		// This is built after the insert because businessId reads getId() from the inserted
		// entity. For example, project P1, subpackage S1 and id M1 give
		// tenderProjectId=P1&subpackageId=S1&businessId=M1.
		StringBuilder urlParams = new StringBuilder("tenderProjectId=")
				.append(tenderProjectRemindMessage.getTenderProjectId()).append("&subpackageId=")
				.append(tenderProjectRemindMessage.getSubpackageId()).append("&businessId=")
				.append(tenderProjectRemindMessage.getId());
		PurchaseTenderProjectSubpackageInfo subpackageInfo = subpackageInfoService
				.getById(tenderProjectRemindMessage.getSubpackageId());
		// The subpackage's fields become the message template values, and supplierName is added on
		// top of them.
		Map<String, Object> params = FastJsonUtils.toMap(subpackageInfo);
		params.put("supplierName", tenderProjectRemindMessage.getSupplierName());
		super.sendMsg(TenantContext.getTenant(), tenderProjectRemindMessage.getSupplierAccount(), 
				params, urlParams.toString(), "tender", "tenderRemindMessage");
	}

	@Override
	public void edit(TenderProjectRemindMessage tenderProjectRemindMessage) {
		// A count of zero means no row with this id was updated. Assert.isTrue then throws
		// IllegalArgumentException with a translated message.
		int count = baseMapper.updateById(tenderProjectRemindMessage);
		Assert.isTrue(count != 0,
                I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	/**
	 * Each check uses StringUtils.hasText, so null, empty and whitespace-only values fail. The
	 * first failing field throws IllegalArgumentException, and the fields after it are not
	 * checked.
	 */
	private void checkParam(TenderProjectRemindMessage tenderProjectRemindMessage) {
		Assert.isTrue(StringUtils.hasText(tenderProjectRemindMessage.getSubpackageId()), 
        		I18nUtil.translate("i18n_field_zsWWxOLVW_b61e1b17", "分包ID不能为空"));
		Assert.isTrue(StringUtils.hasText(tenderProjectRemindMessage.getSupplierAccount()), 
        		I18nUtil.translate("i18n_field_RdXeyxOLVW_e6a8e73", "供应商账号不能为空"));
		Assert.isTrue(StringUtils.hasText(tenderProjectRemindMessage.getTenderProjectId()), 
        		I18nUtil.translate("i18n_field_dIWWxOLV_bf26b180", "项目ID不能为空"));
		Assert.isTrue(StringUtils.hasText(tenderProjectRemindMessage.getSupplierName()), 
        		I18nUtil.translate("i18n_field_RdXRL_8e11f650", "供应商名称"));
	}

	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

}
