/*
 * Holds a flat, serializable set of bank account, counterparty and document fields for a search.
 * Every field is a String, so nothing is parsed or validated here and an empty value and a missing
 * one stay distinct.
 */
package com.selbelor.modules.other.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all the fields, plus a
 * no-argument constructor because no field is final.
 */
@Data
public class FllsSearchDTO implements Serializable {

	/**
	 * Fixed at 1, so adding or removing fields keeps older serialized forms readable, with absent
	 * fields coming back null.
	 */
	private static final long serialVersionUID = 1L;
	private String bankAcctName;
	private String bankAcctNo;
	private String bankName;
	private String bankRemark;
	private String bankl;
	private String belnr;
	private String budat;
	private String bukrs;
	private String ebrDate;
	private String ebrId;
	private String ebrNo;
	private String koinh;
	private String kunnr;
	private String partBankAcctName;
	private String partBankAcctNo;
	private String partBankKey;
	private String partBankName;
	private String pjxs;
	private String srlNo;
	private String waers;
	private String wdate;
	private String wname;
	private String wrbtr;
	private String zfbdt;
	private String zjylx;
	private String zszfx;
	private String zuonr;
	private String zuonr1;
	private String zywms;
	private String zzjlx;
	private String voiceNos;
}
