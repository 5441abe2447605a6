/*
 * Serves store head records for lists, pages, a detail view, favorites and maintenance writes.
 * Every query first normalizes the category filter in the DTO, then runs a custom mapper query,
 * then post-processes each row with sales-amount totals from goods data items and a favorite flag
 * for the logged-in user. Save and update write the head and then rebuild its child rows (store
 * items, topman records, topman items) through insertData. That method needs the head id to be set
 * first. Writes run in transactions that roll back on RuntimeException.
 */
package com.selbelor.modules.store.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.goods.entity.GoodsDataItem;
import com.selbelor.modules.topman.mapper.GoodsDataItemMapper;
import com.selbelor.modules.store.dto.StoreHeadQueryDTO;
import com.selbelor.modules.store.entity.StoreFavorite;
import com.selbelor.modules.store.entity.StoreHead;
import com.selbelor.modules.store.entity.StoreItem;
import com.selbelor.modules.store.entity.StoreTopmanItem;
import com.selbelor.modules.store.entity.StoreTopmanRecord;
import com.selbelor.modules.store.mapper.StoreFavoriteMapper;
import com.selbelor.modules.store.mapper.StoreHeadMapper;
import com.selbelor.modules.store.mapper.StoreItemMapper;
import com.selbelor.modules.store.mapper.StoreTopmanItemMapper;
import com.selbelor.modules.store.mapper.StoreTopmanRecordMapper;
import com.selbelor.modules.store.service.StoreHeadService;
import com.selbelor.modules.store.service.StoreItemService;
import com.selbelor.modules.store.vo.StoreHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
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

/**
 * @Description: 店铺信息
 */
@Service
public class StoreHeadServiceImpl extends BaseServiceImpl<StoreHeadMapper, StoreHead> implements StoreHeadService {
    /**
     * Used for head inserts, updates and deletes; the read queries go through baseMapper instead.
     */
    @Autowired
    private StoreHeadMapper storeHeadMapper;
    /**
     * Supplies the per-head statistics row in queryById and the matching item list in
     * criteriaQuery.
     */
    @Autowired
    private StoreItemService storeItemService;
    /**
     * Source of per-shop sales amount ranges, looked up by shop id rather than head id.
     */
    @Autowired
    private GoodsDataItemMapper goodsDataItemMapper;
    @Autowired
    private StoreItemMapper storeItemMapper;
    /**
     * Topman items hang off topman records through a record id, not directly off the head.
     */
    @Autowired
    private StoreTopmanItemMapper storeTopmanItemMapper;
    @Autowired
    private StoreTopmanRecordMapper storeTopmanRecordMapper;
    /**
     * Favorites are matched by head id together with the user's els account and sub account.
     */
    @Autowired
    private StoreFavoriteMapper storeFavoriteMapper;
    /**
     * Supplies the sequence part of each new store code.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Order matters: the DTO is normalized before the mapper sees it, and rows are decorated
     * afterwards.
     */
    @Override
    public IPage<StoreHead> queryPage(Page<StoreHead> page, QueryWrapper<StoreHead> queryWrapper, StoreHeadQueryDTO queryDTO) {
        // categoryConvert changes the caller's DTO in place, so its storeCategory stays rewritten
        // after this call returns.
        categoryConvert(queryDTO);
        IPage<StoreHead> storeHeadPage = baseMapper.storeHeadPage(page, queryWrapper, queryDTO);
        // The return value is ignored because replenishNew updates the page's records in place.
        replenishNew(storeHeadPage.getRecords(), queryDTO);
        return storeHeadPage;
    }

    @Override
    public List<StoreHead> queryList(QueryWrapper<StoreHead> queryWrapper, StoreHeadQueryDTO queryDTO) {
        categoryConvert(queryDTO);
        List<StoreHead> list = baseMapper.storeHeadList(queryWrapper, queryDTO);
        replenishNew(list, queryDTO);
        return list;
    }

    @Override
    public IPage<StoreHead> queryFavoritePage(Page<StoreHead> page, QueryWrapper<StoreHead> queryWrapper, StoreHeadQueryDTO queryDTO) {
        // Same steps as queryPage, but the mapper also receives the current login user alongside
        // the filters.
        categoryConvert(queryDTO);
        IPage<StoreHead> storeHeadPage = baseMapper.storeFavoritePage(page, queryWrapper, queryDTO, SysUtil.getLoginUser());
        replenishNew(storeHeadPage.getRecords(), queryDTO);
        return storeHeadPage;
    }

    /**
     * Rewrites storeCategory for the mapper queries. Example: "A,B" becomes "A|B"; "全部" alone
     * becomes ""; "全部,A" becomes "全部|A", because the comma branch is checked first. A blank or
     * null value is written back unchanged. Returns the same DTO instance.
     */
    private StoreHeadQueryDTO categoryConvert(StoreHeadQueryDTO queryDTO) {
        String category = queryDTO.getStoreCategory();
        if (StringUtils.isNotBlank(category)) {
            if (category.contains(",")) {
                category = category.replace(",", "|");
            } else if (category.contains("全部")) {
                category = "";
            }
        }
        // Runs on every path, so a null category stays null rather than becoming empty.
        queryDTO.setStoreCategory(category);
        return queryDTO;
    }

    /**
     * Decorates each row in place and returns the same list; a null or empty list is returned
     * untouched. Each row costs one goods-data query and one favorite query.
     */
    private List<StoreHead> replenishNew(List<StoreHead> list, StoreHeadQueryDTO queryDTO) {
        if (!CollectionUtils.isEmpty(list)) {
            for (StoreHead storeHead : list) {
                // Same time selector literal as queryById uses.
                String timeSelect = "30";
                List<GoodsDataItem> itemList = goodsDataItemMapper.queryGoodsDataItem(storeHead.getShopId(), timeSelect);
                // When a shop has no goods data items, the row keeps whatever sales amounts the
                // mapper query set.
                if (CollectionUtil.isNotEmpty(itemList)) {
                    // Sums every item's amounts starting from zero; items with minimums 10 and 20
                    // and maximums 15 and 30 give a range of 30 to 45. Each amount must be
                    // non-null, since BigDecimal.add rejects null.
                    BigDecimal salesAmountMin = itemList.stream()
                            .map(GoodsDataItem::getSalesAmountMin)
                            .reduce(BigDecimal.ZERO, BigDecimal::add);
                    BigDecimal salesAmountMax = itemList.stream()
                            .map(GoodsDataItem::getSalesAmountMax)
                            .reduce(BigDecimal.ZERO, BigDecimal::add);
                    storeHead.setSalesAmountMin(salesAmountMin);
                    storeHead.setSalesAmountMax(salesAmountMax);
                }
                // 店铺收藏
                LoginUser loginUser = SysUtil.getLoginUser();
                // Requires a logged-in user, because the result is dereferenced directly; it is
                // fetched again for every row.
                String elsAccount = loginUser.getElsAccount();
                String subAccount = loginUser.getSubAccount();
                StoreFavorite storeFavorite = storeFavoriteMapper.selectGoodsFavorite(storeHead.getId(), elsAccount, subAccount);
                // Cleared first so that any flag value coming from the mapper is replaced by the
                // lookup result.
                storeHead.setFavoriteStore(false);
                if (storeFavorite != null) {
                    storeHead.setFavoriteStore(true);
                }
            }
        }
        return list;
    }

    /**
     * Builds the detail view by copying the head and then overlaying sales totals, store
     * statistics and the favorite flag. An unknown id yields an empty VO, not null.
     */
    @Override
    public StoreHeadVO queryById(String id) {
        StoreHeadVO storeHeadVO = new StoreHeadVO();
        StoreHead storeHead = this.getById(id);
        if (storeHead == null) {
            return storeHeadVO;
        }
        // Copies same-named properties from the entity onto the VO before the overlays below
        // replace some of them.
        BeanUtils.copyProperties(storeHead, storeHeadVO);
        String timeSelect = "30";

        // 从商品统计分析字段中取字段
        List<GoodsDataItem> itemList = goodsDataItemMapper.queryGoodsDataItem(storeHead.getShopId(), timeSelect);
        if (CollectionUtil.isNotEmpty(itemList)) {
            BigDecimal salesAmountMin = itemList.stream()
                    .map(GoodsDataItem::getSalesAmountMin)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal salesAmountMax = itemList.stream()
                    .map(GoodsDataItem::getSalesAmountMax)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            storeHeadVO.setSalesAmountMin(salesAmountMin);
            storeHeadVO.setSalesAmountMax(salesAmountMax);
        }

        // 从店铺统计分析字段中取字段
        StoreItem storeItem = storeItemService.queryStoreItem(id, timeSelect);
        // Statistics are looked up by head id with the same "30" selector. Without a matching row,
        // these counts keep whatever value the copy from the head gave them.
        if (storeItem != null) {
            storeHeadVO.setSalesNum(storeItem.getSalesNum());
            storeHeadVO.setGoodsNum(storeItem.getGoodsNum());
            storeHeadVO.setTopmanNum(storeItem.getTopmanNum());
            storeHeadVO.setVideosNum(storeItem.getVideosNum());
            storeHeadVO.setLivesNum(storeItem.getLivesNum());
            storeHeadVO.setQueryDay(storeItem.getQueryDay());
        }

        // 店铺收藏
        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();
        StoreFavorite storeFavorite = storeFavoriteMapper.selectGoodsFavorite(storeHead.getId(), elsAccount, subAccount);
        storeHeadVO.setFavoriteStore(false);
        if (storeFavorite != null) {
            storeHeadVO.setFavoriteStore(true);
        }
        return storeHeadVO;
    }

    @Override
    public StoreHead queryByShopId(String shopId) {
        // selectOne expects at most one head per shop id; MyBatis-Plus throws when several rows
        // match and returns null when none do.
        LambdaQueryWrapper<StoreHead> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(StoreHead::getShopId, shopId);
        return baseMapper.selectOne(queryWrapper);
    }

    @Deprecated
    @Override
    public QueryWrapper<StoreHead> criteriaQuery(QueryWrapper<StoreHead> queryWrapper, StoreHeadQueryDTO queryDTO) {
        String category = queryDTO.getStoreCategory();
        if (StringUtils.isNotBlank(category)) {
            if (category.contains(",")) {
                String[] strings = category.split(",");
                List<String> list = Arrays.asList(strings);
                queryWrapper.lambda().in(StoreHead::getCategory, list);
            } else if (!category.contains("全部")) {
                queryWrapper.lambda().eq(StoreHead::getCategory, category);
            }
        }
        String experienceNum = queryDTO.getStoreExperienceNum();
        if (StringUtils.isNotBlank(experienceNum) && experienceNum.contains("-")) {
            // Example: "100-500" keeps heads with experienceNum above 100 and up to 500 inclusive.
            // A non-numeric part makes the BigDecimal constructor throw NumberFormatException.
            String[] strings = experienceNum.split("-");
            queryWrapper.lambda().gt(StoreHead::getExperienceNum, new BigDecimal(strings[0]));
            queryWrapper.lambda().le(StoreHead::getExperienceNum, new BigDecimal(strings[1]));
        }
        // This id restriction is added alongside the category and experience conditions, so a head
        // must pass all of them.
        List<StoreItem> goodsItems = storeItemService.queryList(queryDTO);
        if (CollectionUtil.isNotEmpty(goodsItems)) {
            // distinct keeps the IN list to one entry per head even when a head has several
            // matching items.
            List<String> ids = goodsItems.stream().map(StoreItem::getHeadId).distinct().collect(Collectors.toList());
            queryWrapper.lambda().in(StoreHead::getId, ids);
        } else {
            // An id equal to NULL is never true in SQL, so no items means an empty result rather
            // than an unfiltered one.
            queryWrapper.lambda().eq(StoreHead::getId, null);
        }
        return queryWrapper;
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(StoreHead storeHead, StoreHeadVO headVO) {
        // Concatenation turns a null platform or account into the text "null" inside the code.
        String platform = storeHead.getPlatform();
        String account = storeHead.getBusAccount();
        // 系统编码由平台名称+登陆账号+序号
        storeHead.setStoreCode(platform + account + invokeBaseRpcService.getNextCode("mcnSrmStoreCode", storeHead));

        // insertData reads storeHead.getId() to link child rows, so the insert must come before
        // it.
        storeHeadMapper.insert(storeHead);
        super.setHeadDefaultValue(storeHead);
        insertData(storeHead, headVO);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(StoreHead storeHead, StoreHeadVO headVO) {
        // Rebuilds children by full replacement: after this call the head has only the children
        // present in the VO.
        storeHeadMapper.updateById(storeHead);
        // 1.先删除子表数据
        for (StoreTopmanRecord record : storeTopmanRecordMapper.selectByMainId(storeHead.getId())) {
            storeTopmanItemMapper.deleteByMainId(record.getId());
        }
        storeItemMapper.delete(new QueryWrapper<StoreItem>().lambda().eq(StoreItem::getHeadId, storeHead.getId()));
        storeTopmanRecordMapper.deleteByMainId(storeHead.getId());
        // 2.子表数据入库
        insertData(storeHead, headVO);
    }

    /**
     * 收藏
     *
     * @param id
     */
    @Override
    public void favorite(String id) {
        // 收藏参数
        StoreHead storeHead = baseMapper.selectById(id);
        // Favorites belong to the logged-in user's els account and sub account pair.
        StoreFavorite storeFavorite = new StoreFavorite();
        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();
        // An unknown id, or a store the user already favorites, adds no row.
        if (storeHead == null || storeFavoriteMapper.selectGoodsFavorite(id, elsAccount, subAccount) != null) {
            return;
        }
        storeFavorite.setElsAccount(elsAccount);
        // The sub account is stored as the user id; selectGoodsFavorite and deleteGoodsFavorite
        // match on the same pair.
        storeFavorite.setUserId(subAccount);
        storeFavorite.setHeadId(storeHead.getId());
        storeFavorite.setPlatform(storeHead.getPlatform());
        storeFavorite.setFavoriteTime(new Date());
        // 收藏
        storeFavoriteMapper.insert(storeFavorite);
    }

    /**
     * 取消收藏
     *
     * @param id
     */
    @Override
    public void cancelFavorite(String id) {
        // 取消收藏
        LoginUser loginUser = SysUtil.getLoginUser();
        // Does not check that the head exists; the removal is limited to the current user's els
        // and sub account.
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();
        storeFavoriteMapper.deleteGoodsFavorite(id, elsAccount, subAccount);
    }

    /**
     * Links VO child lists to the head and batch-inserts them, skipping null or empty lists. Every
     * topman item in the VO is inserted once per topman record of the head, each batch linked to
     * that record; for example, 2 records and 3 items give 6 item rows.
     */
    private void insertData(StoreHead storeHead, StoreHeadVO headVO) {
        List<StoreItem> storeItemList = headVO.getStoreItemList();
        List<StoreTopmanItem> storeTopmanItemList = headVO.getStoreTopmanItemList();
        List<StoreTopmanRecord> storeTopmanRecordList = headVO.getStoreTopmanRecordList();
        if (!CollectionUtils.isEmpty(storeItemList)) {
            for (StoreItem storeItem : storeItemList) {
                storeItem.setHeadId(storeHead.getId());
                SysUtil.setSysParam(storeItem, storeHead);
            }
            if (!storeItemList.isEmpty()) {
                storeItemMapper.insertBatchSomeColumn(storeItemList);
            }
        }
        if (!CollectionUtils.isEmpty(storeTopmanRecordList)) {
            for (StoreTopmanRecord storeTopmanRecord : storeTopmanRecordList) {
                storeTopmanRecord.setHeadId(storeHead.getId());
                SysUtil.setSysParam(storeTopmanRecord, storeHead);
            }
            if (!storeTopmanRecordList.isEmpty()) {
                storeTopmanRecordMapper.insertBatchSomeColumn(storeTopmanRecordList);
            }
        }

        // Records are read back from the database by head id so each one carries its stored id for
        // linking items.
        List<StoreTopmanRecord> records = storeTopmanRecordMapper.selectByMainId(storeHead.getId());
        if (!CollectionUtils.isEmpty(records)) {
            for (StoreTopmanRecord record : records) {
                if (!CollectionUtils.isEmpty(storeTopmanItemList)) {
                    for (StoreTopmanItem topmanItem : storeTopmanItemList) {
                        // The same item objects are reused on each pass, so their record id is
                        // overwritten before each batch insert.
                        topmanItem.setRecordId(record.getId());
                        SysUtil.setSysParam(topmanItem, storeHead);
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
        // Removes the head's topman records and then the head row itself, in one transaction.
        storeTopmanRecordMapper.deleteByMainId(id);
        storeHeadMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // All ids share one transaction, so a RuntimeException part-way through rolls back the
        // deletes already made for earlier ids.
        for (Serializable id : idList) {
            storeTopmanRecordMapper.deleteByMainId(id.toString());
            storeHeadMapper.deleteById(id);
        }
    }

}
