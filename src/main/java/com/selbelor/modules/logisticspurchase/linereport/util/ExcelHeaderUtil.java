/*
 * Builds EasyExcel multi-row header lists: one inner list per column, where each string is one
 * header row.
 */
package com.selbelor.modules.logisticspurchase.linereport.util;

import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.dto.ExcelDetailDTO;

import java.util.ArrayList;
import java.util.List;

public class ExcelHeaderUtil {
	
	/**
	 * 实现在Excel内部分行控制表头
	 */
	public static List<List<String>> getHeaderList(List<ExcelDetailDTO> detailList) {
		List<List<String>> list = new ArrayList<>(16);
		for (ExcelDetailDTO detail : detailList) {
			List<String> head = new ArrayList<>(16);
			// Row 0 is the column code, and row 1 is the name with a translated required or
			// optional suffix.
			head.add(detail.getColumnCode());
			
			//是否必填
			if("1".equals(detail.getRequired())){
				head.add(detail.getColumnName() + I18nUtil.translate("i18n_field_lS_18d7dfc","<必填>"));
			}else{
				head.add(detail.getColumnName() + I18nUtil.translate("i18n_field_ulS_498e7dd6","<非必填>"));
			}

			list.add(head);
		}
		return list;
	}
	
	/**
	 * 实现在Excel内部分行控制表头
	 */
	public static List<List<String>> getErrorHeaderList(List<String> titleList,List<String> titleTipList) {
		List<List<String>> list = new ArrayList<>(titleList.size());
		// Last tip index; a column gets a tip row only when its index is at most this, so 3 titles
		// and 2 tips give tips to columns 0 and 1 only.
		int size = (titleTipList.size()-1);
		for(int i=0;i<titleList.size();i++){
			String columnCode = titleList.get(i);
			List<String> head = new ArrayList<>(2);
			head.add(columnCode);

			if(size>=i){
				head.add(titleTipList.get(i));
			}

			// Only the last column gets the extra note row; an empty titleList yields an empty
			// list.
			if(i==(titleList.size()-1)){
				head.add("<错误结果记录集合，以\";\"进行分割>");
			} 
			list.add(head);
		}
		return list;
	}
}
