/*
 * Serves template groups and turns one template's groups into column descriptors.
 * getColumnByNumber finds the template head for the current tenant in the live table, falls back
 * to the history table when none is found, and maps each group of whichever head was found to a
 * field/title pair.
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

/**
 * @Description: 模板表头(工具组)表
 */
@Service
public class TemplateGroupServiceImpl extends ServiceImpl<TemplateGroupMapper, TemplateGroup> implements TemplateGroupService {

	@Resource
	private TemplateHeadMapper headMapper;

	@Resource
	private TemplateHeadHisMapper headHisMapper;

	/**
	 * Needed only for the history fallback; live groups are read through baseMapper.
	 */
	@Resource
	private TemplateGroupHisMapper groupHisMapper;

	@Override
	public List<TemplateGroup> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	/**
	 * 根据number和version取出所属的组
	 * @param templateNumber
	 * @param templateVersion
	 * @return
	 */
	@Override
	public List<Map<String, String>> getColumnByNumber(String templateNumber, Integer templateVersion) {

		// The account filter is taken from TenantContext rather than a parameter, so results are
		// limited to the tenant it currently returns.
		TemplateHead head = headMapper.selectOne(new LambdaQueryWrapper<TemplateHead>()
				.eq(TemplateHead::getTemplateNumber, templateNumber)
				.eq(TemplateHead::getTemplateVersion, templateVersion)
				.eq(TemplateHead::getElsAccount, TenantContext.getTenant()));
		// Starts empty, so a template found in neither table, or one without groups, yields an
		// empty list, not null.
		List<Map<String,String>> column = new ArrayList<>();
		if(head == null) {
			// The history head is consulted only when no live head matches.
			TemplateHeadHis headHis = headHisMapper.selectOne(new LambdaQueryWrapper<TemplateHeadHis>()
					.eq(TemplateHeadHis::getTemplateNumber, templateNumber)
					.eq(TemplateHeadHis::getTemplateVersion, templateVersion)
					.eq(TemplateHeadHis::getElsAccount, TenantContext.getTenant()));
			if(headHis != null) {
				// Groups are keyed by head id, so the history head's id selects history groups.
				List<TemplateGroupHis> groupHisList = groupHisMapper.selectByMainId(headHis.getId());
				for (TemplateGroupHis group : groupHisList) {
					// Example: code "price" and name "Price" become {field=price, title=Price};
					// ConcurrentHashMap rejects null values, so a null code or name throws
					// NullPointerException.
					Map<String,String> map = new ConcurrentHashMap<>();
					map.put("field",group.getGroupCode());
					map.put("title",group.getGroupName());
					column.add(map);
				}
			}
		}else {
			// A live head takes priority, and history tables are not read in this branch.
			List<TemplateGroup> groupList = baseMapper.selectByMainId(head.getId());
			for (TemplateGroup group : groupList) {
				Map<String,String> map = new ConcurrentHashMap<>();
				map.put("field",group.getGroupCode());
				map.put("title",group.getGroupName());
				column.add(map);
			}
		}
		return column;
	}
}
