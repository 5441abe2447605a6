package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class TemplateConfigItemDTO extends BaseDTO {

    /**
     * Keep this value fixed while the serialized form stays compatible, so instances written
     * earlier still deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**所属表单id*/
    private String headId;
    /**列组分组编码*/
    private String groupCode;
    /**列组字段名*/
    private String fieldName;
    /**列组组件类型*/
    private String fieldType;
    /**列组字段标签:英文标签-扩展用*/
    private String fieldLabel;
    /**列组字段 标签 国际化Key用于多语言*/
    private String fieldLabelI18nKey;
    /**列宽:10%,100px*/
    private String columnWidth;
    /**单元格水平对齐方式:0:居左，1：居中，2：居右*/
    private String columnAlign;
    /**默认值*/
    private String defaultValue;
    /**列组字段排序:1、2、3、4、5*/
    private Integer sortOrder;
    /**自定义列时可通过列格式化自定义单元格的显示方式*/
    private String dataFormat;
    /**字典表编码*/
    private String dictCode;
    /**采购查询界面字段是否展示 1启用，0停用*/
    private String purchaseShow;
    /**采购查询界面字段是否可修改 1启用，0停用*/
    private String purchaseEdit;
    /**销售查询界面字段是否可见 1启用，0停用*/
    private String saleShow;
    /**销售查询界面字段是否可修改 1启用，0停用*/
    private String saleEdit;
    /**字段属性:0:普通字段 1:系统字段*/
    private String sys;
    /**是否必填:0:非必填 1:必填*/
    private String required;
    /**是否计算 占位字段*/
    private String compute;
    /**计算公式  占位字段*/
    private String formula;
    /**是否合计 占位字段*/
    private String sum;
    /**帮助提示信息*/
    private String helpText;
    /**正则表达式校验*/
    private String regex;
    /**不符合正则表达式时提示信息*/
    private String alertMsg;
    /**不符合正则表达式时提示信息 国际化标识*/
    private String alertMsgI18nKey;
    /**动态绑定函数名称 js函数 例如设置dataTable中某列按钮的disbale属性，计算某字段文本，*/
    private String bindFunction;
    /**扩展表单配置信息*/
    private String extend;
    /**供应商资质模板字段1：所属企业条件Code:condition_code*/
    private String fbk1;
    /**供应商资质模板字段2：是否重新生成Code:regenerate_code*/
    private String fbk2;
    /**供应商资质模板字段3：自动填充对应Code:auto_fill_code*/
    private String fbk3;
    /**fbk4-fbk10:报价基本下的配置字段名*/
    private String fbk4;
    /**
     * Like fbk4, fields fbk5 to fbk10 hold configured field names for the basic quotation.
     */
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    /**fbk11-fbk20:报价组合下的字段*/
    private String fbk11;
    /**
     * Like fbk11, fields fbk12 to fbk20 hold fields for the quotation combination.
     */
    private String fbk12;
    private String fbk13;
    private String fbk14;
    private String fbk15;
    private String fbk16;
    private String fbk17;
    private String fbk18;
    private String fbk19;
    private String fbk20;
    /**拓展定义字段*/
    private String extendField;
    /** 后端返回颜色 */
    private Short color;
    /** 后端返回颜色表达式 */
    private String colorExpression;
    /** 后端返回颜色表达式类型 */
    private String colorExpressionType = "JavaScript";

}
