/*
 * Serves the goods-related topman views by rewriting the caller's query DTO in place, running
 * TopManInformationHead mapper queries, and then either post-processing the returned rows or
 * tallying them into tab counts. The page and list queries share the same filter rewriting, and
 * each fills a row's sales count from its maximum sales amount and its price. The two count
 * methods feed filter tabs, and each list starts with an overall entry. The deprecated
 * criteriaQuery instead builds conditions on record rows, limited to the record ids found through
 * the item service.
 */
package com.selbelor.modules.goods.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.utils.TimeTranslateUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.industryinfo.dto.GoodsTopmanItemQueryDTO;
import com.selbelor.modules.goods.dto.TopmanItemQueryDTO;
import com.selbelor.modules.goods.entity.GoodsTopmanItem;
import com.selbelor.modules.goods.entity.GoodsTopmanRecord;
import com.selbelor.modules.topman.mapper.GoodsTopmanRecordMapper;
import com.selbelor.modules.goods.service.GoodsTopmanItemService;
import com.selbelor.modules.goods.service.GoodsTopmanRecordService;
import com.selbelor.modules.goods.vo.TopmanItemVO;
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
public class GoodsTopmanRecordServiceImpl extends BaseServiceImpl<GoodsTopmanRecordMapper, GoodsTopmanRecord> implements GoodsTopmanRecordService {

	@Autowired
    private GoodsTopmanRecordMapper goodsTopmanRecordMapper;
	@Autowired
    private GoodsTopmanItemService goodsTopmanItemService;
	@Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private TopManInformationHeadMapper topManInformationHeadMapper;

	@Override
	public List<GoodsTopmanRecord> selectByMainId(String mainId) {
		return goodsTopmanRecordMapper.selectByMainId(mainId);
	}

    /**
     * Returns one page of rows. The logged-in user is passed to the mapper together with the page,
     * the wrapper and the rewritten DTO.
     */
    @Override
    public IPage<TopmanItemVO> queryTopmanPage(Page<TopManInformationHead> page, QueryWrapper<TopManInformationHead> queryWrapper, TopmanItemQueryDTO queryDTO) {
        // Mutates the caller's DTO: a day count such as "7" becomes "7d", so passing the same DTO
        // again would append a second suffix.
        queryDTO.setTopmanTimeSelect(queryDTO.getTopmanTimeSelect() + "d");
        String  contentType = queryDTO.getTopmanContentType();
        if (StringUtils.isNotBlank(contentType)){
            // A comma list like "A,B" becomes "A|B". The comma test runs first, so a list that
            // also holds 全部 keeps its entries, while a lone 全部 selection is cleared to an empty
            // string.
            if (contentType.contains(",")){
                contentType = contentType.replace(",", "|");
            }else if (contentType.contains("全部")){
                contentType = "";
            }
            queryDTO.setTopmanContentType(contentType);
        }
        IPage<TopmanItemVO> itemPage = topManInformationHeadMapper.topManInformationHeadPageByGoodsId(page, queryWrapper,queryDTO,SysUtil.getLoginUser());
        if (CollectionUtils.isNotEmpty(itemPage.getRecords())){
            for (TopmanItemVO vo: itemPage.getRecords()){
                // The sales count is the maximum sales amount divided by the price, rounded half
                // up to a whole number; for example, 1050 / 100 = 10.5 gives 11. Rows with a null
                // amount, a null price or a price of zero or less get no count, which also
                // prevents division by zero.
                if (vo.getSalesAmountMax() != null && vo.getPrice() != null && vo.getPrice().compareTo(BigDecimal.ZERO) > 0){
                    BigDecimal salesNum = vo.getSalesAmountMax()
                            .divide(vo.getPrice(),0, BigDecimal.ROUND_HALF_UP);
                    vo.setSalesNum(salesNum);
                }
            }
        }
        return itemPage;
    }

    /**
     * Applies the same DTO rewriting and sales-count derivation as queryTopmanPage, but returns
     * every matching row, with no paging and no login user.
     */
    @Override
    public List<TopmanItemVO> queryTopmanList(QueryWrapper<TopManInformationHead> queryWrapper, TopmanItemQueryDTO queryDTO) {
        queryDTO.setTopmanTimeSelect(queryDTO.getTopmanTimeSelect() + "d");
        String  contentType = queryDTO.getTopmanContentType();
        if (StringUtils.isNotBlank(contentType)){
            if (contentType.contains(",")){
                contentType = contentType.replace(",", "|");
            }else if (contentType.contains("全部")){
                contentType = "";
            }
            queryDTO.setTopmanContentType(contentType);
        }
        List<TopmanItemVO> voList = topManInformationHeadMapper.topManInformationHeadListByGoodsId(queryWrapper,queryDTO);
        if (CollectionUtils.isNotEmpty(voList)){
            for (TopmanItemVO vo: voList){
                if (vo.getSalesAmountMax() != null && vo.getPrice() != null && vo.getPrice().compareTo(BigDecimal.ZERO) > 0){
                    BigDecimal salesNum = vo.getSalesAmountMax()
                            .divide(vo.getPrice(),0, BigDecimal.ROUND_HALF_UP);
                    vo.setSalesNum(salesNum);
                }
            }
        }
        return voList;
    }

	/**
	 * Adds conditions to the wrapper it is given and returns that same wrapper. A blank time
	 * selection defaults to "1".
	 */
	@Override @Deprecated
	public QueryWrapper<GoodsTopmanRecord> criteriaQuery(QueryWrapper<GoodsTopmanRecord> queryWrapper, GoodsTopmanItemQueryDTO queryDTO) {

        String  timeSelect = queryDTO.getTopmanTimeSelect();
        if (StringUtils.isBlank(timeSelect)){
            timeSelect = "1";
        }
        // A value shorter than ten characters is treated as a day count and turned into a
        // start/end date pair. A longer value is used only when it contains 至, split into start
        // and end strings; otherwise no time condition is added.
        if (timeSelect.length() < 10){
            Date[]  dates = TimeTranslateUtil.dayToDate(timeSelect);
            queryWrapper.lambda().between(BaseEntity::getCreateTime, dates[0], dates[1]);
        }else if (timeSelect.contains("至")){
            String[]  strings = timeSelect.split("至");
            queryWrapper.lambda().between(BaseEntity::getCreateTime, strings[0], strings[1]);
        }
        String  fansNum = queryDTO.getTopmanFansNum();
        if (StringUtils.isNotBlank(fansNum)){
            // The range "1000-5000" means above 1000 and at most 5000, while "<100" splits into ""
            // and "100", so only the second part is used. These tests are independent, so a value
            // that matches several adds each condition, and a non-numeric part throws
            // NumberFormatException.
            if (fansNum.contains("-")){
                String[]  strings = fansNum.split("-");
                queryWrapper.lambda().gt(GoodsTopmanRecord :: getFansNum, new BigDecimal(strings[0]));
                queryWrapper.lambda().le(GoodsTopmanRecord :: getFansNum, new BigDecimal(strings[1]));
            }
            if (fansNum.contains("<")){
                String[]  strings = fansNum.split("<");
                queryWrapper.lambda().lt(GoodsTopmanRecord :: getFansNum, new BigDecimal(strings[1]));
            }
            if (fansNum.contains(">")){
                String[]  strings = fansNum.split(">");
                queryWrapper.lambda().gt(GoodsTopmanRecord :: getFansNum, new BigDecimal(strings[1]));
            }
        }
        String  goodsWom= queryDTO.getTopmanGoodsWom();
        if (StringUtils.isNotBlank(goodsWom)){
            // Unlike the fans filter, a dash range here is inclusive at both ends. A value with
            // neither a dash nor < is matched exactly.
            if (goodsWom.contains("-")){
                String[]  strings = goodsWom.split("-");
                queryWrapper.lambda().between(GoodsTopmanRecord :: getGoodsWom, new BigDecimal(strings[0]), new BigDecimal(strings[1]));
            }else if (goodsWom.contains("<")){
                String[]  strings = goodsWom.split("<");
                queryWrapper.lambda().lt(GoodsTopmanRecord :: getGoodsWom, new BigDecimal(strings[1]));
            }else {
                queryWrapper.lambda().eq(GoodsTopmanRecord :: getGoodsWom, new BigDecimal(goodsWom));
            }
        }
        Boolean  phoneNumber = queryDTO.getTopmanPhoneNumber();
        if (phoneNumber != null && phoneNumber){
            queryWrapper.lambda().isNotNull(GoodsTopmanRecord :: getPhoneNumber);
        }
        // Results are limited to the record ids of the matching items. With no items, the id =
        // NULL condition makes the query return no rows.
        List<GoodsTopmanItem>  records = goodsTopmanItemService.queryList(queryDTO);
        if (CollectionUtil.isNotEmpty(records)){
            List<String>  recordIds = records.stream().map(GoodsTopmanItem:: getRecordId).collect(Collectors.toList());
            queryWrapper.lambda().in(BaseEntity::getId, recordIds);
        }else {
            queryWrapper.lambda().eq(BaseEntity::getId, null);
        }
        return queryWrapper;
	}

    /**
     * The first entry counts every row the mapper returns. It is followed by one entry per
     * distinct type, each with that type as both its label text and its value.
     */
    @Override
    public List<CountVO> contentTypeCounts(TopmanItemQueryDTO queryDTO, HttpServletRequest req) {
        List<CountVO>  result = new ArrayList<>();
        queryDTO.setTopmanTimeSelect(queryDTO.getTopmanTimeSelect() + "d");
        List<TabCountVO> list = topManInformationHeadMapper.tabCountByGoodsId(queryDTO);
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "talentClassification", null, list.size()));
        if (CollectionUtil.isEmpty(list)){
            return result;
        }
        // The LinkedHashSet drops duplicates and keeps first-seen order. A compound type like
        // "A-B" contributes each of its parts separately.
        Set<String>  finalTypes = new LinkedHashSet<>();
        for (TabCountVO vo : list) {
            if (StringUtils.isNotBlank(vo.getType())) {
                if (vo.getType().contains("-")) {
                    String[] split = vo.getType().split("-");
                    finalTypes.addAll(Arrays.asList(split));
                    continue;
                }
                finalTypes.add(vo.getType());
            }
        }
        if (CollectionUtil.isNotEmpty(finalTypes)){
            for (String finalType : finalTypes) {
                // A row counts toward a type when its type string contains that type as a
                // substring; for example, rows "A-B" and "A" give A=2 and B=1.
                long count = list.stream().filter(h -> StringUtils.isNotBlank(h.getType()) && h.getType().contains(finalType)).count();
                result.add(new CountVO(I18nUtil.translate("",finalType), "talentClassification", finalType, (int)count));
            }
        }
        return result;
    }

    /**
     * Lists an overall entry followed by one entry per dictionary bucket, each counting the
     * returned rows whose value falls in that bucket.
     */
    @Override
    public List<CountVO> goodsWomCounts(TopmanItemQueryDTO queryDTO, HttpServletRequest req) {
        List<CountVO>  result = new ArrayList<>();
        queryDTO.setTopmanTimeSelect(queryDTO.getTopmanTimeSelect() + "d");
        List<TabCountVO> list = topManInformationHeadMapper.tabCountByGoodsId(queryDTO);
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "topmanGoodsWom", null, list.size()));
        // Buckets come from the topmanGoodsWom dictionary of the current tenant and appear in
        // dictionary order.
        List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("topmanGoodsWom", TenantContext.getTenant());
        for (DictDTO dict : dictDTOList) {
            long  total = 0;
            // Only dictionary values with a dash are parsed into inclusive bounds; for example,
            // "90-100" counts rows where 90 ≤ value ≤ 100. Other dictionary values are still
            // listed, with a count of 0.
            if (dict.getValue().contains("-")){
                String[]  strings = dict.getValue().split("-");
                total = list.stream().filter(h -> h.getGoodsWom() != null
                        && h.getGoodsWom().compareTo(new BigDecimal(strings[0])) >= 0
                        && h.getGoodsWom().compareTo(new BigDecimal(strings[1])) <= 0).count();
            }
            result.add(new CountVO(I18nUtil.translate(dict.getTextI18nKey(),dict.getText()), "topmanGoodsWom", dict.getValue(), (int)total));
        }
        return result;
    }

}
