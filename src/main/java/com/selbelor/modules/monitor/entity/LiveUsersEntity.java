package com.selbelor.modules.monitor.entity;

import lombok.Data;

/**
 * @Description: 直播观众画像的一项（如性别、年龄段、地域中的一个取值及其占比）
 */
@Data
public class LiveUsersEntity {

    /**监控主表id*/
    private String headId;

    /**画像类型：性别、年龄、地域等*/
    private String type;

    /**取值名称*/
    private String name;

    /**人数*/
    private Integer num;

    /**占比*/
    private java.math.BigDecimal ratio;
}
