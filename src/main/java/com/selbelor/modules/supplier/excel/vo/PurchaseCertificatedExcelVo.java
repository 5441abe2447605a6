/*
 * Row model for purchase certification records in EasyExcel spreadsheets, with each field bound to
 * a fixed column from 0 to 25. Lombok's @Data generates the accessors the Excel library uses. The
 * three date fields share a yyyy-MM-dd format for Jackson, fastjson and Spring request binding.
 */
package com.selbelor.modules.supplier.excel.vo;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.common.aspect.annotation.Dict;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
public class PurchaseCertificatedExcelVo {

    private static final long serialVersionUID = 1L;

    /**
     * The index, not the header text, fixes each column's position. The indices run 0 to 25
     * without gaps, so inserting a field means renumbering every later field to keep existing
     * sheets aligned.
     */
    @ExcelProperty(value = "对方ELS账号",index = 0)
    private String toElsAccount;
    @ExcelProperty(value = "创建方账号",index = 1)
    private String createAccount;
    @ExcelProperty(value = "供应商名称",index = 2)
    private String supplierName;
    @ExcelProperty(value = "认证类型",index = 3)
    private String certificationType;
    @ExcelProperty(value = "认证机构",index = 4)
    private String certificationOrg;
    @ExcelProperty(value = "认证标准",index = 5)
    private String certificationSta;
    @ExcelProperty(value = "认证名称",index = 6)
    private String certificationName;
    @ExcelProperty(value = "认证编号",index = 7)
    private String certificationNo;
    /**
     * Jackson formats in GMT+8, so an instant at 23:00 UTC is written as the next calendar day.
     * The fastjson annotation gives no timezone.
     */
    @ExcelProperty(value = "认证日期",index = 8)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date certificationDate;
    @ExcelProperty(value = "认证内容",index = 9)
    private String certificationContent;
    @ExcelProperty(value = "生效日期",index = 10)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    private Date effectiveDate;
    @ExcelProperty(value = "失效日期",index = 11)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JSONField(format = "yyyy-MM-dd")
    private Date expiryDate;
    /**
     * This flag and sendStatus both carry the yn dictionary code, while the cell holds the field's
     * raw String value.
     */
    @ExcelProperty(value = "是否失效",index = 12)
    @Dict("yn")
    private String fail;
    @ExcelProperty(value = "是否发送",index = 13)
    @Dict("yn")
    private String sendStatus;
    @ExcelProperty(value = "备注",index = 14)
    private String remark;
    @ExcelProperty(value = "扩展字段",index = 15)
    private String extendFields;
    /**
     * The ten spare fields fbk1 to fbk10 fill the last columns, 16 through 25, in order.
     */
    @ExcelProperty(value = "备用字段1",index = 16)
    private String fbk1;
    @ExcelProperty(value = "备用字段2",index = 17)
    private String fbk2;
    @ExcelProperty(value = "备用字段3",index = 18)
    private String fbk3;
    @ExcelProperty(value = "备用字段4",index = 19)
    private String fbk4;
    @ExcelProperty(value = "备用字段5",index = 20)
    private String fbk5;
    @ExcelProperty(value = "备用字段6",index = 21)
    private String fbk6;
    @ExcelProperty(value = "备用字段7",index = 22)
    private String fbk7;
    @ExcelProperty(value = "备用字段8",index = 23)
    private String fbk8;
    @ExcelProperty(value = "备用字段9",index = 24)
    private String fbk9;
    @ExcelProperty(value = "备用字段10",index = 25)
    private String fbk10;
}
