/*
 * Maps one row of the els_data_log table, with chained Lombok accessors. Each row records a table
 * name, a row id, content and a version, all held as strings.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@TableName("els_data_log")
public class DataLog extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String dataTable;

    private String dataId;

    private String dataContent;

    private String dataVersion;
}
