/*
 * Carries one item of a supplier access qualification review between layers as a plain data
 * holder. It links the item to a head record and an extend record, describes an uploaded
 * attachment and its file template, and records certification details with effective and expiry
 * dates and a string status. Swagger annotations describe each field for API documentation, and
 * fileType is marked with a dictionary code, materialAttachmentCode, for lookup by the project's
 * Dict aspect.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;

/**
 * Lombok generates getters, setters, toString, equals and hashCode; callSuper = true makes
 * equality and hashing include the fields inherited from BaseDTO, so two items with identical
 * fields here but different base fields are not equal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupplierAccessMgmtQuareviewItemDTO extends BaseDTO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**头id*/
	@ApiModelProperty(value = "头id",position = 2)
    private String headId;
	/**商品首营头id*/
	@ApiModelProperty(value = "商品首营头id",position = 2)
	private String extendId;
	/**附件id*/
	@ApiModelProperty(value = "附件id",position = 3)
	private String attachmentId;
	/**附件名称*/
	@ApiModelProperty(value = "附件名称",position = 4)
	private String attachmentName;
	/**附件路径*/
	@ApiModelProperty(value = "附件路径",position = 5)
	private String attachmentPath;
	/**附件保存类型*/
	@ApiModelProperty(value = "附件保存类型",position = 6)
	private String attachmentSaveType;

    /**是否必须：0否，1是*/
    @ApiModelProperty(value = "是否必须：0否，1是", position = 7)
    private String must;

    /**
     * Per its API description, holds as a string whether this item has already been transferred
     * into the supplier's certification material; no allowed values are defined in this class.
     */
    @ApiModelProperty(value = "是否已转供应商认证资料", position = 6)
    private String shiftTo;

	/**准入策略编号*/
	@ApiModelProperty(value = "准入策略编号", position = 38)
	private String policyNumber;
    /**认证机构*/
    @ApiModelProperty(value = "认证机构",position = 8)
    private String certificationOrg;
    /**认证标准*/
    @ApiModelProperty(value = "认证标准",position = 9)
    private String certificationSta;
    /**认证编号*/
    @ApiModelProperty(value = "认证编号",position = 10)
    private String certificationNo;
    /**认证名称*/
    @ApiModelProperty(value = "认证名称",position = 11)
    private String certificationName;
    /**认证日期*/
    @ApiModelProperty(value = "认证日期",position = 12)
    private Date certificationDate;
    /**认证内容*/
    @ApiModelProperty(value = "认证内容",position = 13)
    private String certificationContent;
    /**生效日期*/
    @ApiModelProperty(value = "生效日期",position = 14)
    private Date effectiveDate;
    /**失效日期*/
    @ApiModelProperty(value = "失效日期",position = 15)
    private Date expiryDate;
    /**认证状态：0-未生效，1-生效，2-失效*/
    @ApiModelProperty(value = "认证状态：0-未生效，1-生效，2-失效",position = 16)
    private String certificationStatus;
    /**备注*/
    @ApiModelProperty(value = "备注",position = 17)
    private String remark;
    /**文件类型*/
    @ApiModelProperty(value = "文件类型",position = 8)
    @Dict(dicCode = "materialAttachmentCode")
    private String fileType;
    /**是否有限期：0否，1是*/
    @ApiModelProperty(value = "是否有限期：0否，1是",position = 8)
    private String limited;
	/**文件模板id*/
	@ApiModelProperty(value = "文件模板id",position = 3)
	private String attachmentTemplateId;
	/**文件模板名称*/
	@ApiModelProperty(value = "文件模板名称",position = 4)
	private String attachmentTemplateName;
	/**文件模板路径*/
	@ApiModelProperty(value = "文件模板路径",position = 5)
	private String attachmentTemplatePath;
	/**文件模板保存类型*/
	@ApiModelProperty(value = "文件模板保存类型",position = 6)
	private String attachmentTemplateSaveType;
}
