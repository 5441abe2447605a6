/*
 * Fetches a page of video rows for a goods id, then fills each row's price from the goods head and
 * derives its sales count as the maximum sales amount divided by that price. The query DTO's time
 * selection is rewritten in place before the mapper call.
 */
package com.selbelor.modules.goods.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.dto.GoodsItemQueryDTO;
import com.selbelor.modules.goods.entity.GoodsHead;
import com.selbelor.modules.goods.entity.GoodsVideoRecord;
import com.selbelor.modules.topman.mapper.GoodsVideoRecordMapper;
import com.selbelor.modules.goods.service.GoodsHeadService;
import com.selbelor.modules.goods.service.GoodsVideoRecordService;
import com.selbelor.modules.goods.vo.GoodsVideoRecordVO;
import com.selbelor.modules.topman.entity.TopManVideoItemList;
import com.selbelor.modules.industryinfo.mapper.TopManVideoItemListMapper;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GoodsVideoRecordServiceImpl extends BaseServiceImpl<GoodsVideoRecordMapper, GoodsVideoRecord> implements GoodsVideoRecordService {

	@Autowired
    private GoodsVideoRecordMapper goodsVideoRecordMapper;
	@Autowired
    private GoodsHeadService goodsHeadService;
    @Autowired
    private TopManVideoItemListMapper topManVideoItemListMapper;

	@Override
	public List<GoodsVideoRecord> selectByMainId(String mainId) {
		return goodsVideoRecordMapper.selectByMainId(mainId);
	}

    @Override
    public IPage<GoodsVideoRecordVO> queryVideoPage(Page<TopManVideoItemList> page, QueryWrapper<TopManVideoItemList> queryWrapper, GoodsItemQueryDTO queryDTO) {
        // Unlike the topman queries, the "d" suffix is appended only when a time selection is
        // present, so a blank one reaches the mapper unchanged.
        if (queryDTO.getTopmanTimeSelect() != null && !queryDTO.getTopmanTimeSelect().trim().isEmpty()) {
            queryDTO.setTopmanTimeSelect(queryDTO.getTopmanTimeSelect() + "d");
        }
        IPage<GoodsVideoRecordVO> videoPage = topManVideoItemListMapper.topManVideoItemListPage(page, queryWrapper, queryDTO);
        // The goods head is looked up once per page, and only when the page has rows. If no head
        // is found, each row keeps the price the mapper returned.
        if (CollectionUtils.isNotEmpty(videoPage.getRecords())){
            GoodsHead goodsHead = goodsHeadService.selectByGoodsId(queryDTO.getGoodsId());
            for (GoodsVideoRecordVO vo: videoPage.getRecords()){
                if (goodsHead != null){
                    vo.setPrice(goodsHead.getPrice());
                }
                // The result is rounded half up to a whole number; for example, 250 / 100 = 2.5
                // gives 3. The step is skipped when the amount or price is null or the price is
                // zero or less.
                if (vo.getSalesAmountMax() != null && vo.getPrice() != null && vo.getPrice().compareTo(BigDecimal.ZERO) > 0){
                    BigDecimal salesNum = vo.getSalesAmountMax()
                            .divide(vo.getPrice(),0, BigDecimal.ROUND_HALF_UP);
                    vo.setSalesNum(salesNum);
                }
            }
        }
        return videoPage;
    }

}
