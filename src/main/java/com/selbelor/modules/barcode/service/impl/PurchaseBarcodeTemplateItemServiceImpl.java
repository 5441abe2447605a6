/*
 * Reads template items by head id and turns a print-design script into unsaved item rows.
 * templateResolve splits the script into calls, takes the element type from the call name's last
 * underscore segment, pulls position, size and content out of the arguments, and keeps the field
 * type of any saved item whose design content matches exactly, otherwise FIXED.
 */
package com.selbelor.modules.barcode.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.barcode.entity.PurchaseBarcodeTemplateItem;
import com.selbelor.modules.barcode.enumerate.ElsBarcodeFiledType;
import com.selbelor.modules.barcode.mapper.PurchaseBarcodeTemplateItemMapper;
import com.selbelor.modules.barcode.service.PurchaseBarcodeTemplateItemService;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 自定义条码模板元素
 */
@Service
public class PurchaseBarcodeTemplateItemServiceImpl extends BaseServiceImpl<PurchaseBarcodeTemplateItemMapper, PurchaseBarcodeTemplateItem> implements PurchaseBarcodeTemplateItemService {

	@Autowired
	private PurchaseBarcodeTemplateItemMapper purchaseBarcodeTemplateItemMapper;
	
	@Override
	public List<PurchaseBarcodeTemplateItem> selectByMainId(String mainId) {
		return purchaseBarcodeTemplateItemMapper.selectByMainId(mainId);
	}

	@Override
	public List<PurchaseBarcodeTemplateItem> templateResolve(Map<String,String> map){
		String designContent = map.get("designContent");
		List<PurchaseBarcodeTemplateItem> dbItem = Lists.newArrayList();
		String id = map.get("id");
		Map<String,PurchaseBarcodeTemplateItem> dbMap = Maps.newHashMap();
		if(StrUtil.isNotBlank(id)){
			dbItem = selectByMainId(id);
			if(CollUtil.isNotEmpty(dbItem)){
				// When two saved items have identical design content, the first one is kept.
				dbMap.putAll(dbItem.stream().collect(Collectors.toMap(x->x.getDesignContent(),y->y,(a,b)->a)));
			}
		}
		List<PurchaseBarcodeTemplateItem> itemList = new ArrayList<>();
		// Line breaks are removed first so that a call spread over several lines stays in one
		// segment. Splitting on ");" drops that terminator, which is why ")" is appended back to
		// the design content below.
		String[] itemArr = designContent.replaceAll("\r","").replaceAll("\n","").split("\\);");
		for (String item : itemArr){
			// The head runs from the first "." up to the first "(", and the type is whatever
			// follows its last underscore.
			String head = item.substring(item.indexOf("."),item.indexOf("("));
			String designType = head.substring(head.lastIndexOf("_") + 1);
			// INIT and INITA calls produce no item.
			if("INIT".equals(designType) || "INITA".equals(designType)){
				continue;
			}
			PurchaseBarcodeTemplateItem templateItem = new PurchaseBarcodeTemplateItem();
			// These three types keep their whole argument text as content, with quotes removed,
			// and get no coordinates or size.
			if("BKIMG".equals(designType) || "MODE".equals(designType) || "STYLEA".equals(designType)){
				templateItem.setDesignContent(item + ")");
				templateItem.setElementType(designType);
				templateItem.setElementContent(item.substring(item.indexOf("(") + 1).replaceAll("\"",""));
			}else{
				// The last character of the segment is dropped before splitting. The first four
				// arguments are read as x, y, width and height, and the last one as content.
				String[] arr = item.substring(item.indexOf("(") + 1,item.length() - 1).split(",");
				templateItem.setDesignContent(item + ")");
				templateItem.setElementType(designType);
				templateItem.setElementCoordinates(arr[0] + "," + arr[1]);
				templateItem.setElementWidth(arr[2]);
				templateItem.setElementHeight(arr[3]);
				templateItem.setElementContent(arr[arr.length - 1].replaceAll("\"",""));
			}
			// An exact match on the rebuilt call text keeps the field type chosen earlier; any
			// change to the call falls back to FIXED.
			if(dbMap.containsKey(templateItem.getDesignContent())){
				PurchaseBarcodeTemplateItem dbItemRow = dbMap.get(templateItem.getDesignContent());
				templateItem.setFiledType(dbItemRow.getFiledType());
			}else{
				templateItem.setFiledType(ElsBarcodeFiledType.FIXED.value());
			}
			itemList.add(templateItem);
		}
		return itemList;
	}

}
