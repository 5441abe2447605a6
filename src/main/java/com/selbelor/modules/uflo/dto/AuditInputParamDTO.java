/*
 * Carries the input for an audit action: business identifiers, audit type, subject and opinion,
 * optional root process instance and task ids, and process variables. getVariables parses the JSON
 * text in params when it is non-blank, and only otherwise returns the variables map. The Lombok
 * toString goes through the getters, so it also parses params.
 */
package com.selbelor.modules.uflo.dto;

import com.alibaba.fastjson.JSONObject;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.Map;

@Getter
@Setter
@ToString
public class AuditInputParamDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * JSON object text; when non-blank it takes precedence over the variables map.
	 */
	private String params;
	private Map<String,Object> variables;

	/**
	 * 标签
	 */
	private String tag;

	/**
	 * 流程名称
	 */
	private String processName;

	/**
	 * 业务类型
	 */
	private String businessType;

	/**
	 * 业务单据编号
	 */
	private String businessId;

	/**
	 * 审核类型
	 */
	private String auditType;

	/**
	 * 主题内容
	 */
	private String auditSubject;

	/**
	 * 意见
	 */
	private String auditOpinion;

	/**
	 * [option]根流程实例ID
	 */
	private Long rootProcessInstanceId;

	/**
	 *  [option]任务ID
	 */
	private Long taskId;


	/**
	 * 若 params 非空，则将其作为 JSON 解析为变量表，否则返回 variables
	 */
	public Map<String, Object> getVariables() {
		// Null, empty or whitespace-only params, such as "  ", fall through to the stored map.
		if(params != null && !params.trim().equals("")){
			// Text that parses to something other than a JSON object, such as an array, fails this
			// cast with ClassCastException, and malformed JSON makes the parse throw.
			JSONObject jsonObject = (JSONObject) JSONObject.parse(params );
			// Writes the object back to text and parses it into a Map, so each call returns a new
			// map and edits to it are not kept.
			return JSONObject.parseObject(jsonObject.toString(),Map.class);

		}
		// Returned as stored, which may be null.
		return this.variables;
	}
}
