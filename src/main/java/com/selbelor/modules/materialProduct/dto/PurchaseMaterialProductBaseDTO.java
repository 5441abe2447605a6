/*
 * Holds one purchase material-product request as a flat set of values: template identity,
 * approval-flow identifiers and status, 76 numbered extension fields fbk1 to fbk76, and supplier
 * contact details. Every field except templateVersion is a String, so quantities, tax rate, lowest
 * wholesale price, dimensions in CM and weights in KG are carried as text, and no parsing or
 * checking of them happens in this class. Each field carries a Chinese display name through
 * @FieldDescribe. The class declares no methods; Lombok generates its accessors.
 */
package com.selbelor.modules.materialProduct.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseMaterialProductBaseDTO extends BaseDTO {
    /**
     * Pins the Java serialization version at 1 so that it is not recomputed from the field list;
     * adding or removing fields does not change it unless this value is edited.
     */
    private static final long serialVersionUID = 1L;
    /**
     * templateNumber, templateName, templateVersion and templateAccount together identify the
     * template behind the request; templateVersion is the only Integer field and is null until
     * set, not 0.
     */
    @FieldDescribe(name = "模板编号")
    private String templateNumber;
    @FieldDescribe(name = "模板名称")
    private String templateName;
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;
    @FieldDescribe(name = "模板账号")
    private String templateAccount;
    /**
     * flowId, taskId and auditStatus hold the approval workflow's identifiers and state as plain
     * strings; nothing here limits auditStatus to a fixed set of values.
     */
    @FieldDescribe(name = "审批id")
    private String flowId;
    @FieldDescribe(name = "任务id")
    private String taskId;
    @FieldDescribe(name = "审批状态")
    private String auditStatus;
    /**零售大类*/
    @FieldDescribe(name="零售大类")
    private String fbk1;
    /**零售中类*/
    @FieldDescribe(name="零售中类")
    private String fbk2;
    /**零售小类*/
    @FieldDescribe(name="零售小类")
    private String fbk3;
    /**零售细小类*/
    @FieldDescribe(name="零售细小类")
    private String fbk4;
    /**品名*/
    @FieldDescribe(name="品名")
    private String fbk5;
    /**通用名*/
    @FieldDescribe(name="通用名")
    private String fbk6;
    /**商品品牌*/
    @FieldDescribe(name="商品品牌")
    private String fbk7;
    /**原产国*/
    @FieldDescribe(name="原产国")
    private String fbk8;
    /**原产地*/
    @FieldDescribe(name="原产地")
    private String fbk9;
    /**生产单位*/
    @FieldDescribe(name="生产单位")
    private String fbk10;
    /**单位*/
    @FieldDescribe(name="单位")
    private String fbk11;
    /**上市许可持有人*/
    @FieldDescribe(name="上市许可持有人")
    private String fbk12;
    /**成分*/
    @FieldDescribe(name="成分")
    private String fbk13;
    /**商品税率*/
    @FieldDescribe(name="商品税率")
    private String fbk14;
    /**商品条码*/
    @FieldDescribe(name="商品条码")
    private String fbk15;
    /**规格*/
    @FieldDescribe(name="规格")
    private String fbk16;
    /**单片规格*/
    @FieldDescribe(name="单片规格")
    private String fbk17;
    /**最小单位总数量*/
    @FieldDescribe(name="最小单位总数量")
    private String fbk18;
    /**中包装条码*/
    @FieldDescribe(name="中包装条码")
    private String fbk19;
    /**中包装数量*/
    @FieldDescribe(name="中包装数量")
    private String fbk20;
    /**中包装体积*/
    @FieldDescribe(name="中包装体积")
    private String fbk21;
    /**大包装条码*/
    @FieldDescribe(name="大包装条码")
    private String fbk22;
    /**大包装数量*/
    @FieldDescribe(name="大包装数量")
    private String fbk23;
    /**大包装体积*/
    @FieldDescribe(name="大包装体积")
    private String fbk24;
    /**大包装重量(KG)*/
    @FieldDescribe(name="大包装重量(KG)")
    private String fbk25;
    /**大包装尺寸(长度CM)*/
    @FieldDescribe(name="大包装尺寸(长度CM)")
    private String fbk26;
    /**大包装尺寸(宽度CM)*/
    @FieldDescribe(name="大包装尺寸(宽度CM)")
    private String fbk27;
    /**大包装尺寸(高CM)*/
    @FieldDescribe(name="大包装尺寸(高CM)")
    private String fbk28;
    /**小包装重量(KG)*/
    @FieldDescribe(name="小包装重量(KG)")
    private String fbk29;
    /**小包装尺寸(长度CM)*/
    @FieldDescribe(name="小包装尺寸(长度CM)")
    private String fbk30;
    /**小包装尺寸(宽度CM)*/
    @FieldDescribe(name="小包装尺寸(宽度CM)")
    private String fbk31;
    /**小包装尺寸(高度CM)*/
    @FieldDescribe(name="小包装尺寸(高度CM)")
    private String fbk32;
    /**剂型*/
    @FieldDescribe(name="剂型")
    private String fbk33;
    /**批准文号*/
    @FieldDescribe(name="批准文号")
    private String fbk34;
    /**药品处方分类*/
    @FieldDescribe(name="药品处方分类")
    private String fbk35;
    /**行业分类*/
    @FieldDescribe(name="行业分类")
    private String fbk36;
    /**批件有效期*/
    @FieldDescribe(name="批件有效期")
    private String fbk37;
    /**执行标准*/
    @FieldDescribe(name="执行标准")
    private String fbk38;
    /**注册商标*/
    @FieldDescribe(name="注册商标")
    private String fbk39;
    /**有效期*/
    @FieldDescribe(name="有效期")
    private String fbk40;
    /**储存条件*/
    @FieldDescribe(name="储存条件")
    private String fbk41;
    /**GMP认证号*/
    @FieldDescribe(name="GMP认证号")
    private String fbk42;
    /**GMP认证日期*/
    @FieldDescribe(name="GMP认证日期")
    private String fbk43;
    /**GMP认证效期*/
    @FieldDescribe(name="GMP认证效期")
    private String fbk44;
    /**类别*/
    @FieldDescribe(name="类别")
    private String fbk45;
    /**生产许可证有效期*/
    @FieldDescribe(name="生产许可证有效期")
    private String fbk46;
    /**OTC属性*/
    @FieldDescribe(name="OTC属性")
    private String fbk47;
    /**生产许可证号*/
    @FieldDescribe(name="生产许可证号")
    private String fbk48;
    /**生产单位注册资金*/
    @FieldDescribe(name="生产单位注册资金")
    private String fbk49;
    /**生产单位注册地址*/
    @FieldDescribe(name="生产单位注册地址")
    private String fbk50;
    /**储存方法*/
    @FieldDescribe(name="储存方法")
    private String fbk51;
    /**国家药品代码*/
    @FieldDescribe(name="国家药品代码")
    private String fbk52;
    /**国家药品本位码*/
    @FieldDescribe(name="国家药品本位码")
    private String fbk53;
    /**税收分类编码*/
    @FieldDescribe(name="税收分类编码")
    private String fbk54;
    /**人群标签*/
    @FieldDescribe(name="人群标签")
    private String fbk55;
    /**病种标签*/
    @FieldDescribe(name="病种标签")
    private String fbk56;
    /**是否含野生动物成分*/
    @FieldDescribe(name="是否含野生动物成分")
    private String fbk57;
    /**野生动物成分名称*/
    @FieldDescribe(name="野生动物成分名称")
    private String fbk58;
    /**是否DTP*/
    @FieldDescribe(name="是否DTP")
    private String fbk59;
    /**是否PB*/
    @FieldDescribe(name="是否PB")
    private String fbk60;
    /**事业部*/
    @FieldDescribe(name="事业部")
    private String fbk61;
    /**零售不打折标志*/
    @FieldDescribe(name="零售不打折标志")
    private String fbk62;
    /**不参与会员积分标志*/
    @FieldDescribe(name="不参与会员积分标志")
    private String fbk63;
    /**积分类别*/
    @FieldDescribe(name="积分类别")
    private String fbk64;
    /**批发最低价*/
    @FieldDescribe(name="批发最低价")
    private String fbk65;
    /**可销范围范围*/
    @FieldDescribe(name="可销范围范围")
    private String fbk66;
    /**是否多元化*/
    @FieldDescribe(name="是否多元化")
    private String fbk67;
    /**采购方式*/
    @FieldDescribe(name="采购方式")
    private String fbk68;
    /**
     * productRequestNumber is labelled as the document code; it and the supplier fields below sit
     * between fbk68 and fbk69, so the fbk numbering is not a contiguous block in declaration
     * order.
     */
    @FieldDescribe(name="单据编码")
    private String productRequestNumber;
    @FieldDescribe(name="供应商名称")
    private String supplierName;
    @FieldDescribe(name="供应商编码")
    private String supplierCode;
    /**
     * toElsAccount is labelled as the supplier account, kept separate from supplierCode and
     * supplierName.
     */
    @FieldDescribe(name="供应商账号")
    private String toElsAccount;
    /**
     * The field named contracts is labelled as the contact person and pairs with contractPhone
     * below.
     */
    @FieldDescribe(name="联系人")
    private String contracts;
    @FieldDescribe(name="联系电话")
    private String contractPhone;
    @FieldDescribe(name="质检部门电话")
    private String qtPhone;
    @FieldDescribe(name="客服电话")
    private String customerPhone;
    /**
     * supplyObject and productAttribute are free text; no allowed values are enforced here.
     */
    @FieldDescribe(name="供应对象")
    private String supplyObject;
    @FieldDescribe(name="商品属性")
    private String productAttribute;
    /**送提货方式*/
    @FieldDescribe(name="送提货方式")
    private String fbk69;
    /**付款规则（结算）*/
    @FieldDescribe(name="付款规则(结算)")
    private String fbk70;
    /**订货交货天数*/
    @FieldDescribe(name="订货交货天数")
    private String fbk71;
    /**品类经理*/
    @FieldDescribe(name="品类经理")
    private String fbk72;
    /**附件类型*/
    @FieldDescribe(name="附件类型")
    private String fbk73;
    /**采购组织*/
    @FieldDescribe(name="采购组织")
    private String fbk74;
    /**
     * fbk75 and fbk76 are labelled with their own field names rather than a business meaning,
     * unlike fbk1 to fbk74.
     */
    @FieldDescribe(name="fbk75")
    private String fbk75;
    @FieldDescribe(name="fbk76")
    private String fbk76;


}
