/*
 * Carries the data of one file attached to a supplier change record, together with upload, status,
 * material and validity fields, as a Lombok bean whose chained setters return the instance.
 * Because equality is generated with callSuper false, two instances compare equal on these fields
 * alone, even when inherited BaseDTO fields differ. Several fields carry Dict annotations: some
 * name a dictionary code, while others give a table, a condition with ${...} placeholders and a
 * text expression. The upload subaccount condition refers to both uploadElsAccount and
 * uploadSubAccount, so it needs both fields set together. The date fields are written by fastjson
 * in the yyyy-MM-dd HH:mm:ss pattern.
 */
package com.selbelor.modules.extend.api.dto.supplier;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * 供应商变更资料
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SupplierChangeInfoAttachmentDTO extends BaseDTO {

	/**
	 * Keep this value fixed so that data serialized earlier can still be read after compatible
	 * field changes. Changing it makes those earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 关联id
	 */
	private String relationId;

	/**
	 * 业务事务主表id
	 */
	private String headId;

	/**
	 * 明细行号
	 */
	private String itemNumber;

	/**
	 * 业务模块编码
	 */
	@Dict(dicCode = "srmBusinessType")
	private String businessType;

	/**
	 * 生命周期编码
	 */
	private String actionRoutePath;

	/**
	 * 业务事务主表单据号
	 */
	private String sourceNumber;

	/**
	 * 工厂
	 */
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String factory;

	/**
	 * 来源id
	 */
	private String sourceId;

	/**
	 * 文件类型
	 */
	@Dict(dicCode = "srmSupplierChangeFileType")
	private String fileType;

	/**
	 * 上传公司
	 */
	@Dict(dicCode = "els_account = '${uploadElsAccount}'", dictTable = "els_enterprise_info", dicText = "concat(els_account,'_',name)")
	private String uploadElsAccount;

	/**
	 * 上传人
	 */
	@Dict(dicCode = "els_account = '${uploadElsAccount}' and sub_account = '${uploadSubAccount}'", dictTable = "els_subaccount_info", dicText = "concat(sub_account,'_',realname)")
	private String uploadSubAccount;

	/**
	 * 上传时间
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private java.util.Date uploadTime;

	/**
	 * 文件名称
	 */
	private String fileName;

	/**
	 * 文件路径
	 */
	private String filePath;

	/**
	 * 文件尺寸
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
	 * 备注
	 */
	private String remark;

	/**
	 * 来源类型
	 */
	@Dict(dicCode = "fileSourceType")
	private String sourceType;

	/**
	 * 物料编码
	 */
	private String materialNumber;

	/**
	 * 物料名称
	 */
	private String materialName;

	/**
	 * 预留字段1
	 */
	private String fbk1;
	/**
	 * 预留字段2
	 */
	private String fbk2;
	/**
	 * 预留字段3
	 */
	private String fbk3;
	/**
	 * 预留字段4
	 */
	private String fbk4;
	/**
	 * 预留字段5
	 */
	private String fbk5;
	/**
	 * 预留字段6
	 */
	private String fbk6;
	/**
	 * 预留字段7
	 */
	private String fbk7;
	/**
	 * 预留字段8
	 */
	private String fbk8;
	/**
	 * 预留字段9
	 */
	private String fbk9;
	/**
	 * 预留字段10
	 */
	private String fbk10;

	/**
	 * 扩展字段
	 */
	private String extendField;

	/**
	 * 保存方式
	 */
	private String saveType;

	/**
	 * 协议类型
	 */
	@Dict(dicCode = "protocolType")
	private String protocolType;

	/**
	 * 生效日期
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date effectiveDate;

	/**
	 * 失效日期
	 */
	@JSONField(format = "yyyy-MM-dd HH:mm:ss")
	private Date expiryDate;

	/**
	 * 来源操作类型
	 */
	private String sourceOptType;
}
