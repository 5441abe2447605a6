/*
 * A plain data object for one purchase quality-check head record: audit columns, template and
 * source linkage, receipt and check numbers, status codes, organisation and supplier data,
 * approval and sync flags, and ten spare text fields. It has no behaviour of its own. Lombok's
 * @Data generates the getters, setters, equals, hashCode and toString, and @Accessors(chain =
 * true) makes each setter return this, so calls can be chained, for example new
 * PurchaseQualityCheckHeadExtendVO().setCheckStatus("0").setCompany(c). Length limits are declared
 * through SrmLength, and the Swagger annotations describe each field for the generated API model.
 */
package com.selbelor.modules.extend.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 采购质检单头表
 */
@Data
@Accessors(chain = true)
public class PurchaseQualityCheckHeadExtendVO {
    private static final long serialVersionUID = 1L;
    /**
     * 主键
     */
    private java.lang.String id;
    /**
     * elsAccount
     */
    private java.lang.String elsAccount;
    /**
     * 创建人
     */
    private java.lang.String createBy;
    /**
     * 创建人ID
     */
    private java.lang.String createById;
    /**
     * 修改人
     */
    private java.lang.String updateBy;
    /**
     * 修改人ID
     */
    private java.lang.String updateById;

    /**
     * 删除标记
     */
    private java.lang.Integer deleted;
    /**
     * 创建时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private java.util.Date createTime;
    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间", hidden = true)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private java.util.Date updateTime;

    //---------------本系表结构------------------

    @ApiModelProperty(value = "templateName", position = 2)
    @SrmLength(max = 100)
    private java.lang.String templateName;
    @ApiModelProperty(value = "templateNumber", position = 3)
    @SrmLength(max = 100)
    private java.lang.String templateNumber;
    /**
     * The Swagger position only orders properties in the generated API model. It has no effect on
     * JSON field order or stored data.
     */
    @ApiModelProperty(value = "参与数量", position = 25)
    @SrmLength(max = 12)
    private Integer participateQuantity;
    @ApiModelProperty(value = "templateVersion", position = 4)
    @SrmLength(max = 12)
    private Integer templateVersion;

    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 100)
    private String templateAccount;
    @ApiModelProperty(value = "busAccount", position = 5)
    @SrmLength(max = 50)
    private java.lang.String busAccount;


    /**
     * This field shares position 6 with templateAccount. A shared position changes only how the
     * two appear in the API docs.
     */
    @ApiModelProperty(value = "relationId", position = 6)
    @SrmLength(max = 50)
    private java.lang.String relationId;

    @ApiModelProperty(value = "根据物料主数据的“是否质检”判断是否生成检验单:检验单号", position = 7)
    @SrmLength(max = 100)
    private java.lang.String checkNumber;
    @ApiModelProperty(value = "收货凭证号", position = 7)
    @SrmLength(max = 100)
    private java.lang.String srmReceiptNumber;
    /**
     * The status codes are held as strings, so a test for a finished check must compare text, for
     * example "2".equals(checkStatus), not a number.
     */
    @ApiModelProperty(value = "检验单状态：0新建，1检验中，2检验完成", position = 8)
    @SrmLength(max = 100)
    private java.lang.String checkStatus;
    /**
     * The codes are again text values "0", "1" and "2". Nothing in this class ties a code to the
     * contents of sourceSystem or sourceId.
     */
    @ApiModelProperty(value = "来源：0自动创建、1手工创建、2外部系统创建（列出系统名称）", position = 9)
    @SrmLength(max = 100)
    private java.lang.String sourceType;
    @ApiModelProperty(value = "来源系统", position = 4)
    @SrmLength(max = 100)
    private java.lang.String sourceSystem;
    @ApiModelProperty(value = "来源id", position = 4)
    @SrmLength(max = 50)
    private java.lang.String sourceId;


    /**
     * Four text codes, "0" to "3", are documented for this field. The reply text from the
     * interface call is kept separately in interfaceMsg, which is allowed up to 1000 characters.
     */
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 4)
    @SrmLength(max = 100)
    private java.lang.String returnState;

    @ApiModelProperty(value = "接口返回信息", position = 4)
    @SrmLength(max = 1000)
    private java.lang.String interfaceMsg;
    @ApiModelProperty(value = "责任人", position = 10)
    @SrmLength(max = 100)
    private java.lang.String responsible;
    @ApiModelProperty(value = "公司", position = 11)
    @SrmLength(max = 100)
    private java.lang.String company;
    @ApiModelProperty(value = "工厂", position = 12)
    @SrmLength(max = 100)
    private java.lang.String factory;
    @ApiModelProperty(value = "库存地点", position = 13)
    @SrmLength(max = 100)
    private java.lang.String storageLocation;
    @ApiModelProperty(value = "采购方公司名称", position = 14)
    @SrmLength(max = 100)
    private java.lang.String purchaseName;
    /**
     * Holds the counterpart's account with a 50-character limit. The record's own account is in
     * elsAccount.
     */
    @ApiModelProperty(value = "对方ELS账号", position = 15)
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;
    @ApiModelProperty(value = "供应商编码", position = 16)
    @SrmLength(max = 50)
    private java.lang.String supplierCode;
    @ApiModelProperty(value = "供应商名称", position = 17)
    @SrmLength(max = 100)
    private java.lang.String supplierName;
    /**
     * Unlike createTime and updateTime, the check dates have no format annotations. They are
     * therefore written and parsed by whatever default date handling the JSON libraries and Spring
     * binding are configured with.
     */
    @ApiModelProperty(value = "检验开始日期", position = 18)
    private java.util.Date checkStartDate;
    @ApiModelProperty(value = "检验结束日期", position = 19)
    private java.util.Date checkEndDate;
    /**
     * The coding is inverted from a yes/no reading: "0" means approval is required and "1" means
     * it is not.
     */
    @ApiModelProperty(value = "是否需要审批：0要，1不需要", position = 20)
    @SrmLength(max = 50)
    private java.lang.String publishAudit;
    @ApiModelProperty(value = "流程id", position = 21)
    @SrmLength(max = 50)
    private java.lang.String flowId;
    @ApiModelProperty(value = "审批状态", position = 22)
    @SrmLength(max = 50)
    private java.lang.String auditStatus;
    /**
     * As with publishAudit, "0" selects the action: "0" syncs results to the supplier and "1" does
     * not.
     */
    @ApiModelProperty(value = "结果同步供应商:0同步，1不同步", position = 23)
    @SrmLength(max = 50)
    private java.lang.String resultSyncSupplier;
    /**
     * In this field "0" means sent and "1" means not sent, so a blank or null value matches
     * neither documented state.
     */
    @ApiModelProperty(value = "0已送，1未发送", position = 24)
    @SrmLength(max = 50)
    private java.lang.String sendStatus;
    @ApiModelProperty(value = "备注", position = 25)
    @SrmLength(max = 1000)
    private java.lang.String remark;
    /**
     * Spare fields fbk1 to fbk10 are each plain text of up to 100 characters. Their meaning is not
     * fixed by this class.
     */
    @ApiModelProperty(value = "备用字段1", position = 26)
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    @ApiModelProperty(value = "备用字段2", position = 27)
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    @ApiModelProperty(value = "备用字段3", position = 28)
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    @ApiModelProperty(value = "备用字段4", position = 29)
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    @ApiModelProperty(value = "备用字段5", position = 30)
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    @ApiModelProperty(value = "备用字段6", position = 31)
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    @ApiModelProperty(value = "备用字段7", position = 32)
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    @ApiModelProperty(value = "备用字段8", position = 33)
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**
     * Unlike fbk1 to fbk8, the API description for fbk9 and fbk10 is just the field name.
     */
    @ApiModelProperty(value = "fbk9", position = 34)
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    @ApiModelProperty(value = "fbk10", position = 35)
    @SrmLength(max = 100)
    private java.lang.String fbk10;

}
