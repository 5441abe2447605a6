/*
 * Carries the metadata of one purchase attachment: its parent record and item, business and file
 * type, uploader, file location and size, send and receive flags, and spare string fields. Lombok
 * generates its getters, setters, equals, hashCode and toString, and setters return the object so
 * calls can chain. Type and status fields are tagged with dictionary codes, and fastjson writes
 * uploadTime as year-month-day hours:minutes:seconds.
 */
package com.selbelor.modules.base.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @Description: 采购附件
 */
@Data
@Accessors(chain = true)
public class PurchaseAttachmentDTO extends BaseDTO {

	/**
	 * Keeping this fixed at 1 keeps serialized instances readable; a new value makes Java reject
	 * data written under the old one.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 附件表关系字段，用于关联父表ID
	 */
	private String relationId;
	/**
	 * 父id
	 */
	private String headId;
	/**
	 * 按ID关联明细明细项号
	 */
	private String itemNumber;
	/**
	 * 业务类型
	 */
	@Dict(dicCode = "srmBusinessType")
	private String businessType;

	/**
	 * 文件类型
	 */
	@Dict(dicCode = "srmFileType")
	private String fileType;
	/**
	 * 上传ELS
	 */
	private String uploadElsAccount;
	/**
	 * 上传人账号
	 */
	private String uploadSubAccount;
	/**
	 * 上传时间
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date uploadTime;
	/**
	 * 文件名称
	 */
	private String fileName;
	/**
	 * 文件路径
	 */
	private String filePath;
	/**
	 * 文件大小
	 */
	private String fileSize;
	/**
	 * 发送状态
	 */
	@Dict(dicCode = "yn")
	private String sendStatus;
	/**
	 * 接收状态
	 */
	@Dict(dicCode = "yn")
	private String receiveStatus;
	/**
	 * 附件备注
	 */
	private String remark;
	/**
	 * 文件来源类型
	 */
	@Dict(dicCode = "fileSourceType")
	private String sourceType;
	/**
	 * 物料编号
	 */
	private String materialNumber;
	/**
	 * 物料名称
	 */
	private String materialName;
	/**
	 * 预留字段
	 */
	private String fbk1;
	/**
	 * Like fbk1, fbk2 through fbk10 have no dictionary code or format, so they pass through as
	 * plain strings.
	 */
	private String fbk2;
	private String fbk3;
	private String fbk4;
	private String fbk5;
	private String fbk6;
	private String fbk7;
	private String fbk8;
	private String fbk9;
	private String fbk10;
	/**
	 * 扩展字段
	 */
	private String extendField;
	/**
	 * 保存类型
	 */
	private String saveType;

}
