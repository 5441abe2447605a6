/*
 * Reads and deletes section lines by header id, turns a header's lines into value/text pairs, and
 * finds lines by subject number and year by first resolving the header through the header service.
 */
package com.selbelor.modules.logisticspurchase.base.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileHead;
import com.selbelor.modules.logisticspurchase.base.entity.SubjectFileItem;
import com.selbelor.modules.logisticspurchase.base.mapper.SubjectFileItemMapper;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileHeadService;
import com.selbelor.modules.logisticspurchase.base.service.SubjectFileItemService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 标的文件
 */
@Service
public class SubjectFileItemServiceImpl extends BaseServiceImpl<SubjectFileItemMapper, SubjectFileItem> implements SubjectFileItemService {

	@Autowired
	private SubjectFileHeadService subjectFileHeadService;

	@Override
	public List<SubjectFileItem> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

	/**
	 * Each line becomes a pair with its section number as value and its section name as text, in
	 * the order the mapper returns them.
	 */
	@Override
	public List<DictDTO> getSectionCodeListByHeadId(String id) {
		List<SubjectFileItem> SubjectFileItems = baseMapper.selectByMainId(id);
		List<DictDTO> dictDTOS = new ArrayList<>();
		SubjectFileItems.forEach(i ->{
			DictDTO dto = new DictDTO();
			dto.setValue(i.getSectionNumber());
			dto.setText(i.getSectionName());
			dictDTOS.add(dto);
		});
		return dictDTOS;
	}

	@Override
	public List<SubjectFileItem> selectBySubjectNumber(String subjectNumber,String subjectYear) {
		QueryWrapper<SubjectFileHead> queryWrapper = new QueryWrapper<SubjectFileHead>();
		queryWrapper.eq("subject_number",subjectNumber);
		queryWrapper.eq("subject_year",subjectYear);
		// The header is looked up first because lines are stored by header id, not by subject
		// number.
		SubjectFileHead subjectFileHead = subjectFileHeadService.getOne(queryWrapper);
		if (subjectFileHead != null) {
			return selectByMainId(subjectFileHead.getId());
		}
		// When no header matches, an empty list is returned instead of null, so callers can
		// iterate without a null check.
		return Lists.newArrayList();
	}
}
