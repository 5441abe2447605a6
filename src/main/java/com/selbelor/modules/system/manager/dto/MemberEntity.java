/*
 * Holds one member row from the data API, with getters, setters, equals, hashCode and toString
 * generated by Lombok's @Data.
 */
package com.selbelor.modules.system.manager.dto;

import lombok.Data;

@Data
public class MemberEntity {
    private String id;
    private String code;
    /**
     * 姓名
     */
    private String member_name;
    private String ext_attr_1;
    private String unit_name;
    private String ext_attr_2;
    private String level_name;
    private String post_name;
    /**
     * These flags stay raw strings exactly as the API sends them and are not converted to booleans
     * here.
     */
    private String is_enable;
    private String is_deleted;
    private String org_department_id;
    private String create_time;
    private String update_time;
    private String employee_cost_level;
    private String used_flag;
    private String org_account_id;
    private String org_post_id;
    private String date_no;


}
