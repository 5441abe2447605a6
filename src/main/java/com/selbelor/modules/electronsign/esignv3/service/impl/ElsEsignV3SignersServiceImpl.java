/*
 * Stores e-sign v3 signers through the inherited MyBatis-Plus mapper and reads the signers under
 * one head id whose deleted flag is "0".
 */
package com.selbelor.modules.electronsign.esignv3.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Signers;
import com.selbelor.modules.electronsign.esignv3.mapper.ElsEsignV3SignersMapper;
import com.selbelor.modules.electronsign.esignv3.service.ElsEsignV3SignersService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ElsEsignV3SignersServiceImpl extends BaseServiceImpl<ElsEsignV3SignersMapper, ElsEsignV3Signers> implements ElsEsignV3SignersService {

	@Override
	public void add(ElsEsignV3Signers elsEsignV3Signers) {
		baseMapper.insert(elsEsignV3Signers);
	}

	@Override
	public void edit(ElsEsignV3Signers elsEsignV3Signers) {
		// A zero row count from updateById means no row matched the id, and Assert then throws
		// IllegalArgumentException with the translated message.
		int count = baseMapper.updateById(elsEsignV3Signers);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
		 // No count check here, so a missing id is not reported.
		 baseMapper.deleteById(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
		 baseMapper.deleteBatchIds(idList);
	}

	@Override
	public List<ElsEsignV3Signers> getByHeadId(String id) {
		// Keeps only rows whose deleted flag is the string "0". An empty list comes back when none
		// match.
		return list(Wrappers.<ElsEsignV3Signers>lambdaQuery().eq(ElsEsignV3Signers::getHeadId, id).eq(ElsEsignV3Signers::getDeleted, "0"));
	}
}
