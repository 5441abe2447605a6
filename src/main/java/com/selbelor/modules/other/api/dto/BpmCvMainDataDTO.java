/*
 * Lombok @Data generates accessors, equals, hashCode and toString for these eleven String fields;
 * the fixed serialVersionUID keeps the serialized form stable while the fields stay unchanged.
 */
package com.selbelor.modules.other.api.dto;

import lombok.Data;

import java.io.Serializable;

/** Main data of a BPM workflow request */
@Data
public class BpmCvMainDataDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String sqr;
	private String szbm;
	private String szgs;
	private String sfgdzc;
	private String sflp;
	private String je;
	private String cwsh;
	private String ywsh;
	private String ywpz;
	private String ycpd;
	private String InformationFeedback;

}
