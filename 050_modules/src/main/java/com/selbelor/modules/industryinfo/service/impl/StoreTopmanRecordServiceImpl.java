/*
 * Serves the store influencer list by turning a query DTO into filters on the record table, paging
 * the results, and then filling each record with counts from an item looked up for the same day
 * window. queryTopmanPage calls criteriaQuery first, which adds to the caller's wrapper in place,
 * and then runs replenish on the page records. Two counting methods build tab totals. They match
 * grouped or loaded rows against dictionary items fetched for the current tenant over RPC.
 */
package com.selbelor.modules.industryinfo.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.industryinfo.dto.StoreTopmanItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.StoreTopmanItem;
import com.selbelor.modules.industryinfo.entity.StoreTopmanRecord;
import com.selbelor.modules.industryinfo.mapper.StoreTopmanRecordMapper;
import com.selbelor.modules.industryinfo.service.StoreTopmanItemService;
import com.selbelor.modules.industryinfo.service.StoreTopmanRecordService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 店铺达人清单
 */
@Service
public class StoreTopmanRecordServiceImpl extends BaseServiceImpl<StoreTopmanRecordMapper, StoreTopmanRecord> implements StoreTopmanRecordService {

	@Autowired
	private StoreTopmanRecordMapper storeTopmanRecordMapper;
	@Autowired
	private StoreTopmanItemService storeTopmanItemService;
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;
	
	@Override
	public List<StoreTopmanRecord> selectByMainId(String mainId) {
		return storeTopmanRecordMapper.selectByMainId(mainId);
	}

	@Override
	public IPage<StoreTopmanRecord> queryTopmanPage(Page<StoreTopmanRecord> page, QueryWrapper<StoreTopmanRecord> queryWrapper, StoreTopmanItemQueryDTO queryDTO) {
		criteriaQuery(queryWrapper, queryDTO);
		// The wrapper already carries the filters added by criteriaQuery. The result is cast back
		// to Page so its records can be replenished in place and returned.
		Page<StoreTopmanRecord> recordPage  = (Page<StoreTopmanRecord>) this.page(page, queryWrapper);
		//补充运算数据
		replenish(recordPage.getRecords(), queryDTO);
		return recordPage;
	}

	@Override
	public List<StoreTopmanRecord> replenish(List<StoreTopmanRecord> records, StoreTopmanItemQueryDTO queryDTO) {
		// Works in place and returns the same list, so an empty or null list passes through
		// unchanged. Each record costs one item lookup, so a page of 20 records makes 20 calls.
		if(!CollectionUtils.isEmpty(records)){
			for(StoreTopmanRecord record : records){
				// The day window defaults to "30" as in criteriaQuery, so the copied counts match
				// the window used to filter the records. When no item is found, the record keeps
				// its own values.
				StoreTopmanItem item = storeTopmanItemService.queryTopmanItem(record.getId(), StringUtils.isBlank(queryDTO.getTopmanTimeSelect()) ? "30" : queryDTO.getTopmanTimeSelect());
				if(item != null){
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

	/**
	 * 查询条件
	 * @param queryWrapper
	 * @param queryDTO
	 * @return
	 */
	@Override
	public QueryWrapper<StoreTopmanRecord> criteriaQuery(QueryWrapper<StoreTopmanRecord> queryWrapper, StoreTopmanItemQueryDTO queryDTO) {

		//查询天数
		String timeSelect = queryDTO.getTopmanTimeSelect();
		if(StringUtils.isBlank(timeSelect)){
			timeSelect = "30";
		}
		//1，输入天数，则是查询创建时间在这个范围的数据
		if(timeSelect.length() < 10){
			//当前天
			Calendar cal = Calendar.getInstance();
			// A value shorter than ten characters is read as a day count, and both ends are set to
			// midnight. With "7", the window runs from midnight seven days ago to midnight today.
			// A value that is not a number makes Integer.valueOf throw NumberFormatException.
			cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
			Date today = cal.getTime();
			//查询时间
			cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH) - Integer.valueOf(timeSelect), 0, 0, 0);
			Date selectDay = cal.getTime();
			queryWrapper.lambda().between(StoreTopmanRecord::getCreateTime, selectDay, today);
		}else if(timeSelect.contains("至")){
			//	2，输入日期，则是带日期范围查询（不同日期之间是至）
			String[] strings = timeSelect.split("至");
			// A longer value containing 至 is split into start and end strings, which are passed as
			// they are to between. A longer value without 至 adds no time filter.
			queryWrapper.lambda().between(StoreTopmanRecord::getCreateTime, strings[0], strings[1]);
		}

		//粉丝量
		String fansNum = queryDTO.getTopmanFansNum();
		// Each separator adds its own bound. "1000-5000" gives fansNum > 1000 and <= 5000, "<1000"
		// gives < 1000, and ">5000" gives > 5000, ignoring whatever precedes < or >. The checks
		// are separate ifs, so a value with several separators adds several bounds.
		if(StringUtils.isNotBlank(fansNum)){
			if(fansNum.contains("-")){
				String[] strings = fansNum.split("-");
				queryWrapper.lambda().gt(StoreTopmanRecord::getFansNum, new BigDecimal(strings[0]));
				queryWrapper.lambda().le(StoreTopmanRecord::getFansNum, new BigDecimal(strings[1]));
			}
			if(fansNum.contains("<")){
				String[] strings = fansNum.split("<");
				queryWrapper.lambda().lt(StoreTopmanRecord::getFansNum, new BigDecimal(strings[1]));
			}
			if(fansNum.contains(">")){
				String[] strings = fansNum.split(">");
				queryWrapper.lambda().gt(StoreTopmanRecord::getFansNum, new BigDecimal(strings[1]));
			}
		}

		//带货口碑
		String goodsWom = queryDTO.getTopmanGoodsWom();
		// Here the checks are chained. "4-5" gives an inclusive between, "<4" gives a strict upper
		// bound, and any other value must equal the rating exactly, so it has to parse as a
		// number.
		if(StringUtils.isNotBlank(goodsWom)){
			if(goodsWom.contains("-")){
				String[] strings = goodsWom.split("-");
				queryWrapper.lambda().between(StoreTopmanRecord::getGoodsWom, new BigDecimal(strings[0]), new BigDecimal(strings[1]));
			}else if(goodsWom.contains("<")){
				String[] strings = goodsWom.split("<");
				queryWrapper.lambda().lt(StoreTopmanRecord::getGoodsWom, new BigDecimal(strings[1]));
			}else {
				queryWrapper.lambda().eq(StoreTopmanRecord::getGoodsWom, new BigDecimal(goodsWom));
			}
		}

		//有无电话
		Boolean phoneNumber = queryDTO.getTopmanPhoneNumber();
		// Only true adds a filter. Null or false keeps records both with and without a phone
		// number.
		if(phoneNumber != null && phoneNumber){
			queryWrapper.lambda().isNotNull(StoreTopmanRecord::getPhoneNumber);
		}

		//达人id集合
		List<StoreTopmanItem> records = storeTopmanItemService.queryList(queryDTO);
		// Item rows that match the DTO narrow the result to their record ids. An empty item list
		// adds no id filter at all.
		if(CollectionUtil.isNotEmpty(records)){
			List<String> recordIds = records.stream().map(StoreTopmanItem::getRecordId).collect(Collectors.toList());
			queryWrapper.lambda().in(StoreTopmanRecord::getId, recordIds);
		}

		return queryWrapper;
	}

	@Override
	public List<CountVO> contentTypeCounts(StoreTopmanRecord topmanRecord, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		// Filters from the request parameters are kept. Rows are then grouped by content type, and
		// the count is aliased as participateQuantity so it maps onto the entity.
		QueryWrapper<StoreTopmanRecord> queryWrapper = QueryGenerator.initQueryWrapper(topmanRecord, req.getParameterMap());
		queryWrapper.eq("head_id", topmanRecord.getHeadId());
		queryWrapper.select("content_type", "count(0) as participateQuantity");
		queryWrapper.groupBy("content_type");
		List<StoreTopmanRecord> list = this.list(queryWrapper);
		// The map holds one count per content type, and all is their sum: counts of 3 and 2 give
		// 5.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(StoreTopmanRecord::getContentType, StoreTopmanRecord::getParticipateQuantity));
		//统计总数
		Integer all = 0;
		for(Map.Entry<String, Integer> entry : countMap.entrySet()) {
			all += entry.getValue();
		}
		//匹配
		List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("et-ContentType", TenantContext.getTenant());
		for(DictDTO dto : dictDTOList){
			// Each tenant dictionary item gets the count for its type, or 0 when the type is
			// absent. The item with a blank value takes the sum instead and serves as the all tab.
			Integer total = countMap.get(dto.getValue()) == null ? 0 : countMap.get(dto.getValue());
			if(StringUtils.isBlank(dto.getValue())){
				total = all;
			}
			result.add(new CountVO(I18nUtil.translate(dto.getTextI18nKey(), dto.getText()), "et-ContentType", dto.getValue(), total));
		}

		return result;
	}

	@Override
	public List<CountVO> goodsWomCounts(StoreTopmanRecord topmanRecord, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		QueryWrapper<StoreTopmanRecord> queryWrapper = QueryGenerator.initQueryWrapper(topmanRecord, req.getParameterMap());
		queryWrapper.eq("head_id", topmanRecord.getHeadId());
		// Whole rows are loaded because the rating ranges are counted in memory. The first entry
		// counts every row.
		List<StoreTopmanRecord> list = this.list(queryWrapper);
		//全部
		result.add(new CountVO(I18nUtil.translate("i18n_title_all", "全部"), "topmanGoodsWom", null, list.size()));
		//匹配
		List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("topmanGoodsWom", TenantContext.getTenant());
		for(DictDTO dto : dictDTOList){
			long total = 0;
			// Only values shaped as low-high are counted, inclusive at both ends. With "4.5-5",
			// ratings of 4.7 and 5 both count, while any other value shape reports 0.
			if(dto.getValue().contains("-")){
				String[] strings = dto.getValue().split("-");
				total = list.stream().filter(h -> (h.getGoodsWom().compareTo(new BigDecimal(strings[0])) >= 0) && (h.getGoodsWom().compareTo(new BigDecimal(strings[1])) <= 0)).count();
			}
			result.add(new CountVO(I18nUtil.translate(dto.getTextI18nKey(), dto.getText()), "topmanGoodsWom", dto.getValue(), (int) total));
		}

		return result;
	}

}
