/*
 * Reads GoodsItem effect rows by a parent id, by the filter texts in GoodsHeadQueryDTO, or by one
 * goods id and day span. queryList builds a fresh wrapper and hands it to criteriaQuery.
 * criteriaQuery pins queryDay to the chosen span and then ANDs on optional ranking, sales, browse,
 * live and video filters. Both queryList and queryGoodsItem turn a blank span into "1".
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.dto.GoodsHeadQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsItem;
import com.selbelor.modules.industryinfo.mapper.GoodsItemMapper;
import com.selbelor.modules.industryinfo.service.GoodsItemService;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 同行商品监控数据效果
 */
@Service
public class GoodsItemServiceImpl extends BaseServiceImpl<GoodsItemMapper, GoodsItem> implements GoodsItemService {

	/**
	 * Injected mapper used only by selectByMainId; the other methods go through the inherited
	 * baseMapper.
	 */
	@Autowired
	private GoodsItemMapper goodsItemMapper;
	
	@Override
	public List<GoodsItem> selectByMainId(String mainId) {
		return goodsItemMapper.selectByMainId(mainId);
	}

	/**
	 * 同行商品监控数据效果
	 * @param queryDTO GoodsHeadQueryDTO
	 * @return List<GoodsItem>
	 */
	@Override
	public List<GoodsItem> queryList(GoodsHeadQueryDTO queryDTO){
		QueryWrapper<GoodsItem> queryWrapper = new QueryWrapper<>();

		// criteriaQuery fills this wrapper in place, so the object it returns is the same one and
		// can be ignored here.
		criteriaQuery(queryWrapper,queryDTO);

		List<GoodsItem> list = this.baseMapper.selectList(queryWrapper);
		return list;
	}

	/**
	 * 根据编号查询商品效果数据
	 * @param goodsId String
	 * @param timeSelect String
	 * @return GoodsItem
	 */
	@Override
	public GoodsItem queryGoodsItem(String goodsId,String timeSelect){
		LambdaQueryWrapper<GoodsItem> queryWrapper = new QueryWrapper<GoodsItem>().lambda();
		queryWrapper.eq(GoodsItem::getGoodsId,goodsId);
		// queryDay is compared as text, so the span must match the stored value exactly; a blank
		// span becomes "1".
		if(StringUtils.isBlank(timeSelect)) {
			timeSelect="1";
		}
		queryWrapper.eq(GoodsItem::getQueryDay,timeSelect);
		// selectOne expects at most one row for this goods id and span, and MyBatis-Plus throws
		// when more than one row matches.
		return this.baseMapper.selectOne(queryWrapper);
	}

	/**
	 * 查询条件
	 * @param queryWrapper QueryWrapper<GoodsItem>
	 * @param queryDTO GoodsHeadQueryDTO
	 * @return QueryWrapper<GoodsItem>
	 */
	private QueryWrapper<GoodsItem> criteriaQuery(QueryWrapper<GoodsItem> queryWrapper,GoodsHeadQueryDTO queryDTO){
		String timeSelect = queryDTO.getTimeSelect();
		if(StringUtils.isBlank(timeSelect)) {
			timeSelect="1";
		}
		// Every query built here is tied to exactly one queryDay value.
		queryWrapper.lambda().eq(GoodsItem::getQueryDay,timeSelect);
		/***商品排名**/
		String topman = queryDTO.getGoodsTopmanNum();
		if(StringUtils.isNotBlank(topman)){
			// A rank range excludes its bottom and includes its top: "1-10" keeps ranks above 1 up
			// to 10.
			if(topman.contains("-")){
				String[] strings = topman.split("-");
				queryWrapper.lambda().gt(GoodsItem::getTopmanNum,new BigDecimal(strings[0]));
				queryWrapper.lambda().le(GoodsItem::getTopmanNum,new BigDecimal(strings[1]));
			}else if(topman.contains(">")){
				String[] strings = topman.split(">");
				String num = topman.substring(topman.indexOf(">")+1);
				queryWrapper.lambda().gt(GoodsItem::getTopmanNum,new BigDecimal(strings[1]));
			}else{
				// Any other text is compared as it stands, without numeric parsing.
				queryWrapper.lambda().eq(GoodsItem::getTopmanNum,topman);
			}
		}
		/***商品销量**/
		String salesNum = queryDTO.getGoodsSalesNum();
		if(StringUtils.isNotBlank(salesNum)){
			// "100-500" gives a between with both ends included.
			if(salesNum.contains("-")){
				String[] strings = salesNum.split("-");
				queryWrapper.lambda().between(GoodsItem::getSalesNum, new BigDecimal(strings[0]),new BigDecimal(strings[1]));
			}
			// ">=1000" splits into an empty part and "1000" for a greater-or-equal bound.
			if(salesNum.contains(">=")){
				String[] strings = salesNum.split(">=");
				queryWrapper.lambda().ge(GoodsItem::getSalesNum, new BigDecimal(strings[1]));
			}
		}
		/***商品浏览**/
		String goodsBrowsesNum = queryDTO.getGoodsBrowsesNum();
		if(StringUtils.isNotBlank(goodsBrowsesNum)){
			if(goodsBrowsesNum.contains("-")){
				String[] strings = goodsBrowsesNum.split("-");
				queryWrapper.lambda().between(GoodsItem::getBrowsesNum, new BigDecimal(strings[0]),new BigDecimal(strings[1]));
			}
			if(goodsBrowsesNum.contains(">=")){
				String[] strings = goodsBrowsesNum.split(">=");
				queryWrapper.lambda().ge(GoodsItem::getBrowsesNum, new BigDecimal(strings[1]));
			}
		}
		/***商品直播数量**/
		Boolean goodsLive = queryDTO.getGoodsLive();
		// A null or false flag adds no filter; only true requires a live count to be present.
		if(goodsLive!=null&&goodsLive){
			queryWrapper.lambda().isNotNull(GoodsItem::getLivesNum);
		}
		/***商品视频数量**/
		Boolean goodsVideo = queryDTO.getGoodsVideo();
		if(goodsVideo!=null&&goodsVideo){
			queryWrapper.lambda().isNotNull(GoodsItem::getVideosNum);
		}
		return queryWrapper;
	}

}
