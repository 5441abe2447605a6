/*
 * Serves store-scoped talent pages: a paged talent list and two tab-count lists, one by content
 * type and one by cooperation-price band. All three read through TopManInformationHeadMapper using
 * a TopmanItemQueryDTO. Each first rewrites that DTO's day window in place by appending "d", so
 * the mapper receives values such as "30d". Price bands come from a tenant-scoped dictionary
 * fetched over RPC, and all counts are computed in memory over the mapper's rows. A deprecated
 * private helper builds StoreTopmanRecord conditions using record ids taken from
 * StoreTopmanItemService.
 */
package com.selbelor.modules.store.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.utils.TimeTranslateUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.goods.dto.TopmanItemQueryDTO;
import com.selbelor.modules.goods.vo.TopmanItemVO;
import com.selbelor.modules.store.entity.StoreTopmanItem;
import com.selbelor.modules.store.entity.StoreTopmanRecord;
import com.selbelor.modules.store.mapper.StoreTopmanRecordMapper;
import com.selbelor.modules.store.service.StoreTopmanItemService;
import com.selbelor.modules.store.service.StoreTopmanRecordService;
import com.selbelor.modules.topman.entity.TopManInformationHead;
import com.selbelor.modules.topman.mapper.TopManInformationHeadMapper;
import com.selbelor.modules.topman.vo.TabCountVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StoreTopmanRecordServiceImpl extends BaseServiceImpl<StoreTopmanRecordMapper, StoreTopmanRecord> implements StoreTopmanRecordService {

    @Autowired
    private StoreTopmanRecordMapper storeTopmanRecordMapper;
    @Autowired
    private StoreTopmanItemService storeTopmanItemService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private TopManInformationHeadMapper topManInformationHeadMapper;

    @Override
    public List<StoreTopmanRecord> selectByMainId(String mainId) {
        // Delegates to the injected record mapper, returning the records stored under the given
        // head id.
        return storeTopmanRecordMapper.selectByMainId(mainId);
    }

    /**
     * 分页查询
     * @param page
     * @param pageList
     * @param queryDTO
     * @return
     */
    @Override
    public IPage<TopmanItemVO> queryTopmanPage(Page<TopManInformationHead> page, QueryWrapper<TopManInformationHead> pageList, TopmanItemQueryDTO queryDTO) {
        // Expects the raw day count, so "30" becomes "30d"; because the DTO itself is changed, a
        // second call with the same object sees "30dd".
        queryDTO.setTopmanTimeSelect(queryDTO.getTopmanTimeSelect() + "d");

        String contentType = queryDTO.getTopmanContentType();
        if(StringUtils.isNotBlank(contentType)){
            // Several selected types "a,b" become "a|b" before reaching the mapper, while the "全部"
            // option becomes an empty string; a value containing a comma is rewritten even if it
            // also contains "全部".
            if(contentType.contains(",")){
                contentType = contentType.replace(",","|");
            }else if(contentType.contains("全部")){
                contentType = "";
            }
            queryDTO.setTopmanContentType(contentType);
        }

        IPage<TopmanItemVO> itemPage = topManInformationHeadMapper.topManInformationHeadPageByShopId(page, pageList, queryDTO);

        if (!CollectionUtils.isEmpty(itemPage.getRecords())) {
            for (TopmanItemVO recordVO : itemPage.getRecords()) {
                // Sales count is salesAmountMax divided by price, rounded half up to a whole
                // number, e.g. 1000 / 30 = 33.33 gives 33; a null or zero price leaves salesNum
                // unset and avoids dividing by zero.
                if(recordVO.getPrice() != null && recordVO.getPrice().compareTo(BigDecimal.ZERO)>0){
                    recordVO.setSalesNum(recordVO.getSalesAmountMax().divide(recordVO.getPrice(),0,BigDecimal.ROUND_HALF_UP));
                }
            }
        }
        return itemPage;
    }

    /**
     * 条件查询
     * @param queryWrapper
     * @param queryDTO
     * @return
     */
    @Deprecated
    private QueryWrapper<StoreTopmanRecord> criteriaQuery(QueryWrapper<StoreTopmanRecord> queryWrapper,TopmanItemQueryDTO queryDTO) {
        //时间范围
        String timeSelect = queryDTO.getTopmanTimeSelect();
        if(StringUtils.isBlank(timeSelect)){
            timeSelect = "30";
        }
        // Values shorter than ten characters are treated as a day count, and TimeTranslateUtil
        // turns them into the two dates bounding createTime. Longer values of the form "start至end"
        // supply both bounds directly, and anything else adds no time condition.
        if(timeSelect.length() < 10){
            Date[] dates = TimeTranslateUtil.dayToDate(timeSelect);
            queryWrapper.lambda().between(StoreTopmanRecord::getCreateTime,dates[0],dates[1]);
        }else if(timeSelect.contains("至")){
            String[] strings = timeSelect.split("至");
            queryWrapper.lambda().between(StoreTopmanRecord::getCreateTime,strings[0],strings[1]);
        }

        //粉丝数
        String fansNum = queryDTO.getTopmanFansNum();
        if(StringUtils.isNotBlank(fansNum)){
            // Each fan-count pattern is checked separately: "10-50" means > 10 and <= 50, "<100"
            // means < 100, and ">100" means > 100.
            if (fansNum.contains("-")) {
                //区间
                String[] strings = fansNum.split("-");
                queryWrapper.lambda().gt(StoreTopmanRecord::getFansNum,new BigDecimal(strings[0]));
                queryWrapper.lambda().le(StoreTopmanRecord::getFansNum,new BigDecimal(strings[1]));
            }
            if (fansNum.contains("<")) {
                //小于
                String[] strings = fansNum.split("<");
                queryWrapper.lambda().lt(StoreTopmanRecord::getFansNum,new BigDecimal(strings[1]));
            }
            if (fansNum.contains(">")) {
                //大于
                String[] strings = fansNum.split(">");
                queryWrapper.lambda().gt(StoreTopmanRecord::getFansNum,new BigDecimal(strings[1]));
            }
        }

        //合作报价
        String goodsWom = queryDTO.getTopmanGoodsWom();
        if(StringUtils.isNotBlank(goodsWom)){
            if (goodsWom.contains("-")) {
                //区间
                String[] strings = goodsWom.split("-");
                // Unlike the fan count, a price range uses between, so both ends are inclusive; a
                // value with no "-" or "<" must parse as a number for an exact match.
                queryWrapper.lambda().between(StoreTopmanRecord::getGoodsWom,new BigDecimal(strings[0]),new BigDecimal(strings[1]));
            } else if (goodsWom.contains("<")) {
                //小于
                String[] strings = goodsWom.split("<");
                queryWrapper.lambda().lt(StoreTopmanRecord::getGoodsWom,new BigDecimal(strings[1]));
            } else {
                queryWrapper.lambda().eq(StoreTopmanRecord::getGoodsWom,new BigDecimal(goodsWom));
            }
        }

        //手机号
        Boolean phoneNumber = queryDTO.getTopmanPhoneNumber();
        if(phoneNumber != null && phoneNumber){
            queryWrapper.lambda().isNotNull(StoreTopmanRecord::getPhoneNumber);
        }

        //查询中间表
        List<StoreTopmanItem> records = storeTopmanItemService.queryList(queryDTO);
        if(CollectionUtil.isNotEmpty(records)){
            List<String> recordIds = records.stream().map(StoreTopmanItem::getRecordId).collect(Collectors.toList());
            queryWrapper.lambda().in(BaseEntity::getId,recordIds);
        }else {
            // With no matching items, id is compared with a null parameter, which SQL never treats
            // as equal, so the result is empty rather than unfiltered.
            queryWrapper.lambda().eq(BaseEntity::getId,null);
        }

        return queryWrapper;
    }

    /**
     * 达人分类
     * @param queryDTO
     * @param req
     * @return
     */
    @Override
    public List<CountVO> contentTypeCounts(TopmanItemQueryDTO queryDTO, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<CountVO>();
        queryDTO.setTopmanTimeSelect(queryDTO.getTopmanTimeSelect() + "d");

        List<TabCountVO> list = topManInformationHeadMapper.tabCountByShopId(queryDTO);
        // The "all" tab counts every row the mapper returned and is added first, so an empty list
        // still yields one entry with count zero.
        CountVO allCount = new CountVO(I18nUtil.translate("i18n_title_all", "全部"),"talentClassification",null, list.size());
        result.add(allCount);
        if(CollectionUtil.isEmpty(list)){
            return result;
        }
        // A LinkedHashSet drops duplicates and keeps first-seen order, so rows "food-travel" and
        // "food" give the tabs food, then travel.
        Set<String> finalTypes = new LinkedHashSet<>();
        for(TabCountVO item:list){
            String type = item.getType();
            if(StringUtils.isNotBlank(type)){
                if(type.contains("-")){
                    String[] split = type.split("-");
                    finalTypes.addAll(Arrays.asList(split));
                }else {
                    finalTypes.add(type);
                }
            }
        }
        if(CollectionUtil.isNotEmpty(finalTypes)){
            for (String value:finalTypes) {
                // Counting uses substring containment on the raw type string. With the rows above,
                // food counts 2 and travel counts 1, and a type contained inside a longer type
                // name is counted for both.
                long count = list.stream().filter(h -> {return StringUtils.isNotBlank(h.getType()) && h.getType().contains(value);}).count();
                CountVO countVO = new CountVO(I18nUtil.translate("",value),"talentClassification",value, (int)count);
                result.add(countVO);
            }
        }
        return result;
    }

    /**
     * 合作报价分类
     * @param queryDTO
     * @param req
     * @return
     */
    @Override
    public List<CountVO> goodsWomCounts(TopmanItemQueryDTO queryDTO, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<CountVO>();
        queryDTO.setTopmanTimeSelect(queryDTO.getTopmanTimeSelect() + "d");
        List<TabCountVO> list = topManInformationHeadMapper.tabCountByShopId(queryDTO);

        // The same all-rows tab as in contentTypeCounts, here tagged with the topmanGoodsWom key.
        CountVO allCount = new CountVO(I18nUtil.translate("i18n_title_all", "全部"),"topmanGoodsWom",null, list.size());
        result.add(allCount);

        //字典选项
        List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("topmanGoodsWom", TenantContext.getTenant());
        for(DictDTO item: dictDTOList){
            long count =0;
            if(item.getValue().contains("-")){
                String[] strings = item.getValue().split("-");
                //区间
                count = list.stream().filter(h -> (h.getGoodsWom() != null && (h.getGoodsWom().compareTo(new BigDecimal(strings[0]))>=0) && h.getGoodsWom().compareTo(new BigDecimal(strings[1])) <=0)).count();
            }
            // An item whose value has no "-" still gets a tab, with a count of zero.
            CountVO countVO = new CountVO(I18nUtil.translate(item.getTextI18nKey(), item.getText()),"topmanGoodsWom",item.getValue(), (int) count);
            result.add(countVO);
        }
        return result;
    }
}
