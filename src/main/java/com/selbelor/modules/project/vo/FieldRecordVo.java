package com.selbelor.modules.project.vo;

import lombok.Data;

/**
 * @Description: 基于邮件推送改版的字段更新记录
 */
@Data
public class FieldRecordVo {
    //分组（需要trdFsm ：trdId，trdItmId， 单头：trdFsm，单身：trdFsmItm,招标报价：bidding）
    private String group;
    //单身明细主键
    private String itemId;
        //改变字段分组（more：多选；add：新增一个；del:删除）
    private String updateType;
    //改动字段
    private String fieldName;
    //新值
    private String newFieldValue;
    //旧值
    private String oldFieldValue;
}
