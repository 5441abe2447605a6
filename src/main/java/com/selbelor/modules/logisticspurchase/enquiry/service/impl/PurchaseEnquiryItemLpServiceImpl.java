/*
 * Serves purchase-side logistics enquiry lines: lookups and deletes by head, price masking,
 * material-number backfill, supplier statistics, quote-IP comparison and an Excel price-comparison
 * export. The export reads a head's current lines and quote-history rows and masks prices on both
 * with one reveal rule. It keeps one line per item number and writes normal, ladder and cost
 * sheets into one ExcelWriter before streaming it to the response. On each sheet, item data fills
 * fixed left columns and each supplier gets a column block on the right, with separate row cursors
 * for the two halves.
 */
package com.selbelor.modules.logisticspurchase.enquiry.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.poi.excel.ExcelWriter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.ebidding.utils.CompareIPUtils;
import com.selbelor.modules.enquiry.enumerate.EnquiryQuoteWayEnum;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySupplierListLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryHeadLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemHisLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.logisticspurchase.enquiry.enumerate.EnquiryLpStatusEnum;
import com.selbelor.modules.logisticspurchase.enquiry.mapper.PurchaseEnquiryItemHisLpMapper;
import com.selbelor.modules.logisticspurchase.enquiry.mapper.PurchaseEnquiryItemLpMapper;
import com.selbelor.modules.logisticspurchase.enquiry.service.EnquirySubstituteItemLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.EnquirySupplierListLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.PurchaseEnquiryItemLpService;
import com.selbelor.modules.logisticspurchase.enquiry.service.SaleEnquiryItemLpService;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * Spring service on top of the MyBatis-Plus ServiceImpl, so baseMapper, list and updateBatchById
 * come from the base class; all fields are injected collaborators and every working list is local
 * to a call.
 */
@Service
public class PurchaseEnquiryItemLpServiceImpl extends ServiceImpl<PurchaseEnquiryItemLpMapper, PurchaseEnquiryItemLp> implements PurchaseEnquiryItemLpService {

	private static final Logger log = LoggerFactory.getLogger(PurchaseEnquiryItemLpServiceImpl.class);

	/**
	 * Receives the same updated rows after a material backfill so sale-side lines follow the
	 * purchase lines.
	 */
	@Autowired
	private SaleEnquiryItemLpService saleEnquiryItemService;
	/**
	 * Supplies the head's supplier list; its order fixes both the supplier header order and the
	 * order of supplier column blocks on every export sheet.
	 */
	@Autowired
	private EnquirySupplierListLpService enquirySupplierListService;
	@Autowired
	@Lazy
	private PurchaseRequestItemService purchaseRequestItemService;

	@Autowired
	private EnquirySubstituteItemLpService enquirySubstituteItemService;

	/**
	 * Used only to turn dictionary codes into *_dictText fields for the export's unit, factory and
	 * storage-location columns.
	 */
	@Autowired
	private DictAspect dictAspect;

	/**
	 * Reads the quote-history rows that fill the supplier columns of the export; each history row
	 * of an item number takes its own column.
	 */
	@Autowired
	private PurchaseEnquiryItemHisLpMapper purchaseEnquiryItemHisMapper;

	/**
	 * Plain delegate; replenishMaterialNumber runs its duplicate check and item-number matching
	 * over the list this returns.
	 */
	@Override
	public List<PurchaseEnquiryItemLp> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

	@Override
	public void deleteByMainId(String mainId) {
		baseMapper.deleteByMainId(mainId);
	}

	/**
	 * Masks quote figures in place in two independent phases: first the price fields when the head
	 * does not yet reveal prices, then interval-ratio, to-door and to-station fields for logged-in
	 * sub-accounts other than "1001". Callers see the change through the same list objects;
	 * nothing is saved here.
	 */
	@Override
	public void hideQuotePrice(PurchaseEnquiryHeadLp dbHead, List<PurchaseEnquiryItemLp> itemList) {
		// Prices are shown if seePrice is "1", openBidStatus is "1" or the current time is after
		// quoteEndTime; because of short-circuiting, quoteEndTime is read only when both flags
		// differ from "1".
		boolean showPrice = ("1".equals(dbHead.getSeePrice()) || "1".equals(dbHead.getOpenBidStatus()) || new Date().after(dbHead.getQuoteEndTime()));
		if (!showPrice) {
			// 未到开标时间，对其他供应商进行价格屏蔽
			for (PurchaseEnquiryItemLp item : itemList) {
				item.setPrice(null);
				item.setNetPrice(null);
				item.setTaxAmount(null);
				item.setNetAmount(null);

				// Ladder quotes keep their tiers and tier keys; only the four price figures of
				// each tier become null. Each array element must be a JSON object or the cast
				// throws ClassCastException.
				if (EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay())) {
					// A blank ladderPriceJson is written back as "[]", so the field is no longer
					// blank after masking.
					JSONArray ladderPriceJson = StrUtil.isNotBlank(item.getLadderPriceJson()) ? JSONArray.parseArray(item.getLadderPriceJson()) : new JSONArray();
					for (Object jsonObject : ladderPriceJson) {
						JSONObject jsonItem = (JSONObject) jsonObject;
						jsonItem.put("price", null);
						jsonItem.put("netPrice", null);
						jsonItem.put("taxAmount", null);
						jsonItem.put("netAmount", null);
					}
					item.setLadderPriceJson(ladderPriceJson.toJSONString());
				}

				// Cost quotes keep their group list but each group's totalValue becomes null; a
				// blank costFormJson is written back as "{}".
				if (EnquiryQuoteWayEnum.COST.getValue().equals(item.getQuotePriceWay())) {
					JSONObject costFormJson = StrUtil.isNotBlank(item.getCostFormJson()) ? JSONObject.parseObject(item.getCostFormJson()) : new JSONObject();
					JSONArray groups = costFormJson.getJSONArray("groups") == null ? new JSONArray() : costFormJson.getJSONArray("groups");
					for (Object group : groups) {
						JSONObject groupItem = (JSONObject) group;
						groupItem.put("totalValue", null);
					}

					// Every key of the data object is kept, but its value is replaced by an empty
					// array, so the key set survives while the cost details go.
					JSONObject data = costFormJson.getJSONObject("data") == null ? new JSONObject() : costFormJson.getJSONObject("data");
					for (String key : data.keySet()) {
						data.put(key, new JSONArray());
					}
					item.setCostFormJson(costFormJson.toJSONString());
				}
			}
		}

		// Runs whether or not prices were masked above; with no logged-in user, or sub-account
		// "1001", the remaining fields are left untouched.
		LoginUser loginUser = SysUtil.getLoginUser();
		if (ObjectUtil.isEmpty(loginUser) || "1001".equals(loginUser.getSubAccount())) {
			return;
		}

		// 判断浏览供应商不是主账号时, 将以下字段设为null
		for (PurchaseEnquiryItemLp item : itemList) {
			item.setIntervalRatioPrice1(null);
			item.setIntervalRatioPrice2(null);
			item.setIntervalRatioPrice3(null);
			item.setIntervalRatioPrice4(null);
			item.setIntervalRatioNetPrice1(null);
			item.setIntervalRatioNetPrice2(null);
			item.setIntervalRatioNetPrice3(null);
			item.setIntervalRatioNetPrice4(null);
			item.setToDoorPrice(null);
			item.setToDoorNetPrice(null);
			item.setToDoorDate(null);
			item.setToStationPrice(null);
			item.setToStationNetPrice(null);
			item.setToSta(null);
			item.setToDoorTonsPrice(null);
			item.setToDoorTonsNetPrice(null);
			item.setToDoorTonsDate(null);
		}
	}

	/**
	 * Order matters: the duplicate check runs against the stored lines before any row changes, the
	 * rows are saved, and only then do downstream services get the same objects. At least one
	 * stored line must share webItem's item number, since items.get(0) on an empty match throws
	 * IndexOutOfBoundsException.
	 */
	@Override
	public void replenishMaterialNumber(PurchaseEnquiryItemLp webItem) {
		List<PurchaseEnquiryItemLp> itemList = selectByMainId(webItem.getHeadId());
		checkMaterialNumber(webItem, itemList);

		List<PurchaseEnquiryItemLp> items = handlePurchaseEnquiyItemList(webItem, itemList);
		updateBatchById(items);

		saleEnquiryItemService.replenishMaterialNumber(items);
		enquirySubstituteItemService.replenishMaterialNumber(items);

		// All matched rows carry the same material data, so the first one stands for them; the
		// request item is updated only for REQUEST-sourced lines with a non-blank source item id.
		PurchaseEnquiryItemLp item = items.get(0);
		if(SourceTypeEnum.REQUEST.getValue().equals(item.getSourceType()) && StringUtils.isNotBlank(item.getSourceItemId())){
			purchaseRequestItemService.replenishMaterial(item.getSourceItemId(), item.getMaterialNumber(), item.getMaterialDesc(), item.getMaterialGroup(), item.getMaterialSpec());
		}
	}

	/**
	 * Selects each stored line whose item number equals webItem's and copies the five material
	 * fields onto it in place; the returned list holds those same objects, so the caller's
	 * updateBatchById saves the changes.
	 */
	private List<PurchaseEnquiryItemLp> handlePurchaseEnquiyItemList(PurchaseEnquiryItemLp webItem, List<PurchaseEnquiryItemLp> itemList) {
		List<PurchaseEnquiryItemLp> items = itemList.stream().filter(item -> item.getItemNumber().equals(webItem.getItemNumber())).collect(Collectors.toList());
		items.forEach(item -> {
			item.setMaterialNumber(webItem.getMaterialNumber());
			item.setMaterialDesc(webItem.getMaterialDesc());
			item.setMaterialGroup(webItem.getMaterialGroup());
			item.setMaterialSpec(webItem.getMaterialSpec());
			item.setMaterialGroupName(webItem.getMaterialGroupName());
		});
		return items;
	}

	/**
	 * Rejects a material number already used by any line of the head; blank stored numbers are
	 * ignored, and a head where all of them are blank skips the check entirely.
	 */
	private void checkMaterialNumber(PurchaseEnquiryItemLp webItem, List<PurchaseEnquiryItemLp> itemList) {
		List<String> materialNumbers = itemList.stream().map(PurchaseEnquiryItemLp::getMaterialNumber).filter(StringUtils::isNotBlank).collect(Collectors.toList());

		if (CollectionUtils.isEmpty(materialNumbers)) {
			return;
		}
		// The edited line is in the list too, so resubmitting its own current number also fails:
		// with stored numbers M1 and M2, webItem M1 throws while M3 passes. A null webItem number
		// matches nothing.
		boolean b = materialNumbers.stream().anyMatch(item -> item.equals(webItem.getMaterialNumber()));
		if (b) {
			throw new ELSBootException(I18nUtil.translate("i18n__SLAoxOVB_f1d5e3eb", "物料编码不能重复"));
		}
	}

	/**
	 * Masking runs before any value is read, so hidden prices reach the file as nulls. The normal
	 * sheet is written here; the ladder and cost sheets follow on the same writer, each reached
	 * through setSheet. IO failures while streaming are logged, not rethrown.
	 */
	@Override
	public void exportCompare(PurchaseEnquiryHeadLp dbHead, HttpServletResponse response) {
		// Item numbers must parse as integers, because the sorts below use Integer.valueOf and
		// throw NumberFormatException otherwise.
		List<PurchaseEnquiryItemLp> itemList = baseMapper.selectByMainId(dbHead.getId());
		// 查询历史
		List<PurchaseEnquiryItemHisLp> itemHisList = purchaseEnquiryItemHisMapper.selectList(new LambdaQueryWrapper<PurchaseEnquiryItemHisLp>().eq(PurchaseEnquiryItemHisLp::getHeadId, dbHead.getId()));
		// Both masking calls share the reveal rule, but only hideQuotePrice also clears the
		// sub-account fields.
		hidePriceHis(dbHead, itemHisList);
		// 屏蔽报价
		hideQuotePrice(dbHead, itemList);
		// 拿到去重后的所有物料
		List<PurchaseEnquiryItemLp> distinctList = itemList.stream()
				.sorted(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber())))
				.collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(PurchaseEnquiryItemLp::getItemNumber))), ArrayList::new));
		// 获取厂商
		List<EnquirySupplierListLp> supplierList = enquirySupplierListService.selectByMainId(dbHead.getId());

		// distinctList above keeps the first row per item number, because the numeric sort is
		// stable and TreeSet.add ignores later equal keys. Its final order is the TreeSet's string
		// order of item numbers, so "10" comes before "2".
		ExcelWriter writer = new ExcelWriter(true, "常规比价");
		// Twelve fixed headers occupy columns 0 to 11, then one supplier name per column from 12
		// in supplierList order.
		writer.writeHeadRow(getHeaderList(supplierList, "询价单号", "询价单行号", "物料编号", "物料名称", "物料描述", "物料规格", "需求数量", "采购单位", "目标单价", "工厂", "库存地点", "对比项"));

		// Row 0 holds the header, so item blocks start at row 1.
		int firstRow = 1;
		// Translated for the whole distinctList so positions match it; the loop below looks rows
		// up by distinctList.indexOf, not by a counter, because it walks a filtered subset.
		List<JSONObject> data = getDictJsonObjects(distinctList);

		// Only NORMAL-quoted lines get a block on this sheet; ladder and cost lines go to their
		// own sheets.
		List<PurchaseEnquiryItemLp> normalItemList = distinctList.stream().filter(item -> EnquiryQuoteWayEnum.NORMAL.getValue().equals(item.getQuotePriceWay())).collect(Collectors.toList());
		for (PurchaseEnquiryItemLp item : normalItemList) {
			// 字典数据按去重后的全部物料排列
			JSONObject jsonObject = data.get(distinctList.indexOf(item));
			log.info("dbResult-JSON:{}, 采购单位:{}", jsonObject.toJSONString(), jsonObject.getString("purchaseUnit_dictText"));

			// Each line gets a 10-row block: columns 0 to 10 are merged over rows firstRow to
			// firstRow+9. With firstRow 1 the first block covers rows 1 to 10 and the second
			// starts at 11.
			writer.merge(firstRow, firstRow + 9, 0, 0, item.getEnquiryNumber(), false);
			writer.merge(firstRow, firstRow + 9, 1, 1, item.getItemNumber(), false);
			writer.merge(firstRow, firstRow + 9, 2, 2, item.getMaterialNumber(), false);
			writer.merge(firstRow, firstRow + 9, 3, 3, item.getMaterialName(), false);
			writer.merge(firstRow, firstRow + 9, 4, 4, item.getMaterialDesc(), false);
			writer.merge(firstRow, firstRow + 9, 5, 5, item.getMaterialSpec(), false);
			writer.merge(firstRow, firstRow + 9, 6, 6, item.getRequireQuantity(), false);
			writer.merge(firstRow, firstRow + 9, 7, 7, jsonObject.getString("purchaseUnit_dictText"), false);
			writer.merge(firstRow, firstRow + 9, 8, 8, item.getFuturePrice(), false);
			writer.merge(firstRow, firstRow + 9, 9, 9, jsonObject.getString("factory_dictText"), false);
			writer.merge(firstRow, firstRow + 9, 10, 10, jsonObject.getString("storageLocation_dictText"), false);
			// Column 11 names the ten figures in the same order the supplier loop writes them, at
			// offsets 0 to 9.
			writer.writeCellValue(11, firstRow, "含税价");
			writer.writeCellValue(11, firstRow + 1, "未税单价");
			writer.writeCellValue(11, firstRow + 2, "税率");
			writer.writeCellValue(11, firstRow + 3, "交货日期");
			writer.writeCellValue(11, firstRow + 4, "报价时间");
			writer.writeCellValue(11, firstRow + 5, "最小包装量");
			writer.writeCellValue(11, firstRow + 6, "最小订单量");
			writer.writeCellValue(11, firstRow + 7, "价格生效时间");
			writer.writeCellValue(11, firstRow + 8, "价格失效时间");
			writer.writeCellValue(11, firstRow + 9, "报价轮次");

			firstRow += 10;
		}

		// 供应商行价格处理
		AtomicInteger x = new AtomicInteger(12);
		// Supplier columns start at 12, right after the label column, and are written only when at
		// least one normal line exists; x is an AtomicInteger so the lambdas below can advance it.
		if (!CollectionUtils.isEmpty(normalItemList)) {
			for (EnquirySupplierListLp supplier : supplierList) {

				// This supplier's NORMAL history rows, sorted numerically; each supplier's
				// toElsAccount must be non-null because equals is called on it.
				List<PurchaseEnquiryItemHisLp> dataList = itemHisList.stream()
						.sorted(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber())))
						.filter(item -> supplier.getToElsAccount().equals(item.getToElsAccount()))
						.filter(item -> EnquiryQuoteWayEnum.NORMAL.getValue().equals(item.getQuotePriceWay()))
						.collect(Collectors.toList());

				// groupingBy yields a HashMap, so groups are visited in that map's order, not the
				// sorted order; each group holds all history rows of one item number.
				Map<String, List<PurchaseEnquiryItemHisLp>> itemByNumberMap = dataList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemHisLp::getItemNumber));
				// y is the top row of the current group's 10-row block, starting at 1; row[0]
				// records the widest group, the most history rows any one item has for this
				// supplier. Both sit in holders because lambdas capture only effectively final
				// locals.
				AtomicInteger y = new AtomicInteger(1);
				int[] row = {0};
				// A group's rows land wherever y points when it is visited, so its vertical
				// position follows iteration order rather than its item number.
				itemByNumberMap.forEach((itemNumber, v) -> {
					if (v.size() > row[0]) {
						row[0] = v.size();
					}
					// Every group restarts at the supplier's first column, so history rows of one
					// item spread rightwards: three rows for an item fill columns x, x+1 and x+2.
					AtomicInteger finalX = new AtomicInteger(x.get());
					v.forEach(item -> {
						writer.writeCellValue(finalX.get(), y.get(), item.getPrice());
						writer.writeCellValue(finalX.get(), y.get() + 1, item.getNetPrice());
						writer.writeCellValue(finalX.get(), y.get() + 2, item.getTaxRate());
						writer.writeCellValue(finalX.get(), y.get() + 3, item.getDeliveryDate() == null? null : DateUtil.format(item.getDeliveryDate(), "yyyy-MM-dd"));
						writer.writeCellValue(finalX.get(), y.get() + 4, item.getQuoteTime() == null? null : DateUtil.format(item.getQuoteTime(), "yyyy-MM-dd HH:mm:ss"));
						writer.writeCellValue(finalX.get(), y.get() + 5, item.getMinPackQuantity());
						writer.writeCellValue(finalX.get(), y.get() + 6, item.getMinOrderQuantity());
						writer.writeCellValue(finalX.get(), y.get() + 7, item.getEffectiveDate() == null? null : DateUtil.format(item.getEffectiveDate(), "yyyy-MM-dd"));
						writer.writeCellValue(finalX.get(), y.get() + 8, item.getExpiryDate() == null? null : DateUtil.format(item.getExpiryDate(), "yyyy-MM-dd"));
						writer.writeCellValue(finalX.get(), y.get() + 9, item.getQuoteCount());

						// Only columns that receive data are widened to 16 characters.
						writer.setColumnWidth(finalX.get(), 16);
						finalX.getAndIncrement();
					});
					// Steps to the next group's block, whatever the current group's width.
					y.addAndGet(10);
				});

				// The supplier takes as many columns as its widest group. Example: x 12 and widest
				// group 3 give a header merged over columns 12 to 14 with the supplier name, and x
				// becomes 15; a width of 1 or 0 writes no merged header and moves x by that width.
				if (row[0] > 1) {
					writer.merge(0, 0, x.get(), x.addAndGet(row[0]) - 1, supplier.getSupplierName(), true);
				} else {
					x.addAndGet(row[0]);
				}
			}
		}

		// 阶梯比价
		ladderCompare(writer, itemHisList, distinctList, supplierList);

		// 成本比价
		costCompare(writer, itemHisList, distinctList, supplierList);

		// The xlsx MIME type, matching the writer created with its xlsx flag set to true.
		response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;charset=utf-8");
		// The file name's UTF-8 bytes are reinterpreted as ISO-8859-1 so the header string carries
		// those bytes unchanged for the client to read as UTF-8.
		response.setHeader("Content-Disposition", "attachment;fileName=" + new String("比价报表.xlsx".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1));

		// try-with-resources closes the servlet stream after the writer has flushed the workbook
		// into it.
		try (ServletOutputStream out = response.getOutputStream()) {
			writer.flush(out);
			//关闭writer，释放内存
			writer.close();
		} catch (IOException e) {
			// The error is logged and swallowed; the caller sees a normal return.
			log.error("IO异常:", e);
		}
	}

	/**
	 * Same masking as the first phase of hideQuotePrice, applied to history rows; these are the
	 * rows the supplier columns read, so it must run before any sheet is written, and a change to
	 * the reveal rule belongs in both methods.
	 */
	private void hidePriceHis(PurchaseEnquiryHeadLp dbHead, List<PurchaseEnquiryItemHisLp> itemHisList) {
		boolean showPrice = ("1".equals(dbHead.getSeePrice()) || "1".equals(dbHead.getOpenBidStatus()) || new Date().after(dbHead.getQuoteEndTime()));
		if (!showPrice) {
			// 未到开标时间，对其他供应商进行价格屏蔽
			for (PurchaseEnquiryItemHisLp itemHis : itemHisList) {
				itemHis.setPrice(null);
				itemHis.setNetPrice(null);
				itemHis.setTaxAmount(null);
				itemHis.setNetAmount(null);

				if (EnquiryQuoteWayEnum.LADDER.getValue().equals(itemHis.getQuotePriceWay())) {
					JSONArray ladderPriceJson = StrUtil.isNotBlank(itemHis.getLadderPriceJson()) ? JSONArray.parseArray(itemHis.getLadderPriceJson()) : new JSONArray();
					for (Object jsonObject : ladderPriceJson) {
						JSONObject jsonItem = (JSONObject) jsonObject;
						jsonItem.put("price", null);
						jsonItem.put("netPrice", null);
						jsonItem.put("taxAmount", null);
						jsonItem.put("netAmount", null);
					}
					itemHis.setLadderPriceJson(ladderPriceJson.toJSONString());
				}

				if (EnquiryQuoteWayEnum.COST.getValue().equals(itemHis.getQuotePriceWay())) {
					JSONObject costFormJson = StrUtil.isNotBlank(itemHis.getCostFormJson()) ? JSONObject.parseObject(itemHis.getCostFormJson()) : new JSONObject();
					JSONArray groups = costFormJson.getJSONArray("groups") == null ? new JSONArray() : costFormJson.getJSONArray("groups");
					for (Object group : groups) {
						JSONObject groupItem = (JSONObject) group;
						groupItem.put("totalValue", null);
					}

					JSONObject data = costFormJson.getJSONObject("data") == null ? new JSONObject() : costFormJson.getJSONObject("data");
					for (String key : data.keySet()) {
						data.put(key, new JSONArray());
					}
					itemHis.setCostFormJson(costFormJson.toJSONString());
				}
			}
		}
	}

	/**
	 * Counts, for one supplier within the current tenant, how many heads it took part in and how
	 * many it won, each head once. Example: rows on heads A, A, B and C with ACCEPT on one A row
	 * give participationCount 3 and biddingWinCount 1.
	 */
	@Override
	public Map<String, Long> getSupplierPortraitCount(String toElsAccount) {
		LambdaQueryWrapper<PurchaseEnquiryItemLp> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(PurchaseEnquiryItemLp::getToElsAccount, toElsAccount);
		queryWrapper.eq(PurchaseEnquiryItemLp::getElsAccount, TenantContext.getTenant());
		List<PurchaseEnquiryItemLp> allList = list(queryWrapper);
		long participationCount = allList.stream().map(PurchaseEnquiryItemLp::getHeadId).distinct().count();
		// A head counts as won when any one of its lines for this supplier is ACCEPT, not all of
		// them.
		long biddingWinCount = allList.stream().filter(item -> EnquiryLpStatusEnum.ACCEPT.getValue().equals(item.getItemStatus())).map(PurchaseEnquiryItemLp::getHeadId).distinct().count();
		Map<String, Long> returnMap = new HashMap<>();
		returnMap.put("participationCount", participationCount);
		returnMap.put("biddingWinCount", biddingWinCount);
		return returnMap;
	}

	/**
	 * Finds accepted or priced lines whose description is in the given list and whose material
	 * number is null or empty.
	 */
	@Override
	public List<PurchaseEnquiryItemLp> queryEnquiryByDesc(List<String> materialDescs) {
		LambdaQueryWrapper<PurchaseEnquiryItemLp> lambdaQueryWrapper = new LambdaQueryWrapper<>();
		lambdaQueryWrapper.in(PurchaseEnquiryItemLp::getItemStatus, EnquiryLpStatusEnum.ACCEPT.getValue(), EnquiryLpStatusEnum.PRICED.getValue());
		lambdaQueryWrapper.in(PurchaseEnquiryItemLp::getMaterialDesc, materialDescs);
		// Wrapping the null/empty test in and(...) brackets the or, so it combines with the status
		// and description filters instead of splitting the whole condition.
		lambdaQueryWrapper.and(qw -> qw.isNull(PurchaseEnquiryItemLp::getMaterialNumber).or(qw1 -> qw1.eq(PurchaseEnquiryItemLp::getMaterialNumber, "")));
		return baseMapper.selectList(lambdaQueryWrapper);
	}

	/**
	 * Writes the 阶梯比价 sheet: a LADDER line with n tiers gets an n*2+8 row block, n rows of
	 * tax-included tier prices, n rows of net tier prices and eight fixed figures. Supplier blocks
	 * start at column 13, after the tier column 12.
	 */
	private void ladderCompare(ExcelWriter writer, List<PurchaseEnquiryItemHisLp> itemHisList, List<PurchaseEnquiryItemLp> distinctList, List<EnquirySupplierListLp> supplierList) {
		writer.setSheet("阶梯比价");
		writer.writeHeadRow(getHeaderList(supplierList, "询价单号", "询价单行号", "物料编号", "物料名称", "物料描述", "物料规格", "需求数量", "采购单位", "目标单价", "工厂", "库存地点", "阶梯级", ""));
		// Header columns 11 and 12 are merged into one caption over the label and tier columns.
		writer.merge(0, 0, 11, 12, "阶梯比价", true);

		int firstRow = 1;
		List<JSONObject> data = getDictJsonObjects(distinctList);

		// i counts every distinctList entry, skipped ones included, to stay aligned with data.
		int i = 0;
		for (PurchaseEnquiryItemLp item : distinctList) {
			JSONObject jsonObject = data.get(i);
			// Lines without ladder JSON write nothing and do not move firstRow.
			if (EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay()) && StrUtil.isNotBlank(item.getLadderPriceJson())) {
				JSONArray array = JSONArray.parseArray(item.getLadderPriceJson());
				mergeCell(writer, firstRow, array, item, jsonObject);

				// Column 12 lists the tier values twice, once beside the tax-included rows and
				// again beside the net rows.
				for (int index = 0; index < array.size(); index++) {
					JSONObject ladder = array.getJSONObject(index);
					writer.writeCellValue(12, firstRow + index, ladder.getString("ladder"));
				}
				int index2 = 0;
				for (int index = array.size(); index < array.size() * 2; index++) {
					JSONObject ladder = array.getJSONObject(index2);
					writer.writeCellValue(12, firstRow + index, ladder.getString("ladder"));
					index2++;
				}

				// Example: three tiers give 14 rows, firstRow to firstRow+2 for prices, +3 to +5
				// for net prices and +6 to +13 for the fixed figures, so the next line starts at
				// firstRow+14.
				int rows = array.size() * 2 + 8;
				firstRow += rows;
			}
			i++;
		}

		// 供应商行价格处理
		AtomicInteger x = new AtomicInteger(13);
		for (EnquirySupplierListLp supplier : supplierList) {

			// This supplier's history rows with non-blank ladder JSON, sorted numerically by item
			// number.
			List<PurchaseEnquiryItemHisLp> dataList = itemHisList.stream()
					.sorted(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber())))
					.filter(item -> StrUtil.isNotBlank(item.getLadderPriceJson()))
					.filter(item -> EnquiryQuoteWayEnum.LADDER.getValue().equals(item.getQuotePriceWay()))
					.filter(item -> supplier.getToElsAccount().equals(item.getToElsAccount()))
					.collect(Collectors.toList());

			Map<String, List<PurchaseEnquiryItemHisLp>> itemByNumberMap = dataList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemHisLp::getItemNumber));
			AtomicInteger y = new AtomicInteger(1);
			int[] row = {0};
			itemByNumberMap.forEach((itemNumber, v) -> {
				if (v.size() > row[0]) {
					row[0] = v.size();
				}
				// The group's block height uses the tier count of its first history row, and y
				// advances by that height once all its rows are written.
				JSONArray array = JSONArray.parseArray(v.get(0).getLadderPriceJson());
				int size = array.size();
				AtomicInteger finalX = new AtomicInteger(x.get());
				v.forEach(item -> {
					// Each history row is one column: n tax-included prices, n net prices, then
					// tax rate, delivery date, quote time, minimum pack, minimum order, validity
					// start and end and quote round at offsets 2n to 2n+7, matching getWriteRows'
					// labels.
					JSONArray array1 = JSONArray.parseArray(item.getLadderPriceJson());
					for (int index = 0; index < array1.size(); index++) {
						JSONObject ladder = array1.getJSONObject(index);
						writer.writeCellValue(finalX.get(), y.get() + index, ladder.getBigDecimal("price"));
					}

					int index2 = 0;
					for (int index = array1.size(); index < array1.size() * 2; index++) {
						JSONObject ladder = array1.getJSONObject(index2);
						writer.writeCellValue(finalX.get(), y.get() + index, ladder.getBigDecimal("netPrice"));
						index2++;
					}
					writer.writeCellValue(finalX.get(), y.get() + array1.size() * 2, item.getTaxRate());
					writer.writeCellValue(finalX.get(), y.get() + array1.size() * 2 + 1, item.getDeliveryDate() == null? null : DateUtil.format(item.getDeliveryDate(), "yyyy-MM-dd"));
					writer.writeCellValue(finalX.get(), y.get() + array1.size() * 2 + 2, item.getQuoteTime() == null? null : DateUtil.format(item.getQuoteTime(), "yyyy-MM-dd HH:mm:ss"));
					writer.writeCellValue(finalX.get(), y.get() + array1.size() * 2 + 3, item.getMinPackQuantity());
					writer.writeCellValue(finalX.get(), y.get() + array1.size() * 2 + 4, item.getMinOrderQuantity());
					writer.writeCellValue(finalX.get(), y.get() + array1.size() * 2 + 5, item.getEffectiveDate() == null? null : DateUtil.format(item.getEffectiveDate(), "yyyy-MM-dd"));
					writer.writeCellValue(finalX.get(), y.get() + array1.size() * 2 + 6, item.getExpiryDate() == null ? null : DateUtil.format(item.getExpiryDate(), "yyyy-MM-dd"));
					writer.writeCellValue(finalX.get(), y.get() + array1.size() * 2 + 7, item.getQuoteCount());

					writer.setColumnWidth(finalX.get(), 16);
					finalX.getAndIncrement();
				});
				int rows = size * 2 + 8;
				y.addAndGet(rows);
			});

			// Same width rule as the normal sheet: a merged supplier header only when some group
			// has more than one history row.
			if (row[0] > 1) {
				writer.merge(0, 0, x.get(), x.addAndGet(row[0]) - 1, supplier.getSupplierName(), true);
			} else {
				x.addAndGet(row[0]);
			}
		}

	}

	/**
	 * 转译字典数据
	 *
	 * @param distinctList 原始数据
	 * @return 转译后的数据
	 */
	private List<JSONObject> getDictJsonObjects(List<PurchaseEnquiryItemLp> distinctList) {
		// 转译字典数据
		List<PurchaseEnquiryItemLp> itemList = new ArrayList<>();
		// Each line is copied into a fresh entity before translation, so the dictionary aspect
		// works on copies rather than on the caller's objects.
		distinctList.forEach((e)->{
			PurchaseEnquiryItemLp item = new PurchaseEnquiryItemLp();
			BeanUtils.copyProperties(e, item);
			itemList.add(item);
		});
		// parseDictText works on a Result; the cast expects the payload to now be JSONObjects,
		// from which callers read purchaseUnit_dictText, factory_dictText and
		// storageLocation_dictText by position in the input list.
		Result<?> dbResult = Result.ok(itemList);
		dictAspect.parseDictText(dbResult);
		return (List<JSONObject>) dbResult.getResult();
	}

	/**
	 * Writes the 成本比价 sheet with the ladder sheet's block layout, with each cost group in a tier's
	 * role: group totals fill the tax-included rows and group net prices the net rows.
	 */
	private void costCompare(ExcelWriter writer, List<PurchaseEnquiryItemHisLp> itemHisList, List<PurchaseEnquiryItemLp> distinctList, List<EnquirySupplierListLp> supplierList) {
		writer.setSheet("成本比价");
		writer.writeHeadRow(getHeaderList(supplierList, "询价单号", "询价单行号", "物料编号", "物料名称", "物料描述", "物料规格", "需求数量", "采购单位", "目标单价", "工厂", "库存地点", "成本项", ""));
		writer.merge(0, 0, 11, 12, "成本项", true);

		int firstRow = 1;
		int i = 0;

		// Keeps only COST lines whose form has a non-empty groups array, sorted and deduplicated
		// like distinctList; thanks to short-circuiting &&, the JSON is parsed only after the
		// blank check passes.
		List<PurchaseEnquiryItemLp> distinctList1 = distinctList.stream()
				.filter(item -> EnquiryQuoteWayEnum.COST.getValue().equals(item.getQuotePriceWay())
						&& CharSequenceUtil.isNotBlank(item.getCostFormJson())
						&& !ObjectUtils.isEmpty(JSON.parseObject(item.getCostFormJson()).getJSONArray("groups")))
				.sorted(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber())))
				.collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(PurchaseEnquiryItemLp::getItemNumber))), ArrayList::new));

		// Translated from the filtered list, so i counts positions in distinctList1 directly.
		List<JSONObject> data = getDictJsonObjects(distinctList1);

		for (PurchaseEnquiryItemLp item : distinctList1) {
			JSONObject dictJsonObject = data.get(i);
			if (EnquiryQuoteWayEnum.COST.getValue().equals(item.getQuotePriceWay()) && CharSequenceUtil.isNotBlank(item.getCostFormJson())) {
				JSONObject jsonObject = JSON.parseObject(item.getCostFormJson());
				log.info("costCompare-jsonObject:{}", jsonObject.toJSONString());
				JSONArray groups = jsonObject.getJSONArray("groups");
				// The filter guarantees a non-empty groups array here; the block height is
				// groups.size()*2+8.
				if (groups != null) {
					mergeCell(writer, firstRow, groups, item, dictJsonObject);
					for (int index = 0; index < groups.size(); index++) {
						JSONObject group = groups.getJSONObject(index);
						writer.writeCellValue(12, firstRow + index, group.getString("groupName"));
					}
					int index2 = 0;
					for (int index = groups.size(); index < groups.size() * 2; index++) {
						JSONObject group = groups.getJSONObject(index2);
						writer.writeCellValue(12, firstRow + index, group.getString("groupName"));
						index2++;
					}

					// Example: two groups give rows firstRow to firstRow+11, and the next line
					// starts at firstRow+12.
					int rows = groups.size() * 2 + 8;
					firstRow += rows;
				}
			}
			i++;
		}

		// 供应商行价格处理
		AtomicInteger x = new AtomicInteger(13);
		// Supplier columns start at column 13, after the group-name column.
		for (EnquirySupplierListLp supplier : supplierList) {

			List<PurchaseEnquiryItemHisLp> dataList = itemHisList.stream()
					.sorted(Comparator.comparing(item -> Integer.valueOf(item.getItemNumber())))
					.filter(item -> StrUtil.isNotBlank(item.getCostFormJson()))
					.filter(item -> EnquiryQuoteWayEnum.COST.getValue().equals(item.getQuotePriceWay()))
					.filter(item -> supplier.getToElsAccount().equals(item.getToElsAccount()))
					.collect(Collectors.toList());

			Map<String, List<PurchaseEnquiryItemHisLp>> itemByNumberMap = dataList.stream().collect(Collectors.groupingBy(PurchaseEnquiryItemHisLp::getItemNumber));
			AtomicInteger y = new AtomicInteger(1);
			int[] row = {0};
			itemByNumberMap.forEach((itemNumber, v) -> {
				if (v.size() > row[0]) {
					row[0] = v.size();
				}
				// The block height uses the first history row's group count; a missing groups
				// array counts as zero groups, giving an 8-row step.
				JSONObject jsonObject = JSONObject.parseObject(v.get(0).getCostFormJson());
				JSONArray groups = jsonObject.getJSONArray("groups") == null ? new JSONArray() : jsonObject.getJSONArray("groups");
				int size = groups.size();
				AtomicInteger finalX = new AtomicInteger(x.get());
				v.forEach(item -> {
					JSONObject jsonObject1 = JSONObject.parseObject(item.getCostFormJson());
					JSONArray groups1 = jsonObject1.getJSONArray("groups") == null ? new JSONArray() : jsonObject1.getJSONArray("groups");
					for (int index = 0; index < groups1.size(); index++) {
						JSONObject group = groups1.getJSONObject(index);
						writer.writeCellValue(finalX.get(), y.get() + index, group.getBigDecimal("totalValue"));
					}

					int index2 = 0;
					for (int index = groups1.size(); index < groups1.size() * 2; index++) {
						JSONObject group = groups1.getJSONObject(index2);
						writer.writeCellValue(finalX.get(), y.get() + index, group.getBigDecimal("netPrice"));
						index2++;
					}
					// A history row with no groups writes no fixed figures and takes no column, so
					// the next row reuses this column.
					if (!groups1.isEmpty()) {
						writer.writeCellValue(finalX.get(), y.get() + groups1.size() * 2, item.getTaxRate());
						writer.writeCellValue(finalX.get(), y.get() + groups1.size() * 2 + 1, item.getDeliveryDate() == null? null : DateUtil.format(item.getDeliveryDate(), "yyyy-MM-dd"));
						writer.writeCellValue(finalX.get(), y.get() + groups1.size() * 2 + 2, item.getQuoteTime() == null? null : DateUtil.format(item.getQuoteTime(), "yyyy-MM-dd HH:mm:ss"));
						writer.writeCellValue(finalX.get(), y.get() + groups1.size() * 2 + 3, item.getMinPackQuantity());
						writer.writeCellValue(finalX.get(), y.get() + groups1.size() * 2 + 4, item.getMinOrderQuantity());
						writer.writeCellValue(finalX.get(), y.get() + groups1.size() * 2 + 5, item.getEffectiveDate() == null? null : DateUtil.format(item.getEffectiveDate(), "yyyy-MM-dd"));
						writer.writeCellValue(finalX.get(), y.get() + groups1.size() * 2 + 6, item.getExpiryDate() == null? null : DateUtil.format(item.getExpiryDate(), "yyyy-MM-dd"));
						writer.writeCellValue(finalX.get(), y.get() + groups1.size() * 2 + 7, item.getQuoteCount());

						writer.setColumnWidth(finalX.get(), 16);
						finalX.getAndIncrement();
					}
				});
				int rows = size * 2 + 8;
				y.addAndGet(rows);
			});

			// Width handling as on the other sheets.
			if (row[0] > 1) {
				writer.merge(0, 0, x.get(), x.addAndGet(row[0]) - 1, supplier.getSupplierName(), true);
			} else {
				x.addAndGet(row[0]);
			}
		}
	}

	/**
	 * Fills columns 0 to 10 for a block of n ladder tiers or cost groups, then has getWriteRows
	 * label the block. For n above 1 each column is merged over rows firstRow to firstRow+2n+7;
	 * example n 3 and firstRow 1 give rows 1 to 14.
	 */
	private void mergeCell(ExcelWriter writer, int firstRow, JSONArray ladderOrGroups, PurchaseEnquiryItemLp item, JSONObject jsonObject) {
		if (ladderOrGroups.size() > 1) {
			writer.merge(firstRow, 8 + firstRow + ladderOrGroups.size() * 2 - 1, 0, 0, item.getEnquiryNumber(), false);
			writer.merge(firstRow, 8 + firstRow + ladderOrGroups.size() * 2 - 1, 1, 1, item.getItemNumber(), false);
			writer.merge(firstRow, 8 + firstRow + ladderOrGroups.size() * 2 - 1, 2, 2, item.getMaterialNumber(), false);
			writer.merge(firstRow, 8 + firstRow + ladderOrGroups.size() * 2 - 1, 3, 3, item.getMaterialName(), false);
			writer.merge(firstRow, 8 + firstRow + ladderOrGroups.size() * 2 - 1, 4, 4, item.getMaterialDesc(), false);
			writer.merge(firstRow, 8 + firstRow + ladderOrGroups.size() * 2 - 1, 5, 5, item.getMaterialSpec(), false);
			writer.merge(firstRow, 8 + firstRow + ladderOrGroups.size() * 2 - 1, 6, 6, item.getRequireQuantity(), false);
			writer.merge(firstRow, 8 + firstRow + ladderOrGroups.size() * 2 - 1, 7, 7, jsonObject.getString("purchaseUnit_dictText"), false);
			writer.merge(firstRow, 8 + firstRow + ladderOrGroups.size() * 2 - 1, 8, 8, item.getFuturePrice(), false);
			writer.merge(firstRow, 8 + firstRow + ladderOrGroups.size() * 2 - 1, 9, 9, jsonObject.getString("factory_dictText"), false);
			writer.merge(firstRow, 8 + firstRow + ladderOrGroups.size() * 2 - 1, 10, 10, jsonObject.getString("storageLocation_dictText"), false);
			getWriteRows(writer, firstRow, ladderOrGroups);
		} else {
			// With one entry or none nothing is merged; the item values go into row firstRow+7
			// alone, and the block's other rows stay empty in columns 0 to 10.
			writer.writeCellValue(0, 7 + firstRow, item.getEnquiryNumber());
			writer.writeCellValue(1, 7 + firstRow, item.getItemNumber());
			writer.writeCellValue(2, 7 + firstRow, item.getMaterialNumber());
			writer.writeCellValue(3, 7 + firstRow, item.getMaterialName());
			writer.writeCellValue(4, 7 + firstRow, item.getMaterialDesc());
			writer.writeCellValue(5, 7 + firstRow, item.getMaterialSpec());
			writer.writeCellValue(6, 7 + firstRow, item.getRequireQuantity());
			writer.writeCellValue(7, 7 + firstRow, jsonObject.getString("purchaseUnit_dictText"));
			writer.writeCellValue(8, 7 + firstRow, item.getFuturePrice());
			writer.writeCellValue(9, 7 + firstRow, jsonObject.getString("factory_dictText"));
			writer.writeCellValue(10, 7 + firstRow, jsonObject.getString("storageLocation_dictText"));
			getWriteRows(writer, firstRow, ladderOrGroups);
		}
	}

	/**
	 * Labels a block of n entries: the tax-included label merged over the first n rows of column
	 * 11, the net label over the next n, then eight single-row labels each merged across columns
	 * 11 and 12 at offsets 2n to 2n+7, the offsets the supplier loops use.
	 */
	private void getWriteRows(ExcelWriter writer, int firstRow, JSONArray ladderOrGroups) {
		int row = ladderOrGroups.size() * 2;
		// 先填写固定的
		writer.merge(firstRow, firstRow + ladderOrGroups.size() - 1, 11, 11, "含税价", false);
		writer.merge(firstRow + ladderOrGroups.size(), firstRow + ladderOrGroups.size() * 2 - 1, 11, 11, "未税价", false);
		writer.merge(firstRow + row, firstRow + row, 11, 12, "税率", false);
		writer.merge(firstRow + row + 1, firstRow + row + 1, 11, 12, "交货日期", false);
		writer.merge(firstRow + row + 2, firstRow + row + 2, 11, 12, "报价时间", false);
		writer.merge(firstRow + row + 3, firstRow + row + 3, 11, 12, "最小包装量", false);
		writer.merge(firstRow + row + 4, firstRow + row + 4, 11, 12, "最小订单量", false);
		writer.merge(firstRow + row + 5, firstRow + row + 5, 11, 12, "价格生效时间", false);
		writer.merge(firstRow + row + 6, firstRow + row + 6, 11, 12, "价格失效时间", false);
		writer.merge(firstRow + row + 7, firstRow + row + 7, 11, 12, "报价轮次", false);
	}

	/**
	 * Returns the fixed header texts followed by one name per supplier, so the supplier at index k
	 * is headed at column headText.length+k.
	 */
	private List<String> getHeaderList(List<EnquirySupplierListLp> supplierList, String... headText) {
		List<String> excelHeader = new ArrayList<>(Arrays.asList(headText));
		for (EnquirySupplierListLp supplier : supplierList) {
			excelHeader.add(supplier.getSupplierName());
		}
		return excelHeader;
	}

	/**
	 * Compares quote IPs pairwise through CompareIPUtils, which appends its findings to result;
	 * this method adds nothing itself. supplierMap keeps the last line per account when an account
	 * has several lines.
	 */
	@Override
	public List<SupplierRelationFindResultVO> probeIP(List<PurchaseEnquiryItemLp> purchaseBiddingItemList) {
		List<SupplierRelationFindResultVO> result = new ArrayList<>();

		// 读取所有账户 ip, 判断相同的
		List<String> accountIpList = purchaseBiddingItemList.stream()
				.filter(item -> StrUtil.isNotBlank(item.getQuoteIp()))
				.map(item -> item.getToElsAccount() + "_" + item.getQuoteIp())
				.distinct()
				.collect(Collectors.toList());

		// 读取所有账户, 用于后续处理关联关系
		Map<String, PurchaseEnquiryItemLp> supplierMap = purchaseBiddingItemList.stream()
				.collect(Collectors.toMap(PurchaseEnquiryItemLp::getToElsAccount, Function.identity(), (supplier1, supplier2) -> supplier2));

		// 两两对比 IP
		for (String sourceAccountIp : accountIpList) {
			// Keys are deduplicated account_ip strings, so one account quoting from two IPs gives
			// two keys that are also compared with each other; lines with a blank IP are left out.
			for (String targetAccountIp : accountIpList) {
				// Every ordered pair of different keys is compared, in both directions: three keys
				// give six calls, n keys n*(n-1).
				if (!sourceAccountIp.equals(targetAccountIp)) {
					CompareIPUtils.compareEnquiryLpIp(sourceAccountIp, targetAccountIp, supplierMap, result);
				}
			}
		}
		return result;
	}

	/**
	 * Delegates to the mapper with both id lists.
	 */
	@Override
	public List<PurchaseEnquiryItemLp> findBySourceItemId(List<String> headIdList, List<String> sourceIdList) {
		return baseMapper.findBySourceItemId(headIdList, sourceIdList);
	}

	/**
	 * Delegates to the mapper the deletion of one supplier's lines under the given head id.
	 */
	@Override
	public void deleteByMainIdAndAccount(String id, String toElsAccount) {
		baseMapper.deleteByMainIdAndAccount(id, toElsAccount);
	}
}
