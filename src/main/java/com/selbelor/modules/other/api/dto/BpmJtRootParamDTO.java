package com.selbelor.modules.other.api.dto;

import com.alibaba.fastjson.JSONObject;
import lombok.Data;

import java.io.Serializable;

/** Root parameters of a BPM workflow request */
@Data
public class BpmJtRootParamDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String processAppCode;

	/**
	 * Holds the main data as a raw JSONObject, not a typed DTO.
	 */
	private JSONObject mainData;


}
