/*
 * Serializable value holder whose accessors, equals, hashCode and toString come from Lombok @Data;
 * it runs no logic of its own.
 */
package com.selbelor.modules.jd.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 京东商品的一些描述消息
 * 
 *
 */
@Data
public class WareDescInfo implements Serializable	{	
	 private static final long serialVersionUID = 8471595032407844722L;
	 
	 /**
	  * Boxed Boolean flags can be null, meaning the value was never set.
	  */
	 private Boolean isNeedDetectionReport;
	 private Boolean lossPreventionTagFlag;
	 private Boolean isHasPackage;
	 private Integer packageDesc;
	 private String questionDesc;
	 private String uestionPic;
}
