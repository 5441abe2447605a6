/*
 * Manages supplier-side talent works items and keeps a mirrored copy in the purchaser table. When
 * publishing, each saved or released supplier row is copied into a PurchaserTalentWorksItem with
 * its own account and counterpart account swapped. insertBatch republishes items: it validates
 * every item first, inserts them as fresh rows, then replaces the old rows in both tables.
 * worksItemRelease instead updates status columns in place and can insert the purchaser copies.
 */
package com.selbelor.modules.suppliercooperation.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentWorksItem;
import com.selbelor.modules.purchasercooperation.mapper.PurchaserTalentWorksItemMapper;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentWorksItem;
import com.selbelor.modules.suppliercooperation.mapper.SupplierTalentWorksItemMapper;
import com.selbelor.modules.suppliercooperation.service.SupplierTalentWorksItemService;
import com.selbelor.modules.suppliercooperation.utils.BeanEntityUtils;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SupplierTalentWorksItemServiceImpl extends BaseServiceImpl<SupplierTalentWorksItemMapper, SupplierTalentWorksItem> implements SupplierTalentWorksItemService {

	/**
	 * Mapper for the purchaser table that holds the mirrored rows written here.
	 */
	@Autowired
	private PurchaserTalentWorksItemMapper worksItemMapper;

	@Override
    @Transactional
	public int insertBatch(boolean isTrue, List<SupplierTalentWorksItem> supplierTalentWorksItems) {
		// Only the non-publishing branch assigns count, so a publishing call always returns 0.
		int count = 0;
		if(isTrue){
			// In publishing mode a null or empty list writes nothing.
			if (CollectionUtils.isNotEmpty(supplierTalentWorksItems)) {
				List<PurchaserTalentWorksItem> purchaserTalentWorksItems = new java.util.ArrayList<>();
				List<String> oIds = Lists.newArrayList();
				supplierTalentWorksItems.forEach(item -> {
					// All checks run in this first loop, before any database write, so one item
					// with a status other than "0" or "3", or with no headId, aborts the whole
					// batch with nothing saved.
					Assert.isTrue("0".equals(item.getItemStatus()) || "3".equals(item.getItemStatus()), "非已新建和已驳回单据不能重新发布");
					if (item.getHeadId() == null) {
						throw new ELSBootException("头信息id不能为空");
					}
					item.setItemStatus("1");
					BeanEntityUtils.initSysPram(item);
					// The old id is collected and cleared so the item is inserted as a new row;
					// the old rows are deleted further down.
					if (StrUtil.isNotBlank(item.getId())) {
						oIds.add(item.getId());
						item.setId(null);
					}
				});
				// Supplier rows are inserted before the purchaser copies are built, and the copies
				// are taken from these same objects.
				baseMapper.insertBatchSomeColumn(supplierTalentWorksItems);
				supplierTalentWorksItems.forEach(item -> {
					PurchaserTalentWorksItem purchaserTalentWorksItem = new PurchaserTalentWorksItem();
					BeanUtils.copyProperties(item, purchaserTalentWorksItem);
					// The accounts are swapped, so a supplier row with elsAccount A and
					// toElsAccount B becomes a purchaser row with elsAccount B and toElsAccount A.
					purchaserTalentWorksItem.setElsAccount(item.getToElsAccount());
					purchaserTalentWorksItem.setToElsAccount(item.getElsAccount());
					purchaserTalentWorksItems.add(purchaserTalentWorksItem);
				});
				if (CollUtil.isNotEmpty(oIds)) {
					this.removeByIds(oIds);
					// The purchaser table is deleted by the same ids as the supplier table.
					this.worksItemMapper.deleteBatchIds(oIds);
				}
				this.worksItemMapper.insertBatchSomeColumn(purchaserTalentWorksItems);
			}
		}else{
			// Non-publishing mode inserts the list as given, with no status checks, no audit
			// fields and no mirror rows.
			count = baseMapper.insertBatchSomeColumn(supplierTalentWorksItems);
		}
		return count;
	}

	@Override
	public void worksItemRelease(boolean isTrue, String status, List<SupplierTalentWorksItem> supplierTalentWorksItems) {
		if (CollectionUtils.isNotEmpty(supplierTalentWorksItems)) {
			supplierTalentWorksItems.forEach(item ->{
				UpdateWrapper<SupplierTalentWorksItem> updateWrapper = new UpdateWrapper<>();
				item.setItemStatus(status);
				item.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
				item.setUpdateTime(new Date());
				// Only itemStatus, updateBy and updateTime are written, matched by id; any other
				// fields the caller changed on the item are not saved.
				updateWrapper.lambda().eq(SupplierTalentWorksItem::getId, item.getId())
						.set(SupplierTalentWorksItem::getItemStatus, item.getItemStatus())
						.set(SupplierTalentWorksItem::getUpdateBy, item.getUpdateBy())
						.set(SupplierTalentWorksItem::getUpdateTime, item.getUpdateTime());
				super.baseMapper.update(null, updateWrapper);
				if(isTrue){
					// Each released item gets a new purchaser row, copied from the in-memory item
					// with the new status and swapped accounts.
					PurchaserTalentWorksItem purchaserTalentWorksItem = new PurchaserTalentWorksItem();
					BeanUtils.copyProperties(item, purchaserTalentWorksItem);
					purchaserTalentWorksItem.setElsAccount(item.getToElsAccount());
					purchaserTalentWorksItem.setToElsAccount(item.getElsAccount());
					this.worksItemMapper.insert(purchaserTalentWorksItem);
				}
			});
		}
	}

}
