/*
 * Builds topman record queries and summary figures for a company store's goods. queryTopmanPage
 * normalizes the DTO's time and content-type values and lets the mapper fetch item rows.
 * replenishNew then folds those rows into one row per topman, with summed sales and counts of
 * lives and videos. criteriaQuery turns the DTO's time, fan-count, rating and phone filters into
 * conditions, and uses the item service to keep only records that have an item row for the
 * selected day. contentTypeCounts and goodsWomCounts both set a start and end time on the DTO
 * through timeConvert, then count mapper rows per tab.
 */
package com.selbelor.modules.companystore.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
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
import com.selbelor.modules.companystore.dto.CompanyGoodsTopmanItemQueryDTO;
import com.selbelor.modules.companystore.dto.CompanyTopmanItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyGoodsTopmanItem;
import com.selbelor.modules.companystore.entity.CompanyGoodsTopmanRecord;
import com.selbelor.modules.companystore.entity.CompanyStoreOrderItem;
import com.selbelor.modules.companystore.mapper.CompanyGoodsTopmanRecordMapper;
import com.selbelor.modules.companystore.service.CompanyGoodsTopmanItemService;
import com.selbelor.modules.companystore.service.CompanyGoodsTopmanRecordService;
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

@Service
public class CompanyGoodsTopmanRecordServiceImpl extends BaseServiceImpl<CompanyGoodsTopmanRecordMapper, CompanyGoodsTopmanRecord> implements CompanyGoodsTopmanRecordService {

	@Autowired
	private CompanyGoodsTopmanRecordMapper companyGoodsTopmanRecordMapper;

	@Autowired
	private CompanyGoodsTopmanItemService companyGoodsTopmanItemService;

	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	@Override
	public List<CompanyGoodsTopmanRecord> selectByMainId(String mainId) {
		return companyGoodsTopmanRecordMapper.selectByMainId(mainId);
	}

	@Override
	public List<CompanyTopmanItemVO> queryTopmanPage(Page<CompanyStoreOrderItem> page, QueryWrapper<CompanyStoreOrderItem> queryWrapper, CompanyTopmanItemQueryDTO queryDTO) {
		// Appends a day suffix in place, so "7" becomes "7d". Because the DTO itself is changed,
		// passing the same DTO again adds another suffix.
		queryDTO.setTopmanTimeSelect(queryDTO.getTopmanTimeSelect() + "d");
		String contentType = queryDTO.getTopmanContentType();
		// Several types such as "A,B" become "A|B". A value containing 全部 ("all") becomes empty,
		// and a blank value is left untouched.
		if (StringUtils.isNotBlank(contentType)) {
			if (contentType.contains(",")) {
				contentType = contentType.replace(",", "|");
			} else if (contentType.contains("全部")) {
				contentType = "";
			}
			queryDTO.setTopmanContentType(contentType);
		}
		List<CompanyTopmanItemVO> itemList = companyGoodsTopmanRecordMapper.topmanItemList(queryWrapper, queryDTO);
		//整合同一个达人名下同时带货多款商品问题
		return replenishNew(itemList);
	}

	/**
	 * The output keeps the order in which each topman id first appears in the rows. Fields that
	 * are not recomputed, including price, come from that topman's first row. For two rows with
	 * goodsNum 2 and 3, price 10, one live id and no video id, the result has salesNum 5, livesNum
	 * 1, videosNum 0 and both sales amounts 50.
	 */
	private List<CompanyTopmanItemVO> replenishNew(List<CompanyTopmanItemVO> records) {
		List<CompanyTopmanItemVO> list = new ArrayList<>();
		if (CollectionUtils.isNotEmpty(records)) {
			List<String> topmanIds = records.stream().map(CompanyTopmanItemVO::getTopmanId).distinct().collect(Collectors.toList());
			Map<String, List<CompanyTopmanItemVO>> listMap = records.stream().collect(Collectors.groupingBy(CompanyTopmanItemVO::getTopmanId));
			for (String topmanId : topmanIds) {
				CompanyTopmanItemVO vo = new CompanyTopmanItemVO();
				List<CompanyTopmanItemVO> itemList = listMap.get(topmanId);
				if (CollectionUtil.isEmpty(itemList)) {
					return list;
				}
				CompanyTopmanItemVO itemVO = itemList.get(0);
				BeanUtil.copyProperties(itemVO, vo);
				BigDecimal salesNum = itemList.stream().map(CompanyTopmanItemVO::getGoodsNum).reduce(BigDecimal.ZERO, BigDecimal::add);
				vo.setSalesNum(salesNum);
				long livesNum = itemList.stream().filter(item -> StringUtils.isNotBlank(item.getLiveId())).count();
				vo.setLivesNum(new BigDecimal(livesNum));
				long videosNum = itemList.stream().filter(item -> StringUtils.isNotBlank(item.getVideoId())).count();
				vo.setVideosNum(new BigDecimal(videosNum));
				if (vo.getPrice() != null) {
					// Min and max are the same product because one price is used for all rows.
					vo.setSalesAmountMin(vo.getPrice().multiply(salesNum));
					vo.setSalesAmountMax(vo.getPrice().multiply(salesNum));
				}
				list.add(vo);
			}
		}
		return list;
	}

	@Override
	public QueryWrapper<CompanyGoodsTopmanRecord> criteriaQuery(QueryWrapper<CompanyGoodsTopmanRecord> queryWrapper, CompanyGoodsTopmanItemQueryDTO queryDTO) {
		/**时间查询*/
		String timeSelect = queryDTO.getTopmanTimeSelect();
		if (StringUtils.isBlank(timeSelect)) {
			timeSelect = "1";
		}
		// Short values are a day count, passed to TimeTranslateUtil.dayToDate, and the two dates
		// it returns bound the creation time. Longer values are read as a "start至end" range, and a
		// long value without 至 adds no time filter.
		if (timeSelect.length() < 10) {
			Date[] dates = TimeTranslateUtil.dayToDate(timeSelect);
			queryWrapper.lambda().between(BaseEntity::getCreateTime, dates[0], dates[1]);
		} else if (timeSelect.contains("至")) {
			String[] strings = timeSelect.split("至");
			queryWrapper.lambda().between(BaseEntity::getCreateTime, strings[0], strings[1]);
		}

		String fansNum = queryDTO.getTopmanFansNum();
		if (StringUtils.isNotBlank(fansNum)) {
			// These checks are independent, so a value holding more than one mark adds every
			// matching condition. "1000-5000" keeps fansNum > 1000 and <= 5000. "<1000" splits
			// into an empty first part and 1000, giving fansNum < 1000, and ">5000" gives fansNum
			// > 5000.
			if (fansNum.contains("-")) {
				String[] strings = fansNum.split("-");
				queryWrapper.lambda().gt(CompanyGoodsTopmanRecord::getFansNum, new BigDecimal(strings[0]));
				queryWrapper.lambda().le(CompanyGoodsTopmanRecord::getFansNum, new BigDecimal(strings[1]));
			}

			if (fansNum.contains("<")) {
				String[] strings = fansNum.split("<");
				queryWrapper.lambda().lt(CompanyGoodsTopmanRecord::getFansNum, new BigDecimal(strings[1]));
			}

			if (fansNum.contains(">")) {
				String[] strings = fansNum.split(">");
				queryWrapper.lambda().gt(CompanyGoodsTopmanRecord::getFansNum, new BigDecimal(strings[1]));
			}
		}

		String goodsWom = queryDTO.getTopmanGoodsWom();
		if (StringUtils.isNotBlank(goodsWom)) {
			// Here the branches are exclusive. "3-4" is an inclusive range and "<3" means below 3.
			// Any other value must parse as a number and is matched exactly; a non-numeric value
			// makes new BigDecimal throw NumberFormatException.
			if (goodsWom.contains("-")) {
				String[] strings = goodsWom.split("-");
				queryWrapper.lambda().between(CompanyGoodsTopmanRecord::getGoodsWom, new BigDecimal(strings[0]), new BigDecimal(strings[1]));
			} else if (goodsWom.contains("<")) {
				String[] strings = goodsWom.split("<");
				queryWrapper.lambda().lt(CompanyGoodsTopmanRecord::getGoodsWom, new BigDecimal(strings[1]));
			} else {
				queryWrapper.lambda().eq(CompanyGoodsTopmanRecord::getGoodsWom, new BigDecimal(goodsWom));
			}
		}

		Boolean phoneNumber = queryDTO.getTopmanPhoneNumber();
		if (phoneNumber != null && phoneNumber) {
			queryWrapper.lambda().isNotNull(CompanyGoodsTopmanRecord::getPhoneNumber);
		}
		// Item rows are looked up by the DTO's time selection alone. The record-id filter
		// therefore covers every record with an item for that day, whatever the other filters are.
		List<CompanyGoodsTopmanItem> records = companyGoodsTopmanItemService.queryList(queryDTO);
		if (CollectionUtil.isNotEmpty(records)) {
			List<String> recordIds = records.stream().map(CompanyGoodsTopmanItem::getRecordId).collect(Collectors.toList());
			queryWrapper.lambda().in(BaseEntity::getId, recordIds);
		} else {
			// With no item rows, an id = null condition is added, which in SQL matches no row, so
			// the result is empty instead of unfiltered.
			queryWrapper.lambda().eq(BaseEntity::getId, null);
		}
		return queryWrapper;
	}

	@Override
	public List<CountVO> contentTypeCounts(CompanyTopmanItemQueryDTO queryDTO, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		timeConvert(queryDTO);
		List<CompanyTabCountVO> list = companyGoodsTopmanRecordMapper.tabCountList(queryDTO);
		// The "all" tab counts every mapper row and is added even when the list is empty.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), String.valueOf("talentClassification"), null, list.size()));
		if (CollectionUtil.isEmpty(list)) {
			return result;
		}
		Set<String> finalTypes = new LinkedHashSet<>();
		for (CompanyTabCountVO vo : list) {
			if (StringUtils.isNotBlank(vo.getType())) {
				// A type such as "A-B" contributes both A and B, and the LinkedHashSet drops
				// duplicates while keeping first-seen order.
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
				// Counting uses a substring match on the raw type, so for rows "A-B" and "A", tab
				// A counts 2 and tab B counts 1.
				long count = list.stream().filter(tabCount -> StringUtils.isNotBlank(tabCount.getType()) && tabCount.getType().contains(finalType)).count();
				result.add(new CountVO(I18nUtil.translate("", finalType), String.valueOf("talentClassification"), String.valueOf(finalType), (int) count));
			}
		}
		return result;
	}

	@Override
	public List<CountVO> goodsWomCounts(CompanyTopmanItemQueryDTO queryDTO, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		timeConvert(queryDTO);
		List<CompanyTabCountVO> list = companyGoodsTopmanRecordMapper.tabCountList(queryDTO);
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), String.valueOf("topmanGoodsWom"), null, list.size()));
		// Tab ranges come from the topmanGoodsWom dictionary of the current tenant, fetched over
		// RPC on each call.
		List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("topmanGoodsWom", TenantContext.getTenant());
		for (DictDTO dictDTO : dictDTOList) {
			long total = 0;
			// Only "lo-hi" dictionary values are counted, with both ends inclusive, so "3-4"
			// includes a row rated exactly 4. Other values are added with a count of 0, and rows
			// without a rating are never counted.
			if (dictDTO.getValue().contains("-")) {
				String[] strings = dictDTO.getValue().split("-");
				total = list.stream().filter( tabCount -> tabCount.getGoodsWom() != null && tabCount.getGoodsWom().compareTo(new BigDecimal(strings[0])) >= 0 && tabCount.getGoodsWom().compareTo(new BigDecimal(strings[1])) <= 0).count();
			}
			result.add(new CountVO(I18nUtil.translate(dictDTO.getTextI18nKey(), dictDTO.getText()), String.valueOf("topmanGoodsWom"), String.valueOf(dictDTO.getValue()), (int) total));
		}
		return result;
	}

	/**
	 * Sets start and end time strings on the DTO in place. It defaults to 30 days when no
	 * selection is given, unlike the 1-day default in criteriaQuery.
	 */
	private CompanyTopmanItemQueryDTO timeConvert(CompanyTopmanItemQueryDTO queryDTO) {
		/**时间查询*/
		String timeSelect = queryDTO.getTopmanTimeSelect();
		if (StringUtils.isBlank(timeSelect)) {
			timeSelect = "30";
		}
		Date[] dates = TimeTranslateUtil.dayToDate(timeSelect);
		queryDTO.setStartTime(TimeTranslateUtil.dateToLineTime(dates[0]));
		queryDTO.setEndTime(TimeTranslateUtil.dateToLineTime(dates[1]));
		return queryDTO;
	}
}
