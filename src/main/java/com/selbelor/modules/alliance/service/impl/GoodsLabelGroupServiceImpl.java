/*
 * Maintains a tenant's goods label catalogue, made of label groups and the label items inside
 * them, and builds the filter options shown for goods. saveMain replaces the whole catalogue of
 * the current tenant in one transaction. It reads the stored rows to decide which audit fields to
 * stamp, deletes every group and item of the tenant, and reinserts the submitted ones under their
 * existing or newly generated ids. It also strips dropped item ids from the comma-separated
 * label_id columns of square goods and own goods. getByElsAccount returns the stored catalogue,
 * and getQueryConfig builds brand and label lists from what a tenant's square goods actually use.
 */
package com.selbelor.modules.alliance.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Pair;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.alliance.entity.GoodsLabelGroup;
import com.selbelor.modules.alliance.entity.GoodsLabelitem;
import com.selbelor.modules.alliance.entity.GoodsSquare;
import com.selbelor.modules.alliance.entity.MyGoodsHead;
import com.selbelor.modules.alliance.mapper.GoodsLabelGroupMapper;
import com.selbelor.modules.alliance.service.GoodsLabelGroupService;
import com.selbelor.modules.alliance.service.GoodsLabelitemService;
import com.selbelor.modules.alliance.service.GoodsSquareService;
import com.selbelor.modules.alliance.service.MyGoodsHeadService;
import com.selbelor.modules.alliance.vo.GoodsLabelVo;
import com.selbelor.modules.alliance.vo.GoodsQueryLabelVo;
import com.selbelor.modules.alliance.vo.GoodsQueryVo;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.compress.utils.Lists;
import com.google.common.collect.Sets;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class GoodsLabelGroupServiceImpl extends BaseServiceImpl<GoodsLabelGroupMapper, GoodsLabelGroup> implements GoodsLabelGroupService {

	@Autowired
	private GoodsLabelitemService goodsLabelitemService;

	@Autowired
	private GoodsSquareService goodsSquareService;

	@Autowired
	private DictItemService dictItemService;

	@Autowired
	private DictService dictService;

	@Autowired
	private MyGoodsHeadService myGoodsHeadService;

	@Override
	public void add(GoodsLabelGroup goodsLabelGroup) {
		baseMapper.insert(goodsLabelGroup);
	}

	@Override
	public void edit(GoodsLabelGroup goodsLabelGroup) {
	   int count =  baseMapper.updateById(goodsLabelGroup);
	   // updateById returns the number of affected rows, so zero means no stored group matched the
	   // id and the assertion fails with the translated refresh-and-resubmit message.
	   Assert.isTrue(count!=0,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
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
	@SrmTransaction(rollbackFor = Exception.class)
	public void saveMain(GoodsLabelVo goodsLabelVo) {
		// Every read, delete and write below is scoped to this tenant account.
		String elsAccount = TenantContext.getTenant();
		List<GoodsLabelGroup> groups = goodsLabelVo.getGroups();
		List<GoodsLabelitem> items = goodsLabelVo.getItems();
		// Items are tied to groups by code rather than id, because new groups have no id yet; two
		// submitted groups with the same code make toMap throw IllegalStateException.
		Map<String, List<GoodsLabelitem>> itemsMap = items.stream().collect(Collectors.groupingBy(x->x.getGroupCode()));
		Map<String, GoodsLabelGroup> groupMap = groups.stream().collect(Collectors.toMap(x->x.getCode(),y->y));

		LoginUser loginUser = SysUtil.getLoginUser();
		// 修改group 为保留的数据设置更新数据
		List<String> ids = groups.stream().filter(x->StrUtil.isNotBlank(x.getId())).map(x->x.getId()).collect(Collectors.toList());
		// Only groups that already carry an id are looked up, to detect renames; it stays empty
		// when every submitted group is new.
		List<GoodsLabelGroup> oldGroup = Lists.newArrayList();
		if(CollUtil.isNotEmpty(ids)){
			// 原本的数据
			oldGroup = listByIds(ids);
		}
		// Maps a stored group id to its stored label, for comparison with the submitted label
		// below.
		Map<String, String> oldLabels = oldGroup.stream().collect(Collectors.toMap(x->x.getId(),y->y.getLabel()));

		// 修改items 为保留的数据设置更新数据
		List<String> itemsIds = items.stream().filter(x->StrUtil.isNotBlank(x.getId())).map(x->x.getId()).collect(Collectors.toList());
		List<GoodsLabelitem> oldItems = Lists.newArrayList();
		// 删除的数据
		List<String> delItemsIds = Lists.newArrayList();
		// Only when some submitted items carry ids are the tenant's other stored items treated as
		// removed; if every submitted item is new, no ids are collected and no goods are cleaned.
		if(CollUtil.isNotEmpty(itemsIds)){
			List<GoodsLabelitem> delGoodsLabelitem = goodsLabelitemService.list(Wrappers.<GoodsLabelitem>lambdaQuery()
					.eq(GoodsLabelitem::getElsAccount,elsAccount)
					.notIn(BaseEntity::getId,itemsIds));
			if(CollUtil.isNotEmpty(delGoodsLabelitem)){
				delItemsIds = delGoodsLabelitem.stream().map(x->x.getId()).collect(Collectors.toList());
			}

			oldItems = goodsLabelitemService.listByIds(itemsIds);
		}
		// Stored items by id, used to tell whether an item changed group or label.
		Map<String, GoodsLabelitem> oldItemLabels = oldItems.stream().collect(Collectors.toMap(x->x.getId(),y->y));

		// 清空group和items
		remove(Wrappers.<GoodsLabelGroup>lambdaQuery().eq(BaseEntity::getElsAccount,elsAccount));
		// The whole tenant catalogue is deleted before reinserting, because kept rows are saved
		// again under their old ids and would otherwise already exist.
		goodsLabelitemService.remove(Wrappers.<GoodsLabelitem>lambdaQuery().eq(BaseEntity::getElsAccount,elsAccount));

		for(Map.Entry<String,GoodsLabelGroup> entry:groupMap.entrySet()){
			String groupCode = entry.getKey();
			GoodsLabelGroup group = entry.getValue();
			boolean updateFlag = false;
			// Audit fields are set only for an existing group whose label differs from the stored
			// one; for example, stored "Color" and submitted "Colour" stamps the group, and
			// updateFlag then stamps all of its items too.
			if(StrUtil.isNotBlank(group.getId()) && ObjectUtil.isNotEmpty(oldGroup) && ObjectUtil.isNotEmpty(oldLabels.get(group.getId())) &&
					!oldLabels.get(group.getId()).equals(group.getLabel())){
				group.setUpdateTime(new Date());
				group.setUpdateBy(loginUser.getSubAccount());
				group.setUpdateById(loginUser.getId());
				updateFlag = true;
			}
			String headId = group.getId();
			// A new group gets its generated id here, before its items are linked to it.
			if(StrUtil.isBlank(group.getId())){
				headId = IdWorker.getIdStr();
				group.setId(headId);
			}

			List<GoodsLabelitem> dbItems = itemsMap.get(groupCode);
			if(CollUtil.isNotEmpty(dbItems)){
				for(GoodsLabelitem dbItem:dbItems){
					// Setting the group id first lets the check below see items moved from another
					// group.
					dbItem.setGroupId(headId);
					boolean flag = StrUtil.isNotBlank(dbItem.getId()) && ObjectUtil.isNotEmpty(oldItemLabels) && ObjectUtil.isNotEmpty(oldItemLabels.get(dbItem.getId())) &&
							!oldItemLabels.get(dbItem.getId()).getGroupId().equals(dbItem.getGroupId());
					// An item is stamped if it moved group, its group was renamed or its own label
					// changed; unchanged items keep whatever audit values were submitted.
					if(flag || updateFlag || (StrUtil.isNotBlank(dbItem.getId()) && ObjectUtil.isNotEmpty(oldItemLabels) && ObjectUtil.isNotEmpty(oldItemLabels.get(dbItem.getId())) &&
							!oldItemLabels.get(dbItem.getId()).getLabel().equals(dbItem.getLabel()))){
						dbItem.setUpdateTime(new Date());
						dbItem.setUpdateBy(loginUser.getSubAccount());
						dbItem.setUpdateById(loginUser.getId());
					}
				}
				goodsLabelitemService.saveBatch(dbItems);

				// 删除标签的中间表删除
				if(CollUtil.isNotEmpty(delItemsIds)){
					for(String delItemsId:delItemsIds){
						// FIND_IN_SET matches the id as a whole element of the comma list, so id
						// 12 matches "5,12" but not "112".
						List<GoodsSquare> goodsSquares = goodsSquareService.list(Wrappers.<GoodsSquare>lambdaQuery().apply("FIND_IN_SET({0},label_id)", delItemsId));
						if(CollUtil.isNotEmpty(goodsSquares)){
							for(GoodsSquare goodsSquare:goodsSquares){
								String labelIds = goodsSquare.getLabelId();
								// For example "5,12,9" minus "12" becomes "5,9", while "12" alone
								// leaves an empty list, so both label columns are set to null.
								List<String> la = new ArrayList<>(Arrays.asList(labelIds.split(",")));
								la.remove(delItemsId);
								if(la.size() > 0){
									goodsSquare.setLabelId(la.stream().collect(Collectors.joining(",")));
								}else {
									goodsSquare.setLabelId(null);
									goodsSquare.setLabel(null);
								}
								goodsSquareService.updateById(goodsSquare);
							}
						}

						// Own goods heads get the same removal, but only their label_id column is
						// cleared.
						List<MyGoodsHead> myGoodsHeads = myGoodsHeadService.list(Wrappers.<MyGoodsHead>lambdaQuery().apply("FIND_IN_SET({0},label_id)", delItemsId));
						if(CollUtil.isNotEmpty(myGoodsHeads)){
							for(MyGoodsHead myGoodsHead:myGoodsHeads){
								String labelIds = myGoodsHead.getLabelId();
								List<String> la = new ArrayList<>(Arrays.asList(labelIds.split(",")));
								la.remove(delItemsId);
								if(la.size() > 0){
									myGoodsHead.setLabelId(la.stream().collect(Collectors.joining(",")));
								}else {
									myGoodsHead.setLabelId(null);
								}
								myGoodsHeadService.updateById(myGoodsHead);
							}
						}
					}
				}
			}
			// The group is inserted after its items, under its old or generated id.
			save(group);
		}
	}

	@Override
	public GoodsLabelVo getByElsAccount() {
		GoodsLabelVo goodsLabelVo = new GoodsLabelVo();
		goodsLabelVo.setGroups(list(Wrappers.<GoodsLabelGroup>lambdaQuery()
				.eq(GoodsLabelGroup::getElsAccount,TenantContext.getTenant())
				.orderByAsc(GoodsLabelGroup::getSortNum)));

		goodsLabelVo.setItems(goodsLabelitemService.list(Wrappers.<GoodsLabelitem>lambdaQuery().eq(GoodsLabelitem::getElsAccount,TenantContext.getTenant())
				.orderByAsc(GoodsLabelitem::getSortNum)));
		return goodsLabelVo;
	}

	@Override
	public GoodsQueryVo getQueryConfig(String elsAccount) {
		GoodsQueryVo goodsQueryVo = new GoodsQueryVo();
		// Only the label id and brand name columns are loaded, and only rows whose label_id is not
		// null, because both condition blocks apply the same check.
		List<GoodsSquare> goodsSquares = goodsSquareService.list(Wrappers.<GoodsSquare>lambdaQuery()
				.select(GoodsSquare::getLabelId,GoodsSquare::getBrandName)
				.eq(BaseEntity::getElsAccount,elsAccount)
				.and(q->q.isNotNull(GoodsSquare::getLabelId))
				.and(w->w.isNotNull(GoodsSquare::getLabelId)));
		List<String> labelIds = goodsSquares.stream().map(x->x.getLabelId()).collect(Collectors.toList());
		List<String> brandIds = goodsSquares.stream().map(x->x.getBrandName()).collect(Collectors.toList());
		// Brand names of the goods are matched against dictionary item values; duplicates are
		// harmless because they only feed an IN condition.
		if(CollUtil.isNotEmpty(brandIds)){
			// 品牌查询
			Dict dict = dictService.getOne(Wrappers.<Dict>lambdaQuery().eq(Dict::getDictCode,"brand")
					.eq(Dict::getElsAccount,elsAccount)
					,false);
		    // getOne with false returns the first match without throwing on several; if the
		    // account has no brand dictionary, the one of account 100000 is used.
		    if(ObjectUtil.isEmpty(dict)){
		    	dict = dictService.getOne(Wrappers.<Dict>lambdaQuery().eq(Dict::getDictCode,"brand")
						.eq(Dict::getElsAccount,"100000"),false);
			}
		    if(ObjectUtil.isNotEmpty(dict)){
				List<DictItem>  dictItems = dictItemService.list(Wrappers.<DictItem>lambdaQuery()
						.eq(DictItem::getDictId,dict.getId())
						.in(DictItem::getItemValue,brandIds)
						.orderByAsc(DictItem::getSortOrder));
				// Each brand becomes a pair of dictionary value and display text, in the
				// dictionary's sort order.
				goodsQueryVo.setBrand(dictItems.stream().map(m->{
				   Pair<String,String> pair = new Pair<>(m.getItemValue(),m.getItemText());
				   return pair;
				}).collect(Collectors.toList()));
			}
		}

		if(CollUtil.isNotEmpty(labelIds)){
			// 组查询
			Set<String> li  = Sets.newHashSet();
			// Each label_id holds comma-separated item ids, which are merged into a set; for
			// example "3,7" and "7,9" give {3,7,9}.
			labelIds.forEach(id->{
				String[] i =  id.split(",");
				for(String s:i){
					li.add(s);
				}
			});
			List<GoodsLabelitem> groupItems = goodsLabelitemService.list(Wrappers.<GoodsLabelitem>lambdaQuery().eq(GoodsLabelitem::getElsAccount,elsAccount)
					   .in(BaseEntity::getId,li));

			List<GoodsQueryLabelVo> label = Lists.newArrayList();
            List<String> groupIds = groupItems.stream().map(x->x.getGroupId()).distinct().collect(Collectors.toList());
            // The empty check skips the lookup when no matching items were found.
            List<GoodsLabelGroup> groups  = CollUtil.isEmpty(groupIds) ? Lists.<GoodsLabelGroup>newArrayList() : listByIds(groupIds);
            groups = groups.stream().sorted(Comparator.comparing(GoodsLabelGroup::getSortNum)).collect(Collectors.toList());
            Map<String,List<GoodsLabelitem>> itemMap = groupItems.stream().collect(Collectors.groupingBy(x->x.getGroupId()));
            // One entry per group in sort order, keyed by group id with the group label as value
            // and pairs of item id and label as items.
            for(GoodsLabelGroup group:groups){
            	GoodsQueryLabelVo goodsQueryLabelVo = new GoodsQueryLabelVo();
                goodsQueryLabelVo.setKey(group.getId());
                goodsQueryLabelVo.setValue(group.getLabel());
                if(CollUtil.isNotEmpty(itemMap.get(group.getId()))){
                	goodsQueryLabelVo.setItems(itemMap.get(group.getId()).stream().map(x-> new Pair(x.getId(),x.getLabel())).collect(Collectors.toList()));
				}
                label.add(goodsQueryLabelVo);
			}
            goodsQueryVo.setLabel(label);
		}
		return goodsQueryVo;
	}
}
