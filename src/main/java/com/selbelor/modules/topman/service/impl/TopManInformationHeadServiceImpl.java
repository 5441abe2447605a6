/*
 * Stores an influencer head record together with nine child tables, keeping head and children
 * consistent inside one transaction per call. saveMain inserts the head, fills its defaults and
 * then hands every child list to insertData. updateMain checks that the head row still matches,
 * clears all nine child tables for its id and rebuilds them with insertData. deleteMain and
 * deleteBatchMain remove the child rows first and the head row last. The nine injected child
 * services are the only shared state, each used through deleteByMainId and saveBatch.
 */
package com.selbelor.modules.topman.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.topman.entity.TopManAnalysisDataItem;
import com.selbelor.modules.topman.entity.TopManBrandAnalysisItem;
import com.selbelor.modules.topman.entity.TopManCategoryAnalysisItem;
import com.selbelor.modules.topman.entity.TopManGoodsItemList;
import com.selbelor.modules.topman.entity.TopManInformationHead;
import com.selbelor.modules.topman.entity.TopManLiveItemList;
import com.selbelor.modules.topman.entity.TopManLiveItemMain;
import com.selbelor.modules.topman.entity.TopManShopItemList;
import com.selbelor.modules.topman.entity.TopManVideoItemList;
import com.selbelor.modules.topman.entity.TopManVideoItemMain;
import com.selbelor.modules.topman.mapper.TopManInformationHeadMapper;
import com.selbelor.modules.topman.service.TopManAnalysisDataItemService;
import com.selbelor.modules.topman.service.TopManBrandAnalysisItemService;
import com.selbelor.modules.topman.service.TopManCategoryAnalysisItemService;
import com.selbelor.modules.topman.service.TopManGoodsItemListService;
import com.selbelor.modules.topman.service.TopManInformationHeadService;
import com.selbelor.modules.topman.service.TopManLiveItemListService;
import com.selbelor.modules.topman.service.TopManLiveItemMainService;
import com.selbelor.modules.industryinfo.service.TopManShopItemListService;
import com.selbelor.modules.topman.service.TopManVideoItemListService;
import com.selbelor.modules.topman.service.TopManVideoItemMainService;

import java.io.Serializable;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 达人信息
 */
@Service
public class TopManInformationHeadServiceImpl extends BaseServiceImpl<TopManInformationHeadMapper, TopManInformationHead> implements TopManInformationHeadService {

	/**
	 * Each child service below is keyed by the head id, passed as mainId, and is used here only
	 * for clearing and batch-inserting its table.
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
	 * Only runtime exceptions trigger the rollback named in the annotation, and these undo the
	 * head insert together with any child batches already written.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(TopManInformationHead topManInformationHead,List<TopManAnalysisDataItem> topManAnalysisDataItemList,List<TopManBrandAnalysisItem> topManBrandAnalysisItemList,List<TopManCategoryAnalysisItem> topManCategoryAnalysisItemList,List<TopManGoodsItemList> topManGoodsItemListList,List<TopManLiveItemMain> topManLiveItemMainList,List<TopManLiveItemList> topManLiveItemListList,List<TopManShopItemList> topManShopItemListList,List<TopManVideoItemMain> topManVideoItemMainList,List<TopManVideoItemList> topManVideoItemListList) {
		// The head is inserted before its children so its id is set for the foreign keys that
		// insertData copies into each child row.
		this.baseMapper.insert(topManInformationHead);
		// Head defaults are applied after the insert and before insertData, so the setSysParam
		// calls copy them onto the children.
		super.setHeadDefaultValue(topManInformationHead);
		// Children go in a fixed order: analysis data, brand, category, goods, live main, live
		// list, shop, video main, then video list.
		insertData(topManInformationHead,topManAnalysisDataItemList,topManBrandAnalysisItemList,topManCategoryAnalysisItemList,topManGoodsItemListList,topManLiveItemMainList,topManLiveItemListList,topManShopItemListList,topManVideoItemMainList,topManVideoItemListList);
	}

	/**
	 * Child data is replaced wholesale rather than merged, so a null or empty list leaves that
	 * table empty. For example, a head with 3 brand rows updated with a null brand list ends with
	 * 0 brand rows.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(TopManInformationHead topManInformationHead,List<TopManAnalysisDataItem> topManAnalysisDataItemList,List<TopManBrandAnalysisItem> topManBrandAnalysisItemList,List<TopManCategoryAnalysisItem> topManCategoryAnalysisItemList,List<TopManGoodsItemList> topManGoodsItemListList,List<TopManLiveItemMain> topManLiveItemMainList,List<TopManLiveItemList> topManLiveItemListList,List<TopManShopItemList> topManShopItemListList,List<TopManVideoItemMain> topManVideoItemMainList,List<TopManVideoItemList> topManVideoItemListList) {
		// updateById returns the number of rows changed; zero means the row is gone or no longer
		// matches, so the update is refused.
		int count = this.baseMapper.updateById(topManInformationHead);
        // The assertion throws a runtime exception, which rolls back the transaction before any
        // child rows are touched.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		//1.先删除子表数据
		topManAnalysisDataItemService.deleteByMainId(topManInformationHead.getId());
		// Every delete uses the id carried by the incoming entity, the same id that updateById
		// just matched.
		topManBrandAnalysisItemService.deleteByMainId(topManInformationHead.getId());
		topManCategoryAnalysisItemService.deleteByMainId(topManInformationHead.getId());
		topManGoodsItemListService.deleteByMainId(topManInformationHead.getId());
		topManLiveItemMainService.deleteByMainId(topManInformationHead.getId());
		topManLiveItemListService.deleteByMainId(topManInformationHead.getId());
		topManShopItemListService.deleteByMainId(topManInformationHead.getId());
		topManVideoItemMainService.deleteByMainId(topManInformationHead.getId());
		// Once all nine tables are cleared for this id, insertData writes onto empty tables, so
		// the rows written earlier are not mixed in with the new ones.
		topManVideoItemListService.deleteByMainId(topManInformationHead.getId());
		//2.插入子表数据
		insertData(topManInformationHead,topManAnalysisDataItemList,topManBrandAnalysisItemList,topManCategoryAnalysisItemList,topManGoodsItemListList,topManLiveItemMainList,topManLiveItemListList,topManShopItemListList,topManVideoItemMainList,topManVideoItemListList);
	}
	
	/**
	 * Writes each non-empty child list under the head's id; null and empty lists are skipped, not
	 * treated as errors.
	 */
	private void insertData(TopManInformationHead topManInformationHead,List<TopManAnalysisDataItem> topManAnalysisDataItemList,List<TopManBrandAnalysisItem> topManBrandAnalysisItemList,List<TopManCategoryAnalysisItem> topManCategoryAnalysisItemList,List<TopManGoodsItemList> topManGoodsItemListList,List<TopManLiveItemMain> topManLiveItemMainList,List<TopManLiveItemList> topManLiveItemListList,List<TopManShopItemList> topManShopItemListList,List<TopManVideoItemMain> topManVideoItemMainList,List<TopManVideoItemList> topManVideoItemListList) {
		// isEmpty is true for both null and a list of size zero, so neither case reaches the loop
		// or saveBatch.
		if(!CollectionUtils.isEmpty(topManAnalysisDataItemList)) {
			// The caller's own entity objects are changed in place, so after the call they carry
			// the head id and the copied system fields.
			for(TopManAnalysisDataItem entity:topManAnalysisDataItemList) {
				//外键设置
				entity.setHeadId(topManInformationHead.getId());
				// Copies shared system fields from the head onto each child, so the head must be
				// fully populated before this runs.
				SysUtil.setSysParam(entity, topManInformationHead);
			}
			// Rows are written in batches of 2000; all nine child tables use the same batch size.
			topManAnalysisDataItemService.saveBatch(topManAnalysisDataItemList,2000);
		}
		// Every block below repeats the same steps for its table: skip if empty, stamp the head id
		// and system fields on each row, then save in one batch call.
		if(!CollectionUtils.isEmpty(topManBrandAnalysisItemList)) {
			for(TopManBrandAnalysisItem entity:topManBrandAnalysisItemList) {
				//外键设置
				entity.setHeadId(topManInformationHead.getId());
				SysUtil.setSysParam(entity, topManInformationHead);
			}
			// At a batch size of 2000, a list of 4500 rows would be sent in groups of 2000, 2000
			// and 500.
			topManBrandAnalysisItemService.saveBatch(topManBrandAnalysisItemList,2000);
		}
		if(!CollectionUtils.isEmpty(topManCategoryAnalysisItemList)) {
			for(TopManCategoryAnalysisItem entity:topManCategoryAnalysisItemList) {
				//外键设置
				entity.setHeadId(topManInformationHead.getId());
				SysUtil.setSysParam(entity, topManInformationHead);
			}
			topManCategoryAnalysisItemService.saveBatch(topManCategoryAnalysisItemList,2000);
		}
		if(!CollectionUtils.isEmpty(topManGoodsItemListList)) {
			for(TopManGoodsItemList entity:topManGoodsItemListList) {
				//外键设置
				entity.setHeadId(topManInformationHead.getId());
				SysUtil.setSysParam(entity, topManInformationHead);
			}
			topManGoodsItemListService.saveBatch(topManGoodsItemListList,2000);
		}
		// Live main rows and live list rows are stored independently. Both point only at the head
		// id and not at each other.
		if(!CollectionUtils.isEmpty(topManLiveItemMainList)) {
			for(TopManLiveItemMain entity:topManLiveItemMainList) {
				//外键设置
				entity.setHeadId(topManInformationHead.getId());
				SysUtil.setSysParam(entity, topManInformationHead);
			}
			topManLiveItemMainService.saveBatch(topManLiveItemMainList,2000);
		}
		if(!CollectionUtils.isEmpty(topManLiveItemListList)) {
			for(TopManLiveItemList entity:topManLiveItemListList) {
				//外键设置
				entity.setHeadId(topManInformationHead.getId());
				SysUtil.setSysParam(entity, topManInformationHead);
			}
			topManLiveItemListService.saveBatch(topManLiveItemListList,2000);
		}
		// Shop rows get the head id here. Their shop id, which the shop service also queries by,
		// comes unchanged from the caller.
		if(!CollectionUtils.isEmpty(topManShopItemListList)) {
			for(TopManShopItemList entity:topManShopItemListList) {
				//外键设置
				entity.setHeadId(topManInformationHead.getId());
				SysUtil.setSysParam(entity, topManInformationHead);
			}
			topManShopItemListService.saveBatch(topManShopItemListList,2000);
		}
		// Video main rows, like live main rows, are inserted before their list rows. Only the head
		// id links them, so nothing depends on this order.
		if(!CollectionUtils.isEmpty(topManVideoItemMainList)) {
			for(TopManVideoItemMain entity:topManVideoItemMainList) {
				//外键设置
				entity.setHeadId(topManInformationHead.getId());
				SysUtil.setSysParam(entity, topManInformationHead);
			}
			topManVideoItemMainService.saveBatch(topManVideoItemMainList,2000);
		}
		if(!CollectionUtils.isEmpty(topManVideoItemListList)) {
			for(TopManVideoItemList entity:topManVideoItemListList) {
				//外键设置
				entity.setHeadId(topManInformationHead.getId());
				SysUtil.setSysParam(entity, topManInformationHead);
			}
			// Reaching this point with all nine lists empty leaves the head with no children,
			// which this method allows.
			topManVideoItemListService.saveBatch(topManVideoItemListList,2000);
		}
	}

	/**
	 * Deletes every child table for the id first and the head last, all in one transaction, so a
	 * failure leaves nothing half removed.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		// The child delete order matches the order used in updateMain. The head row is removed
		// only after all nine tables are cleared for the id.
		topManAnalysisDataItemService.deleteByMainId(id);
		topManBrandAnalysisItemService.deleteByMainId(id);
		topManCategoryAnalysisItemService.deleteByMainId(id);
		topManGoodsItemListService.deleteByMainId(id);
		topManLiveItemMainService.deleteByMainId(id);
		topManLiveItemListService.deleteByMainId(id);
		topManShopItemListService.deleteByMainId(id);
		topManVideoItemMainService.deleteByMainId(id);
		topManVideoItemListService.deleteByMainId(id);
		// The count returned by deleteById is ignored here, so an id with no head row finishes
		// without an error, unlike updateMain, which asserts on its count.
		this.baseMapper.deleteById(id);
	}

	/**
	 * An empty list deletes nothing, while a null list fails at the loop before any row is
	 * touched.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Each id is handled the same way as deleteMain, but the whole list shares one
		// transaction, so one failure rolls back every id.
		for(Serializable id:idList) {
			// Each element is converted with toString because deleteByMainId takes a String, while
			// the loop variable is typed as Serializable.
			topManAnalysisDataItemService.deleteByMainId(id.toString());
			topManBrandAnalysisItemService.deleteByMainId(id.toString());
			topManCategoryAnalysisItemService.deleteByMainId(id.toString());
			topManGoodsItemListService.deleteByMainId(id.toString());
			topManLiveItemMainService.deleteByMainId(id.toString());
			topManLiveItemListService.deleteByMainId(id.toString());
			topManShopItemListService.deleteByMainId(id.toString());
			topManVideoItemMainService.deleteByMainId(id.toString());
			topManVideoItemListService.deleteByMainId(id.toString());
			// The head row goes last for each id, after all its children are gone.
			this.baseMapper.deleteById(id);
		}
	}
	
}
