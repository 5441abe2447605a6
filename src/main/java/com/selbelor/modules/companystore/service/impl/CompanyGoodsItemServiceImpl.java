/*
 * Reads, filters, inserts and deletes CompanyGoodsItem rows through MyBatis-Plus, where rows are
 * selected by goods id and a queryDay value. queryList turns the range strings of a
 * CompanyGoodsHeadQueryDTO into conditions through criteriaQuery, which defaults queryDay to "30"
 * in the same way queryGoodsItem does. queryCompanyGoodsItem applies no default and also requires
 * deleted = 0. Batch inserts and deletes go straight to the base mapper, with empty input filtered
 * out first.
 */
package com.selbelor.modules.companystore.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.companystore.dto.CompanyGoodsHeadQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsItem;
import com.selbelor.modules.companystore.mapper.CompanyGoodsItemMapper;
import com.selbelor.modules.companystore.service.CompanyGoodsItemService;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CompanyGoodsItemServiceImpl extends BaseServiceImpl<CompanyGoodsItemMapper, CompanyGoodsItem> implements CompanyGoodsItemService {

    @Autowired
    private CompanyGoodsItemMapper companyGoodsItemMapper;

    @Override
    public List<CompanyGoodsItem> selectByMainId(String mainId) {
        return companyGoodsItemMapper.selectByMainId(mainId);
    }

    @Override
    public List<CompanyGoodsItem> queryList(CompanyGoodsHeadQueryDTO companyGoodsHeadQueryDTO) {
        QueryWrapper<CompanyGoodsItem> queryWrapper = new QueryWrapper<>();
        criteriaQuery(queryWrapper, companyGoodsHeadQueryDTO);
        return baseMapper.selectList(queryWrapper);
    }

    @Override
    public CompanyGoodsItem queryGoodsItem(String goodsId, String queryDay) {
        // selectOne expects at most one row for a goods id and queryDay; a blank queryDay falls
        // back to "30", so null and empty strings both read the rows stored under "30".
        LambdaQueryWrapper<CompanyGoodsItem> queryWrapper = new QueryWrapper<CompanyGoodsItem>().lambda();
        queryWrapper.eq(CompanyGoodsItem::getGoodsId,goodsId);
        if(StringUtils.isBlank(queryDay)) {
            queryDay = "30";
        }
        queryWrapper.eq(CompanyGoodsItem::getQueryDay,queryDay);
        return baseMapper.selectOne(queryWrapper);
    }


    /**
     * 通用列表查询条件
     */
    private QueryWrapper<CompanyGoodsItem> criteriaQuery(QueryWrapper<CompanyGoodsItem> queryWrapper, CompanyGoodsHeadQueryDTO queryDTO) {
        // Mutates and returns the caller's wrapper; queryList ignores the return value and relies
        // on the mutation. A blank timeSelect becomes "30".
        String timeSelect = queryDTO.getTimeSelect();

        if(StringUtils.isBlank(timeSelect)) {
            timeSelect = "30";
        }
        queryWrapper.lambda().eq(CompanyGoodsItem::getQueryDay, timeSelect);

        //达人数判断
                String topman = queryDTO.getGoodsTopmanNum();
        if (StringUtils.isNotBlank(topman)) {
            // "10-50" gives topmanNum > 10 and <= 50, so the lower bound is exclusive, unlike the
            // sales and browse ranges. Both bounds must be present and numeric, or BigDecimal
            // parsing throws.
            if (topman.contains("-")) {
                String[] strings = topman.split("-");
                queryWrapper.lambda().gt(CompanyGoodsItem::getTopmanNum, new BigDecimal(strings[0]));
                queryWrapper.lambda().le(CompanyGoodsItem::getTopmanNum, new BigDecimal(strings[1]));
            } else if (topman.contains(">")) {
                // split(">") on ">100" yields an empty first element, so the bound is read from
                // index 1, giving topmanNum > 100.
                String[] strings = topman.split(">");
                queryWrapper.lambda().gt(CompanyGoodsItem::getTopmanNum, new BigDecimal(strings[1]));
            } else {
                // Any other text is compared for equality as given, without numeric parsing.
                queryWrapper.lambda().eq(CompanyGoodsItem::getTopmanNum, topman);
            }
        }

        //销量判断
                String salesNum = queryDTO.getGoodsSalesNum();
        if (StringUtils.isNotBlank(salesNum)) {
            // "100-500" becomes an inclusive between 100 and 500. The two checks are independent
            // ifs, and text that matches neither pattern adds no condition.
            if (salesNum.contains("-")) {
                String[] strings = salesNum.split("-");
                queryWrapper.lambda().between(CompanyGoodsItem::getSalesNum, new BigDecimal(strings[0]), new BigDecimal(strings[1]));
            }
            if (salesNum.contains(">=")) {
                // ">=1000" splits into an empty string and "1000", giving salesNum >= 1000.
                String[] strings = salesNum.split(">=");
                queryWrapper.lambda().ge(CompanyGoodsItem::getSalesNum, new BigDecimal(strings[1]));
            }
        }

        //商品浏览量判断
                String goodsBrowsesNum = queryDTO.getGoodsBrowsesNum();
        if (StringUtils.isNotBlank(goodsBrowsesNum)) {
            // Same parsing as sales: "-" gives an inclusive range and ">=" a lower bound.
            if (goodsBrowsesNum.contains("-")) {
                String[] strings = goodsBrowsesNum.split("-");
                queryWrapper.lambda().between(CompanyGoodsItem::getBrowsesNum, new BigDecimal(strings[0]), new BigDecimal(strings[1]));
            }
            if (goodsBrowsesNum.contains(">=")) {
                String[] strings = goodsBrowsesNum.split(">=");
                queryWrapper.lambda().ge(CompanyGoodsItem::getBrowsesNum, new BigDecimal(strings[1]));
            }
        }

        //商品直播不为空判断
        Boolean goodsLive = queryDTO.getGoodsLive();
        // Only Boolean.TRUE adds the filter. The null check must come first, because comparing
        // with true unboxes the value and would throw on null.
        if(goodsLive != null  && goodsLive == true) {
            queryWrapper.lambda().isNotNull(CompanyGoodsItem::getLivesNum);
        }

        //商品视频
        Boolean goodsVideo = queryDTO.getGoodsVideo();
        if(goodsVideo != null && goodsVideo == true) {
            queryWrapper.lambda().isNotNull(CompanyGoodsItem::getVideosNum);
        }


        return queryWrapper;

    }

    @Override
    public void deleteBatch(List<String> ids) {
        // CollectionUtil.isNotEmpty is false for null and empty lists, so the mapper is never
        // called without ids.
        if(CollectionUtil.isNotEmpty(ids)) {
            baseMapper.deleteBatch(ids);
        }
    }

    @Override
    public void insertBatch(List<List<CompanyGoodsItem>> insertGoodsItemList) {
        // Each inner list goes to the mapper in its own insertBatch call, and empty inner lists
        // are skipped. The outer list and every inner list must be non-null.
        insertGoodsItemList.stream()
                .filter(t -> t.size()>0)
                .forEach(baseMapper::insertBatch);

    }

    @Override
    public CompanyGoodsItem queryCompanyGoodsItem(String goodId, String queryDay) {
        LambdaQueryWrapper<CompanyGoodsItem> queryWrapper = new LambdaQueryWrapper<>();
        // Unlike queryGoodsItem, queryDay is not defaulted here, and matching rows must also have
        // deleted = 0.
        queryWrapper.eq(CompanyGoodsItem::getGoodsId,goodId);
        queryWrapper.eq(CompanyGoodsItem::getQueryDay,queryDay);
        queryWrapper.eq(CompanyGoodsItem::getDeleted,0);
        return baseMapper.selectOne(queryWrapper);
    }

}
