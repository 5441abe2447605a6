/*
 * Basic create, edit and delete service for purchase-side seal-using department records, each
 * method making one mapper call.
 */
package com.selbelor.modules.electronsign.fadada.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.electronsign.fadada.entity.PurchaseFadadaDept;
import com.selbelor.modules.electronsign.fadada.mapper.PurchaseFadadaDeptMapper;
import com.selbelor.modules.electronsign.fadada.service.PurchaseFadadaDeptService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 采购方-法大大用印部门主子表
 */
@Service
public class PurchaseFadadaDeptServiceImpl extends BaseServiceImpl<PurchaseFadadaDeptMapper, PurchaseFadadaDept> implements PurchaseFadadaDeptService {

	@Override
	public void add(PurchaseFadadaDept purchaseFadadaDept) {
		baseMapper.insert(purchaseFadadaDept);
	}

	@Override
	public void edit(PurchaseFadadaDept purchaseFadadaDept) {
        //校验是否操作的最新数据
        int count = baseMapper.updateById(purchaseFadadaDept);
        // A count of 0 means no row matched, so Assert throws IllegalArgumentException with the
        // translated message.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
		// All ids go in one mapper call; ids with no row are skipped.
		baseMapper.deleteBatchIds(idList);
	}

    
}
