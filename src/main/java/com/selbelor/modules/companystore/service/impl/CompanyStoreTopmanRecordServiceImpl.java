/*
 * Builds topman queries and counts for a company store from filters in a
 * CompanyTopmanItemQueryDTO. queryTopmanPage runs criteriaQuery to add conditions to the caller's
 * wrapper, pages the records, then has replenish copy per-record stats from the item service.
 * queryTopmanPageNew normalises DTO fields, fetches item rows from the goods mapper and folds them
 * into one row per topman in replenishNew. The two count methods first run timeConvert to put
 * start and end times on the DTO, then tally rows from tabCountList. Several methods write back
 * into the DTO they are given, so a reused DTO keeps the rewritten values.
 */
package com.selbelor.modules.companystore.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.utils.TimeTranslateUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.companystore.dto.CompanyTopmanItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyStoreOrderItem;
import com.selbelor.modules.companystore.entity.CompanyStoreTopmanItem;
import com.selbelor.modules.companystore.entity.CompanyStoreTopmanRecord;
import com.selbelor.modules.companystore.mapper.CompanyGoodsTopmanRecordMapper;
import com.selbelor.modules.companystore.mapper.CompanyStoreTopmanRecordMapper;
import com.selbelor.modules.companystore.service.CompanyStoreTopmanItemService;
import com.selbelor.modules.companystore.service.CompanyStoreTopmanRecordService;
import com.selbelor.modules.companystore.vo.CompanyTabCountVO;
import com.selbelor.modules.companystore.vo.CompanyTopmanItemVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 企业店铺达人清单
 */
@Service
public class CompanyStoreTopmanRecordServiceImpl extends BaseServiceImpl<CompanyStoreTopmanRecordMapper, CompanyStoreTopmanRecord> implements CompanyStoreTopmanRecordService {

    /**
     * Mapper for the record entity; selectByMainId and the base-class paging go through it.
     */
    @Autowired
    private CompanyStoreTopmanRecordMapper companyStoreTopmanRecordMapper;

    /**
     * Separate mapper for the item-level list (topmanItemList) and the tab-count rows
     * (tabCountList).
     */
    @Autowired
    private CompanyGoodsTopmanRecordMapper companyGoodsTopmanRecordMapper;

    /**
     * Supplies per-record stats in replenish and the matching child-item rows that limit
     * criteriaQuery.
     */
    @Autowired
    private CompanyStoreTopmanItemService companyStoreTopmanItemService;

    /**
     * Used only to load the "topmanGoodsWom" dictionary for the tenant in goodsWomCounts.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public List<CompanyStoreTopmanRecord> selectByMainId(String mainId) {
        return companyStoreTopmanRecordMapper.selectByMainId(mainId);
    }

    @Override
    public IPage<CompanyStoreTopmanRecord> queryTopmanPage(Page<CompanyStoreTopmanRecord> page,
                                                           QueryWrapper<CompanyStoreTopmanRecord> queryWrapper, CompanyTopmanItemQueryDTO queryDTO) {
        // criteriaQuery adds its conditions to the same wrapper object, so they must be in place
        // before page() runs the query.
        criteriaQuery(queryWrapper, queryDTO);
        Page<CompanyStoreTopmanRecord> recordPage = page(page, queryWrapper);
        // Stats are filled in after paging, one item-service call per record on the current page
        // only.
        replenish(recordPage.getRecords(), queryDTO);
        return recordPage;
    }

    @Override
    public List<CompanyTopmanItemVO> queryTopmanPageNew(Page<CompanyStoreOrderItem> page, QueryWrapper<CompanyStoreOrderItem> queryWrapper, CompanyTopmanItemQueryDTO queryDTO) {
        // Appends "d" to the raw value, so the mapper sees a day-count form such as "7d"; a blank
        // value defaults to "30d". The DTO is changed in place, so a value already ending in "d"
        // is kept as it is.
        String timeSelect = queryDTO.getTopmanTimeSelect();
        if (StringUtils.isBlank(timeSelect)) timeSelect = "30";
        if (!timeSelect.endsWith("d")) timeSelect = timeSelect + "d";
        queryDTO.setTopmanTimeSelect(timeSelect);
        // Comma lists become pipe-separated, e.g. "A,B" becomes "A|B". A value containing "全部" and
        // no comma becomes an empty string. Other values pass through unchanged.
        String contentType = queryDTO.getTopmanContentType();
        if(StringUtils.isNotBlank(contentType)) {
            if(contentType.contains(",")) {
                contentType = contentType.replace(",", "|");
            } else if(contentType.contains("全部")) {
                contentType = "";
            }
            queryDTO.setTopmanContentType(contentType);
        }
        List<CompanyTopmanItemVO> itemList = companyGoodsTopmanRecordMapper.topmanItemList(queryWrapper, queryDTO);
        return this.replenishNew(itemList);
    }

    /**
     * Collapses the item rows into one VO per topman, in the order each topmanId first appears. An
     * empty or null input gives an empty list.
     */
    private List<CompanyTopmanItemVO> replenishNew(List<CompanyTopmanItemVO> records){
        List<CompanyTopmanItemVO> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(records)) {
            //按商品达人归类
            List<String> topmanIds = records.stream().map(CompanyTopmanItemVO::getTopmanId).distinct().collect(Collectors.toList());

            // 将一个达人的多个商品归在一起
            Map<String, List<CompanyTopmanItemVO>> listMap = records.stream().collect(Collectors.groupingBy(CompanyTopmanItemVO::getTopmanId));


            for (String topmanId : topmanIds) {
                CompanyTopmanItemVO vo = new CompanyTopmanItemVO();
                List<CompanyTopmanItemVO> itemList = listMap.get(topmanId);

                if (CollectionUtil.isEmpty(itemList)){
                    return list;
                }

                // The first row supplies every copied field, including price. Counts and sums are
                // then overwritten from all of that topman's rows.
                CompanyTopmanItemVO itemVO = itemList.get(0);
                BeanUtil.copyProperties(itemVO,vo);

                //SalesNum 总销量
                BigDecimal salesNum = itemList.stream().map(CompanyTopmanItemVO::getGoodsNum).reduce(BigDecimal.ZERO, BigDecimal::add);
                vo.setSalesNum(salesNum);

                //直播数
                long livesNum = itemList.stream().filter(h -> StringUtils.isNotBlank(h.getLiveId())).count();
                vo.setLivesNum(new BigDecimal(livesNum));

                //视频数
                long videosNum = itemList.stream().filter(h -> StringUtils.isNotBlank(h.getVideoId())).count();
                vo.setVideosNum(new BigDecimal(videosNum));

                // Min and max are both the first row's price times the summed quantity: a price of
                // 10 with salesNum 5 sets both to 50. With no price, both stay as copied from the
                // first row.
                if (vo.getPrice()!=null){
                    vo.setSalesAmountMin(vo.getPrice().multiply(salesNum));
                    vo.setSalesAmountMax(vo.getPrice().multiply(salesNum));
                }

                list.add(vo);
            }
             return list;
        }
         return list;
    }


    @Override
    public List<CompanyStoreTopmanRecord> replenish(List<CompanyStoreTopmanRecord> records, CompanyTopmanItemQueryDTO queryDTO) {
        if (!CollectionUtils.isEmpty(records)) {
            for (CompanyStoreTopmanRecord record : records) {
                CompanyStoreTopmanItem item = companyStoreTopmanItemService.queryTopmanItem(record.getId(), queryDTO.getTopmanTimeSelect());
                if (item != null) {
                    record.setGoodsNum(item.getGoodsNum());
                    record.setVideosNum(item.getVideosNum());
                    record.setLivesNum(item.getLivesNum());
                    record.setSalesNum(item.getSalesNum());
                    record.setSalesAmountMin(item.getSalesAmountMin());
                    record.setSalesAmountMax(item.getSalesAmountMax());
                    record.setQueryDay(item.getQueryDay());
                }
            }
        }
        return records;
    }

    @Override
    public QueryWrapper<CompanyStoreTopmanRecord> criteriaQuery(QueryWrapper<CompanyStoreTopmanRecord> queryWrapper, CompanyTopmanItemQueryDTO queryDTO) {
        // 时间区间
        String timeSelect = queryDTO.getTopmanTimeSelect();
        if (StringUtils.isBlank(timeSelect)) timeSelect = "30";
        // Values under 10 characters are treated as a day count and turned into a start/end date
        // pair. Longer values are used only if they hold "至", and then the text on each side is
        // passed to BETWEEN as is. Longer values without "至" add no time condition.
        if (timeSelect.length() < 10) {
            Date[] dates = TimeTranslateUtil.dayToDate(timeSelect);
            queryWrapper.lambda().between(CompanyStoreTopmanRecord::getCreateTime, dates[0], dates[1]);
        } else if (timeSelect.contains("至")) {
            String[] strings = timeSelect.split("至");
            queryWrapper.lambda().between(CompanyStoreTopmanRecord::getCreateTime, strings[0], strings[1]);
        }
        // 粉丝数量
        String fansNum = queryDTO.getTopmanFansNum();
        if (StringUtils.isNotBlank(fansNum)) {
            // The three checks are independent, not else-if. "1000-5000" gives fansNum > 1000 AND
            // fansNum <= 5000. For "<5000" the split yields ["", "5000"], so index 1 holds the
            // bound.
            if (fansNum.contains("-")) {
                String[] strings = fansNum.split("-");
                queryWrapper.lambda().gt(CompanyStoreTopmanRecord::getFansNum, new BigDecimal(strings[0]));
                queryWrapper.lambda().le(CompanyStoreTopmanRecord::getFansNum, new BigDecimal(strings[1]));
            }
            if (fansNum.contains("<")) {
                String[] strings = fansNum.split("<");
                queryWrapper.lambda().lt(CompanyStoreTopmanRecord::getFansNum, new BigDecimal(strings[1]));
            }
            if (fansNum.contains(">")) {
                String[] strings = fansNum.split(">");
                queryWrapper.lambda().gt(CompanyStoreTopmanRecord::getFansNum, new BigDecimal(strings[1]));
            }
        }
        // 带货口碑
        String goodsWom = queryDTO.getTopmanGoodsWom();
        if (StringUtils.isNotBlank(goodsWom)) {
            // A range here is inclusive at both ends (BETWEEN), unlike the fans range above. Any
            // value without "-" or "<" must parse as a number, because it is matched exactly.
            if (goodsWom.contains("-")) {
                String[] strings = goodsWom.split("-");
                queryWrapper.lambda().between(CompanyStoreTopmanRecord::getGoodsWom, new BigDecimal(strings[0]), new BigDecimal(strings[1]));
            } else if (goodsWom.contains("<")) {
                String[] strings = goodsWom.split("<");
                queryWrapper.lambda().lt(CompanyStoreTopmanRecord::getGoodsWom, new BigDecimal(strings[1]));
            } else {
                queryWrapper.lambda().eq(CompanyStoreTopmanRecord::getGoodsWom, new BigDecimal(goodsWom));
            }
        }
        // 是否有电话
        Boolean phoneNumber = queryDTO.getTopmanPhoneNumber();
        // Only TRUE adds a condition. FALSE and null leave phone numbers unfiltered.
        if (phoneNumber != null && phoneNumber) {
            queryWrapper.lambda().isNotNull(CompanyStoreTopmanRecord::getPhoneNumber);
        }
        // 子表搜索条件
        List<CompanyStoreTopmanItem> records = companyStoreTopmanItemService.queryList(queryDTO);
        if (CollectionUtil.isNotEmpty(records)) {
            List<String> recordIds = records.stream().map(CompanyStoreTopmanItem::getRecordId).collect(Collectors.toList());
            queryWrapper.lambda().in(CompanyStoreTopmanRecord::getId, recordIds);
        } else {
            // When no child items match, "id = NULL" is added. It never holds in SQL, so the page
            // comes back empty instead of unfiltered.
            queryWrapper.lambda().eq(CompanyStoreTopmanRecord::getId, null);
        }
        return queryWrapper;
    }

    @Override
    public List<CountVO> contentTypeCounts(CompanyTopmanItemQueryDTO queryDTO, HttpServletRequest req) {
        final List<CountVO> result = new ArrayList<>();
        queryDTO = timeConvert(queryDTO);
        List<CompanyTabCountVO> list = companyGoodsTopmanRecordMapper.tabCountList(queryDTO);
        // The "all" entry counts every row, whether or not its type is blank, and it is added even
        // when the list is empty.
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "talentClassification", null, list.size()));
        if (CollectionUtil.isEmpty(list)) return result;

        // Types joined with "-" are split, and the LinkedHashSet drops duplicates while keeping
        // first-seen order. Rows "A-B" and "A" give the types A and B.
        Set<String> finalTypes = new LinkedHashSet<>();
        for (CompanyTabCountVO vo : list) {
            if (StringUtils.isNotBlank(vo.getType())) {
                if (vo.getType().contains("-")) {
                    String[] split = vo.getType().split("-");
                    finalTypes.addAll(Arrays.asList(split));
                } else {
                    finalTypes.add(vo.getType());
                }
            }
        }
        if (CollectionUtil.isNotEmpty(finalTypes)) {
            for (String finalType : finalTypes) {
                // Matching is by substring of the raw type. With the rows above, A counts 2 and B
                // counts 1, and a type that sits inside a longer type name counts those rows too.
                long count = list.stream().filter(h -> StringUtils.isNotBlank(h.getType()) && h.getType().contains(finalType)).count();
                result.add(new CountVO(I18nUtil.translate("", finalType), "talentClassification", finalType, (int) count));
            }
        }
        return result;
    }

    @Override
    public List<CountVO> goodsWomCounts(CompanyTopmanItemQueryDTO queryDTO, HttpServletRequest req) {
        final List<CountVO> result = new ArrayList<>();
        queryDTO = timeConvert(queryDTO);
        List<CompanyTabCountVO> list = companyGoodsTopmanRecordMapper.tabCountList(queryDTO);
        result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "topmanGoodsWom", null, list.size()));
        List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("topmanGoodsWom", TenantContext.getTenant());
        // Only dictionary values with "-" are counted, inclusive at both ends: a value such as
        // "4-5" counts goodsWom from 4 through 5. Other values are still listed, with a total of
        // 0. Rows with a null goodsWom are never counted.
        for (DictDTO dto1 : dictDTOList) {
            long total = 0L;
            if (dto1.getValue().contains("-")) {
                String[] strings = dto1.getValue().split("-");
                total = list.stream().filter(h -> h.getGoodsWom() != null && h.getGoodsWom().compareTo(new BigDecimal(strings[0])) >= 0 && h.getGoodsWom().compareTo(new BigDecimal(strings[1])) <= 0).count();
            }
            result.add(new CountVO(I18nUtil.translate(dto1.getTextI18nKey(), dto1.getText()), "topmanGoodsWom", dto1.getValue(), (int) total));
        }
        return result;
    }

    /**
     * Sets start and end on the given DTO and returns that same object. A blank selection is
     * treated as "30" here too, but that default is not written back into topmanTimeSelect.
     */
    private CompanyTopmanItemQueryDTO timeConvert(CompanyTopmanItemQueryDTO queryDTO) {
        String timeSelect = queryDTO.getTopmanTimeSelect();
        if (StringUtils.isBlank(timeSelect)) timeSelect = "30";
        Date[] dates = TimeTranslateUtil.dayToDate(timeSelect);
        queryDTO.setStartTime(TimeTranslateUtil.dateToLineTime(dates[0]));
        queryDTO.setEndTime(TimeTranslateUtil.dateToLineTime(dates[1]));
        return queryDTO;
    }
}
