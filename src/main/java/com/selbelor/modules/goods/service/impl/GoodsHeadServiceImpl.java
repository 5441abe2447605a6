/*
 * Serves goods head records: filtered lists and pages that carry a favorite flag for the current
 * user, per-day sales statistics, detail views, master–detail saves and deletes, favorite
 * toggling, and category tab counts. Most reads go through GoodsHeadMapper and then replenish,
 * which looks up the logged-in user's favorites for the returned head ids and flags each row. The
 * category filter on GoodsHeadQueryDTO is rewritten in place before the list and favorite queries
 * run. Writes insert or update the head first, because insertData stamps the head's generated id
 * and system fields onto every child row. Statistics pages fill start and end times on the query
 * DTO before replenishNew hands it to the live and video list mappers.
 */
package com.selbelor.modules.goods.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.utils.TimeTranslateUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.goods.dto.GoodsHeadQueryDTO;
import com.selbelor.modules.industryinfo.dto.GoodsTopmanItemQueryDTO;
import com.selbelor.modules.goods.entity.GoodsDataItem;
import com.selbelor.modules.goods.entity.GoodsFavorite;
import com.selbelor.modules.goods.entity.GoodsHead;
import com.selbelor.modules.goods.entity.GoodsItem;
import com.selbelor.modules.goods.entity.GoodsLiveItem;
import com.selbelor.modules.goods.entity.GoodsLiveRecord;
import com.selbelor.modules.goods.entity.GoodsTopmanItem;
import com.selbelor.modules.goods.entity.GoodsTopmanRecord;
import com.selbelor.modules.goods.entity.GoodsVideoItem;
import com.selbelor.modules.goods.entity.GoodsVideoRecord;
import com.selbelor.modules.topman.mapper.GoodsFavoriteMapper;
import com.selbelor.modules.topman.mapper.GoodsHeadMapper;
import com.selbelor.modules.topman.mapper.GoodsItemMapper;
import com.selbelor.modules.topman.mapper.GoodsLiveItemMapper;
import com.selbelor.modules.topman.mapper.GoodsLiveRecordMapper;
import com.selbelor.modules.topman.mapper.GoodsTopmanItemMapper;
import com.selbelor.modules.topman.mapper.GoodsTopmanRecordMapper;
import com.selbelor.modules.topman.mapper.GoodsVideoItemMapper;
import com.selbelor.modules.topman.mapper.GoodsVideoRecordMapper;
import com.selbelor.modules.goods.service.GoodsDataItemService;
import com.selbelor.modules.goods.service.GoodsHeadService;
import com.selbelor.modules.goods.service.GoodsItemService;
import com.selbelor.modules.goods.vo.GoodsHeadStatisticsVO;
import com.selbelor.modules.goods.vo.GoodsHeadVO;
import com.selbelor.modules.goods.vo.GoodsLiveRecordVO;
import com.selbelor.modules.goods.vo.GoodsVideoRecordVO;
import com.selbelor.modules.store.entity.StoreHead;
import com.selbelor.modules.store.service.StoreHeadService;
import com.selbelor.modules.industryinfo.mapper.TopManLiveItemListMapper;
import com.selbelor.modules.industryinfo.mapper.TopManVideoItemListMapper;
import com.selbelor.modules.topman.vo.TabCountVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 商品信息
 */
@Service
public class GoodsHeadServiceImpl extends BaseServiceImpl<GoodsHeadMapper, GoodsHead> implements GoodsHeadService {

    /**
     * Used for the custom page, list, detail and tab-count queries, and for the head insert,
     * update and delete.
     */
    @Autowired
    private GoodsHeadMapper goodsHeadMapper;
    @Autowired
    private GoodsItemService goodsItemService;
    @Autowired
    private GoodsDataItemService goodsDataItemService;
    @Autowired
    private StoreHeadService storeHeadService;
    /**
     * Writes goods item rows in insertData. Reads of items go through goodsItemService instead.
     */
    @Autowired
    private GoodsItemMapper goodsItemMapper;
    @Autowired
    private GoodsTopmanItemMapper goodsTopmanItemMapper;
    @Autowired
    private GoodsTopmanRecordMapper goodsTopmanRecordMapper;
    @Autowired
    private GoodsVideoItemMapper goodsVideoItemMapper;
    @Autowired
    private GoodsVideoRecordMapper goodsVideoRecordMapper;
    @Autowired
    private GoodsLiveItemMapper goodsLiveItemMapper;
    @Autowired
    private GoodsLiveRecordMapper goodsLiveRecordMapper;
    /**
     * Favorite rows are keyed by head primary key plus the login user's els account and sub
     * account.
     */
    @Autowired
    private GoodsFavoriteMapper goodsFavoriteMapper;
    /**
     * Supplies the live sessions that replenishNew counts per calendar day. It reads the start and
     * end times stored on the query DTO.
     */
    @Autowired
    private TopManLiveItemListMapper topManLiveItemListMapper;
    @Autowired
    private TopManVideoItemListMapper topManVideoItemListMapper;

    /**
     * Unlike queryList and queryFavoritePage, this passes the category to the mapper as received,
     * without running categoryListConvert.
     */
    @Override
    public IPage<GoodsHead> queryPage(Page<GoodsHead> page, QueryWrapper<GoodsHead> queryWrapper, GoodsHeadQueryDTO queryDTO) {
        IPage<GoodsHead> goodsHeadPage =  goodsHeadMapper.goodsHeadPage(page, queryWrapper, queryDTO);
        // Flags are set on the page's own record list, so the returned page already carries them.
        replenish(goodsHeadPage.getRecords(), queryDTO);
        return goodsHeadPage;
    }

    @Override
    public List<GoodsHead> queryList(QueryWrapper<GoodsHead> queryWrapper, GoodsHeadQueryDTO queryDTO) {
        // The DTO is rewritten in place, so it must still hold the raw "x-y-z" form when passed
        // in. An already converted value such as "z" has no third segment.
        categoryListConvert(queryDTO);
        List<GoodsHead> list = goodsHeadMapper.goodsHeadList(queryWrapper, queryDTO);
        replenish(list, queryDTO);
        return list;
    }

    @Override
    public IPage<GoodsHead> queryFavoritePage(Page<GoodsHead> page, QueryWrapper<GoodsHead> queryWrapper, GoodsHeadQueryDTO queryDTO) {
        categoryListConvert(queryDTO);
        // Unlike queryPage and queryList, the current login user is passed to the mapper together
        // with the filters.
        IPage<GoodsHead> goodsHeadPage =  goodsHeadMapper.goodsFavoritePage(page, queryWrapper, queryDTO, SysUtil.getLoginUser());
        replenish(goodsHeadPage.getRecords(), queryDTO);
        return goodsHeadPage;
    }

    /**
     * Normalizes the category filter in place and returns the same DTO. A comma list becomes a
     * pipe list, for example "a,b" becomes "a|b". A value containing "全部" without a comma becomes
     * the empty string. Blank input is left unchanged.
     */
    @Override
    public GoodsHeadQueryDTO categoryConvert(GoodsHeadQueryDTO queryDTO) {
       String category = queryDTO.getGoodsCategory();
        if(StringUtils.isNotBlank(category)){
            // The comma check runs first, so a list that also contains "全部" is still converted and
            // never cleared.
            if (category.contains(","))  {
                category = category.replace(",", "|");
            } else if (category.contains("全部")){
                category = "";
            }
            queryDTO.setGoodsCategory(category);
        }
        return queryDTO;
    }

    /**
     * Reduces each category entry to its third "-" separated segment and joins the results with
     * "|". For example "x-y-z,p-q-r" becomes "z|r". Every entry must have at least three segments,
     * or strs[2] throws ArrayIndexOutOfBoundsException. A "全部" value without a comma becomes the
     * empty string.
     */
    @Override
    public GoodsHeadQueryDTO categoryListConvert(GoodsHeadQueryDTO queryDTO) {
        String category = queryDTO.getGoodsCategory();
        List<String> categorys = new ArrayList<>();
        if(StringUtils.isNotBlank(category)){
            // The comma branch is checked before "全部", so a multi-entry value that includes "全部"
            // is still split segment by segment.
            if (category.contains(","))  {
                // String.split drops trailing empty strings, so "x-y-z," yields a single entry and
                // the join gives "z".
                String[] strings = category.split(",");
                for (String s : strings) {
                    String[] strs = s.split("-");
                    categorys.add(strs[2]);
                }
            } else if (category.contains("全部")){
                // The single empty entry joins to "", so the mapper receives an empty category
                // rather than null.
                categorys.add("");
            } else {
                String[] strs = category.split("-");
                categorys.add(strs[2]);
            }
            String finalCategory = org.apache.commons.lang3.StringUtils.join(categorys, "|");
            queryDTO.setGoodsCategory(finalCategory);
        }
        return queryDTO;
    }

    /**
     * 补充信息
     *
     * @param list
     * @return
     */
    private List<GoodsHead> replenish(List<GoodsHead> list, GoodsHeadQueryDTO queryDTO) {
        if (!CollectionUtils.isEmpty(list)) {
            //列表id
            List<String> ids = list.stream().map(BaseEntity::getId).distinct().collect(Collectors.toList());
            // A logged-in user is required here, since its accounts are read without a null check.
            LoginUser loginUser = SysUtil.getLoginUser();
            String elsAccount = loginUser.getElsAccount();
            String subAccount = loginUser.getSubAccount();
            //收藏商品
            List<GoodsFavorite> favorites = goodsFavoriteMapper.selectGoodsFavoriteList(ids, elsAccount, subAccount);
            Map<String, GoodsFavorite> favoriteMap = new HashMap<>();
            if(CollectionUtil.isNotEmpty(favorites)) {
                // The merge function keeps the first favorite when one head has several, so
                // duplicate favorite rows do not make toMap throw.
                favoriteMap = favorites.stream().collect(Collectors.toMap(GoodsFavorite::getHeadId, h -> h, (k1, k2) -> k1));
            }

            for (GoodsHead goodsHead : list) {
                // The lookup key is the head's primary key, which is what favorite stores as
                // headId, not the goodsId column.
                GoodsFavorite goodsFavorite = favoriteMap.get(goodsHead.getId());
                // Every row is reset to false first, so a stale true value on a reused entity
                // never survives.
                goodsHead.setFavoriteGoods(false);
                if (goodsFavorite != null) {
                    goodsHead.setFavoriteGoods(true);
                }
            }
        }
        // The list is changed in place. Every caller ignores the return value.
        return list;
    }


    @Deprecated
    private QueryWrapper<GoodsHead> criteriaQuery(QueryWrapper<GoodsHead> queryWrapper, GoodsHeadQueryDTO queryDTO) {
        String goodsPrice = queryDTO.getGoodsPrice();
        if(StringUtils.isNotBlank(goodsPrice)){
            // A range such as "10-50" becomes price > 10 and price <= 50, so the lower bound is
            // exclusive.
            if (goodsPrice.contains("-"))  {
                String[] prices = goodsPrice.split("-");
                queryWrapper.lambda().gt(GoodsHead::getPrice, new BigDecimal(prices[0]));
                queryWrapper.lambda().le(GoodsHead::getPrice, new BigDecimal(prices[1]));
            }
            if (goodsPrice.contains("<"))  {
                // For "<100", split gives ["", "100"], so the bound sits at index 1. The ">"
                // branch below works the same way.
                String[] prices = goodsPrice.split("<");
                queryWrapper.lambda().lt(GoodsHead::getPrice, new BigDecimal(prices[1]));
            }
            if (goodsPrice.contains(">"))  {
                String[] prices = goodsPrice.split(">");
                queryWrapper.lambda().gt(GoodsHead::getPrice, new BigDecimal(prices[1]));
            }
        }
        String goodsRate = queryDTO.getGoodsCommissionRate();
        if(StringUtils.isNotBlank(goodsRate)){
            // For "5%-10%" the lower bound becomes "5" and the upper bound "10". The bounds are
            // passed as strings, not numbers.
            if (goodsRate.contains("-")) {
                String[] strings = goodsRate.split("-");
                String split;
                if (strings[0].contains("%")) {
                    split = strings[0].split("%")[0];
                } else {
                    split = strings[0];
                }

                // Taking element 0 of split("%") strips a trailing percent sign and leaves a bare
                // number such as "10" unchanged.
                String split1 = strings[1].split("%")[0];
                queryWrapper.lambda().gt(GoodsHead::getCommissionRate, split);
                queryWrapper.lambda().le(GoodsHead::getCommissionRate, split1);
            }
            if (goodsRate.contains(">="))  {
                // ">=20%" splits into ["", "20%"], and stripping the percent sign gives an
                // inclusive lower bound of "20".
                String[] strings = goodsRate.split(">=");
                String split1 = strings[1].split("%")[0];
                queryWrapper.lambda().ge(GoodsHead::getCommissionRate, split1);

            }
        }
        List<GoodsItem> goodsItems = goodsItemService.queryList(queryDTO);
        if(CollectionUtil.isNotEmpty(goodsItems)) {
            // goodsId on an item holds the head's primary key, because insertData stores it that
            // way. That is why these values can be matched against BaseEntity id.
            List<String> ids = goodsItems.stream().map(GoodsItem::getGoodsId).distinct().collect(Collectors.toList());
            queryWrapper.lambda().in(BaseEntity::getId, ids);
        } else {
            // An empty item result matches id = null, which selects no rows instead of leaving the
            // id filter out.
            queryWrapper.lambda().eq(BaseEntity::getId, null);
        }
        return queryWrapper;
    }

    @Override
    public GoodsHeadStatisticsVO goodsStat(GoodsTopmanItemQueryDTO queryDTO) {
        // The statistics row is chosen by goodsId and the raw time selection. No default window is
        // applied here, unlike queryGoodsItemPage.
        GoodsDataItem item = goodsDataItemService.queryByGoodsDataItem(queryDTO.getGoodsId(), queryDTO.getTopmanTimeSelect());
        GoodsHeadStatisticsVO vo = new GoodsHeadStatisticsVO();
        if (item != null) {
            // Only properties with matching names are copied. With no data row, an empty VO with
            // every field unset is returned instead of null.
            BeanUtil.copyProperties(item, vo);
        }
        return vo;
    }

    /**
     * With no time selection, the window defaults to "30". The start is inclusive and the end
     * exclusive on saleDate. The item page is copied onto a new page so the totals and paging
     * fields carry over, and then its records are replaced with the statistics rows.
     */
    @Override
    public IPage<GoodsHeadStatisticsVO> queryGoodsItemPage(Page<GoodsItem> page, QueryWrapper<GoodsItem> queryWrapper, GoodsTopmanItemQueryDTO queryDTO) {
        String timeSelect = queryDTO.getTopmanTimeSelect();
        if (StringUtils.isBlank(timeSelect)) {
            timeSelect = "30";
        }
        // dates[0] is the window start and dates[1] its end. Both feed the saleDate filter below.
        Date[] dates = TimeTranslateUtil.dayToDate(timeSelect);
        // The start and end times are also written as strings onto the DTO, because replenishNew
        // passes this same DTO to the live and video list mappers.
        queryDTO.setStartTime(TimeTranslateUtil.dateToLineTime(dates[0]));
        queryDTO.setEndTime(TimeTranslateUtil.dateToLineTime(dates[1]));
        queryWrapper.lambda().ge(GoodsItem::getSaleDate, dates[0]);
        queryWrapper.lambda().lt(GoodsItem::getSaleDate, dates[1]);
        // IService.page fills and returns the page object it is given, so the cast to Page holds.
        Page<GoodsItem> itemPage = (Page<GoodsItem>) goodsItemService.page(page, queryWrapper);
        List<GoodsHeadStatisticsVO> voList = replenishNew(queryDTO, itemPage.getRecords());
        IPage<GoodsHeadStatisticsVO> voPage = new Page<>();
        BeanUtil.copyProperties(itemPage, voPage);
        voPage.setRecords(voList);
        return voPage;
    }

    @Override
    public List<GoodsHeadStatisticsVO> replenishNew(GoodsTopmanItemQueryDTO queryDTO, List<GoodsItem> list) {
        // With no item rows, the head, live and video queries are all skipped.
        if (CollectionUtils.isEmpty(list)) {
            return Collections.emptyList();
        }
        //head
        GoodsHead goodsHead = selectByGoodsId(queryDTO.getGoodsId());
        //live
        List<GoodsLiveRecordVO> liveList = topManLiveItemListMapper.topManLiveItemList(queryDTO);
        //video
        List<GoodsVideoRecordVO> videoList = topManVideoItemListMapper.topManVideoItemList(queryDTO);

        List<GoodsHeadStatisticsVO> voList = new ArrayList<>();
        for (GoodsItem item : list) {
            GoodsHeadStatisticsVO vo = new GoodsHeadStatisticsVO();
            // The yyyy-MM-dd string is the key that the live start times and video publish times
            // are compared against.
            vo.setStatisticTime(DateUtil.format(item.getSaleDate(), "yyyy-MM-dd"));
            vo.setSalesNum(item.getSalesNum());
            // Min and max amounts are both price × salesNum, for example 19.90 × 3 = 59.70. They
            // are left unset when no head matches the goodsId. A null price or salesNum would
            // throw here.
            if (goodsHead != null) {
                vo.setSalesAmountMin(goodsHead.getPrice().multiply(item.getSalesNum()));
                vo.setSalesAmountMax(goodsHead.getPrice().multiply(item.getSalesNum()));
            }
            // When the live list is empty, livesNum stays unset rather than being set to zero. The
            // same holds for videosNum below.
            if (CollectionUtil.isNotEmpty(liveList)) {
                // Counts the sessions whose start time formats to the same day string. For
                // example, three sessions on that day give livesNum 3.
                long count = liveList.stream().filter(h -> vo.getStatisticTime().equals(DateUtil.format(h.getLiveStartTime(), "yyyy-MM-dd"))).count();
                vo.setLivesNum(new BigDecimal(count));
            }
            if (CollectionUtil.isNotEmpty(videoList)) {
                long count = videoList.stream().filter(h -> vo.getStatisticTime().equals(DateUtil.format(h.getVideoPublishTime(), "yyyy-MM-dd"))).count();
                vo.setVideosNum(new BigDecimal(count));
            }
            // Browses, topman count and query day come straight from the item row, with no
            // conversion.
            vo.setBrowsesNum(item.getBrowsesNum());
            vo.setTopmanNum(item.getTopmanNum());
            vo.setQueryDay(item.getQueryDay());
            voList.add(vo);
        }
        return voList;
    }

    /**
     * 指定商品信息
     *
     * @param goodsId
     * @return
     */
    @Override
    public GoodsHead selectByGoodsId(String goodsId) {
        LambdaQueryWrapper<GoodsHead> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(GoodsHead::getGoodsId, goodsId);
        // selectOne expects at most one head per goodsId. MyBatis raises an exception when several
        // match, and the result is null when none do.
        return baseMapper.selectOne(queryWrapper);
    }

    /**
     * 指定商品信息
     *
     * @param goodsIds
     * @return
     */
    @Override
    public List<GoodsHead> selectByGoodsIds(List<String> goodsIds) {
        LambdaQueryWrapper<GoodsHead> queryWrapper = new LambdaQueryWrapper<>();
        // Matches on the goodsId column, not the primary key. Ids with no matching head are simply
        // absent from the result.
        queryWrapper.in(GoodsHead::getGoodsId, goodsIds);
        return baseMapper.selectList(queryWrapper);
    }

    @Override
    public GoodsHeadVO queryById(String id) {
        GoodsHeadVO goodsHeadVO = new GoodsHeadVO();
        // Looks the head up by primary key. A missing head yields an empty VO, never null.
        GoodsHead goodsHead = this.getById(id);
        if (goodsHead == null) {
            return goodsHeadVO;
        }
        BeanUtils.copyProperties(goodsHead, goodsHeadVO);
        // The detail statistics always use a fixed 30-day window.
        String timeSelect = "30";
        //本店id
        StoreHead storeHead = storeHeadService.queryByShopId(goodsHead.getShopId());
        if (storeHead != null) {
            goodsHeadVO.setStoreName(storeHead.getName());
        }
        // These statistics overwrite the same-named values copied from the head above. When no row
        // exists, the head's own values remain.
        GoodsDataItem goodsItem = goodsItemService.queryGoodsItem(goodsHead.getGoodsId(), timeSelect);
        if (goodsItem != null) {
            goodsHeadVO.setSalesNum(goodsItem.getSalesNum());
            goodsHeadVO.setSalesAmountMin(goodsItem.getSalesAmountMin());
            goodsHeadVO.setSalesAmountMax(goodsItem.getSalesAmountMax());
            goodsHeadVO.setSalesNumLive(goodsItem.getSalesNumLive());
            goodsHeadVO.setSalesNumVideo(goodsItem.getSalesNumVideo());
            goodsHeadVO.setTopmanNum(goodsItem.getTopmanNum());
            goodsHeadVO.setLivesNum(goodsItem.getLivesNum());
            goodsHeadVO.setVideosNum(goodsItem.getVideosNum());
            goodsHeadVO.setBrowsesNum(goodsItem.getBrowsesNum());
            goodsHeadVO.setConvertRate(goodsItem.getConvertRate());
        }
        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();
        // The favorite flag comes from the same head id and account pair that favorite writes.
        GoodsFavorite goodsFavorite = goodsFavoriteMapper.selectGoodsFavorite(goodsHead.getId(), elsAccount, subAccount);
        //是否收藏
        goodsHeadVO.setFavoriteGoods(false);
        if (goodsFavorite != null) {
            goodsHeadVO.setFavoriteGoods(true);
        }
        return goodsHeadVO;
    }

    @Override
    public GoodsHeadVO queryByIdNew(String id) {
        GoodsHeadVO goodsHeadVO = new GoodsHeadVO();
        // Unlike queryById, the head is read through the mapper's own queryById query rather than
        // getById.
        GoodsHead goodsHead = goodsHeadMapper.queryById(id);
        if (goodsHead == null) {
            return goodsHeadVO;
        }
        BeanUtils.copyProperties(goodsHead, goodsHeadVO);
        String timeSelect = "30";
        // The mapper receives the window with a "d" suffix, so "30" is sent as "30d". This differs
        // from the bare "30" passed in queryById.
        GoodsHeadStatisticsVO vo = goodsHeadMapper.selectGoodsInfo(goodsHead.getGoodsId(), timeSelect + "d");
        // Only the live and video sales numbers come from the statistics. Every other sales field
        // keeps the value copied from the head.
        if (vo != null) {
            goodsHeadVO.setSalesNumLive(vo.getSalesNumLive());
            goodsHeadVO.setSalesNumVideo(vo.getSalesNumVideo());
        }

        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();
        GoodsFavorite goodsFavorite = goodsFavoriteMapper.selectGoodsFavorite(goodsHead.getId(), elsAccount, subAccount);
        //是否收藏
        goodsHeadVO.setFavoriteGoods(false);
        if (goodsFavorite != null) {
            goodsHeadVO.setFavoriteGoods(true);
        }
        return goodsHeadVO;
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(GoodsHead goodsHead, GoodsHeadVO headVO) {
        // Inserting first fills the generated id, which insertData writes into every child row as
        // goodsId.
        goodsHeadMapper.insert(goodsHead);
        // This runs after the insert, so any values it sets on goodsHead were not in the inserted
        // row. insertData's setSysParam calls still see them.
        super.setHeadDefaultValue(goodsHead);
        insertData(goodsHead, headVO);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(GoodsHead goodsHead, GoodsHeadVO headVO) {
        // Only the topman, video and live item tables are cleared before insertData runs. Goods
        // items and the topman, video and live record lists are inserted again without a delete
        // first.
        goodsHeadMapper.updateById(goodsHead);
        //1.先删除子表数据
        goodsTopmanItemMapper.deleteByMainId(goodsHead.getId());
        goodsVideoItemMapper.deleteByMainId(goodsHead.getId());
        goodsLiveItemMapper.deleteByMainId(goodsHead.getId());

        //2.子表数据重新插入
        insertData(goodsHead, headVO);
    }

    @Override
    public void favorite(String id) {
        // The head must exist, since its id and platform are read without a null check.
        GoodsHead goodsHead = baseMapper.selectById(id);
        GoodsFavorite goodsFavorite = new GoodsFavorite();
        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();
        goodsFavorite.setElsAccount(elsAccount);
        // The sub account is stored as userId. The favorite lookup and delete queries match on els
        // account plus sub account.
        goodsFavorite.setUserId(subAccount);
        goodsFavorite.setHeadId(goodsHead.getId());
        goodsFavorite.setPlatform(goodsHead.getPlatform());
        goodsFavorite.setFavoriteTime(new Date());
        // Nothing checks for an earlier favorite, so favoriting twice inserts two rows.
        // replenish's merge function then keeps one of them.
        goodsFavoriteMapper.insert(goodsFavorite);
    }

    @Override
    public void cancelFavorite(String id) {
        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();
        String subAccount = loginUser.getSubAccount();
        // Takes the head's primary key, the same value favorite stores as headId. Only the current
        // user's favorites match.
        goodsFavoriteMapper.deleteGoodsFavorite(id, elsAccount, subAccount);
    }

    /**
     * Child rows take goodsId from the head's primary key and system fields from the head. Topman
     * items need record ids, so the records must be inserted before the items are.
     */
    private void insertData(GoodsHead goodsHead, GoodsHeadVO headVO) {
        List<GoodsItem> goodsItemList = headVO.getGoodsItemList();
        List<GoodsTopmanItem> goodsTopmanItemList = headVO.getGoodsTopmanItemList();
        List<GoodsTopmanRecord> goodsTopmanRecordList = headVO.getGoodsTopmanRecordList();
        List<GoodsVideoItem> goodsVideoItemList = headVO.getGoodsVideoItemList();
        List<GoodsVideoRecord> goodsVideoRecordList = headVO.getGoodsVideoRecordList();
        List<GoodsLiveItem> goodsLiveItemList = headVO.getGoodsLiveItemList();
        List<GoodsLiveRecord> goodsLiveRecordList = headVO.getGoodsLiveRecordList();

        if (!CollectionUtils.isEmpty(goodsItemList)) {
            for (GoodsItem entity : goodsItemList) {
                // goodsId on child rows is set to the head's primary key, not to the head's
                // goodsId column.
                entity.setGoodsId(goodsHead.getId());
                // System fields are copied from the head onto each child before the batch insert.
                SysUtil.setSysParam(entity, goodsHead);
            }
            if (!goodsItemList.isEmpty()) {
                goodsItemMapper.insertBatchSomeColumn(goodsItemList);
            }
        }
        if (!CollectionUtils.isEmpty(goodsTopmanRecordList)) {
            for (GoodsTopmanRecord entity : goodsTopmanRecordList) {
                entity.setGoodsId(goodsHead.getId());
                SysUtil.setSysParam(entity, goodsHead);
            }
            if (!goodsTopmanRecordList.isEmpty()) {
                goodsTopmanRecordMapper.insertBatchSomeColumn(goodsTopmanRecordList);
            }
        }
        // This reads every topman record stored under the head, not only the ones just inserted.
        // The topman item list is inserted once, linked to the last record.
        List<GoodsTopmanRecord> records = goodsTopmanRecordMapper.selectByMainId(goodsHead.getId());
        if (!CollectionUtils.isEmpty(records)) {
            GoodsTopmanRecord entity = records.get(records.size() - 1);
            if (!CollectionUtils.isEmpty(goodsTopmanItemList)) {
                for (GoodsTopmanItem entity2 : goodsTopmanItemList) {
                    // Every topman item gets the id of the last stored record for the head,
                    // whatever record it arrived with.
                    entity2.setRecordId(entity.getId());
                    SysUtil.setSysParam(entity2, goodsHead);
                }
                if (!goodsTopmanItemList.isEmpty()) {
                    goodsTopmanItemMapper.insertBatchSomeColumn(goodsTopmanItemList);
                }
            }
        }
        // Video items and records, then live items and records, follow the same pattern: stamp
        // goodsId and system fields, then insert in one batch.
        if (!CollectionUtils.isEmpty(goodsVideoItemList)) {
            for (GoodsVideoItem entity : goodsVideoItemList) {
                entity.setGoodsId(goodsHead.getId());
                SysUtil.setSysParam(entity, goodsHead);
            }
            if (!goodsVideoItemList.isEmpty()) {
                goodsVideoItemMapper.insertBatchSomeColumn(goodsVideoItemList);
            }
        }
        if (!CollectionUtils.isEmpty(goodsVideoRecordList)) {
            for (GoodsVideoRecord entity : goodsVideoRecordList) {
                entity.setGoodsId(goodsHead.getId());
                SysUtil.setSysParam(entity, goodsHead);
            }
            if (!goodsVideoRecordList.isEmpty()) {
                goodsVideoRecordMapper.insertBatchSomeColumn(goodsVideoRecordList);
            }
        }
        if (!CollectionUtils.isEmpty(goodsLiveItemList)) {
            for (GoodsLiveItem entity : goodsLiveItemList) {
                entity.setGoodsId(goodsHead.getId());
                SysUtil.setSysParam(entity, goodsHead);
            }
            if (!goodsLiveItemList.isEmpty()) {
                goodsLiveItemMapper.insertBatchSomeColumn(goodsLiveItemList);
            }
        }
        if (!CollectionUtils.isEmpty(goodsLiveRecordList)) {
            for (GoodsLiveRecord entity : goodsLiveRecordList) {
                entity.setGoodsId(goodsHead.getId());
                SysUtil.setSysParam(entity, goodsHead);
            }
            if (!goodsLiveRecordList.isEmpty()) {
                goodsLiveRecordMapper.insertBatchSomeColumn(goodsLiveRecordList);
            }
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Child item rows are deleted before the head row inside one transaction, so a runtime
        // failure rolls back all of them together.
        goodsTopmanItemMapper.deleteByMainId(id);
        goodsVideoItemMapper.deleteByMainId(id);
        goodsLiveItemMapper.deleteByMainId(id);
        // The head row is removed last, after its child item rows.
        goodsHeadMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Each id goes through the same child-then-head deletion as delMain, and all ids share one
        // transaction.
        for (Serializable id : idList) {
            // deleteByMainId takes a String, so each Serializable id is converted. deleteById
            // accepts the Serializable directly.
            goodsTopmanItemMapper.deleteByMainId(id.toString());
            goodsVideoItemMapper.deleteByMainId(id.toString());
            goodsLiveItemMapper.deleteByMainId(id.toString());
            goodsHeadMapper.deleteById(id);
        }
    }

    @Override
    public List<CountVO> categoryCounts(GoodsHeadQueryDTO queryDTO, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();

        // Each tab row carries a type string that may join several categories with "-".
        List<TabCountVO> list = goodsHeadMapper.tabCountByShopId(queryDTO);

        // The "全部" entry counts tab rows, not distinct categories, and its value is null so it
        // applies no filter.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "goodsCategory", null, list.size()));
        // With no rows, only the "全部" entry is returned, with a count of zero.
        if (!CollectionUtil.isNotEmpty(list)) {
            return result;
        }
        // Blank and duplicate types are dropped before splitting.
        List<String> types = list.stream().filter(h -> StringUtils.isNotBlank(h.getType())).map(TabCountVO::getType).distinct().collect(Collectors.toList());
        Set<String> finalTypes = new LinkedHashSet<>();
        for (String type : types) {
            if (type.contains("-")) {
                String[] split = type.split("-");
                // A type such as "a-b" adds both "a" and "b". The LinkedHashSet keeps first-seen
                // order and removes repeats across types.
                finalTypes.addAll(Arrays.asList(split));
            } else {
                finalTypes.add(type);
            }
        }
        for (String finalType : finalTypes) {
            // Rows with a blank type were filtered out only when the types were collected. A row
            // with a null type is skipped here.
            long count = list.stream().filter(h -> h.getType() != null && h.getType().contains(finalType)).count();
            // The category text is both the display fallback and the filter value for the tab.
            result.add(new CountVO(I18nUtil.translate("", finalType), "goodsCategory", finalType, (int) count));
        }
        return result;
    }

}
