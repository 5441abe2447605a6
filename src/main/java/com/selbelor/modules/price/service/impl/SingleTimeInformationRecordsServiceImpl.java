/*
 * Stores single-time purchase price records through the base mapper and returns the ones in effect
 * for one supplier, factory and material. Add checks the date window, fills in a generated number
 * when none is given, sets the source, defaults the audit status and resets the record status
 * before the insert. checkStatus only changes the status field on the object passed in and saves
 * nothing, so the caller must persist the record afterwards. Edit and cancel report zero updated
 * rows as stale data.
 */
package com.selbelor.modules.price.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.price.entity.SingleTimeInformationRecords;
import com.selbelor.modules.price.enumerate.PriceSourceTypeEnum;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.price.mapper.SingleTimeInformationRecordsMapper;
import com.selbelor.modules.price.service.SingleTimeInformationRecordsService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 采购信息记录
 */
@Service
public class SingleTimeInformationRecordsServiceImpl extends BaseServiceImpl<SingleTimeInformationRecordsMapper, SingleTimeInformationRecords> implements SingleTimeInformationRecordsService {
    @Autowired
    private InvokeBaseRpcService baseRpcService;

    @Override
    public void add(SingleTimeInformationRecords purchaseInformationRecords) {
		// The range check runs only when both dates are set. Equal dates pass because before is
		// strict.
		if (null != purchaseInformationRecords.getExpiryDate() && null != purchaseInformationRecords.getEffectiveDate()) {
			if (purchaseInformationRecords.getExpiryDate().before(purchaseInformationRecords.getEffectiveDate())) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_umtHjXyRBAxOQUumtHjXAKBA_95550107", "价格记录有效截止日期不能早于价格记录有效起始日期"));
			}
		}
        // The number comes from the RPC code generator under the srmPriceNumber rule, and the
        // record is passed in with the request.
        if (StringUtils.isBlank(purchaseInformationRecords.getInfoRecordNumber())) {
            //没有传入采购信息记录编号的时候手工生成
            purchaseInformationRecords.setInfoRecordNumber(baseRpcService.getNextCode("srmPriceNumber", purchaseInformationRecords));
        }
        // The source is always overwritten with SRM, whatever the caller set.
        purchaseInformationRecords.setSourceType(PriceSourceTypeEnum.SRM.getValue());
        if (StrUtil.isEmpty(purchaseInformationRecords.getAuditStatus())) {
            purchaseInformationRecords.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        }
        // The record status is always reset to new here. checkStatus may move it later.
        purchaseInformationRecords.setRecordStatus(PriceStatusEnum.NEW.getValue());
        purchaseInformationRecords.setQuoteDate(purchaseInformationRecords.getQuoteDate() == null ? new Date() : purchaseInformationRecords.getQuoteDate());
        baseMapper.insert(purchaseInformationRecords);
    }

	@Override
	public void checkStatus(SingleTimeInformationRecords purchaseInformationRecords) {
		// The effective date is compared with the current instant. An effective date of earlier
		// today already makes the record effective.
		Date date = DateUtil.date();
		if (null != purchaseInformationRecords.getEffectiveDate()) {
			if (purchaseInformationRecords.getEffectiveDate().before(date)) {
				purchaseInformationRecords.setRecordStatus(PriceStatusEnum.EFFECTIVE.getValue());
			}
		}
		// The expiry date is compared with midnight of today, so a record that expires today is
		// not yet invalid. This check runs second, so a record whose effective and expiry dates
		// have both passed ends up invalid.
		DateTime toDay =  DateUtil.parseDate(DateUtil.today());
		if (null != purchaseInformationRecords.getExpiryDate()) {
			if (purchaseInformationRecords.getExpiryDate().before(toDay)) {
				purchaseInformationRecords.setRecordStatus(PriceStatusEnum.INVALID.getValue());
			}
		}
	}

	@Override
    public void edit(SingleTimeInformationRecords sapPurchaseInformationRecords) {
        // A count of zero means no row was updated, and this is reported as stale data.
        // Assert.isTrue throws IllegalArgumentException, not ELSBootException.
        int count = baseMapper.updateById(sapPurchaseInformationRecords);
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
    public void cancelPurchaseInformationRecords(String purchaseInformationRecordsId) {
        SingleTimeInformationRecords records = baseMapper.selectById(purchaseInformationRecordsId);
        // The status is changed on the loaded entity so that the full row is written back by id.
        records.setRecordStatus(PriceStatusEnum.CANCEL.getValue());
        int count = baseMapper.updateById(records);
        // This is the same stale-data check as in edit, but it throws ELSBootException.
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }

	@Override
	public List<SingleTimeInformationRecords> getEffectiveRecordListBySupplierCode(String supplierCode, String factory,
			String materialNumber, String purchaseType) {
		LambdaQueryWrapper<SingleTimeInformationRecords> queryWrapper = new LambdaQueryWrapper<>();
		//根据供应商Code获取
		if (StringUtils.isNotBlank(supplierCode)) {
			queryWrapper.eq(SingleTimeInformationRecords::getSupplierCode, supplierCode);
		} else {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_RdXSAPAoJOxOLV_48c96373", "供应商SAP编码字段不能为空！"));
		}

		//根据工厂获取
		if (StringUtils.isNotBlank(factory)) {
			queryWrapper.eq(SingleTimeInformationRecords::getFactory, factory);
		} else {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_RHJOxOLV_63de1796", "工厂字段不能为空！"));
		}
		//根据物料获取
		if (StringUtils.isNotBlank(materialNumber)) {
			queryWrapper.eq(SingleTimeInformationRecords::getMaterialNumber, materialNumber);
		} else {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_SLAoJOxOLV_ad383018", "物料编码字段不能为空！"));
		}
		//根据采购申请行采购类型获取
		if (StringUtils.isNotBlank(purchaseType)) {
			// Purchase type A selects record type "0" and WW selects "3". Any other value is
			// rejected.
			if("A".equals(purchaseType)) {
				queryWrapper.eq(SingleTimeInformationRecords::getRecordType, "0");
				
			} else if ("WW".equals(purchaseType)) {
				queryWrapper.eq(SingleTimeInformationRecords::getRecordType, "3");
			} else {
				throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVcjnRCKxMK_bc619562", "采购申请行的采购方式不存在！"));

			}
			// Only records that are effective or normal, and whose audit is finished or not
			// required, count as usable.
			queryWrapper.in(SingleTimeInformationRecords::getRecordStatus, 
					Lists.newArrayList(PriceStatusEnum.EFFECTIVE.getValue(), PriceStatusEnum.NORMAL.getValue()));
			queryWrapper.in(SingleTimeInformationRecords::getAuditStatus, 
					Lists.newArrayList(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue(),AuditStatusEnum.AUDIT_FINISH.getValue()));
			// Both bounds are strict and grouped together. Records with a null effective or expiry
			// date never match, because SQL comparisons with NULL are not true.
			queryWrapper.and(query -> {
				query.lt(SingleTimeInformationRecords::getEffectiveDate, new Date())
						.gt(SingleTimeInformationRecords::getExpiryDate, new Date());
			});
		} else {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_nRCKJOxOLV_9ac391b7", "采购方式字段不能为空！"));
		}
		// The query can return zero rows, one row or several rows.
		return list(queryWrapper);
	}
}
