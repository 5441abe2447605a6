package com.selbelor.modules.cost.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

@Data
public class EnquiryCostTemplateConfigItemDTO extends BaseDTO {
    /**
     * Fixed serialization version; change it only when a field change should make earlier
     * serialized forms incompatible.
     */
    private static final long serialVersionUID = 1L;

     // 主表ID
    private String headId;

     // 字段分组码
    private String groupCode;

     // 字段英文名称
    private String fieldName;

     // 字段类型
    private String fieldType;

     // 字段标签
    private String fieldLabel;

     // 系统配置-多语言key
    private String fieldLabelI18nKey;

     // 列表宽度
    private String columnWidth;

     // 表格对齐方式
    private String columnAlign;

     // 默认值
    private String defaultValue;

     // 排序
    private Integer sortOrder;

     // 数据格式化
    private String dataFormat;

     // 数据字典编码
    private String dictCode;

     // 寻源员显示
    private String purchaseShow;

     // 寻源员编辑
    private String purchaseEdit;

     // 供应商显示
    private String saleShow;

     // 供应商编辑
    private String saleEdit;

     // 系统
    private String sys;

     // 是否必输
    private String required;

     // 计算公式
    private String formula;

     // 汇总方式
    private String sum;

     // 提示信息
    private Object helpText;

     // 渲染器
    private Object renderer;

     // 正则表达式
    private String regex;

     // 验证提示
    private String alertMsg;

     // 系统配置-多语言key
    private String alertMsgI18nKey;

    /**初始化函数*/
     private Object initFunction;
    /**绑定事件*/
     private Object bindFunction;
    /**自定义校验*/
     private Object fieldValidator;
    /**小屏配置（硬控制配置）*/
     private String mobile;

     // 配置（软控制配置）
    private Object extend;

     // 扩展字段（记录实际所对应的字段名）
    private String extendField;

     // 审核项类型
    private String audit;

     // 是否定位
    private String fixType;

    /**
     * This field has no comment of its own and its meaning is not set by any code in this class.
     */
    private String fold;

     // 计算方式
    private String compute;

}
