/*
 * Holds one attachment record's metadata for the collaboration API as a mutable bean: link ids,
 * business and file types, uploader, upload time, file details, send and receive flags, material
 * data and reserved fields. Lombok @Data generates accessors, equals, hashCode and toString, and
 * chain = true makes each setter return this, so calls chain, e.g. new
 * SaleAttachmentDTO().setFileName(n).setFilePath(p). Generated equals and hashCode compare only
 * the fields declared here, not inherited BaseDTO fields. Fastjson reads and writes uploadTime as
 * yyyy-MM-dd HH:mm:ss, while @Dict tags the coded fields with their dictionary keys.
 */
package com.selbelor.modules.base.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @desc 协同系统API接口传输参数
 * 
 */
@Data
@Accessors(chain = true)
public class SaleAttachmentDTO extends BaseDTO {

	/**
	 * Under Java serialization, changing this value makes previously serialized instances fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	/**关联表Id*/
    private String relationId;
    
  /**头表Id*/
    private String headId;

    /**行Id*/
    private String itemNumber;
    
    /**业务类型*/
    @Dict("srmBusinessType")
    private String businessType;
    
    /**关联路由地址*/
    private String actionRoutePath;
    
    /**来源编号*/
    private String sourceNumber;
    
    /**工厂编号*/
    private String factory;
    
    /**来源Id*/
    private String sourceId;
    
    /**文件类型*/
    @Dict("srmFileType")
    private String fileType;
    
    /**上传者ELS账号*/
    private String uploadElsAccount;
    
    /**上传者子账号*/
    private String uploadSubAccount;
    
    /**上传时间*/
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date uploadTime;
    
    /**文件名称*/
    private String fileName;
    
    /**文件路径*/
    private String filePath;
    
    /**文件大小*/
    private String fileSize;
   
    /**是否已发送供应商*/
    @Dict("yn")
    private String sendStatus;
    
    /**是否已接收*/
    @Dict("yn")
    private String receiveStatus;
    
    /**备注*/
    private String remark;
    
    /**附件来源*/
    @Dict("fileSourceType")
    private String sourceType;
    
    /**物料编号*/
    private String materialNumber;
    
    /**物料名称*/
    private String materialName;
    
    /**预留字段1*/
    private String fbk1;
    
    /**预留字段2*/
    private String fbk2;
    
    /**预留字段3*/
    private String fbk3;
    
    /**预留字段4*/
    private String fbk4;
    
    /**预留字段5*/
    private String fbk5;
    
    /**预留字段6*/
    private String fbk6;
    
    /**预留字段7*/
    private String fbk7;
    
    /**预留字段8*/
    private String fbk8;
    
    /**预留字段9*/
    private String fbk9;
    
    /**预留字段10*/
    private String fbk10;
    
    /**扩展字段*/
    private String extendField;
    
    /**保存类型*/
    private String saveType;
    
    /**上传类型*/
    private String uploadType;
}
