/*
 * Holds the data block an OA interface returns for one business record: the head id and business
 * type it concerns, the id assigned on the OA side, title, sender, send time, finish status and
 * the PC and H5 links, with Lombok-generated chainable accessors.
 */
package com.selbelor.modules.extend.api.dto.business;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
* 用:oa接口返回的data信息实体
*/
@Data
@Accessors(chain = true)
public class ElsOaBusinessDTO extends BaseDTO {
    /**
     * Fixed serial version, so serialized forms stay compatible when fields change.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 表头id
     */
    private String headId ;
    /**
     * 业务类型code
     */
    private String businessType  ;
    /**
     * oa那边返回的id
     */
    private String oaId;
    /**
     * 标题信息 描述
     */
    private String title;
    /**
     * 发送人工号
     */
    private String sender ;
    /**
     * 推送时间
     */
    private Date sendTime;
    /**
     * 完成状态
     */
    private String finish;
    /**
     * pc地址
     */
    private String pcurl ;
    /**
     * h5地址
     */
    private String h5Url;
}
