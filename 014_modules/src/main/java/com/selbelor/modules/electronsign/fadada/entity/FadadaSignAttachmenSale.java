package com.selbelor.modules.electronsign.fadada.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 法大大签署文件（采购）
 */
@Data
@TableName("fadada_sign_attachment_sale")
@Tag(name = "fadada_sign_attachment_sale对象", description = "法大大签署文件（采购）")
public class FadadaSignAttachmenSale extends BaseEntity {

	/**
	 * Java serialization compares this id when reading an instance back, so it must stay fixed:
	 * changing it makes instances written under the old value fail with InvalidClassException.
	 * Because the id is explicit rather than computed from the class shape, adding a column field
	 * such as another fbk slot stays readable, and the new field comes back as null in older
	 * serialized copies.
	 */
	private static final long serialVersionUID =  1L;

	/**业务单据id*/
	@TableField("head_id")
	@Schema(description = "业务单据id")
	@SrmLength(max = 50)
	private String headId;
	/**业务ELS号*/
	@Excel(name = "业务ELS号", width = 15)
	@TableField("bus_account")
	@Schema(description = "业务ELS号")
	@SrmLength(max = 50)
	private String busAccount;
	/**关联id*/
	@Excel(name = "关联id", width = 15)
	@TableField("relation_id")
	@Schema(description = "关联id")
	@SrmLength(max = 50)
	private String relationId;
	/**业务单据行id*/
	@Excel(name = "业务单据行id", width = 15)
	@TableField("item_number")
	@Schema(description = "业务单据行id")
	@SrmLength(max = 100)
	private String itemNumber;
	/**业务类型*/
	@Excel(name = "业务类型", width = 15)
	@TableField("business_type")
	@Schema(description = "业务类型")
	@SrmLength(max = 100)
	private String businessType;
	/**文件类型*/
	@Excel(name = "文件类型", width = 15)
	@TableField("file_type")
	@Schema(description = "文件类型")
	@SrmLength(max = 100)
	private String fileType;
	/**文件上传方账号*/
	@Excel(name = "文件上传方账号", width = 15)
	@TableField("upload_els_account")
	@Schema(description = "文件上传方账号")
	@SrmLength(max = 50)
	private String uploadElsAccount;
	/**文件上传方子账号*/
	@Excel(name = "文件上传方子账号", width = 15)
	@TableField("upload_sub_account")
	@Schema(description = "文件上传方子账号")
	@SrmLength(max = 50)
	private String uploadSubAccount;
	/**上传时间*/
	@Excel(name = "上传时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("upload_time")
	@Schema(description = "上传时间")
	private Date uploadTime;
	/**文件名称*/
	@Excel(name = "文件名称", width = 15)
	@TableField("file_name")
	@Schema(description = "文件名称")
	@SrmLength(max = 100)
	private String fileName;
	/**absoluteFilePath*/
	@Excel(name = "absoluteFilePath", width = 15)
	@TableField("absolute_file_path")
	@Schema(description = "absoluteFilePath")
	@SrmLength(max = 1000)
	private String absoluteFilePath;
	/**文件路径*/
	@Excel(name = "文件路径", width = 15)
	@TableField("file_path")
	@Schema(description = "文件路径")
	@SrmLength(max = 1000)
	private String filePath;
	/**文件大小*/
	@Excel(name = "文件大小", width = 15)
	@TableField("file_size")
	@Schema(description = "文件大小")
	@SrmLength(max = 100)
	private String fileSize;
	/**发送状态：0:否、1：是*/
	@Excel(name = "发送状态：0:否、1：是", width = 15)
	@TableField("send_status")
	@Schema(description = "发送状态：0:否、1：是")
	@SrmLength(max = 100)
	@Dict("yn")
	private String sendStatus;

	/**查收状态：0:否、1：是*/
	@Excel(name = "查收状态：0:否、1：是", width = 15)
	@TableField("receive_status")
	@Schema(description = "查收状态：0:否、1：是")
	@SrmLength(max = 100)
	@Dict("yn")
	private String receiveStatus;

	/**签署类型：doc,用于签署任务的文档;attach,用于签署任务的附件*/
	@Excel(name = "签署类型：doc,用于签署任务的文档;attach,用于签署任务的附件", width = 15)
	@TableField("sign_type")
	@Schema(description = "签署类型：doc,用于签署任务的文档;attach,用于签署任务的附件")
	@SrmLength(max = 100)
	@Dict("fadadaFileType")
	private String signType;
	/**是否已上传*/
	@Excel(name = "是否已上传", width = 15)
	@TableField("is_uploaded")
	@Schema(description = "是否已上传")
	@SrmLength(max = 1)
	@Dict("yn")
	private String uploaded;

	/**上传文件id（法大大返回值）*/
	@Excel(name = "上传文件id（法大大返回值）", width = 15)
	@TableField("file_id")
	@Schema(description = "上传文件id（法大大返回值）")
	@SrmLength(max = 50)
	private String fileId;

	/**法大大云存储中的源文件地址*/
	@Excel(name = "法大大云存储中的源文件地址", width = 15)
	@TableField("fdd_file_url")
	@Schema(description = "法大大云存储中的源文件地址")
	@SrmLength(max = 250)
	private String fddFileUrl;

	/**是否存在签署文档*/
	@Excel(name = "是否存在签署文档", width = 15)
	@TableField("exist_sign_file")
	@Schema(description = "是否存在签署文档")
	@SrmLength(max = 50)
	@Dict("yn")
	private String existSignFile;

	/**签署文档访问地址*/
	@Excel(name = "签署文档访问地址", width = 15)
	@TableField("sign_file_url")
	@Schema(description = "签署文档访问地址")
	@SrmLength(max = 100)
	private String signFileUrl;

	/**控件类型*/
	@Excel(name = "控件类型", width = 15)
	@TableField("field_type")
	@Schema(description = "控件类型")
	@SrmLength(max = 100)
	private String fieldType;

	/**备注*/
	@Excel(name = "备注", width = 15)
	@TableField("remark")
	@Schema(description = "备注")
	private String remark;

	/**扩展字段*/
	@Excel(name = "扩展字段", width = 15)
	@TableField("extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 100)
	private String extendField;

	/**fbk1*/
	@Excel(name = "fbk1", width = 15)
	@TableField("fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**fbk2*/
	@Excel(name = "fbk2", width = 15)
	@TableField("fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**fbk3*/
	@Excel(name = "fbk3", width = 15)
	@TableField("fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**fbk4*/
	@Excel(name = "fbk4", width = 15)
	@TableField("fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**fbk5*/
	@Excel(name = "fbk5", width = 15)
	@TableField("fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**fbk6*/
	@Excel(name = "fbk6", width = 15)
	@TableField("fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**fbk7*/
	@Excel(name = "fbk7", width = 15)
	@TableField("fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**fbk8*/
	@Excel(name = "fbk8", width = 15)
	@TableField("fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@Excel(name = "fbk9", width = 15)
	@TableField("fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@Excel(name = "fbk10", width = 15)
	@TableField("fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;


}
