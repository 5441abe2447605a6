/*
 * Builds a paged list of live sessions that sold one goods item and adds derived figures to each
 * row. queryLivePage marks a non-blank time selection as days and passes the page, wrapper and DTO
 * to the live-item list mapper. It then looks up the goods head by goods id and, for each record,
 * copies the price, derives the sales count from that price, and derives the conversion rate from
 * the sales count. selectByMainId hands straight through to the record mapper.
 */
package com.selbelor.modules.goods.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.goods.entity.GoodsHead;
import com.selbelor.modules.goods.entity.GoodsLiveRecord;
import com.selbelor.modules.topman.mapper.GoodsLiveRecordMapper;
import com.selbelor.modules.goods.service.GoodsHeadService;
import com.selbelor.modules.goods.service.GoodsLiveRecordService;
import com.selbelor.modules.goods.vo.GoodsLiveRecordVO;
import com.selbelor.modules.topman.entity.TopManLiveItemList;
import com.selbelor.modules.industryinfo.mapper.TopManLiveItemListMapper;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GoodsLiveRecordServiceImpl extends BaseServiceImpl<GoodsLiveRecordMapper, GoodsLiveRecord> implements GoodsLiveRecordService {
	
	@Autowired
	private GoodsLiveRecordMapper goodsLiveRecordMapper;
    @Autowired
    private GoodsHeadService goodsHeadService;
    @Resource
    private TopManLiveItemListMapper topManLiveItemListMapper;

	@Override
	public List<GoodsLiveRecord> selectByMainId(String mainId) {
		return goodsLiveRecordMapper.selectByMainId(mainId);
	}

    /**
     * Loads one page of live sessions for the goods, then derives sales and conversion per row.
     */
    @Override
    public IPage<GoodsLiveRecordVO> queryLivePage(Page<TopManLiveItemList> page, QueryWrapper<TopManLiveItemList> queryWrapper, GoodsItemQueryDTO queryDTO) {
        // 时间默认按天
        if (queryDTO.getTopmanTimeSelect() != null && !queryDTO.getTopmanTimeSelect().trim().isEmpty()) {
            // The suffix is written back into the caller's DTO, so "7" becomes "7d" before the
            // mapper reads it.
            queryDTO.setTopmanTimeSelect(queryDTO.getTopmanTimeSelect() + "d");
        }
        // Filtering and paging are done by the mapper's own query; this method only adds fields to
        // the rows it returns.
        IPage<GoodsLiveRecordVO> livePage = topManLiveItemListMapper.topManLiveItemListPage(page, queryWrapper, queryDTO);
        // An empty page skips the goods lookup and returns as is.
        if (CollectionUtils.isNotEmpty(livePage.getRecords())) {
            // 销售量 = 销售额/价格
            GoodsHead goodsHead = goodsHeadService.selectByGoodsId(queryDTO.getGoodsId());
            // The goods head is fetched once before the loop and its price is shared by every row.
            for (GoodsLiveRecordVO vo : livePage.getRecords()) {
                // With no head found, a row keeps whatever price the mapper set, and the sales
                // step below uses that.
                if (null != goodsHead) {
                    vo.setGoodsPrice(goodsHead.getPrice());
                }
                // Sales count = max sales amount / price, rounded half-up to a whole number, e.g.
                // 1050 / 20 = 52.5, giving 53. Zero or missing price skips it.
                if (null != vo.getSalesAmountMax() && null != vo.getGoodsPrice() && vo.getGoodsPrice().compareTo(BigDecimal.ZERO) > 0) {
                    BigDecimal salesNum = vo.getSalesAmountMax().divide(vo.getGoodsPrice(), 0, BigDecimal.ROUND_HALF_UP);
                    // The conversion step reads this value, so it must run after this assignment.
                    vo.setSalesNum(salesNum);
                }
                // 计算转化率
                if (null != vo.getSalesNum() && null != vo.getLiveBrowsesNum() && vo.getLiveBrowsesNum().compareTo(BigDecimal.ZERO) > 0) {
                    // Conversion rate = sales / live views at four decimals, e.g. 53 / 2000 =
                    // 0.0265. Skipped when views are zero or missing.
                    BigDecimal convertRate = vo.getSalesNum().divide(vo.getLiveBrowsesNum(), 4, BigDecimal.ROUND_HALF_UP);
                    vo.setConvertRate(convertRate);
                }
            }
        }
        // The same page object is returned, with its records changed in place.
        return livePage;
    }
}
