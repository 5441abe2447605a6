/*
 * Builds per-live sales summaries for a goods item. queryLivePage resolves the day window into
 * start and end times on the DTO. It then has CompanyStoreOrderItemMapper return detail rows under
 * the supplied wrapper. replenish folds those rows into one VO per live id, carrying summed sales,
 * a sales amount and a conversion rate.
 */
package com.selbelor.modules.companystore.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.utils.TimeTranslateUtil;
import com.selbelor.modules.companystore.dto.CompanyGoodsItemQueryDTO;
import com.selbelor.modules.companystore.dto.CompanyGoodsLiveRecordVO;
import com.selbelor.modules.companystore.entity.CompanyGoodsLiveRecord;
import com.selbelor.modules.companystore.mapper.CompanyGoodsLiveRecordMapper;
import com.selbelor.modules.companystore.mapper.CompanyStoreOrderItemMapper;
import com.selbelor.modules.companystore.service.CompanyGoodsLiveRecordService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CompanyGoodsLiveRecordServiceImpl extends BaseServiceImpl<CompanyGoodsLiveRecordMapper, CompanyGoodsLiveRecord> implements CompanyGoodsLiveRecordService {

	@Autowired
	private CompanyGoodsLiveRecordMapper companyGoodsLiveRecordMapper;

	@Autowired
	private CompanyStoreOrderItemMapper companyStoreOrderItemMapper;
	
	@Override
	public List<CompanyGoodsLiveRecord> selectByMainId(String mainId) {
		return companyGoodsLiveRecordMapper.selectByMainId(mainId);
	}

	@Override
	public List<CompanyGoodsLiveRecordVO> queryLivePage(Page<CompanyGoodsLiveRecord> page, QueryWrapper<CompanyGoodsLiveRecord> last, CompanyGoodsItemQueryDTO queryDTO) {
		// A blank value defaults to "30". The caller's DTO is then modified in place, so its
		// topmanTimeSelect comes back as, for example, "30d", and reusing the DTO feeds the
		// suffixed value into dayToDate.
		String timeSelect = queryDTO.getTopmanTimeSelect();
		if(StringUtils.isBlank(timeSelect)) {
			timeSelect = "30";
		}
		Date[] dates = TimeTranslateUtil.dayToDate(timeSelect);
		queryDTO.setStartTime(TimeTranslateUtil.dateToLineTime(dates[0]));
		queryDTO.setEndTime(TimeTranslateUtil.dateToLineTime(dates[1]));
		queryDTO.setTopmanTimeSelect(timeSelect + "d");
		List<CompanyGoodsLiveRecordVO> livePage = companyStoreOrderItemMapper.companyGoodsLiveRecordList(last,queryDTO);
		return replenish(livePage);
	}

	private List<CompanyGoodsLiveRecordVO> replenish(List<CompanyGoodsLiveRecordVO> records) {
		List<CompanyGoodsLiveRecordVO> list = new ArrayList<>();
		if(CollectionUtils.isNotEmpty(records)) {
			//找出所有的直播id
			List<String> liveIds = records.stream().map(CompanyGoodsLiveRecordVO::getLiveId).distinct().collect(Collectors.toList());
			//所有明细按直播id分组
			Map<String, List<CompanyGoodsLiveRecordVO>> listMap = records.stream().collect(Collectors.groupingBy(CompanyGoodsLiveRecordVO::getLiveId));
			// Iterating the distinct ids rather than the map keys keeps the output in
			// first-appearance order. groupingBy rejects a null liveId, so every row needs one.
			for (String liveId : liveIds) {
				CompanyGoodsLiveRecordVO vo = new CompanyGoodsLiveRecordVO();
				List<CompanyGoodsLiveRecordVO> itemList = listMap.get(liveId);
				if(CollectionUtil.isEmpty(itemList)) {
					return list;
				}

				//以第一条明细作为基础数据
				CompanyGoodsLiveRecordVO itemVO = itemList.get(0);
				// Fields that are not summed, such as price and browse count, come from the first
				// row of the group, including any convertRate it carried. Sales are then totalled:
				// rows with 3 and 5 give 8, and a null salesNum in any row makes BigDecimal.add
				// throw.
				BeanUtil.copyProperties(itemVO, vo);
				//总销量
				BigDecimal salesNum = itemList.stream().
						map(CompanyGoodsLiveRecordVO::getSalesNum).
						reduce(BigDecimal.ZERO,BigDecimal::add);

				// 设置总销量
				vo.setSalesNum(salesNum);
				// Min and max are both price times total sales, for example 19.90 × 8 = 159.20.
				// With no price, both keep the values copied from the first row.
				if(vo.getGoodsPrice() != null) {
					// 设置销售额区间
					vo.setSalesAmountMin(vo.getGoodsPrice().multiply(salesNum));
					vo.setSalesAmountMax(vo.getGoodsPrice().multiply(salesNum));
				}

				//转化率
				if(vo.getLiveBrowsesNum()!= null && vo.getLiveBrowsesNum().compareTo(BigDecimal.ZERO) > 0 ) {
					// Scale 4 with rounding mode 4 (ROUND_HALF_UP): 8 sales over 300 views is
					// 0.02666… and becomes 0.0267. The positive check avoids division by zero;
					// when it fails, convertRate keeps the first row's value.
					BigDecimal convertRate = salesNum.divide(vo.getLiveBrowsesNum(), 4,4);
					vo.setConvertRate(convertRate);
				}
				list.add(vo);
			}
			return list;
		}
		return list;
	}
}
