/*
 * Holds the fields of a purchase notice as a plain data object, and Lombok generates its
 * accessors, equality and text form. Beyond the named notice, template and publishing fields, it
 * offers twenty generic string slots and a JSON string for extra data.
 */
package com.selbelor.modules.notice.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Equality and hash code compare only the fields declared here, never those inherited from
 * BaseDTO, so two objects that differ only in inherited values count as equal. Setters return
 * this, so calls chain, as in new PurchaseNoticeDTO().setNoticeTitle("a").setTop("1").
 */
@Data
@EqualsAndHashCode(callSuper=false)
@Accessors(chain = true)
public class PurchaseNoticeDTO extends BaseDTO {

	/**
	 * Java serialization uses this fixed id, so it stays 1 even when fields are added or removed,
	 * and matching fields are restored by name.
	 */
	private static final long serialVersionUID = 1L;

    /**所属采购组织**/
    private java.lang.String busAccount;
	/**业务租户类型*/
    private java.lang.String businessType;
    /**业务租户id*/
    private java.lang.String businessId;
    /**所属模板编号*/
    private java.lang.String templateNumber;
    /**模板版本号*/
    private java.lang.Integer templateVersion;
    /**所属模板账户*/
    private java.lang.String templateAccount;
    /**公告编号*/
    private java.lang.String noticeNumber;
    /**公告标题*/
    private java.lang.String noticeTitle;
    /**公告内容*/
    private java.lang.String noticeContent;
    /**公告类别*/
    private java.lang.String noticeType;
    /**状态*/
    private java.lang.String noticeStatus;
    /**公告范围*/
    private java.lang.String noticeScope;
    /**是否置顶*/
    private java.lang.String top;
    /**生效时间*/
    private java.util.Date effectiveTime;
    /**失效时间*/
    private java.util.Date expiryTime;
    /**公告时间*/
    private java.util.Date publishTime;
    /**公告人*/
    private java.lang.String publishUser;
    /**发布人id*/
    private java.lang.String publishUserId;
    
    /**扩展字段1*/
    private java.lang.String fbk1;
    /**扩展字段2*/
    private java.lang.String fbk2;
    /**扩展字段3*/
    private java.lang.String fbk3;
    /**扩展字段4*/
    private java.lang.String fbk4;
    /**扩展字段5*/
    private java.lang.String fbk5;
    /**扩展字段6*/
    private java.lang.String fbk6;
    /**扩展字段7*/
    private java.lang.String fbk7;
    /**扩展字段8*/
    private java.lang.String fbk8;
    /**扩展字段9*/
    private java.lang.String fbk9;
    /**扩展字段10*/
    private java.lang.String fbk10;
    /**扩展字段11*/
    private java.lang.String fbk11;
    /**扩展字段12*/
    private java.lang.String fbk12;
    /**扩展字段13*/
    private java.lang.String fbk13;
    /**扩展字段14*/
    private java.lang.String fbk14;
    /**扩展字段15*/
    private java.lang.String fbk15;
    /**扩展字段16*/
    private java.lang.String fbk16;
    /**扩展字段17*/
    private java.lang.String fbk17;
    /**扩展字段18*/
    private java.lang.String fbk18;
    /**扩展字段19*/
    private java.lang.String fbk19;
    /**扩展字段20*/
    private java.lang.String fbk20;
    /**扩展字段JSON*/
	private java.lang.String extendField;
}
