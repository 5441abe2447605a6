package com.selbelor.modules.org.vo;

import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * Maps rows of els_dict_item, the same table and fields as UnitFromU8DictVo.
 */
@Data
@TableName("els_dict_item")
public class UnitFromYQZYDictVo implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private String dictId;

    private String id;

    private String itemValue;

    private String elsAccount;

    private Integer status;

    private String itemText;

    private String createBy;

    private java.util.Date createTime;

    private String updateBy;

    private java.util.Date updateTime;
}
