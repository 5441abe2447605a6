/*
 * Holds one organization record: code, name, parent id, fbk1, level, order and status. Lombok
 * @Data and chained @Accessors generate getters, and setters that return this.
 */
package com.selbelor.modules.org.vo;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 组织机构模型
 */

@Data
@Accessors(chain = true)
public class OrganizationInfoDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    private String org_code;                //组织机构代码
    private String org_name;                //组织机构名称
    private String super_business_id;       //父组织机构ID
    private String fbk1;
    private String business_level;          //组织机构级别
    private String business_order;          //序号
    private String status;                  //状态
}
