/*
 * Stores e-sign v3 attachments through the inherited MyBatis-Plus mapper and reads all attachments
 * under one head id.
 */
package com.selbelor.modules.electronsign.esignv3.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.electronsign.esignv3.entity.ElsEsignV3Attachment;
import com.selbelor.modules.electronsign.esignv3.mapper.ElsEsignV3AttachmentMapper;
import com.selbelor.modules.electronsign.esignv3.service.ElsEsignV3AttachmentService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class ElsEsignV3AttachmentServiceImpl extends BaseServiceImpl<ElsEsignV3AttachmentMapper, ElsEsignV3Attachment> implements ElsEsignV3AttachmentService {

	@Override
	public void add(ElsEsignV3Attachment elsEsignV3Attachment) {
		baseMapper.insert(elsEsignV3Attachment);
	}

	@Override
	public void edit(ElsEsignV3Attachment elsEsignV3Attachment) {
		// updateById returns the affected row count. Zero means no row matched, and Assert then
		// throws IllegalArgumentException with the translated message.
		int count = baseMapper.updateById(elsEsignV3Attachment);
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
		 // The delete count is ignored, so removing a missing id passes silently.
		 baseMapper.deleteById(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
		 baseMapper.deleteBatchIds(idList);
	}

	@Override
	public List<ElsEsignV3Attachment> getByHeadId(String id) {
		// Filters only on headId, with no deleted check, unlike the signers query. Returns an
		// empty list when none match.
		return list(Wrappers.<ElsEsignV3Attachment>lambdaQuery().eq(ElsEsignV3Attachment::getHeadId, id));
	}
}
