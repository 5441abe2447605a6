/*
 * Manages an institution head record and its two child row sets, topman rows and item rows, both
 * linked to the head by head_id. Saving upserts the head by user id. It then wipes that head's
 * existing children and re-inserts the ones parsed from two JSON strings on the entity, so the
 * children mirror the latest submission. The paging methods delegate to the mapper's own queries,
 * and the head list also fills each record's topman list with one extra query per record.
 * getOptions builds a fixed two-group filter description from static option maps.
 */
package com.selbelor.modules.organ.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.industryInfo.api.optiondic.McnInstitutionalOptionSource;
import com.selbelor.modules.industryinfo.weboption.OptionComponentType;
import com.selbelor.modules.organ.entity.McnInstitutionalHeadEntity;
import com.selbelor.modules.organ.entity.McnInstitutionalItemEntity;
import com.selbelor.modules.organ.entity.McnInstitutionalOptionEntity;
import com.selbelor.modules.organ.entity.McnInstitutionalTopmanEntity;
import com.selbelor.modules.organ.mapper.McnInstitutionalHeadMapper;
import com.selbelor.modules.organ.mapper.McnInstitutionalItemMapper;
import com.selbelor.modules.organ.mapper.McnInstitutionalTopmanMapper;
import com.selbelor.modules.organ.service.McnInstitutionalHeadService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class McnInstitutionalHeadServiceImpl extends ServiceImpl<McnInstitutionalHeadMapper, McnInstitutionalHeadEntity>
		implements McnInstitutionalHeadService {

	@Autowired
	private SubaccountOrgRpcService subaccountOrgRpcService;

	@Autowired
	private McnInstitutionalTopmanMapper topManMapper;
	@Autowired
	private McnInstitutionalItemMapper itemMapper;

	/**
	 * The user id decides between update and insert, and the lookup uses selectOne, so at most one
	 * head is expected per user id.
	 */
	@Override
	public void saveMcnInstitutional(McnInstitutionalHeadEntity serviceEntiy) {
		QueryWrapper<McnInstitutionalHeadEntity> queryWrapper = new QueryWrapper<McnInstitutionalHeadEntity>();
		queryWrapper.eq("user_id",serviceEntiy.getUserId());
		McnInstitutionalHeadEntity query = baseMapper.selectOne(queryWrapper);
		// Copying the found id onto the incoming entity makes updateById hit the existing row.
		// Deleting both child sets first means the inserts below replace them instead of adding
		// duplicates.
		if(query !=null){
			serviceEntiy.setId(query.getId());
			QueryWrapper<McnInstitutionalTopmanEntity> topmanWrapper = new QueryWrapper<McnInstitutionalTopmanEntity>();
			topmanWrapper.eq("head_id",query.getId());
			this.topManMapper.delete(topmanWrapper);
			QueryWrapper<McnInstitutionalItemEntity> itemWrapper = new QueryWrapper<McnInstitutionalItemEntity>();
			itemWrapper.eq("head_id",query.getId());
			this.itemMapper.delete(itemWrapper);
			baseMapper.updateById(serviceEntiy);
		}else{
			// The child rows below take serviceEntiy.getId(), so on this path they depend on the
			// insert having set the id on the entity.
			baseMapper.insert(serviceEntiy);
		}
		// Both JSON strings hold arrays, and a null parse result is skipped by the checks below,
		// so after an update that child set is left empty.
		List<McnInstitutionalTopmanEntity> topMans = JSON.parseArray(serviceEntiy.getTopmans(), McnInstitutionalTopmanEntity.class);
		List<McnInstitutionalItemEntity> items = JSON.parseArray(serviceEntiy.getTopmanList(), McnInstitutionalItemEntity.class);
		if(topMans !=null){
			for(McnInstitutionalTopmanEntity topman: topMans){
				topman.setHeadId(serviceEntiy.getId());
				this.topManMapper.insert(topman);
			}
		}
		if(items !=null){
			for(McnInstitutionalItemEntity item : items){
				item.setHeadId(serviceEntiy.getId());
				this.itemMapper.insert(item);
			}
		}
	}

	/**
	 * Paging and head filtering happen in the mapper's own query, and the wrapper is passed
	 * without any conditions.
	 */
	@Override
	public IPage<McnInstitutionalItemEntity> pageMcnItemList(Page<McnInstitutionalItemEntity> page, String headId) {
		QueryWrapper<McnInstitutionalItemEntity> queryWrapper = new QueryWrapper<McnInstitutionalItemEntity>();
		IPage<McnInstitutionalItemEntity> result = itemMapper.pageMcnItemList(page,headId,queryWrapper);
		System.out.println(1);
		return result;
	}

	@Override
	public IPage<McnInstitutionalHeadEntity> pageMcnList(Page<McnInstitutionalHeadEntity> page, McnInstitutionalHeadEntity dto) {
		QueryWrapper<McnInstitutionalHeadEntity> queryWrapper = new QueryWrapper<McnInstitutionalHeadEntity>();
		String keyWord = dto.getKeyWord();
		// authorNums is a range such as "10-50", which gives min 10 and max 50. "100" or "100-"
		// gives only min 100, since split drops trailing empty parts. A part that is not a number,
		// such as the empty first part of "-50", makes new BigDecimal throw NumberFormatException.
		String topmanNums = dto.getAuthorNums();
		if(topmanNums!=null  && !"".equals(topmanNums)) {
			String[] numbsTag = topmanNums.split("-");
			if(numbsTag.length>0) {
				dto.setAuthorNumMin(new BigDecimal(numbsTag[0]));
			}
			if(numbsTag.length>1) {
				dto.setAuthorNumMax(new BigDecimal(numbsTag[1]));
			}
		}

		// like matches names that contain the keyword anywhere.
		if (StringUtils.isNotEmpty(dto.getKeyWord())) {
			queryWrapper.like("name", keyWord);
		}

		// The org code and the current tenant are passed to the mapper query alongside the dto and
		// the wrapper.
		String company = subaccountOrgRpcService.getSubaccountOrgCode();
		IPage<McnInstitutionalHeadEntity> result = baseMapper.pageMcnList(page, dto, queryWrapper, TenantContext.getTenant(), company);

		// Each record on the page triggers one topman query by head_id, so a page of 20 heads
		// costs 20 extra selects.
		for (McnInstitutionalHeadEntity inst : result.getRecords()) {
			Map topmanMap = new HashMap();
			topmanMap.put("head_id", inst.getId());
			List<McnInstitutionalTopmanEntity>  topmans = this.topManMapper.selectByMap(topmanMap);
			inst.setTopMansInfo(topmans);
		}
		return result;
	}

	/**
	 * Returns two groups in fixed order, sort 1 for categories and sort 2 for author counts. Each
	 * map key becomes a tag whose id and value are the key and whose display name is the map's
	 * value, so tag order follows the maps' key iteration order.
	 */
	@Override
	public List<McnInstitutionalOptionEntity> getOptions(String type, String clearCache) {
		List<McnInstitutionalOptionEntity> result = new ArrayList<McnInstitutionalOptionEntity>();

		// 机构分类
		McnInstitutionalOptionEntity cata = new McnInstitutionalOptionEntity();
		cata.setSort(1);
		cata.setFieldName("机构分类");
		cata.setFieldName("authorTags");
		cata.setTitle("机构分类");
		List<McnInstitutionalOptionEntity.Tag>  children = new ArrayList<McnInstitutionalOptionEntity.Tag>();
		for(String key : McnInstitutionalOptionSource.category.keySet()){
			McnInstitutionalOptionEntity.Tag childrenTag = new McnInstitutionalOptionEntity.Tag();
			childrenTag.setComponent(OptionComponentType.RButton);
			childrenTag.setStarTagId(key);
			childrenTag.setStarTagName(McnInstitutionalOptionSource.category.get(key));
			childrenTag.setStarTagValue(key);
			children.add(childrenTag);
		}
		cata.setChildren(children);
		result.add(cata);

		//达人规模
		McnInstitutionalOptionEntity topnums = new McnInstitutionalOptionEntity();
		topnums.setSort(2);
		topnums.setFieldName("达人规模");
		// The group's field name authorNums matches the dto field that pageMcnList splits into a
		// min and a max.
		topnums.setFieldName("authorNums");
		topnums.setTitle("达人规模");
		List<McnInstitutionalOptionEntity.Tag>  topNum = new ArrayList<McnInstitutionalOptionEntity.Tag>();
		for(String key : McnInstitutionalOptionSource.topmanNums.keySet()){
			McnInstitutionalOptionEntity.Tag childrenTag = new McnInstitutionalOptionEntity.Tag();
			childrenTag.setComponent(OptionComponentType.RButton);
			childrenTag.setStarTagId(key);
			childrenTag.setStarTagName(McnInstitutionalOptionSource.topmanNums.get(key));
			childrenTag.setStarTagValue(key);
			topNum.add(childrenTag);
		}
		topnums.setChildren(topNum);
		result.add(topnums);

		return result;
	}


}
