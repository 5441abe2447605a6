/*
 * Serves store search heads: paged lists filtered by time window, experience range and item-table
 * conditions, a single-store view, favorites for the logged-in account, and saving, updating and
 * deleting a head with its child rows. List queries first build conditions in criteriaQuery, which
 * asks StoreItemService for matching items and limits heads to their head ids. They then page the
 * heads and pass the page rows through replenish, which copies item statistics for the chosen day
 * window and sets the favorite flag. Saves and updates write the head and then call insertData for
 * the child lists, each inside a transaction.
 */
package com.selbelor.modules.industryinfo.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.industryinfo.dto.StoreHeadQueryDTO;
import com.selbelor.modules.industryinfo.entity.StoreFavorite;
import com.selbelor.modules.industryinfo.entity.StoreHead;
import com.selbelor.modules.industryinfo.entity.StoreItem;
import com.selbelor.modules.industryinfo.entity.StoreTopmanItem;
import com.selbelor.modules.industryinfo.entity.StoreTopmanRecord;
import com.selbelor.modules.industryinfo.mapper.StoreFavoriteMapper;
import com.selbelor.modules.industryinfo.mapper.StoreHeadMapper;
import com.selbelor.modules.industryinfo.mapper.StoreItemMapper;
import com.selbelor.modules.industryinfo.mapper.StoreTopmanItemMapper;
import com.selbelor.modules.industryinfo.mapper.StoreTopmanRecordMapper;
import com.selbelor.modules.industryinfo.service.StoreHeadService;
import com.selbelor.modules.industryinfo.service.StoreItemService;
import com.selbelor.modules.industryinfo.vo.StoreHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class StoreHeadServiceImpl extends BaseServiceImpl<StoreHeadMapper, StoreHead> implements StoreHeadService {

	@Autowired
	private StoreHeadMapper storeHeadMapper;
	@Autowired
	private StoreItemService storeItemService;
	@Autowired
	private StoreItemMapper storeItemMapper;
	@Autowired
	private StoreTopmanItemMapper storeTopmanItemMapper;
	@Autowired
	private StoreTopmanRecordMapper storeTopmanRecordMapper;
	@Autowired
	private StoreFavoriteMapper storeFavoriteMapper;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	@Override
	public IPage<StoreHead> queryPage(Page<StoreHead> page, QueryWrapper<StoreHead> queryWrapper, StoreHeadQueryDTO queryDTO) {
		//查询默认为一天
		if (StringUtils.isBlank(queryDTO.getTimeSelect())){
			// The default is written into the DTO rather than a local so that criteriaQuery's
			// creation-date filter and replenish's item lookup both use the same one-day window.
			queryDTO.setTimeSelect("1");
		}
		//条件筛选
		criteriaQuery(queryWrapper, queryDTO);
		//分页查询
		Page<StoreHead> storeHeadPage = (Page<StoreHead>) page(page, queryWrapper);
		//补充信息
		replenish(storeHeadPage.getRecords(), queryDTO);
		return storeHeadPage;
	}

	/**
	 * The time window is not defaulted here. A blank value skips the creation-date filter in
	 * criteriaQuery, while queryStoreItem inside replenish falls back to "1" on its own.
	 */
	@Override
	public IPage<StoreHead> queryFavoritePage(Page<StoreHead> page, QueryWrapper<StoreHead> queryWrapper, StoreHeadQueryDTO queryDTO) {
		//获取当前登录账号
		LoginUser loginUser = SysUtil.getLoginUser();
		String elsAccount = loginUser.getElsAccount();
		//根据els编码获取店铺收藏列表
		List<StoreFavorite> goodsFavoriteList = storeFavoriteMapper.selectByElsAccount(elsAccount);
		if (!CollectionUtils.isEmpty(goodsFavoriteList)) {
			//获取收藏店铺的id集合列表
			List<String> storeIds =
					goodsFavoriteList.stream().map(StoreFavorite::getStoreId).collect(Collectors.toList());
			//id in
			queryWrapper.lambda().in(BaseEntity::getId, storeIds);
			//条件筛选
			criteriaQuery(queryWrapper, queryDTO);
		} else {
			// With no favorites the other filters are skipped entirely and the id is matched to
			// null, so the page comes back empty.
			queryWrapper.lambda().eq(BaseEntity::getId, null);
		}
		Page<StoreHead> storeHeadPage = (Page<StoreHead>) page(page, queryWrapper);
		//补充信息
		replenish(storeHeadPage.getRecords(), queryDTO);
		return storeHeadPage;
	}

	/**
	 * Mutates and returns the same list. Each head costs one item lookup and one favorite lookup,
	 * so a page of 20 rows runs 40 extra queries. Statistics stay unset when no item exists for
	 * the window, and the favorite flag is false unless a row for this account and store exists.
	 */
	@Override
	public List<StoreHead> replenish(List<StoreHead> list, StoreHeadQueryDTO queryDTO) {
		if (!CollectionUtils.isEmpty(list)) {
			for (StoreHead storeHead : list) {
				//获取对应店铺信息
				StoreItem storeItem = storeItemService.queryStoreItem(storeHead.getId(), queryDTO.getTimeSelect());
				if (storeItem != null) {
					storeHead.setSalesNum(storeItem.getSalesNum());
					storeHead.setSalesAmountMin(storeItem.getSalesAmountMin());
					storeHead.setSalesAmountMax(storeItem.getSalesAmountMax());
					storeHead.setGoodsNum(storeItem.getGoodsNum());
					storeHead.setTopmanNum(storeItem.getTopmanNum());
					storeHead.setVideosNum(storeItem.getVideosNum());
					storeHead.setLivesNum(storeItem.getLivesNum());
					storeHead.setQueryDay(storeItem.getQueryDay());
				}
				//查询收藏表
				LoginUser loginUser = SysUtil.getLoginUser();
				String elsAccount = loginUser.getElsAccount();
				StoreFavorite storeFavorite = storeFavoriteMapper.selectGoodsFavorite(storeHead.getId(), elsAccount);
				storeHead.setFavoriteStore(false);
				if (storeFavorite != null) {
					storeHead.setFavoriteStore(true);
				}
			}
		}
		return list;
	}

	/**
	 * Returns an empty VO, not null, when the id is unknown. Otherwise the head's properties are
	 * copied and item statistics come from the fixed "30" window, whatever filter the list used.
	 */
	@Override
	public StoreHeadVO queryById(String id) {
		StoreHeadVO storeHeadVO = new StoreHeadVO();
		StoreHead storeHead = this.getById(id);
		if (storeHead == null) {
			return storeHeadVO;
		}
		BeanUtils.copyProperties(storeHead, storeHeadVO);
		String timeSelect = "30";
		//获取对应店铺信息
		StoreItem storeItem = storeItemService.queryStoreItem(id, timeSelect);
		if (storeItem != null) {
			storeHeadVO.setSalesNum(storeItem.getSalesNum());
			storeHeadVO.setSalesAmountMin(storeItem.getSalesAmountMin());
			storeHeadVO.setSalesAmountMax(storeItem.getSalesAmountMax());
			storeHeadVO.setGoodsNum(storeItem.getGoodsNum());
			storeHeadVO.setTopmanNum(storeItem.getTopmanNum());
			storeHeadVO.setVideosNum(storeItem.getVideosNum());
			storeHeadVO.setLivesNum(storeItem.getLivesNum());
			storeHeadVO.setQueryDay(storeItem.getQueryDay());
		}
		//查询收藏表
		LoginUser loginUser = SysUtil.getLoginUser();
		String elsAccount = loginUser.getElsAccount();
		StoreFavorite storeFavorite = storeFavoriteMapper.selectGoodsFavorite(storeHead.getId(), elsAccount);
		storeHeadVO.setFavoriteStore(false);
		if (storeFavorite != null) {
			storeHeadVO.setFavoriteStore(true);
		}
		return storeHeadVO;
	}

	//条件查询
	@Override
	public QueryWrapper<StoreHead> criteriaQuery(QueryWrapper<StoreHead> queryWrapper, StoreHeadQueryDTO queryDTO) {
		//1.查询时段，按最近N天筛选创建时间
		String timeSelect = queryDTO.getTimeSelect();
		// For a window of N days the calendar is set to midnight today, then to midnight N days
		// earlier. With "7" the range runs from 00:00 seven days back to 00:00 today, both ends
		// inclusive through between. A non-numeric value makes Integer.valueOf throw
		// NumberFormatException.
		if (StringUtils.isNotBlank(timeSelect)) {
			Calendar cal = Calendar.getInstance();
			cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
			Date today = cal.getTime();
			// Subtracting from DAY_OF_MONTH can give zero or a negative day, for example day 3
			// minus 7 gives -4. The default lenient Calendar turns that into a day near the end of
			// the previous month.
			cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH) - Integer.valueOf(timeSelect), 0, 0, 0);
			Date selectDay = cal.getTime();
			//between
			queryWrapper.lambda().between(BaseEntity::getCreateTime, selectDay, today);
		}
		//2.经验值区间筛选，格式为 最小值~最大值
		String experienceNum = queryDTO.getStoreExperienceNum();
		if (StringUtils.isNotBlank(experienceNum)) {
			// "100~500" gives experience > 100 and <= 500, so the lower bound is excluded. A value
			// with nothing after the tilde, such as "100~", splits into one element, and
			// strings[1] throws. Text without a tilde adds no condition.
			if (experienceNum.contains("~")) {
				String[] strings = experienceNum.split("~");
				//经验值最小大于.
				queryWrapper.lambda().gt(StoreHead::getExperienceNum, new BigDecimal(strings[0]));
				//经验值最大小于等于.
				queryWrapper.lambda().le(StoreHead::getExperienceNum, new BigDecimal(strings[1]));
			}
		}
		//按子表条件筛选主表id
		List<StoreItem> goodsItems = storeItemService.queryList(queryDTO);
		// When no item matches, the id is matched to null, so no head is returned.
		if(CollectionUtil.isNotEmpty(goodsItems)){
			// Several item rows can share one head, so the ids are de-duplicated before the IN
			// list is built.
			List<String> ids = goodsItems.stream().map(StoreItem::getHeadId).distinct().collect(Collectors.toList());
			queryWrapper.lambda().in(BaseEntity::getId, ids);
		} else {
			queryWrapper.lambda().eq(BaseEntity::getId, null);
		}
        return queryWrapper;
    }

	/**
	 * 新增明细
	 * @param storeHead
	 * @param headVO
     */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(StoreHead storeHead, StoreHeadVO headVO) {
		String platform = storeHead.getPlatform();
		String account = storeHead.getBusAccount();
		// The store code is the platform, then the business account, then the next number from the
		// remote "mcnSrmStoreCode" code rule.
		storeHead.setStoreCode(platform + account +invokeBaseRpcService.getNextCode("mcnSrmStoreCode", storeHead));
        // The head is inserted before insertData so that its id is available as the children's
        // foreign key. setHeadDefaultValue runs only after the insert.
        storeHeadMapper.insert(storeHead);
		super.setHeadDefaultValue(storeHead);
		insertData(storeHead, headVO);
	}


	/**
	 * The head update, the child deletions and the reinsertion share one transaction. A runtime
	 * exception in insertData therefore also undoes the deletions.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(StoreHead storeHead, StoreHeadVO storeHeadVO) {
		storeHeadMapper.updateById(storeHead);
		// Topman items, item rows and record rows are cleared before reinsertion.
		storeTopmanItemMapper.deleteByMainId(storeHead.getId());
		storeItemMapper.delete(new QueryWrapper<StoreItem>().lambda().eq(StoreItem::getHeadId, storeHead.getId()));
		storeTopmanRecordMapper.deleteByMainId(storeHead.getId());

		insertData(storeHead, storeHeadVO);
	}

	/**
	 * 收藏店铺
	 * @param id
	 */
	@Override
	public void favorite(String id) {
		// An unknown id leaves storeHead null, and the getId call throws. Nothing checks for an
		// existing favorite, so repeating the call inserts another row for the same account and
		// store.
		StoreHead storeHead = baseMapper.selectById(id);
		StoreFavorite storeFavorite = new StoreFavorite();
		//获取当前登录账号
		LoginUser loginUser = SysUtil.getLoginUser();
		String elsAccount = loginUser.getElsAccount();
		storeFavorite.setElsAccount(elsAccount);
		storeFavorite.setStoreId(storeHead.getId());
		storeFavorite.setPlatform(storeHead.getPlatform());
		storeFavorite.setFavoriteTime(new Date());
		storeFavoriteMapper.insert(storeFavorite);
	}

	/**
	 * 取消收藏
	 *
	 * @param id
	 */
	@Override
	public void cancelFavorite(String id) {
		LoginUser loginUser = SysUtil.getLoginUser();
		String elsAccount = loginUser.getElsAccount();
		// Deletes by the given store id and the current account. The head is not read first.
		storeFavoriteMapper.deleteGoodsFavorite(id,elsAccount);
	}

	/**
	 * Null or empty child lists are skipped. Each item and record gets the head id and, through
	 * setSysParam, system fields taken from the head.
	 */
	private void insertData(StoreHead storeHead, StoreHeadVO storeHeadVO) {
		List<StoreItem> storeItemList = storeHeadVO.getStoreItemList();
		List<StoreTopmanItem> storeTopmanItemList = storeHeadVO.getStoreTopmanItemList();
		List<StoreTopmanRecord> storeTopmanRecordList = storeHeadVO.getStoreTopmanRecordList();
		if (!CollectionUtils.isEmpty(storeItemList)) {
			for (StoreItem entity : storeItemList) {
				//外键设置
				entity.setHeadId(storeHead.getId());
				SysUtil.setSysParam(entity, storeHead);
			}
			if (!storeItemList.isEmpty()) {
                storeItemMapper.insertBatchSomeColumn(storeItemList);
			}
		}
		if (!CollectionUtils.isEmpty(storeTopmanRecordList)) {
			for (StoreTopmanRecord entity : storeTopmanRecordList) {
				//外键设置
				entity.setHeadId(storeHead.getId());
				SysUtil.setSysParam(entity, storeHead);
			}
			if (!storeTopmanRecordList.isEmpty()) {
                storeTopmanRecordMapper.insertBatchSomeColumn(storeTopmanRecordList);
			}
		}

		// Records are read back from the database rather than taken from the input list, so the
		// topman items get the stored record ids.
		List<StoreTopmanRecord> records = storeTopmanRecordMapper.selectByMainId(storeHead.getId());
		if (!CollectionUtils.isEmpty(records)) {
			// The full topman list is reassigned and batch-inserted once per record. With two
			// records and three topman items, the batch insert runs twice, each time with the same
			// three items pointing at the current record.
			for (StoreTopmanRecord entity : records) {
				if (!CollectionUtils.isEmpty(storeTopmanItemList)) {
					for (StoreTopmanItem storeTopmanItem : storeTopmanItemList) {
						storeTopmanItem.setRecordId(entity.getId());
						SysUtil.setSysParam(storeTopmanItem, storeHead);
					}
					if (!storeTopmanItemList.isEmpty()) {
						storeTopmanItemMapper.insertBatchSomeColumn(storeTopmanItemList);
					}
				}
			}
		}

	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delMain(String id) {
		// Topman records are removed before the head, within one transaction.
		storeTopmanRecordMapper.deleteByMainId(id);
		storeHeadMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void delBatchMain(List<String> idList) {
		// Ids are handled one at a time inside one transaction, so a runtime failure on any id
		// rolls back the earlier deletions too.
		for (Serializable id : idList) {
			storeTopmanRecordMapper.deleteByMainId(id.toString());
			storeHeadMapper.deleteById(id);
		}
	}
}
