package com.selbelor.modules.extend.api.dto.ifs.request.item;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * IFS 拉取项目信息的请求体：公司与时间范围。
 */
@Data
public class IFSRequestGetProjectDTO implements Serializable {

    /**
     * dateBegin and dateEnd are mutable Dates shared through the Lombok getters and setters.
     */
    private static final long serialVersionUID = 1L;

    /** 公司 */
    private String company;

    /** 开始日期 */
    private Date dateBegin;

    /** 结束日期 */
    private Date dateEnd;
}
