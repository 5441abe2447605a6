/*
 * Implements the amount-approval configuration service as thin wrappers over the inherited
 * MyBatis-Plus mapper for insert, update by id, delete by id and batch delete. It adds one lookup
 * that asks a custom mapper query for the configuration matching an employee id and order type.
 * Edit is the only write that checks its outcome.
 */
package com.selbelor.modules.quotaauthority.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.quotaauthority.entity.BpBaseAuthAmountConfig;
import com.selbelor.modules.quotaauthority.mapper.BpBaseAuthAmountConfigMapper;
import com.selbelor.modules.quotaauthority.service.BpBaseAuthAmountConfigService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 金额审核权限配置
 */
@Service
public class BpBaseAuthAmountConfigServiceImpl extends BaseServiceImpl<BpBaseAuthAmountConfigMapper, BpBaseAuthAmountConfig> implements BpBaseAuthAmountConfigService {

    /**
     * Used only by the lookup below; the insert, update and delete methods go through the
     * inherited baseMapper.
     */
    @Autowired
    private BpBaseAuthAmountConfigMapper bpBaseAuthAmountConfigMapper;

	@Override
	public void add(BpBaseAuthAmountConfig bpBaseAuthAmountConfig) {
		baseMapper.insert(bpBaseAuthAmountConfig);
	}
	
	@Override
	public void edit(BpBaseAuthAmountConfig bpBaseAuthAmountConfig) {
		int count = baseMapper.updateById(bpBaseAuthAmountConfig);
		// An update count of zero means no row matched the entity's id, and Assert then throws
		// IllegalArgumentException with the translated message rather than letting the edit pass
		// silently.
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
	public BpBaseAuthAmountConfig findByUserIdAndOrderType(String employId,String orderType) {
		// Returned as the mapper gives it, so callers get null when no configuration matches the
		// pair.
		BpBaseAuthAmountConfig bpBaseAuthAmountConfig=bpBaseAuthAmountConfigMapper.selectByUserIdAndOrderType(employId, orderType);
		return bpBaseAuthAmountConfig;
	}
}
