/*
 * Maintains purchase material category company headers and their item rows. saveMain and
 * updateMain keep the company value unique among headers and then write the items through
 * insertData. insertData links each item to its header, stamps the tenant and a running item
 * number, and saves the list in one batch. updateMain deletes all existing items of the header
 * first, so an update replaces the whole item set with the list passed in.
 */
package com.selbelor.modules.material.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.entity.PurchasMaterialCategoryCompanyHead;
import com.selbelor.modules.material.entity.PurchasMaterialCategoryCompanyItem;
import com.selbelor.modules.material.mapper.PurchasMaterialCategoryCompanyHeadMapper;
import com.selbelor.modules.material.mapper.PurchasMaterialCategoryCompanyItemMapper;
import com.selbelor.modules.material.service.PurchasMaterialCategoryCompanyHeadService;
import com.selbelor.modules.material.service.PurchasMaterialCategoryCompanyItemService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class PurchasMaterialCategoryCompanyHeadServiceImpl extends BaseServiceImpl<PurchasMaterialCategoryCompanyHeadMapper, PurchasMaterialCategoryCompanyHead> implements PurchasMaterialCategoryCompanyHeadService {

    @Resource
    private PurchasMaterialCategoryCompanyHeadMapper purchasMaterialCategoryCompanyHeadMapper;
    @Resource
    private PurchasMaterialCategoryCompanyItemMapper purchasMaterialCategoryCompanyItemMapper;
    @Resource
    private PurchasMaterialCategoryCompanyItemService purchasMaterialCategoryCompanyItemService;

	/**
	 * The single-row methods below go straight to the base mapper and skip the company uniqueness
	 * check that saveMain and updateMain perform.
	 */
	@Override
	public void savePurchasMaterialCategoryCompanyHead(PurchasMaterialCategoryCompanyHead purchasMaterialCategoryCompanyHead) {
		super.baseMapper.insert(purchasMaterialCategoryCompanyHead);
	}

	@Override
	public void updatePurchasMaterialCategoryCompanyHead(PurchasMaterialCategoryCompanyHead purchasMaterialCategoryCompanyHead) {
		super.baseMapper.updateById(purchasMaterialCategoryCompanyHead);
	}

	@Override
	public void delPurchasMaterialCategoryCompanyHead(String id) {
		super.baseMapper.deleteById(id);
	}

	@Override
	public void delBatchPurchasMaterialCategoryCompanyHead(List<String> idList) {
		super.baseMapper.deleteBatchIds(idList);
	}

	@Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
	public void saveMain(PurchasMaterialCategoryCompanyHead purchaseMaterialCategoryCompanyHead, List<PurchasMaterialCategoryCompanyItem> purchasMaterialCategoryCompanyItemList) {
        QueryWrapper<PurchasMaterialCategoryCompanyHead> queryWrapper = new QueryWrapper<>();
        // Any existing header with the same company rejects the save with a translated message
        // naming that company, and this happens before anything is written.
        queryWrapper.eq("company", purchaseMaterialCategoryCompanyHead.getCompany());
        PurchasMaterialCategoryCompanyHead head = purchasMaterialCategoryCompanyHeadMapper.selectOne(queryWrapper);
        if (null != head) {
            throw new IllegalArgumentException(I18nUtil.translate("i18n_alert_MKdejSLAyWWWWWW_fe5429fb", "存在相同的公司编号：" + purchaseMaterialCategoryCompanyHead.getCompany(),new String[]{purchaseMaterialCategoryCompanyHead.getCompany()}));
        } else {
            purchasMaterialCategoryCompanyHeadMapper.insert(purchaseMaterialCategoryCompanyHead);
        }
        // insertData reads the header's id, so it has to run after the insert that gives the
        // header its id.
        insertData(purchaseMaterialCategoryCompanyHead, purchasMaterialCategoryCompanyItemList);
    }

    private void insertData(PurchasMaterialCategoryCompanyHead purchaseMaterialCategoryCompanyHead, List<PurchasMaterialCategoryCompanyItem> purchasMaterialCategoryCompanyItemList) {
        // A null or empty list saves no items, and the header stays without children.
        if (CollectionUtil.isNotEmpty(purchasMaterialCategoryCompanyItemList)) {
            int count = 1;
            for (PurchasMaterialCategoryCompanyItem entity : purchasMaterialCategoryCompanyItemList) {
                //外键设置
                entity.setHeadId(purchaseMaterialCategoryCompanyHead.getId());
                entity.setCompany(purchaseMaterialCategoryCompanyHead.getCompany());
	            entity.setElsAccount(TenantContext.getTenant());
	            // Item numbers run from 1 in list order; for example, three items get 1, 2 and 3.
	            // On update, the old rows are removed first, so the items are renumbered the same
	            // way.
	            entity.setItemNumber(count);count ++;
                SysUtil.setSysParam(entity, purchaseMaterialCategoryCompanyHead);
            }
            // All items go in one batch call only after every item in the list has been prepared.
            purchasMaterialCategoryCompanyItemService.saveBatch(purchasMaterialCategoryCompanyItemList);
        }
    }

    @Override
    @SrmTransaction(rollbackFor = {RuntimeException.class})
    public void updateMain(PurchasMaterialCategoryCompanyHead purchaseMaterialCategoryCompanyHead, List<PurchasMaterialCategoryCompanyItem> purchasMaterialCategoryCompanyItemList) {
        QueryWrapper<PurchasMaterialCategoryCompanyHead> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("company", purchaseMaterialCategoryCompanyHead.getCompany());
        PurchasMaterialCategoryCompanyHead head = purchasMaterialCategoryCompanyHeadMapper.selectOne(queryWrapper);
        // On update, a match counts as a conflict only when it is a different header. Example:
        // header A keeps its own company value, the lookup returns A, the ids are equal and the
        // update proceeds.
        if (null != head && !head.getId().equals(purchaseMaterialCategoryCompanyHead.getId())) {
            throw new IllegalArgumentException(I18nUtil.translate("i18n_alert_MKdejSLAyWWWWWW_fe5429fb", "存在相同的公司编号：" + purchaseMaterialCategoryCompanyHead.getCompany(),new String[]{purchaseMaterialCategoryCompanyHead.getCompany()}));
        } else {
            purchasMaterialCategoryCompanyHeadMapper.updateById(purchaseMaterialCategoryCompanyHead);
        }
        //1.先删除子表数据
        purchasMaterialCategoryCompanyItemMapper.deleteByMainId(purchaseMaterialCategoryCompanyHead.getId());
        //2.子表数据重新插入
        insertData(purchaseMaterialCategoryCompanyHead, purchasMaterialCategoryCompanyItemList);
    }
}
