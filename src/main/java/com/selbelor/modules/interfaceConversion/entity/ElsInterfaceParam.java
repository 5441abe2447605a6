/*
 * Holds one interface's sync settings, stored in table els_interface_param, along with per-run
 * values that are not stored (the fields marked exist = false), and derives query inputs from
 * them. getParamMap gathers the time window, paging values, extraCondition and the entries of
 * custom into one map, and getFilterString fills placeholders in filterString from that map. So
 * the filter text changes whenever the page, the window or custom changes.
 * appendUpdateIgnoreFields and getUpdateIgnoreFieldArray write and read the same comma-separated
 * updateIgnoreFields string.
 */
package com.selbelor.modules.interfaceConversion.entity;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.apache.commons.lang.text.StrSubstitutor;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: els_interface_param
 */
@Data
@TableName("els_interface_param")
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@Tag(name="els_interface_param对象", description="接口参数设置")
public class ElsInterfaceParam extends BaseEntity {
    private static final long serialVersionUID = 1L;

	/**接口代码*/
	@Schema(description = "接口代码")
	@TableField(value = "interface_code")
	@JSONField(name = "interface_code")
	private String interfaceCode;
	/**起始时间*/
	@JsonFormat(timezone = "Asia/Shanghai", pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@Schema(description = "起始时间")
	@TableField(value = "start_time")
	@JSONField(name = "start_time")
	private Date startTime;
	/**结束时间*/
	@JsonFormat(timezone = "Asia/Shanghai", pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@Schema(description = "结束时间")
	@TableField(value = "end_time")
	@JSONField(name = "end_time")
	private Date endTime;
	/**起始时间偏移量*/
	@Schema(description = "起始时间偏移量")
	@TableField(value = "start_time_offset")
	@JSONField(name = "start_time_offset")
	private Integer startTimeOffset;
	/**当前分页*/
	@Schema(description = "当前分页")
	@TableField(value = "page_no")
	@JSONField(name = "page_no")
	private Integer pageNo = 1;
	/**分页记录数*/
	@Schema(description = "分页记录数")
	@TableField(value = "page_size")
	@JSONField(name = "page_size")
	private Integer pageSize = 20;
	/**忽略锁*/
	@Schema(description = "忽略锁")
	@TableField(value = "ignore_lock")
	@JSONField(name = "ignore_lock")
	private Boolean ignoreLock;
	/**是否使用外部id作为srm的id*/
	@Schema(description = "是否使用外部id作为srm的id")
	@TableField(value = "use_external_id")
	@JSONField(name = "use_external_id")
	private Boolean useExternalId;
	/**更新策略(ignore：忽略；update：更新；replace：替换)*/
	@Schema(description = "更新策略(ignore：忽略；update：更新；replace：替换)")
	@TableField(value = "update_strategy")
	@JSONField(name = "update_strategy")
	private String updateStrategy;
	/**更新时检查的字段*/
	@Schema(description = "更新时检查的字段")
	@TableField(value = "update_check_fields")
	@JSONField(name = "update_check_fields")
	private String updateCheckFields;
	/**更新时不覆盖的字段*/
	@Schema(description = "更新时不覆盖的字段")
	@TableField(value = "update_ignore_fields")
	@JSONField(name = "update_ignore_fields")
	private String updateIgnoreFields;
	/**更新时检查的条件*/
	@Schema(description = "更新时不覆盖的字段")
	@TableField(value = "update_check_condition")
	@JSONField(name = "update_check_condition")
	private String updateCheckCondition;
	/**附加条件*/
	@Schema(description = "附加条件")
	@TableField(value = "extra_condition")
	@JSONField(name = "extra_condition")
	private String extraCondition;
	/**执行语句*/
	@Schema(description = "执行语句")
	@TableField(value = "exec_sql")
	@JSONField(name = "exec_sql")
	private String execSql;
	/**查询字段*/
	@Schema(description = "查询字段")
	@TableField(value = "search_field")
	@JSONField(name = "search_field")
	private String searchField;
	/**表单ID*/
	@Schema(description = "表单ID")
	@TableField(value = "form_id")
	@JSONField(name = "form_id")
	private String formId;
	/**查询字段*/
	@Schema(description = "查询字段")
	@TableField(value = "field_keys")
	@JSONField(name = "field_keys")
	private String fieldKeys;
	/**过滤条件*/
	@Schema(description = "过滤条件")
	@TableField(value = "filter_string")
	@JSONField(name = "filter_string")
	private String filterString;
	/**排序*/
	@Schema(description = "排序")
	@TableField(value = "order_string")
	@JSONField(name = "order_string")
	private String orderString;
	/**转换配置代码*/
	@Schema(description = "转换配置代码")
	@TableField(value = "convert_config")
	@JSONField(name = "convert_config")
	private String convertConfig;
	/**保存方法对象*/
	@Schema(description = "保存方法对象")
	@TableField(value = "handler_bean")
	@JSONField(name = "handler_bean")
	private String handlerBean;
	/**备用字段1*/
	@Schema(description = "备用字段1")
	@TableField(value = "fbk1")
	@JSONField(name = "fbk1")
	private String fbk1;
	/**备用字段2*/
	@Schema(description = "备用字段2")
	@TableField(value = "fbk2")
	@JSONField(name = "fbk2")
	private String fbk2;
	/**备用字段3*/
	@Schema(description = "备用字段3")
	@TableField(value = "fbk3")
	@JSONField(name = "fbk3")
	private String fbk3;
	/**备用字段4*/
	@Schema(description = "备用字段4")
	@TableField(value = "fbk4")
	@JSONField(name = "fbk4")
	private String fbk4;
	/**备用字段5*/
	@Schema(description = "备用字段5")
	@TableField(value = "fbk5")
	@JSONField(name = "fbk5")
	private String fbk5;

	//附加参数,不保存
	@TableField(exist = false)
	@JSONField(name = "param")
	private JSONObject param;
	//其他参数,不保存
	@TableField(exist = false)
	@JSONField(name = "custom")
	private Object custom;
	//当前同步是否有更多数据,不保存
	@TableField(exist = false)
	@JSONField(name = "hasMore")
	private boolean hasMore = false;
	//是否按单号查询,不保存
	@TableField(exist = false)
	@JSONField(name = "queryByNumber")
	private boolean queryByNumber = false;
	//错误消息收集
	@TableField(exist = false)
	@JSONField(name = "errorMessageList")
	private List<String> errorMessageList = new ArrayList<>();
	//结果字段名
	@TableField(value = "result_param")
	@JSONField(name = "resultParam")
	private String resultParam = "result";
	//响应码字段名
	@TableField(value = "response_code")
	@JSONField(name = "responseCode")
	private String responseCode = "status";
	//响应成功时的响应码值
	@TableField(value = "response_code_ok_value")
	@JSONField(name = "responseCodeOkValue")
	private Object responseCodeOkValue = 200;
	//响应消息字段名
	@TableField(value = "response_msg_param")
	@JSONField(name = "responseMsgParam")
	private String responseMsgParam = "message";
	//响应结果类型
	@TableField(value = "response_type")
	@JSONField(name = "responseType")
	private String responseType = "array";

	/**
	 * Gives the zero-based offset of the first row on the current page, as used by offset/limit
	 * paging. Both pageNo and pageSize must be non-null, or unboxing throws.
	 */
	public int getStartRow(){
		// With the defaults pageNo 1 and pageSize 20 this gives (1-1)*20 = 0. With pageNo 3 it
		// gives (3-1)*20 = 40.
		return (pageNo - 1)* pageSize;
	}
	/**
	 * Builds a new map on each call. It is the variable source that getFilterString uses for
	 * placeholder substitution.
	 */
	public Map<String, Object> getParamMap() {
		Map<String, Object> map = new HashMap<>();
		// The start and end times are added only when set, so a placeholder for a missing time
		// finds no key.
		if(startTime!=null){
			map.put("startTime", DateUtil.format(startTime, "yyyy-MM-dd HH:mm:ss"));
		}
		if(endTime!=null){
			map.put("endTime", DateUtil.format(endTime, "yyyy-MM-dd HH:mm:ss"));
		}
		map.put("pageNo", pageNo);
		map.put("pageSize", pageSize);
		// startRow is worked out from pageNo and pageSize at call time, so it matches whatever
		// page is set now.
		map.put("startRow", getStartRow());
		// extraCondition is always put in, even when it is null. HashMap accepts null values.
		map.put("extraCondition", extraCondition);

		// custom can be any object. Turning it into JSON text and parsing that text back gives a
		// JSONObject, whose top-level properties are copied in as map entries.
		if (custom != null) {
			JSONObject customObject = JSON.parseObject(JSON.toJSONString(custom));
			for(String key:customObject.keySet()){
				// The custom entries are added last, so a key such as pageNo in custom replaces
				// the value set above.
				map.put(key, customObject.get(key));
			}
		}

		return map;
	}

	/**
	 * Merges the given comma-separated names into updateIgnoreFields and returns this, so calls
	 * can be chained.
	 */
	public ElsInterfaceParam appendUpdateIgnoreFields(String ignoreFields) {
		// The HashSet removes duplicates. For example, "a,b" merged with "b,c" keeps a, b and c
		// once each, in hash order rather than input order.
		Set<String> fieldSet = new HashSet<>();
		if (StrUtil.isNotBlank(updateIgnoreFields)) {
			// Names are split but not trimmed, so "a, b" stores " b" with its leading space as a
			// separate entry from "b".
			Collections.addAll(fieldSet, updateIgnoreFields.split(","));
		}
		if (StrUtil.isNotBlank(ignoreFields)) {
			Collections.addAll(fieldSet, ignoreFields.split(","));
		}
		// Replaces the stored string with the merged set, joined by commas.
		updateIgnoreFields = StrUtil.join(",", fieldSet.toArray());

		return this;
	}

	/**
	 * Returns null, not an empty array, when nothing is set, so callers must check for null.
	 * String.split also drops trailing empty entries, such as the one a trailing comma would
	 * leave.
	 */
	public String[] getUpdateIgnoreFieldArray(){
		if (StrUtil.isNotBlank(updateIgnoreFields)) {
			return updateIgnoreFields.split(",");
		}
		return null;
	}

	/**
	 * Falls back to interfaceCode when no convert config is set. Lombok does not generate its own
	 * getter for this field because this one is declared, so every call to getConvertConfig gets
	 * the fallback.
	 */
	public String getConvertConfig(){
		if (StrUtil.isNotBlank(convertConfig)) {
			return convertConfig;
		}
		return interfaceCode;
	}
	/**
	 * Substitutes ${key} placeholders in filterString with values from getParamMap. The stored
	 * filterString is left unchanged, and each call substitutes again with the current values.
	 */
	public String getFilterString(){

		String filter = filterString;
		if(StrUtil.isNotBlank(filter)){
			// Placeholders with no matching key stay as they are. For example, "top ${pageSize}"
			// becomes "top 20" with the default page size, while "${unknown}" is left untouched.
			StrSubstitutor strSubstitutor = new StrSubstitutor(getParamMap());
			filter = strSubstitutor.replace(filter);
		}
		// A blank or null filterString is returned as it is, without substitution.
		return filter;
	}

}
