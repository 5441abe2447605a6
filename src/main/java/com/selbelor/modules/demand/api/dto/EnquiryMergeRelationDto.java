/*
 * Records where a merged enquiry item came from: the relation id and the source enquiry's number,
 * item line number and item id.
 */
package com.selbelor.modules.demand.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class EnquiryMergeRelationDto extends BaseDTO {

    //关联ID
    private String relationId;
    //来源询价编号
    private String sourceNumber;
    //来源询价物料行号
    private String sourceItemNumber;
    //来源询价物料id
    private String sourceItemId;
}
