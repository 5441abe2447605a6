/*
 * Spring service that stores versioned snapshots of employee info and builds a field-by-field
 * comparison between one snapshot and the version after it. Plain CRUD goes straight to the
 * MyBatis-Plus base mapper, and selectByMainId delegates to the custom mapper query.
 * queryEmployHis picks the next snapshot of the same head (document version plus one), or failing
 * that the live ElsEmployeInfo row. It then asks the base RPC service for the older snapshot's
 * template, which decides which fields are shown and which dictionaries translate them. Changed
 * values come out as "old-->new" strings in a JSONObject keyed by field name.
 */
package com.selbelor.modules.employ.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.employ.entity.ElsEmployeInfo;
import com.selbelor.modules.employ.entity.PurchaseEmployeInfoHis;
import com.selbelor.modules.employ.mapper.ElsEmployeInfoMapper;
import com.selbelor.modules.employ.mapper.PurchaseEmployeInfoHisMapper;
import com.selbelor.modules.employ.service.PurchaseEmployeInfoHisService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 员工信息历史版本记录
 */
@Service
public class PurchaseEmployeInfoHisServiceImpl extends BaseServiceImpl<PurchaseEmployeInfoHisMapper, PurchaseEmployeInfoHis> implements PurchaseEmployeInfoHisService {

	@Autowired
	private PurchaseEmployeInfoHisMapper purchaseEmployeInfoHisMapper;

	/**
	 * Read only as the fallback source when no newer snapshot exists.
	 */
	@Autowired
	private ElsEmployeInfoMapper elsEmployeInfoMapper;

	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * SimpleDateFormat is not thread-safe, so each use formats with a clone of this instance.
	 */
	private final SimpleDateFormat DATA_FORMART = new SimpleDateFormat("yyyy-MM-dd");

	@Override
	public void add(PurchaseEmployeInfoHis purchaseEmployeInfoHis) {
		baseMapper.insert(purchaseEmployeInfoHis);
	}

	@Override
	public void edit(PurchaseEmployeInfoHis purchaseEmployeInfoHis) {
		int count = baseMapper.updateById(purchaseEmployeInfoHis);
		// updateById returns the number of rows changed. Zero, for example an id that no longer
		// exists, makes Spring's Assert throw IllegalArgumentException with the translated
		// message.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}

	@Override
	public void delete(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	@Override
	public List<PurchaseEmployeInfoHis> selectByMainId(String mainId) {
		return purchaseEmployeInfoHisMapper.selectByMainId(mainId);
	}

	@Override
	public JSONObject queryEmployHis(String id){
		PurchaseEmployeInfoHis employInfoHis = this.getById(id);
		// 寻找下一版本的员工信息
		LambdaQueryWrapper<PurchaseEmployeInfoHis> lambdaQueryWrapper = new QueryWrapper<PurchaseEmployeInfoHis>().lambda();
		// The successor is the row whose documentVersion is exactly one higher under the same
		// headId. For example, version 3 of head H is compared with version 4 of H.
		lambdaQueryWrapper.eq(PurchaseEmployeInfoHis::getDocumentVersion,employInfoHis.getDocumentVersion() + 1);
		lambdaQueryWrapper.eq(PurchaseEmployeInfoHis::getHeadId,employInfoHis.getHeadId());
		// MyBatis-Plus getOne returns null when nothing matches and throws if several rows match.
		PurchaseEmployeInfoHis newVersionEmployInfo = this.getOne(lambdaQueryWrapper);
		ElsEmployeInfo elsEmployeInfo = null;
		if(newVersionEmployInfo == null){
			// 没有更新的历史版本时，与当前员工信息对比
			elsEmployeInfo = elsEmployeInfoMapper.selectById(employInfoHis.getHeadId());
			if(elsEmployeInfo == null){
				throw new ELSBootException("查看员工信息的历史版本出错!");
			}
			newVersionEmployInfo = new PurchaseEmployeInfoHis();
			// Spring BeanUtils copies readable properties of matching name and compatible type, so
			// the live record can be read through the history fields below. Properties without a
			// match keep their defaults.
			BeanUtils.copyProperties(elsEmployeInfo,newVersionEmployInfo);
		}
		// 获取模板信息配置
		TemplateHeadDTO templateHeadVO = invokeBaseRpcService.getTemplateConfig(employInfoHis.getTemplateAccount(),employInfoHis.getTemplateNumber(),employInfoHis.getTemplateVersion());
		// A null or empty config list makes the method return null rather than an empty
		// JSONObject.
		List<TemplateConfigHeadDTO> templateConfigHeadList = templateHeadVO.getTemplateConfigHeadList();
		if(CollectionUtil.isNotEmpty(templateConfigHeadList)){
			// 加载历史版本员工信息类
			Class purchaseEmployeInfoHisClazz = PurchaseEmployeInfoHis.class;
			JSONObject result = new JSONObject();
			for(TemplateConfigHeadDTO templateConfigHead : templateConfigHeadList){
				// 隐藏字段不显示
				if("0".equals(templateConfigHead.getPurchaseShow())){
					continue;
				}
				try {
					// getDeclaredField sees only fields declared on PurchaseEmployeInfoHis itself,
					// not inherited ones. An unknown name throws, is caught below, and only that
					// field is skipped.
					Field field = purchaseEmployeInfoHisClazz.getDeclaredField(templateConfigHead.getFieldName());
					field.setAccessible(true);
					Object oldValue = field.get(employInfoHis);
					Object newValue = field.get(newVersionEmployInfo);

					// Dispatch is on the old value's runtime type. A null old value falls through
					// to the last branch and is stored as null whatever the new value is.
					if(oldValue instanceof String){
						String oldValue1 = (String)oldValue;
						String newValue2 = (String)newValue;
						// A null new value counts as a change and is printed as "null".
						if(!oldValue1.equals(newValue2)){
							// 判断是否有字典翻译
							if(StringUtils.isNotEmpty(templateConfigHead.getDictCode())){
								String oldText = "";
								String newText = "";
								// A code containing '#' is split into at least four parts for the
								// table-dictionary lookup; any other code is used as a plain
								// dictionary key.
								if(templateConfigHead.getDictCode().contains("#")){
									// sql字典
									String[] dictCodeSplitArray = templateConfigHead.getDictCode().split("#");
									oldText = invokeBaseRpcService.queryTableDictTextByFilterSql(employInfoHis.getElsAccount(),
											oldValue1,dictCodeSplitArray[0],dictCodeSplitArray[1],dictCodeSplitArray[2],dictCodeSplitArray[3]);
									newText = invokeBaseRpcService.queryTableDictTextByFilterSql(employInfoHis.getElsAccount(),newValue2,
											dictCodeSplitArray[0],dictCodeSplitArray[1],dictCodeSplitArray[2],dictCodeSplitArray[3]);
								}else{
									oldText = invokeBaseRpcService.queryDictTextByKey(templateConfigHead.getDictCode(),oldValue1,employInfoHis.getElsAccount());
									newText = invokeBaseRpcService.queryDictTextByKey(templateConfigHead.getDictCode(),newValue2,employInfoHis.getElsAccount());
								}
								if(StringUtils.isEmpty(oldText)){
									oldText = "";
								}
								if(StringUtils.isEmpty(newText)){
									newText = "";
								}
								// If field "status" changes from "1" to "2", result gets status =
								// "1-->2" and status_dictText = "<text of 1>--><text of 2>". A
								// missing translation shows as an empty side.
								result.put(templateConfigHead.getFieldName()+"_dictText",oldText + "-->" + newText);
							}

							result.put(templateConfigHead.getFieldName(),oldValue1 + "-->" +newValue2);
						}else{
							// 也有可能是字典的code
							if(StringUtils.isNotEmpty(templateConfigHead.getDictCode())){
								// 判断是否有字典翻译
								String oldText = invokeBaseRpcService.queryDictTextByKey(templateConfigHead.getDictCode(),oldValue1,employInfoHis.getElsAccount());
								if(StringUtils.isEmpty(oldText)){
									oldText = "";
								}
								// Unchanged values get a single translated text with no arrow.
								result.put(templateConfigHead.getFieldName()+"_dictText",oldText);
							}
							result.put(templateConfigHead.getFieldName(),oldValue1);
						}
					}else if(oldValue instanceof Date){
						Date oldObj1 = (Date)oldValue;
						Date newObj1 = (Date)newValue;
						SimpleDateFormat dateFormat = (SimpleDateFormat) DATA_FORMART.clone();
						// compareTo works to the millisecond, so two times on the same day count
						// as changed yet print the same yyyy-MM-dd text on both sides of the
						// arrow. A null new date prints as "null".
						if(newObj1 == null || oldObj1.compareTo(newObj1) != 0){
							String oldDateValue = dateFormat.format(oldObj1);
							String newDateVlaue = newObj1 == null ? null : dateFormat.format(newObj1);
							result.put(templateConfigHead.getFieldName(),oldDateValue + "-->" +newDateVlaue);
						}else{
							String oldDateValue = dateFormat.format(oldObj1);
							result.put(templateConfigHead.getFieldName(),oldDateValue);
						}
					}else if(oldValue instanceof BigDecimal){
						BigDecimal oldObj1 = (BigDecimal)oldValue;
						BigDecimal newObj1 = (BigDecimal)newValue;
						// compareTo ignores scale, so 1.5 and 1.50 count as equal. An unchanged
						// amount is stored as the BigDecimal itself, not as a string.
						if(newObj1 == null || oldObj1.compareTo(newObj1) != 0){
							result.put(templateConfigHead.getFieldName(),oldObj1.toString() + "-->" + String.valueOf(newObj1));
						}else{
							result.put(templateConfigHead.getFieldName(),oldObj1);
						}
					}else if(oldValue instanceof Integer){
						Integer oldObj1 = (Integer)oldValue;
						Integer newObj1 = (Integer)newValue;
						// Integers compare by value: 3 to 4 gives "3-->4", while an unchanged 3 is
						// stored as the string "3".
						if(!oldObj1.equals(newObj1)){
							result.put(templateConfigHead.getFieldName(),oldObj1 + "-->" + newObj1);
						}else{
							result.put(templateConfigHead.getFieldName(),oldObj1 + "");
						}
					}else{
						// Other types, and null old values, are stored unconverted without any
						// comparison.
						result.put(templateConfigHead.getFieldName(),oldValue);
					}

				} catch (Exception e) {
					// Any failure, including a ClassCastException when the new value has a
					// different type, is printed, and only the current field is skipped.
					e.printStackTrace();
				}
			}
			return result;
		}
		return null;
	}
}
