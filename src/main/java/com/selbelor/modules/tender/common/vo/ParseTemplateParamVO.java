/*
 * A serializable request for template parsing that names the business record and type, the
 * template library and the tender notice, plus the replacement parameters. The no-args constructor
 * starts paramMap as an empty HashMap, while the all-args constructor stores whatever map it is
 * given.
 */
package com.selbelor.modules.tender.common.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class ParseTemplateParamVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 业务数据id
     */
    private String businessId;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 文件库id
     */
    private String templateLibraryId;

    /**
     * 招标公告id
     */
    private String tenderNoticeId;

    /**
     * 具体替换的参数
     */
    private Map<String,Object> paramMap = new HashMap<>();

}
