package com.selbelor.modules.touch.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: mcn_pd_qrcode_config
 */
@TableName("mcn_pd_qrcode_config")
@ApiModel(value="mcn_pd_qrcode_config对象", description="私域获客二维码配置")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PdQrcodeConfig extends BaseEntity {
	
	/**serialVersionUID*/
	private static final long serialVersionUID = 1L;
	
	/**平台*/
	@ApiModelProperty(value = "平台", position = 2)
	@TableField(value="platform")
	private java.lang.String platform;
	/**提示语*/
	@ApiModelProperty(value = "提示语", position = 3)
	@TableField(value="tips_content")
	private java.lang.String tipsContent;
	/**二维码地址*/
	@ApiModelProperty(value = "二维码地址", position = 4)
	@TableField(value="qrcode_path")
	private java.lang.String qrcodePath;
	/**文件id*/
	@ApiModelProperty(value = "文件id", position = 5)
	@TableField(value="file_id")
	private java.lang.String fileId;

}
