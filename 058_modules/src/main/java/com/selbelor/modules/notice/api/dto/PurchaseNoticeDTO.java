package com.selbelor.modules.notice.api.dto;

import com.selbelor.api.dto.BaseDTO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 采购公告
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaseNoticeDTO extends BaseDTO{
	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize with InvalidClassException. Adding or removing fields keeps compatibility
	 * only while this stays the same. The generated equals and hashCode compare only the fields
	 * declared here, never those inherited from BaseDTO, so two notices differing only in base
	 * fields count as equal.
	 */
	private static final long serialVersionUID = 1L;

	/**账号*/
	private String busAccount;
	/**类型（推送的业务类型）*/
	private String businessType;
	/**单据ID*/
	private String businessId;
	/**公告模板编号*/
	private String templateNumber;
	/**模板版本*/
	private Integer templateVersion;
	/**模板账号*/
	private String templateAccount;
	/**公告编号*/
	private String noticeNumber;
	/**公告标题*/
	private String noticeTitle;
	/**公告内容*/
	private String noticeContent;
	/**公告类型(noticeType)*/
	private String noticeType;
	/**公告状态*/
	private String noticeStatus;
	/**公告范围*/
	private String noticeScope;
	/**置顶*/
	private String top;
	/**生效时间 */
	private Date effectiveTime;
	/**过期时间  */
	private Date expiryTime;
	/**发布时间  */
	private Date publishTime;
	/**发布人  */
	private String publishUser;
	/**发布人id  */
	private String publishUserId;
	/**扩展字段1*/
	private String fbk1;
	/**扩展字段2*/
	private String fbk2;
	/**扩展字段3*/
	private String fbk3;
	/**扩展字段4*/
	private String fbk4;
	/**扩展字段5*/
	private String fbk5;
	/**扩展字段6*/
	private String fbk6;
	/**扩展字段7*/
	private String fbk7;
	/**扩展字段8*/
	private String fbk8;
	/**扩展字段9*/
	private String fbk9;
	/**扩展字段10*/
	private String fbk10;
	/**扩展字段11*/
	private String fbk11;
	/**扩展字段12*/
	private String fbk12;
	/**扩展字段13*/
	private String fbk13;
	/**扩展字段14*/
	private String fbk14;
	/**扩展字段15*/
	private String fbk15;
	/**扩展字段16*/
	private String fbk16;
	/**扩展字段17*/
	private String fbk17;
	/**扩展字段18*/
	private String fbk18;
	/**扩展字段19*/
	private String fbk19;
	/**扩展字段20*/
	private String fbk20;
	/**是否扩展表*/
	private String extendField;

}
