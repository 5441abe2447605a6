package com.selbelor.modules.audit.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters and equals/hashCode for every field; with chain = true each
 * setter returns this, so calls can be chained when filling the DTO.
 */
@Data
@Accessors(chain = true)
public class PurchaseBpmAuditHeadDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * Item list has no private modifier, so it is package-visible; Lombok still generates its
     * accessors.
     */
    List<PurchaseBpmAuditItemDTO> purchaseBpmAuditItemVOS;

    private String id;
    private String elsAccount;	//公司代码
    private String auditStatus;	//审批状态
    private String requestId;	//请求Id
    private String businessType;	//业务类型
    private String businessId;	//流程的业务信息Id
    /**
     * Fastjson writes and reads this date only in the yyyy-MM-dd HH:mm:ss pattern; input in
     * another pattern will not parse.
     */
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date applyDate;	//申请日期
    private String apply;	//申请人
    private String salePrincipal;	//业务员
    private String applyDept;	//申请部门
    private String invoiceHeader;	//开票抬头
    private String wordCode;	//文字编码
    private String bankName;	//银行名称
    private String bankCode;	//银行账号
    private String phone;	//手机号
    @JSONField(format = "yyyy-MM-dd HH:mm:ss")
    private Date requirDate;	//需求日期
    private String receivingPerson;	//收货人
    private String contactInformation;	//联系方式
    private String project;	//项目
    private String urgent;	//是否急件
    /**
     * Unlike applyDate and requirDate, this date has no JSONField format, so Fastjson uses its
     * default date handling.
     */
    private Date giftRegistrationDate;	//礼品登记日期
    private String applicationReason;	//申请事由
    private String remark;	//备注
    private BigDecimal totalAmount;	//总金额
    private String fileType;	//文件类型
    private String fileName;	//文件名称
    /**
     * fbk1 to fbk20 are free custom string slots with no fixed meaning here.
     */
    private String fbk1;       //自定义字段1
    private String fbk2;        //自定义字段2
    private String fbk3;        //自定义字段3
    private String fbk4;        //自定义字段4
    private String fbk5;        //自定义字段5
    private String fbk6;  //自定义字段6
    private String fbk7;    //自定义字段7
    private String fbk8;    //自定义字段8
    private String fbk9;    //自定义字段9
    private String fbk10;   //自定义字段10
    private String fbk11;   //自定义字段11
    private String fbk12;   //自定义字段12
    private String fbk13;   //自定义字段13
    private String fbk14;   //自定义字段14
    private String fbk15;   //自定义字段15
    private String fbk16;   //自定义字段16
    private String fbk17;   //自定义字段17
    private String fbk18;   //自定义字段18
    private String fbk19;   //自定义字段19
    private String fbk20;   //自定义字段20
}
