/*
 * Implements CRUD for category information records on top of the mapper, plus the scheduled status
 * transition. changePriceStatusForJob loads candidate rows through the mapper's custom query and
 * advances each one at most one step (NORMAL to EFFECTIVE, or EFFECTIVE to INVALID) by comparing
 * its dates with the current time. It then writes the whole batch back by id.
 */
package com.selbelor.modules.price.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.price.entity.PurchaseTypeInformationRecord;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.price.mapper.PurchaseTypeInformationRecordMapper;
import com.selbelor.modules.price.service.PurchaseTypeInformationRecordService;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchaseTypeInformationRecordServiceImpl extends BaseServiceImpl<PurchaseTypeInformationRecordMapper, PurchaseTypeInformationRecord> implements PurchaseTypeInformationRecordService {

	@Override
	public void add(PurchaseTypeInformationRecord purchaseTypeInformationRecord) {
        this.baseMapper.insert(purchaseTypeInformationRecord);
	}

	@Override
	public void edit(PurchaseTypeInformationRecord purchaseTypeInformationRecord) {
		// A count of zero means no row matched the id, and the assertion then throws
		// IllegalArgumentException with the translated message.
		int count = this.baseMapper.updateById(purchaseTypeInformationRecord);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	@Override
	public void delete(String id) {
        this.baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
	}

    @Override
    public void changePriceStatusForJob() {
        List<PurchaseTypeInformationRecord> recordList = this.baseMapper.selectElsAccountToChangeStatus();
        if (CollectionUtil.isNotEmpty(recordList)) {
            // The time is captured once, so every record in the batch is compared against the same
            // instant.
            Date date = DateUtil.date();
            recordList.forEach(item -> {
                if (PriceStatusEnum.NORMAL.getValue().equals(item.getRecordStatus())){
                    // The comparison is strict, so a date equal to now does not trigger a change.
                    // For example, a NORMAL record whose effective date was yesterday becomes
                    // EFFECTIVE.
                    if (null != item.getEffectiveDate() && item.getEffectiveDate().before(date)){
                        item.setRecordStatus(PriceStatusEnum.EFFECTIVE.getValue());
                    }
                }else if (PriceStatusEnum.EFFECTIVE.getValue().equals(item.getRecordStatus())){
                    if (null != item.getExpiryDate() && item.getExpiryDate().before(date)) {
                        item.setRecordStatus(PriceStatusEnum.INVALID.getValue());
                    }
                }
            });
            // Every fetched record is written back, including records whose status did not change.
            this.updateBatchById(recordList);
        }
    }
}
