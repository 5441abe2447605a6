/*
 * Carries one sale-side material management item between layers as a flat bag of nullable values,
 * with no behaviour beyond the accessors Lombok generates. It holds a head reference, template
 * identity, coded status strings, project references and timestamps. It also has twenty spare fbk
 * columns and material-origin detail: surface-treatment, heat-treatment and second/third-tier
 * supplier names, each followed by country, province, city and county parts. Two working-day cycle
 * lengths close the list. Several fields carry explicit column names through the MyBatis-Plus
 * @TableField annotation, and every field is labelled through FieldDescribe.
 */
package com.selbelor.modules.materialManage.api.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

@Data
@Accessors(chain = true)
public class SaleMaterialManageItemDTO extends BaseDTO {
    /**
     * The serialization version is pinned at 1L, so Java serialization does not reject an older or
     * newer stream of this class as incompatible. Adding or removing fields leaves this value
     * unchanged. A field missing from the stream simply stays null after reading, and a field the
     * class no longer has is skipped. Changing an existing field's type, such as turning a cycle
     * from Integer to String, can still fail while the object is read back. Raise this value only
     * when old serialized instances must be refused outright.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @FieldDescribe(name = "headId")
    private String headId;

    /**
     * 模板编号
     */
    @FieldDescribe(name = "模板编号")
    private String templateNumber;

    /**
     * 模板名称
     */
    @FieldDescribe(name = "模板名称")
    private String templateName;

    /**
     * 模板版本
     */
    @FieldDescribe(name = "模板版本")
    private String templateVersion;

    /**
     * 模板账号
     */
    @FieldDescribe(name = "模板账号")
    private String templateAccount;

    /**
     * 业务账号
     */
    @FieldDescribe(name = "业务账号")
    private String busAccount;

    /**
     * 关联id
     */
    @FieldDescribe(name = "关联id")
    private String relationId;

    /**
     * 采购方id
     */
    @FieldDescribe(name = "采购方id")
    private String toElsAccount;

    /**
     * 任务状态：0：新建、1：待采购确认、2：采购退回、3：供应商退回、4：已确认
     */
    @FieldDescribe(name = "任务状态：0：新建、1：待采购确认、2：采购退回、3：供应商退回、4：已确认")
    private String status;

    /**
     * 发送状态: 0:未发送、1:已发送、2变更未发送，3变更已发送
     */
    @FieldDescribe(name = "发送状态: 0:未发送、1:已发送、2变更未发送，3变更已发送")
    private String sendStatus;

    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @FieldDescribe(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    private String auditStatus;

    /**
     * 审批流程编号
     */
    @FieldDescribe(name = "审批流程编号")
    private String flowId;

    /**
     * 项目编号
     */
    @FieldDescribe(name = "项目编号")
    private String projectNumber;

    /**
     * 项目名称
     */
    @FieldDescribe(name = "项目名称")
    private String projectName;

    /**
     * 项目行号
     */
    @FieldDescribe(name = "项目行号")
    private String itemNumber;

    /**
     * 确认时间
     */
    @FieldDescribe(name = "确认时间")
    private Date confirmTime;

    /**
     * 发送时间
     */
    @FieldDescribe(name = "发送时间")
    private Date sendTime;

    /**
     * 来源类型
     */
    @FieldDescribe(name = "来源类型")
    private String sourceType;

    /**
     * fbk字段1
     */
    @FieldDescribe(name = "fbk1")
    private String fbk1;

    /**
     * fbk字段2
     */
    @FieldDescribe(name = "fbk2")
    private String fbk2;

    /**
     * fbk字段3
     */
    @FieldDescribe(name = "fbk3")
    private String fbk3;

    /**
     * fbk字段4
     */
    @FieldDescribe(name = "fbk4")
    private String fbk4;

    /**
     * fbk字段5
     */
    @FieldDescribe(name = "fbk5")
    private String fbk5;

    /**
     * fbk字段6
     */
    @FieldDescribe(name = "fbk6")
    private String fbk6;

    /**
     * fbk字段7
     */
    @FieldDescribe(name = "fbk7")
    private String fbk7;

    /**
     * fbk字段8
     */
    @FieldDescribe(name = "fbk8")
    private String fbk8;

    /**
     * fbk字段9
     */
    @FieldDescribe(name = "fbk9")
    private String fbk9;

    /**
     * fbk字段10
     */
    @FieldDescribe(name = "fbk10")
    private String fbk10;

    /**
     * fbk字段11
     */
    @FieldDescribe(name = "fbk11")
    private String fbk11;

    /**
     * fbk字段12
     */
    @FieldDescribe(name = "fbk12")
    private String fbk12;

    /**
     * fbk字段13
     */
    @FieldDescribe(name = "fbk13")
    private String fbk13;

    /**
     * fbk字段14
     */
    @FieldDescribe(name = "fbk14")
    private String fbk14;

    /**
     * fbk字段15
     */
    @FieldDescribe(name = "fbk15")
    private String fbk15;

    /**
     * fbk字段16
     */
    @FieldDescribe(name = "fbk16")
    private String fbk16;

    /**
     * fbk字段17
     */
    @FieldDescribe(name = "fbk17")
    private String fbk17;

    /**
     * fbk字段18
     */
    @FieldDescribe(name = "fbk18")
    private String fbk18;

    /**
     * fbk字段19
     */
    @FieldDescribe(name = "fbk19")
    private String fbk19;

    /**
     * fbk字段20
     */
    @FieldDescribe(name = "fbk20")
    private String fbk20;

    /**
     * 扩展字段
     */
    @FieldDescribe(name = "扩展字段")
    private String extendField;

    /**
     * 工作流类型
     */
    @FieldDescribe(name = "工作流类型")
    private String workFlowType;

    /**
     * 业务单据类型
     */
    @FieldDescribe(name = "业务单据类型")
    private String businessDocumentsType;

    /**
     * 零件图号
     */
    @FieldDescribe(name = "零件图号")
    private String partNumber;

    /**
     * 物料名称
     */
    @FieldDescribe(name = "物料名称")
    private String materialName;

    /**
     * 材料厂家
     */
    @FieldDescribe(name = "材料厂家")
    private String vender;

    /**
     * 产地
     */
    @FieldDescribe(name = "产地")
    private String originPlace;

    /**
     * 来源
     */
    @TableField("origin")
    @FieldDescribe(name = "来源")
    private String origin;

    /**
     * 材料牌号
     */
    @TableField("material_mark")
    @FieldDescribe(name = "材料牌号")
    private String materialMark;

    /**
     * 表面处理厂家
     */
    @TableField("stmanu")
    @FieldDescribe(name = "表面处理厂家")
    private String stmanu;
    /**
     * 表面处理厂家国家
     */
    @FieldDescribe(name = "表面处理厂家国家")
    private String stmanuCountry;
    /**
     * 表面处理厂家省份
     */
    @TableField("stmanu_pro")
    @FieldDescribe(name = "表面处理厂家省份")
    private String stmanuPro;
    /**
     * 表面处理厂家市
     */
    @TableField("stmanu_city")
    @FieldDescribe(name = "表面处理厂家市")
    private String stmanuCity;
    /**
     * 表面处理厂家县
     */
    @TableField("stmanu_county")
    @FieldDescribe(name = "表面处理厂家县")
    private String stmanuCounty;

    /**
     * 热处理厂家
     */
    @TableField("hot_vender")
    @FieldDescribe(name = "热处理厂家")
    private String hotVender;
    /**
     * 热处理厂家地址国家
     */
    @TableField("hot_vender_country")
    @FieldDescribe(name = "热处理厂家地址国家")
    private String hotVenderCountry;
    /**
     * 热处理厂家地址省份
     */
    @TableField("hot_vender_pro")
    @FieldDescribe(name = "热处理厂家地址省份")
    private String hotVenderPro;
    /**
     * 热处理厂家地址市
     */
    @TableField("hot_vender_city")
    @FieldDescribe(name = "热处理厂家地址市")
    private String hotVenderCity;
    /**
     * 热处理厂家地址县
     */
    @TableField("hot_vender_county")
    @FieldDescribe(name = "热处理厂家地址县")
    private String hotVenderCounty;

    /**
     * 二、三级供应商厂家
     */
    @TableField("er_supplier")
    @FieldDescribe(name = "二、三级供应商厂家")
    private String erSupplier;
    /**
     * 二、三级供应商地址国家
     */
    @TableField("er_supplier_country")
    @FieldDescribe(name = "二、三级供应商地址国家")
    private String erSupplierCountry;
    /**
     * 二、三级供应商地址省份
     */
    @TableField("er_supplier_pro")
    @FieldDescribe(name = "二、三级供应商地址省份")
    private String erSupplierPro;
    /**
     * 二、三级供应商地址市
     */
    @TableField("er_supplier_city")
    @FieldDescribe(name = "二、三级供应商地址市")
    private String erSupplierCity;
    /**
     * 二、三级供应商地址县
     */
    @TableField("er_supplier_county")
    @FieldDescribe(name = "二、三级供应商地址县")
    private String erSupplierCounty;
    /**
     * 材料采购最长周期(工作日)天
     */
    @TableField("material_cycle")
    @FieldDescribe(name = "材料采购最长周期(工作日)天")
    private Integer materialCycle;
    /**
     * 加工周期（工作日）天
     */
    @FieldDescribe(name = "加工周期（工作日）天")
    private Integer processingCycle;
}
