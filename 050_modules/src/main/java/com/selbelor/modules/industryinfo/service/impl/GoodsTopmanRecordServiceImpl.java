/*
 * Serves paged, filtered lists of goods topman records and per-category counts for one goods id.
 * queryTopmanPage first adds conditions to the caller's wrapper through criteriaQuery, then pages
 * the records, then replenish copies statistics from one GoodsTopmanItem per record onto the page.
 * criteriaQuery filters on a creation-time window, fan-count and goods WOM ranges and phone
 * presence. It also restricts by record ids taken from the item rows that
 * GoodsTopmanItemService.queryList returns. contentTypeCounts and goodsWomCounts count records and
 * map the counts onto dictionary items fetched over RPC for the current tenant, producing CountVO
 * rows with translated labels.
 */
package com.selbelor.modules.industryinfo.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.industryinfo.dto.GoodsTopmanItemQueryDTO;
import com.selbelor.modules.industryinfo.entity.GoodsTopmanItem;
import com.selbelor.modules.industryinfo.entity.GoodsTopmanRecord;
import com.selbelor.modules.industryinfo.mapper.GoodsTopmanItemMapper;
import com.selbelor.modules.industryinfo.mapper.GoodsTopmanRecordMapper;
import com.selbelor.modules.industryinfo.service.GoodsTopmanItemService;
import com.selbelor.modules.industryinfo.service.GoodsTopmanRecordService;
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
 * @Description: 带货达人记录
 */
@Service
public class GoodsTopmanRecordServiceImpl extends BaseServiceImpl<GoodsTopmanRecordMapper, GoodsTopmanRecord> implements GoodsTopmanRecordService {

	@Autowired
	private GoodsTopmanRecordMapper goodsTopmanRecordMapper;

	@Autowired
	private GoodsTopmanItemMapper goodsTopmanItemMapper;

	@Autowired
	private GoodsTopmanItemService goodsTopmanItemService;

	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	@Override
	public List<GoodsTopmanRecord> selectByMainId(String mainId) {
		return goodsTopmanRecordMapper.selectByMainId(mainId);
	}

	@Override
	public IPage<GoodsTopmanRecord> queryTopmanPage(Page<GoodsTopmanRecord> page, QueryWrapper<GoodsTopmanRecord> queryWrapper, GoodsTopmanItemQueryDTO queryDTO) {
		// criteriaQuery mutates the passed wrapper in place, so it must run before page() for its
		// conditions to apply.
		criteriaQuery(queryWrapper,queryDTO);
		Page<GoodsTopmanRecord> recordPage = this.page(page,queryWrapper);
		// Statistic fields are filled on the fetched page records in place, so this can only run
		// after page() has produced them.
		this.replenish(recordPage.getRecords(),queryDTO);
		return recordPage;
	}

	/**
	 * 补充达人的相关数据
	 * @param records
	 * @param queryDTO
	 * @return
	 */
	@Override
	public List<GoodsTopmanRecord> replenish(List<GoodsTopmanRecord> records,GoodsTopmanItemQueryDTO queryDTO) {
		// A null or empty list is returned unchanged and no item lookups are made.
		if(!CollectionUtils.isEmpty(records)){
			for(GoodsTopmanRecord record : records){
				// One mapper call per record, so a page of N records issues N extra queries. The
				// key is the raw time selection from the DTO, not the "1" default that
				// criteriaQuery substitutes when it is blank.
				GoodsTopmanItem item = goodsTopmanItemMapper.selectGoodsTopmanItem(record.getId(), queryDTO.getTopmanTimeSelect());
				// The statistic date is set from the creation time even when no item matches.
				record.setStatisticTime(DateUtil.format(record.getCreateTime(), "yyyy-MM-dd"));
				// Without a matching item the statistic fields are left as they were.
				if(item!=null){
					record.setVideosNum(item.getVideosNum());
					record.setLivesNum(item.getLivesNum());
					record.setSalesNum(item.getSalesNum());
					record.setSalesAmountMin(item.getSalesAmountMin());
					record.setSalesAmountMax(item.getSalesAmountMax());
					record.setBrowsesNum(item.getBrowsesNum());
					record.setTopmanNum(item.getTopmanNum());
					record.setQueryDay(item.getQueryDay());
				}
			}
		}
		return records;
	}

	@Override
	public QueryWrapper<GoodsTopmanRecord> criteriaQuery(QueryWrapper<GoodsTopmanRecord> queryWrapper,GoodsTopmanItemQueryDTO queryDTO) {
		//查询时间
		String timeSelect = queryDTO.getTopmanTimeSelect();
		// A blank selection defaults to a window of one day.
		if (StringUtils.isBlank(timeSelect)){
			timeSelect = "1";
		}
		// Selections shorter than 10 characters are read as a day count, and Integer.valueOf
		// throws NumberFormatException if one is not numeric. Longer ones are treated as a
		// "start至end" range.
		if (timeSelect.length()<10){
			Calendar cal = Calendar.getInstance();
			// Resets hour, minute and second, so today becomes midnight at the start of the
			// current day.
			cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
			Date today = cal.getTime();
			// With "7" on the 10th, selectDay is the 3rd at 00:00. A day below 1 rolls back into
			// the previous month through the lenient Calendar. The window ends at today's
			// midnight.
			cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH) - Integer.valueOf(timeSelect), 0, 0, 0);
			Date selectDay = cal.getTime();
			queryWrapper.lambda().between(BaseEntity::getCreateTime,selectDay, today);
		}else if (timeSelect.contains("至")){
			String[] strings = timeSelect.split("至");
			// Both halves are passed as strings and compared by the database, inclusive at both
			// ends.
			queryWrapper.lambda().between(BaseEntity::getCreateTime,strings[0], strings[1]);
		}
		//粉丝数量
		String fansNum = queryDTO.getTopmanFansNum();
		if (StringUtils.isNotBlank(fansNum)){
			// "a-b" keeps fan counts above a and up to and including b. For example, "1000-5000"
			// excludes 1000 and includes 5000.
			if (fansNum.contains("-")){
				String[] strings = fansNum.split("-");
				queryWrapper.lambda().gt(GoodsTopmanRecord::getFansNum, new BigDecimal(strings[0]));
				queryWrapper.lambda().le(GoodsTopmanRecord::getFansNum, new BigDecimal(strings[1]));
			}
			// These checks are separate ifs, so a value containing several symbols adds every
			// matching condition. The number after the symbol is used, so "<1000" splits into ""
			// and "1000" and gives fansNum < 1000.
			if (fansNum.contains("<")){
				String[] strings = fansNum.split("<");
				queryWrapper.lambda().lt(GoodsTopmanRecord::getFansNum, new BigDecimal(strings[1]));
			}
			// ">100" splits into "" and "100" and gives fansNum > 100.
			if (fansNum.contains(">")){
				String[] strings = fansNum.split(">");
				queryWrapper.lambda().gt(GoodsTopmanRecord::getFansNum, new BigDecimal(strings[1]));
			}
		}
		//带货口碑分
		String goodsWom = queryDTO.getTopmanGoodsWom();
		if (StringUtils.isNotBlank(goodsWom)){
			// "a-b" is inclusive at both ends and "<x" is strict. Any other value must parse as
			// one number and is matched exactly.
			if (goodsWom.contains("-")){
				String[] strings = goodsWom.split("-");
				queryWrapper.lambda().between(GoodsTopmanRecord::getGoodsWom, new BigDecimal(strings[0]), new BigDecimal(strings[1]));
			}else if (goodsWom.contains("<")){
				String[] strings = goodsWom.split("<");
				queryWrapper.lambda().lt(GoodsTopmanRecord::getGoodsWom, new BigDecimal(strings[1]));
			}else {
				queryWrapper.lambda().eq(GoodsTopmanRecord::getGoodsWom, new BigDecimal(goodsWom));
			}
		}
		//是否含有联系方式
		Boolean phoneNumber = queryDTO.getTopmanPhoneNumber();
		// Only an explicit true adds the filter; null and false add nothing.
		if (phoneNumber!=null&&phoneNumber){
			queryWrapper.lambda().isNotNull(GoodsTopmanRecord::getPhoneNumber);
		}
		// Item rows matching the DTO narrow the records to their ids. When none match, no id
		// condition is added at all.
		List<GoodsTopmanItem> records = goodsTopmanItemService.queryList(queryDTO);
		if (CollectionUtil.isNotEmpty(records)){
			// Duplicate record ids go into the IN list unchanged.
			List<String> recordIds = records.stream().map(GoodsTopmanItem::getRecordId).collect(Collectors.toList());
			queryWrapper.lambda().in(BaseEntity::getId,recordIds);
		}
		return queryWrapper;
	}

	@Override
	public List<CountVO> contentTypeCounts(GoodsTopmanRecord record, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		// Conditions are built from the record and the request parameters, and the goods_id
		// equality is then added explicitly.
		QueryWrapper<GoodsTopmanRecord> queryWrapper = QueryGenerator.initQueryWrapper(record, req.getParameterMap());
		queryWrapper.eq("goods_id",record.getGoodsId());
		// Only the content type and its row count, aliased to participateQuantity, are selected,
		// so each result carries one group's count.
		queryWrapper.select("content_type","count(0) as participateQuantity");
		queryWrapper.groupBy("content_type");
		List<GoodsTopmanRecord> list = list(queryWrapper);
		// Grouping by content_type keeps the keys unique, which toMap requires to avoid an
		// exception.
		Map<String, Integer> countMap = list.stream().collect(Collectors.toMap(GoodsTopmanRecord::getContentType, GoodsTopmanRecord::getParticipateQuantity));
		// all is the sum of every group's count and feeds the blank-valued dictionary item.
		Integer all = 0;
		for (Map.Entry<String,Integer> entry:countMap.entrySet()){
			all = all+entry.getValue();
		}
		List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("et-ContentType",TenantContext.getTenant());
		for (DictDTO dto:dictDTOList){
			// Content types with no records are reported as 0.
			Integer total = countMap.get(dto.getValue())==null?0:countMap.get(dto.getValue());
			// A dictionary item with a blank value stands for the total across types.
			if (StringUtils.isBlank(dto.getValue())){
				total=all;
			}
			result.add(new CountVO(I18nUtil.translate(dto.getTextI18nKey(),dto.getText()),"et-ContentType",dto.getValue(),total));
		}
		return result;
	}

	@Override
	public List<CountVO> goodsWomCounts(GoodsTopmanRecord record, HttpServletRequest req) {
		List<CountVO> result = new ArrayList<>();
		// Every matching record is loaded and counted in memory rather than grouped in SQL.
		QueryWrapper<GoodsTopmanRecord> queryWrapper = QueryGenerator.initQueryWrapper(record, req.getParameterMap());
		queryWrapper.eq("goods_id",record.getGoodsId());
		List<GoodsTopmanRecord> list = list(queryWrapper);
		// The first row is the total, with a null value.
		result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"),"topmanGoodsWom",null,list.size()));
		List<DictDTO> dictDTOList = invokeBaseRpcService.queryDictItemsByCode("topmanGoodsWom",TenantContext.getTenant());
		for (DictDTO dto:dictDTOList){
			long total = 0;
			// Only dictionary values containing "-" are counted; any other value gets 0. Both
			// bounds are inclusive, so "4-5" counts ratings from 4 through 5.
			if (dto.getValue().contains("-")) {
				String[] strings = dto.getValue().split("-");
				//口碑分在区间内的记录数
				total = list.stream().filter(h -> h.getGoodsWom().compareTo(new BigDecimal(strings[0])) >=0
								&& h.getGoodsWom().compareTo(new BigDecimal(strings[1])) <=0).count();
			}
			// The long count is narrowed to int for CountVO.
			result.add(new CountVO(I18nUtil.translate(dto.getTextI18nKey(),dto.getText()),"topmanGoodsWom",dto.getValue(),(int)total));
		}
		return result;
	}
}
