/*
 * Single-row and batch create, update and delete for commission item rows, plus a lookup of the
 * items under one head.
 */
package com.selbelor.modules.promotional.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.industryinfo.entity.ProCommissionItem;
import com.selbelor.modules.promotional.mapper.ProCommissionItemMapper;
import com.selbelor.modules.promotional.service.ProCommissionItemService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ProCommissionItemServiceImpl extends BaseServiceImpl<ProCommissionItemMapper, ProCommissionItem> implements ProCommissionItemService {
	
	@Override
	public void add(ProCommissionItem proCommissionItem) {
		
		baseMapper.insert(proCommissionItem);
	}
	
	@Override
	public void edit(ProCommissionItem proCommissionItem) {
		int count=baseMapper.updateById(proCommissionItem);
	    // A zero update count means no row matched the id, and Spring's Assert then throws
	    // IllegalArgumentException with the translated message.
	    Assert.isTrue(count!=0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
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
	public List<ProCommissionItem> listByHeadId(String id) {
		// Returns only rows whose deleted flag is "0", so flagged rows under the same head are
		// left out.
		return list(Wrappers.<ProCommissionItem>lambdaQuery().eq(ProCommissionItem::getHeadId, id).eq(ProCommissionItem::getDeleted, "0"));
	}

}
