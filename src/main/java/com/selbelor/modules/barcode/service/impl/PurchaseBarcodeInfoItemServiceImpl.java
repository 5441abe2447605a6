/*
 * Builds barcode detail rows from a barcode rule and the attribute values entered for it, and also
 * looks up item rows by main id. generateBarcode loads the rule head, its rule items and the
 * tenant's enabled parameter config, falling back to the tenant's default config, then passes the
 * entered items to replaceCode. replaceCode turns each item's comma-separated values into two
 * parallel arrays. The first holds formatted values: dates as yyyyMMdd, short codes swapped in,
 * serial numbers expanded by step, and everything padded or cut by generateNewAttr. The second
 * holds the raw values. joinAttr crosses these arrays in item order, and each combination becomes
 * one barcode, optionally encrypted and suffixed with the rule code and the config's encryption
 * arithmetic.
 */
package com.selbelor.modules.barcode.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.barcode.encryption.base.IEncryption;
import com.selbelor.modules.barcode.entity.ElsBarCodeParamConfig;
import com.selbelor.modules.barcode.entity.ElsBarcodeRuleHead;
import com.selbelor.modules.barcode.entity.ElsBarcodeRuleItem;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoDetail;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeInfoItem;
import com.selbelor.modules.barcode.enumerate.BarcodeAttrEnum;
import com.selbelor.modules.barcode.enumerate.BarcodeResolveTypeEnum;
import com.selbelor.modules.barcode.enumerate.ElsBarCodeParamConfigEnum;
import com.selbelor.modules.barcode.enumerate.EncryptionEnum;
import com.selbelor.modules.barcode.mapper.ElsBarCodeParamConfigMapper;
import com.selbelor.modules.barcode.mapper.ElsBarCodeShortCodeMapper;
import com.selbelor.modules.barcode.mapper.ElsBarcodeRuleHeadMapper;
import com.selbelor.modules.barcode.mapper.ElsBarcodeRuleItemMapper;
import com.selbelor.modules.barcode.mapper.PurchaseBarcodeInfoItemMapper;
import com.selbelor.modules.barcode.service.PurchaseBarcodeInfoItemService;
import com.selbelor.modules.barcode.vo.PurchaseBarcodeInfoHeadVO;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.list.TreeList;
import org.apache.commons.lang3.ArrayUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 条码信息子表
 */
@Service
public class PurchaseBarcodeInfoItemServiceImpl extends BaseServiceImpl<PurchaseBarcodeInfoItemMapper, PurchaseBarcodeInfoItem> implements PurchaseBarcodeInfoItemService {

	@Autowired
	private PurchaseBarcodeInfoItemMapper purchaseBarcodeInfoItemMapper;
	@Autowired
	private ElsBarCodeShortCodeMapper elsBarCodeShortCodeMapper;
	@Autowired
	private ElsBarCodeParamConfigMapper elsBarCodeParamConfigMapper;
	@Autowired
	private ElsBarcodeRuleHeadMapper elsBarcodeRuleHeadMapper;
	@Autowired
	private ElsBarcodeRuleItemMapper elsBarcodeRuleItemMapper;

	@Override
	public List<PurchaseBarcodeInfoItem> selectByMainId(String mainId) {
		// Passes straight to the mapper; the rows and their order are whatever the mapper query
		// returns.
		return purchaseBarcodeInfoItemMapper.selectByMainId(mainId);
	}

	@Override
	public List<PurchaseBarcodeInfoDetail> generateBarcode(PurchaseBarcodeInfoHeadVO purchaseBarcodeInfoHeadVO) throws Exception {
		// Rule items are fetched with the same ruleId as the head, and an empty result aborts
		// through Assert.msgThrow before any config is read.
		ElsBarcodeRuleHead ruleHead = elsBarcodeRuleHeadMapper.selectById(purchaseBarcodeInfoHeadVO.getRuleId());
		QueryWrapper<ElsBarcodeRuleItem> ruleItemQueryWrapper = new QueryWrapper<>();
		ruleItemQueryWrapper.lambda().eq(ElsBarcodeRuleItem::getHeadId, purchaseBarcodeInfoHeadVO.getRuleId());
		List<ElsBarcodeRuleItem> ruleItemList = elsBarcodeRuleItemMapper.selectList(ruleItemQueryWrapper);
		if (ruleItemList.size() == 0){
			Assert.msgThrow(I18nUtil.translate("i18n_alert_mhxuToLFERVH_70484664", "查询不到条码规则配置信息"));
		}
		Map<String, List<ElsBarcodeRuleItem>> groupByRuleItem = ruleItemList.stream().filter(item -> StrUtil.isNotBlank(item.getBusinessType())).collect(Collectors.groupingBy(ElsBarcodeRuleItem::getBusinessType));
		QueryWrapper<ElsBarCodeParamConfig> paramConfigQueryWrapper = new QueryWrapper<>();
		paramConfigQueryWrapper.lambda().eq(ElsBarCodeParamConfig::getElsAccount, TenantContext.getTenant()).eq(ElsBarCodeParamConfig::getStatus, ElsBarCodeParamConfigEnum.PARAM_CONFIG_STATUS_ON.value());
		// With more than one distinct non-blank business type, only configs that have no business
		// document type match. With one type, or none, the first rule item's business type is
		// matched.
		if (groupByRuleItem.size() > 1) {
			paramConfigQueryWrapper.lambda().isNull(ElsBarCodeParamConfig::getBusDocType);
		} else {
			paramConfigQueryWrapper.lambda().eq(ElsBarCodeParamConfig::getBusDocType, ruleItemList.get(0).getBusinessType());
		}
		List<ElsBarCodeParamConfig> paramConfigs = elsBarCodeParamConfigMapper.selectList(paramConfigQueryWrapper);
		if (paramConfigs.size() == 0){
			// The fallback matches the tenant's default config regardless of status. Whichever
			// query returns rows, only the first row is used below.
			QueryWrapper<ElsBarCodeParamConfig> defaultParamConfigQueryWrapper = new QueryWrapper<>();
			defaultParamConfigQueryWrapper.lambda().eq(ElsBarCodeParamConfig::getDefaultParam,"1");
			defaultParamConfigQueryWrapper.lambda().eq(ElsBarCodeParamConfig::getElsAccount, TenantContext.getTenant());
			paramConfigs = elsBarCodeParamConfigMapper.selectList(defaultParamConfigQueryWrapper);
			if (paramConfigs.size() == 0) {
				Assert.msgThrow(I18nUtil.translate("i18n_alert_mhxuTosWERVHWVWKTosWERsERCLjTosWW_17fed132", "查询不到条码参数配置信息，请先在条码参数配置中配置默认的条码参数！"));
			}
		}
		List<PurchaseBarcodeInfoDetail> list = new ArrayList<>();
		// replaceCode fills this as an out-parameter with one raw-value array per item, in the
		// same order and of the same lengths as the arrays it returns; index k below relies on
		// that.
		List<String[]> originalAttrList = new TreeList();
		// 处理每一行条码的属性集合，去掉属性值之间的逗号分隔符
		List<String[]> attrList = replaceCode(purchaseBarcodeInfoHeadVO, originalAttrList);
		// 循环遍历每行属性的类型，逐一拼接属性
		for (int i = 0; i < attrList.get(0).length; i++) {
			// Each pass fixes the i-th value of the first item and crosses it with every value of
			// each later item. For example, first item {A,B} and second {1,2}: pass 0 yields A1,
			// A2 and pass 1 yields B1, B2. The raw values are crossed the same way.
			List<String> newOriginalAttrList = new ArrayList<>();
			newOriginalAttrList.add(originalAttrList.get(0)[i]);
			List<String> newAttrList = new ArrayList<>();
			newAttrList.add(attrList.get(0)[i]);
			for (int j = 1; j < attrList.size(); j++) {
				newAttrList = joinAttr(newAttrList, attrList.get(j));
				newOriginalAttrList = joinAttr(newOriginalAttrList, originalAttrList.get(j));
			}
			int k = 0;
			for (String newAttr : newAttrList) {
				PurchaseBarcodeInfoDetail detail = new PurchaseBarcodeInfoDetail();
				// For an encrypted rule the combination plus the rule code is encrypted, and the
				// config's encryptionArithmetic both selects the IEncryption and is appended as
				// the barcode's last part.
				if ("1".equals(ruleHead.getEncrypt())) {
					IEncryption iEncryption = EncryptionEnum.of(paramConfigs.get(0).getEncryptionArithmetic());
					String cipherBarCode = iEncryption.plainTextEncrypt(newAttr + purchaseBarcodeInfoHeadVO.getRuleCode());
					// 需解析的条码在条码后拼接条码规则编码
					if (!BarcodeResolveTypeEnum.NO.getValue().equals(ruleHead.getResolveType()) && !BarcodeResolveTypeEnum.BARCODE_POOL.getValue().equals(ruleHead.getResolveType())) {
						// Rules whose resolve type is neither NO nor BARCODE_POOL also carry the
						// rule code in clear text between the cipher and that suffix.
						detail.setBarcode(cipherBarCode + purchaseBarcodeInfoHeadVO.getRuleCode() + paramConfigs.get(0).getEncryptionArithmetic());
					} else {
						detail.setBarcode(cipherBarCode + paramConfigs.get(0).getEncryptionArithmetic());
					}
				} else {
					StringBuilder barcode = new StringBuilder(newAttr);
					// 需解析的条码在条码后拼接条码规则编码
					if (!BarcodeResolveTypeEnum.NO.getValue().equals(ruleHead.getResolveType()) && !BarcodeResolveTypeEnum.BARCODE_POOL.getValue().equals(ruleHead.getResolveType())) {
						barcode.append(purchaseBarcodeInfoHeadVO.getRuleCode());
					}
					// An unencrypted barcode gets the arithmetic value appended only when that
					// value is "1".
					if ("1".equals(paramConfigs.get(0).getEncryptionArithmetic())) {
						barcode.append(paramConfigs.get(0).getEncryptionArithmetic());
					}
					detail.setBarcode(barcode.toString());
				}
				// Position k in newAttrList matches position k in newOriginalAttrList, so each
				// detail keeps the raw values it was built from.
				detail.setOriginalBarcode(newOriginalAttrList.get(k));
				detail.setPrintNumber(purchaseBarcodeInfoHeadVO.getPrintNumber());
				list.add(detail);
				k++;
			}
		}
		return list;
	}

	/**
	 * Returns one formatted array per item and adds the matching raw array to originalAttrList.
	 * Array lengths are the number of entered values plus (generateNumber - 1) per value for
	 * serial types.
	 */
	private List<String[]> replaceCode(PurchaseBarcodeInfoHeadVO purchaseBarcodeInfoHeadVO, List<String[]> originalAttrList) throws Exception {
		List<String[]> attrList = new TreeList();
		for (PurchaseBarcodeInfoItem item : purchaseBarcodeInfoHeadVO.getPurchaseBarcodeInfoItemList()) {
			// A blank attribute never reaches split. If Assert.isNotBlank returns, the item is
			// skipped, and it then adds no array to either list.
			if (StrUtil.isBlank(item.getAttribute())){
				Assert.isNotBlank(item.getAttribute(), I18nUtil.translate("i18n_alert_ToWcCcxOLV_882ff66d", "属性内容不能为空"));
				continue;
			}
			String[] attrArr = item.getAttribute().split(",");
			String[] newAttrArr = new String[attrArr.length];
			String[] numberArr = new String[0];
			String[] newNumberArr = new String[0];
			// Keeps the split strings from before date formatting; these, not the yyyyMMdd forms,
			// go into the raw array.
			String[] tempAttrArr = attrArr;
            //日期范围性属性
			if (BarcodeAttrEnum.THREE.getValue().equals(item.getAttributeType()) || BarcodeAttrEnum.SIX.getValue().equals(item.getAttributeType())
					|| BarcodeAttrEnum.SEVEN.getValue().equals(item.getAttributeType()) || BarcodeAttrEnum.EIGHT.getValue().equals(item.getAttributeType())){
				//将日期范围性属性转化为固定格式yyyyMMdd
				List<String> tempData = Lists.newArrayList();

				// Every value of a date type must be parseable by DateUtil.parse before it is
				// reformatted.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
				for (String s:attrArr){
					DateTime dateTime = DateUtil.parse(s);
					Date date = new Date(dateTime.getTime());
					tempData.add(simpleDateFormat.format(date));
				}
				attrArr = tempData.toArray(new String[tempData.size()]);
			}
            //替换简码并按长度补齐或截取attr内容
			for (int i = 0; i < attrArr.length; i++) {
				if ("1".equals(item.getUsedCode())) {
					// Lookup uses the value after date formatting, the item's code type and the
					// tenant. A blank result aborts, so every value needs a short code.
					String shortCodeValue = elsBarCodeShortCodeMapper.getShortCodeValue(attrArr[i], item.getCodeType(), TenantContext.getTenant());
					if (StrUtil.isBlank(shortCodeValue)) {
						Assert.msgThrow(I18nUtil.translate("i18n_alert_mxuIdjIoVH_7d3abf30", "查不到对应的简码信息"));
					} else {
						newAttrArr[i] = shortCodeValue;
					}
				} else {
					newAttrArr[i] = attrArr[i];
				}
				// 流水号属性按步长生成后续流水号
				if (BarcodeAttrEnum.SIX.getValue().equals(item.getAttributeType()) || BarcodeAttrEnum.SEVEN.getValue().equals(item.getAttributeType())
						|| BarcodeAttrEnum.EIGHT.getValue().equals(item.getAttributeType()) || BarcodeAttrEnum.NINE.getValue().equals(item.getAttributeType())) {
					// Both checks run once per value, but they throw before any number is
					// generated.
					if (purchaseBarcodeInfoHeadVO.getGenerateNumber() == null) {
						throw new ELSBootException(I18nUtil.translate("i18n_alert_ToWcsxQfyWcKWbLTWxOLV_31a44a84", "条码属性包含流水号属性时，生成条数不能为空"));
					}
					if (purchaseBarcodeInfoHeadVO.getStep() == null) {
						throw new ELSBootException(I18nUtil.translate("i18n_alert_ToWcsxQfyWcKWQfyxHxOLV_fce014da", "条码属性包含流水号属性时，流水号步长不能为空"));
					}
					// Sized generateNumber - 1 because the entered value itself is the first
					// number.
					String[] tempNumberArr = new String[purchaseBarcodeInfoHeadVO.getGenerateNumber() - 1];
					String[] tempNewNumberArr = new String[purchaseBarcodeInfoHeadVO.getGenerateNumber() - 1];
					Integer count = 0;
					try {
						// The counter starts from attrArr[i], the value before short-code
						// substitution; for date types this is the yyyyMMdd text.
						count = Integer.parseInt(attrArr[i]);
					} catch (Exception e) {
						throw new ELSBootException(I18nUtil.translate("i18n_alert_QfyROLWJ_421877aa", "流水号只能为数字"));
					}
					// Example: value "5", generateNumber 3, step 2 gives raw {"7","9"}, each also
					// padded through generateNewAttr.
					for (int j = 1; j < purchaseBarcodeInfoHeadVO.getGenerateNumber(); j++) {
						count += purchaseBarcodeInfoHeadVO.getStep();
						tempNumberArr[j - 1] = count.toString();
						tempNewNumberArr[j - 1] = generateNewAttr(item, count.toString());
					}
					// Each new block is put in front, so with "1,10", generateNumber 2 and step 1
					// the final raw array is {"1","10","11","2"}.
					numberArr = (String[]) ArrayUtils.addAll(tempNumberArr, numberArr);
					newNumberArr = (String[]) ArrayUtils.addAll(tempNewNumberArr, newNumberArr);
				}
				// The base value is padded only after its serial numbers are computed from the
				// unpadded text.
				newAttrArr[i] = generateNewAttr(item, newAttrArr[i]);
			}
			attrArr = (String[]) ArrayUtils.addAll(tempAttrArr, numberArr);
			newAttrArr = (String[]) ArrayUtils.addAll(newAttrArr, newNumberArr);
			originalAttrList.add(attrArr);
			attrList.add(newAttrArr);
		}

		return attrList;
	}

	/**
	 * Pads or cuts a value to item.getLength(). Alignment "1" keeps the value on the left and
	 * otherwise on the right; equal lengths pass through unchanged.
	 */
	private String generateNewAttr(PurchaseBarcodeInfoItem item, String newAttr) throws Exception {
		if (item.getLength() > newAttr.length()) {
			// coverCode must parse as an integer. For a digit coverCode the padding is that digit
			// repeated: length 5, value "12", coverCode "7" gives "%03d" → "007" → "777", then
			// "12777" or "77712".
			String pre = String.format("%0" + (item.getLength() - newAttr.length()) + "d", Integer.parseInt(item.getCoverCode()));
			String part = pre.replaceAll("0", item.getCoverCode());
			newAttr = "1".equals(item.getAlignment()) ? newAttr + part : part + newAttr;
		} else if (item.getLength() < newAttr.length()) {
			// Truncation keeps the leading characters for alignment "1" and otherwise the trailing
			// ones: "123456" at length 4 becomes "1234" or "3456".
			newAttr = "1".equals(item.getAlignment()) ? newAttr.substring(0, item.getLength()) : newAttr.substring(newAttr.length() - item.getLength());
		}
		return newAttr;
	}

	/**
	 * Cartesian product with old values outer and current values inner, so the result size is the
	 * product of the two sizes; an empty currentArr yields an empty list.
	 */
	private List<String> joinAttr(List<String> oldAttrList, String[] currentArr) throws Exception {
		List<String> newAttrList = new ArrayList<>();
		for (String oldAttr : oldAttrList) {
			for (int i = 0; i < currentArr.length; i++) {
				newAttrList.add(oldAttr + currentArr[i]);
			}
		}
		return newAttrList;
	}

	/**
	 * Each addAll call puts bb after aa, so aa grows to {"0","1","2","3"}. replaceCode instead
	 * passes the new block first.
	 */
	public static void main(String[] args) {
		String[] aa = new String[0];
		for (int i = 0; i < 4; i++) {
			String[] bb = new String[1];
			bb[0] = "" + i;
			aa = (String[]) ArrayUtils.addAll(aa, bb);
		}
	}
}
