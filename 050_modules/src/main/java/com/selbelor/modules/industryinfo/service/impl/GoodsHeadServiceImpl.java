/*
 * Serves goods headers with their sales metrics and the current account's favourite flag, and
 * writes each header together with its child tables. Queries build a MyBatis-Plus wrapper in
 * criteriaQuery, page the headers, then replenish copies metrics from a goods item chosen by a
 * day-count time selection. Saves and updates run in one transaction: the header is written first,
 * then insertData stamps its id and system parameters onto each child list and batch-inserts them.
 * Favourites live in a separate table keyed by goods id and account.
 */
package com.selbelor.modules.industryinfo.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.industryinfo.dto.GoodsHeadQueryDTO;
import com.selbelor.modules.industryinfo.dto.GoodsTopmanItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsFavorite;
import com.selbelor.modules.industryinfo.entity.GoodsHead;
import com.selbelor.modules.industryinfo.entity.GoodsItem;
import com.selbelor.modules.industryinfo.entity.GoodsLiveItem;
import com.selbelor.modules.industryinfo.entity.GoodsLiveRecord;
import com.selbelor.modules.industryinfo.entity.GoodsTopmanItem;
import com.selbelor.modules.industryinfo.entity.GoodsTopmanRecord;
import com.selbelor.modules.industryinfo.entity.GoodsVideoItem;
import com.selbelor.modules.industryinfo.entity.GoodsVideoRecord;
import com.selbelor.modules.industryinfo.mapper.GoodsFavoriteMapper;
import com.selbelor.modules.industryinfo.mapper.GoodsHeadMapper;
import com.selbelor.modules.industryinfo.mapper.GoodsItemMapper;
import com.selbelor.modules.industryinfo.mapper.GoodsLiveItemMapper;
import com.selbelor.modules.industryinfo.mapper.GoodsLiveRecordMapper;
import com.selbelor.modules.industryinfo.mapper.GoodsTopmanItemMapper;
import com.selbelor.modules.industryinfo.mapper.GoodsTopmanRecordMapper;
import com.selbelor.modules.industryinfo.mapper.GoodsVideoItemMapper;
import com.selbelor.modules.industryinfo.mapper.GoodsVideoRecordMapper;
import com.selbelor.modules.industryinfo.service.GoodsHeadService;
import com.selbelor.modules.industryinfo.service.GoodsItemService;
import com.selbelor.modules.industryinfo.vo.GoodsHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 商品
 */
@Service
public class GoodsHeadServiceImpl extends BaseServiceImpl<GoodsHeadMapper, GoodsHead> implements GoodsHeadService {

    @Autowired
    private GoodsHeadMapper goodsHeadMapper;
    @Autowired
    private GoodsItemService goodsItemService;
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
     * Reads favourites of the logged-in account to set flags, to restrict the favourite page, and
     * to add or remove a favourite.
     */
    @Autowired
    private GoodsFavoriteMapper goodsFavoriteMapper;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public IPage<GoodsHead> queryPage(Page<GoodsHead> page, QueryWrapper<GoodsHead> queryWrapper, GoodsHeadQueryDTO queryDTO) {
        // The default is written into the caller's DTO, so criteriaQuery and replenish both see
        // the same one-day window.
        if (StringUtils.isBlank(queryDTO.getTimeSelect())) {
            queryDTO.setTimeSelect("1");
        }
        criteriaQuery(queryWrapper, queryDTO);
        Page<GoodsHead> goodsHeadPage = (Page<GoodsHead>) page(page, queryWrapper);
        replenish(goodsHeadPage.getRecords(), queryDTO);
        return goodsHeadPage;
    }

    /**
     * Pages only goods the logged-in account has favourited. Unlike queryPage, no default time
     * selection is set, so a blank value adds no date range here.
     */
    @Override
    public IPage<GoodsHead> queryFavoritePage(Page<GoodsHead> page, QueryWrapper<GoodsHead> queryWrapper, GoodsHeadQueryDTO queryDTO) {
        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();
        List<GoodsFavorite> goodsFavoriteList = goodsFavoriteMapper.selectByElsAccount(elsAccount);
        if (!CollectionUtils.isEmpty(goodsFavoriteList)){
            List<String> goodsIds = goodsFavoriteList.stream().map(GoodsFavorite::getGoodsId).collect(Collectors.toList());
            queryWrapper.lambda().in(GoodsHead::getId, goodsIds);
            // The filters are applied only when favourites exist, and any id list they add is
            // ANDed with the favourite id list.
            criteriaQuery(queryWrapper, queryDTO);
        }else {
            // An id-equals-null condition matches no row under SQL comparison rules, so an account
            // with no favourites gets an empty page instead of all goods.
            queryWrapper.lambda().eq(GoodsHead::getId, null);
        }
        Page<GoodsHead> goodsHeadPage = (Page<GoodsHead>) page(page, queryWrapper);
        replenish(goodsHeadPage.getRecords(), queryDTO);
        return goodsHeadPage;
    }

    /**
     * Fills metrics and the favourite flag in place on each row and returns the same list. Each
     * row costs one goods-item lookup for the DTO's time selection and one favourite lookup. Rows
     * with no matching item keep whatever metric values they already had.
     */
    @Override
    public List<GoodsHead> replenish(List<GoodsHead> list, GoodsHeadQueryDTO queryDTO) {
        if (!CollectionUtils.isEmpty(list)) {
            for (GoodsHead goodsHead : list) {
                GoodsItem goodsItem = goodsItemService.queryGoodsItem(goodsHead.getId(), queryDTO.getTimeSelect());
                if (goodsItem != null) {
                    goodsHead.setSalesNum(goodsItem.getSalesNum());
                    goodsHead.setSalesAmountMin(goodsItem.getSalesAmountMin());
                    goodsHead.setSalesAmountMax(goodsItem.getSalesAmountMax());
                    goodsHead.setSalesNumLive(goodsItem.getSalesNumLive());
                    goodsHead.setSalesNumVideo(goodsItem.getSalesNumVideo());
                    goodsHead.setTopmanNum(goodsItem.getTopmanNum());
                    goodsHead.setLivesNum(goodsItem.getLivesNum());
                    goodsHead.setVideosNum(goodsItem.getVideosNum());
                    goodsHead.setBrowsesNum(goodsItem.getBrowsesNum());
                    goodsHead.setConvertRate(goodsItem.getConvertRate());
                }
                LoginUser loginUser = SysUtil.getLoginUser();
                String elsAccount = loginUser.getElsAccount();
                GoodsFavorite goodsFavorite = goodsFavoriteMapper.selectGoodsFavorite(goodsHead.getId(), elsAccount);
                // The flag is reset before the lookup so it is always true or false, never left
                // unset.
                goodsHead.setFavoriteGoods(false);
                if (goodsFavorite != null) {
                    goodsHead.setFavoriteGoods(true);
                }
            }
        }
        return list;
    }

    /**
     * Adds conditions to the given wrapper and returns it: a creation-time window, a price range,
     * a commission-rate range, and an id restriction taken from matching goods items.
     */
    @Override
    public QueryWrapper<GoodsHead> criteriaQuery(QueryWrapper<GoodsHead> queryWrapper, GoodsHeadQueryDTO queryDTO) {
        /*补充查询时间段数据*/
        final String timeSelect = queryDTO.getTimeSelect();
        if (StringUtils.isNotBlank(timeSelect)) {
            // 获取当前时间
            final Calendar cal = Calendar.getInstance();
            // Truncates the current time to midnight today; the milliseconds field is not reset by
            // this call.
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
            final Date today = cal.getTime();
            // 将当前日期减去前多少天
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE) - Integer.valueOf(timeSelect), 0, 0, 0);
            final Date selectDay = cal.getTime();
            // Both bounds are midnights, so the range ends at the start of the current day.
            queryWrapper.lambda().between(GoodsHead::getCreateTime, selectDay, today);
        }

        /*补充查询goodsPrice参数*/
        String goodsPrice = queryDTO.getGoodsPrice();
        if (StringUtils.isNotBlank(goodsPrice)) {
            // "50-100" gives 50 < price <= 100. "<100" splits into an empty string and "100",
            // giving price < 100. ">500" gives price > 500. Values that are not numbers make
            // BigDecimal throw NumberFormatException.
            if (goodsPrice.contains("-")) {
                String[] prices = goodsPrice.split("-");
                queryWrapper.lambda().gt(GoodsHead::getPrice, new BigDecimal(prices[0]));
                queryWrapper.lambda().le(GoodsHead::getPrice, new BigDecimal(prices[1]));
            }
            if (goodsPrice.contains("<")) {
                String[] prices = goodsPrice.split("<");
                queryWrapper.lambda().lt(GoodsHead::getPrice, new BigDecimal(prices[1]));
            }
            if (goodsPrice.contains(">")) {
                String[] prices = goodsPrice.split(">");
                queryWrapper.lambda().gt(GoodsHead::getPrice, new BigDecimal(prices[1]));
            }
        }

        /*补充查询goodsCommissionRate参数*/
        String goodsRate = queryDTO.getGoodsCommissionRate();
        if (StringUtils.isNotBlank(goodsRate)) {
            // "10%-20%" splits into "10%" and "20%". After the percent sign is stripped, the
            // condition is rate > "10" and rate <= "20". The bounds are passed as strings, not
            // numbers.
            if (goodsRate.contains("-")) {
                String[] strings = goodsRate.split("-");
                String split = strings[0].contains("%") ? strings[0].split("%")[0] : strings[0];
                String split1 = strings[1].split("%")[0];
                queryWrapper.lambda().gt(GoodsHead::getCommissionRate, split);
                queryWrapper.lambda().le(GoodsHead::getCommissionRate, split1);
            }
            // ">=30%" splits into an empty string and "30%", giving rate >= "30". A string without
            // "-" reaches only this branch.
            if (goodsRate.contains(">=")) {
                String[] strings = goodsRate.split(">=");
                String split1 = strings[1].split("%")[0];
                queryWrapper.lambda().ge(GoodsHead::getCommissionRate, split1);
            }
        }

        /*补充查询其他参数*/
        List<GoodsItem> goodsItems = goodsItemService.queryList(queryDTO);
        if (CollectionUtil.isNotEmpty(goodsItems)){
            List<String> ids = goodsItems.stream().map(GoodsItem::getGoodsId).distinct().collect(Collectors.toList());
            queryWrapper.lambda().in(GoodsHead::getId, ids);
        }

        return queryWrapper;
    }

    /**
     * Returns null when the id is not found. Otherwise metrics come from the item for the DTO's
     * topman time selection. No favourite flag is set.
     */
    @Override
    public GoodsHead collateById(String id, GoodsTopmanItemQueryDTO queryDTO) {
        GoodsHead head = baseMapper.selectById(id);
        if (head != null) {
            GoodsItem goodsItem = goodsItemService.queryGoodsItem(head.getId(), queryDTO.getTopmanTimeSelect());
            if (goodsItem != null) {
                head.setSalesNum(goodsItem.getSalesNum());
                head.setSalesNumLive(goodsItem.getSalesNumLive());
                head.setSalesNumVideo(goodsItem.getSalesNumVideo());
                head.setTopmanNum(goodsItem.getTopmanNum());
                head.setSalesAmountMin(goodsItem.getSalesAmountMin());
                head.setSalesAmountMax(goodsItem.getSalesAmountMax());
                head.setVideosNum(goodsItem.getVideosNum());
                head.setLivesNum(goodsItem.getLivesNum());
                head.setBrowsesNum(goodsItem.getBrowsesNum());
                head.setConvertRate(goodsItem.getConvertRate());
            }
        }
        return head;
    }

    /**
     * Returns an empty VO rather than null when the id is missing. Otherwise it copies the
     * header's properties and then overlays the 30-day metrics and the favourite flag.
     */
    @Override
    public GoodsHeadVO queryById(String id) {
        GoodsHeadVO goodsHeadVO = new GoodsHeadVO();
        GoodsHead goodsHead = this.getById(id);
        if (goodsHead == null) {
            return goodsHeadVO;
        }
        BeanUtils.copyProperties(goodsHead, goodsHeadVO);
        // The detail view always uses a fixed 30-day window and ignores any caller selection.
        String timeSelect = "30";
        GoodsItem goodsItem = goodsItemService.queryGoodsItem(id, timeSelect);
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
        GoodsFavorite goodsFavorite = goodsFavoriteMapper.selectGoodsFavorite(goodsHead.getId(), elsAccount);
        goodsHeadVO.setFavoriteGoods(false);
        if (goodsFavorite != null) {
            goodsHeadVO.setFavoriteGoods(true);
        }
        return goodsHeadVO;
    }

    /**
     * 保存主表及子表数据
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(GoodsHead goodsHead, GoodsHeadVO headVO) {
        // insertData reads goodsHead.getId() for every child's foreign key, so the header is
        // inserted first. A runtime exception anywhere rolls back the header and all children
        // together.
        goodsHeadMapper.insert(goodsHead);
        super.setHeadDefaultValue(goodsHead);
        insertData(goodsHead, headVO);
    }

    /**
     * 更新主表及子表数据
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(GoodsHead goodsHead, GoodsHeadVO headVO) {
        // Only the three tables below are cleared. insertData also inserts goods items and topman,
        // video and live records, and those are added next to existing rows instead of replacing
        // them.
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
        // The goods id must exist, because the id and platform are read from the loaded row. No
        // existing favourite is checked, so each call inserts a new row.
        GoodsHead goodsHead = baseMapper.selectById(id);
        GoodsFavorite goodsFavorite = new GoodsFavorite();
        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();
        goodsFavorite.setElsAccount(elsAccount);
        goodsFavorite.setGoodsId(goodsHead.getId());
        goodsFavorite.setPlatform(goodsHead.getPlatform());
        goodsFavorite.setFavoriteTime(new Date());
        goodsFavoriteMapper.insert(goodsFavorite);
    }

    @Override
    public void cancelFavorite(String id) {
        LoginUser loginUser = SysUtil.getLoginUser();
        String elsAccount = loginUser.getElsAccount();
        // Removes only the logged-in account's row for this id; other accounts' favourites stay.
        goodsFavoriteMapper.deleteGoodsFavorite(id, elsAccount);
    }

    /**
     * 插入子表数据
     *
     * @param goodsHead 数据
     * @param headVO    聚合对象
     */
    private void insertData(GoodsHead goodsHead, GoodsHeadVO headVO) {
        // Each list may be null or empty and is then skipped. Every child gets the header id (or a
        // record id) and system parameters copied from the header before one batch insert per
        // table.
        List<GoodsItem> goodsItemList = headVO.getGoodsItemList();
        List<GoodsTopmanItem> goodsTopmanItemList = headVO.getGoodsTopmanItemList();
        List<GoodsTopmanRecord> goodsTopmanRecordList = headVO.getGoodsTopmanRecordList();
        List<GoodsVideoItem> goodsVideoItemList = headVO.getGoodsVideoItemList();
        List<GoodsVideoRecord> goodsVideoRecordList = headVO.getGoodsVideoRecordList();
        List<GoodsLiveItem> goodsLiveItemList = headVO.getGoodsLiveItemList();
        List<GoodsLiveRecord> goodsLiveRecordList = headVO.getGoodsLiveRecordList();

        if (!CollectionUtils.isEmpty(goodsItemList)) {
            for (GoodsItem entity : goodsItemList) {
                //外键设置
                entity.setGoodsId(goodsHead.getId());
                SysUtil.setSysParam(entity, goodsHead);
            }
            if (!goodsItemList.isEmpty()) {
                goodsItemMapper.insertBatchSomeColumn(goodsItemList);
            }
        }

        if (!CollectionUtils.isEmpty(goodsTopmanRecordList)) {
            for (GoodsTopmanRecord entity : goodsTopmanRecordList) {
                //外键设置
                entity.setGoodsId(goodsHead.getId());
                SysUtil.setSysParam(entity, goodsHead);
            }
            if (!goodsTopmanRecordList.isEmpty()) {
                goodsTopmanRecordMapper.insertBatchSomeColumn(goodsTopmanRecordList);
            }
        }

        /*先保存记录表,再保存明细表*/
        final List<GoodsTopmanRecord> records = goodsTopmanRecordMapper.selectByMainId(goodsHead.getId());
        if (!CollectionUtils.isEmpty(records)) {
            GoodsTopmanRecord entity = records.get(records.size() - 1);
            if (!CollectionUtils.isEmpty(goodsTopmanItemList)) {
                for (GoodsTopmanItem entity2 : goodsTopmanItemList) {
                    //外键设置
                    entity2.setRecordId(entity.getId());
                    SysUtil.setSysParam(entity2, goodsHead);
                }
                if (!goodsTopmanItemList.isEmpty()) {
                    goodsTopmanItemMapper.insertBatchSomeColumn(goodsTopmanItemList);
                }
            }
        }

        // Video items, video records, live items and live records follow the same pattern: set
        // goodsId, copy system parameters, batch insert.
        if (!CollectionUtils.isEmpty(goodsVideoItemList)) {
            for (GoodsVideoItem entity : goodsVideoItemList) {
                //外键设置
                entity.setGoodsId(goodsHead.getId());
                SysUtil.setSysParam(entity, goodsHead);
            }
            if (!goodsVideoItemList.isEmpty()) {
                goodsVideoItemMapper.insertBatchSomeColumn(goodsVideoItemList);
            }
        }

        if (!CollectionUtils.isEmpty(goodsVideoRecordList)) {
            for (GoodsVideoRecord entity : goodsVideoRecordList) {
                //外键设置
                entity.setGoodsId(goodsHead.getId());
                SysUtil.setSysParam(entity, goodsHead);
            }
            if (!goodsVideoRecordList.isEmpty()) {
                goodsVideoRecordMapper.insertBatchSomeColumn(goodsVideoRecordList);
            }
        }

        if (!CollectionUtils.isEmpty(goodsLiveItemList)) {
            for (GoodsLiveItem entity : goodsLiveItemList) {
                //外键设置
                entity.setGoodsId(goodsHead.getId());
                SysUtil.setSysParam(entity, goodsHead);
            }
            if (!goodsLiveItemList.isEmpty()) {
                goodsLiveItemMapper.insertBatchSomeColumn(goodsLiveItemList);
            }
        }

        // Live records are the last child table written; none of these four depend on each other's
        // ids.
        if (!CollectionUtils.isEmpty(goodsLiveRecordList)) {
            for (GoodsLiveRecord entity : goodsLiveRecordList) {
                //外键设置
                entity.setGoodsId(goodsHead.getId());
                SysUtil.setSysParam(entity, goodsHead);
            }
            if (!goodsLiveRecordList.isEmpty()) {
                goodsLiveRecordMapper.insertBatchSomeColumn(goodsLiveRecordList);
            }
        }
    }

    /**
     * 删除单个
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        // Children are deleted before the header in one transaction. Goods items, topman, video
        // and live records, and favourites are not removed here.
        goodsTopmanItemMapper.deleteByMainId(id);
        goodsVideoItemMapper.deleteByMainId(id);
        goodsLiveItemMapper.deleteByMainId(id);
        goodsHeadMapper.deleteById(id);
    }

    /**
     * 批量删除
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        // Same order as delMain for each id. The whole batch rolls back if any runtime exception
        // occurs.
        for (Serializable id : idList) {
            goodsTopmanItemMapper.deleteByMainId(id.toString());
            goodsVideoItemMapper.deleteByMainId(id.toString());
            goodsLiveItemMapper.deleteByMainId(id.toString());
            goodsHeadMapper.deleteById(id);
        }
    }

    @Override
    public List<CountVO> categoryCounts(GoodsHead goodsHead, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        // The request parameters build the filters, store_id is forced to the given store, and one
        // row is returned per category with its count aliased into participateQuantity.
        QueryWrapper<GoodsHead> queryWrapper = QueryGenerator.initQueryWrapper(goodsHead, req.getParameterMap());
        queryWrapper.eq("store_id",goodsHead.getStoreId());
        queryWrapper.select("category","count(0) as participateQuantity");
        queryWrapper.groupBy("category");
        List<GoodsHead> list = this.list(queryWrapper);
        // Grouping by category yields one row per key, which Collectors.toMap requires to avoid
        // duplicate-key errors.
        Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(GoodsHead::getCategory, GoodsHead::getParticipateQuantity));

        // Total across all categories, e.g. {A:3, B:5} gives 8. Categories absent from the
        // dictionary still count toward it.
        Integer all = 0;
        for (Map.Entry<String, Integer> entry : countMap.entrySet()) {
            all += entry.getValue();
        }
        // Dictionary items for the current tenant decide which entries appear and in what order.
        List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("category", TenantContext.getTenant());
        for (DictDTO dto : dictDTOList) {
            // With entries "", "A", "B" and "C", the counts are 8, 3, 5 and 0. The blank-value
            // entry stands for all categories.
            Integer i = countMap.get(dto.getValue()) == null ? 0 : countMap.get(dto.getValue());
            if (StringUtils.isBlank(dto.getValue())) {
                i = all;
            }
            // Each label uses the translation key, with the dictionary text as a fallback
            // argument.
            result.add(new CountVO(I18nUtil.translate(dto.getTextI18nKey(), dto.getText()), "category", dto.getValue(), i));
        }
        return result;

    }
}
