/*
 * Holds one supplier access result as fastjson-mapped fields, with a nested list of license
 * entries. Each field is a String bound by @JSONField to the JSON key of the same spelling. Lombok
 * @Data generates the accessors, equals, hashCode and toString. A payload is mapped onto the outer
 * object, and its companylicenselist array becomes SupplierAccessItem instances. No field is
 * validated, converted or defaulted here, so absent keys leave nulls.
 */
package com.selbelor.modules.extend.api.dto.supplier;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 供应商准入结果接口DTO
 */
@Data
public class SupplierAccessResultDTO implements Serializable {

	/**
	 * Identifiers, dates and statuses are all kept as raw Strings, so any parsing or format
	 * checking happens wherever these values are read.
	 */
	@JSONField(name = "entryid" , label = "")
	private String entryid;
	
	@JSONField(name = "inputmanid" , label = "")
	private String inputmanid;

	@JSONField(name = "srmid" , label = "")
	private String srmid;

	@JSONField(name = "supgoodsed" , label = "")
	private String supgoodsed;

	@JSONField(name = "erpsupplyid" , label = "")
	private String erpsupplyid;
	
	@JSONField(name = "srmsupplyid" , label = "")
	private String srmsupplyid;

	@JSONField(name = "quprincipal" , label = "")
	private String quprincipal;

	/**
	 * The key is matched exactly as spelled, so this camel-case key must stay distinct from the
	 * all-lowercase keys around it.
	 */
	@JSONField(name = "srmDocId" , label = "")
	private String srmDocId;

	@JSONField(name = "supplyname" , label = "")
	private String supplyname;

	@JSONField(name = "taxnumber" , label = "")
	private String taxnumber;

	@JSONField(name = "legalperson" , label = "")
	private String legalperson;

	@JSONField(name = "zone" , label = "")
	private String zone;

	@JSONField(name = "registadd" , label = "")
	private String registadd;

	@JSONField(name = "address" , label = "")
	private String address;

	@JSONField(name = "inspectconclusion" , label = "")
	private String inspectconclusion;

	/**
	 * Stored as sent, with no date parsing, so malformed or differently formatted dates pass
	 * through unchanged.
	 */
	@JSONField(name = "firstapprovedate" , label = "")
	private String firstapprovedate;

	@JSONField(name = "initflag" , label = "")
	private String initflag;

	@JSONField(name = "memo" , label = "")
	private String memo;

	/**
	 * A label does not change the JSON key; it only tags the field for fastjson label filtering,
	 * where most fields here carry an empty label.
	 */
	@JSONField(name = "recordno", label = "recordno")
	private String recordno;

	@JSONField(name = "reason" , label = "")
	private String reason;

	@JSONField(name = "credate" , label = "")
	private String credate;

	/**
	 * The key remains operationid; the differing label matters only when serialization filters by
	 * label.
	 */
	@JSONField(name = "operationid", label = "Erpid")
	private String operationid;

	/**
	 * Each review stage that follows repeats status, date, memo and man-id fields; nothing here
	 * enforces their order or consistency between stages.
	 */
	@JSONField(name = "qualitycontrolstatus" , label = "")
	private String qualitycontrolstatus;

	@JSONField(name = "qualitycontroldate" , label = "")
	private String qualitycontroldate;

	@JSONField(name = "qualitycontrolmanid" , label = "")
	private String qualitycontrolmanid;

	@JSONField(name = "qualitycontrolmemo" , label = "")
	private String qualitycontrolmemo;

	@JSONField(name = "qualitymanagerstatus" , label = "")
	private String qualitymanagerstatus;

	@JSONField(name = "qualitymanagerdate" , label = "")
	private String qualitymanagerdate;

	@JSONField(name = "qualitymanagermemo" , label = "")
	private String qualitymanagermemo;

	@JSONField(name = "qualitymanagermanid" , label = "")
	private String qualitymanagermanid;

	@JSONField(name = "supplymanagerstatus" , label = "")
	private String supplymanagerstatus;

	@JSONField(name = "supplymanagermemo" , label = "")
	private String supplymanagermemo;

	@JSONField(name = "supplymanagerdate" , label = "")
	private String supplymanagerdate;

	@JSONField(name = "supplymanagerid" , label = "")
	private String supplymanagerid;

	@JSONField(name = "proposerid" , label = "")
	private String proposerid;

	@JSONField(name = "proposername" , label = "")
	private String proposername;

	@JSONField(name = "submitdate" , label = "")
	private String submitdate;
	
	/**
	 * Without a label attribute this uses the annotation default. Each JSON array element is
	 * mapped to a SupplierAccessItem. If the key is missing, the field is null rather than an
	 * empty list, so callers must check before iterating.
	 */
	@JSONField(name = "companylicenselist")
    private List<SupplierAccessItem> companylicenselist;
	
	/**
	 * Declared static so fastjson can instantiate it without an outer instance. It implements
	 * Serializable because the outer object holds a list of these, and standard Java serialization
	 * of the outer object requires its elements to be serializable.
	 */
	@Data
	public static class SupplierAccessItem implements Serializable{
		
		@JSONField(name = "credate" , label = "")
		private String credate;
		
		@JSONField(name = "checkmanid" , label = "")
		private String checkmanid;
		
		@JSONField(name = "srmid" , label = "")
		private String srmid;
		
		@JSONField(name = "entryid" , label = "")
		private String entryid;
		
		@JSONField(name = "erpcompanyid" , label = "")
		private String erpcompanyid;
		
		@JSONField(name = "licensetypeid" , label = "")
		private String licensetypeid;
		
		@JSONField(name = "licensecode" , label = "")
		private String licensecode;
		
		@JSONField(name = "maincontent" , label = "")
		private String maincontent;
		
		@JSONField(name = "signdepartment" , label = "")
		private String signdepartment;
		
		/**
		 * Together with validenddate, this gives the validity span as raw strings, with no check
		 * that the start precedes the end.
		 */
		@JSONField(name = "validondate" , label = "")
		private String validondate;
		
		@JSONField(name = "validenddate" , label = "")
		private String validenddate;
		
		@JSONField(name = "signdate" , label = "")
		private String signdate;
		
		@JSONField(name = "goodsbusiscope" , label = "")
		private String goodsbusiscope;
		
		@JSONField(name = "goodsbusiscopeids" , label = "")
		private String goodsbusiscopeids;
		
		@JSONField(name = "memo" , label = "")
		private String memo;
		
		@JSONField(name = "stopreason" , label = "")
		private String stopreason;
		
		@JSONField(name = "address" , label = "")
		private String address;
		
		@JSONField(name = "legalperson" , label = "")
		private String legalperson;

		@JSONField(name = "quprincipal" , label = "")
		private String quprincipal;

		@JSONField(name = "principal" , label = "")
		private String principal;

		@JSONField(name = "manageaddress" , label = "")
		private String manageaddress;

		/**
		 * This is another camel-case key inside the otherwise lowercase item payload, and it must
		 * be matched exactly.
		 */
		@JSONField(name = "srmDtlId" , label = "")
		private String srmDtlId;

		@JSONField(name = "licenseid" , label = "")
		private String licenseid;

		@JSONField(name = "approvedate" , label = "")
		private String approvedate;

		@JSONField(name = "approvemanid" , label = "")
		private String approvemanid;

		@JSONField(name = "approvestatus" , label = "")
		private String approvestatus;

		@JSONField(name = "approvememo" , label = "")
		private String approvememo;

		@JSONField(name = "modifyreason" , label = "")
		private String modifyreason;

		@JSONField(name = "checkdate" , label = "")
		private String checkdate;

		/**
		 * This is the only item field with a non-empty label, so it is the only one selected when
		 * output is filtered by that label.
		 */
		@JSONField(name = "inputmanid" , label = "erp录入人id")
		private String inputmanid;
	}
	
}
