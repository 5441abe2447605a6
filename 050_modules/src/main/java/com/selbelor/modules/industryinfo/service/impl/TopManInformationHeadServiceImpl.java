/*
 * Keeps a head record and its nine kinds of child rows in step. Saving inserts the head and then
 * the children. Updating overwrites the head, then clears and rebuilds every child set. Deleting
 * removes the children before the head. Every public path runs in one transaction, so a runtime
 * failure in any child service also undoes the head write. Children are tied to the head by
 * copying its id into headId, so the head must have an id before insertData runs.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.industryinfo.entity.TopManAnalysisDataItem;
import com.selbelor.modules.industryinfo.entity.TopManBrandAnalysisItem;
import com.selbelor.modules.industryinfo.entity.TopManCategoryAnalysisItem;
import com.selbelor.modules.industryinfo.entity.TopManGoodsItemList;
import com.selbelor.modules.industryinfo.entity.TopManInformationHead;
import com.selbelor.modules.industryinfo.entity.TopManLiveItemList;
import com.selbelor.modules.industryinfo.entity.TopManLiveItemMain;
import com.selbelor.modules.industryinfo.entity.TopManShopItemList;
import com.selbelor.modules.industryinfo.entity.TopManVideoItemList;
import com.selbelor.modules.industryinfo.entity.TopManVideoItemMain;
import com.selbelor.modules.industryinfo.mapper.TopManInformationHeadMapper;
import com.selbelor.modules.industryinfo.service.TopManAnalysisDataItemService;
import com.selbelor.modules.industryinfo.service.TopManBrandAnalysisItemService;
import com.selbelor.modules.industryinfo.service.TopManCategoryAnalysisItemService;
import com.selbelor.modules.industryinfo.service.TopManGoodsItemListService;
import com.selbelor.modules.industryinfo.service.TopManInformationHeadService;
import com.selbelor.modules.industryinfo.service.TopManLiveItemListService;
import com.selbelor.modules.industryinfo.service.TopManLiveItemMainService;
import com.selbelor.modules.industryinfo.service.TopManShopItemListService;
import com.selbelor.modules.industryinfo.service.TopManVideoItemListService;
import com.selbelor.modules.industryinfo.service.TopManVideoItemMainService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @description: 达人列表-列表头
 */
@Service
public class TopManInformationHeadServiceImpl extends BaseServiceImpl<TopManInformationHeadMapper, TopManInformationHead> implements TopManInformationHeadService {

	/**
	 * Nine child services, one per child type. saveMain (through insertData), updateMain,
	 * deleteMain and deleteBatchMain each touch all nine in the same order, so adding a child type
	 * means adding it to every one of those methods.
	 */
	@Autowired
	private TopManAnalysisDataItemService topManAnalysisDataItemService;
	@Autowired
	private TopManBrandAnalysisItemService topManBrandAnalysisItemService;
	@Autowired
	private TopManCategoryAnalysisItemService topManCategoryAnalysisItemService;
	@Autowired
	private TopManGoodsItemListService topManGoodsItemListService;
	@Autowired
	private TopManLiveItemMainService topManLiveItemMainService;
	@Autowired
	private TopManLiveItemListService topManLiveItemListService;
	@Autowired
	private TopManShopItemListService topManShopItemListService;
	@Autowired
	private TopManVideoItemMainService topManVideoItemMainService;
	@Autowired
	private TopManVideoItemListService topManVideoItemListService;



	/**
	 * Creates a new head with its children in one transaction. With rollbackFor RuntimeException,
	 * an unchecked failure in any saveBatch also discards the head insert.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(TopManInformationHead topManInformationHead,
						 List<TopManAnalysisDataItem> topManAnalysisDataItemList,
						 List<TopManBrandAnalysisItem> topManBrandAnalysisItemList,
						 List<TopManCategoryAnalysisItem> topManCategoryAnalysisItemList,
						 List<TopManGoodsItemList> topManGoodsItemListList,
						 List<TopManLiveItemMain> topManLiveItemMainList,
						 List<TopManLiveItemList> topManLiveItemListList,
						 List<TopManShopItemList> topManShopItemListList,
						 List<TopManVideoItemMain> topManVideoItemMainList,
						 List<TopManVideoItemList> topManVideoItemListList) {
		// Must come before insertData, which stamps every child with the head's id. The id is only
		// on the object once the insert has filled it in.
		baseMapper.insert(topManInformationHead);
		// Runs after the insert but before the children, so any values it sets on the head object
		// are present when SysUtil.setSysParam receives the head alongside each child.
		super.setHeadDefaultValue(topManInformationHead);
		insertData(topManInformationHead, topManAnalysisDataItemList, topManBrandAnalysisItemList, topManCategoryAnalysisItemList, topManGoodsItemListList, topManLiveItemMainList, topManLiveItemListList, topManShopItemListList, topManVideoItemMainList, topManVideoItemListList);
	}



	/**
	 * Replaces the children wholesale rather than diffing them. After updating the head it runs
	 * deleteByMainId on all nine child services and inserts the given lists afresh. A null or
	 * empty list therefore adds nothing back for that child type.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(TopManInformationHead topManInformationHead,
						   List<TopManAnalysisDataItem> topManAnalysisDataItemList,
						   List<TopManBrandAnalysisItem> topManBrandAnalysisItemList,
						   List<TopManCategoryAnalysisItem> topManCategoryAnalysisItemList,
						   List<TopManGoodsItemList> topManGoodsItemListList,
						   List<TopManLiveItemMain> topManLiveItemMainList,
						   List<TopManLiveItemList> topManLiveItemListList,
						   List<TopManShopItemList> topManShopItemListList,
						   List<TopManVideoItemMain> topManVideoItemMainList,
						   List<TopManVideoItemList> topManVideoItemListList) {
		int count = baseMapper.updateById(topManInformationHead);
		
		// updateById returns the affected row count, and 0 means no row matched the head as given.
		// Assert.isTrue then throws IllegalArgumentException with the translated text asking the
		// user to refresh and resubmit. Being a RuntimeException, it rolls back the transaction
		// before any child is touched.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		//1.先删除子表数据
		topManAnalysisDataItemService.deleteByMainId(topManInformationHead.getId());
		topManBrandAnalysisItemService.deleteByMainId(topManInformationHead.getId());
		topManCategoryAnalysisItemService.deleteByMainId(topManInformationHead.getId());
		topManGoodsItemListService.deleteByMainId(topManInformationHead.getId());
		topManLiveItemMainService.deleteByMainId(topManInformationHead.getId());
		topManLiveItemListService.deleteByMainId(topManInformationHead.getId());
		topManShopItemListService.deleteByMainId(topManInformationHead.getId());
		topManVideoItemMainService.deleteByMainId(topManInformationHead.getId());
		topManVideoItemListService.deleteByMainId(topManInformationHead.getId());

		//2.子表数据重新插入
		insertData(topManInformationHead, topManAnalysisDataItemList, topManBrandAnalysisItemList, topManCategoryAnalysisItemList, topManGoodsItemListList, topManLiveItemMainList, topManLiveItemListList, topManShopItemListList, topManVideoItemMainList, topManVideoItemListList);
	}

	/**
	 * Shared by saveMain and updateMain. Each child list that is neither null nor empty
	 * (CollectionUtils.isEmpty covers both) has every element given the head's id as headId. Each
	 * element is then passed with the head to SysUtil.setSysParam, and the list is saved in
	 * batches of 2000. For example, 4500 rows go out as 2000, 2000 and 500. Null or empty lists
	 * are skipped without error.
	 */
	private void insertData(TopManInformationHead topManInformationHead, List<TopManAnalysisDataItem> topManAnalysisDataItemList, List<TopManBrandAnalysisItem> topManBrandAnalysisItemList, List<TopManCategoryAnalysisItem> topManCategoryAnalysisItemList, List<TopManGoodsItemList> topManGoodsItemListList, List<TopManLiveItemMain> topManLiveItemMainList, List<TopManLiveItemList> topManLiveItemListList, List<TopManShopItemList> topManShopItemListList, List<TopManVideoItemMain> topManVideoItemMainList, List<TopManVideoItemList> topManVideoItemListList) {
		if(!CollectionUtils.isEmpty(topManAnalysisDataItemList)){
			for(TopManAnalysisDataItem entity:topManAnalysisDataItemList){
				entity.setHeadId(topManInformationHead.getId());
				SysUtil.setSysParam(entity, topManInformationHead);
			}
			topManAnalysisDataItemService.saveBatch(topManAnalysisDataItemList,2000);
		}
		if(!CollectionUtils.isEmpty(topManBrandAnalysisItemList)){
			for(TopManBrandAnalysisItem entity:topManBrandAnalysisItemList){
				entity.setHeadId(topManInformationHead.getId());
				SysUtil.setSysParam(entity, topManInformationHead);
			}
			topManBrandAnalysisItemService.saveBatch(topManBrandAnalysisItemList,2000);
		}
		if(!CollectionUtils.isEmpty(topManCategoryAnalysisItemList)){
			for(TopManCategoryAnalysisItem entity:topManCategoryAnalysisItemList){
				entity.setHeadId(topManInformationHead.getId());
				SysUtil.setSysParam(entity, topManInformationHead);
			}
			topManCategoryAnalysisItemService.saveBatch(topManCategoryAnalysisItemList,2000);
		}
		if(!CollectionUtils.isEmpty(topManGoodsItemListList)){
			for(TopManGoodsItemList entity:topManGoodsItemListList){
				entity.setHeadId(topManInformationHead.getId());
				SysUtil.setSysParam(entity, topManInformationHead);
			}
			topManGoodsItemListService.saveBatch(topManGoodsItemListList,2000);
		}
		if(!CollectionUtils.isEmpty(topManLiveItemMainList)){
			for(TopManLiveItemMain entity:topManLiveItemMainList){
				entity.setHeadId(topManInformationHead.getId());
				SysUtil.setSysParam(entity, topManInformationHead);
			}
			topManLiveItemMainService.saveBatch(topManLiveItemMainList,2000);
		}
		if(!CollectionUtils.isEmpty(topManLiveItemListList)){
			for(TopManLiveItemList entity:topManLiveItemListList){
				entity.setHeadId(topManInformationHead.getId());
				SysUtil.setSysParam(entity, topManInformationHead);
			}
			topManLiveItemListService.saveBatch(topManLiveItemListList,2000);
		}
		if(!CollectionUtils.isEmpty(topManShopItemListList)){
			for(TopManShopItemList entity:topManShopItemListList){
				entity.setHeadId(topManInformationHead.getId());
				SysUtil.setSysParam(entity, topManInformationHead);
			}
			topManShopItemListService.saveBatch(topManShopItemListList,2000);
		}
		if(!CollectionUtils.isEmpty(topManVideoItemMainList)){
			for(TopManVideoItemMain entity:topManVideoItemMainList){
				entity.setHeadId(topManInformationHead.getId());
				SysUtil.setSysParam(entity, topManInformationHead);
			}
			topManVideoItemMainService.saveBatch(topManVideoItemMainList,2000);
		}
		if(!CollectionUtils.isEmpty(topManVideoItemListList)){
			for(TopManVideoItemList entity:topManVideoItemListList){
				entity.setHeadId(topManInformationHead.getId());
				SysUtil.setSysParam(entity, topManInformationHead);
			}
			topManVideoItemListService.saveBatch(topManVideoItemListList,2000);
		}
	}

	/**
	 * Runs the nine child deleteByMainId calls first and the head's deleteById last, all for the
	 * same id in one transaction. This matches the order updateMain uses before re-inserting.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		topManAnalysisDataItemService.deleteByMainId(id);
		topManBrandAnalysisItemService.deleteByMainId(id);
		topManCategoryAnalysisItemService.deleteByMainId(id);
		topManGoodsItemListService.deleteByMainId(id);
		topManLiveItemMainService.deleteByMainId(id);
		topManLiveItemListService.deleteByMainId(id);
		topManShopItemListService.deleteByMainId(id);
		topManVideoItemMainService.deleteByMainId(id);
		topManVideoItemListService.deleteByMainId(id);
		baseMapper.deleteById(id);
	}

	/**
	 * Repeats the deleteMain cascade per id inside a single transaction, so a runtime failure on a
	 * later id also rolls back the deletes done for earlier ids. An empty list does nothing, and a
	 * null list throws NullPointerException in the for-each.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Elements are read as Serializable, hence the toString() calls for the child services,
		// while deleteById takes the id as is.
		for(Serializable id:idList){
			topManAnalysisDataItemService.deleteByMainId(id.toString());
			topManBrandAnalysisItemService.deleteByMainId(id.toString());
			topManCategoryAnalysisItemService.deleteByMainId(id.toString());
			topManGoodsItemListService.deleteByMainId(id.toString());
			topManLiveItemMainService.deleteByMainId(id.toString());
			topManLiveItemListService.deleteByMainId(id.toString());
			topManShopItemListService.deleteByMainId(id.toString());
			topManVideoItemMainService.deleteByMainId(id.toString());
			topManVideoItemListService.deleteByMainId(id.toString());
			baseMapper.deleteById(id);
		}
	}
	
}
