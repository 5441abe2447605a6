/*
 * Spring service for template group rows that, beyond inherited MyBatis-Plus CRUD, turns a
 * template's groups into column definitions. getColumnByNumber first looks for the current
 * template head by number, version and tenant account. If none exists, it falls back to the
 * history head and its history groups. Either way each group becomes one field/title map, so
 * callers get the same shape whichever table answered.
 */
package com.selbelor.modules.template.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.template.entity.TemplateGroup;
import com.selbelor.modules.template.entity.TemplateGroupHis;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.entity.TemplateHeadHis;
import com.selbelor.modules.template.mapper.TemplateGroupHisMapper;
import com.selbelor.modules.template.mapper.TemplateGroupMapper;
import com.selbelor.modules.template.mapper.TemplateHeadHisMapper;
import com.selbelor.modules.template.mapper.TemplateHeadMapper;
import com.selbelor.modules.template.service.TemplateGroupService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class TemplateGroupServiceImpl extends ServiceImpl<TemplateGroupMapper, TemplateGroup> implements TemplateGroupService {

	@Resource
	private TemplateHeadMapper headMapper;
	@Resource
	private TemplateHeadHisMapper headHisMapper;
	@Resource
	private TemplateGroupHisMapper groupHisMapper;

	@Override
	public List<TemplateGroup> selectByMainId(String mainId) {
		// This is the same lookup by head id that getColumnByNumber uses for current heads.
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public List<Map<String, String>> getColumnByNumber(String templateNumber, Integer templateVersion) {
		// The tenant from TenantContext is matched against elsAccount, so only the calling
		// tenant's template of this number and version can match.
		TemplateHead head = headMapper.selectOne(new LambdaQueryWrapper<TemplateHead>()
				.eq(TemplateHead::getTemplateNumber, templateNumber)
				.eq(TemplateHead::getTemplateVersion, templateVersion)
				.eq(TemplateHead::getElsAccount, TenantContext.getTenant()));
		List<Map<String, String>> column = new ArrayList<>();
		if (head == null) {
			// 不存在当前版本的模板，查询历史表
			TemplateHeadHis headHis = headHisMapper.selectOne(new LambdaQueryWrapper<TemplateHeadHis>()
					.eq(TemplateHeadHis::getTemplateNumber, templateNumber)
					.eq(TemplateHeadHis::getTemplateVersion, templateVersion)
					.eq(TemplateHeadHis::getElsAccount, TenantContext.getTenant()));
			// When neither table has the template, column stays empty and an empty list is
			// returned rather than null.
			if (headHis != null) {
				List<TemplateGroupHis> groupHisList = groupHisMapper.selectByMainId(headHis.getId());
				for (TemplateGroupHis group : groupHisList) {
					// ConcurrentHashMap rejects null values, so a group with a null code or name
					// makes put throw here.
					Map<String, String> map = new ConcurrentHashMap<>();
					map.put("field", group.getGroupCode());
					map.put("title", group.getGroupName());
					column.add(map);
				}
			}
		} else {
			// For example, a head with groups A and B yields two maps in mapper order, each
			// holding that group's code under field and its name under title.
			List<TemplateGroup> groupList = baseMapper.selectByMainId(head.getId());
			for (TemplateGroup group : groupList) {
				Map<String, String> map = new ConcurrentHashMap<>();
				map.put("field", group.getGroupCode());
				map.put("title", group.getGroupName());
				column.add(map);
			}
		}
		return column;
	}
}
