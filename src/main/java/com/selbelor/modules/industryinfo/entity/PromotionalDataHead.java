/*
 * Maps one row of the mcn_promotional_data_head table through MyBatis-Plus. Each @TableField name
 * ties a property to its column. A row holds promotion statistics for a sub-account, employee and
 * department: creator and organisation counts, fulfilment numbers and rate, linked live streams
 * and videos, sample shipments, and sales volume and amount per channel, over a period given by
 * start and end times plus a year and month. Lombok writes the accessors, and the chained setters
 * return this, so a row can be built in one expression. Equality and hash code cover only the
 * fields declared here and leave out the BaseEntity ones. startTime and endTime go out as JSON in
 * the yyyy-MM-dd HH:mm:ss pattern in GMT+8 whatever the server's zone, and Spring binds request
 * parameters with the same pattern.
 */
package com.selbelor.modules.industryinfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 推广统计
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@NoArgsConstructor
@TableName("mcn_promotional_data_head")
@ApiModel(value = "mcn_promotional_data_head对象", description = "推广数据头")
public class PromotionalDataHead extends BaseEntity {
    /**
     * Pins the serialization version instead of letting the JVM derive one from the class
     * structure, so adding or reordering fields does not by itself change the version the stream
     * expects.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 子账号
     */
    @ApiModelProperty(value = "子账号", position = 2)
    @TableField(value = "sub_account")
    private String subAccount;

    /**
     * 员工姓名
     */
    @ApiModelProperty(value = "员工姓名", position = 3)
    @TableField(value = "employee_name")
    private String employeeName;

    /**
     * 员工工号
     */
    @ApiModelProperty(value = "员工工号", position = 4)
    @TableField(value = "employee_no")
    private String employeeNo;

    /**
     * 部门编号
     */
    @ApiModelProperty(value = "部门编号", position = 5)
    @TableField(value = "dept_no")
    private String deptNo;

    /**
     * 部门名称
     */
    @ApiModelProperty(value = "部门名称", position = 6)
    @TableField(value = "dept_name")
    private String deptName;

    /**
     * 意向达人数
     */
    @ApiModelProperty(value = "意向达人数", position = 7)
    @TableField(value = "intent_man_num")
    private Integer intentManNum;

    /**
     * 合作达人数
     */
    @ApiModelProperty(value = "合作达人数", position = 8)
    @TableField(value = "coop_man_num")
    private Integer coopManNum;

    /**
     * 联系合作达人数
     */
    @ApiModelProperty(value = "联系合作达人数", position = 8)
    @TableField(value = "contact_coop_man_num")
    private Integer contactCoopManNum;

    /**
     * 战略达人数
     */
    @ApiModelProperty(value = "战略达人数", position = 9)
    @TableField(value = "str_man_num")
    private Integer strManNum;

    /**
     * 意向机构数
     */
    @ApiModelProperty(value = "意向机构数", position = 10)
    @TableField(value = "intent_org_num")
    private Integer intentOrgNum;

    /**
     * 合作机构数
     */
    @ApiModelProperty(value = "合作机构数", position = 11)
    @TableField(value = "coop_org_num")
    private Integer coopOrgNum;

    /**
     * 战略机构数
     */
    @ApiModelProperty(value = "战略机构数", position = 12)
    @TableField(value = "str_org_num")
    private Integer strOrgNum;

    /**
     * 履约达人数
     */
    @ApiModelProperty(value = "履约达人数", position = 13)
    @TableField(value = "pop_man_num")
    private Integer popManNum;

    /**
     * 未履约达人数
     */
    @ApiModelProperty(value = "未履约达人数", position = 14)
    @TableField(value = "not_pop_man_num")
    private Integer notPopManNum;

    /**
     * 履约率
     */
    @ApiModelProperty(value = "履约率", position = 15)
    @TableField(value = "pop_man_rate")
    private Double popManRate;

    /**
     * 关联直播数
     */
    @ApiModelProperty(value = "关联直播数", position = 16)
    @TableField(value = "link_live_num")
    private Integer linkLiveNum;

    /**
     * 关联视频数
     */
    @ApiModelProperty(value = "关联视频数", position = 17)
    @TableField(value = "link_video_num")
    private Integer linkVideoNum;

    /**
     * 寄送样品数
     */
    @ApiModelProperty(value = "寄送样品数", position = 18)
    @TableField(value = "send_sample_num")
    private Integer sendSampleNum;

    /**
     * 待签收样品数
     */
    @ApiModelProperty(value = "待签收样品数", position = 19)
    @TableField(value = "besigned_sample_num")
    private Integer besignedSampleNum;

    /**
     * 已签收样品数
     */
    @ApiModelProperty(value = "已签收样品数", position = 20)
    @TableField(value = "signed_sample_num")
    private Integer signedSampleNum;

    /**
     * 纯佣销量
     */
    @ApiModelProperty(value = "纯佣销量", position = 21)
    @TableField(value = "commission_sales")
    private BigDecimal commissionSales;

    /**
     * 纯佣销售额
     */
    @ApiModelProperty(value = "纯佣销售额", position = 22)
    @TableField(value = "commission_sales_vol")
    private BigDecimal commissionSalesVol;

    /**
     * 星图销量
     */
    @ApiModelProperty(value = "星图销量", position = 23)
    @TableField(value = "star_map_sales")
    private BigDecimal starMapSales;

    /**
     * 星图销售额
     */
    @ApiModelProperty(value = "星图销售额", position = 24)
    @TableField(value = "star_map_sales_vol")
    private BigDecimal starMapSalesVol;

    /**
     * 机构销量
     */
    @ApiModelProperty(value = "机构销量", position = 25)
    @TableField(value = "org_sales")
    private BigDecimal orgSales;

    /**
     * 机构销售额
     */
    @ApiModelProperty(value = "机构销售额", position = 26)
    @TableField(value = "org_sales_vol")
    private BigDecimal orgSalesVol;

    /**
     * 推广联盟销量
     */
    @ApiModelProperty(value = "推广联盟销量", position = 27)
    @TableField(value = "pro_alliance_sales")
    private BigDecimal proAllianceSales;

    /**
     * 推广联盟销售额
     */
    @ApiModelProperty(value = "推广联盟销售额", position = 28)
    @TableField(value = "pro_alliance_sales_vol")
    private BigDecimal proAllianceSalesVol;

    /**
     * 统计开始时间
     */
    @ApiModelProperty(value = "统计开始时间", position = 29)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "start_time")
    private Date startTime;

    /**
     * 统计结束时间
     */
    @ApiModelProperty(value = "统计结束时间", position = 30)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @TableField(value = "end_time")
    private Date endTime;

    /**
     * 统计年份
     */
    @ApiModelProperty(value = "统计年份", position = 30)
    @TableField(value = "count_year")
    private Integer countYear;

    /**
     * 统计月份
     */
    @ApiModelProperty(value = "统计月份", position = 30)
    @TableField(value = "count_month")
    private Integer countMonth;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 31)
    @TableField(value = "remark")
    private String remark;

    /**
     * 逻辑删除
     */
    @TableField(value = "is_deleted")
    private Integer deleted;

    /**
     * With exist = false, MyBatis-Plus leaves this property out of the SQL it generates for
     * inserts, updates and selects, so its value only travels with the object, for example through
     * a request body. It is a String, while the persisted countYear is an Integer, and nothing in
     * this class copies one into the other.
     */
    @TableField(exist = false)
    private String countYearQuery;

    /**
     * Also not a column, for the same exist = false reason. It carries the month as a String next
     * to the Integer countMonth, so any conversion or comparison between the two has to happen
     * wherever the query is built.
     */
    @TableField(exist = false)
    private String countMonthQuery;
}
