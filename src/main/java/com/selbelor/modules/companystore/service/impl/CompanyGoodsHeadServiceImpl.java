/*
 * Serves company goods heads: paged and filtered listing, category-filter rewriting, per-day sales
 * statistics built from store order items, single-head detail with 30-day item figures, saving,
 * updating and deleting a head together with its topman, video and live child rows, category tab
 * counts, and 30-day sales chart series. For a filtered list, categoryConvert or
 * categoryListConvert rewrites the DTO's category first, criteriaQuery then adds price,
 * commission-rate and item-id conditions to the wrapper, and queryPage runs the mapper's paged
 * query. saveMain and updateMain both end in insertData, which stamps every child row with the
 * head id before batch inserting. Writes run in transactions that roll back on runtime exceptions.
 */
package com.selbelor.modules.companystore.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.utils.TimeTranslateUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.companystore.dto.CompanyGoodsHeadQueryDTO;
import com.selbelor.modules.companystore.dto.CompanyGoodsTopmanItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsHead;
import com.selbelor.modules.companystore.entity.CompanyGoodsItem;
import com.selbelor.modules.companystore.entity.CompanyGoodsLiveItem;
import com.selbelor.modules.companystore.entity.CompanyGoodsLiveRecord;
import com.selbelor.modules.companystore.entity.CompanyGoodsTopmanItem;
import com.selbelor.modules.companystore.entity.CompanyGoodsTopmanRecord;
import com.selbelor.modules.companystore.entity.CompanyGoodsVideoItem;
import com.selbelor.modules.companystore.entity.CompanyGoodsVideoRecord;
import com.selbelor.modules.companystore.entity.CompanyStoreOrderItem;
import com.selbelor.modules.companystore.mapper.CompanyGoodsHeadMapper;
import com.selbelor.modules.companystore.mapper.CompanyGoodsItemMapper;
import com.selbelor.modules.companystore.mapper.CompanyGoodsLiveItemMapper;
import com.selbelor.modules.companystore.mapper.CompanyGoodsLiveRecordMapper;
import com.selbelor.modules.companystore.mapper.CompanyGoodsTopmanItemMapper;
import com.selbelor.modules.companystore.mapper.CompanyGoodsTopmanRecordMapper;
import com.selbelor.modules.companystore.mapper.CompanyGoodsVideoItemMapper;
import com.selbelor.modules.companystore.mapper.CompanyGoodsVideoRecordMapper;
import com.selbelor.modules.companystore.mapper.CompanyStoreOrderItemMapper;
import com.selbelor.modules.companystore.service.CompanyGoodsHeadService;
import com.selbelor.modules.companystore.service.CompanyGoodsItemService;
import com.selbelor.modules.companystore.vo.ChartsVO;
import com.selbelor.modules.companystore.vo.CompanyGoodsHeadStatisticsVO;
import com.selbelor.modules.companystore.vo.CompanyGoodsHeadVO;
import com.selbelor.modules.companystore.vo.CompanyTabCountVO;
import com.google.common.collect.Maps;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.compress.utils.Lists;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Spring service bean; baseMapper from BaseServiceImpl serves the read and paging queries, while
 * the injected mappers below handle the writes on the head and child tables.
 */
@Service
public class CompanyGoodsHeadServiceImpl extends BaseServiceImpl<CompanyGoodsHeadMapper, CompanyGoodsHead> implements CompanyGoodsHeadService {

    /**
     * Used for inserting, updating and deleting head rows in saveMain, updateMain, delMain and
     * delBatchMain.
     */
    @Autowired
    private CompanyGoodsHeadMapper companyGoodsHeadMapper;
    /**
     * Supplies the goods item list that restricts head ids in criteriaQuery and the 30-day figures
     * in goodsStatNew and queryById.
     */
    @Autowired
    private CompanyGoodsItemService companyGoodsItemService;
    @Autowired
    private CompanyGoodsItemMapper companyGoodsItemMapper;
    /**
     * Each of the child mappers below is cleared with deleteByMainId using the head id, and most
     * are filled in insertData through insertBatchSomeColumn.
     */
    @Autowired
    private CompanyGoodsTopmanItemMapper companyGoodsTopmanItemMapper;
    @Autowired
    private CompanyGoodsTopmanRecordMapper companyGoodsTopmanRecordMapper;
    @Autowired
    private CompanyGoodsVideoItemMapper companyGoodsVideoItemMapper;
    @Autowired
    private CompanyGoodsVideoRecordMapper companyGoodsVideoRecordMapper;
    @Autowired
    private CompanyGoodsLiveItemMapper companyGoodsLiveItemMapper;
    @Autowired
    private CompanyGoodsLiveRecordMapper companyGoodsLiveRecordMapper;
    /**
     * Source of the order rows that queryCompanyGoodsItemPage turns into per-day statistics.
     */
    @Autowired
    private CompanyStoreOrderItemMapper companyStoreOrderItemMapper;

    @Override
    public IPage<CompanyGoodsHead> queryPage(Page<CompanyGoodsHead> page, QueryWrapper<CompanyGoodsHead> queryWrapper, CompanyGoodsHeadQueryDTO queryDTO) {
        // The paging, wrapper conditions and DTO filters are all applied inside the mapper's
        // goodsHeadPage query.
        IPage<CompanyGoodsHead> goodsHeadPage = baseMapper.goodsHeadPage(page, queryWrapper, queryDTO);
        return goodsHeadPage;
    }

    @Override
    public CompanyGoodsHeadQueryDTO categoryConvert(CompanyGoodsHeadQueryDTO queryDTO) {
        String category = queryDTO.getGoodsCategory();
        if(StringUtils.isNotBlank(category)) {
            if(category.contains(",")) {
                category = category.replace(",", "|");
            } else if(category.contains("全部")) {
                category = "";
            }
            queryDTO.setGoodsCategory(category);
        }
        return queryDTO;
    }

    @Override
    public CompanyGoodsHeadQueryDTO categoryListConvert(CompanyGoodsHeadQueryDTO queryDTO) {
        String category = queryDTO.getGoodsCategory();
        List<String> categorys = new ArrayList<>();
        if(StringUtils.isNotBlank(category)) {
            if(category.contains(",")) {
                String[] strings = category.split(",");
                for(String string : strings) {
                    String[] strs = string.split("-");
                    categorys.add(strs[1]);
                    categorys.add(strs[2]);
                }
            } else if(category.contains("全部")) {
                categorys.add("");
            } else {
                String[] strs = category.split("-");
                categorys.add(strs[1]);
                categorys.add(strs[2]);
            }
            String finalCategory = StringUtils.join(categorys, "|");
            queryDTO.setGoodsCategory(finalCategory);
        }
        return queryDTO;
    }


    @Override
    public QueryWrapper<CompanyGoodsHead> criteriaQuery(QueryWrapper<CompanyGoodsHead> queryWrapper, CompanyGoodsHeadQueryDTO queryDTO) {
        String goodsPrice = queryDTO.getGoodsPrice();
        if(StringUtils.isNotBlank(goodsPrice)) {
            // "10-50" gives price > 10 and price <= 50; the lower bound is exclusive.
            if(goodsPrice.contains("-")) {
                String[] prices = goodsPrice.split("-");
                queryWrapper.lambda().gt(CompanyGoodsHead::getPrice, new BigDecimal(prices[0]));
                queryWrapper.lambda().le(CompanyGoodsHead::getPrice, new BigDecimal(prices[1]));
            } if(goodsPrice.contains("<")) {
                // For "<10" the split yields ["", "10"], so prices[1] is the bound and the
                // condition is price < 10; ">100" likewise gives price > 100.
                String[] prices = goodsPrice.split("<");
                String limit = goodsPrice.substring(goodsPrice.indexOf("<") + 1);
                queryWrapper.lambda().lt(CompanyGoodsHead::getPrice, new BigDecimal(prices[1]));
            } if(goodsPrice.contains(">")) {
                String[] prices = goodsPrice.split(">");
                String limit = goodsPrice.substring(goodsPrice.indexOf(">") + 1);
                queryWrapper.lambda().gt(CompanyGoodsHead::getPrice, new BigDecimal(prices[1]));
            }
        }

        // Rates may carry a percent sign, e.g. "5%-10%" gives rate > "5" and rate <= "10", and
        // ">=20%" gives rate >= "20". The bounds are passed as strings, not numbers.
        String goodsRate = queryDTO.getGoodsCommissionRate();
        if(StringUtils.isNotBlank(goodsRate)) {
            if(goodsRate.contains("-")) {
                String[] strings = goodsRate.split("-");
                String split = null;
                if(strings[0].contains("%")) {
                    split = strings[0].split("%")[0];
                } else {
                    split = strings[0];
                }
                String split1 = strings[1].split("%")[0];
                queryWrapper.lambda().gt(CompanyGoodsHead::getCommissionRate, split);
                queryWrapper.lambda().le(CompanyGoodsHead::getCommissionRate, split1);
            }
            if(goodsRate.contains(">=")) {
                String[] strings = goodsRate.split(">=");
                String split1 = strings[1].split("%")[0];
                queryWrapper.lambda().ge(CompanyGoodsHead::getCommissionRate, split1);
            }

        }

        // The heads are then limited to the goods ids found by the item service for the same DTO;
        // duplicate ids are removed before building the IN list.
        List<CompanyGoodsItem> goodsItems = companyGoodsItemService.queryList(queryDTO);
        if(CollectionUtil.isNotEmpty(goodsItems)) {
            List<String> ids = goodsItems.stream().map(CompanyGoodsItem::getGoodsId).distinct().collect(Collectors.toList());
            queryWrapper.lambda().in(CompanyGoodsHead::getId, ids);
        } else {
            // With no matching items, the wrapper gets an equality against null, which in SQL
            // matches no row, so the page comes back empty instead of unfiltered.
            queryWrapper.lambda().eq(CompanyGoodsHead::getId, null);
        }

        return queryWrapper;
    }

    @Override
    public CompanyGoodsHeadStatisticsVO goodsStatNew(CompanyGoodsTopmanItemQueryDTO queryDTO) {
        CompanyGoodsItem item = companyGoodsItemService.queryCompanyGoodsItem(queryDTO.getGoodsId(), queryDTO.getTopmanTimeSelect());
        CompanyGoodsHeadStatisticsVO vo = new CompanyGoodsHeadStatisticsVO();
        if(item != null) {
            BeanUtil.copyProperties(item, vo);
        }
        return vo;
    }

    @Override
    public List<CompanyGoodsHeadStatisticsVO> queryCompanyGoodsItemPage(Page<CompanyGoodsItem> page, QueryWrapper<CompanyGoodsItem> queryWrapper, CompanyGoodsTopmanItemQueryDTO queryDTO) {
        String timeSelect = queryDTO.getTopmanTimeSelect();
        if(StringUtils.isBlank(timeSelect)) {
            timeSelect = "30";
        }
        Date[] dates = TimeTranslateUtil.dayToDate(timeSelect);
        queryDTO.setStartTime(TimeTranslateUtil.dateToLineTime(dates[0]));
        queryDTO.setEndTime(TimeTranslateUtil.dateToLineTime(dates[1]));
        List<CompanyStoreOrderItem> itemList = companyStoreOrderItemMapper.companyGoodsList(queryWrapper, queryDTO);
        return replenishStatistics(queryDTO, itemList);
    }

    /**
     * Turns each order row into a one-row VO, sums the VOs per calendar day, and returns the days
     * sorted with the latest first; empty input gives an empty list. Each row needs a non-null
     * goods quantity and price.
     */
    private List<CompanyGoodsHeadStatisticsVO> replenishStatistics(CompanyGoodsTopmanItemQueryDTO queryDTO, List<CompanyStoreOrderItem> list) {
        if (CollectionUtils.isEmpty(list)) {
            return Collections.emptyList();
        }
        List<CompanyGoodsHeadStatisticsVO> voList = new ArrayList<>();
        for (CompanyStoreOrderItem item : list) {
            CompanyGoodsHeadStatisticsVO vo = new CompanyGoodsHeadStatisticsVO();
            BigDecimal salesNumLive = BigDecimal.ZERO;
            BigDecimal salesNumVideo = BigDecimal.ZERO;
            BigDecimal topmanNum = BigDecimal.ZERO;
            BigDecimal videosNum = BigDecimal.ZERO;
            BigDecimal livesNum = BigDecimal.ZERO;

            vo.setStatisticTime(DateUtil.format(item.getOrderTime(), "yyyy-MM-dd"));
            // A row with a live id counts as one live and its quantity as live sales; a video id
            // does the same for videos. A row with both ids counts its quantity twice, e.g.
            // quantity 3 at price 2.5 gives salesNum 6 and an amount of 15.
            if(StringUtils.isNotBlank(item.getLiveId())) {
                livesNum = new BigDecimal(1);
                salesNumLive = new BigDecimal(item.getGoodsQuantity().longValue());
            }
            if(StringUtils.isNotBlank(item.getVideoId())) {
                videosNum = new BigDecimal(1);
                salesNumVideo = new BigDecimal(item.getGoodsQuantity().longValue());
            }

            BigDecimal salesNum = salesNumLive.add(salesNumVideo);
            // Per row, the minimum and maximum amounts are the same price times the combined
            // sales.
            BigDecimal salesAmountMin = item.getPrice().multiply(salesNum);
            BigDecimal salesAmountMax = item.getPrice().multiply(salesNum);

            // A row with a topman id adds 1 to the topman count. Rows are not de-duplicated, so
            // the same topman on two rows of one day counts as 2.
            if(StringUtils.isNotBlank(item.getTopmanId())) {
                topmanNum = new BigDecimal(1);
            }

            vo.setSalesNum(salesNum); //总销售量
            vo.setSalesNumLive(salesNumLive);//直播销售量
            vo.setSalesNumVideo(salesNumVideo);//视频销售量
            vo.setSalesAmountMin(salesAmountMin); //销售额
            vo.setSalesAmountMax(salesAmountMax); //销售额
            vo.setTopmanNum(topmanNum); //达人数
            vo.setVideosNum(videosNum); // 带货视频数
            vo.setLivesNum(livesNum); // 带货直播场次
            voList.add(vo);
        }

        if (CollectionUtils.isEmpty(voList)) {
            return Collections.emptyList();
        }

        // distinct keeps the first-seen order of days; the grouping map supplies each day's rows
        // for summing.
        List<String> statisticTimes = voList.stream().map(CompanyGoodsHeadStatisticsVO::getStatisticTime).distinct().collect(Collectors.toList());
        Map<String, List<CompanyGoodsHeadStatisticsVO>> map = voList.stream().collect(Collectors.groupingBy(CompanyGoodsHeadStatisticsVO::getStatisticTime));
        List<CompanyGoodsHeadStatisticsVO> finalList = new ArrayList<>();
        for(String statisticTime : statisticTimes) {
            List<CompanyGoodsHeadStatisticsVO> svs = map.get(statisticTime);
            CompanyGoodsHeadStatisticsVO vo = new CompanyGoodsHeadStatisticsVO();

            // Each metric is summed from zero over the day's rows, so a day with two rows of
            // salesNum 2 and 5 reports 7.
            vo.setSalesNum(svs.stream().map(CompanyGoodsHeadStatisticsVO::getSalesNum).reduce(BigDecimal.ZERO, BigDecimal::add));
            vo.setSalesNumLive(svs.stream().map(CompanyGoodsHeadStatisticsVO::getSalesNumLive).reduce(BigDecimal.ZERO, BigDecimal::add));
            vo.setSalesNumVideo(svs.stream().map(CompanyGoodsHeadStatisticsVO::getSalesNumVideo).reduce(BigDecimal.ZERO, BigDecimal::add));
            vo.setSalesAmountMin(svs.stream().map(CompanyGoodsHeadStatisticsVO::getSalesAmountMin).reduce(BigDecimal.ZERO, BigDecimal::add));
            vo.setSalesAmountMax(svs.stream().map(CompanyGoodsHeadStatisticsVO::getSalesAmountMax).reduce(BigDecimal.ZERO, BigDecimal::add));
            vo.setTopmanNum(svs.stream().map(CompanyGoodsHeadStatisticsVO::getTopmanNum).reduce(BigDecimal.ZERO, BigDecimal::add));
            vo.setVideosNum(svs.stream().map(CompanyGoodsHeadStatisticsVO::getVideosNum).reduce(BigDecimal.ZERO, BigDecimal::add));
            vo.setLivesNum(svs.stream().map(CompanyGoodsHeadStatisticsVO::getLivesNum).reduce(BigDecimal.ZERO, BigDecimal::add));
            vo.setStatisticTime(statisticTime);

            finalList.add(vo);
        }

        if(CollectionUtil.isNotEmpty(finalList)) {
            // Parses both labels as yyyy-MM-dd and compares in reverse, so the later day comes
            // first; a label that fails to parse compares as equal.
            finalList.sort((o1, o2) -> {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date dt1 = format.parse(o1.getStatisticTime());
                    Date dt2 = format.parse(o2.getStatisticTime());
                    return Long.compare(dt2.getTime(), dt1.getTime());
                } catch (Exception e) {
                    return 0;
                }

            });
        }

        return finalList;
    }

    @Override
    public CompanyGoodsHeadVO queryById(String id) {

        CompanyGoodsHeadVO goodsHeadVO = new CompanyGoodsHeadVO();

        CompanyGoodsHead companyGoodsHead = this.getById(id);
        if(companyGoodsHead == null) {
            return goodsHeadVO;
        }

        BeanUtils.copyProperties(companyGoodsHead, goodsHeadVO);
        String timeSelect = "30";
        CompanyGoodsItem goodsItem = companyGoodsItemService.queryGoodsItem(id, timeSelect);
        if(goodsItem != null) {
            goodsHeadVO.setSalesNum(goodsItem.getSalesNum());//总销量
            goodsHeadVO.setSalesAmountMin(goodsItem.getSalesAmountMin());//销售额
            goodsHeadVO.setSalesAmountMax(goodsItem.getSalesAmountMax());
            goodsHeadVO.setSalesNumLive(goodsItem.getSalesNumLive()); // 直播销量
            goodsHeadVO.setSalesNumVideo(goodsItem.getSalesNumVideo());// 短视频销量
            goodsHeadVO.setTopmanNum(goodsItem.getTopmanNum());//达人数
            goodsHeadVO.setLivesNum(goodsItem.getLivesNum());//直播场次
            goodsHeadVO.setVideosNum(goodsItem.getVideosNum());// 视频条数
            goodsHeadVO.setBrowsesNum(goodsItem.getBrowsesNum()); //商品浏览次数
            goodsHeadVO.setConvertRate(goodsItem.getConvertRate()); // 转化率
        }

        return goodsHeadVO;
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void saveMain(CompanyGoodsHead companyGoodsHead, CompanyGoodsHeadVO headVO) {
        companyGoodsHeadMapper.insert(companyGoodsHead);
        super.setHeadDefaultValue(companyGoodsHead);

        insertData(companyGoodsHead, headVO);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void updateMain(CompanyGoodsHead companyGoodsHead, CompanyGoodsHeadVO headVO) {
        companyGoodsHeadMapper.updateById(companyGoodsHead);

        companyGoodsTopmanItemMapper.deleteByMainId(companyGoodsHead.getId());

        companyGoodsVideoItemMapper.deleteByMainId(companyGoodsHead.getId());

        companyGoodsVideoRecordMapper.deleteByMainId(companyGoodsHead.getId());

        companyGoodsLiveItemMapper.deleteByMainId(companyGoodsHead.getId());

        companyGoodsLiveRecordMapper.deleteByMainId(companyGoodsHead.getId());

        insertData(companyGoodsHead, headVO);
    }

    /**
     * Each child list from the VO is optional, and a null or empty list is skipped. Every row
     * receives the head id as goodsId and the head's system fields through SysUtil.setSysParam
     * before a single batch insert per list.
     */
    private void insertData(CompanyGoodsHead companyGoodsHead, CompanyGoodsHeadVO headVO) {
        List<CompanyGoodsItem> companyGoodsItemList = headVO.getCompanyGoodsItem();

        List<CompanyGoodsTopmanItem> companyGoodsTopmanItemList = headVO.getCompanyGoodsTopmanItemList();

        List<CompanyGoodsTopmanRecord> companyGoodsTopmanRecordList = headVO.getCompanyGoodsTopmanRecordList();

        List<CompanyGoodsVideoItem> companyGoodsVideoItemList = headVO.getCompanyGoodsVideoItemList();

        List<CompanyGoodsVideoRecord> companyGoodsVideoRecordList = headVO.getCompanyGoodsVideoRecordList();

        List<CompanyGoodsLiveItem> companyGoodsLiveItemList = headVO.getCompanyGoodsLiveItemList();

        List<CompanyGoodsLiveRecord> companyGoodsLiveRecordList = headVO.getCompanyGoodsLiveRecordList();

        if(!CollectionUtils.isEmpty(companyGoodsItemList)) {
            for(CompanyGoodsItem entity : companyGoodsItemList) {
                entity.setGoodsId(companyGoodsHead.getId());
                SysUtil.setSysParam(entity, companyGoodsHead);
            }
            if (!companyGoodsItemList.isEmpty()) {
                companyGoodsItemMapper.insertBatchSomeColumn(companyGoodsItemList);
            }
        }

        if(!CollectionUtils.isEmpty(companyGoodsTopmanRecordList)) {
            for(CompanyGoodsTopmanRecord entity : companyGoodsTopmanRecordList) {
                entity.setGoodsId(companyGoodsHead.getId());
                SysUtil.setSysParam(entity, companyGoodsHead);
            }
            if (!companyGoodsTopmanRecordList.isEmpty()) {
                companyGoodsTopmanRecordMapper.insertBatchSomeColumn(companyGoodsTopmanRecordList);
            }
        }

        // Topman records are read back by head id after they are inserted, so rows inserted just
        // above are included along with their ids.
        List<CompanyGoodsTopmanRecord> records = companyGoodsTopmanRecordMapper.selectByMainId(companyGoodsHead.getId());
        if(!CollectionUtils.isEmpty(records)) {
            for(CompanyGoodsTopmanRecord entity : records) {
                if(!CollectionUtils.isEmpty(companyGoodsTopmanItemList)) {
                    for(CompanyGoodsTopmanItem entity2 : companyGoodsTopmanItemList) {
                        entity2.setRecordId(entity.getId());
                        SysUtil.setSysParam(entity2, companyGoodsHead);
                    }
                    if (!companyGoodsTopmanItemList.isEmpty()) {
                        companyGoodsTopmanItemMapper.insertBatchSomeColumn(companyGoodsTopmanItemList);
                    }
                }
            }
        }

        if(!CollectionUtils.isEmpty(companyGoodsVideoItemList)) {
            for(CompanyGoodsVideoItem entity : companyGoodsVideoItemList) {
                entity.setGoodsId(companyGoodsHead.getId());
                SysUtil.setSysParam(entity, companyGoodsHead);
            }
            if (!companyGoodsVideoItemList.isEmpty()) {
                companyGoodsVideoItemMapper.insertBatchSomeColumn(companyGoodsVideoItemList);
            }

        }

        if(!CollectionUtils.isEmpty(companyGoodsVideoRecordList)) {
            for (CompanyGoodsVideoRecord entity : companyGoodsVideoRecordList) {
                entity.setGoodsId(companyGoodsHead.getId());
                SysUtil.setSysParam(entity, companyGoodsHead);
            }
            if (!companyGoodsVideoRecordList.isEmpty()) {
                companyGoodsVideoRecordMapper.insertBatchSomeColumn(companyGoodsVideoRecordList);
            }
        }

        if(!CollectionUtils.isEmpty(companyGoodsLiveItemList)) {
            for (CompanyGoodsLiveItem entity : companyGoodsLiveItemList) {
                entity.setGoodsId(companyGoodsHead.getId());
                SysUtil.setSysParam(entity, companyGoodsHead);
            }
            if (!companyGoodsLiveItemList.isEmpty()) {
                companyGoodsLiveItemMapper.insertBatchSomeColumn(companyGoodsLiveItemList);
            }
        }

        if(!CollectionUtils.isEmpty(companyGoodsLiveRecordList)) {
            for (CompanyGoodsLiveRecord entity : companyGoodsLiveRecordList) {
                entity.setGoodsId(companyGoodsHead.getId());
                SysUtil.setSysParam(entity, companyGoodsHead);
            }
            if (!companyGoodsLiveRecordList.isEmpty()) {
                companyGoodsLiveRecordMapper.insertBatchSomeColumn(companyGoodsLiveRecordList);
            }
        }
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delMain(String id) {
        companyGoodsTopmanItemMapper.deleteByMainId(id);

        companyGoodsVideoItemMapper.deleteByMainId(id);

        companyGoodsVideoRecordMapper.deleteByMainId(id);

        companyGoodsLiveItemMapper.deleteByMainId(id);

        companyGoodsLiveRecordMapper.deleteByMainId(id);

        companyGoodsHeadMapper.deleteById(id);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void delBatchMain(List<String> idList) {
        for(Serializable id : idList) {
            companyGoodsTopmanItemMapper.deleteByMainId(id.toString());

            companyGoodsVideoItemMapper.deleteByMainId(id.toString());

            companyGoodsVideoRecordMapper.deleteByMainId(id.toString());

            companyGoodsLiveItemMapper.deleteByMainId(id.toString());

            companyGoodsLiveRecordMapper.deleteByMainId(id.toString());

            companyGoodsHeadMapper.deleteById(id);
        }
    }

    @Override
    public List<CountVO> categoryCounts(CompanyGoodsHeadQueryDTO queryDTO, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        List<CompanyTabCountVO> list = baseMapper.tabCountList(queryDTO);
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "goodsCategory", null, list.size()));
        if(CollectionUtil.isNotEmpty(list)) {
            List<String> types = list.stream().filter(h -> StringUtils.isNotBlank(h.getType())).map(CompanyTabCountVO::getType).distinct().collect(Collectors.toList());
            Set<String> finalTypes = new LinkedHashSet<>();
            for(String type : types) {
                if(type.contains("-")) {
                    String[] split = type.split("-");
                    finalTypes.add(split[1]);
                } else {
                    finalTypes.add(type);
                }
            }
            for(String finalType : finalTypes) {
                String translate = "";
                // Counting uses substring containment, e.g. types "a-food", "b-food" and "drink"
                // give "food" a count of 2 and "drink" a count of 1.
                long count = list.stream().filter(h -> h.getType() != null && h.getType().contains(finalType)).count();
                result.add(new CountVO(I18nUtil.translate(translate, finalType), "goodsCategory", finalType, (int) count));
            }
        }
        return result;
    }

    @Override
    public CompanyGoodsHead selectByGoodsId(String goodsId) {
        LambdaQueryWrapper<CompanyGoodsHead> queryWrapper = new LambdaQueryWrapper();
        queryWrapper.eq(CompanyGoodsHead::getGoodsId,goodsId);
        queryWrapper.eq(CompanyGoodsHead::getDeleted,0);
        return this.baseMapper.selectOne(queryWrapper);
    }

    @Override
    @Transactional
    public void insertBatch(List<List<CompanyGoodsHead>> goodsList) {
        delete();
        goodsList.stream().filter(a -> a.size() > 0).forEach(baseMapper::insertBatch);
    }

    @Override
    public void delete() {
        baseMapper.delete();
    }

    @Override
    public List<ChartsVO> getKsSalesCharts(String id) {
        Date now = new Date();

        List<ChartsVO> saleNums = baseMapper.getSaleNum(id);
        if(saleNums == null){
            saleNums = Lists.newArrayList();
        }
        Map<String,String> saleNumMap = saleNums.stream().collect(Collectors.toMap(x1 -> x1.getLabel(),y -> y.getSaleNum()));
        if(saleNumMap == null){
            saleNumMap = Maps.newHashMap();
        }
        List<ChartsVO> saleVals = baseMapper.getSaleVal(id);
        if(saleVals == null){
            saleVals =  Lists.newArrayList();
        }
        Map<String,String> saleValMap = saleVals.stream().collect(Collectors.toMap(x1 -> x1.getLabel(),y -> y.getSaleVal()));
        if(saleValMap == null){
            saleValMap = Maps.newHashMap();
        }
        List<ChartsVO> chartsVOS = Lists.newArrayList();
        for(int i = -29;i<=0;i++){
            // Labels must use the same yyyy-MM-dd format as the query labels, or every lookup
            // misses.
            String x = DateUtil.format(DateUtil.offsetDay(now,i).toJdkDate(),"yyyy-MM-dd");
            ChartsVO ksChartsVO = new ChartsVO();
            ksChartsVO.setLabel(x);
            ksChartsVO.setSaleNum(saleNumMap.get(x));
            ksChartsVO.setSaleVal(saleValMap.get(x));
            chartsVOS.add(ksChartsVO);
        }

        return chartsVOS;
    }

    @Override
    public List<ChartsVO> getDySalesCharts(String productId) {
        Date now = new Date();
        List<ChartsVO> saleNums = baseMapper.getDySaleNum(productId);
        if(saleNums == null){
            saleNums = Lists.newArrayList();
        }
        Map<String,String> saleNumMap = saleNums.stream().collect(Collectors.toMap(x1 -> x1.getLabel(),y -> y.getSaleNum()));
        if(saleNumMap == null){
            saleNumMap = Maps.newHashMap();
        }
        List<ChartsVO> saleVals = baseMapper.getDySaleVal(productId);
        if(saleVals == null){
            saleVals =  Lists.newArrayList();
        }
        Map<String,String> saleValMap = saleVals.stream().collect(Collectors.toMap(x1 -> x1.getLabel(),y -> y.getSaleVal()));
        if(saleValMap == null){
            saleValMap = Maps.newHashMap();
        }
        List<ChartsVO> chartsVOS = Lists.newArrayList();
        for(int i = -29;i<=0;i++){
            String x = DateUtil.format(DateUtil.offsetDay(now,i).toJdkDate(),"yyyy-MM-dd");
            ChartsVO ksChartsVO = new ChartsVO();
            ksChartsVO.setLabel(x);
            ksChartsVO.setSaleNum(saleNumMap.get(x));
            ksChartsVO.setSaleVal(saleValMap.get(x));
            chartsVOS.add(ksChartsVO);
        }

        return chartsVOS;
    }

}
