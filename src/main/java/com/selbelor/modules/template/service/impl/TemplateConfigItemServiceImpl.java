/*
 * Finds the config items of one group for a template named by a "number_version" string and an
 * account. Live template heads are searched first; only when none matches are the history heads
 * tried, and history items are converted to the live item type so callers get one list type either
 * way.
 */
package com.selbelor.modules.template.service.impl;

import cn.hutool.core.convert.Convert;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.entity.TemplateConfigItemHis;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.entity.TemplateHeadHis;
import com.selbelor.modules.template.mapper.TemplateConfigItemHisMapper;
import com.selbelor.modules.template.mapper.TemplateConfigItemMapper;
import com.selbelor.modules.template.mapper.TemplateHeadHisMapper;
import com.selbelor.modules.template.mapper.TemplateHeadMapper;
import com.selbelor.modules.template.service.TemplateConfigItemService;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 模板单身明细表
 */
@Service
public class TemplateConfigItemServiceImpl extends ServiceImpl<TemplateConfigItemMapper, TemplateConfigItem> implements TemplateConfigItemService {
	/**
	 * Same mapper type as baseMapper, which the live-item query below uses.
	 */
	@Autowired
	private TemplateConfigItemMapper templateConfigItemMapper;

	@Autowired
	private TemplateHeadMapper templateHeadMapper;

	@Autowired
	private TemplateConfigItemHisMapper templateConfigItemHisMapper;

	@Autowired
	private TemplateHeadHisMapper templateHeadHisMapper;
	
	@Override
	public List<TemplateConfigItem> selectByMainId(String mainId) {
		return templateConfigItemMapper.selectByMainId(mainId);
	}

    @Override
    public List<TemplateConfigItem> selectNumberVersionAndCode(String numberVersion, String itemGroupCode, String elsAccount) {
		// Example: "T001_2" gives number "T001" and version "2"; a value with no underscore, or
		// with two, such as "T_001_2", does not split into two parts and returns an empty list.
		String[] number = numberVersion.split("_");
		if (number.length != 2) {
			return Collections.emptyList();
		}

		LambdaQueryWrapper<TemplateHead> head = Wrappers.lambdaQuery();
		// Only the head id is needed to find items, so only that column is fetched.
		head.select(BaseEntity::getId);
		head.eq(TemplateHead::getTemplateNumber, number[0]);
		head.eq(TemplateHead::getTemplateVersion, number[1]);
		head.eq(BaseEntity::getElsAccount, elsAccount);
		// The raw LIMIT 1 makes duplicate heads for one number, version and account yield a single
		// row.
		head.last(" limit 1");
		TemplateHead one = templateHeadMapper.selectOne(head);

		if (null != one) {
			LambdaQueryWrapper<TemplateConfigItem> wrapper = Wrappers.lambdaQuery();
			// Items must match the found head id, the same account and the requested group code.
			wrapper.eq(TemplateConfigItem::getHeadId, one.getId());
			wrapper.eq(BaseEntity::getElsAccount, elsAccount);
			wrapper.eq(TemplateConfigItem::getGroupCode, itemGroupCode);
			return baseMapper.selectList(wrapper);
		} else {

			// No live head matched, so the same number, version and account are tried against the
			// history heads.
			LambdaQueryWrapper<TemplateHeadHis> headHis = Wrappers.lambdaQuery();
			head.select(BaseEntity::getId);
			headHis.eq(TemplateHeadHis::getTemplateNumber, number[0]);
			headHis.eq(TemplateHeadHis::getTemplateVersion, number[1]);
			headHis.eq(BaseEntity::getElsAccount, elsAccount);
			headHis.last(" limit 1");
			TemplateHeadHis oneHis = templateHeadHisMapper.selectOne(headHis);

			if (null != oneHis) {
				LambdaQueryWrapper<TemplateConfigItemHis> wrapper = Wrappers.lambdaQuery();
				// History items are keyed by the history head's id, not by a live head id.
				wrapper.eq(TemplateConfigItemHis::getHeadId, oneHis.getId());
				wrapper.eq(BaseEntity::getElsAccount, elsAccount);
				wrapper.eq(TemplateConfigItemHis::getGroupCode, itemGroupCode);
				List<TemplateConfigItemHis> templateConfigItemHis = templateConfigItemHisMapper.selectList(wrapper);
				// Hutool converts each history item into a TemplateConfigItem so the return type
				// matches the live branch.
				return Convert.toList(TemplateConfigItem.class, templateConfigItemHis);
			}
		}
		// Reached when neither table has a matching head.
		return Collections.emptyList();
    }
}
