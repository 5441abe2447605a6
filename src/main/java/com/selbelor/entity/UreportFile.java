package com.selbelor.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * ureport2 报表文件：按账号保存的报表名与报表内容
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("ureport_file")
public class UreportFile extends BaseEntity {
    /**
     * Fixed so serialized instances stay readable after the class changes. content holds raw
     * bytes, so the XML keeps whatever encoding it was saved in.
     */
    private static final long serialVersionUID = 1L;

    /** 报表文件名 */
    @TableField(value = "name")
    private String name;
    /** 报表内容（ureport2 的 xml） */
    @TableField(value = "content")
    private byte[] content;
}
