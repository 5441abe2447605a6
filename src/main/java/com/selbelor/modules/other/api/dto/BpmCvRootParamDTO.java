/*
 * Serializable Lombok bean for a BPM request's root parameters; mainData is a fastjson JSONObject,
 * so its keys are not checked at compile time.
 */
package com.selbelor.modules.other.api.dto;

import com.alibaba.fastjson.JSONObject;
import lombok.Data;

import java.io.Serializable;

/** Root parameters of a BPM workflow request */
@Data
public class BpmCvRootParamDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String workflowUniqueId;

	private String requestName;

	private String otherParams;

	private JSONObject mainData;


}
